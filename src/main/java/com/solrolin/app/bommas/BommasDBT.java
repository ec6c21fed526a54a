/*
 * Builds the prepared SQL and parameters for searching BOMMAS rows. An organisation filter is
 * always ANDed with the block's own criteria, which are joined by AND or by OR according to
 * genericMode. Results are ordered by stock ID unless the block supplies order items. When there
 * is no application home, the filter becomes never-true and the search returns nothing.
 */
package com.solrolin.app.bommas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Bommas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BommasDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        
        List<Object> parameters = new ArrayList<Object>();
        String mandatoryClause;
        // The org criterion is an equality on orgId with the user's org, and its including-null
        // flag is set.
        if (applicationHome != null) {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            CriteriaItem criteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(applicationHome.getOrgId());
            criteriaItem.setIncludingNull(true);
            criteriaItems.add(criteriaItem);
            CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]); 
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        } else {
            // Without an application home the search returns no rows.
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[] {CriteriaItem.NEVER_TRUE}, parameters);
        }

        String preloadedClause;
        // A null or false genericMode ANDs the block's criteria. True ORs them, so one match is
        // enough.
        if (genericMode==null || !genericMode) {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        }
        
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[] {mandatoryClause, preloadedClause});
        // The entity class is fixed to Bommas here instead of being taken from the effective
        // template class.
        super.preparedStatementSQL = SQLUtility.toSQL(Bommas.class, null, combinedClause)
                + ((super.getOrderItems().length == 0)
                ? SQLUtility.toOrderBy(new String[] {PROPERTY_STK_ID}, new boolean[] {})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        // The parameter array matches the placeholders in clause order: the org value first, then
        // the preloaded criteria values.
        super.preparedStatementParameters = parameters.toArray();
        parameters.clear();
    }
    
    public BommasDBT(Block block) {
        super(block);
    }
    
    private static final Log LOG = LogFactory.getLog(BommasDBT.class);
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_STK_ID = "stkId";

}
