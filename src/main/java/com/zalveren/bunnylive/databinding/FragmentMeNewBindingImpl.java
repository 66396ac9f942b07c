/*
 * Binds the views of a layout whose root is a ScrollView. The constructor resolves 56 view slots,
 * one of them an included head layout, and creates sixteen click listeners with source ids 1 to
 * 16. A single View.OnClickListener, set through setClick or through setVariable with id 1, is
 * kept in mClick. Each of those sixteen views forwards its click to that listener via
 * _internalCallbackOnClick, and the same listener is also handed to the included head binding.
 * Changes are recorded as bits in mDirtyFlags under the object's lock and applied later in
 * executeBindings, which attaches the view listeners, pushes the click listener to head, then runs
 * head's own bindings.
 */
package com.zalveren.bunnylive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that each per-view listener can call back into
 * _internalCallbackOnClick with its own source id.
 */
public class FragmentMeNewBindingImpl extends FragmentMeNewBinding implements com.zalveren.bunnylive.generated.callback.OnClickListener.Listener {

    /**
     * Tells mapBindings that slot 19 holds the binding of an included layout rather than a plain
     * view; it is built once in the static block and shared by all instances.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource id of each view that is only looked up by id to its slot in the bindings
     * array, covering slots 20 to 55.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 56 is the total slot count and must match the size passed to mapBindings in the public
        // constructor: slots 0 to 18 are tagged views, 19 is the included head, and 20 to 55 are
        // the views listed by id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(56);
        // The include sits inside the view in slot 1. The string is the include's layout tag, 19
        // is its slot and the last array holds its layout resource; the three arrays must stay
        // parallel.
        sIncludes.setIncludes(1, 
            new String[] {"anchor_detail_head_layout"},
            new int[] {19},
            new int[] {com.zalveren.bunnylive.R.layout.anchor_detail_head_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.me_module, 20);
        sViewsWithIds.put(R.id.tvNewIcon, 21);
        sViewsWithIds.put(R.id.task_icon, 22);
        sViewsWithIds.put(R.id.item_task, 23);
        sViewsWithIds.put(R.id.tv_task, 24);
        sViewsWithIds.put(R.id.iv_task, 25);
        sViewsWithIds.put(R.id.iv_task_right, 26);
        sViewsWithIds.put(R.id.glory_icon, 27);
        sViewsWithIds.put(R.id.item_glory, 28);
        sViewsWithIds.put(R.id.tv_glory, 29);
        sViewsWithIds.put(R.id.iv_glory, 30);
        sViewsWithIds.put(R.id.iv_glory_right, 31);
        sViewsWithIds.put(R.id.coin, 32);
        sViewsWithIds.put(R.id.profile_usercash_arrow, 33);
        sViewsWithIds.put(R.id.user_cash_value, 34);
        sViewsWithIds.put(R.id.iv_certifitation, 35);
        sViewsWithIds.put(R.id.item_certifitation, 36);
        sViewsWithIds.put(R.id.iv_certifitation_ok, 37);
        sViewsWithIds.put(R.id.tv_certifitation_red, 38);
        sViewsWithIds.put(R.id.iv__certifitation_right, 39);
        sViewsWithIds.put(R.id.game_icon, 40);
        sViewsWithIds.put(R.id.item_game, 41);
        sViewsWithIds.put(R.id.tv_newGame, 42);
        sViewsWithIds.put(R.id.tv_red, 43);
        sViewsWithIds.put(R.id.iv_right, 44);
        sViewsWithIds.put(R.id.item_icon, 45);
        sViewsWithIds.put(R.id.item_activities, 46);
        sViewsWithIds.put(R.id.icon_arrow, 47);
        sViewsWithIds.put(R.id.manage, 48);
        sViewsWithIds.put(R.id.tv_live_manage, 49);
        sViewsWithIds.put(R.id.iv_myfamily, 50);
        sViewsWithIds.put(R.id.profile_myfamily, 51);
        sViewsWithIds.put(R.id.tv_family_name, 52);
        sViewsWithIds.put(R.id.iv_join_miaolive, 53);
        sViewsWithIds.put(R.id.suggestIv, 54);
        sViewsWithIds.put(R.id.setting, 55);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    private final View.OnClickListener mCallback59;
    /**
     * There is one listener per clickable view. The field suffix 53 to 68 corresponds to source id
     * 1 to 16 (suffix minus 52), so mCallback60 carries id 8 and is set on userCashLayout.
     */
    private final View.OnClickListener mCallback67;
    private final View.OnClickListener mCallback55;
    private final View.OnClickListener mCallback62;
    private final View.OnClickListener mCallback56;
    private final View.OnClickListener mCallback68;
    private final View.OnClickListener mCallback63;
    private final View.OnClickListener mCallback57;
    private final View.OnClickListener mCallback65;
    private final View.OnClickListener mCallback64;
    private final View.OnClickListener mCallback60;
    private final View.OnClickListener mCallback58;
    private final View.OnClickListener mCallback54;
    private final View.OnClickListener mCallback66;
    private final View.OnClickListener mCallback53;
    private final View.OnClickListener mCallback61;

    /**
     * mapBindings walks the inflated root and fills a 56-element array using sIncludes and
     * sViewsWithIds, then the private constructor casts each slot to its view type.
     */
    public FragmentMeNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    private FragmentMeNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the included head binding,
        // which onFieldChange matches. The casts below must follow the base constructor's
        // parameter order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[27]
            , (com.zalveren.bunnylive.databinding.AnchorDetailHeadLayoutBinding) bindings[19]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[24]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[34]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            );
        // Clears the layout's binding tags on the tagged views; setRootTag below then attaches
        // this binding to root so that a later bind of that view can find it.
        this.backIv.setTag(null);
        // Registers head as a contained binding so that its changes reach onFieldChange and its
        // rebinds are tied to this binding.
        setContainedBinding(this.head);
        this.liveRoomManagerLayout.setTag(null);
        this.llContentLayout.setTag(null);
        this.llItemOne.setTag(null);
        // The root ScrollView in slot 0 has no public field and is kept only here.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.rlFamilyLayout.setTag(null);
        this.rlJoinMiaolive.setTag(null);
        this.settingLayout.setTag(null);
        this.suggestLayout.setTag(null);
        this.userActivities.setTag(null);
        this.userCashLayout.setTag(null);
        this.userCertifitation.setTag(null);
        this.userGame.setTag(null);
        this.userGlory.setTag(null);
        this.userGuardRank.setTag(null);
        this.userLevelLayout.setTag(null);
        this.userMemberLayout.setTag(null);
        this.userMountsLayout.setTag(null);
        this.userTask.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new OnClickListener(this, 7);
        // Each listener holds this binding and its source id; on a click it calls
        // _internalCallbackOnClick with that id and the clicked view.
        mCallback67 = new OnClickListener(this, 15);
        mCallback55 = new OnClickListener(this, 3);
        mCallback62 = new OnClickListener(this, 10);
        mCallback56 = new OnClickListener(this, 4);
        mCallback68 = new OnClickListener(this, 16);
        mCallback63 = new OnClickListener(this, 11);
        mCallback57 = new OnClickListener(this, 5);
        mCallback65 = new OnClickListener(this, 13);
        mCallback64 = new OnClickListener(this, 12);
        mCallback60 = new OnClickListener(this, 8);
        mCallback58 = new OnClickListener(this, 6);
        mCallback54 = new OnClickListener(this, 2);
        mCallback66 = new OnClickListener(this, 14);
        mCallback53 = new OnClickListener(this, 1);
        mCallback61 = new OnClickListener(this, 9);
        // Runs last so that every listener field exists before the first executeBindings attaches
        // them.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x4, the setup bit, rather than ORing it in. Since 0x4 & 0x6 is
     * nonzero, the next executeBindings both attaches the sixteen listeners and pushes mClick to
     * head.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // head is invalidated as well, so the included layout also rebinds fully.
        head.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if this binding has any dirty bit or the included head still has unexecuted
     * bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (head.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 1 is accepted. A value of the wrong type fails the cast with
     * ClassCastException; any other id leaves state untouched and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1: click
        if (1 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The listener is stored at once, so clicks use it immediately through
     * _internalCallbackOnClick; the 0x2 bit only defers handing it to head until the next
     * executeBindings. A null listener is allowed and makes the sixteen views drop their clicks.
     */
    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property 1, the click variable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Forwards the owner to head so that the included layout observes on the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        head.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId 0 is head, registered through setContainedBinding; any other id is reported as
     * unhandled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHead((com.zalveren.bunnylive.databinding.AnchorDetailHeadLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only for fieldId 0, and returning true requests a rebind. executeBindings tests
     * only 0x4 and 0x6, so 0x1 alone leads just to executeBindingsOn(head).
     */
    private boolean onChangeHead(com.zalveren.bunnylive.databinding.AnchorDetailHeadLayoutBinding Head, int fieldId) {
        // 0: any property of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear the flags under the lock, so a bit set while binding runs survives
        // for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so that the use below sees a single listener value.
        android.view.View.OnClickListener click = mClick;

        // Only invalidateAll sets 0x4, and the constructor calls it. The view listeners are
        // therefore attached once per full invalidation, not on each click change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.backIv.setOnClickListener(mCallback53);
            this.liveRoomManagerLayout.setOnClickListener(mCallback64);
            this.rlFamilyLayout.setOnClickListener(mCallback65);
            this.rlJoinMiaolive.setOnClickListener(mCallback66);
            this.settingLayout.setOnClickListener(mCallback68);
            this.suggestLayout.setOnClickListener(mCallback67);
            this.userActivities.setOnClickListener(mCallback63);
            this.userCashLayout.setOnClickListener(mCallback60);
            this.userCertifitation.setOnClickListener(mCallback61);
            this.userGame.setOnClickListener(mCallback62);
            this.userGlory.setOnClickListener(mCallback59);
            this.userGuardRank.setOnClickListener(mCallback54);
            this.userLevelLayout.setOnClickListener(mCallback56);
            this.userMemberLayout.setOnClickListener(mCallback55);
            this.userMountsLayout.setOnClickListener(mCallback57);
            this.userTask.setOnClickListener(mCallback58);
        }
        // 0x6 covers a new click value (0x2) and full invalidation (0x4). For example, after
        // setClick the flags are 0x2, and 0x2 & 0x6 = 0x2, so head gets the click but the
        // listeners above are not set again.
        if ((dirtyFlags & 0x6L) != 0) {

            this.head.setClick(click);
        }
        // Runs head's pending bindings in the same pass, after head has received its new click
        // listener.
        executeBindingsOn(head);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case does the same thing: a null mClick drops the click, otherwise the clicked
        // view is passed on. The shared listener must therefore tell sources apart by the view
        // argument.
        switch(sourceId) {
            // Source id 1: backIv, via mCallback53.
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                android.view.View.OnClickListener click1 = mClick;



                clickJavaLangObjectNull = (click1) != (null);
                if (clickJavaLangObjectNull) {




                    click1.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 2: userGuardRank, via mCallback54.
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                android.view.View.OnClickListener click1 = mClick;



                clickJavaLangObjectNull = (click1) != (null);
                if (clickJavaLangObjectNull) {




                    click1.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 3: userMemberLayout, via mCallback55.
            case 3: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                android.view.View.OnClickListener click1 = mClick;



                clickJavaLangObjectNull = (click1) != (null);
                if (clickJavaLangObjectNull) {




                    click1.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 4: userLevelLayout, via mCallback56.
            case 4: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                android.view.View.OnClickListener click1 = mClick;



                clickJavaLangObjectNull = (click1) != (null);
                if (clickJavaLangObjectNull) {




                    click1.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 5: userMountsLayout, via mCallback57.
            case 5: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                android.view.View.OnClickListener click1 = mClick;



                clickJavaLangObjectNull = (click1) != (null);
                if (clickJavaLangObjectNull) {




                    click1.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 6: userTask, via mCallback58.
            case 6: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                android.view.View.OnClickListener click1 = mClick;



                clickJavaLangObjectNull = (click1) != (null);
                if (clickJavaLangObjectNull) {




                    click1.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 7: userGlory, via mCallback59.
            case 7: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                android.view.View.OnClickListener click1 = mClick;



                clickJavaLangObjectNull = (click1) != (null);
                if (clickJavaLangObjectNull) {




                    click1.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 8: userCashLayout, via mCallback60.
            case 8: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                android.view.View.OnClickListener click1 = mClick;



                clickJavaLangObjectNull = (click1) != (null);
                if (clickJavaLangObjectNull) {




                    click1.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 9: userCertifitation, via mCallback61.
            case 9: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                android.view.View.OnClickListener click1 = mClick;



                clickJavaLangObjectNull = (click1) != (null);
                if (clickJavaLangObjectNull) {




                    click1.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 10: userGame, via mCallback62.
            case 10: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                android.view.View.OnClickListener click1 = mClick;



                clickJavaLangObjectNull = (click1) != (null);
                if (clickJavaLangObjectNull) {




                    click1.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 11: userActivities, via mCallback63.
            case 11: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                android.view.View.OnClickListener click1 = mClick;



                clickJavaLangObjectNull = (click1) != (null);
                if (clickJavaLangObjectNull) {




                    click1.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 12: liveRoomManagerLayout, via mCallback64.
            case 12: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                android.view.View.OnClickListener click1 = mClick;



                clickJavaLangObjectNull = (click1) != (null);
                if (clickJavaLangObjectNull) {




                    click1.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 13: rlFamilyLayout, via mCallback65.
            case 13: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                android.view.View.OnClickListener click1 = mClick;



                clickJavaLangObjectNull = (click1) != (null);
                if (clickJavaLangObjectNull) {




                    click1.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 14: rlJoinMiaolive, via mCallback66.
            case 14: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                android.view.View.OnClickListener click1 = mClick;



                clickJavaLangObjectNull = (click1) != (null);
                if (clickJavaLangObjectNull) {




                    click1.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 15: suggestLayout, via mCallback67.
            case 15: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                android.view.View.OnClickListener click1 = mClick;



                clickJavaLangObjectNull = (click1) != (null);
                if (clickJavaLangObjectNull) {




                    click1.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 16: settingLayout, via mCallback68.
            case 16: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                android.view.View.OnClickListener click1 = mClick;



                clickJavaLangObjectNull = (click1) != (null);
                if (clickJavaLangObjectNull) {




                    click1.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): head
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
