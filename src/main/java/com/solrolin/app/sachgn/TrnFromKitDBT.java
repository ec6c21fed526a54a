/*
 * Builds the query for the kit rows that a transfer can pick from. setup reads the application
 * home and the destination line bean placed in the transfer action's context. It combines fixed
 * filters from getMandatoryCriteriaItems with the user's criteria into one AND clause, then stores
 * the SQL and its bound values in the inherited fields. getMandatoryCriteriaItems always restricts
 * the rows to the home organisation and, when the destination has a non-empty stkId, to kits with
 * that KIT_STK_ID.
 */
package com.solrolin.app.sachgn;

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
 * Buffers the TrnFromKit rows offered by the transfer dialog.
 */
public class TrnFromKitDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(TrnFromKitDBT.class);

    public TrnFromKitDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        // The destination bean may be absent, in which case only the organisation filter applies.
        Object destinationBean = super.findValueIn(TransferAction.VALUE_ID_DESTINATION_LINE_BEAN, TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
        // Without a user identity nothing is offered.
        if (applicationHome == null) {
            // Returning early leaves preparedStatementSQL and its parameters as they were.
            return;
        }
        List<Object> parameters = new ArrayList<Object>();
        List<CriteriaItem> mandatoryItems = getMandatoryCriteriaItems(applicationHome, destinationBean);
        // Mandatory values are bound before the user's criteria, in the order of their placeholders.
        String mandatoryClause = mandatoryItems.isEmpty() ? null : SQLUtility.toClauseWithAnds(mandatoryItems.toArray(new CriteriaItem[0]), parameters);
        String customCriteriaClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        // The fixed filters and the user's criteria must both hold for a row to be offered.
        String conjuncted = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, customCriteriaClause});
        super.local = false;
        // The default order is kitStkId and then stkId, both with true flags. Order items supplied
        // by the block replace it.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, conjuncted)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{"kitStkId", "stkId"}, new boolean[]{true, true})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        parameters.clear();
    }

    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome, Object destinationBean) {
        List<CriteriaItem> items = new ArrayList<CriteriaItem>();
        // A raw SQL condition with one placeholder, whose value addValue supplies.
        CriteriaItem orgCriteriaItem = new CriteriaItem("ORG_ID = ?");
        orgCriteriaItem.addValue(applicationHome.getOrgId());
        items.add(orgCriteriaItem);
        if (destinationBean != null) {
            try {
                // Only rows matching the destination's stkId are offered.
                Object kitStkIdValue = PropertyUtils.isReadable(destinationBean, "stkId") ? PropertyUtils.getProperty(destinationBean, "stkId") : null;
                // A null or empty stkId adds no filter, so every kit of the organisation is
                // offered. A blank such as "  " is not trimmed and still counts as a value.
                if (kitStkIdValue != null && kitStkIdValue.toString().length() != 0) {
                    CriteriaItem kitStkIdCriteriaItem = new CriteriaItem("KIT_STK_ID = ?");
                    kitStkIdCriteriaItem.addValue(kitStkIdValue);
                    items.add(kitStkIdCriteriaItem);
                }
            } catch (Throwable throwable) {
                // A failure reading the bean is logged, and the organisation filter alone is
                // returned.
                LOG.error("error reading destination bean", throwable);
            }
        }
        return items;
    }
}
