package app.state

/**
 * A one-off action of the order input screen: review the order, open the order-type picker, or
 * show the tick-size adjustment.
 */
sealed class UiAction
