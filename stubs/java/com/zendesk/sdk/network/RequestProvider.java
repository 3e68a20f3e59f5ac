// Stand-in for Zendesk's com.zendesk.sdk.network.RequestProvider (Zendesk Android SDK 1.x).
package com.zendesk.sdk.network;

import com.zendesk.sdk.model.request.CreateRequest;
import com.zendesk.service.ZendeskCallback;

public interface RequestProvider {
    /** Files the request; the callback (may be null) hears of the outcome. */
    void createRequest(CreateRequest request, ZendeskCallback<CreateRequest> callback);
}
