package app.codec;

import android.content.res.Resources;
import android.content.res.ResourcesImpl;
import android.content.res.XmlResourceParser;

/**
 * {@link Resources} wrapper that serves layout and XML resources of the app package
 * through a {@link ResourcesDelegate}, falling back to the default lookup of
 * {@link #getLayout(int)} and {@link #getXml(int)} when the delegate returns nothing.
 */
public class LayoutInterceptingResources extends Resources {

    // Lock on the class object for singleton
    static synchronized Resources wrap(Resources resources) {

        // Ignore if already wrapped
        if (resources instanceof LayoutInterceptingResources) {
            // Handing back an existing wrapper keeps wrappers from stacking on repeated calls.
            return resources;
        }

        // Only one wrapper is cached, so a different base replaces it and the previous wrapper is
        // dropped.
        if (instance == null || instance.base != resources) {
            instance = new LayoutInterceptingResources(resources);
        }

        return instance;
    }

    private static LayoutInterceptingResources instance;

    private ResourcesDelegate delegate;
    private Resources base;

    private LayoutInterceptingResources(Resources base) {
        // The superclass gets only the base's class loader (drawables named by class load
        // through it); installImpl below supplies its implementation.
        super(base.getClassLoader());
        this.base = base;
        installImpl(new ResourcesImpl(base.getAssets(),
                base.getDisplayMetrics(),
                base.getConfiguration(),
                base.getDisplayAdjustments()));
    }

    @Override
    public XmlResourceParser getLayout(int id) throws NotFoundException {
        XmlResourceParser parser = null;

        // The top byte of a resource id is its package id, and 0x7f is the app's own package, so
        // framework and library ids skip the delegate.
        if (id >> 24 == 0x7f) {
            parser = delegate.loadXmlResource(id, "layout");
        }

        if (parser != null) {
            return parser;
        } else {
            // A null from the delegate means it had nothing for this id, so the normal lookup
            // runs.
            return super.getLayout(id);
        }
    }

    @Override
    public XmlResourceParser getXml(int id) throws NotFoundException {
        XmlResourceParser parser = null;
        // Same app-package test as getLayout, using the "xml" resource type.
        if (id >> 24 == 0x7f) {
            parser = delegate.loadXmlResource(id, "xml");
        }
        if (parser != null) {
            return parser;
        } else {
            return super.getXml(id);
        }
    }

    /**
     * Replaces the {@link ResourcesImpl} of the {@link Resources} superclass with a delegate
     * to intercept calls like {@link #getLayout(int)} and {@link #getXml(int)}
     *
     * @param newImpl instance of the new implementation
     */
    private void installImpl(ResourcesImpl newImpl) {
        // The delegate is installed as the superclass's implementation and kept in a field so the
        // getters can reach it directly.
        ResourcesDelegate delegate = new ResourcesDelegate(base, newImpl);

        super.setImpl(delegate);

        this.delegate = delegate;
    }
}
