package com.domain.model.documents;

import java.util.List;

/**
 * Request body accepting documents by id.
 */
public class AcceptDocumentsRequest {

    private List<Long> documentIds;

    public void setDocumentIds(List<Long> documentIds) {
        this.documentIds = documentIds;
    }
}
