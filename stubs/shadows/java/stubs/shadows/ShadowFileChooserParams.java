// Stand-in for the device's WebView provider, which Robolectric lacks, in the one static that the web screen calls:
// WebChromeClient.FileChooserParams.parseResult, a Robolectric shadow.
package stubs.shadows;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The file that the picker answered with, for the page's file input; none when it was cancelled or gave none. */
@Implements(WebChromeClient.FileChooserParams.class)
public class ShadowFileChooserParams {
    @Implementation
    public static Uri[] parseResult(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) return null;
        return new Uri[]{data.getData()};
    }
}
