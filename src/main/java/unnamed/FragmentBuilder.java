/*
 * Set the fragment first, then call build. Because fragment returns a FragmentBuilder, the calls
 * can be chained.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/** Builds a fragment component for one fragment. */
public interface FragmentBuilder {
    FragmentBuilder fragment(Fragment fragment);

    FragmentComponentBase build();
}
