// Stand-in for play-services-measurement-impl's flag value provider (renamed internals, no public counterpart).
package app.measurement;

public interface ValueProvider {
    Object get();
}
