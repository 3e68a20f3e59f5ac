// Stand-in for Fabric's com.crashlytics.android.Crashlytics kit (crash reporting). Here it is a kit that Fabric keeps;
// no crash is reported anywhere.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit<Void> {
    public Crashlytics() {
    }

    @Override
    public String getIdentifier() {
        return "com.crashlytics.sdk.android:crashlytics";
    }

    @Override
    public String getVersion() {
        return "0";
    }
}
