// Stand-in for play-services-measurement-impl's consent status (renamed internals, no public counterpart).
package app.measurement;

public enum ConsentStatus {
    UNINITIALIZED
}
