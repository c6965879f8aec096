/*
 * A subclass in a second package with identical behaviour; its ClickHandler adds no methods.
 */
package listeners;

/** callback.ClickListener under the name two bindings use. */
public class ClickListener extends callback.ClickListener {
    public ClickListener(ClickHandler listener, int sourceId) {
        super(listener, sourceId);
    }

    public interface ClickHandler extends callback.ClickListener.ClickHandler {
    }
}
