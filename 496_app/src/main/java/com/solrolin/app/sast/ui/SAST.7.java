package com.solrolin.app.sast.ui;

import com.bririren.pst.entity.EpCart;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpPluallutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrui.AttributeMatrixPanel;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;

public class SAST extends JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    public AttributeMatrixPanel attributeMatrixPanel;
    private EpCart componentBindingSourceEpCart;
    public JTable epCartTable;

    /**
     * Replaces the selected cart item with fresh stock master data. Items that have attributes are
     * rebuilt from the rows selected in the attribute matrix, and other items are updated in
     * place.
     */
    private void doModifyButtonActionPerformed() {
        try {
            int selectedRowIndex = getModelIndex(epCartTable);
            // -1 means no row is selected, and the action then does nothing.
            if(selectedRowIndex == -1) {
                return;
            }
            Map<String, Object> columnToValueMappingEpCart = ((EpbTableModel)epCartTable.getModel()).getColumnToValueMapping(selectedRowIndex);
            EpCart epCart = columnToValueMappingConvertToEpCart(columnToValueMappingEpCart);
            if(epCart == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SAST.class.getSimpleName(), "MSG_ID_12", "Please select an item to modify", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            // The stock master is matched on the home organisation, its master organisation, or a
            // blank or null organisation. The same lookup is repeated in the remove handler.
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))", Arrays.asList(new Object[]{epCart.getStkId(), applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeOrgId()}));
            // An unknown stock id ends the action without any message.
            if(stkmas == null) {
                return;
            }

            Map<String, Object> columnToValueMappingStkmas = new HashMap<String,Object>();
            columnToValueMappingStkmas.put("STKATTR1_ID", stkmas.getStkattr1Id());
            columnToValueMappingStkmas.put("STKATTR2_ID", stkmas.getStkattr2Id());
            // The item goes on only when the attribute ids pass validation. validateInput is
            // expected to report the failure itself, because nothing is shown here.
            if(!validateInput(columnToValueMappingStkmas)) {
                return;
            }

            // Unit, price and discount values come from the bound cart entry and not from the
            // selected row. Every rebuilt row below gets these same values.
            String uom = componentBindingSourceEpCart.getUom();
            BigDecimal uomRatio = componentBindingSourceEpCart.getUomRatio();
            String uomId = componentBindingSourceEpCart.getUomId();
            BigDecimal listPrice = componentBindingSourceEpCart.getListPrice();
            String discChr = componentBindingSourceEpCart.getDiscChr();
            BigDecimal discNum = componentBindingSourceEpCart.getDiscNum();
            BigDecimal netPrice = componentBindingSourceEpCart.getNetPrice();

            EpbTableModel epbTableModel = (EpbTableModel)epCartTable.getModel();
                    
            if(this.isAttributeApplicable(columnToValueMappingStkmas)) {
                String stkId = epCart.getStkId();
                List<AttributeMatrixPanel.AttributeMatrixBean> attributeMatrixBeans = this.attributeMatrixPanel.getCurrentSatisfiedAttributeMatrixBeans();
                for(int i = 0; i < epCartTable.getRowCount(); i++) {
                    columnToValueMappingEpCart = epbTableModel.getColumnToValueMapping(i);
                    String stkIdEpCart = columnToValueMappingEpCart.get("STK_ID") == null ? "" : (String)columnToValueMappingEpCart.get("STK_ID");
                    // Rows with the same stock id are removed here before the matrix rows are
                    // re-added, so the item is rebuilt from the current matrix selection instead
                    // of being duplicated. The index is stepped back after each removal so the row
                    // that shifts into slot i is still checked.
                    if(stkIdEpCart.equals(stkId)) {
                        epbTableModel.removeRow(i);
                        // the following row moved up into this index
                        i--;
                    }
                }
                // An empty matrix selection leaves the item removed entirely, so saving the matrix
                // with no quantities acts as a delete for that stock id.
                if(!attributeMatrixBeans.isEmpty()) {
                    for(AttributeMatrixPanel.AttributeMatrixBean attributeMatrixBean : attributeMatrixBeans) {
                        columnToValueMappingEpCart = new HashMap<String, Object>();
                        columnToValueMappingEpCart.put("REC_KEY", attributeMatrixBean.getRecKey());
                        columnToValueMappingEpCart.put("STK_ID", stkmas.getStkId());
                        columnToValueMappingEpCart.put("NAME", stkmas.getName());
                        columnToValueMappingEpCart.put("MODEL", stkmas.getModel());
                        columnToValueMappingEpCart.put("UNIT_WEIGHT_UOM", stkmas.getUnitWeightUom());
                        columnToValueMappingEpCart.put("UNIT_WEIGHT", stkmas.getUnitWeight());
                        columnToValueMappingEpCart.put("UOM", uom);
                        columnToValueMappingEpCart.put("UOM_RATIO", uomRatio);
                        columnToValueMappingEpCart.put("UOM_ID", uomId);
                        columnToValueMappingEpCart.put("LIST_PRICE", listPrice);
                        columnToValueMappingEpCart.put("DISC_CHR", discChr);
                        columnToValueMappingEpCart.put("DISC_NUM", discNum);
                        columnToValueMappingEpCart.put("NET_PRICE", netPrice);
                        columnToValueMappingEpCart.put("STKATTR1", attributeMatrixBean.getStkattr1());
                        columnToValueMappingEpCart.put("STKATTR2", attributeMatrixBean.getStkattr2());
                        columnToValueMappingEpCart.put("STKATTR3", attributeMatrixBean.getStkattr3());
                        columnToValueMappingEpCart.put("STKATTR4", attributeMatrixBean.getStkattr4());
                        columnToValueMappingEpCart.put("STKATTR5", attributeMatrixBean.getStkattr5());
                        columnToValueMappingEpCart.put("UOM_QTY", new BigDecimal(attributeMatrixBean.getQuantity().toString()));
                        // STK_QTY is the matrix quantity times the UOM ratio of the bound cart
                        // entry. For example, a quantity of 3 with a ratio of 12 gives 36. A null
                        // ratio makes multiply throw, and the catch below reports the error.
                        columnToValueMappingEpCart.put("STK_QTY", new BigDecimal(attributeMatrixBean.getQuantity().toString()).multiply(this.componentBindingSourceEpCart.getUomRatio()));

                        // Null attributes are turned into empty strings before the PLU lookup so
                        // that one attribute combination always maps to the same argument list.
                        String stkattr1 = attributeMatrixBean.getStkattr1() == null ? "" : attributeMatrixBean.getStkattr1();
                        String stkattr2 = attributeMatrixBean.getStkattr2() == null ? "" : attributeMatrixBean.getStkattr2();
                        String stkattr3 = attributeMatrixBean.getStkattr3() == null ? "" : attributeMatrixBean.getStkattr3();
                        String stkattr4 = attributeMatrixBean.getStkattr4() == null ? "" : attributeMatrixBean.getStkattr4();
                        String stkattr5 = attributeMatrixBean.getStkattr5() == null ? "" : attributeMatrixBean.getStkattr5();

                        String pluId = EpPluallutl.getPluId(applicationHomeVariable, stkmas.getStkId(), stkattr1, stkattr2, stkattr3, stkattr4, stkattr5);
                        columnToValueMappingEpCart.put("PLU_ID", pluId);
                        columnToValueMappingEpCart.put("LINE_TYPE", stkmas.getLineType());
                        columnToValueMappingEpCart.put("CURR_ID", componentBindingSourceEpCart.getCurrId());
                        columnToValueMappingEpCart.put("CUSTSUPP_ID", componentBindingSourceEpCart.getCustsuppId());
                        columnToValueMappingEpCart.put("CUSTSUPP_NAME", componentBindingSourceEpCart.getCustsuppName());

                        columnToValueMappingEpCart.put("STKATTR1_ID", stkmas.getStkattr1Id());
                        columnToValueMappingEpCart.put("STKATTR2_ID", stkmas.getStkattr2Id());
                        columnToValueMappingEpCart.put("STKATTR3_ID", stkmas.getStkattr3Id());
                        columnToValueMappingEpCart.put("STKATTR4_ID", stkmas.getStkattr4Id());
                        columnToValueMappingEpCart.put("STKATTR5_ID", stkmas.getStkattr5Id());

                        epbTableModel.addRow(columnToValueMappingEpCart);
                    }
                }                
            } else {
                // The row at the selected index is overwritten in place, so the table order and
                // the row count stay unchanged.
                columnToValueMappingEpCart = ((EpbTableModel)epCartTable.getModel()).getColumnToValueMapping(selectedRowIndex);
                columnToValueMappingEpCart.put("STK_ID", stkmas.getStkId());
                columnToValueMappingEpCart.put("NAME", stkmas.getName());
                columnToValueMappingEpCart.put("MODEL", stkmas.getModel());
                columnToValueMappingEpCart.put("UNIT_WEIGHT_UOM", stkmas.getUnitWeightUom());
                columnToValueMappingEpCart.put("UNIT_WEIGHT", stkmas.getUnitWeight());
                columnToValueMappingEpCart.put("UOM", uom);
                columnToValueMappingEpCart.put("UOM_RATIO", uomRatio);
                columnToValueMappingEpCart.put("UOM_ID", uomId);
                columnToValueMappingEpCart.put("LIST_PRICE", listPrice);
                columnToValueMappingEpCart.put("DISC_CHR", discChr);
                columnToValueMappingEpCart.put("DISC_NUM", discNum);
                columnToValueMappingEpCart.put("NET_PRICE", netPrice);
                columnToValueMappingEpCart.put("UOM_QTY", componentBindingSourceEpCart.getUomQty());
                columnToValueMappingEpCart.put("STK_QTY", componentBindingSourceEpCart.getStkQty());
                // Without attributes, the PLU id is set to the stock id itself rather than being
                // looked up.
                columnToValueMappingEpCart.put("PLU_ID", stkmas.getStkId());
                columnToValueMappingEpCart.put("LINE_TYPE", stkmas.getLineType());
                columnToValueMappingEpCart.put("CURR_ID", componentBindingSourceEpCart.getCurrId());
                columnToValueMappingEpCart.put("CUSTSUPP_ID", componentBindingSourceEpCart.getCustsuppId());
                columnToValueMappingEpCart.put("CUSTSUPP_NAME", componentBindingSourceEpCart.getCustsuppName());

                columnToValueMappingEpCart.put("STKATTR1_ID", stkmas.getStkattr1Id());
                columnToValueMappingEpCart.put("STKATTR2_ID", stkmas.getStkattr2Id());
                columnToValueMappingEpCart.put("STKATTR3_ID", stkmas.getStkattr3Id());
                columnToValueMappingEpCart.put("STKATTR4_ID", stkmas.getStkattr4Id());
                columnToValueMappingEpCart.put("STKATTR5_ID", stkmas.getStkattr5Id());
                epbTableModel.setRow(selectedRowIndex, columnToValueMappingEpCart);
            }
        } catch(Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Removes the selected cart item from the table only. The stored cart changes only when Save
     * or Purge is used.
     */
    private void doRemoveButtonActionPerformed() {
        try {
            int selectedRowIndex = getModelIndex(epCartTable);
            if(selectedRowIndex == -1) {
                return;
            }
            Map<String, Object> columnToValueMappingEpCart = ((EpbTableModel)epCartTable.getModel()).getColumnToValueMapping(selectedRowIndex);
            BigDecimal recKeyEpCart = columnToValueMappingEpCart.get("REC_KEY") == null ? null : (BigDecimal)columnToValueMappingEpCart.get("REC_KEY");
            // A row without REC_KEY is ignored. Only rows that carry a record key can be removed
            // here.
            if(recKeyEpCart == null) {
                return;
            }
            EpCart epCart = columnToValueMappingConvertToEpCart(columnToValueMappingEpCart);
            if(epCart == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SAST.class.getSimpleName(), "MSG_ID_13", "Please select an item to remove", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? AND (ORG_ID = '' OR ORG_ID IS NULL OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) ", Arrays.asList(new Object[]{epCart.getStkId(), applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeOrgId()}));
            if(stkmas == null) {
                return;
            }

            Map<String, Object> columnToValueMappingStkmas = new HashMap<String,Object>();
            columnToValueMappingStkmas.put("STKATTR1_ID", stkmas.getStkattr1Id());
            columnToValueMappingStkmas.put("STKATTR2_ID", stkmas.getStkattr2Id());
            if(!validateInput(columnToValueMappingStkmas)) {
                return;
            }
                        
            // With attributes, the selected row cannot be removed by itself. Every row that shares
            // its stock id is removed after the user confirms. The same backward index step as in
            // the modify handler keeps the adjacent rows from being skipped.
            if(this.isAttributeApplicable(columnToValueMappingStkmas)) {
                int choice = JOptionPane.showOptionDialog(null, "This action will remove all the items with the same stk id.\n To remove a specific item, modify in the attribute matrix, and click \"Modify\".\n Do you want to proceed?", "Remove items with attributes", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, null, null);
                // A choice of 0 is the YES option. Any other answer, including closing the dialog,
                // cancels the removal.
                if(choice != 0) {
                    return;
                }
                EpbTableModel epbTableModel = (EpbTableModel)epCartTable.getModel();
                for(int i = 0; i < epCartTable.getRowCount(); i++) {
                    columnToValueMappingEpCart = epbTableModel.getColumnToValueMapping(i);
                    String stkIdEpCart = columnToValueMappingEpCart.get("STK_ID") == null ? "" : (String)columnToValueMappingEpCart.get("STK_ID");
                    if(stkIdEpCart.equals(stkmas.getStkId())) {
                        epbTableModel.removeRow(i);
                        // the following row moved up into this index
                        i--;
                    }
                }
            } else {
                EpbTableModel epbTableModel = (EpbTableModel)epCartTable.getModel();
                epbTableModel.removeRow(selectedRowIndex);
            }
        } catch(Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Writes the table contents to EP_CART under the home organisation.
     */
    private void doSaveButtonActionPerformed() {
        try {
            // Saving replaces the organisation's whole cart. All stored rows for the home
            // organisation are deleted first, and then every table row is written again.
            List<EpCart> epCartDels = EpbApplicationUtility.getEntityBeanResultList(EpCart.class, "SELECT * FROM EP_CART WHERE ORG_ID = ? ", Arrays.asList(new Object[]{applicationHomeVariable.getHomeOrgId()}));
            if(epCartDels != null && !epCartDels.isEmpty()) {
                EpbApplicationUtility.removeEntityBeanWithRecKey(epCartDels);
            }
            long recKeyInit = System.currentTimeMillis();
            EpbTableModel epbTableModel = (EpbTableModel)epCartTable.getModel();
            List<EpCart> epCarts = new ArrayList<EpCart>();
            for(int i = 0; i < epCartTable.getRowCount(); i++) {
                Map<String, Object> columnToValueMappingEpCart = epbTableModel.getColumnToValueMapping(i);
                // The conversion result is used without a null check. A row that fails to convert
                // ends the save in the catch, after the old rows were already deleted.
                EpCart epCart = columnToValueMappingConvertToEpCart(columnToValueMappingEpCart);
                // negative time-based record keys for the saved cart rows
                epCart.setRecKey(new BigDecimal(recKeyInit + i).multiply(new BigDecimal("-1")));
                epCart.setOrgId(applicationHomeVariable.getHomeOrgId());
                epCarts.add(epCart);
            }
            // An empty table still clears the stored cart, because the delete above has already
            // run.
            if(!epCarts.isEmpty()) {
                EpbApplicationUtility.persistEntityBeanWithRecKey(epCarts);
            }
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SAST.class.getSimpleName(), "MSG_ID_14", "Saved", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
        } catch(Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Purge deletes every stored cart row for the home organisation after the user confirms with
     * YES (choice 0). It then reloads the table from the now-empty store.
     */
    private void doPurgeButtonActionPerformed() {
        try {
            int choice = JOptionPane.showOptionDialog(null, "Do you want to purge all the items?", "Purge", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, null, null);

            if(choice != 0) {
                return;
            }
            List<EpCart> epCartDels = EpbApplicationUtility.getEntityBeanResultList(EpCart.class, "SELECT * FROM EP_CART WHERE ORG_ID = ? ", Arrays.asList(new Object[]{applicationHomeVariable.getHomeOrgId()}));
            if(epCartDels != null && !epCartDels.isEmpty()) {
                EpbApplicationUtility.removeEntityBeanWithRecKey(epCartDels);
            }
            refreshEpCart(false);
        } catch(Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

}
