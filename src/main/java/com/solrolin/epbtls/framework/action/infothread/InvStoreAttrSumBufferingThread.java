/*
 * Builds one summary row per store for a stock item by summing INV_STORE_ATTR quantities across
 * its attribute rows on a background buffering thread, then hands the rows to the coupled block.
 * doHeavyJob takes the first stkId criterion and builds a grouped SQL joined to STOREMAS. The
 * store filter in that SQL depends on whether the current user is an admin. It pulls the rows
 * remotely as InvStoreAttr entities and copies them into InvStoreAttrSum beans. Parameters are
 * appended in the same order as the placeholders they fill; a missing or empty stock id returns
 * without firing, and any error is logged rather than thrown.
 */
package com.solrolin.epbtls.framework.action.infothread;

import com.bririren.beans.InvStoreAttrSum;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BufferingThread;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.InvStoreAttr;
import com.bririren.rfc.EPBRemoteFunctionCall;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class InvStoreAttrSumBufferingThread extends BufferingThread {

    private static final Log LOG = LogFactory.getLog(InvStoreAttrSumBufferingThread.class);
    private static final String PROPERTY_STK_ID = "stkId";

    public InvStoreAttrSumBufferingThread(Block coupledBlock) {
        super(coupledBlock);
    }

    @Override
    public void doHeavyJob() {
        try {
            // The application home supplies the user, organisation and location ids used in the
            // store filter.
            ApplicationHome applicationHome = super.findApplicationHome();
            String stkId = null;
            // Stops at the first stkId criterion with a non-null value; a matching item with a
            // null value is passed over and later duplicates are ignored.
            for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
                if (PROPERTY_STK_ID.equals(criteriaItem.getFieldName())) {
                    stkId = (String) criteriaItem.getValue();
                }
                if (stkId != null) {
                    break;
                }
            }
            // An empty string is rejected like null, and in both cases no buffer event is fired.
            if (stkId == null || stkId.length() == 0) {
                return;
            }
            List<Object> params = new ArrayList<Object>();
            StringBuilder sb = new StringBuilder();
            // B.NAME is aliased POSITION and later read back through getPosition as the store
            // name.
            sb.append("SELECT A.STORE_ID, B.NAME AS POSITION, A.STK_ID, A.ORG_ID, ");
            // Each SUM is aliased to its own column name, matching the getters read in the copy
            // loop below.
            sb.append("SUM(STK_QTY) STK_QTY, SUM(ATP_QTY) ATP_QTY, SUM(ATD_QTY) ATD_QTY, SUM(PO_QTY) PO_QTY, SUM(PR_QTY) PR_QTY, SUM(WO_QTY) WO_QTY, SUM(TRN_QTY) TRN_QTY, SUM(RES_QTY) RES_QTY, SUM(RESDO_QTY) RESDO_QTY, SUM(LOCATE_QTY) LOCATE_QTY, SUM(BO_QTY) BO_QTY, SUM(IQC_QTY) IQC_QTY, ");
            sb.append("SUM(SS_QTY) SS_QTY, SUM(PICK_QTY) PICK_QTY, SUM(GR_ALLOCATE_QTY) GR_ALLOCATE_QTY, SUM(PO_ALLOCATE_QTY) PO_ALLOCATE_QTY, SUM(SS_ALLOCATE_QTY) SS_ALLOCATE_QTY, ");
            sb.append("SUM(FIRST_IN_QTY) FIRST_IN_QTY, SUM(LAST_IN_QTY) LAST_IN_QTY, SUM(TOTAL_IN_QTY) TOTAL_IN_QTY, SUM(FIRST_SELL_QTY) FIRST_SELL_QTY, SUM(LAST_SELL_QTY) LAST_SELL_QTY, SUM(TOTAL_SELL_QTY) TOTAL_SELL_QTY, SUM(TOTAL_OTHERIN_QTY) TOTAL_OTHERIN_QTY, ");
            sb.append("SUM(TOTAL_OTHEROUT_QTY) TOTAL_OTHEROUT_QTY, SUM(TOTAL_TRNOUT_QTY) TOTAL_TRNOUT_QTY ");
            sb.append(" FROM INV_STORE_ATTR A, STOREMAS B");
            // The join on STORE_ID gives every summed row its store's STOREMAS record, so stores
            // absent from STOREMAS drop out.
            sb.append(" WHERE A.STK_ID = ? AND A.STORE_ID = B.STORE_ID ");
            params.add(stkId);
            // non-admin users only see stores of their location or assigned to them
            if (BusinessUtility.isAdmin(applicationHome.getUserId())) {
                // Admin branch: only stores of the user's organisation or marked VIEW_BY_OTHERS,
                // excluding STORE_TYPE W, adding one parameter after stkId.
                sb.append(" AND (B.ORG_ID = ? OR B.VIEW_BY_OTHERS = 'Y') AND B.STORE_TYPE != 'W'");
                params.add(applicationHome.getOrgId());
            } else {
                // The non-admin branch adds the same organisation and type filter plus the
                // store-list restriction. Four parameters then bind in order: stkId, orgId, locId,
                // userId.
                sb.append(" AND (B.ORG_ID = ? OR B.VIEW_BY_OTHERS = 'Y') AND B.STORE_TYPE != 'W' AND ((A.STORE_ID IN (SELECT STORE_ID FROM STOREMAS_LOC WHERE LOC_ID = ?))");
                sb.append(" OR (A.STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = ?)))");
                params.add(applicationHome.getOrgId());
                params.add(applicationHome.getLocId());
                params.add(applicationHome.getUserId());
            }
            // Grouping by every non-aggregated column gives one row per store for this stock item
            // and organisation. For example, three attribute rows of store S1 with STK_QTY 2, 3
            // and 5 become one S1 row with STK_QTY 10.
            sb.append(" GROUP BY A.STORE_ID, B.NAME, A.STK_ID, A.ORG_ID ");
            sb.append(" ORDER BY A.STORE_ID ASC");
            String sql = sb.toString();
            LOG.debug("SQL:" + sql);
            List<Object> entities = EPBRemoteFunctionCall.pullEntities(sql, params.toArray(), InvStoreAttr.class);
            List<Object> list = new ArrayList<Object>();
            // Copies the summed quantities into InvStoreAttrSum, taking the store name from the
            // POSITION alias.
            for (Object entity : entities) {
                InvStoreAttrSum invStoreAttrSum = new InvStoreAttrSum();
                InvStoreAttr invStoreAttr = (InvStoreAttr) entity;
                invStoreAttrSum.setOrgId(invStoreAttr.getOrgId());
                invStoreAttrSum.setStoreId(invStoreAttr.getStoreId());
                invStoreAttrSum.setStoreName(invStoreAttr.getPosition());
                invStoreAttrSum.setStkId(invStoreAttr.getStkId());
                invStoreAttrSum.setStkQty(invStoreAttr.getStkQty());
                invStoreAttrSum.setAtpQty(invStoreAttr.getAtpQty());
                invStoreAttrSum.setAtdQty(invStoreAttr.getAtdQty());
                invStoreAttrSum.setBoQty(invStoreAttr.getBoQty());
                invStoreAttrSum.setPoQty(invStoreAttr.getPoQty());
                invStoreAttrSum.setLocateQty(invStoreAttr.getLocateQty());
                invStoreAttrSum.setPrQty(invStoreAttr.getPrQty());
                invStoreAttrSum.setResQty(invStoreAttr.getResQty());
                invStoreAttrSum.setResdoQty(invStoreAttr.getResdoQty());
                invStoreAttrSum.setTrnQty(invStoreAttr.getTrnQty());
                invStoreAttrSum.setWoQty(invStoreAttr.getWoQty());
                invStoreAttrSum.setIqcQty(invStoreAttr.getIqcQty());
                invStoreAttrSum.setSsQty(invStoreAttr.getSsQty());
                invStoreAttrSum.setPickQty(invStoreAttr.getPickQty());
                invStoreAttrSum.setPoAllocateQty(invStoreAttr.getPoAllocateQty());
                invStoreAttrSum.setSsAllocateQty(invStoreAttr.getSsAllocateQty());
                invStoreAttrSum.setGrAllocateQty(invStoreAttr.getGrAllocateQty());
                invStoreAttrSum.setTotalInQty(invStoreAttr.getTotalInQty());
                invStoreAttrSum.setTotalOtherinQty(invStoreAttr.getTotalOtherinQty());
                invStoreAttrSum.setTotalOtheroutQty(invStoreAttr.getTotalOtheroutQty());
                invStoreAttrSum.setTotalSellQty(invStoreAttr.getTotalSellQty());
                list.add(invStoreAttrSum);
            }
            entities.clear();
            // Fires once with one bean per store in STORE_ID order; if no store matches, the array
            // is empty.
            super.fireBufferLoaded(list.toArray());
        } catch (Throwable thr) {
            LOG.error("error doing heavy job", thr);
        }
    }

    /**
     * Nothing to release, since all working data are local to doHeavyJob.
     */
    @Override
    public void cleanup() {
    }
}
