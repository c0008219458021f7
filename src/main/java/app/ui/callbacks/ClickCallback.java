/*
 * Callback with no arguments, for an action that reports nothing back.
 */
package app.ui.callbacks;

public interface ClickCallback {

    void onAction();
}
