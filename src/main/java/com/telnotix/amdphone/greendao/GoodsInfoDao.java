/*
 * Converts GoodsInfo objects to and from rows of the GOODS_INFO table for greenDAO. Properties fix
 * each field's ordinal, which is also its column position: id 0, goodsBarcode 1, goodsName 2,
 * goodsPrice 3. bindValues fills statements at ordinal plus one because SQL parameters start at 1,
 * and readEntity reads columns at offset plus ordinal. A null id is left unbound so SQLite assigns
 * one, and updateKeyAfterInsert then writes the new row id back into the entity.
 */
package com.telnotix.amdphone.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telnotix.amdphone.bean.GoodsInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps GoodsInfo to GOODS_INFO, with a Long primary key kept in the entity's id.
 */
public class GoodsInfoDao extends AbstractDao<GoodsInfo, Long> {

    public static final String TABLENAME = "GOODS_INFO";

    public GoodsInfoDao(DaoConfig config) {
        super(config);
    }

    public GoodsInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Properties of entity GoodsInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.*/
    public static class Properties {
        /**
         * true marks the primary key; the column is named _id, the name Android's CursorAdapter
         * requires.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GoodsBarcode = new Property(1, String.class, "goodsBarcode", false, "GOODS_BARCODE");
        public final static Property GoodsName = new Property(2, String.class, "goodsName", false, "GOODS_NAME");
        /**
         * Price is stored as TEXT, so SQL comparisons and ORDER BY treat it as a string: "10.00"
         * sorts before "9.50".
         */
        public final static Property GoodsPrice = new Property(3, String.class, "goodsPrice", false, "GOODS_PRICE");
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty string gives a plain CREATE TABLE, which fails if the table exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"GOODS_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GOODS_BARCODE\" TEXT," + // 1: goodsBarcode
                "\"GOODS_NAME\" TEXT," + // 2: goodsName
                "\"GOODS_PRICE\" TEXT);"); // 3: goodsPrice
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GOODS_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GoodsInfo entity) {
        // Clearing first makes each null field below bind as NULL instead of keeping a value from
        // an earlier use of the statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Parameter 1 is _id; when id is null it stays NULL and SQLite picks the next row id.
            stmt.bindLong(1, id);
        }

        String goodsBarcode = entity.getGoodsBarcode();
        if (goodsBarcode != null) {
            stmt.bindString(2, goodsBarcode);
        }

        String goodsName = entity.getGoodsName();
        if (goodsName != null) {
            stmt.bindString(3, goodsName);
        }

        String goodsPrice = entity.getGoodsPrice();
        if (goodsPrice != null) {
            stmt.bindString(4, goodsPrice);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GoodsInfo entity) {
        // Same binding as above, for the platform statement type.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String goodsBarcode = entity.getGoodsBarcode();
        if (goodsBarcode != null) {
            stmt.bindString(2, goodsBarcode);
        }

        String goodsName = entity.getGoodsName();
        if (goodsName != null) {
            stmt.bindString(3, goodsName);
        }

        String goodsPrice = entity.getGoodsPrice();
        if (goodsPrice != null) {
            stmt.bindString(4, goodsPrice);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor: 0 for a plain query, and
        // higher when columns of other tables come first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public GoodsInfo readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order, and each NULL column becomes a null field.
        GoodsInfo entity = new GoodsInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // goodsBarcode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // goodsName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // goodsPrice
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GoodsInfo entity, int offset) {
        // Refills an existing instance in place, mapping NULL columns to null in the same way.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGoodsBarcode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGoodsName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGoodsPrice(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(GoodsInfo entity, long rowId) {
        // The row id from the insert becomes the entity's id, so a later update or delete finds
        // the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GoodsInfo entity) {
        // A null entity gives a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GoodsInfo entity) {
        // Returns false for an entity that has not been inserted, whose id is still null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO refill an existing instance through the setter-based readEntity
        // above.
        return true;
    }

}
