/*
 * Builds the SQL text and parameter array that the buffering thread runs to load EpAppSettingLoc
 * rows. setup inspects the searching block held in the master context and then prepares either a
 * master query or a detail query. The master query joins the block's criteria with AND, or with OR
 * in generic mode, and sorts by appCode by default. The detail query keeps the appCode and setId
 * criteria and limits rows to the home organisation's locations and a set number, sorting by
 * recKey by default. Both paths fill preparedStatementSQL, preparedStatementParameters and local
 * on the superclass.
 */
package com.solrolin.app.appsetoverview;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.EpAppSettingLoc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This is the component controller class (DatabaseBufferingThread) for the component
 * 'EpAppSettingLoc'.
 */
public class EpAppSettingLocDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(EpAppSettingOrgDBT.class);
    private static final String PROPERTY_APP_CODE = "appCode";
    private static final String PROPERTY_LOC_ID = "locId";
    private static final String PROPERTY_SET_ID = "setId";
    private static final String PROPERTY_SET_NO = "setNo";

    public EpAppSettingLocDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        // The searching block decides whether this is the master or a detail query
        Block searchingBlock = ((Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false));
        // The searching block is used without a null check, so the master context must supply one.
        // Only an exact template class match selects the master query; a subclass goes to the
        // detail path.
        if (searchingBlock.getTemplateClass() == EpAppSettingLoc.class) {
            setupForMaster();
        } else {
            setupForDetail();
        }
    }

    private void setupForMaster() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = ((Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false));
        List<Object> parameters = new ArrayList<Object>();
        String mandatoryClause;
        if (applicationHome != null) {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        } else {
            // With no application home, this clause keeps the whole query from returning rows.
            mandatoryClause = SQLUtility.toClauseWithAnds(
                    new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }
        String preloadedClause;
        // A missing genericMode value is treated like false, so the criteria are joined with AND.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        // The mandatory clause comes first, matching the order in which both clauses added their
        // values to parameters, so the placeholders line up with the values.
        String combinedClause = SQLUtility.connectClausesWithAnds(
                new String[]{mandatoryClause, preloadedClause});
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, combinedClause) + (
                (super.getOrderItems().length == 0)
                ? SQLUtility.toOrderBy(new String[]{"appCode"}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the list, so clearing it afterwards leaves the statement parameters
        // intact.
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        parameters.clear();
    }

    private void setupForDetail() {
        // Restricts the rows to the locations of the home organisation and the requested set number
        ApplicationHome applicationHome = super.findApplicationHome();
        // The detail query needs a home organisation; like the master setup it yields nothing
        // when the application home is absent.
        String orgId = applicationHome == null ? null : applicationHome.getOrgId();
        // Doubling each apostrophe keeps an id such as A'B inside the SQL string literal as
        // 'A''B'.
        String quotedOrgId = orgId == null ? null : orgId.replace("'", "''");
        // A criterion the caller does not supply stays NEVER_TRUE, so the detail query returns
        // nothing without appCode and setId.
        CriteriaItem appCodeCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem setIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        Short setNo = null;
        // If a field name appears twice, the later criterion overwrites the earlier one.
        for (CriteriaItem criteriaItem: super.getCriteriaItems()) {
            if (PROPERTY_APP_CODE.equals(criteriaItem.getFieldName())) {
                appCodeCriteriaItem = criteriaItem;
            } else
            if (PROPERTY_SET_ID.equals(criteriaItem.getFieldName())) {
                setIdCriteriaItem = criteriaItem;
            } else
            if (PROPERTY_SET_NO.equals(criteriaItem.getFieldName())) {
                // The value must be a Short, or this cast throws ClassCastException.
                setNo = ((Short) criteriaItem.getValue());
            }
        }
        CriteriaItem criteriaItem;
        if (applicationHome == null) {
            criteriaItem = CriteriaItem.NEVER_TRUE;
        } else if (setNo == null) {
            criteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_LOC WHERE ORG_ID = '" + quotedOrgId + "') AND SET_NO IS NULL");
        } else {
            criteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_LOC WHERE ORG_ID = '" + quotedOrgId + "') AND SET_NO = " + setNo);
        }
        List<Object> feedBackParameters = new ArrayList<Object>();
        // The three criteria are joined with AND, and any bind values go into feedBackParameters
        // in that order.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                super.getEffectiveTemplateClass(),
                null,
                new CriteriaItem[]{appCodeCriteriaItem, setIdCriteriaItem, criteriaItem},
                feedBackParameters) + (
                    (super.getOrderItems().length == 0)
                    ? SQLUtility.toOrderBy(new String[]{"recKey"}, new boolean[0])
                    : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();
        feedBackParameters.clear();
    }
}
