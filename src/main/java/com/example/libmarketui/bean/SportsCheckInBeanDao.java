/*
 * Maps CheckInRecord objects to the 11-column SPORTS_CHECK_IN_BEAN table for greenDAO's
 * AbstractDao. Each record holds a date, a week day, steps, a distance, and a duration and a
 * calorie count for each of three modes. bindValues writes an entity into a statement and the
 * readEntity methods rebuild or refresh one from a cursor row, all using the same column order.
 * Every column except _id is NOT NULL and every property but id is primitive, so only the key is
 * ever left unbound.
 */
package com.example.libmarketui.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.nornenix.future.CheckInRecord;
import com.nornenix.future.bean.db.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SPORTS_CHECK_IN_BEAN".
 */
public class SportsCheckInBeanDao extends AbstractDao<CheckInRecord, Long> {

    public static final String TABLENAME = "SPORTS_CHECK_IN_BEAN";

    /**
     * Properties of entity CheckInRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column position, from id at 0 to thirdModeCalories at
         * 10; readEntity adds these same numbers to offset.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, long.class, "date", false, "DATE");
        public final static Property WeekDay = new Property(2, int.class, "weekDay", false, "WEEK_DAY");
        public final static Property Steps = new Property(3, int.class, "steps", false, "STEPS");
        public final static Property Distance = new Property(4, double.class, "distance", false, "DISTANCE");
        public final static Property FirstModeDuration = new Property(5, int.class, "firstModeDuration", false, "FIRST_MODE_DURATION");
        public final static Property SecondModeDuration = new Property(6, int.class, "secondModeDuration", false, "SECOND_MODE_DURATION");
        public final static Property ThirdModeDuration = new Property(7, int.class, "thirdModeDuration", false, "THIRD_MODE_DURATION");
        public final static Property FirstModeCalories = new Property(8, int.class, "firstModeCalories", false, "FIRST_MODE_CALORIES");
        public final static Property SecondModeCalories = new Property(9, int.class, "secondModeCalories", false, "SECOND_MODE_CALORIES");
        public final static Property ThirdModeCalories = new Property(10, int.class, "thirdModeCalories", false, "THIRD_MODE_CALORIES");
    }

    public SportsCheckInBeanDao(DaoConfig config) {
        super(config);
    }

    public SportsCheckInBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating over an existing table is a no-op instead of an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Durations and calories are INTEGER and only DISTANCE is REAL, matching the int and
        // double properties.
        db.execSQL("CREATE TABLE " + constraint + "\"SPORTS_CHECK_IN_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE\" INTEGER NOT NULL ," + // 1: date
                "\"WEEK_DAY\" INTEGER NOT NULL ," + // 2: weekDay
                "\"STEPS\" INTEGER NOT NULL ," + // 3: steps
                "\"DISTANCE\" REAL NOT NULL ," + // 4: distance
                "\"FIRST_MODE_DURATION\" INTEGER NOT NULL ," + // 5: firstModeDuration
                "\"SECOND_MODE_DURATION\" INTEGER NOT NULL ," + // 6: secondModeDuration
                "\"THIRD_MODE_DURATION\" INTEGER NOT NULL ," + // 7: thirdModeDuration
                "\"FIRST_MODE_CALORIES\" INTEGER NOT NULL ," + // 8: firstModeCalories
                "\"SECOND_MODE_CALORIES\" INTEGER NOT NULL ," + // 9: secondModeCalories
                "\"THIRD_MODE_CALORIES\" INTEGER NOT NULL);"); // 10: thirdModeCalories
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, execSQL throws when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPORTS_CHECK_IN_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CheckInRecord entity) {
        // Clears old bindings so that a null id binds as NULL on a reused statement, which lets
        // SQLite pick the key.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Parameters run one ahead of property indexes: date is property 1 and parameter 2, and
        // thirdModeCalories is property 10 and parameter 11.
        stmt.bindLong(2, entity.getDate());
        stmt.bindLong(3, entity.getWeekDay());
        stmt.bindLong(4, entity.getSteps());
        // distance is the only double and goes through bindDouble; the other values are ints,
        // widened to long for bindLong.
        stmt.bindDouble(5, entity.getDistance());
        stmt.bindLong(6, entity.getFirstModeDuration());
        stmt.bindLong(7, entity.getSecondModeDuration());
        stmt.bindLong(8, entity.getThirdModeDuration());
        stmt.bindLong(9, entity.getFirstModeCalories());
        stmt.bindLong(10, entity.getSecondModeCalories());
        stmt.bindLong(11, entity.getThirdModeCalories());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CheckInRecord entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from column offset + 0; a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CheckInRecord readEntity(Cursor cursor, int offset) {
        // Arguments go in column order and must match the CheckInRecord constructor's parameter
        // order, since they are passed by position.
        CheckInRecord entity = new CheckInRecord( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // date
                cursor.getInt(offset + 2), // weekDay
                cursor.getInt(offset + 3), // steps
                cursor.getDouble(offset + 4), // distance
                cursor.getInt(offset + 5), // firstModeDuration
                cursor.getInt(offset + 6), // secondModeDuration
                cursor.getInt(offset + 7), // thirdModeDuration
                cursor.getInt(offset + 8), // firstModeCalories
                cursor.getInt(offset + 9), // secondModeCalories
                cursor.getInt(offset + 10) // thirdModeCalories
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CheckInRecord entity, int offset) {
        // Fills an existing object with the same mapping as the constructor form above, so a
        // column added there must be added here too.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.getLong(offset + 1));
        entity.setWeekDay(cursor.getInt(offset + 2));
        entity.setSteps(cursor.getInt(offset + 3));
        entity.setDistance(cursor.getDouble(offset + 4));
        entity.setFirstModeDuration(cursor.getInt(offset + 5));
        entity.setSecondModeDuration(cursor.getInt(offset + 6));
        entity.setThirdModeDuration(cursor.getInt(offset + 7));
        entity.setFirstModeCalories(cursor.getInt(offset + 8));
        entity.setSecondModeCalories(cursor.getInt(offset + 9));
        entity.setThirdModeCalories(cursor.getInt(offset + 10));
    }

    @Override
    protected final Long updateKeyAfterInsert(CheckInRecord entity, long rowId) {
        // Writes the SQLite row id back into the entity, so hasKey turns true and later saves of
        // the same object target that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CheckInRecord entity) {
        // Returns null for a null entity rather than throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CheckInRecord entity) {
        // True once an id is set, either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update calls on this entity type.
        return true;
    }
}
