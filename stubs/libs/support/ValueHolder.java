// Stand-in for the instance holder of Play Core's internal Dagger graph (obfuscated in app-update 2.1.0).
package support;

public class ValueHolder {
  public Object value;
}
