/*
 * Declares an interactor that fetches documents for a user id, plus a Callback whose two methods
 * take either a Document list or an error message.
 */
package com.domain.interactors.documents;

import com.domain.interactors.base.Interactor;
import com.domain.model.documents.Document;

import java.util.List;

public interface DocumentsInteractor extends Interactor {

    void fetchDocuments(String userId);

    interface Callback {

        void onSuccess(List<Document> documents);

        void onError(String errorMessage);

    }

}
