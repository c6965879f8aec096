// Stand-in for an R8-renamed transition class with its listener list.
package k1;

import java.util.ArrayList;

public class t_2 {
    public ArrayList<n_2> n;

    public interface n_2 {
        void c();
    }
}
