/*
 * Configures the shared lookup so a change of chargeId reads CHARGE3PL and copies NAME, UOM and
 * LIST_PRICE into name, uom and listPrice, pairing columns and fields by position.
 */
package com.solrolin.app.trucknoten;

/**
 * Fires when the charge of a truck note charge row changes: the row takes the charge's name, unit
 * and list price.
 */
public class CustomizeChargeIdAutomator extends LookupAutomator {

    public CustomizeChargeIdAutomator() {
        super("chargeId", "SELECT * FROM CHARGE3PL WHERE CHARGE_ID = ?", new String[]{"NAME", "UOM", "LIST_PRICE"}, new String[]{"name", "uom", "listPrice"});
    }
}
