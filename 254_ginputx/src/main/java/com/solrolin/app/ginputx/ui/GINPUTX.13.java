package com.solrolin.app.ginputx.ui;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.app.ginputx.internal.GinputxFunction;
import com.solrolin.app.ginputx.internal.LineBean;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpInvSalespbutl;
import com.solrolin.epbett.util.EpPosSalespbutl;
import com.solrolin.epbett.util.EpPurpbutl;
import com.solrolin.epbett.util.EpSalespbutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.AttributeMatrixPanel;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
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
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private Object             headerEntityInstance;
    private String             inputType;
    private String             srcAppCode;
    /**
     * This is a shared zero, used as the default for prices, costs and quantities.
     */
    private final BigDecimal   BigDecimalZERO = BigDecimal.ZERO;
    private final String       defDiscChr     = EpbCommonSysUtility.getDefDiscChr();
    private final BigDecimal   defDiscNum     = EpbCommonSysUtility.getDefDiscNum();
    private boolean            isAssortmentInput = false;
    /**
     * When this is "Y", the price fields are locked during attribute input.
     */
    private String             plupriceSetId  = "N";
    
    
    private final class StkmasTableSelectionListener implements ListSelectionListener {
        public void valueChanged(ListSelectionEvent e) {
            try {                
                // Only the final event of a selection change is handled. Intermediate events while
                // the user is dragging are skipped, so the stock lookup and pricing below do not
                // run several times.
                if (e.getValueIsAdjusting()) {
                    return;
                }            
                storeAttrTaskPane.setCollapsed(true);
                int modelIndex = getModelIndex(stkmasTable);
                EpbTableModel stkmasEpbTableModel = (EpbTableModel)stkmasTable.getModel();
                EpbTableModel lineBeanEpbTableModel = (EpbTableModel)selectedLineBeanTable.getModel();            
                ResultSetMetaData metaData = lineBeanEpbTableModel.getDataModel().getMetaData();
                Vector<Vector> lineBeanDataVectors = lineBeanEpbTableModel.getDataModel().getDataVector();
                String oldStkId = componentBindingSourceLineBean.getStkId() == null ? "" : componentBindingSourceLineBean.getStkId();
                int stkIdIndex = getColumnIndex(metaData, "STK_ID");
                int stkattr1Index = getColumnIndex(metaData, "STKATTR1");
                int stkattr2Index = getColumnIndex(metaData, "STKATTR2");
                int stkattr3Index = getColumnIndex(metaData, "STKATTR3");
                int stkattr4Index = getColumnIndex(metaData, "STKATTR4");
                int stkattr5Index = getColumnIndex(metaData, "STKATTR5");
                int uomQtyIndex = getColumnIndex(metaData, "UOM_QTY");
                int recKeyIndex = getColumnIndex(metaData, "REC_KEY");                      
                if (modelIndex != -1 && modelIndex < stkmasEpbTableModel.getRowCount()) {
                    Boolean lineBeanExist = false;
                    LineBean lineBeanMapping = new LineBean();                    
                    addButton.setEnabled(true);
                    modifyButton.setEnabled(false);
                    removeButton.setEnabled(false);
                    if (selectedLineBeanTable.getSelectedRow() != -1) {
                        // Any selection in the selected-lines table is cleared, so the buttons and
                        // the form reflect the stock row that was just picked rather than an old
                        // line.
                        selectedLineBeanTable.getSelectionModel().removeIndexInterval(selectedLineBeanTable.getSelectedRow(), selectedLineBeanTable.getSelectedRow());
                    }
                    Map<String, Object> columnToValueMapping = ((EpbTableModel)stkmasTable.getModel()).getColumnToValueMapping(modelIndex);
                    // The form bean is wiped before it is refilled, so nothing from the previous
                    // stock remains in fields this pass leaves unset.
                    EpbBeansUtility.eraseContent(componentBindingSourceLineBean);                    
                    String stkId = columnToValueMapping.get("STK_ID") == null ? "" : columnToValueMapping.get("STK_ID").toString();
                    String name = columnToValueMapping.get("NAME") == null ? "" : columnToValueMapping.get("NAME").toString();
                    String model = columnToValueMapping.get("MODEL") == null ? "" : columnToValueMapping.get("MODEL").toString();
                    String uomId = columnToValueMapping.get("UOM_ID") == null ? "" : columnToValueMapping.get("UOM_ID").toString();
                    String stkattr1Id = columnToValueMapping.get("STKATTR1_ID") == null ? "" : columnToValueMapping.get("STKATTR1_ID").toString();    
                    String stkattr2Id = columnToValueMapping.get("STKATTR2_ID") == null ? "" : columnToValueMapping.get("STKATTR2_ID").toString();    
                    String stkattr3Id = columnToValueMapping.get("STKATTR3_ID") == null ? "" : columnToValueMapping.get("STKATTR3_ID").toString();    
                    String stkattr4Id = columnToValueMapping.get("STKATTR4_ID") == null ? "" : columnToValueMapping.get("STKATTR4_ID").toString();    
                    String stkattr5Id = columnToValueMapping.get("STKATTR5_ID") == null ? "" : columnToValueMapping.get("STKATTR5_ID").toString();                  
                    String unitWeightUom = columnToValueMapping.get("UNIT_WEIGHT_UOM") == null ? "" : columnToValueMapping.get("UNIT_WEIGHT_UOM").toString();                                                                                          
                    // A null or blank STKATTR1 is read as "*", which matches how the line rows are
                    // normalised in the loop below.
                    String stkattr1 = stkattr1TextField.getText() == null ? "*" : ("".equals(stkattr1TextField.getText()) ? "*" : stkattr1TextField.getText());                                                        
                    String assortmentId = assortmentIdTextField.getText() == null ? "" : assortmentIdTextField.getText();                                                                                                               
                    componentBindingSourceLineBean.setPluId(columnToValueMapping.get("PLU_ID") == null ? "": columnToValueMapping.get("PLU_ID").toString());
                    componentBindingSourceLineBean.setStkId(stkId);
                    componentBindingSourceLineBean.setName(name);
                    componentBindingSourceLineBean.setModel(model);                
                    componentBindingSourceLineBean.setStkattr1Id(stkattr1Id);                 
                    componentBindingSourceLineBean.setStkattr1(columnToValueMapping.get("STKATTR1") == null ? "" : columnToValueMapping.get("STKATTR1").toString());
                    componentBindingSourceLineBean.setStkattr2Id(stkattr2Id);                 
                    componentBindingSourceLineBean.setStkattr2(columnToValueMapping.get("STKATTR2") == null ? "" : columnToValueMapping.get("STKATTR2").toString());
                    componentBindingSourceLineBean.setStkattr3Id(stkattr3Id);                 
                    componentBindingSourceLineBean.setStkattr3(columnToValueMapping.get("STKATTR3") == null ? "" : columnToValueMapping.get("STKATTR3").toString());
                    componentBindingSourceLineBean.setStkattr4Id(stkattr4Id);                 
                    componentBindingSourceLineBean.setStkattr4(columnToValueMapping.get("STKATTR4") == null ? "" : columnToValueMapping.get("STKATTR4").toString());
                    componentBindingSourceLineBean.setStkattr5Id(stkattr5Id);                 
                    componentBindingSourceLineBean.setStkattr5(columnToValueMapping.get("STKATTR5") == null ? "" : columnToValueMapping.get("STKATTR5").toString());                
                    componentBindingSourceLineBean.setUnitWeight(columnToValueMapping.get("UNIT_WEIGHT") == null ? new BigDecimal("0"): new BigDecimal(columnToValueMapping.get("UNIT_WEIGHT").toString()));    
                    componentBindingSourceLineBean.setUnitWeightUom(unitWeightUom);
                    componentBindingSourceLineBean.setVolumn(columnToValueMapping.get("VOLUMN") == null ? new BigDecimal("0"): new BigDecimal(columnToValueMapping.get("VOLUMN").toString()));                                                              
                    componentBindingSourceLineBean.setUomId(uomId);  
                    controlAssortment(stkId);
                    // The stock record must belong to no organisation, to the home organisation,
                    // or to that organisation's master organisation.
                    Stkmas stkmas = (Stkmas)EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?  OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))", Arrays.asList(stkId, applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeOrgId()));

                    // When no stock record is found, the method returns at once. The picture,
                    // alternatives and filtering steps are then skipped, and the binding target is
                    // not refreshed.
                    if (stkmas == null) {
                        return;
                    } else {
                        componentBindingSourceLineBean.setHomecurrFlg(stkmas.getHomecurrFlg() != null && !"".equals(stkmas.getHomecurrFlg().toString()) ? stkmas.getHomecurrFlg() : new Character('N'));
                        componentBindingSourceLineBean.setTaxonlyFlg(stkmas.getTaxonlyFlg() != null && !"".equals(stkmas.getTaxonlyFlg().toString()) ? stkmas.getTaxonlyFlg() : new Character('N'));
                        componentBindingSourceLineBean.setHsId(stkmas.getHsId() == null ? "" : stkmas.getHsId());
                        componentBindingSourceLineBean.setCostPrice(stkmas.getStdCost() == null ? BigDecimalZERO : stkmas.getStdCost());
                    }
                    
                    if(isAttributeApplicable(columnToValueMapping)){
                        String assortmentType = getAssortmentType(assortmentIdTextField.getText());   
                        for (int i = 0; i < lineBeanEpbTableModel.getRowCount(); i++) {
                            Map<String, Object> lineBeanColumnToValueMapping = lineBeanEpbTableModel.getColumnToValueMapping(i);
                            String lineBeanStkId = lineBeanColumnToValueMapping.get("STK_ID") == null ? "" : (String)lineBeanColumnToValueMapping.get("STK_ID");
                            String lineBeanStkattr1 = lineBeanColumnToValueMapping.get("STKATTR1") == null ? "*" : ("".equals(lineBeanColumnToValueMapping.get("STKATTR1").toString()) ? "*" : lineBeanColumnToValueMapping.get("STKATTR1").toString());
                            String lineBeanAssortmentId = lineBeanColumnToValueMapping.get("ASSORTMENT_ID") == null ? "" : (String)lineBeanColumnToValueMapping.get("ASSORTMENT_ID");
                            
                            // A row counts as a match when its stock id equals the picked one and
                            // any of these holds: the dialog is not in assortment mode; assortment
                            // type "A" with equal STKATTR1 (blank or null read as "*") and equal
                            // assortment id; type "B" with equal assortment id only; or the row's
                            // stock id differs from the stock id held before this selection. The
                            // first matching row in model order wins.
                            if ((lineBeanStkId != null) && (lineBeanStkId.equals(stkId)) && (
                                        !isAssortmentInput
                                        ||
                                        (
                                            (isAssortmentInput) && ("A".equals(assortmentType)) && (stkattr1.equals(lineBeanStkattr1)) && (assortmentId.equals(lineBeanAssortmentId))
                                        )
                                        ||
                                        (
                                            (isAssortmentInput) && ("B".equals(assortmentType)) && (assortmentId.equals(lineBeanAssortmentId))
                                        )
                                        || !oldStkId.equals(lineBeanStkId)
                                    )
                                ) {                           
                                // The column selection is set to column 0 so that the row
                                // selection on the next lines becomes an actual selected cell.
                                // Model index i is converted to the view index because the table
                                // may be sorted or filtered.
                                selectedLineBeanTable.getColumnModel().getSelectionModel().setSelectionInterval(0, 0);
                                int selectedRow = selectedLineBeanTable.convertRowIndexToView(i);
                                selectedLineBeanTable.getSelectionModel().setSelectionInterval(selectedRow, selectedRow);
                                Vector lineBeanVectorData = (Vector)lineBeanEpbTableModel.getDataModel().getDataVector().get(i);
                                lineBeanExist=true;
                                lineBeanMapping = GinputxFunction.getDataVectorToLineBean(selectedLineBeanTable,lineBeanVectorData);                            
                                break;
                            } 
                        }
                        // In attribute mode, quantities are entered through the matrix, so the
                        // direct quantity fields are disabled.
                        attributeTaskPane.setCollapsed(false);
                        uomQtyTextField.setEnabled(false);
                        stkQtyTextField.setEnabled(false);                                                   
                        
                        // For a stock that has no existing line, quantities start as null in
                        // attribute mode, because the matrix supplies them. Normal input starts at
                        // 1.
                        if (!lineBeanExist) {
                            componentBindingSourceLineBean.setUomQty(null);
                            componentBindingSourceLineBean.setStkQty(null);
                            selectedLineBeanTaskPane.setCollapsed(true);
                        } else {
                            EpbBeansUtility.tryToCopyContent(lineBeanMapping, componentBindingSourceLineBean);  
                            selectedLineBeanTaskPane.setCollapsed(false);
                        } 
                        
                        // With the PLU price set to "Y", the price fields are locked in attribute
                        // mode and unlocked again in normal mode below.
                        if ("Y".equals(plupriceSetId)) {
                            listPriceTextField.setEnabled(false);
                            discChrTextField.setEnabled(false);     
                            netPriceTextField.setEnabled(false);
                        }  
                        
                        
                        // The matrix is filled from lines already entered for this stock. This
                        // only happens when no single matching line was found above.
                        if (!lineBeanExist) {
                            List<AttributeMatrixPanel.AttributeMatrixBean> attributeMatrixBeans = new ArrayList<AttributeMatrixPanel.AttributeMatrixBean>();
                            if(lineBeanDataVectors != null){
                                for(Vector rowLineBeanDataVector : lineBeanDataVectors){
                                    BigDecimal rowUomQty = rowLineBeanDataVector.get(uomQtyIndex) == null ? BigDecimalZERO : (BigDecimal)rowLineBeanDataVector.get(uomQtyIndex);
                                    String rowStkId = rowLineBeanDataVector.get(stkIdIndex) == null ? "" : (((String)rowLineBeanDataVector.get(stkIdIndex)).equals("") ? "" : (String)rowLineBeanDataVector.get(stkIdIndex));
                                    String rowAttr1 = rowLineBeanDataVector.get(stkattr1Index) == null ? "*" : (((String)rowLineBeanDataVector.get(stkattr1Index)).equals("") ? "*" : (String)rowLineBeanDataVector.get(stkattr1Index));
                                    String rowAttr2 = rowLineBeanDataVector.get(stkattr2Index) == null ? "*" : (((String)rowLineBeanDataVector.get(stkattr2Index)).equals("") ? "*" : (String)rowLineBeanDataVector.get(stkattr2Index));
                                    boolean isFindAttributeMatrix = false;
                                    if(stkId != null && stkId.equals(rowStkId)){
                                        for(AttributeMatrixPanel.AttributeMatrixBean attributeMatrixBean : attributeMatrixBeans){
                                            int matrixUomQty = attributeMatrixBean.getQuantity() == null ? 0 : attributeMatrixBean.getQuantity();
                                            String matrixAttr1 = (attributeMatrixBean.getStkattr1() != null && !"".equals(attributeMatrixBean.getStkattr1())) ? attributeMatrixBean.getStkattr1() : "*";
                                            String matrixAttr2 = (attributeMatrixBean.getStkattr2() != null && !"".equals(attributeMatrixBean.getStkattr2())) ? attributeMatrixBean.getStkattr2() : "*";
                                            if(matrixAttr1.equals(rowAttr1) && matrixAttr2.equals(rowAttr2)){
                                                // Rows that share STKATTR1 and STKATTR2 are summed
                                                // into one matrix cell, using each row's UOM_QTY cut
                                                // to int. Rows with 3 and 2 for the same pair give
                                                // 5. STKATTR3 to STKATTR5 play no part in the match,
                                                // so the first row seen keeps its values for those.
                                                attributeMatrixBean.setQuantity(matrixUomQty + rowUomQty.intValue());
                                                isFindAttributeMatrix = true;
                                            }
                                        }
                                        if(isFindAttributeMatrix == false){
                                            AttributeMatrixPanel.AttributeMatrixBean newAttributeMatrixBean = new AttributeMatrixPanel.AttributeMatrixBean();
                                            newAttributeMatrixBean.setRecKey(rowLineBeanDataVector.get(recKeyIndex) == null ? null : (BigDecimal)rowLineBeanDataVector.get(recKeyIndex));
                                            newAttributeMatrixBean.setStkattr1(rowLineBeanDataVector.get(stkattr1Index) == null ? null : (String)rowLineBeanDataVector.get(stkattr1Index));
                                            newAttributeMatrixBean.setStkattr2(rowLineBeanDataVector.get(stkattr2Index) == null ? null : (String)rowLineBeanDataVector.get(stkattr2Index));
                                            newAttributeMatrixBean.setStkattr3(rowLineBeanDataVector.get(stkattr3Index) == null ? null : (String)rowLineBeanDataVector.get(stkattr3Index));
                                            newAttributeMatrixBean.setStkattr4(rowLineBeanDataVector.get(stkattr4Index) == null ? null : (String)rowLineBeanDataVector.get(stkattr4Index));
                                            newAttributeMatrixBean.setStkattr5(rowLineBeanDataVector.get(stkattr5Index) == null ? null : (String)rowLineBeanDataVector.get(stkattr5Index));
                                            // A zero quantity is stored as null, so the cell shows
                                            // empty rather than 0. A later row with the same pair
                                            // reads null as 0 when it adds.
                                            newAttributeMatrixBean.setQuantity(rowUomQty.compareTo(BigDecimalZERO) == 0 ? null :rowUomQty.intValue());
                                            attributeMatrixBeans.add(newAttributeMatrixBean);
                                        }
                                    }
                                }

                            }
                            attributeMatrixPanel.setupAttributeMatrix(stkmas, attributeMatrixBeans);

                            // Assortment fields are cleared after the matrix is built, so a new
                            // entry does not carry over an earlier assortment.
                            componentBindingSourceLineBean.setAssortmentId(null);
                            assortmentIdTextField.setText(null);
                            assortQtyTextField.setText(null);
                        }                                 
                        
                    } else { //normal input               
                        if ("Y".equals(plupriceSetId)) {
                            listPriceTextField.setEnabled(true);
                            discChrTextField.setEnabled(true);     
                            netPriceTextField.setEnabled(true);
                        }
                        
                        
                        for (int i = 0; i < lineBeanEpbTableModel.getRowCount(); i++) {
                            Map<String, Object> lineBeanColumnToValueMapping = lineBeanEpbTableModel.getColumnToValueMapping(i);
                            String lineBeanStkId = lineBeanColumnToValueMapping.get("STK_ID") == null ? "" : (String)lineBeanColumnToValueMapping.get("STK_ID");
                            int selectedRow = selectedLineBeanTable.convertRowIndexToView(i);
                            if ((lineBeanStkId != null) && (lineBeanStkId.equals(stkId))) {                                                        
                                selectedLineBeanTable.getSelectionModel().setSelectionInterval(selectedRow, selectedRow);
                                lineBeanExist = true;
                                Vector lineBeanVectorData = (Vector)lineBeanEpbTableModel.getDataModel().getDataVector().get(i);
                                lineBeanMapping = GinputxFunction.getDataVectorToLineBean(selectedLineBeanTable,lineBeanVectorData); 
                                break;
                            }         
                        }
                        attributeTaskPane.setCollapsed(true); 
                        uomQtyTextField.setEnabled(true);
                        stkQtyTextField.setEnabled(true);          
                        
                        if (!lineBeanExist) {
                            componentBindingSourceLineBean.setUomQty(new BigDecimal("1"));
                            componentBindingSourceLineBean.setStkQty(new BigDecimal("1"));
                            selectedLineBeanTaskPane.setCollapsed(true);
                        } else {
                            EpbBeansUtility.tryToCopyContent(lineBeanMapping, componentBindingSourceLineBean);                            
                            selectedLineBeanTaskPane.setCollapsed(false);
                        }  
                        
                        // In normal input the matrix is reset to empty.
                        attributeMatrixPanel.setupAttributeMatrix(null, null);
                    }   
                    loadPicture(stkId);
                    loadAlternativeAndRelated(stkId);
                    
                    // Default UOM and prices are only worked out for a stock that has no existing
                    // line. An existing line keeps the values it was given.
                    if (!lineBeanExist) {
                        componentBindingSourceLineBean.setUomId(uomId);
                        // stkmas is not null here, because the method returned earlier when the
                        // lookup found nothing. A blank or null purchase UOM falls back to the
                        // stock UOM, and the sales UOM on the next line does the same.
                        String puomId = (stkmas.getPuomId() != null && !"".equals(stkmas.getPuomId()) ? stkmas.getPuomId() : stkmas.getUomId());
                        String suomId = (stkmas.getSuomId() != null && !"".equals(stkmas.getSuomId()) ? stkmas.getSuomId() : stkmas.getUomId());

                        BigDecimal listPrice;
                        BigDecimal netPrice;
                        String discChr;
                        BigDecimal discNum;
                        BigDecimal minPrice;
                        String pbCode;
                        BigDecimal pbPrice;

                        // POSN is left out here so that it reaches its own branch below, even when
                        // inputType is "SALES". srcAppCode is dereferenced directly, so it must
                        // not be null when a stock row is picked.
                        if ("SALES".equals(inputType) && !(srcAppCode.equals("POSN"))) {
                            componentBindingSourceLineBean.setUom(suomId);
                            BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(applicationHomeVariable.getHomeOrgId(), stkId, stkmas.getUomId(), suomId);
                            componentBindingSourceLineBean.setUomRatio(uomRatio);
                            // The stock quantity starts at the UOM ratio, which is one unit in the
                            // sales UOM converted to stock units.
                            componentBindingSourceLineBean.setStkQty(uomRatio);
                            SellingPriceBean sellingPriceBean = EpSalespbutl.getSellingPrice(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), (String)(EpbBeansUtility.parse(headerEntityInstance, "empId", false) == null ? null : EpbBeansUtility.parse(headerEntityInstance, "empId", false)), (String)EpbBeansUtility.parse(headerEntityInstance, "custId"), (Date)EpbBeansUtility.parse(headerEntityInstance, "docDate"), (String)(EpbBeansUtility.parse(headerEntityInstance, "saletypeId", false) == null ? null : EpbBeansUtility.parse(headerEntityInstance, "saletypeId", false)), (String)EpbBeansUtility.parse(headerEntityInstance, "currId"),  (BigDecimal)EpbBeansUtility.parse(headerEntityInstance, "currRate"), "S", stkId, BigDecimal.ONE, uomRatio, BigDecimal.ONE.multiply(uomRatio), true);
                            listPrice = sellingPriceBean.getListPrice();
                            netPrice = sellingPriceBean.getNetPrice();
                            discChr = sellingPriceBean.getDiscChr();
                            discNum = sellingPriceBean.getDiscNum();
                            minPrice = sellingPriceBean.getMinPrice();
                            pbCode = sellingPriceBean.getPbCode();
                            pbPrice = sellingPriceBean.getPbPrice();
                        } else if ("PURCHASE".equals(inputType)) {
                            componentBindingSourceLineBean.setUom(puomId);
                            BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(applicationHomeVariable.getHomeOrgId(), stkId, stkmas.getUomId(), puomId);
                            componentBindingSourceLineBean.setUomRatio(uomRatio);
                            componentBindingSourceLineBean.setStkQty(uomRatio);
                            PurchasePriceBean purchasePriceBean = EpPurpbutl.getPurchasePrice(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), (String)EpbBeansUtility.parse(headerEntityInstance, "suppId"), (Date)EpbBeansUtility.parse(headerEntityInstance, "docDate"), (String)EpbBeansUtility.parse(headerEntityInstance, "currId"), "S", stkId, BigDecimal.ONE, uomRatio, BigDecimal.ONE.multiply(uomRatio), true);
                            listPrice = purchasePriceBean.getListPrice();
                            netPrice = purchasePriceBean.getNetPrice();
                            discChr = purchasePriceBean.getDiscChr();
                            discNum = purchasePriceBean.getDiscNum();
                            minPrice = BigDecimalZERO;
                            pbCode = purchasePriceBean.getPbCode();
                            pbPrice = purchasePriceBean.getPbPrice();
                        } else if ("INVENTORY".equals(inputType)) { 
                            componentBindingSourceLineBean.setUom(stkmas.getUomId());
                            componentBindingSourceLineBean.setUomRatio(BigDecimal.ONE);
                            componentBindingSourceLineBean.setStkQty(BigDecimal.ONE);
                            if ("INVINN".equals(srcAppCode) || "INVINRN".equals(srcAppCode) || "INVOUTN".equals(srcAppCode) || "INVOUTRN".equals(srcAppCode)) {
                                ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
                                EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
                                // A copy of the home variables is made with the app code swapped
                                // to srcAppCode, so the price lookup uses the calling app's
                                // settings while the dialog's own applicationHomeVariable stays
                                // unchanged.
                                modifiedApplicationHomeVariable.setHomeAppCode(srcAppCode);   
                                SellingPriceBean sellingPriceBean = EpInvSalespbutl.getSellingPrice(modifiedApplicationHomeVariable, (Date)EpbBeansUtility.parse(headerEntityInstance, "docDate"), null, "S", stkId, BigDecimal.ONE, BigDecimal.ONE, BigDecimal.ONE, true);
                                discChr = sellingPriceBean.getDiscChr();
                                discNum = sellingPriceBean.getDiscNum();
                                listPrice = sellingPriceBean.getListPrice();
                                netPrice = sellingPriceBean.getNetPrice();
                                minPrice = sellingPriceBean.getMinPrice();
                                pbCode = sellingPriceBean.getPbCode();
                                pbPrice = sellingPriceBean.getPbPrice();                               
                            } else if ("INVTRNRN".equals(srcAppCode) || "INVTRNIN".equals(srcAppCode) || "INVTRNPN".equals(srcAppCode) || "INVTRNN".equals(srcAppCode)) {
                                Date docDate = (Date)EpbBeansUtility.parse(headerEntityInstance, "docDate");
                                String storeId1 = (EpbBeansUtility.parse(headerEntityInstance, "storeId1", false) == null ? null : (String)EpbBeansUtility.parse(headerEntityInstance, "storeId1", false));
                                String storeId2 = (EpbBeansUtility.parse(headerEntityInstance, "storeId2", false) == null ? null : (String)EpbBeansUtility.parse(headerEntityInstance, "storeId2", false));
                                String refLocId = (EpbBeansUtility.parse(headerEntityInstance, "refLocId", false) == null ? null : (String)EpbBeansUtility.parse(headerEntityInstance, "refLocId", false));
                                ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
                                EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
                                modifiedApplicationHomeVariable.setHomeAppCode(srcAppCode);
                                // For "INVTRNN" the reference location is not passed. The other
                                // transfer codes pass refLocId together with both store ids.
                                SellingPriceBean sellingPriceBean = EpInvSalespbutl.getSellingPrice(modifiedApplicationHomeVariable, docDate, ("INVTRNN".equals(srcAppCode) ? null : refLocId), "S", stkId, BigDecimal.ONE, BigDecimal.ONE, BigDecimal.ONE, storeId1, storeId2, true);
                                discChr = sellingPriceBean.getDiscChr();
                                discNum = sellingPriceBean.getDiscNum();
                                listPrice = sellingPriceBean.getListPrice();
                                netPrice = sellingPriceBean.getNetPrice();
                                minPrice = sellingPriceBean.getMinPrice();
                                pbCode = sellingPriceBean.getPbCode();
                                pbPrice = sellingPriceBean.getPbPrice();                               
                            } else {
                                // Any inventory app code not listed above gets zero prices and the
                                // default discount.
                                listPrice = BigDecimalZERO;
                                netPrice = BigDecimalZERO;
                                discChr = defDiscChr;
                                discNum = defDiscNum;
                                minPrice = BigDecimalZERO;
                                pbCode = null; 
                                pbPrice = BigDecimalZERO;
                            }
                        } else if (srcAppCode.equals("POSN")) {   
                            componentBindingSourceLineBean.setUom(suomId); 
                            BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(applicationHomeVariable.getHomeOrgId(), stkId, stkmas.getUomId(), suomId);
                            componentBindingSourceLineBean.setUomRatio(uomRatio); 
                            componentBindingSourceLineBean.setStkQty(uomRatio);
                            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
                            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
                            modifiedApplicationHomeVariable.setHomeAppCode("POSN");
                            String appSettingPriceCont = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "PRICECONT");
                            appSettingPriceCont = appSettingPriceCont == null? "N" : appSettingPriceCont;
                            String appSettingPriceCurr = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "PRICECURR");
                            appSettingPriceCurr = appSettingPriceCurr == null? "N" : appSettingPriceCurr;                     

                            String orgId = applicationHomeVariable.getHomeOrgId();
                            String posCurrId = (EpbBeansUtility.parse(headerEntityInstance, "currId", false) == null ? null : (String)EpbBeansUtility.parse(headerEntityInstance, "currId", false));
                            BigDecimal posCurrRate = (EpbBeansUtility.parse(headerEntityInstance, "currRate", false) == null ? BigDecimal.ONE : (BigDecimal)EpbBeansUtility.parse(headerEntityInstance, "currRate", false));
                            // Missing header values fall back to defaults: the rate to 1 and the
                            // document date to today.
                            Date docDate = (EpbBeansUtility.parse(headerEntityInstance, "docDate", false) == null ? new Date() : (Date)EpbBeansUtility.parse(headerEntityInstance, "docDate", false));
                            String classId = (EpbBeansUtility.parse(headerEntityInstance, "classId", false) == null ? null : (String)EpbBeansUtility.parse(headerEntityInstance, "classId", false));
                            String currId;
                            BigDecimal currRate;
                            // When PRICECONT is "Y", the price is looked up in the PRICECURR
                            // currency at that currency's rate on the document date. Otherwise the
                            // document's own currency and rate are used. PRICECURR already
                            // defaults to "N" above, so the null test never fails.
                            if (appSettingPriceCont.equals("Y") && appSettingPriceCurr != null) {    
                                currId = appSettingPriceCurr;
                                currRate = EpbCommonQueryUtility.getCurrRate(orgId, currId, docDate);
                            } else {
                                currId = posCurrId;
                                currRate = posCurrRate;
                            }              
                            SellingPriceBean sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), "", docDate, classId, null, currId, currRate, "S", stkId, BigDecimal.ONE, BigDecimal.ONE, BigDecimal.ONE);    
                            discChr = sellingPriceBean.getDiscChr();
                            discNum = sellingPriceBean.getDiscNum();      
                            // currId is null when PRICECONT is not "Y" and the header has no
                            // currId, and this call would then throw. The catch below reports it.
                            if (currId.equals(posCurrId)) {
                                listPrice = sellingPriceBean.getListPrice();
                                netPrice = sellingPriceBean.getNetPrice();
                                minPrice = sellingPriceBean.getMinPrice();
                                pbCode = sellingPriceBean.getPbCode();
                                pbPrice = sellingPriceBean.getPbPrice();             
                            } else {
                                // The price came back in the price-list currency, so it is
                                // multiplied by currRate and rounded to home precision. For
                                // example, a list price of 10 at rate 7.8 gives 78.00. pbPrice may
                                // be null, so it alone is guarded.
                                listPrice = Calculator.getHomeRoundedValue(orgId, sellingPriceBean.getListPrice().multiply(currRate));
                                netPrice = Calculator.getHomeRoundedValue(orgId, sellingPriceBean.getNetPrice().multiply(currRate));
                                minPrice = Calculator.getHomeRoundedValue(orgId, sellingPriceBean.getMinPrice().multiply(currRate));
                                pbCode = sellingPriceBean.getPbCode();
                                pbPrice = (sellingPriceBean.getPbPrice() == null ? null : Calculator.getHomeRoundedValue(orgId, sellingPriceBean.getPbPrice().multiply(currRate)));
                            }
                        } else {
                            componentBindingSourceLineBean.setUom(stkmas.getUomId());
                            componentBindingSourceLineBean.setUomRatio(new BigDecimal("1"));
                            componentBindingSourceLineBean.setStkQty(new BigDecimal("1"));
                            listPrice = BigDecimalZERO;
                            netPrice = BigDecimalZERO;
                            discChr = defDiscChr;
                            discNum = defDiscNum;
                            minPrice = BigDecimalZERO;
                            pbCode = null;
                            pbPrice = BigDecimalZERO;
                        }                   
                                            
                        componentBindingSourceLineBean.setListPrice(listPrice);
                        componentBindingSourceLineBean.setNetPrice(netPrice);
                        componentBindingSourceLineBean.setDiscChr(discChr);
                        componentBindingSourceLineBean.setDiscNum(discNum);  
                        componentBindingSourceLineBean.setMinPrice(minPrice);
                        componentBindingSourceLineBean.setPbCode(pbCode);
                        componentBindingSourceLineBean.setPbPrice(pbPrice);
                       
                        // When the price source gives no discount text, the text is built from the
                        // number. A discNum of 5 gives "5%". If both are missing, the system
                        // defaults are used for both.
                        if (discChr == null || "".equals(discChr)) {
                            if (discNum != null) {                        
                                componentBindingSourceLineBean.setDiscChr(discNum + "%");
                            } else {                        
                                componentBindingSourceLineBean.setDiscChr(defDiscChr);
                                componentBindingSourceLineBean.setDiscNum(defDiscNum);
                            }  
                        }
                                               
                    }   
                    EpbApplicationUtility.refreshBeansBindingTarget(componentBindingSourceLineBean, bindingGroup);
                } else {
                    addButton.setEnabled(false);
                    EpbBeansUtility.eraseContent(componentBindingSourceLineBean);
                    EpbApplicationUtility.refreshBeansBindingTarget(componentBindingSourceLineBean, bindingGroup);
                    attributeMatrixPanel.setupAttributeMatrix(null, null);
                    loadPicture(null);
                    loadAlternativeAndRelated(null);
                    controlAssortment(null);
                }                             
                
                // POSN only refreshes the price filter. Inventory input refreshes neither the
                // price nor the history filter. The store filter is always refreshed.
                if (srcAppCode.equals("POSN")) {
                    priceTriggerFiltering();
                } else if (!"INVENTORY".equals(inputType)) {
                    priceTriggerFiltering();         
                    historyTriggerFiltering();   
                }   
                storeTriggerFiltering();  
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }
    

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
 
    public JXTaskPane selectedLineBeanTaskPane;
    public JTextField stkQtyTextField;
    public JTextField stkattr1TextField;
    public JTable stkmasTable;

    public JXTaskPane storeAttrTaskPane;

    public JTextField uomQtyTextField;

 
    private BindingGroup bindingGroup;

 
}
