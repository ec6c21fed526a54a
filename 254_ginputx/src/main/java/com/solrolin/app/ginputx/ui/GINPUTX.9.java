package com.solrolin.app.ginputx.ui;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.app.ginputx.internal.GinputxFunction;
import com.solrolin.app.ginputx.internal.LineBean;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpPluallutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrui.AttributeMatrixPanel;
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.swingx.JXTaskPane;

public class GINPUTX extends JDialog implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private Object headerEntityInstance;
    private String inputType;
    private String srcAppCode;
    private final BigDecimal BigDecimalZERO = BigDecimal.ZERO;
    private boolean isAssortmentInput = false;
    private boolean isManualInputPrice = false;
    private String plupriceSetId = "N";
    public JButton addButton;
    public JTextField assortQtyTextField;
    public JTextField assortmentIdTextField;
    public AttributeMatrixPanel attributeMatrixPanel;
    private LineBean componentBindingSourceLineBean;
    public JTable selectedLineBeanTable;
    public JXTaskPane selectedLineBeanTaskPane;
    public JTextField stkQtyTextField;
    public JTable stkmasTable;
    public JTextField uomQtyTextField;

   
    private void doAddButtonActionPerformed() {
        try {
            if (stkmasTable.getSelectedRowCount() != 1) {
                return;
            }
            // The view index is checked against the view row count here. After conversion it is
            // checked again, against the model row count, because sorting or filtering can make
            // the two differ.
            int selectionIndex = stkmasTable.getSelectedRows()[0];
            if (selectionIndex < 0 || selectionIndex >= stkmasTable.getRowCount()) {
                EpMsg msg = EpbCommonQueryUtility.getMessage(
                        applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(),
                        GINPUTX.class.getSimpleName(),
                        "MSG_ID_11", "Please select an item to add", null);
                EpbSimpleMessenger.showSimpleMessage(msg.getMsg());
                return;
            }
            selectionIndex = stkmasTable.convertRowIndexToModel(selectionIndex);
            if (selectionIndex < 0 || selectionIndex >= stkmasTable.getModel().getRowCount()) {
                EpMsg msg = EpbCommonQueryUtility.getMessage(
                        applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(),
                        GINPUTX.class.getSimpleName(),
                        "MSG_ID_11", "Please select an item to add", null);
                EpbSimpleMessenger.showSimpleMessage(msg.getMsg());
                return;
            }


            Map<String, Object> colValMapping = ((EpbTableModel) stkmasTable.getModel()).getColumnToValueMapping(selectionIndex);
            // Stops without adding anything when validateInput rejects the selected row. Any
            // message shown to the user comes from validateInput itself, not from this method.
            if (!validateInput(colValMapping)) {//所填写的入参无效
                return;
            }

            if (isAttributeApplicable(colValMapping)) {

                List<LineBean> lineBeans = new ArrayList<LineBean>();
                for (AttributeMatrixPanel.AttributeMatrixBean bean : attributeMatrixPanel.getCurrentSatisfiedAttributeMatrixBeans()) {

                    String transType = getAssortmentType(assortmentIdTextField.getText());
                    // In assortment input with type "A", no line is built when the assortment
                    // quantity is blank or "0". If every cell is skipped this way, nothing is
                    // added and the add button stays enabled.
                    if (isAssortmentInput && "A".equals(transType) && (assortQtyTextField.getText() == null ||
                            "".equals(assortQtyTextField.getText()) || "0".equals(assortQtyTextField.getText()))) {
                        continue;
                    }
                    LineBean lineBean = new LineBean();
                    lineBean.setPluId(colValMapping.get("PLU_ID") == null ? "" : colValMapping.get("PLU_ID").toString());
                    lineBean.setStkId(colValMapping.get("STK_ID") == null ? "" : colValMapping.get("STK_ID").toString());
                    // A missing LINE_TYPE defaults to 'S'. A present value must be a non-empty
                    // String, because only its first character is used.
                    Character lineType = (colValMapping.get("LINE_TYPE") == null
                            ? new Character('S')
                            : ((String) colValMapping.get("LINE_TYPE")).charAt(0));
                    lineBean.setLineType(lineType);
                    lineBean.setName(colValMapping.get("NAME") == null ? "" : colValMapping.get("NAME").toString());
                    lineBean.setModel(colValMapping.get("MODEL") == null ? "" : colValMapping.get("MODEL").toString());
                    lineBean.setStkattr1Id(colValMapping.get("STKATTR1_ID") == null ? "" : colValMapping.get("STKATTR1_ID").toString());
                    lineBean.setStkattr1(colValMapping.get("STKATTR1") == null ? "" : colValMapping.get("STKATTR1").toString());
                    lineBean.setStkattr2Id(colValMapping.get("STKATTR2_ID") == null ? "" : colValMapping.get("STKATTR2_ID").toString());
                    lineBean.setStkattr2(colValMapping.get("STKATTR2") == null ? "" : colValMapping.get("STKATTR2").toString());
                    lineBean.setStkattr3Id(colValMapping.get("STKATTR3_ID") == null ? "" : colValMapping.get("STKATTR3_ID").toString());
                    lineBean.setStkattr3(colValMapping.get("STKATTR3") == null ? "" : colValMapping.get("STKATTR3").toString());
                    lineBean.setStkattr4Id(colValMapping.get("STKATTR4_ID") == null ? "" : colValMapping.get("STKATTR4_ID").toString());
                    lineBean.setStkattr4(colValMapping.get("STKATTR4") == null ? "" : colValMapping.get("STKATTR4").toString());
                    lineBean.setStkattr5Id(colValMapping.get("STKATTR5_ID") == null ? "" : colValMapping.get("STKATTR5_ID").toString());
                    lineBean.setStkattr5(colValMapping.get("STKATTR5") == null ? "" : colValMapping.get("STKATTR5").toString());
                    lineBean.setUnitWeight(colValMapping.get("UNIT_WEIGHT") == null
                            ? new BigDecimal("0")
                            : new BigDecimal(colValMapping.get("UNIT_WEIGHT").toString()));
                    lineBean.setUnitWeightUom(colValMapping.get("UNIT_WEIGHT_UOM") == null ? "" : colValMapping.get("UNIT_WEIGHT_UOM").toString());
                    lineBean.setVolumn(colValMapping.get("VOLUMN") == null
                            ? new BigDecimal("0")
                            : new BigDecimal(colValMapping.get("VOLUMN").toString()));
                    lineBean.setUomId(colValMapping.get("UOM_ID") == null ? "" : colValMapping.get("UOM_ID").toString());
                    lineBean.setHsId(colValMapping.get("HS_ID") == null ? "" : colValMapping.get("HS_ID").toString());
                    lineBean.setUom(componentBindingSourceLineBean.getUom());
                    lineBean.setUomRatio(componentBindingSourceLineBean.getUomRatio());
                    // This overwrites the UOM_ID read from the selected row a few lines above, so
                    // the value bound on the dialog always wins. Drop this line and the row's own
                    // UOM_ID is kept instead.
                    lineBean.setUomId(componentBindingSourceLineBean.getUomId());
                    lineBean.setAssortmentId(componentBindingSourceLineBean.getAssortmentId());


                    lineBean.setStkattr1(bean.getStkattr1());
                    lineBean.setStkattr2(bean.getStkattr2());
                    lineBean.setStkattr3(bean.getStkattr3());
                    lineBean.setStkattr4(bean.getStkattr4());
                    lineBean.setStkattr5(bean.getStkattr5());
                    // In assortment input with type "A", the line quantity is the cell quantity
                    // times the assortment quantity. For example, a cell of 3 with an assortment
                    // quantity of 4 gives 12. Any other case uses the cell quantity alone. A blank
                    // assortment quantity would give zero, but the check at the top of the loop
                    // has already skipped that case.
                    BigDecimal lineQty = isAssortmentInput && "A".equals(transType) ? new BigDecimal(bean.getQuantity().toString()).multiply(
                            (assortQtyTextField.getText() == null || "".equals(assortQtyTextField.getText())) ? BigDecimalZERO : new BigDecimal(assortQtyTextField.getText()))
                            : new BigDecimal(bean.getQuantity().toString());
                    lineBean.setUomQty(lineQty);
                    // The stock quantity is the UOM quantity times the UOM ratio from the dialog.
                    // For example, 12 units at a ratio of 6 gives 72.
                    lineBean.setStkQty(lineQty.multiply(componentBindingSourceLineBean.getUomRatio()));
                    // Prices are looked up again only for sales, purchase or inventory input, or
                    // when the source app is POSN. All other input types take the prices already
                    // on the dialog. srcAppCode must not be null here.
                    if (("SALES".equals(inputType + "")) || srcAppCode.equals("POSN")
                            || ("PURCHASE".equals(inputType + ""))
                            || ("INVENTORY".equals(inputType + ""))) {
                        if ("Y".equals(plupriceSetId)) {
                            SellingPriceBean sellingPriceBean = this.bringUpPricesForPlu(lineBean.getStkId(),lineType.toString(),lineBean.getStkattr1(),lineBean.getStkattr2(),lineBean.getStkattr3(),lineBean.getStkattr4(),lineBean.getStkattr5(),lineBean.getUomQty(),lineBean.getUom(),lineBean.getUomRatio(),lineBean.getStkQty());
                            lineBean.setListPrice(sellingPriceBean.getListPrice());
                            lineBean.setDiscChr(sellingPriceBean.getDiscChr());
                            lineBean.setDiscNum(sellingPriceBean.getDiscNum());
                            lineBean.setNetPrice(sellingPriceBean.getNetPrice());
                            lineBean.setMinPrice(sellingPriceBean.getMinPrice());
                            lineBean.setPbCode(sellingPriceBean.getPbCode());
                            lineBean.setPbPrice(sellingPriceBean.getPbPrice());
                        }else {

                            // This uses a copy of the home variables with the source app code
                            // swapped in, so the QTYPRICE setting is read for the calling app. The
                            // shared applicationHomeVariable is left unchanged.
                            ApplicationHomeVariable ahv = new ApplicationHomeVariable();
                            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, ahv);
                            ahv.setHomeAppCode(srcAppCode);


                            String qtyPriceAppSetting = EpbCommonQueryUtility.getAppSetting(ahv, "QTYPRICE");
                            // With quantity-based pricing on, a quantity other than 1 and no
                            // manual price, the quantity fields are filled and prices are brought
                            // up again. That refresh must come first, because the next lines copy
                            // their prices from componentBindingSourceLineBean.
                            if (qtyPriceAppSetting != null && "Y".equals(qtyPriceAppSetting) && lineQty.compareTo(BigDecimal.ONE) != 0 && !isManualInputPrice) {
                                uomQtyTextField.setText(lineQty == null ? "0" : lineQty.toString());
                                stkQtyTextField.setText(lineQty == null ? "0" : lineQty.multiply(componentBindingSourceLineBean.getUomRatio()).toString());
                                bringUpPrices(uomQtyTextField);
                            }
                            lineBean.setListPrice(componentBindingSourceLineBean.getListPrice());
                            lineBean.setDiscChr(componentBindingSourceLineBean.getDiscChr());
                            lineBean.setDiscNum(componentBindingSourceLineBean.getDiscNum());
                            lineBean.setNetPrice(componentBindingSourceLineBean.getNetPrice());
                            lineBean.setMinPrice(componentBindingSourceLineBean.getMinPrice());
                            lineBean.setPbCode(componentBindingSourceLineBean.getPbCode());
                            lineBean.setPbPrice(componentBindingSourceLineBean.getPbPrice());

                        }
                    } else {
                        lineBean.setListPrice(componentBindingSourceLineBean.getListPrice());
                        lineBean.setDiscChr(componentBindingSourceLineBean.getDiscChr());
                        lineBean.setDiscNum(componentBindingSourceLineBean.getDiscNum());
                        lineBean.setNetPrice(componentBindingSourceLineBean.getNetPrice());
                        lineBean.setMinPrice(componentBindingSourceLineBean.getMinPrice());
                        lineBean.setPbCode(componentBindingSourceLineBean.getPbCode());
                        lineBean.setPbPrice(componentBindingSourceLineBean.getPbPrice());
                    }
                    {
                        // Null attributes become "" here, so the PLU lookup always gets non-null
                        // keys. The PLU_ID read from the row earlier is replaced by the ID that
                        // matches this attribute combination.
                        String tempStkId = lineBean.getStkId() == null ? "" : lineBean.getStkId();
                        String tempStkattr1 = bean.getStkattr1() == null ? "" : bean.getStkattr1();
                        String tempStkattr2 = bean.getStkattr2() == null ? "" : bean.getStkattr2();
                        String tempStkattr3 = bean.getStkattr3() == null ? "" : bean.getStkattr3();
                        String tempStkattr4 = bean.getStkattr4() == null ? "" : bean.getStkattr4();
                        String tempStkattr5 = bean.getStkattr5() == null ? "" : bean.getStkattr5();
                        String pluId = EpPluallutl.getPluId(applicationHomeVariable, tempStkId, tempStkattr1, tempStkattr2, tempStkattr3, tempStkattr4, tempStkattr5);
                        lineBean.setPluId(pluId);

                        // Tax-only and home-currency flags default to 'N' when they are null or
                        // blank. Standard cost defaults to zero. getStkmas must return a record
                        // for the stock ID, because the result is used without a null check.
                        Stkmas tempStkmas = this.getStkmas(tempStkId);
                        lineBean.setTaxonlyFlg((tempStkmas.getTaxonlyFlg() != null && !"".equals(tempStkmas.getTaxonlyFlg().toString())) ? tempStkmas.getTaxonlyFlg() : new Character('N'));
                        lineBean.setHomecurrFlg((tempStkmas.getHomecurrFlg() != null && !"".equals(tempStkmas.getHomecurrFlg().toString())) ? tempStkmas.getHomecurrFlg() : new Character('N'));
                        lineBean.setCostPrice(tempStkmas.getStdCost() == null ? BigDecimalZERO : tempStkmas.getStdCost());
                        // The retail price is priced for a quantity of one on the header's
                        // docDate. headerEntityInstance must expose a docDate property.
                        SellingPriceBean retailSellingPriceBean = EpbCommonQueryUtility.getStkRetailSelliingPrice(applicationHomeVariable, null, null, lineBean.getPluId(), lineBean.getStkId(), lineBean.getStkattr1(), lineBean.getStkattr2(), lineBean.getStkattr3(), lineBean.getStkattr4(), lineBean.getStkattr5(), BigDecimal.ONE, (Date) EpbBeansUtility.parse(headerEntityInstance, "docDate"));
                        lineBean.setRetailNetPrice(retailSellingPriceBean.getNetPrice() == null ? BigDecimal.ZERO : retailSellingPriceBean.getNetPrice());
                    }
                    lineBeans.add(lineBean);
                }
                EpbTableModel tabModel = (EpbTableModel) selectedLineBeanTable.getModel();


                // The table is rebuilt with the existing rows kept in order and the new lines
                // added at the end. Metadata and existing rows are captured before cleanUp, which
                // clears the model.
                ResultSetMetaData rsmd = tabModel.getDataModel().getMetaData();
                Vector<Vector> newLneBeanDataVectors = new Vector<Vector>();
                Vector<Vector> dataVectors = tabModel.getDataModel().getDataVector();
                if (dataVectors != null) {
                    newLneBeanDataVectors.addAll(dataVectors);
                }
                for (LineBean lineBean : lineBeans) {
                    Vector veta = GinputxFunction.getLineBeanDataVector(selectedLineBeanTable, lineBean);
                    newLneBeanDataVectors.add(veta);
                }


                tabModel.cleanUp();
                tabModel.restore(rsmd, newLneBeanDataVectors);


                selectedLineBeanTaskPane.setCollapsed(false);



                // The add button is disabled only if at least one line was really appended.
                if (lineBeans.size() > 0) {
                    addButton.setEnabled(false);
                }
            } else {




                LineBean lineBean = new LineBean();
                lineBean.setPluId(colValMapping.get("PLU_ID") == null ? "" : colValMapping.get("PLU_ID").toString());
                lineBean.setStkId(colValMapping.get("STK_ID") == null ? "" : colValMapping.get("STK_ID").toString());
                lineBean.setName(colValMapping.get("NAME") == null ? "" : colValMapping.get("NAME").toString());
                lineBean.setModel(colValMapping.get("MODEL") == null ? "" : colValMapping.get("MODEL").toString());
                lineBean.setStkattr1Id(colValMapping.get("STKATTR1_ID") == null ? "" : colValMapping.get("STKATTR1_ID").toString());
                lineBean.setStkattr1(colValMapping.get("STKATTR1") == null ? "" : colValMapping.get("STKATTR1").toString());
                lineBean.setStkattr2Id(colValMapping.get("STKATTR2_ID") == null ? "" : colValMapping.get("STKATTR2_ID").toString());
                lineBean.setStkattr2(colValMapping.get("STKATTR2") == null ? "" : colValMapping.get("STKATTR2").toString());
                lineBean.setStkattr3Id(colValMapping.get("STKATTR3_ID") == null ? "" : colValMapping.get("STKATTR3_ID").toString());
                lineBean.setStkattr3(colValMapping.get("STKATTR3") == null ? "" : colValMapping.get("STKATTR3").toString());
                lineBean.setStkattr4Id(colValMapping.get("STKATTR4_ID") == null ? "" : colValMapping.get("STKATTR4_ID").toString());
                lineBean.setStkattr4(colValMapping.get("STKATTR4") == null ? "" : colValMapping.get("STKATTR4").toString());
                lineBean.setStkattr5Id(colValMapping.get("STKATTR5_ID") == null ? "" : colValMapping.get("STKATTR5_ID").toString());
                lineBean.setStkattr5(colValMapping.get("STKATTR5") == null ? "" : colValMapping.get("STKATTR5").toString());
                lineBean.setUnitWeight(colValMapping.get("UNIT_WEIGHT") == null
                        ? new BigDecimal("0")
                        : new BigDecimal(colValMapping.get("UNIT_WEIGHT").toString()));
                lineBean.setUnitWeightUom(colValMapping.get("UNIT_WEIGHT_UOM") == null ? "" : colValMapping.get("UNIT_WEIGHT_UOM").toString());
                lineBean.setVolumn(colValMapping.get("VOLUMN") == null
                        ? new BigDecimal("0")
                        : new BigDecimal(colValMapping.get("VOLUMN").toString()));
                lineBean.setUomId(colValMapping.get("UOM_ID") == null ? "" : colValMapping.get("UOM_ID").toString());
                lineBean.setHsId(colValMapping.get("HS_ID") == null ? "" : colValMapping.get("HS_ID").toString());
                lineBean.setUomQty(componentBindingSourceLineBean.getUomQty());
                lineBean.setUom(componentBindingSourceLineBean.getUom());
                lineBean.setUomRatio(componentBindingSourceLineBean.getUomRatio());
                lineBean.setStkQty(componentBindingSourceLineBean.getStkQty());
                lineBean.setUomId(componentBindingSourceLineBean.getUomId());
                lineBean.setListPrice(componentBindingSourceLineBean.getListPrice());
                lineBean.setDiscChr(componentBindingSourceLineBean.getDiscChr());
                lineBean.setDiscNum(componentBindingSourceLineBean.getDiscNum());
                lineBean.setNetPrice(componentBindingSourceLineBean.getNetPrice());
                lineBean.setMinPrice(componentBindingSourceLineBean.getMinPrice());
                lineBean.setHomecurrFlg(componentBindingSourceLineBean.getHomecurrFlg());
                lineBean.setTaxonlyFlg(componentBindingSourceLineBean.getTaxonlyFlg());
                lineBean.setCostPrice(componentBindingSourceLineBean.getCostPrice());
                lineBean.setPbCode(componentBindingSourceLineBean.getPbCode());
                lineBean.setPbPrice(componentBindingSourceLineBean.getPbPrice());
                SellingPriceBean retailSellingPriceBean = EpbCommonQueryUtility.getStkRetailSelliingPrice(applicationHomeVariable, null, null, lineBean.getPluId(), lineBean.getStkId(), lineBean.getStkattr1(), lineBean.getStkattr2(), lineBean.getStkattr3(), lineBean.getStkattr4(), lineBean.getStkattr5(), BigDecimal.ONE, (Date) EpbBeansUtility.parse(headerEntityInstance, "docDate"));
                lineBean.setRetailNetPrice(retailSellingPriceBean.getNetPrice() == null ? BigDecimal.ZERO : retailSellingPriceBean.getNetPrice());



                // Unlike the attribute branch, there is no 'S' default here. A missing or empty
                // LINE_TYPE becomes "", so charAt(0) throws and the error handler below reports
                // it.
                String lineTypeS = colValMapping.get("LINE_TYPE") == null ? "" : colValMapping.get("LINE_TYPE").toString();
                lineBean.setLineType(lineTypeS.charAt(0));

                {
                    String tempStkId = lineBean.getStkId() == null ? "" : lineBean.getStkId();
                    // Without attributes, the PLU is resolved from the stock ID with all five
                    // attribute keys empty. This replaces the PLU_ID read from the row.
                    String pluId = EpPluallutl.getPluId(applicationHomeVariable, tempStkId, "", "", "", "", "");
                    lineBean.setPluId(pluId);
                }


                EpbTableModel tabModel = (EpbTableModel) selectedLineBeanTable.getModel();


                ResultSetMetaData rsmd = tabModel.getDataModel().getMetaData();
                Vector<Vector> newLneBeanDataVectors = new Vector<Vector>();
                Vector<Vector> dataVectors = tabModel.getDataModel().getDataVector();
                if (dataVectors != null) {
                    newLneBeanDataVectors.addAll(dataVectors);
                }
                Vector veta = GinputxFunction.getLineBeanDataVector(selectedLineBeanTable, lineBean);

                newLneBeanDataVectors.add(veta);
                tabModel.cleanUp();
                tabModel.restore(rsmd, newLneBeanDataVectors);




                selectedLineBeanTaskPane.setCollapsed(false);
                addButton.setEnabled(false);
            }
            if (selectedLineBeanTaskPane.isCollapsed()) {
                selectedLineBeanTaskPane.setCollapsed(false);
            }



            // Totals are recalculated only after the new rows are in the table, so they include
            // the added lines.
            this.afterModifiedAndCalculateTotals();
            // re-select the current row so it stays selected after the table changes
            int selectedIndex = stkmasTable.getSelectedRow();
            if (selectedIndex != -1) {
                // Removing the selection and setting it again fires selection events for the same
                // row, even though the index has not changed.
                stkmasTable.getSelectionModel().removeIndexInterval(selectedIndex,selectedIndex);
                stkmasTable.getSelectionModel().setSelectionInterval(selectedIndex,selectedIndex);
            }

        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
}
