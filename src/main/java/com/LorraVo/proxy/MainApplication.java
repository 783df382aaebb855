package com.LorraVo.proxy;

import android.app.Application;

import com.northghost.caketube.AFClientService;

/**
 * Holds the one API client of the app, built when the app starts.
 */
public class MainApplication extends Application {
    private AFClientService apiClient;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned only in onCreate, so getApiClient returns null until the application has been
        // created.
        apiClient = AFClientService.newBuilder(this).build();
    }

    public AFClientService getApiClient() {
        return apiClient;
    }
}
