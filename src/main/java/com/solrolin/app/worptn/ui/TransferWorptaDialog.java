/*
 * Sets up a DocumentLogicDialog with its title, its prompt and the TRANSWORPTA code, and takes the
 * record key from the caller's parameter map.
 */
package com.solrolin.app.worptn.ui;

import com.solrolin.app.won.ui.DocumentLogicDialog;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.util.Map;

/**
 * Brings the open work order progress reports (WORPTA) into the report given by parameter REC_KEY,
 * on the server.
 */
public class TransferWorptaDialog extends DocumentLogicDialog {

    private final Map<String, Object> parameters;

    public TransferWorptaDialog(final ApplicationHomeVariable applicationHomeVariable, final Map<String, Object> parameters) {
        super(applicationHomeVariable, "Transfer From WORPTA", "Bring the open progress reports into this document?", "TRANSWORPTA");
        this.parameters = parameters;
    }

    @Override
    protected String getRecKey() {
        // A missing REC_KEY gives null; any other value is turned into text with toString.
        final Object recKey = parameters.get("REC_KEY");
        return recKey == null ? null : recKey.toString();
    }
}
