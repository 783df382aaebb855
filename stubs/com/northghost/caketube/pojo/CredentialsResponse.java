/*
 * Stand-in for the VPN SDK (com.northghost.caketube), which no registry reached here serves.
 */
package com.northghost.caketube.pojo;

import com.northghost.caketube.Protocol;

/**
 * What the backend issues for one connection: the protocol and the server's country.
 */
public class CredentialsResponse {
    private final Protocol protocol;
    private final String country;

    public CredentialsResponse(Protocol protocol, String country) {
        this.protocol = protocol;
        this.country = country;
    }

    public Protocol getProtocol() {
        return protocol;
    }

    public String getCountry() {
        return country;
    }
}
