package com.solrolin.app.pkln.ui;

import com.bririren.pst.entity.EpApp;
import com.bririren.pst.entity.EpAppLang;
import com.bririren.pst.entity.EpAppSetting;
import com.bririren.pst.entity.EpAppSettingOrg;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.Pkldtl;
import com.bririren.pst.entity.Whpackage;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.plaf.basic.BasicComboBoxRenderer;
import org.jdesktop.swingx.JXTaskPane;

public class PklTransferDialog extends javax.swing.JDialog implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private BigDecimal pklHeaderRecKey = null;
    private final PklTransferDialog.TableCellEditorListener tableCellEditorListener = new PklTransferDialog.TableCellEditorListener();
    private final Map<String, Object> parameterMap = new HashMap();
    private String trncartonSetting = "N";
    private String errAlertSysSetting = "N";
    private final List<BigDecimal> docSrcLineRecKeys = new ArrayList<>();
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    public JLabel cartonLabel;
    public GeneralLovButton cartonLovButton;
    public JTextField cartonNameTextField;
    public JTextField cartonTextField;
    public JTextField containerIdTextField;
    public GeneralLovButton custIdLovButton;
    public JTextField custIdTextField;
    public JTextField diffQtyTextField;
    public JTextField docIdFromTextField;
    public JTextField docIdToTextField;
    public JTextField locIdTextField;
    public JXTaskPane scanningTaskPane;
    public JComboBox sourceComboBox;
    public JTextField totalQtyTextField;
    public JTextField totalTransQtyTextField;
    public JTable transpklTable;

    private void setDefaultValue() {
        try {
            final String appCode = (String) parameterMap.get("SRC_APP_CODE");
            final String ourRef = (String) parameterMap.get("OUR_REF");
            final String custId = (String) parameterMap.get("CUST_ID");
            pklHeaderRecKey = (BigDecimal) parameterMap.get("REC_KEY");

            docIdFromTextField.setText(ourRef);
            sourceComboBox.removeAllItems();
            final List<EpAppSetting> epAppSettings = EpbApplicationUtility.getEntityBeanResultList(EpAppSetting.class,
                "SELECT * FROM EP_APP_SETTING WHERE (APP_CODE = ? OR APP_CODE = ? ) AND SET_ID = 'TRANSFER' AND REF_APP_CODE NOT IN ('RNSR','RNS','SA','CINV') ORDER BY SET_NO ASC",
                Arrays.asList(appCode,appCode + "N")
            );
            // With no transfer settings the method returns here. The combo stays empty, and the
            // customer and packing-line setup below is skipped as well.
            if (epAppSettings == null || epAppSettings.isEmpty()) {
                return;
            }
            final List<EpApp> epApps = new ArrayList<>();

            for (final EpAppSetting epAppSetting : epAppSettings) {
                final EpAppSettingOrg epAppSettingOrg = (EpAppSettingOrg) EpbApplicationUtility.getSingleEntityBeanResult(EpAppSettingOrg.class,
                    "SELECT * FROM EP_APP_SETTING_ORG WHERE APP_CODE = ? AND SET_ID = ? AND SET_NO = ? AND ORG_ID = ? ",
                    Arrays.asList(epAppSetting.getAppCode(), epAppSetting.getSetId(), epAppSetting.getSetNo(), applicationHomeVariable.getHomeOrgId())
                );
                String setString;
                // An organisation-level row overrides the global setting for the home org. Only
                // "Y" enables a transfer source.
                if (epAppSettingOrg == null) {
                    setString = epAppSetting.getSetString();
                } else {
                    setString = epAppSettingOrg.getSetString();
                }
                if ("Y".equals(setString)) {
                    final EpApp epApp = (EpApp) EpbApplicationUtility.getSingleEntityBeanResult(EpApp.class, "SELECT * FROM EP_APP WHERE APP_CODE = ? ", Arrays.asList(epAppSetting.getRefAppCode()));
                    // A reference app that has no EP_APP row is skipped quietly rather than added
                    // as a blank entry.
                    if (epApp == null) {
                        continue;
                    }
                    epApps.add(epApp);
                }
            }
            final Map<String, String> appCodeToAppNameMapping = new HashMap<>();
            for (final EpApp epApp : epApps) {
                sourceComboBox.addItem(epApp.getAppCode());
                final EpAppLang epAppLang = (EpAppLang) EpbApplicationUtility.getSingleEntityBeanResult(EpAppLang.class,
                    "SELECT * FROM EP_APP_LANG WHERE APP_ID = ? AND CHARSET = ? ORDER BY APP_NAME ASC",
                    Arrays.asList(epApp.getAppId(), applicationHomeVariable.getHomeCharset())
                );
                if (epAppLang != null) {
                    // The localised name is used only when it is non-empty. Otherwise the default
                    // app name stays.
                    epApp.setAppName((epAppLang.getAppName() == null || "".equals(epAppLang.getAppName())) ? epApp.getAppName() : epAppLang.getAppName());
                }
                appCodeToAppNameMapping.put(epApp.getAppCode(), epApp.getAppName());
            }
            // The combo holds app codes but shows app names. A code that is missing from the
            // mapping renders as blank text.
            sourceComboBox.setRenderer(new BasicComboBoxRenderer() {

                @Override
                public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                    final JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                    label.setText(appCodeToAppNameMapping.get(value));
                    return label;
                }
            });
            // A customer passed in by the caller is fixed for the whole dialog. Both the field and
            // its lookup are locked.
            if (custId != null && !"".equals(custId)) {
                this.custIdTextField.setText(custId);
                this.custIdTextField.setEditable(false);
                this.custIdLovButton.setEnabled(false);
            }
            // This collects the source line keys already on this packing list. Lines without a
            // source key are ignored.
            if (pklHeaderRecKey != null) {
                final List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM PKLDTL WHERE MAIN_REC_KEY = ?", new Object[]{pklHeaderRecKey}, Pkldtl.class);
                if (entities != null && entities.size() > 0) {
                    for (Object entity : entities) {
                        Pkldtl pkldtl = (Pkldtl) entity;
                        if (pkldtl.getSrcLineRecKey() != null) {
                            docSrcLineRecKeys.add(new BigDecimal(pkldtl.getSrcLineRecKey().toString()));
                        }
                    }
                }
            }
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    private void customizeUI() {
        try {
            errAlertSysSetting = EpbCommonQueryUtility.getSetting("ERRALERT");
            errAlertSysSetting = errAlertSysSetting == null ? "N" : errAlertSysSetting;
            // A copy is used so that the TRNCARTON lookup can run under the PKLN app code without
            // changing the shared home variable.
            final ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("PKLN");
            trncartonSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "TRNCARTON");
            trncartonSetting = trncartonSetting == null ? "N" : trncartonSetting;
            // The carton controls are shown only when TRNCARTON is "Y". A missing setting counts
            // as "N" and hides all four controls.
            if ("Y".equals(trncartonSetting)) {
                Whpackage whpackage = getDefaultCarton();
                cartonTextField.setText(whpackage == null ? null : whpackage.getWhpackageId());
                cartonNameTextField.setText(whpackage == null ? null : whpackage.getName());
            } else {
                cartonLabel.setVisible(false);
                cartonTextField.setVisible(false);
                cartonNameTextField.setVisible(false);
                cartonLovButton.setVisible(false);
            }
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    private void setupInputVerifiers() {
        EpbFunctionProvider.provideValidateFromListFunctionFor(cartonTextField, cartonLovButton);
    }

    private void setupListeners() {
        try {
            transpklTable.getDefaultEditor(Object.class).addCellEditorListener(tableCellEditorListener);
            sourceComboBox.addItemListener(new ItemListener() {

                @Override
                public void itemStateChanged(ItemEvent e) {
                    // The table is cleared only on DESELECTED. That way one change of source,
                    // which fires both deselect and select, clears it once, and stale rows from
                    // the old source never stay.
                    if (e.getStateChange() != ItemEvent.DESELECTED) {
                        return;
                    }
                    EpbTableModel epbTableModel = (EpbTableModel) transpklTable.getModel();
                    epbTableModel.cleanUp();
                }
            });
            this.locIdTextField.getDocument().addDocumentListener(new DocumentListener() {

                @Override
                public void insertUpdate(DocumentEvent e) {
                    action();
                }

                @Override
                public void removeUpdate(DocumentEvent e) {
                    action();
                }

                @Override
                public void changedUpdate(DocumentEvent e) {
                    action();
                }

                // This fires on every keystroke, so each character typed costs one EP_LOC lookup.
                private void action() {
                    try {
                        // Clearing the location always empties the table. Typing a code that does
                        // not exist in the home org leaves the rows untouched. A valid location
                        // clears them, so they must be queried again.
                        if (locIdTextField.getText() == null || "".equals(locIdTextField.getText())) {
                            EpbTableModel epbTableModel = (EpbTableModel) transpklTable.getModel();
                            epbTableModel.cleanUp();
                            return;
                        }
                        List<EpLoc> epLocs = EpbApplicationUtility.getEntityBeanResultList(EpLoc.class,
                            "SELECT * FROM EP_LOC WHERE ORG_ID = ? AND LOC_ID = ? ",
                            Arrays.asList(applicationHomeVariable.getHomeOrgId(), locIdTextField.getText())
                        );
                        if (epLocs == null || epLocs.isEmpty()) {
                            return;
                        }
                        EpbTableModel epbTableModel = (EpbTableModel) transpklTable.getModel();
                        epbTableModel.cleanUp();
                    } catch (Throwable th) {
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
                        EpbExceptionMessenger.showExceptionMessage(th);
                    }
                }
            });

            EpbTableModel epbTableModel = (EpbTableModel) transpklTable.getModel();
            DataModel dataModel = epbTableModel.getDataModel();
            dataModel.addDataModelListener(new DataModelAdapter() {

                @Override
                public void dataModelWorkDone(final DataModelEvent dataModelEvent) {
                    // Every query or edit that finishes in the data model refreshes the derived
                    // columns first and then the totals. The order matters because the totals read
                    // the DOC_QTY that bringUpAllQty writes.
                    bringUpAllQty();
                    calculateTotals();
                }
            });
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * This keeps the outer border of the task pane but replaces the inner padding with an empty
     * border. It assumes the content pane border is a CompoundBorder, and any other border type
     * ends up in the catch.
     */
    private void removeEmptySpaces(JXTaskPane taskPane) {
        try {
            CompoundBorder compoundBorder = (CompoundBorder) ((JComponent) taskPane.getContentPane()).getBorder();
            Border outsideBorder = compoundBorder.getOutsideBorder();
            compoundBorder = new CompoundBorder(outsideBorder, BorderFactory.createEmptyBorder(0, 0, 0, 0));
            ((JComponent) taskPane.getContentPane()).setBorder(compoundBorder);
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    private void doDocIdFromButtonActionPerformed() {
        String docId = getDocId();
        // A null result, as from a cancelled lookup, leaves the current text as it is.
        if (docId != null) {
            docIdFromTextField.setText(docId);
        }
    }

    private void doDocIdToButtonActionPerformed() {
        String docId = getDocId();
        if (docId != null) {
            docIdToTextField.setText(docId);
        }
    }

    private void doQueryButtonActionPerformed() {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) transpklTable.getModel();
            // Old rows are cleared before the query so that results never mix across sources. The
            // over-receive control depends on the source that was just queried.
            epbTableModel.cleanUp();
            String srcAppCode = (String) sourceComboBox.getSelectedItem();
            String sql = getSql(srcAppCode);
            epbTableModel.query(sql);
            overReceiveControl(srcAppCode);
            scanningTaskPane.setCollapsed(false);
            containerIdTextField.requestFocusInWindow();
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    private void bringUpAllQty() {
        try {
            final EpbTableModel epbTableModel = (EpbTableModel) transpklTable.getModel();
            // The two string pieces join with no space, giving "...MAIN_REC_KEY = ?GROUP BY ...".
            // Each key is grouped, so every source line yields one summed STK_QTY for this packing
            // list.
            String sql = "SELECT SRC_LINE_REC_KEY, SUM(STK_QTY) STK_QTY FROM PKLDTL WHERE MAIN_REC_KEY = ?"
                    + "GROUP BY SRC_LINE_REC_KEY";
           
            final List<Object> entities = EPBRemoteFunctionCall.pullEntities(sql, new Object[]{pklHeaderRecKey}, Pkldtl.class);
            BigDecimal trnLineRecKey, diffQty, stkQty, transQty, docQty,packlistQty;
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                // Cell values may come back as formatted text, so thousands separators are
                // stripped before parsing. A cell of "1,250" becomes 1250. A null cell becomes
                // null here, but becomes zero for the quantities below.
                trnLineRecKey = (BigDecimal) columnToValueMapping.get("TRN_LINE_REC_KEY") == null ? null : new BigDecimal(columnToValueMapping.get("TRN_LINE_REC_KEY").toString().replaceAll(",", ""));
                stkQty = (BigDecimal) columnToValueMapping.get("STK_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", ""));
                transQty = (BigDecimal) columnToValueMapping.get("TRANS_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("TRANS_QTY").toString().replaceAll(",", ""));
                packlistQty = (BigDecimal) columnToValueMapping.get("PACKLIST_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("PACKLIST_QTY").toString().replaceAll(",", ""));
                docQty = BigDecimal.ZERO;
                for (Object entity : entities) {
                    Pkldtl pkldtl = (Pkldtl) entity;
                    // Matching goes by integer value, so any fraction on TRN_LINE_REC_KEY is
                    // dropped. A PKLDTL row with a null source key is treated as key 0. A row with
                    // no TRN_LINE_REC_KEY never matches and keeps DOC_QTY at zero.
                    if (trnLineRecKey != null && trnLineRecKey.toBigInteger().compareTo(pkldtl.getSrcLineRecKey() == null ? BigInteger.ZERO : pkldtl.getSrcLineRecKey()) == 0) {
                        docQty = pkldtl.getStkQty();
                        break;
                    }
                }
                // DIFF_QTY is what is still left to transfer: ordered stock less what is being
                // transferred now, already on other packing lists, and already on this packing
                // list. Example: STK_QTY 100, TRANS_QTY 30, PACKLIST_QTY 20, DOC_QTY 10 gives 40.
                // A negative result means more is allocated than the line holds.
                diffQty = stkQty.subtract(transQty.add(packlistQty).add(docQty));
                columnToValueMapping.put("DOC_QTY", docQty);
                columnToValueMapping.put("DIFF_QTY", diffQty);
                epbTableModel.setRow(i, columnToValueMapping);
            }
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    private void calculateTotals() {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) transpklTable.getModel();
            BigDecimal totalTansQty = BigDecimal.ZERO,
                totalQty = BigDecimal.ZERO,
                totalDiffQty = BigDecimal.ZERO,
                diffQty, stkQty, transQty, docQty, packlistQty;
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                // Only a real BigDecimal counts here. A TRANS_QTY cell holding text or another
                // number type is taken as zero, unlike the other columns, which are parsed.
                transQty = columnToValueMapping.get("TRANS_QTY") instanceof BigDecimal ? (BigDecimal) columnToValueMapping.get("TRANS_QTY") : BigDecimal.ZERO;
                // Unlike its neighbours, this casts directly. A non-BigDecimal STK_QTY throws a
                // ClassCastException, which the catch reports.
                stkQty = columnToValueMapping.get("STK_QTY") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("STK_QTY");
                packlistQty = (BigDecimal) columnToValueMapping.get("PACKLIST_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("PACKLIST_QTY").toString().replaceAll(",", ""));
                docQty = (BigDecimal) columnToValueMapping.get("DOC_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("DOC_QTY").toString().replaceAll(",", ""));

                // This uses the same formula as bringUpAllQty. Because this runs after it, DOC_QTY
                // is already set for every row, so the row values and the total agree.
                diffQty = stkQty.subtract(transQty.add(packlistQty).add(docQty));
                totalDiffQty = totalDiffQty.add(diffQty);
                totalQty = totalQty.add(stkQty);
                totalTansQty = totalTansQty.add(transQty);
            }
            // All three totals use the shared quantity format, so they display with the same
            // precision as the table.
            totalTransQtyTextField.setText(EpbSharedObjects.getQuantityFormat().format(totalTansQty));
            totalQtyTextField.setText(EpbSharedObjects.getQuantityFormat().format(totalQty));
            diffQtyTextField.setText(EpbSharedObjects.getQuantityFormat().format(totalDiffQty));
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }
}
