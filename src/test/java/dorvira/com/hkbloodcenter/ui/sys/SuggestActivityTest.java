/*
 * Sends feedback from the mine tab and checks its input rules: an anonymous user is refused, an
 * empty text is refused, and characters other than Chinese, letters or digits are dropped as typed
 * with a toast. A logged-in user's text goes to the fake server with the stored name and phone,
 * and the box is cleared on success. The second test checks that a rejected character removes only
 * itself, even when the remaining text starts with punctuation.
 */
package dorvira.com.hkbloodcenter.ui.sys;

import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;

import dorvira.com.hkbloodcenter.AppRule;
import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.ui.home.HomeTabActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SuggestActivityTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void feedbackNeedsAUserAndTextAndIsSentToTheServer() {
        HomeTabActivity home = app.home();
        app.click(home, R.id.tv_tab_mine);
        app.click(home, R.id.layout_mine_suggest);
        SuggestActivity suggest = app.next(SuggestActivity.class);
        app.type(suggest, R.id.edit_suggest_able, "献血点太少");
        app.click(suggest, R.id.btn_suggest_commit);
        // Without a logged-in user the commit is refused before any check of the text.
        assertEquals("个人信息不全，请补充个人信息再提交", app.toast());
        app.click(suggest, R.id.layout_left_title_bar);

        // the name and the phone go with the text: a new user has given no name yet
        AppRule.register("13800000010", "secret10");
        app.click(app.logIn("13800000010", "secret10"), R.id.layout_mine_suggest);
        suggest = app.next(SuggestActivity.class);
        EditText text = suggest.findViewById(R.id.edit_suggest_able);
        app.click(suggest, R.id.btn_suggest_commit);
        // The empty-text check runs only once a user is logged in.
        assertEquals("亲！请输入您的宝贵意见哦", app.toast());
        text.setText("希望增加献血点");
        // Appending an emoji triggers the filter: only the emoji is removed, the seven Chinese
        // characters stay and the toast explains the allowed set.
        text.getText().append("😀");
        assertEquals("请输入汉字、字母或数字", app.toast());
        assertEquals("希望增加献血点", text.getText().toString());

        app.click(suggest, R.id.btn_suggest_commit);
        // A successful send clears the box, so waiting for length 0 waits for the server reply.
        app.waitUntil(() -> text.getText().length() == 0);
        assertEquals("提交成功，感谢您的宝贵意见", app.toast());
        JSONObject sent = (JSONObject) AppRule.server().suggestions().get(0);
        assertEquals("希望增加献血点", sent.getString("content"));
        // A newly registered user has no name, so the name field is sent as an empty string rather
        // than left out.
        assertEquals("", sent.getString("name"));
        assertEquals("13800000010", sent.getString("phone"));
    }

    @Test
    public void aRejectedCharacterTakesOnlyItselfOutOfTheText() {
        HomeTabActivity home = app.home();
        app.click(home, R.id.tv_tab_mine);
        app.click(home, R.id.layout_mine_suggest);
        EditText text = app.next(SuggestActivity.class).findViewById(R.id.edit_suggest_able);
        // pasted after a Chinese character, which is then deleted: the text starts with a comma
        text.setText("好，多谢");
        // Deleting the first character leaves "，多谢", which begins with a full-width comma, a
        // character outside the allowed set; the filter must still keep it and strip only the
        // emoji appended after.
        text.getText().delete(0, 1);
        text.getText().append("😀");
        assertEquals("请输入汉字、字母或数字", app.toast());
        assertEquals("，多谢", text.getText().toString());
    }
}
