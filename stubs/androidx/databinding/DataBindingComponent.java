// Stand-in for androidx.databinding.DataBindingComponent (the data-binding runtime, androidx.databinding:databinding-runtime,
// which no registry serves). The app's binding adapters are static, so the component carries no members.
package androidx.databinding;

public interface DataBindingComponent {
}
