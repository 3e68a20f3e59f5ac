/*
 * Declares an interactor contract with one operation that accepts by Long id.
 */
package com.domain.interactors.documents;

import com.domain.interactors.base.Interactor;

public interface AcceptDocumentsInteractor extends Interactor {

    void accept(Long id);

}
