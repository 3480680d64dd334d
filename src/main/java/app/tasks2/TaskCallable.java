/*
 * Runs one of several jobs, chosen by the integer type given at construction, on a target whose
 * class that job expects. Type 0 executes RoomDao's update statement between calls on its
 * database, with cleanup in finally blocks. Types 1 to 3 resolve a field of their target through
 * SharedLookup, and type 4 wraps a field in a new h4_2. Every other type reads a settings map from
 * an Analytics connection and returns it as ProjectSettings.
 */
package app.tasks2;

import androidx.room.SharedSQLiteStatement;

import com.google.android.gms.internal.measurement.h4_2;
import com.google.android.gms.internal.mlkit_common.l_2;
import com.google.android.gms.internal.mlkit_vision_common.e8_2;
import com.google.android.gms.internal.mlkit_vision_face.a9_2;
import com.google.android.gms.measurement.internal.l3;
import com.ixsafen.segment.analytics.Analytics;
import com.ixsafen.segment.analytics.ProjectSettings;

import ioutils.StreamCloser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;

import lookup.SharedLookup;

import sqlite.SqlStatement;

public final class TaskCallable implements Callable {

    public final int type;
    public final Object target;

    public TaskCallable(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object call() throws IOException {
        Object obj = this.target;
        // A type and target that don't match fail with ClassCastException at the cast in the
        // chosen case.
        switch (this.type) {
            case 0:
                RoomDao roomDao = (RoomDao) obj;
                SharedSQLiteStatement sharedStatement = roomDao.updateAdapter;
                SqlStatement statement = sharedStatement.a();
                try {
                    // The inner finally runs database.l() even when execute() or q() throws, and
                    // q() is skipped after a failed execute(). The outer finally passes the
                    // statement to d() in every case.
                    roomDao.database.c();
                    try {
                        statement.execute();
                        roomDao.database.q();
                    } finally {
                        roomDao.database.l();
                    }
                } finally {
                    sharedStatement.d(statement);
                }
                return Unit.INSTANCE;
            case 1:
                l_2 commonSource = (l_2) obj;
                return SharedLookup.INSTANCE.resolve(commonSource.a);
            case 2:
                e8_2 visionSource = (e8_2) obj;
                return SharedLookup.INSTANCE.resolve(visionSource.g);
            case 3:
                a9_2 faceSource = (a9_2) obj;
                return SharedLookup.INSTANCE.resolve(faceSource.g);
            case 4:
                l3 measurementSource = (l3) obj;
                return new h4_2(measurementSource.l);
            default:
                // Declared before the try so the finally can see it; it is still null, and passed
                // as null to closeQuietly, if the cast or analytics.j.a() throws.
                com.ixsafen.segment.analytics.g_2 connection = null;
                try {
                    Analytics analytics = (Analytics) obj;
                    connection = analytics.j.a();
                    androidx.compose.ui.input.pointer.c_2 parser = analytics.k;
                    Map<String, Object> settings = parser.b(new BufferedReader(new InputStreamReader(connection.b)));
                    // Stamps the parsed settings with the current epoch milliseconds under
                    // "timestamp", replacing any value of that key from the stream.
                    settings.put("timestamp", Long.valueOf(System.currentTimeMillis()));
                    return new ProjectSettings(settings);
                } finally {
                    StreamCloser.closeQuietly(connection);
                }
        }
    }
}
