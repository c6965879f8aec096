// Stand-in for play-services-measurement-impl's delayed task (renamed internals, no public counterpart).
package app.measurement;

public class DelayedTask {
    public long pendingTicks;
    public void execute() {}
    public void reset() {}
}
