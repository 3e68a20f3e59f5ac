// Stand-in for Google Play services' com.google.android.gms.common.api.PendingResult: a result that a call hands
// back, read by blocking (await) or through a callback run on the main looper.
package com.google.android.gms.common.api;

import java.util.concurrent.TimeUnit;

public abstract class PendingResult<R extends Result> {
    public abstract R await(long time, TimeUnit units);

    public abstract void setResultCallback(ResultCallback<? super R> callback);
}
