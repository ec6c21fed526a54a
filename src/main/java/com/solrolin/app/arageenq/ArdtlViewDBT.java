/*
 * Builds the prepared SQL and bind parameters that select ArdtlView rows for one account. The date
 * filter depends on the application's YEAR setting. setup fills nine criteria slots, each starting
 * as CriteriaItem.NEVER_TRUE: custId becomes an accId equality, orgId, contAcc and currId pass
 * through, and a recKey criterion adds openFlg and accType filters. Under "B" the fiscal year and
 * period become one test on the doc date's year and month; otherwise they are applied as given.
 * The slots are ANDed in a fixed order, and rows default to docDate then recKey.
 */
package com.solrolin.app.arageenq;

import com.bririren.beans.ArdtlView;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;

import java.util.ArrayList;
import java.util.List;

public class ArdtlViewDBT extends DatabaseBufferingThread {

    private static final String PROPERTY_CUST_ID = "custId";
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_FYEAR = "fyear";
    private static final String PROPERTY_FPERIOD = "fperiod";
    private static final String PROPERTY_CONT_ACC = "contAcc";
    private static final String PROPERTY_CURR_ID = "currId";
    private static final String DOC_DATE = "docDate";
    private static final String REC_KEY = "recKey";

    public void setup() {
        final List<Object> feedbackParameters = new ArrayList<Object>();
        CriteriaItem uCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem orgCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem yearCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem perCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem openCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem openTypeCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem contAccCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem currCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem yearPerCriteriaItem = CriteriaItem.NEVER_TRUE;

        ApplicationHome home = super.findApplicationHome();
        // The YEAR setting picks the branch below; null or any value other than "B" takes the else
        // branch.
        String fxappSetting = BusinessUtility.getAppSetting(home, "YEAR");
        // These are bound into the year-month test when fyear or fperiod is missing. If both are
        // missing, that test is never built.
        String iniyear = "1900";
        String intperiod = "1";
        if ((fxappSetting != null) && "B".equals(fxappSetting)) {
            // "B" year setting: filter by the doc date's calendar month instead of fiscal year/period
            for (final CriteriaItem criteriaItem : this.getCriteriaItems()) {
                if (PROPERTY_FYEAR.equals(criteriaItem.getFieldName())) {
                    iniyear = criteriaItem.getValue().toString();
                } else if (PROPERTY_FPERIOD.equals(criteriaItem.getFieldName())) {
                    intperiod = criteriaItem.getValue().toString();
                }
            }
            for (final CriteriaItem criteriaItem : this.getCriteriaItems()) {
                if (PROPERTY_CUST_ID.equals(criteriaItem.getFieldName())) {
                    // The view is filtered on accId, so the customer value is re-wrapped as an
                    // accId equality criterion.
                    uCriteriaItem = new CriteriaItem("accId", String.class);
                    uCriteriaItem.setKeyWord("=");
                    uCriteriaItem.setValue(criteriaItem.getValue());
                } else if (PROPERTY_ORG_ID.equals(criteriaItem.getFieldName())) {
                    orgCriteriaItem = criteriaItem;
                } else if (PROPERTY_CONT_ACC.equals(criteriaItem.getFieldName())) {
                    contAccCriteriaItem = criteriaItem;
                } else if (PROPERTY_CURR_ID.equals(criteriaItem.getFieldName())) {
                    currCriteriaItem = criteriaItem;
                } else if ((PROPERTY_FYEAR.equals(criteriaItem.getFieldName())) || (PROPERTY_FPERIOD.equals(criteriaItem.getFieldName()))) {
                    // Binds year*100 + period and compares it with doc_date formatted as YYYYMM.
                    // The defaults 1900 and 1 give 190001, and a period of 12 would give 190012.
                    yearPerCriteriaItem = new CriteriaItem(" TO_CHAR(doc_date, 'YYYYMM') = TO_CHAR(?*100 + ?) ");
                    yearPerCriteriaItem.addValue(iniyear);
                    yearPerCriteriaItem.addValue(intperiod);

                    // The separate year and period slots become the always-true 1 = 1, since the
                    // combined test replaces them. If both fyear and fperiod arrive, this branch
                    // runs twice and builds the same items again.
                    yearCriteriaItem = new CriteriaItem("1 = 1");
                    perCriteriaItem = new CriteriaItem("1 = 1");
                } else if (REC_KEY.equals(criteriaItem.getFieldName())) {
                    // Only the presence of recKey matters; its value is never read, and it adds
                    // openFlg = 'Y' and accType = 'C' filters.
                    openCriteriaItem = new CriteriaItem("openFlg",Character.class);
                    openCriteriaItem.setKeyWord("=");
                    openCriteriaItem.setValue('Y');
                    openTypeCriteriaItem = new CriteriaItem("accType",Character.class);
                    openTypeCriteriaItem.setKeyWord("=");
                    openTypeCriteriaItem.setValue('C');
                }
            }
        } else {
            // Outside "B" mode, fyear and fperiod pass through as separate criteria in their own
            // slots.
            for (final CriteriaItem criteriaItem : this.getCriteriaItems()) {
                if (PROPERTY_CUST_ID.equals(criteriaItem.getFieldName())) {
                    uCriteriaItem = new CriteriaItem("accId", String.class);
                    uCriteriaItem.setKeyWord("=");
                    uCriteriaItem.setValue(criteriaItem.getValue());
                } else if (PROPERTY_ORG_ID.equals(criteriaItem.getFieldName())) {
                    orgCriteriaItem = criteriaItem;
                } else if (PROPERTY_CONT_ACC.equals(criteriaItem.getFieldName())) {
                    contAccCriteriaItem = criteriaItem;
                } else if (PROPERTY_CURR_ID.equals(criteriaItem.getFieldName())) {
                    currCriteriaItem = criteriaItem;
                } else if (PROPERTY_FYEAR.equals(criteriaItem.getFieldName())) {
                    yearCriteriaItem = criteriaItem;
                } else if (PROPERTY_FPERIOD.equals(criteriaItem.getFieldName())) {
                    perCriteriaItem = criteriaItem;
                } else if (REC_KEY.equals(criteriaItem.getFieldName())) {
                    openCriteriaItem = new CriteriaItem("openFlg",Character.class);
                    openCriteriaItem.setKeyWord("=");
                    openCriteriaItem.setValue('Y');
                    openTypeCriteriaItem = new CriteriaItem("accType",Character.class);
                    openTypeCriteriaItem.setKeyWord("=");
                    openTypeCriteriaItem.setValue('C');
                    // With no combined test in this mode, a recKey criterion sets the year-month
                    // slot to 1 = 1. Without recKey, that slot keeps its NEVER_TRUE default.
                    yearPerCriteriaItem = new CriteriaItem("1 = 1");
                }
            }
        }
        this.local = false;
        // The nine slots are ANDed in this order, and the values the helper appends to
        // feedbackParameters become the bind parameters.
        this.preparedStatementSQL = SQLUtility.toSQLWithAnds(ArdtlView.class, null, new CriteriaItem[]{uCriteriaItem, orgCriteriaItem, contAccCriteriaItem, currCriteriaItem,openCriteriaItem, yearCriteriaItem, perCriteriaItem,yearPerCriteriaItem,openTypeCriteriaItem}, feedbackParameters)
                + (this.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{DOC_DATE,REC_KEY}, new boolean[]{false,true}) : SQLUtility.toOrderBy(this.getOrderItems()));
        // toArray yields a new array, so the clear that follows does not empty the stored
        // parameters.
        this.preparedStatementParameters = feedbackParameters.toArray();
        feedbackParameters.clear();
    }

    public ArdtlViewDBT(final Block master) {
        super(master);
    }
}
