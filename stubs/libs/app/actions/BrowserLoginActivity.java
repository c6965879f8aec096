// Stand-in for Yandex authsdk's BrowserLoginActivity with the R8 static d (absent in authsdk 2.1.0).
package app.actions;

import android.app.Activity;

public class BrowserLoginActivity extends Activity {
    public static int d;
}
