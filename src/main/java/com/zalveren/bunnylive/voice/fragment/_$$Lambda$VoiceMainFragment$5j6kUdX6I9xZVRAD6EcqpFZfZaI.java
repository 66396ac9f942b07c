/*
 * Adapts a static error handler of VoiceMainFragment to the OnError callback type through one
 * shared instance. The accept overloads hand this to OnError$_CC.$default$accept, and onError
 * returns the handler's boolean unchanged.
 */
package com.zalveren.bunnylive.voice.fragment;

import com.zalveren.bunnylive.net.callback.OnError;
import com.zalveren.bunnylive.net.callback.OnError$_CC;

public final class _$$Lambda$VoiceMainFragment$5j6kUdX6I9xZVRAD6EcqpFZfZaI implements OnError {
    /**
     * No fields are held and the constructor is private, so this one INSTANCE can serve every
     * caller.
     */
    public static final _$$Lambda$VoiceMainFragment$5j6kUdX6I9xZVRAD6EcqpFZfZaI INSTANCE = new _$$Lambda$VoiceMainFragment$5j6kUdX6I9xZVRAD6EcqpFZfZaI();

    private _$$Lambda$VoiceMainFragment$5j6kUdX6I9xZVRAD6EcqpFZfZaI() {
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
        return VoiceMainFragment._lambda$followAnchor$18(throwable);
    }
}
