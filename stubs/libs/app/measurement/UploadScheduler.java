// Stand-in for play-services-measurement-impl's upload scheduler (renamed internals, no public counterpart).
package app.measurement;

public class UploadScheduler {
    public UploadScheduler(ServiceContainer container) {}
}
