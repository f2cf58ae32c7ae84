/*
 * Reuses ImageZoomActivity's viewer, choosing for each path whether to load it from the image
 * server or from local storage, and reports deletions back with its own result code.
 */
package dorvira.com.hkbloodcenter.ui.reim;

import android.content.Intent;

import dorvira.com.hkbloodcenter.ui.honor.ImageZoomActivity;
import dorvira.com.hkbloodcenter.utils.CustomStringUtil;

import java.util.ArrayList;

/**
 * 查看报销资料中已选的图片，可删除：删除时返回 RESULT_DELETE 及删除的下标 del_arr
 */
public class ReiImageZoomActivity extends ImageZoomActivity {

    public static final int RESULT_DELETE = 100002;

    //已上传的图片地址中有 "app/"，从服务器加载；其余是本地图片
    @Override
    protected String imageUrl(String path) {
        return path.contains("app/") ? CustomStringUtil.getImgUrl(path) : path;
    }

    @Override
    protected void setDeleteResult(ArrayList<Integer> removed) {
        // The caller reads the deleted indexes with getIntegerArrayListExtra("del_arr") when the
        // result code is RESULT_DELETE.
        setResult(RESULT_DELETE, new Intent().putIntegerArrayListExtra("del_arr", removed));
    }
}
