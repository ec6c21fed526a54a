/*
 * Builds a running stock balance for one stock id in one store and hands it to the coupled block
 * as an array of ForecastBean rows. doHeavyJob reads the criteria and looks up the store's
 * Storemas flags. It then sums the current onhand from INV_STORE_ATTR and pulls STKQTY movements,
 * filtered by attribute and by those flags. The first row carries the onhand as its balance, and
 * each later row adds its signed quantity to the previous balance, so the sort order the store
 * chooses decides every balance shown. Any early return or caught error ends the job without
 * loading the buffer.
 */
package com.solrolin.app.stkqtyx;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BufferingThread;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Stkqty;
import com.bririren.pst.entity.Storemas;
import com.bririren.rfc.EPBRemoteFunctionCall;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.sql.RowSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ForecastBufferingThread extends BufferingThread {

    private static final Log LOG = LogFactory.getLog(ForecastBufferingThread.class);
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_STKATTR1 = "stkattr1";
    private static final String PROPERTY_STKATTR2 = "stkattr2";
    private static final String PROPERTY_STKATTR3 = "stkattr3";
    private static final String PROPERTY_STKATTR4 = "stkattr4";
    private static final String PROPERTY_STKATTR5 = "stkattr5";
    private static final String PROPERTY_STORE_ID = "storeId";
    private static final String WILDCARD = "%";
    private static final String ASTERIST_MARK = "*";
    /**
     * It is compared with equals against the Storemas flags, so a null flag or any character other
     * than 'Y' counts as not set.
     */
    private static final Character YES = new Character('Y');

    public ForecastBufferingThread(Block coupledBlock) {
        super(coupledBlock);
    }

    /**
     * Runs the whole load on the buffering thread. It returns without calling fireBufferLoaded
     * when no ApplicationHome is found, when stkId or storeId is null or empty, or when no
     * Storemas row exists for the store id.
     */
    public void doHeavyJob() {
        try {
            ApplicationHome applicationHome = super.findApplicationHome();
            if (applicationHome == null) {
                return;
            }
            // These two privilege results decide later whether a movement row keeps its csId:
            // viewSupplier governs types O, H, S, P, I, X, Y and G, and viewCustomer governs R, L,
            // B, D and K.
            boolean viewSupplier = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(),
                    applicationHome.getAppCode(), "SUPPID");
            boolean viewCustomer = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(),
                    applicationHome.getAppCode(), "CUSTID");
            String stkId = null, stkattr1 = null, stkattr2 = null, stkattr3 = null, stkattr4 = null, stkattr5 = null, storeId = null;
            // Each field name keeps the value of its last matching criterion. Values are cast to
            // String, so a criterion of another type for these fields throws ClassCastException,
            // which the catch below logs.
            for (CriteriaItem ci : super.getCriteriaItems()) {
                if (PROPERTY_STK_ID.equals(ci.getFieldName())) {
                    stkId = (String) ci.getValue();
                } else if (PROPERTY_STKATTR1.equals(ci.getFieldName())) {
                    stkattr1 = (String) ci.getValue();
                } else if (PROPERTY_STKATTR2.equals(ci.getFieldName())) {
                    stkattr2 = (String) ci.getValue();
                } else if (PROPERTY_STKATTR3.equals(ci.getFieldName())) {
                    stkattr3 = (String) ci.getValue();
                } else if (PROPERTY_STKATTR4.equals(ci.getFieldName())) {
                    stkattr4 = (String) ci.getValue();
                } else if (PROPERTY_STKATTR5.equals(ci.getFieldName())) {
                    stkattr5 = (String) ci.getValue();
                } else if (PROPERTY_STORE_ID.equals(ci.getFieldName())) {
                    storeId = (String) ci.getValue();
                }
            }
            // escape quotes in the attribute values used as SQL literals below
            stkattr1 = stkattr1 == null ? null : stkattr1.replace("'", "''");
            stkattr2 = stkattr2 == null ? null : stkattr2.replace("'", "''");
            stkattr3 = stkattr3 == null ? null : stkattr3.replace("'", "''");
            stkattr4 = stkattr4 == null ? null : stkattr4.replace("'", "''");
            stkattr5 = stkattr5 == null ? null : stkattr5.replace("'", "''");
            // This check runs after the attribute escaping. Both keys are bound as parameters in
            // both queries, so without them no query is run.
            if (stkId == null || stkId.length() == 0 || storeId == null || storeId.length() == 0) {
                return;
            }

            // Loading Relative Storemas by storeId
            String inputSQLSM = "SELECT * FROM STOREMAS WHERE STORE_ID = ?";
            // Only the first Storemas row is used. Its Res flags decide which movement types enter
            // the forecast, and its AutoAdj flag decides the row order.
            List storemasList = LocalPersistence.getResultList(Storemas.class, inputSQLSM, new Object[]{storeId});
            if (storemasList == null || storemasList.isEmpty()) {
                return;
            }
            Storemas sm = (Storemas) storemasList.get(0);
            storemasList.clear();
            // Loading Current Stock Onhand
            String inputSQL = "SELECT SUM(STK_QTY) STK_QTY FROM INV_STORE_ATTR "
                    + "WHERE STK_ID = ? AND STORE_ID = ?"
                    + ((stkattr1 == null || stkattr1.length() == 0 || ForecastBufferingThread.WILDCARD.equals(stkattr1) || ForecastBufferingThread.ASTERIST_MARK.equals(stkattr1)) ? "" : " AND STKATTR1 = '" + stkattr1 + "'")
                    + ((stkattr2 == null || stkattr2.length() == 0 || ForecastBufferingThread.WILDCARD.equals(stkattr2) || ForecastBufferingThread.ASTERIST_MARK.equals(stkattr2)) ? "" : " AND STKATTR2 = '" + stkattr2 + "'")
                    + ((stkattr3 == null || stkattr3.length() == 0 || ForecastBufferingThread.WILDCARD.equals(stkattr3) || ForecastBufferingThread.ASTERIST_MARK.equals(stkattr3)) ? "" : " AND STKATTR3 = '" + stkattr3 + "'")
                    + ((stkattr4 == null || stkattr4.length() == 0 || ForecastBufferingThread.WILDCARD.equals(stkattr4) || ForecastBufferingThread.ASTERIST_MARK.equals(stkattr4)) ? "" : " AND STKATTR4 = '" + stkattr4 + "'")
                    + ((stkattr5 == null || stkattr5.length() == 0 || ForecastBufferingThread.WILDCARD.equals(stkattr5) || ForecastBufferingThread.ASTERIST_MARK.equals(stkattr5)) ? "" : " AND STKATTR5 = '" + stkattr5 + "'");
            // An attribute adds an equality filter only when it is non-null, non-empty and neither
            // "%" nor "*"; any of those values lets every attribute value match. For example,
            // stkattr1 "RED" with stkattr2 "*" adds only AND STKATTR1 = 'RED'.
            List onhandRowList = EPBRemoteFunctionCall.pullRowSet(inputSQL, new Object[]{stkId, storeId});
            BigDecimal onhand = BigDecimal.ZERO;
            // Onhand stays zero unless exactly one row set comes back and it has a row. SUM over
            // no matching rows yields SQL NULL, which is also turned into zero.
            if (onhandRowList != null && onhandRowList.size() == 1) {
                RowSet row = (RowSet) onhandRowList.get(0);
                if (row.next()) {
                    onhand = row.getBigDecimal("STK_QTY");
                    if (onhand == null) {
                        onhand = BigDecimal.ZERO;
                    }
                    onhandRowList.clear();
                }
            }

            // Retrieve Current Stock Qty
            List dataList = new ArrayList();
            StringBuilder xsql = new StringBuilder();
            xsql.append("SELECT DUE_DATE,");
            xsql.append("DECODE(TYPE, ");
            xsql.append(" 'O', STK_QTY, ");//PO
            xsql.append(" 'R', -1*STK_QTY, "); //Rental OUT
            xsql.append(" 'L', -1*STK_QTY, "); //Loan
            xsql.append(" 'B', -1*STK_QTY, "); //Book
            xsql.append(" 'P', STK_QTY, "); //IQC
            xsql.append(" 'D', -1*STK_QTY, "); //DN
            xsql.append(" 'H', STK_QTY, "); //PR
            xsql.append(" 'T', -1*STK_QTY, "); //ST
            xsql.append(" 'S', STK_QTY, ");//SIREQ
            xsql.append(" 'I', STK_QTY, ");//SOCC_IN
            xsql.append("STK_QTY) AS STK_QTY,TYPE,SRC_CODE,SRC_DOC_ID,SRC_DOC_DATE,UOM_ID,STK_ID,STORE_ID,UOM_QTY,");
            xsql.append("UOM,UOM_RATIO,STKATTR1,STKATTR2,STKATTR3,STKATTR4,STKATTR5,BATCH_ID1,BATCH_ID2,BATCH_ID3,BATCH_ID4,");
            xsql.append("SRN_ID,CS_ID,USER_ID,SRC_REC_KEY,SRC_LINE_REC_KEY,STATUS_FLG,PROJ_ID,ORG_ID,SRC_LOC_ID,REC_KEY,");
            xsql.append("REF_REC_KEY,ETD,ETA,SRC_LINE_NO, VSL_ID, MARKING, OUR_REF, ETS, ETA, ETD, ");
            xsql.append("SALETYPE_ID, TO_STORE_ID, REMARK, REF_STK_ID, ORI_REC_KEY, SORT_REC_KEY ");
            xsql.append("FROM STKQTY WHERE STK_ID = ? AND STORE_ID = ? ");
            // These use the same attribute rule as the onhand query, so the movements and the
            // starting onhand cover the same attribute subset.
            if (stkattr1 != null && stkattr1.length() != 0 && !ForecastBufferingThread.WILDCARD.equals(stkattr1) && !ASTERIST_MARK.equals(stkattr1)) {
                xsql.append(" AND STKATTR1 = '");
                xsql.append(stkattr1);
                xsql.append("'");
            }
            if (stkattr2 != null && stkattr2.length() != 0 && !ForecastBufferingThread.WILDCARD.equals(stkattr2) && !ASTERIST_MARK.equals(stkattr2)) {
                xsql.append(" AND STKATTR2 = '");
                xsql.append(stkattr2);
                xsql.append("'");
            }
            if (stkattr3 != null && stkattr3.length() != 0 && !ForecastBufferingThread.WILDCARD.equals(stkattr3) && !ASTERIST_MARK.equals(stkattr3)) {
                xsql.append(" AND STKATTR3 = '");
                xsql.append(stkattr3);
                xsql.append("'");
            }
            if (stkattr4 != null && stkattr4.length() != 0 && !ForecastBufferingThread.WILDCARD.equals(stkattr4) && !ASTERIST_MARK.equals(stkattr4)) {
                xsql.append(" AND STKATTR4 = '");
                xsql.append(stkattr4);
                xsql.append("'");
            }
            if (stkattr5 != null && stkattr5.length() != 0 && !ForecastBufferingThread.WILDCARD.equals(stkattr5) && !ASTERIST_MARK.equals(stkattr5)) {
                xsql.append(" AND STKATTR5 = '");
                xsql.append(stkattr5);
                xsql.append("'");
            }
            xsql.append(" AND TYPE NOT IN ('D','K', 'G', 'X', 'Y')"); //excluded D, K, G, X and Y transactions
            // Each Storemas flag that is not 'Y' removes one more type, so only the types the
            // store opts into affect the balance.
            if (!YES.equals(sm.getResPo())) {
                xsql.append(" AND TYPE != 'O'");//PO
            }
            if (!YES.equals(sm.getResPr())) {
                xsql.append(" AND TYPE != 'H'");//PR
            }
            if (!YES.equals(sm.getResIntransit())) {
                xsql.append(" AND TYPE != 'T'");//ST
            }
            if (!YES.equals(sm.getResIp())) {
                xsql.append(" AND TYPE != 'P'");//IQC
            }
            if (!YES.equals(sm.getResSp())) {
                xsql.append(" AND TYPE != 'S'");//SIREQ
            }
            if (!YES.equals(sm.getResSqc())) {
                xsql.append(" AND TYPE != 'I'");//SOCC_IN
            }
            if (YES.equals(sm.getAutoAdj())) {
                xsql.append(" ORDER BY NVL(DUE_DATE, SRC_DOC_DATE) ASC, DECODE(TYPE,'O',1,'H',2,'P',3,'T',4,'S',5,'R',6,'D',7,'L',8,'B',9,'I',10,11) ASC, SRC_DOC_DATE ASC");
            } else {
                xsql.append(" ORDER BY REC_KEY ASC");
            }
            String sql = xsql.toString();
            List stkqtyList = EPBRemoteFunctionCall.pullEntities(sql, new Object[]{stkId, storeId}, Stkqty.class);
            // The opening row has type 'A' and carries only the onhand as its balance. It is
            // always the first element, even when no movements are found.
            ForecastBean cbBean = new ForecastBean();
            cbBean.setBalQty(onhand);
            cbBean.setType(new Character('A'));
            dataList.add(cbBean);
            BigDecimal currQty = onhand;
            ForecastBean currBean;
            Stkqty item;
            if (stkqtyList != null && !stkqtyList.isEmpty()) {
                for (Object stkqty : stkqtyList) {
                    item = (Stkqty) stkqty;
                    currBean = new ForecastBean();
                    // Running balance example: with onhand 100, a type O row of 50 gives 150, and
                    // a following type R row of 30, returned as -30 by the DECODE, gives 120. A
                    // null stkQty on a row would throw here and end the job through the catch.
                    currQty = currQty.add(item.getStkQty());
                    currBean.setBalQty(currQty);
                    currBean.setStkId(item.getStkId());
                    currBean.setBatchId1(item.getBatchId1());
                    currBean.setBatchId2(item.getBatchId2());
                    currBean.setBatchId3(item.getBatchId3());
                    currBean.setBatchId4(item.getBatchId4());
                    currBean.setSrnId(item.getSrnId());
                    // The item's csId is cleared rather than the bean's, because the bean's csId
                    // is copied from the item again further down. Supplier-side types are checked
                    // first, so they are hidden whenever viewSupplier is false, regardless of
                    // viewCustomer.
                    if (!viewSupplier && (new Character('O').equals(item.getType()) || new Character('H').equals(item.getType()) || new Character('S').equals(item.getType()) || new Character('P').equals(item.getType()) || new Character('I').equals(item.getType()) || new Character('X').equals(item.getType()) || new Character('Y').equals(item.getType()) || new Character('G').equals(item.getType()))) {
                        item.setCsId(null);
                    } else if (!viewCustomer && (new Character('R').equals(item.getType()) || new Character('L').equals(item.getType()) || new Character('B').equals(item.getType()) || new Character('D').equals(item.getType()) || new Character('K').equals(item.getType()))) {
                        item.setCsId(null);
                    } else {
                        currBean.setCsId(item.getCsId());
                    }
                    currBean.setDueDate(item.getDueDate());
                    currBean.setOrgId(item.getOrgId());
                    currBean.setRecKey(item.getRecKey());
                    currBean.setSrcCode(item.getSrcCode());
                    currBean.setSrcDocDate(item.getSrcDocDate());
                    currBean.setSrcDocId(item.getSrcDocId());
                    currBean.setSrcLineRecKey(item.getSrcLineRecKey());
                    currBean.setSrcLocId(item.getSrcLocId());
                    currBean.setSrcRecKey(item.getSrcRecKey());
                    currBean.setStkQty(item.getStkQty());
                    currBean.setStatusFlg(item.getStatusFlg());
                    currBean.setStkattr1(item.getStkattr1());
                    currBean.setStkattr2(item.getStkattr2());
                    currBean.setStkattr3(item.getStkattr3());
                    currBean.setStkattr4(item.getStkattr4());
                    currBean.setStkattr5(item.getStkattr5());
                    currBean.setStoreId(item.getStoreId());
                    currBean.setType(item.getType());
                    currBean.setUom(item.getUom());
                    currBean.setUomQty(item.getUomQty());
                    currBean.setUomId(item.getUomId());
                    currBean.setUomRatio(item.getUomRatio());
                    currBean.setUserId(item.getUserId());
                    // This copy runs for every row, so it carries the csId as left by the
                    // privilege checks above, possibly cleared.
                    currBean.setCsId(item.getCsId());
                    currBean.setProjId(item.getProjId());
                    currBean.setVslId(item.getVslId());
                    currBean.setMarking(item.getMarking());
                    currBean.setZoneId(item.getZoneId());
                    currBean.setOurRef(item.getOurRef());
                    currBean.setEta(item.getEta());
                    currBean.setEtd(item.getEtd());
                    currBean.setEts(item.getEts());
                    currBean.setSaletypeId(item.getSaletypeId());
                    currBean.setToStoreId(item.getToStoreId());
                    currBean.setRemark(item.getRemark());
                    currBean.setRefStkId(item.getRefStkId());
                    currBean.setOriRecKey(item.getOriRecKey());
                    currBean.setSortRecKey(item.getSortRecKey());
                    dataList.add(currBean);
                }
                // Clearing only drops the list's references once their contents have been copied
                // into beans.
                stkqtyList.clear();
            }

            // Hands the opening row plus one bean per movement, in query order, to the coupled
            // block.
            super.fireBufferLoaded(dataList.toArray());
        } catch (Throwable th) {
            // Any Throwable, including database and cast failures, is logged and swallowed, so the
            // block gets no buffer for this run.
            LOG.error("error doing heavy job", th);
        }
    }

    /**
     * There is nothing to release here, since the class keeps only static constants between runs.
     */
    public void cleanup() {
    }
}
