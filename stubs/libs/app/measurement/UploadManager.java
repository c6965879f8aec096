// Stand-in for play-services-measurement-impl's upload manager (renamed internals, no public counterpart).
package app.measurement;

public class UploadManager {
    public UploadManager(ServiceContainer container) {}
    public void initialize() {}
}
