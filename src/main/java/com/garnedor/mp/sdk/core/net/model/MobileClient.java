/*
 * Describes the requesting device as plain strings. The class has only setters because Gson reads
 * the private fields directly when Request turns itself into JSON.
 */
package com.garnedor.mp.sdk.core.net.model;

import java.io.Serializable;

/**
 * The device a business request comes from; sent inside Request's JSON as "client".
 */
public class MobileClient implements Serializable {
    /**
     * Fields left unset stay null, and a default Gson leaves null fields out of the JSON.
     */
    private String site;
    /**
     * Coordinates are kept as text, so they appear in the JSON as strings, not numbers.
     */
    private String longitude;
    private String latitude;
    private String deviceName;
    private String ipAddr;
    private String uniqueIdentifier;

    public void setSite(String site) {
        this.site = site;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setIpAddr(String ipAddr) {
        this.ipAddr = ipAddr;
    }

    public void setUniqueIdentifier(String uniqueIdentifier) {
        this.uniqueIdentifier = uniqueIdentifier;
    }
}
