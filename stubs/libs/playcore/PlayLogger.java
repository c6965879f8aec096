// Stand-in for Play Core's internal logger (obfuscated in app-update 2.1.0).
package playcore;

public class PlayLogger {
  public PlayLogger(String tag) {}

  public void info(String message, Object[] args) {}

  public void error(Throwable t, String message, Object... args) {}
}
