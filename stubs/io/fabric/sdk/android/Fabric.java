// Stand-in for Fabric (io.fabric.sdk.android:fabric, not served by any registry here): only with(context, kits),
// which MyApp calls. No service is started and nothing is sent anywhere.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    private Fabric() {
    }

    public static Fabric with(Context context, Object... kits) {
        return new Fabric();
    }
}
