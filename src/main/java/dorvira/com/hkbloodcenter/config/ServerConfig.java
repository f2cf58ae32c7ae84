package dorvira.com.hkbloodcenter.config;

/**
 * 服务器地址及状态码。地址取系统属性 hkblood.server，未设置时为本机
 */
public class ServerConfig {

    //接口地址
    public static final String API_SERVER = System.getProperty("hkblood.server", "http://localhost:8080/");

    //图片地址
    public static final String API_IMG_SERVER = API_SERVER;

    //token 不可用
    public static final Integer CODE_ERROR_CODE_TOKEN_UNABLE = 401;

    //服务器内部错误
    public static final Integer CODE_SERVER_INNER_ERROR = 500;

    //连接不到服务器
    public static final Integer CODE_NOT_CONNECT_TO_SERVER = 404;
}
