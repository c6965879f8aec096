// Stands for lifecycle's MutableLiveData under its R8 name (c0): i() is setValue, d() getValue.
package androidx.lifecycle;

public class c0_2<T> extends MutableLiveData<T> implements b0_2<T> {
    public c0_2() {
    }

    public c0_2(T value) {
        super(value);
    }

    public void i(T value) {
        setValue(value);
    }

    @Override
    public T d() {
        return getValue();
    }
}
