// Stand-in for play-services-measurement-impl's event logger (renamed internals, no public counterpart).
package app.measurement;

public class EventLogger {
}
