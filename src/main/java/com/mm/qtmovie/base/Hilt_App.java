/*
 * Makes the application the owner of the app-wide component. A component holder builds an
 * AppComponentImpl from an AppModule wrapping this application. onCreate runs App injection
 * through that component before the base class's onCreate.
 */
package com.mm.qtmovie.base;

import androidx.annotation.CallSuper;

import com.dallevan.lib.base.BaseApp;

import unnamed.AppInjector;
import unnamed.AppModule;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_App extends BaseApp implements GeneratedComponentManager<Object> {

    public final ApplicationComponentManager componentHolder =
            new ApplicationComponentManager(new ComponentSupplier() {
                @Override
                public Object get() {
                    // The holder obtains its component here. The AppModule wraps this application,
                    // which the component later uses for the application context.
                    return AppComponentImpl.builder()
                            .appModule(new AppModule(Hilt_App.this))
                            .build();
                }
            });

    public final ApplicationComponentManager getComponentHolder() {
        return componentHolder;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentHolder().generatedComponent();
    }

    @CallSuper
    @Override
    public void onCreate() {
        ((AppInjector) generatedComponent()).injectMembers((App) UnsafeCasts.unsafeCast(this));
        super.onCreate();
    }
}
