/*
 * Wraps the app's local SQLite database, named by DB_NAME, behind a process-wide singleton and
 * offers save, query and delete helpers for cities, DDBean items, messages, user data, information
 * items and user bank cards. init must run first so a Context is stored; it opens the database
 * through MySQLiteOpenHelper and keeps one long-lived session. The helper methods instead open a
 * DevOpenHelper lazily on the same database name and build a fresh DaoMaster and session on every
 * call, so no entity cache is shared between calls. Each save, query and delete helper catches and
 * prints its own exceptions, so a failure shows up as an empty list, null or an unsaved row rather
 * than a thrown error.
 */
package dorvira.com.hkbloodcenter.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import dorvira.com.hkbloodcenter.model.common.CityBean;
import dorvira.com.hkbloodcenter.model.common.DDBean;
import dorvira.com.hkbloodcenter.model.info.InformationBean;
import dorvira.com.hkbloodcenter.model.sys.MessageBean;
import dorvira.com.hkbloodcenter.model.user.UserBank;
import dorvira.com.hkbloodcenter.model.user.UserBean;
import dorvira.com.hkbloodcenter.utils.SharedPrefUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class GreenDaoUtils {

    private final static String DB_NAME = "zjxx_app_db";

    /**
     * volatile so that the double-checked locking in getInstance never hands another thread a
     * partly built instance.
     */
    private volatile static GreenDaoUtils mInstance = null;
    /**
     * Created lazily by getReadableDatabase or getWritableDatabase and reused afterwards; it needs
     * mContext, so init must have run before the first helper call.
     */
    private DaoMaster.DevOpenHelper openHelper;
    private SQLiteDatabase db;
    private DaoMaster daoMaster;
    private DaoSession daoSession;

    private Context mContext;


    /**
     * The first null check skips locking once the instance exists; the second, inside the lock,
     * stops two threads that both saw null from each creating an instance.
     */
    public static GreenDaoUtils getInstance() {
        if (mInstance == null) {
            synchronized (GreenDaoUtils.class) {
                if (mInstance == null) {
                    mInstance = new GreenDaoUtils();
                }
            }
        }
        return mInstance;
    }

    public void init(Context context) {
        // The context is stored before createDateBase because that method passes it to the open
        // helper.
        mContext = context;
        createDateBase();
    }

    /**
     * 创建数据库
     */
    private void createDateBase() {

        MySQLiteOpenHelper mHelper = new MySQLiteOpenHelper(mContext, DB_NAME, null);
        db = mHelper.getWritableDatabase();
        daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    /**
     * 获取sesion
     *
     * @return
     */
    public DaoSession getDaoSession() {
        // Lazily creates the database and session when init has not done so; this relies on
        // mContext having been set.
        if (daoMaster == null) {
            createDateBase();
        }

        return daoSession;
    }

    private SQLiteDatabase getReadableDatabase() {
        if (openHelper == null) {
            openHelper = new DaoMaster.DevOpenHelper(mContext, DB_NAME, null);
        }
        return openHelper.getReadableDatabase();
    }

    private SQLiteDatabase getWritableDatabase() {
        if (openHelper == null) {
            openHelper = new DaoMaster.DevOpenHelper(mContext, DB_NAME, null);
        }
        return openHelper.getWritableDatabase();
    }


    public void saveCityList(List<CityBean> data) {
        try {
            DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
            DaoSession daoSession = daoMaster.newSession();
            // saveInTx writes the whole list in one transaction; save inserts entities without a
            // key and updates those that have one.
            daoSession.getCityBeanDao().saveInTx(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<CityBean> queryCityList() {
        // Copying into a new ArrayList means callers always get a mutable list, empty when the
        // table is empty or the read throws.
        ArrayList<CityBean> data = new ArrayList<>();
        try {
            DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
            List<CityBean> result = daoMaster.newSession().getCityBeanDao().loadAll();
            if (result != null) {
                data.addAll(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    public void saveDirectionList(List<DDBean> data) {
        try {
            DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
            daoMaster.newSession().getDDBeanDao().saveInTx(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<DDBean> queryAllDirectionData() {
        ArrayList<DDBean> data = new ArrayList<>();
        try {
            DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
            List<DDBean> result = daoMaster.newSession().getDDBeanDao().loadAll();
            if (result != null) {
                data.addAll(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    public List<DDBean> queryDirectionListByTypeId(String typeId) {
        ArrayList<DDBean> data = new ArrayList<>();
        try {
            DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
            DaoSession daoSession = daoMaster.newSession();
            QueryBuilder<DDBean> qb = daoSession.getDDBeanDao().queryBuilder();
            // Keeps only rows whose Typeid equals typeId, sorted ascending by Itemcode; a typeId
            // with no rows gives an empty list.
            qb.where(DDBeanDao.Properties.Typeid.eq(typeId)).orderAsc(DDBeanDao.Properties.Itemcode);
            List<DDBean> list = qb.list();
            if (list != null) {
                data.addAll(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    public void saveMsg(MessageBean bean) {
        try {
            DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
            DaoSession daoSession = daoMaster.newSession();
            daoSession.getMessageBeanDao().save(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<MessageBean> loadMsg(String userId, int pages) {
        ArrayList<MessageBean> list = new ArrayList<>();
        try {
            DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
            QueryBuilder<MessageBean> builder = daoMaster.newSession().getMessageBeanDao().queryBuilder();
            // Only messages whose Sid equals userId, newest first by CreateTime.
            builder.where(MessageBeanDao.Properties.Sid.eq(userId)).orderDesc(MessageBeanDao.Properties.CreateTime);
            // pages is 1-based with a fixed page size of 10: page 1 gives offset 0 and rows 1-10,
            // page 3 gives offset 20 and rows 21-30.
            List<MessageBean> tmp = builder.offset((pages-1)*10).limit(10).list();
            if (tmp != null) {
                list.addAll(tmp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public void deleteMsg(MessageBean bean) {
        try {
            DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
            // Deletes by the bean's indexs key, so the bean must carry the key of a stored row;
            // its other fields are ignored.
            daoMaster.newSession().getMessageBeanDao().deleteByKey(bean.getIndexs());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存或更新用户信息
     * @param bean
     */
    public void saveUserBean(UserBean bean) {
        try {
            DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
            DaoSession daoSession = daoMaster.newSession();
            // Looks up an existing row with the same sid and copies its indexs key onto the
            // incoming bean, so save updates that row instead of inserting a second one for the
            // same user.
            UserBean tmp = getUserBean(bean.getSid());
            if (tmp != null) {
                bean.setIndexs(tmp.getIndexs());
            }
            daoSession.getUserBeanDao().save(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取用户信息
     * @return
     */
    public UserBean getUserBean() {
        UserBean userBean = null;
        try {
            // The sid comes from shared preferences; if it is null, unboxing it for
            // getUserBean(long) throws, which is caught here and yields null.
            Long sid = SharedPrefUtil.getInstance().getSid();
            userBean = getUserBean(sid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userBean;
    }

    public UserBean getUserBean(long sid) {
        UserBean bean = null;
        try {
            DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
            // unique returns null when no row matches and throws when more than one does; the
            // catch turns that case into null as well.
            bean = daoMaster.newSession().getUserBeanDao().queryBuilder().where(UserBeanDao.Properties.Sid.eq(sid)).unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    public void deleteUserInfo() {
        try {
            DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
            // Removes every stored user row, not just the current user's.
            daoMaster.newSession().getUserBeanDao().deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<InformationBean> getInfoBeans(int classifyId) {
        // Unlike most list queries here, this returns null rather than an empty list when the
        // query throws.
        List<InformationBean> list = null;
        try {
            DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
            QueryBuilder<InformationBean> builder = daoMaster.newSession().getInformationBeanDao().queryBuilder().where(InformationBeanDao.Properties.Classifyid.eq(classifyId));
            list = builder.list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public void saveInfoBeans(List<InformationBean> beans) {
        try {
            DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
            InformationBeanDao dao = daoMaster.newSession().getInformationBeanDao();
            for (InformationBean info : beans) {
                // Each bean costs a separate lookup by its id column; on a match the stored row's
                // ID is copied onto the bean before save, mirroring saveUserBean.
                InformationBean tmp = getInfoBeanById(info.getId());
                if (tmp != null) {
                    info.setID(tmp.getID());
                }
                dao.save(info);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过id查找info
     * @param id
     * @return
     */
    private InformationBean getInfoBeanById(long id) {
        InformationBean bean = null;
        try {
            DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
            QueryBuilder<InformationBean> builder = daoMaster.newSession().getInformationBeanDao().queryBuilder().where(InformationBeanDao.Properties.Id.eq(id));
            bean = builder.unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    public List<UserBank> getUserBankList(long userId) {
        List<UserBank> list = null;
        try {
            DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
            List<UserBank> data = daoMaster.newSession().getUserBankDao().queryBuilder().where(UserBankDao.Properties.UserId.eq(userId)).list();
            // The list is created only after the query succeeds, so a thrown query returns null
            // while an empty result returns an empty list.
            list = new ArrayList<>();
            if (data != null) {
                list.addAll(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 查询银行卡信息
     * @param id
     * @return
     */
    public UserBank getUserBank(Long id) {
        UserBank bank = null;
        try {
            DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
            bank = daoMaster.newSession().getUserBankDao().queryBuilder().where(UserBankDao.Properties.Id.eq(id)).unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bank;
    }

    public void deleteBank(UserBank bank) {
        try {
            DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
            daoMaster.newSession().getUserBankDao().deleteByKey(bank.getIndexs());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveUserBankList(List<UserBank> banks) {
        try {
            DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
            // Clears the table for all users before writing, so it then holds exactly the given
            // banks; a null or empty list leaves the table empty.
            daoMaster.newSession().getUserBankDao().deleteAll();
            if (banks != null && banks.size() != 0) {
                daoMaster.newSession().getUserBankDao().saveInTx(banks);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveUserBank(UserBank bank) {
        try {
            DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
            // save inserts when the bank has no indexs key and updates the row with that key
            // otherwise, as decided by UserBankDao.hasKey.
            daoMaster.newSession().getUserBankDao().save(bank);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
