/*
 * Robolectric tests of SystemUtils: typed preference round trips, a plain file round trip,
 * launching another app or toasting when it cannot start, reading manifest meta-data, probability
 * bounds and JSON-to-map parsing.
 */
package app.device;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SystemUtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void preferencesRoundTripEachKindAndMissingKeysGiveTheDefault() {
        // One key per type; 1L << 40 is 1099511627776, beyond int range, so its round trip shows
        // the value is not narrowed to int.
        SystemUtils.putAndCommitKey(app, "i", 7);
        SystemUtils.putAndCommitKey(app, "f", 1.5f);
        SystemUtils.putAndCommitKey(app, "l", 1L << 40);
        SystemUtils.putAndCommitKey(app, "b", true);
        assertEquals(7, SystemUtils.getByKey(app, "i", 0));
        assertEquals(1.5f, SystemUtils.getByKey(app, "f", 0f), 0);
        assertEquals(1L << 40, SystemUtils.getByKey(app, "l", 0L));
        assertTrue(SystemUtils.getByKey(app, "b", false));
        // Absent keys must yield the supplied default of each type: -1, false and "dflt".
        assertEquals(-1, SystemUtils.getByKey(app, "none", -1));
        assertFalse(SystemUtils.getByKey(app, "none", false));
        assertEquals("dflt", SystemUtils.getByKey(app, "none", "dflt"));
    }

    @Test
    public void unencryptedFileRoundTripsAndMissingGivesNull() {
        // false selects the unencrypted path, and a name never written reads back as null rather
        // than throwing.
        SystemUtils.saveToFile(app, "data", "{\"a\":1}", false);
        assertEquals("{\"a\":1}", SystemUtils.readFromFile(app, "data", false));
        assertNull(SystemUtils.readFromFile(app, "missing", false));
    }

    @Test
    public void openAppLaunchesOrToastsAndCheckAppInstalled() {
        ResolveInfo main = new ResolveInfo();
        main.activityInfo = new ActivityInfo();
        main.activityInfo.packageName = "com.other";
        main.activityInfo.name = "com.other.Main";
        // Registers a launcher activity for com.other so that package looks installed and
        // launchable; com.missing gets none.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.other"), main);

        assertTrue(SystemUtils.checkAppInstalled(app, "com.other"));
        assertFalse(SystemUtils.checkAppInstalled(app, "com.missing"));
        SystemUtils.openApp(app, "com.other");
        // The started intent must target the registered Main class with no toast, while the
        // missing package starts nothing and shows exactly one toast.
        assertEquals("com.other.Main", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, ShadowToast.shownToastCount());
        SystemUtils.openApp(app, "com.missing");
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void metaDataProbabilityAndJsonToMap() {
        Bundle meta = new Bundle();
        meta.putString("k", "v");
        // Writes meta-data straight into the shadow package info, so getMetaData sees it without a
        // manifest entry.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
        assertEquals("v", SystemUtils.getMetaData(app, "k"));
        assertNull(SystemUtils.getMetaData(app, "missing"));

        // Only the bounds are checked: 0 must never hit and 100 must always hit.
        assertFalse(SystemUtils.isHitProbability(0));
        assertTrue(SystemUtils.isHitProbability(100));

        // Values are expected as strings, so the number 2 becomes "2"; empty input and malformed
        // JSON both give null.
        assertEquals(Map.of("a", "1", "b", "2"), SystemUtils.jsonToMap("{\"a\":\"1\",\"b\":2}"));
        assertNull(SystemUtils.jsonToMap(""));
        assertNull(SystemUtils.jsonToMap("{broken"));
    }
}
