package dorvira.com.hkbloodcenter.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;

/**
 * Open helper used by GreenDaoUtils; unlike DaoMaster.DevOpenHelper it never drops tables on
 * upgrade.
 */
public class MySQLiteOpenHelper extends DaoMaster.OpenHelper {

    /**
     * A null factory gives the platform's default cursors. The name is the database file name.
     */
    public MySQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * Running again on a later upgrade is harmless, because each CREATE TABLE skips tables that
     * already exist.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Keep stored data: only add tables that are missing; existing tables keep their columns.
        DaoMaster.createAllTables(db, true);
    }
}
