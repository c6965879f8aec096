package listeners;

/** callback.ClickHandler under the name the e-mail binding uses. */
public class ClickHandler extends callback.ClickHandler {
    public ClickHandler(ClickListener listener, int sourceId) {
        super(listener, sourceId);
    }

    public interface ClickListener extends callback.ClickHandler.ClickListener {
    }
}
