/*
 * Builds the prepared SQL and parameters for loading inventory rows that carry batch information
 * and match the destination line of a transfer. setup reads the application home and the
 * destination beans from the transfer context and asks getMandatoryCriteriaItems for the
 * line-derived conditions. It then joins those conditions with AND to the block's preloaded
 * criteria. The conditions fix the stock id, the five stock attributes, the store, the
 * organisation and a positive open quantity. They also require at least one of the batch id
 * columns, SRN_ID or BATCH_DATE to be set.
 */
package com.solrolin.app.jobn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.TransferAction;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Jobmas;
import com.bririren.rfc.EPBRemoteFunctionCall;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TrnFromInvqtyBatchDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(TrnFromInvqtyBatchDBT.class);
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_STKATTR1 = "stkattr1";
    private static final String PROPERTY_STKATTR2 = "stkattr2";
    private static final String PROPERTY_STKATTR3 = "stkattr3";
    private static final String PROPERTY_STKATTR4 = "stkattr4";
    private static final String PROPERTY_STKATTR5 = "stkattr5";
    private static final String PROPERTY_STORE_ID = "storeId";
    private static final String PROPERTY_IN_DATE = "inDate";
    private static final String PROPERTY_BATCH_ID1 = "batchId1";
    private static final String PROPERTY_BATCH_ID2 = "batchId2";
    private static final String PROPERTY_BATCH_ID3 = "batchId3";
    private static final String PROPERTY_BATCH_ID4 = "batchId4";
    private static final String PROPERTY_SRN_ID = "srnId";
    private static final String PROPERTY_MAS_REC_KEY = "masRecKey";
    private static final String PROPERTY_BATCH_DATE = "batchDate";
    private static final String ASTERISK = "*";

    /**
     * Combines the mandatory criteria of the destination line with the
     * preloaded criteria and builds the query, ordered by date and batch
     * fields unless other order items are given.
     */
    @Override
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Object destinationBean = super.findValueIn("destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
        Object destinationLineBean = super.findValueIn("destinationLineBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);

        // Without an application home or destination header, setup returns before
        // preparedStatementSQL and its parameters are assigned; the destination line itself is not
        // checked here.
        if (applicationHome == null || destinationBean == null) {
            return;
        }

        // One parameter list is shared by both clause conversions, so its values follow the order
        // of the ? marks in the combined clause: mandatory values first, then preloaded ones.
        List<Object> feedBackParameters = new ArrayList<>();
        //- get the mandatory mandatoryCriteriaItems
        List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems(applicationHome, destinationLineBean);
        //- convert the mandatoryCriteriaItems to their clause form
        String mandatoryClause;
        // Without mandatory criteria items there is no mandatory clause, and only the
        // preloaded criteria restrict the query.
        if (((mandatoryCriteriaItems == null) || mandatoryCriteriaItems.isEmpty())) {
            mandatoryClause = null;
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            // Once rendered into the clause and the shared parameter list, the items are not
            // needed again.
            mandatoryCriteriaItems.clear();
        }
        String preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        //- construct the preparedStatementSQL
        super.local = false;
        // With no order items given, the default sort is inDate, batchId1 to batchId4, srnId and
        // batchDate; any given order items replace that sort entirely.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, combinedClause) +
                ((super.getOrderItems().length == 0) ? SQLUtility.toOrderBy(new String[]{PROPERTY_IN_DATE, PROPERTY_BATCH_ID1, PROPERTY_BATCH_ID2, PROPERTY_BATCH_ID3, PROPERTY_BATCH_ID4, PROPERTY_SRN_ID, PROPERTY_BATCH_DATE}, new boolean[]{true, true, true, true, true, true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // The values are copied into a new array before the list is cleared, so clearing does not
        // empty the statement's parameters.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Mandatory criteria items: stkId and stkattr1 to stkattr5 of the
     * destination line, its store, the organisation, open quantity and batch
     * information.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome, Object destinationLineBean) {
        // If the destination line is null, or any property read or the job master lookup throws,
        // the catch returns the single no-match criterion instead.
        try {
            List<CriteriaItem> criteriaItems = new ArrayList<>();
            String orgId = applicationHome.getOrgId();
            String stkId = BeanUtils.getProperty(destinationLineBean, PROPERTY_STK_ID);
            String stkattr1 = BeanUtils.getProperty(destinationLineBean, PROPERTY_STKATTR1);
            String stkattr2 = BeanUtils.getProperty(destinationLineBean, PROPERTY_STKATTR2);
            String stkattr3 = BeanUtils.getProperty(destinationLineBean, PROPERTY_STKATTR3);
            String stkattr4 = BeanUtils.getProperty(destinationLineBean, PROPERTY_STKATTR4);
            String stkattr5 = BeanUtils.getProperty(destinationLineBean, PROPERTY_STKATTR5);
            // STK_ID is matched exactly against the line's stkId, with no wildcard handling.
            CriteriaItem stkIdCriteriaItem = new CriteriaItem("STK_ID = ? ");
            stkIdCriteriaItem.addValue(stkId);
            criteriaItems.add(stkIdCriteriaItem);
            // Each stock attribute follows the same rule. A null, blank or "*" value on the line
            // matches rows whose attribute is null or "*", and any other value must match exactly.
            // Example: stkattr1 "RED" adds STKATTR1 = ? bound to RED, while an stkattr1 of spaces
            // adds NVL(STKATTR1, '*') = '*'.
            if (stkattr1 == null || stkattr1.trim().length() == 0 || ASTERISK.equals(stkattr1)) {
                CriteriaItem stkattr1CriteriaItem = new CriteriaItem("NVL(STKATTR1, '*') = '*'");
                criteriaItems.add(stkattr1CriteriaItem);
            } else {
                CriteriaItem stkattr1CriteriaItem = new CriteriaItem("STKATTR1 = ? ");
                stkattr1CriteriaItem.addValue(stkattr1);
                criteriaItems.add(stkattr1CriteriaItem);
            }
            if (stkattr2 == null || stkattr2.trim().length() == 0 || ASTERISK.equals(stkattr2)) {
                CriteriaItem stkattr2CriteriaItem = new CriteriaItem("NVL(STKATTR2, '*') = '*'");
                criteriaItems.add(stkattr2CriteriaItem);
            } else {
                CriteriaItem stkattr2CriteriaItem = new CriteriaItem("STKATTR2 = ? ");
                stkattr2CriteriaItem.addValue(stkattr2);
                criteriaItems.add(stkattr2CriteriaItem);
            }
            if (stkattr3 == null || stkattr3.trim().length() == 0 || ASTERISK.equals(stkattr3)) {
                CriteriaItem stkattr3CriteriaItem = new CriteriaItem("NVL(STKATTR3, '*') = '*'");
                criteriaItems.add(stkattr3CriteriaItem);
            } else {
                CriteriaItem stkattr3CriteriaItem = new CriteriaItem("STKATTR3 = ? ");
                stkattr3CriteriaItem.addValue(stkattr3);
                criteriaItems.add(stkattr3CriteriaItem);
            }
            if (stkattr4 == null || stkattr4.trim().length() == 0 || ASTERISK.equals(stkattr4)) {
                CriteriaItem stkattr4CriteriaItem = new CriteriaItem("NVL(STKATTR4, '*') = '*'");
                criteriaItems.add(stkattr4CriteriaItem);
            } else {
                CriteriaItem stkattr4CriteriaItem = new CriteriaItem("STKATTR4 = ? ");
                stkattr4CriteriaItem.addValue(stkattr4);
                criteriaItems.add(stkattr4CriteriaItem);
            }
            if (stkattr5 == null || stkattr5.trim().length() == 0 || ASTERISK.equals(stkattr5)) {
                CriteriaItem stkattr5CriteriaItem = new CriteriaItem("NVL(STKATTR5, '*') = '*'");
                criteriaItems.add(stkattr5CriteriaItem);
            } else {
                CriteriaItem stkattr5CriteriaItem = new CriteriaItem("STKATTR5 = ? ");
                stkattr5CriteriaItem.addValue(stkattr5);
                criteriaItems.add(stkattr5CriteriaItem);
            }
            String storeId = BeanUtils.getProperty(destinationLineBean, PROPERTY_STORE_ID);
            String masRecKey = BeanUtils.getProperty(destinationLineBean, PROPERTY_MAS_REC_KEY);
            // fall back to the store of the job master when the line has none
            CriteriaItem storeIdCriteriaItem = new CriteriaItem("STORE_ID = ? ");
            // Unlike the attributes, storeId is not trimmed, so a store id made of spaces is bound
            // as it is.
            if (storeId == null || storeId.length() == 0) {
                // The job master is looked up by the line's masRecKey and only the first returned
                // row is used; when none comes back, an empty string is bound.
                List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM JOBMAS WHERE REC_KEY = ?", new Object[]{masRecKey}, Jobmas.class);
                if (!entities.isEmpty()) {
                    storeIdCriteriaItem.addValue(((Jobmas) entities.get(0)).getStoreId());
                } else {
                    storeIdCriteriaItem.addValue("");
                }
            } else {
                storeIdCriteriaItem.addValue(storeId);
            }
            criteriaItems.add(storeIdCriteriaItem);
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ? ");
            orgIdCriteriaItem.addValue(orgId);
            criteriaItems.add(orgIdCriteriaItem);
            // OPEN_QTY > 0 keeps rows with nothing left to transfer out of the result.
            CriteriaItem openQtyCriteriaItem = new CriteriaItem("OPEN_QTY > ? ");
            openQtyCriteriaItem.addValue(BigDecimal.ZERO);
            criteriaItems.add(openQtyCriteriaItem);
            // A row qualifies when at least one of BATCH_ID1 to BATCH_ID4 or SRN_ID holds
            // something other than null or "*", or BATCH_DATE is set; rows with none of these are
            // excluded.
            CriteriaItem batchCriteriaItem = new CriteriaItem("(NVL(BATCH_ID1, '*') != '*' OR NVL(BATCH_ID2, '*') != '*' OR NVL(BATCH_ID3, '*') != '*' OR NVL(BATCH_ID4, '*') != '*' OR NVL(SRN_ID, '*') != '*' OR BATCH_DATE IS NOT NULL )");
            criteriaItems.add(batchCriteriaItem);
            return criteriaItems;
        } catch (Throwable throwable) {
            LOG.error("error getting mandatory criteria items", throwable);
            // A clause that matches no row keeps unrelated stock out of the query.
            List<CriteriaItem> noMatchCriteriaItems = new ArrayList<>();
            noMatchCriteriaItems.add(new CriteriaItem("1 = 0"));
            return noMatchCriteriaItems;
        }
    }

    /**
     * Constructor.
     *
     * @param block
     */
    public TrnFromInvqtyBatchDBT(Block block) {
        // Only passes the block to the parent; the SQL itself is built in setup.
        super(block);
    }
}
