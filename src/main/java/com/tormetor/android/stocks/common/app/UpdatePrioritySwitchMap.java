/*
 * Maps UpdatePriority ordinals to switch labels (LOW 1, HIGH 2 and NONE 3) in an array that the
 * static initializer fills once.
 */
package com.tormetor.android.stocks.common.app;

public abstract class UpdatePrioritySwitchMap {
    public static final int[] $SwitchMap$com$tormetor$android$stocks$common$app$UpdatePriority;

    static {
        // A constant missing at run time throws NoSuchFieldError, which is swallowed, so its slot
        // stays 0.
        int[] priorityMap = new int[UpdatePriority.values().length];
        try {
            priorityMap[UpdatePriority.LOW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            priorityMap[UpdatePriority.HIGH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            priorityMap[UpdatePriority.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tormetor$android$stocks$common$app$UpdatePriority = priorityMap;
    }
}
