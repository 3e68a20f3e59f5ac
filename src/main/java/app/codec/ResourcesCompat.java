/*
 * Chooses a Resources wrapper by platform level: LayoutInterceptingResources from Android N
 * onward, LegacyResources below it.
 */
package app.codec;

import android.content.res.Resources;
import android.os.Build;

public final class ResourcesCompat {


    public static Resources wrapResources(Resources base) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return LayoutInterceptingResources.wrap(base);
        } else {
            return LegacyResources.wrap(base);
        }
    }

    private ResourcesCompat() {
    }
}
