/*
 * Builds the parameterised SQL select for hand-held scan rows that this buffering thread loads for
 * a transfer. setup reads the application home and the destination bean from the transfer-action
 * context and gets the fixed filters from getMandatoryCriteriaItems. It then joins those filters
 * with the block's own criteria and stores the SQL and parameters in the inherited statement
 * fields. The fixed filters keep only rows of type GR or GRN whose stock is visible to the current
 * organisation. The destination bean only has to be present; no filter reads from it.
 */
package com.solrolin.app.grn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.TransferAction;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TrnHhScanDBT extends DatabaseBufferingThread {
    
    private static final Log LOG = LogFactory.getLog(TrnHhScanDBT.class);
    private static final String LINE_NO = "lineNo";

    public TrnHhScanDBT(Block block) {
        super(block);
    }
    /**
     * To set up SQL statement and its parameters.
     */
    @Override
    public void setup() {
        // find values from context
        ApplicationHome applicationHome = super.findApplicationHome();
        Object destinationBean = super.findValueIn(
                "destinationBean",
                TransferAction.CONTEXT_NAME_TRANSFER_ACTION,
                false);
        // If either context value is missing, the statement fields stay unset.
        if (applicationHome == null || destinationBean == null) {
            return;
        }
        
        List<Object> parameters = new ArrayList<>();
        
        List<CriteriaItem> mandatoryClauseCriteriaItems = getMandatoryCriteriaItems(applicationHome, destinationBean);
        // A failure building the mandatory criteria leaves the statement fields unset.
        if (mandatoryClauseCriteriaItems == null) {
            return;
        }
        
        String mandatoryClause;
        if (mandatoryClauseCriteriaItems == null || mandatoryClauseCriteriaItems.isEmpty()) {
            mandatoryClause = null;
        } else {
            // Rendering the mandatory clause before the preloaded one keeps the shared parameters
            // list in placeholder order.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryClauseCriteriaItems.toArray(new CriteriaItem[0]),
                    parameters
            );
            mandatoryClauseCriteriaItems.clear();
        }
        
        String preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        
        String clause = SQLUtility.connectClausesWithAnds(new String[]{
                    mandatoryClause,
                    preloadedClause
                });
        
        super.local = false;
        // With no order items from the block, rows sort by lineNo alone.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, clause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{LINE_NO}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        
        // The statement already holds its own array copy made by toArray, so this clear affects
        // only the local list.
        parameters.clear();
    }
    /**
     * Returns null on any failure, which setup treats as a reason to leave the statement unset.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome, Object destinationBean) {
        try {
            List<CriteriaItem> mandatoryClauseCriteriaItems = new ArrayList<>();
            

            BusinessUtility.getSetting("DOCLOCCONT");            
            //GET ORG_ID
            final String orgId = applicationHome.getOrgId();
            applicationHome.getUserId();
            // A stock passes when its STKMAS org is null or empty, equals the current org, or is
            // the master org of the current org in EP_ORG; for org O1, both placeholders get O1.
            CriteriaItem orgSetting = new CriteriaItem("STK_ID IN (SELECT STK_ID FROM STKMAS WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)))");
            orgSetting.addValue(orgId);
            orgSetting.addValue(orgId);
            mandatoryClauseCriteriaItems.add(orgSetting);
            //LOAD GR AND GRN ONLY
            CriteriaItem grnSetting = new CriteriaItem("HH_TYPE IN (?,?)"); 
            grnSetting.addValue("GR");
            grnSetting.addValue("GRN");
            mandatoryClauseCriteriaItems.add(grnSetting);
            
            return mandatoryClauseCriteriaItems;
        } catch (Throwable t) {
            LOG.error("error getting mandatory criteria items", t);
            return null;
        }
    }
}
