/*
 * Decides the highlight color for one row: it returns warningColor only when at least one
 * price-book item for the row's stock id is in effect for the document's customer, and null
 * otherwise. The row supplies stkId, and the input action's destinationBean supplies docDate and
 * custId. The customer record is loaded first because its group and category ids feed the
 * price-book scope query. Missing input, a failed lookup, an empty result and any thrown error all
 * end in null.
 */
package com.solrolin.epbtls.framework.action.infothread;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.ColorSwitch;
import com.bririren.framework.InputAction;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.SalepbItem;

import java.awt.Color;
import java.util.Date;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PbColorSwitch implements ColorSwitch {
    
    private static final Log LOG = LogFactory.getLog(PbColorSwitch.class);
    
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_CUST_ID = "custId";
    private static final String PROPERTY_DOC_DATE = "docDate";
    /**
     * One instance is built per switch and returned unchanged on every match.
     */
    private final Color warningColor = new Color(255, 201, 14);
    
    @Override
    public Color getSuggestedColor(Object rowObject, ValueContext[] valueContexts) {
        // Any Throwable is caught, including a ClassCastException from an unexpected property
        // type, so the caller only ever gets the color or null.
        try{    
            Object destinationBean = ValueContextUtility.findValueIn(valueContexts, "destinationBean", InputAction.CONTEXT_NAME_INPUT_ACTION, false);
            ApplicationHome home = ValueContextUtility.findApplicationHome(valueContexts);

            String orgId = home.getOrgId();
            String locId = home.getLocId();
            String stkId = (String) PropertyUtils.getSimpleProperty(rowObject, PROPERTY_STK_ID);
            Date docDate = (Date) PropertyUtils.getProperty(destinationBean, PROPERTY_DOC_DATE);
            String custId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_CUST_ID);
            // With the setting equal to "Y", only STATUS_FLG 'B' masters are excluded; with any
            // other value, 'A' masters are excluded as well.
            String IS_PB_ACTIVE = BusinessUtility.getSetting("ACTIVEPB");
            // Both stkId and custId must be non-empty; an empty stock or customer id means no
            // highlight.
            if (destinationBean != null && home != null && 
                    stkId != null && stkId.length() != 0 && 
                    custId != null && custId.length() != 0){
                // Only the first matching customer row is used, and an unknown customer gives
                // null.
                List<Object> cust = LocalPersistence.getResultList(Customer.class, "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?", new Object[]{custId, orgId});
                if (cust == null || cust.isEmpty()){
                    return null;
                }
                Customer custBean = (Customer)cust.get(0);
                // A master qualifies when its org is null, blank or equal to orgId, when its
                // location matches if LOC_LIMIT is 'Y', and when docDate falls within
                // START_DATE..END_DATE. Its item must also be scoped to the customer, the
                // customer's group, its category or locId. Parameters follow placeholder order:
                // stkId, orgId, locId, docDate twice, orgId, custId, group, category, locId.
                List<Object> spb = LocalPersistence.getResultList(
                        SalepbItem.class, 
                        "SELECT * FROM SALEPB_ITEM WHERE STK_ID = ? " +
                        " AND MAS_REC_KEY IN (SELECT REC_KEY FROM SALEPB_MAS WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND ((LOC_LIMIT = 'Y' AND LOC_ID = ?) OR LOC_LIMIT != 'Y')" 
                        + ("Y".equals(IS_PB_ACTIVE)? "AND STATUS_FLG <> 'B' " : "AND STATUS_FLG <> 'B' AND STATUS_FLG <> 'A' ") 
                        + " AND START_DATE <= ? AND END_DATE >= ?)" +
                        " AND (MAS_REC_KEY IN (SELECT MAS_REC_KEY FROM SALEPB_CUST_SCOPE WHERE ORG_ID = ? AND CUST_ID = ? )"
                        + " OR MAS_REC_KEY IN (SELECT MAS_REC_KEY FROM SALEPB_CUSTGROUP_SCOPE WHERE CUSTOMERGROUP_ID = ? )"
                        + " OR MAS_REC_KEY IN (SELECT MAS_REC_KEY FROM SALEPB_CUSTCAT_SCOPE WHERE CUSTOMERCAT_ID = ? )"
                        + " OR MAS_REC_KEY IN (SELECT MAS_REC_KEY FROM SALEPB_LOC_SCOPE WHERE LOC_ID = ? ))"
                        , new Object[]{stkId, orgId, locId, docDate, docDate, orgId, custId, custBean.getCustomergroupId(), custBean.getCustomercatId(), locId});
                if (spb == null || spb.isEmpty()){
                    return null;
                }
            }else{
                return null;
            }
            // Reached only when both the customer lookup and the price-book lookup returned rows.
            return warningColor;
        }catch (Throwable t){
            LOG.error("error getting suggested color", t);
        }
        return null;
    }
    
}
