/*
 * Maps StepCountBean objects to the seven-column STEP_COUNT_BEAN table for greenDAO's AbstractDao;
 * each holds a text date, a step count, a weight and three calorie totals. bindValues fills a
 * statement, the readEntity methods rebuild or refresh an entity from a cursor row, and
 * createTable and dropTable manage the schema, all sharing one column order. Unlike the other
 * tables here, the date is a nullable String. Both the key and the date can therefore be left
 * unbound and read back as null.
 */
package com.example.libmarketui.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.nornenix.future.bean.db.DaoSession;
import com.nornenix.future.bean.db.StepCountBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "STEP_COUNT_BEAN".
 */
public class StepCountBeanDao extends AbstractDao<StepCountBean, Long> {

    public static final String TABLENAME = "STEP_COUNT_BEAN";

    /**
     * Properties of entity StepCountBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * date is a String column, so queries on it compare text, not numbers.
         */
        public final static Property Date = new Property(1, String.class, "date", false, "DATE");
        public final static Property Count = new Property(2, int.class, "count", false, "COUNT");
        /**
         * weight is a float property stored in a REAL column. It is widened to double when bound
         * and narrowed back with getFloat when read, so a float value round-trips unchanged.
         */
        public final static Property Weight = new Property(3, float.class, "weight", false, "WEIGHT");
        public final static Property TotalCalories = new Property(4, int.class, "totalCalories", false, "TOTAL_CALORIES");
        public final static Property RunningCalories = new Property(5, int.class, "runningCalories", false, "RUNNING_CALORIES");
        public final static Property BriskWalkingCalories = new Property(6, int.class, "briskWalkingCalories", false, "BRISK_WALKING_CALORIES");
    }

    public StepCountBeanDao(DaoConfig config) {
        super(config);
    }

    public StepCountBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // DATE is the only nullable column besides _id; all counts are NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"STEP_COUNT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE\" TEXT ," + // 1: date
                "\"COUNT\" INTEGER NOT NULL ," + // 2: count
                "\"WEIGHT\" REAL NOT NULL ," + // 3: weight
                "\"TOTAL_CALORIES\" INTEGER NOT NULL ," + // 4: totalCalories
                "\"RUNNING_CALORIES\" INTEGER NOT NULL ," + // 5: runningCalories
                "\"BRISK_WALKING_CALORIES\" INTEGER NOT NULL);"); // 6: briskWalkingCalories
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STEP_COUNT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StepCountBean entity) {
        // This is needed because parameters 1 and 2 may both be skipped; without it a reused
        // statement could keep the previous entity's id or date.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String date = entity.getDate();
        // A null date is left unbound and stored as NULL, which readEntity turns back into null.
        if (date != null) {
            stmt.bindString(2, date);
        }
        stmt.bindLong(3, entity.getCount());
        stmt.bindDouble(4, entity.getWeight());
        stmt.bindLong(5, entity.getTotalCalories());
        stmt.bindLong(6, entity.getRunningCalories());
        stmt.bindLong(7, entity.getBriskWalkingCalories());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StepCountBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public StepCountBean readEntity(Cursor cursor, int offset) {
        // Arguments are positional and must match the StepCountBean constructor's order. A NULL
        // DATE becomes a null date, not an empty string.
        StepCountBean entity = new StepCountBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // date
                cursor.getInt(offset + 2), // count
                cursor.getFloat(offset + 3), // weight
                cursor.getInt(offset + 4), // totalCalories
                cursor.getInt(offset + 5), // runningCalories
                cursor.getInt(offset + 6) // briskWalkingCalories
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, StepCountBean entity, int offset) {
        // Refreshes an existing object with the same mapping as the constructor form, so keep both
        // in step with createTable.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCount(cursor.getInt(offset + 2));
        entity.setWeight(cursor.getFloat(offset + 3));
        entity.setTotalCalories(cursor.getInt(offset + 4));
        entity.setRunningCalories(cursor.getInt(offset + 5));
        entity.setBriskWalkingCalories(cursor.getInt(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(StepCountBean entity, long rowId) {
        // Stores the new row id in the entity so later updates or replaces hit the same row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(StepCountBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StepCountBean entity) {
        // Reports whether an id is set; unlike getKey, it needs a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Permits update calls for this entity.
        return true;
    }
}
