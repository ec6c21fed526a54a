/*
 * Passes LookupAutomator the trigger field stkIdMat, a STKMAS query with one placeholder, and two
 * parallel lists that pair NAME with name, MODEL with model and UOM_ID with uomId.
 */
package com.solrolin.app.won;

import com.solrolin.app.trucknoten.LookupAutomator;

/**
 * Fires when the material stock item of a material line changes: the line takes the item's name,
 * model and unit.
 */
public class CustomizeStkIdMatAutomator extends LookupAutomator {

    public CustomizeStkIdMatAutomator() {
        super("stkIdMat", "SELECT NAME, MODEL, UOM_ID FROM STKMAS WHERE STK_ID = ?", new String[]{"NAME", "MODEL", "UOM_ID"}, new String[]{"name", "model", "uomId"});
    }
}
