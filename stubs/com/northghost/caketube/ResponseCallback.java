/*
 * Stand-in for the VPN SDK (com.northghost.caketube), which no registry reached here serves.
 */
package com.northghost.caketube;

/**
 * Receives one answer of the backend, on the main looper.
 */
public interface ResponseCallback<T> {
    void success(T response);

    void failure(ApiException e);
}
