/*
 * Drives MainActivity under Robolectric through its own views, with the SDK classes answering on
 * the main looper. The action helpers idle the looper afterwards, because backend answers and
 * state changes arrive as posted messages; timed work such as the traffic poll needs idleFor as
 * well. The tests check screen text and client state around login, connect, a lost session, a
 * refused permission, a region pick and traffic polling.
 */
package com.LorraVo.proxy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.LorraVo.proxy.MainApplication;
import com.LorraVo.proxy.R;
import com.LorraVo.proxy.dialogs.RegionChooserDialog;
import com.northghost.caketube.AFClientService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.ShadowVpnService;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
    private MainActivity activity;

    private void open() {
        // After setup the activity is resumed; idling then delivers what it queued while starting.
        activity = controller.setup().get();
        idle();
    }

    private static void idle() {
        // Runs only messages already due and does not move the clock, so delayed posts stay
        // queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Answers the VPN permission request that the connect started.
     */
    private void answerVpnPermission(int resultCode) {
        // Takes the request the activity started for a result; receiveResult hands its request
        // code and the given result code to onActivityResult.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(request.intent, resultCode, null);
        idle();
    }

    private AFClientService api() {
        return ((MainApplication) activity.getApplication()).getApiClient();
    }

    @Test
    public void mainScreenShowsStateOnceLoggedIn() {
        open();
        assertFalse(activity.getSupportActionBar().isShowing());
        assertTrue(api().isLoggedIn());
        assertEquals("Connect", text(R.id.connect_btn));
        assertEquals("Disconnected", text(R.id.connection_state));
    }

    @Test
    public void connectThenDisconnect() {
        open();
        click(R.id.connect_btn);
        answerVpnPermission(Activity.RESULT_OK);
        assertEquals("Disconnect", text(R.id.connect_btn));
        assertEquals("Connected", text(R.id.connection_state));
        assertEquals(View.GONE, activity.findViewById(R.id.connection_progress).getVisibility());
        // the ad SDK requests the interstitial (no ad server answers here, so none is shown)
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.contains("InterstitialAdManager")));

        click(R.id.connect_btn);
        assertEquals("Connect", text(R.id.connect_btn));
        assertEquals("Disconnected", text(R.id.connection_state));
        String limit = text(R.id.traffic_limit);
        // Adds 3 MiB to the device counter and moves the clock 2 s; an unchanged limit line means
        // nothing refreshes it after disconnect.
        ShadowTrafficStats.setTotalRxBytes(3 * 1024 * 1024);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(limit, text(R.id.traffic_limit));
    }

    @Test
    public void refusedCredentialsShowDialogAndKeepSessionClosed() {
        open();
        // Ends the session behind the activity's back, so the backend calls of the connect are
        // refused.
        api().destroySession();
        click(R.id.connect_btn);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The support AlertDialog puts its title in appcompat's alertTitle view.
        assertEquals(activity.getString(R.string.signin_error),
                ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.connection_progress).getVisibility());
        assertFalse(api().isLoggedIn());
        assertEquals("Connect", text(R.id.connect_btn));
    }

    @Test
    public void refusedVpnPermissionShowsDialogAndDisconnects() {
        // With a non-null intent from VpnService.prepare, connecting must first ask the user for
        // permission.
        ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.PREPARE"));
        open();
        click(R.id.connect_btn);
        answerVpnPermission(Activity.RESULT_CANCELED);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Connect", text(R.id.connect_btn));
        assertEquals("Disconnected", text(R.id.connection_state));
    }

    @Test
    public void chosenServerSetsCountryFlagAndName() {
        open();
        click(R.id.optimal_server_btn);
        RegionChooserDialog dialog = (RegionChooserDialog) activity.getSupportFragmentManager().findFragmentByTag(RegionChooserDialog.TAG);
        ListView list = (ListView) dialog.getView();
        int position = 0;
        // Finds the row by name rather than position; the name needs an English default locale,
        // and a missing entry throws once position passes the last row.
        while (!"Germany".equals(list.getItemAtPosition(position))) {
            position++;
        }
        list.performItemClick(null, position, position);
        idle();
        assertEquals("Germany", text(R.id.optimal_server_btn));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imgtest).getVisibility());
        // The client now holds the picked country.
        assertEquals("de", api().getCountry());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(RegionChooserDialog.TAG));
    }

    @Test
    public void trafficShowsSessionBytesEverySecond() {
        open();
        click(R.id.connect_btn);
        answerVpnPermission(Activity.RESULT_OK);
        // Counted from zero, 1535 received bytes are 1535 / 1024 = 1.499, shown as 1.5 KiB, and
        // 2047 sent are 1.999, or 2.0 KiB; their sum, 3582 bytes, is 0.0034 MiB, hence 0.00 on the
        // limit line.
        ShadowTrafficStats.setTotalRxBytes(1535);
        ShadowTrafficStats.setTotalTxBytes(2047);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(activity.getString(R.string.traffic_stats, "1.5 KiB", "2.0 KiB"), text(R.id.traffic_stats));
        assertEquals(activity.getString(R.string.traffic_limit, "0.00Mb", "UNLIMITED"), text(R.id.traffic_limit));
    }

    @Test
    public void pauseStopsAndResumeRestartsPolling() {
        open();
        String limit = text(R.id.traffic_limit);
        // The poll fires; its answer is still in flight when the screen pauses.
        activity.trafficUpdater.run();
        // Pausing while the answer is still queued must keep it from reaching the screen.
        controller.pause();
        ShadowTrafficStats.setTotalRxBytes(3 * 1024 * 1024);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(limit, text(R.id.traffic_limit));

        // After resume polling starts again and within a second shows the 3 MiB: 3145728 / 1048576
        // = 3.00.
        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(activity.getString(R.string.traffic_limit, "3.00Mb", "UNLIMITED"), text(R.id.traffic_limit));
    }
}
