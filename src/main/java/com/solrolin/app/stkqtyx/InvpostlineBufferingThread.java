/*
 * Builds and runs one parameterized SQL query against INVPOSTLINE for a single stock item and
 * store, then hands the resulting rows to the buffering framework. doHeavyJob reads its filters
 * from the inherited criteria items and requires both item and store IDs. It adds an equality test
 * for each stock attribute that holds a concrete value, and takes the ordering from the inherited
 * order items or falls back to newest document first. Rows reach listeners only through
 * fireBufferLoaded; every early exit and any thrown error ends the job without that call.
 */
package com.solrolin.app.stkqtyx;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BufferingThread;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Invpostline;
import com.bririren.rfc.EPBRemoteFunctionCall;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Loads the effective inventory posting lines of one stock item in one store,
 * optionally narrowed by the stock attributes given in the criteria.
 */
public class InvpostlineBufferingThread extends BufferingThread {

    /**
     * Receives any Throwable raised during the job, since doHeavyJob logs errors instead of
     * rethrowing them.
     */
    private static final Log LOG = LogFactory.getLog(InvpostlineBufferingThread.class);
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_STKATTR1 = "stkattr1";
    private static final String PROPERTY_STKATTR2 = "stkattr2";
    private static final String PROPERTY_STKATTR3 = "stkattr3";
    private static final String PROPERTY_STKATTR4 = "stkattr4";
    private static final String PROPERTY_STKATTR5 = "stkattr5";
    private static final String PROPERTY_STORE_ID = "storeId";
    /**
     * Either of these two marks, like null or an empty string, makes an attribute filter match
     * every value, so no clause is added for that attribute.
     */
    private static final String WILDCARD = "%";
    private static final String ASTERIST_MARK = "*";
    /**
     * The coupled block goes to the superclass unchanged; this class keeps no instance state of
     * its own.
     */
    public InvpostlineBufferingThread(Block coupledBlock) {
        super(coupledBlock);
    }

    /**
     * Runs the whole load in one pass; the caller gets no return value and no exception, only the
     * buffer-loaded event when at least one row is found.
     */
    public void doHeavyJob() {
        try {
            ApplicationHome home = super.findApplicationHome();
            // Without an application home the job stops before reading criteria, so no query is
            // issued and no event fires.
            if (home == null) {
                return;
            }
            String stkId = null;
            String stkattr1 = null;
            String stkattr2 = null;
            String stkattr3 = null;
            String stkattr4 = null;
            String stkattr5 = null;
            String storeId = null;
            // Criteria items with other field names are ignored, and if a name repeats, the last
            // item's value wins; a non-String value throws ClassCastException, which the outer
            // catch logs.
            for (CriteriaItem item : super.getCriteriaItems()) {
                if (PROPERTY_STK_ID.equals(item.getFieldName())) {
                    stkId = (String) item.getValue();
                } else if (PROPERTY_STKATTR1.equals(item.getFieldName())) {
                    stkattr1 = (String) item.getValue();
                } else if (PROPERTY_STKATTR2.equals(item.getFieldName())) {
                    stkattr2 = (String) item.getValue();
                } else if (PROPERTY_STKATTR3.equals(item.getFieldName())) {
                    stkattr3 = (String) item.getValue();
                } else if (PROPERTY_STKATTR4.equals(item.getFieldName())) {
                    stkattr4 = (String) item.getValue();
                } else if (PROPERTY_STKATTR5.equals(item.getFieldName())) {
                    stkattr5 = (String) item.getValue();
                } else if (PROPERTY_STORE_ID.equals(item.getFieldName())) {
                    storeId = (String) item.getValue();
                }
            }
            // Item and store are both mandatory because the WHERE clause binds them as its first
            // two placeholders; if either is null or empty, the method returns without querying.
            if (stkId == null || stkId.length() == 0 || storeId == null || storeId.length() == 0) {
                return;
            }
            // Parameter order must match placeholder order in the SQL text: item, store, then each
            // attribute appended below in ascending order. For criteria stkId A1, storeId S1,
            // stkattr1 "%" and stkattr2 RED, the list ends as [A1, S1, RED], and only " AND
            // STKATTR2 = ?" is added.
            List<Object> parameters = new ArrayList<Object>();
            parameters.add(stkId);
            parameters.add(storeId);
            List<Invpostline> entities = new ArrayList<>();
            List<Object> pulls = null;



            StringBuilder sqlBuilder = new StringBuilder();
            // DECODE gives 1 for MOVE_FLG 'I' and -1 for any other flag, so STK_QTY, UOM_QTY and
            // STK_VALUE arrive signed: STK_QTY 5 yields 5 with flag 'I' and -5 with any other
            // flag. USER_ID is selected twice so that it also fills USER_NAME.
            sqlBuilder.append("SELECT " +
                    "ORI_IN_DATE, " +
                    "DECODE(MOVE_FLG,'I',1,-1) * STK_QTY AS STK_QTY, " +
                    "SRC_CODE," +
                    "SRC_DOC_ID," +
                    "USER_ID," +
                    "USER_ID AS USER_NAME," +
                    "EMP_ID," +
                    "DOC_DATE," +
                    "MOVE_FLG," +
                    "LINE_NO," +
                    "FYEAR," +
                    "FPERIOD," +
                    "STK_ID," +
                    "STORE_ID," +
                    "DOC_ID," +
                    "DECODE(MOVE_FLG,'I',1,-1) * UOM_QTY AS UOM_QTY," +
                    "UOM," +
                    "UOM_RATIO," +
                    "UOM_ID," +
                    "STATUS_FLG," +
                    "CURR_ID," +
                    "CURR_RATE," +
                    "SRC_PRICE," +
                    "VALAREA_ID," +
                    "INVMOVE_ID," +
                    "BATCH_ID1," +
                    "BATCH_ID2," +
                    "BATCH_ID3," +
                    "BATCH_ID4," +
                    "SRN_ID," +
                    "STKATTR1," +
                    "STKATTR2," +
                    "STKATTR3," +
                    "STKATTR4," +
                    "STKATTR5," +
                    "DEPT_ID," +
                    "PROJ_ID," +
                    "REF1," +
                    "REF2," +
                    "REF3," +
                    "REF4," +
                    "REMARK," +
                    "ANA_ID1," +
                    "ANA_ID2," +
                    "ANA_ID3," +
                    "ANA_ID4," +
                    "ANA_ID5," +
                    "ANA_ID6," +
                    "ANA_ID7," +
                    "ANA_ID8," +
                    "ANA_ID9," +
                    "ANA_ID10," +
                    "VSL_ID," +
                    "MARKING," +
                    "ORG_ID," +
                    "LOC_ID," +
                    "REC_KEY," +
                    "SRC_LINE_REC_KEY," +
                    "SRC_REC_KEY," +
                    "INV_POST_KEY," +
                    "SUPP_ID," +
                    "CUST_ID," +
                    "OUR_REF," +
                    "YOUR_REF," +
                    "WO_DOC_ID," +
                    "CONSIGN_CUST_ID, " +
                    "DECODE(MOVE_FLG,'I',1,-1) * STK_VALUE AS STK_VALUE," +
                    "SKU_ID," +
                    "BATCH_DATE " +
                    "FROM INVPOSTLINE " +
                    "WHERE STK_ID = ? AND STORE_ID = ? ");


            if (stkattr1 != null && stkattr1.length() != 0 && !WILDCARD.equals(stkattr1)&&!ASTERIST_MARK.equals(stkattr1)) {
                sqlBuilder.append(" AND STKATTR1 = ?");
                parameters.add(stkattr1);
            }
            if (stkattr2 != null && stkattr2.length() != 0 && !WILDCARD.equals(stkattr2)&&!ASTERIST_MARK.equals(stkattr2)) {
                sqlBuilder.append(" AND STKATTR2 = ?");
                parameters.add(stkattr2);
            }
            if (stkattr3 != null && stkattr3.length() != 0 && !WILDCARD.equals(stkattr3)&&!ASTERIST_MARK.equals(stkattr3)) {
                sqlBuilder.append(" AND STKATTR3 = ?");
                parameters.add(stkattr3);
            }
            if (stkattr4 != null && stkattr4.length() != 0 && !WILDCARD.equals(stkattr4)&&!ASTERIST_MARK.equals(stkattr4)) {
                sqlBuilder.append(" AND STKATTR4 = ?");
                parameters.add(stkattr4);
            }
            if (stkattr5 != null && stkattr5.length() != 0 && !WILDCARD.equals(stkattr5)&&!ASTERIST_MARK.equals(stkattr5)) {
                sqlBuilder.append(" AND STKATTR5 = ?");
                parameters.add(stkattr5);
            }
            // These fixed conditions follow the optional attribute clauses and test the stored
            // STK_QTY column, so zero-quantity rows are dropped whatever sign the select list
            // applies.
            sqlBuilder.append(" AND STATUS_FLG = 'E' AND STK_QTY != 0");

            String orderBy = SQLUtility.toOrderBy(super.getOrderItems());
            // The clause built from the order items is used only when it is non-blank and at least
            // one order item exists; otherwise the latest DOC_DATE comes first.
            if (orderBy != null && !"".equals(orderBy.trim()) && super.getOrderItems().length != 0) {
                sqlBuilder.append(orderBy);
            } else {
                sqlBuilder.append(" ORDER BY DOC_DATE DESC");
            }
            String sql = sqlBuilder.toString();
            System.out.println("SQL:"+sql);
            pulls = EPBRemoteFunctionCall.pullEntities(sql, parameters.toArray(), Invpostline.class);
            // A null or empty result ends the job without firing the event, so listeners receive
            // nothing for an empty load.
            if (pulls == null || pulls.isEmpty()) {
                return;
            }
            Invpostline entity;
            for (Object obj : pulls) {
                entity = (Invpostline) obj;
                entities.add(entity);
            }
            // The rows were already copied into entities, so clearing the pulled list leaves the
            // fired array intact.
            pulls.clear();
            super.fireBufferLoaded(entities.toArray());
        } catch (Throwable t) {
            LOG.error("error doing heavy job", t);
        }
    }

    /**
     * Nothing to release, because doHeavyJob holds its data only in local variables.
     */
    public void cleanup() {
    }
}
