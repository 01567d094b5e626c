/*
 * Puts the code screen's view into the graph; the view is fixed when the module is built and
 * returned unchanged on each provide call.
 */
package com.syrelio.driver.module.account.code.dagger;

import com.syrelio.driver.module.account.code.CodeContract;

import dagger.Module;
import dagger.Provides;

@Module
public class CodeModule {

    private CodeContract.View mView;

    public CodeModule(CodeContract.View view) {
        mView = view;
    }

    @Provides
    CodeContract.View provideCodeContractView() {
        return mView;
    }
}
