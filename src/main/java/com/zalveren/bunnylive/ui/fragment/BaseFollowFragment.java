/*
 * An abstract subclass of BaseFragment that adds no members of its own.
 */
package com.zalveren.bunnylive.ui.fragment;

import com.app.ui.fragment.BaseFragment;

public abstract class BaseFollowFragment extends BaseFragment {
}
