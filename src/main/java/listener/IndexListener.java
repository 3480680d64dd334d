/*
 * Callback that receives the position of a changed index.
 */
package listener;

public interface IndexListener {
    void onIndexChanged(int position);
}
