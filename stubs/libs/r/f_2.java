// androidx.collection.LongSparseArray under its R8 name: l = size, i = keyAt, f = containsKey,
// k = put, h = get with a default.
package r;

import androidx.collection.LongSparseArray;

public class f_2<E> extends LongSparseArray<E> {
    public int l() { return size(); }
    public long i(int index) { return keyAt(index); }
    public boolean f(long key) { return containsKey(key); }
    public void k(long key, E value) { put(key, value); }
    public E h(long key, E defaultValue) { return get(key, defaultValue); }
}
