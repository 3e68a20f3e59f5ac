// Stand-in for Google Play services' com.google.android.gms.analytics.GoogleAnalytics (play-services-analytics,
// 11.x line): hands out Trackers, which keep the hits they are sent (nothing leaves the device).
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private final Context context;

    private GoogleAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics(context.getApplicationContext());
        }
        return instance;
    }

    /** A tracker configured by the XML resource {@code configResId}; its "ga_trackingId" string becomes "&tid". */
    public synchronized Tracker newTracker(int configResId) {
        Tracker tracker = new Tracker();
        String trackingId = readTrackingId(configResId);
        if (trackingId != null) {
            tracker.set("&tid", trackingId);
        }
        return tracker;
    }

    private String readTrackingId(int configResId) {
        try {
            android.content.res.XmlResourceParser parser = context.getResources().getXml(configResId);
            try {
                for (int event = parser.getEventType(); event != org.xmlpull.v1.XmlPullParser.END_DOCUMENT;
                     event = parser.next()) {
                    if (event == org.xmlpull.v1.XmlPullParser.START_TAG && "string".equals(parser.getName())
                            && "ga_trackingId".equals(parser.getAttributeValue(null, "name"))) {
                        return parser.nextText();
                    }
                }
            } finally {
                parser.close();
            }
        } catch (Exception e) {
            return null; // no such resource, or not a tracker configuration
        }
        return null;
    }
}
