/*
 * Maps HealthyDietBean objects to the two-column HEALTHY_DIET_BEAN table for greenDAO's
 * AbstractDao. createTable and dropTable manage the schema, bindValues writes an entity into a
 * statement, and the two readEntity methods rebuild or refresh one from a cursor row. Every method
 * relies on the same column positions: _id is property 0 and read at offset + 0, DATE is property
 * 1 and read at offset + 1. Statement parameters run one higher because SQL binding counts from 1.
 * An entity with a null id gets its key from SQLite on insert, and updateKeyAfterInsert copies
 * that key back into the entity.
 */
package com.example.libmarketui.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.nornenix.future.bean.db.DaoSession;
import com.nornenix.future.HealthyDietBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HEALTHY_DIET_BEAN".
 */
public class HealthyDietBeanDao extends AbstractDao<HealthyDietBean, Long> {

    public static final String TABLENAME = "HEALTHY_DIET_BEAN";

    /**
     * Properties of entity HealthyDietBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, long.class, "date", false, "DATE");
    }

    public HealthyDietBeanDao(DaoConfig config) {
        super(config);
    }

    public HealthyDietBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"HEALTHY_DIET_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE\" INTEGER NOT NULL);"); // 1: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEALTHY_DIET_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HealthyDietBean entity) {
        // Clears earlier bindings first so that a parameter skipped below, such as a null id,
        // binds as NULL rather than keeping a value from a reused statement.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, and the INTEGER PRIMARY KEY AUTOINCREMENT column then
        // takes a new key from SQLite.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDate());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HealthyDietBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HealthyDietBean readEntity(Cursor cursor, int offset) {
        HealthyDietBean entity = new HealthyDietBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1) // date
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HealthyDietBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.getLong(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(HealthyDietBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HealthyDietBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HealthyDietBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
