// Stand-in for Google Play services' com.google.android.gms.common.api.GoogleApiClient (play-services-base, 11.x
// line). The APIs it is built with are the stand-ins in stubs/, which need no service connection: connect()
// marks the client connected and calls onConnected on the main looper; isConnected() tells whether it is.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class GoogleApiClient {

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        /**
         * This stub never calls onConnectionSuspended, since it keeps no service connection that
         * could be lost.
         */
        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public abstract void connect();

    public abstract void disconnect();

    public abstract boolean isConnected();

    public abstract Context getContext();

    public static final class Builder {
        private final Context context;
        private final List<ConnectionCallbacks> connectionCallbacks = new ArrayList<ConnectionCallbacks>();
        private final List<OnConnectionFailedListener> failedListeners = new ArrayList<OnConnectionFailedListener>();
        private final Set<Api<?>> apis = new HashSet<Api<?>>();

        public Builder(Context context) {
            this.context = Preconditions.checkNotNull(context, "Context must not be null");
        }

        public Builder addApi(Api<? extends Api.ApiOptions> api) {
            apis.add(Preconditions.checkNotNull(api, "Api must not be null"));
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks listener) {
            connectionCallbacks.add(Preconditions.checkNotNull(listener, "Listener must not be null"));
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            failedListeners.add(Preconditions.checkNotNull(listener, "Listener must not be null"));
            return this;
        }

        public GoogleApiClient build() {
            Preconditions.checkArgument(!apis.isEmpty(), "must call addApi() to add at least one API");
            // The failed listeners are not handed to the client, so none of them is ever called,
            // unlike the library, which calls them when a connection fails.
            return new Client(context, connectionCallbacks);
        }
    }

    private static final class Client extends GoogleApiClient {
        private final Context context;
        private final List<ConnectionCallbacks> connectionCallbacks;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private volatile boolean connected;
        private volatile boolean connecting;

        Client(Context context, List<ConnectionCallbacks> connectionCallbacks) {
            this.context = context;
            this.connectionCallbacks = new ArrayList<ConnectionCallbacks>(connectionCallbacks);
        }

        @Override
        public void connect() {
            if (connected || connecting) {
                return;
            }
            connecting = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!connecting) {
                        return; // disconnected before the connection was made
                    }
                    connecting = false;
                    connected = true;
                    for (ConnectionCallbacks callbacks : new ArrayList<ConnectionCallbacks>(connectionCallbacks)) {
                        callbacks.onConnected(null);
                    }
                }
            });
        }

        @Override
        public void disconnect() {
            connecting = false;
            connected = false;
        }

        @Override
        public boolean isConnected() {
            return connected;
        }

        @Override
        public Context getContext() {
            return context;
        }
    }
}
