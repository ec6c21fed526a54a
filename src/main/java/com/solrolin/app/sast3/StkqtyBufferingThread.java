/*
 * Produces a stock ledger for one item in one store. doHeavyJob reads the store, stock id and five
 * attributes from the criteria, then sums the current on-hand quantity from INV_STORE_ATTR. Next
 * it lists the item's STKQTY movements in date order, each carrying a running balance that starts
 * from that sum. The rows become ExtendedStkqty beans, with an opening row of type 'A' first, and
 * the whole list goes to the coupled block through fireBufferLoaded. Both queries are built as SQL
 * text with quoted, escaped values and run through EPBRemoteFunctionCall; any failure is logged
 * and nothing is fired.
 */
package com.solrolin.app.sast3;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BufferingThread;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.StyleConvertor;
import com.bririren.rfc.EPBRemoteFunctionCall;

import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.sql.RowSet;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class StkqtyBufferingThread extends BufferingThread {
    
    public void doHeavyJob() {
        try {
            ApplicationHome home = super.findApplicationHome();
            String orgId = home.getOrgId();
            String storeId = null;
            String stkId = null;
            String stkattr1 = null;
            String stkattr2 = null;
            String stkattr3 = null;
            String stkattr4 = null;
            String stkattr5 = null;
            
            // Matched by field name; when a name repeats, the last value is kept.
            for(CriteriaItem criteriaItem: super.getCriteriaItems()) {
                if(PROPERTY_STORE_ID.equals(criteriaItem.getFieldName())) {
                    storeId = (String)criteriaItem.getValue();
                } else if(PROPERTY_STK_ID.equals(criteriaItem.getFieldName())) {
                    stkId = (String)criteriaItem.getValue();
                } else if(PROPERTY_STKATTR1.equals(criteriaItem.getFieldName())) {
                    stkattr1 = (String)criteriaItem.getValue();
                } else if(PROPERTY_STKATTR2.equals(criteriaItem.getFieldName())) {
                    stkattr2 = (String)criteriaItem.getValue();
                } else if(PROPERTY_STKATTR3.equals(criteriaItem.getFieldName())) {
                    stkattr3 = (String)criteriaItem.getValue();
                } else if(PROPERTY_STKATTR4.equals(criteriaItem.getFieldName())) {
                    stkattr4 = (String)criteriaItem.getValue();
                } else if(PROPERTY_STKATTR5.equals(criteriaItem.getFieldName())) {
                    stkattr5 = (String)criteriaItem.getValue();
                }
            }
            // Store and stock id are required; the attributes are optional.
            if(home == null || storeId == null || storeId.length() == 0 || stkId == null|| stkId.length() == 0) {
                return;
            }
            List<ExtendedStkqty> extendedStkqtys = new ArrayList<ExtendedStkqty>();
            
            // A missing or empty attribute is matched as '*', so a stock without that attribute is
            // looked up under the star value. Every supplied value goes through escape before it
            // is quoted.
            String sql = "SELECT SUM(STK_QTY) AS STK_QTY FROM INV_STORE_ATTR WHERE STK_ID = '" + escape(stkId) + "' "
                + "AND STKATTR1 = '" + (stkattr1 == null || stkattr1.length() == 0?"*":escape(stkattr1)) + "' "
                + "AND STKATTR2 = '" + (stkattr2 == null || stkattr2.length() == 0? "*":escape(stkattr2)) + "' "
                + "AND STKATTR3 = '" + (stkattr3 == null || stkattr3.length() == 0? "*":escape(stkattr3)) + "' "
                + "AND STKATTR4 = '" + (stkattr4 == null || stkattr4.length() == 0? "*":escape(stkattr4)) + "' "
                + "AND STKATTR5 = '" + (stkattr5 == null || stkattr5.length() == 0? "*":escape(stkattr5)) + "' "
                + "AND STORE_ID = '" + escape(storeId) + "'" 
                + " AND ORG_ID = '" + escape(orgId) + "'";  
            
            // The opening balance stays zero unless exactly one row set comes back and it has a
            // row.
            BigDecimal initOnhandQty = BigDecimal.ZERO;
            List<RowSet> rowSetList = EPBRemoteFunctionCall.pullRowSet(sql);
            if (rowSetList != null && rowSetList.size() == 1 && rowSetList.get(0).next()) {
                RowSet rs = rowSetList.get(0);
                initOnhandQty = rs.getBigDecimal("STK_QTY");
                // SUM over no rows yields null
                if (initOnhandQty == null) {
                    initOnhandQty = BigDecimal.ZERO;
                }
                rowSetList.clear();
            }
            ExtendedStkqty onhandExtendedStkqty = new ExtendedStkqty();
            // Type 'A' marks the opening row: its balQty is the on-hand sum, and no stkQty is set
            // on it.
            onhandExtendedStkqty.setType(new Character('A'));
            onhandExtendedStkqty.setBalQty(initOnhandQty);
            extendedStkqtys.add(onhandExtendedStkqty);

            // DECODE gives each movement its sign. O, P, H and any unlisted type keep STK_QTY as
            // it is, while R, L, B, D and T are negated. Types D, I, S, K, G, X and Y are filtered
            // out. Rows sort by due date, falling back to the source document date, and then by
            // the type rank O, H, P, T, I, R, D, L, B, others.
            sql = "SELECT DUE_DATE,DECODE(TYPE, 'O', STK_QTY, 'R', -1*STK_QTY, 'L', -1*STK_QTY, 'B', -1*STK_QTY, 'P', STK_QTY, 'D', -1*STK_QTY, 'H', STK_QTY, 'T', -1*STK_QTY, STK_QTY) AS STK_QTY, TYPE,SRC_CODE,SRC_DOC_ID,SRC_DOC_DATE,UOM_ID,STK_ID,STORE_ID,UOM_QTY,UOM,UOM_RATIO,STKATTR1,STKATTR2,STKATTR3,STKATTR4,STKATTR5,BATCH_ID1,BATCH_ID2,BATCH_ID3,BATCH_ID4,SRN_ID,CS_ID,USER_ID,SRC_REC_KEY,SRC_LINE_REC_KEY,STATUS_FLG,PROJ_ID,ORG_ID,SRC_LOC_ID,QTYAREA_ID,REC_KEY,REF_REC_KEY,ETD,ETA,SRC_LINE_NO,VSL_ID,MARKING,OUR_REF FROM STKQTY WHERE STK_ID = '" + escape(stkId) + "' "
                + "AND STKATTR1 = '" + (stkattr1 == null || stkattr1.length() == 0?"*":escape(stkattr1)) + "' "
                + "AND STKATTR2 = '" + (stkattr2 == null || stkattr2.length() == 0? "*":escape(stkattr2)) + "' "
                + "AND STKATTR3 = '" + (stkattr3 == null || stkattr3.length() == 0? "*":escape(stkattr3)) + "' "
                + "AND STKATTR4 = '" + (stkattr4 == null || stkattr4.length() == 0? "*":escape(stkattr4)) + "' "
                + "AND STKATTR5 = '" + (stkattr5 == null || stkattr5.length() == 0? "*":escape(stkattr5)) + "' "
                + "AND STORE_ID = '" + escape(storeId) + "'" 
                + " AND ORG_ID = '" + escape(orgId) + "' "
                + "AND TYPE NOT IN ('D','I','S','K', 'G', 'X', 'Y') "
                + "ORDER BY NVL(DUE_DATE, SRC_DOC_DATE) ASC, "
                + "DECODE(TYPE,'O',1,'H',2,'P',3,'T',4,'I',5,'R',6,'D',7,'L',8,'B',9,10) ASC";

            rowSetList = EPBRemoteFunctionCall.pullRowSet(sql);

            if(rowSetList != null) {
                // Column metadata is taken from the first row set and used for every row set in
                // the list.
                RowSet rs = rowSetList.get(0);
                ResultSetMetaData rsmd = rs.getMetaData();

                // copy each column onto the bean property whose database-style name matches the column label
                for (RowSet resultSet : rowSetList) {
                    while (resultSet.next()) {
                        ExtendedStkqty extendedStkqty = new ExtendedStkqty();
                        Map descriptor = PropertyUtils.describe(extendedStkqty);
                        // Each column label is compared with the database-style form of every bean
                        // property; on a match, BeanUtils.setProperty converts the value to the
                        // property's type.
                        for (int i = 1; i <= rsmd.getColumnCount(); i++) {
                            Object objVal = resultSet.getObject(i);
                            String fld = rsmd.getColumnLabel(i).toUpperCase();
                            for (Object key2 : descriptor.keySet()) {
                                String fldAttr = (String) key2;
                                String dbAttr = StyleConvertor.toDatabaseStyle(fldAttr);
                                if (fld.equals(dbAttr)) {
                                    BeanUtils.setProperty(extendedStkqty, fldAttr, objVal);
                                }
                            }
                        }
                        // insert calculated fields
                        initOnhandQty = initOnhandQty.add(null == extendedStkqty.getStkQty()?BigDecimal.ZERO:extendedStkqty.getStkQty());
                        
                        // Each bean keeps the balance as it stands after its own movement.
                        extendedStkqty.setBalQty(initOnhandQty);
                        extendedStkqtys.add(extendedStkqty);
                    }
                }
                rowSetList.clear();
            }
            
            // With no movement rows, the list holds only the opening row.
            super.fireBufferLoaded(extendedStkqtys.toArray());
        } catch(Throwable throwable) {
            LOG.error("error doing heavy job", throwable);
        }
    }
    
    // doubles single quotes so a value cannot end its SQL string literal
    private static String escape(String value) {
        return value == null ? null : value.replace("'", "''");
    }
    
    /**
     * Nothing is held between runs, so there is nothing to release.
     */
    public void cleanup() {
    }
    
    private static final Log LOG = LogFactory.getLog(StkqtyBufferingThread.class);
    private final static String PROPERTY_STORE_ID = "storeId";
    private final static String PROPERTY_STK_ID = "stkId";
    private final static String PROPERTY_STKATTR1 = "stkattr1";
    private final static String PROPERTY_STKATTR2 = "stkattr2";
    private final static String PROPERTY_STKATTR3 = "stkattr3";
    private final static String PROPERTY_STKATTR4 = "stkattr4";
    private final static String PROPERTY_STKATTR5 = "stkattr5";
    
    public StkqtyBufferingThread(Block coupledBlock) {
        super(coupledBlock);
    }
    
}
