/*
 * Runs one of two reads against the event store's SQLite tables for a single transport context,
 * chosen by the type given at construction. The existence branch resolves the context's row id
 * first and answers false at once when there is none. The load branch starts with the context's
 * own priority and tops up from the other priorities while fewer than loadBatchSize events are
 * held. It then fetches the metadata for every loaded event in one query and rebuilds each event
 * that has any.
 */
package app.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.camera.camera2.internal.j0_2;

import builders.EventBuilder;
import app.handlers.CallbackHandler;
import transport.TransportContext;
import transport.TransportEvent;

import com.google.android.datatransport.Priority;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Set;

/**
 * A {@link SqlFunction} over a {@link SQLiteDatabase} for a specific {@link TransportContext}.
 * Type 0 checks whether the context has any stored events; any other type loads its
 * {@link PersistedEvent}s together with their metadata.
 */
public final class ContextEventQuery implements SqlFunction {
  public final int type;
  public final EventStore store;
  public final TransportContext context;

  public ContextEventQuery(EventStore store, TransportContext context, int type) {
    this.type = type;
    this.store = store;
    this.context = context;
  }

  @Override
  public final Object apply(Object db) {
    switch (type) {
      case 0: {
        SQLiteDatabase database = (SQLiteDatabase) db;
        // With no stored row id for the context, false is returned without running the events
        // query.
        Long contextId = EventStore.getContextId(database, this.context);
        return contextId == null
            ? Boolean.FALSE
            : (Boolean) EventStore.withCursor(
                store.getDb().rawQuery(
                    "SELECT 1 FROM events WHERE context_id = ? LIMIT 1",
                    new String[]{contextId.toString()}),
                new j0_2(25));
      }
      default: {
        SQLiteDatabase database = (SQLiteDatabase) db;
        StoreConfig filter = store.config;

        // Loading the context's own priority first puts its events ahead of events from other
        // priorities in the returned list.
        ArrayList<PersistedEvent> events = store.loadEvents(database, this.context, filter.loadBatchSize);
        // Other priorities are visited in Priority.values() order, and each is asked only for the
        // room still left. Example: with loadBatchSize 200 and 150 events loaded, the next
        // priority gets a limit of 50; if it returns 50, difference becomes 0 and the loop stops.
        for (Priority p : Priority.values()) {
          if (p == this.context.priority) {
            continue;
          }
          int difference = filter.loadBatchSize - events.size();
          if (difference <= 0) {
            break;
          }
          ArrayList<PersistedEvent> moreEvents =
              store.loadEvents(database, this.context.withPriority(p), difference);
          events.addAll(moreEvents);
        }

        // fill the events with metadata
        HashMap<Long, Set<EventMetadata>> eventIdMetadataTable = new HashMap<>();
        // Ids are written into the clause as numbers, so no selection arguments are passed.
        // Example: ids 4, 7 and 9 give event_id IN (4,7,9); with no events the clause is event_id
        // IN ().
        StringBuilder whereClause = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
          whereClause.append(events.get(i).id);
          // A comma follows every id except the last.
          if (i < events.size()- 1) {
            whereClause.append(',');
          }
        }
        whereClause.append(')');
        Cursor metaDatabaseCursor = database.query("event_metadata", new String[]{
                "event_id",
                "name",
                "value"
        }, whereClause.toString(), null, null, null, null);
        // The lookup below relies on the table being filled during this call; nothing else in this
        // method writes to it.
        EventStore.withCursor(metaDatabaseCursor, new CallbackHandler(eventIdMetadataTable, 3));
        ListIterator<PersistedEvent> iterator = events.listIterator();
        while (iterator.hasNext()) {
          PersistedEvent oldEvent = iterator.next();
          // Events with no metadata keep their original object and position in the list.
          if (!eventIdMetadataTable.containsKey(oldEvent.id)) {
            continue;
          }
          EventBuilder builder = oldEvent.event.toBuilder();
          long eventId = oldEvent.id;
          for (EventMetadata metadata : eventIdMetadataTable.get(eventId)) {
            builder.addMetadata(metadata.name, metadata.value);
          }
          TransportEvent newEvent = builder.build();
          // set replaces the element in place, so list order and length stay as loaded; the id and
          // transportContext carry over and only the event is rebuilt.
          iterator.set(new PersistedEvent(eventId, oldEvent.transportContext, newEvent));
        }
        return events;
      }
    }
  }
}
