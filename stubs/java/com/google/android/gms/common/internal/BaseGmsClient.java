// Stand-in for Google Play services' com.google.android.gms.common.internal.BaseGmsClient (play-services-basement):
// only its callback interface, the parameter type of Api.zze's connect method.
package com.google.android.gms.common.internal;

public abstract class BaseGmsClient {
    public interface ConnectionProgressReportCallbacks {
    }
}
