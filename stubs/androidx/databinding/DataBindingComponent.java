// Stand-in for the data binding runtime, which is not served here.
package androidx.databinding;

/** Hands binding adapters to the generated bindings; this app passes none. */
public interface DataBindingComponent {
}
