/*
 * Maps CityBean objects to rows of the CITY_BEAN SQLite table for greenDAO. The Properties
 * ordinals fix each field's column position. bindValues writes an entity into an insert or update
 * statement, and the readEntity methods turn a cursor row back into an entity. The autoincrement
 * _id column is the key: after an insert it is written back into the indexs field, which is how an
 * unsaved entity gets its id. All four columns accept NULL.
 */
package dorvira.com.hkbloodcenter.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import dorvira.com.hkbloodcenter.model.common.CityBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CityBeanDao extends AbstractDao<CityBean, Long> {

    /**
     * Table caching the city code list; _id is the local key, the other columns are the
     * server values as received.
     */
    public static final String TABLENAME = "CITY_BEAN";

    /**
     * Properties of entity CityBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key column; each Property's ordinal equals its cursor offset and is one
         * less than its bind slot.
         */
        public final static Property Indexs = new Property(0, Long.class, "indexs", true, "_id");
        public final static Property Code = new Property(1, String.class, "code", false, "code");
        public final static Property Name = new Property(2, String.class, "name", false, "name");
        public final static Property Codebak = new Property(3, String.class, "codebak", false, "codebak");
    }


    public CityBeanDao(DaoConfig config) {
        super(config);
    }
    
    public CityBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, creating a table that already exists raises an SQLite error
        // instead of being skipped.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CITY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: indexs
                "\"code\" TEXT," + // 1: code
                "\"name\" TEXT," + // 2: name
                "\"codebak\" TEXT);"); // 3: codebak
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CITY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CityBean entity) {
        // A null field leaves its slot unbound after clearBindings, which stores NULL.
        stmt.clearBindings();
 
        // A null indexs stays unbound, so on insert AUTOINCREMENT assigns a new id, for example 8
        // when the highest id ever used is 7; ids of deleted rows are not reused.
        Long indexs = entity.getIndexs();
        if (indexs != null) {
            stmt.bindLong(1, indexs);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String codebak = entity.getCodebak();
        if (codebak != null) {
            stmt.bindString(4, codebak);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CityBean entity) {
        // Binds exactly as the DatabaseStatement overload does, for callers that pass a raw
        // SQLiteStatement; the two must stay identical.
        stmt.clearBindings();
 
        Long indexs = entity.getIndexs();
        if (indexs != null) {
            stmt.bindLong(1, indexs);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String codebak = entity.getCodebak();
        if (codebak != null) {
            stmt.bindString(4, codebak);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this table's first column in the cursor; with offset 0 the key is
        // column 0 and code is column 1.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CityBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity from columns offset to offset+3 in Property order; the isNull checks
        // turn SQL NULL into Java null, since getLong would give 0.
        CityBean entity = new CityBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // indexs
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // codebak
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CityBean entity, int offset) {
        // Overwrites every field of an existing entity in place from the row, including fields
        // whose column is NULL.
        entity.setIndexs(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCodebak(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CityBean entity, long rowId) {
        // Writes SQLite's new row id into indexs, so the same object now has a key and later saves
        // update it instead of inserting again.
        entity.setIndexs(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CityBean entity) {
        // Returns null both for a null entity and for one that has not been inserted yet.
        if(entity != null) {
            return entity.getIndexs();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(CityBean entity) {
        // Without indexs the city counts as new, so save() inserts it.
        return entity.getIndexs() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
