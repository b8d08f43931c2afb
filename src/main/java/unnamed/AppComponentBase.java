/*
 * Subclasses supply injectMembers, inherited from AppInjector, as well as the retained component
 * builder.
 */
package unnamed;

/** The application's component: injects App and builds retained components. */
public abstract class AppComponentBase implements AppInjector {
    public abstract ActivityRetainedBuilder retainedComponentBuilder();
}
