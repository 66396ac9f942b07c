package com.zalveren.bunnylive.model;

/**
 * PK 结束时的最终比分. The end of a PK (1020004) carries the same 72-byte tally as the running
 * coin update PkCoin (1020006): both sides' coins, the remaining time, the current anchor idx and
 * the session id.
 */
public class PkEnd extends PkCoin {

    public PkEnd(byte[] b) {
        super(b);
    }
}
