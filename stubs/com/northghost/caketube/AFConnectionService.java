/*
 * Stand-in for the VPN SDK (com.northghost.caketube), which no registry reached here serves: the
 * app's binding to the SDK's VPN service. The tunnel itself is a device and is not rebuilt; its
 * state is kept in memory and its byte counters come from android.net.TrafficStats.
 */
package com.northghost.caketube;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.northghost.caketube.pojo.CredentialsResponse;

import java.util.ArrayList;
import java.util.List;

public class AFConnectionService {
    private static final String TAG = AFConnectionService.class.getSimpleName();
    /**
     * Fits in 16 bits, as FragmentActivity requires of a request code.
     */
    private static final int VPN_PERMISSION_REQUEST = 0x5650;

    public enum VPNConnectionState {
        NOT_CONNECTED, CONNECTING, CONNECTED
    }

    public interface ServiceConnectionCallbacks {
        void onConnected();

        void onConnectionSuspended(int cause);
    }

    public interface VPNConnectionStateListener {
        void onVPNConnectionStateChanged(VPNConnectionState state);

        void onVPNPermissionRequested();

        void onVPNPermissionGranted(boolean isGranted);
    }

    public static class TrafficStats {
        private final long bytesIn;
        private final long bytesOut;

        TrafficStats(long bytesIn, long bytesOut) {
            this.bytesIn = bytesIn;
            this.bytesOut = bytesOut;
        }

        public long getBytesIn() {
            return bytesIn;
        }

        public long getBytesOut() {
            return bytesOut;
        }
    }

    public static class Builder {
        private final List<ServiceConnectionCallbacks> connectionCallbacks = new ArrayList<>();
        private final List<VPNConnectionStateListener> stateListeners = new ArrayList<>();

        public Builder addConnectionCallbacksListener(ServiceConnectionCallbacks listener) {
            connectionCallbacks.add(listener);
            return this;
        }

        public Builder addVPNConnectionStateListener(VPNConnectionStateListener listener) {
            stateListeners.add(listener);
            return this;
        }

        public AFConnectionService build() {
            return new AFConnectionService(this);
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ServiceConnectionCallbacks> connectionCallbacks;
    private final List<VPNConnectionStateListener> stateListeners;
    private boolean serviceConnected;
    private VPNConnectionState state = VPNConnectionState.NOT_CONNECTED;
    private long rxAtTunnelUp;
    private long txAtTunnelUp;

    private AFConnectionService(Builder builder) {
        connectionCallbacks = builder.connectionCallbacks;
        stateListeners = builder.stateListeners;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * Binds to the VPN service; the binding is reported posted, as a real bind is.
     */
    public void onStart() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                serviceConnected = true;
                for (ServiceConnectionCallbacks callbacks : connectionCallbacks) {
                    callbacks.onConnected();
                }
            }
        });
    }

    public void onStop() {
        serviceConnected = false;
    }

    public boolean isServiceConnected() {
        return serviceConnected;
    }

    public VPNConnectionState getVPNConnectionState() {
        return state;
    }

    public void connect(CredentialsResponse credentials, Activity activity) {
        Log.i(TAG, "connecting over " + credentials.getProtocol() + " to " + credentials.getCountry());
        setState(VPNConnectionState.CONNECTING);
        Intent permission = VpnService.prepare(activity);
        if (permission == null) {
            bringTunnelUp();
            return;
        }
        for (VPNConnectionStateListener listener : stateListeners) {
            listener.onVPNPermissionRequested();
        }
        activity.startActivityForResult(permission, VPN_PERMISSION_REQUEST);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != VPN_PERMISSION_REQUEST) {
            return;
        }
        boolean granted = resultCode == Activity.RESULT_OK;
        for (VPNConnectionStateListener listener : stateListeners) {
            listener.onVPNPermissionGranted(granted);
        }
        if (granted) {
            bringTunnelUp();
        }
    }

    public void disconnect() {
        if (state != VPNConnectionState.NOT_CONNECTED) {
            setState(VPNConnectionState.NOT_CONNECTED);
        }
    }

    /**
     * Bytes moved since the tunnel came up; 0 when it is not up.
     */
    public TrafficStats getTrafficStats() {
        if (state != VPNConnectionState.CONNECTED) {
            return new TrafficStats(0, 0);
        }
        return new TrafficStats(android.net.TrafficStats.getTotalRxBytes() - rxAtTunnelUp,
                android.net.TrafficStats.getTotalTxBytes() - txAtTunnelUp);
    }

    private void bringTunnelUp() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A disconnect before the tunnel came up has already ended this attempt.
                if (state != VPNConnectionState.CONNECTING) {
                    return;
                }
                rxAtTunnelUp = android.net.TrafficStats.getTotalRxBytes();
                txAtTunnelUp = android.net.TrafficStats.getTotalTxBytes();
                setState(VPNConnectionState.CONNECTED);
            }
        });
    }

    private void setState(VPNConnectionState newState) {
        state = newState;
        for (VPNConnectionStateListener listener : stateListeners) {
            listener.onVPNConnectionStateChanged(newState);
        }
    }
}
