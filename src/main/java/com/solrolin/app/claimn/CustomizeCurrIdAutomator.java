/*
 * Keeps the behaviour inherited from CustomizeCurrRateAutomator but is triggered by the currency
 * id field. Its targets are the currency tax amount, currency rate, currency total, and the three
 * home amount fields.
 */
package com.solrolin.app.claimn;

class CustomizeCurrIdAutomator extends CustomizeCurrRateAutomator {

    @Override
    public String getSourceFieldName() {
        return super.currIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[] {super.currTaxAmtFieldName, super.currRateFieldName, super.currTotAmtFieldName,
        super.homeInvAmtFieldName, super.homeTaxAmtFieldName, super.homeTotAmtFieldName};
    }
    
    public CustomizeCurrIdAutomator() {
    }
    
}
