/*
 * Passes LookupAutomator the trigger field stkIdProd, a one-placeholder STKMAS query, and two
 * parallel lists that pair NAME with prodName, MODEL with prodModel and NAME_LANG with
 * prodNameLang.
 */
package com.solrolin.app.won;

import com.solrolin.app.trucknoten.LookupAutomator;

/**
 * Fires when the production stock item of a work order changes: the order shows its name, model and
 * name in the other language.
 */
public class CustomizeStkIdProdAutomator extends LookupAutomator {

    public CustomizeStkIdProdAutomator() {
        super("stkIdProd", "SELECT NAME, MODEL, NAME_LANG FROM STKMAS WHERE STK_ID = ?", new String[]{"NAME", "MODEL", "NAME_LANG"}, new String[]{"prodName", "prodModel", "prodNameLang"});
    }
}
