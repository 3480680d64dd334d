/*
 * Marks logbook content that is a corporate action and can be reversed.
 */
package com.tormetor.android.stocks.domain.model.logbook

interface CorporateAction : ReversibleContent
