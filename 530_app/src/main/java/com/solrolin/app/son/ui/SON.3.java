package com.solrolin.app.son.ui;

import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbtls.internal.BackToBackFunctionMenu;
import com.solrolin.epbtls.internal.BatchFunctionMenu;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class SON extends JInternalFrame implements EpbApplication, ActionListener {

    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private String assortmentSetId = "Y";
    private String kititemSetId = "Y";
    private String sbomSetId = "Y";
    private String payshSetId = "Y";
    private String plupriceSetId = "N";
    private String purgeInsufficientQtySetting = "N";
    private String docdateSysSetting = "N";
    private String stkNameSetting = "Y";
    private String chgCustPriceSetting = "N";
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    public JPanel assortmentPanel;
    public BackToBackFunctionMenu backToBackFunctionMenu;
    public BatchFunctionMenu batchFunctionMenu;
    public JTextField custIdTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public JButton pbPurgeInsufficientQtyButton;
    public JTextArea ref1TextArea;
    public JTextArea ref2TextArea;
    public JTextArea ref3TextArea;
    public JTextArea ref4TextArea;
    public JPanel solineKitPanel;
    public JPanel solineSbomPanel;
    public JPanel somasPaymentPanel;
    public JTabbedPane tabbedPane;

    /**
     * Opens the record passed in parameterMap. It opens in edit or view mode, or as a new document
     * when no REC_KEY is given. Focus always ends on the customer id field.
     */
    private void postSetParameters() {
        try {
            BigDecimal recKey = parameterMap.get("REC_KEY") == null ? null : (BigDecimal) parameterMap.get("REC_KEY");
            // A missing EDITABLE entry opens the record view-only.
            boolean isEditable = parameterMap.get("EDITABLE") == null ? false : (Boolean) parameterMap.get("EDITABLE");
            // The list taken from parameterMap is used as is, so adding to it below changes the
            // caller's list.
            List<BigDecimal> recKeyList = parameterMap.get("REC_KEY_LIST") == null ? new ArrayList<BigDecimal>() : (List<BigDecimal>) parameterMap.get("REC_KEY_LIST");
            // Navigation needs at least one entry. With neither REC_KEY nor REC_KEY_LIST given,
            // the list holds a single null.
            if (recKeyList.isEmpty()) {
                recKeyList.add(recKey);
            }

            onlineDocumentHeaderModule.fillRecKeyList(recKeyList);

            // With no record key, start a blank document instead of loading one.
            if (recKey == null) {
                onlineDocumentHeaderModule.doNew();
            } else {
                boolean synchOK = onlineDocumentHeaderModule.checkAndSynch(recKey.toString());
                // If the record cannot be synchronised, the user is told and a new document is
                // started. afterHeaderInitFinish is not run on this path.
                if (!synchOK) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SON.class.getSimpleName(), "MSG_ID_6", "Synch failed", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    onlineDocumentHeaderModule.doNew();
                } else {
                    if (isEditable) {
                        onlineDocumentHeaderModule.doEdit();
                    } else {
                        onlineDocumentHeaderModule.doView();
                    }
                    // Runs only after a successful synch and a switch to edit or view mode.
                    afterHeaderInitFinish();
                }
            }

        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            custIdTextField.requestFocus();
            custIdTextField.selectAll();
        }
    }

    /**
     * Sets which menu items and toolbar buttons show, and reads the settings that decide which
     * tabs and buttons remain. Errors are logged and shown, not thrown.
     */
    private void customizeUI() {
        try {
            functionMenu.postMenuItem.setVisible(true);
            functionMenu.undoPostMenuItem.setVisible(true);
            functionMenu.cancelMenuItem.setVisible(true);
            functionMenu.undoCancelMenuItem.setVisible(true);
            functionMenu.purgeMenuItem.setVisible(true);
            functionMenu.resequenceMenuItem.setVisible(true);
            functionMenu.completeMenuItem.setVisible(true);
            functionMenu.undoCompleteMenuItem.setVisible(true);

            generalFunctionMenu.viewAccountVoucherMenuItem.setVisible(false);
            generalFunctionMenu.viewStockVoucherMenuItem.setVisible(false);
            generalFunctionMenu.separator2.setVisible(false);
            generalFunctionMenu.gotoEnquiryMenuItem.setVisible(true);
            generalFunctionMenu.viewARAgeingMenuItem.setVisible(true);
            generalFunctionMenu.specialNoteMenuItem.setVisible(true);
            generalFunctionMenu.recurringMenuItem.setVisible(true);

            headerRecordNavigationToolBar.getGeneralInputButton().setVisible(true);
            headerRecordNavigationToolBar.getBackToBackButton().setVisible(true);
            headerRecordNavigationToolBar.getCartButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoFirstButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoLastButton().setVisible(true);
            headerRecordNavigationToolBar.getPositionTextField().setVisible(true);
            headerRecordNavigationToolBar.getGotoNextButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoPreviousButton().setVisible(true);

            batchFunctionMenu.batchApplyMinPricesMenuItem.setVisible(true);
            batchFunctionMenu.batchChangeStoreIdsMenuItem.setVisible(true);
            batchFunctionMenu.batchMarkupMenuItem.setVisible(true);
            batchFunctionMenu.batchUpdateMenuItem.setVisible(true);
            batchFunctionMenu.batchApplyPriceBookMenuItem.setVisible(true);
            batchFunctionMenu.batchGenMpsMenuItem.setVisible(true);

            backToBackFunctionMenu.generateRfqMenuItem.setVisible(true);
            backToBackFunctionMenu.viewRfqGenerationLogMenuItem.setVisible(true);
            backToBackFunctionMenu.allocateMenuItem.setVisible(true);
            backToBackFunctionMenu.generatePoMenuItem.setVisible(true);
            backToBackFunctionMenu.viewPoGenerationLogMenuItem.setVisible(true);
            backToBackFunctionMenu.allocateDefSupplierMenuItem.setVisible(true);

            ref1TextArea.setLineWrap(true);
            ref2TextArea.setLineWrap(true);
            ref3TextArea.setLineWrap(true);
            ref4TextArea.setLineWrap(true);

            //App Setting : STKNAME
            stkNameSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "STKNAME");
            // Unlike the other settings, an unset STKNAME defaults to "Y".
            stkNameSetting = stkNameSetting == null ? "Y" : stkNameSetting;
            //tabbed panes
            assortmentSetId = EpbCommonQueryUtility.getSetting("ASSORTMENT");
            // An unset setting counts as "N". Only the exact value "N" removes the tab; any other
            // value keeps it.
            assortmentSetId = assortmentSetId == null ? "N" : assortmentSetId;
            if ("N".equals(assortmentSetId)) {
                tabbedPane.remove(assortmentPanel);
            }

            kititemSetId = EpbCommonQueryUtility.getSetting("KITITEM");
            kititemSetId = kititemSetId == null ? "N" : kititemSetId;
            if ("N".equals(kititemSetId)) {
                tabbedPane.remove(solineKitPanel);
            }

            sbomSetId = EpbCommonQueryUtility.getSetting("SBOM");
            sbomSetId = sbomSetId == null ? "N" : sbomSetId;
            if ("N".equals(sbomSetId)) {
                tabbedPane.remove(solineSbomPanel);
            }

            payshSetId = EpbCommonQueryUtility.getSetting("PAYSCH");
            payshSetId = payshSetId == null ? "N" : payshSetId;
            if ("N".equals(payshSetId)) {
                tabbedPane.remove(somasPaymentPanel);
            }

            // PLUPRICE is read from the STKMAS application settings
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");
            plupriceSetId = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "PLUPRICE");
            plupriceSetId = plupriceSetId == null ? "N" : plupriceSetId;

            purgeInsufficientQtySetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "PURGECONT");
            purgeInsufficientQtySetting = purgeInsufficientQtySetting == null ? "N" : purgeInsufficientQtySetting;
            // Only "N" hides the button. Any other value leaves its visibility unchanged.
            if ("N".equals(purgeInsufficientQtySetting)) {
                pbPurgeInsufficientQtyButton.setVisible(false);
            }
            //docdate
            docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");
            docdateSysSetting = docdateSysSetting == null ? "N" : docdateSysSetting;
            chgCustPriceSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "CHGCUSTPRICE");
            chgCustPriceSetting = chgCustPriceSetting == null ? "N" : chgCustPriceSetting;

        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
}
