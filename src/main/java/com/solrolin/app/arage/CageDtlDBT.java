/*
 * Builds the prepared SQL and the bound parameters that load CageDtl detail rows from the criteria
 * items returned by getCriteriaItems. Each incoming item is matched by field name. SQLUtility
 * joins the matched items and a fixed app-code clause with AND, and the result goes into the
 * inherited preparedStatementSQL and preparedStatementParameters fields.
 */
package com.solrolin.app.arage;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.CageDtl;

import java.util.ArrayList;
import java.util.List;

public class CageDtlDBT extends DatabaseBufferingThread {

    private static final String SITE_NUM = "siteNum";
    private static final String CUST_ID = "custId";
    private static final String ORG_ID = "orgId";
    private static final String CURR_ID = "currId";
    private static final String CONT_ACC = "contAcc";
    private static final String EMP_ID = "empId";
    private static final String USER_ID = "userId";

    /**
     * Any field name that never arrives keeps the placeholder CriteriaItem.NEVER_TRUE. If a field
     * name repeats, the later item overwrites the earlier match; items with other field names are
     * ignored.
     */
    @Override
    public void setup() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        List<Object> feedBackParameters = new ArrayList<Object>();
        CriteriaItem siteNumCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem custIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem orgIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem userIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem currIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem contAccCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem appCodeCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem empIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        String empId;
        BusinessUtility.getAppSetting(applicationHome, "MGR");

        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (SITE_NUM.equals(criteriaItem.getFieldName())) {
                siteNumCriteriaItem = criteriaItem;
            } else if (CUST_ID.equals(criteriaItem.getFieldName())) {
                custIdCriteriaItem = criteriaItem;
            } else if (ORG_ID.equals(criteriaItem.getFieldName())) {
                orgIdCriteriaItem = criteriaItem;
            } else if (CURR_ID.equals(criteriaItem.getFieldName())) {
                currIdCriteriaItem = criteriaItem;
            } else if (USER_ID.equals(criteriaItem.getFieldName())) {
                userIdCriteriaItem = criteriaItem;
            } else if (CONT_ACC.equals(criteriaItem.getFieldName())) {
                contAccCriteriaItem = criteriaItem;
            } else if (EMP_ID.equals(criteriaItem.getFieldName())) {
                // A non-empty empId becomes a fresh '=' item with the same value. A null or empty
                // one becomes the literal clause 1 = 1, so an empty employee does not narrow the
                // rows.
                empId = criteriaItem.getValue() == null ? null : (String) criteriaItem.getValue();
                if (empId != null && empId.length() != 0) {
                    empIdCriteriaItem = new CriteriaItem("empId", String.class);
                    empIdCriteriaItem.setKeyWord("=");
                    empIdCriteriaItem.setValue(criteriaItem.getValue());
                } else {
                    empIdCriteriaItem = new CriteriaItem("1 = 1");
                }
            }
            // The app code is a literal clause and is not read from an appCode item. It is set on
            // each pass of the loop, so it replaces NEVER_TRUE as soon as any item arrives.
            appCodeCriteriaItem = new CriteriaItem("APP_CODE = 'ARAGE'");
        }

        super.local = false;
        // feedBackParameters collects the bound values as SQLUtility emits the placeholders. With
        // no order items, rows are sorted by fyear and then fperiod.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                CageDtl.class, null, new CriteriaItem[]{siteNumCriteriaItem, custIdCriteriaItem, orgIdCriteriaItem,
            userIdCriteriaItem, currIdCriteriaItem, contAccCriteriaItem, empIdCriteriaItem,
            appCodeCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{
                    "fyear", "fperiod"
                }, new boolean[]{true})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public CageDtlDBT(Block block) {
        super(block);
    }
}
