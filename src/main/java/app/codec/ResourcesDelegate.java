package app.codec;

import android.content.res.Resources;
import android.content.res.ResourcesImpl;
import android.content.res.XmlResourceParser;

/**
 * The {@link ResourcesImpl} that {@link LayoutInterceptingResources} installs, built from the
 * same assets, metrics, configuration and display adjustments as the given implementation.
 * It has no layouts or XML of its own to serve, so {@link #loadXmlResource(int, String)} finds
 * nothing and every lookup takes the normal path.
 */
class ResourcesDelegate extends ResourcesImpl {

    ResourcesDelegate(Resources base, ResourcesImpl impl) {
        super(impl.getAssets(), base.getDisplayMetrics(), impl.getConfiguration(),
                impl.getDisplayAdjustments());
    }

    /**
     * @return the parser for the app resource {@code id} of the given type, or null when there is
     * none to serve
     */
    XmlResourceParser loadXmlResource(int id, String type) {
        return null;
    }
}
