/*
 * Robolectric test of the MaskOverlay singleton. Attached to a FrameLayout, it must add a
 * full-height centered child; attached to a RelativeLayout, a wrap-content child pinned to the
 * bottom. dismissMask must remove the view only after main-looper time passes.
 */
package app.device;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaskOverlayTest {
    @Test
    public void maskCoversFrameAndRelativeLayoutsAndDismissRemovesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MaskOverlay mask = MaskOverlay.getInstance();

        FrameLayout frame = new FrameLayout(activity);
        mask.attachTo(activity, frame);
        // The mask is expected as child 0, which holds because each container starts empty.
        FrameLayout.LayoutParams fp = (FrameLayout.LayoutParams) frame.getChildAt(0).getLayoutParams();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, fp.height);
        assertEquals(Gravity.CENTER, fp.gravity);

        RelativeLayout relative = new RelativeLayout(activity);
        mask.attachTo(activity, relative);
        RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) relative.getChildAt(0).getLayoutParams();
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, rp.height);
        // getRules is indexed by verb, and RelativeLayout.TRUE marks ALIGN_PARENT_BOTTOM as set.
        assertEquals(RelativeLayout.TRUE, rp.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);

        // Removal waits on the main looper: the child is still present right after dismissMask and
        // must be gone after 600 ms of idling.
        mask.dismissMask();
        assertEquals(1, relative.getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(0, relative.getChildCount());
    }
}
