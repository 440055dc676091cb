// Stands in for android.databinding.DataBindingComponent, which the data binding compiler generates for
// each app (no served jar has it). The app declares no instance binding adapters, so it has no members.
package android.databinding;

public interface DataBindingComponent {
}
