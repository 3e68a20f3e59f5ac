// Stand-in for Google Play services' com.google.android.gms.common.internal.ClientSettings (play-services-base):
// the settings handed to an Api's client builder. Here only a parameter type of Api.zza's build method.
package com.google.android.gms.common.internal;

public final class ClientSettings {
}
