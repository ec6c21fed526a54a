/*
 * Builds the prepared SQL and parameters for reading ApdtlView rows of one supplier's account,
 * with two ways of filtering by period chosen by the YEAR application setting. setup maps the
 * block's criteria onto nine filter slots, joins them with ANDs through SQLUtility.toSQLWithAnds
 * and appends an ORDER BY. The values toSQLWithAnds puts into the feedback list become the
 * statement parameters. With YEAR set to B, the fiscal year and period become a match on the month
 * of doc_date. Otherwise the fyear and fperiod criteria are passed through unchanged.
 */
package com.solrolin.app.apageenq;

import com.bririren.beans.ApdtlView;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;

import java.util.ArrayList;
import java.util.List;

public class ApdtlViewDBT extends DatabaseBufferingThread {

    private static final String PROPERTY_SUPP_ID = "suppId";
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_FYEAR = "fyear";
    private static final String PROPERTY_FPERIOD = "fperiod";
    private static final String PROPERTY_CONT_ACC = "contAcc";
    private static final String PROPERTY_CURR_ID = "currId";

    private static final String DOC_DATE = "docDate";

    private static final String REC_KEY = "recKey";

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // All nine slots start as NEVER_TRUE and go to toSQLWithAnds in a fixed order, so a slot
        // that no criterion replaces still enters the query.
        CriteriaItem accIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem orgIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem fyearCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem fperiodCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem openFlgCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem accTypeCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem contAccCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem currIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem calendarCriteriaItem = CriteriaItem.NEVER_TRUE;

        ApplicationHome applicationHome = super.findApplicationHome();
        String yearSetting = BusinessUtility.getAppSetting(applicationHome, "YEAR");
        // These defaults feed the calendar filter when only one of fyear or fperiod is given. With
        // neither present, the calendar filter is never built.
        String iniyear = "1900";
        String intperiod = "1";
        if (yearSetting != null && "B".equals(yearSetting)) {
            // This first pass reads fyear and fperiod before the second pass builds the calendar
            // filter, so both values are known whatever order the criteria come in.
            for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
                if (PROPERTY_FYEAR.equals(criteriaItem.getFieldName())) {
                    iniyear = criteriaItem.getValue().toString();
                } else if (PROPERTY_FPERIOD.equals(criteriaItem.getFieldName())) {
                    intperiod = criteriaItem.getValue().toString();
                }
            }
            for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
                if (PROPERTY_SUPP_ID.equals(criteriaItem.getFieldName())) {
                    // The supplier id is matched against the view's accId column with an equals
                    // test. It takes the value of the suppId criterion but not its operator.
                    accIdCriteriaItem = new CriteriaItem("accId", String.class);
                    accIdCriteriaItem.setKeyWord("=");
                    accIdCriteriaItem.setValue(criteriaItem.getValue());
                } else if (PROPERTY_ORG_ID.equals(criteriaItem.getFieldName())) {
                    orgIdCriteriaItem = criteriaItem;
                } else if (PROPERTY_CONT_ACC.equals(criteriaItem.getFieldName())) {
                    contAccCriteriaItem = criteriaItem;
                } else if (PROPERTY_CURR_ID.equals(criteriaItem.getFieldName())) {
                    currIdCriteriaItem = criteriaItem;
                } else if (PROPERTY_FYEAR.equals(criteriaItem.getFieldName()) || PROPERTY_FPERIOD.equals(criteriaItem.getFieldName())) {
                    // Matches documents whose doc_date falls in the year and month given by
                    // fyear*100+fperiod. With the defaults 1900 and 1 that is 190001, compared
                    // against doc_date in YYYYMM form. The two added values fill the two
                    // placeholders in order, year first. The fyear and fperiod slots become 1 = 1
                    // so the view's own fiscal columns are not filtered as well.
                    calendarCriteriaItem = new CriteriaItem(" TO_CHAR(doc_date, 'YYYYMM') = TO_CHAR(?*100 + ?) ");
                    calendarCriteriaItem.addValue(iniyear);
                    calendarCriteriaItem.addValue(intperiod);
                    fyearCriteriaItem = new CriteriaItem("1 = 1");
                    fperiodCriteriaItem = new CriteriaItem("1 = 1");
                } else if (REC_KEY.equals(criteriaItem.getFieldName())) {
                    // Only the presence of a recKey criterion matters here, not its value. It adds
                    // the filters openFlg = 'Y' and accType = 'S', which otherwise stay
                    // NEVER_TRUE.
                    openFlgCriteriaItem = new CriteriaItem("openFlg", Character.class);
                    openFlgCriteriaItem.setKeyWord("=");
                    openFlgCriteriaItem.setValue(new Character('Y'));
                    accTypeCriteriaItem = new CriteriaItem("accType", Character.class);
                    accTypeCriteriaItem.setKeyWord("=");
                    accTypeCriteriaItem.setValue(new Character('S'));
                }
            }
        } else {
            for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
                if (PROPERTY_SUPP_ID.equals(criteriaItem.getFieldName())) {
                    accIdCriteriaItem = new CriteriaItem("accId", String.class);
                    accIdCriteriaItem.setKeyWord("=");
                    accIdCriteriaItem.setValue(criteriaItem.getValue());
                } else if (PROPERTY_ORG_ID.equals(criteriaItem.getFieldName())) {
                    orgIdCriteriaItem = criteriaItem;
                } else if (PROPERTY_CONT_ACC.equals(criteriaItem.getFieldName())) {
                    contAccCriteriaItem = criteriaItem;
                } else if (PROPERTY_CURR_ID.equals(criteriaItem.getFieldName())) {
                    currIdCriteriaItem = criteriaItem;
                } else if (PROPERTY_FYEAR.equals(criteriaItem.getFieldName())) {
                    // Outside setting B, the fiscal year and period criteria are used as given and
                    // no month-of-date filter is built.
                    fyearCriteriaItem = criteriaItem;
                } else if (PROPERTY_FPERIOD.equals(criteriaItem.getFieldName())) {
                    fperiodCriteriaItem = criteriaItem;
                } else if (REC_KEY.equals(criteriaItem.getFieldName())) {
                    openFlgCriteriaItem = new CriteriaItem("openFlg", Character.class);
                    openFlgCriteriaItem.setKeyWord("=");
                    openFlgCriteriaItem.setValue(new Character('Y'));
                    accTypeCriteriaItem = new CriteriaItem("accType", Character.class);
                    accTypeCriteriaItem.setKeyWord("=");
                    accTypeCriteriaItem.setValue(new Character('S'));
                    // In this branch the calendar slot becomes 1 = 1 only together with the recKey
                    // filters. Without a recKey criterion it stays NEVER_TRUE.
                    calendarCriteriaItem = new CriteriaItem("1 = 1");
                }
            }
        }
        super.local = false;
        super.preparedStatementSQL
                = SQLUtility.toSQLWithAnds(
                        ApdtlView.class,
                        null,
                        new CriteriaItem[]{
                            accIdCriteriaItem,
                            orgIdCriteriaItem,
                            contAccCriteriaItem,
                            currIdCriteriaItem,
                            openFlgCriteriaItem,
                            fyearCriteriaItem,
                            fperiodCriteriaItem,
                            calendarCriteriaItem,
                            accTypeCriteriaItem
                        },
                        feedBackParameters)
                + (super.getOrderItems().length == 0
                        ? SQLUtility.toOrderBy(new String[]{DOC_DATE, REC_KEY}, new boolean[]{false, true})
                        : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();

        // toArray has already copied the values into a new array, so clearing the list leaves the
        // statement parameters intact.
        feedBackParameters.clear();
    }

    public ApdtlViewDBT(Block block) {
        super(block);
    }

}
