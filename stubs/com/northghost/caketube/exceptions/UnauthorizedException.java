/*
 * Stand-in for the VPN SDK (com.northghost.caketube), which no registry reached here serves.
 */
package com.northghost.caketube.exceptions;

/**
 * Cause of an ApiException when the call needs a session and there is none.
 */
public class UnauthorizedException extends Exception {
    public UnauthorizedException() {
        super("Not signed in");
    }
}
