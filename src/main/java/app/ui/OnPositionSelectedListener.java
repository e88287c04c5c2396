/*
 * Callback that reports one selected integer position to its listener.
 */
package app.ui;

public interface OnPositionSelectedListener {
	void onPositionSelected(int position);
}
