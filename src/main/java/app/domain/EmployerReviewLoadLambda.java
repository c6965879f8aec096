/*
 * Adapts VacancyDaoImpl's employer and review loaders to a Function1 so they can be handed to
 * z_2.Q. loadEmployers passes selector 0 and loadReviews passes selector 1, so each lambda points
 * back at its own loader.
 */
package app.domain;

import java.util.ArrayList;

import app.vacancy.entity.EmployerEntity;
import app.vacancy.entity.Review;

public final class EmployerReviewLoadLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int selector;
    public final VacancyDaoImpl vacancyDao;

    public EmployerReviewLoadLambda(VacancyDaoImpl vacancyDao, int selector) {
        this.selector = selector;
        this.vacancyDao = vacancyDao;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object invoke(Object mapping) {
        // Selector 0 calls loadEmployers, and any other value calls loadReviews. Both branches
        // hand the mapping on and return kotlin.Unit.INSTANCE.
        switch (selector) {
            case 0:
                // The cast expects the map type that the chosen loader takes, and a wrong object
                // fails here with ClassCastException.
                vacancyDao.loadEmployers((r.f_2<EmployerEntity>) mapping);
                return kotlin.Unit.INSTANCE;
            default:
                vacancyDao.loadReviews((r.f_2<ArrayList<Review>>) mapping);
                return kotlin.Unit.INSTANCE;
        }
    }
}
