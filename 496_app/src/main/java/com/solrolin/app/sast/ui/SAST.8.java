package com.solrolin.app.sast.ui;

import com.bririren.pst.entity.EpCart;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.app.sast.internal.PriceRetrieverModule;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpPosSalespbutl;
import com.solrolin.epbett.util.EpSalespbutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.AttributeMatrixPanel;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Internal frame that links a stock master table, a cart table and a price form through one bound
 * cart bean. Both selection listeners rewrite that bean, so each must keep the currency and
 * customer it carries.
 */
public class SAST extends javax.swing.JInternalFrame implements EpbApplication {
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final PriceRetrieverModule priceRetrieverModule;
    private InvStoreAttrSumGetterThread invStoreAttrSumGetterThread = null;
    
    public javax.swing.JButton addButton;
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    public com.solrolin.epbrui.AttributeMatrixPanel attributeMatrixPanel;
    public org.jdesktop.swingx.JXTaskPane attributeTaskPane;
    private EpCart componentBindingSourceEpCart;
    public javax.swing.JTable epCartTable;
    public javax.swing.JButton modifyButton;
    public javax.swing.JButton removeButton;
    public javax.swing.JTextField retailListPriceTextField;
    public javax.swing.JTextField retailNetPriceTextField;
    public javax.swing.JTable retailSellingPriceBeanTable;
    public javax.swing.JTable sellingPriceBeanTable;
    public javax.swing.JTextField stkQtyTextField;
    public javax.swing.JTable stkmasTable;
    public org.jdesktop.swingx.JXTaskPane storeAttrTaskPane;
    
    public javax.swing.JTextField uomQtyTextField;
    
    /**
     * Rebuilds the price form, the attribute matrix, the picture and the related items for the
     * selected stock row, then reruns store pricing and history filtering.
     */
    private final class StkmasTableSelectionListener implements ListSelectionListener {
        public void valueChanged(ListSelectionEvent e) {
            try {
                // Only the final event of a selection change is handled. Mid-drag events would
                // repeat the database lookups.
                if (e.getValueIsAdjusting()) return;
                storeAttrTaskPane.setCollapsed(true);
                
                EpbTableModel sellingPriceEpbTableModel = (EpbTableModel)sellingPriceBeanTable.getModel();
                EpbTableModel retailSellingPriceEpbTableModel = (EpbTableModel)retailSellingPriceBeanTable.getModel();
                ResultSetMetaData sellingPriceMetaData = sellingPriceEpbTableModel.getDataModel().getMetaData();
                ResultSetMetaData retailSellingPriceMetaData = retailSellingPriceEpbTableModel.getDataModel().getMetaData();
                // Each price table's metadata is read before cleanUp, and restore is given a null
                // row set. This empties the rows while keeping the column layout. Doing restore
                // before cleanUp, or reading the metadata afterwards, would lose the columns.
                sellingPriceEpbTableModel.cleanUp();
                retailSellingPriceEpbTableModel.cleanUp();
                sellingPriceEpbTableModel.restore(sellingPriceMetaData, null);
                retailSellingPriceEpbTableModel.restore(retailSellingPriceMetaData, null);
                
                int modelIndex = getModelIndex(stkmasTable);
                if (modelIndex == -1) {
                    // No Selected Row
                    addButton.setEnabled(false);
                    
                    // Erase cart bean, keeping currency and customer
                    String oldCurrId = componentBindingSourceEpCart.getCurrId();
                    // Currency and customer are saved before eraseContent and put back afterwards.
                    // The cart belongs to one customer and currency, whichever stock row is shown.
                    String oldCustsuppId = componentBindingSourceEpCart.getCustsuppId();
                    String oldCustsuppName = componentBindingSourceEpCart.getCustsuppName();
                    EpbBeansUtility.eraseContent(componentBindingSourceEpCart);
                    retailListPriceTextField.setText(null);
                    retailNetPriceTextField.setText(null);
                    componentBindingSourceEpCart.setCurrId(oldCurrId);
                    componentBindingSourceEpCart.setCustsuppId(oldCustsuppId);
                    componentBindingSourceEpCart.setCustsuppName(oldCustsuppName);
                    EpbApplicationUtility.refreshBeansBindingTarget(componentBindingSourceEpCart, bindingGroup);
                    
                    // Refresh Attribute Matrix Panel
                    attributeMatrixPanel.setupAttributeMatrix(null, null);
                    
                    loadPicture(null);
                    loadAlternativeAndRelated(null);
                } else {
                    // Have Selected Row
                    addButton.setEnabled(true);
                    if (epCartTable.getSelectedRow() != -1) {
                        // Deselecting the cart row fires the cart listener with no selection, and
                        // that listener erases the bound bean. It has to happen here, before the
                        // stock data is copied in at the steps below, or the erase would wipe the
                        // new data.
                        epCartTable.getSelectionModel().removeIndexInterval(epCartTable.getSelectedRow(), epCartTable.getSelectedRow());
                    }
                    
                    // Get Selected Stkmas Data
                    EpbTableModel epbTableModel = (EpbTableModel)stkmasTable.getModel();
                    Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
                    // REC_KEY is read as a BigDecimal and is used to load the full Stkmas entity.
                    BigDecimal recKeyStkmas = columnToValueMapping.get("REC_KEY") == null ? null : ((BigDecimal)columnToValueMapping.get("REC_KEY"));
                    // This return, and the one below, leave the bean unerased. They also skip
                    // store pricing, history filtering and the stock-attribute thread.
                    if (recKeyStkmas == null) return;
                    Stkmas stkmas = (Stkmas)EpbApplicationUtility.findEntityBeanWithRecKey(Stkmas.class, recKeyStkmas);
                    if (stkmas == null) return;
                    
                    // Erase cart bean, keeping currency and customer
                    String oldCurrId = componentBindingSourceEpCart.getCurrId();
                    String oldCustsuppId = componentBindingSourceEpCart.getCustsuppId();
                    String oldCustsuppName = componentBindingSourceEpCart.getCustsuppName();
                    EpbBeansUtility.eraseContent(componentBindingSourceEpCart);
                    retailListPriceTextField.setText(null);
                    retailNetPriceTextField.setText(null);
                    componentBindingSourceEpCart.setCurrId(oldCurrId);
                    componentBindingSourceEpCart.setCustsuppId(oldCustsuppId);
                    componentBindingSourceEpCart.setCustsuppName(oldCustsuppName);
                    
                    // Copy Common Content
                    EpbBeansUtility.tryToCopyContent(stkmas, componentBindingSourceEpCart);
                    
                    // Refresh Attribute Matrix Panel
                    if (isAttributeApplicable(columnToValueMapping)) {
                        // Set the Selected Index/Interval of epCartTable
                        EpbTableModel epbTableModelEpCart = (EpbTableModel)epCartTable.getModel();
                        for (int i = 0; i < epCartTable.getRowCount(); i++) {
                            Map<String, Object> columnToValueMappingEpCart = epbTableModelEpCart.getColumnToValueMapping(i);
                            // A null STK_ID becomes "" so it never matches the selected stock
                            // item.
                            String stkId = columnToValueMappingEpCart.get("STK_ID") == null ? "" : (String)columnToValueMappingEpCart.get("STK_ID");
                            if (stkId != null && stkId.equals(stkmas.getStkId())) {
                                // Selecting the first matching cart row fires the cart listener.
                                // That listener rebuilds the matrix from every cart line of this
                                // item.
                                epCartTable.getSelectionModel().setSelectionInterval(i, i);
                                break;
                            }
                        }
                        
                        // Refresh & Show Attribute Matrix
                        attributeTaskPane.setCollapsed(false);
                        uomQtyTextField.setEnabled(false);
                        stkQtyTextField.setEnabled(false);
                        // Items with attributes take their quantities from the matrix, so the
                        // single quantity fields are cleared and disabled.
                        componentBindingSourceEpCart.setUomQty(null);
                        componentBindingSourceEpCart.setStkQty(null);
                        attributeMatrixPanel.setupAttributeMatrix(stkmas, null);
                    } else {
                        attributeTaskPane.setCollapsed(true);
                        uomQtyTextField.setEnabled(true);
                        stkQtyTextField.setEnabled(true);
                        // Items without attributes default to one unit, which is also the quantity
                        // used for pricing below.
                        componentBindingSourceEpCart.setUomQty(new BigDecimal("1"));
                        componentBindingSourceEpCart.setStkQty(new BigDecimal("1"));
                        attributeMatrixPanel.setupAttributeMatrix(null, null);
                    }
                    
                    // Refresh UOM Data
                    loadPicture(stkmas.getStkId());
                    loadAlternativeAndRelated(stkmas.getStkId());
                    
                    // An empty secondary unit counts as none, the same as null.
                    if (stkmas.getSuomId() != null && !"".equals(stkmas.getSuomId())) {
                        // Have Alternative UOM ID
                        componentBindingSourceEpCart.setUom(stkmas.getSuomId());
                        // The ratio converts the secondary unit into the stock unit for this item
                        // in the home organisation.
                        BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(applicationHomeVariable.getHomeOrgId(), stkmas.getStkId(), stkmas.getUomId(), stkmas.getSuomId());
                        componentBindingSourceEpCart.setUomRatio(uomRatio);
                        // The stock quantity is the unit quantity times the ratio, for example 2 ×
                        // 12 = 24. An attribute item has a null unit quantity here, so its stock
                        // quantity becomes zero.
                        componentBindingSourceEpCart.setStkQty(componentBindingSourceEpCart.getUomQty() == null ? BigDecimal.ZERO : componentBindingSourceEpCart.getUomQty().multiply(uomRatio));
                    } else {
                        // Without Alternative UOM ID
                        componentBindingSourceEpCart.setUom(stkmas.getUomId());
                        componentBindingSourceEpCart.setUomRatio(new BigDecimal("1"));
                    }
                    
                    // Retrieve Selling Price
                    componentBindingSourceEpCart.setUomId(stkmas.getUomId());
                    String custId = componentBindingSourceEpCart.getCustsuppId();
                    Date docDate = new Date();
                    String currId = componentBindingSourceEpCart.getCurrId();
                    BigDecimal currRate = EpbCommonQueryUtility.getCurrRate(applicationHomeVariable.getHomeOrgId(), currId, docDate);
                    // Null quantities or ratio are priced as 1, so an attribute item is quoted at
                    // the unit price.
                    SellingPriceBean sellingPriceBean = EpSalespbutl.getSellingPrice(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), null, custId, docDate, null, currId, currRate, "S", stkmas.getStkId(),
                        componentBindingSourceEpCart.getUomQty() == null ? new BigDecimal(1) : componentBindingSourceEpCart.getUomQty(), componentBindingSourceEpCart.getUomRatio() == null ? new BigDecimal(1) : componentBindingSourceEpCart.getUomRatio(),
                        componentBindingSourceEpCart.getStkQty() == null ? new BigDecimal(1) : componentBindingSourceEpCart.getStkQty(), true);
                    BigDecimal listPrice = sellingPriceBean.getListPrice();
                    BigDecimal netPrice = sellingPriceBean.getNetPrice();
                    String discChr = sellingPriceBean.getDiscChr();
                    BigDecimal discNum = sellingPriceBean.getDiscNum();
                    componentBindingSourceEpCart.setListPrice(listPrice);
                    componentBindingSourceEpCart.setNetPrice(netPrice);
                    componentBindingSourceEpCart.setDiscChr(discChr);
                    componentBindingSourceEpCart.setDiscNum(discNum);
                    // The binding target is refreshed only after all the fields are set, so the
                    // form shows one consistent state.
                    EpbApplicationUtility.refreshBeansBindingTarget(componentBindingSourceEpCart, bindingGroup);
                    
                    // Retrieve Retail Selling Price
                    if (EpbApplicationUtility.checkPrivilege(applicationHomeVariable.getHomeUserId(), "SAST", applicationHomeVariable.getHomeLocId(), "RETAILPRICE")) {
                        SellingPriceBean retailSellingPriceBean = EpPosSalespbutl.getMcSellingPrice(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), null, docDate, null, null, currId, currRate, "S", stkmas.getStkId(), 
                                componentBindingSourceEpCart.getUomQty() == null ? BigDecimal.ONE : componentBindingSourceEpCart.getUomQty(), 
                                componentBindingSourceEpCart.getUomRatio() == null ? BigDecimal.ONE : componentBindingSourceEpCart.getUomRatio(), 
                                componentBindingSourceEpCart.getStkQty() == null ? BigDecimal.ONE : componentBindingSourceEpCart.getStkQty());
                        retailListPriceTextField.setText(EpbSharedObjects.getUnitPriceFormat().format(retailSellingPriceBean.getListPrice()));
                        retailNetPriceTextField.setText(EpbSharedObjects.getUnitPriceFormat().format(retailSellingPriceBean.getNetPrice()));
                    }
                }
                
                // Retrieve Store Pricing
                priceRetrieverModule.retrievePrice();
                
               // Trigger Filter
                salesHistoryTriggerFiltering();
                
                // Run InvStoreAttrSumGetterThread
                if (invStoreAttrSumGetterThread != null) invStoreAttrSumGetterThread.interrupt();
                invStoreAttrSumGetterThread = new InvStoreAttrSumGetterThread();
                invStoreAttrSumGetterThread.start();
            } catch (Throwable throwable) {
                // Every failure, including runtime errors, is logged and shown to the user rather
                // than thrown out of the Swing listener.
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }
    
    /**
     * Loads the selected cart line back into the bound bean. If that line is for a different stock
     * item than the one shown in the stock table, the stock selection is cleared.
     */
    private final class EpCartTableSelectionListener implements ListSelectionListener {
        public void valueChanged(ListSelectionEvent e) {
            try {
                if (e.getValueIsAdjusting()) return;
                int selectedRow = getModelIndex(epCartTable);
                    if (selectedRow == -1) {
                        modifyButton.setEnabled(false);
                        removeButton.setEnabled(false);
                        // Erase cart bean, keeping currency and customer
                        String currId = componentBindingSourceEpCart.getCurrId();
                        String custsuppId = componentBindingSourceEpCart.getCustsuppId();
                        String custsuppName = componentBindingSourceEpCart.getCustsuppName();
                        EpbBeansUtility.eraseContent(componentBindingSourceEpCart);
                        componentBindingSourceEpCart.setCurrId(currId);
                        componentBindingSourceEpCart.setCustsuppId(custsuppId);
                        componentBindingSourceEpCart.setCustsuppName(custsuppName);
                        
                        uomQtyTextField.setEnabled(true);
                        stkQtyTextField.setEnabled(true);
                        EpbApplicationUtility.refreshBeansBindingTarget(componentBindingSourceEpCart, bindingGroup);
                        
                        attributeMatrixPanel.setupAttributeMatrix(null, null);
                        
                        loadPicture(null);
                        loadAlternativeAndRelated(null);
                    } else {
                        modifyButton.setEnabled(true);
                        removeButton.setEnabled(true);
                        // Get the selected cart line
                        int modelIndex = epCartTable.convertRowIndexToModel(selectedRow);
                        Map<String, Object> columnToValueMapping = ((EpbTableModel)epCartTable.getModel()).getColumnToValueMapping(modelIndex);
                        if (columnToValueMapping == null) return;
                        
                        // Clear the stkmas selection when it shows another stock item
                        try {
                            EpbTableModel stkmasEpbTableModel = (EpbTableModel)stkmasTable.getModel(); 
                            // With no stock row selected, this indexing throws and the empty catch
                            // below skips the clearing step.
                            int stkViewIndex = stkmasTable.getSelectedRows()[0];
                            int stkModelIndex = stkmasTable.convertRowIndexToModel(stkViewIndex);
                            
                            EpbTableModel epbTableModelEpCart = (EpbTableModel)epCartTable.getModel();
                            String lineStkId2 = epbTableModelEpCart.getColumnToValueMapping(modelIndex).get("STK_ID").toString();
                            String stkId2 = stkmasEpbTableModel.getColumnToValueMapping(stkModelIndex).get("STK_ID").toString();
                                    
                            // The selection is cleared only when the cart line's stock id differs
                            // from the stock row's stock id.
                            if (!lineStkId2.equals(stkId2) && stkModelIndex != -1) {
                                // Clearing the stock selection fires the stock listener with no
                                // selection, which erases the bean. That is why the cart line is
                                // copied in only after this block.
                                stkmasTable.removeRowSelectionInterval(0, stkmasTable.getRowCount() - 1);
                            }
                            
                        } catch (Throwable throwable) {
                        }
                        
                        // The line is copied from its table row values, not reloaded from the
                        // database.
                        EpCart epCart = columnToValueMappingConvertToEpCart(columnToValueMapping);
                        // Copy Selected Data to componentBindingSourceEpCart
                        EpbBeansUtility.tryToCopyContent(epCart, componentBindingSourceEpCart);
                        
                        // Refresh Attribute Matrix Panel
                        if (epCart.getStkattr1Id() != null && epCart.getStkattr1Id().length() != 0
                                || epCart.getStkattr2Id() != null && epCart.getStkattr2Id().length() != 0) {
                            // Refresh & Show Attribute Matrix
                            attributeTaskPane.setCollapsed(false);
                            // For attribute items, the matrix shows one quantity per attribute
                            // combination, so the flat quantity fields are cleared.
                            uomQtyTextField.setEnabled(false);
                            stkQtyTextField.setEnabled(false);
                            componentBindingSourceEpCart.setUomQty(null);
                            componentBindingSourceEpCart.setStkQty(null);
                            // A Stkmas is built from the cart line's fields only to describe the
                            // item to the matrix panel. It is not loaded from the database.
                            Stkmas stkmas = new Stkmas();
                            EpbBeansUtility.tryToCopyContent(epCart, stkmas);
                            
                            List<AttributeMatrixPanel.AttributeMatrixBean> attributeMatrixBeans = new ArrayList<AttributeMatrixPanel.AttributeMatrixBean>();
                            EpbTableModel epbTableModelEpCart = (EpbTableModel)epCartTable.getModel();
                            // Every cart line with the same stock id goes into the matrix, not
                            // just the selected one. The loop uses row i straight as a model
                            // index.
                            for (int i = 0; i < epCartTable.getRowCount(); i++) {
                                Map<String, Object> columnToValueMappingEpCart = epbTableModelEpCart.getColumnToValueMapping(i);
                                EpCart rowEpCart = columnToValueMappingConvertToEpCart(columnToValueMappingEpCart);
                                
                                if (epCart.getStkId() != null && epCart.getStkId().equals(rowEpCart.getStkId())) {
                                    AttributeMatrixPanel.AttributeMatrixBean attributeMatrixBean = new AttributeMatrixPanel.AttributeMatrixBean();
                                    attributeMatrixBean.setRecKey(rowEpCart.getRecKey());
                                    attributeMatrixBean.setStkattr1(rowEpCart.getStkattr1());
                                    attributeMatrixBean.setStkattr2(rowEpCart.getStkattr2());
                                    attributeMatrixBean.setStkattr3(rowEpCart.getStkattr3());
                                    attributeMatrixBean.setStkattr4(rowEpCart.getStkattr4());
                                    attributeMatrixBean.setStkattr5(rowEpCart.getStkattr5());
                                    // Quantities are cut down to whole numbers for the matrix, so
                                    // 2.7 shows as 2.
                                    attributeMatrixBean.setQuantity(rowEpCart.getUomQty() == null ? null : new Integer(rowEpCart.getUomQty().intValue()));
                                    attributeMatrixBeans.add(attributeMatrixBean);
                                }
                            }
                            
                            attributeMatrixPanel.setupAttributeMatrix(stkmas, attributeMatrixBeans);
                        } else {
                            // Hide Attribute Matrix
                            attributeTaskPane.setCollapsed(true);
                            uomQtyTextField.setEnabled(true);
                            stkQtyTextField.setEnabled(true);
                            // Items without attributes show the line's own quantities in the
                            // editable fields.
                            componentBindingSourceEpCart.setUomQty(epCart.getUomQty());
                            componentBindingSourceEpCart.setStkQty(epCart.getStkQty());
                            attributeMatrixPanel.setupAttributeMatrix(null, null);
                        }
                        
                        // Refresh Image
                        loadPicture(epCart.getStkId());
                        loadAlternativeAndRelated(epCart.getStkId());
                        
                        // Unit and prices come from the stored line and are not priced again. This
                        // keeps what was entered when the line was added.
                        componentBindingSourceEpCart.setUom(epCart.getUom());
                        componentBindingSourceEpCart.setUomRatio(epCart.getUomRatio());
                        componentBindingSourceEpCart.setUomId(epCart.getUomId());
                        componentBindingSourceEpCart.setListPrice(epCart.getListPrice());
                        componentBindingSourceEpCart.setNetPrice(epCart.getNetPrice());
                        componentBindingSourceEpCart.setDiscChr(epCart.getDiscChr());
                        componentBindingSourceEpCart.setDiscNum(epCart.getDiscNum());
                        EpbApplicationUtility.refreshBeansBindingTarget(componentBindingSourceEpCart, bindingGroup);
                    }
                    
                    // Retrieve Store Pricing
                    priceRetrieverModule.retrievePrice();
                    
                    // Trigger Filter
                    salesHistoryTriggerFiltering();
                    
                    // Run InvStoreAttrSumGetterThread
                    if (invStoreAttrSumGetterThread != null) invStoreAttrSumGetterThread.interrupt();
                    invStoreAttrSumGetterThread = new InvStoreAttrSumGetterThread();
                    invStoreAttrSumGetterThread.start();
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }
    
    /**
     * Selection changes in the store attribute table are ignored.
     */
    private final class InvStoreAttrTableSelectionListener implements ListSelectionListener {
        public void valueChanged(ListSelectionEvent e) {
        }
    }
}
