/*
 * Requests a password reset: createAccount builds a ResetPassword from the account's email and
 * type, then run sends it to the repository and posts the outcome to ResetPasswordPresenterImpl on
 * the main thread. Here createAccount acts as the setter for the reset request, so it must be
 * called before run. The presenter receives onNoResponse, onPasswordResetSent or
 * onPasswordResetError depending on the response.
 */
package com.domain.interactors.impl.account;

import com.garvolia.presenters.impl.account.ResetPasswordPresenterImpl;
import com.data.remote.repository.impl.AccountRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.interactors.account.AccountInteractor;
import com.domain.interactors.base.AbstractInteractor;
import com.domain.model.account.Account;
import com.domain.model.account.ChangeExistingPassword;
import com.domain.model.account.ChangePassword;
import com.domain.model.account.Login;
import com.domain.model.account.ResetPassword;
import com.domain.model.account.UserAccountResponse;

public class AccountResetPasswordInteractorImpl extends AbstractInteractor implements AccountInteractor {
    private AccountRepositoryImpl repository;
    private ResetPasswordPresenterImpl presenter;
    private MainThread mainThread;
    /**
     * Set by createAccount and read in run; until then it is null, and run sends null to the
     * repository.
     */
    private ResetPassword resetPassword;

    public AccountResetPasswordInteractorImpl(Executor threadExecutor, MainThread mainThread, AccountRepositoryImpl repository, ResetPasswordPresenterImpl presenter) {
        super(threadExecutor, mainThread);
        this.repository = repository;
        this.presenter = presenter;
        this.mainThread = mainThread;
    }

    @Override
    public final void run() {

        final UserAccountResponse resultUser = repository.resetPassword(resetPassword);

        final AccountResetPasswordInteractorImpl interactor = this;

        mainThread.post(new Runnable() {
            @Override
            public void run() {
                // An empty errors list sends the response data to onPasswordResetSent; only a
                // non-empty list reaches onPasswordResetError.
                if (null == resultUser) {
                    // A null response means the call returned nothing, which is reported
                    // differently from a response that carries errors.
                    interactor.presenter.onNoResponse();
                } else if (resultUser.getErrorsList() == null || resultUser.getErrorsList().size() == 0) {
                    interactor.presenter.onPasswordResetSent(resultUser.getData());
                } else {
                    if (resultUser.getErrorsList() != null && resultUser.getErrorsList().size() > 0) {
                        // Only the first error's message is reported; a null first element would
                        // throw NullPointerException on the main thread.
                        interactor.presenter.onPasswordResetError(resultUser.getErrorsList().get(0).getMessage());
                    }
                }
            }
        });
    }

    @Override
    public final void createAccount(Account account) {
        // Uses only email and account type from the Account; its username and password play no
        // part in a reset.
        resetPassword = new ResetPassword(account.getEmail(), account.getAccountType());
    }

    @Override
    public final void login(Login login) {

    }

    @Override
    public final void changePassword(ChangePassword changePassword) {

    }

    @Override
    public final void changeExistingPassword(ChangeExistingPassword existingPassword) {

    }
}
