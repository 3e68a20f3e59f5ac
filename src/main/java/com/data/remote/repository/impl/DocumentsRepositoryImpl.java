/*
 * Fetches the user's documents and acts on a single document through the accept-documents call.
 * Both are blocking requests that send the stored token, or "Bearer" when none is saved. Each
 * method returns the parsed body, or null when the body is missing or an IOException occurs; the
 * exception's message is logged only when it is not empty.
 */
package com.data.remote.repository.impl;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.data.remote.client.RestClient;
import com.data.remote.services.account.DocumentsService;
import com.domain.model.AGBaseResponse;
import com.domain.model.documents.AcceptDocumentsRequest;
import com.domain.model.documents.DocumentsResponse;
import com.domain.repository.base.account.DocumentsRepository;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DocumentsRepositoryImpl implements DocumentsRepository {
    @NonNull
    private static final String logTag = DocumentsRepositoryImpl.class.getSimpleName();
    private SharedPreferences preferences;

    public DocumentsRepositoryImpl(@NonNull SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public final DocumentsResponse fetchDocuments(@Nullable final String type, final boolean isShowAll) {
        final DocumentsService service = RestClient.createService(DocumentsService.class, true);
        try {
            // A null type is passed through unchanged; the third argument is always false, while
            // isShowAll comes from the caller.
            return service.getDocuments(preferences.getString("com.garvolia.sharedpreferences.account.token", "Bearer"), type, false, isShowAll).execute().body();
        } catch (IOException e) {
            e.printStackTrace();
            if (!TextUtils.isEmpty(e.getLocalizedMessage())) {
                Log.e(logTag, "Exception - " + e.getLocalizedMessage());
            }
            return null;
        }
    }

    @Override
    public final AGBaseResponse removeDocument(@NonNull final Long id) {
        // The request carries a list of document ids, so the single id is wrapped in a one-element
        // list; the removal is then sent through acceptDocuments.
        AcceptDocumentsRequest acceptDocumentsRequest = new AcceptDocumentsRequest();
        List<Long> list = new ArrayList<>();
        list.add(id);
        acceptDocumentsRequest.setDocumentIds(list);
        final DocumentsService service = RestClient.createService(DocumentsService.class, true);
        try {
            return service.acceptDocuments(preferences.getString("com.garvolia.sharedpreferences.account.token", "Bearer"), acceptDocumentsRequest).execute().body();
        } catch (IOException e) {
            e.printStackTrace();
            if (!TextUtils.isEmpty(e.getLocalizedMessage())) {
                Log.e(logTag, "Exception - " + e.getLocalizedMessage());
            }
            return null;
        }
    }

}
