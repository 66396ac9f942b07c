/*
 * Concrete binding for activity_room_setting: it maps a 10-slot view array, creates four click
 * callbacks and fills views from the bound VoiceRoomInfo. The roomInfo and click setters set dirty
 * bits 0x2 and 0x4 and request a rebind, while invalidateAll sets 0x8. executeBindings reads the
 * room name, photo, password and state when 0x2 or 0x8 is set, and attaches the row listeners only
 * on 0x8. Taps return through _internalCallbackOnClick, which passes them to whatever click
 * listener is bound at that moment.
 */
package com.zalveren.bunnylive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.R;

public class ActivityRoomSettingBindingImpl extends ActivityRoomSettingBinding implements com.zalveren.bunnylive.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only tv_room_pic (slot 9) is looked up by id; slots 0 to 8 are located by binding tags,
        // and each of those has its tag cleared in the constructor.
        sViewsWithIds.put(R.id.tv_room_pic, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback69;
    @Nullable
    private final android.view.View.OnClickListener mCallback72;
    @Nullable
    private final android.view.View.OnClickListener mCallback70;
    @Nullable
    private final android.view.View.OnClickListener mCallback71;

    public ActivityRoomSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityRoomSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the layout: e.g. slot 4 becomes layoutName and slot 9 tvRoomPic.
        // Zero local fields means no variable is observed for inner changes.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.zalveren.bunnylive.ui.view.PhotoView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        this.layoutName.setTag(null);
        this.layoutNotice.setTag(null);
        this.layoutPic.setTag(null);
        this.layoutPwd.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pvRoomPhoto.setTag(null);
        this.tvRoomName.setTag(null);
        this.tvRoomPicTip.setTag(null);
        this.tvRoomPwd.setTag(null);
        setRootTag(root);
        // listeners
        mCallback69 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 1);
        // Source ids 1 to 4 are what _internalCallbackOnClick receives; executeBindings puts id 1
        // on the picture row, 2 on the name row, 3 on the password row and 4 on the notice row.
        mCallback72 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 4);
        mCallback70 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 2);
        mCallback71 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit and the only one that attaches the row
                // listeners; 0x2 (roomInfo) and 0x4 (click) come from the setters.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unmatched id returns false, so a generic caller can learn that this layout lacks the
        // variable.
        if (4 == variableId) {
            setIsMaster((java.lang.Boolean) variable);
        }
        else if (7 == variableId) {
            setRoomInfo((com.zalveren.bunnylive.voice.entity.VoiceRoomInfo) variable);
        }
        else if (2 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsMaster(@Nullable java.lang.Boolean IsMaster) {
        // Only stores the value: no dirty bit, notification or rebind follows, so bound views do
        // not change on this call.
        this.mIsMaster = IsMaster;
    }

    @Override
    public void setRoomInfo(@Nullable com.zalveren.bunnylive.voice.entity.VoiceRoomInfo RoomInfo) {
        this.mRoomInfo = RoomInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // A new listener works from the next tap without any view update, because the row
            // callbacks read mClick when clicked; the 0x4 bit only keeps hasPendingBindings true
            // until the next pass clears it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalveren.bunnylive.voice.entity.VoiceRoomInfo roomInfo = mRoomInfo;
        java.lang.String roomInfoRoomPwd = null;
        java.lang.String roomInfoRoomPhoto = null;
        java.lang.String roomInfoRoomName = null;
        int roomInfoState = 0;
        boolean androidTextTextUtilsIsEmptyRoomInfoRoomPwd = false;
        boolean roomInfoStateInt0 = false;
        int roomInfoStateInt0ViewVISIBLEViewGONE = 0;
        java.lang.String tvRoomPwdAndroidStringNoRoomPassword = null;

        // Mask 0xa is roomInfo (0x2) or full invalidation (0x8). With roomInfo null, every string
        // stays null and state stays 0, so the tip shows and the password text falls back to the
        // fixed literal.
        if ((dirtyFlags & 0xaL) != 0) {



                if (roomInfo != null) {
                    // read roomInfo.roomPwd
                    roomInfoRoomPwd = roomInfo.getRoomPwd();
                    // read roomInfo.roomPhoto
                    roomInfoRoomPhoto = roomInfo.getRoomPhoto();
                    // read roomInfo.roomName
                    roomInfoRoomName = roomInfo.getRoomName();
                    // read roomInfo.state
                    roomInfoState = roomInfo.getState();
                }


                // read android.text.TextUtils.isEmpty(roomInfo.roomPwd)
                androidTextTextUtilsIsEmptyRoomInfoRoomPwd = android.text.TextUtils.isEmpty(roomInfoRoomPwd);
                // read roomInfo.state == 0
                roomInfoStateInt0 = (roomInfoState) == (0);
                if((dirtyFlags & 0xaL) != 0) {
                    if(androidTextTextUtilsIsEmptyRoomInfoRoomPwd) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0xaL) != 0) {
                    if(roomInfoStateInt0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read roomInfo.state == 0 ? View.VISIBLE : View.GONE
                    roomInfoStateInt0ViewVISIBLEViewGONE = ((roomInfoStateInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read TextUtils.isEmpty(roomPwd) ? "暂无密码" : roomPwd
                tvRoomPwdAndroidStringNoRoomPassword = ((androidTextTextUtilsIsEmptyRoomInfoRoomPwd) ? ("\u6682\u65e0\u5bc6\u7801") : (roomInfoRoomPwd));
        }
        // Example: state 0 with roomPwd "" gives a visible tip and the fixed literal; state 1 with
        // roomPwd "1234" gives a GONE tip and the text 1234. PhotoView.bindImgUrl may receive a
        // null photo URL here.
        if ((dirtyFlags & 0xaL) != 0) {

            com.zalveren.bunnylive.ui.view.PhotoView.bindImgUrl(this.pvRoomPhoto, roomInfoRoomPhoto);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRoomName, roomInfoRoomName);
                this.tvRoomPicTip.setVisibility(roomInfoStateInt0ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRoomPwd, tvRoomPwdAndroidStringNoRoomPassword);
        }
        // Runs only on full invalidation, which the constructor requests; the listeners need no
        // reattaching after setClick because they read mClick at tap time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.layoutName.setOnClickListener(mCallback70);
            this.layoutNotice.setOnClickListener(mCallback72);
            this.layoutPic.setOnClickListener(mCallback69);
            this.layoutPwd.setOnClickListener(mCallback71);
        }
    }
    // every click source forwards to the bound click listener
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // With no listener bound, a tap does nothing, and a source id outside 1 to 4 matches no
        // case and is ignored. The four cases differ only in their id; the listener gets the
        // tapped row view.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click
                android.view.View.OnClickListener click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click
                android.view.View.OnClickListener click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click
                android.view.View.OnClickListener click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // click
                android.view.View.OnClickListener click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is observed, so no field change is handled here.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
