/*
 * Writes a list of metro links through the DAO's insert adapter. The f() call sits between c() and
 * j(), with j() in finally, and l() runs only when f() returns normally.
 */
package app.domain;

import java.util.List;
import java.util.concurrent.Callable;

public final class VacancyMetroReplaceTask implements Callable {
  public final List metros;

  public final VacancyMetroDao dao;

  public VacancyMetroReplaceTask(VacancyMetroDao vacancyMetroDao, List list) { this.dao = vacancyMetroDao; this.metros = list; }

  @Override
  public final Object call() throws Exception {
    c2.l_2 database = this.dao.database;
    database.c();
    try {
      this.dao.insertAdapter.f(this.metros);
      database.l();
      return kotlin.Unit.INSTANCE;
    } finally {
      database.j();
    }
  }
}
