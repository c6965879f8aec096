// Stand-in for play-services-measurement-impl's request info parcel (renamed internals, no public counterpart).
package app.measurement;

public class RequestInfo {
}
