/*
 * Fills six view fields of a SelectGloalRoamingActivity from the given root view, with one
 * required lookup per field, and clears them all again in unbind. The held activity reference is
 * the only state. The constructor sets it, and unbind empties it before nulling the views. The two
 * must therefore run in that order, and unbind at most once.
 */
package com.zalveren.bunnylive.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.zalveren.bunnylive.R;

public class SelectGloalRoamingActivity_ViewBinding implements Unbinder {
    private SelectGloalRoamingActivity target;

    public SelectGloalRoamingActivity_ViewBinding(SelectGloalRoamingActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class makes this throw, so construction stops before
        // any later field is assigned.
        target.mRv = Utils.findRequiredViewAsType(source, R.id.m_rv, "field 'mRv'", RecyclerView.class);
        target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.m_IndexBar, "field 'mIndexBar'", IndexBar.class);
        target.mTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.m_tvSideBarHint, "field 'mTvSideBarHint'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_Location, "field 'llLocation'", LinearLayout.class);
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        SelectGloalRoamingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling this before the fields means a repeated unbind reaches the exception above.
        this.target = null;

        target.mRv = null;
        target.mIndexBar = null;
        target.mTvSideBarHint = null;
        target.etSearch = null;
        target.llLocation = null;
        target.backIv = null;
    }
}
