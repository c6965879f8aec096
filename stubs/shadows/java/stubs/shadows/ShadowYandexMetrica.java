// Stand-in for AppMetrica (YandexMetrica), whose servers can't be reached here: a Robolectric shadow.
package stubs.shadows;

import android.app.Application;
import android.content.Context;

import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Under Robolectric AppMetrica is not started: the key in App is a placeholder and no test may reach its servers. */
@Implements(YandexMetrica.class)
public class ShadowYandexMetrica {
    @Implementation
    public static void activate(Context context, YandexMetricaConfig config) {
    }

    @Implementation
    public static void enableActivityAutoTracking(Application application) {
    }

    @Implementation
    public static void reportEvent(String eventName) {
    }
}
