/*
 * Stand-in for the VPN SDK (com.northghost.caketube), which no registry reached here serves.
 */
package com.northghost.caketube;

public enum Protocol {
    UDP, TCP
}
