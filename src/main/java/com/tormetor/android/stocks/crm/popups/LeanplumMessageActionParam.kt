/*
 * Default value for an action-typed message parameter, naming the action.
 */
package com.tormetor.android.stocks.crm.popups

data class LeanplumMessageActionParam(val actionName: String = "Button Action")
