// Stand-in for play-services-basement's parcel helper (com.google.android.gms.internal.common, obfuscated).
package binder;

import android.os.IInterface;
import android.os.Parcel;

public class ParcelHelper {
  /**
   * Writes nothing, where the real helper writes the interface's binder.
   */
  public static void writeInterface(Parcel data, IInterface value) {}
}
