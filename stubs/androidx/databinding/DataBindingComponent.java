/*
 * Stand-in for the androidx.databinding runtime (not served): the component interface the
 * data-binding compiler would generate; the app declares no binding adapters, so it is empty.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
