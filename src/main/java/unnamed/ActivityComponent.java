/*
 * One type implements an injector for each activity class, so a single component instance serves
 * every listed activity. Child builders come from the two abstract methods.
 */
package unnamed;

/** An activity's component: injects each activity type and makes fragment and view-model parts. */
public abstract class ActivityComponent implements DownLoadActivityInjector, ExchangeActivityInjector,
        ExchangeListActivityInjector, HistoryActivityInjector, LoginActivityInjector, MainActivityInjector,
        MovieListActivityInjector, PlayActivityInjector, PlayLocalActivityInjector, SetActivityInjector,
        SplashActivityInjector, WorkActivityInjector {
    public abstract FragmentBuilder fragmentComponentBuilder();

    public abstract HiltViewModelFactory.Builder viewModelFactoryBuilder();
}
