// Stand-in for play-services-measurement-impl's screen info (renamed internals, no public counterpart).
package app.measurement;

public class ScreenInfo {
    public long screenId;
    public String screenClass, screenName;
}
