/*
 * Two constants, ADD then REMOVE, so ADD has ordinal zero.
 */
package com.tormetor.android.stocks.common.domain.model.raltatec

enum class SavingsPlanAction {
    ADD,
    REMOVE
}
