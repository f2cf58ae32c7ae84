/*
 * Builds one greenDAO session over a database: it takes a per-DAO configuration for each of the
 * six entity types, gives each its own identity scope, creates the DAO objects bound to this
 * session and registers them by entity class. Callers then reach a DAO through the getters or
 * through the base session's entity-based methods, and clear() drops every cached entity at once.
 */
package dorvira.com.hkbloodcenter.db;

import dorvira.com.hkbloodcenter.model.common.CityBean;
import dorvira.com.hkbloodcenter.model.common.DDBean;
import dorvira.com.hkbloodcenter.model.info.InformationBean;
import dorvira.com.hkbloodcenter.model.sys.MessageBean;
import dorvira.com.hkbloodcenter.model.user.UserBank;
import dorvira.com.hkbloodcenter.model.user.UserBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the shared configurations; each one holds the identity scope, the
     * in-memory entity cache, that its DAO uses.
     */
    private final DaoConfig cityBeanDaoConfig;
    private final DaoConfig dDBeanDaoConfig;
    private final DaoConfig informationBeanDaoConfig;
    private final DaoConfig messageBeanDaoConfig;
    private final DaoConfig userBankDaoConfig;
    private final DaoConfig userBeanDaoConfig;

    private final CityBeanDao cityBeanDao;
    private final DDBeanDao dDBeanDao;
    private final InformationBeanDao informationBeanDao;
    private final MessageBeanDao messageBeanDao;
    private final UserBankDao userBankDao;
    private final UserBeanDao userBeanDao;

    /**
     * The map must hold an entry for each of the six DAO classes; a missing one makes get return
     * null and the following clone call throw. Cloning keeps the identity scope set up here
     * private to this session, so two sessions built from the same map do not share cached
     * entities.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        cityBeanDaoConfig = daoConfigMap.get(CityBeanDao.class).clone();
        cityBeanDaoConfig.initIdentityScope(type);

        dDBeanDaoConfig = daoConfigMap.get(DDBeanDao.class).clone();
        dDBeanDaoConfig.initIdentityScope(type);

        informationBeanDaoConfig = daoConfigMap.get(InformationBeanDao.class).clone();
        informationBeanDaoConfig.initIdentityScope(type);

        messageBeanDaoConfig = daoConfigMap.get(MessageBeanDao.class).clone();
        messageBeanDaoConfig.initIdentityScope(type);

        userBankDaoConfig = daoConfigMap.get(UserBankDao.class).clone();
        userBankDaoConfig.initIdentityScope(type);

        userBeanDaoConfig = daoConfigMap.get(UserBeanDao.class).clone();
        userBeanDaoConfig.initIdentityScope(type);

        cityBeanDao = new CityBeanDao(cityBeanDaoConfig, this);
        dDBeanDao = new DDBeanDao(dDBeanDaoConfig, this);
        informationBeanDao = new InformationBeanDao(informationBeanDaoConfig, this);
        messageBeanDao = new MessageBeanDao(messageBeanDaoConfig, this);
        userBankDao = new UserBankDao(userBankDaoConfig, this);
        userBeanDao = new UserBeanDao(userBeanDaoConfig, this);

        // Registering by entity class lets the base session's generic calls, such as insert or
        // load, pick the right DAO from an entity's type; an entity class not listed here has no
        // DAO in this session.
        registerDao(CityBean.class, cityBeanDao);
        registerDao(DDBean.class, dDBeanDao);
        registerDao(InformationBean.class, informationBeanDao);
        registerDao(MessageBean.class, messageBeanDao);
        registerDao(UserBank.class, userBankDao);
        registerDao(UserBean.class, userBeanDao);
    }
    
    /**
     * Empties only the in-memory caches; stored rows are untouched, so later loads build fresh
     * objects from the database.
     */
    public void clear() {
        cityBeanDaoConfig.clearIdentityScope();
        dDBeanDaoConfig.clearIdentityScope();
        informationBeanDaoConfig.clearIdentityScope();
        messageBeanDaoConfig.clearIdentityScope();
        userBankDaoConfig.clearIdentityScope();
        userBeanDaoConfig.clearIdentityScope();
    }

    public CityBeanDao getCityBeanDao() {
        return cityBeanDao;
    }

    public DDBeanDao getDDBeanDao() {
        return dDBeanDao;
    }

    public InformationBeanDao getInformationBeanDao() {
        return informationBeanDao;
    }

    public MessageBeanDao getMessageBeanDao() {
        return messageBeanDao;
    }

    public UserBankDao getUserBankDao() {
        return userBankDao;
    }

    public UserBeanDao getUserBeanDao() {
        return userBeanDao;
    }

}
