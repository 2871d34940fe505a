// Stand-in for Fast Android Networking's Priority (com.amitshekhar.android:android-networking, not served by any
// registry here): the four levels the app passes to setPriority. Higher levels leave the request queue first.
package com.androidnetworking.common;

public enum Priority {
    LOW,
    MEDIUM,
    HIGH,
    IMMEDIATE
}
