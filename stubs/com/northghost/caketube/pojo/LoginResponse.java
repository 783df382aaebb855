/*
 * Stand-in for the VPN SDK (com.northghost.caketube), which no registry reached here serves.
 */
package com.northghost.caketube.pojo;

public class LoginResponse {
    private final String result;

    public LoginResponse(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
