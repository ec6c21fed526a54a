/*
 * Wraps the GINPUTX picker so the stock take can open it with its own parameters and then ask
 * whether any lines were picked.
 */
package com.solrolin.app.invtaken.ui;

import com.solrolin.app.ginputx.ui.GINPUTX;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.util.Map;

/**
 * The group input of stock-take lines: the item picker of GINPUTX, opened with the stock take's
 * parameters (for example the lines already on the document under EXISTING_LIST). The picked
 * lines come back under LINES_LIST of the outputs; without them the input counts as cancelled.
 */
class InvtakeGinput extends GINPUTX {

    InvtakeGinput(ApplicationHomeVariable applicationHomeVariable, Map<String, Object> parameters) {
        super(applicationHomeVariable);
        // With null parameters, none are set and the picker keeps its own.
        if (parameters != null) {
            setParameters(parameters);
        }
    }

    public boolean isCancelled() {
        // Example: outputs that exist but hold no LINES_LIST entry still count as cancelled. Only
        // a non-null list means lines were picked.
        final Map<String, Object> outputs = getOutputs();
        return outputs == null || outputs.get(OUTPUT_LINES_LIST) == null;
    }
}
