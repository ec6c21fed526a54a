/*
 * A modal dialog builds a list of stock-take lines from the stock master. Text typed in the search
 * field is queued and applied to the stock table by a polling thread that queries STKMAS. Picking
 * a stock row loads an editor: a take-qty field for plain items, or an attribute matrix for items
 * with STKATTR1_ID or STKATTR2_ID set. Add, Modify and Remove use that editor to change the
 * selected-items table, whose column layout comes from an empty STKTAKETMP query run at start. A
 * second thread waits for that metadata, seeds the table from the constructor's list, and enables
 * Finish and the search field. Finish copies every row into Stktaketmp beans for
 * getSatisfiedStktaketmps and clears the cancelled flag, while Cancel and the window close button
 * leave it set.
 */
package com.solrolin.app.stktake.ui;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StktakeplanDtl;
import com.bririren.pst.entity.Stktaketmp;
import com.solrolin.app.stktake.internal.GinputxFunction;
import com.solrolin.app.stktake.internal.GinputxRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbett.util.EpPluallutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbpqr.converter.NumberToStringConvertor;
import com.solrolin.epbrui.AttributeMatrixPanel;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;

import java.awt.Container;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.jdesktop.swingx.JXTaskPane;
import org.jdesktop.swingx.VerticalLayout;
import com.solrolin.app.stktake3.STKTAKE;

/**
 * The dialog serves as its own EpbApplication view: getApplicationView returns the dialog,
 * getOutputs returns null, and setParameters and overWriteApplicationHomeVariable do nothing.
 * Results leave only through isCancelled and getSatisfiedStktaketmps. The row data of the
 * selected-items table lives in the EpbTableModel installed on stktaketmpTable, and each edit
 * replaces that model's rows as a whole, so no other field mirrors the selected rows.
 */
public class StktakeInputDialog extends JDialog implements EpbApplication {

    //<editor-fold defaultstate="collapsed" desc="STATIC FIELD">
    public static final String MSG_ID_1 = "Please input take qty";
    /**
     * MSG_ID_1 to MSG_ID_4 hold the same English texts that validateInput and the Add, Modify and
     * Remove handlers pass as literals to EpbCommonQueryUtility.getMessage, along with the key
     * names written as strings. Changing a text here does not change those calls.
     */
    public static final String MSG_ID_2 = "Please select an item to add";
    public static final String MSG_ID_3 = "Please select an item to modify";
    public static final String MSG_ID_4 = "Please select an item to remove";
    //</editor-fold>
    //<editor-fold defaultstate="collapsed" desc="NON-VISUAL FIELD">
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Starts true, so the dialog reports cancelled unless doFinishButtonActionPerformed runs to
     * its end. Cancel and the window close button set it true again before disposing. Callers read
     * it through isCancelled.
     */
    private boolean cancelled = true;
    /**
     * One instance serves the BRAND_NAME and CAT1_NAME to CAT8_NAME columns of the stock table and
     * is registered in postInit. Those columns hold the raw ids, because buildSql selects each id
     * a second time under the name alias.
     */
    private final GinputxRenderingConvertor ginputxRenderingConvertor = new GinputxRenderingConvertor();
    /**
     * The three listener objects are created with the dialog and attached once in setupListeners.
     * The first two go on the selection models of the stock table and the selected-items table,
     * and the key adapter goes on the search field.
     */
    private final StkmasTableSelectionListener stkmasTableSelectionListener = new StkmasTableSelectionListener();
    private final StktaketmpTableSelectionListener stktaketmpTableSelectionListener = new StktaketmpTableSelectionListener();
    private final SearchTextFieldKeyAdapter searchTextFieldKeyAdapter = new SearchTextFieldKeyAdapter();
    /**
     * Read only in buildSql. There it selects the STKTAKEPLAN_DTL lines of this take, first as a
     * bound parameter and then, with its quotes doubled, inside the literal EXISTS clause.
     */
    private final String takeId;
    /**
     * Kept as the constructor received it. PostSetParametersFilteringThread turns each element
     * into one selected-items row, then compares the row count with this list's size before it
     * enables Finish and the search field.
     */
    private final List<Stktaketmp> stktaketmps;
    /**
     * Filled only by doFinishButtonActionPerformed, with one new Stktaketmp per selected-items
     * row. getSatisfiedStktaketmps returns this field itself.
     */
    private final List<Stktaketmp> outputStktaketmps = new ArrayList<Stktaketmp>();
    /**
     * Started in setupListeners and told to stop by Cancel or Finish. triggerFiltering adds to its
     * filteringStrings list while its run loop reads that list; the list is a Vector, whose
     * methods are synchronized.
     */
    private final FilteringThread filteringThread = new FilteringThread();
    /**
     * Started by the work-done listener of the selected-items data model while isPostSetPara is
     * true. Cancel, Finish and the stock-table selection listener all call scheduleStop on it.
     */
    private final PostSetParametersFilteringThread postSetParametersFilteringThread = new PostSetParametersFilteringThread();    //</editor-fold>
    /**
     * Works as a one-shot force flag for FilteringThread.filter. It starts true, so the first
     * queued text is applied even when it equals the initial empty cache. The checkbox listener
     * sets it true; every document change, and every filter pass that gets past the cache check,
     * sets it false.
     */
    private boolean booleShowSelectedOnly = true;
    /**
     * True from postSetParameters until a seeding pass finishes. It controls whether a work-done
     * event starts the seeding thread, and whether that thread's filter does any work.
     */
    private boolean isPostSetPara = false;

    /**
     * Column list for the selected-items table. The names are matched by label in getColumnIndex
     * and getColumnToValueMapping, so the spelling matters.
     */
    private String[] getColumnNames() {
        // The list becomes a String[] and is passed as the select list of the empty STKTAKETMP
        // query in getStktaketmpNoData. The labels that query produces are the names
        // getColumnIndex matches.
        List<String> columnList = new ArrayList();
        columnList.add("PLU_ID");
        columnList.add("STK_ID");

        // TAKE_QTY is the column that Add fills, Modify overwrites, and both selection listeners
        // sum into matrix cells.
        columnList.add("TAKE_QTY");
        columnList.add("EMP_ID");
        columnList.add("ZONE_ID");
        columnList.add("ORG_ID");
        columnList.add("TAKE_ID");
        columnList.add("STORE_ID");

        // The five attribute values are read by index in Modify and in both selection listeners.
        // Those readers turn null or "" into "*" before comparing, so an empty attribute and a
        // missing one count as equal.
        columnList.add("STKATTR1");
        columnList.add("STKATTR2");
        columnList.add("STKATTR3");
        columnList.add("STKATTR4");
        columnList.add("STKATTR5");

        columnList.add("CREATE_DATE");
        columnList.add("CREATE_USER_ID");
        // REC_KEY is compared with each matrix cell's rec key in Modify. Both selection listeners
        // copy it into new matrix cells when they rebuild the matrix.
        columnList.add("REC_KEY");
        columnList.add("REC_KEY_REF");
        columnList.add("BATCH_ID1");
        columnList.add("BATCH_ID2");
        columnList.add("BATCH_ID3");
        columnList.add("BATCH_ID4");
        columnList.add("SRN_ID");

        // STK_QTY is shown with the quantity formatter registered in postInit.
        columnList.add("STK_QTY");
        // These aliases add extra columns, all filled from STK_ID or the attribute columns.
        // Because their labels differ from STK_ID and STKATTR1/2, lookups by those names still
        // find the original columns.
        columnList.add("STK_ID AS STK_NAME");
        columnList.add("STK_ID AS MODEL");
        columnList.add("STK_ID AS UOM_ID");
        columnList.add("STK_ID AS BAR_CODE1");
        columnList.add("STK_ID AS BAR_CODE2");

        // These two aliases carry attribute values under new labels. They are not the STKATTR1_ID
        // and STKATTR2_ID keys that isAttributeApplicable reads, which is why Modify and Remove
        // copy those ids in from Stkmas.
        columnList.add("STKATTR1 AS STKATTR1_NAME");
        columnList.add("STKATTR2 AS STKATTR2_NAME");

        return columnList.toArray(new String[0]);
    }

    /**
     * Returns false until the empty query in getStktaketmpNoData has delivered metadata.
     * FilteringThread.filter calls this first, so no stock search runs before the selected-items
     * table has columns; buildSql reads that table when show-selected-only is ticked.
     */
    private boolean preCheck() {
        EpbTableModel epbTableModel = (EpbTableModel) stktaketmpTable.getModel();
        ResultSetMetaData resultSetMetaData = epbTableModel.getDataModel().getMetaData();
        //testing column existence
        if (resultSetMetaData == null) {
            return false;
        }
        return true;
    }

    /**
     * Adds the single selected stock item to the selected-items table. A matrix item adds one row
     * per filled matrix cell; any other item adds one row with the typed quantity. Add is then
     * disabled until the stock selection changes again.
     */
    private void doAddButtonActionPerformed() {
        try {
            // Add needs exactly one stock row. With none or several selected, it returns without
            // any message.
            if (stkmasTable.getSelectedRowCount() != 1) {
                return;
            }
            int rowIndex = stkmasTable.getSelectedRows()[0];
            // Selection can go stale while the filter thread reloads the table, so both the view
            // index and the model index are range-checked.
            if (rowIndex < 0 || rowIndex >= stkmasTable.getRowCount()) {
                // The key MSG_ID_2 is passed as a string, together with the English text, the home
                // charset and the home app code. The user sees the text of the returned EpMsg.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), StktakeInputDialog.class.getSimpleName(), "MSG_ID_2", "Please select an item to add", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            // getColumnToValueMapping expects the model index, not the view index, and the two
            // differ once the stock table is sorted.
            int modelIndex = stkmasTable.convertRowIndexToModel(rowIndex);
            if (modelIndex < 0 || modelIndex >= stkmasTable.getModel().getRowCount()) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), StktakeInputDialog.class.getSimpleName(), "MSG_ID_2", "Please select an item to add", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            // This map comes from a stock-table row, so it holds the columns selected in buildSql,
            // STKATTR1_ID and STKATTR2_ID among them. isAttributeApplicable can therefore read it
            // here without a Stkmas lookup.
            Map<String, Object> columnToValueMapping = ((EpbTableModel) stkmasTable.getModel()).getColumnToValueMapping(modelIndex);
            // validateInput shows its own message and moves focus to the field that needs input,
            // so a false result only has to end the add.
            if (!validateInput(columnToValueMapping)) {
                return;
            }
            // If attribute is not blank
            if (isAttributeApplicable(columnToValueMapping)) {
                List<Stktaketmp> lineStktaketmps = new ArrayList<Stktaketmp>();
                // One row is created per matrix cell that has a quantity. Cells without a quantity
                // add nothing.
                for (AttributeMatrixPanel.AttributeMatrixBean attributeMatrixBean : attributeMatrixPanel.getCurrentSatisfiedAttributeMatrixBeans()) {
                    // Each new row first takes the stock row's attributes, then all five are
                    // replaced by the cell's, and its PLU is recomputed below. Of the copied
                    // values only the stock id remains, and the org id comes from the home
                    // variable.
                    Stktaketmp lineStktaketmp = new Stktaketmp();
                    lineStktaketmp.setPluId(columnToValueMapping.get("PLU_ID") == null ? "" : columnToValueMapping.get("PLU_ID").toString());
                    lineStktaketmp.setStkId(columnToValueMapping.get("STK_ID") == null ? "" : columnToValueMapping.get("STK_ID").toString());
                    lineStktaketmp.setStkattr1(columnToValueMapping.get("STKATTR1") == null ? "" : columnToValueMapping.get("STKATTR1").toString());
                    lineStktaketmp.setStkattr2(columnToValueMapping.get("STKATTR2") == null ? "" : columnToValueMapping.get("STKATTR2").toString());
                    lineStktaketmp.setStkattr3(columnToValueMapping.get("STKATTR3") == null ? "" : columnToValueMapping.get("STKATTR3").toString());
                    lineStktaketmp.setStkattr4(columnToValueMapping.get("STKATTR4") == null ? "" : columnToValueMapping.get("STKATTR4").toString());
                    lineStktaketmp.setStkattr5(columnToValueMapping.get("STKATTR5") == null ? "" : columnToValueMapping.get("STKATTR5").toString());
                    lineStktaketmp.setOrgId(applicationHomeVariable.getHomeOrgId());
                    //Update attributes
                    lineStktaketmp.setStkattr1(attributeMatrixBean.getStkattr1());
                    lineStktaketmp.setStkattr2(attributeMatrixBean.getStkattr2());
                    lineStktaketmp.setStkattr3(attributeMatrixBean.getStkattr3());
                    lineStktaketmp.setStkattr4(attributeMatrixBean.getStkattr4());
                    lineStktaketmp.setStkattr5(attributeMatrixBean.getStkattr5());
                    // The cell quantity is parsed through its string form. A null quantity would
                    // throw here; the final catch logs and shows the error. Because the table is
                    // rebuilt only after this loop, no row from this add is stored in that case.
                    lineStktaketmp.setTakeQty(new BigDecimal(attributeMatrixBean.getQuantity().toString()));
                    // Assign plu id
                    String uomId = lineStktaketmp.getStkId() == null ? "" : lineStktaketmp.getStkId();
                    // Null attributes become "" here, so getPluId never receives null. For
                    // example, a cell with attr1 RED and attr2 null calls getPluId with the stock
                    // id, RED and four empty strings.
                    String stkAttr1 = attributeMatrixBean.getStkattr1() == null ? "" : attributeMatrixBean.getStkattr1();
                    String stkAttr2 = attributeMatrixBean.getStkattr2() == null ? "" : attributeMatrixBean.getStkattr2();
                    String stkAttr3 = attributeMatrixBean.getStkattr3() == null ? "" : attributeMatrixBean.getStkattr3();
                    String stkAttr4 = attributeMatrixBean.getStkattr4() == null ? "" : attributeMatrixBean.getStkattr4();
                    String stkAttr5 = attributeMatrixBean.getStkattr5() == null ? "" : attributeMatrixBean.getStkattr5();
                    // The PLU id is recomputed from the stock id and the cell's attributes, with
                    // null attributes passed as "". It therefore replaces the PLU_ID copied from
                    // the stock row.
                    String pluId = EpPluallutl.getPluId(applicationHomeVariable, uomId, stkAttr1, stkAttr2, stkAttr3, stkAttr4, stkAttr5);
                    lineStktaketmp.setPluId(pluId);
                    lineStktaketmps.add(lineStktaketmp);
                }
                // The metadata and the current row vectors are both captured before cleanUp, so
                // the rebuild starts from the state the model had before it was cleared.
                EpbTableModel stktaketmpEpbTableModel = (EpbTableModel) stktaketmpTable.getModel();
                ResultSetMetaData rSetMeta = stktaketmpEpbTableModel.getDataModel().getMetaData();
                Vector<Vector> newLneBeanDataVectors = new Vector<Vector>();
                Vector<Vector> lBeanDataVectors = stktaketmpEpbTableModel.getDataModel().getDataVector();
                // The existing rows are kept, and the new rows are appended after them.
                if (lBeanDataVectors != null) {
                    newLneBeanDataVectors.addAll(lBeanDataVectors);
                }
                for (Stktaketmp stktaketmp : lineStktaketmps) {
                    Vector lineBeanDataVector = GinputxFunction.getStktaketmpDataVector(stktaketmpTable, stktaketmp);
                    newLneBeanDataVectors.add(lineBeanDataVector);
                }
                stktaketmpEpbTableModel.cleanUp();
                stktaketmpEpbTableModel.restore(rSetMeta, newLneBeanDataVectors);
                stktaketmpTaskPane.setCollapsed(false);
                // Add is disabled only when at least one row was actually added.
                if (lineStktaketmps.size() > 0) {
                    addButton.setEnabled(false);
                }
            // If attribute is blank
            } else {
                // A plain item always gets exactly one new row carrying the take-qty value. Add
                // does not merge with an earlier row of the same stock id, so adding the same item
                // twice gives two rows.
                Stktaketmp lineStktaketmp = new Stktaketmp();
                lineStktaketmp.setOrgId(applicationHomeVariable.getHomeOrgId());
                lineStktaketmp.setPluId(columnToValueMapping.get("PLU_ID") == null ? "" : columnToValueMapping.get("PLU_ID").toString());
                lineStktaketmp.setStkId(columnToValueMapping.get("STK_ID") == null ? "" : columnToValueMapping.get("STK_ID").toString());
                lineStktaketmp.setStkattr1(columnToValueMapping.get("STKATTR1") == null ? "" : columnToValueMapping.get("STKATTR1").toString());
                lineStktaketmp.setStkattr2(columnToValueMapping.get("STKATTR2") == null ? "" : columnToValueMapping.get("STKATTR2").toString());
                lineStktaketmp.setStkattr3(columnToValueMapping.get("STKATTR3") == null ? "" : columnToValueMapping.get("STKATTR3").toString());
                lineStktaketmp.setStkattr4(columnToValueMapping.get("STKATTR4") == null ? "" : columnToValueMapping.get("STKATTR4").toString());
                lineStktaketmp.setStkattr5(columnToValueMapping.get("STKATTR5") == null ? "" : columnToValueMapping.get("STKATTR5").toString());
                // componentBindingSource is the bean bound to takeQtyTextField in initComponents,
                // so this is the field's converted value. validateInput has already rejected null.
                lineStktaketmp.setTakeQty(componentBindingSource.getTakeQty());
                // Assign plu id
                String uomId = lineStktaketmp.getStkId() == null ? "" : lineStktaketmp.getStkId();
                // Items without a matrix get their PLU from the stock id with all five attributes
                // blank.
                String pluId = EpPluallutl.getPluId(applicationHomeVariable, uomId, "", "", "", "", "");
                lineStktaketmp.setPluId(pluId);

                EpbTableModel stktaketmpEpbTableModel = (EpbTableModel) stktaketmpTable.getModel();
                ResultSetMetaData rSetMeta = stktaketmpEpbTableModel.getDataModel().getMetaData();
                Vector<Vector> newLneBeanDataVectors = new Vector<Vector>();
                Vector<Vector> lBeanDataVectors = stktaketmpEpbTableModel.getDataModel().getDataVector();
                if (lBeanDataVectors != null) {
                    newLneBeanDataVectors.addAll(lBeanDataVectors);
                }
                Vector lineBeanDataVector = GinputxFunction.getStktaketmpDataVector(stktaketmpTable, lineStktaketmp);
                newLneBeanDataVectors.add(lineBeanDataVector);
                stktaketmpEpbTableModel.cleanUp();
                stktaketmpEpbTableModel.restore(rSetMeta, newLneBeanDataVectors);
                stktaketmpTaskPane.setCollapsed(false);
                // Add is disabled here without a check, because exactly one row was added.
                addButton.setEnabled(false);
            }
            if (stktaketmpTaskPane.isCollapsed()) {
                stktaketmpTaskPane.setCollapsed(false);
            }
        } catch (Throwable t) {
            // Failures are logged at the globally configured level and shown to the user, and the
            // dialog stays open.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Applies the current editor values to the rows of the selected item's stock id. For a
     * non-matrix item only the take quantity changes. For a matrix item the rows are brought in
     * line with the matrix: combinations no longer present are dropped, quantities are updated,
     * and new combinations are appended.
     */
    private void doModifyButtonActionPerformed() {
        try {
            EpbTableModel stktaketmpEpbTableModel = (EpbTableModel) stktaketmpTable.getModel();
            // Modify works from the selected row of the selected-items table, not from the stock
            // table. The editor shows that row's values because the selected-items listener loaded
            // them when the row was picked.
            int modelIndex = getModelIndex(stktaketmpTable);
            if (modelIndex == -1) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), StktakeInputDialog.class.getSimpleName(), "MSG_ID_3", "Please select an item to modify", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            Map<String, Object> columnToValueMapping = stktaketmpEpbTableModel.getColumnToValueMapping(modelIndex);
            // STK_ID is cast to String. A row without a stock id ends Modify with no message.
            String stkId = columnToValueMapping.get("STK_ID") == null ? null : (String) columnToValueMapping.get("STK_ID");
            if (stkId == null) {
                return;
            }
            // The item is looked up again only to learn its attribute ids. If nothing is found,
            // Modify stops without a message, while a lookup error is reported by getStkmas
            // itself.
            Stkmas stkmas = getStkmas(stkId);
            if (stkmas == null) {
                return;
            }
            // Selected-item rows do not carry the attribute ids, so they are copied from Stkmas
            // for isAttributeApplicable and validateInput.
            columnToValueMapping.put("STKATTR1_ID", stkmas.getStkattr1Id());
            columnToValueMapping.put("STKATTR2_ID", stkmas.getStkattr2Id());
            if (!validateInput(columnToValueMapping)) {
                return;
            }
            //分别获取dataModel和meta
            ResultSetMetaData metaData = stktaketmpEpbTableModel.getDataModel().getMetaData();
            // The indexes below are 0-based positions in each row vector, found by label in this
            // metadata. A label missing from the metadata gives -1.
            Vector<Vector> dataVectors = stktaketmpEpbTableModel.getDataModel().getDataVector();
            // Retrieve required column indexes
            int stkIdIndex = getColumnIndex(metaData, "STK_ID");
            int pluIdIndex = getColumnIndex(metaData, "PLU_ID");
            int stkAttr1Index = getColumnIndex(metaData, "STKATTR1");
            int stkAttr2Index = getColumnIndex(metaData, "STKATTR2");
            int stkAttr3Index = getColumnIndex(metaData, "STKATTR3");
            int stkAttr4Index = getColumnIndex(metaData, "STKATTR4");
            int stkAttr5Index = getColumnIndex(metaData, "STKATTR5");
            int recKeyIndex = getColumnIndex(metaData, "REC_KEY");
            int takeQtyIndex = getColumnIndex(metaData, "TAKE_QTY");

            // If attribute is blank
            if (!isAttributeApplicable(columnToValueMapping)) {
                // This edits the row vector in place and then rebuilds the model from the same
                // vectors.
                Vector stktaketmpDataVector = (Vector) stktaketmpEpbTableModel.getDataModel().getDataVector().get(modelIndex);
                // Only the TAKE_QTY cell changes; the row's attributes, PLU and rec key stay as
                // they were. For example, a row with quantity 3 and a field value of 5 ends with
                // 5.
                stktaketmpDataVector.set(takeQtyIndex, componentBindingSource.getTakeQty());
                dataVectors.set(modelIndex, stktaketmpDataVector);

                Vector newStktaketmpDataVectors = new Vector();
                if (dataVectors != null) {
                    newStktaketmpDataVectors.addAll(dataVectors);
                }
                ((EpbTableModel) stktaketmpEpbTableModel).cleanUp();
                ((EpbTableModel) stktaketmpEpbTableModel).restore(metaData, newStktaketmpDataVectors);

                // After a rebuild the selection is lost, so the first row with this stock id is
                // selected again. Selecting column 0 gives the table a lead column as well.
                for (int i = 0; i < stktaketmpEpbTableModel.getRowCount(); i++) {
                    Map<String, Object> lineBeanColumnToValueMapping = stktaketmpEpbTableModel.getColumnToValueMapping(i);
                    String lineBeanStkId = (lineBeanColumnToValueMapping.get("STK_ID") == null) ? "" : (String) lineBeanColumnToValueMapping.get("STK_ID");
                    if (!lineBeanStkId.equals(stkId)) {
                        continue;
                    }
                    stktaketmpTable.getColumnModel().getSelectionModel().setSelectionInterval(0, 0);
                    int rowIndex = stktaketmpTable.convertRowIndexToView(i);
                    stktaketmpTable.getSelectionModel().setSelectionInterval(rowIndex, rowIndex);
                    return;
                }
                return;
            }
            //equals to 代替 LIKE 操作, 如果StkAttr1是null, 赋值为"*"
            List<AttributeMatrixPanel.AttributeMatrixBean> curAttrMatrixVector = attributeMatrixPanel.getCurrentSatisfiedAttributeMatrixBeans();

            //获取target STKID满足的一切组合
            //删除所有target STKID满足的信息
            //如果stkAttr1或/和stkAttr2或/和...为null, 按照stkAttr1/2/3... = "*"进行处理
            //如果组合存在, 就不删除
            //如果循环结束, 组合不存在,就delete
            Iterator iter = dataVectors.iterator();
            // Rows of this stock id are kept only when they match a cell in curAttrMatrixVector,
            // the list returned by getCurrentSatisfiedAttributeMatrixBeans. The explicit iterator
            // allows rows to be removed during the scan.
            while (iter.hasNext()) {
                Vector vector = (Vector) iter.next();
                // Rows with a null stock id or a different stock id are skipped and kept, so only
                // rows of the item being modified can be removed.
                String targetStkId = (vector.get(stkIdIndex) == null) ? null : (String) vector.get(stkIdIndex);
                if (targetStkId == null) {
                    continue;
                }
                if (!targetStkId.equals(stkId)) {
                    continue;
                }
                // The flag is set when any cell matches the row on all five attributes, and a set
                // flag keeps the row.
                boolean deleteMark = false;
                for (AttributeMatrixPanel.AttributeMatrixBean bean : curAttrMatrixVector) {
                    // Null and "" both become "*" on each side, so a blank attribute matches a
                    // blank one. For example, cell (RED, null) and row (RED, "") both compare as
                    // (RED, *), and the row stays.
                    String cmpSkta1 = (bean.getStkattr1() == null) ? "*" : ((bean.getStkattr1().equals("") ? "*" : bean.getStkattr1()));
                    String cmpSkta2 = (bean.getStkattr2() == null) ? "*" : ((bean.getStkattr2().equals("") ? "*" : bean.getStkattr2()));
                    String cmpSkta3 = (bean.getStkattr3() == null) ? "*" : ((bean.getStkattr3().equals("") ? "*" : bean.getStkattr3()));
                    String cmpSkta4 = (bean.getStkattr4() == null) ? "*" : ((bean.getStkattr4().equals("") ? "*" : bean.getStkattr4()));
                    String cmpSkta5 = (bean.getStkattr5() == null) ? "*" : ((bean.getStkattr5().equals("") ? "*" : bean.getStkattr5()));
                    String skta1 = (vector.get(stkAttr1Index) == null) ? "*" : ((((String) vector.get(stkAttr1Index)).equals("")) ? "*" : (String) vector.get(stkAttr1Index));
                    String skta2 = (vector.get(stkAttr2Index) == null) ? "*" : ((((String) vector.get(stkAttr2Index)).equals("")) ? "*" : (String) vector.get(stkAttr2Index));
                    String skta3 = (vector.get(stkAttr3Index) == null) ? "*" : ((((String) vector.get(stkAttr3Index)).equals("")) ? "*" : (String) vector.get(stkAttr3Index));
                    String skta4 = (vector.get(stkAttr4Index) == null) ? "*" : ((((String) vector.get(stkAttr4Index)).equals("")) ? "*" : (String) vector.get(stkAttr4Index));
                    String skta5 = (vector.get(stkAttr5Index) == null) ? "*" : ((((String) vector.get(stkAttr5Index)).equals("")) ? "*" : (String) vector.get(stkAttr5Index));
                    if (cmpSkta1.equals(skta1) && cmpSkta2.equals(skta2) && cmpSkta3.equals(skta3) && cmpSkta4.equals(skta4) && cmpSkta5.equals(skta5)) {
                        deleteMark = true;
                    }
                }
                // A row of this stock id is removed only when no matrix cell matches all five of
                // its attributes.
                if (!deleteMark) {
                    iter.remove();
                }
            }

            // This first rebuild publishes the removals before the update pass reads the data
            // model again.
            Vector newStktaketmpDataVectors = new Vector();
            if (dataVectors != null) {
                newStktaketmpDataVectors.addAll(dataVectors);
            }
            ((EpbTableModel) stktaketmpEpbTableModel).cleanUp();
            ((EpbTableModel) stktaketmpEpbTableModel).restore(metaData, newStktaketmpDataVectors);
            // dataVectors is re-read because restore may hold a different vector than the one that
            // was just iterated.
            dataVectors = stktaketmpEpbTableModel.getDataModel().getDataVector();

            // For a matrix item, validateInput has already required at least one filled cell
            // before this point.
            if (curAttrMatrixVector.size() != 0) {
                for (AttributeMatrixPanel.AttributeMatrixBean attrBean : curAttrMatrixVector) {

                    // The different fallbacks, -1 for the cell and -2 for the row, ensure that a
                    // null key on a new cell never matches a null key on a row.
                    BigDecimal recKey = (attrBean.getRecKey() == null) ? new BigDecimal("-1") : attrBean.getRecKey();
                    boolean isFound = false;
                    // Every row is visited for each cell. A rec-key match updates a row whatever
                    // its stock id, while the fallback branch also requires the stock id. Once any
                    // row has matched, isFound stays true.
                    for (Vector mB : dataVectors) {
                        BigDecimal rowRecKey = (mB.get(recKeyIndex) == null) ? new BigDecimal("-2") : ((BigDecimal) mB.get(recKeyIndex));
                        // A null or empty row stock id becomes "*", so such a row cannot equal a
                        // real stock id in the fallback branch.
                        String mStkId = ((mB.get(stkIdIndex)) == null || ("".equals((String) mB.get(stkIdIndex)))) ? "*" : ((String) mB.get(stkIdIndex));
                        if (recKey.compareTo(rowRecKey) == 0) {
                            isFound = true;
                            //计算在matrixdatavector里面有几个stkAtt1&2的组合
                            int count = 0;
                            // The count is the number of rows whose normalised stock id equals
                            // this row's and whose attr1 and attr2 equal the cell's; attr3 to
                            // attr5 are not compared. For example, two rows of the same stock id,
                            // both RED/L but different in attr3, give a count of 2, so this cell
                            // changes neither quantity.
                            for (Vector secondmB : dataVectors) {
                                String sB = ((secondmB.get(stkIdIndex)) == null || ("".equals((String) secondmB.get(stkIdIndex)))) ? "*" : ((String) secondmB.get(stkIdIndex));
                                String aM = (attrBean.getStkattr1() == null) ? "*" : ((attrBean.getStkattr1().equals("")) ? "*" : attrBean.getStkattr1());
                                String aM2 = (attrBean.getStkattr2() == null) ? "*" : ((attrBean.getStkattr2().equals("")) ? "*" : attrBean.getStkattr2());
                                String rowAttr1 = ((secondmB.get(stkAttr1Index)) == null || ("".equals((String) secondmB.get(stkAttr1Index)))) ? "*" : ((String) secondmB.get(stkAttr1Index));
                                String rowAttr2 = ((secondmB.get(stkAttr2Index)) == null || ("".equals((String) secondmB.get(stkAttr2Index)))) ? "*" : ((String) secondmB.get(stkAttr2Index));
                                if (sB.equals(mStkId) && aM.equals(rowAttr1) && aM2.equals(rowAttr2)) {
                                    count++;
                                }
                            }
                            // When the count is not 1, the row is still marked found, so no new
                            // row is appended for that cell.
                            if (count == 1) {
                                mB.set(takeQtyIndex, new BigDecimal(attrBean.getQuantity().toString()));
                            }
                        } else {
                            // Without a rec-key match, the cell and the row are normalised exactly
                            // as in the removal pass, with null or "" becoming "*".
                            String cmpSkta1 = (attrBean.getStkattr1() == null) ? "*" : ((attrBean.getStkattr1().equals("") ? "*" : attrBean.getStkattr1()));
                            String cmpSkta2 = (attrBean.getStkattr2() == null) ? "*" : ((attrBean.getStkattr2().equals("") ? "*" : attrBean.getStkattr2()));
                            String cmpSkta3 = (attrBean.getStkattr3() == null) ? "*" : ((attrBean.getStkattr3().equals("") ? "*" : attrBean.getStkattr3()));
                            String cmpSkta4 = (attrBean.getStkattr4() == null) ? "*" : ((attrBean.getStkattr4().equals("") ? "*" : attrBean.getStkattr4()));
                            String cmpSkta5 = (attrBean.getStkattr5() == null) ? "*" : ((attrBean.getStkattr5().equals("") ? "*" : attrBean.getStkattr5()));
                            String skta1 = (mB.get(stkAttr1Index) == null) ? "*" : ((((String) mB.get(stkAttr1Index)).equals("")) ? "*" : (String) mB.get(stkAttr1Index));
                            String skta2 = (mB.get(stkAttr2Index) == null) ? "*" : ((((String) mB.get(stkAttr2Index)).equals("")) ? "*" : (String) mB.get(stkAttr2Index));
                            String skta3 = (mB.get(stkAttr3Index) == null) ? "*" : ((((String) mB.get(stkAttr3Index)).equals("")) ? "*" : (String) mB.get(stkAttr3Index));
                            String skta4 = (mB.get(stkAttr4Index) == null) ? "*" : ((((String) mB.get(stkAttr4Index)).equals("")) ? "*" : (String) mB.get(stkAttr4Index));
                            String skta5 = (mB.get(stkAttr5Index) == null) ? "*" : ((((String) mB.get(stkAttr5Index)).equals("")) ? "*" : (String) mB.get(stkAttr5Index));
                            // The fallback match uses the stock id plus all five normalised
                            // attributes.
                            if (stkId.equals(mStkId) && cmpSkta1.equals(skta1) && cmpSkta2.equals(skta2) && cmpSkta3.equals(skta3) && cmpSkta4.equals(skta4) && cmpSkta5.equals(skta5)) {
                                // The loop has no break, so every row that matches this cell gets
                                // the cell's quantity.
                                mB.set(takeQtyIndex, new BigDecimal(attrBean.getQuantity().toString()));
                                isFound = true;
                            }
                        }
                    }
                    // When no row matches the cell, a new row is appended with the cell's rec key,
                    // attributes and quantity, and its PLU is computed as in the add path.
                    if (!isFound) {
                        // Only org, rec key, attributes, quantity, stock id and PLU are set on the
                        // new bean. The rec key is the cell's and may be null.
                        Stktaketmp attr = new Stktaketmp();
                        attr.setOrgId(applicationHomeVariable.getHomeOrgId());
                        attr.setRecKey(attrBean.getRecKey());
                        attr.setStkattr1(attrBean.getStkattr1());
                        attr.setStkattr2(attrBean.getStkattr2());
                        attr.setStkattr3(attrBean.getStkattr3());
                        attr.setStkattr4(attrBean.getStkattr4());
                        attr.setStkattr5(attrBean.getStkattr5());
                        attr.setTakeQty(new BigDecimal(attrBean.getQuantity().toString()));
                        attr.setStkId(stkId);
                        String uomId = stkId;
                        String stkAttr1 = (attrBean.getStkattr1() == null) ? "" : attrBean.getStkattr1();
                        String stkAttr2 = (attrBean.getStkattr2() == null) ? "" : attrBean.getStkattr2();
                        String stkAttr3 = (attrBean.getStkattr3() == null) ? "" : attrBean.getStkattr3();
                        String stkAttr4 = (attrBean.getStkattr4() == null) ? "" : attrBean.getStkattr4();
                        String stkAttr5 = (attrBean.getStkattr5() == null) ? "" : attrBean.getStkattr5();
                        String pluId = EpPluallutl.getPluId(applicationHomeVariable, uomId, stkAttr1, stkAttr2, stkAttr3, stkAttr4, stkAttr5);
                        attr.setPluId(pluId);
                        Vector sDVector = GinputxFunction.getStktaketmpDataVector(stktaketmpTable, attr);
                        // The new row goes into the list read after the first rebuild. The second
                        // rebuild below publishes it together with the updated quantities.
                        dataVectors.add(sDVector);
                    }

                }
                newStktaketmpDataVectors = new Vector();
                if (dataVectors != null) {
                    newStktaketmpDataVectors.addAll(dataVectors);
                }
                ((EpbTableModel) stktaketmpEpbTableModel).cleanUp();
                ((EpbTableModel) stktaketmpEpbTableModel).restore(metaData, newStktaketmpDataVectors);
                // As in the plain-item branch, the first row of this stock id is selected again.
                // That selection fires the selected-items listener, which reloads the editor and
                // rebuilds the matrix from all rows of the stock id.
                for (int i = 0; i < stktaketmpEpbTableModel.getRowCount(); i++) {
                    Map<String, Object> lineBeanColumnToValueMapping = stktaketmpEpbTableModel.getColumnToValueMapping(i);
                    String lineBeanStkId = (lineBeanColumnToValueMapping.get("STK_ID") == null) ? "" : (String) lineBeanColumnToValueMapping.get("STK_ID");
                    if (!lineBeanStkId.equals(stkId)) {
                        continue;
                    }
                    stktaketmpTable.getColumnModel().getSelectionModel().setSelectionInterval(0, 0);
                    int rowIndex = stktaketmpTable.convertRowIndexToView(i);
                    stktaketmpTable.getSelectionModel().setSelectionInterval(rowIndex, rowIndex);
                    return;
                }
                return;
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Removes the selected row. For a matrix item, every row with the same stock id is removed,
     * after the user confirms. Single combinations are meant to be changed through the matrix and
     * Modify instead.
     */
    private void doRemoveButtonActionPerformed() {
        try {
            EpbTableModel stktaketmpEpbTableModel = (EpbTableModel) stktaketmpTable.getModel();
            ResultSetMetaData metaData = stktaketmpEpbTableModel.getDataModel().getMetaData();
            // The metadata and row vectors are captured before the selection checks. The removals
            // below edit this same list, and the rebuild copies it.
            Vector<Vector> dataVectors = stktaketmpEpbTableModel.getDataModel().getDataVector();
            // Retrieve required column indexes
            int stkIdIndex = getColumnIndex(metaData, "STK_ID");
            // Remove needs exactly one selected row and otherwise returns without a message.
            if (stktaketmpTable.getSelectedRowCount() != 1) {
                return;
            }
            int rowIndex = stktaketmpTable.getSelectedRows()[0];
            // rowIndex, the view position, is kept to decide which row is selected after the
            // rebuild.
            int modelIndex = stktaketmpTable.convertRowIndexToModel(rowIndex);
            if (modelIndex == -1) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), StktakeInputDialog.class.getSimpleName(), "MSG_ID_4", "Please select an item to remove", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            Map<String, Object> columnToValueMapping = stktaketmpEpbTableModel.getColumnToValueMapping(modelIndex);
            String stkId = (columnToValueMapping.get("STK_ID")) == null ? null : (String) columnToValueMapping.get("STK_ID");
            // Stkmas decides only whether the whole stock-id group or just this row is removed.
            // When the item is not found, nothing is removed.
            Stkmas stkmas = getStkmas(stkId);
            if (stkmas == null) {
                return;
            }
            columnToValueMapping.put("STKATTR1_ID", stkmas.getStkattr1Id());
            columnToValueMapping.put("STKATTR2_ID", stkmas.getStkattr2Id());

            // If attribute is applicable
            if (isAttributeApplicable(columnToValueMapping)) {
                // Any answer other than Yes, including closing the prompt, leaves the table
                // unchanged.
                if (JOptionPane.showOptionDialog(null, "This action will remove all the items with the same stk id.\n To remove a specific item, modify in the attribute matrix, and click \"Modify\".\n Do you want to proceed?", "Remove items with attributes", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, null, null) != JOptionPane.YES_OPTION) {
                    return;
                }

                // The selection is moved back onto the clicked row before its stock-id group is
                // removed.
                int rIndex = stktaketmpTable.convertRowIndexToView(modelIndex);
                stktaketmpTable.getSelectionModel().setSelectionInterval(rIndex, rIndex);

                if (dataVectors == null) {
                    return;
                }
                // Remove every row with the selected stk id
                Iterator iter = dataVectors.iterator();
                // Rows are compared by stock id alone, so every attribute combination of the item
                // is removed whatever its quantity. A null row id is read as "".
                while (iter.hasNext()) {
                    Vector vector = (Vector) iter.next();
                    String targetStkId = (vector.get(stkIdIndex) == null) ? "" : (String) vector.get(stkIdIndex);
                    if (stkId != null && stkId.equals(targetStkId)) {
                        iter.remove();
                    }
                }
            // No attribute matrix specified
            } else {
                int rlIndex = stktaketmpTable.convertRowIndexToView(modelIndex);
                // The row is deselected before its model row is removed, so that the selection
                // listener does not read the removed row.
                stktaketmpTable.getSelectionModel().removeSelectionInterval(rlIndex, rlIndex);
                // Only this model row is removed, even if Add put other rows of the same stock id
                // in the table.
                dataVectors.remove(modelIndex);
            }
            Vector newStktaketmpDataVectors = new Vector();
            newStktaketmpDataVectors.addAll(dataVectors);
            stktaketmpEpbTableModel.cleanUp();
            stktaketmpEpbTableModel.restore(metaData, newStktaketmpDataVectors);
            // Afterwards the selection keeps the same view position, or moves to the new last row
            // when the removed row was at or past the end. When the table is empty, nothing is
            // selected.
            if (rowIndex >= stktaketmpEpbTableModel.getRowCount() - 1) {
                if (stktaketmpEpbTableModel.getRowCount() != 0) {
                    // For example, removing view row 4 of 5 leaves 4 rows; 4 is at least 3, so the
                    // new last row, 3, is selected.
                    stktaketmpTable.getSelectionModel().setSelectionInterval(stktaketmpEpbTableModel.getRowCount() - 1, stktaketmpEpbTableModel.getRowCount() - 1);
                }
            } else {
                // For example, removing view row 1 of 5 leaves 4 rows; 1 is less than 3, so view
                // row 1, which was row 2, is selected.
                stktaketmpTable.getSelectionModel().setSelectionInterval(rowIndex, rowIndex);
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Stops both poller threads before closing, so that no further queries touch the disposed
     * dialog. The window close button also ends up here.
     */
    private void doCancelButtonActionPerformed() {
        try {
            filteringThread.scheduleStop();
            postSetParametersFilteringThread.scheduleStop();
            cancelled = true;
            // The threads are only flagged, not joined, so each may finish one more sleep after
            // dispose: up to 500 ms for the search thread and 100 ms for the seeding thread. Once
            // a thread sees the flag, it runs no further pass.
            dispose();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Copies each selected-items row into a new Stktaketmp for getSatisfiedStktaketmps. The poller
     * threads are stopped and the result is marked as not cancelled only after the copy succeeds.
     */
    private void doFinishButtonActionPerformed() {
        try {
            EpbTableModel stktaketmpEpbTableModel = (EpbTableModel) stktaketmpTable.getModel();
            ResultSetMetaData metaData = stktaketmpEpbTableModel.getDataModel().getMetaData();
            Vector<Vector> dataVector = stktaketmpEpbTableModel.getDataModel().getDataVector();

            // Each row vector becomes an entity instance built from the selected-items metadata.
            // Each instance is then copied with tryToCopyContent into a new Stktaketmp, and the
            // new bean is what the output list holds.
            List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Stktaketmp.class, metaData, dataVector);
            for (Object object : entityInstanceList) {
                Stktaketmp stktaketmp = new Stktaketmp();
                EpbBeansUtility.tryToCopyContent(object, stktaketmp);
                outputStktaketmps.add(stktaketmp);
            }
            // These lines run only if the copy loop finished. On an exception the threads keep
            // running, cancelled stays true and the dialog stays open.
            filteringThread.scheduleStop();
            postSetParametersFilteringThread.scheduleStop();
            cancelled = false;
            dispose();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * For matrix items, at least one matrix cell must hold a quantity. For other items, the
     * take-qty field must be non-null. On failure the user sees MSG_ID_1 and focus moves to the
     * field that needs input.
     */
    private boolean validateInput(Map<String, Object> mapping) {
        try {
            // Check if attribute is applicable
            if (isAttributeApplicable(mapping)) {
                if (attributeMatrixPanel.getCurrentSatisfiedAttributeMatrixBeans().size() == 0) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), StktakeInputDialog.class.getSimpleName(), "MSG_ID_1", "Please input take qty", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    attributeMatrixPanel.requestFocusInWindow();
                    return false;
                }
                return true;
            } else if (componentBindingSource.getTakeQty() != null) {
                // A plain item passes with any non-null quantity, including zero or a negative
                // value; only a missing value is rejected.
                return true;
            } else {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), StktakeInputDialog.class.getSimpleName(), "MSG_ID_1", "Please input take qty", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                takeQtyTextField.requestFocusInWindow();
                return false;
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            // An exception counts as invalid input, so the caller stops its action.
            return false;
        }
    }

    private boolean isAttributeApplicable(Map<String, Object> mapping) {
        try {
            String stkAttr1Id = mapping.get("STKATTR1_ID") == null ? "" : mapping.get("STKATTR1_ID").toString();
            // The ids are read through toString. For example, STKATTR1_ID "C1" with STKATTR2_ID
            // null gives true; both null or "" gives false, and the item is then edited through
            // the take-qty field.
            String stkAttr2Id = mapping.get("STKATTR2_ID") == null ? "" : mapping.get("STKATTR2_ID").toString();
            // An item uses the attribute matrix when either its STKATTR1_ID or its STKATTR2_ID is
            // non-blank. The map must carry those two keys. Selected-item rows do not hold them,
            // so callers copy them in from Stkmas first.
            return (stkAttr1Id != null && stkAttr1Id.length() != 0) || (stkAttr2Id != null && stkAttr2Id.length() != 0);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            // On failure the error is shown and the item is treated as plain, so callers take the
            // take-qty path.
            return false;
        }
    }

    /**
     * Looks up the item in the same org scope as the search query: org blank, the home org, or its
     * master org. Returns null when the item is not found or the lookup fails.
     */
    private Stkmas getStkmas(final String stkId) {
        try {
            Stkmas stkmas;
            // The home org id is bound twice, once for the direct org match and once for the
            // master-org subquery. The result is a single bean or null.
            stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) ", Arrays.asList(new Object[]{stkId, applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeOrgId()}));

            if (stkmas != null) {
                return stkmas;
            }
            return null;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        }
    }

    /**
     * Returns -1 unless exactly one row is selected. A view index is converted so that sorted or
     * filtered tables map to the right model row.
     */
    private int getModelIndex(JTable table) {
        try {
            if (table.getSelectedRowCount() != 1) {
                return -1;
            }
            int rowIndex = table.getSelectedRows()[0];
            int modelIndex = table.convertRowIndexToModel(rowIndex);
            return modelIndex;
        } catch (Throwable t) {
            // Errors are swallowed without logging, and callers treat -1 as nothing selected.
            return -1;
        }
    }

    /**
     * Matches the column label without regard to case or surrounding spaces, and converts the
     * 1-based JDBC index to the 0-based index used by the row vectors. Returns -1 when the label
     * is absent or the metadata is null.
     */
    private int getColumnIndex(ResultSetMetaData metaData, String columnName) {
        try {
            if (metaData == null) {
                return -1;
            }
            for (int i = 1; i <= metaData.getColumnCount(); i++) {
                String targetColumnName = metaData.getColumnLabel(i);
                targetColumnName = (targetColumnName == null) ? "" : targetColumnName.trim().toUpperCase();
                columnName = (columnName == null) ? "" : columnName.trim().toUpperCase();
                // For example, a label " take_qty" at JDBC column 3 trims and upper-cases to
                // TAKE_QTY and returns 2.
                if (targetColumnName.equals(columnName)) {
                    return i - 1;
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        // -1 is also returned after an exception. Callers use the result directly as a vector
        // index, so a missing column raises an exception inside their own try blocks.
        return -1;
    }

    /**
     * When a stock item is picked, the editor is loaded from any rows already chosen for it, or
     * from defaults: a blank matrix, or a quantity of 1 for non-matrix items.
     */
    private final class StkmasTableSelectionListener implements ListSelectionListener {

        public void valueChanged(ListSelectionEvent e) {
            try {
                // Abort if event is adjusting
                if (e.getValueIsAdjusting()) {
                    return;
                }
                // Stopping the seeding thread here means a user selection is never overwritten by
                // a late first-load pass.
                postSetParametersFilteringThread.scheduleStop();
                // The matrix pane is collapsed first and reopened below only when the picked item
                // uses a matrix.
                attributeTaskPane.setCollapsed(true);

                // Get selected model index
                int modelIndex = getModelIndex(stkmasTable);

                //分别获取dataModel和meta
                EpbTableModel stktaketmpEpbTableModel = (EpbTableModel) stktaketmpTable.getModel();
                ResultSetMetaData metaData = stktaketmpEpbTableModel.getDataModel().getMetaData();
                Vector<Vector> lineBeanDataVectors = stktaketmpEpbTableModel.getDataModel().getDataVector();

                // Retrieve required column indexes
                int stkIdIndex = getColumnIndex(metaData, "STK_ID");
                int stkAttr1Index = getColumnIndex(metaData, "STKATTR1");
                int stkAttr2Index = getColumnIndex(metaData, "STKATTR2");
                int stkAttr3Index = getColumnIndex(metaData, "STKATTR3");
                int stkAttr4Index = getColumnIndex(metaData, "STKATTR4");
                int stkAttr5Index = getColumnIndex(metaData, "STKATTR5");
                int takeQtyIndex = getColumnIndex(metaData, "TAKE_QTY");
                int recKeyIndex = getColumnIndex(metaData, "REC_KEY");

                // Check if an item is selected
                if (modelIndex == -1) {
                    // With no single stock row selected, Add is disabled and the editor fields and
                    // matrix are cleared.
                    addButton.setEnabled(false);
                    // Clean up component values
                    EpbBeansUtility.eraseContent(componentBindingSource);
                    EpbApplicationUtility.refreshBeansBindingTarget(componentBindingSource, bindingGroup);
                    attributeMatrixPanel.setupAttributeMatrix(null, null);
                    return;
                }

                // stktaketmpMapping stays an empty bean unless a selected-items row with this
                // stock id is found; only then is it copied into the editor.
                boolean stktaketmpIsExist = false; //used for table interaction
                Stktaketmp stktaketmpMapping = new Stktaketmp();
                // Add is enabled for any picked item, including one that already has rows in the
                // selected-items table.
                addButton.setEnabled(true);
                // The selected-items selection is cleared so that the two tables never show
                // selections at the same time.
                if (stktaketmpTable.getSelectedRow() != -1) {
                    stktaketmpTable.getSelectionModel().removeIndexInterval(stktaketmpTable.getSelectedRow(), stktaketmpTable.getSelectedRow());
                }
                // Retrieve selected item mapped data
                Map<String, Object> columnToValueMapping = ((EpbTableModel) stkmasTable.getModel()).getColumnToValueMapping(modelIndex);
                // Clean up component values
                EpbBeansUtility.eraseContent(componentBindingSource);
                // Retrieve selected item values
                String stkId = columnToValueMapping.get("STK_ID") == null ? "" : columnToValueMapping.get("STK_ID").toString();
                componentBindingSource.setPluId(columnToValueMapping.get("PLU_ID") == null ? "" : columnToValueMapping.get("PLU_ID").toString());
                componentBindingSource.setStkId(stkId);
                componentBindingSource.setStkattr1(columnToValueMapping.get("STKATTR1") == null ? "" : columnToValueMapping.get("STKATTR1").toString());
                componentBindingSource.setStkattr2(columnToValueMapping.get("STKATTR2") == null ? "" : columnToValueMapping.get("STKATTR2").toString());
                componentBindingSource.setStkattr3(columnToValueMapping.get("STKATTR3") == null ? "" : columnToValueMapping.get("STKATTR3").toString());
                componentBindingSource.setStkattr4(columnToValueMapping.get("STKATTR4") == null ? "" : columnToValueMapping.get("STKATTR4").toString());
                componentBindingSource.setStkattr5(columnToValueMapping.get("STKATTR5") == null ? "" : columnToValueMapping.get("STKATTR5").toString());

                // Gather required item information
                Stkmas stkmas = getStkmas(stkId);
                // When the item cannot be looked up, the method returns before the binding
                // refresh, so the take-qty field may still show the previous value although the
                // bean was erased.
                if (stkmas == null) {
                    return;
                }
                // If the item has attribute matrix, then construct an attribute matrix
                if (isAttributeApplicable(columnToValueMapping)) {
                    //interacted with the table
                    for (int i = 0; i < stktaketmpEpbTableModel.getRowCount(); i++) {
                        Map<String, Object> lineBeanColumnToValueMapping = stktaketmpEpbTableModel.getColumnToValueMapping(i);
                        String lineBeanStkId = (lineBeanColumnToValueMapping.get("STK_ID") == null) ? "" : (String) lineBeanColumnToValueMapping.get("STK_ID");
                        // The scan stops at the first row with this stock id. That row is selected
                        // in the selected-items table and converted into a bean for the editor.
                        if (lineBeanStkId == null || !lineBeanStkId.equals(stkId)) {
                            continue;
                        }
                        stktaketmpTable.getColumnModel().getSelectionModel().setSelectionInterval(0, 0);
                        int rowIndex = stktaketmpTable.convertRowIndexToView(i);
                        stktaketmpTable.getSelectionModel().setSelectionInterval(rowIndex, rowIndex);

                        Vector lineBeanVectorData = (Vector) stktaketmpEpbTableModel.getDataModel().getDataVector().get(i);
                        stktaketmpIsExist = true;
                        stktaketmpMapping = GinputxFunction.getDataVectorToStktaketmp(stktaketmpTable, lineBeanVectorData);
                        break;
                    }

                    attributeTaskPane.setCollapsed(false);
                    // The take-qty field is disabled for matrix items, because quantities are
                    // entered per cell.
                    takeQtyTextField.setEnabled(false);
                    if (!stktaketmpIsExist) {
                        // A matrix item with no rows yet starts with an empty take quantity and
                        // the selected-items pane collapsed.
                        componentBindingSource.setTakeQty(null);
                        stktaketmpTaskPane.setCollapsed(true);
                    } else {
                        EpbBeansUtility.tryToCopyContent(stktaketmpMapping, componentBindingSource);
                        stktaketmpTaskPane.setCollapsed(false);
                    }

                    // Cells are built from every selected-items row of this stock id and merged on
                    // attr1 and attr2 only. A merged row adds its quantity, while the first row's
                    // rec key and attr3 to attr5 are kept. For example, rows RED/L with 2 and
                    // RED/L with 3 give one cell RED/L with 5.
                    List<AttributeMatrixPanel.AttributeMatrixBean> attributeMatrixBeans = new ArrayList<AttributeMatrixPanel.AttributeMatrixBean>();
                    if (lineBeanDataVectors != null) {
                        //uniquefy the same skuID in selected items, sum up the attribute quantity for the same skuID
                        for (Vector mB : lineBeanDataVectors) {
                            // A null quantity counts as 0. Sums use intValue, so fractions are cut
                            // per row: 2.5 then 1.5 gives 2 + 1 = 3.
                            BigDecimal rowTakeQty = (mB.get(takeQtyIndex) == null) ? new BigDecimal("0") : ((BigDecimal) mB.get(takeQtyIndex));
                            String mStkId = (mB.get(stkIdIndex) == null) ? "" : (((String) mB.get(stkIdIndex)).equals("") ? "" : ((String) mB.get(stkIdIndex)));
                            String mStkAttr1 = (mB.get(stkAttr1Index) == null) ? "*" : (((String) mB.get(stkAttr1Index)).equals("") ? "*" : ((String) mB.get(stkAttr1Index)));
                            String mStkAttr2 = (mB.get(stkAttr2Index) == null) ? "*" : (((String) mB.get(stkAttr2Index)).equals("") ? "*" : ((String) mB.get(stkAttr2Index)));
                            boolean isFindAttributeMatrix = false;
                            if (stkId != null) {
                                if (stkId.equals(mStkId)) {
                                    for (AttributeMatrixPanel.AttributeMatrixBean bean : attributeMatrixBeans) {
                                        int matrixTakeQty = (bean.getQuantity() == null) ? 0 : bean.getQuantity().intValue();
                                        String matrixAttr1 = (bean.getStkattr1() == null || "".equals(bean.getStkattr1())) ? "*" : bean.getStkattr1();
                                        String matrixAttr2 = (bean.getStkattr2() == null || "".equals(bean.getStkattr2())) ? "*" : bean.getStkattr2();
                                        if (matrixAttr1.equals(mStkAttr1) && matrixAttr2.equals(mStkAttr2)) {
                                            bean.setQuantity(matrixTakeQty + rowTakeQty.intValue());
                                            isFindAttributeMatrix = true;
                                        }
                                    }

                                    if (!isFindAttributeMatrix) {
                                        AttributeMatrixPanel.AttributeMatrixBean attributeMatrixBean = new AttributeMatrixPanel.AttributeMatrixBean();
                                        BigDecimal recKey = (mB.get(recKeyIndex) == null) ? null : (BigDecimal) mB.get(recKeyIndex);
                                        attributeMatrixBean.setRecKey(recKey);
                                        attributeMatrixBean.setStkattr1((mB.get(stkAttr1Index) == null) ? null : (String) mB.get(stkAttr1Index));
                                        attributeMatrixBean.setStkattr2((mB.get(stkAttr2Index) == null) ? null : (String) mB.get(stkAttr2Index));
                                        attributeMatrixBean.setStkattr3((mB.get(stkAttr3Index) == null) ? null : (String) mB.get(stkAttr3Index));
                                        attributeMatrixBean.setStkattr4((mB.get(stkAttr4Index) == null) ? null : (String) mB.get(stkAttr4Index));
                                        attributeMatrixBean.setStkattr5((mB.get(stkAttr5Index) == null) ? null : (String) mB.get(stkAttr5Index));
                                        // A zero quantity is shown as an empty cell rather than 0.
                                        attributeMatrixBean.setQuantity((rowTakeQty.compareTo(new BigDecimal("0")) == 0) ? null : rowTakeQty.intValue());
                                        attributeMatrixBeans.add(attributeMatrixBean);
                                    }
                                }
                            }

                        }
                    }
                    // The matrix is laid out for the Stkmas item and given the merged cells. When
                    // the item has no rows yet, the list is empty.
                    attributeMatrixPanel.setupAttributeMatrix(stkmas, attributeMatrixBeans);
                } else {
                    //interacted with the table
                    for (int i = 0; i < stktaketmpEpbTableModel.getRowCount(); i++) {
                        Map<String, Object> lineBeanColumnToValueMapping = stktaketmpEpbTableModel.getColumnToValueMapping(i);
                        String lineBeanStkId = (lineBeanColumnToValueMapping.get("STK_ID") == null) ? "" : (String) lineBeanColumnToValueMapping.get("STK_ID");
                        int rowIndex = stktaketmpTable.convertRowIndexToView(i);
                        if (lineBeanStkId == null || !lineBeanStkId.equals(stkId)) {
                            continue;
                        }
                        stktaketmpTable.getSelectionModel().setSelectionInterval(rowIndex, rowIndex);
                        stktaketmpIsExist = true;
                        Vector lineBeanVectorData = (Vector) stktaketmpEpbTableModel.getDataModel().getDataVector().get(i);
                        stktaketmpMapping = GinputxFunction.getDataVectorToStktaketmp(stktaketmpTable, lineBeanVectorData);
                        break;
                    }

                    attributeTaskPane.setCollapsed(true);
                    takeQtyTextField.setEnabled(true);
                    if (!stktaketmpIsExist) {
                        // A non-matrix item that has not been chosen yet defaults to a take
                        // quantity of 1.
                        componentBindingSource.setTakeQty(new BigDecimal("1"));
                        stktaketmpTaskPane.setCollapsed(true);
                    } else {
                        EpbBeansUtility.tryToCopyContent(stktaketmpMapping, componentBindingSource);
                        stktaketmpTaskPane.setCollapsed(false);
                    }
                    // setupAttributeMatrix is called with nulls for a plain item, as in the
                    // no-selection case.
                    attributeMatrixPanel.setupAttributeMatrix(null, null);
                }
                // Refresh binding target
                EpbApplicationUtility.refreshBeansBindingTarget(componentBindingSource, bindingGroup);
            } catch (Throwable t) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            }
        }
    }

    /**
     * When a selected-items row is picked, the stock selection is cleared and the editor is loaded
     * from that row. For a matrix item, the matrix is rebuilt from all rows of the same stock id.
     */
    private final class StktaketmpTableSelectionListener implements ListSelectionListener {

        public void valueChanged(ListSelectionEvent e) {
            try {
                // Abort if event is adjusting
                if (e.getValueIsAdjusting()) {
                    return;
                }
                // Check if one item is selected
                if (stktaketmpTable.getSelectedRowCount() != 1) {
                    return;
                }
                // Get selected row index
                int rowIndex = stktaketmpTable.getSelectedRows()[0];
                // Check if an item is selected
                if (rowIndex == -1) {
                    modifyButton.setEnabled(false);
                    removeButton.setEnabled(false);
                    takeQtyTextField.setEnabled(true);
                    // Clean up component values
                    EpbBeansUtility.eraseContent(componentBindingSource);
                    EpbApplicationUtility.refreshBeansBindingTarget(componentBindingSource, bindingGroup);
                    attributeMatrixPanel.setupAttributeMatrix(null, null);
                    return;
                }
                // Modify and Remove are enabled here. Any selection count other than one returns
                // earlier and leaves them as they were.
                modifyButton.setEnabled(true);
                removeButton.setEnabled(true);
                // Clear the stock item selection, if any
                try{
                // getSelectedRows()[0] throws when the stock table has nothing selected, and the
                // empty catch turns that case into a no-op. Otherwise the whole stock selection is
                // cleared.
                int stkViewIndex = stkmasTable.getSelectedRows()[0];
                int stkModelIndex = stkmasTable.convertRowIndexToModel(stkViewIndex);
                   if (stkModelIndex != -1) {
                        // The interval runs from row 0 to the last row, so every stock row is
                        // deselected.
                        stkmasTable.removeRowSelectionInterval(0, stkmasTable.getRowCount()-1);
                    }
                }catch(Throwable t){}
                //分别获取dataModel和meta
                EpbTableModel stktaketmpEpbTableModel = (EpbTableModel) stktaketmpTable.getModel();
                ResultSetMetaData metaData = stktaketmpEpbTableModel.getDataModel().getMetaData();
                Vector<Vector> dataVector = stktaketmpEpbTableModel.getDataModel().getDataVector();
                // Retrieve required column indexes
                int stkIdIndex = getColumnIndex(metaData, "STK_ID");
                int stkAttr1Index = getColumnIndex(metaData, "STKATTR1");
                int stkAttr2Index = getColumnIndex(metaData, "STKATTR2");
                int stkAttr3Index = getColumnIndex(metaData, "STKATTR3");
                int stkAttr4Index = getColumnIndex(metaData, "STKATTR4");
                int stkAttr5Index = getColumnIndex(metaData, "STKATTR5");
                int quantityIndex = getColumnIndex(metaData, "TAKE_QTY");
                int recKeyIndex = getColumnIndex(metaData, "REC_KEY");
                // The view row is converted so that the right row vector is read when the table is
                // sorted.
                int modelIndex = stktaketmpTable.convertRowIndexToModel(rowIndex);
                // Retrieve selected item mapped data
                Vector stktaketmpVectorData = (Vector) stktaketmpEpbTableModel.getDataModel().getDataVector().get(modelIndex);
                Stktaketmp stktaketmp = GinputxFunction.getDataVectorToStktaketmp(stktaketmpTable, stktaketmpVectorData);
                // Load selected item component values
                EpbBeansUtility.tryToCopyContent(stktaketmp, componentBindingSource);
                // Check if the item has attribute matrix - get Stkmas
                Stkmas stkmas;
                    // This is the same query as in getStkmas, issued directly, so a lookup failure
                    // goes to this listener's catch rather than returning null.
                    stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) ", Arrays.asList(new Object[]{stktaketmp.getStkId(), applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeOrgId()}));

                if (stkmas == null) {
                    return;
                }
                // The same test as isAttributeApplicable, applied to the Stkmas ids rather than to
                // a column map.
                if ((stkmas.getStkattr1Id() != null && stkmas.getStkattr1Id().length() != 0) || (stkmas.getStkattr2Id() != null && stkmas.getStkattr2Id().length() != 0)) {
                    // Construct an attribute matrix
                    attributeTaskPane.setCollapsed(false);
                    takeQtyTextField.setEnabled(false);
                    // The quantity field is emptied for matrix items, because the per-cell values
                    // live in the matrix.
                    componentBindingSource.setTakeQty(null);
                    List<AttributeMatrixPanel.AttributeMatrixBean> attributeMatrixBeans = new ArrayList<AttributeMatrixPanel.AttributeMatrixBean>();
                    // Quantities are aggregated per attr1/attr2 in the same way as in the stock
                    // selection listener, with intValue truncation and zero shown as an empty
                    // cell.
                    for (Vector vectorData : dataVector) {
                        BigDecimal rowQty = (vectorData.get(quantityIndex) == null) ? new BigDecimal("0") : ((BigDecimal) vectorData.get(quantityIndex));
                        String mStkId = (vectorData.get(stkIdIndex) == null) ? "" : (((String) vectorData.get(stkIdIndex)).equals("") ? "" : ((String) vectorData.get(stkIdIndex)));
                        String mStkAttr1 = (vectorData.get(stkAttr1Index) == null) ? "*" : (((String) vectorData.get(stkAttr1Index)).equals("") ? "*" : ((String) vectorData.get(stkAttr1Index)));
                        String mStkAttr2 = (vectorData.get(stkAttr2Index) == null) ? "*" : (((String) vectorData.get(stkAttr2Index)).equals("") ? "*" : ((String) vectorData.get(stkAttr2Index)));
                        boolean isFindAttributeMatrix = false;
                        // All rows of the clicked row's stock id feed the matrix, not only the
                        // clicked row.
                        if (stktaketmp.getStkId() != null) {
                            if (stktaketmp.getStkId().equals(mStkId)) {
                                for (AttributeMatrixPanel.AttributeMatrixBean bean : attributeMatrixBeans) {
                                    int matrixQty = (bean.getQuantity() == null) ? 0 : bean.getQuantity().intValue();
                                    String matrixAttr1 = (bean.getStkattr1() == null || "".equals(bean.getStkattr1())) ? "*" : bean.getStkattr1();
                                    String matrixAttr2 = (bean.getStkattr2() == null || "".equals(bean.getStkattr2())) ? "*" : bean.getStkattr2();
                                    if (matrixAttr1.equals(mStkAttr1) && matrixAttr2.equals(mStkAttr2)) {
                                        isFindAttributeMatrix = true;
                                        bean.setQuantity(matrixQty + rowQty.intValue());
                                    }
                                }
                                if(!isFindAttributeMatrix){
                                    BigDecimal recKey = (vectorData.get(recKeyIndex) == null) ? null : (BigDecimal) vectorData.get(recKeyIndex);
                                    String attr1 = (vectorData.get(stkAttr1Index) == null) ? null : (String) vectorData.get(stkAttr1Index);
                                    String attr2 = (vectorData.get(stkAttr2Index) == null) ? null : (String) vectorData.get(stkAttr2Index);
                                    String attr3 = (vectorData.get(stkAttr3Index) == null) ? null : (String) vectorData.get(stkAttr3Index);
                                    String attr4 = (vectorData.get(stkAttr4Index) == null) ? null : (String) vectorData.get(stkAttr4Index);
                                    String attr5 = (vectorData.get(stkAttr5Index) == null) ? null : (String) vectorData.get(stkAttr5Index);
                                    AttributeMatrixPanel.AttributeMatrixBean attributeMatrixBean = new AttributeMatrixPanel.AttributeMatrixBean();
                                    attributeMatrixBean.setRecKey(recKey);
                                    attributeMatrixBean.setStkattr1(attr1);
                                    attributeMatrixBean.setStkattr2(attr2);
                                    attributeMatrixBean.setStkattr3(attr3);
                                    attributeMatrixBean.setStkattr4(attr4);
                                    attributeMatrixBean.setStkattr5(attr5);
                                    attributeMatrixBean.setQuantity((rowQty.compareTo(new BigDecimal("0")) == 0) ? null : rowQty.intValue());
                                    attributeMatrixBeans.add(attributeMatrixBean);
                                }
                            }
                        }
                    }
                    attributeMatrixPanel.setupAttributeMatrix(stkmas, attributeMatrixBeans);
                } else {
                    attributeTaskPane.setCollapsed(true);
                    takeQtyTextField.setEnabled(true);
                    // A non-matrix item shows its own row quantity.
                    componentBindingSource.setTakeQty(stktaketmp.getTakeQty());
                    attributeMatrixPanel.setupAttributeMatrix(null, null);
                }
                // Refresh binding target
                EpbApplicationUtility.refreshBeansBindingTarget(componentBindingSource, bindingGroup);
            } catch (Throwable t) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            }
        }
    }

    /**
     * Background poller for the stock search. Every 500 ms it applies the newest queued search
     * text to the stock table until scheduleStop is called.
     */
    private final class FilteringThread extends Thread {

        /**
         * The newest entry is at index 0. triggerFiltering adds to this list from the document
         * listener while this thread reads it, and Vector's synchronized methods keep each add and
         * each get whole.
         */
        private final Vector<String> filteringStrings = new Vector<String>();
        /**
         * Holds the text of the last applied pass, initially "". A newest entry equal to it is
         * skipped unless the force flag is set.
         */
        private String cachedFilteringString = "";
        /**
         * Set by scheduleStop and checked once per loop, after each sleep.
         */
        private boolean isStopScheduled = false;

        @Override
        public void run() {
            System.out.println("THREAD STARTED");
            try {
                while (true) {
                    // Polling every 500 ms turns fast typing into one query for the newest text.
                    // For example, typing abc within one interval queues three entries, and the
                    // next pass queries only %ABC% when the wildcard box is ticked.
                    Thread.sleep(500);
                    if (isStopScheduled) {
                        return;
                    }
                    // filter catches its own errors, so a failed pass is reported and polling
                    // continues.
                    filter();
                }
            } catch (Throwable t) {
                // Only an interrupted sleep or an error outside filter reaches here, and the
                // thread then ends.
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            } finally {
                System.out.println("THREAD FINISHED");
            }
        }

        /**
         * A filter pass runs only when both of these hold: the selected-items metadata is loaded
         * (preCheck), and the search text differs from the last one applied or the
         * show-selected-only box was just toggled.
         */
        private void filter() {
            try {
                if (!preCheck()) {
                    return;
                }
                // An empty queue means nothing has been typed or set yet, so no query runs.
                if (filteringStrings.size() == 0) {
                    return;
                }
                // triggerFiltering inserts each new text at index 0, so element 0 is always the
                // latest keystroke's text. Older entries are never read.
                String filteringString = filteringStrings.get(0);
                // booleShowSelectedOnly is set to true when the checkbox changes. That forces a
                // re-query even when the text is the same, because the IN clause in buildSql
                // depends on the checkbox.
                if (cachedFilteringString.equals(filteringString) && !booleShowSelectedOnly) {
                    return;
                }
                // The force flag is cleared once a pass goes ahead, so the next unchanged text is
                // skipped again.
                booleShowSelectedOnly = false;
                System.out.println("CLEARING TABLE");
                EpbTableModel epbTableModel = (EpbTableModel) stkmasTable.getModel();
                // The table is cleared before the blank-text check, so emptying the search box
                // also empties the stock list.
                epbTableModel.cleanUp();
                // A copy is cached so that later comparisons use the text that was actually
                // applied.
                cachedFilteringString = new String(filteringString);
                if (cachedFilteringString.trim().length() == 0) {
                    return;
                }
                System.out.println("FILLING TABLE");
                // buildSql reads the checkbox and the selected-items table at the time of this
                // pass, not at the time of the keystroke.
                String filteringQueryString = buildSql(cachedFilteringString);
                System.out.println("FilteringString:" + filteringQueryString);
                // buildSql returns an empty string when it fails, and that case is skipped here
                // rather than sent as a query.
                if ("".equals(filteringQueryString)) {
                    return;
                }
                epbTableModel.query(filteringQueryString);
            } catch (Throwable t) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            }
        }

        /**
         * Only sets the flag. The thread sees it after its current sleep and exits without another
         * pass.
         */
        private void scheduleStop() {
            isStopScheduled = true;
        }
    }

    /**
     * Queues the search text, upper-cased, for the filtering thread. With the wildcard box ticked,
     * spaces become "%" and the text is wrapped in "%". For example, "red sh" becomes "%RED%SH%".
     */
    private void triggerFiltering() {
        try {
            String filteringString = wildcardCheckBox.isSelected() ? "%" + searchTextField.getText().toUpperCase().replaceAll(" ", "%") + "%" : searchTextField.getText().toUpperCase();
            // This code can reach the private list of FilteringThread because that class is an
            // inner class of this dialog.
            filteringThread.filteringStrings.add(0, filteringString);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Up and Down in the search field move the stock table selection without leaving the field.
     * The move wraps at both ends.
     */
    private final class SearchTextFieldKeyAdapter extends KeyAdapter {

        @Override
        public void keyPressed(KeyEvent e) {
            try {
                if (e.getKeyCode() != KeyEvent.VK_UP && e.getKeyCode() != KeyEvent.VK_DOWN) {
                    return;
                }
                // This only acts once the filtering thread has stopped. While the thread is alive,
                // the keys are ignored here.
                if (filteringThread.isAlive()) {
                    return;
                }
                if (stkmasTable.getRowCount() == 0) {
                    return;
                }
                // When every row is already selected there is no single row to move from.
                if (stkmasTable.getRowCount() == stkmasTable.getSelectedRowCount()) {
                    return;
                }
                if (stkmasTable.getSelectedRowCount() == 0) {
                    // With nothing selected, Up starts at the last row and Down starts at the
                    // first.
                    int rowIndex = e.getKeyCode() == KeyEvent.VK_UP ? stkmasTable.getRowCount() - 1 : 0;
                    stkmasTable.getSelectionModel().setSelectionInterval(rowIndex, rowIndex);
                } else {
                    // Adding the row count before the modulo keeps the result non-negative. For
                    // example, with 5 rows and row 0 selected, Up gives (0 - 1 + 5) % 5 = 4.
                    int rowIndex = (stkmasTable.getSelectedRow() + (e.getKeyCode() == KeyEvent.VK_UP ? -1 : +1) + stkmasTable.getRowCount()) % stkmasTable.getRowCount();
                    stkmasTable.getSelectionModel().setSelectionInterval(rowIndex, rowIndex);
                }
            } catch (Throwable t) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            }
        }
    }

    /**
     * Requires an active shell frame as the modal owner. stktaketmps are the rows shown at start,
     * and takeId selects the plan lines that limit the search.
     */
    public StktakeInputDialog(ApplicationHomeVariable applicationHomeVariable, List<Stktaketmp> stktaketmps, String takeId) {
        // The dialog is modal and owned by the shell frame. preInit runs first so that getAppCode
        // and the home values are set before postInit registers them on the table models.
        super(EpbSharedObjects.getShellFrame(), true);
        preInit(applicationHomeVariable);
        // stktaketmps and takeId are assigned before postInit, which starts the threads that read
        // them.
        this.stktaketmps = stktaketmps;
        this.takeId = takeId;
        // initComponents creates every Swing field and the binding group. postInit and all
        // listeners use them, so it must run before postInit.
        initComponents();
        postInit();
    }

    //<editor-fold defaultstate="collapsed" desc="EpbFramework">
    public String getAppCode() {
        // The application code is taken from STKTAKE's class name, not from this dialog's class
        // name, so messages and settings resolve under that code.
        return STKTAKE.class.getSimpleName();
    }

    /**
     * Parameters are ignored; the constructor arguments are the dialog's only input.
     */
    public void setParameters(Map<String, Object> parameters) {
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Ignored, because the home values are fixed once in preInit.
     */
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
    }

    public Container getApplicationView() {
        return this;
    }

    /**
     * Returns the field itself, which stays empty until Finish succeeds.
     */
    public List<Stktaketmp> getSatisfiedStktaketmps() {
        return outputStktaketmps;
    }

    /**
     * The result is exposed through isCancelled and getSatisfiedStktaketmps instead.
     */
    public Map<String, Object> getOutputs() {
        return null;
    }

    /**
     * With a null argument, the charset, location, org and user come from the shared session
     * objects. The app code is always this dialog's getAppCode value.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        if (applicationHomeVariable == null) {
            this.applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
            this.applicationHomeVariable.setHomeLocId(EpbSharedObjects.getLocId());
            this.applicationHomeVariable.setHomeOrgId(EpbSharedObjects.getOrgId());
            this.applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        } else {
            this.applicationHomeVariable.setHomeCharset(applicationHomeVariable.getHomeCharset());
            this.applicationHomeVariable.setHomeLocId(applicationHomeVariable.getHomeLocId());
            this.applicationHomeVariable.setHomeOrgId(applicationHomeVariable.getHomeOrgId());
            this.applicationHomeVariable.setHomeUserId(applicationHomeVariable.getHomeUserId());
        }
        this.applicationHomeVariable.setHomeAppCode(getAppCode());
    }

    private void postInit() {
        try {
            // The four formatters are shared between columns. The unit-price one is used only on
            // the stock table, and the date-time one only on CREATE_DATE.
            FormattingRenderingConvertor lineNumFormRendConv = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor quantityFormRendConv = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor dateTimeFormRendConv = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            FormattingRenderingConvertor unitPriceFormRendConv = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);

            // The stock table uses an offline data model, and the selected-items table uses an
            // online one.
            EpbTableModel.intrudeTableWithOfflineDataModel(stkmasTable);
            stkmasEpbTableToolBar.registerEpbTableModel((EpbTableModel) stkmasTable.getModel());
            EpbTableModel stkmasEpbTableModel = (EpbTableModel) stkmasTable.getModel();
            ((EpbTableModel) stkmasEpbTableModel).registerRenderingConvertor("REC_KEY", lineNumFormRendConv);
            ((EpbTableModel) stkmasEpbTableModel).registerRenderingConvertor("UNIT_WEIGHT", lineNumFormRendConv);
            ((EpbTableModel) stkmasEpbTableModel).registerRenderingConvertor("VOLUMN", lineNumFormRendConv);
            ((EpbTableModel) stkmasEpbTableModel).registerRenderingConvertor("LIST_PRICE", unitPriceFormRendConv);
            ((EpbTableModel) stkmasEpbTableModel).registerRenderingConvertor("NET_PRICE", unitPriceFormRendConv);
            ((EpbTableModel) stkmasEpbTableModel).registerRenderingConvertor("RETAIL_LIST_PRICE", unitPriceFormRendConv);
            ((EpbTableModel) stkmasEpbTableModel).registerRenderingConvertor("RETAIL_NET_PRICE", unitPriceFormRendConv);

            // Use GinputxRenderingConvertor
            ((EpbTableModel) stkmasEpbTableModel).registerRenderingConvertor("BRAND_NAME", ginputxRenderingConvertor);
            ((EpbTableModel) stkmasEpbTableModel).registerRenderingConvertor("CAT1_NAME", ginputxRenderingConvertor);
            ((EpbTableModel) stkmasEpbTableModel).registerRenderingConvertor("CAT2_NAME", ginputxRenderingConvertor);
            ((EpbTableModel) stkmasEpbTableModel).registerRenderingConvertor("CAT3_NAME", ginputxRenderingConvertor);
            ((EpbTableModel) stkmasEpbTableModel).registerRenderingConvertor("CAT4_NAME", ginputxRenderingConvertor);
            ((EpbTableModel) stkmasEpbTableModel).registerRenderingConvertor("CAT5_NAME", ginputxRenderingConvertor);
            ((EpbTableModel) stkmasEpbTableModel).registerRenderingConvertor("CAT6_NAME", ginputxRenderingConvertor);
            ((EpbTableModel) stkmasEpbTableModel).registerRenderingConvertor("CAT7_NAME", ginputxRenderingConvertor);
            ((EpbTableModel) stkmasEpbTableModel).registerRenderingConvertor("CAT8_NAME", ginputxRenderingConvertor);

            EpbTableModel.intrudeTableWithOnlineDataModel(stktaketmpTable);
            EpbTableModel stktaketmpEpbTableModel = (EpbTableModel) stktaketmpTable.getModel();
            stktaketmpEpbTableToolBar.registerEpbTableModel(stktaketmpEpbTableModel);
            ((EpbTableModel) stktaketmpEpbTableModel).registerRenderingConvertor("REC_KEY_REF", lineNumFormRendConv);
            ((EpbTableModel) stktaketmpEpbTableModel).registerRenderingConvertor("REC_KEY", lineNumFormRendConv);
            ((EpbTableModel) stktaketmpEpbTableModel).registerRenderingConvertor("STK_QTY", quantityFormRendConv);
            ((EpbTableModel) stktaketmpEpbTableModel).registerRenderingConvertor("TAKE_QTY", quantityFormRendConv);
            ((EpbTableModel) stktaketmpEpbTableModel).registerRenderingConvertor("CREATE_DATE", dateTimeFormRendConv);

            // Both models receive the same five home values, charset, org, location, app code and
            // user, under fixed parameter names.
            registerParameters((EpbTableModel) stkmasTable.getModel());
            registerParameters((EpbTableModel) stktaketmpTable.getModel());
            EpbApplicationUtility.adjustNumberToStringConvertorSourceType(bindingGroup);
            // UI properties are applied per home user id, after both table models are set up.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);

            // setupListeners must run before postSetParameters, so that the work-done listener is
            // registered before the metadata query completes.
            customizeUI();
            setupListeners();
            setupTriggers();
            postSetParameters();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void customizeUI() {
        try {
            // Each task pane receives its panel before removeEmptySpaces trims the pane's content
            // border.
            EpbApplicationUtility.assembleTaskPaneAndPanel(attributeTaskPane, attributePanel);
            EpbApplicationUtility.assembleTaskPaneAndPanel(stktaketmpTaskPane, stktaketmpPanel);
            // The task panes' contents assume a CompoundBorder. A different border type raises a
            // ClassCastException, which is logged.
            removeEmptySpaces(attributeTaskPane);
            removeEmptySpaces(stktaketmpTaskPane);

            // VerticalLayout(4) stacks each container's children with a 4-pixel gap.
            attributeTaskPaneContainer.setLayout(new VerticalLayout(4));
            stktaketmpTaskPaneContainer.setLayout(new VerticalLayout(4));
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void setupListeners() {
        try {
            // All three document events clear the force flag and queue the current text. For
            // example, setText("%") on a field that holds other text fires removeUpdate and then
            // insertUpdate, so two entries are queued, and filter reads only the newest.
            searchTextField.getDocument().addDocumentListener(new DocumentListener() {

                public void insertUpdate(DocumentEvent e) {
                    booleShowSelectedOnly = false;
                    triggerFiltering();
                }

                public void removeUpdate(DocumentEvent e) {
                    booleShowSelectedOnly = false;
                    triggerFiltering();
                }

                public void changedUpdate(DocumentEvent e) {
                    booleShowSelectedOnly = false;
                    triggerFiltering();
                }
            });
            showSelectedOnlyCheckBox.addItemListener(new ItemListener() {

                // Toggling the checkbox empties the stock table and forces the filter thread to
                // re-query even if the text is unchanged.
                public void itemStateChanged(ItemEvent e) {
                    EpbTableModel epbTableModel = (EpbTableModel) stkmasTable.getModel();
                    epbTableModel.cleanUp();
                    booleShowSelectedOnly = true;
                }
            });
            // Both selection listeners ignore adjusting events, so dragging across rows acts once,
            // on release.
            stkmasTable.getSelectionModel().addListSelectionListener(stkmasTableSelectionListener);
            stktaketmpTable.getSelectionModel().addListSelectionListener(stktaketmpTableSelectionListener);
            searchTextField.addKeyListener(searchTextFieldKeyAdapter);
            // The filtering thread is started once here and runs until Cancel or Finish.
            filteringThread.start();
            // Load the initial items once the empty query has delivered the metadata
            EpbTableModel stktaketmpEpbTableModel = (EpbTableModel) stktaketmpTable.getModel();
            DataModel stktaketmpDataModel = stktaketmpEpbTableModel.getDataModel();
            stktaketmpDataModel.addDataModelListener(new DataModelAdapter() {

                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    try {
                        // This fires for every work-done event on the selected-items data model.
                        // The thread is started only while isPostSetPara is still true, which in
                        // practice means after the empty metadata query issued by
                        // postSetParameters.
                        if (isPostSetPara) {
                            postSetParametersFilteringThread.start();
                        }
                    } catch (Throwable t) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                        EpbExceptionMessenger.showExceptionMessage(t);
                    }
                }
            });
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void setupTriggers() {
    }

    /**
     * Post set parameters
     */
    private void postSetParameters() {
        try {
            // isPostSetPara is set before the query is issued, so the work-done listener already
            // sees it when the query completes.
            isPostSetPara = true;
            getStktaketmpNoData();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Register parameters
     *
     * @param epbTableModel
     */
    private void registerParameters(EpbTableModel epbTableModel) {
        try {
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void removeEmptySpaces(JXTaskPane taskPane) {
        try {
            CompoundBorder cb = (CompoundBorder) ((JComponent) taskPane.getContentPane()).getBorder();
            Border outsideBorder = cb.getOutsideBorder();
            // The outer border is kept and the inner padding is set to zero.
            cb = new CompoundBorder(outsideBorder, BorderFactory.createEmptyBorder(0, 0, 0, 0));
            ((JComponent) taskPane.getContentPane()).setBorder(cb);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    //</editor-fold>
    /**
     * Run an empty STKTAKETMP query to load the column metadata
     */
    private void getStktaketmpNoData() {
        // Issues a query whose where clause is 1=2, so no rows come back. Only the column metadata
        // is loaded, which every later rebuild of the selected-items table depends on.
        try {
            EpbTableModel stktaketmpEpbTableModel = (EpbTableModel) stktaketmpTable.getModel();
            // Each entry in the column list becomes a column label that getColumnIndex and
            // getColumnToValueMapping look up by name. Renaming an entry breaks those lookups.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("STKTAKETMP", getColumnNames(), new String[]{"\b1=2"}, new String[]{null}, new Object[]{null}, null, null, new String[0], new boolean[0]);
            // Completing this query fires the work-done listener added in setupListeners, and that
            // listener starts the seeding thread.
            stktaketmpEpbTableModel.query(sql);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Seeds the selected-items table from the list given to the constructor. It loops every 100
     * ms, but only the first pass that finds column metadata does any work, because that pass
     * clears isPostSetPara. Every later pass returns at once until scheduleStop is called.
     */
    private final class PostSetParametersFilteringThread extends Thread {

        /**
         * Set by scheduleStop, which Cancel, Finish and the stock-table selection listener all
         * call.
         */
        private boolean isStopScheduled = false;

        private void filter() {
            try {
                // isPostSetPara is set by postSetParameters and cleared at the end of a successful
                // pass, so the seeding runs once per dialog.
                if (!isPostSetPara) {
                    return;
                }

                //reset stktaketmp table
                EpbTableModel stktaketmpEpbTableModel = (EpbTableModel) stktaketmpTable.getModel();
                Vector colDataVectors = new Vector();
                ResultSetMetaData metaData = stktaketmpEpbTableModel.getDataModel().getMetaData();
                // The metadata comes from the empty query in getStktaketmpNoData. Until that query
                // has finished there are no columns to build rows against, so this pass does
                // nothing and the next poll tries again.
                if (metaData == null) {
                    return;
                }
                // Each initial bean becomes one row, in list order. An empty list gives an empty
                // table, and Finish and the search field are still enabled, since 0 equals 0.
                for (Stktaketmp stktaketmp : stktaketmps) {
                    Vector localVector = GinputxFunction.getStktaketmpDataVector(stktaketmpTable, stktaketmp);
                    colDataVectors.add(localVector);
                }

                // The table is rebuilt by cleanUp followed by restore with the metadata read
                // before cleanUp. The same pattern is used wherever rows are added, changed or
                // removed in this class.
                stktaketmpEpbTableModel.cleanUp();
                stktaketmpEpbTableModel.restore(metaData, colDataVectors);
                // Finish and the search field start disabled in initComponents. They are only
                // enabled here, once every passed-in row has been loaded.
                if (colDataVectors.size() == stktaketmps.size()) {
                    finishButton.setEnabled(true);
                    searchTextField.setEditable(true);
                }

                // Selecting show-selected-only and setting the text to "%" fires the document
                // listener. That queues a "%" filter, so the stock table lists exactly the items
                // already chosen.
                if (stktaketmps.size() != 0) {
                    // setSelected fires the checkbox listener only if the box changes state. The
                    // setText that follows fires the document listener, which queues the new text
                    // for the search thread.
                    showSelectedOnlyCheckBox.setSelected(true);
                    searchTextField.setText("%");
                    // The caret goes after the single "%" so that typing continues after the
                    // wildcard.
                    searchTextField.setCaretPosition(1);
                }
                // Cleared last, so a pass that throws earlier leaves the flag set, and the next
                // poll repeats the whole seeding from the initial list.
                isPostSetPara = false;
            } catch (Throwable t) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            }
        }

        @Override
        public void run() {
            System.out.println("THREAD STARTED");
            try {
                while (true) {
                    // The seeding thread polls every 100 ms, faster than the search thread, so
                    // rows appear soon after the metadata arrives.
                    Thread.sleep(100);
                    if (isStopScheduled) {
                        return;
                    }
                    filter();
                }
            } catch (Throwable t) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            } finally {
                System.out.println("THREAD FINISHED");
            }
        }

        private void scheduleStop() {
            isStopScheduled = true;
        }
    }

    /**
     * build filteringSQL
     *
     * @return String
     */
    private String buildSql(String filteringString) {
        // Builds the stock query from three raw clauses: the org scope, the optional restriction
        // to selected items, and the search match. Each clause carries the leading "\b" marker
        // used for every raw clause passed to getAssembledSqlForOracle in this class.
        try {
            // Escape quotes in the search text before it goes into the SQL literals
            filteringString = filteringString == null ? null : filteringString.replace("'", "''");
            // Build 'IN' clause for the selected items
            String inClauseExcludeStkId = "";
            // The home org id serves as a bound parameter for the plan-line lookup and also, with
            // quotes doubled, inside the literal org and plan clauses.
            String applicationOrgId = applicationHomeVariable.getHomeOrgId();
            // The plan lines of this take decide whether results are limited by the plan. When
            // there are none, every org-visible item can match.
            List<StktakeplanDtl> selectedStktakeplanDtl = EpbApplicationUtility.getEntityBeanResultList(StktakeplanDtl.class, "SELECT * FROM STKTAKEPLAN_DTL WHERE TAKE_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{takeId, applicationOrgId}));
            // Both values have their quotes doubled once here and are reused in every literal
            // clause below.
            String takeIdLiteral = escapeSqlLiteral(takeId);
            String orgIdLiteral = escapeSqlLiteral(applicationOrgId);
            //interacted with the table
            EpbTableModel lineBeanEpbTableModel = (EpbTableModel) stktaketmpTable.getModel();
            // Show selected records only
            if (showSelectedOnlyCheckBox.isSelected() && lineBeanEpbTableModel.getRowCount() > 0) {
                // A TreeSet drops duplicate stock ids, since attribute rows repeat the same id,
                // and sorts them. For example, rows A, B, A give STKMAS.STK_ID IN ('A', 'B').
                TreeSet<String> stkIds = new TreeSet<String>();
                for (int i = 0; i < lineBeanEpbTableModel.getRowCount(); i++) {
                    Map<String, Object> columnToValueMapping = lineBeanEpbTableModel.getColumnToValueMapping(i);
                    String stktaketmpStkId = (columnToValueMapping.get("STK_ID") == null) ? null : (String) columnToValueMapping.get("STK_ID");
                    if (stktaketmpStkId == null) {
                        continue;
                    }
                    stkIds.add(stktaketmpStkId);
                }
                // For example, with ids A and B the loop appends A', ' and then B') after this
                // opening, giving STKMAS.STK_ID IN ('A', 'B') .
                inClauseExcludeStkId += "STKMAS.STK_ID IN ('";
                String[] value = new String[stkIds.size()];
                stkIds.toArray(value);
                for (int i = 0; i < value.length; i++) {
                    inClauseExcludeStkId += escapeSqlLiteral(value[i]) + (i != value.length - 1 ? "', '" : "') ");
                }
            }
            // When the restriction is not used, a 1=1 clause takes its place, so the clause array
            // keeps three entries.
            if ("".equals(inClauseExcludeStkId)) {
                inClauseExcludeStkId = "\b1=1";
            } else {
                inClauseExcludeStkId = "\b" + inClauseExcludeStkId;
            }
            // This is the same org scope as getStkmas: no org, the home org, or the master org of
            // the home org.
            String orgIdWhereClause = "\b(STKMAS.ORG_ID IS NULL OR STKMAS.ORG_ID = '' OR STKMAS.ORG_ID = '" + orgIdLiteral + "' " + "OR STKMAS.ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = '" + orgIdLiteral + "'))";
            String addedWhereClause = "";
            // triggerFiltering already upper-cased the text, so each column is wrapped in UPPER
            // before LIKE to compare in the same case.
            if (filteringString != null && !"".equals(filteringString)) {
                // A bare "%" means "list everything". With plan lines, the list is limited to
                // items matched by any plan line, where a null column in a plan line matches any
                // value.
                if ("%".equals(filteringString)) {
                    // A null plan list is handled the same way as an empty one.
                    if (selectedStktakeplanDtl == null || selectedStktakeplanDtl.isEmpty()) {
                        addedWhereClause = "\b1=1";
                    } else {
                        // Each null column in a plan line acts as a wildcard. For example, a line
                        // with only CAT1_ID set admits every item in that category.
                        addedWhereClause = "\bEXISTS (SELECT 1 FROM STKTAKEPLAN_DTL B WHERE " + "B.TAKE_ID = '" + takeIdLiteral + "' AND B.ORG_ID = '" + orgIdLiteral + "' " + "AND (STKMAS.STK_ID = B.STK_ID OR B.STK_ID IS NULL) AND (STKMAS.BRAND_ID = B.BRAND_ID OR B.BRAND_ID IS NULL) " + "AND (STKMAS.CAT1_ID = B.CAT1_ID OR B.CAT1_ID IS NULL) AND (STKMAS.CAT2_ID = B.CAT2_ID OR B.CAT2_ID IS NULL) " + "AND (STKMAS.CAT3_ID = B.CAT3_ID OR B.CAT3_ID IS NULL) AND (STKMAS.CAT4_ID = B.CAT4_ID OR B.CAT4_ID IS NULL) " + "AND (STKMAS.CAT5_ID = B.CAT5_ID OR B.CAT5_ID IS NULL) AND (STKMAS.CAT6_ID = B.CAT6_ID OR B.CAT6_ID IS NULL) " + "AND (STKMAS.CAT7_ID = B.CAT7_ID OR B.CAT7_ID IS NULL) AND (STKMAS.CAT8_ID = B.CAT8_ID OR B.CAT8_ID IS NULL)) ";
                    }
                } else {
                    if (selectedStktakeplanDtl == null || selectedStktakeplanDtl.isEmpty()) {
                        // Without plan lines, an item qualifies when any one of these matches the
                        // pattern: the id, name, model, unit, the five attribute ids, the weight
                        // unit, the brand or the eight category ids.
                        addedWhereClause = "\b(" + "UPPER(STKMAS.STK_ID) LIKE '" + filteringString + "' " + "OR UPPER(STKMAS.NAME) LIKE '" + filteringString + "' " + "OR UPPER(STKMAS.MODEL) LIKE '" + filteringString + "' " + "OR UPPER(STKMAS.UOM_ID) LIKE '" + filteringString + "' " + "OR UPPER(STKMAS.STKATTR1_ID) LIKE '" + filteringString + "' " + "OR UPPER(STKMAS.STKATTR2_ID) LIKE '" + filteringString + "' " + "OR UPPER(STKMAS.STKATTR3_ID) LIKE '" + filteringString + "' " + "OR UPPER(STKMAS.STKATTR4_ID) LIKE '" + filteringString + "' " + "OR UPPER(STKMAS.STKATTR5_ID) LIKE '" + filteringString + "' " + "OR UPPER(STKMAS.UNIT_WEIGHT_UOM) LIKE '" + filteringString + "' " + "OR UPPER(STKMAS.BRAND_ID) LIKE '" + filteringString + "' " + "OR UPPER(STKMAS.CAT1_ID) LIKE '" + filteringString + "' " + "OR UPPER(STKMAS.CAT2_ID) LIKE '" + filteringString + "' " + "OR UPPER(STKMAS.CAT3_ID) LIKE '" + filteringString + "' " + "OR UPPER(STKMAS.CAT4_ID) LIKE '" + filteringString + "' " + "OR UPPER(STKMAS.CAT5_ID) LIKE '" + filteringString + "' " + "OR UPPER(STKMAS.CAT6_ID) LIKE '" + filteringString + "' " + "OR UPPER(STKMAS.CAT7_ID) LIKE '" + filteringString + "' " + "OR UPPER(STKMAS.CAT8_ID) LIKE '" + filteringString + "') ";
                    } else {
                        // With plan lines, the same LIKE test must hold, and the item must also
                        // fall under some plan line through the same EXISTS clause as the bare-%
                        // case.
                        addedWhereClause = "\b(" + "UPPER(STKMAS.STK_ID) LIKE '" + filteringString + "' " + "OR UPPER(STKMAS.NAME) LIKE '" + filteringString + "' " + "OR UPPER(STKMAS.MODEL) LIKE '" + filteringString + "' " + "OR UPPER(STKMAS.UOM_ID) LIKE '" + filteringString + "' " + "OR UPPER(STKMAS.STKATTR1_ID) LIKE '" + filteringString + "' " + "OR UPPER(STKMAS.STKATTR2_ID) LIKE '" + filteringString + "' " + "OR UPPER(STKMAS.STKATTR3_ID) LIKE '" + filteringString + "' " + "OR UPPER(STKMAS.STKATTR4_ID) LIKE '" + filteringString + "' " + "OR UPPER(STKMAS.STKATTR5_ID) LIKE '" + filteringString + "' " + "OR UPPER(STKMAS.UNIT_WEIGHT_UOM) LIKE '" + filteringString + "' " + "OR UPPER(STKMAS.BRAND_ID) LIKE '" + filteringString + "' " + "OR UPPER(STKMAS.CAT1_ID) LIKE '" + filteringString + "' " + "OR UPPER(STKMAS.CAT2_ID) LIKE '" + filteringString + "' " + "OR UPPER(STKMAS.CAT3_ID) LIKE '" + filteringString + "' " + "OR UPPER(STKMAS.CAT4_ID) LIKE '" + filteringString + "' " + "OR UPPER(STKMAS.CAT5_ID) LIKE '" + filteringString + "' " + "OR UPPER(STKMAS.CAT6_ID) LIKE '" + filteringString + "' " + "OR UPPER(STKMAS.CAT7_ID) LIKE '" + filteringString + "' " + "OR UPPER(STKMAS.CAT8_ID) LIKE '" + filteringString + "') " + "AND EXISTS (SELECT 1 FROM STKTAKEPLAN_DTL B WHERE " + "B.TAKE_ID = '" + takeIdLiteral + "' AND B.ORG_ID = '" + orgIdLiteral + "' " + "AND (STKMAS.STK_ID = B.STK_ID OR B.STK_ID IS NULL) AND (STKMAS.BRAND_ID = B.BRAND_ID OR B.BRAND_ID IS NULL) " + "AND (STKMAS.CAT1_ID = B.CAT1_ID OR B.CAT1_ID IS NULL) AND (STKMAS.CAT2_ID = B.CAT2_ID OR B.CAT2_ID IS NULL) " + "AND (STKMAS.CAT3_ID = B.CAT3_ID OR B.CAT3_ID IS NULL) AND (STKMAS.CAT4_ID = B.CAT4_ID OR B.CAT4_ID IS NULL) " + "AND (STKMAS.CAT5_ID = B.CAT5_ID OR B.CAT5_ID IS NULL) AND (STKMAS.CAT6_ID = B.CAT6_ID OR B.CAT6_ID IS NULL) " + "AND (STKMAS.CAT7_ID = B.CAT7_ID OR B.CAT7_ID IS NULL) AND (STKMAS.CAT8_ID = B.CAT8_ID OR B.CAT8_ID IS NULL)) ";
                    }
                }
            } else {
                // Empty search text yields no rows rather than the whole stock master.
                addedWhereClause = "\b1=2";
            }
            // Assemble the STKMAS query
            String returningSql = EpbApplicationUtility.getAssembledSqlForOracle("STKMAS", new String[]{"STKMAS.STK_ID AS STK_ID", "STKMAS.NAME AS NAME", "STKMAS.MODEL AS MODEL", "STKMAS.UOM_ID AS UOM_ID", "STKMAS.STKATTR1_ID AS STKATTR1_ID", "STKMAS.STKATTR2_ID AS STKATTR2_ID", "STKMAS.STKATTR3_ID AS STKATTR3_ID", "STKMAS.STKATTR4_ID AS STKATTR4_ID", "STKMAS.STKATTR5_ID AS STKATTR5_ID", "STKMAS.UNIT_WEIGHT AS UNIT_WEIGHT", "STKMAS.UNIT_WEIGHT_UOM AS UNIT_WEIGHT_UOM", "STKMAS.VOLUMN AS VOLUMN", "STKMAS.BRAND_ID AS BRAND_ID", "STKMAS.CAT1_ID AS CAT1_ID", "STKMAS.CAT2_ID AS CAT2_ID", "STKMAS.CAT3_ID AS CAT3_ID", "STKMAS.CAT4_ID AS CAT4_ID", "STKMAS.CAT5_ID AS CAT5_ID", "STKMAS.CAT6_ID AS CAT6_ID", "STKMAS.CAT7_ID AS CAT7_ID", "STKMAS.CAT8_ID AS CAT8_ID", "STKMAS.LINE_TYPE AS LINE_TYPE", "STKMAS.REC_KEY AS REC_KEY", "STKMAS.LIST_PRICE AS LIST_PRICE", "STKMAS.NET_PRICE AS NET_PRICE", "STKMAS.RETAIL_LIST_PRICE AS RETAIL_LIST_PRICE", "STKMAS.RETAIL_NET_PRICE AS RETAIL_NET_PRICE", "STKMAS.BRAND_ID AS BRAND_NAME", "STKMAS.CAT1_ID AS CAT1_NAME", "STKMAS.CAT2_ID AS CAT2_NAME", "STKMAS.CAT3_ID AS CAT3_NAME", "STKMAS.CAT4_ID AS CAT4_NAME", "STKMAS.CAT5_ID AS CAT5_NAME", "STKMAS.CAT6_ID AS CAT6_NAME", "STKMAS.CAT7_ID AS CAT7_NAME", "STKMAS.CAT8_ID AS CAT8_NAME"}, new String[]{orgIdWhereClause, inClauseExcludeStkId, addedWhereClause}, new String[]{null, null, null}, new Object[]{null, null, null}, null, null, new String[]{"STKMAS.STK_ID"}, new boolean[]{true});
            // The query selects STKMAS columns and repeats BRAND_ID and CAT1_ID to CAT8_ID under
            // the _NAME aliases for the renderer registered in postInit. It applies the three
            // clauses and passes STKMAS.STK_ID as the sort column.
            return returningSql;
        } catch (Throwable t) {
            // Any failure returns "", which filter() treats as "do not query".
            return "";
        }
    }

    /**
     * Doubles single quotes so that a value can sit inside a SQL string literal; null stays null.
     */
    private static String escapeSqlLiteral(String value) {
        // For example, AB'C becomes AB''C.
        return value == null ? null : value.replace("'", "''");
    }

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        // The editor's backing bean. Only takeQty is bound to a field; the listeners set the other
        // values and copy them between this bean and the rows.
        componentBindingSource = new com.bririren.pst.entity.Stktaketmp();
        mainPanel = new javax.swing.JPanel();
        searchPanel = new javax.swing.JPanel();
        dualLabel1 = new javax.swing.JLabel();
        searchLabel = new javax.swing.JLabel();
        searchTextField = new javax.swing.JTextField();
        wildcardCheckBox = new javax.swing.JCheckBox();
        showSelectedOnlyCheckBox = new javax.swing.JCheckBox();
        dualLabel2 = new javax.swing.JLabel();
        stkmasPanel = new javax.swing.JPanel();
        stkmasScrollPane = new javax.swing.JScrollPane();
        stkmasTable = new javax.swing.JTable();
        stkmasEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        attributeTaskPaneContainer = new org.jdesktop.swingx.JXTaskPaneContainer();
        attributeTaskPane = new org.jdesktop.swingx.JXTaskPane();
        attributePanel = new javax.swing.JPanel();
        attributeMatrixPanel = new com.solrolin.epbrui.AttributeMatrixPanel();
        stktaketmpTaskPaneContainer = new org.jdesktop.swingx.JXTaskPaneContainer();
        stktaketmpTaskPane = new org.jdesktop.swingx.JXTaskPane();
        stktaketmpPanel = new javax.swing.JPanel();
        stktaketmpScrollPane = new javax.swing.JScrollPane();
        stktaketmpTable = new javax.swing.JTable();
        stktaketmpEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        lowerLeftPanel = new javax.swing.JPanel();
        dualLabel3 = new javax.swing.JLabel();
        takeQtyLabel = new javax.swing.JLabel();
        takeQtyTextField = new javax.swing.JTextField();
        finishButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        addButton = new javax.swing.JButton();
        modifyButton = new javax.swing.JButton();
        removeButton = new javax.swing.JButton();
        dualLabel4 = new javax.swing.JLabel();

        // Closing through the title bar does nothing by itself; the window listener below routes
        // it to the same stop-and-dispose path as Cancel.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Ginput");
        setModal(true);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        searchLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        searchLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        searchLabel.setText("Search:");
        searchLabel.setPreferredSize(null);

        searchTextField.setEditable(false);
        searchTextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        // Wildcard wrapping is on by default, so typed text matches anywhere in a column.
        wildcardCheckBox.setSelected(true);
        wildcardCheckBox.setToolTipText("Wrap with wildcard");
        wildcardCheckBox.setMaximumSize(new java.awt.Dimension(23, 23));
        wildcardCheckBox.setMinimumSize(new java.awt.Dimension(23, 23));
        wildcardCheckBox.setPreferredSize(new java.awt.Dimension(23, 23));

        showSelectedOnlyCheckBox.setToolTipText("Show selected only");
        showSelectedOnlyCheckBox.setMaximumSize(new java.awt.Dimension(23, 23));
        showSelectedOnlyCheckBox.setMinimumSize(new java.awt.Dimension(23, 23));
        showSelectedOnlyCheckBox.setPreferredSize(new java.awt.Dimension(23, 23));

        javax.swing.GroupLayout searchPanelLayout = new javax.swing.GroupLayout(searchPanel);
        searchPanel.setLayout(searchPanelLayout);
        searchPanelLayout.setHorizontalGroup(
            searchPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 700, Short.MAX_VALUE)
            .addGroup(searchPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(searchLabel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(searchTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 594, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(wildcardCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(showSelectedOnlyCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
            .addComponent(dualLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, 700, Short.MAX_VALUE)
        );
        searchPanelLayout.setVerticalGroup(
            searchPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(searchPanelLayout.createSequentialGroup()
                .addGroup(searchPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(searchPanelLayout.createSequentialGroup()
                        .addComponent(dualLabel1)
                        .addGap(4, 4, 4)
                        .addGroup(searchPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(searchPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                .addComponent(wildcardCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(showSelectedOnlyCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addComponent(searchTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addGroup(searchPanelLayout.createSequentialGroup()
                        .addGap(4, 4, 4)
                        .addComponent(searchLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(4, 4, 4)
                .addComponent(dualLabel2))
        );

        stkmasTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        stkmasScrollPane.setViewportView(stkmasTable);

        stkmasEpbTableToolBar.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(204, 204, 255), 0));
        stkmasEpbTableToolBar.setPreferredSize(new java.awt.Dimension(100, 23));

        javax.swing.GroupLayout stkmasPanelLayout = new javax.swing.GroupLayout(stkmasPanel);
        stkmasPanel.setLayout(stkmasPanelLayout);
        stkmasPanelLayout.setHorizontalGroup(
            stkmasPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(stkmasPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(stkmasPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(stkmasScrollPane, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 700, Short.MAX_VALUE)
                    .addComponent(stkmasEpbTableToolBar, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 700, Short.MAX_VALUE))
                .addGap(0, 0, 0))
        );
        stkmasPanelLayout.setVerticalGroup(
            stkmasPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(stkmasPanelLayout.createSequentialGroup()
                .addComponent(stkmasEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(stkmasScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 154, Short.MAX_VALUE))
        );

        attributeTaskPaneContainer.setBorder(null);

        attributeTaskPane.setTitle("Attributes");
        attributeTaskPane.setCollapsed(true);
        attributeTaskPane.setFont(new java.awt.Font("SansSerif", 1, 12));
        attributeTaskPaneContainer.add(attributeTaskPane);

        attributePanel.setPreferredSize(new java.awt.Dimension(100, 130));

        javax.swing.GroupLayout attributePanelLayout = new javax.swing.GroupLayout(attributePanel);
        attributePanel.setLayout(attributePanelLayout);
        attributePanelLayout.setHorizontalGroup(
            attributePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 700, Short.MAX_VALUE)
            .addGroup(attributePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(attributeMatrixPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 700, Short.MAX_VALUE))
        );
        attributePanelLayout.setVerticalGroup(
            attributePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 130, Short.MAX_VALUE)
            .addGroup(attributePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(attributeMatrixPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 130, Short.MAX_VALUE))
        );

        attributeTaskPaneContainer.add(attributePanel);

        stktaketmpTaskPaneContainer.setBorder(null);

        stktaketmpTaskPane.setTitle("Selected Items");
        stktaketmpTaskPane.setCollapsed(true);
        stktaketmpTaskPane.setFont(new java.awt.Font("SansSerif", 1, 12));
        stktaketmpTaskPaneContainer.add(stktaketmpTaskPane);

        stktaketmpPanel.setPreferredSize(new java.awt.Dimension(100, 145));

        stktaketmpTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        stktaketmpScrollPane.setViewportView(stktaketmpTable);

        stktaketmpEpbTableToolBar.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(204, 204, 255), 0));
        stktaketmpEpbTableToolBar.setPreferredSize(new java.awt.Dimension(100, 23));

        javax.swing.GroupLayout stktaketmpPanelLayout = new javax.swing.GroupLayout(stktaketmpPanel);
        stktaketmpPanel.setLayout(stktaketmpPanelLayout);
        stktaketmpPanelLayout.setHorizontalGroup(
            stktaketmpPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, stktaketmpPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(stktaketmpPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(stktaketmpScrollPane, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 700, Short.MAX_VALUE)
                    .addComponent(stktaketmpEpbTableToolBar, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 700, Short.MAX_VALUE))
                .addGap(0, 0, 0))
        );
        stktaketmpPanelLayout.setVerticalGroup(
            stktaketmpPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(stktaketmpPanelLayout.createSequentialGroup()
                .addComponent(stktaketmpEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(stktaketmpScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        stktaketmpTaskPaneContainer.add(stktaketmpPanel);

        lowerLeftPanel.setPreferredSize(new java.awt.Dimension(600, 50));

        takeQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        takeQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        takeQtyLabel.setText("Take Qty:");

        takeQtyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        takeQtyTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        // READ_WRITE keeps takeQty and the field text in step in both directions, and
        // NumberToStringConvertor converts between the text and a quantity value.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${takeQty}"), takeQtyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(takeQtyTextField, NumberToStringConvertor.SupportedFormat.Quantity));
        bindingGroup.addBinding(binding);

        finishButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        finishButton.setText("Finish");
        finishButton.setEnabled(false);
        finishButton.setMaximumSize(new java.awt.Dimension(80, 23));
        finishButton.setMinimumSize(new java.awt.Dimension(80, 23));
        finishButton.setPreferredSize(new java.awt.Dimension(80, 23));
        finishButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                finishButtonActionPerformed(evt);
            }
        });

        cancelButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        cancelButton.setText("Cancel");
        cancelButton.setMaximumSize(new java.awt.Dimension(80, 23));
        cancelButton.setMinimumSize(new java.awt.Dimension(80, 23));
        cancelButton.setPreferredSize(new java.awt.Dimension(80, 23));
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        addButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        addButton.setText("Add");
        // Add, Modify and Remove start disabled, and the two selection listeners enable them.
        addButton.setEnabled(false);
        addButton.setMaximumSize(new java.awt.Dimension(80, 23));
        addButton.setMinimumSize(new java.awt.Dimension(80, 23));
        addButton.setPreferredSize(new java.awt.Dimension(80, 23));
        addButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                addButtonActionPerformed(evt);
            }
        });

        modifyButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        modifyButton.setText("Modify");
        modifyButton.setEnabled(false);
        modifyButton.setMaximumSize(new java.awt.Dimension(80, 23));
        modifyButton.setMinimumSize(new java.awt.Dimension(80, 23));
        modifyButton.setPreferredSize(new java.awt.Dimension(80, 23));
        modifyButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                modifyButtonActionPerformed(evt);
            }
        });

        removeButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        removeButton.setText("Remove");
        removeButton.setEnabled(false);
        removeButton.setMaximumSize(new java.awt.Dimension(80, 23));
        removeButton.setMinimumSize(new java.awt.Dimension(80, 23));
        removeButton.setPreferredSize(new java.awt.Dimension(80, 23));
        removeButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                removeButtonActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout lowerLeftPanelLayout = new javax.swing.GroupLayout(lowerLeftPanel);
        lowerLeftPanel.setLayout(lowerLeftPanelLayout);
        lowerLeftPanelLayout.setHorizontalGroup(
            lowerLeftPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel3, javax.swing.GroupLayout.DEFAULT_SIZE, 700, Short.MAX_VALUE)
            .addComponent(dualLabel4, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 700, Short.MAX_VALUE)
            .addGroup(lowerLeftPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(lowerLeftPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(lowerLeftPanelLayout.createSequentialGroup()
                        .addComponent(finishButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(cancelButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 274, Short.MAX_VALUE)
                        .addComponent(addButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(modifyButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(removeButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, lowerLeftPanelLayout.createSequentialGroup()
                        .addGap(0, 516, Short.MAX_VALUE)
                        .addComponent(takeQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(takeQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        lowerLeftPanelLayout.setVerticalGroup(
            lowerLeftPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(lowerLeftPanelLayout.createSequentialGroup()
                .addComponent(dualLabel3)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(lowerLeftPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(takeQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(takeQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(lowerLeftPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(removeButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cancelButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(finishButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(modifyButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(addButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel4))
        );

        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(searchPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(lowerLeftPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 700, Short.MAX_VALUE)
            .addComponent(stkmasPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(attributeTaskPaneContainer, javax.swing.GroupLayout.DEFAULT_SIZE, 700, Short.MAX_VALUE)
            .addComponent(stktaketmpTaskPaneContainer, javax.swing.GroupLayout.DEFAULT_SIZE, 700, Short.MAX_VALUE)
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(searchPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(stkmasPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0)
                .addComponent(attributeTaskPaneContainer, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(stktaketmpTaskPaneContainer, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(lowerLeftPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 59, javax.swing.GroupLayout.PREFERRED_SIZE))
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // bind activates the take-qty binding before pack sizes the dialog.
        bindingGroup.bind();

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        doCancelButtonActionPerformed();
}//GEN-LAST:event_formWindowClosing

    private void finishButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_finishButtonActionPerformed
        doFinishButtonActionPerformed();
}//GEN-LAST:event_finishButtonActionPerformed

    private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cancelButtonActionPerformed
        doCancelButtonActionPerformed();
}//GEN-LAST:event_cancelButtonActionPerformed

    private void addButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_addButtonActionPerformed
        doAddButtonActionPerformed();
}//GEN-LAST:event_addButtonActionPerformed

    private void modifyButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_modifyButtonActionPerformed
        doModifyButtonActionPerformed();
}//GEN-LAST:event_modifyButtonActionPerformed

    private void removeButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_removeButtonActionPerformed
        doRemoveButtonActionPerformed();
}//GEN-LAST:event_removeButtonActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public com.solrolin.epbrui.AttributeMatrixPanel attributeMatrixPanel;
    public javax.swing.JPanel attributePanel;
    public org.jdesktop.swingx.JXTaskPane attributeTaskPane;
    public org.jdesktop.swingx.JXTaskPaneContainer attributeTaskPaneContainer;
    public javax.swing.JButton addButton;
    public javax.swing.JButton cancelButton;
    private com.bririren.pst.entity.Stktaketmp componentBindingSource;
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JLabel dualLabel3;
    public javax.swing.JLabel dualLabel4;
    public javax.swing.JButton finishButton;
    public javax.swing.JPanel lowerLeftPanel;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JButton modifyButton;
    public javax.swing.JButton removeButton;
    public javax.swing.JLabel searchLabel;
    public javax.swing.JPanel searchPanel;
    public javax.swing.JTextField searchTextField;
    public javax.swing.JCheckBox showSelectedOnlyCheckBox;
    public com.solrolin.epbdtm.util.EpbTableToolBar stkmasEpbTableToolBar;
    public javax.swing.JPanel stkmasPanel;
    public javax.swing.JScrollPane stkmasScrollPane;
    /**
     * postInit replaces its model with an offline EpbTableModel, and every cast to EpbTableModel
     * on this table depends on that.
     */
    public javax.swing.JTable stkmasTable;
    public com.solrolin.epbdtm.util.EpbTableToolBar stktaketmpEpbTableToolBar;
    public javax.swing.JPanel stktaketmpPanel;
    public javax.swing.JScrollPane stktaketmpScrollPane;
    /**
     * postInit replaces its model with an online EpbTableModel. That model's data model holds the
     * metadata and the row vectors that every edit rebuilds.
     */
    public javax.swing.JTable stktaketmpTable;
    public org.jdesktop.swingx.JXTaskPane stktaketmpTaskPane;
    public org.jdesktop.swingx.JXTaskPaneContainer stktaketmpTaskPaneContainer;
    public javax.swing.JLabel takeQtyLabel;
    public javax.swing.JTextField takeQtyTextField;
    public javax.swing.JCheckBox wildcardCheckBox;
    /**
     * Shared with postInit, which adjusts its number converters, and with each
     * refreshBeansBindingTarget call that pushes bean values out to the field.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables
}
