/*
 * Builds the object graph for the app as nested components: an app-wide component holding lazily
 * created singletons, an activity-retained component, per-activity and per-fragment components,
 * and a view-model component. Each builder that takes input checks it and passes the parent
 * components down, so every child reaches the same app-wide instances. Activities receive the
 * AppManager through ActivityInjector. View models are created with the ApiService, which is built
 * from Retrofit, which is built from the OkHttpClient. Fragments and the App get nothing injected
 * here.
 */
package com.mm.qtmovie.base;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.mm.qtmovie.DownLoadActivity;
import com.mm.qtmovie.ExchangeActivity;
import com.mm.qtmovie.ExchangeListActivity;
import com.mm.qtmovie.HistoryActivity;
import com.mm.qtmovie.LoginActivity;
import com.mm.qtmovie.MainActivity;
import com.mm.qtmovie.MovieListActivity;
import com.mm.qtmovie.PlayActivity;
import com.mm.qtmovie.PlayLocalActivity;
import com.mm.qtmovie.SetActivity;
import com.mm.qtmovie.SplashActivity;
import com.mm.qtmovie.WorkActivity;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import unnamed.ActivityBuilder;
import unnamed.ActivityComponent;
import unnamed.ActivityInjector;
import unnamed.ActivityRetainedBuilder;
import unnamed.ActivityRetainedComponent;
import unnamed.ActivityRetainedComponentBase;
import unnamed.ApiService;
import unnamed.ApiServiceFactory;
import unnamed.ApplicationContextModule;
import unnamed.AppComponentBase;
import unnamed.AppModule;
import unnamed.AppManager;
import unnamed.DoubleCheck;
import unnamed.DownloadFragment;
import unnamed.DramaFragment;
import unnamed.FragmentBuilder;
import unnamed.FragmentComponentBase;
import unnamed.HiltViewModelFactory;
import unnamed.HomeTabFragment;
import unnamed.LoginFragment;
import unnamed.ObjectCacheFactory;
import unnamed.OkHttpClientFactory;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import unnamed.ProfileFragment;
import unnamed.RegisterFragment;
import unnamed.RetrofitFactory;
import unnamed.SearchFragment;
import unnamed.ViewModelBuilder;
import unnamed.ViewModelComponentBase;
import unnamed.ViewModelFactoryBuilders;
import unnamed.ViewModelKeys;
import unnamed.UninitializedSentinel;
import unnamed.VideoListFragment;
import unnamed.VideoSelectFragment;

public final class AppComponentImpl extends AppComponentBase {
    /**
     * Same object as this; it is handed to child builders so they share this component's
     * singletons.
     */
    public final AppComponentImpl self = this;

    /**
     * Kept for viewModelFactoryBuilder, which takes the application context from it.
     */
    public final AppModule appModule;

    /**
     * Each lazy field starts with its own new sentinel object, which also serves as the lock for
     * that field, so the four singletons never contend for one lock.
     */
    public volatile Object appManager = new UninitializedSentinel();

    public volatile Object okHttpClient = new UninitializedSentinel();

    public volatile Object retrofit = new UninitializedSentinel();

    public volatile Object apiService = new UninitializedSentinel();

    public AppComponentImpl(AppModule appModuleParam) {
        this.appModule = appModuleParam;
    }

    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    // Singletons are created lazily with double-checked locking on the sentinel.
    public final AppManager getAppManager() {
        // The volatile field is read once into a local, so the fast path costs one read and the
        // value returned is the one that was checked.
        Object local = appManager;
        if (local instanceof UninitializedSentinel) {
            // Threads racing on first use all read the same sentinel and lock it. Later callers
            // never get here because the field no longer holds a sentinel.
            synchronized (local) {
                local = appManager;
                // Re-read under the lock: a thread that waited finds the instance the first thread
                // stored and skips construction.
                if (local instanceof UninitializedSentinel) {
                    local = new AppManager();
                    appManager = DoubleCheck.resolve(appManager, local);
                }
            }
        }
        return (AppManager) local;
    }

    public final OkHttpClient getOkHttpClient() {
        Object local = okHttpClient;
        if (local instanceof UninitializedSentinel) {
            synchronized (local) {
                local = okHttpClient;
                if (local instanceof UninitializedSentinel) {
                    local = OkHttpClientFactory.create();
                    okHttpClient = DoubleCheck.resolve(okHttpClient, local);
                }
            }
        }
        return (OkHttpClient) local;
    }

    public final Retrofit getRetrofit() {
        Object local = retrofit;
        if (local instanceof UninitializedSentinel) {
            synchronized (local) {
                local = retrofit;
                if (local instanceof UninitializedSentinel) {
                    // Calling getOkHttpClient while holding the Retrofit lock nests the locks in
                    // one fixed order, apiService then retrofit then okHttpClient, so these
                    // getters never take them in opposite orders.
                    local = RetrofitFactory.create(getOkHttpClient());
                    retrofit = DoubleCheck.resolve(retrofit, local);
                }
            }
        }
        return (Retrofit) local;
    }

    public final ApiService getApiService() {
        Object local = apiService;
        if (local instanceof UninitializedSentinel) {
            synchronized (local) {
                local = apiService;
                if (local instanceof UninitializedSentinel) {
                    // Example: the first getApiService call on a fresh component finds a sentinel,
                    // locks it and calls getRetrofit, which calls getOkHttpClient and creates the
                    // client. Retrofit is built from that client, then the ApiService from
                    // Retrofit. A second call reads the stored ApiService and returns it without
                    // locking.
                    local = ApiServiceFactory.create(getRetrofit());
                    apiService = DoubleCheck.resolve(apiService, local);
                }
            }
        }
        return (ApiService) local;
    }

    /**
     * Empty: the App receives no members from this component, though Hilt_App calls it during
     * onCreate.
     */
    @Override
    public void injectMembers(App arg0) {
    }

    @Override
    public ActivityRetainedBuilder retainedComponentBuilder() {
        // Each call returns a new builder, and each build yields a separate retained component
        // with its own cache; only the app-wide singletons are shared.
        return new ActivityRetainedComponentBuilder(self);
    }

    public static final class ActivityRetainedComponentBuilder implements ActivityRetainedBuilder {
        public final AppComponentImpl appComponent;

        public ActivityRetainedComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ActivityRetainedComponentBase build() {
            return new ActivityRetainedComponentImpl(appComponent);
        }
    }

    /**
     * Sits between the app component and activity components. It holds one lazily created cache
     * object and gives both itself and the app component to each activity builder.
     */
    public static final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
        public final AppComponentImpl appComponent;

        public final ActivityRetainedComponentImpl self = this;

        public volatile Object cachedObject = new UninitializedSentinel();

        public ActivityRetainedComponentImpl(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ActivityRetainedComponent retainedComponent() {
            // The first call creates the cache object from ObjectCacheFactory; every call returns
            // that object cast to ActivityRetainedComponent.
            return (ActivityRetainedComponent) getCachedObject();
        }

        @Override
        public ActivityBuilder activityComponentBuilder() {
            // A new builder per call; all activity components built from it share this retained
            // component.
            return new ActivityComponentBuilder(appComponent, self);
        }

        public final Object getCachedObject() {
            Object local = cachedObject;
            if (local instanceof UninitializedSentinel) {
                // Same sentinel-lock pattern as the app singletons, giving one cache object per
                // retained component.
                synchronized (local) {
                    local = cachedObject;
                    if (local instanceof UninitializedSentinel) {
                        local = ObjectCacheFactory.create();
                        cachedObject = DoubleCheck.resolve(cachedObject, local);
                    }
                }
            }
            return local;
        }

        public static final class ActivityComponentBuilder implements ActivityBuilder {
            public final AppComponentImpl appComponent;

            public final ActivityRetainedComponentImpl retainedComponent;

            /**
             * Null until activity() is called; build() fails if it was never set.
             */
            public Activity activity;

            public ActivityComponentBuilder(AppComponentImpl appComponent,
                    ActivityRetainedComponentImpl retainedComponent) {
                this.appComponent = appComponent;
                this.retainedComponent = retainedComponent;
            }

            @Override
            public ActivityComponentBuilder activity(Activity activityParam) {
                // A null activity is rejected here, at the setter, rather than later at build().
                this.activity = Preconditions.checkNotNull(activityParam);
                return this;
            }

            @Override
            public ActivityComponent build() {
                Preconditions.checkBuilderRequirement(activity, Activity.class);
                return new ActivityComponentImpl(appComponent, retainedComponent, activity);
            }
        }

        /**
         * One per activity. It routes each activity type's injectMembers overload to a typed
         * helper and supplies the fragment and view-model builders for that activity.
         */
        public static final class ActivityComponentImpl extends ActivityComponent {
            public final AppComponentImpl appComponent;

            public final ActivityRetainedComponentImpl retainedComponent;

            public final ActivityComponentImpl self = this;

            public ActivityComponentImpl(AppComponentImpl appComponent,
                    ActivityRetainedComponentImpl retainedComponent, Activity activity) {
                this.appComponent = appComponent;
                this.retainedComponent = retainedComponent;
            }

            /**
             * Every activity type gets the same injection: the app-wide AppManager passed through
             * ActivityInjector.
             */
            @Override
            public void injectMembers(MovieListActivity arg0) {
                injectMovieListActivity(arg0);
            }

            @Override
            public void injectMembers(ExchangeActivity arg0) {
                injectExchangeActivity(arg0);
            }

            @Override
            public void injectMembers(LoginActivity arg0) {
                injectLoginActivity(arg0);
            }

            @Override
            public void injectMembers(SetActivity arg0) {
                injectSetActivity(arg0);
            }

            @Override
            public void injectMembers(DownLoadActivity arg0) {
                injectDownLoadActivity(arg0);
            }

            @Override
            public void injectMembers(SplashActivity arg0) {
                injectSplashActivity(arg0);
            }

            @Override
            public void injectMembers(PlayActivity arg0) {
                injectPlayActivity(arg0);
            }

            @Override
            public void injectMembers(ExchangeListActivity arg0) {
                injectExchangeListActivity(arg0);
            }

            @Override
            public void injectMembers(PlayLocalActivity arg0) {
                injectPlayLocalActivity(arg0);
            }

            @Override
            public void injectMembers(MainActivity arg0) {
                injectMainActivity(arg0);
            }

            @Override
            public void injectMembers(WorkActivity arg0) {
                injectWorkActivity(arg0);
            }

            @Override
            public void injectMembers(HistoryActivity arg0) {
                injectHistoryActivity(arg0);
            }

            @Override
            public FragmentBuilder fragmentComponentBuilder() {
                // Passing self lets every fragment of this activity delegate its view-model setup
                // back to this component.
                return new FragmentComponentBuilder(appComponent, retainedComponent, self);
            }

            @Override
            public HiltViewModelFactory.Builder viewModelFactoryBuilder() {
                // The factory builder gets the application context from the app module, the set of
                // view-model keys and a fresh view-model component builder. That builder receives
                // the app and retained components but not this activity component.
                return ViewModelFactoryBuilders.create(
                        ApplicationContextModule.provideContext(appComponent.appModule),
                        getInjectedKeys(),
                        new ViewModelComponentBuilder(appComponent, retainedComponent));
            }

            public Set<String> getInjectedKeys() {
                // An immutable one-element set, so callers cannot add keys to it.
                return Collections
                        .<String>singleton(ViewModelKeys.viewModelKey());
            }

            public final MovieListActivity injectMovieListActivity(MovieListActivity instance) {
                // getAppManager creates the AppManager on its first call; every later activity, of
                // any type, receives that same instance.
                ActivityInjector.injectActivity(instance, appComponent.getAppManager());
                return instance;
            }

            public final DownLoadActivity injectDownLoadActivity(DownLoadActivity instance) {
                ActivityInjector.injectActivity(instance, appComponent.getAppManager());
                return instance;
            }

            public final ExchangeActivity injectExchangeActivity(ExchangeActivity instance) {
                ActivityInjector.injectActivity(instance, appComponent.getAppManager());
                return instance;
            }

            public final ExchangeListActivity injectExchangeListActivity(ExchangeListActivity instance) {
                ActivityInjector.injectActivity(instance, appComponent.getAppManager());
                return instance;
            }

            public final HistoryActivity injectHistoryActivity(HistoryActivity instance) {
                ActivityInjector.injectActivity(instance, appComponent.getAppManager());
                return instance;
            }

            public final LoginActivity injectLoginActivity(LoginActivity instance) {
                ActivityInjector.injectActivity(instance, appComponent.getAppManager());
                return instance;
            }

            public final MainActivity injectMainActivity(MainActivity instance) {
                ActivityInjector.injectActivity(instance, appComponent.getAppManager());
                return instance;
            }

            public final PlayActivity injectPlayActivity(PlayActivity instance) {
                ActivityInjector.injectActivity(instance, appComponent.getAppManager());
                return instance;
            }

            public final PlayLocalActivity injectPlayLocalActivity(PlayLocalActivity instance) {
                ActivityInjector.injectActivity(instance, appComponent.getAppManager());
                return instance;
            }

            public final SetActivity injectSetActivity(SetActivity instance) {
                ActivityInjector.injectActivity(instance, appComponent.getAppManager());
                return instance;
            }

            public final SplashActivity injectSplashActivity(SplashActivity instance) {
                ActivityInjector.injectActivity(instance, appComponent.getAppManager());
                return instance;
            }

            public final WorkActivity injectWorkActivity(WorkActivity instance) {
                ActivityInjector.injectActivity(instance, appComponent.getAppManager());
                return instance;
            }

            public static final class FragmentComponentBuilder implements FragmentBuilder {
                public final AppComponentImpl appComponent;

                public final ActivityRetainedComponentImpl retainedComponent;

                public final ActivityComponentImpl activityComponent;

                /**
                 * Null until fragment() is called; build() fails without it.
                 */
                public Fragment fragment;

                public FragmentComponentBuilder(AppComponentImpl appComponent,
                        ActivityRetainedComponentImpl retainedComponent,
                        ActivityComponentImpl activityComponent) {
                    this.appComponent = appComponent;
                    this.retainedComponent = retainedComponent;
                    this.activityComponent = activityComponent;
                }

                @Override
                public FragmentComponentBuilder fragment(Fragment fragmentParam) {
                    // A null fragment is rejected at the setter.
                    this.fragment = Preconditions.checkNotNull(fragmentParam);
                    return this;
                }

                @Override
                public FragmentComponentBase build() {
                    Preconditions.checkBuilderRequirement(fragment, Fragment.class);
                    return new FragmentComponentImpl(appComponent, retainedComponent, activityComponent, fragment);
                }
            }

            /**
             * Fragments reuse their host activity's view-model factory setup. None of the fragment
             * injectMembers overloads below sets any member.
             */
            public static final class FragmentComponentImpl extends FragmentComponentBase {
                public final ActivityComponentImpl activityComponent;

                public FragmentComponentImpl(AppComponentImpl appComponent,
                        ActivityRetainedComponentImpl retainedComponent,
                        ActivityComponentImpl activityComponent, Fragment fragment) {
                    this.activityComponent = activityComponent;
                }

                @Override
                public HiltViewModelFactory.Builder viewModelFactoryBuilder() {
                    return activityComponent.viewModelFactoryBuilder();
                }

                @Override
                public void injectMembers(LoginFragment arg0) {
                }

                @Override
                public void injectMembers(VideoSelectFragment arg0) {
                }

                @Override
                public void injectMembers(HomeTabFragment arg0) {
                }

                @Override
                public void injectMembers(VideoListFragment arg0) {
                }

                @Override
                public void injectMembers(RegisterFragment arg0) {
                }

                @Override
                public void injectMembers(DramaFragment arg0) {
                }

                @Override
                public void injectMembers(ProfileFragment arg0) {
                }

                @Override
                public void injectMembers(DownloadFragment arg0) {
                }

                @Override
                public void injectMembers(SearchFragment arg0) {
                }
            }
        }

        public static final class ViewModelComponentBuilder implements ViewModelBuilder {
            public final AppComponentImpl appComponent;

            public final ActivityRetainedComponentImpl retainedComponent;

            /**
             * Must be set before build(); a null handle is rejected here.
             */
            public SavedStateHandle savedStateHandle;

            public ViewModelComponentBuilder(AppComponentImpl appComponent,
                    ActivityRetainedComponentImpl retainedComponent) {
                this.appComponent = appComponent;
                this.retainedComponent = retainedComponent;
            }

            @Override
            public ViewModelComponentBuilder savedStateHandle(
                    SavedStateHandle handle) {
                this.savedStateHandle = Preconditions.checkNotNull(handle);
                return this;
            }

            @Override
            public ViewModelComponentBase build() {
                Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
                return new ViewModelComponentImpl(appComponent, retainedComponent, savedStateHandle);
            }
        }

        /**
         * Supplies the view-model providers for one view-model component; QTViewModel is the only
         * entry.
         */
        public static final class ViewModelComponentImpl extends ViewModelComponentBase {
            /**
             * Filled on the first getViewModelProvider call; volatile so other threads see the
             * supplier fully built.
             */
            public volatile Provider<QTViewModel> qTViewModelProvider;

            public final ViewModelComponentImpl self = this;

            public final AppComponentImpl appComponent;

            public final ActivityRetainedComponentImpl retainedComponent;

            public ViewModelComponentImpl(AppComponentImpl appComponent,
                    ActivityRetainedComponentImpl retainedComponent, SavedStateHandle handle) {
                this.appComponent = appComponent;
                this.retainedComponent = retainedComponent;
            }

            @Override
            public Map<String, Provider<ViewModel>> viewModelProviders() {
                // An immutable single-entry map keyed by the QTViewModel class name. The raw cast
                // lets the Provider<QTViewModel> be stored where a Provider<ViewModel> is
                // expected, since generics do not permit that assignment directly.
                return Collections
                        .<String, Provider<ViewModel>>singletonMap("com.mm.qtmovie.base.QTViewModel", ((Provider) (getViewModelProvider())));
            }

            public final QTViewModel createViewModel() {
                // Builds a new QTViewModel on every call; each one shares the app-wide ApiService.
                return new QTViewModel(appComponent.getApiService());
            }

            public final Provider<QTViewModel> getViewModelProvider() {
                Provider<QTViewModel> result = qTViewModelProvider;
                // Built without a lock; a supplier carries only this component and its id, so any
                // supplier created here returns the same kind of result.
                if (result == null) {
                    result = new ViewModelProviderSupplier<>(appComponent, retainedComponent, self, 0);
                    qTViewModelProvider = result;
                }
                return result;
            }

            public static final class ViewModelProviderSupplier<T> implements Provider<T> {
                public final ViewModelComponentImpl viewModelComponent;

                /**
                 * Selects what get() builds; only 0 is handled.
                 */
                public final int id;

                public ViewModelProviderSupplier(AppComponentImpl appComponent,
                        ActivityRetainedComponentImpl retainedComponent,
                        ViewModelComponentImpl viewModelComponent, int id) {
                    this.viewModelComponent = viewModelComponent;
                    this.id = id;
                }

                @SuppressWarnings("unchecked")
                @Override
                public T get() {
                    // Example: id 0 returns a fresh QTViewModel from createViewModel; any other
                    // id, such as 1, throws an AssertionError carrying that id.
                    if (id == 0) {
                        return (T) viewModelComponent.createViewModel();
                    }
                    throw new AssertionError(id);
                }
            }
        }
    }

    public static final class AppComponentBuilder {
        /**
         * Required: build() fails unless appModule() was called with a non-null module.
         */
        public AppModule appModule;

        public AppComponentBuilder appModule(AppModule appModuleParam) {
            this.appModule = Preconditions.checkNotNull(appModuleParam);
            return this;
        }

        /**
         * Returns the base type, so callers see only AppComponentBase's methods.
         */
        public AppComponentBase build() {
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            return new AppComponentImpl(appModule);
        }
    }
}
