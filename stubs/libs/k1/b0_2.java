// Stand-in for an R8-renamed transition helper setting view visibility.
package k1;

import java.util.ArrayList;

public class b0_2 {
    public static void b(ArrayList views, int visibility) {
        for (Object view : views) ((android.view.View) view).setVisibility(visibility);
    }
}
