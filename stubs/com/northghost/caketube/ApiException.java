/*
 * Stand-in for the VPN SDK (com.northghost.caketube), which no registry reached here serves.
 */
package com.northghost.caketube;

/**
 * A refused backend call; its cause tells why.
 */
public class ApiException extends Exception {
    public ApiException(Throwable cause) {
        super(cause);
    }
}
