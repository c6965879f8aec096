// An R8-merged class of statics: u = Room's CoroutinesRoom.execute run in a transaction.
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
}
