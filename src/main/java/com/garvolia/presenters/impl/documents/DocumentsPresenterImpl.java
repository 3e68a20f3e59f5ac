/*
 * Fetches documents by type for a view and accepts a document by ID, and both share one repository
 * and one callback path. loadDocumentsByType runs a DocumentsInteractorImpl for a type string, and
 * loadDocuments runs an AcceptDocumentsInteractorImpl for an ID. Each interactor is created new
 * for every call with this presenter as its callback. Results from either route arrive at
 * onSuccess as a document list and errors at onError as a string, so the view cannot tell which
 * request produced them.
 */
package com.garvolia.presenters.impl.documents;

import com.garvolia.presenters.AbstractPresenter;
import com.garvolia.presenters.documents.DocumentsPresenter;
import com.data.remote.repository.impl.DocumentsRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.interactors.documents.AcceptDocumentsInteractor;
import com.domain.interactors.documents.DocumentsInteractor;
import com.domain.interactors.impl.documents.AcceptDocumentsInteractorImpl;
import com.domain.interactors.impl.documents.DocumentsInteractorImpl;
import com.domain.model.documents.Document;

import java.util.List;

public class DocumentsPresenterImpl extends AbstractPresenter implements DocumentsPresenter,
        DocumentsInteractor.Callback {
    private DocumentsPresenter.View view;
    private DocumentsRepositoryImpl documentsRepository;

    public DocumentsPresenterImpl(Executor executor, MainThread mainThread,
                                  View view, DocumentsRepositoryImpl documentsRepository) {
        super(executor, mainThread);
        this.view = view;
        this.documentsRepository = documentsRepository;
    }

    @Override
    public final void loadDocumentsByType(final String documentType) {
        DocumentsInteractor interactor = new DocumentsInteractorImpl(executor, mainThread,
                documentsRepository, this);

        // The type is handed over before execute starts the run.
        interactor.fetchDocuments(documentType);
        interactor.execute();
    }

    @Override
    public final void loadDocuments(final Long documentID) {
        // Despite the method name, this path accepts the given document ID rather than fetching;
        // its outcome lands in the same onSuccess or onError as the fetch by type.
        AcceptDocumentsInteractor acceptDocumentsInteractor = new AcceptDocumentsInteractorImpl(executor,
                mainThread,
                documentsRepository, this);
        acceptDocumentsInteractor.accept(documentID);
        acceptDocumentsInteractor.execute();
    }

    @Override
    public final void onSuccess(List<Document> documentList) {
        view.showDocuments(documentList);
    }

    @Override
    public final void onError(String error) {
        // The error string reaches the view unchanged as the message to show.
        view.showMessage(error);
    }

}
