/*
 * Feeds the TRANSBOM action of the base dialog from a parameter map. WOMAS supplies the record key
 * and time stamp, and STK_ID supplies the question text and the action parameter.
 */
package com.solrolin.app.won.ui;

import com.bririren.pst.entity.Womas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.util.Map;

/**
 * Brings the bill of materials of the work order's stock item (parameter STK_ID) into the work
 * order given as parameter WOMAS, on the server.
 */
public class WOTransferDialog extends DocumentLogicDialog {

    private final Map<String, Object> parameters;

    public WOTransferDialog(final ApplicationHomeVariable applicationHomeVariable, final Map<String, Object> parameters) {
        // The map is read for the question before this.parameters is set, so it must not be null.
        super(applicationHomeVariable, "Transfer BOM", "Bring the bill of materials of " + parameters.get("STK_ID") + " into the work order?", "TRANSBOM");
        this.parameters = parameters;
    }

    @Override
    protected String getRecKey() {
        final Womas womas = (Womas) parameters.get("WOMAS");
        return womas == null || womas.getRecKey() == null ? null : womas.getRecKey().toString();
    }

    @Override
    protected String getTimeStamp() {
        final Womas womas = (Womas) parameters.get("WOMAS");
        return womas == null ? null : womas.getTimeStamp();
    }

    @Override
    protected String getParameter() {
        // A missing STK_ID is written as the text null, as in "STK_ID^=^null"; with STK_ID A100
        // the parameter is "STK_ID^=^A100".
        return "STK_ID^=^" + parameters.get("STK_ID");
    }
}
