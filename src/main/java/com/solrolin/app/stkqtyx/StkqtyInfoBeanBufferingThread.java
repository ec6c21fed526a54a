/*
 * Loads per-store stock quantity totals for one stock item into StkqtyInfoBean rows on a
 * background buffering thread. doHeavyJob reads the order and criteria items from the superclass
 * and confirms through LocalPersistence that a matching STKMAS row exists. It then builds a
 * parameterised aggregate query over INV_STORE_ATTR, limited by attribute filters, store
 * visibility and user access, and runs it through EPBRemoteFunctionCall. Each returned store row
 * becomes a bean carrying the master record key, the criteria attributes and a bookmark marker
 * from getBookmark, and the finished list is handed over with fireBufferLoaded.
 */
package com.solrolin.app.stkqtyx;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BufferingThread;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.OrderItem;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.UserAccessControl;
import com.bririren.pst.entity.EpbBookmark;
import com.bririren.pst.entity.InvStoreAttr;
import com.bririren.pst.entity.Stkmas;
import com.bririren.rfc.EPBRemoteFunctionCall;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The class keeps no instance state, so each doHeavyJob run depends only on the criteria and order
 * items the superclass supplies at that moment.
 */
public class StkqtyInfoBeanBufferingThread extends BufferingThread {

    /**
     * coupledBlock goes to BufferingThread; doHeavyJob later reads the application home, criteria
     * items and order items through the superclass.
     */
    public StkqtyInfoBeanBufferingThread(Block coupledBlock) {
        super(coupledBlock);
    }

    @Override
    public void doHeavyJob() {
        try {

            // 0. Foreground ApplicationHome
            //
            ApplicationHome applicationHome = super.findApplicationHome();
            // Without an application home there is no org or user to scope the queries, so the job
            // ends and no buffer is loaded.
            if (applicationHome == null) {
                return;
            }

            // 1. 取得order by欄位和criteria value
            //
            String orderByFieldName = "";
            // These defaults give ascending order by STORE_ID when no order item is supplied,
            // because an empty field name falls into the first ORDER BY branch below.
            boolean isAscending = true;

            // the last order item wins
            List<OrderItem> orderItems = java.util.Arrays.asList(super.getOrderItems());
            // Only one sort column is applied. With items for poQty then stkQty, the loop ends on
            // stkQty and the poQty item is dropped.
            for (OrderItem orderItem : orderItems) {
                orderByFieldName = orderItem.getFieldName();
                isAscending = orderItem.isAscending();
            }

            String orgId = applicationHome.getOrgId();
            String userId = applicationHome.getUserId();
            // isAdmin decides below whether the location and user-store restriction is added to
            // the quantity query.
            boolean isAdmin = BusinessUtility.isAdmin(userId);

            String stkId = null;
            String stkattr1 = null;
            String stkattr2 = null;
            String stkattr3 = null;
            String stkattr4 = null;
            String stkattr5 = null;
            String storeId = null;
            List<CriteriaItem> criteriaItems = java.util.Arrays.asList(super.getCriteriaItems());
            // Field names not listed here are ignored, and a repeated name keeps its last value.
            // Each value is cast to String, so a non-String value throws and ends the job in the
            // catch block.
            for (CriteriaItem criteriaItem : criteriaItems) {
                if (PROPERTY_STK_ID.equals(criteriaItem.getFieldName())) {
                    stkId = (String) criteriaItem.getValue();
                } else if (PROPERTY_STKATTR1.equals(criteriaItem.getFieldName())) {
                    stkattr1 = (String) criteriaItem.getValue();
                } else if (PROPERTY_STKATTR2.equals(criteriaItem.getFieldName())) {
                    stkattr2 = (String) criteriaItem.getValue();
                } else if (PROPERTY_STKATTR3.equals(criteriaItem.getFieldName())) {
                    stkattr3 = (String) criteriaItem.getValue();
                } else if (PROPERTY_STKATTR4.equals(criteriaItem.getFieldName())) {
                    stkattr4 = (String) criteriaItem.getValue();
                } else if (PROPERTY_STKATTR5.equals(criteriaItem.getFieldName())) {
                    stkattr5 = (String) criteriaItem.getValue();
                } else if (PROPERTY_STORE_ID.equals(criteriaItem.getFieldName())) {
                    storeId = (String) criteriaItem.getValue();
                }
            }

            //檢查stkId，為空則go back
            if (stkId == null || stkId.length() == 0) {
                return;
            }

            // 3. 檢查Stkmas是否存在，不存在則go back
            // 3.1. 準備SQL Command
            String stkSql = "SELECT * FROM STKMAS WHERE STK_ID = ?"
                    + " AND LINE_TYPE = 'S'"
                    + " AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?"
                    + " OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))";
            // The category access clause for STKMAS is appended only when it is non-empty. With no
            // clause, any stock that passes the line type and org tests is accepted.
            String stkRefCatAccessControlClause = UserAccessControl.getCatClause(applicationHome, "STKMAS");
            if (stkRefCatAccessControlClause != null && stkRefCatAccessControlClause.length() > 0) {
                stkSql += " AND " + stkRefCatAccessControlClause;
            }
            System.out.println("stkSql:" + stkSql);
            // orgId is bound twice: once for a direct ORG_ID match and once for the EP_ORG lookup.
            // A stock row with a null or empty org, or one owned by the current org's master org,
            // therefore also passes.
            List<Object> stkmasEntities = LocalPersistence.getResultList(Stkmas.class, stkSql, stkId, orgId, orgId);
            if (stkmasEntities == null || stkmasEntities.isEmpty()) {
                return;
            }
            // Only the first returned row's REC_KEY is kept, and the query has no ORDER BY, so
            // with several matches the choice follows the database's return order. That one key is
            // copied into every bean below.
            Stkmas firstStkmasEntity = (Stkmas) stkmasEntities.get(0);
            BigDecimal recKey = firstStkmasEntity.getRecKey();
            stkmasEntities.clear();

            // 5. 塞資料至VO
            List<StkqtyInfoBean> buffer = new ArrayList<StkqtyInfoBean>();
            // 5.1 準備SQL Command
            List<Object> params = new ArrayList<Object>();
            // Each placeholder fragment is appended together with its value in params, which keeps
            // placeholder order and binding order aligned. A clause added without its params.add
            // would shift every later binding.
            StringBuilder strBuff = new StringBuilder();
            strBuff.append("SELECT");
            strBuff.append(" STORE_ID, STK_ID,");
            strBuff.append(" SUM(STK_QTY) STK_QTY,");
            strBuff.append(" SUM(ATP_QTY) ATP_QTY,");
            strBuff.append(" SUM(ATD_QTY) ATD_QTY,");
            strBuff.append(" SUM(RES_QTY) RES_QTY,");
            strBuff.append(" SUM(RESDO_QTY) RESDO_QTY,");
            strBuff.append(" SUM(LOCATE_QTY) LOCATE_QTY,");
            strBuff.append(" SUM(PO_QTY) PO_QTY,");
            strBuff.append(" SUM(PR_QTY) PR_QTY,");
            strBuff.append(" SUM(WO_QTY) WO_QTY,");
            strBuff.append(" SUM(TRN_QTY) TRN_QTY,");
            strBuff.append(" SUM(BO_QTY) BO_QTY,");
            strBuff.append(" SUM(TOTAL_IN_QTY) TOTAL_IN_QTY,");
            strBuff.append(" SUM(TOTAL_SELL_QTY) TOTAL_SELL_QTY,");
            strBuff.append(" SUM(TOTAL_OTHERIN_QTY) TOTAL_OTHERIN_QTY,");
            strBuff.append(" SUM(TOTAL_OTHEROUT_QTY) TOTAL_OTHEROUT_QTY,");
            strBuff.append(" SUM(IQC_QTY) IQC_QTY,");
            strBuff.append(" SUM(SS_QTY) SS_QTY,");
            strBuff.append(" SUM(PICK_QTY) PICK_QTY,");
            strBuff.append(" SUM(GR_ALLOCATE_QTY) GR_ALLOCATE_QTY,");
            strBuff.append(" SUM(PO_ALLOCATE_QTY) PO_ALLOCATE_QTY,");
            strBuff.append(" SUM(SS_ALLOCATE_QTY) SS_ALLOCATE_QTY");
            strBuff.append(" FROM INV_STORE_ATTR WHERE STK_ID = ? ");
            params.add(stkId);
            // An attribute filter is added only for a real value; null, empty, '%' and '*' all
            // mean no filter. Example: stkattr1 = "RED" with the rest "%" gives WHERE STK_ID = ?
            // AND STKATTR1 = ? with params [stkId, "RED"], followed by the store clauses.
            if (stkattr1 != null && stkattr1.length() != 0 && !WILDCARD.equals(stkattr1) && !ASTERIST_MARK.equals(stkattr1)) {
                strBuff.append(" AND STKATTR1 = ?");
                params.add(stkattr1);
            }
            if (stkattr2 != null && stkattr2.length() != 0 && !WILDCARD.equals(stkattr2) && !ASTERIST_MARK.equals(stkattr2)) {
                strBuff.append(" AND STKATTR2 = ?");
                params.add(stkattr2);
            }
            if (stkattr3 != null && stkattr3.length() != 0 && !WILDCARD.equals(stkattr3) && !ASTERIST_MARK.equals(stkattr3)) {
                strBuff.append(" AND STKATTR3 = ?");
                params.add(stkattr3);
            }
            if (stkattr4 != null && stkattr4.length() != 0 && !WILDCARD.equals(stkattr4) && !ASTERIST_MARK.equals(stkattr4)) {
                strBuff.append(" AND STKATTR4 = ?");
                params.add(stkattr4);
            }
            if (stkattr5 != null && stkattr5.length() != 0 && !WILDCARD.equals(stkattr5) && !ASTERIST_MARK.equals(stkattr5)) {
                strBuff.append(" AND STKATTR5 = ?");
                params.add(stkattr5);
            }
            // The store filter treats only '%' as a wildcard, so '*' here is bound as a literal
            // store id.
            if (storeId != null && storeId.length() != 0 && !storeId.equals("%")) {
                strBuff.append(" AND STORE_ID = ?");
                params.add(storeId);
            }
            // Both branches keep stores owned by the current org or marked VIEW_BY_OTHERS.
            // Non-admins must also reach the store through one of their locations in EP_USER_LOC
            // or through a direct EP_USER_STORE entry, which binds userId twice.
            if (isAdmin) {
                strBuff.append(" AND STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE (ORG_ID = ?");
                params.add(orgId);
                strBuff.append(" OR VIEW_BY_OTHERS = 'Y'))");
            } else {
                strBuff.append(" AND (STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE (ORG_ID = ?");
                params.add(orgId);
                strBuff.append(" OR VIEW_BY_OTHERS = 'Y')) AND (STORE_ID IN (SELECT STORE_ID FROM STOREMAS_LOC WHERE LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC WHERE USER_ID = ?");
                params.add(userId);
                strBuff.append(")) OR STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = ?");
                params.add(userId);
                strBuff.append(")))");
            }
            // Unless the STKMAS INVATTR setting for this location and org is "Y", detail rows
            // whose listed quantities are all null or zero are excluded before summing. The four
            // TOTAL_* columns are not in this list, so a row that is non-zero only in those
            // columns is still dropped.
            if (!"Y".equals(BusinessUtility.getAppSetting(
                    "STKMAS",
                    applicationHome.getLocId(),
                    applicationHome.getOrgId(),
                    "INVATTR"))) {
                strBuff.append(" AND (");
                strBuff.append("NVL(STK_QTY, 0) != 0");
                strBuff.append(" OR");
                strBuff.append(" NVL(ATP_QTY, 0) != 0");
                strBuff.append(" OR");
                strBuff.append(" NVL(ATD_QTY, 0) != 0");
                strBuff.append(" OR");
                strBuff.append(" NVL(PO_QTY,0) != 0");
                strBuff.append(" OR");
                strBuff.append(" NVL(PR_QTY,0) != 0");
                strBuff.append(" OR");
                strBuff.append(" NVL(WO_QTY,0) != 0");
                strBuff.append(" OR");
                strBuff.append(" NVL(TRN_QTY,0) != 0");
                strBuff.append(" OR");
                strBuff.append(" NVL(RES_QTY,0) != 0");
                strBuff.append(" OR");
                strBuff.append(" NVL(RESDO_QTY,0) != 0");
                strBuff.append(" OR");
                strBuff.append(" NVL(LOCATE_QTY,0) != 0");
                strBuff.append(" OR");
                strBuff.append(" NVL(BO_QTY,0) != 0");
                strBuff.append(" OR");
                strBuff.append(" NVL(IQC_QTY,0) != 0");
                strBuff.append(" OR");
                strBuff.append(" NVL(SS_QTY,0) != 0");
                strBuff.append(" OR");
                strBuff.append(" NVL(PICK_QTY,0) != 0");
                strBuff.append(" OR");
                strBuff.append(" NVL(GR_ALLOCATE_QTY,0) != 0");
                strBuff.append(" OR");
                strBuff.append(" NVL(PO_ALLOCATE_QTY,0) != 0");
                strBuff.append(" OR");
                strBuff.append(" NVL(SS_ALLOCATE_QTY,0) != 0");
                strBuff.append(")");
            }

            // STK_ID is fixed by the WHERE clause, so grouping by STORE_ID and STK_ID yields one
            // summed row per store across all matching attribute combinations.
            strBuff.append(" GROUP BY STORE_ID, STK_ID ");

            // The sort property is mapped to an aggregate column alias, and a name not listed adds
            // no ORDER BY at all. Ascending appends nothing and relies on SQL's default order;
            // descending appends DESC after the trailing space.
            if ("storeId".equals(orderByFieldName) || orderByFieldName == null || orderByFieldName.length() == 0) {

                strBuff.append("ORDER BY STORE_ID ");
                strBuff.append(isAscending ? "" : "DESC");
            } else if ("stkQty".equals(orderByFieldName)) {

                strBuff.append("ORDER BY STK_QTY ");
                strBuff.append(isAscending ? "" : "DESC");
            } else if ("atpQty".equals(orderByFieldName)) {

                strBuff.append("ORDER BY ATP_QTY ");
                strBuff.append(isAscending ? "" : "DESC");
            } else if ("atdQty".equals(orderByFieldName)) {

                strBuff.append("ORDER BY ATD_QTY ");
                strBuff.append(isAscending ? "" : "DESC");
            } else if ("resQty".equals(orderByFieldName)) {

                strBuff.append("ORDER BY RES_QTY ");
                strBuff.append(isAscending ? "" : "DESC");
            } else if ("resdoQty".equals(orderByFieldName)) {

                strBuff.append("ORDER BY RESDO_QTY ");
                strBuff.append(isAscending ? "" : "DESC");
            } else if ("locateQty".equals(orderByFieldName)) {

                strBuff.append("ORDER BY LOCATE_QTY ");
                strBuff.append(isAscending ? "" : "DESC");
            } else if ("poQty".equals(orderByFieldName)) {

                strBuff.append("ORDER BY PO_QTY ");
                strBuff.append(isAscending ? "" : "DESC");
            } else if ("prQty".equals(orderByFieldName)) {

                strBuff.append("ORDER BY PR_QTY ");
                strBuff.append(isAscending ? "" : "DESC");
            } else if ("woQty".equals(orderByFieldName)) {

                strBuff.append("ORDER BY WO_QTY ");
                strBuff.append(isAscending ? "" : "DESC");
            } else if ("trnQty".equals(orderByFieldName)) {

                strBuff.append("ORDER BY TRN_QTY ");
                strBuff.append(isAscending ? "" : "DESC");
            } else if ("boQty".equals(orderByFieldName)) {

                strBuff.append("ORDER BY BO_QTY ");
                strBuff.append(isAscending ? "" : "DESC");
            } else if ("totalInQty".equals(orderByFieldName)) {

                strBuff.append("ORDER BY TOTAL_IN_QTY ");
                strBuff.append(isAscending ? "" : "DESC");
            } else if ("totalSellQty".equals(orderByFieldName)) {

                strBuff.append("ORDER BY TOTAL_SELL_QTY ");
                strBuff.append(isAscending ? "" : "DESC");
            } else if ("totalOtherinQty".equals(orderByFieldName)) {

                strBuff.append("ORDER BY TOTAL_OTHERIN_QTY ");
                strBuff.append(isAscending ? "" : "DESC");
            } else if ("totalOtheroutQty".equals(orderByFieldName)) {

                strBuff.append("ORDER BY TOTAL_OTHEROUT_QTY ");
                strBuff.append(isAscending ? "" : "DESC");
            } else if ("iqcQty".equals(orderByFieldName)) {

                strBuff.append("ORDER BY IQC_QTY ");
                strBuff.append(isAscending ? "" : "DESC");
            } else if ("ssQty".equals(orderByFieldName)) {

                strBuff.append("ORDER BY SS_QTY ");
                strBuff.append(isAscending ? "" : "DESC");
            } else if ("pickQty".equals(orderByFieldName)) {

                strBuff.append("ORDER BY PICK_QTY ");
                strBuff.append(isAscending ? "" : "DESC");
            } else if ("grAllocateQty".equals(orderByFieldName)) {

                strBuff.append("ORDER BY GR_ALLOCATE_QTY ");
                strBuff.append(isAscending ? "" : "DESC");
            } else if ("poAllocateQty".equals(orderByFieldName)) {

                strBuff.append("ORDER BY PO_ALLOCATE_QTY ");
                strBuff.append(isAscending ? "" : "DESC");
            } else if ("ssAllocateQty".equals(orderByFieldName)) {

                strBuff.append("ORDER BY SS_ALLOCATE_QTY ");
                strBuff.append(isAscending ? "" : "DESC");
            }
            String sql = strBuff.toString();

            // 5.2 呼叫EPBRemoteFunctionCall
            LOG.debug("----sql:" + sql);
            // The parameter array is passed in the same order in which the placeholders were
            // appended above.
            List<Object> entities = EPBRemoteFunctionCall.pullEntities(sql, params.toArray(), InvStoreAttr.class);
            // An empty result ends the job before fireBufferLoaded, so no empty buffer is
            // delivered.
            if (entities == null || entities.isEmpty()) {
                return;
            }

            // 5.3 塞資料至VO
            for (Object entity : entities) {
                InvStoreAttr stkattr = (InvStoreAttr) entity;
                StkqtyInfoBean stkqtyInfoBean = new StkqtyInfoBean();

                // Org and attributes come from the session and the criteria, not from the row,
                // because the grouped query returns only store, stock and sums. A wildcard
                // criterion such as '%' is therefore stored as given.
                stkqtyInfoBean.setRecKey(recKey);
                stkqtyInfoBean.setOrgId(applicationHome.getOrgId());
                stkqtyInfoBean.setStkId(stkattr.getStkId());
                stkqtyInfoBean.setStoreId(stkattr.getStoreId());
                stkqtyInfoBean.setStkattr1(stkattr1);
                stkqtyInfoBean.setStkattr2(stkattr2);
                stkqtyInfoBean.setStkattr3(stkattr3);
                stkqtyInfoBean.setStkattr4(stkattr4);
                stkqtyInfoBean.setStkattr5(stkattr5);
                stkqtyInfoBean.setStkQty(stkattr.getStkQty());
                stkqtyInfoBean.setAtdQty(stkattr.getAtdQty());
                stkqtyInfoBean.setAtpQty(stkattr.getAtpQty());
                stkqtyInfoBean.setResQty(stkattr.getResQty());
                stkqtyInfoBean.setResdoQty(stkattr.getResdoQty());
                stkqtyInfoBean.setLocateQty(stkattr.getLocateQty());
                stkqtyInfoBean.setPoQty(stkattr.getPoQty());
                stkqtyInfoBean.setPrQty(stkattr.getPrQty());
                stkqtyInfoBean.setWoQty(stkattr.getWoQty());
                stkqtyInfoBean.setTrnQty(stkattr.getTrnQty());
                stkqtyInfoBean.setBoQty(stkattr.getBoQty());
                stkqtyInfoBean.setTotalInQty(stkattr.getTotalInQty());
                stkqtyInfoBean.setTotalSellQty(stkattr.getTotalSellQty());
                stkqtyInfoBean.setTotalOtherinQty(stkattr.getTotalOtherinQty());
                stkqtyInfoBean.setTotalOtheroutQty(stkattr.getTotalOtheroutQty());
                stkqtyInfoBean.setIqcQty(stkattr.getIqcQty());
                stkqtyInfoBean.setSsQty(stkattr.getSsQty());
                stkqtyInfoBean.setPickQty(stkattr.getPickQty());
                stkqtyInfoBean.setGrAllocateQty(stkattr.getGrAllocateQty());
                stkqtyInfoBean.setPoAllocateQty(stkattr.getPoAllocateQty());
                stkqtyInfoBean.setSsAllocateQty(stkattr.getSsAllocateQty());

                // getBookmark runs one extra remote query per store row, using the same attribute
                // values as this search.
                stkqtyInfoBean.setBookmark(this.getBookmark(userId, stkattr.getStoreId(), stkattr.getStkId(), stkattr1, stkattr2, stkattr3, stkattr4, stkattr5));
                buffer.add(stkqtyInfoBean);
            }
            entities.clear();
            // The buffer is delivered as a single array, and only after every row has been
            // converted.
            super.fireBufferLoaded(buffer.toArray());
        } catch (Throwable excp) {
            // Catching Throwable keeps any failure, including a cast or remote call error, inside
            // this thread. The error is logged and no buffer is delivered.
            LOG.error("error doing heavy job", excp);
        }
    }

    /**
     * There is nothing to release, because all lists and queries in doHeavyJob are local to each
     * run.
     */
    public void cleanup() {
    }

    /**
     * Returns STAR when at least one EPB_BOOKMARK row matches this user, store, stock and the
     * given attributes, and EMPTY otherwise. Example: for store S1 with attributes "RED", null,
     * null, null, null, only STKATTR1 = ? is added, so a bookmark with any values in the other
     * four attributes still counts.
     */
    private String getBookmark(String userId, String storeId,
            String stkId, String stkattr1, String stkattr2,
            String stkattr3, String stkattr4, String stkattr5) {

        // 0. 準備SQL Command
        List<Object> params = new ArrayList<Object>();
        StringBuilder strBuff = new StringBuilder();
        strBuff.append("SELECT STK_ID FROM EPB_BOOKMARK WHERE STK_ID = ? AND STORE_ID = ?");

        strBuff.append(" AND USER_ID = ?");
        params.add(stkId);
        params.add(storeId);
        params.add(userId);

        // Here null, empty and '*' skip a filter, but '%' is not skipped and is bound as an
        // equality value.
        if (stkattr1 != null && !"".equals(stkattr1) && !ASTERIST_MARK.equals(stkattr1)) {
            strBuff.append(" AND STKATTR1 = ?");
            params.add(stkattr1);
        }
        if (stkattr2 != null && !"".equals(stkattr2) && !ASTERIST_MARK.equals(stkattr2)) {
            strBuff.append(" AND STKATTR2 = ?");
            params.add(stkattr2);
        }
        if (stkattr3 != null && !"".equals(stkattr3) && !ASTERIST_MARK.equals(stkattr3)) {
            strBuff.append(" AND STKATTR3 = ?");
            params.add(stkattr3);
        }
        if (stkattr4 != null && !"".equals(stkattr4) && !ASTERIST_MARK.equals(stkattr4)) {
            strBuff.append(" AND STKATTR4 = ?");
            params.add(stkattr4);
        }
        if (stkattr5 != null && !"".equals(stkattr5) && !ASTERIST_MARK.equals(stkattr5)) {
            strBuff.append(" AND STKATTR5 = ?");
            params.add(stkattr5);
        }
        String sql = strBuff.toString();

        // 1. 呼叫 EPBRemoteFunctionCall
        List<Object> entities = EPBRemoteFunctionCall.pullEntities(sql, params.toArray(), EpbBookmark.class);
        if (entities == null || entities.isEmpty()) {
            return EMPTY;
        }

        // 2. 回傳
        return STAR;

    }
    private static final Log LOG = LogFactory.getLog(StkqtyInfoBeanBufferingThread.class);
    // Property
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_STKATTR1 = "stkattr1";
    private static final String PROPERTY_STKATTR2 = "stkattr2";
    private static final String PROPERTY_STKATTR3 = "stkattr3";
    private static final String PROPERTY_STKATTR4 = "stkattr4";
    private static final String PROPERTY_STKATTR5 = "stkattr5";
    private static final String PROPERTY_STORE_ID = "storeId";
    /**
     * WILDCARD and ASTERIST_MARK both mean any value for the quantity query's attribute filters.
     * In getBookmark only ASTERIST_MARK has that meaning, and for the store filter only WILDCARD
     * does.
     */
    private static final String WILDCARD = "%";
    private static final String ASTERIST_MARK = "*";
    /**
     * STAR is put into a bean's bookmark when a matching bookmark row exists, and EMPTY when none
     * does.
     */
    private static final String STAR = "★";
    private static final String EMPTY = "";
}
