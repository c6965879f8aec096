// An R8-merged class of statics: u = Room's CoroutinesRoom.execute run in a transaction; J = mapOf(pair).
package a5;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class c_2 {
    @SuppressWarnings("unchecked")
    public static Object u(RoomDatabase database, Callable callable, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    public static <K, V> java.util.Map<K, V> J(xc.d_2<K, V> pair) {
        return kotlin.collections.MapsKt.mapOf(new kotlin.Pair<K, V>(pair.first, pair.second));
    }
}
