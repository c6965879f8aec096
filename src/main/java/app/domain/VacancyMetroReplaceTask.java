package app.domain;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * This only inserts. Older rows are overwritten only when a key conflicts.
 */
public final class VacancyMetroReplaceTask implements Callable {
  public final List metros;

  public final VacancyMetroDao dao;

  public VacancyMetroReplaceTask(VacancyMetroDao vacancyMetroDao, List list) { this.dao = vacancyMetroDao; this.metros = list; }

  @Override
  public final Object call() throws Exception {
    androidx.room.RoomDatabase database = this.dao.database;
    database.beginTransaction();
    try {
      // The whole list goes through one bracket, so setTransactionSuccessful() is skipped if any row throws.
      this.dao.insertAdapter.insert(this.metros);
      database.setTransactionSuccessful();
      return kotlin.Unit.INSTANCE;
    } finally {
      database.endTransaction();
    }
  }
}
