package com.zalveren.bunnylive;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.function.BooleanSupplier;

/** Run the (paused) main looper until a condition holds; work arrives from other threads (RoomSock stub, OkHttp, Rx io). */
public final class Idle {
    private Idle() {}

    public static void mainUntil(BooleanSupplier done, long timeoutMs) {
        long deadline = System.nanoTime() + timeoutMs * 1_000_000L;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();   // runs everything posted so far (from any thread)
            if (done.getAsBoolean()) return;
            if (System.nanoTime() > deadline) throw new AssertionError("timed out after " + timeoutMs + " ms");
            try { Thread.sleep(5); } catch (InterruptedException e) { Thread.currentThread().interrupt(); throw new AssertionError(e); }
        }
    }

    /** idle until nothing new arrived for quietMs (for "start the app" runs: let callbacks settle) */
    public static void mainQuiet(long quietMs, long timeoutMs) {
        long deadline = System.nanoTime() + timeoutMs * 1_000_000L;
        long quietSince = System.nanoTime();
        while (System.nanoTime() < deadline) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) { shadowOf(Looper.getMainLooper()).idle(); quietSince = System.nanoTime(); }
            else if (System.nanoTime() - quietSince > quietMs * 1_000_000L) return;
            try { Thread.sleep(5); } catch (InterruptedException e) { Thread.currentThread().interrupt(); return; }
        }
    }
}
