/*
 * Base for binding fragments shown when a room ends. Subclasses report stay, end or upgrade
 * choices through the listener that the host sets.
 */
package com.zalveren.bunnylive.ui.fragment;

import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.model.RoomUser;
import com.zalveren.bunnylive.voice.fragment.base.BaseBindingFragment;

public abstract class EndFragment<T extends ViewDataBinding> extends BaseBindingFragment<T> {

    /**
     * Null until setFragmentListener is called, so subclasses must check it before use.
     */
    protected OnEndFragmentListener mListener;

    public void setFragmentListener(OnEndFragmentListener listener) {
        mListener = listener;
    }

    public interface OnEndFragmentListener {

        void stayRoom(RoomUser roomUser);

        void endRoom();

        void upgradeSignAnchor();

    }
}
