package app.domain;

import app.vacancy.entity.UserProfileEntity;

public final class UserProfileDaoImpl implements ConfirmationSource {
    public final androidx.room.RoomDatabase database;
    public final UserProfileInsertionAdapter userProfileInsertionAdapter;

    public UserProfileDaoImpl(androidx.room.RoomDatabase database) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(database, "database");
        this.database = database;
        userProfileInsertionAdapter = new UserProfileInsertionAdapter(database);
        new UserProfileDeleteAllQuery(database);
    }

    @Override
    public final Object confirm(UserProfileEntity item, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        UserProfileDeleteCallable callable = new UserProfileDeleteCallable(this, item);
        return androidx.room.CoroutinesRoom.execute(database, true, callable, continuation);
    }
}
