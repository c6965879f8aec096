/*
 * Writes a user profile as a suspend call. confirm wraps the item in a UserProfileInsertCallable
 * and runs it through Room's coroutine executor on the shared database.
 */
package app.domain;

import app.vacancy.entity.UserProfileEntity;

/**
 * Also stands under the name domain.ConfirmationSourceImpl, which the database implementation creates.
 */
public class UserProfileDaoImpl implements ConfirmationSource {
    public final c2.l_2 database;
    public final UserProfileInsertionAdapter userProfileInsertionAdapter;

    public UserProfileDaoImpl(c2.l_2 database) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(database, "database");
        this.database = database;
        userProfileInsertionAdapter = new UserProfileInsertionAdapter(database);
        new UserProfileDeleteAllQuery(database);
    }

    @Override
    public final Object confirm(UserProfileEntity item, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        UserProfileInsertCallable callable = new UserProfileInsertCallable(this, item);
        // true runs the callable inside a Room transaction. confirm suspends until the write has
        // finished or thrown, and a thrown exception reaches the caller.
        return androidx.room.CoroutinesRoom.execute(database, true, callable, continuation);
    }
}
