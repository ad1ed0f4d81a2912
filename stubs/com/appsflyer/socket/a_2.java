// Stand-in for the server connection's login state; hM (logged in) is what the server's login reply dispatches.
package com.appsflyer.socket;

public class a_2 {
    private static final a_2 instance = new a_2();

    public enum a_3 {
        hM
    }

    public static a_2 aG() {
        return instance;
    }

    public void init() {
    }
}
