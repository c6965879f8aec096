/*
 * Adapts VacancyDaoImpl's metro and user-profile loaders to a Function1 for z_2.Q. loadMetros
 * passes selector 0 and loadUserProfiles passes selector 1, so each lambda re-enters its own
 * loader with the map it receives.
 */
package app.domain;

import java.util.ArrayList;

import app.vacancy.entity.MetroEntity;
import app.vacancy.entity.UserProfileEntity;

public final class MetroUserLoadLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int selector;
    public final VacancyDaoImpl vacancyDao;

    public MetroUserLoadLambda(VacancyDaoImpl vacancyDao, int selector) {
        this.selector = selector;
        this.vacancyDao = vacancyDao;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object invoke(Object mapping) {
        // Selector 0 calls loadMetros, and any other value calls loadUserProfiles. Both branches
        // hand the mapping on and return kotlin.Unit.INSTANCE.
        switch (selector) {
            case 0:
                // The cast expects exactly the map type that the selected loader accepts, so the
                // selector and the mapping must come from the same loader.
                vacancyDao.loadMetros((r.f_2<ArrayList<MetroEntity>>) mapping);
                return kotlin.Unit.INSTANCE;
            default:
                vacancyDao.loadUserProfiles((r.f_2<UserProfileEntity>) mapping);
                return kotlin.Unit.INSTANCE;
        }
    }
}
