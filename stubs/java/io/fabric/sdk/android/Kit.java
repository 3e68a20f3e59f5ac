// Stand-in for Fabric's io.fabric.sdk.android.Kit: a component started by Fabric.with.
package io.fabric.sdk.android;

import android.content.Context;

public abstract class Kit<Result> {
    private Context context;

    public Context getContext() {
        return context;
    }

    void attach(Context context) {
        this.context = context;
    }

    public abstract String getIdentifier();

    public abstract String getVersion();
}
