/*
 * Provides one injectMembers overload per fragment type, and the overload is chosen by the
 * argument's static type, so a fragment held as a plain Fragment matches none of them.
 * viewModelFactoryBuilder returns the builder of the factory that makes ViewModels.
 */
package unnamed;

/** A fragment's component: injects each fragment type and hands out the view-model factory. */
public abstract class FragmentComponentBase {
    public abstract HiltViewModelFactory.Builder viewModelFactoryBuilder();

    public abstract void injectMembers(LoginFragment fragment);

    public abstract void injectMembers(VideoSelectFragment fragment);

    public abstract void injectMembers(HomeTabFragment fragment);

    public abstract void injectMembers(VideoListFragment fragment);

    public abstract void injectMembers(RegisterFragment fragment);

    public abstract void injectMembers(DramaFragment fragment);

    public abstract void injectMembers(ProfileFragment fragment);

    public abstract void injectMembers(DownloadFragment fragment);

    public abstract void injectMembers(SearchFragment fragment);
}
