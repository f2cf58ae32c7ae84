/*
 * Maps InformationBean objects to rows of the INFORMATION_BEAN table for greenDAO. The static
 * methods create or drop the table, the two bindValues overloads copy an object into a prepared
 * statement's slots, and the two readEntity overloads and readKey copy a cursor row back. All ten
 * columns keep one fixed order: property ordinal n is cursor column offset+n and statement slot
 * n+1. That order must match across the Properties list, the CREATE statement and every bind and
 * read. The _id column is held in ID and is auto-assigned when inserted as NULL; it is the key
 * used by getKey, hasKey and updateKeyAfterInsert, while id is an ordinary nullable column.
 */
package dorvira.com.hkbloodcenter.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import dorvira.com.hkbloodcenter.model.info.InformationBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class InformationBeanDao extends AbstractDao<InformationBean, Long> {

    /**
     * Table caching news items; _id is the local key (property ID), id is the server id
     * stored in its own column.
     */
    public static final String TABLENAME = "INFORMATION_BEAN";

    /**
     * Properties of entity InformationBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The local key is the property ID, not id; the server id lives in column 1.
         */
        public final static Property ID = new Property(0, Long.class, "ID", true, "_id");
        /**
         * Ordinal 1 is a nullable Long, so a null server id is stored as NULL and read back as
         * null rather than 0.
         */
        public final static Property Id = new Property(1, Long.class, "id", false, "id");
        /**
         * Primitive int, so this column is NOT NULL and is always bound, even when the
         * value is 0.
         */
        public final static Property Classifyid = new Property(2, int.class, "classifyid", false, "classifyid");
        /**
         * Ordinals run 0 to 9 with no gaps. Putting a new column in the middle shifts every later
         * ordinal, statement slot and cursor offset in createTable, both bindValues overloads and
         * both readEntity overloads.
         */
        public final static Property Title = new Property(3, String.class, "title", false, "title");
        public final static Property Theme = new Property(4, String.class, "theme", false, "theme");
        public final static Property Createtime = new Property(5, String.class, "createtime", false, "createtime");
        public final static Property Interval = new Property(6, String.class, "interval", false, "interval");
        public final static Property Images = new Property(7, String.class, "images", false, "images");
        public final static Property Status = new Property(8, String.class, "status", false, "status");
        /**
         * Like classifyid, pageviews is a primitive int with a NOT NULL column, so a bean that
         * never set it stores 0.
         */
        public final static Property Pageviews = new Property(9, int.class, "pageviews", false, "pageviews");
    }


    public InformationBeanDao(DaoConfig config) {
        super(config);
    }
    
    public InformationBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // when the table already exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id makes SQLite hand out row ids that are never reused, even after
        // rows are deleted. The two NOT NULL columns match the two primitive int properties.
        db.execSQL("CREATE TABLE " + constraint + "\"INFORMATION_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: ID
                "\"id\" INTEGER," + // 1: id
                "\"classifyid\" INTEGER NOT NULL ," + // 2: classifyid
                "\"title\" TEXT," + // 3: title
                "\"theme\" TEXT," + // 4: theme
                "\"createtime\" TEXT," + // 5: createtime
                "\"interval\" TEXT," + // 6: interval
                "\"images\" TEXT," + // 7: images
                "\"status\" TEXT," + // 8: status
                "\"pageviews\" INTEGER NOT NULL );"); // 9: pageviews
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the DROP fails if the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INFORMATION_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, InformationBean entity) {
        // The statement is reused across entities, so old bindings are cleared first. Any slot
        // left unbound by a null field below is then stored as NULL, not as the previous entity's
        // value.
        stmt.clearBindings();
 
        Long ID = entity.getID();
        if (ID != null) {
            // A null ID leaves slot 1 as NULL, so SQLite assigns the next _id on insert.
            stmt.bindLong(1, ID);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
        // The getter returns a primitive, so slot 3 (ordinal 2) is always bound, with 0 when
        // nothing was set.
        stmt.bindLong(3, entity.getClassifyid());
 
        // Each String follows the same rule, ordinal n to slot n+1; for example, title (ordinal 3)
        // goes to slot 4 and status (ordinal 8) to slot 9.
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String theme = entity.getTheme();
        if (theme != null) {
            stmt.bindString(5, theme);
        }
 
        String createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindString(6, createtime);
        }
 
        String interval = entity.getInterval();
        if (interval != null) {
            stmt.bindString(7, interval);
        }
 
        String images = entity.getImages();
        if (images != null) {
            stmt.bindString(8, images);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(9, status);
        }
        // Slot 10 is the last column. greenDAO's update statement binds the key in the slot after
        // it, so these numbers must cover exactly the ten columns.
        stmt.bindLong(10, entity.getPageviews());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, InformationBean entity) {
        // Same slot layout as the DatabaseStatement overload above; the two must be changed
        // together.
        stmt.clearBindings();
 
        Long ID = entity.getID();
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
        stmt.bindLong(3, entity.getClassifyid());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String theme = entity.getTheme();
        if (theme != null) {
            stmt.bindString(5, theme);
        }
 
        String createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindString(6, createtime);
        }
 
        String interval = entity.getInterval();
        if (interval != null) {
            stmt.bindString(7, interval);
        }
 
        String images = entity.getImages();
        if (images != null) {
            stmt.bindString(8, images);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(9, status);
        }
        stmt.bindLong(10, entity.getPageviews());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column. The offset is where this table's columns begin in the cursor,
        // which is 0 for a plain query.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public InformationBean readEntity(Cursor cursor, int offset) {
        // Builds the bean through its all-fields constructor, whose parameter order must follow
        // ordinals 0 to 9. Nullable columns are checked with isNull first so that NULL becomes
        // null rather than a number or string.
        InformationBean entity = new InformationBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // ID
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
            cursor.getInt(offset + 2), // classifyid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // theme
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // createtime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // interval
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // images
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // status
            cursor.getInt(offset + 9) // pageviews
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, InformationBean entity, int offset) {
        // Refills an existing object from the same row layout, overwriting every field including
        // ID.
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        // classifyid is read without an isNull check, as pageviews is below, because both columns
        // are NOT NULL and both fields are primitive ints.
        entity.setClassifyid(cursor.getInt(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTheme(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreatetime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setInterval(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setImages(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStatus(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPageviews(cursor.getInt(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(InformationBean entity, long rowId) {
        // Writes the row id into ID, never into the server id.
        entity.setID(rowId);
        // The returned row id becomes the key under which greenDAO attaches the entity after
        // insert.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(InformationBean entity) {
        // A null entity yields a null key instead of an exception; hasKey has no such guard and
        // needs a non-null entity.
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(InformationBean entity) {
        // Only the local ID decides insert versus update; the server id plays no part.
        return entity.getID() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // True because the setter-based readEntity overload can refill an existing
        // InformationBean.
        return true;
    }
    
}
