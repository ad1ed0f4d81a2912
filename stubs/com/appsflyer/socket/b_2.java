// Stand-in for the server connection's message channel, which can't be had here.
package com.appsflyer.socket;

public class b_2 {
    private static final b_2 instance = new b_2();

    public static b_2 aO() {
        return instance;
    }

    public void init() {
    }
}
