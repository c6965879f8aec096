// Stand-in for play-services-measurement-impl's upload service container (renamed internals, no public counterpart).
package app.measurement;

import java.util.ArrayList;

public class ServiceContainer {
    public AppMeasurementImpl l;
    public ConfigStore g;
    public ClientRegistry c, clients;
    public EventLogger a, eventLogger;
    public ArrayList pending;
    public UploadCallback uploadCallback;
    public EventStore store;
    public ReceiverRegistry uploadHelper;
    public ConnectionMonitor connectionMonitor;
    public UploadManager uploadManager;
    public UploadScheduler uploader;
    public int expectedUploads, readyUploads;
    public boolean uploadReady;
    public static void v(Object component) {}
    public static void requireInitialized(Object component) {}
    public void startServices() {}
    public TaskScheduler executor() { return null; }
    public void flushPending() {}
    public AppConfig config() { return null; }
    public Logger logger() { return null; }
    public void finishUpload() {}
}
