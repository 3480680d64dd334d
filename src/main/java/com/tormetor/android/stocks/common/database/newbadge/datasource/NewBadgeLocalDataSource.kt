package com.tormetor.android.stocks.common.database.newbadge.datasource

import badge.LocalNewBadge
import newbadge.BadgeRecord
import app.tasks2.NewBadgeDao

class NewBadgeLocalDataSource(
  val dao: NewBadgeDao,
) : NewBadgeDataSource {

  override suspend fun hasNewBadge(id: String?): Boolean {
    // Looks up the stored badge with the given id
    // A null id binds SQL NULL, and "id = NULL" never matches, so a null id always returns false.
    val badge = dao.getBadge(id)
    return badge != null && !badge.seen
  }

  override suspend fun insertBadges(badgeRecords: List<BadgeRecord>) {
    // Clears the stored badges before inserting the new ones
    dao.deleteAll()
    // Every record is stored as unseen, so seen flags from the cleared rows are not kept.
    val newBadges = badgeRecords
      .map { LocalNewBadge(id = it.id, seen = false) }
    dao.insertAll(newBadges)
  }
}
