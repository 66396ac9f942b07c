/*
 * Binds one VoiceEmptyFragment to the OnError callback type so that its instance handler receives
 * the Throwable. Both accept overloads pass this to OnError$_CC.$default$accept, and onError
 * forwards to the bound fragment and returns its result.
 */
package com.zalveren.bunnylive.voice.fragment;

import com.zalveren.bunnylive.net.callback.OnError;
import com.zalveren.bunnylive.net.callback.OnError$_CC;

public final class _$$Lambda$VoiceEmptyFragment$MOYfDjVjy6gkev1pnULjhSfJ0LA implements OnError {
    /**
     * Set once in the constructor, so every onError call reaches this same fragment.
     */
    public final VoiceEmptyFragment fragment;

    public _$$Lambda$VoiceEmptyFragment$MOYfDjVjy6gkev1pnULjhSfJ0LA(VoiceEmptyFragment voiceEmptyFragment) {
        this.fragment = voiceEmptyFragment;
    }

    @Override
    public void accept(Object o) throws Exception {
        OnError$_CC.$default$accept(this, o);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        OnError$_CC.$default$accept(this, throwable);
    }

    @Override // com.zalveren.bunnylive.net.callback.OnError
    public final boolean onError(Throwable throwable) {
        return this.fragment._lambda$getHotAnchorObservable$0$VoiceEmptyFragment(throwable);
    }
}
