// Stand-in for the androidx.databinding runtime (not served by any registry): the component
// interface that generated bindings receive. No binding adapters are used, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
