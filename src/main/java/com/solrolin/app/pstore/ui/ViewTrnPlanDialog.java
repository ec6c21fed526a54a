/*
 * Points the plan dialog at the PROSTORE_TRN_LOG rows of one procurement, supplying a three-column
 * query, its titles and the GENTRN generation type.
 */
package com.solrolin.app.pstore.ui;

/**
 * The transfer plan of a store procurement (PROSTORE_TRN_LOG): the quantities suggested to move
 * from one store to another; generating it creates the transfer documents.
 */
public class ViewTrnPlanDialog extends PlanDialog {

    public ViewTrnPlanDialog(String procureId) {
        super(procureId);
    }

    @Override
    protected String getTitleKey() {
        return "TITLE_VIEW_TRN_PLAN";
    }

    @Override
    protected String getPlanSql() {
        // The source and destination store columns line up with the first two column keys, and the
        // quantity with the third. Rows are ordered by source store, then destination store.
        return "SELECT STORE_ID1, STORE_ID2, SUGGEST_TRN_QTY FROM PROSTORE_TRN_LOG WHERE PROCURE_ID = ? ORDER BY STORE_ID1, STORE_ID2";
    }

    @Override
    protected String[] getColumnKeys() {
        return new String[]{"COLUMN_STORE_ID1", "COLUMN_STORE_ID2", "COLUMN_SUGGEST_TRN_QTY"};
    }

    @Override
    protected String getGenerationType() {
        // Passed unchanged as the generation type of the server call.
        return "GENTRN";
    }
}
