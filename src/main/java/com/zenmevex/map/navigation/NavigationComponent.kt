/*
 * Dagger singleton component that injects a NavigationFragment from NavigationModule.
 */
package com.zenmevex.map.navigation

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = [NavigationModule::class])
interface NavigationComponent {
    fun inject(navigationFragment: NavigationFragment)
}
