package app.codec;

import android.content.res.Resources;

/**
 * The {@link ResourcesCompat} path below API level N, where there is no ResourcesImpl to
 * intercept: the resources are used as they are.
 */
final class LegacyResources {

    static Resources wrap(Resources base) {
        return base;
    }

    private LegacyResources() {
    }
}
