/*
 * Builds, during setup, the SQL and bound parameters this buffering thread later uses to read VIP
 * rows. It looks up the application home and the transfer action's destination bean, and fills the
 * inherited statement fields only when both are found. Fixed criteria (organisation match, active
 * status, positive total points) become the first part of the WHERE clause and the thread's own
 * criteria are appended after them. Values for both parts collect in one list, so their order
 * follows the placeholders. Without configured order items, rows are sorted by vipId.
 */
package com.solrolin.app.pointadjn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.TransferAction;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TrnFromPosvipDBT extends DatabaseBufferingThread {
    // <editor-fold defaultstate="collapsed" desc="LOG">
    private final static Log LOG = LogFactory.getLog(TrnFromPosvipDBT.class);
    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="Constants">
    private static final String PROPERTY_VIP_ID = "vipId";
    // </editor-fold>

    public TrnFromPosvipDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        //Home
        ApplicationHome applicationHome = super.findApplicationHome();
        Object destinationBean = super.findValueIn("destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);

        // If either lookup returns null, setup assigns nothing to preparedStatementSQL or
        // preparedStatementParameters.
        if (applicationHome != null && destinationBean != null) {


            // Both clause builders receive this list; the values in it must line up with the ?
            // placeholders of prefix followed by postfix.
            List feedBackParameters = new ArrayList();
            String prefix;
            List mandatoryCriteriaItems = this.getMandatoryCriteriaItems(
                    applicationHome, destinationBean);
            // A null list (after a caught error) or an empty one gives a null prefix, so only the
            // thread's own criteria are passed as the second clause.
            if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
                prefix = null;
            } else {
                prefix = SQLUtility.toClauseWithAnds((CriteriaItem[]) mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
                mandatoryCriteriaItems.clear();
            }

            //Transaction
            String postfix = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
            //Connect all
            String whereClause = SQLUtility.connectClausesWithAnds(new String[]{prefix, postfix});

            //Config
            super.local = false;
            //PreparedStatement
            super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, whereClause) + (
                    super.getOrderItems().length == 0 ?
                    SQLUtility.toOrderBy(new String[]{PROPERTY_VIP_ID}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
            super.preparedStatementParameters = feedBackParameters.toArray();
            feedBackParameters.clear();
        }
    }

    /**
     * Matches rows with a null or empty ORG_ID, the home org, a REF_ORG_ID equal to it, or the
     * home org's master org from EP_ORG. Also requires STATUS_FLG 'A' and TOTAL_POINT above zero.
     * Any Throwable is logged and gives null.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome home, Object destinationBean) {
        List<CriteriaItem> retList = null;
        try {
            retList = new ArrayList<>();
            String orgId = home.getOrgId();
            CriteriaItem orgCI = new CriteriaItem("ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR REF_ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)");
            // These three adds fill the clause's three placeholders in order, each with the same
            // orgId.
            orgCI.addValue(orgId);
            orgCI.addValue(orgId);
            orgCI.addValue(orgId);
            retList.add(orgCI);
            //ONLY VIP THAT IS ACTIVE.
            CriteriaItem statusFlgCI = new CriteriaItem("STATUS_FLG = ?");
            statusFlgCI.addValue(new Character('A'));
            retList.add(statusFlgCI);

            //ONLY VIP THAT HAVE TOTAL_POINT > 0.
            CriteriaItem vipCI = new CriteriaItem("TOTAL_POINT > 0");
            retList.add(vipCI);
        } catch (Throwable e) {
            LOG.error("error getting mandatory criteria items", e);
            retList = null;
        }
        return retList;
    }
}
