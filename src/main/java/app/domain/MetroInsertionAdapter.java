/*
 * Maps each MetroEntity onto the six parameters of the INSERT OR REPLACE statement from c. Saving
 * a station whose id already exists therefore replaces the stored row.
 */
package app.domain;

import app.vacancy.entity.MetroEntity;

public final class MetroInsertionAdapter extends c2.f_2 {
    public MetroInsertionAdapter(c2.l_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        return "INSERT OR REPLACE INTO `MetroEntity` (`id`,`stationName`,`stationLine`,`stationLineId`,`stationColor`,`stationCity`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void e(g2.f_2 statement, Object item) {
        MetroEntity metro = (MetroEntity) item;
        // Index 1 holds the id, and indexes 2 to 6 follow the column order in c. Each of the five
        // string fields goes through O when null and A when set; for example, a null stationColor
        // reaches O(5).
        statement.o0(1, metro.id);
        if (metro.stationName == null) {
            statement.O(2);
        } else {
            statement.A(2, metro.stationName);
        }

        if (metro.stationLine == null) {
            statement.O(3);
        } else {
            statement.A(3, metro.stationLine);
        }

        if (metro.stationLineId == null) {
            statement.O(4);
        } else {
            statement.A(4, metro.stationLineId);
        }

        if (metro.stationColor == null) {
            statement.O(5);
        } else {
            statement.A(5, metro.stationColor);
        }

        if (metro.stationCity == null) {
            statement.O(6);
        } else {
            statement.A(6, metro.stationCity);
        }
    }
}
