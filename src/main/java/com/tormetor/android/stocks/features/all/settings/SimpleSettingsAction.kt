/*
 * Gives fourteen readable names to SettingsAction values that SettingsAction exposes under ordinal
 * names. Each name holds what its ordinal member returns when this object is first used.
 */
package com.tormetor.android.stocks.features.all.settings

/** The settings actions that carry no value, under the names the view model emits them by. */
object SimpleSettingsAction {
    /**
     * The names map to the ordinals in order. Reordering either list changes which action a name
     * stands for.
     */
    val Login: SettingsAction = SettingsAction.first
    val Deposit: SettingsAction = SettingsAction.second
    val Withdraw: SettingsAction = SettingsAction.third
    val Inbox: SettingsAction = SettingsAction.fourth
    val Support: SettingsAction = SettingsAction.fifth
    val About: SettingsAction = SettingsAction.sixth
    val Legal: SettingsAction = SettingsAction.seventh
    val Glossary: SettingsAction = SettingsAction.eighth
    val Guide: SettingsAction = SettingsAction.ninth
    val Theme: SettingsAction = SettingsAction.tenth
    val Communication: SettingsAction = SettingsAction.eleventh
    val Debug: SettingsAction = SettingsAction.twelfth
    val Biometric: SettingsAction = SettingsAction.thirteenth
    val AccountClosure: SettingsAction = SettingsAction.fourteenth
}
