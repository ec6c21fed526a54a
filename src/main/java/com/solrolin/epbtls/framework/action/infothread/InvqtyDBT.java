/*
 * Builds the prepared SQL and bind parameters that a database buffering thread uses to load Invqty
 * rows. setup combines three criteria with AND: stock id equality, a store restriction, and a raw
 * clause that requires a non-zero OPEN_QTY and matches up to five stock attributes. It orders by
 * inDate unless the caller supplied order items. The results are left in the inherited
 * preparedStatementSQL and preparedStatementParameters fields.
 */
package com.solrolin.epbtls.framework.action.infothread;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Invqty;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class InvqtyDBT extends DatabaseBufferingThread {
    
    private static final Log LOG = LogFactory.getLog(InvqtyDBT.class);
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_STKATTR1 = "stkattr1";
    private static final String PROPERTY_STKATTR2 = "stkattr2";
    private static final String PROPERTY_STKATTR3 = "stkattr3";
    private static final String PROPERTY_STKATTR4 = "stkattr4";
    private static final String PROPERTY_STKATTR5 = "stkattr5";
    private static final String PROPERTY_STORE_ID = "storeId";
    private static final String PROPERTY_IN_DATE = "inDate";
    private static final String WILDCARD = "%";
    /**
     * Like WILDCARD, this value means "no filter" for a stock attribute.
     */
    public static final String ASTERIST_MARK = "*";
    public static final String EMPTY = "";

    public InvqtyDBT(Block coupledBlock) {
        super(coupledBlock);
    }

    public void setup() {
        List<Object> feedBackParameters = new ArrayList<>();
        // Unless a stkId criterion is present, the stock criterion stays CriteriaItem.NEVER_TRUE.
        CriteriaItem stkCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem storeCriteriaItem = CriteriaItem.NEVER_TRUE;
        ApplicationHome home = super.findApplicationHome();
        
        String storeId = null, stkattr1 = null, stkattr2 = null, stkattr3 = null, stkattr4 = null, stkattr5 = null;
        for (CriteriaItem ci : super.getCriteriaItems()) {
            if (PROPERTY_STK_ID.equals(ci.getFieldName())){
                // A fresh equality item copies the incoming value, and if several stkId items
                // arrive the last one wins.
                stkCriteriaItem = new CriteriaItem(PROPERTY_STK_ID, String.class);
                stkCriteriaItem.setKeyWord("=");
                stkCriteriaItem.setValue(ci.getValue());
            }else if(PROPERTY_STORE_ID.equals(ci.getFieldName())){
                storeId = (String) ci.getValue();
            }else if(PROPERTY_STKATTR1.equals(ci.getFieldName())){
                stkattr1 = (String) ci.getValue();
            }else if(PROPERTY_STKATTR2.equals(ci.getFieldName())){
                stkattr2 = (String) ci.getValue();
            }else if(PROPERTY_STKATTR3.equals(ci.getFieldName())){
                stkattr3 = (String) ci.getValue();
            }else if(PROPERTY_STKATTR4.equals(ci.getFieldName())){
                stkattr4 = (String) ci.getValue();
            }else if(PROPERTY_STKATTR5.equals(ci.getFieldName())){
                stkattr5 = (String) ci.getValue();
            }
        }
        // attribute values are embedded as SQL literals, so single quotes are doubled
        StringBuilder stkattrSB = new StringBuilder();
        // The OPEN_QTY condition is always present, so at least one clause exists even when no
        // attribute filters apply.
        stkattrSB.append("OPEN_QTY != 0");
        // An attribute adds a filter only when it is non-empty and is neither "%" nor "*". For
        // example, stkattr1 "RED" appends " AND STKATTR1 = 'RED'", while "*" appends nothing.
        if (stkattr1 !=null && stkattr1.length() != 0 && !WILDCARD.equals(stkattr1) && !ASTERIST_MARK.equals(stkattr1)){
            stkattrSB.append(" AND STKATTR1 = '");
            stkattrSB.append(stkattr1.replace("'", "''"));
            stkattrSB.append("'");
        }
        if (stkattr2 !=null && stkattr2.length() != 0 && !WILDCARD.equals(stkattr2) && !ASTERIST_MARK.equals(stkattr2)){
            stkattrSB.append(" AND STKATTR2 = '");
            stkattrSB.append(stkattr2.replace("'", "''"));
            stkattrSB.append("'");
        }
        if (stkattr3 !=null && stkattr3.length() != 0 && !WILDCARD.equals(stkattr3) && !ASTERIST_MARK.equals(stkattr3)){
            stkattrSB.append(" AND STKATTR3 = '");
            stkattrSB.append(stkattr3.replace("'", "''"));
            stkattrSB.append("'");
        }
        if (stkattr4 !=null && stkattr4.length() != 0 && !WILDCARD.equals(stkattr4) && !ASTERIST_MARK.equals(stkattr4)){
            stkattrSB.append(" AND STKATTR4 = '");
            stkattrSB.append(stkattr4.replace("'", "''"));
            stkattrSB.append("'");
        }if (stkattr5 !=null && stkattr5.length() != 0 && !WILDCARD.equals(stkattr5) && !ASTERIST_MARK.equals(stkattr5)){
            stkattrSB.append(" AND STKATTR5 = '");
            stkattrSB.append(stkattr5.replace("'", "''"));
            stkattrSB.append("'");
        }
        // The assembled text becomes a single raw criterion that is ANDed with the others.
        CriteriaItem stkitemPropertyCriteriaItem = new CriteriaItem(stkattrSB.toString());
        // A given store id becomes a bound equality.
        if (storeId != null && storeId.length() != 0) {
            storeCriteriaItem = new CriteriaItem(PROPERTY_STORE_ID, String.class);
            storeCriteriaItem.setKeyWord("=");
            storeCriteriaItem.setValue(storeId);
        } else {
            // Without a store id, any store listed for the home location in STOREMAS_LOC_VIEW
            // qualifies, provided STOREMAS has it for the home org with STATUS_FLG 'A'. The
            // location and org ids are written into the SQL as literals, not as bind parameters.
            storeCriteriaItem = new CriteriaItem("STORE_ID IN " + "(SELECT STORE_ID FROM STOREMAS_LOC_VIEW WHERE ("
                    + "LOC_ID = '" + home.getLocId() + "' AND " + "EXISTS (SELECT 1 FROM STOREMAS WHERE " + "ORG_ID = '" + home.getOrgId() 
                    + "' AND STATUS_FLG = 'A' AND STORE_ID = STOREMAS_LOC_VIEW.STORE_ID)))");
        }

        super.local = false;
        // toSQLWithAnds collects bind values for the non-raw items into feedBackParameters in
        // criterion order. With no caller order items, the SQL is ordered by inDate with the flag
        // false.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Invqty.class, null, 
                new CriteriaItem[]{stkCriteriaItem, storeCriteriaItem, stkitemPropertyCriteriaItem}, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{
            PROPERTY_IN_DATE}, new boolean[]{false}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the list, so clearing it afterwards leaves the stored parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
