/*
 * Holds the server's error code and message as carried in BaseResponse.error, with an empty
 * constructor and setters for the JSON converter.
 */
package dorvira.com.hkbloodcenter.model;

/**
 * 服务器返回的错误信息，code 为 "0004" 时表示登录已失效
 */
public class ErrorBean {

    private String code;
    private String message;

    public ErrorBean() {
    }

    /**
     * Lets code build an error reply locally, for example with the code and message shown to the
     * user.
     */
    public ErrorBean(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
