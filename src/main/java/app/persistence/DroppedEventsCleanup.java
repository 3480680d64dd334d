package app.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import clock.WallClock;
import handlers.DroppedEventCount;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped$Reason;

/**
 * A {@link SqlFunction} for dropped-event bookkeeping. Type 0 clears the dropped-event table and
 * stores the upload time; types 1 and above record the counts read from a {@link Cursor}.
 */
public final class DroppedEventsCleanup implements SqlFunction {
  public final int type;
  public final EventStore store;

  public DroppedEventsCleanup(EventStore store, int type) {
    this.type = type;
    this.store = store;
  }

  @Override
  public final Object apply(Object db) {
    switch (type) {
      case 0: {
        SQLiteDatabase sqlDatabase = (SQLiteDatabase) db;

        // Clear the dropped-event counts and store the current time as the last upload time.
        String deleteString = "DELETE FROM log_event_dropped";
        // The counts are deleted before the timestamp update, so the two statements always run in
        // that order.
        sqlDatabase.compileStatement(deleteString).execute();
        String updateString =
                "UPDATE global_log_event_state SET last_metrics_upload_ms="
                    + ((WallClock) store.wallClock).getTime();
        sqlDatabase.compileStatement(updateString).execute();
        return null;
      }
      case 1: {
        // The cursor's column 0 must hold the count and column 1 the log source.
        Cursor cursor = (Cursor) db;
        while (cursor.moveToNext()) {
          int count = cursor.getInt(0);
          String logSource = cursor.getString(1);
          // Type 1 records every row as MESSAGE_TOO_OLD, and every other type records every row as
          // MAX_RETRIES_REACHED.
          LogEventDropped$Reason reason = LogEventDropped$Reason.MESSAGE_TOO_OLD;
          store.recordDroppedEvent(new DroppedEventCount(count, logSource, reason));
        }
        return null;
      }
      default: {
        Cursor cursor = (Cursor) db;
        while (cursor.moveToNext()) {
          int count = cursor.getInt(0);
          String logSource = cursor.getString(1);
          LogEventDropped$Reason reason = LogEventDropped$Reason.MAX_RETRIES_REACHED;
          store.recordDroppedEvent(new DroppedEventCount(count, logSource, reason));
        }
        return null;
      }
    }
  }
}
