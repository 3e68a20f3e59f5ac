// Stand-in for Google Play services' com.google.android.gms.common.ConnectionResult (play-services-basement,
// 11.x line): the outcome of a connection attempt, as the callers read it.
package com.google.android.gms.common;

public final class ConnectionResult {
    public static final int SUCCESS = 0;
}
