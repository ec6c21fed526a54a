/*
 * Builds the prepared SQL and parameter array that load delivery timeslots. It uses one of two
 * paths, chosen by which block the current search targets. As a master search, it keeps only
 * timeslots whose zone belongs to the home org or has no org, combined with the user's criteria.
 * As a detail load under a zone, only the zone id criterion is used.
 */
package com.solrolin.app.dlytimeslot;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.DeliveryTimeslot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DeliveryTimeslotDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(DeliveryTimeslotDBT.class);
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_DLY_ZONE_ID = "dlyZoneId";
    private static final String PROPERTY_REC_KEY = "recKey";

    public DeliveryTimeslotDBT(Block block) {
        super(block);
    }

    public void setup() {
        // The searching block is read from the master context and used without a null check, so
        // setup expects the Master to have placed it there.
        Block searchingBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);

        // searched directly as the master block, or loaded as a detail of a delivery zone
        if (searchingBlock.getTemplateClass() == DeliveryTimeslot.class) {
            setupForMaster();
        } else {
            setupForDetail();
        }
    }

    /**
     * Parameters are appended in clause order, mandatory first and then user criteria, so each ?
     * lines up with its value.
     */
    private void setupForMaster() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);

        String mandatoryClause;
        List<Object> parameters = new ArrayList<Object>();

        if (applicationHome != null) {
            List<CriteriaItem> criteriaItem = new ArrayList<CriteriaItem>();
            // The subquery accepts zones whose ORG_ID equals the home org, is NULL or is empty, so
            // timeslots of org-less zones stay visible to every org.
            CriteriaItem criteriaItem1 = new CriteriaItem("DLY_ZONE_ID IN (SELECT DLY_ZONE_ID FROM DELIVERYZONE WHERE ORG_ID =? OR ORG_ID IS NULL OR ORG_ID = '')");
            criteriaItem1.addValue(applicationHome.getOrgId());
            criteriaItem.add(criteriaItem1);

            CriteriaItem[] criteriaItemArray = criteriaItem.toArray(new CriteriaItem[0]);
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemArray, parameters);
            criteriaItem.clear();
            Arrays.fill(criteriaItemArray, null);
        } else {
            // With no application home, NEVER_TRUE is used so the query returns no rows rather
            // than every org's rows.
            mandatoryClause = SQLUtility.toClauseWithAnds(
                    new CriteriaItem[]{CriteriaItem.NEVER_TRUE},
                    parameters);
        }

        String preloadedClause;
        // Generic mode joins the user's criteria with OR; otherwise they are joined with AND.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }

        String searchingClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        // With no user ordering, rows are sorted by zone and then recKey, which keeps each zone's
        // timeslots together.
        preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, searchingClause)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_DLY_ZONE_ID, PROPERTY_REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        preparedStatementParameters = parameters.toArray();
        local = Master.isLocalQuery();
        parameters.clear();
    }

    /**
     * Every criterion except the one on dlyZoneId is ignored; if none is found, NEVER_TRUE keeps
     * the detail list empty.
     */
    private void setupForDetail() {
        CriteriaItem dlyZoneIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_DLY_ZONE_ID.equals(criteriaItem.getFieldName())) {
                dlyZoneIdCriteriaItem = criteriaItem;
                break;
            }
        }

        List<Object> feedBackParameters = new ArrayList<Object>();
        preparedStatementSQL =
                SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null,
                new CriteriaItem[]{dlyZoneIdCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        preparedStatementParameters = feedBackParameters.toArray();
        local = Master.isLocalQuery();
        feedBackParameters.clear();
    }
}
