package ru.brametra.android.web;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/**
 * Under Robolectric Firebase is not started (the aapt-only build merges no library manifest, so nothing
 * initialises FirebaseApp) and no test may reach its servers: FirebaseMessaging's push token never arrives.
 */
@Implements(FirebaseMessaging.class)
public class ShadowFirebaseMessaging {
    @Implementation
    protected static FirebaseMessaging getInstance() {
        return Shadow.newInstanceOf(FirebaseMessaging.class);
    }

    @Implementation
    protected Task<String> getToken() {
        return new TaskCompletionSource<String>().getTask();
    }
}
