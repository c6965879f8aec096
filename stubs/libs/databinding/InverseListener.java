// Stands for androidx.databinding.InverseBindingListener under another name.
package databinding;

public interface InverseListener extends androidx.databinding.InverseBindingListener {
}
