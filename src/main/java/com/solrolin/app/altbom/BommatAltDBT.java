/*
 * Builds the SELECT that loads BommatAlt rows for the block from three parts: an org filter, the
 * user's criteria and an ordering. Placeholder values are gathered into one list in the order
 * their clauses appear. The org filter needs the application home. The user criteria are ORed in
 * generic mode and ANDed otherwise. The result goes into the inherited statement, parameter and
 * local fields.
 */
package com.solrolin.app.altbom;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.BommatAlt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BommatAltDBT extends DatabaseBufferingThread{
    private static final Log LOG = LogFactory.getLog(BommatAltDBT.class);
    
    // property constants
    private static final String PROPERTY_ORG_ID = "orgId";
    
    public BommatAltDBT(Block master) {
        super(master);
    }

    @Override
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = null;
        List params = new ArrayList();
        String clause1;
        String clause2;
        
        // Read from the master context; a null result is treated the same as false, so criteria
        // are ANDed.
        genericMode = (Boolean)super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        String orgId = applicationHome == null ? null : applicationHome.getOrgId();
        
        if(applicationHome != null){
            List<CriteriaItem> itemList = new ArrayList();
            // restrict to BOMs and BOM orgs visible from the current org
            CriteriaItem itemOrgId = new CriteriaItem("(STK_ID IN (SELECT STK_ID FROM BOMMAS WHERE ORG_ID = '' OR ORG_ID IS NULL OR ORG_ID  =  ? )) AND (BOM_ORG_ID = '' OR BOM_ORG_ID IS NULL OR BOM_ORG_ID  =  ?) ");
            itemOrgId.addValue(orgId);
            itemOrgId.addValue(orgId);
            itemList.add(itemOrgId);
            CriteriaItem[] items = itemList.toArray(new CriteriaItem[0]);
            clause1 = SQLUtility.toClauseWithAnds(items, params);
            itemList.clear();
            Arrays.fill(items, null);
        }else{
            // With no application home there is no org id, so NEVER_TRUE takes the place of the
            // org clause.
            clause1 = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, params);
        }
        
        if(genericMode != null && genericMode.booleanValue())
            clause2 = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), params);
        else
            clause2 = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), params);
        
        // clause1 is converted before clause2, so its org values come before the user criteria
        // values in params, matching the placeholder order in the joined SQL. With no order items,
        // rows sort by stkId and then sortNum.
        super.preparedStatementSQL = new StringBuilder()
                                        .append(SQLUtility.toSQL(BommatAlt.class, null, SQLUtility.connectClausesWithAnds(new String[]{clause1, clause2})))
                                        .append(super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"stkId", "sortNum"}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()))
                                        .toString();
        super.preparedStatementParameters = params.toArray();
        super.local = Master.isLocalQuery();
        // Clearing does not touch preparedStatementParameters, because ArrayList.toArray returned
        // a separate array.
        params.clear();
    }
}
