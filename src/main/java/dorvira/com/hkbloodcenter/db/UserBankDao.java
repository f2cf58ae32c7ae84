/*
 * Maps UserBank objects to the USER_BANK table for greenDAO: it creates and drops the table, binds
 * an entity's fields to statement parameters for inserts and updates, and rebuilds entities from
 * cursor rows. The auto-increment _id column, held in the entity's indexs field, is the key
 * greenDAO uses to choose between insert and update and to delete or load by key, while the
 * separate id column is an ordinary NOT NULL value. Column order must agree in four places: the
 * Properties ordinals, the CREATE TABLE statement, the 1-based bind indices and the cursor
 * offsets.
 */
package dorvira.com.hkbloodcenter.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import dorvira.com.hkbloodcenter.model.user.UserBank;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class UserBankDao extends AbstractDao<UserBank, Long> {

    public static final String TABLENAME = "USER_BANK";

    /**
     * Properties of entity UserBank.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (the true flag) mapped to the _id column; each ordinal
         * gives its column's position, which the binding and reading code below relies on.
         */
        public final static Property Indexs = new Property(0, Long.class, "indexs", true, "_id");
        /**
         * Primitive long, so id can never be null, matching its NOT NULL column.
         */
        public final static Property Id = new Property(1, long.class, "id", false, "id");
        public final static Property UserId = new Property(2, Long.class, "userId", false, "userId");
        public final static Property BankName = new Property(3, String.class, "bankName", false, "bankName");
        public final static Property HolderName = new Property(4, String.class, "holderName", false, "holderName");
        public final static Property BankCode = new Property(5, String.class, "bankCode", false, "bankCode");
    }


    public UserBankDao(DaoConfig config) {
        super(config);
    }
    
    public UserBankDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_BANK\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: indexs
                "\"id\" INTEGER NOT NULL ," + // 1: id
                "\"userId\" INTEGER," + // 2: userId
                "\"bankName\" TEXT," + // 3: bankName
                "\"holderName\" TEXT," + // 4: holderName
                "\"bankCode\" TEXT);"); // 5: bankCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_BANK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserBank entity) {
        // Clearing first matters because a statement can be reused: any parameter not bound below
        // stays NULL instead of keeping the previous entity's value, which is how null fields and
        // a null key get written.
        stmt.clearBindings();
 
        Long indexs = entity.getIndexs();
        if (indexs != null) {
            // Bind positions are 1-based, so property ordinal n goes to parameter n+1; a null
            // indexs leaves _id unbound, so SQLite assigns the next rowid.
            stmt.bindLong(1, indexs);
        }
        // id is bound unconditionally; it needs no null check because it is a primitive.
        stmt.bindLong(2, entity.getId());
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(3, userId);
        }
 
        String bankName = entity.getBankName();
        if (bankName != null) {
            stmt.bindString(4, bankName);
        }
 
        String holderName = entity.getHolderName();
        if (holderName != null) {
            stmt.bindString(5, holderName);
        }
 
        String bankCode = entity.getBankCode();
        if (bankCode != null) {
            stmt.bindString(6, bankCode);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserBank entity) {
        // Same binding for the raw Android statement type; the two overloads must be kept
        // identical whenever a column changes.
        stmt.clearBindings();
 
        Long indexs = entity.getIndexs();
        if (indexs != null) {
            stmt.bindLong(1, indexs);
        }
        stmt.bindLong(2, entity.getId());
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(3, userId);
        }
 
        String bankName = entity.getBankName();
        if (bankName != null) {
            stmt.bindString(4, bankName);
        }
 
        String holderName = entity.getHolderName();
        if (holderName != null) {
            stmt.bindString(5, holderName);
        }
 
        String bankCode = entity.getBankCode();
        if (bankCode != null) {
            stmt.bindString(6, bankCode);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 counted from offset, which is nonzero when this entity's columns
        // follow others in the same cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserBank readEntity(Cursor cursor, int offset) {
        // Arguments follow column order indexs, id, userId, bankName, holderName, bankCode;
        // nullable columns go through isNull so SQL NULL becomes Java null instead of 0.
        UserBank entity = new UserBank( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // indexs
            cursor.getLong(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // bankName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // holderName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // bankCode
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserBank entity, int offset) {
        // Refills an existing entity in place, field by field, using the same offsets as the
        // constructing form above.
        entity.setIndexs(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getLong(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setBankName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHolderName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBankCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(UserBank entity, long rowId) {
        // The new rowid is written back into indexs after an insert, so the same object can later
        // be updated or deleted by key.
        entity.setIndexs(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UserBank entity) {
        if(entity != null) {
            return entity.getIndexs();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(UserBank entity) {
        // save relies on this check: a non-null indexs means update, a null one means insert.
        return entity.getIndexs() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets this DAO update existing rows.
        return true;
    }
    
}
