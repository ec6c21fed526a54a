package com.solrolin.app.ginputx.ui;
import com.bririren.pst.entity.AssortmentDtl;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.app.ginputx.internal.GinputxFunction;
import com.solrolin.app.ginputx.internal.LineBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.AttributeMatrixPanel;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXTaskPane;

public class GINPUTX extends JDialog implements EpbApplication {
    private String inputType;
    private final BigDecimal BigDecimalZERO = BigDecimal.ZERO;
    private BindingGroup bindingGroup;

    private final class SelectedLineBeanTableSelectionListener implements ListSelectionListener {

        public void valueChanged(ListSelectionEvent evt) {
            try {
                // Work is done only once, when the selection settles, and only when exactly one
                // row is selected. Zero or several selected rows return early and leave the form
                // unchanged.
                if (evt.getValueIsAdjusting()) {
                    return;
                }

                if (selectedLineBeanTable.getSelectedRowCount() != 1) {
                    return;
                }

                int selectedRow = selectedLineBeanTable.getSelectedRows()[0];
                // The index can never be -1 here, because exactly one row is selected. This reset
                // branch therefore does not run from this check.
                if (selectedRow == -1) {
                    modifyButton.setEnabled(false);
                    removeButton.setEnabled(false);

                    uomQtyTextField.setEnabled(true);
                    stkQtyTextField.setEnabled(true);

                    EpbBeansUtility.eraseContent(componentBindingSourceLineBean);
                    EpbApplicationUtility.refreshBeansBindingTarget(componentBindingSourceLineBean, bindingGroup);

                    attributeMatrixPanel.setupAttributeMatrix(null, null);

                    loadPicture(null);
                    loadAlternativeAndRelated(null);
                } else {
                    EpbTableModel lineBeanEpbTableModel = (EpbTableModel) selectedLineBeanTable.getModel();
                    // The view row is converted to the model row so that sorting or filtering the
                    // table still reads the right data.
                    int modelIndex = selectedLineBeanTable.convertRowIndexToModel(selectedRow);

                    addButton.setEnabled(false);
                    modifyButton.setEnabled(true);
                    removeButton.setEnabled(true);

                    // STEP: Clear the inventory selection when it does not match the selected line item.
                    try {
                        EpbTableModel stkmasEpbTableModel = (EpbTableModel) stkmasTable.getModel();
                        int stkmasSelectedRow = stkmasTable.getSelectedRows()[0];
                        int stkmasModelIndex = stkmasTable.convertRowIndexToModel(stkmasSelectedRow);

                        Map<String, Object> lineMapping = lineBeanEpbTableModel.getColumnToValueMapping(modelIndex);
                        String lineStkId = lineMapping.get("STK_ID").toString();
                        Map<String, Object> inventoryMapping = stkmasEpbTableModel.getColumnToValueMapping(stkmasModelIndex);
                        String stkID = inventoryMapping.get("STK_ID").toString();

                        // Clearing the selection removes every row from 0 to the last one, so the
                        // inventory table ends up with nothing selected.
                        if (!lineStkId.equals(stkID) && stkmasModelIndex != -1) {
                            stkmasTable.removeRowSelectionInterval(0, stkmasTable.getRowCount() - 1);
                        }
                    } catch (Throwable t) {
                    }

                    ResultSetMetaData metaData = lineBeanEpbTableModel.getDataModel().getMetaData();
                    Vector<Vector> lineBeanDataVectors = lineBeanEpbTableModel.getDataModel().getDataVector();
                    int stkIdIndex = getColumnIndex(metaData, "STK_ID");
                    int stkattr1Index = getColumnIndex(metaData, "STKATTR1");
                    int stkattr2Index = getColumnIndex(metaData, "STKATTR2");
                    int stkattr3Index = getColumnIndex(metaData, "STKATTR3");
                    int stkattr4Index = getColumnIndex(metaData, "STKATTR4");
                    int stkattr5Index = getColumnIndex(metaData, "STKATTR5");
                    int uomQtyIndex = getColumnIndex(metaData, "UOM_QTY");
                    int recKeyIndex = getColumnIndex(metaData, "REC_KEY");
                    int assortmentIdIndex = getColumnIndex(metaData, "ASSORTMENT_ID");

                    Vector lineBeanVectorData = (Vector) lineBeanEpbTableModel.getDataModel().getDataVector().get(modelIndex);
                    LineBean lineBean = GinputxFunction.getDataVectorToLineBean(selectedLineBeanTable, lineBeanVectorData);
                    // The selected row is copied into the binding bean, and also into a Stkmas, so
                    // the matrix panel gets the stock item's identity.
                    EpbBeansUtility.tryToCopyContent(lineBean, componentBindingSourceLineBean);

                    Stkmas stkmas = new Stkmas();
                    EpbBeansUtility.tryToCopyContent(lineBean, stkmas);

                    if ((lineBean.getStkattr1Id() != null && lineBean.getStkattr1Id().length() != 0)
                            || (lineBean.getStkattr2Id() != null && lineBean.getStkattr2Id().length() != 0)) {
                        //load Attr-Matrix
                        attributeTaskPane.setCollapsed(false);

                        // Once an attribute matrix is shown, quantities are entered per cell, so
                        // the single quantity fields are disabled and cleared.
                        uomQtyTextField.setEnabled(false);
                        stkQtyTextField.setEnabled(false);

                        componentBindingSourceLineBean.setUomQty(null);
                        componentBindingSourceLineBean.setStkQty(null);

                        // With plupriceSetId "Y", the price fields are locked while the matrix is
                        // showing and unlocked again in the branch without a matrix.
                        if ("Y".equals(plupriceSetId)) {
                            listPriceTextField.setEnabled(false);
                            discChrTextField.setEnabled(false);
                            netPriceTextField.setEnabled(false);
                        }

                        List<AttributeMatrixPanel.AttributeMatrixBean> attributeMatrixBeans = new ArrayList<AttributeMatrixPanel.AttributeMatrixBean>();

                        // Each row of the line table is considered, not only the selected one:
                        // rows with the same STK_ID as the selected line are folded into one
                        // matrix, so the matrix shows every line of that stock item.
                        for (Vector rowLineBeanDataVector : lineBeanDataVectors) {
                            // Null cells are replaced with placeholders so the comparisons below
                            // never see null: quantity becomes zero, STK_ID becomes "", and an
                            // empty or null attribute becomes "*".
                            BigDecimal rowUomQty = rowLineBeanDataVector.get(uomQtyIndex) == null ? BigDecimalZERO : (BigDecimal) rowLineBeanDataVector.get(uomQtyIndex);
                            String rowStkId = rowLineBeanDataVector.get(stkIdIndex) == null ? "" : ((String) rowLineBeanDataVector.get(stkIdIndex)).equals("") ? "" : (String) rowLineBeanDataVector.get(stkIdIndex);
                            String rowAttr1 = rowLineBeanDataVector.get(stkattr1Index) == null ? "*" : ((String) rowLineBeanDataVector.get(stkattr1Index)).equals("") ? "*" : (String) rowLineBeanDataVector.get(stkattr1Index);
                            String rowAttr2 = rowLineBeanDataVector.get(stkattr2Index) == null ? "*" : ((String) rowLineBeanDataVector.get(stkattr2Index)).equals("") ? "*" : (String) rowLineBeanDataVector.get(stkattr2Index);
                            String rowAssortmentId = rowLineBeanDataVector.get(assortmentIdIndex) == null ? "" : (String) rowLineBeanDataVector.get(assortmentIdIndex);
                            String assortmentId = assortmentIdTextField.getText() == null ? "" : assortmentIdTextField.getText();
                            String assortmentStkattr1 = stkattr1TextField.getText() == null ? "*" : stkattr1TextField.getText().equals("") ? "*" : stkattr1TextField.getText();
                            String assortmentType = getAssortmentType(assortmentId);

                            // skip rows that do not belong to the current assortment
                            if (isAssortmentInput && "A".equals(assortmentType) && (!rowAssortmentId.equals(assortmentId) || !rowAttr1.equals(assortmentStkattr1))
                                    || isAssortmentInput && "B".equals(assortmentType) && !rowAssortmentId.equals(assortmentId)) {
                                continue;
                            }

                            boolean isFindAttributeMatrix = false;
                            if (lineBean.getStkId() != null && lineBean.getStkId().equals(rowStkId)) {
                                //1.check with the exist attributeMatrixBeans.
                                for (AttributeMatrixPanel.AttributeMatrixBean attributeMatrixBean : attributeMatrixBeans) {
                                    int matrixUomQty = attributeMatrixBean.getQuantity() == null ? 0 : attributeMatrixBean.getQuantity();
                                    String matrixAttr1 = attributeMatrixBean.getStkattr1() != null && !"".equals(attributeMatrixBean.getStkattr1()) ? attributeMatrixBean.getStkattr1() : "*";
                                    String matrixAttr2 = attributeMatrixBean.getStkattr2() != null && !"".equals(attributeMatrixBean.getStkattr2()) ? attributeMatrixBean.getStkattr2() : "*";

                                    // Attributes are compared after normalising with "*", so a
                                    // null attribute and an empty one fall into the same matrix
                                    // cell.
                                    if (matrixAttr1.equals(rowAttr1)
                                            && matrixAttr2.equals(rowAttr2)) {
                                        if (!isAssortmentInput
                                                || ("A".equals(assortmentType) && (rowAssortmentId.equals(assortmentId) && rowAttr1.equals(assortmentStkattr1)))
                                                || ("B".equals(assortmentType) && (rowAssortmentId.equals(assortmentId)))) {
                                            isFindAttributeMatrix = true;
                                            // Rows that land on the same attribute pair have their
                                            // quantities added together. BigDecimal.intValue
                                            // truncates any fraction, so a row holding 2.5 adds 2.
                                            attributeMatrixBean.setQuantity(matrixUomQty + rowUomQty.intValue());
                                        }
                                    }
                                }

                                // A row that matched no existing cell gets a cell of its own.
                                // Under type "A" it also needs its assortment id to equal the one
                                // on screen.
                                if (!isFindAttributeMatrix
                                        && (!isAssortmentInput || (!"A".equals(assortmentType) || rowAssortmentId.equals(assortmentId)))) {
                                    //2 if can't find in'1', then add to attributeMatrixBeans.
                                    BigDecimal recKey = rowLineBeanDataVector.get(recKeyIndex) == null ? null : (BigDecimal) rowLineBeanDataVector.get(recKeyIndex);
                                    String stkattr1 = rowLineBeanDataVector.get(stkattr1Index) == null ? null : (String) rowLineBeanDataVector.get(stkattr1Index);
                                    String stkattr2 = rowLineBeanDataVector.get(stkattr2Index) == null ? null : (String) rowLineBeanDataVector.get(stkattr2Index);
                                    String stkattr3 = rowLineBeanDataVector.get(stkattr3Index) == null ? null : (String) rowLineBeanDataVector.get(stkattr3Index);
                                    String stkattr4 = rowLineBeanDataVector.get(stkattr4Index) == null ? null : (String) rowLineBeanDataVector.get(stkattr4Index);
                                    String stkattr5 = rowLineBeanDataVector.get(stkattr5Index) == null ? null : (String) rowLineBeanDataVector.get(stkattr5Index);

                                    AttributeMatrixPanel.AttributeMatrixBean newAttributeMatrixBean = new AttributeMatrixPanel.AttributeMatrixBean();
                                    newAttributeMatrixBean.setRecKey(recKey);
                                    newAttributeMatrixBean.setStkattr1(stkattr1);
                                    newAttributeMatrixBean.setStkattr2(stkattr2);
                                    newAttributeMatrixBean.setStkattr3(stkattr3);
                                    newAttributeMatrixBean.setStkattr4(stkattr4);
                                    newAttributeMatrixBean.setStkattr5(stkattr5);
                                    // A zero quantity is stored as null, which leaves the matrix
                                    // cell blank rather than showing 0. The bean keeps the row's
                                    // raw attributes (null stays null), not the "*" placeholders.
                                    newAttributeMatrixBean.setQuantity(rowUomQty.compareTo(BigDecimalZERO) == 0 ? null : rowUomQty.intValue());
                                    attributeMatrixBeans.add(newAttributeMatrixBean);
                                }
                            }
                        }
                        attributeMatrixPanel.setupAttributeMatrix(stkmas, attributeMatrixBeans);
                    } else {
                        //no Attr-Matrix, let can edit UomQty, StkQty
                        attributeTaskPane.setCollapsed(true);

                        uomQtyTextField.setEnabled(true);
                        stkQtyTextField.setEnabled(true);

                        componentBindingSourceLineBean.setUomQty(lineBean.getUomQty());
                        componentBindingSourceLineBean.setStkQty(lineBean.getStkQty());

                        attributeMatrixPanel.setupAttributeMatrix(null, null);

                        if ("Y".equals(plupriceSetId)) {
                            listPriceTextField.setEnabled(true);
                            discChrTextField.setEnabled(true);
                            netPriceTextField.setEnabled(true);
                        }
                    }

                    // Picture and alternatives are loaded for the selected line's stock id. That
                    // id can be null.
                    loadPicture(lineBean.getStkId());
                    loadAlternativeAndRelated(lineBean.getStkId());

                    componentBindingSourceLineBean.setUom(lineBean.getUom());
                    componentBindingSourceLineBean.setUomRatio(lineBean.getUomRatio());
                    componentBindingSourceLineBean.setUomId(lineBean.getUomId());
                    componentBindingSourceLineBean.setListPrice(lineBean.getListPrice());
                    componentBindingSourceLineBean.setNetPrice(lineBean.getNetPrice());
                    // If there is no character discount, it is shown as the numeric discount with
                    // "%" appended, for example 10 becomes "10%". If both are missing, the field
                    // is left null.
                    componentBindingSourceLineBean.setDiscChr((lineBean.getDiscChr() != null && !"".equals(lineBean.getDiscChr())) ? lineBean.getDiscChr() : lineBean.getDiscNum() == null ? null : lineBean.getDiscNum() + "%");
                    componentBindingSourceLineBean.setDiscNum(lineBean.getDiscNum());
                    componentBindingSourceLineBean.setMinPrice(lineBean.getMinPrice());
                    componentBindingSourceLineBean.setPbCode(lineBean.getPbCode());
                    componentBindingSourceLineBean.setPbPrice(lineBean.getPbPrice());
                    componentBindingSourceLineBean.setAssortmentId(lineBean.getAssortmentId());
                    assortmentIdTextField.setText(lineBean.getAssortmentId());
                    componentBindingSourceLineBean.setStkattr1(lineBean.getStkattr1());
                    stkattr1TextField.setText(lineBean.getStkattr1());
                    // The assortment fields are filled in before the matrix default and
                    // controlAssortment run, since those read the line's assortment values.
                    setStkattr1Name();

                    // control the assortment codes of line-Item fields
                    //  &  load the row's Assortment Fraction quantity to the Assortment Fraction field.
                    List<AttributeMatrixPanel.AttributeMatrixBean> attributeMatrixBeans = assortmentDefaultAttributeMatrixBean(lineBean.getStkId(), lineBean.getAssortmentId(), lineBean.getStkattr1());
                    if (attributeMatrixBeans != null && attributeMatrixBeans.size() > 0) {
                        assortQtyTextField.setText(null);
                        String attr2 = lineBean.getStkattr2() == null ? "*" : "".equals(lineBean.getStkattr2()) ? "*" : lineBean.getStkattr2();
                        String assortId = lineBean.getAssortmentId() == null ? "" : lineBean.getAssortmentId();
                        BigDecimal uomQty = lineBean.getUomQty();

                        List<AssortmentDtl> assortDtls = getAssortmentDtls(assortId);
                        if (assortDtls != null && !assortDtls.isEmpty()) {
                            for (AssortmentDtl assortmentDtl : assortDtls) {
                                if (assortmentDtl.getStkattr2().equals(attr2)) {
                                    // The assortment fraction is the line quantity divided by the
                                    // detail's assort number, using integer division. For example,
                                    // a uomQty of 25 with an assortNum of 6 gives 4. A zero
                                    // assortNum gives 0 instead of dividing by zero. If several
                                    // details match attr2, the last one sets the text.
                                    Integer assortNum = assortmentDtl.getAssortNum().compareTo(BigDecimalZERO) == 0 ? 0 : uomQty.intValue() / assortmentDtl.getAssortNum().intValue();
                                    assortQtyTextField.setText(assortNum.toString());
                                }
                            }
                        }

                        // The assortment default matrix replaces the one built above, but only
                        // when it is non-empty.
                        attributeMatrixPanel.setupAttributeMatrix(stkmas, attributeMatrixBeans);
                    }
                    controlAssortment(lineBean.getStkId());

                    // The binding target is refreshed last, after every bean setter above, so the
                    // form shows the final values.
                    EpbApplicationUtility.refreshBeansBindingTarget(componentBindingSourceLineBean, bindingGroup);

                }

                // Price and history filters do not apply to "INVENTORY" input. The store filter
                // runs for every input type, even when the selection count made no change.
                if (!"INVENTORY".equals(inputType)) {
                    priceTriggerFiltering();
                    historyTriggerFiltering();
                }
                storeTriggerFiltering();

            } catch (Throwable ex) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
            }
        }
    }

    /**
     * Shows the picture of the selected alternative stock item. A null STK_ID_ALT is turned into
     * "" before it is passed on.
     */
    private final class StkmasAltTableSelectionListener implements ListSelectionListener {

        public void valueChanged(ListSelectionEvent evt) {
            try {
                if (evt.getValueIsAdjusting()) {
                    return;
                }

                if (stkmasAltTable.getSelectedRowCount() != 1) {
                    return;
                }

                int selectedRow = stkmasAltTable.getSelectedRows()[0];
                if (selectedRow == -1) {
                    loadPicture(null);
                } else {
                    EpbTableModel epbTableModel = (EpbTableModel) stkmasAltTable.getModel();
                    int modelIndex = stkmasAltTable.convertRowIndexToModel(selectedRow);
                    Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
                    String stkIdAlt1 = columnToValueMapping.get("STK_ID_ALT") == null ? "" : (String) columnToValueMapping.get("STK_ID_ALT");

                    loadPicture(stkIdAlt1);
                }
            } catch (Throwable ex) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
            }
        }
    }

    /**
     * Shows the picture of the selected related stock item. A null STK_ID_RET is turned into "".
     */
    private final class StkmasRetTableSelectionListener implements ListSelectionListener {

        public void valueChanged(ListSelectionEvent evt) {
            try {
                if (evt.getValueIsAdjusting()) {
                    return;
                }

                if (stkmasRetTable.getSelectedRowCount() != 1) {
                    return;
                }

                int selectedRow = stkmasRetTable.getSelectedRows()[0];
                if (selectedRow == -1) {
                    loadPicture(null);
                } else {
                    EpbTableModel epbTableModel = (EpbTableModel) stkmasRetTable.getModel();
                    int modelIndex = stkmasRetTable.convertRowIndexToModel(selectedRow);
                    Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
                    String stkIdRet = columnToValueMapping.get("STK_ID_RET") == null ? "" : (String) columnToValueMapping.get("STK_ID_RET");
                    loadPicture(stkIdRet);
                }
            } catch (Throwable ex) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
            }
        }
    }

    /**
     * The assortment filtering in the line-table selection handler applies only while this is
     * true.
     */
    private boolean isAssortmentInput = false;
    /**
     * "Y" makes the price fields lock while an attribute matrix is showing.
     */
    private String plupriceSetId = "N";


    public JButton addButton;
    public JTextField assortQtyTextField;
    public JTextField assortmentIdTextField;
    public AttributeMatrixPanel attributeMatrixPanel;
    public JXTaskPane attributeTaskPane;
    private LineBean componentBindingSourceLineBean;
    public JTextField discChrTextField;
    public JTextField listPriceTextField;
    public JButton modifyButton;
    public JTextField netPriceTextField;
    public JButton removeButton;
    public JTable selectedLineBeanTable;
    public JTextField stkQtyTextField;
    public JTextField stkattr1TextField;
    public JTable stkmasAltTable;
    public JTable stkmasRetTable;
    public JTable stkmasTable;
    public JTextField uomQtyTextField;

}
