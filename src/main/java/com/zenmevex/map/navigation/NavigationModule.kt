/*
 * Dagger module that supplies the view given to its constructor as NavigationContract.View.
 */
package com.zenmevex.map.navigation

import dagger.Module
import dagger.Provides

@Module
class NavigationModule(private val mView: NavigationContract.View) {

    @Provides
    internal fun provideNavigationContractView(): NavigationContract.View {
        return mView
    }
}
