/*
 * Each test feeds a JSON envelope string to DataParser and checks either the value it returns or
 * the exception it throws. The trailing {} makes each parser an anonymous subclass, so the generic
 * type argument stays recorded in its class signature.
 */
package com.zalveren.bunnylive.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import com.zalveren.bunnylive.model.ServerInfo;
import com.zalveren.bunnylive.net.exception.EmptyObjectException;
import com.zalveren.bunnylive.net.exception.FailException;
import com.zalveren.bunnylive.net.exception.NoDataException;
import com.zalveren.bunnylive.net.exception.ParseException;
import com.zalveren.bunnylive.net.parse.DataParser;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The {code, msg, data} envelope as the app's DataParser reads it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EnvelopeParsingTest {
    @Test
    public void successGivesTheData() throws Exception {
        // The code arrives here as the string "100" and on the last line as the number 100, and
        // both count as success.
        List<ServerInfo> servers = new DataParser<List<ServerInfo>>() {}
                .onParse("{\"code\":\"100\",\"msg\":\"success\",\"data\":[{\"ip\":\"127.0.0.1\",\"port\":9200}]}");
        // The one element of data becomes one ServerInfo with its ip and port.
        assertEquals(1, servers.size());
        assertEquals("127.0.0.1", servers.get(0).getIp());
        assertEquals(9200, servers.get(0).getPort());
        // With null data and a String target, the parser returns msg ("done") as the result.
        assertEquals("done", new DataParser<String>() {}.onParse("{\"code\":100,\"msg\":\"done\",\"data\":null}"));
    }

    @Test
    public void failuresBecomeTheirExceptions() {
        // Code 106 maps to NoDataException.
        assertThrows(NoDataException.class, () -> new DataParser<List<ServerInfo>>() {}.onParse("{\"code\":106,\"msg\":\"none\"}"));
        // Code 117 maps to FailException, which carries the server's msg, here "limit", as its
        // message.
        FailException fail = assertThrows(FailException.class,
                () -> new DataParser<ServerInfo>() {}.onParse("{\"code\":117,\"msg\":\"limit\"}"));
        assertEquals("limit", fail.getMessage());
        // Success without a data field, for an object target, is still an error.
        assertThrows(EmptyObjectException.class, () -> new DataParser<ServerInfo>() {}.onParse("{\"code\":100,\"msg\":\"ok\"}"));
        // Input that is not JSON at all fails as ParseException.
        assertThrows(ParseException.class, () -> new DataParser<ServerInfo>() {}.onParse(""));
    }
}
