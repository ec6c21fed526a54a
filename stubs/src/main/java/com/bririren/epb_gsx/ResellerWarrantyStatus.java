// Stand-in for the request/reply structures of the third-party warranty service (GSX) client.
// Only the fields the callers set or read; no service is reachable here (see EPB_GSX).
package com.bririren.epb_gsx;

public class ResellerWarrantyStatus {

    public String serialNumber;
    public String partNumber;
    public String alternateDeviceId;
}
