// Stands for lifecycle's LiveData under its R8 name (b0): d() is getValue. An interface here, so that
// c0_2 (MutableLiveData) can be one too.
package androidx.lifecycle;

public interface b0_2<T> {
    T d();
}
