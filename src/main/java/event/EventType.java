/*
 * Kinds of event dispatched on the event bus: message, socket and sync.
 */
package event;

public enum EventType {
    MESSAGE,
    SOCKET,
    SYNC
}
