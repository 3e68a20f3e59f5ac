package com.garvolia.account;

import static com.garvolia.AppTest.PREFS;
import static com.garvolia.AppTest.prefs;

import com.data.remote.repository.impl.DocumentsRepositoryImpl;

/** Preconditions of the account jobs, set through the app's own repositories. */
final class Accounts {

    static final String TOKEN = PREFS + ".token";

    private Accounts() {
    }

    /** Accepts the documents a user action requires, as the consent pages do. */
    static void acceptDocuments(String userAction) {
        DocumentsRepositoryImpl documents = new DocumentsRepositoryImpl(prefs());
        for (com.domain.model.documents.Document document : documents.fetchDocuments(userAction, true).getDocuments()) {
            documents.removeDocument(document.getId());
        }
    }
}
