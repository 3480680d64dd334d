/*
 * Callback taking a caller-chosen group id and the checked view id.
 */
package app.callbacks;

public interface SelectionListener {
   void onSelectionChanged(int groupId, int checkedId);
}
