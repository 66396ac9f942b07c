/*
 * Looks up four views under the given root view and writes them into fields of the SearchActivity,
 * and later sets those fields back to null. The binding is single-use: the constructor binds, and
 * unbind may run once.
 */
package com.zalveren.bunnylive.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.R;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the inflated layout or the view is of
        // another type, and the message names the field.
        target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
        target.tvcancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvcancel'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etText = null;
        target.tvcancel = null;
        target.content = null;
        target.iv_back = null;
    }
}
