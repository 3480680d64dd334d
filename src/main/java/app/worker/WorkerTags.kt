/*
 * Shared log tag, built from a fixed name by WorkManager Logger's prefix helper.
 */
package app.worker

import androidx.work.Logger

@JvmField
val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")
