/*
 * Reuses ListPriceAutomator, changing only which field triggers it (discChr) and which four fields
 * it reports as targets, all read from the superclass's field-name fields.
 */
package com.solrolin.epbtls.framework.automator;

class DiscChrAutomator extends ListPriceAutomator{
    @Override
    public String getSourceFieldName() { 
        return super.discChrFieldName;
    }

    @Override
    public String[] getTargetFieldNames() { 
        return (new String[] {
            super.discChrFieldName,
            super.discNumFieldName,
            super.listPriceFieldName,
            super.netPriceFieldName
        });
    }

    /**
     * The four property names are handed to the superclass, whose fields the two overrides above
     * then return.
     */
    public DiscChrAutomator(String listPriceFieldName, String discChrFieldName, String discNumFieldName, String netPriceFieldName) {
        super(listPriceFieldName, discChrFieldName, discNumFieldName, netPriceFieldName);
    }
    public DiscChrAutomator(){
        super();
    }
    
    
}
