// Stand-in for the Play Store's in-app updates (Play Core's AppUpdateManagerFactory): a Robolectric shadow.
package stubs.shadows;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Under Robolectric the store is the library's own FakeAppUpdateManager: "no update" unless a test sets one. */
@Implements(AppUpdateManagerFactory.class)
public class ShadowAppUpdateManagerFactory {
    /** The manager the next activity gets, set by a test beforehand; null gives a fresh one. */
    public static FakeAppUpdateManager next;

    @Implementation
    public static AppUpdateManager create(Context context) {
        FakeAppUpdateManager given = next;
        // Read once, so only the next create gets the set manager and every later call makes a
        // fresh fake.
        next = null;
        return given != null ? given : new FakeAppUpdateManager(context);
    }
}
