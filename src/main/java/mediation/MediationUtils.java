/*
 * Reports whether the FLAG_DEBUGGABLE bit is set in the ApplicationInfo reached through any
 * Context.
 */
package mediation;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class MediationUtils {
    public static boolean isDebug(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
