// ViewModelProvider.Factory under its R8 name.
package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

public interface a1_2 extends ViewModelProvider.Factory {

    /** The given factory as an a1_2. */
    static a1_2 of(ViewModelProvider.Factory factory) {
        return new a1_2() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
                return factory.create(modelClass, extras);
            }
        };
    }
}
