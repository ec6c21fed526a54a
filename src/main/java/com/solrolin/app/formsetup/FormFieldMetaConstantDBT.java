/*
 * Builds the SQL text and bind parameters for loading FormFieldMetaConstant rows. setup reads
 * which block is being searched from the master context and takes one of two paths. When the
 * constant block itself is searched, the user's criteria are joined with OR in generic mode and
 * AND otherwise, then combined with a mandatory clause. When it loads under another block, only
 * the form id, table name and column name criteria are kept. Both paths set preparedStatementSQL,
 * preparedStatementParameters and local on the superclass.
 */
package com.solrolin.app.formsetup;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.FormFieldMetaConstant;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FormFieldMetaConstantDBT extends DatabaseBufferingThread {

    public void setup() {
        // There is no null check, so an absent searchingBlock value throws a NullPointerException
        // at getTemplateClass.
        Block searchingBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        if (searchingBlock.getTemplateClass() == FormFieldMetaConstant.class) {
            setupForMaster();
        } else {
            setupForDetail();
        }
    }

    private void setupForMaster() {
        ApplicationHome applicationHome = super.findApplicationHome();
        // A null flag is treated like false below, so an unset mode gives an AND search.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        List<Object> parameters = new ArrayList<Object>();
        String mandatoryClause;
        // With a home present, the mandatory clause is built from an empty array; without one,
        // CriteriaItem.NEVER_TRUE is used in its place.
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
        // Both clauses append to the one parameters list in the order they are joined below,
        // mandatory first, so each bind value lines up with its placeholder.
        String preloadedClause;
        if (genericMode != null && genericMode.booleanValue()) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        // With no user order items, rows sort by formId, lineNo, recKey, and the empty boolean
        // array is passed as the direction flags; any user order replaces this default entirely.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, combinedClause)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_FORM_ID, PROPERTY_LINE_NO, PROPERTY_REC_KEY}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        //release resource:
        parameters.clear();
    }

    private void setupForDetail() {
        CriteriaItem formIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem tableNameCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem columnNameCriteriaItem = CriteriaItem.NEVER_TRUE;
        // There is no break here, so a field named twice keeps its later item, and a field that is
        // not found stays NEVER_TRUE; for example, criteria on formId and tableName alone leave
        // the column condition as NEVER_TRUE.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_FORM_ID.equals(criteriaItem.getFieldName())) {
                formIdCriteriaItem = criteriaItem;
            } else if (PROPERTY_TABLE_NAME.equals(criteriaItem.getFieldName())) {
                tableNameCriteriaItem = criteriaItem;
            } else if (PROPERTY_COLUMN_NAME.equals(criteriaItem.getFieldName())) {
                columnNameCriteriaItem = criteriaItem;
            }
        }
        List<Object> feedBackParameters = new ArrayList<Object>();
        // All other criteria are dropped, and the default order is lineNo, recKey, because formId
        // is already fixed by the criteria.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null, new CriteriaItem[]{formIdCriteriaItem, tableNameCriteriaItem, columnNameCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_LINE_NO, PROPERTY_REC_KEY}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();
        //release resource:
        feedBackParameters.clear();
    }
    private static final Log LOG = LogFactory.getLog(FormFieldMetaConstantDBT.class);
    private static final String PROPERTY_FORM_ID = "formId";
    private static final String PROPERTY_TABLE_NAME = "tableName";
    private static final String PROPERTY_COLUMN_NAME = "columnName";
    private static final String PROPERTY_LINE_NO = "lineNo";
    private static final String PROPERTY_REC_KEY = "recKey";

    public FormFieldMetaConstantDBT(Block block) {
        super(block);
    }
}
