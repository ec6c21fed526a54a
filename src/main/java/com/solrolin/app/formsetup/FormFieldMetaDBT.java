/*
 * Builds the SQL text and bind parameters for loading FormFieldMeta rows. It follows the same two
 * paths as the constant query: a combined mandatory-and-user clause when the line block itself is
 * searched, and a parent-driven query otherwise. The difference is that the detail path keeps only
 * the formId criterion. Both paths write the SQL, its parameters and the local flag to the
 * superclass.
 */
package com.solrolin.app.formsetup;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.FormFieldMeta;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FormFieldMetaDBT extends DatabaseBufferingThread {

    public void setup() {
        // The template class of the searched block decides the path; a null value here throws a
        // NullPointerException.
        Block searchingBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        if (searchingBlock.getTemplateClass() == FormFieldMeta.class) {
            setupForMaster();
        } else {
            setupForDetail();
        }
    }

    private void setupForMaster() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        List<Object> parameters = new ArrayList<Object>();
        String mandatoryClause;
        // The empty array yields the mandatory clause when a home exists; a missing home swaps in
        // NEVER_TRUE.
        if (applicationHome != null) {
            // no mandatory criteria, the list stays empty
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }
        String preloadedClause;
        // Generic mode joins the user's criteria with OR, for example formId or formName matching;
        // otherwise, including when the flag is null, they are joined with AND.
        if (genericMode != null && genericMode.booleanValue()) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        // If the user set no order, the default is formId, lineNo, recKey with an empty direction
        // array.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, combinedClause)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_FORM_ID, PROPERTY_LINE_NO, PROPERTY_REC_KEY}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        //release resource:
        parameters.clear();
    }

    private void setupForDetail() {
        CriteriaItem formIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        // The break keeps the first formId item, unlike the constant query, where later items win;
        // criteria [tableName='T', formId='F1'] give WHERE formId = F1 only, and with no formId
        // item NEVER_TRUE stays.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_FORM_ID.equals(criteriaItem.getFieldName())) {
                formIdCriteriaItem = criteriaItem;
                break;
            }
        }
        List<Object> feedBackParameters = new ArrayList<Object>();
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null, new CriteriaItem[]{formIdCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_LINE_NO, PROPERTY_REC_KEY}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();
        //release resource:
        feedBackParameters.clear();
    }
    private static final Log LOG = LogFactory.getLog(FormFieldMetaDBT.class);
    private static final String PROPERTY_FORM_ID = "formId";
    private static final String PROPERTY_LINE_NO = "lineNo";
    private static final String PROPERTY_REC_KEY = "recKey";

    public FormFieldMetaDBT(Block block) {
        super(block);
    }
}
