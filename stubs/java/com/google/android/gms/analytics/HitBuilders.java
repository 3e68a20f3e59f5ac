// Stand-in for Google Play services' com.google.android.gms.analytics.HitBuilders (play-services-analytics):
// builders of hit parameter maps, keyed by measurement-protocol names (e.g. "&t").
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    public static class HitBuilder<T extends HitBuilder> {
        private final Map<String, String> params = new HashMap<String, String>();

        protected HitBuilder() {
        }

        @SuppressWarnings("unchecked")
        public final T set(String paramName, String paramValue) {
            if (paramName != null) {
                params.put(paramName, paramValue);
            }
            return (T) this;
        }

        public Map<String, String> build() {
            return new HashMap<String, String>(params);
        }
    }

    /**
     * Unlike the library's, this EventBuilder has no category, action, label or value setters, so
     * such fields go in only through set.
     */
    public static class EventBuilder extends HitBuilder<EventBuilder> {
        public EventBuilder() {
            set("&t", "event");
        }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
        public ScreenViewBuilder() {
            set("&t", "screenview");
        }
    }
}
