/*
 * Maps UserBean objects to rows of the USER_BEAN table for greenDAO. The static methods build or
 * drop the thirteen-column table, the two bindValues overloads write an entity into statement
 * slots 1 to 13, and the readEntity overloads read a cursor row back in the same order. Every
 * property is a nullable object, so each column accepts NULL and each bind and read checks for
 * null first. indexs is stored in _id and filled from the SQLite row id after insert; it is the
 * only key greenDAO uses here, while sid is an ordinary INTEGER column. The Properties list,
 * createTable, the binds and the reads must all keep one column order.
 */
package dorvira.com.hkbloodcenter.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import dorvira.com.hkbloodcenter.model.user.UserBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class UserBeanDao extends AbstractDao<UserBean, Long> {

    /**
     * Table holding the signed-in user's profile; bankList is not a column and is never
     * stored here.
     */
    public static final String TABLENAME = "USER_BEAN";

    /**
     * Properties of entity UserBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is flagged as the primary key and maps to _id; getKey, hasKey and
         * updateKeyAfterInsert all work through this property.
         */
        public final static Property Indexs = new Property(0, Long.class, "indexs", true, "_id");
        /**
         * Server user id; lookups match on this column, not on the local key.
         */
        public final static Property Sid = new Property(1, Long.class, "sid", false, "sid");
        /**
         * Ordinals 2 to 12 are all Strings stored in TEXT columns.
         */
        public final static Property Fullname = new Property(2, String.class, "fullname", false, "fullname");
        public final static Property Idcard = new Property(3, String.class, "idcard", false, "idcard");
        public final static Property Mobilephone = new Property(4, String.class, "mobilephone", false, "mobilephone");
        public final static Property Address = new Property(5, String.class, "address", false, "address");
        public final static Property Headpicture = new Property(6, String.class, "headpicture", false, "headpicture");
        public final static Property Token = new Property(7, String.class, "token", false, "token");
        public final static Property Certification = new Property(8, String.class, "certification", false, "certification");
        public final static Property CertificateFront = new Property(9, String.class, "certificateFront", false, "certificateFront");
        public final static Property CertificateBackground = new Property(10, String.class, "certificateBackground", false, "certificateBackground");
        public final static Property Remark = new Property(11, String.class, "remark", false, "remark");
        /**
         * This is the last property, ordinal 12, so statement slots end at 13 and cursor columns
         * at offset+12.
         */
        public final static Property Applicationid = new Property(12, String.class, "applicationid", false, "applicationid");
    }


    public UserBeanDao(DaoConfig config) {
        super(config);
    }
    
    public UserBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, repeated calls do nothing once the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here is the order of the Property ordinals. _id AUTOINCREMENT never
        // reuses a row id, and sid is INTEGER to match its Long property.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: indexs
                "\"sid\" INTEGER," + // 1: sid
                "\"fullname\" TEXT," + // 2: fullname
                "\"idcard\" TEXT," + // 3: idcard
                "\"mobilephone\" TEXT," + // 4: mobilephone
                "\"address\" TEXT," + // 5: address
                "\"headpicture\" TEXT," + // 6: headpicture
                "\"token\" TEXT," + // 7: token
                "\"certification\" TEXT," + // 8: certification
                "\"certificateFront\" TEXT," + // 9: certificateFront
                "\"certificateBackground\" TEXT," + // 10: certificateBackground
                "\"remark\" TEXT," + // 11: remark
                "\"applicationid\" TEXT);"); // 12: applicationid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists decides whether a missing table is skipped or makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserBean entity) {
        // Only the DB columns are bound; bankList is left out on purpose.
        stmt.clearBindings();
 
        // A null indexs leaves slot 1 as NULL, so SQLite picks the next _id on insert. A set value
        // inserts or updates that exact row.
        Long indexs = entity.getIndexs();
        if (indexs != null) {
            stmt.bindLong(1, indexs);
        }
 
        // sid is bound as a long in slot 2; a null sid is stored as NULL, not 0.
        Long sid = entity.getSid();
        if (sid != null) {
            stmt.bindLong(2, sid);
        }
 
        // From here on, each String at ordinal n goes to slot n+1; for example, fullname (ordinal
        // 2) goes to slot 3 and applicationid (ordinal 12) to slot 13.
        String fullname = entity.getFullname();
        if (fullname != null) {
            stmt.bindString(3, fullname);
        }
 
        String idcard = entity.getIdcard();
        if (idcard != null) {
            stmt.bindString(4, idcard);
        }
 
        String mobilephone = entity.getMobilephone();
        if (mobilephone != null) {
            stmt.bindString(5, mobilephone);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(6, address);
        }
 
        String headpicture = entity.getHeadpicture();
        if (headpicture != null) {
            stmt.bindString(7, headpicture);
        }
 
        // token, ordinal 7, goes to slot 8. On an update, a null token overwrites the stored value
        // with NULL, because clearBindings left the slot empty.
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(8, token);
        }
 
        String certification = entity.getCertification();
        if (certification != null) {
            stmt.bindString(9, certification);
        }
 
        String certificateFront = entity.getCertificateFront();
        if (certificateFront != null) {
            stmt.bindString(10, certificateFront);
        }
 
        String certificateBackground = entity.getCertificateBackground();
        if (certificateBackground != null) {
            stmt.bindString(11, certificateBackground);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(12, remark);
        }
 
        String applicationid = entity.getApplicationid();
        if (applicationid != null) {
            // Slot 13 is the last column. greenDAO's update statement binds the key in the slot
            // after it, so these numbers must cover exactly the thirteen columns.
            stmt.bindString(13, applicationid);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserBean entity) {
        // Same thirteen-slot layout as the DatabaseStatement overload; both must change together.
        stmt.clearBindings();
 
        Long indexs = entity.getIndexs();
        if (indexs != null) {
            stmt.bindLong(1, indexs);
        }
 
        Long sid = entity.getSid();
        if (sid != null) {
            stmt.bindLong(2, sid);
        }
 
        String fullname = entity.getFullname();
        if (fullname != null) {
            stmt.bindString(3, fullname);
        }
 
        String idcard = entity.getIdcard();
        if (idcard != null) {
            stmt.bindString(4, idcard);
        }
 
        String mobilephone = entity.getMobilephone();
        if (mobilephone != null) {
            stmt.bindString(5, mobilephone);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(6, address);
        }
 
        String headpicture = entity.getHeadpicture();
        if (headpicture != null) {
            stmt.bindString(7, headpicture);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(8, token);
        }
 
        String certification = entity.getCertification();
        if (certification != null) {
            stmt.bindString(9, certification);
        }
 
        String certificateFront = entity.getCertificateFront();
        if (certificateFront != null) {
            stmt.bindString(10, certificateFront);
        }
 
        String certificateBackground = entity.getCertificateBackground();
        if (certificateBackground != null) {
            stmt.bindString(11, certificateBackground);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(12, remark);
        }
 
        String applicationid = entity.getApplicationid();
        if (applicationid != null) {
            stmt.bindString(13, applicationid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only _id at the given offset, so the key can be taken from a cursor whose columns
        // for this table start past position 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserBean readEntity(Cursor cursor, int offset) {
        // bankList is not read back; it stays null on loaded entities.
        UserBean entity = new UserBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // indexs
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // sid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // fullname
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // idcard
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // mobilephone
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // address
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // headpicture
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // token
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // certification
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // certificateFront
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // certificateBackground
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // remark
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // applicationid
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserBean entity, int offset) {
        // Overwrites every stored field of an existing object, including indexs, so a loaded
        // object can be refreshed in place.
        entity.setIndexs(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // sid is read as a long only when the column is not NULL, so a missing server id stays
        // null.
        entity.setSid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setFullname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIdcard(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMobilephone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAddress(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHeadpicture(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // A NULL token column sets the field to null, replacing any value the object held before.
        entity.setToken(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCertification(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCertificateFront(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCertificateBackground(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRemark(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // The last column read is offset+12, matching ordinal 12.
        entity.setApplicationid(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(UserBean entity, long rowId) {
        // After insert the SQLite row id becomes indexs, so calling save() again on the same
        // object updates its row rather than inserting another.
        entity.setIndexs(rowId);
        // The returned key is the one greenDAO attaches the entity under.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UserBean entity) {
        // Null-safe: a null entity returns null, whereas hasKey below assumes a non-null entity.
        if(entity != null) {
            return entity.getIndexs();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(UserBean entity) {
        // Without indexs the user counts as new, so save() inserts a second row unless
        // the caller copies the stored key over first.
        return entity.getIndexs() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // True because the setter-based readEntity can refill an existing UserBean.
        return true;
    }
    
}
