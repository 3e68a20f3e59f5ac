// Stand-in for Zendesk's ProviderStore (Zendesk Android SDK 1.x): the API providers ZendeskConfig hands out.
package com.zendesk.sdk.network.impl;

import com.zendesk.sdk.network.RequestProvider;

public interface ProviderStore {
    RequestProvider requestProvider();
}
