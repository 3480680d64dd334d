/*
 * Defines a fixed set of fourteen SettingsAction objects. Each is built once when the class
 * initializes and is published through a static final field. The class has no state and does not
 * override equals, so actions differ only by identity. Callers must compare against these
 * constants, because a newly constructed SettingsAction equals none of them.
 */
package com.tormetor.android.stocks.features.all.settings;

public final class SettingsAction extends SettingsItem {
    public static final SettingsAction eighth;
    public static final SettingsAction eleventh;
    public static final SettingsAction fifth;
    public static final SettingsAction first;
    public static final SettingsAction fourteenth;
    public static final SettingsAction fourth;
    public static final SettingsAction ninth;
    public static final SettingsAction second;
    public static final SettingsAction seventh;
    public static final SettingsAction sixth;
    public static final SettingsAction tenth;
    public static final SettingsAction third;
    public static final SettingsAction thirteenth;
    public static final SettingsAction twelfth;

    static {
        // The static block runs once, when the class is initialized. While the class stays loaded,
        // every read of first through fourteenth returns the same object. Assignment follows the
        // word order of the names, not the order in which the fields are declared.
        SettingsAction settingsAction = new SettingsAction();
        first = settingsAction;
        SettingsAction settingsAction2 = new SettingsAction();
        second = settingsAction2;
        SettingsAction settingsAction3 = new SettingsAction();
        third = settingsAction3;
        SettingsAction settingsAction4 = new SettingsAction();
        fourth = settingsAction4;
        SettingsAction settingsAction5 = new SettingsAction();
        fifth = settingsAction5;
        SettingsAction settingsAction6 = new SettingsAction();
        sixth = settingsAction6;
        SettingsAction settingsAction7 = new SettingsAction();
        seventh = settingsAction7;
        SettingsAction settingsAction8 = new SettingsAction();
        eighth = settingsAction8;
        SettingsAction settingsAction9 = new SettingsAction();
        ninth = settingsAction9;
        SettingsAction settingsAction10 = new SettingsAction();
        tenth = settingsAction10;
        SettingsAction settingsAction11 = new SettingsAction();
        eleventh = settingsAction11;
        SettingsAction settingsAction12 = new SettingsAction();
        twelfth = settingsAction12;
        SettingsAction settingsAction13 = new SettingsAction();
        thirteenth = settingsAction13;
        SettingsAction settingsAction14 = new SettingsAction();
        fourteenth = settingsAction14;
    }
}
