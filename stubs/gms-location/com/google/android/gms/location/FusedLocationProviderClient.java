// Stand-in for play-services-location's FusedLocationProviderClient (not served): no location service, so there is never a cached fix.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FusedLocationProviderClient {

    FusedLocationProviderClient(Context context) {
    }

    /** Succeeds with null: no last location is known. */
    public Task<Location> getLastLocation() {
        return Tasks.forResult(null);
    }
}
