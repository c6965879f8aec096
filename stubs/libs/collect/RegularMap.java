// Guava's RegularImmutableSet (package-private there) under its R8 name: only the empty set is used.
package collect;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

public final class RegularMap<K, V> extends AbstractSet<K> {
    public static final RegularMap<Object, Object> EMPTY = new RegularMap<>();

    private RegularMap() {}

    @Override
    public Iterator<K> iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }
}
