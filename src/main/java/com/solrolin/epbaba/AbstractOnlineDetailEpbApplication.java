/*
 * A detail dialog that reports itself online through isOnline, which always returns true;
 * otherwise it is AbstractDetailEpbApplication unchanged.
 */
package com.solrolin.epbaba;

/**
 * A detail dialog whose records belong to the application server's database (in this installation
 * the same home database).
 */
public abstract class AbstractOnlineDetailEpbApplication extends AbstractDetailEpbApplication {

    private static final long serialVersionUID = 1L;

    protected AbstractOnlineDetailEpbApplication() {
        super();
    }

    public boolean isOnline() {
        return true;
    }
}
