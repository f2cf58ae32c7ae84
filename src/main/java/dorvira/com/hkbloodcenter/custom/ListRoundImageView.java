/*
 * Subclasses RoundedImageView without changing its behaviour, giving image grids a view type of
 * their own that keeps the XML constructor.
 */
package dorvira.com.hkbloodcenter.custom;

import android.content.Context;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 图片网格中的圆角图片
 */
public class ListRoundImageView extends RoundedImageView {

    public ListRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
