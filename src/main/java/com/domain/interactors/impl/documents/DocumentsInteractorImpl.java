/*
 * Fetches documents of one type from the repository and reports the outcome to the documents
 * presenter. fetchDocuments only records the type and resets the flags; the fetch itself happens
 * later in run, which reads those fields, calls the repository and posts a Runnable through
 * mainThread that chooses onError or onSuccess. fetchDocuments must come before run for the
 * intended type to be used.
 */
package com.domain.interactors.impl.documents;

import com.garvolia.presenters.impl.documents.DocumentsPresenterImpl;
import com.data.remote.repository.impl.DocumentsRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.interactors.base.AbstractInteractor;
import com.domain.interactors.documents.DocumentsInteractor;
import com.domain.model.documents.DocumentsResponse;

/**
 * This class handles user documents
 */

public class DocumentsInteractorImpl extends AbstractInteractor implements DocumentsInteractor {

    private DocumentsRepositoryImpl repository;
    private DocumentsPresenterImpl presenter;
    /**
     * Defaults to an empty string, so calling run before any fetchDocuments asks the repository
     * for type "".
     */
    private String documentType = "";
    private boolean reloadPending = false;
    private boolean useCache = true;
    private MainThread mainThread;

    public DocumentsInteractorImpl(Executor threadExecutor,
                                   MainThread mainThread,
                                   DocumentsRepositoryImpl repository,
                                   DocumentsPresenterImpl callback) {
        super(threadExecutor, mainThread);
        this.repository = repository;
        this.presenter = callback;
        this.mainThread = mainThread;
    }

    @Override
    public final void run() {
        final DocumentsResponse response = repository.fetchDocuments(documentType, useCache);
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                // A null response becomes onError with an empty message, a response with errors
                // reports only its first entry, and otherwise the document list goes to onSuccess.
                if (response == null) {
                    DocumentsInteractorImpl.this.presenter.onError("");
                } else if (null != response.getErrorsList() && response.getErrorsList().size() != 0) {
                    DocumentsInteractorImpl.this.presenter.onError(response.getErrorsList().get(0));
                } else {
                    DocumentsInteractorImpl.this.presenter.onSuccess(response.getDocuments());
                }
            }
        });
    }

    @Override
    public final void fetchDocuments(String documentType) {
        this.documentType = documentType;
        this.reloadPending = false;
        this.useCache = true;
    }
}
