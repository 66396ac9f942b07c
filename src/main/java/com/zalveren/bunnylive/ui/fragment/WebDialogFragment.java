/*
 * Hosts a web page inside a dialog. getInstance packs the URL and a type into arguments, and
 * onCreate reads them back. onCreateView styles the dialog window, inflates the layout and loads
 * the URL into a WebView with JavaScript on. Type 2 adds a title bar whose back control closes the
 * dialog.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.zalveren.bunnylive.R;

public class WebDialogFragment extends DialogFragment implements View.OnClickListener {

    private String url;
    private int webType;

    public static WebDialogFragment getInstance(String url, int webType) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putInt("web_type", webType);
        WebDialogFragment fragment = new WebDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        url = bundle.getString("url");
        webType = bundle.getInt("web_type");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // Requested here, before the view becomes the dialog's content, because window features
        // must be requested before content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.popup_layout_12dp_bg));
        }
        View view = inflater.inflate(R.layout.web_dialog_layout, container, false);
        // Only type 2 reveals the title bar and wires its back control. Other types keep the
        // layout's default visibility.
        if (webType == 2) {
            view.findViewById(R.id.v_web_title).setVisibility(View.VISIBLE);
            view.findViewById(R.id.v_web_back).setOnClickListener(this);
        }
        WebView webView = view.findViewById(R.id.web);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Only the back control is registered with this listener, so any other id is ignored.
        if(v.getId() == R.id.v_web_back){
            dismiss();
        }
    }
}
