// Stand-in for Zendesk's com.zendesk.sdk.network.impl.ZendeskConfig (Zendesk Android SDK 1.x). There is no Zendesk
// server here: it keeps its settings and identity, and the request provider keeps every request it is asked to
// create and reports success.
// Hook for the host/tests (not in the library): getCreatedRequests().
package com.zendesk.sdk.network.impl;

import android.content.Context;

import com.zendesk.sdk.model.access.Identity;
import com.zendesk.sdk.model.request.CreateRequest;
import com.zendesk.sdk.network.RequestProvider;
import com.zendesk.service.ZendeskCallback;

import java.util.ArrayList;
import java.util.List;

public enum ZendeskConfig {
    INSTANCE;

    private String zendeskUrl;
    private String applicationId;
    private String oauthClientId;
    private Identity identity;
    private final List<CreateRequest> createdRequests = new ArrayList<CreateRequest>();

    private final RequestProvider requestProvider = new RequestProvider() {
        @Override
        public void createRequest(CreateRequest request, ZendeskCallback<CreateRequest> callback) {
            synchronized (ZendeskConfig.this) {
                createdRequests.add(request);
            }
            if (callback != null) {
                callback.onSuccess(request);
            }
        }
    };

    private final ProviderStore providerStore = new ProviderStore() {
        @Override
        public RequestProvider requestProvider() {
            return requestProvider;
        }
    };

    public synchronized void init(Context context, String zendeskUrl, String applicationId, String oauthClientId) {
        this.zendeskUrl = zendeskUrl;
        this.applicationId = applicationId;
        this.oauthClientId = oauthClientId;
    }

    public synchronized void setIdentity(Identity identity) {
        this.identity = identity;
    }

    public ProviderStore provider() {
        return providerStore;
    }

    /** Hook (not in the library): the requests created so far, oldest first. */
    public synchronized List<CreateRequest> getCreatedRequests() {
        return new ArrayList<CreateRequest>(createdRequests);
    }
}
