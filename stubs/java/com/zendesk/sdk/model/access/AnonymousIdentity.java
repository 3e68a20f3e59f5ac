// Stand-in for Zendesk's com.zendesk.sdk.model.access.AnonymousIdentity (Zendesk Android SDK 1.x): an end user known
// only by an optional name.
package com.zendesk.sdk.model.access;

public class AnonymousIdentity implements Identity {
    private final String name;

    private AnonymousIdentity(String name) {
        this.name = name;
    }

    public static class Builder {
        private String name;

        public Builder() {
        }

        public Builder withNameIdentifier(String name) {
            this.name = name;
            return this;
        }

        public Identity build() {
            return new AnonymousIdentity(name);
        }
    }
}
