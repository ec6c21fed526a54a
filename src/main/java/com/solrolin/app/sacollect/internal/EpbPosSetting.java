package com.solrolin.app.sacollect.internal;

/**
 * The organisation and location the sales collection screen works for.
 */
public class EpbPosSetting {

    public String orgId;
    public String locId;

    public EpbPosSetting(String orgId, String locId) {
        this.orgId = orgId;
        this.locId = locId;
    }
}
