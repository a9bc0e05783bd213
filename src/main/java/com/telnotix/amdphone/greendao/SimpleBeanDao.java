/*
 * Converts SimpleBean objects to and from rows of SIMPLE_BEAN, storing the entity's list of
 * SimpleBean.listBean in one TEXT column. bindValues passes the list through
 * SimpleConverter.convertToDatabaseValue, and readEntity passes the column text back through
 * convertToEntityProperty. A null list is written as NULL and read back as null without calling
 * the converter. A null id is left unbound so SQLite assigns one, and updateKeyAfterInsert copies
 * it into the entity.
 */
package com.telnotix.amdphone.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telnotix.amdphone.bean.SimpleBean;
import com.telnotix.amdphone.greendao.converter.SimpleConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps SimpleBean to SIMPLE_BEAN, with a Long primary key kept in the entity's id; the list is
 * stored as TEXT through SimpleConverter.
 */
public class SimpleBeanDao extends AbstractDao<SimpleBean, Long> {

    public static final String TABLENAME = "SIMPLE_BEAN";

    public SimpleBeanDao(DaoConfig config) {
        super(config);
    }

    public SimpleBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Properties of entity SimpleBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.*/
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Typed String because that is the column's stored form, while the entity holds a List.
         */
        public final static Property List = new Property(1, String.class, "list", false, "LIST");
    }

    /**
     * One converter per DAO instance, used for writing and for reading.
     */
    private final SimpleConverter listConverter = new SimpleConverter();

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT keeps ids of deleted rows from being reused; LIST holds the converter's
        // text.
        db.execSQL("CREATE TABLE " + constraint + "\"SIMPLE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LIST\" TEXT);"); // 1: list
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SIMPLE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SimpleBean entity) {
        // Clearing first makes a null list or id bind as NULL rather than a value left from an
        // earlier use of the statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Parameter 1 is _id; when id is null it stays NULL and SQLite assigns the next row
            // id.
            stmt.bindLong(1, id);
        }

        List<SimpleBean.listBean> list = entity.getList();
        if (list != null) {
            // Only a non-null list reaches the converter; parameter 2 is the LIST column.
            stmt.bindString(2, listConverter.convertToDatabaseValue(list));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SimpleBean entity) {
        // Same binding as above, for the platform statement type.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        List<SimpleBean.listBean> list = entity.getList();
        if (list != null) {
            stmt.bindString(2, listConverter.convertToDatabaseValue(list));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, 0 unless other tables'
        // columns come first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SimpleBean readEntity(Cursor cursor, int offset) {
        // A NULL column becomes a null list; any other text goes through the converter.
        SimpleBean entity = new SimpleBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : listConverter.convertToEntityProperty(cursor.getString(offset + 1)) // list
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SimpleBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Refills an existing instance in place with the same NULL-to-null rule.
        entity.setList(cursor.isNull(offset + 1) ? null : listConverter.convertToEntityProperty(cursor.getString(offset + 1)));
    }

    @Override
    protected final Long updateKeyAfterInsert(SimpleBean entity, long rowId) {
        // Stores the row id from the insert as the entity's id so later updates find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SimpleBean entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SimpleBean entity) {
        // Returns false until the entity has been inserted and given an id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO refill an existing instance through the setter-based readEntity
        // above.
        return true;
    }

}
