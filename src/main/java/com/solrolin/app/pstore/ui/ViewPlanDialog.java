/*
 * Points the plan dialog at the PROSTORE_LOG rows of one procurement, supplying the nine-column
 * query, titles that match it and the GENPO generation type.
 */
package com.solrolin.app.pstore.ui;

/**
 * The purchase plan of a store procurement (PROSTORE_LOG): per stock item, store and supplier the
 * suggested and ordered quantities; generating it creates the purchase orders.
 */
public class ViewPlanDialog extends PlanDialog {

    public ViewPlanDialog(String procureId) {
        super(procureId);
    }

    @Override
    protected String getTitleKey() {
        return "TITLE_VIEW_PLAN";
    }

    @Override
    protected String getPlanSql() {
        // The nine selected columns map one to one, in order, onto the keys of getColumnKeys. Rows
        // come grouped by supplier, then store, then item.
        return "SELECT STK_ID, STKATTR1, STKATTR2, STORE_ID, SUPP_ID, CURR_ID, NET_PRICE, SUGGEST_ORDER_QTY, ORDER_QTY "
                + "FROM PROSTORE_LOG WHERE PROCURE_ID = ? ORDER BY SUPP_ID, STORE_ID, STK_ID";
    }

    @Override
    protected String[] getColumnKeys() {
        return new String[]{"COLUMN_STK_ID", "COLUMN_STKATTR1", "COLUMN_STKATTR2", "COLUMN_STORE_ID", "COLUMN_SUPP_ID",
            "COLUMN_CURR_ID", "COLUMN_NET_PRICE", "COLUMN_SUGGEST_ORDER_QTY", "COLUMN_ORDER_QTY"};
    }

    @Override
    protected String getGenerationType() {
        // Sent as the generation type argument of the server call in doGenerate.
        return "GENPO";
    }
}
