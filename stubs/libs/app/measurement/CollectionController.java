// Stand-in for play-services-measurement-impl's collection controller (renamed internals, no public counterpart).
package app.measurement;

public class CollectionController {
    public DelayedTask tickGate;
}
