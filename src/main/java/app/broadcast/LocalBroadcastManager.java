/*
 * Keeps an in-process registry of broadcast receivers, indexed in two ways: by receiver, for
 * unregistering, and by intent action, for lookup. registerReceiver wraps the receiver and its
 * filter in one AlertsFilterCollector record and files that record in both maps.
 * unregisterReceiver flags the receiver's records as aborted and removes them from both maps. Both
 * maps change only while the receivers map's monitor is held, which keeps them consistent with
 * each other.
 */
package app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import app.wrapper.AlertRepository;

import java.util.ArrayList;
import java.util.HashMap;

public final class LocalBroadcastManager {
    
    public static final Object lock = new Object();
    public static LocalBroadcastManager instance;
    
    public final Context context;
    /**
     * Maps each receiver to its list of records. Registering the same receiver twice appends a
     * second record instead of replacing the first.
     */
    public final HashMap receivers = new HashMap();
    /**
     * Maps each action string to the records whose filters list that action. An entry is dropped
     * once its list is empty.
     */
    public final HashMap receiversByAction = new HashMap();
    public final ArrayList pendingBroadcasts =
        new ArrayList();
    public final AlertRepository handler;
    
    public LocalBroadcastManager(Context context) {
        this.context = context;
        this.handler = new AlertRepository(this, context.getMainLooper(), 1);
    }
    
    public final void registerReceiver(
        BroadcastReceiver receiver, IntentFilter filter
    ) {
        HashMap hashmap = this.receivers;
        synchronized (hashmap) {
            AlertsFilterCollector aLertsFilterCollector =
                (AlertsFilterCollector) (new AlertsFilterCollector(receiver, filter));
            ArrayList arraylist =
                (ArrayList) this.receivers.get(receiver);
            if (arraylist == null) {
                arraylist = new ArrayList(1);
                this.receivers.put(receiver, arraylist);
            }
            arraylist.add(aLertsFilterCollector);
            int i = 0;
            // Index the record under each of the filter's actions.
            for (; i < filter.countActions(); ++i) {
                String action = filter.getAction(i);
                arraylist = (ArrayList) this.receiversByAction.get(action);
                if (arraylist == null) {
                    arraylist = new ArrayList(1);
                    this.receiversByAction.put(action, arraylist);
                }
                arraylist.add(aLertsFilterCollector);
            }
        }
    }

    public final void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (receivers) {
            // Because the entry is removed up front, a repeated call for the same receiver returns
            // early here.
            ArrayList arraylist = (ArrayList) receivers.remove(receiver);
            if (arraylist == null) {
                return;
            }
            for (int i = arraylist.size() - 1; i >= 0; --i) {
                AlertsFilterCollector alertsFilterCollector = (AlertsFilterCollector) arraylist.get(i);
                // The flag is set on the record object itself, the same instance that sits in the
                // per-action lists.
                alertsFilterCollector.aborted = true;
                int actionIndex = 0;

                for (; actionIndex < alertsFilterCollector.filter.countActions(); ++actionIndex) {
                    String action = alertsFilterCollector.filter.getAction(actionIndex);
                    ArrayList arraylist1 =
                            (ArrayList) this.receiversByAction.get(action);
                    if (arraylist1 != null) {
                        // Walking backwards keeps the indices valid after remove(j). Matching on
                        // receiver identity also clears the duplicate records left by repeated
                        // registration.
                        for (int j = arraylist1.size() - 1; j >= 0; --j) {
                            AlertsFilterCollector alertsFilterCollector1 =
                                    (AlertsFilterCollector) arraylist1.get(j);
                            if (alertsFilterCollector1.receiver == receiver) {
                                alertsFilterCollector1.aborted = true;
                                arraylist1.remove(j);
                            }
                        }

                        // Dropping empty entries leaves receiversByAction holding only actions
                        // that something still listens for.
                        if (arraylist1.size() <= 0) {
                            receiversByAction.remove(action);
                        }
                    }
                }
            }

        }
    }
}
