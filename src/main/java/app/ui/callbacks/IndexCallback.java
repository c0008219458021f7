/*
 * Callback that passes a chosen integer index to its listener.
 */
package app.ui.callbacks;

public interface IndexCallback {

    void onIndexSelected(int index);
}
