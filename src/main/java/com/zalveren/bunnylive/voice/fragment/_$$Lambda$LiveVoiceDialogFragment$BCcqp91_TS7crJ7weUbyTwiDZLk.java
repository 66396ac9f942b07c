/*
 * Adapts a static error handler of LiveVoiceDialogFragment to the OnError callback type through
 * one shared instance. Both accept overloads pass this to OnError$_CC.$default$accept, and onError
 * returns what the fragment's handler returns.
 */
package com.zalveren.bunnylive.voice.fragment;

import com.zalveren.bunnylive.net.callback.OnError;
import com.zalveren.bunnylive.net.callback.OnError$_CC;

public final class _$$Lambda$LiveVoiceDialogFragment$BCcqp91_TS7crJ7weUbyTwiDZLk implements OnError {
    /**
     * The class holds no fields and its constructor is private, so this single INSTANCE can serve
     * every caller.
     */
    public static final _$$Lambda$LiveVoiceDialogFragment$BCcqp91_TS7crJ7weUbyTwiDZLk INSTANCE = new _$$Lambda$LiveVoiceDialogFragment$BCcqp91_TS7crJ7weUbyTwiDZLk();

    private _$$Lambda$LiveVoiceDialogFragment$BCcqp91_TS7crJ7weUbyTwiDZLk() {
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
    public final boolean onError(Throwable throwable) throws Exception {
        // The boolean comes straight from the static handler and depends on no state of this
        // object.
        return LiveVoiceDialogFragment._lambda$setVoiceThemeType$6(throwable);
    }
}
