/*
 * Maps ButtonLoadingState constants to case numbers so a switch can branch on them: PROGRESS maps
 * to 1 and IDLE to 2.
 */
package button;

import com.tormetor.android.stocks.ui.button.widget.ButtonLoadingState;

public abstract class ButtonLoadingStateMapping {
    public static final int[] $SwitchMap$com$tormetor$android$stocks$ui$button$widget$ButtonLoadingState;

    static {
        // The table is sized to the enum's current constant count, and any constant not listed
        // keeps 0.
        int[] ordinals = new int[ButtonLoadingState.values().length];
        try {
            // If a constant is missing at runtime, the catch skips its entry and the class still
            // loads.
            ordinals[ButtonLoadingState.PROGRESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ButtonLoadingState.IDLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tormetor$android$stocks$ui$button$widget$ButtonLoadingState = ordinals;
    }
}
