// Stand-in for play-services-measurement-impl's consent settings (renamed internals, no public counterpart).
package app.measurement;

import android.os.Bundle;
import java.util.EnumMap;

public class ConsentSettings {
    public int source;
    public enum Type { AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA }
    public ConsentSettings(EnumMap statuses, int source) {}
    public ConsentSettings(Boolean adStorage, Boolean analyticsStorage, int source) {}
    public static ConsentSettings fromBundle(int source, Bundle bundle) { return null; }
    public static boolean isAllowed(int source, int storedSource) { return false; }
    public boolean hasAny() { return false; }
    public boolean hasType(Type type) { return false; }
}
