// Stand-in for Firebase Crashlytics (FirebaseCrashlytics), whose reports can't leave this machine: a Robolectric shadow.
package stubs.shadows;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;

/** Under Robolectric Firebase is not started: Crashlytics keeps the reported exceptions in memory instead. */
@Implements(FirebaseCrashlytics.class)
public class ShadowFirebaseCrashlytics {
    public static final List<Throwable> recorded = new ArrayList<>();
    private static FirebaseCrashlytics instance;

    @Implementation
    public static FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = ReflectionHelpers.callConstructor(FirebaseCrashlytics.class,
                    ClassParameter.from(CrashlyticsCore.class, null));
        }
        return instance;
    }

    @Implementation
    public void recordException(Throwable throwable) {
        recorded.add(throwable);
    }

    /**
     * Drops the message in this stub, while the real log keeps it for the next crash report.
     */
    @Implementation
    public void log(String message) {
    }
}
