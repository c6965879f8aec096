// Stand-in for play-services-measurement-impl's consent preference listener (renamed internals, no public counterpart).
package app.measurement;

public class ConsentListener {
    public ConsentListener(ConsentDispatcher dispatcher, AppMeasurementImpl impl, int kind) {}
}
