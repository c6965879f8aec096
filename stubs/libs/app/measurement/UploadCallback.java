// Stand-in for play-services-measurement-impl's upload callback (renamed internals, no public counterpart).
package app.measurement;

public class UploadCallback {
    public UploadCallback(ServiceContainer container) {}
}
