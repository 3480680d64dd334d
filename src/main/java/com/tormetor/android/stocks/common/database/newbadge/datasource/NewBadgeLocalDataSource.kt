package com.tormetor.android.stocks.common.database.newbadge.datasource

import android.os.CancellationSignal
import androidx.camera.core.impl.utils.executor.b_2
import androidx.room.f_2
import androidx.room.i0
import badge.LocalNewBadge
import newbadge.BadgeRecord
import app.tasks2.NewBadgeDao
import newbadge.NewBadgeDaoCallable
import newbadge.NewBadgeDao_Impl

class NewBadgeLocalDataSource(
  private val dao: NewBadgeDao,
) : NewBadgeDataSource {

  override suspend fun hasNewBadge(id: String?): Boolean {
    // Looks up the stored badge with the given id
    val daoImpl = dao as NewBadgeDao_Impl
    val query = i0.b(1, "SELECT * FROM LocalNewBadge WHERE id = ?")
    // A null id binds SQL NULL, and "id = NULL" never matches, so a null id always returns false.
    if (id == null) {
      query.v0(1)
    } else {
      query.v(1, id)
    }
    val cancellationSignal = CancellationSignal()
    val callable = b_2(7, daoImpl, query)
    val badge = f_2.c(daoImpl.db, false, cancellationSignal, callable) as LocalNewBadge?
    return badge != null && !badge.seen
  }

  override suspend fun insertBadges(badgeRecords: List<BadgeRecord>) {
    val daoImpl = dao as NewBadgeDao_Impl
    // Clears the stored badges before inserting the new ones
    f_2.b(daoImpl.db, NewBadgeDaoCallable(daoImpl, 0))
    // Every record is stored as unseen, so seen flags from the cleared rows are not kept.
    val newBadges = badgeRecords
      .map { LocalNewBadge(id = it.id, seen = false) }
    f_2.b(daoImpl.db, b_2(5, daoImpl, newBadges))
  }
}
