/*
 * Declares loading documents by credit application id or by document type, and a View that shows
 * the list or a message string.
 */
package com.garvolia.presenters.documents;

import com.garvolia.ui.views.BaseView;
import com.domain.model.documents.Document;

import java.util.List;

public interface DocumentsPresenter {

	void loadDocuments(Long creditAppId);

	void loadDocumentsByType(String documentType);

	interface View extends BaseView {

		void showDocuments(List<Document> documentList);

		void showMessage(String errorMessage);
	}
}
