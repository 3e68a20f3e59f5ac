/*
 * Describes an API by a name, a builder that creates client objects of type C, and a key for that
 * same client type. The constructor rejects a null builder or key and leaves the other builder and
 * key fields null. The nested generic types bind builder and key to one client type through C.
 * That type must implement zze, which declares the abstract client operations. zzd supplies a
 * shared empty scope list.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.common.internal.Preconditions;

import java.io.PrintWriter;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class Api<O extends Api.ApiOptions> {
    public final String ॱ;
    public final zza<?, O> ˊ;
    private final zzh<?, O> ˎ;
    public final zzf<?> ˏ;
    private final zzi<?> ˋ;


    public static class zzc<C extends Object> {
    }

    public static class zzd<T extends Object, O> {
        /**
         * Collections.emptyList returns an immutable list, so callers cannot add scopes to this
         * result.
         */
        public static List<Scope> ˏ() {
            return Collections.emptyList();
        }
    }

    public static final class zzf<C extends zze>
            extends zzc<C> {
    }

    public static abstract class zza<T extends zze, O>
            extends zzd<T, O> {
        /**
         * Builds a client of type T from the context, looper, settings, options and the two
         * connection listeners; zza bounds T by zze, so every built client offers zze's
         * operations.
         */
        public abstract T ˎ(Context context, Looper looper, ClientSettings clientSettings,
                            O options, GoogleApiClient.ConnectionCallbacks con,
                            GoogleApiClient.OnConnectionFailedListener li);
    }

    public static class zzh<T extends zzg, O>
            extends zzd<T, O> {
    }

    public static final class zzi<C extends zzg>
            extends zzc<C> {
    }

    public static interface ApiOptions {
    }

    public static interface zze {
        public abstract void ˊ(IAccountAccessor callbacks, Set<Scope> scopes);

        public abstract boolean ˊ();

        public abstract void ˋ(BaseGmsClient.ConnectionProgressReportCallbacks proxy);

        public abstract void ˎ();

        public abstract void ˏ(String prefix, PrintWriter writer);

        public abstract boolean ˏ();

        public abstract boolean ॱ();
    }

    public static interface zzg<T extends IInterface> {
        public abstract T ˊ();

        public abstract String ˋ();

        public abstract String ˎ();
    }

    /**
     * The shared type parameter C makes a builder and key for different client types fail to
     * compile.
     */
    public <C extends zze> Api(String name, zza<C, O> clientBuilder, zzf<C> clientKey) {
        // Both checks run before any field is assigned, so a rejected call sets no fields; name is
        // not checked and may be null.
        Preconditions.checkNotNull(clientBuilder, "Cannot construct an Api with a null ClientBuilder");
        Preconditions.checkNotNull(clientKey, "Cannot construct an Api with a null ClientKey");
        this.ॱ = name;
        this.ˊ = clientBuilder;
        this.ˎ = null;
        this.ˏ = clientKey;
        this.ˋ = null;
    }
}
