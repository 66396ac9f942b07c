// Stand-in for SenseTime's orientation sensor helper (a device service): it listens to no sensor.
package sensetime.senseme.com.effects.utils;

import android.content.Context;

public class Accelerometer {

    public Accelerometer(Context context) {
    }

    public void start() {
    }

    public void stop() {
    }
}
