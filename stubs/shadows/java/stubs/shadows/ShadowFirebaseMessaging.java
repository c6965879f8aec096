// Stand-in for Firebase Cloud Messaging's token (FirebaseMessaging), which needs Google Play services: a Robolectric shadow.
package stubs.shadows;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/** Under Robolectric there is neither Firebase nor Google Play services: the push token is a fixed one. */
@Implements(FirebaseMessaging.class)
public class ShadowFirebaseMessaging {
    public static final String TOKEN = "push-token-1";
    private static FirebaseMessaging instance;

    @Implementation
    public static FirebaseMessaging getInstance() {
        if (instance == null) {
            try {
                Field unsafe = Unsafe.class.getDeclaredField("theUnsafe");
                unsafe.setAccessible(true);
                // No constructor runs, so the instance's fields stay null, while the real
                // getInstance takes it from the default FirebaseApp.
                instance = (FirebaseMessaging) ((Unsafe) unsafe.get(null)).allocateInstance(FirebaseMessaging.class);
                ReflectionHelpers.setField(instance, "__robo_data__", new ShadowFirebaseMessaging());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    @Implementation
    public Task<String> getToken() {
        return Tasks.forResult(TOKEN);
    }
}
