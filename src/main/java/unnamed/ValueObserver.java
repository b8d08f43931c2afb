/*
 * Abstract callback that receives non-null values of type S, with an onStart hook that does
 * nothing unless overridden.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class ValueObserver<S> {
    public void onStart() {
    }

    public abstract void onValue(@NonNull S value);
}
