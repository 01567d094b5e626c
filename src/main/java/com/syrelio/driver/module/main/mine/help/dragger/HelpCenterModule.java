/*
 * Supplies the help-center view. It holds the view passed in at construction and returns that same
 * object whenever the graph asks for a HelpCenterContract.View.
 */
package com.syrelio.driver.module.main.mine.help.dragger;

import com.syrelio.driver.module.main.mine.help.HelpCenterContract;

import dagger.Module;
import dagger.Provides;

@Module
public class HelpCenterModule {

    private HelpCenterContract.View mView;

    public HelpCenterModule(HelpCenterContract.View view) {
        mView = view;
    }

    @Provides
    HelpCenterContract.View provideHelpCenterContractView() {
        return mView;
    }

}
