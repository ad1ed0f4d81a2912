/*
 * A type tag and string content, dispatched as MESSAGE events.
 */
package protocol;

public class EventMessage {
    public String type;
    public String content;
}
