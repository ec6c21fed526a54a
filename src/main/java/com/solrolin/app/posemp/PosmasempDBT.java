/*
 * Builds the SQL text and bound parameters that load PosmasempView rows for a block. setup merges
 * two groups of criteria: a mandatory group taken from a POSEMP value context and the block's own
 * criteria. The block's criteria are joined with OR in generic mode and with AND otherwise. Both
 * groups feed one parameter list in clause order, so the placeholders line up with the values.
 */
package com.solrolin.app.posemp;

import com.bririren.beans.PosmasempView;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;

import java.util.ArrayList;
import java.util.List;

public class PosmasempDBT extends DatabaseBufferingThread {

    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_VIP_ID = "vipId";
    private static final String YES = "YES";
    private static final String LIMIT_SEARCH_VIPPHONE1 = "P";
     private final String appSettingVipcont;
    
    @Override
    public void setup() {
        Boolean genericMode = 
                (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        List<Object> parameters = new ArrayList<Object>();
        List<Object> feedBackParameters = new ArrayList<Object>();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        String mandatoryClause = null;
        //Prepare mandatory sql
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            // The mandatory clause is built first so its parameters come before the block's
            // criteria, matching their order in the combined clause.
            mandatoryClause =
                    SQLUtility.toClauseWithAnds((CriteriaItem[]) mandatoryCriteriaItems.toArray(new CriteriaItem[0]), parameters);
            mandatoryCriteriaItems.clear();
        }
        //Prepare normal sql
        String preloadedClause;
        // A null flag counts as false, so the criteria are then ANDed.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        //Connect mandatory sql and normal sql
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        super.local = false;
        // With no order items, the query orders by recKey with a false direction flag.
        super.preparedStatementSQL =
                SQLUtility.toSQL(PosmasempView.class, null, combinedClause)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{
                    PROPERTY_REC_KEY}, new boolean[]{false}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters =
                parameters.toArray();
        parameters.clear();
    }

    /**
     * Returns the mandatory items of the first POSEMP value context, or null when no context is a
     * POSEMP.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        ValueContext[] valueContexts = super.getValueContexts();
        for (ValueContext valueContext : valueContexts) {
            if (valueContext instanceof POSEMP) {
                return ((POSEMP) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }

    /**
     * Reads the POSN module's VIPCONT setting for this application's location and organisation.
     */
    public PosmasempDBT(Block block) {
        super(block);
        ApplicationHome applicationHome = super.findApplicationHome();
        appSettingVipcont = BusinessUtility.getAppSetting("POSN", applicationHome.getLocId(),
                    applicationHome.getOrgId(), "VIPCONT");
    }

}
