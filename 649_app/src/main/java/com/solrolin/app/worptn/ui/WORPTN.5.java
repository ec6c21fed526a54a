package com.solrolin.app.worptn.ui;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Routeopt;
import com.bririren.pst.entity.Womas;
import com.bririren.pst.entity.Woopt;
import com.bririren.pst.entity.WorptlineMat;
import com.bririren.pst.entity.Worptmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Work report document window: it keeps line totals, looks up work order operation data and report
 * units, and checks hours before posting.
 */
public class WORPTN extends JInternalFrame implements EpbApplication {
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final GeneralLovTextField wooptGeneralLovTextField = new GeneralLovTextField("WOOPT2",
            this.applicationHomeVariable, true);
    private Worptmas componentBindingSource; // The base master entity object that binds to UI components
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule; // Document header/modes module
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public JTextField totalBadQtyTextField;
    public JTextField totalGoodQtyTextField;
    public JTextField totalRepairQtyTextField;
    public JTable worptlineTable;

    private void getUomInfo(Map<String, Object> columnToValueMapping) {
        try {
            String optId = columnToValueMapping.get("OPT_ID") instanceof String ? (String) columnToValueMapping.get("OPT_ID") : null;
            String optNo = columnToValueMapping.get("OPT_NO") instanceof String ? (String) columnToValueMapping.get("OPT_NO") : null;
            BigDecimal woRecKey = columnToValueMapping.get("WO_REC_KEY") == null ? null : (BigDecimal) columnToValueMapping.get("WO_REC_KEY");
            String orgId = applicationHomeVariable.getHomeOrgId();
            // The route lookup needs both an operation and a work order key; otherwise the report
            // unit falls back to none with ratio 1.
            if (optId != null && !"".equals(optId) && woRecKey != null) {
                Womas womas = (Womas) EpbApplicationUtility.getSingleEntityBeanResult(Womas.class, "SELECT * FROM WOMAS WHERE REC_KEY  = ? ", Arrays.asList(new Object[]{woRecKey}));
                System.out.println("WO_REC_KEY = " + woRecKey);
                // If the work order is not found, RPT_UOM_ID and RPT_UOM_RATIO are left as they
                // were, unlike the other fallback branches.
                if (womas != null) {
                    // The operation is matched on number, id and the work order's route, so the
                    // same operation id on another route gives no match and the default unit
                    // applies.
                    Routeopt routeopt = (Routeopt) EpbApplicationUtility.getSingleEntityBeanResult(Routeopt.class, "SELECT * FROM ROUTEOPT WHERE OPT_NO = ? AND OPT_ID = ? AND ROUTE_ID = ?", Arrays.asList(new Object[]{optNo, optId, womas.getRouteId()}));
                    System.out.println("opt no = " + optNo);
                    System.out.println("opt id = " + optId);
                    System.out.println("routeId = " + womas.getRouteId());
                    if (routeopt != null) {
                        columnToValueMapping.put("RPT_UOM_ID", routeopt.getRptUomId());
                        columnToValueMapping.put("RPT_UOM_RATIO", routeopt.getRptUomRatio());
                        System.out.println("RPT_UOM_ID = " + routeopt.getRptUomId());
                    } else {
                        columnToValueMapping.put("RPT_UOM_ID", "");
                        // A ratio of 1 means quantities are reported in the stock unit unchanged.
                        columnToValueMapping.put("RPT_UOM_RATIO", BigDecimal.ONE);
                    }
                }
            } else {
                columnToValueMapping.put("RPT_UOM_ID", "");
                columnToValueMapping.put("RPT_UOM_RATIO", BigDecimal.ONE);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private Womas getWomas(Map<String, Object> columnToValueMapping) {
        try {
            String docId = columnToValueMapping.get("WO_DOC_ID") instanceof String ? (String) columnToValueMapping.get("WO_DOC_ID") : null;
            if (docId == null || "".equals(docId)) {
                return null;
            }
            // Work orders are looked up by document id within the home location only, so an id
            // that exists only in another location returns null.
            Womas womas = (Womas) EpbApplicationUtility.getSingleEntityBeanResult(Womas.class, "SELECT * FROM WOMAS WHERE DOC_ID = ? AND LOC_ID = ? ", Arrays.asList(new Object[]{docId, applicationHomeVariable.getHomeLocId()}));
            if (womas == null) {
                return null;
            }
            return womas;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }

    private void setPara(Map<String, Object> columnToValueMapping) {
        try {
            if (columnToValueMapping == null) {
                wooptGeneralLovTextField.setParaId(null);
            } else {
                // The key is passed as a string parameter to the WOOPT2 list of values, limiting
                // its choices to operations of this work order; null clears that limit.
                String woRecKeyString = columnToValueMapping.get("WO_REC_KEY") == null ? null : columnToValueMapping.get("WO_REC_KEY").toString();
                if (woRecKeyString == null) {
                    wooptGeneralLovTextField.setParaId(null);
                } else {
                    wooptGeneralLovTextField.setParaId(woRecKeyString);
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private Woopt getWoopt(Map<String, Object> columnToValueMapping) {
        try {
            String optId = columnToValueMapping.get("OPT_ID") instanceof String ? (String) columnToValueMapping.get("OPT_ID") : null;
            BigDecimal woRecKey = columnToValueMapping.get("WO_REC_KEY") == null ? null : (BigDecimal) columnToValueMapping.get("WO_REC_KEY");
            if (optId == null || "".equals(optId)) {
                return null;
            }
            if (woRecKey == null) {
                return null;
            }
            // Operations are matched by id within the chosen work order's key, so the same
            // operation id on another work order is never returned.
            Woopt woopt = (Woopt) EpbApplicationUtility.getSingleEntityBeanResult(Woopt.class, "SELECT * FROM WOOPT WHERE OPT_ID = ? AND MAS_REC_KEY = ?", Arrays.asList(new Object[]{optId, woRecKey}));
            if (woopt == null) {
                return null;
            }
            return woopt;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }

    private void calculateTotals() {
        try {
            Map<String, Object> columnToValueMapping;
            BigDecimal goodQty;
            BigDecimal badQty;
            BigDecimal repairQty;
            String totalGoodQtyString;
            String totalBadQtyString;
            String totalRepairQtyString;

            {
                // The fields are cleared first so an empty table, or a failure part way through,
                // leaves them blank instead of showing old totals.
                clearLineTotals();
                EpbTableModel epbTableModel = (EpbTableModel) worptlineTable.getModel();
                if (epbTableModel.getRowCount() == 0) {
                    return;
                }
                // lineCount ends as the row count but is not used afterwards.
                int lineCount = 0;
                BigDecimal totalGoodQty = new BigDecimal("0");
                BigDecimal totalBadQty = new BigDecimal("0");
                BigDecimal totalRepairQty = new BigDecimal("0");
                for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                    columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                    lineCount = i + 1;
                    // Values are parsed back from their string form with commas stripped, so a
                    // formatted total such as "1,250.5" still becomes 1250.5. Any non-BigDecimal
                    // value, including null, counts as zero.
                    goodQty = columnToValueMapping.get("GOOD_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("GOOD_QTY").toString().replaceAll(",", "")) : new BigDecimal("0");
                    badQty = columnToValueMapping.get("BAD_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("BAD_QTY").toString().replaceAll(",", "")) : new BigDecimal("0");
                    repairQty = columnToValueMapping.get("REPAIR_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("REPAIR_QTY").toString().replaceAll(",", "")) : new BigDecimal("0");
                    totalGoodQty = totalGoodQty.add(goodQty);
                    totalBadQty = totalBadQty.add(badQty);
                    totalRepairQty = totalRepairQty.add(repairQty);
                }
                // Totals are summed at full precision and only rounded by the shared quantity
                // format at display time; for example rows 1.5, 2.25 and 0 give 3.75 before
                // formatting.
                totalGoodQtyString = EpbSharedObjects.getQuantityFormat().format(totalGoodQty);
                totalBadQtyString = EpbSharedObjects.getQuantityFormat().format(totalBadQty);
                totalRepairQtyString = EpbSharedObjects.getQuantityFormat().format(totalRepairQty);
                totalGoodQtyTextField.setText(totalGoodQtyString);
                totalBadQtyTextField.setText(totalBadQtyString);
                totalRepairQtyTextField.setText(totalRepairQtyString);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void clearLineTotals() {
        try {
            totalGoodQtyTextField.setText(null);
            totalBadQtyTextField.setText(null);
            totalRepairQtyTextField.setText(null);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private boolean beforePost() {
        try {
            Map<String, Object> columnToValueMapping;
            EpbTableModel worptlineEpbTableModel = (EpbTableModel) worptlineTable.getModel();
            boolean isFindZoreHrsUsedItem = false;
            for (int i = 0; i < worptlineEpbTableModel.getRowCount(); i++) {
                columnToValueMapping = worptlineEpbTableModel.getColumnToValueMapping(i);
                // A null HRS_USED counts as zero, so a line with no hours entered triggers the
                // confirmation just like an explicit 0 or a negative value.
                BigDecimal hrsUsed = columnToValueMapping.get("HRS_USED") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("HRS_USED").toString().replaceAll(",", ""));
                // The scan stops at the first offending line, so the user is asked once per post,
                // not once per line.
                if (hrsUsed.compareTo(BigDecimal.ZERO) <= 0) {
                    isFindZoreHrsUsedItem = true;
                    break;
                }
            }
            if (isFindZoreHrsUsedItem) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), getClass().getSimpleName(), "MSG_ID_10",
                        "The number of HRS_USED is less than or equal to zore,do you want to continue to post the document?", null);
                int decision = EpbSimpleMessenger.showSimpleConfirmation(this, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.YES_NO_OPTION);
                // Closing the dialog counts as No and blocks the post.
                if (decision != JOptionPane.YES_OPTION) {
                    return false;
                }
            }
            return true;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        // Any exception while checking also blocks the post, since false is returned after the
        // error is shown.
        return false;
    }

    private void doImportButtonActionPerformed() {
        try {
            Map<String, Object> parameters;
            JButton saveButton = headerRecordNavigationToolBar.getSaveButton();
            // A disabled save button is taken as the sign that the document is read only, so
            // imports are refused in that case.
            if (!saveButton.isEnabled()) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), WORPTN.class.getSimpleName(), "MSG_ID_1", "You can not import the line because this document is read only", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }
            parameters = new HashMap<>();
            parameters.put("MASTER_ENTITY_INSTANCE", componentBindingSource);
            WorptnImportDialog importDialog = new WorptnImportDialog(applicationHomeVariable, parameters);
            importDialog.setLocationRelativeTo(null);
            importDialog.setVisible(true);
            if (importDialog.isCancelled()) {
                return;
            }
            // The header is refreshed after the dialog so lines it added show up, and it is marked
            // modified so they get saved.
            onlineDocumentHeaderModule.refreshDocumentHeaderModule();
            onlineDocumentHeaderModule.setDocumentModified(true);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private boolean doTransferWo() {
        try {
            // Transfers work only while editing, and unsaved changes are saved first so the dialog
            // works from the stored record key; a failed save stops the transfer.
            if (!onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                return false;
            }
            if (onlineDocumentHeaderModule.isDocumentModified() && !onlineDocumentHeaderModule.doSave()) {
                return false;
            }
            BigDecimal recKey = componentBindingSource.getRecKey();
            Map<String, Object> columnToValueMapping = new HashMap<>();
            columnToValueMapping.put("REC_KEY", recKey);
            TransferWoDialog dialog = new TransferWoDialog(applicationHomeVariable, columnToValueMapping);
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
            if (dialog.isCancelled()) {
                return false;
            }
            // After a transfer the header is reloaded and marked modified so the moved data is
            // shown and kept on the next save.
            onlineDocumentHeaderModule.refreshDocumentHeaderModule();
            onlineDocumentHeaderModule.setDocumentModified(true);
            return true;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return false;
    }

    private boolean doTransferWorpta() {
        try {
            if (!onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                return false;
            }
            if (onlineDocumentHeaderModule.isDocumentModified() && !onlineDocumentHeaderModule.doSave()) {
                return false;
            }
            BigDecimal recKey = componentBindingSource.getRecKey();
            Map<String, Object> parameters = new HashMap<>();
            parameters.put("REC_KEY", recKey);
            TransferWorptaDialog dialog = new TransferWorptaDialog(applicationHomeVariable, parameters);
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
            if (dialog.isCancelled()) {
                return false;
            }
            onlineDocumentHeaderModule.refreshDocumentHeaderModule();
            onlineDocumentHeaderModule.setDocumentModified(true);
            return true;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return false;
    }

    private void bringUpRelatedInformationForDocumentLine(Map<String, Object> columnToValueMapping, EpbTableModel epbTableModel) {
        // Rows filled by the model in back-end mode are skipped so loading data does not pop up
        // related information for every line.
        if (epbTableModel.isBackEndMode()) {
            return;
        }
        // A missing key falls back to -1 so the line object can be built for a row not yet saved;
        // the -1 is passed on as the key value.
        BigDecimal recKey = columnToValueMapping.get("REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("REC_KEY");
        BigDecimal masRecKey = columnToValueMapping.get("MAS_REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("MAS_REC_KEY");
        BigDecimal mainRecKey = columnToValueMapping.get("MAIN_REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("MAIN_REC_KEY");
        String pluId = columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID");
        String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
        String name = columnToValueMapping.get("NAME") == null ? "" : (String) columnToValueMapping.get("NAME");
        String lineType = columnToValueMapping.get("LINE_TYPE") == null ? null : columnToValueMapping.get("LINE_TYPE").toString();
        String stkattr1 = columnToValueMapping.get("STKATTR1") == null ? "" : (String) columnToValueMapping.get("STKATTR1");
        String stkattr2 = columnToValueMapping.get("STKATTR2") == null ? "" : (String) columnToValueMapping.get("STKATTR2");
        String stkattr3 = columnToValueMapping.get("STKATTR3") == null ? "" : (String) columnToValueMapping.get("STKATTR3");
        String stkattr4 = columnToValueMapping.get("STKATTR4") == null ? "" : (String) columnToValueMapping.get("STKATTR4");
        String stkattr5 = columnToValueMapping.get("STKATTR5") == null ? "" : (String) columnToValueMapping.get("STKATTR5");
        String storeId = columnToValueMapping.get("STORE_ID") == null ? "" : (String) columnToValueMapping.get("STORE_ID");
        String uomId = columnToValueMapping.get("UOM_ID") == null ? "" : (String) columnToValueMapping.get("UOM_ID");
        String uom = columnToValueMapping.get("UOM") == null ? "" : (String) columnToValueMapping.get("UOM");
        BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") == null ? new BigDecimal("1") : (BigDecimal) columnToValueMapping.get("UOM_RATIO");
        // Lookup needs both a PLU and a store; without either the row is left alone and no related
        // information is shown.
        if (pluId.equals("") || storeId.equals("")) {
            return;
        }
        WorptlineMat worptlineMat = new WorptlineMat();
        worptlineMat.setRecKey(recKey);
        worptlineMat.setMasRecKey(masRecKey.toBigInteger());
        worptlineMat.setMainRecKey(mainRecKey.toBigInteger());
        worptlineMat.setStkId(stkId);
        worptlineMat.setName(name);
        // LINE_TYPE has no default, so a row without it reaches charAt on null and throws; rows
        // with an empty string throw too. Nothing in this method catches it.
        worptlineMat.setLineType(lineType.charAt(0));
        worptlineMat.setStkattr1(stkattr1);
        worptlineMat.setStkattr2(stkattr2);
        worptlineMat.setStkattr3(stkattr3);
        worptlineMat.setStkattr4(stkattr4);
        worptlineMat.setStkattr5(stkattr5);
        worptlineMat.setStoreId(storeId);
        worptlineMat.setUomId(uomId);
        worptlineMat.setUom(uom);
        worptlineMat.setUomRatio(uomRatio);
        EpbApplicationUtility.getRelatedInformationForDocumentLine(applicationHomeVariable, componentBindingSource, worptlineMat, this);
    }

    private void bringUpRelatedInformationForDocumentLine(Map<String, Object> columnToValueMapping) {
        try {
            // The direct casts throw ClassCastException if the columns hold non-String values;
            // that is caught below and reported as an error.
            String pluId = (String) columnToValueMapping.get("PLU_ID");
            String storeId = (String) columnToValueMapping.get("STORE_ID");
            if (pluId == null || pluId.equals("") || storeId == null || storeId.equals("")) {
                return;
            }
            // The master entity is passed in both the document and line positions, so this
            // overload shows information for the header rather than for a built line object.
            EpbApplicationUtility.getRelatedInformationForDocumentLine(applicationHomeVariable, componentBindingSource, componentBindingSource, this);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private BigDecimal getStkQty(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            // Both quantity and ratio must be BigDecimal values; if either is missing the stock
            // quantity is null rather than zero.
            BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", "")) : null;
            BigDecimal stkQty = (uomQty == null || uomRatio == null) ? null : Calculator.getStkQty(uomQty, uomRatio, stkId);
            return stkQty;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }

}
