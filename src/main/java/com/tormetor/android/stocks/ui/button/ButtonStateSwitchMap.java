/*
 * Maps ButtonState ordinals to case numbers for a switch: IDLE gives 1 and PROGRESS gives 2.
 * Unlisted constants read 0.
 */
package com.tormetor.android.stocks.ui.button;

public abstract class ButtonStateSwitchMap {
    /**
     * The array is sized by values().length, so every ordinal indexes inside it.
     */
    public static final int[] $SwitchMap$com$tormetor$android$stocks$ui$button$ButtonState = new int[ButtonState.values().length];

    static {
        try {
            $SwitchMap$com$tormetor$android$stocks$ui$button$ButtonState[ButtonState.IDLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}

        try {
            $SwitchMap$com$tormetor$android$stocks$ui$button$ButtonState[ButtonState.PROGRESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
