/*
 * Sets up a new category price book header by reusing the stock price book header defaults
 * unchanged; the application home variable is passed straight to that parent applier.
 */
package com.solrolin.app.spbcatn;

import com.solrolin.app.spbstkn.SpbstkmasDefaultsApplier;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

/**
 * Defaults of a new category price book header: the same price book header (SALEPB_MAS) defaults
 * as the stock price book.
 */
public class SpbcatmasDefaultsApplier extends SpbstkmasDefaultsApplier {

    public SpbcatmasDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable) {
        super(applicationHomeVariable);
    }
}
