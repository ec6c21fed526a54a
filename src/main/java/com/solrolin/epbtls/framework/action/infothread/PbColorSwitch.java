/*
 * Picks a row colour for stock lookups. It returns a warning colour when an active sales price
 * book item covers the row's stock for the customer, location and document date of the destination
 * bean, and null otherwise. It first reads the customer to get its group and category. It then
 * queries SALEPB_ITEM with header conditions and four scope subqueries, and only checks whether
 * any row comes back. Errors are logged and give null, so the row keeps its normal colour.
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

    @Override
    public Color getSuggestedColor(Object rowObject, ValueContext[] valueContexts) {
        try {
            // The destination bean in the input-action context supplies the customer id and
            // document date.
            Object destinationBean = ValueContextUtility.findValueIn(valueContexts, "destinationBean", InputAction.CONTEXT_NAME_INPUT_ACTION, false);
            ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
            String orgId = applicationHome.getOrgId();
            String locId = applicationHome.getLocId();
            String stkId = (String) PropertyUtils.getSimpleProperty(rowObject, PROPERTY_STK_ID);
            Date docDate = (Date) PropertyUtils.getProperty(destinationBean, PROPERTY_DOC_DATE);
            String custId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_CUST_ID);
            // When ACTIVEPB is "Y", only price books with status B are left out; otherwise status
            // A is left out too.
            String activePbSetting = BusinessUtility.getSetting("ACTIVEPB");
            // No stock on the row or no customer on the document means no check, and so no colour.
            if (destinationBean == null || applicationHome == null || stkId == null || stkId.length() == 0 || custId == null || custId.length() == 0) {
                return null;
            } else {
                // The customer record is needed for its group and category ids, which feed the
                // scope subqueries below.
                List<Object> customers = LocalPersistence.getResultList(
                        Customer.class,
                        "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?",
                        new Object[]{
                            custId,
                            orgId
                        });
                if (customers == null || customers.isEmpty()) {
                    return null;
                } else {
                    // Only the first matching customer row is used.
                    Customer customer = (Customer) ((Customer) customers.get(0));
                    // A header matches if its org is empty or the current org, its location rule
                    // allows locId, its status passes and docDate lies within START_DATE to
                    // END_DATE inclusive. It must also be scoped to the customer, the customer's
                    // group, the customer's category or the location.
                    List<Object> beans = LocalPersistence.getResultList(
                            SalepbItem.class,
                            new StringBuilder()
                                    .append("SELECT * FROM SALEPB_ITEM WHERE STK_ID = ? ")
                                    .append(" AND MAS_REC_KEY IN (SELECT REC_KEY FROM SALEPB_MAS WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) ")
                                    .append("AND ((LOC_LIMIT = 'Y' AND LOC_ID = ?) OR LOC_LIMIT != 'Y')")
                                    .append("Y".equals(activePbSetting) ? "AND STATUS_FLG <> 'B' " : "AND STATUS_FLG <> 'B' AND STATUS_FLG <> 'A' ")
                                    .append(" AND START_DATE <= ? AND END_DATE >= ?)")
                                    .append(" AND (MAS_REC_KEY IN (SELECT MAS_REC_KEY FROM SALEPB_CUST_SCOPE WHERE ORG_ID = ? AND CUST_ID = ? )")
                                    .append(" OR MAS_REC_KEY IN (SELECT MAS_REC_KEY FROM SALEPB_CUSTGROUP_SCOPE WHERE CUSTOMERGROUP_ID = ? )")
                                    .append(" OR MAS_REC_KEY IN (SELECT MAS_REC_KEY FROM SALEPB_CUSTCAT_SCOPE WHERE CUSTOMERCAT_ID = ? )")
                                    .append(" OR MAS_REC_KEY IN (SELECT MAS_REC_KEY FROM SALEPB_LOC_SCOPE WHERE LOC_ID = ? ))").toString(),
                            new Object[]{
                                stkId,
                                orgId,
                                locId,
                                docDate,
                                docDate,
                                orgId,
                                custId,
                                customer.getCustomergroupId(),
                                customer.getCustomercatId(),
                                locId
                            });
                    // One matching item is enough for the warning colour; the count does not
                    // matter.
                    if (beans == null || beans.isEmpty()) {
                        return null;
                    } else {
                        return warningColor;
                    }
                }
            }
        } catch (Throwable throwable) {
            LOG.error("error getting suggested color", throwable);
            return null;
        }
    }
    private static final Log LOG = LogFactory.getLog(PbColorSwitch.class);
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_CUST_ID = "custId";
    private static final String PROPERTY_DOC_DATE = "docDate";
    /**
     * Fixed warning colour returned for rows covered by a price book.
     */
    private final Color warningColor = new Color(0xFF, 0xC9, 0x0E);
}
