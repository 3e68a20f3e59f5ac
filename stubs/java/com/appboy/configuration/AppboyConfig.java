// Stand-in for Appboy's com.appboy.configuration.AppboyConfig (Appboy Android SDK 2.x): the runtime configuration
// given to Appboy.configure. Settings not set stay null (the XML/default configuration applies).
package com.appboy.configuration;

public class AppboyConfig {
    private final Builder builder;

    private AppboyConfig(Builder builder) {
        // The config reads its settings through the builder, so a setter called after build() also
        // changes configs already built; the library's AppboyConfig copies the settings when it is
        // built.
        this.builder = builder;
    }

    /**
     * Only the two icon settings can be read back here; the library's AppboyConfig also gives back
     * the other builder settings.
     */
    public String getSmallNotificationIcon() {
        return builder.smallNotificationIcon;
    }

    public String getLargeNotificationIcon() {
        return builder.largeNotificationIcon;
    }

    public static class Builder {
        private String apiKey;
        private Boolean gcmMessagingRegistrationEnabled;
        private Boolean admMessagingRegistrationEnabled;
        private Boolean disableUilImageCache;
        private Integer sessionTimeout;
        private Boolean handlePushDeepLinksAutomatically;
        private String smallNotificationIcon;
        private String largeNotificationIcon;
        private Integer triggerActionMinimumTimeIntervalSeconds;
        private Boolean enableBackgroundLocationCollection;
        private Boolean disableLocationCollection;
        private Integer locationUpdateDistance;
        private Boolean newsfeedVisualIndicatorOn;
        private Integer badNetworkDataFlushInterval;
        private Integer goodNetworkDataFlushInterval;
        private Integer greatNetworkDataFlushInterval;

        public Builder() {
        }

        public Builder setApiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public Builder setGcmMessagingRegistrationEnabled(boolean enabled) {
            this.gcmMessagingRegistrationEnabled = enabled;
            return this;
        }

        public Builder setAdmMessagingRegistrationEnabled(boolean enabled) {
            this.admMessagingRegistrationEnabled = enabled;
            return this;
        }

        public Builder setDisableUilImageCache(boolean disable) {
            this.disableUilImageCache = disable;
            return this;
        }

        public Builder setSessionTimeout(int seconds) {
            this.sessionTimeout = seconds;
            return this;
        }

        public Builder setHandlePushDeepLinksAutomatically(boolean handle) {
            this.handlePushDeepLinksAutomatically = handle;
            return this;
        }

        /** The name of a drawable resource, as in res/drawable. */
        public Builder setSmallNotificationIcon(String iconName) {
            this.smallNotificationIcon = iconName;
            return this;
        }

        /** The name of a drawable resource, as in res/drawable. */
        public Builder setLargeNotificationIcon(String iconName) {
            this.largeNotificationIcon = iconName;
            return this;
        }

        public Builder setTriggerActionMinimumTimeIntervalSeconds(int seconds) {
            this.triggerActionMinimumTimeIntervalSeconds = seconds;
            return this;
        }

        public Builder setEnableBackgroundLocationCollection(boolean enable) {
            this.enableBackgroundLocationCollection = enable;
            return this;
        }

        public Builder setDisableLocationCollection(boolean disable) {
            this.disableLocationCollection = disable;
            return this;
        }

        public Builder setLocationUpdateDistance(int meters) {
            this.locationUpdateDistance = meters;
            return this;
        }

        public Builder setNewsfeedVisualIndicatorOn(boolean on) {
            this.newsfeedVisualIndicatorOn = on;
            return this;
        }

        public Builder setBadNetworkDataFlushInterval(int seconds) {
            this.badNetworkDataFlushInterval = seconds;
            return this;
        }

        public Builder setGoodNetworkDataFlushInterval(int seconds) {
            this.goodNetworkDataFlushInterval = seconds;
            return this;
        }

        public Builder setGreatNetworkDataFlushInterval(int seconds) {
            this.greatNetworkDataFlushInterval = seconds;
            return this;
        }

        public AppboyConfig build() {
            return new AppboyConfig(this);
        }
    }
}
