/*
 * Builds the query that loads project notes into a block. setup reads the block's criteria and
 * assigns no statement unless both a status and a category value are given. Otherwise it builds a
 * mandatory clause from a PROJNOTE value context, or a never-true clause when there is no
 * application home. That clause is joined by AND with the block's own criteria, which are combined
 * by OR in generic mode and by AND otherwise. The select on Projnote, its ordering, its parameters
 * and the local-query flag are stored in superclass fields for the thread to run.
 */
package com.solrolin.app.projnote;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Projnote;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ProjnoteDBT extends DatabaseBufferingThread {
    
    private static final Log LOG = LogFactory.getLog(ProjnoteDBT.class);

    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String PROPERTY_CAT1_ID = "cat1Id";
    private static final String PROPERTY_PROJMGR_EMP_ID = "projmgrEmpId";

    public ProjnoteDBT(Block block) {
        super(block);


    }

    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Object isGenericModeObj = super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        Boolean isGenericMode = (Boolean) isGenericModeObj;
        
        // These defaults mark a criterion as absent, and a criterion with a null value keeps the
        // default.
        String statusFlg = "x";
        String cat1Id = "xxxxxxxxx";
         
        
        // If the same field appears more than once, the last item wins.
        for(CriteriaItem criteriaItem : super.getCriteriaItems()){
            
            if(PROPERTY_STATUS_FLG.equals(criteriaItem.getFieldName())){
               statusFlg = criteriaItem.getValue() == null ? "x" : criteriaItem.getValue().toString();
            }else if(PROPERTY_CAT1_ID.equals(criteriaItem.getFieldName())){
                cat1Id = criteriaItem.getValue() == null ? "xxxxxxxxx" : criteriaItem.getValue().toString();
            }
            
        }
        
        // query only when both status and category are given
        if("x".equals(statusFlg) || "xxxxxxxxx".equals(cat1Id)){
            // setup returns here without assigning preparedStatementSQL or its parameters.
            return;
        }   
                
        List<Object> parameters = new ArrayList<Object>();
        String mandatoryClause = null;
        // With an application home, a null or empty mandatory list leaves mandatoryClause null
        // when the clauses are connected.
        if (applicationHome != null) {
            List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems();

            if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
                mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[]{}), parameters);
                // toClauseWithAnds has already taken the items and their values, and then the list
                // returned by the context is emptied.
                mandatoryCriteriaItems.clear();
            }
        } else {
            // Without an application home, the always-false item makes the query match no rows.
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }

        String preloadedClause;
        // A null or false genericMode falls through to AND; parameters are appended after the
        // mandatory ones, matching the clause order.
        if (isGenericMode != null && isGenericMode == true) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            CriteriaItem[] criteriaItems = super.getCriteriaItems();
            preloadedClause = SQLUtility.toClauseWithAnds(criteriaItems, parameters);
        }
        String generatedWhereClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        // With no order items, rows are sorted by recKey, passed with an empty boolean array.
        String statement = SQLUtility.toSQL(Projnote.class, null, generatedWhereClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"recKey"}, new boolean[]{})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementSQL = statement;
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        // toArray already made the array stored above, so clearing the list leaves that array
        // intact.
        parameters.clear();

    }
    
    

    /**
     * Returns the list from the first value context that is a PROJNOTE, or null when there is
     * none; setup treats null the same as an empty list.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        ValueContext[] valueContexts = super.getValueContexts();
        for (ValueContext valueContext : valueContexts) {
            if (valueContext instanceof PROJNOTE) {
                PROJNOTE cat1 = (PROJNOTE) valueContext;
                List<CriteriaItem> list = cat1.getMandatoryCriteriaItems();
                return list;

            }
        }

        return null;
    }
}
