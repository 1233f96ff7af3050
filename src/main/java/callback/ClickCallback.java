package callback;

/**
 * The receiver of a binding's click listeners (the data binding compiler's
 * OnClickListener.Listener): sourceId tells which listener fired.
 */
public interface ClickCallback {
    void onClick(int sourceId);
}
