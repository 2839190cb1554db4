/*
 * Maps NutritionSummary objects to the 18-column RUNNING_BEAN table for greenDAO's AbstractDao;
 * each object is one day of food lists, exercise times and nutrient totals. bindValues writes an
 * entity into a statement, the two readEntity methods rebuild or refresh one from a cursor row,
 * and createTable and dropTable manage the schema. The four list properties pass through
 * GsonListConverter instances held by this DAO, which turn a list into a string for a TEXT column
 * and back. Property index, cursor offset and statement parameter must agree for every column: FAT
 * is property 17, is read at offset + 17 and is bound as parameter 18.
 */
package com.example.libmarketui.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.nornenix.future.bean.db.DaoSession;
import com.nornenix.future.GsonListConverter;
import com.nornenix.future.NutritionSummary;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RUNNING_BEAN".
 */
public class RunningBeanDao extends AbstractDao<NutritionSummary, Long> {

    /**
     * Must stay equal to the table name quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "RUNNING_BEAN";

    /**
     * Properties of entity NutritionSummary.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * These Property objects give QueryBuilder the column names. The first argument is the
         * column position, which readEntity's offsets and bindValues' parameters (one higher) rely
         * on.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, long.class, "date", false, "DATE");
        public final static Property WeekDay = new Property(2, int.class, "weekDay", false, "WEEK_DAY");
        public final static Property StapleFoods = new Property(3, String.class, "stapleFoods", false, "STAPLE_FOODS");
        public final static Property Vegetables = new Property(4, String.class, "vegetables", false, "VEGETABLES");
        public final static Property Proteins = new Property(5, String.class, "proteins", false, "PROTEINS");
        public final static Property TotalTime = new Property(6, int.class, "totalTime", false, "TOTAL_TIME");
        public final static Property Kcal = new Property(7, double.class, "kcal", false, "KCAL");
        public final static Property MovementData = new Property(8, String.class, "movementData", false, "MOVEMENT_DATA");
        public final static Property RunTime = new Property(9, int.class, "runTime", false, "RUN_TIME");
        public final static Property HikingTime = new Property(10, int.class, "hikingTime", false, "HIKING_TIME");
        public final static Property RopeSkippingTime = new Property(11, int.class, "ropeSkippingTime", false, "ROPE_SKIPPING_TIME");
        public final static Property SwimmingTime = new Property(12, int.class, "swimmingTime", false, "SWIMMING_TIME");
        public final static Property MedalAcquired = new Property(13, boolean.class, "medalAcquired", false, "MEDAL_ACQUIRED");
        public final static Property TotalEnergy = new Property(14, double.class, "totalEnergy", false, "TOTAL_ENERGY");
        public final static Property CarbWater = new Property(15, double.class, "carbWater", false, "CARB_WATER");
        public final static Property Protein = new Property(16, double.class, "protein", false, "PROTEIN");
        public final static Property Fat = new Property(17, double.class, "fat", false, "FAT");
    }

    /**
     * There is one converter per element class, created with the DAO and used for both writing and
     * reading, so a column's string is turned back into beans of the class it was written from.
     */
    private final GsonListConverter<StapleFoodBean> stapleFoodsConverter = new GsonListConverter<>(StapleFoodBean.class);
    private final GsonListConverter<VegetablesBean> vegetablesConverter = new GsonListConverter<>(VegetablesBean.class);
    private final GsonListConverter<ProteinBean> proteinsConverter = new GsonListConverter<>(ProteinBean.class);
    private final GsonListConverter<MovementDataBean> movementDataConverter = new GsonListConverter<>(MovementDataBean.class);

    public RunningBeanDao(DaoConfig config) {
        super(config);
    }

    public RunningBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only the four list columns are nullable TEXT. Every number and the boolean is NOT NULL,
        // matching the primitive properties, which always have a value to bind.
        db.execSQL("CREATE TABLE " + constraint + "\"RUNNING_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE\" INTEGER NOT NULL ," + // 1: date
                "\"WEEK_DAY\" INTEGER NOT NULL ," + // 2: weekDay
                "\"STAPLE_FOODS\" TEXT ," + // 3: stapleFoods
                "\"VEGETABLES\" TEXT ," + // 4: vegetables
                "\"PROTEINS\" TEXT ," + // 5: proteins
                "\"TOTAL_TIME\" INTEGER NOT NULL ," + // 6: totalTime
                "\"KCAL\" REAL NOT NULL ," + // 7: kcal
                "\"MOVEMENT_DATA\" TEXT ," + // 8: movementData
                "\"RUN_TIME\" INTEGER NOT NULL ," + // 9: runTime
                "\"HIKING_TIME\" INTEGER NOT NULL ," + // 10: hikingTime
                "\"ROPE_SKIPPING_TIME\" INTEGER NOT NULL ," + // 11: ropeSkippingTime
                "\"SWIMMING_TIME\" INTEGER NOT NULL ," + // 12: swimmingTime
                "\"MEDAL_ACQUIRED\" INTEGER NOT NULL ," + // 13: medalAcquired
                "\"TOTAL_ENERGY\" REAL NOT NULL ," + // 14: totalEnergy
                "\"CARB_WATER\" REAL NOT NULL ," + // 15: carbWater
                "\"PROTEIN\" REAL NOT NULL ," + // 16: protein
                "\"FAT\" REAL NOT NULL);"); // 17: fat
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping an absent table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RUNNING_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NutritionSummary entity) {
        // Clearing first matters here because parameters 1, 4, 5, 6 and 9 may each be skipped
        // below, and they must read as NULL rather than as the previous entity's values.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDate());
        stmt.bindLong(3, entity.getWeekDay());

        // A null list leaves STAPLE_FOODS NULL and reads back as null. An empty list is not
        // treated as null: it goes through the converter like any other.
        List<StapleFoodBean> stapleFoods = entity.getStapleFoods();
        if (stapleFoods != null) {
            stmt.bindString(4, stapleFoodsConverter.convertToDatabaseValue(stapleFoods));
        }

        List<VegetablesBean> vegetables = entity.getVegetables();
        if (vegetables != null) {
            stmt.bindString(5, vegetablesConverter.convertToDatabaseValue(vegetables));
        }

        List<ProteinBean> proteins = entity.getProteins();
        if (proteins != null) {
            stmt.bindString(6, proteinsConverter.convertToDatabaseValue(proteins));
        }
        // TOTAL_TIME is parameter 7 but property 6; parameters run one ahead of property indexes
        // throughout.
        stmt.bindLong(7, entity.getTotalTime());
        stmt.bindDouble(8, entity.getKcal());

        // The food-list rule applies here too: a null movementData list leaves MOVEMENT_DATA NULL.
        List<MovementDataBean> movementData = entity.getMovementData();
        if (movementData != null) {
            stmt.bindString(9, movementDataConverter.convertToDatabaseValue(movementData));
        }
        stmt.bindLong(10, entity.getRunTime());
        stmt.bindLong(11, entity.getHikingTime());
        stmt.bindLong(12, entity.getRopeSkippingTime());
        stmt.bindLong(13, entity.getSwimmingTime());
        // SQLite has no boolean type, so medalAcquired is stored as 1 or 0 in an INTEGER column.
        stmt.bindLong(14, entity.isMedalAcquired() ? 1L : 0L);
        stmt.bindDouble(15, entity.getTotalEnergy());
        stmt.bindDouble(16, entity.getCarbWater());
        stmt.bindDouble(17, entity.getProtein());
        stmt.bindDouble(18, entity.getFat());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NutritionSummary entity) {
        // This SQLiteStatement overload wraps the statement and delegates to the method above, so
        // both paths bind identically.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from column offset + 0, which is _id when offset is 0; a NULL there
        // gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public NutritionSummary readEntity(Cursor cursor, int offset) {
        // Values are passed by position, so this column order must match the NutritionSummary
        // constructor's parameter order. A NULL list column gives a null list, not an empty one.
        NutritionSummary entity = new NutritionSummary( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // date
                cursor.getInt(offset + 2), // weekDay
                cursor.isNull(offset + 3) ? null : stapleFoodsConverter.convertToEntityProperty(cursor.getString(offset + 3)), // stapleFoods
                cursor.isNull(offset + 4) ? null : vegetablesConverter.convertToEntityProperty(cursor.getString(offset + 4)), // vegetables
                cursor.isNull(offset + 5) ? null : proteinsConverter.convertToEntityProperty(cursor.getString(offset + 5)), // proteins
                cursor.getInt(offset + 6), // totalTime
                cursor.getDouble(offset + 7), // kcal
                cursor.isNull(offset + 8) ? null : movementDataConverter.convertToEntityProperty(cursor.getString(offset + 8)), // movementData
                cursor.getInt(offset + 9), // runTime
                cursor.getInt(offset + 10), // hikingTime
                cursor.getInt(offset + 11), // ropeSkippingTime
                cursor.getInt(offset + 12), // swimmingTime
                cursor.getShort(offset + 13) != 0, // medalAcquired
                cursor.getDouble(offset + 14), // totalEnergy
                cursor.getDouble(offset + 15), // carbWater
                cursor.getDouble(offset + 16), // protein
                cursor.getDouble(offset + 17) // fat
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NutritionSummary entity, int offset) {
        // Refreshes an existing object in place with the same column mapping as the constructor
        // form above, so keep the two in step when a column is added.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.getLong(offset + 1));
        entity.setWeekDay(cursor.getInt(offset + 2));
        entity.setStapleFoods(cursor.isNull(offset + 3) ? null : stapleFoodsConverter.convertToEntityProperty(cursor.getString(offset + 3)));
        entity.setVegetables(cursor.isNull(offset + 4) ? null : vegetablesConverter.convertToEntityProperty(cursor.getString(offset + 4)));
        entity.setProteins(cursor.isNull(offset + 5) ? null : proteinsConverter.convertToEntityProperty(cursor.getString(offset + 5)));
        entity.setTotalTime(cursor.getInt(offset + 6));
        entity.setKcal(cursor.getDouble(offset + 7));
        entity.setMovementData(cursor.isNull(offset + 8) ? null : movementDataConverter.convertToEntityProperty(cursor.getString(offset + 8)));
        entity.setRunTime(cursor.getInt(offset + 9));
        entity.setHikingTime(cursor.getInt(offset + 10));
        entity.setRopeSkippingTime(cursor.getInt(offset + 11));
        entity.setSwimmingTime(cursor.getInt(offset + 12));
        // Any nonzero stored value reads as true; bindValues only ever writes 1 or 0.
        entity.setMedalAcquired(cursor.getShort(offset + 13) != 0);
        entity.setTotalEnergy(cursor.getDouble(offset + 14));
        entity.setCarbWater(cursor.getDouble(offset + 15));
        entity.setProtein(cursor.getDouble(offset + 16));
        entity.setFat(cursor.getDouble(offset + 17));
    }

    @Override
    protected final Long updateKeyAfterInsert(NutritionSummary entity, long rowId) {
        // After an insert, the row id SQLite assigned becomes the entity's id, so a later
        // insertOrReplace or update of the same object targets that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NutritionSummary entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NutritionSummary entity) {
        // Unlike getKey, this calls getId on entity directly, so entity must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run UPDATE statements for this entity, not only inserts and
        // deletes.
        return true;
    }
}
