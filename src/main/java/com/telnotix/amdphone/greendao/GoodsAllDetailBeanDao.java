/*
 * Maps GoodsAllDetailBean objects to rows of the GOODS_ALL_DETAIL_BEAN SQLite table through the
 * greenDAO base class. Properties fixes each field's column position and name, createTable lays
 * out the columns in the same order, bindValues writes fields into 1-based statement parameters,
 * and readEntity reads them back from 0-based cursor columns shifted by an offset. Two list fields
 * pass through converters into single TEXT columns and back. The auto-increment row id is written
 * into the entity after insert and then serves as the key for updates and lookups.
 */
package com.telnotix.amdphone.greendao;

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

public class GoodsAllDetailBeanDao extends AbstractDao<GoodsAllDetailBean, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "GOODS_ALL_DETAIL_BEAN";

    /**
     * Builds the DAO with no session; DaoSession uses the two-argument form.
     */
    public GoodsAllDetailBeanDao(DaoConfig config) {
        super(config);
    }

    public GoodsAllDetailBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Properties of entity GoodsAllDetailBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.*/
    public static class Properties {
        /**
         * The ordinal of each Property is its column position: it must match the column order in
         * createTable, parameter index minus one in bindValues, and the cursor offset in
         * readEntity, so reordering means changing all four together.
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
         * Stored as an INTEGER NOT NULL holding 1 or 0, not as a SQL boolean.
         */
        public final static Property IsSelect = new Property(8, boolean.class, "isSelect", false, "IS_SELECT");

        /**
         * Declared as String because the column holds the converter's text form of the list, not
         * the list itself.
         */
        public final static Property GoodsNormDetailPriceBeanForPOSList = new Property(9, String.class, "goodsNormDetailPriceBeanForPOSList", false, "GOODS_NORM_DETAIL_PRICE_BEAN_FOR_POSLIST");
        public final static Property GoodsNormProBeanForPOSList = new Property(10, String.class, "goodsNormProBeanForPOSList", false, "GOODS_NORM_PRO_BEAN_FOR_POSLIST");

        /**
         * Primitive int fields map to NOT NULL columns, so they are always bound and never read as
         * null.
         */
        public final static Property Num = new Property(11, int.class, "num", false, "NUM");
        public final static Property WaitId = new Property(12, int.class, "waitId", false, "WAIT_ID");
        public final static Property Discount = new Property(13, String.class, "discount", false, "DISCOUNT");
        public final static Property GoodsImg = new Property(14, String.class, "goodsImg", false, "GOODS_IMG");
    }

    /** TypeConverters. */
    private final GoodsPriceConverter goodsNormDetailPriceBeanForPOSListConverter = new GoodsPriceConverter();

    /**
     * The same converter instance serves bindValues and readEntity, so the text written for a list
     * is what gets parsed back.
     */
    private final GoodsTypeConverter goodsNormProBeanForPOSListConverter = new GoodsTypeConverter();

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts "CREATE TABLE IF NOT EXISTS" and does nothing
        // when the table exists; with false, creating an existing table fails.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT makes SQLite hand out ids that are not reused after rows are deleted.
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
        // With ifExists false this becomes DROP TABLE "GOODS_ALL_DETAIL_BEAN", which fails if the
        // table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GOODS_ALL_DETAIL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GoodsAllDetailBean entity) {
        // Clearing is needed because null fields are skipped rather than bound; without it a
        // reused statement would keep the previous entity's value in that slot, while after
        // clearing an unbound parameter is NULL.
        stmt.clearBindings();

        // A null id leaves parameter 1 NULL, so on insert SQLite assigns the next row id.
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
        // Always bound, as 1 for true and 0 for false, to satisfy the NOT NULL column.
        stmt.bindLong(9, entity.getIsSelect() ? 1L: 0L);

        // A non-null list is turned into one string by the converter; a null list leaves the
        // column NULL, which readEntity turns back into null.
        List<GoodsAllDetailBean.GoodsNormDetailPriceBeanForPOSListBean> goodsNormDetailPriceBeanForPOSList = entity.getGoodsNormDetailPriceBeanForPOSList();
        if (goodsNormDetailPriceBeanForPOSList != null) {
            stmt.bindString(10, goodsNormDetailPriceBeanForPOSListConverter.convertToDatabaseValue(goodsNormDetailPriceBeanForPOSList));
        }

        List<GoodsAllDetailBean.GoodsNormProBeanForPOSListBean> goodsNormProBeanForPOSList = entity.getGoodsNormProBeanForPOSList();
        if (goodsNormProBeanForPOSList != null) {
            stmt.bindString(11, goodsNormProBeanForPOSListConverter.convertToDatabaseValue(goodsNormProBeanForPOSList));
        }
        // Both ints are bound unconditionally to fit their NOT NULL columns.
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

    /**
     * Same binding as the DatabaseStatement overload but for Android's SQLiteStatement; any column
     * change must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GoodsAllDetailBean entity) {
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
        // The key is column offset + 0; a NULL id yields null rather than 0.
        return cursor.isNull(offset + 0) ? null: cursor.getLong(offset + 0);
    }    

    @Override
    public GoodsAllDetailBean readEntity(Cursor cursor, int offset) {
        // Offset is where this entity's columns start in the row: offset 0 reads columns 0 to 14,
        // while a query with three earlier columns passes 3, so id is read from 3 and goodsImg
        // from 17. Arguments must follow the entity constructor's parameter order, and isSelect is
        // true for any non-zero stored value.
        GoodsAllDetailBean entity = new GoodsAllDetailBean( //
            cursor.isNull(offset + 0) ? null: cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null: cursor.getString(offset + 1), // goodsCode
            cursor.isNull(offset + 2) ? null: cursor.getString(offset + 2), // goodsId
            cursor.isNull(offset + 3) ? null: cursor.getString(offset + 3), // goodsName
            cursor.isNull(offset + 4) ? null: cursor.getString(offset + 4), // shopPrice
            cursor.isNull(offset + 5) ? null: cursor.getString(offset + 5), // catName
            cursor.isNull(offset + 6) ? null: cursor.getString(offset + 6), // modifyPrice
            cursor.isNull(offset + 7) ? null: cursor.getString(offset + 7), // goodsSn
            cursor.getShort(offset + 8) != 0, // isSelect
            cursor.isNull(offset + 9) ? null: goodsNormDetailPriceBeanForPOSListConverter.convertToEntityProperty(cursor.getString(offset + 9)), // goodsNormDetailPriceBeanForPOSList
            cursor.isNull(offset + 10) ? null: goodsNormProBeanForPOSListConverter.convertToEntityProperty(cursor.getString(offset + 10)), // goodsNormProBeanForPOSList
            cursor.getInt(offset + 11), // num
            cursor.getInt(offset + 12), // waitId
            cursor.isNull(offset + 13) ? null: cursor.getString(offset + 13), // discount
            cursor.isNull(offset + 14) ? null: cursor.getString(offset + 14) // goodsImg
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GoodsAllDetailBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null: cursor.getLong(offset + 0));
        entity.setGoodsCode(cursor.isNull(offset + 1) ? null: cursor.getString(offset + 1));
        entity.setGoodsId(cursor.isNull(offset + 2) ? null: cursor.getString(offset + 2));
        entity.setGoodsName(cursor.isNull(offset + 3) ? null: cursor.getString(offset + 3));
        entity.setShopPrice(cursor.isNull(offset + 4) ? null: cursor.getString(offset + 4));
        entity.setCatName(cursor.isNull(offset + 5) ? null: cursor.getString(offset + 5));
        entity.setModifyPrice(cursor.isNull(offset + 6) ? null: cursor.getString(offset + 6));
        entity.setGoodsSn(cursor.isNull(offset + 7) ? null: cursor.getString(offset + 7));
        entity.setIsSelect(cursor.getShort(offset + 8) != 0);
        // Uses the same converters as in the constructor form, so a NULL column sets the list to
        // null without calling the converter.
        entity.setGoodsNormDetailPriceBeanForPOSList(cursor.isNull(offset + 9) ? null: goodsNormDetailPriceBeanForPOSListConverter.convertToEntityProperty(cursor.getString(offset + 9)));
        entity.setGoodsNormProBeanForPOSList(cursor.isNull(offset + 10) ? null: goodsNormProBeanForPOSListConverter.convertToEntityProperty(cursor.getString(offset + 10)));
        entity.setNum(cursor.getInt(offset + 11));
        entity.setWaitId(cursor.getInt(offset + 12));
        entity.setDiscount(cursor.isNull(offset + 13) ? null: cursor.getString(offset + 13));
        entity.setGoodsImg(cursor.isNull(offset + 14) ? null: cursor.getString(offset + 14));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(GoodsAllDetailBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GoodsAllDetailBean entity) {
        // A null entity yields a null key here, whereas hasKey dereferences the entity directly
        // and throws NullPointerException on null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(GoodsAllDetailBean entity) {
        // True once the caller has set an id or an insert has stored the row id through
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update calls go through; they bind all columns and match the row by
        // the _id key.
        return true;
    }
    
}
