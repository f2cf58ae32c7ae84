/*
 * Holds the app-wide constants as static finals. String keys name beans, lists, images and stored
 * preferences. Int codes cover results, permissions, edit screens, tabs, paging and categories.
 * There is no state and no methods; in the code shown, only MESSAGE_STATE_READ is read, by
 * DynamicAdapter, which compares it to each message's read flag.
 */
package dorvira.com.hkbloodcenter;

/**
 * App全局使用的常量
 */

public class Constant {

    //荣誉申请实体
    public static final String APPLY_HONOUR_BEAN = "apply_honour_all_bean";

    public static final String APP_ID = "zjblood-android";
    public static final String APP_TYPE = "android";
    /**
     * Results are the ints 1 for success and 0 for failure, so checks should compare against these
     * names rather than against a boolean.
     */
    public static final int CODE_RESULT_SUCCESS = 1;
    public static final int CODE_RESULT_FAIL = 0;

    /**
     * Permission request codes with distinct values (1000 and 2000), so one permission callback
     * can tell the GPS request from the storage request.
     */
    public static final int CODE_PERMISSION_GPS = 1000;
    public static final int CODE_PERMISSION_WRITE_SDCARD = 2000;


    public static final String REAPPLY_REIM = "reapply_reim";

    //献血登记实体
    public static final String DONATE_BEAN = "donate_bean";

    public static final String TOKEN_USER = "token_user";

    //用户sid
    public static final String SID_USER = "sid_user";

    //献血需求
    public static final String DEMAND_BEAN = "demand_bean";

    //献血进度
    public static final String DONATION_BEAN = "donation_bean";

    //我的献血列表
    public static final String DONATION_LIST = "donation_list";
    //献血记录bean
    public static final String HONOR_BEAN = "honor_bean";

    /**
     * Request codes for the profile edit screens, one per field in steps of 100, from name at 100
     * to choosing a bank card at 800. A result handler can switch on them.
     */
    public static final int INTENT_CODE_SEX = 200;   //修改性别
    public static final int INTENT_CODE_NAME = 100;  //修改姓名
    public static final int INTENT_CODE_PHONE = 300; //修改手机号
    public static final int INTENT_CODE_ADDRESS = 500;  //修改地址
    public static final int INTENT_CODE_VERIFY = 600;  //验证手机号
    public static final int INTENT_CODE_ADD_BANK = 700;  //添加银行卡
    public static final int INTENT_CODE_CHOOSE_BANK = 800;  //选择银行卡
    public static final int INTENT_CODE_PERSON_ID = 400;  //修改身份证
    /**
     * Type flags 0 to 2 name which field an edit applies to. They share values with other small
     * ints in this class, so they only mean something where a type is expected.
     */
    public static final int INTENT_TYPE_NAME = 0; //权限类型：修改姓名
    public static final int INTENT_TYPE_PHONE = 1; //权限类型：修改电话号码
    public static final int INTENT_TYPE_PERSON_ID = 2; //权限类型：编辑身份证
    /**
     * Both ID card lengths are kept, 15 and 18 characters, so a length check can accept either
     * one.
     */
    public static final int LENGTH_ID_CARD_15 = 15; //身份证长度15位
    public static final int LENGTH_ID_CARD_18 = 18; //身份证长度18位
    public static final int MAX_IMAGE_SIZE = 1; //单张图片最大的有效值
    public static final int MAX_IMAGE_OTHER_SIZE = 3; //单张其他图片最大的有效值

    //点护返回时的标志
    public static final String RETURN_BLOOD_BEAN = "return_blood_baoxiao";

    //爱心汇
    public static final int TAB_TYPE_AI_XIN_HUI = 3;


    public static final String EXTRA_IMAGE_LIST = "image_list";
    //在进行预览时的当前的位置
    public static final String EXTRA_CURRENT_IMG_POSITION = "current_img_position";
    public static final String EXTRA_CAN_ADD_IMAGE_SIZE = "can_add_image_size";

    //返回的存放在文件夹下
    public static final String EXTRA_BUCKET_NAME = "buck_name";


    //银行卡Bean
    public static final String BANK_BEAN = "bank_bean";

    //报销发票
    public static final String INVOICE_BEAN = "invoice_bean";

    //献血提交的报销
    public static final String REIM_RECORD_BEAN = "reim_record_bean";

    //报销的ID
    public static final String REIM_ID = "reim_id";

    //SP 存储的重新认证的 成功的图片
    public static final String SP_SHOW_COPY_IMAGE = "showCopyImage";
    public static final String SP_SHOW_AN_INCH_IMAGE = "showAnInchImage";

    public final static int CODE_BLOOD_TYPE = 2;
    public final static int CODE_RH_BLOOD_TYPE = 3;//Rh-di

    public final static int CODE_BLOOD_DONATION_TYPE = 18; //造血干细胞捐献的类型

    public final static int CODE_CITIZEN_DOCUMENT_TYPE = 5; //国籍

    public final static int CODE_EDUCATION = 49; //文化程度

    public final static int CODE_OCCUPATION = 6; //职业

    public final static int CODE_PERSONAL_RELATIONSHIP = 99; //个人关系

    /**
     * Kept as the text "08" with its leading zero; parsed to an int it would become 8 and no
     * longer match a string comparison.
     */
    public static final String RELATION_SELF = "08";  //与事业单位的关系 本人

    public static final String STATE_NO = "9";

    //下载图片存储的图片地址
    public final static String KEY_RED_ONE_INCH_URL = "key_red_one_inch_url";
    public final static String KEY_ID_CARD_COPY_URL = "key_id_card_copy_url";

    //服务通知的已读
    public final static String MESSAGE_STATE_READ = "2000";

    /**
     * Paging loads eight items per page, and pages are counted from 1.
     */
    public static final int PAGE_ITEM_SIZE = 8; //数据加载的份数

    public static final int FIRST_PAGE = 1; //默认第一页

    public static final int CLASSIFY_ID_NONE = 4;

    public static final int CODE_INTENT_INSTALL_APK = 1000;
    public static final int CODE_REAPPLY = 1000;
    public final static int TAB_TYPE_ACTIVE = 5; //红娘推荐
    public final static int TAB_TYPE_HOUSE_BLOOD = 6; //红心之家
}
