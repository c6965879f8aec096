// Stand-in for play-services-measurement-impl's measurement service (zzhw) (renamed internals, no public counterpart).
package app.measurement;

import android.content.Context;
import java.util.concurrent.atomic.AtomicInteger;

public class AppMeasurementImpl {
    public TaskScheduler scheduler;
    public EventBatcher batcher;
    public SessionState session;
    public ConfigLoader configLoader;
    public MeasurementService service;
    public MeasurementUtils utils;
    public PreferenceStore prefs;
    public Logger logger;
    public String appIdOverride;
    public AppConfig config;
    public int expectedComponents;
    public AtomicInteger pendingComponents = new AtomicInteger();
    public boolean started;
    public long startTime;
    public ConsentDispatcher consent;
    public Context context;
    public CollectionController controller;
    public static void requireInitialized(Object component) {}
    public static void requireNonNull(Object component) {}
    public static void requireReady(Object component) {}
    public void ensureCreated() {}
    public SessionState session() { return session; }
    public MeasurementService service() { return service; }
    public boolean isRunnable() { return false; }
    public boolean isCollectionEnabled() { return false; }
    public void applyConfig() {}
    public Analytics analytics() { return null; }
    public interface Analytics { void reset(); }
}
