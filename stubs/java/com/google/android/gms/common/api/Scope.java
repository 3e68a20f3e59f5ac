// Stand-in for Google Play services' com.google.android.gms.common.api.Scope (an OAuth scope), named by Api.java.
package com.google.android.gms.common.api;

public final class Scope {
}
