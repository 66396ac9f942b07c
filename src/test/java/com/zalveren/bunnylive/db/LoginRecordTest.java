/*
 * Runs DataBase against a plain Application: it empties the login records, inserts two, and
 * expects getLastLoginUser to return the one inserted with the larger last argument (2000 over
 * 1000). It then re-inserts the first account and deletes both by idx.
 */
package com.zalveren.bunnylive.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import com.zalveren.bunnylive.model.SimpleUser;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The log-in record that the splash screen's auto-login reads back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginRecordTest {
    @Test
    public void autoLoginReadsTheNewestRecordAndForgetsADeletedOne() {
        DataBase db = DataBase.getDbInstance(RuntimeEnvironment.getApplication());
        // Each pass deletes whatever record is newest until none is left, so only this test's
        // records can be read below.
        for (SimpleUser u = db.getLastLoginUser(); u != null; u = db.getLastLoginUser()) db.deleteUser(u.getIdx());
        db.insertLogin("0911000001", "pwd-a", 100001, 0, 1000L);
        db.insertLogin("fb-42", "tok-b", 100002, 6, 2000L);
        SimpleUser last = db.getLastLoginUser();
        assertEquals(100002, last.getIdx());
        assertEquals("fb-42", last.getUid());
        assertEquals("tok-b", last.getPassword());
        assertEquals(6, last.getLoginType());

        db.insertLogin("0911000001", "pwd-a2", 100001, 0, 3000L); // the same account again replaces its record
        // Inserted with 3000, that record is now the newest, so its new password is the one read
        // back.
        assertEquals("pwd-a2", db.getLastLoginUser().getPassword());

        db.deleteUser(100001);
        db.deleteUser(100002);
        // Null because only these two idx values were stored.
        assertNull(db.getLastLoginUser());
    }
}
