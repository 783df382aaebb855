/*
 * Maps sign-in status codes from the server to message string resources, with the generic
 * app_error for anything not listed.
 */
package com.LorraVo.proxy.errors;

import com.LorraVo.proxy.R;

import java.util.HashMap;

public class ErrorMessages {
    /**
     * The singular and plural spelling of each code map to the same message; the anonymous
     * subclass fills the map once when the class loads.
     */
    private static final HashMap<String, Integer> messages = new HashMap<String, Integer>() {
        {
            put("DEVICE_EXCEED", R.string.devices_exceed);
            put("DEVICES_EXCEED", R.string.devices_exceed);
            put("SESSIONS_EXCEED", R.string.sessions_exceed);
            put("SESSION_EXCEED", R.string.sessions_exceed);
        }
    };

    public static int getErrorResource(String status) {
        Integer res = messages.get(status);
        // A null or unlisted status gets app_error, which callers compare against to detect an
        // unknown code.
        return res == null ? R.string.app_error : res;
    }
}
