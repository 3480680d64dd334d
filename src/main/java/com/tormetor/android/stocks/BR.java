/*
 * Fixed int ids for the bindable properties and layout variables.
 * AppDataBinderMapper.convertBrIdToString finds a name by scanning these public fields by
 * reflection, so each constant's field name is what it reports. The values are distinct but not
 * contiguous, so one id never maps to two names.
 */
package com.tormetor.android.stocks;

/** Ids of the bindable properties and layout variables, as the bindings compare them. */
public class BR {
    /**
     * Zero stands for all properties at once in data binding's change notifications, not for one
     * named property.
     */
    public static final int _all = 0;
    public static final int actionButtonEnabled = 2;
    public static final int actionButtonTitle = 4;
    public static final int bottomDescription = 19;
    public static final int chatSupportVisible = 25;
    public static final int description = 42;
    public static final int enabled = 53;
    public static final int formValues = 63;
    public static final int hint = 73;
    public static final int icon = 76;
    public static final int inputType = 79;
    public static final int loading = 88;
    public static final int maxLength = 96;
    public static final int stepProgress = 152;
    public static final int supportText = 159;
    public static final int title = 166;
    public static final int topActionButton = 171;
    public static final int topDescription = 172;
    public static final int topRightButton = 173;
    public static final int validator = 177;
    public static final int value = 178;
    public static final int viewModel = 179;
}
