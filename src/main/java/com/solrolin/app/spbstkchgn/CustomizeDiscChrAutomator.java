/*
 * Reuses the parent's list-price calculation unchanged, but is triggered by the discount text
 * field instead of the list price.
 */
package com.solrolin.app.spbstkchgn;

class CustomizeDiscChrAutomator extends CustomizeListPriceAutomator {

    @Override
    public String getSourceFieldName() {
        return super.discChrFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // List price is declared as a target, but the inherited action never writes it.
        return new String[]{super.discNumFieldName, super.listPriceFieldName, super.netPriceFieldName};
    }

    public CustomizeDiscChrAutomator(String listPriceFieldName, String discChrFieldName, String discNumFieldName, String netPriceFieldName) {
        super(listPriceFieldName, discChrFieldName, discNumFieldName, netPriceFieldName);
    }

    public CustomizeDiscChrAutomator() {
        super();
    }
}
