/*
 * The server's answer listing the documents to accept, together with any error messages it
 * returned.
 */
package com.domain.model.documents;

import java.util.List;

public class DocumentsResponse {

    private List<Document> documents;
    private List<String> errorsList;

    public List<Document> getDocuments() {
        return documents;
    }

    public List<String> getErrorsList() {
        return errorsList;
    }
}
