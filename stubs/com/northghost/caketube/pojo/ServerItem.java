/*
 * Stand-in for the VPN SDK (com.northghost.caketube), which no registry reached here serves.
 */
package com.northghost.caketube.pojo;

/**
 * One server location of the backend.
 */
public class ServerItem {
    private final String country;

    public ServerItem(String country) {
        this.country = country;
    }

    /**
     * The location's country code, such as "de".
     */
    public String getCountry() {
        return country;
    }
}
