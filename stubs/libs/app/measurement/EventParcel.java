// Stand-in for play-services-measurement-impl's event parcel (renamed internals, no public counterpart).
package app.measurement;

public class EventParcel {
}
