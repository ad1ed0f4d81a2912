/*
 * Holds one lazily created shared clock whose currentTime returns wall-clock milliseconds since
 * the Unix epoch from System.currentTimeMillis.
 */
package billing;

public class ServerClock {
    private static ServerClock instance;

    public static ServerClock getInstance() {
        if (instance == null) {
            instance = new ServerClock();
        }
        return instance;
    }

    public void init() {
    }

    public long currentTime() {
        return System.currentTimeMillis();
    }
}
