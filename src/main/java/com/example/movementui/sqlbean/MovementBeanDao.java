/*
 * Maps MovementBean to the MOVEMENT_BEAN table for greenDAO. createTable lays out five columns,
 * bindValues writes a bean into a statement, readEntity builds or fills a bean from a cursor row,
 * and the key methods tie the bean's id to the row id. All of them share one column order:
 * property ordinal n is cursor offset + n and statement parameter n + 1.
 */
package com.example.movementui.sqlbean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.nornenix.future.bean.db.DaoSession;
import com.nornenix.future.MovementBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MOVEMENT_BEAN".
 */
public class MovementBeanDao extends AbstractDao<MovementBean, Long> {

    public static final String TABLENAME = "MOVEMENT_BEAN";

    /**
     * Properties of entity MovementBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Date and SportType are the columns the presenters filter on to find a single row for one
         * day and sport.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, long.class, "date", false, "DATE");
        public final static Property SportType = new Property(2, int.class, "sportType", false, "SPORT_TYPE");
        public final static Property Seconds = new Property(3, int.class, "seconds", false, "SECONDS");
        public final static Property Kcal = new Property(4, double.class, "kcal", false, "KCAL");
    }

    public MovementBeanDao(DaoConfig config) {
        super(config);
    }

    public MovementBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MOVEMENT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE\" INTEGER NOT NULL ," + // 1: date
                "\"SPORT_TYPE\" INTEGER NOT NULL ," + // 2: sportType
                "\"SECONDS\" INTEGER NOT NULL ," + // 3: seconds
                "\"KCAL\" REAL NOT NULL);"); // 4: kcal
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MOVEMENT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MovementBean entity) {
        // Clearing first matters because statements are reused: an id left unbound then goes in as
        // NULL rather than as the previous bean's id.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays unbound, so SQLite's AUTOINCREMENT picks the row id; a set id makes
        // insertOrReplace overwrite that row.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDate());
        stmt.bindLong(3, entity.getSportType());
        stmt.bindLong(4, entity.getSeconds());
        stmt.bindDouble(5, entity.getKcal());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MovementBean entity) {
        // Wraps the platform statement so that both overloads bind through the method above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset 0 is _id, and a NULL there is read as no key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MovementBean readEntity(Cursor cursor, int offset) {
        MovementBean entity = new MovementBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // date
                cursor.getInt(offset + 2), // sportType
                cursor.getInt(offset + 3), // seconds
                cursor.getDouble(offset + 4) // kcal
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MovementBean entity, int offset) {
        // Fills an existing bean in the same column order as the constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.getLong(offset + 1));
        entity.setSportType(cursor.getInt(offset + 2));
        entity.setSeconds(cursor.getInt(offset + 3));
        entity.setKcal(cursor.getDouble(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(MovementBean entity, long rowId) {
        // Writing the row id back lets a later insertOrReplace of the same bean replace its row
        // instead of adding another.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MovementBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MovementBean entity) {
        // A bean without an id counts as not stored yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO update existing rows of these beans.
        return true;
    }
}
