/*
 * A GridView for use inside a scrolling parent: it asks to be as tall as all its rows, so the
 * parent does the scrolling and every row is laid out.
 */
package com.view.gridview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 放在滚动布局(ScrollView等)里的GridView: 按全部内容的高度测量, 自身不滚动, 所有行都显示出来。
 */
public class SocGridView extends GridView {

    public SocGridView(Context context) {
        super(context);
    }

    public SocGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SocGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST加最大可用尺寸(高两位留给模式), GridView就按所有子项的高度之和测量
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Only the height spec is replaced; the width spec passes through unchanged.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
