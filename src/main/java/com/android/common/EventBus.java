/*
 * Keeps one shared map from event id to its listeners. register appends, sendEvent runs an id's
 * listeners in registration order on the caller's thread, and hasEvent tells whether anything was
 * ever registered for an id. All three lock the same instance.
 */
package com.android.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Process-wide bus of numbered events: listeners register for an event id and run when it is sent.
 */
public final class EventBus {

    private static final EventBus instance = new EventBus();

    private final Map<Integer, List<Runnable>> listeners = new HashMap<>();

    public static EventBus bus() {
        return instance;
    }

    public synchronized void register(int event, Runnable listener) {
        // Duplicates are kept, so a listener registered twice runs twice on each send.
        listeners.computeIfAbsent(event, key -> new ArrayList<>()).add(listener);
    }

    public synchronized boolean hasEvent(int event) {
        return listeners.containsKey(event);
    }

    public synchronized void sendEvent(int event) {
        for (Runnable listener : listeners.getOrDefault(event, Collections.emptyList())) {
            listener.run();
        }
    }
}
