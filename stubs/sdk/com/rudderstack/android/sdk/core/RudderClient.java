// Stand-in for the Rudderstack event-pipeline SDK, which the registry doesn't serve and whose
// collection server can't be had: one client per process that queues the app's track, screen and
// identify messages in memory while the user has not opted out, and empties the queue on flush.
package com.rudderstack.android.sdk.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RudderClient {
    private static RudderClient instance;

    private final String writeKey;
    private final RudderConfig config;
    private final List<Map<String, Object>> queue = new ArrayList<>();
    private boolean optedOut;
    private String userId;
    private final Map<String, Object> traits = new LinkedHashMap<>();

    private RudderClient(String writeKey, RudderConfig config) {
        this.writeKey = writeKey;
        this.config = config;
    }

    /** The one client of the process; later calls return it and ignore their arguments. */
    public static synchronized RudderClient getInstance(Context context, String writeKey, RudderConfig config) {
        if (instance == null) {
            instance = new RudderClient(writeKey, config == null ? new RudderConfig.Builder().build() : config);
        }
        return instance;
    }

    public synchronized void track(String event, RudderProperty properties) {
        enqueue("track", event, properties);
    }

    public synchronized void screen(String name, RudderProperty properties) {
        enqueue("screen", name, properties);
    }

    public synchronized void identify(String userId) {
        this.userId = userId;
        enqueue("identify", null, null);
    }

    public synchronized void identify(RudderTraits traits) {
        this.traits.putAll(traits.getMap());
        enqueue("identify", null, null);
    }

    /** Opting out drops what is queued and records nothing until opted in again. */
    public synchronized void optOut(boolean optOut) {
        optedOut = optOut;
        if (optOut) {
            queue.clear();
        }
    }

    public synchronized boolean isOptedOut() {
        return optedOut;
    }

    /** Hands the queued messages on (here: to no server) and empties the queue. */
    public synchronized void flush() {
        queue.clear();
    }

    public synchronized List<Map<String, Object>> getQueuedMessages() {
        return Collections.unmodifiableList(new ArrayList<>(queue));
    }

    public RudderConfig getConfig() {
        return config;
    }

    private void enqueue(String type, String name, RudderProperty properties) {
        if (optedOut) {
            return;
        }
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("type", type);
        if (name != null) {
            message.put("event", name);
        }
        if (userId != null) {
            message.put("userId", userId);
        }
        if (!traits.isEmpty()) {
            message.put("traits", new LinkedHashMap<>(traits));
        }
        if (properties != null) {
            message.put("properties", new LinkedHashMap<>(properties.getMap()));
        }
        queue.add(message);
        if (queue.size() >= config.getFlushQueueSize()) {
            flush();
        }
    }
}
