// Stand-in for play-services-measurement-impl's worker scheduler (renamed internals, no public counterpart).
package app.measurement;

public class TaskScheduler {
    public void checkThread() {}
    public void t(Runnable task) {}
}
