/*
 * Fills EvaluationFragment's mPresenter from a provider. injectMembers rejects a null fragment
 * with a NullPointerException and then assigns the provider's result. The static injectMPresenter
 * assigns the field without that null check.
 */
package com.syrelio.driver.module.main.mine.evaluation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvaluationFragment_MembersInjector implements MembersInjector<EvaluationFragment> {

    private final Provider<EvaluationPresenter> mPresenterProvider;

    public EvaluationFragment_MembersInjector(Provider<EvaluationPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<EvaluationFragment> create(
            Provider<EvaluationPresenter> mPresenterProvider) {
        return new EvaluationFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(EvaluationFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call takes a fresh get from the provider, so whether fragments share a presenter
        // depends on the provider passed to create.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static void injectMPresenter(EvaluationFragment instance, Provider<EvaluationPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
