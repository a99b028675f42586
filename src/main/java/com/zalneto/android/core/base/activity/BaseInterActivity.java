/*
 * Base activity that wires Umeng page and session statistics into onResume and onPause, builds a
 * toolbar from overridable hooks, and builds the options menu from other hooks. Hooks that return
 * 0 or null mean the element is absent, so a subclass overrides only what it shows. The subclass
 * must call initToolbar after its layout is set; the toolbar fields stay null until then, and
 * setMenuIconRes and setMenuTextRes depend on them. Menu clicks reach onMenuItemClick unless
 * blockedRightBtn has been called, while the toolbar's right text button reaches onRightMenuClick.
 */
package com.zalneto.android.core.base.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.zalneto.android.core.R;
import com.zalneto.android.core.base.config.AppConfig;
import com.zalneto.android.core.base.inter.IContentView;
import com.zalneto.android.core.util.KeyBoardUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 所有Activity的父类，抽取出了所有子类需要用到的方法。
 */

public abstract class BaseInterActivity extends AppCompatActivity implements
        IContentView {
    /**
     * Set by initToolbar from the current layout; null before it runs or when the layout has no
     * view with that id.
     */
    private Toolbar toolbar;
    private TextView toolbar_title;
    private TextView toolbar_right_menu_1;


    /**
     * When true, page start and end are left to fragments and only the session resume and pause
     * are reported here.
     */
    protected boolean isStatisticsFragment = false; //是否由fragment统计页面

    @Override
    protected void onResume() {
        // Page start is reported before onResume, and onPause below ends the page before pausing,
        // so each page span sits inside its session span.
        super.onResume();
        if (AppConfig.isUmengStatistics) {
            if (!isStatisticsFragment) {
                MobclickAgent.onPageStart(this.getClass().getName());
            }
            MobclickAgent.onResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (AppConfig.isUmengStatistics) {
            if (!isStatisticsFragment) {
                MobclickAgent.onPageEnd(this.getClass().getName());
            }
            MobclickAgent.onPause(this);
        }
    }

    public void setStatisticsFragment(boolean isStatisticsFragment) {
        this.isStatisticsFragment = isStatisticsFragment;
    }

    /**
     * @Title: initData
     * @Description: 初始化数据
     */

    public void initData() {
        // Any exception from a subclass's showCacheData is printed and swallowed, so a bad cache
        // cannot stop initialisation.
        try {
            showCacheData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 阻断右边按钮回调
     */
    private boolean isMenuOnBlocking;

    /**
     * The flag is checked only in onOptionsItemSelected; it does not stop the right text button's
     * click listener set in initToolbar.
     */
    public void blockedRightBtn() {
        isMenuOnBlocking = true;
    }

    public void releaseRightBtn() {
        isMenuOnBlocking = false;
    }

    /**
     * @Title: setMenuIconRes
     * @Description: 设置右上角按钮图片
     */
    public void setMenuIconRes(@DrawableRes int id) {
        // Changes only the first menu item and does nothing on an empty menu. toolbar is null
        // until initToolbar has found one, so calling this earlier throws NullPointerException.
        Menu menu = toolbar.getMenu();
        if (menu.size() > 0) {
            menu.getItem(0).setIcon(id);
        }
    }

    /**
     * @param id
     * @Title: setMenuTextRes
     * @Description: 设置右上角按钮文字
     */
    public void setMenuTextRes(int id) {
        Menu menu = toolbar.getMenu();
        if (menu.size() > 0) {
            menu.getItem(0).setTitle(id);
        }
    }

    /**
     * @Title: initView
     * @Description: 初始化view
     */

    public void initView() {
    }

    /**
     * @Title: isRegistEventBus
     * @Description: 是否需要注册 eventbus
     */
    public boolean isRegistEventBus() {
        return false;
    }

    public void initIntentData(Intent intent) {
    }

    public void initToolbar() {
        // All lookups use the current content view, so this must follow setContentView. With no
        // toolbar view the whole setup, including setSupportActionBar, is skipped.
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle("");
            toolbar_title = findViewById(R.id.toolbar_title);
            View toolbar_back = findViewById(R.id.toolbar_back);
            toolbar_right_menu_1 = findViewById(R.id.toolbar_right_menu_1);
            if (toolbar_title != null) {
                if (getTitleRes() != 0) {
                    toolbar_title.setText(getTitleRes());
                }
                // Runs after the resource title, so a non-null getTitleStr overrides getTitleRes.
                if (getTitleStr() != null) {
                    toolbar_title.setText(getTitleStr());
                }
                if (getTitleRightDrawable() != 0) {
                    Drawable titleRightDrawable = ContextCompat.getDrawable(this, getTitleRightDrawable());
                    // setCompoundDrawables draws with the drawable's own bounds, so they are set
                    // to its minimum size first; without this the icon would have empty bounds.
                    titleRightDrawable.setBounds(0, 0, titleRightDrawable.getMinimumWidth(), titleRightDrawable.getMinimumHeight());

                    toolbar_title.setCompoundDrawables(null, null, titleRightDrawable, null);
                }
            }

            if (toolbar_right_menu_1 != null) {
                // A zero text resource hides the button, so subclasses without a right text button
                // show nothing there.
                if (getRightMenuTextRes() != 0) {
                    toolbar_right_menu_1.setVisibility(View.VISIBLE);
                    toolbar_right_menu_1.setText(getRightMenuTextRes());
                    // The value is a colour resource id, resolved to a colour int before
                    // setTextColor.
                    if (getRightMenuColorRes() != 0)
                        toolbar_right_menu_1.setTextColor(ContextCompat.getColor(this, getRightMenuColorRes()));
                    toolbar_right_menu_1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onRightMenuClick();
                        }
                    });
                } else {
                    toolbar_right_menu_1.setVisibility(View.GONE);
                }
            }


            // Assumes a layout with a toolbar also has toolbar_back. The keyboard is closed before
            // going back so it does not stay open over the previous screen.
            if (isShowToolbarBack()) {
                toolbar_back.setVisibility(View.VISIBLE);
                toolbar_back.setOnClickListener(view -> {
                    KeyBoardUtil.closeKeybord(toolbar, this);
                    onBackPressed();
                });
            } else {
                toolbar_back.setVisibility(View.GONE);
            }
            // Registering the toolbar as the action bar lets onCreateOptionsMenu place its items
            // on it.
            setSupportActionBar(toolbar);
        }
    }


    /**
     * 是否显示回退键
     */
    public boolean isShowToolbarBack() {
        return true;
    }

    /**
     * @Title: getTitleRes
     * @Description: 界面标题
     */
    public int getTitleRes() {
        return 0;
    }

    /**
     * @Title: getTitleStr
     * @Description: 标题
     */
    public String getTitleStr() {
        return null;
    }


    /**
     * @Title: getMenuTextRes
     * @Description: 获得menu显示文字资源
     */
    public int getMenuTextRes() {
        return 0;
    }

    /**
     * @Title: getMenuTextStr
     * @Description: 获得menu显示文字
     */
    public String getMenuTextStr() {
        return null;
    }

    /**
     * @Title: getMenuTextStrs
     * @Description: 获得menu显示文字，多个
     */
    public String[] getMenuTextStrs() {
        return null;
    }


    /**
     * @Title: getMenuIconRes
     * @Description: 获得menu显示图片资源
     */
    public int getMenuIconRes() {
        return 0;
    }

    /**
     * @Title: getMenuIconRess
     * @Description: 获得menu显示图片资源，多个
     */
    public int[] getMenuIconRess() {
        return null;
    }

    /**
     * @Title: onMenuItemClick
     * @Description: menu点击回调
     */
    public void onMenuItemClick() {
    }

    /**
     * @param postion
     * @Title: onMenuItemClick
     * @Description: menu 索引回调
     */
    public void onMenuItemClick(int postion) {
    }

    /**
     * @Title: getRightMenuTextRes
     * @Description: 获得右边menu文字资源
     */
    public int getRightMenuTextRes() {
        return 0;
    }

    /**
     * @Title: getRightMenuColorRes
     * @Description: 获得右边menu 文字颜色
     */
    public int getRightMenuColorRes() {
        return 0;
    }

    /**
     * @Title: onRightMenuClick
     * @Description: menu回调
     */
    public void onRightMenuClick() {
    }

    /**
     * @Title: getTitleRightDrawable
     * @Description: 获得右边drawable资源
     */
    public int getTitleRightDrawable() {
        return 0;
    }


    /**
     * @Title: showCacheData
     * @Description: 显示缓存数据
     */
    public void showCacheData() {
    }

    /**
     * @param cacheData
     * @Title: savaCacheData
     * @Description: 保存缓存数据
     */
    public void savaCacheData(String cacheData) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds items from three hooks in turn: first the string array, whose items get ids and
        // order equal to their index for onMenuItemClick(int), then the single string, then the
        // single string resource. When icons are given they are indexed alongside the strings, so
        // the icon array needs at least as many entries.
        String[] menuStrArrays = getMenuTextStrs();
        if (menuStrArrays != null && menuStrArrays.length > 0) {
            int[] menuResArrays = getMenuIconRess();
            for (int i = 0; i < menuStrArrays.length; i++) {
                if (menuResArrays != null) {
                    menu.add(0, i, i, menuStrArrays[i]).setIcon(menuResArrays[i]);
                } else {
                    menu.add(0, i, i, menuStrArrays[i]);
                }
            }
        }

        String menuStr = getMenuTextStr();
        if (menuStr != null) {
            int menuRes = getMenuIconRes();
            if (menuRes != 0) {
                menu.add(menuStr).setIcon(menuRes);
            } else {
                menu.add(menuStr);
            }

        }

        int menutextRes = getMenuTextRes();
        if (menutextRes != 0) {
            int menuRes = getMenuIconRes();
            if (menuRes != 0) {
                menu.add(menutextRes).setIcon(menuRes);
            } else {
                menu.add(menutextRes);
            }
        }


        // Every item, whatever its source, is forced to show as an action on the toolbar instead
        // of in the overflow.
        int menuCount = menu.size();
        for (int i = 0; i < menuCount; i++) {
            menu.getItem(i).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning false while blocked skips both callbacks and the super handling.
        if (isMenuOnBlocking) {
            return false;
        }
        // Both callbacks can run for one click if a subclass defines a single menu item and the
        // array; the no-argument form is not told which item was clicked.
        if (getMenuTextStr() != null || getMenuTextRes() != 0) {
            onMenuItemClick();
        }
        if (getMenuTextStrs() != null) {
            onMenuItemClick(item.getItemId());
        }
        return super.onOptionsItemSelected(item);
    }
}
