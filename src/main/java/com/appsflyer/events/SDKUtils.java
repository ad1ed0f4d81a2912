/*
 * Returns the uid of the user held in UserStore, or null while no user is set.
 */
package com.appsflyer.events;

import model.OrderResponse;
import store.UserStore;

public class SDKUtils {
    public static String getUid() {
        OrderResponse.OrderItem user = UserStore.getInstance().getUser();
        return user == null ? null : user.uid;
    }
}
