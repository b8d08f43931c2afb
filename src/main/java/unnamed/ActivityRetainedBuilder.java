/*
 * Implementations decide whether build makes a new component or hands back an existing one.
 */
package unnamed;

/** Builds a retained component (one per activity, kept across configuration changes). */
public interface ActivityRetainedBuilder {
    ActivityRetainedComponentBase build();
}
