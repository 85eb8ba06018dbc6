/*
 * Exercises PermissionHandler through Host, an activity that passes the system's answer on to it,
 * with CAMERA and RECORD_AUDIO configured, each with its own denied-message string. request()
 * starts a fresh host, grants the permissions held, calls handler.request and returns what
 * Robolectric saw requested. The tests then feed results back through the host and check the
 * listener's recorded events, the toasts shown, the request code and the handler's isVisible. The
 * events are "granted", "denied", and "blocked" for onDenied(true).
 */
package com.calrelor.surveymonkeyandroidsdk.utils;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionHandlerTest {

    /** A host app's activity: it hands the system's answer on to its handler. */
    public static class Host extends FragmentActivity {
        PermissionHandler handler;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                @NonNull int[] grantResults) {
            // The activity's own handling runs first, then the handler gets the same arrays.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            handler.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Shared by every request() in one test, so later assertions see the events from all of its
     * rounds.
     */
    private final List<String> events = new ArrayList<>();
    private final PermissionHandler.Listener listener = new PermissionHandler.Listener() {
        @Override
        public void onGranted() {
            events.add("granted");
        }

        @Override
        public void onDenied(boolean blocked) {
            events.add(blocked ? "blocked" : "denied");
        }
    };
    private Host host;

    /**
     * Starts a new host and requests from it, after granting heldPermissions; gives the request
     * that the system got, if any. A new host each time: the system answers a request made while
     * another is pending with an empty result at once.
     */
    private ShadowActivity.PermissionsRequest request(String... heldPermissions) {
        host = Robolectric.buildActivity(Host.class).setup().get();
        host.handler = new PermissionHandler(host);
        // CAMERA's denial message is android.R.string.cancel and RECORD_AUDIO's is
        // android.R.string.no, which lets the toast assertion tell them apart.
        host.handler.setRequestPermissions(Arrays.asList(
                new PermissionHandler.Permission().setType(CAMERA).setDeniedMessageId(android.R.string.cancel),
                new PermissionHandler.Permission().setType(RECORD_AUDIO).setDeniedMessageId(android.R.string.no)));
        // Granted before request so that the handler asks only for what is missing.
        shadowOf(host.getApplication()).grantPermissions(heldPermissions);
        host.handler.request(listener);
        // Runs the work that request posts to the main thread before the shadow is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Null when the handler asked the system for nothing.
        return shadowOf(host).getLastRequestedPermission();
    }

    @Test
    public void asksForTheMissingPermissionAndReportsTheGrant() {
        // RECORD_AUDIO is held, so the system request lists only CAMERA.
        ShadowActivity.PermissionsRequest asked = request(RECORD_AUDIO);
        assertEquals(PermissionHandler.REQUEST_CODE, asked.requestCode);
        assertArrayEquals(new String[] {CAMERA}, asked.requestedPermissions);
        // isVisible stays true while the request waits for its answer.
        assertTrue(host.handler.isVisible());

        host.onRequestPermissionsResult(PermissionHandler.REQUEST_CODE, new String[] {CAMERA},
                new int[] {PERMISSION_GRANTED});
        assertEquals(Arrays.asList("granted"), events);
        assertFalse(host.handler.isVisible());
    }

    @Test
    public void allHeldGrantsWithoutAsking() {
        // With both held, no system request is made and the grant is reported at once.
        assertNull(request(CAMERA, RECORD_AUDIO));
        assertEquals(Arrays.asList("granted"), events);
    }

    @Test
    public void denialShowsTheMessageWhenARationaleMayBeShownElseIsBlocked() {
        // Only CAMERA may show a rationale, so its denial counts as "denied" and shows a toast of
        // its message, android.R.string.cancel.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        request(RECORD_AUDIO);
        host.onRequestPermissionsResult(PermissionHandler.REQUEST_CODE, new String[] {CAMERA},
                new int[] {PERMISSION_DENIED});
        assertEquals(host.getString(android.R.string.cancel), ShadowToast.getTextOfLatestToast());
        assertFalse(host.handler.isVisible());

        // Nothing is held here: CAMERA granted with RECORD_AUDIO denied and no rationale counts as
        // "blocked", and the toast count staying at 1 shows that this denial adds no message.
        request();
        host.onRequestPermissionsResult(PermissionHandler.REQUEST_CODE, new String[] {CAMERA, RECORD_AUDIO},
                new int[] {PERMISSION_GRANTED, PERMISSION_DENIED});
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(host.handler.isVisible());
        assertEquals(Arrays.asList("denied", "blocked"), events);
    }

    @Test
    public void unconfiguredDenialAndEmptyResultAreDenialsThatCloseTheDialog() {
        // "other" has no configuration, yet its denial is still reported as "denied".
        request();
        host.onRequestPermissionsResult(PermissionHandler.REQUEST_CODE, new String[] {"other"},
                new int[] {PERMISSION_DENIED});
        assertFalse(host.handler.isVisible());

        request();
        // Empty arrays, as the system gives a request made while another is pending, also count as
        // a denial.
        host.onRequestPermissionsResult(PermissionHandler.REQUEST_CODE, new String[0], new int[0]);
        assertFalse(host.handler.isVisible());
        assertEquals(Arrays.asList("denied", "denied"), events);
    }

    @Test
    public void otherRequestCodesAndResultsWithNoPendingRequestAreIgnored() {
        // A result under any other request code leaves the request pending and reports nothing.
        request();
        host.onRequestPermissionsResult(PermissionHandler.REQUEST_CODE + 1, new String[] {CAMERA},
                new int[] {PERMISSION_GRANTED});
        assertTrue(host.handler.isVisible());

        // A new handler has no pending request, so a matching result is dropped too and events
        // stay empty.
        host.handler = new PermissionHandler(host);
        host.onRequestPermissionsResult(PermissionHandler.REQUEST_CODE, new String[] {CAMERA},
                new int[] {PERMISSION_GRANTED});
        assertEquals(Arrays.asList(), events);
    }
}
