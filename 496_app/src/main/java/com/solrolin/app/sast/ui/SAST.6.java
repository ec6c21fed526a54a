package com.solrolin.app.sast.ui;
import com.bririren.pst.entity.EpCart;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpPluallutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrui.AttributeMatrixPanel;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import org.jdesktop.swingx.JXTaskPane;

/**
 * Swing internal frame for the SAST screen. Stock master rows are added to the cart table, and
 * history rows open their source document in another application.
 */
public class SAST extends JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private EpCart componentBindingSourceEpCart;

    /**
     * Opens the source document behind the selected stock quantity row. It reads SRC_REC_KEY,
     * SRC_CODE and SRC_LOC_ID from that row.
     */
    private void viewSource() {
        try {
            // Get the table model.
            EpbTableModel tableModel = (EpbTableModel) this.stkqtyTable.getModel();

            // Get the row index.
            int rowIndex = this.getModelIndex(this.stkqtyTable);

            // Get the column-to-value mapping and pass.
            Map<String, Object> columnToValueMapping = tableModel.getColumnToValueMapping(rowIndex);

            // The target application gets its own copy of the home variables. Changing the app
            // code and location ID on that copy leaves this screen's own applicationHomeVariable
            // untouched.
            final ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();

            // Copy the application home variable.
            EpbBeansUtility.copyContent(this.applicationHomeVariable, modifiedApplicationHomeVariable);

            // SRC_REC_KEY may arrive as a BigInteger or a BigDecimal depending on how the column
            // was read, so BigInteger is widened to BigDecimal. Any other type fails the cast, and
            // the catch block below reports it.
            BigDecimal recKey = columnToValueMapping.get("SRC_REC_KEY") == null ? null : columnToValueMapping.get("SRC_REC_KEY") instanceof BigInteger ? new BigDecimal((BigInteger) columnToValueMapping.get("SRC_REC_KEY")) : (BigDecimal) columnToValueMapping.get("SRC_REC_KEY");
            String srcCode = (String) columnToValueMapping.get("SRC_CODE");
            String srcLocId = (String) columnToValueMapping.get("SRC_LOC_ID");

            // A row with no source key has nothing to open, so the method returns quietly without
            // showing a message.
            if (recKey == null) {
                return;
            }

            final Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("REC_KEY", recKey);

            // Apply the destination application code and location ID to the home variable.
            modifiedApplicationHomeVariable.setHomeAppCode(srcCode);
            // The source row's location ID replaces the current one, so the document opens under
            // the location it belongs to. A null SRC_LOC_ID is passed on as null.
            modifiedApplicationHomeVariable.setHomeLocId(srcLocId);

            // The legacy parameters are set up with the same app code and key that are passed to
            // callEpbApplication below. Keep the two calls in step if either changes.
            OpenDocumentActionValueContext.setupLegacyParameters(parameters, srcCode, recKey.toString(), false);

            // Call the application and pass the parameter.
            EpbApplicationUtility.callEpbApplication(srcCode, parameters, modifiedApplicationHomeVariable);
        } catch (Throwable ex) {
            // Every failure, including a bad cast or a missing row, is logged and then shown to
            // the user. Nothing is rethrown out of the UI handler.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Adds the selected stock master to the cart table. Stock with attributes adds one cart row
     * per satisfied attribute matrix bean, and other stock adds a single row.
     */
    private void doAddButtonActionPerformed() {
        try {
            // Get the table model.
            EpbTableModel tableModel;

            // Get the row index.
            int rowIndex = this.getModelIndex(stkmasTable);

            // Do checking.
            if (rowIndex == -1) {
                // MSG_ID_11 is looked up for the home charset and app code. The literal text is
                // the fallback passed to the lookup.
                EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SAST.class.getSimpleName(), "MSG_ID_11", "Please select an item to add", null);
                EpbSimpleMessenger.showSimpleMessage(msg.getMsg());
                return;
            }

            Map<String, Object> columnToValueMapping;
            tableModel = (EpbTableModel) this.stkmasTable.getModel();
            columnToValueMapping = tableModel.getColumnToValueMapping(rowIndex);

            // Do the validation.
            if (!this.validateInput(columnToValueMapping)) {
                // validateInput decides whether the add goes ahead. When it returns false, nothing
                // is added.
                return;
            }

            BigDecimal recKey;
            // Unlike the view methods, REC_KEY here is cast straight to BigDecimal with no
            // BigInteger branch. A BigInteger value would throw and end up in the catch block.
            recKey = columnToValueMapping.get("REC_KEY") == null ? null : (BigDecimal) columnToValueMapping.get("REC_KEY");

            if (recKey == null) {
                return;
            }

            // Find the entity bean.
            Stkmas selectedStkmas = (Stkmas) EpbApplicationUtility.findEntityBeanWithRecKey(Stkmas.class, recKey);

            // Check whether the stock master exist or not.
            if (selectedStkmas == null) {
                // The row's key may no longer match a stored Stkmas. In that case nothing is added
                // and no message is shown.
                return;
            }

            // tableModel is reassigned from the stock master table to the cart table. Every row
            // added from here on goes into the cart.
            tableModel = (EpbTableModel) this.epCartTable.getModel();

            // Only attribute combinations the matrix panel reports as satisfied become rows. If
            // none are satisfied, no row is added, but the task pane is still expanded.
            if (this.isAttributeApplicable(columnToValueMapping)) {
                // Stock with attributes.

                // Loop through the current satisfied attribute matrix beans.
                for (AttributeMatrixPanel.AttributeMatrixBean attributeMatrixBean : this.attributeMatrixPanel.getCurrentSatisfiedAttributeMatrixBeans()) {
                    // Create a column-to-value mapping.
                    Map<String, Object> columnToValueMappingEpCart = new HashMap<String, Object>();

                    // Assign the details.
                    columnToValueMappingEpCart.put("STK_ID", selectedStkmas.getStkId());
                    columnToValueMappingEpCart.put("NAME", selectedStkmas.getName());
                    columnToValueMappingEpCart.put("MODEL", selectedStkmas.getModel());
                    columnToValueMappingEpCart.put("UNIT_WEIGHT_UOM", selectedStkmas.getUnitWeightUom());
                    columnToValueMappingEpCart.put("UNIT_WEIGHT", selectedStkmas.getUnitWeight());
                    // UOM, prices, discount, currency and customer/supplier values come from
                    // componentBindingSourceEpCart, not from the stock master. That field must be
                    // set before this method runs, or a NullPointerException is caught below.
                    columnToValueMappingEpCart.put("UOM", this.componentBindingSourceEpCart.getUom());
                    columnToValueMappingEpCart.put("UOM_RATIO", this.componentBindingSourceEpCart.getUomRatio());
                    columnToValueMappingEpCart.put("UOM_ID", this.componentBindingSourceEpCart.getUomId());
                    columnToValueMappingEpCart.put("LIST_PRICE", this.componentBindingSourceEpCart.getListPrice());
                    columnToValueMappingEpCart.put("DISC_CHR", this.componentBindingSourceEpCart.getDiscChr());
                    columnToValueMappingEpCart.put("DISC_NUM", this.componentBindingSourceEpCart.getDiscNum());
                    columnToValueMappingEpCart.put("NET_PRICE", this.componentBindingSourceEpCart.getNetPrice());
                    columnToValueMappingEpCart.put("STKATTR1", attributeMatrixBean.getStkattr1());
                    columnToValueMappingEpCart.put("STKATTR2", attributeMatrixBean.getStkattr2());
                    columnToValueMappingEpCart.put("STKATTR3", attributeMatrixBean.getStkattr3());
                    columnToValueMappingEpCart.put("STKATTR4", attributeMatrixBean.getStkattr4());
                    columnToValueMappingEpCart.put("STKATTR5", attributeMatrixBean.getStkattr5());
                    // Each matrix quantity is converted through its string form into a BigDecimal
                    // UOM quantity.
                    columnToValueMappingEpCart.put("UOM_QTY", new BigDecimal(attributeMatrixBean.getQuantity().toString()));
                    // The stock quantity is the UOM quantity multiplied by UOM_RATIO. For example,
                    // 3 units at a ratio of 12 give a STK_QTY of 36.
                    columnToValueMappingEpCart.put("STK_QTY", new BigDecimal(attributeMatrixBean.getQuantity().toString()).multiply(this.componentBindingSourceEpCart.getUomRatio()));

                    // Get the prepare variables.
                    String stkId = selectedStkmas.getStkId() == null ? "" : selectedStkmas.getStkId();
                    // Null IDs and attributes are replaced with empty strings before the PLU
                    // lookup. The STKATTR1 to STKATTR5 cart columns still keep the raw values,
                    // nulls included.
                    String stkattr1 = attributeMatrixBean.getStkattr1() == null ? "" : attributeMatrixBean.getStkattr1();
                    String stkattr2 = attributeMatrixBean.getStkattr2() == null ? "" : attributeMatrixBean.getStkattr2();
                    String stkattr3 = attributeMatrixBean.getStkattr3() == null ? "" : attributeMatrixBean.getStkattr3();
                    String stkattr4 = attributeMatrixBean.getStkattr4() == null ? "" : attributeMatrixBean.getStkattr4();
                    String stkattr5 = attributeMatrixBean.getStkattr5() == null ? "" : attributeMatrixBean.getStkattr5();

                    String pluId = EpPluallutl.getPluId(this.applicationHomeVariable, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5);
                    columnToValueMappingEpCart.put("PLU_ID", pluId);
                    columnToValueMappingEpCart.put("LINE_TYPE", selectedStkmas.getLineType());
                    columnToValueMappingEpCart.put("CURR_ID", this.componentBindingSourceEpCart.getCurrId());
                    columnToValueMappingEpCart.put("CUSTSUPP_ID", this.componentBindingSourceEpCart.getCustsuppId());
                    columnToValueMappingEpCart.put("CUSTSUPP_NAME", this.componentBindingSourceEpCart.getCustsuppName());
                    columnToValueMappingEpCart.put("STKATTR1_ID", selectedStkmas.getStkattr1Id());
                    columnToValueMappingEpCart.put("STKATTR2_ID", selectedStkmas.getStkattr2Id());
                    columnToValueMappingEpCart.put("STKATTR3_ID", selectedStkmas.getStkattr3Id());
                    columnToValueMappingEpCart.put("STKATTR4_ID", selectedStkmas.getStkattr4Id());
                    columnToValueMappingEpCart.put("STKATTR5_ID", selectedStkmas.getStkattr5Id());

                    // Add a new row to the table model.
                    tableModel.addRow(columnToValueMappingEpCart);
                }

                this.epCartTaskPane.setCollapsed(false);
            } else {
                // Stock without attribute.

                // Create a column-to-value mapping.
                Map<String, Object> columnToValueMappingEpCart = new HashMap<String, Object>();

                // Assign the details.
                columnToValueMappingEpCart.put("STK_ID", selectedStkmas.getStkId());
                columnToValueMappingEpCart.put("NAME", selectedStkmas.getName());
                columnToValueMappingEpCart.put("MODEL", selectedStkmas.getModel());
                columnToValueMappingEpCart.put("UNIT_WEIGHT_UOM", selectedStkmas.getUnitWeightUom());
                columnToValueMappingEpCart.put("UNIT_WEIGHT", selectedStkmas.getUnitWeight());
                columnToValueMappingEpCart.put("UOM", this.componentBindingSourceEpCart.getUom());
                columnToValueMappingEpCart.put("UOM_RATIO", this.componentBindingSourceEpCart.getUomRatio());
                columnToValueMappingEpCart.put("UOM_ID", this.componentBindingSourceEpCart.getUomId());
                columnToValueMappingEpCart.put("LIST_PRICE", this.componentBindingSourceEpCart.getListPrice());
                columnToValueMappingEpCart.put("DISC_CHR", this.componentBindingSourceEpCart.getDiscChr());
                columnToValueMappingEpCart.put("DISC_NUM", this.componentBindingSourceEpCart.getDiscNum());
                columnToValueMappingEpCart.put("NET_PRICE", this.componentBindingSourceEpCart.getNetPrice());
                // Stock without attributes stores empty strings, not nulls, in the attribute
                // columns. This matches the empty strings passed to getPluId below.
                columnToValueMappingEpCart.put("STKATTR1", "");
                columnToValueMappingEpCart.put("STKATTR2", "");
                columnToValueMappingEpCart.put("STKATTR3", "");
                columnToValueMappingEpCart.put("STKATTR4", "");
                columnToValueMappingEpCart.put("STKATTR5", "");
                // Without a matrix, both quantities are copied as they are from the binding source
                // and are not derived from the ratio.
                columnToValueMappingEpCart.put("UOM_QTY", this.componentBindingSourceEpCart.getUomQty());
                columnToValueMappingEpCart.put("STK_QTY", this.componentBindingSourceEpCart.getStkQty());

                // Get the prepare variables.
                String stkId = selectedStkmas.getStkId() == null ? "" : selectedStkmas.getStkId();

                // The PLU ID is looked up with the stock ID and five empty attributes, the same
                // way the attribute branch handles nulls.
                String pluId = EpPluallutl.getPluId(this.applicationHomeVariable, stkId, "", "", "", "", "");
                columnToValueMappingEpCart.put("PLU_ID", pluId);
                columnToValueMappingEpCart.put("LINE_TYPE", selectedStkmas.getLineType());
                columnToValueMappingEpCart.put("CURR_ID", this.componentBindingSourceEpCart.getCurrId());
                columnToValueMappingEpCart.put("CUSTSUPP_ID", this.componentBindingSourceEpCart.getCustsuppId());
                columnToValueMappingEpCart.put("CUSTSUPP_NAME", this.componentBindingSourceEpCart.getCustsuppName());
                columnToValueMappingEpCart.put("STKATTR1_ID", selectedStkmas.getStkattr1Id());
                columnToValueMappingEpCart.put("STKATTR2_ID", selectedStkmas.getStkattr2Id());
                columnToValueMappingEpCart.put("STKATTR3_ID", selectedStkmas.getStkattr3Id());
                columnToValueMappingEpCart.put("STKATTR4_ID", selectedStkmas.getStkattr4Id());
                columnToValueMappingEpCart.put("STKATTR5_ID", selectedStkmas.getStkattr5Id());

                // Add a new row to the table model.
                tableModel.addRow(columnToValueMappingEpCart);

                this.epCartTaskPane.setCollapsed(false);
            }

            // Both branches have already expanded the pane, so this check only has an effect if a
            // branch stops doing so.
            if (this.epCartTaskPane.isCollapsed()) {
                this.epCartTaskPane.setCollapsed(false);
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Opens the document behind the selected row of the history table chosen by SourceCode. The
     * codes are QUOTN, DNN, INVN, RNCN, CRNN and DRNN, and any other code falls back to
     * historyLineBeanTable. A null SourceCode throws on equals and is caught below.
     */
    private void viewHistorySource(String SourceCode) {
        try {
            // Get the table model.
            EpbTableModel tableModel = SourceCode.equals("QUOTN") ? (EpbTableModel) this.quotTable.getModel() : SourceCode.equals("DNN") ? (EpbTableModel) this.doTable.getModel() : SourceCode.equals("INVN") ? (EpbTableModel) this.invTable.getModel() : SourceCode.equals("RNCN") ? (EpbTableModel) this.rncTable.getModel() : SourceCode.equals("CRNN") ? (EpbTableModel) this.crnTable.getModel() : SourceCode.equals("DRNN") ? (EpbTableModel) this.drnTable.getModel() : (EpbTableModel) this.historyLineBeanTable.getModel();

            // Get the row index.
            int rowIndex = this.getModelIndex(SourceCode.equals("QUOTN") ? this.quotTable : SourceCode.equals("DNN") ? this.doTable : SourceCode.equals("INVN") ? this.invTable : SourceCode.equals("RNCN") ? this.rncTable : SourceCode.equals("CRNN") ? this.crnTable : SourceCode.equals("DRNN") ? this.drnTable : this.historyLineBeanTable);

            // Get the column-to-value mapping and pass.
            Map<String, Object> columnToValueMapping = tableModel.getColumnToValueMapping(rowIndex);

            final ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();

            // Copy the application home variable.
            EpbBeansUtility.copyContent(this.applicationHomeVariable, modifiedApplicationHomeVariable);

            // REC_KEY gets the same BigInteger-to-BigDecimal widening as in viewSource. Here the
            // app code and location come from the APP_CODE and LOC_ID columns instead.
            BigDecimal recKey = columnToValueMapping.get("REC_KEY") == null ? null : columnToValueMapping.get("REC_KEY") instanceof BigInteger ? new BigDecimal((BigInteger) columnToValueMapping.get("REC_KEY")) : (BigDecimal) columnToValueMapping.get("REC_KEY");

            String srcCode = (String) columnToValueMapping.get("APP_CODE");

            String srcLocId = (String) columnToValueMapping.get("LOC_ID");

            if (recKey == null) {
                return;
            }

            final Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("REC_KEY", recKey);

            // Apply the destination application code and location ID to the home variable.
            modifiedApplicationHomeVariable.setHomeAppCode(srcCode);
            // The location is applied only to the copied home variables, so later actions on this
            // screen keep their original location.
            modifiedApplicationHomeVariable.setHomeLocId(srcLocId);


            // As in viewSource, the key passed here as a string must match the REC_KEY already
            // placed in the parameters.
            OpenDocumentActionValueContext.setupLegacyParameters(parameters, srcCode, recKey.toString(), false);

            // Call the application and pass the parameter.
            EpbApplicationUtility.callEpbApplication(srcCode, parameters, modifiedApplicationHomeVariable);
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
    public AttributeMatrixPanel attributeMatrixPanel;
    public JTable crnTable;
    public JTable doTable;
    public JTable drnTable;
    public JTable epCartTable;
    public JXTaskPane epCartTaskPane;
    public JTable historyLineBeanTable;
    public JTable invTable;
    public JTable quotTable;
    public JTable rncTable;
    public JTable stkmasTable;
    public JTable stkqtyTable;
}
