/*
 * Sets CodeFragment's injected presenter field from a provider. injectMembers rejects a null
 * fragment, while the static injectMPresenter makes the same assignment without that check.
 */
package com.syrelio.driver.module.account.code;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CodeFragment_MembersInjector implements MembersInjector<CodeFragment> {
  private final Provider<CodePresenter> mPresenterProvider;

  public CodeFragment_MembersInjector(Provider<CodePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CodeFragment> create(
      Provider<CodePresenter> mPresenterProvider) {
    return new CodeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CodeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call, so whether fragments share a presenter or each get a
    // new one depends on the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      CodeFragment instance, Provider<CodePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
