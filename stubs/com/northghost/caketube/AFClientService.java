/*
 * Stand-in for the VPN SDK (com.northghost.caketube), which no registry reached here serves.
 * Its backend cannot be had either, so this client is the backend too: it keeps the session and
 * the chosen country in memory and answers from them, each answer posted on the main looper.
 */
package com.northghost.caketube;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;

import com.northghost.caketube.exceptions.UnauthorizedException;
import com.northghost.caketube.pojo.CredentialsResponse;
import com.northghost.caketube.pojo.LoginResponse;
import com.northghost.caketube.pojo.RemainingTrafficResponse;
import com.northghost.caketube.pojo.ServerItem;

import java.util.ArrayList;
import java.util.List;

public class AFClientService {
    /**
     * The backend's server locations; the first is its own choice when none is set.
     */
    private static final String[] COUNTRIES = {"no", "de", "hk", "ru", "ch", "in", "jp", "dk", "it", "mx", "ua", "fr",
        "es", "br", "se", "sg", "au", "cz", "gb", "ie", "us", "tr", "nl", "ca"};

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loggedIn;
    private long bytesAtLogin;
    private ServerItem country;

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        public AFClientService build() {
            return new AFClientService();
        }
    }

    public void login(String token, String method, ResponseCallback<LoginResponse> callback) {
        loggedIn = true;
        bytesAtLogin = totalBytes();
        answer(callback, new LoginResponse("OK"));
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void destroySession() {
        loggedIn = false;
    }

    public void setCountry(ServerItem country) {
        this.country = country;
    }

    public String getCountry() {
        return country == null ? null : country.getCountry();
    }

    public void getCredentials(Protocol protocol, ResponseCallback<CredentialsResponse> callback) {
        answer(callback, loggedIn ? new CredentialsResponse(protocol, country == null ? COUNTRIES[0] : country.getCountry()) : null);
    }

    public void getRemainingTraffic(ResponseCallback<RemainingTrafficResponse> callback) {
        answer(callback, loggedIn ? new RemainingTrafficResponse("UNLIMITED", totalBytes() - bytesAtLogin, 0) : null);
    }

    public void getServers(ResponseCallback<List<ServerItem>> callback) {
        List<ServerItem> servers = new ArrayList<>();
        for (String code : COUNTRIES) {
            servers.add(new ServerItem(code));
        }
        answer(callback, loggedIn ? servers : null);
    }

    private static long totalBytes() {
        return TrafficStats.getTotalRxBytes() + TrafficStats.getTotalTxBytes();
    }

    /**
     * Posts the answer; a null one means there is no session.
     */
    private <T> void answer(final ResponseCallback<T> callback, final T response) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (response != null) {
                    callback.success(response);
                } else {
                    callback.failure(new ApiException(new UnauthorizedException()));
                }
            }
        });
    }
}
