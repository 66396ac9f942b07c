/*
 * Binds the main fragment's layout: it holds the views found in the inflated tree, wires three of
 * them to click forwarders, and passes one shared click listener down to the included anchor
 * preview binding. Setting the listener or invalidating records bits in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the lock and does only the work
 * they call for. Clicks on the three views arrive in _internalCallbackOnClick with source ids 1 to
 * 3, and all of them go to the same current listener.
 */
package com.zalveren.bunnylive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.generated.callback.OnClickListener;

public class MainFragmentBindingImpl extends MainFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The bindings array has twelve slots; the root, slot 0, includes the anchor preview
        // layout, whose binding lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"public_anchor_preview_view"},
            new int[] {4},
            new int[] {R.layout.public_anchor_preview_view});
        // Views listed here get slots 5 to 11 so they can be exposed as fields even though no
        // expression targets them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_layer_layout, 5);
        sViewsWithIds.put(R.id.iv_family_anchor, 6);
        sViewsWithIds.put(R.id.tv_family, 7);
        sViewsWithIds.put(R.id.ll_water, 8);
        sViewsWithIds.put(R.id.count_view, 9);
        sViewsWithIds.put(R.id.llRight, 10);
        sViewsWithIds.put(R.id.anchor_recycleView, 11);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback107;
    private final android.view.View.OnClickListener mCallback108;
    private final android.view.View.OnClickListener mCallback109;

    public MainFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 12-element array by slot, which the private
        // constructor then casts into the superclass fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MainFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field: the included anchor preview binding, which
        // onFieldChange receives as local field 0.
        super(bindingComponent, root, 1
            , (com.zalveren.bunnylive.ui.view.AnchorListView) bindings[11]
            , (com.zalveren.bunnylive.ui.view.CountAnimatorView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (com.zalveren.bunnylive.ui.view.AnchorFamilyView) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (com.zalveren.bunnylive.ui.view.HorizontalSlideLayout) bindings[0]
            , (com.zalveren.bunnylive.databinding.PublicAnchorPreviewViewBinding) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (com.zalveren.bunnylive.ui.view.MarqueeTextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // These views were found by tag during mapping; clearing the tags leaves them untagged.
        this.ivClose.setTag(null);
        this.llFamilyLayout.setTag(null);
        this.mainRoot.setTag(null);
        // Registering the included binding as a child lets its changes mark this binding dirty and
        // lets this binding execute it.
        setContainedBinding(this.sdPublicAnchor);
        this.tvUserIdx.setTag(null);
        setRootTag(root);
        // listeners
        mCallback107 = new OnClickListener(this, 1);
        // _internalCallbackOnClick switches on source ids 1, 2 and 3; executeBindings attaches
        // them to llFamilyLayout, tvUserIdx and ivClose in that order.
        mCallback108 = new OnClickListener(this, 2);
        mCallback109 = new OnClickListener(this, 3);
        // Sets the full-refresh bit so the first executeBindings attaches the listeners and pushes
        // the click listener to the child.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment because bit 0x4 alone already triggers every update
                // that executeBindings performs.
                mDirtyFlags = 0x4L;
        }
        // The child is refreshed too, so both report pending work until they are executed.
        sdPublicAnchor.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if either this binding or the included one has dirty bits.
        if (sdPublicAnchor.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the click listener; any other id returns false so the caller knows
        // nothing was set.
        if (2 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        // The field is written before the bit is set, so the next executeBindings reads the new
        // listener.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so it follows the same lifecycle.
        sdPublicAnchor.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSdPublicAnchor((com.zalveren.bunnylive.databinding.PublicAnchorPreviewViewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A change with field id 0 on the included binding sets bit 0x1 and returns true; other field
     * ids are ignored.
     */
    private boolean onChangeSdPublicAnchor(com.zalveren.bunnylive.databinding.PublicAnchorPreviewViewBinding SdPublicAnchor, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits inside one lock means a setter that runs during
            // execution sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener Click = mClick;

        if ((dirtyFlags & 0x4L) != 0) {

            // This runs only on a full refresh: the forwarders are fixed objects that read mClick
            // when clicked, so a new listener needs no re-attaching.
            this.ivClose.setOnClickListener(mCallback109);
            this.llFamilyLayout.setOnClickListener(mCallback107);
            this.tvUserIdx.setOnClickListener(mCallback108);
        }
        // 0x6 covers click (0x2) and full refresh (0x4): after setClick the flags are 0x2, and 0x2
        // & 0x6 is nonzero, so the child receives the listener; a change that set only 0x1 gives
        // 0x1 & 0x6 = 0 and skips this step.
        if ((dirtyFlags & 0x6L) != 0) {

                this.sdPublicAnchor.setClick(Click);
        }
        // Runs the included binding's own pending work after its listener has been set.
        executeBindingsOn(sdPublicAnchor);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        android.view.View.OnClickListener Click = mClick;
        // Click != null
        boolean ClickJavaLangObjectNull = false;



        // mClick is read once into a local so the null check and the call see the same listener;
        // with a null listener a click does nothing, and the clicked view is passed on so the
        // listener can tell the three sources apart.
        switch(sourceId) {
            case 1: {
                // Click != null
                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {

                    Click.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // Click != null
                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {

                    Click.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // Click != null
                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {

                    Click.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sdPublicAnchor
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
