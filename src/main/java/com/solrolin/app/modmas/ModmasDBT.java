/*
 * Builds the prepared SQL for the Modmas header block. Rows are always limited to the home org, or
 * matched against NEVER_TRUE when no ApplicationHome is found. User criteria are joined with OR in
 * generic mode and with AND otherwise, and the result is sorted by modId unless the user set an
 * order.
 */
package com.solrolin.app.modmas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Modmas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ModmasDBT extends DatabaseBufferingThread {
    
    private final static Log LOG = LogFactory.getLog(ModmasDBT.class);
    private final static String PROPERTY_ORG_ID = "orgId";    
    
    public ModmasDBT(Block block) {
        super(block);                
    }
    
    @Override
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);        
        List<Object> parameters = new ArrayList<>();
        String mandatoryClause;        
        if (applicationHome != null) {
            List<CriteriaItem> criteriaItems = new ArrayList<>();                    
            CriteriaItem criteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(applicationHome.getOrgId());
            criteriaItem.setIncludingNull(false);
            criteriaItems.add(criteriaItem);
            CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            // The org parameter is added first so its placeholder comes before those of the user
            // criteria.
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }
        String preloadedClause;
        // genericMode counts as true only when the value is present and true; a null value falls
        // back to AND.
        if (genericMode != null && genericMode.booleanValue()) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        // ANDing with the org clause keeps an OR search from reaching rows of other orgs.
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        // The table always comes from Modmas.class here, while ModitemDBT asks the base class for
        // the effective template class.
        super.preparedStatementSQL = SQLUtility.toSQL(Modmas.class, null, combinedClause) 
                + (super.getOrderItems().length == 0 ?
                    SQLUtility.toOrderBy(new String[]{"modId"},  new boolean[]{}) :
                    SQLUtility.toOrderBy(super.getOrderItems()));            
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        parameters.clear();
    }
    
}
