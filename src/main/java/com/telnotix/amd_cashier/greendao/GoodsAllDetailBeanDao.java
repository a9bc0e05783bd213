/*
 * Maps GoodsAllDetailBean objects to rows of the GOODS_ALL_DETAIL_BEAN table for greenDAO. The
 * static methods create and drop the table. bindValues writes an entity's fields into statement
 * parameters for inserts and updates, and the readEntity and readKey methods rebuild fields from
 * cursor columns. Two list fields are stored as TEXT, turned into strings and back by converter
 * objects. Columns must stay in one order across the Properties ordinals, the CREATE TABLE text,
 * the bind indexes and the cursor offsets. The key is the autoincrement _id, which is copied into
 * the entity after an insert.
 */
package com.telnotix.amd_cashier.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telnotix.amdphone.bean.GoodsAllDetailBean;
import com.telnotix.amdphone.greendao.converter.GoodsPriceConverter;
import com.telnotix.amdphone.greendao.converter.GoodsTypeConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GOODS_ALL_DETAIL_BEAN".
*/
public class GoodsAllDetailBeanDao extends AbstractDao<GoodsAllDetailBean, Long> {

    /**
     * Table name the base class uses when it builds its own SQL.
     */
    public static final String TABLENAME = "GOODS_ALL_DETAIL_BEAN";

    /**
     * Properties of entity GoodsAllDetailBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column position: bind index is ordinal plus one and cursor
         * column is offset plus ordinal; true marks this as the primary key, stored in column
         * "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GoodsCode = new Property(1, String.class, "goodsCode", false, "GOODS_CODE");
        public final static Property GoodsId = new Property(2, String.class, "goodsId", false, "GOODS_ID");
        public final static Property GoodsName = new Property(3, String.class, "goodsName", false, "GOODS_NAME");
        public final static Property ShopPrice = new Property(4, String.class, "shopPrice", false, "SHOP_PRICE");
        public final static Property CatName = new Property(5, String.class, "catName", false, "CAT_NAME");
        public final static Property ModifyPrice = new Property(6, String.class, "modifyPrice", false, "MODIFY_PRICE");
        public final static Property GoodsSn = new Property(7, String.class, "goodsSn", false, "GOODS_SN");
        /**
         * A boolean stored as INTEGER, 1 for true and 0 for false.
         */
        public final static Property IsSelect = new Property(8, boolean.class, "isSelect", false, "IS_SELECT");
        /**
         * The list is stored as converter-produced TEXT; queries must use this exact column name,
         * which matches the CREATE TABLE text.
         */
        public final static Property GoodsNormDetailPriceBeanForPOSList = new Property(9, String.class, "goodsNormDetailPriceBeanForPOSList", false, "GOODS_NORM_DETAIL_PRICE_BEAN_FOR_POSLIST");
        public final static Property GoodsNormProBeanForPOSList = new Property(10, String.class, "goodsNormProBeanForPOSList", false, "GOODS_NORM_PRO_BEAN_FOR_POSLIST");
        /**
         * Primitive int fields go in NOT NULL columns and are always bound.
         */
        public final static Property Num = new Property(11, int.class, "num", false, "NUM");
        public final static Property WaitId = new Property(12, int.class, "waitId", false, "WAIT_ID");
        public final static Property Discount = new Property(13, String.class, "discount", false, "DISCOUNT");
        public final static Property GoodsImg = new Property(14, String.class, "goodsImg", false, "GOODS_IMG");
    }

    /**
     * One converter per list field, used by both the bind path and the read path, so whatever
     * convertToDatabaseValue writes must be readable by convertToEntityProperty.
     */
    private final GoodsPriceConverter goodsNormDetailPriceBeanForPOSListConverter = new GoodsPriceConverter();
    private final GoodsTypeConverter goodsNormProBeanForPOSListConverter = new GoodsTypeConverter();

    /**
     * Builds a DAO with no owning session.
     */
    public GoodsAllDetailBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Form used by DaoSession, which passes itself as the owning session.
     */
    public GoodsAllDetailBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL starts "CREATE TABLE IF NOT EXISTS "GOODS_ALL_DETAIL_BEAN"
        // (", so it does nothing when the table is already there; with false, creating an existing
        // table fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NOT NULL appears only on the columns backed by primitive fields (isSelect, num, waitId),
        // which bindValues always sets.
        db.execSQL("CREATE TABLE " + constraint + "\"GOODS_ALL_DETAIL_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GOODS_CODE\" TEXT," + // 1: goodsCode
                "\"GOODS_ID\" TEXT," + // 2: goodsId
                "\"GOODS_NAME\" TEXT," + // 3: goodsName
                "\"SHOP_PRICE\" TEXT," + // 4: shopPrice
                "\"CAT_NAME\" TEXT," + // 5: catName
                "\"MODIFY_PRICE\" TEXT," + // 6: modifyPrice
                "\"GOODS_SN\" TEXT," + // 7: goodsSn
                "\"IS_SELECT\" INTEGER NOT NULL ," + // 8: isSelect
                "\"GOODS_NORM_DETAIL_PRICE_BEAN_FOR_POSLIST\" TEXT," + // 9: goodsNormDetailPriceBeanForPOSList
                "\"GOODS_NORM_PRO_BEAN_FOR_POSLIST\" TEXT," + // 10: goodsNormProBeanForPOSList
                "\"NUM\" INTEGER NOT NULL ," + // 11: num
                "\"WAIT_ID\" INTEGER NOT NULL ," + // 12: waitId
                "\"DISCOUNT\" TEXT," + // 13: discount
                "\"GOODS_IMG\" TEXT);"); // 14: goodsImg
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the SQL is DROP TABLE IF EXISTS "GOODS_ALL_DETAIL_BEAN", so a missing
        // table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GOODS_ALL_DETAIL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GoodsAllDetailBean entity) {
        // Statements are reused across entities, and null fields below skip binding; clearing
        // first makes those parameters NULL instead of keeping the previous entity's values.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, so on insert SQLite assigns the next rowid to _id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String goodsCode = entity.getGoodsCode();
        if (goodsCode != null) {
            stmt.bindString(2, goodsCode);
        }
 
        String goodsId = entity.getGoodsId();
        if (goodsId != null) {
            stmt.bindString(3, goodsId);
        }
 
        String goodsName = entity.getGoodsName();
        if (goodsName != null) {
            stmt.bindString(4, goodsName);
        }
 
        String shopPrice = entity.getShopPrice();
        if (shopPrice != null) {
            stmt.bindString(5, shopPrice);
        }
 
        String catName = entity.getCatName();
        if (catName != null) {
            stmt.bindString(6, catName);
        }
 
        String modifyPrice = entity.getModifyPrice();
        if (modifyPrice != null) {
            stmt.bindString(7, modifyPrice);
        }
 
        String goodsSn = entity.getGoodsSn();
        if (goodsSn != null) {
            stmt.bindString(8, goodsSn);
        }
        // Example: isSelect true binds 1, false binds 0; readEntity turns any non-zero value back
        // into true.
        stmt.bindLong(9, entity.getIsSelect() ? 1L: 0L);
 
        List<GoodsAllDetailBean.GoodsNormDetailPriceBeanForPOSListBean> goodsNormDetailPriceBeanForPOSList = entity.getGoodsNormDetailPriceBeanForPOSList();
        if (goodsNormDetailPriceBeanForPOSList != null) {
            // A null list leaves the column NULL; a non-null list, even an empty one, is stored as
            // whatever string the converter returns.
            stmt.bindString(10, goodsNormDetailPriceBeanForPOSListConverter.convertToDatabaseValue(goodsNormDetailPriceBeanForPOSList));
        }
 
        List<GoodsAllDetailBean.GoodsNormProBeanForPOSListBean> goodsNormProBeanForPOSList = entity.getGoodsNormProBeanForPOSList();
        if (goodsNormProBeanForPOSList != null) {
            stmt.bindString(11, goodsNormProBeanForPOSListConverter.convertToDatabaseValue(goodsNormProBeanForPOSList));
        }
        // num and waitId are primitives and cannot be null, so they are bound without a check.
        stmt.bindLong(12, entity.getNum());
        stmt.bindLong(13, entity.getWaitId());
 
        String discount = entity.getDiscount();
        if (discount != null) {
            stmt.bindString(14, discount);
        }
 
        String goodsImg = entity.getGoodsImg();
        if (goodsImg != null) {
            stmt.bindString(15, goodsImg);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GoodsAllDetailBean entity) {
        // Same mapping as the DatabaseStatement overload, written against the Android
        // SQLiteStatement API; any column change must be made in both methods.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String goodsCode = entity.getGoodsCode();
        if (goodsCode != null) {
            stmt.bindString(2, goodsCode);
        }
 
        String goodsId = entity.getGoodsId();
        if (goodsId != null) {
            stmt.bindString(3, goodsId);
        }
 
        String goodsName = entity.getGoodsName();
        if (goodsName != null) {
            stmt.bindString(4, goodsName);
        }
 
        String shopPrice = entity.getShopPrice();
        if (shopPrice != null) {
            stmt.bindString(5, shopPrice);
        }
 
        String catName = entity.getCatName();
        if (catName != null) {
            stmt.bindString(6, catName);
        }
 
        String modifyPrice = entity.getModifyPrice();
        if (modifyPrice != null) {
            stmt.bindString(7, modifyPrice);
        }
 
        String goodsSn = entity.getGoodsSn();
        if (goodsSn != null) {
            stmt.bindString(8, goodsSn);
        }
        stmt.bindLong(9, entity.getIsSelect() ? 1L: 0L);
 
        List<GoodsAllDetailBean.GoodsNormDetailPriceBeanForPOSListBean> goodsNormDetailPriceBeanForPOSList = entity.getGoodsNormDetailPriceBeanForPOSList();
        if (goodsNormDetailPriceBeanForPOSList != null) {
            stmt.bindString(10, goodsNormDetailPriceBeanForPOSListConverter.convertToDatabaseValue(goodsNormDetailPriceBeanForPOSList));
        }
 
        List<GoodsAllDetailBean.GoodsNormProBeanForPOSListBean> goodsNormProBeanForPOSList = entity.getGoodsNormProBeanForPOSList();
        if (goodsNormProBeanForPOSList != null) {
            stmt.bindString(11, goodsNormProBeanForPOSListConverter.convertToDatabaseValue(goodsNormProBeanForPOSList));
        }
        stmt.bindLong(12, entity.getNum());
        stmt.bindLong(13, entity.getWaitId());
 
        String discount = entity.getDiscount();
        if (discount != null) {
            stmt.bindString(14, discount);
        }
 
        String goodsImg = entity.getGoodsImg();
        if (goodsImg != null) {
            stmt.bindString(15, goodsImg);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, so _id sits at offset + 0; a
        // NULL id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public GoodsAllDetailBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the bean constructor's parameter order and the column order; nullable
        // columns go through isNull first, while primitive columns are read directly.
        GoodsAllDetailBean entity = new GoodsAllDetailBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // goodsCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // goodsId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // goodsName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // shopPrice
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // catName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // modifyPrice
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // goodsSn
            cursor.getShort(offset + 8) != 0, // isSelect
            cursor.isNull(offset + 9) ? null : goodsNormDetailPriceBeanForPOSListConverter.convertToEntityProperty(cursor.getString(offset + 9)), // goodsNormDetailPriceBeanForPOSList
            cursor.isNull(offset + 10) ? null : goodsNormProBeanForPOSListConverter.convertToEntityProperty(cursor.getString(offset + 10)), // goodsNormProBeanForPOSList
            cursor.getInt(offset + 11), // num
            cursor.getInt(offset + 12), // waitId
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // discount
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // goodsImg
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GoodsAllDetailBean entity, int offset) {
        // Overwrites every field of an existing instance with the row's values, using the same
        // column mapping as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGoodsCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGoodsId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGoodsName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setShopPrice(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCatName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setModifyPrice(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGoodsSn(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsSelect(cursor.getShort(offset + 8) != 0);
        entity.setGoodsNormDetailPriceBeanForPOSList(cursor.isNull(offset + 9) ? null : goodsNormDetailPriceBeanForPOSListConverter.convertToEntityProperty(cursor.getString(offset + 9)));
        entity.setGoodsNormProBeanForPOSList(cursor.isNull(offset + 10) ? null : goodsNormProBeanForPOSListConverter.convertToEntityProperty(cursor.getString(offset + 10)));
        entity.setNum(cursor.getInt(offset + 11));
        entity.setWaitId(cursor.getInt(offset + 12));
        entity.setDiscount(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setGoodsImg(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(GoodsAllDetailBean entity, long rowId) {
        // After an insert, the new rowid is written into the entity's id; because _id is INTEGER
        // PRIMARY KEY, the rowid and _id are the same value.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(GoodsAllDetailBean entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(GoodsAllDetailBean entity) {
        // A null id means the entity has not been inserted yet; unlike getKey, this dereferences
        // the entity directly.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows the base class to update rows and to refresh existing entity
        // instances in place.
        return true;
    }
    
}
