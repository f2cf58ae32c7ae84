package dorvira.com.hkbloodcenter.callback;

/**
 * 分步填写：切换到第 position 步时回调
 */
public interface NextClickCallBack {

    /**
     * position identifies the step being switched to, not the step left.
     */
    void onNextClick(int position);
}
