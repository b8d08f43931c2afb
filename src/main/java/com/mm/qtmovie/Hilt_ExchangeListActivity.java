/*
 * Adds dependency injection to ExchangeListActivity on top of QTActivity. The constructor
 * registers a context-available listener that calls inject. That call casts the lazily built
 * activity component to ExchangeListActivityInjector and injects this instance, which must be an
 * ExchangeListActivity. generatedComponent exposes the same component, and
 * DefaultViewModelFactories wraps the default view-model factory.
 */
package com.mm.qtmovie;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.dallevan.lib.base.BaseViewModel;
import com.mm.qtmovie.base.QTActivity;

import unnamed.ActivityComponentManager;
import unnamed.DefaultViewModelFactories;
import unnamed.ExchangeListActivityInjector;
import unnamed.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ExchangeListActivity<VM extends BaseViewModel, V extends ViewDataBinding>
    extends QTActivity<VM, V>
    implements GeneratedComponentManagerHolder {
  /**
   * The field is volatile so a manager assigned under the lock is visible, fully built, to threads
   * doing the first unlocked null check.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * It stays overridable for subclasses and is invoked at most once per instance, inside the
   * componentLock block.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  // Lazily creates the component manager with double-checked locking
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Set ahead of the injection call, so a second call returns immediately even if the first
   * injection throws partway.
   */
  public boolean injected = false;

  // Injects the activity's dependencies only once
  public void inject() {
    if (!injected) {
      injected = true;
      ((ExchangeListActivityInjector) this.generatedComponent()).injectMembers(UnsafeCasts.<ExchangeListActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void setupInjection() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  public Hilt_ExchangeListActivity() {
    super();
    // The listener is registered during construction, before the activity has a context, so
    // injection happens as soon as the context becomes available.
    setupInjection();
  }
}
