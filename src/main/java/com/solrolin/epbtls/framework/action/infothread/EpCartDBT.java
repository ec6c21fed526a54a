/*
 * Builds the query for a buffered lookup of rows belonging to the current application home's orgId
 * and userId, optionally narrowed by the block's criteria. setup gets the two fixed filters from a
 * helper and renders them and the block criteria into clauses that share one parameter list. It
 * joins the clauses with AND and stores the SQL and parameters in inherited fields.
 */
package com.solrolin.epbtls.framework.action.infothread;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EpCartDBT extends DatabaseBufferingThread {
    
    public EpCartDBT(Block block) {
        super(block);
    }
    
    @Override
    public void setup() {
        try {
            ApplicationHome applicationHome = this.findApplicationHome();
            // With no application home, setup returns at once and builds no SQL.
            if (applicationHome == null) {
                return;
            }
            // Mandatory values go into this list first and criteria values after them, matching
            // the order in which the two clauses are joined.
            List<Object> parameters = new ArrayList<>();
            List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
            // A null or empty mandatory list yields a null mandatory clause.
            String mandatoryClause = (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) ? SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), parameters) : null;
            if (mandatoryCriteriaItems != null) {
                mandatoryCriteriaItems.clear();
            }
            String criteriaClause;
            // When genericMode in the master context is true, the block criteria are joined with
            // OR. When it is missing or false, they are joined with AND.
            Boolean genericMode = (Boolean) this.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
            if (genericMode != null && genericMode) {
                criteriaClause = SQLUtility.toClauseWithOrs(getCriteriaItems(), parameters);
            } else {
                criteriaClause = SQLUtility.toClauseWithAnds(getCriteriaItems(), parameters);
            }
            String clause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, criteriaClause});
            
            local = false;
            // With no order items, rows sort by recKey with a single true flag.
            preparedStatementSQL =
                    SQLUtility.toSQL(getTemplateClass(), null, clause) +
                    (getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[]{true}) : SQLUtility.toOrderBy(getOrderItems()));
            preparedStatementParameters = parameters.toArray();
            parameters.clear();
        } catch (Throwable ex) {
            LOG.error("error setting up", ex);
        }
    }
    
    /**
     * Returns "=" filters on orgId and userId taken from the application home. If building them
     * throws, it logs the error and returns null, and setup then has no mandatory clause.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        try {
            List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<>();
            CriteriaItem criteriaItem1 = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            criteriaItem1.setKeyWord("=");
            criteriaItem1.setValue(applicationHome.getOrgId());
            mandatoryCriteriaItems.add(criteriaItem1);
            CriteriaItem criteriaItem2 = new CriteriaItem(PROPERTY_USER_ID, String.class);
            criteriaItem2.setKeyWord("=");
            criteriaItem2.setValue(applicationHome.getUserId());
            mandatoryCriteriaItems.add(criteriaItem2);
            return mandatoryCriteriaItems;
        } catch (Throwable ex) {
            LOG.error("error getting mandatory criteria items", ex);
            return null;
        }
    }
    
    private static final Log LOG = LogFactory.getLog(EpCartDBT.class);
    
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_USER_ID = "userId";
    private static final String PROPERTY_REC_KEY = "recKey";
}
