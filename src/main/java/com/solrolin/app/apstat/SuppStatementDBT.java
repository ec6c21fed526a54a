/*
 * Builds the parameterised SELECT for the SuppStatement block when setup is called. It picks the
 * siteNum, suppId, userId and orgId criteria out of the block's criteria by field name. It turns
 * an outstandingFlg criterion into a condition on type, falling back to the OUTSTANDING app
 * setting when the flag is blank, and joins everything with AND. The SQL and its bind values are
 * left in the inherited preparedStatementSQL and preparedStatementParameters fields.
 */
package com.solrolin.app.apstat;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.SuppStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Rebuild from <code>Block</code> : SuppStatement
 */
public class SuppStatementDBT extends DatabaseBufferingThread {

    private static final String SITE_NUM = "siteNum";
    private static final String SUPP_ID = "suppId";
    private static final String ORG_ID = "orgId";
    private static final String USER_ID = "userId";
    private static final String OUTSTANDING_FLG = "outstandingFlg";

    public SuppStatementDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List feedBackParameters = new ArrayList();
        // Each slot starts as NEVER_TRUE and is replaced only when a matching criterion arrives,
        // so a criterion that never arrives leaves its placeholder in the AND list.
        CriteriaItem siteNumCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem suppIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem orgIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem typeCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem userIdCriteriaItem = CriteriaItem.NEVER_TRUE;

        ApplicationHome applicationHome = super.findApplicationHome();
        // Read once per setup, and consulted only when an outstandingFlg criterion exists with a
        // null or "" value.
        String outstandingSetting = BusinessUtility.getAppSetting(applicationHome, "OUTSTANDING");

        // If a field name appears more than once, the later criterion overwrites the earlier one.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (SuppStatementDBT.SITE_NUM.equals(criteriaItem.getFieldName())) {
                siteNumCriteriaItem = criteriaItem;
            } else if (SuppStatementDBT.SUPP_ID.equals(criteriaItem.getFieldName())) {
                suppIdCriteriaItem = criteriaItem;
            } else if (SuppStatementDBT.USER_ID.equals(criteriaItem.getFieldName())) {
                userIdCriteriaItem = criteriaItem;
            } else if (SuppStatementDBT.ORG_ID.equals(criteriaItem.getFieldName())) {
                orgIdCriteriaItem = criteriaItem;
            } else if (SuppStatementDBT.OUTSTANDING_FLG.equals(criteriaItem.getFieldName())) {
                Object outstandingFlg = criteriaItem.getValue();
                if (outstandingFlg != null && !outstandingFlg.equals("")) {
                    // The value is compared through toString, so a Character 'Y' and a String "Y"
                    // both match. "Y" gives type = 'O', "N" gives type <> 'O', and any other value
                    // leaves NEVER_TRUE.
                    if (outstandingFlg.toString().equals("Y")) {
                        typeCriteriaItem = new CriteriaItem("type", Character.class);
                        typeCriteriaItem.setKeyWord("=");
                        typeCriteriaItem.setValue(new Character('O'));
                    } else if (outstandingFlg.toString().equals("N")) {
                        typeCriteriaItem = new CriteriaItem("type", Character.class);
                        typeCriteriaItem.setKeyWord("<>");
                        typeCriteriaItem.setValue(new Character('O'));
                    }
                } else {
                    // no flag given: fall back to the OUTSTANDING app setting
                    if ("Y".equals(outstandingSetting)) {
                        // Same mapping for the setting: "Y" gives = 'O', "N" gives <> 'O', and any
                        // other value or null keeps NEVER_TRUE.
                        typeCriteriaItem = new CriteriaItem("type", Character.class);
                        typeCriteriaItem.setKeyWord("=");
                        typeCriteriaItem.setValue(new Character('O'));
                    } else if ("N".equals(outstandingSetting)) {
                        typeCriteriaItem = new CriteriaItem("type", Character.class);
                        typeCriteriaItem.setKeyWord("<>");
                        typeCriteriaItem.setValue(new Character('O'));
                    }
                }
            }
        }

        super.local = false;

        // toSQLWithAnds fills feedBackParameters with the bind values in the order of the criteria
        // array. ORDER BY uses recKey only when the block supplies no order items.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                SuppStatement.class,
                null,
                new CriteriaItem[]{siteNumCriteriaItem, suppIdCriteriaItem, orgIdCriteriaItem, typeCriteriaItem, userIdCriteriaItem},
                feedBackParameters) + (
                super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"recKey"}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems())
                );
        // The array must be taken before the clear below, or no bind values would remain.
        super.preparedStatementParameters = feedBackParameters.toArray();

        feedBackParameters.clear();
    }
}
