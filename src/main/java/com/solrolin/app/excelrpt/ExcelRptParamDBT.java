/*
 * Builds the prepared SQL for Excel report parameter rows. It picks one of two query shapes
 * depending on which block is doing the search. When the parameter block itself searches, the
 * query follows the same org-plus-criteria pattern as the report query and sorts by recKey. When a
 * report block searches, only its reportCode and orgId criteria are kept, which ties the parameter
 * rows to one report. Both paths build the SQL and its parameter list together, so each value
 * lines up with its placeholder.
 */
package com.solrolin.app.excelrpt;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.ExcelRptParam;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ExcelRptParamDBT
        extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(ExcelRptParamDBT.class);
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_REPORT_CODE = "reportCode";
    private static final String PROPERTY_REC_KEY = "recKey";

    public ExcelRptParamDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        // The searchingBlock value in the master context decides the path. Any template class
        // other than ExcelRptParam is handled as a detail search under a report.
        Block currentBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        if (currentBlock.getTemplateClass() == ExcelRptParam.class) {
            setupForMaster();
        } else {
            setupForDetail();
        }
    }

    private void setupForMaster(){
        ApplicationHome ah = super.findApplicationHome();
        Boolean gm = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        List<Object> parameters = new ArrayList<Object>();
        String orgClause;

        // Without an application home there is no org ID to filter on, so NEVER_TRUE takes the
        // place of the org filter.
        if (ah != null) {
            List<CriteriaItem> citems = new ArrayList<CriteriaItem>();
            CriteriaItem citem;
            citem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            citem.setKeyWord("=");
            citem.setValue(ah.getOrgId());
            citem.setIncludingNull(false);
            citems.add(citem);
            CriteriaItem[] citemsArray = citems.toArray(new CriteriaItem[0]);
            orgClause = SQLUtility.toClauseWithAnds(citemsArray, parameters);
            citems.clear();
            Arrays.fill(citemsArray, null);
        } else {
            orgClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }

        String clause;

        // In generic mode the user's criteria are joined with OR. They are still ANDed with the
        // org clause.
        if (gm != null && gm.booleanValue()) {
            clause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            clause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        String finalClause = SQLUtility.connectClausesWithAnds(new String[]{orgClause, clause});
        // getEffectiveTemplateClass decides which entity is queried, not a fixed class. When no
        // order items are set, rows are sorted by recKey.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, finalClause)
                + (super.getOrderItems().length == 0
                        ? SQLUtility.toOrderBy(new String[]{"recKey"}, new boolean[0])
                        : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        parameters.clear();
    }

    private void setupForDetail(){
        // Both criteria start as NEVER_TRUE. If a search gives no reportCode or orgId criterion,
        // that slot keeps NEVER_TRUE instead of being dropped.
        CriteriaItem reportCodeCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem orgIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Only the reportCode and orgId criteria are picked up, and all others are ignored. If the
        // same field appears twice, the later one wins. For example, with reportCode=R1, orgId=O1
        // and a third criterion, the query filters on R1 and O1 only.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_REPORT_CODE.equals(criteriaItem.getFieldName())) {
                reportCodeCriteriaItem = criteriaItem;
            } else if (PROPERTY_ORG_ID.equals(criteriaItem.getFieldName())) {
                orgIdCriteriaItem = criteriaItem;
            }
        }
        List<Object> feedBackParameters = new ArrayList<Object>();
        // The two criteria are ANDed, and their values go into feedBackParameters in that same
        // order: reportCode first, then orgId.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null, new CriteriaItem[]{reportCodeCriteriaItem, orgIdCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0
                        ? SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[0])
                        : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();
        feedBackParameters.clear();
    }
}
