// Stand-in for the Ixsafen identity-capture SDK: a failed flow.
package com.ixsafen.android.sdk.capture.errors

class IxsafenException(message: String) : Exception(message)
