/*
 * Wires the live voice preview screen's views to one shared click listener. The constructor maps
 * the root view tree into a 20-slot array, hands the slots to the parent constructor, clears the
 * view tags and creates twelve OnClickListener wrappers with source ids 1 to 12. invalidateAll
 * marks the binding dirty and requests a rebind, after which executeBindings attaches each wrapper
 * to its view. A click travels from a wrapper into _internalCallbackOnClick, which passes the view
 * on to whatever listener setClick last stored in mClick, so replacing the listener never requires
 * re-attaching.
 */
package com.zalveren.bunnylive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.generated.callback.OnClickListener;

public class FragmentLiveVoicePreviewBindingImpl extends FragmentLiveVoicePreviewBinding
        implements OnClickListener.Listener {

    /**
     * Null because this layout includes no other layouts, so mapBindings has no nested bindings to
     * resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to fixed slots 13 to 19 of the bindings array. Each slot must match the cast
     * used for it in the private constructor: et_title goes to slot 17, which is cast to
     * TextInputEditText.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_bg, 13);
        sViewsWithIds.put(R.id.tv_title, 14);
        sViewsWithIds.put(R.id.tv_title_type, 15);
        sViewsWithIds.put(R.id.tl_title, 16);
        sViewsWithIds.put(R.id.et_title, 17);
        sViewsWithIds.put(R.id.triangle, 18);
        sViewsWithIds.put(R.id.cl_share, 19);
    }

    /**
     * Each wrapper field is final, created once in the constructor and attached once in
     * executeBindings. Only mClick, the listener the wrappers forward to, changes afterwards.
     */
    @Nullable
    private final View.OnClickListener mCallback17;
    @Nullable
    private final View.OnClickListener mCallback26;
    @Nullable
    private final View.OnClickListener mCallback16;
    @Nullable
    private final View.OnClickListener mCallback23;
    @Nullable
    private final View.OnClickListener mCallback21;
    @Nullable
    private final View.OnClickListener mCallback18;
    /**
     * The root ConstraintLayout from slot 0. It is held here so its tag can be cleared, because
     * the parent class has no field for it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback25;
    @Nullable
    private final View.OnClickListener mCallback15;
    @Nullable
    private final View.OnClickListener mCallback20;
    @Nullable
    private final View.OnClickListener mCallback24;
    @Nullable
    private final View.OnClickListener mCallback22;
    @Nullable
    private final View.OnClickListener mCallback19;
    // 0x1: click, 0x2: invalidate all
    private long mDirtyFlags = -1L;

    /**
     * The array size 20 must be larger than the highest slot index used, which is 19 for cl_share.
     */
    public FragmentLiveVoicePreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private FragmentLiveVoicePreviewBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, and a wrong
        // index fails the cast or binds the wrong view. The 0 is the count of observed fields,
        // which is why onFieldChange has nothing to handle.
        super(
                bindingComponent,
                root,
                0,
                (ConstraintLayout) bindings[19],
                (TextInputEditText) bindings[17],
                (ImageView) bindings[4],
                (ImageView) bindings[5],
                (ImageView) bindings[6],
                (ImageView) bindings[13],
                (ImageView) bindings[2],
                (ImageView) bindings[9],
                (TextView) bindings[12],
                (LinearLayout) bindings[1],
                (ImageView) bindings[10],
                (Button) bindings[11],
                (TextInputLayout) bindings[16],
                (View) bindings[18],
                (TextView) bindings[3],
                (TextView) bindings[14],
                (TextView) bindings[15],
                (ImageView) bindings[8],
                (ImageView) bindings[7]);
        // Once each bound view is held in a field, its tag is reset to null. mboundView0 gets the
        // same treatment after it is read from slot 0.
        this.exit.setTag(null);
        this.facebook.setTag(null);
        this.instagram.setTag(null);
        this.ivRandom.setTag(null);
        this.line.setTag(null);
        this.liveAgreement.setTag(null);
        this.llTop.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        this.start.setTag(null);
        this.tvLocal.setTag(null);
        this.twitter.setTag(null);
        this.zalo.setTag(null);
        // Links this binding to the root view, so later binding lookups on root return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback17 = new OnClickListener(this, 3);
        mCallback25 = new OnClickListener(this, 11);
        mCallback15 = new OnClickListener(this, 1);
        mCallback23 = new OnClickListener(this, 9);
        mCallback21 = new OnClickListener(this, 7);
        mCallback19 = new OnClickListener(this, 5);
        mCallback20 = new OnClickListener(this, 6);
        mCallback16 = new OnClickListener(this, 2);
        mCallback26 = new OnClickListener(this, 12);
        mCallback24 = new OnClickListener(this, 10);
        mCallback22 = new OnClickListener(this, 8);
        mCallback18 = new OnClickListener(this, 4);
        // Called last, so the first executeBindings sees flag 0x2 and attaches all twelve
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags instead of OR-ing them, which also replaces the initial -1. A
            // pending 0x1 from setClick is dropped, which loses nothing because executeBindings
            // reacts only to 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, so a binding that has only had setClick called since the last
            // pass still reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 is the click variable, the same id that setClick passes to notifyPropertyChanged.
        // Any other id returns false, so the caller learns the variable does not belong to this
        // layout.
        if (2 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        // mClick is written before the flag update, and the wrappers read it at click time. The
        // new listener therefore takes effect at once, even before the scheduled rebind runs, and
        // passing null makes later clicks do nothing.
        this.mClick = Click;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setClick arriving while bindings run
        // sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Listeners are attached only on a full invalidation. After setClick alone the flags are
        // 0x1, this test fails and nothing is re-attached, because the wrappers already read
        // mClick.
        if ((dirtyFlags & 0x2L) != 0) {
            this.exit.setOnClickListener(mCallback18);
            this.facebook.setOnClickListener(mCallback19);
            this.instagram.setOnClickListener(mCallback20);
            this.ivRandom.setOnClickListener(mCallback16);
            this.line.setOnClickListener(mCallback23);
            this.liveAgreement.setOnClickListener(mCallback26);
            this.llTop.setOnClickListener(mCallback15);
            this.message.setOnClickListener(mCallback24);
            this.start.setOnClickListener(mCallback25);
            this.tvLocal.setOnClickListener(mCallback17);
            this.twitter.setOnClickListener(mCallback22);
            this.zalo.setOnClickListener(mCallback21);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        android.view.View.OnClickListener click = mClick;
        boolean clickJavaLangObjectNull = false;

        // Every case does the same thing: it passes the view to click when click is not null, and
        // otherwise drops the click. For example, tapping start runs mCallback25 with id 11, which
        // reaches case 11 and calls click.onClick with the start view. A sourceId outside 1 to 12
        // matches no case and is ignored.
        switch (sourceId) {
            case 3: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 11: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 12: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 10: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
