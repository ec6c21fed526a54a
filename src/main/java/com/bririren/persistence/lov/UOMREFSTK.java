/*
 * List-of-values source for units of measure. It filters by a stock id read from the reversed
 * value contexts, or by organisation when no stock id is found.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

import java.util.Arrays;

public class UOMREFSTK extends LOVDatabaseBufferingThread{

    @Override
    void initialize() {
        
        String[] reversedValueContextNames = 
                super.getReversedValueContextNames();
        Object stkIdObj = super.findValueIn(
                "stkId", reversedValueContextNames, false);
        String stkId = (String) stkIdObj;
        Object stkIdMatObj = super.findValueIn(
                "stkIdMat", reversedValueContextNames, false);
        String stkIdMat = (String) stkIdMatObj;
        // This runs after both lookups, and the context-name array is not used again once its
        // entries are nulled.
        Arrays.fill(reversedValueContextNames, null);
        
        // A non-empty stkIdMat wins over stkId: stkIdMat "" with stkId "S1" gives "S1", and both
        // null or empty leave id empty.
        String id = stkIdMat == null || stkIdMat.length() == 0
                ? stkId : stkIdMat;
        // With no stock id, rows with no stock and with no ORG_ID or the application-home orgId
        // are selected, and that orgId fills the single placeholder.
        if(id == null || id.length()==0){
            super.mandatoryClause = 
                    "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) "
                    + "AND (STK_ID IS NULL OR STK_ID = '')";
            super.parameters.add(super.findValueIn(
                "orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            super.selectingFieldNames = new String[] {
                "uom","uomRatio","uomId"
            };
        }else{
            super.mandatoryClause = "STK_ID = ?";
            super.parameters.add(id);
            super.selectingFieldNames = new String[] {
                "uom","uomRatio","uomId"
            };  
        }
    }

    public UOMREFSTK(Block block) {
        super(block);
    }
    
}
