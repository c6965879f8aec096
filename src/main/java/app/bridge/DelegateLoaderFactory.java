/*
 * Builds a DelegateLastClassLoader over the given dex path, which prefers classes from that path
 * over the parent loader.
 */
package app.bridge;

import dalvik.system.DelegateLastClassLoader;

/**
 * Factory for creating {@link DelegateLastClassLoader} instances.
 */
public final class DelegateLoaderFactory {

  public static DelegateLastClassLoader createLoader(String dexPath,
                                                     ClassLoader parent) {
    return new DelegateLastClassLoader(dexPath, parent);
  }
}
