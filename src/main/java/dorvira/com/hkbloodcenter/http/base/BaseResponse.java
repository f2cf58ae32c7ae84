/*
 * The envelope of every server reply, carrying a result code, a typed payload, an optional
 * ErrorBean and, for list replies, paging totals. The clients in this program hand it to their
 * observers as BaseResponse of the expected data type. Callers check result before trusting data
 * or error.
 */
package dorvira.com.hkbloodcenter.http.base;

import dorvira.com.hkbloodcenter.Constant;
import dorvira.com.hkbloodcenter.model.ErrorBean;

/**
 * 服务器返回的统一格式：result 为 1 成功、0 失败，列表另带分页信息
 */
public class BaseResponse<T> {

    private int result;
    private T data;
    private ErrorBean error;
    private int total;
    private int page_no;
    private int page_size;
    private int pages;
    /**
     * Unlike the other fields this one is public, and it also has an accessor pair, so it can be
     * set either way.
     */
    public boolean has_next;

    /**
     * The empty constructor leaves result at 0 and every paging field at 0 or false until the JSON
     * converter or the setters fill them.
     */
    public BaseResponse() {
    }

    /**
     * Builds a local success reply whose result is Constant.CODE_RESULT_SUCCESS, with no error and
     * zeroed paging.
     */
    public BaseResponse(T data) {
        this.result = Constant.CODE_RESULT_SUCCESS;
        this.data = data;
    }

    /**
     * Sets all three core fields as given, for example a failure with a null data and a filled
     * error; the paging fields stay zero.
     */
    public BaseResponse(int result, T data, ErrorBean error) {
        this.result = result;
        this.data = data;
        this.error = error;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public ErrorBean getError() {
        return error;
    }

    public void setError(ErrorBean error) {
        this.error = error;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPage_no() {
        return page_no;
    }

    public void setPage_no(int page_no) {
        this.page_no = page_no;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public boolean isHas_next() {
        return has_next;
    }

    public void setHas_next(boolean has_next) {
        this.has_next = has_next;
    }
}
