/*
 * GridView that measures with an effectively unbounded height, so it lays out every row.
 */
package com.norvarex.essousuojp.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 展开全部行的GridView（可放在滚动布局中）
 */
public class ExpandGridView extends GridView {

    public ExpandGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 keeps the size inside the low 30 bits a MeasureSpec uses for
        // size, leaving the mode bits intact; AT_MOST lets the grid take the height of all its
        // rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
