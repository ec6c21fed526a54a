/*
 * Passes LookupAutomator the trigger field suppId, a one-placeholder SUPPLIER query, and a
 * one-element pairing of NAME with suppName.
 */
package com.solrolin.app.won;

import com.solrolin.app.trucknoten.LookupAutomator;

/**
 * Fires when the subcontractor of a work order changes: the order shows the supplier's name.
 */
public class CustomizeWomasSuppIdAutomator extends LookupAutomator {

    public CustomizeWomasSuppIdAutomator() {
        super("suppId", "SELECT NAME FROM SUPPLIER WHERE SUPP_ID = ?", new String[]{"NAME"}, new String[]{"suppName"});
    }
}
