/*
 * Supplies PlayLocalActivity, via this QTActivity base, with member injection that runs once,
 * triggered by a context listener registered at construction. The chain runs from injectMembers to
 * generatedComponent, to a component manager created lazily under double-checked locking, to a
 * cast to PlayLocalActivityInjector. The activity's default view-model factory is wrapped with
 * HiltViewModelFactory.
 */
package com.mm.qtmovie;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.dallevan.lib.base.BaseViewModel;
import com.mm.qtmovie.base.QTActivity;

import unnamed.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.HiltViewModelFactory;
import unnamed.PlayLocalActivityInjector;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PlayLocalActivity<VM extends BaseViewModel, V extends ViewDataBinding>
    extends QTActivity<VM, V> implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_PlayLocalActivity() {
        super();
        // Done in the constructor so the listener exists before the context first becomes
        // available.
        registerContextListener();
    }

    public final void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectMembers();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // The unlocked null check avoids locking after the first creation, and the re-check under
        // the lock keeps two threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Whatever createFactory returns replaces the default factory that ViewModelProvider uses
        // when no explicit factory is given.
        return HiltViewModelFactory.createFactory(
            this,
            super.getDefaultViewModelProviderFactory());
    }

    public void injectMembers() {
        if (!injected) {
            // Set first, so repeated calls, or one that re-enters during injection, inject nothing
            // more.
            injected = true;
            ((PlayLocalActivityInjector)generatedComponent()).injectMembers((PlayLocalActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
