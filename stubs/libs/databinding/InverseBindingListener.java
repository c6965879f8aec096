// Stands for androidx.databinding.InverseBindingListener under another package.
package databinding;

public interface InverseBindingListener extends androidx.databinding.InverseBindingListener {
}
