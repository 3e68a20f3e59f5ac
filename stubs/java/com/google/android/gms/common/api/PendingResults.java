// Stand-in for Google Play services' com.google.android.gms.common.api.PendingResults: pending results whose
// result is already known. The stand-in APIs (places, location) compute their results at once and hand them
// back through immediatePendingResult; callbacks are posted to the main looper, as the library delivers them.
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

public final class PendingResults {
    private PendingResults() {
    }

    public static <R extends Result> PendingResult<R> immediatePendingResult(R result) {
        return new Immediate<R>(result);
    }

    private static final class Immediate<R extends Result> extends PendingResult<R> {
        private final R result;

        Immediate(R result) {
            this.result = result;
        }

        @Override
        public R await(long time, TimeUnit units) {
            return result;
        }

        @Override
        public void setResultCallback(final ResultCallback<? super R> callback) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onResult(result);
                }
            });
        }
    }
}
