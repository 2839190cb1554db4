/*
 * Maps NutritionData to the CLEAN_STEP_BEAN table for greenDAO. Seven numeric columns hold the
 * date, the weight and the totals, and four TEXT columns hold lists of staple foods, vegetables,
 * proteins and motion records as JSON, each written by its own GsonListConverter. bindValues
 * writes a bean into a statement, readEntity builds or fills one from a cursor, and the key
 * methods connect the bean's id to the row id. Property ordinal n is cursor offset + n and
 * statement parameter n + 1, so a new column has to go in the same place in all of them.
 */
package com.example.sqlBean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.sqlBean.sqlList.ItemProteinBean;
import com.example.sqlBean.sqlList.ItemStapleFoodBean;
import com.example.sqlBean.sqlList.ItemVegetablesBean;
import com.example.sqlBean.sqlList.MotionRecord;
import com.nornenix.future.bean.db.DaoSession;
import com.nornenix.future.GsonListConverter;
import com.nornenix.future.NutritionData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.List;

/**
 * DAO for table "CLEAN_STEP_BEAN".
 */
public class CleanStepBeanDao extends AbstractDao<NutritionData, Long> {

    public static final String TABLENAME = "CLEAN_STEP_BEAN";

    /**
     * Properties of entity NutritionData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 10 fix the column order used by createTable, bindValues and both forms of
         * readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, long.class, "date", false, "DATE");
        public final static Property Weight = new Property(2, float.class, "weight", false, "WEIGHT");
        public final static Property TotalCalories = new Property(3, double.class, "totalCalories", false, "TOTAL_CALORIES");
        public final static Property CarbWaterAmount = new Property(4, double.class, "carbWaterAmount", false, "CARB_WATER_AMOUNT");
        public final static Property ProteinAmount = new Property(5, double.class, "proteinAmount", false, "PROTEIN_AMOUNT");
        public final static Property FatAmount = new Property(6, double.class, "fatAmount", false, "FAT_AMOUNT");
        /**
         * The four list properties are String columns because the lists are kept as JSON text.
         */
        public final static Property StapleFoods = new Property(7, String.class, "stapleFoods", false, "STAPLE_FOODS");
        public final static Property Vegetables = new Property(8, String.class, "vegetables", false, "VEGETABLES");
        public final static Property Proteins = new Property(9, String.class, "proteins", false, "PROTEINS");
        public final static Property MotionRecords = new Property(10, String.class, "motionRecords", false, "MOTION_RECORDS");
    }

    /**
     * Each converter is built with its element class, so stored JSON comes back as a list of that
     * class; the four are shared by every read and write through this DAO.
     */
    private final GsonListConverter<ItemStapleFoodBean> stapleFoodsConverter = new GsonListConverter<>(ItemStapleFoodBean.class);
    private final GsonListConverter<ItemVegetablesBean> vegetablesConverter = new GsonListConverter<>(ItemVegetablesBean.class);
    private final GsonListConverter<ItemProteinBean> proteinsConverter = new GsonListConverter<>(ItemProteinBean.class);
    private final GsonListConverter<MotionRecord> motionRecordsConverter = new GsonListConverter<>(MotionRecord.class);

    public CleanStepBeanDao(DaoConfig config) {
        super(config);
    }

    public CleanStepBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only the four list columns may be NULL; every numeric column is NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CLEAN_STEP_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE\" INTEGER NOT NULL ," + // 1: date
                "\"WEIGHT\" REAL NOT NULL ," + // 2: weight
                "\"TOTAL_CALORIES\" REAL NOT NULL ," + // 3: totalCalories
                "\"CARB_WATER_AMOUNT\" REAL NOT NULL ," + // 4: carbWaterAmount
                "\"PROTEIN_AMOUNT\" REAL NOT NULL ," + // 5: proteinAmount
                "\"FAT_AMOUNT\" REAL NOT NULL ," + // 6: fatAmount
                "\"STAPLE_FOODS\" TEXT ," + // 7: stapleFoods
                "\"VEGETABLES\" TEXT ," + // 8: vegetables
                "\"PROTEINS\" TEXT ," + // 9: proteins
                "\"MOTION_RECORDS\" TEXT);"); // 10: motionRecords
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CLEAN_STEP_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NutritionData entity) {
        // Clearing first matters because statements are reused: a null list or id left unbound
        // then goes in as NULL, not as the previous bean's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound, so AUTOINCREMENT gives the row a new id; with a set id,
            // insertOrReplace overwrites that row.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDate());
        // The float weight is widened to double for the REAL column and read back with getFloat.
        stmt.bindDouble(3, entity.getWeight());
        stmt.bindDouble(4, entity.getTotalCalories());
        stmt.bindDouble(5, entity.getCarbWaterAmount());
        stmt.bindDouble(6, entity.getProteinAmount());
        stmt.bindDouble(7, entity.getFatAmount());

        List<ItemStapleFoodBean> stapleFoods = entity.getStapleFoods();
        // A null list is stored as NULL, and readEntity turns NULL back into null, so a null list
        // survives a round trip.
        if (stapleFoods != null) {
            stmt.bindString(8, stapleFoodsConverter.convertToDatabaseValue(stapleFoods));
        }
        List<ItemVegetablesBean> vegetables = entity.getVegetables();
        if (vegetables != null) {
            stmt.bindString(9, vegetablesConverter.convertToDatabaseValue(vegetables));
        }
        List<ItemProteinBean> proteins = entity.getProteins();
        if (proteins != null) {
            stmt.bindString(10, proteinsConverter.convertToDatabaseValue(proteins));
        }
        List<MotionRecord> motionRecords = entity.getMotionRecords();
        if (motionRecords != null) {
            stmt.bindString(11, motionRecordsConverter.convertToDatabaseValue(motionRecords));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NutritionData entity) {
        // Wraps the platform statement so that both overloads share the binding above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset 0 is _id, and a NULL there is read as no key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public NutritionData readEntity(Cursor cursor, int offset) {
        // Offsets are added to the cursor's start column, so with offset 0 the weight is column 2
        // and the motion records are column 10.
        NutritionData entity = new NutritionData( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // date
                cursor.getFloat(offset + 2), // weight
                cursor.getDouble(offset + 3), // totalCalories
                cursor.getDouble(offset + 4), // carbWaterAmount
                cursor.getDouble(offset + 5), // proteinAmount
                cursor.getDouble(offset + 6), // fatAmount
                cursor.isNull(offset + 7) ? null : stapleFoodsConverter.convertToEntityProperty(cursor.getString(offset + 7)), // stapleFoods
                cursor.isNull(offset + 8) ? null : vegetablesConverter.convertToEntityProperty(cursor.getString(offset + 8)), // vegetables
                cursor.isNull(offset + 9) ? null : proteinsConverter.convertToEntityProperty(cursor.getString(offset + 9)), // proteins
                cursor.isNull(offset + 10) ? null : motionRecordsConverter.convertToEntityProperty(cursor.getString(offset + 10)) // motionRecords
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NutritionData entity, int offset) {
        // Fills an existing bean in the same order; each list is set to what its column decodes
        // to, or to null when the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.getLong(offset + 1));
        entity.setWeight(cursor.getFloat(offset + 2));
        entity.setTotalCalories(cursor.getDouble(offset + 3));
        entity.setCarbWaterAmount(cursor.getDouble(offset + 4));
        entity.setProteinAmount(cursor.getDouble(offset + 5));
        entity.setFatAmount(cursor.getDouble(offset + 6));
        entity.setStapleFoods(cursor.isNull(offset + 7) ? null : stapleFoodsConverter.convertToEntityProperty(cursor.getString(offset + 7)));
        entity.setVegetables(cursor.isNull(offset + 8) ? null : vegetablesConverter.convertToEntityProperty(cursor.getString(offset + 8)));
        entity.setProteins(cursor.isNull(offset + 9) ? null : proteinsConverter.convertToEntityProperty(cursor.getString(offset + 9)));
        entity.setMotionRecords(cursor.isNull(offset + 10) ? null : motionRecordsConverter.convertToEntityProperty(cursor.getString(offset + 10)));
    }

    @Override
    protected final Long updateKeyAfterInsert(NutritionData entity, long rowId) {
        // Writing the row id back makes a later insertOrReplace of the same bean replace its row
        // rather than add a new one.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NutritionData entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NutritionData entity) {
        // A bean without an id counts as not stored yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO update existing rows of this table.
        return true;
    }
}
