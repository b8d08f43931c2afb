/*
 * Implementations supply both members; activity components are built from here, below the retained
 * component.
 */
package unnamed;

/** A retained component: its cached lifecycle object and the builder of activity components. */
public abstract class ActivityRetainedComponentBase {
    public abstract ActivityRetainedComponent retainedComponent();

    public abstract ActivityBuilder activityComponentBuilder();
}
