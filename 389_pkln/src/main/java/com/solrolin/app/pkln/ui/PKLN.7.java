package com.solrolin.app.pkln.ui;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.StkmasAttr2;
import com.solrolin.app.pkln.internal.PkllineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.awt.Dimension;
import java.io.File;
import java.sql.Connection;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JDialog;
import javax.swing.JFrame;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.swing.JRViewer;

public class PKLN extends javax.swing.JInternalFrame implements EpbApplication {

    /**
     * Fills STKATTR2_NAME in the given row map in place. STK_ID and STKATTR2 must both be
     * non-empty Strings, and a value of any other type counts as missing. Missing keys and lookups
     * that find nothing both give an empty name, so the key is always set unless an error is
     * thrown.
     */
    private void getStkattr2Name(Map<String, Object> columnToValueMapping) {
        try {
            //Get original STKATTR2
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr2 = (columnToValueMapping.get("STKATTR2") instanceof String) ? (String) columnToValueMapping.get("STKATTR2") : null;
            // This skips the query when either key is blank, so a half-filled row never hits the
            // database and its name is cleared rather than left stale.
            if (stkId == null || "".equals(stkId) || stkattr2 == null || "".equals(stkattr2)) {
                columnToValueMapping.put("STKATTR2_NAME", "");
                return;
            }
            // The lookup is by the pair (STKATTR2, STK_ID), in that order in the parameter list,
            // matching the placeholders.
            StkmasAttr2 stkmasAttr2 = (StkmasAttr2) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr2.class, "SELECT * FROM STKMAS_ATTR2 WHERE STKATTR2 = ? AND STK_ID = ?", Arrays.asList(new Object[]{stkattr2, stkId}));
            if (stkmasAttr2 != null) {
                columnToValueMapping.put("STKATTR2_NAME", stkmasAttr2.getName());
            } else {
                columnToValueMapping.put("STKATTR2_NAME", "");
            }
        } catch (Throwable error) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), error.getMessage(), error);
            EpbExceptionMessenger.showExceptionMessage(error);
        }
    }

    /**
     * Fills STKATTR3_NAME in place the same way as for STKATTR2. Both STKATTR3_ID and STKATTR3
     * must be non-empty Strings, otherwise the name is set to empty.
     */
    private void getStkattr3Name(Map<String, Object> columnToValueMapping) {
        try {
            //Get original STKATTR3_ID
            String stkattr3Id = (columnToValueMapping.get("STKATTR3_ID") instanceof String) ? (String) columnToValueMapping.get("STKATTR3_ID") : null;
            String stkattr3 = (columnToValueMapping.get("STKATTR3") instanceof String) ? (String) columnToValueMapping.get("STKATTR3") : null;

            if (stkattr3Id == null || "".equals(stkattr3Id) || stkattr3 == null || "".equals(stkattr3)) {
                columnToValueMapping.put("STKATTR3_NAME", "");
                return;
            }

            // The parameter order (STKATTR3, STKATTR3_ID) must follow the placeholder order in the
            // SQL text.
            Stkattr3Dtl stkattr3Dtl = (Stkattr3Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr3Dtl.class, "SELECT * FROM STKATTR3_DTL WHERE STKATTR3 = ? AND STKATTR3_ID = ?", Arrays.asList(new Object[]{stkattr3, stkattr3Id}));
            if (stkattr3Dtl != null) {
                columnToValueMapping.put("STKATTR3_NAME", stkattr3Dtl.getName());
            } else {
                columnToValueMapping.put("STKATTR3_NAME", "");
            }
        } catch (Throwable error) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), error.getMessage(), error);
            EpbExceptionMessenger.showExceptionMessage(error);
        }
    }

    /**
     * Fills STKATTR4_NAME in place. A blank or non-String STKATTR4_ID or STKATTR4 gives an empty
     * name without querying.
     */
    private void getStkattr4Name(Map<String, Object> columnToValueMapping) {
        try {
            //Get original STKATTR4_ID
            String stkattr4Id = (columnToValueMapping.get("STKATTR4_ID") instanceof String) ? (String) columnToValueMapping.get("STKATTR4_ID") : null;
            String stkattr4 = (columnToValueMapping.get("STKATTR4") instanceof String) ? (String) columnToValueMapping.get("STKATTR4") : null;
            if (stkattr4Id == null || "".equals(stkattr4Id) || stkattr4 == null || "".equals(stkattr4)) {
                columnToValueMapping.put("STKATTR4_NAME", "");
                return;
            }
            
            // The lookup is keyed by (STKATTR4, STKATTR4_ID), and no match yields an empty name
            // rather than null.
            Stkattr4Dtl stkattr4Dtl = (Stkattr4Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr4Dtl.class, "SELECT * FROM STKATTR4_DTL WHERE STKATTR4 = ? AND  STKATTR4_ID = ?", Arrays.asList(new Object[]{stkattr4, stkattr4Id}));
            if (stkattr4Dtl != null) {
                columnToValueMapping.put("STKATTR4_NAME", stkattr4Dtl.getName());
            } else {
                columnToValueMapping.put("STKATTR4_NAME", "");
            }
        } catch (Throwable error) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), error.getMessage(), error);
            EpbExceptionMessenger.showExceptionMessage(error);
        }
    }

    /**
     * Fills STKATTR5_NAME in place. A blank or non-String STKATTR5_ID or STKATTR5 gives an empty
     * name without querying.
     */
    private void getStkattr5Name(Map<String, Object> columnToValueMapping) {
        try {
            //Get original STKATTR5_ID
            String stkattr5Id = (columnToValueMapping.get("STKATTR5_ID") instanceof String) ? (String) columnToValueMapping.get("STKATTR5_ID") : null;
            String stkattr5 = (columnToValueMapping.get("STKATTR5") instanceof String) ? (String) columnToValueMapping.get("STKATTR5") : null;

            if (stkattr5Id == null || "".equals(stkattr5Id) || stkattr5 == null || "".equals(stkattr5)) {
                columnToValueMapping.put("STKATTR5_NAME", "");
                return;
            }

            // The lookup is keyed by (STKATTR5, STKATTR5_ID), and no match yields an empty name
            // rather than null.
            Stkattr5Dtl stkattr5Dtl = (Stkattr5Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr5Dtl.class, "SELECT * FROM STKATTR5_DTL  WHERE STKATTR5 = ? AND STKATTR5_ID = ?", Arrays.asList(new Object[]{stkattr5, stkattr5Id}));
            if (stkattr5Dtl != null) {
                columnToValueMapping.put("STKATTR5_NAME", stkattr5Dtl.getName());
            } else {
                columnToValueMapping.put("STKATTR5_NAME", "");
            }
        } catch (Throwable error) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), error.getMessage(), error);
            EpbExceptionMessenger.showExceptionMessage(error);
        }
    }

    /**
     * Builds the parameter map passed to the Jasper report. The home user, org and location ids
     * come with their display names, plus the current document id and record key. It returns null
     * after showing the error if anything fails, so callers must check for null before filling a
     * report.
     */
    private Map buildReportParameters() {
        try {
            Map reportParameters = new HashMap();
            String userId = applicationHomeVariable.getHomeUserId();
            String orgId = applicationHomeVariable.getHomeOrgId();
            String locId = applicationHomeVariable.getHomeLocId();
            reportParameters.put("P_USER_ID", userId);
            reportParameters.put("P_ORG_ID", orgId);
            reportParameters.put("P_LOC_ID", locId);
            reportParameters.put("P_DOC_ID", docIdTextField.getText());
            // The record key is passed as a String, or null when no record is bound, so the report
            // parameter type must accept a String.
            reportParameters.put("P_REC_KEY", componentBindingSource.getRecKey()== null? null: componentBindingSource.getRecKey().toString());

            // The name lookups run after the ids are stored, so a failure here still discards the
            // whole map by returning null.
            String userName = EpbCommonQueryUtility.getUserName(userId);
            String orgName = EpbCommonQueryUtility.getOrgName(orgId);
            String locName = EpbCommonQueryUtility.getLocName(locId);

            reportParameters.put("P_USER_NAME", userName);
            reportParameters.put("P_ORG_NAME", orgName);
            reportParameters.put("P_LOC_NAME", locName);
            return reportParameters;
        } catch (Throwable error) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), error.getMessage(), error);
            EpbExceptionMessenger.showExceptionMessage(error);
            return null;
        }
    }

    /**
     * Resolves a report code to a compiled report under the launch directory. For example, launch
     * path /app and code PKL01 give /app/report/PKL01.jasper with a "/" separator. It returns null
     * after showing the error if the launch path cannot be read.
     */
    private String getReportSourceFileName(String rptCode) {
        try {
            File applicationLaunchPath = EpbSharedObjects.getApplicationLaunchPath();
            String sourceFileName = applicationLaunchPath.getPath() + System.getProperty("file.separator") + "report" + System.getProperty("file.separator") + rptCode + ".jasper";
            return sourceFileName;
        } catch (Throwable error) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), error.getMessage(), error);
            EpbExceptionMessenger.showExceptionMessage(error);
            return null;
        }
    }

    /**
     * Prints the document right after posting, but only when the AUTOPRINTCONT setting is exactly
     * "Y" and AUTOPRINTFILE names a report. Any other value, such as "y" or an empty string, turns
     * printing off silently.
     */
    private void autoPrintAfterPosted() {
        try {
            String autoprint = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "AUTOPRINTCONT");
            String ireportFileName = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "AUTOPRINTFILE");
            if (autoprint == null || !"Y".equals(autoprint) || ireportFileName == null || "".equals(ireportFileName)) {
                return;
            }
            // A null map means the error was already shown, so this returns without a second
            // message.
            Map reportParameters = buildReportParameters();
            if (reportParameters == null) {
                return;
            }
            // The report is filled over the shared engine connection, so it sees the same data as
            // the application.
            Connection connection = Engine.getSharedConnection();
            JasperPrint print = null;
            try {
                String sourceFileName = getReportSourceFileName(ireportFileName);
                // If the report file is missing or unreadable, fillReport throws JRException. That
                // is reported here and the viewer is never opened.
                print = JasperFillManager.fillReport(sourceFileName, reportParameters, connection);

            } catch (JRException ex) {
                Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
                return;
            }

            JRViewer viewer = new JRViewer(print);

            // The modal dialog blocks the caller until the preview is closed. Its owner is a fresh
            // hidden frame, not this internal frame.
            JDialog jDialog = new JDialog(new JFrame(), true);
            jDialog.setTitle("PKLN");
            jDialog.getContentPane().add(viewer);
            // The preferred size is set before pack, so the preview opens at 800x650 pixels,
            // centred on screen.
            jDialog.setPreferredSize(new Dimension(800, 650));
            jDialog.pack();
            jDialog.setLocationRelativeTo(null);
            jDialog.setVisible(true);



        } catch (Throwable error) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), error.getMessage(), error);
            EpbExceptionMessenger.showExceptionMessage(error);
        }

    }

    /**
     * Opens the print-line dialog for the current packing list. It does nothing when no record is
     * bound.
     */
    private void doPrintLine() {
        try {
            if (componentBindingSource.getRecKey() == null) {
                return;
            }
            // Unsaved edits are saved first, so the dialog works on stored data. If the save
            // fails, the dialog is not opened.
            if (onlineDocumentHeaderModule.isDocumentModified()) {
                if (!onlineDocumentHeaderModule.doSave()) {
                    return;
                }
            }
            Map<String, Object> parameters = new HashMap<String, Object>();
            // The dialog receives only the header record key, under REC_KEY.
            parameters.put("REC_KEY", componentBindingSource.getRecKey());
            PklPrintLineDialog dialog = new PklPrintLineDialog(applicationHomeVariable, parameters);
            dialog.setLocationRelativeTo(null);
            // The cancel check below only reflects the user's choice if setVisible blocks until
            // the dialog closes.
            dialog.setVisible(true);
            if (dialog.isCancelled()) {
                return;
            }
        } catch (Throwable error) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), error.getMessage(), error);
            EpbExceptionMessenger.showExceptionMessage(error);
        }
    }

    private final Map<String, Object> parameterMap = new HashMap();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final PkllineRenderingConvertor pkllineRenderingConvertor = new PkllineRenderingConvertor();
    //SYS_SETTING
    private String docdateSysSetting = "N";
    private OnlineCascadingModule pkllineOnlineCascadingModule;
    private OnlineCascadingModule pkldtlOnlineCascadingModule;
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
    public javax.swing.JLabel addrNameLabel;
    public javax.swing.JTextField addrNameTextField;
    public javax.swing.JLabel address1Label;
    public javax.swing.JTextField address1TextField;
    public javax.swing.JLabel address2Label;
    public javax.swing.JTextField address2TextField;
    public javax.swing.JLabel address3Label;
    public javax.swing.JTextField address3TextField;
    public javax.swing.JLabel address4Label;
    public javax.swing.JTextField address4TextField;
    public javax.swing.JLabel attnToLabel;
    public javax.swing.JTextField attnToTextField;
    public javax.swing.JPanel basicInformationPanel;
    public com.solrolin.epbtls.internal.BatchFunctionMenu batchFunctionMenu;
    public javax.swing.JPanel billAddrInformationPanel;
    public javax.swing.JLabel ccToLabel;
    public javax.swing.JTextField ccToTextField;
    public javax.swing.JLabel cityIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton cityIdLovButton;
    public javax.swing.JTextField cityIdTextField;
    public javax.swing.JTextField cityNameTextField;
    /**
     * This is the header record being edited. Its record key is the one used for printing and
     * reporting.
     */
    private com.bririren.pst.entity.Pklmas componentBindingSource;
    private com.solrolin.epbbns.bean.BooleanBean componentEditable;
    public javax.swing.JLabel countryIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton countryIdLovButton;
    public javax.swing.JTextField countryIdTextField;
    public javax.swing.JTextField countryNameTextField;
    public org.jdesktop.swingx.JXDatePicker creatDateDatePicker;
    public javax.swing.JLabel creatDateLabel;
    public javax.swing.JLabel creatUserIdLabel;
    public javax.swing.JTextField creatUserIdTextField;
    public com.solrolin.epbrui.CurrencyComboBox currIdComboBox;
    public javax.swing.JLabel currIdLabel;
    public javax.swing.JTextField currRateTextField;
    public javax.swing.JLabel custIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton custIdLovButton;
    public javax.swing.JTextField custIdTextField;
    public javax.swing.JLabel custRefLabel;
    public javax.swing.JTextField custRefTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton customerAddrLovButton;
    public javax.swing.JLabel daddrNameLabel;
    public javax.swing.JTextField daddrNameTextField;
    public javax.swing.JLabel daddress1Label;
    public javax.swing.JTextField daddress1TextField;
    public javax.swing.JLabel daddress2Label;
    public javax.swing.JTextField daddress2TextField;
    public javax.swing.JLabel daddress3Label;
    public javax.swing.JTextField daddress3TextField;
    public javax.swing.JLabel daddress4Label;
    public javax.swing.JTextField daddress4TextField;
    public javax.swing.JLabel dcityIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton dcityIdLovButton;
    public javax.swing.JTextField dcityIdTextField;
    public javax.swing.JTextField dcityNameTextField;
    public javax.swing.JLabel dcountryIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton dcountryIdLovButton;
    public javax.swing.JTextField dcountryIdTextField;
    public javax.swing.JTextField dcountryNameTextField;
    public javax.swing.JPanel delAddrInformationPanel;
    public javax.swing.JLabel deptIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton deptIdLovButton;
    public javax.swing.JTextField deptIdTextField;
    public javax.swing.JTextField deptNameTextField;
    public javax.swing.JLabel dfaxLabel;
    public javax.swing.JTextField dfaxTextField;
    public org.jdesktop.swingx.JXDatePicker docDateDatePicker;
    public javax.swing.JLabel docDateLabel;
    public javax.swing.JLabel docIdLabel;
    public javax.swing.JTextField docIdTextField;
    public javax.swing.JLabel dphoneLabel;
    public javax.swing.JTextField dphoneTextField;
    public javax.swing.JLabel dpostalcodeLabel;
    public javax.swing.JTextField dpostalcodeTextField;
    public javax.swing.JLabel dstateIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton dstateIdLovButton;
    public javax.swing.JTextField dstateIdTextField;
    public javax.swing.JTextField dstateNameTextField;
    public javax.swing.JLabel dzoneIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton dzoneIdLovButton;
    public javax.swing.JTextField dzoneIdTextField;
    public javax.swing.JTextField dzoneNameTextField;
    public javax.swing.JLabel empIdLabel;
    public javax.swing.JLabel empIdLabel2;
    public com.solrolin.epblovext.ui.GeneralLovButton empIdLovButton;
    public com.solrolin.epblovext.ui.GeneralLovButton empIdLovButton2;
    public javax.swing.JTextField empIdTextField;
    public javax.swing.JTextField empIdTextField2;
    public javax.swing.JTextField empNameTextField;
    public javax.swing.JTextField empNameTextField2;
    public javax.swing.JLabel faxLabel;
    public javax.swing.JTextField faxTextField;
    public com.solrolin.epbtls.internal.FunctionMenu functionMenu;
    public javax.swing.JCheckBox genDocFlgCheckBox;
    public javax.swing.JLabel genDocFlgLabel;
    public com.solrolin.epbtls.internal.GeneralFunctionMenu generalFunctionMenu;
    public com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public org.jdesktop.swingx.JXDatePicker lastupdateDatePicker;
    public javax.swing.JLabel lastupdateLabel;
    public javax.swing.JLabel lastupdateUserIdLabel;
    public javax.swing.JTextField lastupdateUserIdTextField;
    public javax.swing.JPanel logInformationPanel;
    public javax.swing.JPanel lowerPanel;
    public javax.swing.JLabel markingLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton markingLovButton;
    public javax.swing.JTextField markingNameTextField;
    public javax.swing.JTextField markingTextField;
    public javax.swing.JMenuBar menuBar;
    public javax.swing.JPanel moreInformationPanel;
    public javax.swing.JTextField nameTextField;
    public javax.swing.JLabel ourRefLabel;
    public javax.swing.JTextField ourRefTextField;
    public javax.swing.JLabel phoneLabel;
    public javax.swing.JTextField phoneTextField;
    public com.solrolin.epbdtm.util.EpbTableToolBar pkldtlEpbTableToolBar;
    public javax.swing.JPanel pkldtlPanel;
    public javax.swing.JScrollPane pkldtlScrollPane;
    public javax.swing.JTabbedPane pkldtlTabbedPane;
    public javax.swing.JTable pkldtlTable;
    public com.solrolin.epbdtm.util.EpbTableToolBar pkllineEpbTableToolBar;
    public javax.swing.JPanel pkllinePanel;
    public javax.swing.JPanel pkllinePanel2;
    public javax.swing.JScrollPane pkllineScrollPane;
    public javax.swing.JSplitPane pkllineSplitPane;
    public javax.swing.JTable pkllineTable;
    public javax.swing.JSplitPane pklmasSplitPane;
    public javax.swing.JLabel postalcodeLabel;
    public javax.swing.JTextField postalcodeTextField;
    public javax.swing.JLabel projIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton projIdLovButton;
    public javax.swing.JTextField projIdTextField;
    public javax.swing.JTextField projNameTextField;
    public javax.swing.JLabel recKeyLabel;
    public javax.swing.JTextField recKeyTextField;
    public javax.swing.JLabel ref1Label;
    public javax.swing.JTextField ref1TextField;
    public javax.swing.JLabel ref2Label;
    public javax.swing.JTextField ref2TextField;
    public javax.swing.JLabel ref3Label;
    public javax.swing.JTextField ref3TextField;
    public javax.swing.JLabel ref4Label;
    public javax.swing.JTextField ref4TextField;
    public javax.swing.JPanel referenceInformationPanel;
    public javax.swing.JLabel remarkLabel;
    public javax.swing.JScrollPane remarkScrollPane;
    public javax.swing.JTextArea remarkTextArea;
    public javax.swing.JLabel salescat1IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton salescat1IdLovButton;
    public javax.swing.JTextField salescat1IdTextField;
    public javax.swing.JTextField salescat1NameTextField;
    public javax.swing.JLabel salescat2IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton salescat2IdLovButton;
    public javax.swing.JTextField salescat2IdTextField;
    public javax.swing.JTextField salescat2NameTextField;
    public javax.swing.JLabel salescat3IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton salescat3IdLovButton;
    public javax.swing.JTextField salescat3IdTextField;
    public javax.swing.JTextField salescat3NameTextField;
    public javax.swing.JLabel saletypeIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton saletypeIdLovButton;
    public javax.swing.JTextField saletypeIdTextField;
    public javax.swing.JTextField saletypeNameTextField;
    public javax.swing.JScrollPane scrollPane;
    public javax.swing.JLabel stateIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton stateIdLovButton;
    public javax.swing.JTextField stateIdTextField;
    public javax.swing.JTextField stateNameTextField;
    public javax.swing.JLabel statusFlgLabel;
    public javax.swing.JTextField statusFlgTextField;
    public javax.swing.JLabel suppIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton suppIdLovButton;
    public javax.swing.JTextField suppIdTextField;
    public javax.swing.JTextField suppNameTextFiel;
    public javax.swing.JTabbedPane tabbedPane;
    public javax.swing.JLabel timeStampLabel;
    public javax.swing.JTextField timeStampTextField;
    public javax.swing.JLabel totalChargeLabel;
    public javax.swing.JTextField totalChargeTextField;
    public javax.swing.JLabel totalGrossWtLabel;
    public javax.swing.JTextField totalGrossWtTextField;
    public javax.swing.JLabel totalNetWtLabel;
    public javax.swing.JTextField totalNetWtTextField;
    public javax.swing.JLabel totalQtyLabel;
    public javax.swing.JTextField totalQtyTextField;
    public javax.swing.JLabel totalvolumnLabel;
    public javax.swing.JTextField totalvolumnTextField;
    public javax.swing.JLabel tradeIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton tradeIdLovButton;
    public javax.swing.JTextField tradeIdTextField;
    public javax.swing.JTextField tradeNameTextField;
    public javax.swing.JLabel transportIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton transportIdLovButton;
    public javax.swing.JTextField transportIdTextField;
    public javax.swing.JTextField transportNameTextField;
    public javax.swing.JLabel userIdLabel;
    public javax.swing.JTextField userIdTextField;
    public javax.swing.JTextField userNameTextField;
    public javax.swing.JLabel vFromLabel;
    public javax.swing.JTextField vFromTextField;
    public javax.swing.JLabel vToLabel;
    public javax.swing.JTextField vToTextField;
    public javax.swing.JLabel vslIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton vslIdLovButton;
    public javax.swing.JTextField vslIdTextField;
    public javax.swing.JTextField vslNameTextField;
    public javax.swing.JLabel zoneIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton zoneIdLovButton;
    public javax.swing.JTextField zoneIdTextField;
    public javax.swing.JTextField zoneNameTextField;
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;

    /** Creates new form PKLN */
    public PKLN() {
        this(null);
    }

    /**
     * The order matters: preInit must run before initComponents builds the widgets, and postInit
     * runs after they exist.
     */
    public PKLN(ApplicationHomeVariable ahv) {
        preInit(ahv);
        initComponents();
        postInit();
    }

    // <editor-fold defaultstate="collapsed" desc="EpbApplication implementation">
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

 
}
