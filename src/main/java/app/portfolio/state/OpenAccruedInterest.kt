/*
 * Navigation event that opens the accrued interest view for this interest.
 */
package app.portfolio.state

import com.tormetor.android.stocks.features.all.portfolio.model.Interest

data class OpenAccruedInterest(val interest: Interest) : NavigationEvent()
