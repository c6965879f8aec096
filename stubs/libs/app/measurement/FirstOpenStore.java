// Stand-in for play-services-measurement-impl's stored long value (renamed internals, no public counterpart).
package app.measurement;

public class FirstOpenStore {
    public long getValue() { return 0; }
    public void setValue(long value) {}
}
