package com.solrolin.app.ginputx.ui;

import com.bririren.pst.entity.Assortment;
import com.bririren.pst.entity.AssortmentDtl;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Soline;
import com.bririren.pst.entity.Stkattr1Dtl;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.app.ginputx.internal.GinputxRenderingConvertor;
import com.solrolin.app.ginputx.internal.LineBean;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrui.AttributeMatrixPanel;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

public class GINPUTX
    extends javax.swing.JDialog
    implements com.solrolin.epbfrw.EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final Map<String, Object> outputMap = new HashMap<String, Object>();
    
    private final GinputxRenderingConvertor ginputxRenderingConvertor = new GinputxRenderingConvertor();
    private final Map<BigDecimal, Object> existingLineBeanRecKeySetToLineBeanMapping = new HashMap<BigDecimal, Object>();
    
    private final FilteringThread filteringThread = new FilteringThread();
    private final HistoryFilteringThread historyFilteringThread = new HistoryFilteringThread();
    private final PriceFilteringThread priceFilteringThread = new PriceFilteringThread();
    private final StoreFilteringThread storeFilteringThread = new StoreFilteringThread();
    
    private final BigDecimal BigDecimalZERO = BigDecimal.ZERO;
    
    private final JTable jTableCache = new JTable();
    
    private boolean isAssortmentInput = false;   
    
    public JLabel assortQtyLabel;
    public JTextField assortQtyTextField;
    public JLabel assortmentIdLabel;
    public GeneralLovButton assortmentIdLovButton;
    public JTextField assortmentIdTextField;
    public JLabel assortmentNameLabel;
    public JTextField assortmentNameTextField;
    public AttributeMatrixPanel attributeMatrixPanel;
    public JTable historyLineBeanTable;
    public JTable invStoreAttrSumTable;
    public JTextField lineCountTextField;
    public JTable selectedLineBeanTable;
    public JTable sellingPriceBeanTable;
    public JLabel stkattr1Label;
    public GeneralLovButton stkattr1LovButton;
    public JLabel stkattr1NameLabel;
    public JTextField stkattr1NameTextField;
    public JTextField stkattr1TextField;
    public JTable stkmasAltTable;
    public JTable stkmasRetTable;
    public JTable stkmasTable;
    public JTable stkqtyTable;
    public JTextField totalStkQtyTextField;
    public JTextField totalStkValueTextField;
    
    private void doRemoveButtonActionPerformed() {
        try {
            int rowIndex;
            int modelIndex;
            
            final EpbTableModel lineBeanEpbTableModel = (EpbTableModel)this.selectedLineBeanTable.getModel();
            final ResultSetMetaData metaData = lineBeanEpbTableModel.getDataModel().getMetaData();
            final Vector<Vector> lineBeanDataVectors = lineBeanEpbTableModel.getDataModel().getDataVector();
            final int stkIdIndex = this.getColumnIndex(metaData, "STK_ID");
            
            if (this.selectedLineBeanTable.getSelectedRowCount() != 1) {
                return;
            }
            rowIndex = this.selectedLineBeanTable.getSelectedRows()[0];
            modelIndex = this.selectedLineBeanTable.convertRowIndexToModel(rowIndex);
            // convertRowIndexToModel answers -1 only when the view index is out of range, so a
            // selection that no longer maps to a model row is reported to the user instead of
            // being removed.
            if (modelIndex == -1) {
                final EpMsg epMsg = com.solrolin.epbett.util.EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), GINPUTX.class.getSimpleName(), "MSG_ID_13", "Please select an item to remove", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            } else {
                final Map<String, Object> columnToValueMapping = lineBeanEpbTableModel.getColumnToValueMapping(modelIndex);
                final String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String)columnToValueMapping.get("STK_ID");
                // Rows whose stock item has attributes are removed by STK_ID as a group, after a
                // confirmation. Other rows are removed one at a time by model index.
                if (this.isAttributeApplicable(columnToValueMapping)) {
                    if (javax.swing.JOptionPane.showOptionDialog(null, "This action will remove all the items with the same stk id.\n To remove a specific item, modify in the attribute matrix, and click \"Modify\".\n Do you want to proceed?", "Remove items with attributes", javax.swing.JOptionPane.YES_NO_OPTION, javax.swing.JOptionPane.QUESTION_MESSAGE, null, null, null) != JOptionPane.YES_OPTION) {
                        return;
                    }
                    // The chosen row is selected again before the group removal, so it stays
                    // highlighted while the confirmation result is handled.
                    final int rowViewIndex = this.selectedLineBeanTable.convertRowIndexToView(modelIndex);
                    this.selectedLineBeanTable.getSelectionModel().setSelectionInterval(rowViewIndex, rowViewIndex);
                    if (lineBeanDataVectors == null) {
                        return;
                    }
                    // The iterator's remove is needed because rows are deleted from the same
                    // vector being walked. A for-each loop with Vector.remove would throw
                    // ConcurrentModificationException. A null STK_ID is read as "", so when the
                    // selected row also has no STK_ID, every row without one is removed.
                    for (final Iterator iter = lineBeanDataVectors.iterator(); iter.hasNext(); ) {
                        final Vector rowLineBeanDataVector = (Vector)iter.next();
                        final String vectorStkId = rowLineBeanDataVector.get(stkIdIndex) == null ? "" : (String)rowLineBeanDataVector.get(stkIdIndex);
                        if (stkId != null && stkId.equals(vectorStkId)) {
                            iter.remove();
                        }
                    }
                } else {
                    final int rowViewIndex = this.selectedLineBeanTable.convertRowIndexToView(modelIndex);
                    // The selection is cleared before the model row is deleted, so the selection
                    // model does not keep pointing at an index that no longer exists.
                    this.selectedLineBeanTable.getSelectionModel().removeSelectionInterval(rowViewIndex, rowViewIndex);
                    lineBeanDataVectors.remove(modelIndex);
                }
            }
            // The model is emptied and then rebuilt from the edited data vector, so the table
            // picks up the removals made directly on that vector.
            lineBeanEpbTableModel.cleanUp();
            lineBeanEpbTableModel.restore(metaData, lineBeanDataVectors);
            
            // After removal, the same view position is selected again, or the last row if the old
            // position is now at or beyond the end. For example, removing row 4 of 5 leaves 4
            // rows, and row 3 is selected. When no rows remain, nothing is selected.
            if (rowIndex >= lineBeanEpbTableModel.getRowCount() - 1) {
                if (lineBeanEpbTableModel.getRowCount() != 0) {
                    this.selectedLineBeanTable.getSelectionModel().setSelectionInterval(lineBeanEpbTableModel.getRowCount() - 1, lineBeanEpbTableModel.getRowCount() - 1);
                }
            } else {
                this.selectedLineBeanTable.getSelectionModel().setSelectionInterval(rowIndex, rowIndex);
            }
            this.afterModifiedAndCalculateTotals();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(t);            
        }
    }

    
    /**
     * Turns every row of the selected table into a LineBean and puts them under "LINES_LIST" in
     * outputMap, then closes the dialog.
     */
    private void doFinishButtonActionPerformed() {
        try {
            final List<LineBean> lineBeans = new ArrayList<LineBean>();
            final EpbTableModel epbTableModel = (EpbTableModel)this.selectedLineBeanTable.getModel();
            final ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
            final Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();

            final List list = EpbBeansUtility.buildEntityInstanceList(Soline.class, metaData, dataVector);
            for (final Object object : list) {
                final LineBean lineBean = new LineBean();
                EpbBeansUtility.tryToCopyContent(object, lineBean);
                lineBeans.add(lineBean);
            }
            
            final List<Object> lineList = new ArrayList<Object>();
            
            for (final LineBean lineBean : lineBeans) {
                Object line;
                // A row whose rec key matches a line passed in earlier updates that original
                // object, so its other fields are kept. Only the listed quantity, UOM, price,
                // discount, tax and assortment fields are overwritten. Any other row is output as
                // a new LineBean.
                if (this.existingLineBeanRecKeySetToLineBeanMapping.keySet().contains(lineBean.getRecKey())) {
                    line = this.existingLineBeanRecKeySetToLineBeanMapping.get(lineBean.getRecKey());
                    EpbBeansUtility.inject(line, "uomQty", lineBean.getUomQty(), false);
                    EpbBeansUtility.inject(line, "uom", lineBean.getUom(), false);
                    EpbBeansUtility.inject(line, "uomRatio", lineBean.getUomRatio(), false);
                    EpbBeansUtility.inject(line, "stkQty", lineBean.getStkQty(), false);
                    EpbBeansUtility.inject(line, "uomId", lineBean.getUomId(), false);
                    EpbBeansUtility.inject(line, "listPrice", lineBean.getListPrice(), false);
                    EpbBeansUtility.inject(line, "discChr", lineBean.getDiscChr(), false);
                    EpbBeansUtility.inject(line, "discNum", lineBean.getDiscNum(), false);
                    EpbBeansUtility.inject(line, "netPrice", lineBean.getNetPrice(), false);
                    EpbBeansUtility.inject(line, "minPrice", lineBean.getMinPrice(), false);
                    EpbBeansUtility.inject(line, "homecurrFlg", lineBean.getHomecurrFlg(), false);
                    EpbBeansUtility.inject(line, "taxonlyFlg", lineBean.getTaxonlyFlg(), false);
                    EpbBeansUtility.inject(line, "hsId", lineBean.getHsId(), false);
                    EpbBeansUtility.inject(line, "costPrice", lineBean.getCostPrice(), false);
                    EpbBeansUtility.inject(line, "assortmentId", lineBean.getAssortmentId(), false);
                    EpbBeansUtility.inject(line, "pbCode", lineBean.getPbCode(), false);   
                    EpbBeansUtility.inject(line, "pbPrice", lineBean.getPbPrice(), false);   
                    
                } else {
                    line = lineBean;
                }
                lineList.add(line);
            }
            this.outputMap.put("LINES_LIST", lineList);
            
            // Closing goes through the cancel path so the filtering threads are stopped and the
            // table models are cleaned up the same way on both exits. outputMap has already been
            // filled at this point.
            doCancelButtonActionPerformed();
            
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(t);
            
        }
    }

    
    /**
     * Shuts down the dialog. The renderer convertor is closed and the four filtering threads are
     * asked to stop before their table models are cleaned up, then the window is disposed.
     */
    private void doCancelButtonActionPerformed() {
        try {
            
            ginputxRenderingConvertor.close();
            
            this.filteringThread.scheduleStop();
            this.priceFilteringThread.scheduleStop();
            this.storeFilteringThread.scheduleStop();
            this.historyFilteringThread.scheduleStop();
            ((EpbTableModel) this.jTableCache.getModel()).cleanUp();
            ((EpbTableModel)this.stkqtyTable.getModel()).cleanUp();
            ((EpbTableModel)this.invStoreAttrSumTable.getModel()).cleanUp();
            ((EpbTableModel)this.stkmasRetTable.getModel()).cleanUp();
            ((EpbTableModel)this.stkmasAltTable.getModel()).cleanUp();
            ((EpbTableModel)this.historyLineBeanTable.getModel()).cleanUp();
            ((EpbTableModel)this.sellingPriceBeanTable.getModel()).cleanUp();
            ((EpbTableModel)this.selectedLineBeanTable.getModel()).cleanUp();
            ((EpbTableModel)this.stkmasTable.getModel()).cleanUp();
            
            this.dispose();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(t);
        }        
    }

        
    /**
     * Recomputes the line count, total quantity and total value from all rows of the selected
     * table. A null UOM_QTY or NET_PRICE counts as zero.
     */
    private void afterModifiedAndCalculateTotals() {
        try {
            int lineCount = 0;
            BigDecimal totalStkQty = BigDecimalZERO;
            BigDecimal totalStkValue = BigDecimalZERO;
            final EpbTableModel lineBeanEpbTableModel = (EpbTableModel)this.selectedLineBeanTable.getModel();
            for (int i = 0; i < lineBeanEpbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = lineBeanEpbTableModel.getColumnToValueMapping(i);
                lineCount++;
                BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") == null ? BigDecimalZERO : (BigDecimal)columnToValueMapping.get("UOM_QTY");
                BigDecimal netPrice = columnToValueMapping.get("NET_PRICE") == null ? BigDecimalZERO : (BigDecimal)columnToValueMapping.get("NET_PRICE");
                // The line value is quantity times net price. For example, 3 × 12.50 gives 37.50.
                BigDecimal stkValue = uomQty.multiply(netPrice);
                // The total quantity adds up UOM_QTY as entered, not stock quantity, so lines in
                // different UOMs are added together unconverted.
                totalStkQty = totalStkQty.add(uomQty);
                totalStkValue = totalStkValue.add(stkValue);
            }
            lineCountTextField.setText(com.solrolin.epbfrw.EpbSharedObjects.getLineNumberFormat().format(new BigDecimal(lineCount)));
            totalStkQtyTextField.setText(com.solrolin.epbfrw.EpbSharedObjects.getQuantityFormat().format(totalStkQty));
            // Only the total value is rounded, half up to 2 decimals, and only after summing, so
            // the line values are not rounded one by one. For example, 1.005 + 1.005 gives 2.01.
            totalStkValue = totalStkValue.setScale(2, BigDecimal.ROUND_HALF_UP);
            totalStkValueTextField.setText(com.solrolin.epbfrw.EpbSharedObjects.getAmountFormat().format(totalStkValue));
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
        
    /**
     * Shows or hides the assortment fields for the given stock item. Assortment control applies
     * only when the item has a STKATTR2_ID and at least one ASSORTMENT row uses that STKATTR2_ID
     * in the home org, a blank org or its master org. A null or empty stkId always turns control
     * off.
     */
    private void controlAssortment(String stkId) {
        try {            
            boolean isControl = false;            
            if( stkId!=null && !stkId.equals("") ){
                
                Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR "
                        + "ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))", Arrays.asList(new Object[]{stkId, applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeOrgId()}));
                
                if( stkmas!=null && stkmas.getStkattr2Id()!=null && !"".equals(stkmas.getStkattr2Id())){
                  
                    List<Assortment> assortments = EpbApplicationUtility.getEntityBeanResultList(Assortment.class, "SELECT * FROM ASSORTMENT WHERE STKATTR2_ID = ? AND "
                            + "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))", Arrays.asList(new Object[]{stkmas.getStkattr2Id(), applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeOrgId()}));
                    
                    if( assortments.size()>0 ){                        
                        isControl = true;                
                        // The assortment LOV is limited to the item's STKATTR2_ID, and the
                        // stkattr1 LOV to the item's STK_ID.
                        assortmentIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
                        assortmentIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
                        assortmentIdLovButton.setSpecifiedParaId(stkmas.getStkattr2Id());
                        
                        stkattr1LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
                        stkattr1LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
                        stkattr1LovButton.setSpecifiedParaId(stkmas.getStkId());                        
                    }
                }
            }
            
            // The type comes from the assortment id currently typed in the field, not from stkId.
            String assortmentType = getAssortmentType(assortmentIdTextField.getText());
                        
            assortmentIdLabel.setVisible(isControl);
            assortmentIdTextField.setVisible(isControl);
            assortmentIdLovButton.setVisible(isControl);
            assortmentNameLabel.setVisible(isControl);
            assortmentNameTextField.setVisible(isControl);
            // The stkattr1 and quantity fields apply only to type "A", an assortment that has
            // detail rows.
            stkattr1Label.setVisible(isControl && "A".equals(assortmentType));
            stkattr1TextField.setVisible(isControl && "A".equals(assortmentType));
            stkattr1LovButton.setVisible(isControl && "A".equals(assortmentType));
            stkattr1NameLabel.setVisible(isControl && "A".equals(assortmentType));
            stkattr1NameTextField.setVisible(isControl && "A".equals(assortmentType));
            assortQtyLabel.setVisible(isControl && "A".equals(assortmentType));
            assortQtyTextField.setVisible(isControl && "A".equals(assortmentType));
                        
            // Under type "A" the matrix is read-only, presumably because
            // assortmentDefaultAttributeMatrixBean fills it from the detail rows. Type "B" keeps
            // the matrix editable but still counts as assortment input.
            if( isControl && "A".equals(assortmentType) ) {                
                this.attributeMatrixPanel.getAttributeMatrixTable().setEnabled(false);
                isAssortmentInput = true;
                
            }else if( isControl && "B".equals(assortmentType) ){
                this.attributeMatrixPanel.getAttributeMatrixTable().setEnabled(true);
                isAssortmentInput = true;
                
            }else{                
                this.attributeMatrixPanel.getAttributeMatrixTable().setEnabled(true);
                isAssortmentInput = false;
            }           
            
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Add assortment default selection to AttributeMatrix
     */
    private List<AttributeMatrixPanel.AttributeMatrixBean> assortmentDefaultAttributeMatrixBean(String stkId, String assortmentId, String stkattr1) {
        try {
             List<AttributeMatrixPanel.AttributeMatrixBean> attributeMatrixBeans = new ArrayList<AttributeMatrixPanel.AttributeMatrixBean>();

            List<AssortmentDtl> assortmentDtls = getAssortmentDtls(assortmentId);
            if( assortmentDtls!=null && !assortmentDtls.isEmpty() ){
                for(AssortmentDtl assortmentDtl: assortmentDtls){
                    
                    // This query does not depend on the detail row, so it is run again for every
                    // detail row with the same result.
                    List<Stkattr1Dtl> stkattr1Dtls = EpbApplicationUtility.getEntityBeanResultList(Stkattr1Dtl.class, "SELECT * FROM STKMAS_ATTR1 WHERE STK_ID = ? AND STKATTR1 = ?", Arrays.asList(new Object[]{stkId, stkattr1}));
                    
                    if( stkattr1Dtls!=null && !stkattr1Dtls.isEmpty() ){

                        for(Stkattr1Dtl stkattr1Dtl: stkattr1Dtls){
                            AttributeMatrixPanel.AttributeMatrixBean newAttributeMatrixBean = new AttributeMatrixPanel.AttributeMatrixBean();
                            newAttributeMatrixBean.setStkattr1(stkattr1Dtl.getStkattr1());
                            newAttributeMatrixBean.setStkattr2(assortmentDtl.getStkattr2());
                            // A null quantity is kept as null. Otherwise the quantity is cut to an
                            // int, so any fraction is dropped.
                            newAttributeMatrixBean.setQuantity(assortmentDtl.getAssortNum()==null? null : assortmentDtl.getAssortNum().intValue());
                            attributeMatrixBeans.add(newAttributeMatrixBean);
                        }                
                    }else{
                        AttributeMatrixPanel.AttributeMatrixBean newAttributeMatrixBean = new AttributeMatrixPanel.AttributeMatrixBean();
                        newAttributeMatrixBean.setStkattr1("");
                        newAttributeMatrixBean.setStkattr2(assortmentDtl.getStkattr2());
                        newAttributeMatrixBean.setQuantity(assortmentDtl.getAssortNum()==null? null : assortmentDtl.getAssortNum().intValue());
                        attributeMatrixBeans.add(newAttributeMatrixBean);
                    }
                }
            }            
            return attributeMatrixBeans;
            
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(t);       
            return new ArrayList<AttributeMatrixPanel.AttributeMatrixBean>();
        }        
    }
    
    /**
     * Find assortment dtl list by assortment Id
     */
    private List<AssortmentDtl> getAssortmentDtls(String assortmentId){
        try {
            // Returns null, never an empty list, for a missing id, no rows or any failure. Callers
            // must check for null.
            if( assortmentId==null || "".equals(assortmentId) ){
                return null;
            }
            List<AssortmentDtl> assortmentDtls = (List<AssortmentDtl>) EpbApplicationUtility.getEntityBeanResultList(AssortmentDtl.class, 
                    "SELECT * FROM ASSORTMENT_DTL WHERE ASSORTMENT_ID = ?", Arrays.asList(new Object[]{assortmentId})); 
            
             if (assortmentDtls == null || assortmentDtls.isEmpty()) {
                 return null;
             }
             return assortmentDtls;
            
        } catch (Throwable t) {
            System.out.println( "----throwable:" + t.getMessage() );
            return null;
        }        
    }
    
    /**
     * Return assortment type
     */
    private String getAssortmentType(String assortmentId){    
        try {
            String assortmentType = "";
            if( assortmentId==null || "".equals(assortmentId) ){
                return "C";
            }          
            List<AssortmentDtl> assortmentDtls = getAssortmentDtls(assortmentId);
            if( null!=assortmentId && !"".equals(assortmentId) && ( assortmentDtls!=null && !assortmentDtls.isEmpty() ) ){
                assortmentType = "A";
            } else if( null!=assortmentId && !"".equals(assortmentId) ){
                assortmentType = "B";
            } else {
                assortmentType = "C";  // Normal for notAssortment
            }
            return assortmentType;
            
        } catch (Throwable t) {
            System.out.println("----getAssortmentType:" + t.getMessage());
            return "C";
        }
    }
    
}
