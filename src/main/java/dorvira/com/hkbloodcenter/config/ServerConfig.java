/*
 * Every address is built from API_SERVER, so the property must be set before this class loads to
 * take effect, and the value needs a trailing slash because paths are appended to it directly. The
 * status codes are boxed Integer constants, so compare them with equals; 401, 404 and 500 lie
 * outside the small-Integer cache.
 */
package dorvira.com.hkbloodcenter.config;

/**
 * 服务器地址及状态码。地址取系统属性 hkblood.server，未设置时为本机
 */
public class ServerConfig {

    //接口地址
    public static final String API_SERVER = System.getProperty("hkblood.server", "http://localhost:8080/");

    //图片地址
    public static final String API_IMG_SERVER = API_SERVER;

    //用血报销规则页面
    public static final String URL_REIM_RULE = API_SERVER + "reim/rule.html";

    //阿里云 OSS 地址（与接口同一服务器）及存储桶
    public static final String OSS_ENDPOINT = API_SERVER;
    public static final String OSS_BUCKET = "hkblood-honor";
    //OSS 中图片的地址前缀，加上对象名即图片地址
    public static final String OSS_IMG_SERVER = OSS_ENDPOINT + OSS_BUCKET + "/";

    //token 不可用
    public static final Integer CODE_ERROR_CODE_TOKEN_UNABLE = 401;

    //服务器内部错误
    public static final Integer CODE_SERVER_INNER_ERROR = 500;

    //连接不到服务器
    public static final Integer CODE_NOT_CONNECT_TO_SERVER = 404;
}
