/*
 * Anything that names a security by a single identifier string.
 */
package com.tormetor.android.stocks.common.domain.model.security

interface SecurityIdentity {
   val identifier: String
}
