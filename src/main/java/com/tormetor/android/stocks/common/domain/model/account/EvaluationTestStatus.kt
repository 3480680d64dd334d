/*
 * Three progress states of an evaluation test, from not started to completed.
 */
package com.tormetor.android.stocks.common.domain.model.account

enum class EvaluationTestStatus {
    NOT_STARTED, IN_PROGRESS, COMPLETED
}
