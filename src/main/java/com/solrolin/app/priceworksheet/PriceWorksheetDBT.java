/*
 * Builds the query that loads price worksheets for the master block. A mandatory orgId filter for
 * the home organisation is joined, with AND, to the user's search criteria, which are themselves
 * joined with OR in generic mode and with AND otherwise. The SQL and parameter array are left in
 * the inherited fields, sorted by recKey unless order items are given.
 */
package com.solrolin.app.priceworksheet;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.PriceWorksheet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PriceWorksheetDBT extends DatabaseBufferingThread {
    public void setup() {
        //1 - get the current ApplicationHome object
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        //2 - build the SQL statement
        List<Object> parambuffer = new ArrayList<Object>();
        String clause;
        //2.1 - setup the mandatory criteria items
        if (applicationHome != null) {
            List<CriteriaItem> criteriaItemList = new ArrayList<CriteriaItem>();
            //2.1.1 - add org filter
            CriteriaItem mandatoryCriteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            mandatoryCriteriaItem.setKeyWord("=");
            mandatoryCriteriaItem.setValue(applicationHome.getOrgId());
            mandatoryCriteriaItem.setIncludingNull(false);
            criteriaItemList.add(mandatoryCriteriaItem);
            CriteriaItem[] criteriaItemArray = criteriaItemList.toArray(new CriteriaItem[0]);
            //2.1.3 - convert to clause
            clause = SQLUtility.toClauseWithAnds(criteriaItemArray, parambuffer);
            criteriaItemList.clear();
            Arrays.fill(criteriaItemArray, null);
        } else {
            //2.2 - always false when cannot build a valid criteria item
            clause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parambuffer);
        }
        //3 - build the clause that preloaded from the application
        //4 - combine with AND
        String preLoadedClause;
        // Null genericMode is treated as false, so user criteria are joined with AND unless
        // generic mode is set to true.
        if (genericMode != null && genericMode.booleanValue()) {
            preLoadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parambuffer);
        } else {
            preLoadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parambuffer);
        }
        // The organisation clause and the user clause are joined with AND, so even in generic mode
        // every row must still belong to the home organisation.
        String combinedCriteriaClause = SQLUtility.connectClausesWithAnds(new String[]{clause, preLoadedClause});
        //5 - build the SQL statement
        super.preparedStatementSQL = SQLUtility.toSQL(PriceWorksheet.class, null, combinedCriteriaClause) + (super.getOrderItems().length == 0?
                                                                                                                          SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[]{}):
                                                                                                                          SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parambuffer.toArray();
        //6 - cleanup
        parambuffer.clear();
    }
    
    private static final Log LOG = LogFactory.getLog(PriceWorksheetDBT.class);
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_REC_KEY = "recKey";

    public PriceWorksheetDBT(Block block) {
        super(block);
    }
}
