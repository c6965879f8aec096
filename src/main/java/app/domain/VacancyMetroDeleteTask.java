package app.domain;

import java.util.concurrent.Callable;

public final class VacancyMetroDeleteTask implements Callable {
  public final long vacancyId;

  public final VacancyMetroDao dao;

  public VacancyMetroDeleteTask(VacancyMetroDao vacancyMetroDao, long vacancyId) { this.dao = vacancyMetroDao; this.vacancyId = vacancyId; }

  @Override
  public final Object call() throws Exception {
    androidx.room.SharedSQLiteStatement deleteStatement = this.dao.deleteStatement;
    androidx.room.RoomDatabase database = this.dao.database;
    // The statement is taken and bound before the try. The outer finally always hands it back
    // through release(), even when the delete throws.
    androidx.sqlite.db.SupportSQLiteStatement statement = deleteStatement.acquire();
    statement.bindLong(1, this.vacancyId);
    try {
      database.beginTransaction();
      try {
        // Every path out of this try calls endTransaction() exactly once: before returning, or in the catch
        // before rethrowing.
        statement.executeUpdateDelete();
        database.setTransactionSuccessful();
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        database.endTransaction();
        return unit;
      } catch (Throwable throwable) {
        database.endTransaction();
        throw throwable;
      }
    } finally {
      deleteStatement.release(statement);
    }
  }
}
