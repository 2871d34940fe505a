// Stand-in for Crashlytics' kit (com.crashlytics.sdk.android:crashlytics, not served by any registry here): only
// the constructor MyApp calls. It reports nothing anywhere; crashes are left to the app's own handler.
package com.crashlytics.android;

public class Crashlytics {
}
