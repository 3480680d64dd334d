package listener;

/**
 * A binding that follows the text typed into one of its inputs.
 */
public interface Callback {
    void onTextChanged(CharSequence text, int start, int before, int count);
}
