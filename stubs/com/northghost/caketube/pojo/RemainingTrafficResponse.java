/*
 * Stand-in for the VPN SDK (com.northghost.caketube), which no registry reached here serves.
 */
package com.northghost.caketube.pojo;

public class RemainingTrafficResponse {
    private final String result;
    private final Long trafficUsed;
    private final long trafficLimit;

    public RemainingTrafficResponse(String result, Long trafficUsed, long trafficLimit) {
        this.result = result;
        this.trafficUsed = trafficUsed;
        this.trafficLimit = trafficLimit;
    }

    public String getResult() {
        return result;
    }

    public Long getTrafficUsed() {
        return trafficUsed;
    }

    public long getTrafficLimit() {
        return trafficLimit;
    }
}
