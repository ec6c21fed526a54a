package com.solrolin.app.sochgn;

/**
 * Keeps the margin of a sales order change line in step with its sales and purchase prices, as the
 * sales order does.
 */
public class CustomizeXMarginAutomator extends com.solrolin.app.son.CustomizeXMarginAutomator {

    public CustomizeXMarginAutomator(final String sourceFieldName) {
        super(sourceFieldName);
    }
}
