/*
 * Builds the query for customer balance rows belonging to one master record. setup turns the
 * caller's recKey criterion into a masRecKey "=" filter on TempGlBalCs and stores the SQL and its
 * parameters in the inherited fields.
 */
package com.solrolin.app.glbal;

import com.bririren.beans.TempGlBalCs;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TempGlBalCsDBT extends DatabaseBufferingThread {
    
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    
    @Override
    public void setup() {
        
        List<Object> feedBackParameters = new ArrayList<Object>();
        // If no recKey criterion arrives, the filter stays CriteriaItem.NEVER_TRUE; otherwise the
        // first recKey found wins and the loop stops.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for(CriteriaItem criteriaItem : super.getCriteriaItems()){
            if(REC_KEY.equals(criteriaItem.getFieldName())){
                masRecKeyCriteriaItem = new CriteriaItem(
                        MAS_REC_KEY
                        ,BigDecimal.class);
                
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                
                break;
            }
        }
        
        super.local = false;
        // Whatever toSQLWithAnds adds to feedBackParameters becomes the statement parameters;
        // without order items from the caller, rows are sorted by recKey.
        super.preparedStatementSQL
                = SQLUtility.toSQLWithAnds(
                TempGlBalCs.class
                ,null
                ,new CriteriaItem[]{masRecKeyCriteriaItem}
                ,feedBackParameters)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{
                REC_KEY
            }, new boolean[]{})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        
        
        super.preparedStatementParameters = feedBackParameters.toArray();
        
        // Clearing the list leaves the parameter array intact, because ArrayList.toArray returns a
        // new array.
        feedBackParameters.clear();
        
    }
    
    public TempGlBalCsDBT(Block block) {
        super(block);
    }
}
