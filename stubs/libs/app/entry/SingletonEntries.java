// Hilt's FragmentGetContextFix entry point: getConfiguration() is the set of the flag's bindings.
package app.entry;

import java.util.Set;

import collect.RegularMap;
import dagger.hilt.android.flags.FragmentGetContextFix;

public final class SingletonEntries {
    private SingletonEntries() {}

    public interface EntryPoint extends FragmentGetContextFix.FragmentGetContextFixEntryPoint {
        RegularMap<?, ?> getConfiguration();

        @Override
        @SuppressWarnings("unchecked")
        default Set<Boolean> getDisableFragmentGetContextFix() {
            return (Set<Boolean>) (Set<?>) getConfiguration();
        }
    }
}
