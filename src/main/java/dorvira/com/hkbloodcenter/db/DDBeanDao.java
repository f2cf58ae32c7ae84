/*
 * Maps DDBean objects to rows of the 22-column DDBEAN SQLite table for greenDAO. Each Property
 * ordinal fixes one column's position, which is used three ways: as the cursor offset in readKey
 * and both readEntity methods, as the bind slot minus one in both bindValues overloads, and as the
 * column order in createTable. Only the _id key is an integer; the other 21 columns are TEXT.
 * After an insert the new row id is copied into indexs, and that field is what hasKey and getKey
 * check to tell saved entries from new ones.
 */
package dorvira.com.hkbloodcenter.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import dorvira.com.hkbloodcenter.model.common.DDBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class DDBeanDao extends AbstractDao<DDBean, Long> {

    /**
     * Table caching the data dictionary; rows are looked up by typeid and sorted by itemcode.
     */
    public static final String TABLENAME = "DDBEAN";

    /**
     * Properties of entity DDBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0, column _id: the key that readKey reads and updateKeyAfterInsert fills in.
         */
        public final static Property Indexs = new Property(0, Long.class, "indexs", true, "_id");
        /**
         * Ordinals 1 to 21 are TEXT columns whose field name, property name and column name are
         * the same string; renaming one means changing this Property, the CREATE TABLE text, both
         * bindValues overloads and both readEntity methods together.
         */
        public final static Property Cdatetime = new Property(1, String.class, "cdatetime", false, "cdatetime");
        public final static Property Creator = new Property(2, String.class, "creator", false, "creator");
        public final static Property Deleflag = new Property(3, String.class, "deleflag", false, "deleflag");
        public final static Property Editor = new Property(4, String.class, "editor", false, "editor");
        public final static Property Inputcode1 = new Property(5, String.class, "inputcode1", false, "inputcode1");
        public final static Property Inputcode2 = new Property(6, String.class, "inputcode2", false, "inputcode2");
        public final static Property Inputcode3 = new Property(7, String.class, "inputcode3", false, "inputcode3");
        /**
         * Ordinal 8 means cursor column offset+8 and bind slot 9.
         */
        public final static Property Itemcode = new Property(8, String.class, "itemcode", false, "itemcode");
        public final static Property Itemname = new Property(9, String.class, "itemname", false, "itemname");
        /**
         * The date-like columns are stored as TEXT, not as SQL dates, so comparing them compares
         * strings, which follows time order only when every value has the same fixed-width format.
         */
        public final static Property Lastmodified = new Property(10, String.class, "lastmodified", false, "lastmodified");
        public final static Property Mdatetime = new Property(11, String.class, "mdatetime", false, "mdatetime");
        public final static Property Memostring = new Property(12, String.class, "memostring", false, "memostring");
        public final static Property Parentcode = new Property(13, String.class, "parentcode", false, "parentcode");
        public final static Property Reseverflag1 = new Property(14, String.class, "reseverflag1", false, "reseverflag1");
        public final static Property Reseverflag2 = new Property(15, String.class, "reseverflag2", false, "reseverflag2");
        public final static Property Reseverstr1 = new Property(16, String.class, "reseverstr1", false, "reseverstr1");
        public final static Property Reseverstr2 = new Property(17, String.class, "reseverstr2", false, "reseverstr2");
        /**
         * showno is also TEXT, so ordering by it compares strings: "2" sorts after "10".
         */
        public final static Property Showno = new Property(18, String.class, "showno", false, "showno");
        public final static Property Sid = new Property(19, String.class, "sid", false, "sid");
        public final static Property Sysflag = new Property(20, String.class, "sysflag", false, "sysflag");
        /**
         * The dictionary type; queries filter on this column.
         */
        public final static Property Typeid = new Property(21, String.class, "typeid", false, "typeid");
    }


    public DDBeanDao(DaoConfig config) {
        super(config);
    }
    
    public DDBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint makes CREATE TABLE fail if DDBEAN already exists;
        // DaoMaster.createAllTables passes this flag through.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The columns are listed in ordinal order, from 0 for _id through 21 for typeid.
        db.execSQL("CREATE TABLE " + constraint + "\"DDBEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: indexs
                "\"cdatetime\" TEXT," + // 1: cdatetime
                "\"creator\" TEXT," + // 2: creator
                "\"deleflag\" TEXT," + // 3: deleflag
                "\"editor\" TEXT," + // 4: editor
                "\"inputcode1\" TEXT," + // 5: inputcode1
                "\"inputcode2\" TEXT," + // 6: inputcode2
                "\"inputcode3\" TEXT," + // 7: inputcode3
                "\"itemcode\" TEXT," + // 8: itemcode
                "\"itemname\" TEXT," + // 9: itemname
                "\"lastmodified\" TEXT," + // 10: lastmodified
                "\"mdatetime\" TEXT," + // 11: mdatetime
                "\"memostring\" TEXT," + // 12: memostring
                "\"parentcode\" TEXT," + // 13: parentcode
                "\"reseverflag1\" TEXT," + // 14: reseverflag1
                "\"reseverflag2\" TEXT," + // 15: reseverflag2
                "\"reseverstr1\" TEXT," + // 16: reseverstr1
                "\"reseverstr2\" TEXT," + // 17: reseverstr2
                "\"showno\" TEXT," + // 18: showno
                "\"sid\" TEXT," + // 19: sid
                "\"sysflag\" TEXT," + // 20: sysflag
                "\"typeid\" TEXT);"); // 21: typeid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DDBEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DDBean entity) {
        // Bind slots are 1-based, one past the Property ordinal; every column but the key
        // is a nullable String.
        stmt.clearBindings();
 
        // A null indexs leaves slot 1 NULL, so AUTOINCREMENT picks an id larger than any this
        // table has used before.
        Long indexs = entity.getIndexs();
        if (indexs != null) {
            stmt.bindLong(1, indexs);
        }
 
        // A null getter result stores NULL, while an empty string is bound and stored as an empty
        // text value; the two are different values in queries.
        String cdatetime = entity.getCdatetime();
        if (cdatetime != null) {
            stmt.bindString(2, cdatetime);
        }
 
        String creator = entity.getCreator();
        if (creator != null) {
            stmt.bindString(3, creator);
        }
 
        String deleflag = entity.getDeleflag();
        if (deleflag != null) {
            stmt.bindString(4, deleflag);
        }
 
        String editor = entity.getEditor();
        if (editor != null) {
            stmt.bindString(5, editor);
        }
 
        // The three inputcode fields bind at slots 6, 7 and 8 in that order; since all are
        // Strings, swapping two getters here would still compile but store the values in the wrong
        // columns.
        String inputcode1 = entity.getInputcode1();
        if (inputcode1 != null) {
            stmt.bindString(6, inputcode1);
        }
 
        String inputcode2 = entity.getInputcode2();
        if (inputcode2 != null) {
            stmt.bindString(7, inputcode2);
        }
 
        String inputcode3 = entity.getInputcode3();
        if (inputcode3 != null) {
            stmt.bindString(8, inputcode3);
        }
 
        // itemcode is bound as text, so sorting by it is lexical: "10" comes before "9".
        String itemcode = entity.getItemcode();
        if (itemcode != null) {
            stmt.bindString(9, itemcode);
        }
 
        String itemname = entity.getItemname();
        if (itemname != null) {
            stmt.bindString(10, itemname);
        }
 
        String lastmodified = entity.getLastmodified();
        if (lastmodified != null) {
            stmt.bindString(11, lastmodified);
        }
 
        String mdatetime = entity.getMdatetime();
        if (mdatetime != null) {
            stmt.bindString(12, mdatetime);
        }
 
        String memostring = entity.getMemostring();
        if (memostring != null) {
            stmt.bindString(13, memostring);
        }
 
        String parentcode = entity.getParentcode();
        if (parentcode != null) {
            stmt.bindString(14, parentcode);
        }
 
        String reseverflag1 = entity.getReseverflag1();
        if (reseverflag1 != null) {
            stmt.bindString(15, reseverflag1);
        }
 
        String reseverflag2 = entity.getReseverflag2();
        if (reseverflag2 != null) {
            stmt.bindString(16, reseverflag2);
        }
 
        String reseverstr1 = entity.getReseverstr1();
        if (reseverstr1 != null) {
            stmt.bindString(17, reseverstr1);
        }
 
        String reseverstr2 = entity.getReseverstr2();
        if (reseverstr2 != null) {
            stmt.bindString(18, reseverstr2);
        }
 
        String showno = entity.getShowno();
        if (showno != null) {
            stmt.bindString(19, showno);
        }
 
        String sid = entity.getSid();
        if (sid != null) {
            stmt.bindString(20, sid);
        }
 
        String sysflag = entity.getSysflag();
        if (sysflag != null) {
            stmt.bindString(21, sysflag);
        }
 
        // typeid is the last column: slot 22 is ordinal 21 + 1, so an added column would take
        // ordinal 22 and slot 23.
        String typeid = entity.getTypeid();
        if (typeid != null) {
            stmt.bindString(22, typeid);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DDBean entity) {
        // Must bind the same 22 slots as the DatabaseStatement overload; greenDAO picks the
        // overload by statement type, so a change to only one would store different data depending
        // on the path taken.
        stmt.clearBindings();
 
        Long indexs = entity.getIndexs();
        if (indexs != null) {
            stmt.bindLong(1, indexs);
        }
 
        String cdatetime = entity.getCdatetime();
        if (cdatetime != null) {
            stmt.bindString(2, cdatetime);
        }
 
        String creator = entity.getCreator();
        if (creator != null) {
            stmt.bindString(3, creator);
        }
 
        String deleflag = entity.getDeleflag();
        if (deleflag != null) {
            stmt.bindString(4, deleflag);
        }
 
        String editor = entity.getEditor();
        if (editor != null) {
            stmt.bindString(5, editor);
        }
 
        String inputcode1 = entity.getInputcode1();
        if (inputcode1 != null) {
            stmt.bindString(6, inputcode1);
        }
 
        String inputcode2 = entity.getInputcode2();
        if (inputcode2 != null) {
            stmt.bindString(7, inputcode2);
        }
 
        String inputcode3 = entity.getInputcode3();
        if (inputcode3 != null) {
            stmt.bindString(8, inputcode3);
        }
 
        String itemcode = entity.getItemcode();
        if (itemcode != null) {
            stmt.bindString(9, itemcode);
        }
 
        String itemname = entity.getItemname();
        if (itemname != null) {
            stmt.bindString(10, itemname);
        }
 
        String lastmodified = entity.getLastmodified();
        if (lastmodified != null) {
            stmt.bindString(11, lastmodified);
        }
 
        String mdatetime = entity.getMdatetime();
        if (mdatetime != null) {
            stmt.bindString(12, mdatetime);
        }
 
        String memostring = entity.getMemostring();
        if (memostring != null) {
            stmt.bindString(13, memostring);
        }
 
        String parentcode = entity.getParentcode();
        if (parentcode != null) {
            stmt.bindString(14, parentcode);
        }
 
        String reseverflag1 = entity.getReseverflag1();
        if (reseverflag1 != null) {
            stmt.bindString(15, reseverflag1);
        }
 
        String reseverflag2 = entity.getReseverflag2();
        if (reseverflag2 != null) {
            stmt.bindString(16, reseverflag2);
        }
 
        String reseverstr1 = entity.getReseverstr1();
        if (reseverstr1 != null) {
            stmt.bindString(17, reseverstr1);
        }
 
        String reseverstr2 = entity.getReseverstr2();
        if (reseverstr2 != null) {
            stmt.bindString(18, reseverstr2);
        }
 
        String showno = entity.getShowno();
        if (showno != null) {
            stmt.bindString(19, showno);
        }
 
        String sid = entity.getSid();
        if (sid != null) {
            stmt.bindString(20, sid);
        }
 
        String sysflag = entity.getSysflag();
        if (sysflag != null) {
            stmt.bindString(21, sysflag);
        }
 
        // typeid is the column that lookups filter on; a null here stores NULL, which an equality
        // filter on typeid never matches.
        String typeid = entity.getTypeid();
        if (typeid != null) {
            stmt.bindString(22, typeid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column; with offset 5 the key is cursor column 5 and typeid is column
        // 26 (5 + 21).
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DDBean readEntity(Cursor cursor, int offset) {
        // Argument order must follow the Property ordinals; all but the first are Strings,
        // so a misplaced column would still compile.
        DDBean entity = new DDBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // indexs
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cdatetime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // creator
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // deleflag
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // editor
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // inputcode1
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // inputcode2
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // inputcode3
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // itemcode
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // itemname
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // lastmodified
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // mdatetime
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // memostring
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // parentcode
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // reseverflag1
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // reseverflag2
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // reseverstr1
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // reseverstr2
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // showno
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // sid
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // sysflag
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21) // typeid
        );
        // A new entity is allocated on every call; the in-place overload below fills an object
        // that already exists.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DDBean entity, int offset) {
        // Overwrites all 22 fields, so unsaved changes on the object are replaced by the row's
        // values, and a NULL column clears its field.
        entity.setIndexs(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCdatetime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreator(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDeleflag(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEditor(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setInputcode1(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setInputcode2(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setInputcode3(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setItemcode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setItemname(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLastmodified(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMdatetime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMemostring(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setParentcode(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setReseverflag1(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setReseverflag2(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setReseverstr1(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setReseverstr2(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setShowno(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setSid(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setSysflag(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        // This last setter must stay in step with the constructor call above; both read typeid
        // from offset+21.
        entity.setTypeid(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DDBean entity, long rowId) {
        // Copies SQLite's row id into indexs, so a second save() of the same object updates that
        // row instead of inserting a duplicate.
        entity.setIndexs(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DDBean entity) {
        // A null entity gives null instead of an exception, the same result as an entry that has
        // not been inserted.
        if(entity != null) {
            return entity.getIndexs();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(DDBean entity) {
        // Without indexs the entry counts as new, so save() inserts it.
        return entity.getIndexs() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
