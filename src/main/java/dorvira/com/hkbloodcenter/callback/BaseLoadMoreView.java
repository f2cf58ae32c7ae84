/*
 * Extends BaseView with a callback for each further page and one for the end of the data.
 */
package dorvira.com.hkbloodcenter.callback;

/**
 * 分页列表的回调：首页数据走 onSuccess，加载更多走 addData
 */
public interface BaseLoadMoreView<T> extends BaseView<T> {

    void addData(T addData);

    //全部数据加载完毕
    void showLoadCompleteAllData();
}
