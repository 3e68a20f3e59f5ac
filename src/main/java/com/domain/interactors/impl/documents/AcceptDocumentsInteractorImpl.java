package com.domain.interactors.impl.documents;

import com.garvolia.presenters.impl.documents.DocumentsPresenterImpl;
import com.data.remote.repository.impl.DocumentsRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.interactors.base.AbstractInteractor;
import com.domain.interactors.documents.AcceptDocumentsInteractor;
import com.domain.model.AGBaseResponse;

/**
 * This class handles document removing based on the document id
 */

public class AcceptDocumentsInteractorImpl extends AbstractInteractor implements AcceptDocumentsInteractor {

    private DocumentsRepositoryImpl repository;
    private DocumentsPresenterImpl presenter;
    private Long documentId;
    private MainThread mainThread;

    public AcceptDocumentsInteractorImpl(Executor threadExecutor, MainThread mainThread, DocumentsRepositoryImpl repository, DocumentsPresenterImpl callback) {
        super(threadExecutor, mainThread);
        this.repository = repository;
        this.presenter = callback;
        this.mainThread = mainThread;
    }

    @Override
    public final void run() {
        // documentId is whatever accept last stored, so that setter must be called before
        // this runs; otherwise a null id is passed to the repository.
        final AGBaseResponse response = this.repository.removeDocument(documentId);
        // The repository call runs on the worker thread; only the result check is posted to the
        // main thread.
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                // The result is not forwarded to the presenter
                if (response == null) {
                    return;
                } else if (null != response.getErrorsList()
                        && response.getErrorsList().size() != 0) {
                    response.getErrorsList().get(0);
                }
            }
        });
    }

    @Override
    public final void accept(Long documentId) {
        this.documentId = documentId;
    }
}
