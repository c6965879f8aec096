// Stand-in for play-services-measurement-impl's logger (renamed internals, no public counterpart).
package app.measurement;

public class Logger {
    public InitLogger initLog, debugLog, warnLog, infoLog, errorLog, f;
}
