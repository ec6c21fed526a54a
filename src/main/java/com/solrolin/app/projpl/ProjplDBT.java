/*
 * Loads Projpl rows for the enquiry as a buffering thread. setup builds one prepared SQL statement
 * from the bean template, the site and user filters that PROJPL supplies, and an ordering, and
 * stores the bound parameters with it. The string constants name bean fields and are shared with
 * PROJPL for criteria, operator limits, LOV registration and the view-source action.
 */
package com.solrolin.app.projpl;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class ProjplDBT extends DatabaseBufferingThread {

    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        //mandatory criteria
        String mandatoryClause;
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            // The filter values gathered in feedBackParameters later become the statement's
            // parameters.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            // Clearing is harmless because PROJPL builds a new list on each call.
            mandatoryCriteriaItems.clear();
        } else {
            // With no PROJPL value context the statement carries no site or user filter.
            mandatoryClause = null;
        }
        //record-oriented
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, mandatoryClause);
        //consider ordering
        super.preparedStatementSQL = super.preparedStatementSQL + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        //parameters
        super.preparedStatementParameters = feedBackParameters.toArray();
        // The parameters were already copied into an array, so clearing the working list does not
        // affect them.
        feedBackParameters.clear();
    }

    /**
     * Returns the first PROJPL found among the value contexts, or null when none is registered.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        ValueContext[] valueContexts = super.getValueContexts();
        for (ValueContext vc : valueContexts) {
            if (vc instanceof PROJPL) {
                return ((PROJPL) vc).getMandatoryCriteriaItems();
            }
        }
        return null;
    }

    public ProjplDBT(Block block) {
        super(block);
    }
    /**
     * Bean field names used in criteria, ordering, LOV registration and the view-source action.
     */
    static final String SITE_NUM = "siteNum";
    static final String USER_ID = "userId";
    static final String REC_KEY = "recKey";
	static final String DOC_DATE = "docDate";
	static final String STATUS_FLG = "statusFlg";
	static final String PROJ_ID = "projId";
	static final String REF_PROJ_ID = "refProjId";
	static final String ACC_ID = "accId";
	static final String CAT1_ID = "cat1Id";
    static final String FIX_PERIOD = "fixPeriod";
    static final String SRC_CODE = "srcCode";
    static final String SRC_REC_KEY = "srcRecKey";
    static final String SRC_LOC_ID = "srcLocId";
	static final String CS_ID = "csId";
	static final String STK_ID = "stkId";
	static final String DEPT_ID = "deptId";
	static final String EMP_ID = "empId";
	static final String CAT2_ID = "cat2Id";
	static final String CAT3_ID = "cat3Id";
	static final String CUST_ID = "custId";
	static final String CITY_ID = "cityId";
    static final String COUNTRY_ID = "countryId";
	static final String PROJMGR_EMP_ID = "projmgrEmpId";
	static final String TESTER_EMP_ID = "testerEmpId";
	static final String PROJASST_EMP_ID = "projasstEmpId";
	static final String DLYTYPE_ID = "dlytypeId";
    /**
     * App setting key read by PROJPL; its value is compared with YES to choose how searching
     * prepares the report.
     */
    static final String AUTO_PREPARE_REPORT = "AUTO_PREPARE_REPORT";
    static final String YES = "Y";
}
