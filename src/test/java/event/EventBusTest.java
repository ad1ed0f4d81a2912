/*
 * Checks on Robolectric that a listener registered twice for one event type is called once per
 * dispatch of that type and not at all for another type.
 */
package event;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventBusTest {
    @Test
    public void registersOnceAndDispatchesByType() {
        // A fresh bus, not the shared getInstance() one, so no other listener can add to the list.
        EventBus bus = new EventBus();
        final List<Object> received = new ArrayList<>();
        EventListener listener = new EventListener() {
            @Override
            public void onEvent(EventType eventType, Object param) {
                received.add(param);
            }
        };
        bus.register(listener, EventType.SYNC);
        bus.register(listener, EventType.SYNC);

        bus.dispatch(EventType.SYNC, "sync");
        bus.dispatch(EventType.MESSAGE, "message");

        assertEquals(Collections.singletonList("sync"), received);
    }
}
