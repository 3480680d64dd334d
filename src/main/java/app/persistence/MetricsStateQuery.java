package app.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import metrics.TimeWindow;

/**
 * A {@link SqlFunction} that reads the stored last metrics upload time. Type 0 runs the query;
 * any other type turns the resulting {@link Cursor} row into a {@link TimeWindow}.
 */
public final class MetricsStateQuery implements SqlFunction {
  public final int type;
  public final long lastUploadMs;

  public MetricsStateQuery(long lastUploadMs, int type) {
    this.type = type;
    this.lastUploadMs = lastUploadMs;
  }

  @Override
  public final Object apply(Object input) {
    switch (type) {
      case 0: {
        SQLiteDatabase db = (SQLiteDatabase) input;
        String string = "SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1";
        Cursor cursor = db.rawQuery(string, new String[0]);
        // This reads its own query result through a type 1 instance that carries the same
        // lastUploadMs.
        return (TimeWindow)
            EventStore.withCursor(
            cursor,
                new MetricsStateQuery(lastUploadMs, 1));
      }
      default: {
        Cursor cursor = (Cursor) input;
        // Only the first row is read, so global_log_event_state must hold at least one row.
        cursor.moveToNext();
        long storedUploadMs = cursor.getLong(0);
        // The window runs from the stored upload time to the lastUploadMs given at construction.
        return new TimeWindow(storedUploadMs, lastUploadMs);
      }
    }
  }
}
