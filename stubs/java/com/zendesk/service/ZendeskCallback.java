// Stand-in for Zendesk's com.zendesk.service.ZendeskCallback (Zendesk Android SDK 1.x).
package com.zendesk.service;

public abstract class ZendeskCallback<T> {
    public abstract void onSuccess(T result);
}
