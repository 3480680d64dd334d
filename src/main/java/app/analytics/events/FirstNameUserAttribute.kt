/*
 * Wraps the first name as a ValueEvent named user_first_name; equality compares firstName alone.
 */
package app.analytics.events

data class FirstNameUserAttribute(val firstName: String) : ValueEvent("user_first_name", firstName)
