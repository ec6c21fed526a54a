/*
 * Builds the prepared SQL and parameters for a remote query of source rows offered during a
 * transfer. setup takes the application home and the destination bean from the transfer context,
 * and getMandatoryCriteriaItems turns the organisation id and the bean's stkIdOld into leading
 * criteria. The block's own criteria are then ANDed after those. All values go into one shared
 * parameter list in clause order, so the mandatory values bind before the user's. Without order
 * items the rows are sorted by stkId.
 */
package com.solrolin.app.ecnn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.TransferAction;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Lists the source rows that may be transferred into the document being edited: rows of the home
 * organisation (and of the header's values where given), narrowed by the user's criteria.
 */
public class TrnFromBommasDBT extends DatabaseBufferingThread {

    /**
     * Without an application home or destination header nothing is prepared.
     */
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        // The destination bean only supplies stkIdOld, which becomes the optional STK_ID filter.
        Object destinationBean = super.findValueIn("destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
        if (applicationHome == null || destinationBean == null) {
            return;
        }
        List<Object> feedBackParameters = new ArrayList<Object>();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome, destinationBean);
        // A null list means the property read failed and was logged. Returning here leaves
        // preparedStatementSQL unset by this call, so no query is built from partial criteria.
        if (mandatoryCriteriaItems == null) {
            return;
        }
        String mandatoryClause = null;
        // Mandatory parameters come first, as their clause comes first in the combined clause.
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            // The list is emptied once its clause text has been built and its values appended to
            // feedBackParameters.
            mandatoryCriteriaItems.clear();
        }
        String preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        // Example: with org id and stkIdOld both set, the combined clause starts with ORG_ID = ?
        // and STK_ID = ?, then the block's criteria follow, matching the order of values already
        // in feedBackParameters.
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        // local is switched off before the statement text and parameters are stored.
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, combinedClause)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"stkId"}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the list, so the clear below leaves the stored parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Null on any failure, so nothing is then prepared.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome, Object destinationBean) {
        // Any failure is caught below, including a destination bean with no readable stkIdOld
        // property.
        try {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            // Raw column text with one placeholder; addValue supplies the value that fills it.
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
            orgIdCriteriaItem.addValue(applicationHome.getOrgId());
            criteriaItems.add(orgIdCriteriaItem);
            Object stkId = PropertyUtils.getProperty(destinationBean, "stkIdOld");
            // A null stkIdOld adds no STK_ID filter, so rows for every stock id of the
            // organisation are offered.
            if (stkId != null) {
                CriteriaItem stkIdCriteriaItem = new CriteriaItem("STK_ID = ?");
                stkIdCriteriaItem.addValue(stkId);
                criteriaItems.add(stkIdCriteriaItem);
            }
            return criteriaItems;
        } catch (Throwable throwable) {
            LOG.error("error getting mandatory criteria items", throwable);
        }
        return null;
    }

    public TrnFromBommasDBT(Block block) {
        super(block);
    }

    private static final Log LOG = LogFactory.getLog(TrnFromBommasDBT.class);
}
