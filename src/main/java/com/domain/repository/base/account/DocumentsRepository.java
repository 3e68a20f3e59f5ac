/*
 * Declares fetching documents by a type string, and removing a single document by its Long id.
 */
package com.domain.repository.base.account;

import com.domain.model.AGBaseResponse;
import com.domain.model.documents.DocumentsResponse;

public interface DocumentsRepository {
    DocumentsResponse fetchDocuments(String type, boolean appendOrReset);

    AGBaseResponse removeDocument(Long id);
}
