// Stand-in for the native RTMP push libraries ("rtmp", "live") under Robolectric: a shadow of RTMPDeliver.
// RTMPDeliver's Java code runs unchanged (its loadLibrary calls are skipped for a shadowed class); a connection is
// an rtmp:// address with a host and a stream path, kept per connection index; sending counts the bytes pushed to an
// open connection. Nothing is sent over the network.
package roomsock;

import com.zalveren.deliver.RTMPDeliver;
import java.net.URI;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(RTMPDeliver.class)
public class ShadowRTMPDeliver {

    /** Open connections: index -> the stream address. */
    static final Map<Integer, String> OPEN = new ConcurrentHashMap<>();
    /** Bytes pushed per connection index. */
    static final Map<Integer, Long> SENT = new ConcurrentHashMap<>();

    @Implementation
    protected static int rtmpConnect(int index, String mUrl) {
        try {
            URI u = URI.create(mUrl);
            if (!"rtmp".equals(u.getScheme()) || u.getHost() == null || u.getPath() == null || u.getPath().length() < 2) return 0;
        } catch (IllegalArgumentException e) {
            return 0;
        }
        OPEN.put(index, mUrl);
        return 1;
    }

    @Implementation
    protected static int rtmpSend(int index, byte[] data, int type, int tmp) {
        if (!OPEN.containsKey(index) || data == null) return -1;
        SENT.merge(index, (long) data.length, Long::sum);
        return data.length;
    }

    @Implementation
    protected static void rtmpClose(int index) {
        OPEN.remove(index);
    }
}
