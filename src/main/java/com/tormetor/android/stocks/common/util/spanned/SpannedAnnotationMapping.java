/*
 * Builds a table from AnnotationKey ordinal to a small label, once at class initialisation, so
 * that a switch on the key can look up its case.
 */
package com.tormetor.android.stocks.common.util.spanned;

// Maps AnnotationKey ordinals to switch case labels
public abstract class SpannedAnnotationMapping {
    public static final int[] $SwitchMap$com$tormetor$android$stocks$common$util$spanned$AnnotationKey;

    static {
        // The array is sized by the enum's current constant count. Any key not assigned below
        // keeps 0, which matches none of labels 1 to 3.
        int[] is = new int[AnnotationKey.values().length];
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
