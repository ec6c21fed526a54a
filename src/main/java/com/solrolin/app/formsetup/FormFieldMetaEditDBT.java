/*
 * Builds the SQL text and bound parameters a buffering thread uses to load FormFieldMetaEdit rows.
 * setup chooses between two paths by the searching block held in the master context. The master
 * path joins a location clause with the thread's criteria items, while the detail path filters
 * only on form ID, table name and column name. Both write the inherited preparedStatementSQL,
 * preparedStatementParameters and local fields.
 */
package com.solrolin.app.formsetup;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.FormFieldMetaEdit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FormFieldMetaEditDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(FormFieldMetaEditDBT.class);
    private static final String PROPERTY_FORM_ID = "formId";
    private static final String PROPERTY_TABLE_NAME = "tableName";
    private static final String PROPERTY_COLUMN_NAME = "columnName";
    private static final String PROPERTY_LINE_NO = "lineNo";
    private static final String PROPERTY_REC_KEY = "recKey";

    /**
     * Creates a new instance of FormFieldMetaEditDBT
     */
    public FormFieldMetaEditDBT(Block masterBlock) {
        super(masterBlock);
    }

    /**
     * Sets up the query related properties according to the criteria items defined in this thread.
     */
    @Override
    public void setup() {
        Block searchingBlock = (Block)super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        // The class is compared with ==, so only a block whose template class is exactly
        // FormFieldMetaEdit takes the master path. The block is read without a null check, so the
        // master context must hold one.
        if (searchingBlock.getTemplateClass() == FormFieldMetaEdit.class) {
            setupForMaster();
        } else {
            setupForDetail();
        }
    }

    private void setupForMaster() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean)super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        // Both clauses add to this one list, location first, the same order in which they are
        // joined below.
        final List<Object> parameters = new ArrayList<Object>();
        String clauseLocation;
        if (applicationHome != null) {
            final List<CriteriaItem> applicationHomeLimitationCriteriaItems = new ArrayList<CriteriaItem>();

            final CriteriaItem[] items = applicationHomeLimitationCriteriaItems.toArray(new CriteriaItem[0]);
            clauseLocation = SQLUtility.toClauseWithAnds(items, parameters);
            applicationHomeLimitationCriteriaItems.clear();
            Arrays.fill(items, null);
        } else {
            clauseLocation = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }
        String clauseExtra;
        // A null genericMode is treated as false instead of failing on unboxing; true joins the
        // criteria with OR, otherwise with AND.
        if ((genericMode != null) && genericMode) {
            clauseExtra = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            clauseExtra = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        final String clause = SQLUtility.connectClausesWithAnds(new String[]{clauseLocation, clauseExtra});
        // Caller order items replace the default sort entirely; with none, rows sort by form ID,
        // line number, then record key.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, clause) + (
                super.getOrderItems().length == 0 ?
                    SQLUtility.toOrderBy(new String[]{
                                         FormFieldMetaEditDBT.PROPERTY_FORM_ID,
                                         FormFieldMetaEditDBT.PROPERTY_LINE_NO,
                                         FormFieldMetaEditDBT.PROPERTY_REC_KEY}, new boolean[0]) :
                    SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the list, so clearing it afterwards leaves the stored parameters intact.
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        parameters.clear();
    }

    private void setupForDetail() {
        CriteriaItem formIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem tableNameCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem columnNameCriteriaItem = CriteriaItem.NEVER_TRUE;
        // For each of the three names only the last matching item is kept, and items on other
        // fields are ignored; for example, criteria on formId and tableName alone leave columnName
        // as NEVER_TRUE.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (FormFieldMetaEditDBT.PROPERTY_FORM_ID.equals(criteriaItem.getFieldName())) {
                formIdCriteriaItem = criteriaItem;
            } else if (FormFieldMetaEditDBT.PROPERTY_TABLE_NAME.equals(criteriaItem.getFieldName())) {
                tableNameCriteriaItem = criteriaItem;
            } else if (FormFieldMetaEditDBT.PROPERTY_COLUMN_NAME.equals(criteriaItem.getFieldName())) {
                columnNameCriteriaItem = criteriaItem;
            }
        }
        final List<Object> feedBackParameters = new ArrayList<Object>();
        // The three items are always joined with AND in this fixed order, which sets the order of
        // feedBackParameters; without caller order items, rows sort by line number then record
        // key.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                    super.getEffectiveTemplateClass(),
                    null,
                    new CriteriaItem[]{formIdCriteriaItem, tableNameCriteriaItem, columnNameCriteriaItem},
                    feedBackParameters) + (
                    super.getOrderItems().length == 0 ?
                    SQLUtility.toOrderBy(new String[]{
                                         FormFieldMetaEditDBT.PROPERTY_LINE_NO,
                                         FormFieldMetaEditDBT.PROPERTY_REC_KEY}, new boolean[0]) :
                    SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();
        feedBackParameters.clear();
    }

}
