// Stand-in for firebase-components' LazySet (package-private there; a = providers, b = actual set).
package z7;

import java.util.Set;

public class o_2 {
    public Set a, b;
}
