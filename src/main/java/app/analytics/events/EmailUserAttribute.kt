/*
 * Wraps the email as a ValueEvent named user_email; data-class equality compares only email.
 */
package app.analytics.events

data class EmailUserAttribute(val email: String) : ValueEvent("user_email", email)
