/*
 * Checks what survives between runs: values written through KV into an MMKV store, and a password
 * encrypted with Encrypt and kept as a Base64 string.
 */
package com.zalveren.miaolive.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.util.Base64;
import com.tencent.mmkv.MMKV;
import com.zalveren.bunnylive.security.Encrypt;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** What the app keeps between runs: KV settings and the saved password that auto-login decrypts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KVTest {
    @Test
    public void settingsOutliveARestart() {
        // The store lives in an "mmkv" folder under the app's files directory.
        String dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "mmkv").getPath();
        MMKV.initialize(dir);
        KV.putValue("login_user", "[{\"uid\":\"0911000010\"}]");
        KV.putValue("area_id", 84);
        // After initialising a second store and then this one again, the reads must come from what
        // was written to dir.
        MMKV.initialize(dir + "-other"); // another store in between, then the app's again, as a new process reads it
        MMKV.initialize(dir);
        assertEquals("[{\"uid\":\"0911000010\"}]", KV.getValue("login_user", ""));
        // An int is read back as an int, so the default's type must match the stored value.
        assertEquals(84, KV.getValue("area_id", 0));
        // A key that was never written returns the given default, 7.
        assertEquals(7, KV.getValue("never_set", 7));
    }

    @Test
    public void theSavedPasswordDecryptsOnlyWithItsKey() {
        byte[] key = "DECRYPT_KEY_PLACEHOLDER_32_BYTES".getBytes();
        // NO_WRAP leaves out line breaks, so the stored string is a single line and decodes with
        // the same flag.
        String stored = Base64.encodeToString(Encrypt.getInstance().encrypt(key, "view1234"), Base64.NO_WRAP);
        assertEquals("view1234", Encrypt.getInstance().decrypt(key, Base64.decode(stored, Base64.NO_WRAP)));
        // Decrypting with a different key gives null, not a wrong password.
        assertNull(Encrypt.getInstance().decrypt("ANOTHER_KEY_OF_THIRTY_TWO_BYTES!".getBytes(), Base64.decode(stored, Base64.NO_WRAP)));
    }
}
