/*
 * Loads summed inventory quantities per store from INV_STORE_ATTR for the stock ID in the input
 * view's filter bean, and publishes them as TempStkqtyInfoBean objects. doHeavyJob reads the
 * filter bean and application home and builds a store restriction that depends on whether the user
 * is an admin. It then pulls the grouped rows through EPBRemoteFunctionCall as InvStoreAttr
 * entities, copies each into a bean and passes the array to fireBufferLoaded. Nothing is kept
 * between runs, so cleanup has nothing to release.
 */
package com.solrolin.app.sastx;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BufferingThread;
import com.bririren.framework.InputViewBuilder;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.InvStoreAttr;
import com.bririren.rfc.EPBRemoteFunctionCall;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TempStkqtyInfoBufferingThread extends BufferingThread {

    private static final Log LOG = LogFactory.getLog(TempStkqtyInfoBufferingThread.class);
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_STKATTR1 = "stkattr1";
    private static final String PROPERTY_STKATTR2 = "stkattr2";
    private static final String PROPERTY_STKATTR3 = "stkattr3";
    private static final String PROPERTY_STKATTR4 = "stkattr4";
    private static final String PROPERTY_STKATTR5 = "stkattr5";
    private static final String WILDCARD = "%";
    private static final String ASTERIST_MARK = "*";

    public TempStkqtyInfoBufferingThread(Block coupledBlock) {
        super(coupledBlock);
    }

    @Override
    public void doHeavyJob() {
        try {
            Object filterBean = ValueContextUtility.findValueIn(super.getValueContexts(), "selectedFilterBean", InputViewBuilder.CONTEXT_NAME_INPUT_VIEW_BUILDER, false);
            ApplicationHome home = super.findApplicationHome();
            // Without a home or filter bean the method returns before querying, and no buffer is
            // fired.
            if (home == null || filterBean == null) {
                return;
            }
            // The stock ID becomes the only bind value, for the STK_ID = ? placeholder.
            String stkId = (String) PropertyUtils.getProperty(filterBean, PROPERTY_STK_ID);

            String storeClause;
            // The clause starts with AND because it is appended after STK_ID = ?. Admins are
            // limited to stores of their org or shared ones, excluding types W and I, while other
            // users must also reach the store through their location or a user-store assignment.
            if (BusinessUtility.isAdmin(home.getUserId())) {
                storeClause = " AND STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE (ORG_ID = '" + home.getOrgId() + "' OR VIEW_BY_OTHERS = 'Y') AND STORE_TYPE NOT IN ('W','I'))";
            } else {
                storeClause = " AND STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE (ORG_ID = '" + home.getOrgId() + "' OR VIEW_BY_OTHERS = 'Y') AND STORE_TYPE NOT IN ('W','I')) AND ((STORE_ID IN (SELECT STORE_ID FROM STOREMAS_LOC WHERE LOC_ID = '" + home.getLocId() + "')) OR (STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = '" + home.getUserId() + "')))";
            }
            // Rows are summed per store and stock. For example, two INV_STORE_ATTR rows for store
            // S1 with STK_QTY 3 and 5 give one result with STK_QTY 8, and results come ordered by
            // STORE_ID.
            String sql = "SELECT STORE_ID, STK_ID, SUM(STK_QTY) STK_QTY, SUM(ATP_QTY) ATP_QTY, SUM(ATD_QTY) ATD_QTY, SUM(PO_QTY) PO_QTY, SUM(PR_QTY) PR_QTY, SUM(WO_QTY) WO_QTY, SUM(TRN_QTY) TRN_QTY, SUM(RES_QTY) RES_QTY, SUM(RESDO_QTY) RESDO_QTY, SUM(LOCATE_QTY) LOCATE_QTY, SUM(BO_QTY) BO_QTY, SUM(TOTAL_IN_QTY) TOTAL_IN_QTY, SUM(TOTAL_SELL_QTY) TOTAL_SELL_QTY, SUM(TOTAL_OTHERIN_QTY) TOTAL_OTHERIN_QTY, SUM(TOTAL_OTHEROUT_QTY) TOTAL_OTHEROUT_QTY, SUM(IQC_QTY) IQC_QTY, SUM(SS_QTY) SS_QTY, SUM(PICK_QTY) PICK_QTY, SUM(GR_ALLOCATE_QTY) GR_ALLOCATE_QTY FROM INV_STORE_ATTR WHERE STK_ID = ? "
                    + storeClause
                    + " GROUP BY STORE_ID, STK_ID  ORDER BY STORE_ID ASC";
            List<Object> entities = EPBRemoteFunctionCall.pullEntities(sql, new Object[]{stkId}, InvStoreAttr.class);
            // A null or empty result ends the run here, so fireBufferLoaded is never called with
            // an empty array.
            if (entities == null || entities.isEmpty()) {
                return;
            }
            List<TempStkqtyInfoBean> tempStkqtyInfoBeans = new ArrayList<TempStkqtyInfoBean>();
            for (Object obj : entities) {
                InvStoreAttr invStoreAttr = (InvStoreAttr) obj;
                TempStkqtyInfoBean tempStkqtyInfoBean = new TempStkqtyInfoBean();
                // The org ID comes from the session, since the query does not select ORG_ID.
                tempStkqtyInfoBean.setOrgId(home.getOrgId());
                tempStkqtyInfoBean.setStkId(invStoreAttr.getStkId());
                tempStkqtyInfoBean.setStoreId(invStoreAttr.getStoreId());
                tempStkqtyInfoBean.setStkQty(invStoreAttr.getStkQty());
                tempStkqtyInfoBean.setAtdQty(invStoreAttr.getAtdQty());
                tempStkqtyInfoBean.setAtpQty(invStoreAttr.getAtpQty());
                tempStkqtyInfoBean.setResQty(invStoreAttr.getResQty());
                tempStkqtyInfoBean.setResdoQty(invStoreAttr.getResdoQty());
                tempStkqtyInfoBean.setLocateQty(invStoreAttr.getLocateQty());
                tempStkqtyInfoBean.setPoQty(invStoreAttr.getPoQty());
                tempStkqtyInfoBean.setPrQty(invStoreAttr.getPrQty());
                tempStkqtyInfoBean.setWoQty(invStoreAttr.getWoQty());
                tempStkqtyInfoBean.setTrnQty(invStoreAttr.getTrnQty());
                tempStkqtyInfoBean.setBoQty(invStoreAttr.getBoQty());
                tempStkqtyInfoBean.setIqcQty(invStoreAttr.getIqcQty());
                tempStkqtyInfoBean.setSsQty(invStoreAttr.getSsQty());
                tempStkqtyInfoBean.setPickQty(invStoreAttr.getPickQty());
                tempStkqtyInfoBean.setGrAllocateQty(invStoreAttr.getGrAllocateQty());
                tempStkqtyInfoBean.setPoAllocateQty(invStoreAttr.getPoAllocateQty());
                tempStkqtyInfoBean.setSsAllocateQty(invStoreAttr.getSsAllocateQty());
                tempStkqtyInfoBeans.add(tempStkqtyInfoBean);
            }
            // The beans hold their own references to the values, so emptying the entity list does
            // not affect them.
            entities.clear();

            // The beans are passed on as an array in STORE_ID order, the order in which the query
            // returned them.
            super.fireBufferLoaded(tempStkqtyInfoBeans.toArray());
        } catch (Throwable thrl) {
            // Any failure, including a non-String stkId cast, is only logged, and the method
            // returns normally.
            LOG.error("error doing heavy job", thrl);
        }

    }

    @Override
    public void cleanup() {
    }
}
