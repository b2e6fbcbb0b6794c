// Stand-in for the data binding library (androidx.databinding:databinding-runtime, not served):
// the component type the compiler generates for an app's binding adapters. This app declares no
// instance adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
