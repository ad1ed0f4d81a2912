/*
 * Lazily created singleton holding a mutable subscription state.
 */
package store;

import model.SubscriptionInfo;

public class SessionStore {
    private static SessionStore instance;
    /**
     * SubscriptionState is an inner class, so a SubscriptionInfo is built only to serve as its
     * enclosing instance.
     */
    public SubscriptionInfo.SubscriptionState state = new SubscriptionInfo().new SubscriptionState();

    public static SessionStore getInstance() {
        if (instance == null) {
            instance = new SessionStore();
        }
        return instance;
    }
}
