// Stand-in for the Play Core internal built by ModuleProvider's default branch (obfuscated in app-update 2.1.0).
package app.update;

import android.content.Context;

public class InstallStatusListener {
  public InstallStatusListener(Context context) {}
}
