/*
 * Maps MessageBean objects to rows of the MESSAGE_BEAN table for greenDAO. The static methods
 * create or drop the schema, bindValues copies an entity into statement slots, and readEntity
 * copies a cursor row back. All eight properties are nullable object types, so every column may
 * hold NULL and every bind and read is null-guarded. The local key is indexs, stored in the _id
 * column and filled from the SQLite row id after insert. id and sid are ordinary columns with no
 * key role in this class.
 */
package dorvira.com.hkbloodcenter.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import dorvira.com.hkbloodcenter.model.sys.MessageBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class MessageBeanDao extends AbstractDao<MessageBean, Long> {

    /**
     * Table holding received messages; sid is the owning user, createTime is used for
     * newest-first paging.
     */
    public static final String TABLENAME = "MESSAGE_BEAN";

    /**
     * Properties of entity MessageBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Indexs = new Property(0, Long.class, "indexs", true, "_id");
        /**
         * Ordinal 1, column id, is a nullable Long kept apart from the key in ordinal 0.
         */
        public final static Property Id = new Property(1, Long.class, "id", false, "id");
        /**
         * sid is a String in a TEXT column, so queries on it compare strings.
         */
        public final static Property Sid = new Property(2, String.class, "sid", false, "sid");
        public final static Property Isread = new Property(3, String.class, "isread", false, "isread");
        /**
         * Stored as TEXT, so ordering on it is string ordering.
         */
        public final static Property CreateTime = new Property(4, String.class, "createTime", false, "createTime");
        public final static Property Content = new Property(5, String.class, "content", false, "content");
        public final static Property Type = new Property(6, String.class, "type", false, "type");
        /**
         * The eight properties, ordinals 0 to 7, map to statement slots 1 to 8 and to cursor
         * columns offset+0 to offset+7.
         */
        public final static Property Title = new Property(7, String.class, "title", false, "title");
    }


    public MessageBeanDao(DaoConfig config) {
        super(config);
    }
    
    public MessageBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the CREATE does nothing when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is NOT NULL, which matches the all-object property types. _id uses
        // AUTOINCREMENT, so row ids are never reused.
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: indexs
                "\"id\" INTEGER," + // 1: id
                "\"sid\" TEXT," + // 2: sid
                "\"isread\" TEXT," + // 3: isread
                "\"createTime\" TEXT," + // 4: createTime
                "\"content\" TEXT," + // 5: content
                "\"type\" TEXT," + // 6: type
                "\"title\" TEXT);"); // 7: title
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MessageBean entity) {
        // A null field leaves its slot unbound after clearBindings, which stores NULL.
        stmt.clearBindings();
 
        Long indexs = entity.getIndexs();
        if (indexs != null) {
            // A null indexs leaves slot 1 unbound, so the insert gets a fresh _id from SQLite.
            stmt.bindLong(1, indexs);
        }
 
        // Ordinal n goes to slot n+1 throughout; for example, id (ordinal 1) goes to slot 2 and
        // createTime (ordinal 4) to slot 5.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        String sid = entity.getSid();
        if (sid != null) {
            stmt.bindString(3, sid);
        }
 
        String isread = entity.getIsread();
        if (isread != null) {
            stmt.bindString(4, isread);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(5, createTime);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(7, type);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            // title, ordinal 7, fills the last slot, 8. greenDAO's update statement binds the key
            // in the slot after it, so the slots must cover exactly the eight columns.
            stmt.bindString(8, title);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MessageBean entity) {
        // Mirror of the DatabaseStatement overload; keep both slot layouts identical.
        stmt.clearBindings();
 
        Long indexs = entity.getIndexs();
        if (indexs != null) {
            stmt.bindLong(1, indexs);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        String sid = entity.getSid();
        if (sid != null) {
            stmt.bindString(3, sid);
        }
 
        String isread = entity.getIsread();
        if (isread != null) {
            stmt.bindString(4, isread);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(5, createTime);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(7, type);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(8, title);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns at offset; a NULL _id comes back
        // as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MessageBean readEntity(Cursor cursor, int offset) {
        // Constructor argument order must follow ordinals 0 to 7. Each column is checked with
        // isNull so that a stored NULL becomes a null field.
        MessageBean entity = new MessageBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // indexs
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // isread
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // createTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // content
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // type
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // title
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MessageBean entity, int offset) {
        // Overwrites every field of the given object, including indexs, from the row at offset.
        entity.setIndexs(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setSid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsread(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreateTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTitle(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MessageBean entity, long rowId) {
        // Stores the SQLite row id as the key, so a later save() of this same object updates its
        // row instead of inserting again.
        entity.setIndexs(rowId);
        // The returned value is the key greenDAO attaches the entity under.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MessageBean entity) {
        // A null entity gives a null key rather than failing; hasKey below has no such guard and
        // needs a non-null entity.
        if(entity != null) {
            return entity.getIndexs();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(MessageBean entity) {
        // A message without indexs counts as new, so save() inserts it.
        return entity.getIndexs() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // True because readEntity can refill an existing MessageBean through its setters.
        return true;
    }
    
}
