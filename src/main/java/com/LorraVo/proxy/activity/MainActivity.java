/*
 * Runs the main VPN screen: it loads a banner ad, builds an AFConnectionService that reports back
 * to this activity, and signs in anonymously through the application's API client. The connect
 * button toggles the tunnel, fetching UDP credentials first when disconnected and disconnecting
 * when connected. VPN state callbacks drive the button and status text, the progress spinner and a
 * one-second traffic polling loop. onResume and the CONNECTED state start that loop, and onPause
 * and NOT_CONNECTED stop it. Picking a server in RegionChooserDialog sets the API client's country
 * and shows that country's name and flag.
 */
package com.LorraVo.proxy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.LorraVo.proxy.AdManager;
import com.LorraVo.proxy.MainApplication;
import com.LorraVo.proxy.R;
import com.LorraVo.proxy.dialogs.Dialogs;
import com.LorraVo.proxy.dialogs.RegionChooserDialog;
import com.LorraVo.proxy.errors.ErrorMessages;
import com.LorraVo.proxy.errors.TrafficFormatter;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.northghost.caketube.AFClientService;
import com.northghost.caketube.AFConnectionService;
import com.northghost.caketube.ApiException;
import com.northghost.caketube.Protocol;
import com.northghost.caketube.ResponseCallback;
import com.northghost.caketube.exceptions.UnauthorizedException;
import com.northghost.caketube.pojo.CredentialsResponse;
import com.northghost.caketube.pojo.LoginResponse;
import com.northghost.caketube.pojo.RemainingTrafficResponse;
import com.northghost.caketube.pojo.ServerItem;

public class MainActivity extends AppCompatActivity implements RegionChooserDialog.OnServerSelectedListener, AFConnectionService.ServiceConnectionCallbacks, AFConnectionService.VPNConnectionStateListener {
    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * The six bound views are assigned by MainActivity_ViewBinding during ButterKnife.bind in
     * onCreate, and its unbind sets them back to null.
     */
    @BindView(R.id.connect_btn)
    Button connectBtnTextView;
    @BindView(R.id.connection_state)
    TextView connectionStateTextView;
    @BindView(R.id.connection_progress)
    ProgressBar connectionProgressBar;
    @BindView(R.id.traffic_stats)
    TextView trafficStats;
    @BindView(R.id.traffic_limit)
    TextView trafficLimitTextView;
    @BindView(R.id.optimal_server_btn)
    TextView currentServerBtn;

    /**
     * Looked up by hand in onCreate rather than bound; onServerSelected makes it visible and sets
     * its image.
     */
    ImageView flagImage;
    private AFConnectionService vpnService;
    private AdView adView;

    /**
     * Parallel to countryFlags: onServerSelected uses one index into both, so entry i of each must
     * describe the same country and both arrays must keep the same length.
     */
    final String[] countryNames = { "Norway", "Germany", "Hong kong", "Russia", "Switzerland", "India", "Japan", "Denmark", "Italy", "Mexico", "Ukraine", "France",
        "Spain", "Brazil", "Sweden", "Singapore", "Australia", "Czech Republic", "United Kingdom", "Ireland",
        "United States", "Turkey", "Netherlands", "Canada"};

    final int[] countryFlags = {R.drawable.c23, R.drawable.c2, R.drawable.c21, R.drawable.c20, R.drawable.c19, R.drawable.c18, R.drawable.c17, R.drawable.c24, R.drawable.c16,
        R.drawable.c15, R.drawable.c14, R.drawable.c3, R.drawable.c1, R.drawable.c13, R.drawable.c12, R.drawable.c11, R.drawable.c10, R.drawable.c9,
        R.drawable.c5, R.drawable.c8, R.drawable.c4, R.drawable.c7, R.drawable.c6, R.drawable.c25};

    /**
     * Bound to the main looper, so trafficUpdater always runs on the UI thread whichever thread
     * posts it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single shared instance, so removeCallbacks in stopTrafficUpdates and in the traffic
     * response can cancel a pending post by identity.
     */
    final Runnable trafficUpdater = new Runnable() {
        @Override
        public void run() {
            updateTrafficStats();
        }
    };
    /**
     * Set while polling is stopped, so an answer still in flight does not start it again.
     */
    private boolean trafficUpdatesStopped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must follow setContentView, since the binding looks the annotated views up in the
        // inflated layout; every later method that touches those fields relies on this.
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Prepares the interstitial before any of the later AdManager.loadInterstitial calls from
        // the click and state handlers.
        AdManager.init(this);

        flagImage = findViewById(R.id.imgtest);

        // This activity is registered both for service connection events such as onConnected and
        // for VPN state changes; the service is started and stopped from onStart and onStop.
        vpnService = AFConnectionService.newBuilder(this)
                .addConnectionCallbacksListener(this)
                .addVPNConnectionStateListener(this)
                .build();

        //noinspection ConstantConditions
        final AFClientService api = ((MainApplication) getApplication()).getApiClient();

        // Anonymous sign-in. Every outcome ends in updateConnectionState, which also hides the
        // progress spinner: success, a rejected result, or a failed request.
        api.login(null, "anonymous", new ResponseCallback<LoginResponse>() {

            @Override
            public void success(LoginResponse loginResponse) {
                handleLoginResponse(loginResponse);
            }

            public void handleLoginResponse(LoginResponse loginResponse) {
                // Any result other than OK, in any letter case, is a rejection. ErrorMessages
                // turns known codes into messages; for an unknown code it returns app_error, and
                // the raw code itself is shown instead. So SESSIONS_EXCEED displays the
                // sessions_exceed text, while an unlisted code such as XYZ displays XYZ.
                if (!"OK".equalsIgnoreCase(loginResponse.getResult())) {
                    int stringRes = ErrorMessages.getErrorResource(loginResponse.getResult());
                    String reason;
                    if (stringRes == R.string.app_error) {
                        reason = loginResponse.getResult();
                    } else {
                        reason = getString(stringRes);
                    }
                    Dialogs.show(getString(R.string.signin_error), reason, MainActivity.this);
                    updateConnectionState();
                } else {
                    updateConnectionState();
                }
            }

            @Override
            public void failure(ApiException e) {
                Log.e("loginUser", "unable to sign in ");
                updateConnectionState();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with vpnService.onStop in onStop, so the service calls follow the visible
        // lifetime of the activity.
        vpnService.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the labels on every return to the foreground, then restarts polling, which
        // only posts if the service is already connected.
        updateConnectionState();
        scheduleTrafficUpdates();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Polling pauses while the activity is not in the foreground; onResume restarts it.
        stopTrafficUpdates();
    }

    @Override
    protected void onStop() {
        super.onStop();
        vpnService.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pass activity results on to the VPN service
        vpnService.onActivityResult(requestCode, resultCode, data);
    }

    private void disconnectVpn() {
        vpnService.disconnect();
    }

    @Override
    public void onConnected() {
        // Once the service is connected, the labels are refreshed and one traffic update is
        // fetched at once. Its success posts the next one unless polling has been stopped.
        updateConnectionState();
        updateTrafficStats();
    }

    @Override
    public void onConnectionSuspended(final int i) {

    }

    @Override
    public void onVPNConnectionStateChanged(AFConnectionService.VPNConnectionState vpnConnectionState) {
        // CONNECTING only shows the spinner. CONNECTED refreshes the labels, starts polling and
        // loads an interstitial. NOT_CONNECTED refreshes the labels, which hides the spinner, and
        // stops polling. Any other state leaves the screen as it is.
        if (vpnConnectionState == AFConnectionService.VPNConnectionState.CONNECTING) {
            showProgress();
        } else if (vpnConnectionState == AFConnectionService.VPNConnectionState.CONNECTED) {
            updateConnectionState();
            scheduleTrafficUpdates();
            AdManager.loadInterstitial();
        } else if (vpnConnectionState == AFConnectionService.VPNConnectionState.NOT_CONNECTED) {
            updateConnectionState();
            stopTrafficUpdates();
        }
    }

    @Override
    public void onVPNPermissionRequested() {

    }

    @Override
    public void onVPNPermissionGranted(boolean isGranted) {
        // Denied permission shows a dialog under the sign-in error title and then disconnects,
        // ending the attempt begun by the connect button.
        if(!isGranted){
            Dialogs.show(getString(R.string.signin_error), "You haven't granted VPN permission, please allow this app to connect VPN", MainActivity.this);
            disconnectVpn();
        }
    }

    @OnClick(R.id.connect_btn)
    public void onConnectBtnClick(View v) {
        // Only the two settled states act: NOT_CONNECTED starts a connection and CONNECTED ends
        // it. Taps in any other state do nothing.
        if (vpnService.getVPNConnectionState() == AFConnectionService.VPNConnectionState.NOT_CONNECTED) {
            // The spinner stays up through the credentials request. It is hidden by a failure
            // below, or by updateConnectionState once the state listener reports CONNECTED or
            // NOT_CONNECTED.
            showProgress();
            //noinspection ConstantConditions
            AFClientService api = ((MainApplication) getApplication()).getApiClient();
            api.getCredentials(Protocol.UDP, new ResponseCallback<CredentialsResponse>() {
                @Override
                public void success(CredentialsResponse credentialsResponse) {
                    handleCredentials(credentialsResponse);
                }

                public void handleCredentials(CredentialsResponse credentialsResponse) {
                    // Credentials go straight to the service; the outcome comes back through
                    // onVPNConnectionStateChanged and, when permission is asked,
                    // onVPNPermissionGranted.
                    vpnService.connect(credentialsResponse, MainActivity.this);

                }

                @Override
                public void failure(ApiException exception) {
                    // Unwraps to the underlying cause when there is one, so its message is shown
                    // and the session reset below can be detected.
                    Throwable throwable = exception;
                    if (exception.getCause() != null) {
                        throwable = exception.getCause();
                    }

                    String errorMessage = throwable.getMessage();
                    Dialogs.show(getString(R.string.signin_error), errorMessage, MainActivity.this);
                    hideProgress();

                    // An UnauthorizedException makes the code destroy the API client's session and
                    // refresh the labels. No retry or new sign-in happens here.
                    if (throwable instanceof UnauthorizedException) {
                        //Need re-login
                        ((MainApplication) getApplication()).getApiClient().destroySession();
                        updateConnectionState();
                    }
                }
            });
        } else if (vpnService.getVPNConnectionState() == AFConnectionService.VPNConnectionState.CONNECTED) {
            // Disconnecting shows the spinner until the NOT_CONNECTED callback runs
            // updateConnectionState; an interstitial is loaded at the same time.
            showProgress();
            AdManager.loadInterstitial();
            vpnService.disconnect();
        }
    }

    @OnClick(R.id.optimal_server_btn)
    public void onServerChooserClick(View v) {
        // The chosen server comes back through onServerSelected, which this activity implements as
        // the dialog's listener.
        AdManager.loadInterstitial();
        RegionChooserDialog.newInstance().show(getSupportFragmentManager(), RegionChooserDialog.TAG);
    }

    private void updateConnectionState() {
        AFClientService api = ((MainApplication) getApplication()).getApiClient();
        // Always hides the spinner, so callers that end an operation rely on this method to clear
        // it.
        hideProgress();
        if (api != null && api.isLoggedIn()) {

        }
        // Only CONNECTED counts as connected. Any other state, or a service not yet built, shows
        // the connect label and the disconnected status.
        boolean connected = vpnService != null && vpnService.getVPNConnectionState() == AFConnectionService.VPNConnectionState.CONNECTED;
        connectBtnTextView.setText(connected ? R.string.disconnect : R.string.connect);
        connectionStateTextView.setText(connected ? R.string.connected : R.string.disconnected);
    }

    private void updateTrafficStats() {
        AFClientService api = ((MainApplication) getApplication()).getApiClient();
        // Without a signed-in session nothing is requested and no next update is posted. The
        // polling loop then stays stopped until scheduleTrafficUpdates or onConnected starts it
        // again.
        if (api.isLoggedIn()) {
            ((MainApplication) getApplication()).getApiClient().getCountry();
            api.getRemainingTraffic(new ResponseCallback<RemainingTrafficResponse>() {

                @Override
                public void success(RemainingTrafficResponse remainingTrafficResponse) {
                    handleRemainingTraffic(remainingTrafficResponse);
                }

                public void handleRemainingTraffic(RemainingTrafficResponse remainingTrafficResponse) {

                    // The in and out byte counters come from the local VPN service, not from the
                    // server response; only the used and limit figures below come from the server.
                    AFConnectionService.TrafficStats stats = vpnService.getTrafficStats();

                    long bytesIn = stats.getBytesIn();
                    long bytesOut = stats.getBytesOut();
                    String inString = TrafficFormatter.format(bytesIn, false);
                    String outString = TrafficFormatter.format(bytesOut, false);

                    trafficStats.setText(getResources().getString(R.string.traffic_stats,
                            inString,
                            outString));
                    // Both figures default to the literal UNLIMITED. The used amount is replaced
                    // only when the server sends one, and the limit only when the result is not
                    // UNLIMITED. For example, a result of UNLIMITED with a used value shows the
                    // formatted used amount plus Mb against UNLIMITED.
                    String trafficUsed = "UNLIMITED";
                    String trafficLimit = "UNLIMITED";
                    if (remainingTrafficResponse.getTrafficUsed() != null) {
                        trafficUsed = TrafficFormatter.format(remainingTrafficResponse.getTrafficUsed()) + "Mb";
                    }
                    if (!"UNLIMITED".equals(remainingTrafficResponse.getResult())) {
                        trafficLimit = TrafficFormatter.format(remainingTrafficResponse.getTrafficLimit()) + "Mb";
                    }

                    trafficLimitTextView.setText(getResources().getString(R.string.traffic_limit,
                            trafficUsed,
                            trafficLimit));

                    // Each successful response posts the next update one second later, giving a
                    // self-rescheduling loop; a failure or a stop ends it. Any update already
                    // pending is replaced, so answers in flight at once keep one loop.
                    if (!trafficUpdatesStopped) {
                        handler.removeCallbacks(trafficUpdater);
                        handler.postDelayed(trafficUpdater, 1000);
                    }
                }

                // A failed request posts nothing, so polling halts until it is scheduled again.
                @Override
                public void failure(ApiException e) {

                }
            });
        }
    }

    private void scheduleTrafficUpdates() {
        // Cancel any pending update first
        stopTrafficUpdates();
        // The flag is cleared only after the stop, so responses arriving from now on can post the
        // next update again.
        trafficUpdatesStopped = false;

        // If the service is not connected yet nothing is posted; onConnected then fetches the
        // first update itself.
        if (vpnService != null && vpnService.isServiceConnected()) {
            handler.postDelayed(trafficUpdater, 1000);
        }
    }

    private void stopTrafficUpdates() {
        trafficUpdatesStopped = true;
        handler.removeCallbacks(trafficUpdater);
    }

    /**
     * The spinner and the status text replace each other: showProgress leaves only the spinner
     * visible and hideProgress only the status text.
     */
    private void showProgress() {
        connectionProgressBar.setVisibility(View.VISIBLE);
        connectionStateTextView.setVisibility(View.GONE);
    }

    private void hideProgress() {
        connectionProgressBar.setVisibility(View.GONE);
        connectionStateTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Stores the selection on the API client, then compares its country code, case-sensitively,
     * with the 24 codes below. Each code is matched to the same index in countryNames and
     * countryFlags; for example, gb selects index 18, United Kingdom. The codes are distinct, so
     * at most one branch runs. An unlisted code makes the flag visible but leaves the previous
     * name and image in place.
     */
    @Override
    public void onServerSelected(ServerItem item) {
        ((MainApplication) getApplication()).getApiClient().setCountry(item);
        flagImage.setVisibility(View.VISIBLE);
        if (item.getCountry().equals("no")) {
            currentServerBtn.setText(countryNames[0]);
            flagImage.setImageResource(countryFlags[0]);
        }
        if (item.getCountry().equals("de")) {
            currentServerBtn.setText(countryNames[1]);
            flagImage.setImageResource(countryFlags[1]);
        }
        if (item.getCountry().equals("hk")) {
            currentServerBtn.setText(countryNames[2]);
            flagImage.setImageResource(countryFlags[2]);
        }
        if (item.getCountry().equals("ru")) {
            currentServerBtn.setText(countryNames[3]);
            flagImage.setImageResource(countryFlags[3]);
        }
        if (item.getCountry().equals("ch")) {
            currentServerBtn.setText(countryNames[4]);
            flagImage.setImageResource(countryFlags[4]);
        }
        if (item.getCountry().equals("in")) {
            currentServerBtn.setText(countryNames[5]);
            flagImage.setImageResource(countryFlags[5]);
        }
        if (item.getCountry().equals("jp")) {
            currentServerBtn.setText(countryNames[6]);
            flagImage.setImageResource(countryFlags[6]);
        }
        if (item.getCountry().equals("dk")) {
            currentServerBtn.setText(countryNames[7]);
            flagImage.setImageResource(countryFlags[7]);
        }
        if (item.getCountry().equals("it")) {
            currentServerBtn.setText(countryNames[8]);
            flagImage.setImageResource(countryFlags[8]);
        }
        if (item.getCountry().equals("mx")) {
            currentServerBtn.setText(countryNames[9]);
            flagImage.setImageResource(countryFlags[9]);
        }
        if (item.getCountry().equals("ua")) {
            currentServerBtn.setText(countryNames[10]);
            flagImage.setImageResource(countryFlags[10]);
        }
        if (item.getCountry().equals("fr")) {
            currentServerBtn.setText(countryNames[11]);
            flagImage.setImageResource(countryFlags[11]);
        }
        if (item.getCountry().equals("es")) {
            currentServerBtn.setText(countryNames[12]);
            flagImage.setImageResource(countryFlags[12]);
        }
        if (item.getCountry().equals("br")) {
            currentServerBtn.setText(countryNames[13]);
            flagImage.setImageResource(countryFlags[13]);
        }
        if (item.getCountry().equals("se")) {
            currentServerBtn.setText(countryNames[14]);
            flagImage.setImageResource(countryFlags[14]);
        }
        if (item.getCountry().equals("sg")) {
            currentServerBtn.setText(countryNames[15]);
            flagImage.setImageResource(countryFlags[15]);
        }
        if (item.getCountry().equals("au")) {
            currentServerBtn.setText(countryNames[16]);
            flagImage.setImageResource(countryFlags[16]);
        }
        if (item.getCountry().equals("cz")) {
            currentServerBtn.setText(countryNames[17]);
            flagImage.setImageResource(countryFlags[17]);
        }
        if (item.getCountry().equals("gb")) {
            currentServerBtn.setText(countryNames[18]);
            flagImage.setImageResource(countryFlags[18]);
        }
        if (item.getCountry().equals("ie")) {
            currentServerBtn.setText(countryNames[19]);
            flagImage.setImageResource(countryFlags[19]);
        }
        if (item.getCountry().equals("us")) {
            currentServerBtn.setText(countryNames[20]);
            flagImage.setImageResource(countryFlags[20]);
        }
        if (item.getCountry().equals("tr")) {
            currentServerBtn.setText(countryNames[21]);
            flagImage.setImageResource(countryFlags[21]);
        }
        if (item.getCountry().equals("nl")) {
            currentServerBtn.setText(countryNames[22]);
            flagImage.setImageResource(countryFlags[22]);
        }
        // ca is the last entry, at index 23. A new country needs a name and a flag appended at the
        // same new index in both arrays, and a branch here that uses that index.
        if (item.getCountry().equals("ca")) {
            currentServerBtn.setText(countryNames[23]);
            flagImage.setImageResource(countryFlags[23]);
        }
    }
}
