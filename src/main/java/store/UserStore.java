/*
 * Lazily created singleton holding the current user as an order item; getUser returns null until
 * setUser, and SDKUtils reads its uid.
 */
package store;

import model.OrderResponse;

public class UserStore {
    private static UserStore instance;
    private OrderResponse.OrderItem user;

    public static UserStore getInstance() {
        if (instance == null) {
            instance = new UserStore();
        }
        return instance;
    }

    public OrderResponse.OrderItem getUser() {
        return user;
    }

    public void setUser(OrderResponse.OrderItem user) {
        this.user = user;
    }
}
