// Stand-in for Fabric's com.crashlytics.android.Crashlytics kit (crash reporting). Here it is a kit handed to Fabric.with;
// no crash is reported anywhere.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit<Void> {
    public Crashlytics() {
    }
}
