package com.garvolia;

import android.content.Intent;
import android.content.ServiceConnection;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * The host's contexts, as on a device without Google Play services: the advertising-id service
 * cannot be bound. Robolectric otherwise accepts the bind and never connects it, which leaves the
 * Facebook SDK's install task of each app start waiting for ever in Android's shared AsyncTask pool
 * until the pool is full. Registered for every test in robolectric.properties.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME)
public class HostContext extends ShadowContextImpl {

    static final String ADVERTISING_ID_SERVICE = "com.google.android.gms.ads.identifier.service.START";

    @Implementation
    @Override
    protected boolean bindService(Intent service, ServiceConnection connection, int flags) {
        return !ADVERTISING_ID_SERVICE.equals(service.getAction()) && super.bindService(service, connection, flags);
    }
}
