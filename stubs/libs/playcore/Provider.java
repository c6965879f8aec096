// Stand-in for Play Core's internal provider interface (obfuscated in app-update 2.1.0).
package playcore;

public interface Provider {
  Object get();
}
