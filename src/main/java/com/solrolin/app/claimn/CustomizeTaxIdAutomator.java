/*
 * Reuses the tax-rate recalculation unchanged, but reports taxId as its source and lists taxRate
 * instead of currInvAmt among its targets.
 */
package com.solrolin.app.claimn;

class CustomizeTaxIdAutomator extends CustomizeTaxRateAutomator {

    @Override
    public String getSourceFieldName() {
        return super.taxIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{super.currTaxAmtFieldName, super.taxRateFieldName, super.currTotAmtFieldName, this.homeInvAmtFieldName, this.homeTaxAmtFieldName, this.homeTotAmtFieldName};
    }
}
