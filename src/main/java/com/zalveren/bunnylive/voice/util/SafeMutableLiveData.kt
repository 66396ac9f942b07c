/*
 * A MutableLiveData whose safeObserve first removes every observer tied to the last owner it saw,
 * held weakly so a collected owner is skipped, then observes with the new owner.
 */
package com.zalveren.bunnylive.voice.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import java.lang.ref.WeakReference

class SafeMutableLiveData<T> : MutableLiveData<T>() {

    private var lastLifecycleOwner: WeakReference<LifecycleOwner>? = null

    fun safeObserve(owner: LifecycleOwner, observer: Observer<T>) {
        lastLifecycleOwner?.get()?.apply {
            removeObservers(this)
        }
        lastLifecycleOwner = WeakReference(owner)
        observe(owner, observer)
    }

}
