/*
 * Tracks open BaseActivity instances in one static stack so other code can reach the topmost one.
 * Entries must be added and removed in step with each activity's lifecycle.
 */
package dorvira.com.hkbloodcenter.utils;

import dorvira.com.hkbloodcenter.ui.BaseActivity;

import java.util.Stack;

/**
 * 已打开的页面栈，BaseActivity 创建时入栈，销毁时出栈
 */
public class ActivityStack {

    private static final Stack<BaseActivity> activities = new Stack<>();

    public static void addActivity(BaseActivity activity) {
        activities.add(activity);
    }

    public static void removeActivity(BaseActivity activity) {
        activities.remove(activity);
    }

    /**
     * 当前最上层的页面，没有时返回 null
     */
    public static BaseActivity getLastActivity() {
        return activities.isEmpty() ? null : activities.lastElement();
    }
}
