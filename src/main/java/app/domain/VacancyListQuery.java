/*
 * Loads every vacancy matched by the held query, each with its employer, review list and metro
 * list. call() opens a cursor and resolves twenty-six column indexes by name. A first pass over
 * all rows puts keys into three f_2 containers, which go to the DAO's loadEmployers, loadReviews
 * and loadMetros. A second pass builds one Vacancy per row and returns them in cursor order. The
 * cursor is closed in finally, so an exception from any step still releases it.
 */
package app.domain;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.vacancy.entity.EmployerEntity;
import app.vacancy.entity.MetroEntity;
import app.vacancy.entity.Review;
import app.vacancy.entity.Vacancy;
import app.vacancy.entity.VacancyEntity;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import r.f_2;

public final class VacancyListQuery implements Callable {
  public final c2.n_2 query;

  public final VacancyDaoImpl dao;

  /**
   * Both arguments are stored as given; each call() reaches the database through the DAO.
   */
  public VacancyListQuery(VacancyDaoImpl vacancyDaoImpl, c2.n_2 query) { this.dao = vacancyDaoImpl; this.query = query; }

  /**
   * f() on the query runs only at garbage collection, not at the end of call(), so the task can be
   * called more than once.
   */
  @Override // java.lang.Object
  public final void finalize() { this.query.f(); }

  @Override
  public final Object call() throws Exception {
    Cursor cursor = DBUtil.query(this.dao.database, this.query, true);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException for a missing column, so a result
      // without any one of these names fails before any row is read.
      int vacancyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vacancyId");
      int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
      int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text");
      int htmlTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "htmlText");
      int currencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currency");
      int salaryMonthlyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "salaryMonthly");
      int hoursDailyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hoursDaily");
      int salaryMonthlyLabelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "salaryMonthlyLabel");
      int salaryMonthlyUserLabelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "salaryMonthlyUserLabel");
      int hoursLabelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hoursLabel");
      int locationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location");
      int monthsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "months");
      int experienceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "experience");
      int createdDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
      int deletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deleted");
      int blockedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "blocked");
      int approvedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "approved");
      int isRemoteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isRemote");
      int workplaceAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "workplaceAddress");
      int employerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "employerId");
      int workingDaysLabelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "workingDaysLabel");
      int langLabelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "langLabel");
      int countVacanciesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countVacancies");
      int countOffersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countOffers");
      int countLabelVacanciesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countLabelVacancies");
      int countLabelOffersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countLabelOffers");
      // The containers use different key columns: employers and metros use vacancyId, and reviews
      // uses employerId.
      f_2<EmployerEntity> employers = new f_2<>();
      f_2<ArrayList<Review>> reviews = new f_2<>();
      f_2<ArrayList<MetroEntity>> metros = new f_2<>();
      // First pass collects the relation keys so the related rows can be loaded before the results are built.
      while (cursor.moveToNext()) {
        long vacancyId = cursor.getLong(vacancyIdIndex);
        // The employer entry for each row's vacancyId is set to null unconditionally, with no f()
        // check.
        employers.k(vacancyId, null);
        long employerId = cursor.getLong(employerIdIndex);
        // A new list is passed to k() only when f() returns false for that employerId. Rows where
        // f() returns true skip the k() call.
        if (!reviews.f(employerId)) {
          reviews.k(employerId, new ArrayList());
        }
        // vacancyId is read a second time from the same column, here as the metro key.
        long metroVacancyId = cursor.getLong(vacancyIdIndex);
        if (!metros.f(metroVacancyId)) {
          metros.k(metroVacancyId, new ArrayList());
        }
      }
      // After the first loop the cursor sits past the last row. Moving to -1 lets the second
      // moveToNext loop start again at row 0.
      cursor.moveToPosition(-1);
      // The loaders have to run before the second pass, because each Vacancy takes its related
      // values out of these containers.
      this.dao.loadEmployers(employers);
      this.dao.loadReviews(reviews);
      this.dao.loadMetros(metros);
      // The list is sized by the row count, so it holds exactly one Vacancy per row. An empty
      // cursor yields an empty list, not null.
      ArrayList vacancies = new ArrayList(cursor.getCount());
      while (cursor.moveToNext()) {
        long vacancyId = cursor.getLong(vacancyIdIndex);
        // String columns use isNull so that SQL NULL maps to Java null.
        String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
        String text = cursor.isNull(textIndex) ? null : cursor.getString(textIndex);
        String htmlText = cursor.isNull(htmlTextIndex) ? null : cursor.getString(htmlTextIndex);
        String currency = cursor.isNull(currencyIndex) ? null : cursor.getString(currencyIndex);
        // Salary, hours, months and experience have no isNull check and go straight into
        // primitives.
        float salaryMonthly = cursor.getFloat(salaryMonthlyIndex);
        int hoursDaily = cursor.getInt(hoursDailyIndex);
        String salaryMonthlyLabel = cursor.isNull(salaryMonthlyLabelIndex) ? null : cursor.getString(salaryMonthlyLabelIndex);
        String salaryMonthlyUserLabel = cursor.isNull(salaryMonthlyUserLabelIndex) ? null : cursor.getString(salaryMonthlyUserLabelIndex);
        String hoursLabel = cursor.isNull(hoursLabelIndex) ? null : cursor.getString(hoursLabelIndex);
        String location = cursor.isNull(locationIndex) ? null : cursor.getString(locationIndex);
        int months = cursor.getInt(monthsIndex);
        int experience = cursor.getInt(experienceIndex);
        String createdDate = cursor.isNull(createdDateIndex) ? null : cursor.getString(createdDateIndex);
        // Integer flags become booleans by comparing with zero; for example, 0 gives false and 3
        // gives true.
        boolean deleted = cursor.getInt(deletedIndex) != 0;
        boolean blocked = cursor.getInt(blockedIndex) != 0;
        boolean approved = cursor.getInt(approvedIndex) != 0;
        boolean isRemote = cursor.getInt(isRemoteIndex) != 0;
        String workplaceAddress = cursor.isNull(workplaceAddressIndex) ? null : cursor.getString(workplaceAddressIndex);
        long employerId = cursor.getLong(employerIdIndex);
        String workingDaysLabel = cursor.isNull(workingDaysLabelIndex) ? null : cursor.getString(workingDaysLabelIndex);
        String langLabel = cursor.isNull(langLabelIndex) ? null : cursor.getString(langLabelIndex);
        // Boxed Integer keeps a NULL count as null instead of a number.
        Integer countVacancies = cursor.isNull(countVacanciesIndex) ? null : Integer.valueOf(cursor.getInt(countVacanciesIndex));
        Integer countOffers = cursor.isNull(countOffersIndex) ? null : Integer.valueOf(cursor.getInt(countOffersIndex));
        String countLabelVacancies = cursor.isNull(countLabelVacanciesIndex) ? null : cursor.getString(countLabelVacanciesIndex);
        // The last field, countLabelOffers, is read inline. The order of the 26 arguments must
        // match the VacancyEntity constructor.
        VacancyEntity vacancyEntity = new VacancyEntity(vacancyId, title, text, htmlText, currency, salaryMonthly, hoursDaily, salaryMonthlyLabel, salaryMonthlyUserLabel, hoursLabel, location, months, experience, createdDate, deleted, blocked, approved, isRemote, workplaceAddress, employerId, workingDaysLabel, langLabel, countVacancies, countOffers, countLabelVacancies, cursor.isNull(countLabelOffersIndex) ? null : cursor.getString(countLabelOffersIndex));
        // The lookup keys mirror the first pass: the employer and the metros by vacancyId, the
        // reviews by employerId. Each h() call passes null as its default.
        EmployerEntity employerEntity = (EmployerEntity) employers.h(cursor.getLong(vacancyIdIndex), null);
        ArrayList reviewList = (ArrayList) reviews.h(cursor.getLong(employerIdIndex), null);
        ArrayList metroList = (ArrayList) metros.h(cursor.getLong(vacancyIdIndex), null);
        Vacancy vacancy = new Vacancy(vacancyEntity, employerEntity, reviewList, metroList);
        vacancies.add(vacancy);
      }
      return vacancies;
    } finally {
      // The cursor is closed in finally, so a failed loader or lookup still releases it.
      cursor.close();
    }
  }
}
