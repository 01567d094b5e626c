/*
 * Declares the fragment-scoped graph for the code screen, which takes shared objects from
 * AppComponent and the view from CodeModule.
 */
package com.syrelio.driver.module.account.code.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.account.code.CodeFragment;
import com.zenmevex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = CodeModule.class)
public interface CodeComponent {
    /**
     * Fills CodeFragment's injected fields.
     */
    void inject(CodeFragment codeFragment);
}
