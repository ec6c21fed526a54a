/*
 * Builds the query for store attribute rows shown under a selected stock record. The first
 * incoming criteria item on stkId ties the rows to the parent, and all other user criteria are
 * left out. A second condition limits stores to the home organisation or to stores flagged as
 * viewable by others. Rows are sorted by recKey unless the block supplies its own order.
 */
package com.solrolin.app.priceworksheet;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.InvStoreAttr;

import java.util.ArrayList;
import java.util.List;

public class InvStoreAttrDBT extends DatabaseBufferingThread {
    public void setup() {
        //1 - build the SQL statement
        List<Object> parambuffer = new ArrayList<Object>();
        // The matching item is reused as is, keeping its own keyword and value; if there is no
        // stkId item, NEVER_TRUE makes the query return nothing.
        CriteriaItem parentCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem ci : super.getCriteriaItems()) {
            if (STK_ID.equals(ci.getFieldName())){
                parentCriteriaItem = ci;
                break;
            }
        }
        ApplicationHome applicationHome = super.findApplicationHome();
        String orgId = applicationHome.getOrgId();
        // Parenthesised so the OR stays grouped when this is joined with AND to the parent
        // condition; the one placeholder gets the home organisation id.
        CriteriaItem privCriteriaItem = new CriteriaItem("(ORG_ID = ? OR STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE VIEW_BY_OTHERS = 'Y'))");
        privCriteriaItem.addValue(orgId);
        
        super.local = false;
        // The parent item comes before the organisation item in the array, so its values go first
        // in parambuffer, matching the order of placeholders.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(InvStoreAttr.class, null, new CriteriaItem[]{parentCriteriaItem, privCriteriaItem} , parambuffer) + (super.getOrderItems().length == 0? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[]{}): SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parambuffer.toArray();
        //2 - cleanup
        parambuffer.clear();
    }
    
    private static final String STK_ID = "stkId";
    private static final String REC_KEY = "recKey";

    public InvStoreAttrDBT(Block block) {
        super(block);
    }
}
