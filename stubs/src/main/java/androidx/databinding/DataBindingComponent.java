// Stand-in for the interface the data-binding compiler generates: no binding adapters need a component here.
package androidx.databinding;

public interface DataBindingComponent {
}
