/*
 * Keeps one @-mentioned room user and its "@nickname," token in the text. at inserts the token at
 * the cursor after removing the previous user's token, and onSelectionChanged keeps a collapsed
 * cursor out of the token's interior. A backspace right after the token removes it in one step;
 * atUser is shared by all three paths and is cleared once its token is deleted.
 */
package com.zalveren.bunnylive.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.zalveren.bunnylive.model.RoomUser;

/**
 * @用户
 */
public class AtEditText extends androidx.appcompat.widget.AppCompatEditText {

    private RoomUser atUser;

    public AtEditText(Context context) {
        super(context);
    }

    public AtEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AtEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The key listener is installed on each attach, replacing any OnKeyListener set before
        // then; returning true consumes the backspace so the default deletion does not also run.
        setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN){
                return deleteNickname();
            }
            return false;
        });
    }

    private boolean deleteNickname(){
        Editable editable = getText();
        if (atUser == null || TextUtils.isEmpty(atUser.getNickname()) || editable == null || editable.length() == 0){
            return false;
        }
        String curNickname = "@" + atUser.getNickname() +",";
        String content = editable.toString();

        int start = content.lastIndexOf(curNickname);
        if (start == -1){
            return false;
        }

        int end = start + curNickname.length();
        int curStart = getSelectionStart();
        int curEnd = getSelectionEnd();

        // A selection range is left to the default backspace.
        if (curStart != curEnd){
            return false;
        }

        // Only a cursor exactly at the end of the last occurrence triggers removal. Text from just
        // after the '@' to the cursor is deleted, keeping the '@': "hi @Bob," with the cursor at 8
        // has start 3 and becomes "hi @".
        if (curEnd != end){
            return false;
        }

        //删除最近一个@昵称
        editable.delete(start+1, curEnd);
        atUser = null;
        return true;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        //那么当前@、昵称没有动过，不可选中拆分
        if (atUser == null){
            return;
        }

        if (selStart != selEnd){
            return;
        }

        Editable editable = getText();
        if(editable == null || editable.length() == 0){
            return;
        }

        String content = editable.toString();

        String curUserName = atUser.getNickname();
        if (TextUtils.isEmpty(curUserName)){
            return;
        }
        String curNickName = "@" + curUserName + ",";

        int index = content.indexOf(curNickName);
        if (index == -1){
            return;
        }

        int endIndex = index+curNickName.length();

        // Only positions strictly inside the first occurrence move: for "@Bob," at index 0, a
        // cursor at 2 jumps to 5, while positions 0 and 5 stay.
        if (selStart > index && selStart < endIndex){
            setSelection(endIndex);
        }
    }

    public  void at(RoomUser user){
        Editable editable =  getText();
        if (editable == null){
            return;
        }
        if (user == null){
            return;
        }
        //先删除原有的
        delOldNickname(editable);
        atUser = user;
        int start = getSelectionStart();
        String nickname = atUser.getNickname() + ",";
        //加起始位置@
        if (start == 0){
            nickname = "@" + nickname;
        }else{
            // An '@' already before the cursor, such as one the user just typed, is reused: "hi @"
            // with the cursor at 4 becomes "hi @Bob,".
            char c = editable.charAt(start-1);
            if (c != '@'){
                nickname = "@" + nickname;
            }
        }
        editable.insert(start, nickname);
    }

    private void delOldNickname(Editable editable){
        if (atUser == null){
            return;
        }

        String userName = atUser.getNickname();
        if (TextUtils.isEmpty(userName)){
            return;
        }

        String oldName = "@" + userName + ",";
        String content = editable.toString();
        // Removes the whole last occurrence of the previous token, '@' included; nothing happens
        // if the token was edited and no longer matches.
        int start = content.lastIndexOf(oldName);
        if (start == -1){
            return;
        }
        int end = start + oldName.length();

        editable.delete(start, end);
    }

}
