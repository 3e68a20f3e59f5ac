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
        private volatile boolean canceled;

        Immediate(R result) {
            this.result = result;
        }

        @Override
        public R await() {
            return result;
        }

        @Override
        public R await(long time, TimeUnit units) {
            return result;
        }

        @Override
        public void cancel() {
            canceled = true;
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        @Override
        public void setResultCallback(final ResultCallback<? super R> callback) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (!canceled) {
                        callback.onResult(result);
                    }
                }
            });
        }

        @Override
        public void setResultCallback(ResultCallback<? super R> callback, long time, TimeUnit units) {
            setResultCallback(callback);
        }
    }
}
