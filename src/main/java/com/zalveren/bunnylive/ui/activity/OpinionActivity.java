/*
 * Reads the opinion and the contact text, and refuses to send when the trimmed opinion is empty.
 * Otherwise it posts both with the current user's idx to the "/UserInfo/AddOpinion" address. The
 * answer is handled on the main thread: success shows a tip and closes the screen, and failure
 * turns the submit button back on so the user can try again.
 */
package com.zalveren.bunnylive.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.app.ui.activity.Title;
import com.network.http.RequestParam;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.net.HttpSender;
import com.zalveren.bunnylive.net.callback.OnError;
import com.zalveren.bunnylive.net.parse.DataParser;
import com.zalveren.bunnylive.util.Constants;
import com.zalveren.bunnylive.util.Tip;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Feedback screen: the user writes an opinion and, if they like, a way to reach them, and sends
 * both to the server.
 */
public class OpinionActivity extends BaseActivity {

    private EditText etContent;
    private EditText etContact;
    private Button btnSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opinion);
        etContent = findViewById(R.id.opinion_content);
        etContact = findViewById(R.id.opinion_contact);
        btnSubmit = findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(v -> postSubmit());
    }

    @Override
    public Title initTitle() {
        return new Title(R.string.opinion);
    }

    private void postSubmit() {
        String content = etContent.getText().toString().trim();
        // An opinion of only spaces is empty after the trim, so it also stops here; the button has
        // not been disabled yet, so it stays usable.
        if (TextUtils.isEmpty(content)) {
            Tip.show(R.string.opinion_null);
            return;
        }
        // Disabled until the answer arrives, so one opinion is not sent twice.
        btnSubmit.setEnabled(false);
        RequestParam param = new RequestParam(Constants.getLives("/UserInfo/AddOpinion"));
        param.add("useridx", User.get().getIdx());
        param.add("content", content);
        // The contact is optional, so an empty string is sent when nothing was typed.
        param.add("contact", etContact.getText().toString().trim());
        // The empty anonymous subclass keeps String as the parser's type argument at run time,
        // which a plain instance of a generic class would lose to erasure.
        addDisposable(HttpSender.json().from(param, new DataParser<String>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(msg -> {
                    // The tip, finish and setEnabled all touch views, which is why observeOn moves
                    // the result to the main thread first.
                    Tip.show(R.string.opinion_ok);
                    finish();
                }, (OnError) throwable -> {
                    // Without this line a failed request would leave the button disabled for good,
                    // and the opinion could not be sent again.
                    btnSubmit.setEnabled(true);
                    return false;
                }));
    }
}
