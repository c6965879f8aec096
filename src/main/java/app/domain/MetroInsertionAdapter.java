package app.domain;

import app.vacancy.entity.MetroEntity;

public final class MetroInsertionAdapter extends androidx.room.EntityInsertionAdapter {
    public MetroInsertionAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Columns bind at positions 1 to 6 in this order. A row that conflicts on a key is
        // replaced rather than raising an error.
        return "INSERT OR REPLACE INTO `MetroEntity` (`id`,`stationName`,`stationLine`,`stationLineId`,`stationColor`,`stationCity`) VALUES (?,?,?,?,?,?)";
    }

    /**
     * Only id is always set. Every text column is bound as NULL when its field is null.
     */
    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
        MetroEntity metro = (MetroEntity) item;
        statement.bindLong(1, metro.id);
        if (metro.stationName == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, metro.stationName);
        }

        if (metro.stationLine == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, metro.stationLine);
        }

        if (metro.stationLineId == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, metro.stationLineId);
        }

        if (metro.stationColor == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, metro.stationColor);
        }

        if (metro.stationCity == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, metro.stationCity);
        }
    }
}
