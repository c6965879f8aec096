// Stand-in for play-services-measurement-impl's config store (renamed internals, no public counterpart).
package app.measurement;

public class ConfigStore {
}
