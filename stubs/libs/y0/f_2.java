// Stands for androidx.databinding.InverseBindingListener under its shortened name (a() = onChange()).
package y0;

import androidx.databinding.InverseBindingListener;

public interface f_2 extends InverseBindingListener {
    void a();

    @Override
    default void onChange() {
        a();
    }
}
