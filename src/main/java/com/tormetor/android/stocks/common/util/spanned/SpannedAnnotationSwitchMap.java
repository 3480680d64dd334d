/*
 * Fills, when the class loads, a lookup from AnnotationKey ordinal to labels 1, 2 and 3 for Font,
 * Clickable and Url, for use by a switch on the key.
 */
package com.tormetor.android.stocks.common.util.spanned;

// Maps AnnotationKey ordinals to switch case labels
public abstract class SpannedAnnotationSwitchMap {
    public static final int[] $SwitchMap$com$tormetor$android$stocks$common$util$spanned$AnnotationKey;

    static {
        int[] is = new int[AnnotationKey.values().length];
        // Each guarded assignment lets the table still build when that constant is absent at run
        // time. For example, with Font missing, Clickable and Url still get 2 and 3.
        try {
            is[AnnotationKey.Font.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[AnnotationKey.Clickable.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[AnnotationKey.Url.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tormetor$android$stocks$common$util$spanned$AnnotationKey = is;
    }
}
