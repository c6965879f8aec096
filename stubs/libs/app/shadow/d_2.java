// Stands for the Bones skeleton library's queue of actions kept to apply again (not served). Plain stand-in.
package app.shadow;

import java.util.ArrayList;
import java.util.List;

public final class d_2 {
    public static final List<Object> g = new ArrayList<Object>();
}
