/*
 * Keeps an in-memory cache of the city list and of several dictionary types, each mapping an item
 * code to a display name. init() loads each type from the local GreenDao database; any type with
 * no stored rows is requested from the server instead. A successful reply is saved to the database
 * and then parsed into the same map the local path fills. The public getters turn codes into
 * names, names into codes, and maps into lists of names. Every caller shares the single instance,
 * and server replies arrive asynchronously, so a getter used before its reply has been parsed
 * returns an empty list or null.
 */
package dorvira.com.hkbloodcenter.presenter.sys;

import android.support.annotation.Nullable;

import dorvira.com.hkbloodcenter.Constant;
import dorvira.com.hkbloodcenter.callback.BaseView;
import dorvira.com.hkbloodcenter.db.GreenDaoUtils;
import dorvira.com.hkbloodcenter.http.base.BaseResponse;
import dorvira.com.hkbloodcenter.http.client.PublicClient;
import dorvira.com.hkbloodcenter.model.common.CityBean;
import dorvira.com.hkbloodcenter.model.common.DDBean;
import dorvira.com.hkbloodcenter.utils.YLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import rx.Observer;

/**
 * 城市及字典数据的获取与缓存管理
 */
public class CommonManager {
    /**
     * Holds the full CityBean objects in load order, because the name-to-code lookups need fields
     * that citiesMap does not keep.
     */
    private List<CityBean> cityDataBeanList = new ArrayList<>();
    /**
     * Sorted by city code using String.compareTo, so getCityList returns names in code order. For
     * example, codes "0102" and "0101" yield the name for "0101" first, and "10" sorts before "9".
     */
    private Map<String, String> citiesMap = new TreeMap<>((obj1, obj2) -> obj1.compareTo(obj2));
    /**
     * Each dictionary map holds itemcode to itemname for one typeid. Being a HashMap, its getList
     * order is unspecified, and a repeated itemcode keeps the last name put.
     */
    private HashMap<String, String> citizenDocumentMap = new HashMap<>();
    private HashMap<String, String> bloodDonationMap = new HashMap<>();
    private HashMap<String, String> bloodTypeMap = new HashMap<>();
    private HashMap<String, String> rhBloodTyeMap = new HashMap<>();
    private HashMap<String, String> educationMap = new HashMap<>();
    private HashMap<String, String> occupationMap = new HashMap<>();
    private HashMap<String, String> personalRelationshipMap = new HashMap<>();

    /**
     * The nested holder class is initialised only on this first call, so the instance is created
     * lazily by the JVM's class initialisation.
     */
    public static CommonManager getInstance() {
        return CommonManager.SingletonHolder.INSTANCE;
    }

    // 初始化缓存数据，本地无数据时从网络获取
    public void init() {
        // Each step loads its type independently, so a failed or empty type leaves only its own
        // map empty. Network fallbacks started here complete asynchronously and in no fixed order.
        initCityList();
        initCitizenDocumentType();
        initBloodDonationType();
        initEducation();
        initOccupation();
        initPersonalRelationship();
        initBloodType();
        initRHBloodType();
    }

    // 初始化RH血型
    private void initRHBloodType() {
        // The query must return a list rather than null, since size() is called on it directly.
        // Any stored row for this typeid counts as complete data, and the network is then skipped.
        List<DDBean> tmp = GreenDaoUtils.getInstance().queryDirectionListByTypeId(String.valueOf(Constant.CODE_RH_BLOOD_TYPE));
        if (tmp.size() > 0) {
            parseRHBloodTypeData(tmp);
        } else {
            queryRHBloodType();  // 从网络获取
        }
    }

    // 初始化血型
    private void initBloodType() {
        List<DDBean> tmp = GreenDaoUtils.getInstance().queryDirectionListByTypeId(String.valueOf(Constant.CODE_BLOOD_TYPE));
        if (tmp.size() > 0) {
            parseBloodTypeData(tmp);
        } else {
            queryBloodType();  // 从网络获取
        }
    }

    // 初始化关系
    private void initPersonalRelationship() {
        List<DDBean> tmp = GreenDaoUtils.getInstance().queryDirectionListByTypeId(String.valueOf(Constant.CODE_PERSONAL_RELATIONSHIP));
        if (tmp.size() > 0) {
            parseRelationshipData(tmp);
        } else {
            queryPersonalRelationship();
        }
    }

    // 初始化职业
    private void initOccupation() {
        List<DDBean> tmp = GreenDaoUtils.getInstance().queryDirectionListByTypeId(String.valueOf(Constant.CODE_OCCUPATION));
        if (tmp.size() > 0) {
            parseOccupationData(tmp);
        } else {
            queryOccupation();
        }
    }

    // 初始化文化程度
    private void initEducation() {
        List<DDBean> tmp = GreenDaoUtils.getInstance().queryDirectionListByTypeId(String.valueOf(Constant.CODE_EDUCATION));
        if (tmp.size() > 0) {
            parseEducationData(tmp);
        } else {
            queryEducation();
        }
    }

    // 初始化献血类型
    private void initBloodDonationType() {
        List<DDBean> tmp = GreenDaoUtils.getInstance().queryDirectionListByTypeId(String.valueOf(Constant.CODE_BLOOD_DONATION_TYPE));
        if (tmp.size() > 0) {
            parseBloodDonationData(tmp);
        } else {
            queryBloodDonationType();
        }
    }

    // 初始化证件类型
    private void initCitizenDocumentType() {
        List<DDBean> tmp = GreenDaoUtils.getInstance().queryDirectionListByTypeId(String.valueOf(Constant.CODE_CITIZEN_DOCUMENT_TYPE));
        if (tmp.size() > 0) {
            parseCitizenDocumentData(tmp);
        } else {
            queryCitizenDocumentType();
        }
    }

    // 从本地初始化城市列表
    private void initCityList() {
        // Like the dictionary types, any non-empty table skips the server, so stored cities are
        // never refreshed from here.
        List<CityBean> dbCityList = GreenDaoUtils.getInstance().queryCityList();
        if (dbCityList.size() > 0) { // 本地查出数据
            parseCityDataCache(dbCityList);
        } else {
            queryCityList();  // 发起网络请求,查出数据
        }
    }

    // 查询全部城市信息
    private void queryCityList() {
        // The reply is written to the database before parsing, so the next init() finds it
        // locally. A null or empty reply only logs and leaves the city cache untouched.
        PublicClient.getInstance().queryCity(new Observer<BaseResponse<List<CityBean>>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                YLog.e("城市查询失败");
            }

            @Override
            public void onNext(BaseResponse<List<CityBean>> data) {
                if (data != null && data.getData() != null && data.getData().size() > 0) {

                    // 保存城市数据到本地数据库
                    GreenDaoUtils.getInstance().saveCityList(data.getData());
                    // 解析数据放入缓存
                    parseCityDataCache(data.getData());

                } else {
                    YLog.e("城市查询失败");
                }
            }
        });
    }

    // 解析数据到缓存中
    private void parseCityDataCache(List<CityBean> dbCityList) {
        // Clearing both collections first makes a re-parse replace the cache rather than merge
        // into it.
        citiesMap.clear();
        cityDataBeanList.clear();
        for (CityBean item : dbCityList) {
            cityDataBeanList.add(item);
            citiesMap.put(item.getCode(), item.getName());
        }
    }

    // 查询证件类型
    private void queryCitizenDocumentType() {
        // Requests one dictionary type by its typeid string. Saving before parsing lets later
        // init() calls take the local branch.
        new QueryDirectionModel().query(new BaseView<List<DDBean>>() {

            @Override
            public void onSuccess(List<DDBean> data) {
                if (data != null && data.size() > 0) {

                    // 保存
                    GreenDaoUtils.getInstance().saveDirectionList(data);

                    parseCitizenDocumentData(data);

                } else {
                    YLog.e("获取证件类型失败");
                }
            }

            @Override
            public void onFail(String msg) {
                YLog.e("获取证件类型失败: " + msg);
            }
        }, String.valueOf(Constant.CODE_CITIZEN_DOCUMENT_TYPE));
    }

    // 解析并缓存证件类型信息
    private void parseCitizenDocumentData(List<DDBean> data) {
        // Cleared first so a repeated parse replaces the old entries.
        citizenDocumentMap.clear();
        for (DDBean item : data) {
            // Only rows whose typeid matches are kept, so other dictionary types in the same list
            // are ignored.
            if (String.valueOf(Constant.CODE_CITIZEN_DOCUMENT_TYPE).equals(item.getTypeid())) {
                citizenDocumentMap.put(item.getItemcode(), item.getItemname());
            }
        }
    }

    // 查询献血类型
    private void queryBloodDonationType() {
        // Same pattern as the document-type query: save to the database, then refill
        // bloodDonationMap. An empty reply only logs.
        new QueryDirectionModel().query(new BaseView<List<DDBean>>() {
            @Override
            public void onSuccess(List<DDBean> data) {
                if (data != null && data.size() > 0) {

                    // 从web服务器端查询到数据,更新到数据库
                    GreenDaoUtils.getInstance().saveDirectionList(data);

                    parseBloodDonationData(data);

                } else {
                    YLog.e("获取献血类型失败");
                }

            }

            @Override
            public void onFail(String msg) {
                YLog.e("获取证件类型失败: " + msg);
            }
        }, String.valueOf(Constant.CODE_BLOOD_DONATION_TYPE));
    }

    // 缓存献血类型数据缓存
    private void parseBloodDonationData(List<DDBean> data) {
        bloodDonationMap.clear();
        for (DDBean item : data) {
            if (String.valueOf(Constant.CODE_BLOOD_DONATION_TYPE).equals(item.getTypeid())) {
                bloodDonationMap.put(item.getItemcode(), item.getItemname());
            }
        }
    }

    // 查询文化程度
    private void queryEducation() {
        // Runs the query for the education typeid; the success path saves, then refills
        // educationMap.
        new QueryDirectionModel().query(new BaseView<List<DDBean>>() {
            @Override
            public void onSuccess(List<DDBean> data) {

                YLog.e("获取文化程度成功");

                if (data != null && data.size() > 0) {

                    // 从web服务器端查询到数据,更新到数据库
                    GreenDaoUtils.getInstance().saveDirectionList(data);

                    parseEducationData(data);

                } else {
                    YLog.e("获取文化程度失败");
                }
            }

            @Override
            public void onFail(String e) {
                YLog.e("获取文化程度失败");
            }
        }, String.valueOf(Constant.CODE_EDUCATION));
    }

    // 缓存获取的文化程度数据
    private void parseEducationData(List<DDBean> data) {
        educationMap.clear();
        for (DDBean item : data) {
            if (String.valueOf(Constant.CODE_EDUCATION).equals(item.getTypeid())) {
                educationMap.put(item.getItemcode(), item.getItemname());
            }
        }
    }

    // 查询职业
    private void queryOccupation() {
        // The occupation query follows the same save-then-parse order, so occupationMap changes
        // only on a non-empty reply.
        new QueryDirectionModel().query(new BaseView<List<DDBean>>() {

            @Override
            public void onSuccess(List<DDBean> data) {

                YLog.e("获取职业成功");

                if (data != null && data.size() > 0) {

                    // 从web服务器端查询到数据,更新到数据库 并更新缓存数据
                    GreenDaoUtils.getInstance().saveDirectionList(data);

                    parseOccupationData(data);

                } else {
                    YLog.e("获取职业失败");
                }
            }

            @Override
            public void onFail(String e) {
                YLog.e("获取职业失败");
            }

        }, String.valueOf(Constant.CODE_OCCUPATION));
    }

    // 缓存查询到的职业数据
    private void parseOccupationData(List<DDBean> data) {
        occupationMap.clear();
        for (DDBean item : data) {
            if (String.valueOf(Constant.CODE_OCCUPATION).equals(item.getTypeid())) {
                occupationMap.put(item.getItemcode(), item.getItemname());
            }
        }
    }

    // 查询关系
    private void queryPersonalRelationship() {
        // On a non-empty reply the relationship rows are stored, then filtered into
        // personalRelationshipMap.
        new QueryDirectionModel().query(new BaseView<List<DDBean>>() {

            @Override
            public void onSuccess(List<DDBean> data) {
                if (data != null && data.size() > 0) {

                    YLog.e("获取人际关系成功");

                    // 保存到持久层
                    GreenDaoUtils.getInstance().saveDirectionList(data);
                    // 缓存最新数据
                    parseRelationshipData(data);

                } else {
                    YLog.e("获取人际关系失败");
                }
            }

            @Override
            public void onFail(String e) {
                YLog.e("获取人际关系失败");
            }
        }, String.valueOf(Constant.CODE_PERSONAL_RELATIONSHIP));
    }

    // 缓存查询到的属于"人际关系"类型的数据项
    private void parseRelationshipData(List<DDBean> data) {
        personalRelationshipMap.clear();
        for (DDBean item : data) {
            if (String.valueOf(Constant.CODE_PERSONAL_RELATIONSHIP).equals(item.getTypeid())) {
                personalRelationshipMap.put(item.getItemcode(), item.getItemname());
            }
        }
    }

    // 查询血型
    private void queryBloodType() {
        // Blood-type rows from the server replace bloodTypeMap only when the list is non-empty.
        new QueryDirectionModel().query(new BaseView<List<DDBean>>() {
            @Override
            public void onSuccess(List<DDBean> data) {

                if (data != null && data.size() > 0) {
                    YLog.e("获取血型成功");
                    // 保存到持久层
                    GreenDaoUtils.getInstance().saveDirectionList(data);
                    // 缓存最新
                    parseBloodTypeData(data);
                } else {
                    YLog.e("获取血型失败");
                }
            }

            @Override
            public void onFail(String e) {
                YLog.e("获取血型失败");
            }
        }, String.valueOf(Constant.CODE_BLOOD_TYPE));
    }

    // 缓存查询到的血型数据
    private void parseBloodTypeData(List<DDBean> data) {
        bloodTypeMap.clear();
        for (DDBean item : data) {
            if (String.valueOf(Constant.CODE_BLOOD_TYPE).equals(item.getTypeid())) {
                bloodTypeMap.put(item.getItemcode(), item.getItemname());
            }
        }
    }

    // 查询RH血型
    private void queryRHBloodType() {
        // The RH blood-type reply is persisted and parsed into rhBloodTyeMap, separately from the
        // ordinary blood types.
        new QueryDirectionModel().query(new BaseView<List<DDBean>>() {
            @Override
            public void onSuccess(List<DDBean> data) {

                if (data != null && data.size() > 0) {
                    YLog.e("获取血型成功");
                    // 持久化进数据库
                    GreenDaoUtils.getInstance().saveDirectionList(data);
                    parseRHBloodTypeData(data);
                } else {
                    YLog.e("获取血型失败");
                }
            }

            @Override
            public void onFail(String e) {
                YLog.e("获取血型失败" + e);
            }
        }, String.valueOf(Constant.CODE_RH_BLOOD_TYPE));
    }

    // 缓存查询到的RH血型数据
    private void parseRHBloodTypeData(List<DDBean> data) {
        rhBloodTyeMap.clear();
        for (DDBean item : data) {
            if (String.valueOf(Constant.CODE_RH_BLOOD_TYPE).equals(item.getTypeid())) {
                rhBloodTyeMap.put(item.getItemcode(), item.getItemname());
            }
        }
    }

    // 获取证件类型数据列表
    public List<String> getCitizenDocumentList() {
        // Returns names only; a caller maps a chosen name back to its code through the matching
        // ...Code or getKeyByValue-based getter.
        return getList(citizenDocumentMap);
    }

    // 根据证件类型代码获取证件类型名称
    public String getCitizenDocument(String key) {
        return getKey(citizenDocumentMap, key);
    }

    // 获取献血类型数据列表
    public List<String> getBloodDonationList() {
        return getList(bloodDonationMap);
    }

    // 根据献血类型代码获取献血类型名称
    public String getBloodDonationType(String key) {
        return getKey(bloodDonationMap, key);
    }

    // 血型列表
    public List<String> getBloodTypeList() {
        return getList(bloodTypeMap);
    }

    public String getBloodType(String bloodCode) {
        return getKey(bloodTypeMap, bloodCode);
    }

    public String getBloodCode(String bloodName) {
        // A null name returns null without a scan. Because bloodTypeMap is declared as HashMap,
        // the compiler picks the HashMap overload of getKeyByValue, which also returns null when
        // no name matches.
        return bloodName == null ? null : getKeyByValue(bloodTypeMap, bloodName);
    }

    public List<String> getRhBloodTyeList() {
        return getList(rhBloodTyeMap);
    }

    public String getRhBloodTye(String key) {
        return getKey(rhBloodTyeMap, key);
    }

    public String getRhBloodCode(String bloodName) {
        // Same lookup as getBloodCode, but over rhBloodTyeMap, again through the HashMap overload.
        return bloodName == null ? null : getKeyByValue(rhBloodTyeMap, bloodName);
    }

    // 文化程度列表
    public List<String> getEducationList() {
        return getList(educationMap);
    }

    public String getEducation(String key) {
        return getKey(educationMap, key);
    }

    public String getEducationCode(String eduName) {
        // A null name or an unknown name both give null.
        return eduName == null ? null : getKeyByValue(educationMap, eduName);
    }

    // 职业列表
    public List<String> getOccupationList() {
        return getList(occupationMap);
    }

    public String getOccupation(String key) {
        return getKey(occupationMap, key);
    }

    public String getOccupationCode(String value) {
        // Finds the first occupation code whose name equals value, in HashMap iteration order.
        return value == null ? null : getKeyByValue(occupationMap, value);
    }

    // 关系列表 通用
    public List<String> getPsersonalRelationshipList() {
        return getList(personalRelationshipMap);
    }

    public String getRelationValueByKey(String key) {
        return getKey(personalRelationshipMap, key);
    }

    public String getRelationKeyByValue(String value) {
        // No null check is needed here, because the HashMap overload returns null for a null
        // value.
        return getKeyByValue(personalRelationshipMap, value);
    }

    // 城市列表
    public List<String> getCityList() {
        // Names come out in ascending code order because citiesMap is a TreeMap.
        return getList(citiesMap);
    }

    public String getCity(String key) {
        return getKey(citiesMap, key);
    }

    /**
     * A linear scan that returns the code of the first city whose name matches exactly. Duplicate
     * names resolve to the earliest entry in load order, and a null or unknown name gives null.
     */
    public String getCityCode(String cityname) {
        String s = null;
        if (cityname != null) {

            for (CityBean bean : cityDataBeanList) {
                if (cityname.equals(bean.getName())) {
                    s = bean.getCode();
                    break;
                }
            }
        }
        return s;
    }

    /**
     * The same scan as getCityCode, but it returns getCodebak() of the first matching city.
     */
    public String getupCityCode(String cityname) {
        String s = null;
        if (cityname != null) {

            for (CityBean bean : cityDataBeanList) {
                if (cityname.equals(bean.getName())) {
                    s = bean.getCodebak();
                    break;
                }
            }
        }
        return s;
    }

    // 根据输入key获取mapValue
    private String getKey(Map<String, String> map, String key) {
        // A null key, or a key absent from the map, gives null rather than an exception.
        String val = null;
        if (key != null && map.containsKey(key)) {
            val = map.get(key);
        }
        return val;
    }

    // 将map中的value转化为list返回
    private List<String> getList(Map<String, String> map) {
        // Builds a new list on each call, so callers cannot alter the cache through it. An empty
        // map gives an empty list, and order follows the map's key iteration.
        List<String> list = new ArrayList<>();
        if (map != null) {
            Set<String> tmpKeySet = map.keySet();
            Iterator<String> iterator = tmpKeySet.iterator();
            while (iterator.hasNext()) {
                list.add(map.get(iterator.next()));
            }
        }
        return list;
    }

    @Nullable
    private String getKeyByValue(HashMap<String, String> map, String value) {
        if (value != null) {
            Iterator<Map.Entry<String, String>> iter = map.entrySet().iterator();
            String key;
            String val;
            while (iter.hasNext()) {
                Map.Entry<String, String> entry = iter.next();
                key = entry.getKey();
                val = entry.getValue();
                if (value.equals(val)) {
                    return key;
                }
            }
        }

        return null;

    }

    /**
     * 通过输入的value值,获取map的key值
     */
    private String getKeyByValue(Map<String, String> map, String value) {
        // Chosen only for arguments declared as Map rather than HashMap. When a non-null value has
        // no match it returns an empty string, whereas the HashMap overload returns null.
        if (value != null) {
        Set<String> keySet = map.keySet();
        for (Iterator<String> iterator = keySet.iterator(); iterator.hasNext(); ) {
            String s = iterator.next();
            if (value.equals(map.get(s))) {
                return s;
            }
        }
        return "";
        }

        return null;
    }

    /**
     * Holder class whose static field is built once, when getInstance first touches it.
     */
    private static class SingletonHolder {
        private static final CommonManager INSTANCE = new CommonManager();
    }
}
