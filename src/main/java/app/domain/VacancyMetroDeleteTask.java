/*
 * Removes the metro links of one vacancy by putting vacancyId at position 1 of the DAO's delete
 * statement and running H() between the database's c() and j() calls.
 */
package app.domain;

import java.util.concurrent.Callable;

public final class VacancyMetroDeleteTask implements Callable {
  public final long vacancyId;

  public final VacancyMetroDao dao;

  public VacancyMetroDeleteTask(VacancyMetroDao vacancyMetroDao, long vacancyId) { this.dao = vacancyMetroDao; this.vacancyId = vacancyId; }

  @Override
  public final Object call() throws Exception {
    c2.p_2 deleteStatement = this.dao.deleteStatement;
    c2.l_2 database = this.dao.database;
    // The statement comes from a() and is handed back through d() in the outer finally.
    g2.f_2 statement = deleteStatement.a();
    statement.o0(1, this.vacancyId);
    try {
      database.c();
      try {
        statement.H();
        database.l();
        Object unit = kotlin.Unit.INSTANCE;
        // j() is called on both the success path and the throwing path, while l() runs only after
        // H() returns normally.
        database.j();
        return unit;
      } catch (Throwable throwable) {
        database.j();
        throw throwable;
      }
    } finally {
      deleteStatement.d(statement);
    }
  }
}
