// Stand-in for Zendesk's com.zendesk.sdk.model.access.Identity (Zendesk Android SDK 1.x): who the SDK acts for.
package com.zendesk.sdk.model.access;

public interface Identity {
}
