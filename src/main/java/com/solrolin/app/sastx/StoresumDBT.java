/*
 * Prepares the query for a buffering thread that loads rows of its template class for the filter
 * bean's stock ID, limited to stores the current user may see. setup() fills local,
 * preparedStatementSQL and preparedStatementParameters and runs nothing itself. Admins and other
 * users get different store restrictions, each ANDed with the stock ID condition.
 */
package com.solrolin.app.sastx;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.InputViewBuilder;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class StoresumDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(StoresumDBT.class);
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_REC_KEY = "recKey";

    public StoresumDBT(Block coupledBlock) {
        super(coupledBlock);
    }

    @Override
    public void setup() {
        try {
            //fetch the filterBean
            Object filterBean = ValueContextUtility.findValueIn(super.getValueContexts(), "selectedFilterBean", InputViewBuilder.CONTEXT_NAME_INPUT_VIEW_BUILDER, false);
            ApplicationHome home = super.findApplicationHome();
            // With no application home or filter bean, setup returns early and none of the
            // statement fields are written.
            if (home == null || filterBean == null) {
                return;
            }
            CriteriaItem ci_1 = new CriteriaItem(PROPERTY_STK_ID, String.class);
            ci_1.setKeyWord("=");
            // The stkId property is cast to String; any other type throws, and the catch below
            // only logs it.
            ci_1.setValue((String) PropertyUtils.getProperty(filterBean, PROPERTY_STK_ID));
            String clause;
            // Admins see stores of the home's org or ones flagged VIEW_BY_OTHERS = 'Y', leaving
            // out store types W and I. Other users must also have the store linked to their
            // location in STOREMAS_LOC or assigned to them in EP_USER_STORE.
            if (BusinessUtility.isAdmin(home.getUserId())) {
                clause = "  STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE (ORG_ID = '" + home.getOrgId() + "' OR VIEW_BY_OTHERS = 'Y') AND STORE_TYPE NOT IN ('W','I'))";
            } else {
                clause = "  STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE (ORG_ID = '" + home.getOrgId() + "' OR VIEW_BY_OTHERS = 'Y') AND STORE_TYPE NOT IN ('W','I')) AND ((STORE_ID IN (SELECT STORE_ID FROM STOREMAS_LOC WHERE LOC_ID = '" + home.getLocId() + "')) OR (STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = '" + home.getUserId() + "')))";
            }
            // The raw clause becomes a second criterion, so the WHERE part requires both the stock
            // ID match and the store restriction.
            CriteriaItem ci_2 = new CriteriaItem(clause);
            List<Object> feedBackParameters = new ArrayList<Object>();
            super.local = false;
            // With no order items the rows are sorted by recKey with the flag true; otherwise by
            // the block's order items.
            super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getTemplateClass(),
                    null, new CriteriaItem[]{ci_1, ci_2}, feedBackParameters)
                    + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
            super.preparedStatementParameters = feedBackParameters.toArray();
            // Clearing the list after toArray does not affect the already copied parameter array.
            feedBackParameters.clear();
        } catch (Throwable thrl) {
            LOG.error("error setting up", thrl);
        }
    }
}
