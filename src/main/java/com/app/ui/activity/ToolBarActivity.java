/*
 * Wraps each subclass layout in a toolbar layout: setContentView first inflates toolbar_activity
 * through initContentView, then places the subclass content inside its container. The appearance
 * setters only store values that initContentView reads, so they must be called before
 * setContentView. The title overloads update both the activity title and the toolbar's title
 * TextView.
 */
package com.app.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.app.ui.R;

public class ToolBarActivity extends MobileActivity {

    protected ActionBar actionBar;
    protected Toolbar toolbar;
    protected TextView toolbartitle;
    private ImageView ivRight;
    private TextView tvRight;
    private View viewLine;
    protected ViewGroup mContainer;
    protected int resId;
    protected Drawable icon;
    private int mColor;
    private boolean isShowArrow = true;
    private boolean isWhiteTitle = false;

    public ToolBarActivity() {
        // The container background defaults to white.
        mColor = Color.parseColor("#ffffff");
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each call rebuilds the whole toolbar layout, dropping any earlier content.
        initContentView();
        getLayoutInflater().inflate(layoutResID, mContainer, true);
    }

    @Override
    public void setContentView(View view) {
        initContentView();
        mContainer.addView(view);
    }

    protected void initContentView() {
        // Calls super to avoid re-entering this class's own setContentView overrides.
        super.setContentView(R.layout.toolbar_activity);
        mContainer = findViewById(R.id.container);
        viewLine = findViewById(R.id.line);
        toolbar = findViewById(R.id.toolbar);
        toolbartitle = findViewById(R.id.toolbartitle);
        ivRight = findViewById(R.id.ivRight);
        tvRight = findViewById(R.id.tvRight);
        // Clears the toolbar's built-in title so only the toolbartitle view shows text.
        toolbar.setTitle("");
        // toolbar is already found here, so the initTitle text reaches toolbartitle.
        setTitle(initTitle());
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        if (actionBar != null && isShowArrow) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        if (resId != 0) {
            toolbar.setNavigationIcon(resId);
        }
        if (icon != null) {
            toolbar.setBackground(icon);
        }
        if (isWhiteTitle) {//白色字体
            toolbartitle.setTextColor(Color.WHITE);
        } else {//黑色字体
            toolbartitle.setTextColor(Color.BLACK);
        }
        mContainer.setBackgroundColor(mColor);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up arrow) item finishes the activity, then is still passed to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    protected Title initTitle() {
        return new Title("");
    }

    public void setTitle(Title title) {
        if (title == null) {
            return;
        }
        setTitle(title.getTitle(this));
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Before initContentView, only the activity title is set and the toolbar text stays unset.
        if (toolbar == null) {
            return;
        }
        toolbartitle.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        if (toolbar == null) {
            return;
        }
        toolbartitle.setText(getText(titleId));
    }

    public ImageView getIvRight() {
        return ivRight;
    }

    public TextView getTvRight() {
        return tvRight;
    }

    public void setShowArrow(boolean showArrow) {
        isShowArrow = showArrow;
    }

    /**
     * Stored only; 0 means no custom icon, and it is applied on the next setContentView.
     */
    public void setNavigationIcon(int resId) {
        this.resId = resId;
    }

    public void setBackgroud(Drawable icon) {
        this.icon = icon;
    }

    public void setBackgroudColor(int color) {
        this.mColor = color;
    }

    public void setWhiteTitle(boolean whiteTitle) {
        isWhiteTitle = whiteTitle;
    }

    /**
     * Unlike the other setters this acts at once, and it does nothing if called before the layout
     * exists.
     */
    public void setHideLine(int visibility) {
        if (viewLine != null) {
            viewLine.setVisibility(visibility);
        }
    }
}
