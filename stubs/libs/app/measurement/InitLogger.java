// Stand-in for play-services-measurement-impl's log channel (renamed internals, no public counterpart).
package app.measurement;

public class InitLogger {
    public void log(String message) {}
    public void logValue(Object value, String message) {}
    public void logTwoValues(Object first, Object second, String message) {}
    public void b(Object value, String message) {}
    public void c(String message) {}
}
