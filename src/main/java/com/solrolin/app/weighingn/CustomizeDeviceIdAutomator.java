/*
 * Ties deviceId to a one-row lookup in WEIGHINGSCALEMAS; the parallel arrays send IP_ADDRESS to
 * ipAddress and IP_PORT to ipPort, position by position.
 */
package com.solrolin.app.weighingn;

import com.solrolin.app.trucknoten.LookupAutomator;

/**
 * Fires when the scale of a device row changes: the row takes the scale's network address and
 * port.
 */
public class CustomizeDeviceIdAutomator extends LookupAutomator {

    public CustomizeDeviceIdAutomator() {
        super("deviceId", "SELECT IP_ADDRESS, IP_PORT FROM WEIGHINGSCALEMAS WHERE DEVICE_ID = ?", new String[]{"IP_ADDRESS", "IP_PORT"}, new String[]{"ipAddress", "ipPort"});
    }
}
