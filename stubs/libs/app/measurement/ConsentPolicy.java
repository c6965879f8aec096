// Stand-in for play-services-measurement-impl's DMA consent policy (renamed internals, no public counterpart).
package app.measurement;

import android.os.Bundle;
import java.util.EnumMap;

public class ConsentPolicy {
    public int source;
    public EnumMap<ConsentSettings.Type, ConsentStatus> statuses;
    public ConsentPolicy(EnumMap statuses, int source, Boolean adPersonalization, String cps) {}
    public ConsentPolicy(Boolean adUserData, int source, Boolean adPersonalization, String cps) {}
    public static ConsentPolicy parse(String stored) { return null; }
    public static ConsentPolicy fromBundle(int source, Bundle bundle) { return null; }
    public static Boolean adPersonalization(Bundle bundle) { return null; }
}
