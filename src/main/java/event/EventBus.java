/*
 * Holds one list of listeners per event type in a single process-wide instance. register adds a
 * listener to its type's list, and dispatch calls every listener of that type in the order it was
 * registered. Both lock the same map, and dispatch calls listeners only after leaving the lock.
 */
package event;

import androidx.collection.ArrayMap;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class EventBus {
    private static EventBus instance;
    /**
     * ArrayMap is not thread-safe, so every access locks on this map; a type's list is created on
     * its first registration.
     */
    final Map<EventType, List<EventListener>> listeners = new ArrayMap<>();

    public static synchronized EventBus getInstance() {
        if (instance == null) {
            instance = new EventBus();
        }
        return instance;
    }

    protected EventBus() {
    }

    public void init() {
    }


    /**
     * A listener already in the type's list, by equals, is not added again.
     */
    public void register(EventListener listener, EventType eventType) {
        synchronized (listeners) {
            List<EventListener> set;
            if (!listeners.containsKey(eventType)) {
                set = new LinkedList<>();
                listeners.put(eventType, set);
            } else {
                set = listeners.get(eventType);
            }
            if (!set.contains(listener)) {
                set.add(listener);
            }
        }
    }

    /**
     * The list is copied under the lock and walked outside it, so a listener may register during
     * dispatch without a ConcurrentModificationException. A type with no listeners returns
     * silently.
     */
    public void dispatch(EventType eventType, Object param) {
        List<EventListener> set = null;
        synchronized (listeners) {
            List<EventListener> s = listeners.get(eventType);
            if (s != null) {
                set = new LinkedList<>(s);
            }
        }

        if (set == null) {
            return;
        }
        for (EventListener listener : set) {
            listener.onEvent(eventType, param);
        }
    }
}
