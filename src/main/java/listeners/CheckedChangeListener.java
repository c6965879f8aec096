/*
 * A subclass in a second package with identical behaviour; its Listener adds nothing to the
 * callback package's Listener.
 */
package listeners;

/** callback.CheckedChangeListener under the name the e-mail binding uses. */
public class CheckedChangeListener extends callback.CheckedChangeListener {
    public CheckedChangeListener(Listener listener, int sourceId) {
        super(listener, sourceId);
    }

    public interface Listener extends callback.CheckedChangeListener.Listener {
    }
}
