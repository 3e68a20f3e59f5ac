// Stand-in for Zendesk's com.zendesk.service.ErrorResponse (Zendesk Android SDK 1.x): the failure handed to a
// ZendeskCallback.
package com.zendesk.service;

public interface ErrorResponse {
    boolean isNetworkError();

    String getReason();

    int getStatus();
}
