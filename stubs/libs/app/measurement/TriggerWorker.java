// Stand-in for play-services-measurement-impl's trigger worker (renamed internals, no public counterpart).
package app.measurement;

public class TriggerWorker implements Runnable {
    public TriggerWorker(ConsentDispatcher dispatcher, int kind) {}
    @Override
    public void run() {}
}
