// Part of the RoomSock stand-in (see ShadowBaseSocket): Robolectric's after-each-test hook for it.
package roomsock;

import android.os.Handler;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

/**
 * Robolectric calls every ServiceLoader-registered ShadowProvider.reset() between tests, inside the sandbox
 * (registered in META-INF/services/org.robolectric.internal.ShadowProvider). It ends the stand-in's session so
 * nothing of a finished test is delivered into the next one, and frees EventBus's main poster: Robolectric drops
 * main-looper messages left at the end of a test, after which EventBus's HandlerPoster keeps handlerActive=true
 * and delivers no later ThreadMode.MAIN event posted from another thread.
 */
public class RoomSockReset implements ShadowProvider {
    @Override public String[] getProvidedPackageNames() { return new String[0]; }

    @Override public Collection<Map.Entry<String, String>> getShadows() { return Collections.emptyList(); }

    @Override public void reset(ClassTracker tracker) {
        ShadowBaseSocket.reset();
        // what the finished test's threads posted to the main looper after Robolectric cleared it (a frame of its screens)
        org.robolectric.shadows.ShadowPausedLooper.resetLoopers();
        try {
            Object poster = field(EventBus.class, "mainThreadPoster").get(EventBus.getDefault());
            // AppHolder installs the default bus with its index once per process; each test starts the app anew
            field(EventBus.class, "defaultInstance").set(null, null);
            // ... so LoginManager, which registers itself on the bus once, when it is first made, is made anew too
            field(com.zalveren.bunnylive.manager.LoginManager.class, "loginManager").set(null, null);
            // (with its list of the screens a log-in opened, which SplashActivity.onResume opens again)
            field(com.zalveren.bunnylive.manager.LoginManager.class, "intentList").set(null, null);
            // ... and no signed-in user, no open database of an earlier test's files, no manager's user data
            for (Class<?> c : PROCESS_SINGLETONS) {
                for (Field f : c.getDeclaredFields()) {
                    if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) && f.getType() == c) {
                        f.setAccessible(true);
                        f.set(null, null);
                    }
                }
            }
            // ... and a new process has no last tap that a first tap could count as its double tap
            field(com.zalveren.bunnylive.util.ButtonQuickClickUtil.class, "lastClickTime").setLong(null, 0L);
            // ... and sets Glide's view tag id, which Glide takes only before its first request
            field(com.bumptech.glide.request.target.ViewTarget.class, "isTagUsedAtLeastOnce").setBoolean(null, false);
            if (!(poster instanceof Handler)) return;
            synchronized (poster) {
                ((Handler) poster).removeCallbacksAndMessages(null);
                Object queue = field(poster.getClass(), "queue").get(poster);
                Method poll = queue.getClass().getDeclaredMethod("poll");
                poll.setAccessible(true);
                while (poll.invoke(queue) != null) { /* drop events of the finished test */ }
                field(poster.getClass(), "handlerActive").setBoolean(poster, false);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("EventBus internals changed", e);
        }
    }

    /** The app's own singletons that hold the signed-in user's data; a process start has none of them. */
    private static final Class<?>[] PROCESS_SINGLETONS = {
        com.zalveren.bunnylive.model.User.class, com.zalveren.bunnylive.db.DataBase.class,
        com.zalveren.bunnylive.model.AdShowTimeInfoManager.class, com.zalveren.bunnylive.manager.FollowManager.class,
        com.zalveren.bunnylive.manager.BlackListManager.class, com.zalveren.bunnylive.manager.GiftManager.class,
        com.zalveren.bunnylive.manager.MountsManager.class, com.zalveren.bunnylive.manager.VipManager.class,
        com.zalveren.bunnylive.manager.TaskManager.class, com.zalveren.bunnylive.manager.MyTaskManager.class,
        com.zalveren.bunnylive.manager.FollowGiftManager.class, com.zalveren.bunnylive.manager.RedPackageManager.class,
    };

    private static Field field(Class<?> c, String name) throws NoSuchFieldException {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }
}
