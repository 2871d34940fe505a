// Stand-in for Fast Android Networking's InternalNetworking (not served by any registry here): holds the OkHttp
// client every request goes through. MyApp hands its client in with setClient.
package com.androidnetworking.internal;

import okhttp3.OkHttpClient;

public final class InternalNetworking {

    private static volatile OkHttpClient client;

    private InternalNetworking() {
    }

    public static void setClient(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /** The client handed in, or a plain one when none was. */
    public static OkHttpClient getClient() {
        OkHttpClient current = client;
        if (current == null) {
            synchronized (InternalNetworking.class) {
                if (client == null) {
                    client = new OkHttpClient();
                }
                current = client;
            }
        }
        return current;
    }
}
