/*
 * A single shared not-completed state whose string form is Active.
 */
package unnamed

public object ActiveState : NotCompleted {
    public override fun toString(): String = "Active"
}
