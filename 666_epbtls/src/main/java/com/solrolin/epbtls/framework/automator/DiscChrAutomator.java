/*
 * Inherits ListPriceAutomator's behaviour unchanged except for its trigger and targets: it fires
 * on discChrFieldName and declares discNumFieldName, listPriceFieldName and netPriceFieldName as
 * outputs. The no-argument form keeps whatever names the parent's constructor sets.
 */
package com.solrolin.epbtls.framework.automator;

class DiscChrAutomator extends ListPriceAutomator {
    
    @Override
    public String getSourceFieldName() {
        return discChrFieldName;
    }
    
    @Override
    public String[] getTargetFieldNames() {
        return new String[]{discNumFieldName, listPriceFieldName, netPriceFieldName};
    }
    
    public DiscChrAutomator(String listPriceFieldName, String discChrFieldName, String discNumFieldName, String netPriceFieldName) {
        super(listPriceFieldName, discChrFieldName, discNumFieldName, netPriceFieldName);
    }
    
    public DiscChrAutomator() {
    }
}
