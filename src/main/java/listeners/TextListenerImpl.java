/*
 * Re-exposes the callback package's text listener and its change-listener interface in this
 * package, passing the listener and source id through unchanged.
 */
package listeners;

/** callback.TextListenerImpl under the name the verification binding uses. */
public class TextListenerImpl extends callback.TextListenerImpl {
    public TextListenerImpl(TextChangeListener listener, int sourceId) {
        super(listener, sourceId);
    }

    public interface TextChangeListener extends callback.TextListenerImpl.TextChangeListener {
    }
}
