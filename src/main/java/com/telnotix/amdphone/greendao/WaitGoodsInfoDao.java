/*
 * Maps WaitGoodsInfo objects to and from rows of WAIT_GOODS_INFO for greenDAO. One column order
 * runs through every method. The Properties ordinals, the CREATE TABLE list, the 1-based bind
 * indexes (ordinal + 1) and the cursor offsets (offset + ordinal) must all agree, so adding or
 * moving a field means changing each of them together. On insert a null id is left unbound, SQLite
 * assigns the row id, and updateKeyAfterInsert copies it back into the entity. The String columns
 * may hold NULL, while waitId and num are ints kept in NOT NULL columns.
 */
package com.telnotix.amdphone.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telnotix.amdphone.bean.WaitGoodsInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps WaitGoodsInfo to WAIT_GOODS_INFO, with a Long primary key kept in the entity's id.
 */
public class WaitGoodsInfoDao extends AbstractDao<WaitGoodsInfo, Long> {

    /**
     * Must equal the table name written literally in createTable and dropTable.
     */
    public static final String TABLENAME = "WAIT_GOODS_INFO";

    public WaitGoodsInfoDao(DaoConfig config) {
        super(config);
    }

    public WaitGoodsInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Properties of entity WaitGoodsInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.*/
    public static class Properties {
        /**
         * Ordinal 0 carries the primary-key flag, and its column is _id rather than the upper-case
         * naming the other properties use.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GoodId = new Property(1, String.class, "goodId", false, "GOOD_ID");
        public final static Property GoodsName = new Property(2, String.class, "goodsName", false, "GOODS_NAME");
        public final static Property GoodsBarcode = new Property(3, String.class, "goodsBarcode", false, "GOODS_BARCODE");
        public final static Property GoodsPrice = new Property(4, String.class, "goodsPrice", false, "GOODS_PRICE");
        public final static Property ModifyPrice = new Property(5, String.class, "modifyPrice", false, "MODIFY_PRICE");
        public final static Property GoodsPriceList = new Property(6, String.class, "goodsPriceList", false, "GOODS_PRICE_LIST");
        public final static Property GoodsTypeList = new Property(7, String.class, "goodsTypeList", false, "GOODS_TYPE_LIST");
        /**
         * waitId and num are primitive int, which is why their columns are NOT NULL and the bind
         * methods always bind them.
         */
        public final static Property WaitId = new Property(8, int.class, "waitId", false, "WAIT_ID");
        public final static Property Num = new Property(9, int.class, "num", false, "NUM");
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing on an existing table instead of failing
        // with an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // This column list fixes positions 0 to 9, which bindValues and readEntity rely on.
        db.execSQL("CREATE TABLE " + constraint + "\"WAIT_GOODS_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GOOD_ID\" TEXT," + // 1: goodId
                "\"GOODS_NAME\" TEXT," + // 2: goodsName
                "\"GOODS_BARCODE\" TEXT," + // 3: goodsBarcode
                "\"GOODS_PRICE\" TEXT," + // 4: goodsPrice
                "\"MODIFY_PRICE\" TEXT," + // 5: modifyPrice
                "\"GOODS_PRICE_LIST\" TEXT," + // 6: goodsPriceList
                "\"GOODS_TYPE_LIST\" TEXT," + // 7: goodsTypeList
                "\"WAIT_ID\" INTEGER NOT NULL ," + // 8: waitId
                "\"NUM\" INTEGER NOT NULL );"); // 9: num
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true avoids an error when the table is already gone.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WAIT_GOODS_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WaitGoodsInfo entity) {
        // The statement is reused across entities, so bindings are cleared first; a null field
        // left unbound then binds NULL rather than the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays unbound, so the INTEGER PRIMARY KEY receives NULL and SQLite picks the
        // next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String goodId = entity.getGoodId();
        if (goodId != null) {
            stmt.bindString(2, goodId);
        }

        String goodsName = entity.getGoodsName();
        if (goodsName != null) {
            stmt.bindString(3, goodsName);
        }

        String goodsBarcode = entity.getGoodsBarcode();
        if (goodsBarcode != null) {
            stmt.bindString(4, goodsBarcode);
        }

        String goodsPrice = entity.getGoodsPrice();
        if (goodsPrice != null) {
            stmt.bindString(5, goodsPrice);
        }

        String modifyPrice = entity.getModifyPrice();
        if (modifyPrice != null) {
            stmt.bindString(6, modifyPrice);
        }

        String goodsPriceList = entity.getGoodsPriceList();
        if (goodsPriceList != null) {
            stmt.bindString(7, goodsPriceList);
        }

        String goodsTypeList = entity.getGoodsTypeList();
        if (goodsTypeList != null) {
            stmt.bindString(8, goodsTypeList);
        }
        // No null check is needed here, since primitives always have a value (0 by default).
        stmt.bindLong(9, entity.getWaitId());
        stmt.bindLong(10, entity.getNum());
    }

    /**
     * Same bindings for the platform SQLiteStatement; the two overloads must be kept identical or
     * the two insert paths will store different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, WaitGoodsInfo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String goodId = entity.getGoodId();
        if (goodId != null) {
            stmt.bindString(2, goodId);
        }

        String goodsName = entity.getGoodsName();
        if (goodsName != null) {
            stmt.bindString(3, goodsName);
        }

        String goodsBarcode = entity.getGoodsBarcode();
        if (goodsBarcode != null) {
            stmt.bindString(4, goodsBarcode);
        }

        String goodsPrice = entity.getGoodsPrice();
        if (goodsPrice != null) {
            stmt.bindString(5, goodsPrice);
        }

        String modifyPrice = entity.getModifyPrice();
        if (modifyPrice != null) {
            stmt.bindString(6, modifyPrice);
        }

        String goodsPriceList = entity.getGoodsPriceList();
        if (goodsPriceList != null) {
            stmt.bindString(7, goodsPriceList);
        }

        String goodsTypeList = entity.getGoodsTypeList();
        if (goodsTypeList != null) {
            stmt.bindString(8, goodsTypeList);
        }
        stmt.bindLong(9, entity.getWaitId());
        stmt.bindLong(10, entity.getNum());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, 0 for a plain query; a NULL
        // _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public WaitGoodsInfo readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order; with offset 0, goodsName comes from column 2
        // and num from column 9.
        WaitGoodsInfo entity = new WaitGoodsInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // goodId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // goodsName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // goodsBarcode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // goodsPrice
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // modifyPrice
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // goodsPriceList
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // goodsTypeList
            cursor.getInt(offset + 8), // waitId
            cursor.getInt(offset + 9) // num
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, WaitGoodsInfo entity, int offset) {
        // Overwrites every field of an existing entity from the row, including its id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGoodId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGoodsName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGoodsBarcode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGoodsPrice(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setModifyPrice(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGoodsPriceList(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGoodsTypeList(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setWaitId(cursor.getInt(offset + 8));
        entity.setNum(cursor.getInt(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(WaitGoodsInfo entity, long rowId) {
        // Writing rowId into the entity lets later update or delete calls find this row by its
        // key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(WaitGoodsInfo entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WaitGoodsInfo entity) {
        // entity is dereferenced here, so callers must pass a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
