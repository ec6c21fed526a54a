/*
 * Builds the query for per-store stock attribute rows. The stkId criterion and up to five
 * attribute criteria from the block become equality matches, and a store filter based on user
 * rights is added. Admin users see every store of the home organisation, while others see only
 * stores linked to the home location or assigned to the user. Results are ordered by storeId
 * unless the block supplies its own order, and setup needs an application home to do anything.
 */
package com.solrolin.app.sast3;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class InvStoreAttrDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(InvStoreAttrDBT.class);
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_STKATTR1 = "stkattr1";
    private static final String PROPERTY_STKATTR2 = "stkattr2";
    private static final String PROPERTY_STKATTR3 = "stkattr3";
    private static final String PROPERTY_STKATTR4 = "stkattr4";
    private static final String PROPERTY_STKATTR5 = "stkattr5";
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_STORE_ID = "storeId";

    /**
     * Sets up SQL statement for stock store attribute retrieval
     */
    @Override
    public void setup() {

        // With no application home there is no user, location or organisation to filter on, so
        // setup returns and leaves the statement as it was.
        ApplicationHome applicationHome = super.findApplicationHome();
        if (applicationHome == null) {
            return;
        }
        String userId = applicationHome.getUserId();
        String locId = applicationHome.getLocId();

        List<Object> feedBackParameters = new ArrayList<Object>();
        // Each criterion starts as NEVER_TRUE and is replaced only when the block supplies a
        // criterion for that field; a later duplicate for the same field overwrites an earlier
        // one.
        CriteriaItem stkIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem stkattr1CriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem stkattr2CriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem stkattr3CriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem stkattr4CriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem stkattr5CriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_STK_ID.equals(criteriaItem.getFieldName())) {
                stkIdCriteriaItem = new CriteriaItem(PROPERTY_STK_ID, String.class);
                stkIdCriteriaItem.setKeyWord("=");
                stkIdCriteriaItem.setValue(criteriaItem.getValue());
            } else if (PROPERTY_STKATTR1.equals(criteriaItem.getFieldName())) {
                // A null or empty attribute value becomes "*", so an empty stkattr1 is matched as
                // stkattr1 = "*"; attributes 2 to 5 follow the same rule. The value is cast to
                // String, so the block has to supply a String for these fields.
                String stkattr1 = (String) criteriaItem.getValue();
                stkattr1CriteriaItem = new CriteriaItem(PROPERTY_STKATTR1, String.class);
                stkattr1CriteriaItem.setKeyWord("=");
                stkattr1CriteriaItem.setValue(stkattr1 == null || stkattr1.length() == 0 ? "*" : stkattr1);
            } else if (PROPERTY_STKATTR2.equals(criteriaItem.getFieldName())) {
                String stkattr2 = (String) criteriaItem.getValue();
                stkattr2CriteriaItem = new CriteriaItem(PROPERTY_STKATTR2, String.class);
                stkattr2CriteriaItem.setKeyWord("=");
                stkattr2CriteriaItem.setValue(stkattr2 == null || stkattr2.length() == 0 ? "*" : stkattr2);
            } else if (PROPERTY_STKATTR3.equals(criteriaItem.getFieldName())) {
                String stkattr3 = (String) criteriaItem.getValue();
                stkattr3CriteriaItem = new CriteriaItem(PROPERTY_STKATTR3, String.class);
                stkattr3CriteriaItem.setKeyWord("=");
                stkattr3CriteriaItem.setValue(stkattr3 == null || stkattr3.length() == 0 ? "*" : stkattr3);
            } else if (PROPERTY_STKATTR4.equals(criteriaItem.getFieldName())) {
                String stkattr4 = (String) criteriaItem.getValue();
                stkattr4CriteriaItem = new CriteriaItem(PROPERTY_STKATTR4, String.class);
                stkattr4CriteriaItem.setKeyWord("=");
                stkattr4CriteriaItem.setValue(stkattr4 == null || stkattr4.length() == 0 ? "*" : stkattr4);
            } else if (PROPERTY_STKATTR5.equals(criteriaItem.getFieldName())) {
                String stkattr5 = (String) criteriaItem.getValue();
                stkattr5CriteriaItem = new CriteriaItem(PROPERTY_STKATTR5, String.class);
                stkattr5CriteriaItem.setKeyWord("=");
                stkattr5CriteriaItem.setValue(stkattr5 == null || stkattr5.length() == 0 ? "*" : stkattr5);
            }
        }
        CriteriaItem addCriteriaItem;
        // Admin status is decided by BusinessUtility from the home user id, and admins get only
        // the organisation filter.
        if (BusinessUtility.isAdmin(userId)) {
            addCriteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            addCriteriaItem.setKeyWord("=");
            addCriteriaItem.setValue(applicationHome.getOrgId());
        } else {
            // The raw clause has three placeholders, bound in the order the values are added
            // below: organisation, then location, then user. Reordering either the clause or the
            // addValue calls misbinds them.
            addCriteriaItem = new CriteriaItem(
                    "ORG_ID = ? AND ((" +
                    "STORE_ID IN (SELECT STORE_ID FROM STOREMAS_LOC WHERE LOC_ID = ?)" +
                    ") OR (" +
                    "STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = ?)" +
                    ")) ");
            addCriteriaItem.addValue(applicationHome.getOrgId());
            addCriteriaItem.addValue(locId);
            addCriteriaItem.addValue(userId);
        }
        
        super.local = false;
        // The store filter is the last clause in the array, after the stock and attribute
        // criteria, all joined with AND.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getTemplateClass(), null, new CriteriaItem[]{stkIdCriteriaItem, stkattr1CriteriaItem, stkattr2CriteriaItem, stkattr3CriteriaItem, stkattr4CriteriaItem, stkattr5CriteriaItem, addCriteriaItem}, feedBackParameters) +
                (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_STORE_ID}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // The bound values are copied out before the shared list is cleared.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Stock store attribute data buffering thread Constructor
     */
    public InvStoreAttrDBT(Block block) {
        super(block);
    }
}
