// Stand-in for Google Play services' com.google.android.gms.common.internal.IAccountAccessor (play-services-basement):
// the parameter type of Api.zze's getRemoteService method.
package com.google.android.gms.common.internal;

import android.os.IInterface;

public interface IAccountAccessor extends IInterface {
}
