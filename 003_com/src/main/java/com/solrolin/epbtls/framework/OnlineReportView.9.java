package com.solrolin.epbtls.framework;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.TableViewBuilder;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpRpt;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.DefaultListSelectionModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.JSeparator;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableColumnModel;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public final class OnlineReportView extends View implements ListSelectionListener {
    private static final Log LOG =
            LogFactory.getLog(OnlineReportView.class);
    
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_CUST_ID = "custId";
    private static final String PROPERTY_SUPP_ID = "suppId";
    private static final String PROPERTY_MARKING = "marking";
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_LOC_ID = "locId";
    private static final String PROPERTY_EMAIL_ADDR = "emailAddr";
    private static final String PROPERTY_EMAIL_ADDR_ACC = "emailAddrAcc";
    private static final String PROPERTY_RPT_TYPE = "rptType";
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String PROPERTY_DOC_ID = "docId";
    private static final String PROPERTY_DOC_DATE = "docDate";
    private static final String PROPERTY_CUST_NAME = "name";
    private static final String PROPERTY_CUST_REF = "custRef";
    private static final String PROPERTY_DR_ACC_TYPE = "drAccType";
    private static final String PROPERTY_DR_ACC_ID = "drAccId";
    private static final String PROPERTY_CR_ACC_TYPE = "crAccType";
    private static final String PROPERTY_CR_ACC_ID = "crAccId";
    private static final String DOCUMENT_ID_SEPARATOR = ", ";
    private static final String LINE_BREAK = "\n";
    private static final String EMPTY_STRING = "";
    private static final String SPACE = " ";
    private static final String SEPARATOR_CHARACTER = "\b";
    public static final String CONSTANT_EMPTY = "";
    private static final Dimension PREFERRED_SIZE = new Dimension(680, 500);
    private static final int REPORT_TABLE_COLUMN_COUNT = 2;
    private static final int COLUMN_REPORT_CODE = 0;
    private static final int COLUMN_REPORT_NAME = 1;
    private static final int COLUMN_REPORT_TYPE = 2;
    private static final int WIDTH_REPORT_CODE = 190;
    private static final int WIDTH_REPORT_NAME = 400;
    private static final int WIDTH_REPORT_TYPE = 190;
    private static final int WIDTH_MAIL_CLIENT = 180;
    private static final String REPORT_TYPE_EXCEL = "MS Excel";
    private static final String REPORT_TYPE_WORD = "MS Word";
    private static final String REPORT_TYPE_PDF = "PDF";
    private static final String REPORT_TYPE_EMAIL = "eMail";
    private static final String REPORT_TYPE_DESCRIPTION_EXCEL = "Microsoft Office Excel (*.xlsx)";
    private static final String REPORT_TYPE_DESCRIPTION_WORD = "Microsoft Office Word (*.docx)";
    private static final String REPORT_TYPE_DESCRIPTION_PDF = "Adobe Acrobat (*.pdf)";
    private static final String REPORT_TYPE_DESCRIPTION_JASPER = "Jasper Report (*.jasper)";
    private static final String REPORT_SUFFIX_XLSX = ".xlsx";
    private static final String REPORT_SUFFIX_DOCX = ".docx";
    private static final String REPORT_SUFFIX_PDF = ".pdf";
    private static final String FILE_TYPE_JPEG = "JPEG";
    private static final String FILE_TYPE_PNG = "PNG";
    private static final String FILE_TYPE_GIF = "GIF";
    private static final String TEMPLATE_EXCEL_SUFFIX = ".ftl.html";
    private static final String LEFT_P = " (";
    private static final String RIGHT_P = ")";
    private static final String TEPDIR_PROPERTY = "java.io.tmpdir";
    private static final String AUTO_SEND_TYPE_EMAIL = "B";
    private static final String AUTO_SEND_TYPE_FAX = "C";
    private static final String APP_CODE_SUFFIX = "N";
    private static final String POSTED_STATUS_POSTED = "E";
    private static final String POSTED_STATUS_INACTIVE = "F";
    private static final String POSTED_STATUS_LOCKED = "L";
    private static final String COMMA = ",";
    private static final String EMAIL_ADDRESS_COMMA = ",";
    private static final String EMAIL_ADDRESS_SEMICOLONS = ";";
    private static final String YES = "Y";
    private static final String NO = "N";
    private static final Character EMAIL_OUTLOOKMAILMANAUL = 'Y';
    private static final Character EMAIL_OUTLOOKMAILAUTOSEND = 'A';
    private static final Character EMAIL_EPB_CLIENT = 'E';
    private static final Character EMAIL_BACKEND_MAIL = 'N';
    private static final Character COMBINE_ALL_DOCUMENT = 'C';
    private static final Character SEPERATE_BY_DOCUMENT = 'S';
    private static final String POINT = ".";
    private static final String SUPPLIER = "S";
    private static final String CUSTOMER = "C";
    private static final String EMP = "E";
    private static final String POSVIP = "V";
    private static final String ARSTAT = "ARSTAT";
    private static final String APPAYBH = "APPAYBH";
    private static final String APPAYBHN = "APPAYBHN";
    private static final String NRIN = "NRIN";
    private static final String INV = "INV";
    private static final String NRINN = "NRINN";
    private static final String NPOUT = "NPOUT";
    private static final String NPOUTN = "NPOUTN";
    private static final String PROJNOTE = "PROJNOTE";
    private static final String APPCODE_POSVIP = "POSVIP";
    private static final String APPCODE_CUSTOMER = "CUSTOMER";
    private static final String APPCODE_SUPPLIER = "SUPPLIER";
    private static final String SMTP_CC_SENDER = "SMTP_CC_SENDER";
    private static final String MRG_DOC_FOR_RPT_ATT = "MRG_DOC_FOR_RPT_ATT";
    private static final String PRIVILEGE_REPRINT = "REPRINT";
    private static final String PRIVILEGE_PICKLISTN = "PICKLISTN";
    private static final String PRNN = "PRNN";
    private static final String PR = "PR";
    private static final String PO = "PO";
    private static final String PON = "PON";
    private static final String LETTER = "LETTER";
    private static final String LETTERN = "LETTERN";
    private static final String ARAGE = "ARAGE";
    private static final String APAGE = "APAGE";
    private static final String ARAGEENQ = "ARAGEENQ";
    private static final String APAGEENQ = "APAGEENQ";
    private static final String SETTING_DUPREPORT = "DUPREPORT";
    private static final String SETTING_BATCHPRNBYDOC = "BATCHPRNBYDOC";
    private final ResourceBundle bundle;
    private final String suggestedTitle;
    private final ApplicationHome clientApplicationHome;
    private final Class clientDocumentTemplateClass;
    private final List<Object> clientDocumentBeans;
    private final String clientReportPreparationProcedureParameterString;
    private final String clientReportWhereClauseSQL;
    private final Object[] clientReportWhereClauseParameters;
    private final Map<String, Object> clientReportParameterMap;
    private final boolean customerInformationApplicable;
    private final boolean supplierInformationApplicable;
    private final boolean locationInformationApplicable;
    private final Calendar calendar = Calendar.getInstance();
    private final List<EpRpt> epRpts = new ArrayList<EpRpt>();
    private final AbstractTableModel reportTableModel;
    private final DefaultTableColumnModel reportTableColumnModel;
    private final DefaultListSelectionModel reportTableSelectionModel;
    private final View reportTableView;
    private final Action reportSettingAction;
    private final Action printReportAction;
    private final Action quickPrintReportAction;
    private final Action emailReportAction;
    private final Action savePDFAction;
    private final Action faxReportAction;
    private final Action cancelAction;
    private static final int REPORT_ACTION_EMAIL =1;
    private static final int REPORT_ACTION_OTHERS =0;
    private boolean printingReport = false;
    private int calendarSecondIncrementer = 0;
    private String settingBatchPrnByDoc = NO;
    private JButton cancelButton;
    private JLabel dummyLabel;
    private JButton emailReportButton;
    private JCheckBox emailWithAttachmentCheckBox;
    private JButton faxReportButton;
    private JComboBox mailClientTypeComboBox;
    private JButton printReportButton;
    private JProgressBar progressBar;
    private JButton quickPrintReportButton;
    private JButton reportSettingButton;
    private JButton savePdfButton;
    private JSeparator separator;
    private JLabel tableViewPlaceHolder;

    private OnlineReportView(final String suggestedTitle, final ApplicationHome clientApplicationHome, final Class clientDocumentTemplateClass, final List<Object> clientDocumentBeans, final String clientReportPreparationProcedureParameterString, final String clientReportWhereClauseSQL, final Object[] clientReportWhereClauseParameters, final Map<String, Object> clientReportParameterMap) {
        bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
        
        this.suggestedTitle = suggestedTitle;
        this.clientApplicationHome = clientApplicationHome;
        this.clientDocumentTemplateClass = clientDocumentTemplateClass;
        this.clientDocumentBeans = clientDocumentBeans;
        this.clientReportPreparationProcedureParameterString = clientReportPreparationProcedureParameterString;
        this.clientReportWhereClauseSQL = clientReportWhereClauseSQL;
        this.clientReportWhereClauseParameters = clientReportWhereClauseParameters;
        this.clientReportParameterMap = clientReportParameterMap;
        
        // Only a template class plus at least one document bean enables the bean-property checks.
        // Without them (null class, null list or empty list) customer and supplier information are
        // off, but location information stays on, so location handling does not depend on having
        // beans.
        if (this.clientDocumentTemplateClass != null && this.clientDocumentBeans != null && !this.clientDocumentBeans.isEmpty()) {
            final Set<String> fieldNames = new HashSet<String>();
            // The flags come from the bean properties the template class exposes, not from the
            // beans' values. For example, a template with getters for custId and locId turns on
            // customer and location information and turns off supplier information.
            final PropertyDescriptor[] propertyDescriptors = PropertyUtils.getPropertyDescriptors(this.clientDocumentTemplateClass);
            for (PropertyDescriptor propertyDescriptor : propertyDescriptors) {
                fieldNames.add(propertyDescriptor.getName());
            }
            customerInformationApplicable = fieldNames.contains(PROPERTY_CUST_ID);
            supplierInformationApplicable = fieldNames.contains(PROPERTY_SUPP_ID);
            locationInformationApplicable = fieldNames.contains(PROPERTY_LOC_ID);
            // The set only serves the three checks above, so it is emptied as soon as they are
            // done.
            fieldNames.clear();
        } else {
            customerInformationApplicable = false;
            supplierInformationApplicable = false;
            locationInformationApplicable = true;
        }
        
        reportTableModel = new AbstractTableModel() {
            @Override
            public int getRowCount() {
                // The row count follows epRpts directly. Any change to that list must be followed
                // by a table-model change event, or the view keeps showing stale rows.
                return epRpts.size();
            }

            @Override
            public int getColumnCount() {
                // Only two columns are shown: report code and report name. COLUMN_REPORT_TYPE
                // (index 2) is outside this count, so the table never asks for it.
                return REPORT_TABLE_COLUMN_COUNT;
            }

            @Override
            public Object getValueAt(final int rowIndex, final int columnIndex) {
                // Cell values are delegated so that the column-index mapping lives in one place,
                // next to the column constants.
                return getReportTableValueAt(rowIndex, columnIndex);
            }
        };
        reportTableColumnModel = new DefaultTableColumnModel();
        reportTableSelectionModel = new DefaultListSelectionModel();
        // Single selection means each action works on exactly one chosen report row at a time.
        reportTableSelectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // The selection model is kept as a field so this view, as a ListSelectionListener, can
        // react to row changes.
        reportTableView = TableViewBuilder.buildTableView(reportTableModel, reportTableColumnModel, reportTableSelectionModel, null);
        
        reportSettingAction = new AbstractAction() {
            @Override
            public void actionPerformed(final ActionEvent e) {
                doReportSetting();
            }
        };
        // The settings action carries only an icon and a tooltip, no text, matching the icon-only
        // settings button.
        reportSettingAction.putValue(Action.LARGE_ICON_KEY, new ImageIcon(this.getClass().getResource("/com/solrolin/epbtls/internal/resources/config16_3.png")));
        reportSettingAction.putValue(Action.SHORT_DESCRIPTION, bundle.getString("ACTION_REPORT_SETTING"));
        printReportAction = new AbstractAction(bundle.getString("ACTION_PRINT_REPORT")) {
            @Override
            public void actionPerformed(final ActionEvent e) {
                // The argument is the preview flag. Print opens a preview first, while quick print
                // (false) prints without one.
                doPrintReport(true);
            }
        };
        quickPrintReportAction = new AbstractAction(bundle.getString("ACTION_QUICK_PRINT_REPORT")) {
            @Override
            public void actionPerformed(final ActionEvent e) {
                doPrintReport(false);
            }
        };
        emailReportAction = new AbstractAction(bundle.getString("ACTION_EMAIL_REPORT")) {
            @Override
            public void actionPerformed(final ActionEvent e) {
                // The checkbox state is read when the button is pressed, not when the action is
                // built. Toggling it between presses switches between the batch-with-attachment
                // path and the plain email path.
                if (emailWithAttachmentCheckBox.isSelected()){
                    doBatchEmailReportWithAtt();
                }else{
                    doEmailReport();
                }
            }
        };
        savePDFAction = new AbstractAction(bundle.getString("ACTION_SAVE_PDF")) {
            @Override
            public void actionPerformed(final ActionEvent e) {
                doSavePDF();
            }
        };
        faxReportAction = new AbstractAction(bundle.getString("ACTION_FAX_REPORT")) {
            @Override
            public void actionPerformed(final ActionEvent e) {
                doFaxReport();
            }
        };
        cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {
            @Override
            public void actionPerformed(final ActionEvent e) {
                doCancel();
            }
        };

        // This is read once per view instance, so a later change to the setting only affects views
        // opened after that change.
        settingBatchPrnByDoc = BusinessUtility.getSetting(SETTING_BATCHPRNBYDOC);
        
        // initComponents must run before postInit, because postInit may use the Swing fields it
        // creates. Those fields are null until then.
        initComponents();
        postInit();
    }

    /**
     * Report work runs on a new thread so the Swing event thread stays responsive and the progress
     * bar can repaint. Every press starts its own thread, with no guard against two at once.
     */
    private void doPrintReport(final boolean preview) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                printReport(preview);
            }
        });

        thread.start();
    }

    /**
     * This always sends without attachments. The attachment variant goes through
     * doBatchEmailReportWithAtt.
     */
    private void doEmailReport() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                emailReport(false);
            }
        });

        thread.start();
    }

    private void doBatchEmailReportWithAtt() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                batchEmailReportWithAtt();
            }
        });

        thread.start();
    }

    private void doSavePDF() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                savePDF();
            }
        });

        thread.start();
    }

    private void doFaxReport() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                faxReport();
            }
        });

        thread.start();
    }

    /**
     * The dialog is not closed while printingReport is set, so a running print job is not cut off
     * by disposing its container. The flag is read without synchronization even though background
     * threads write it.
     */
    private void doCancel() {
        if (printingReport) {
            JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_REPORT_PRINTING"), suggestedTitle, JOptionPane.INFORMATION_MESSAGE);
        } else {
            // Cleanup goes through the View base class so the container is released as well as
            // this panel.
            super.cleanUpAndDisposeContainer();
        }
    }    
    /**
     * This builds and lays out all child components. Every Swing field except the table view is
     * first assigned here, so nothing may touch them before the constructor calls this method.
     */
    private void initComponents() {
        tableViewPlaceHolder = new JLabel();
        reportSettingButton = new JButton();
        progressBar = new JProgressBar();
        printReportButton = new JButton();
        quickPrintReportButton = new JButton();
        emailReportButton = new JButton();
        savePdfButton = new JButton();
        faxReportButton = new JButton();
        cancelButton = new JButton();
        separator = new JSeparator();
        dummyLabel = new JLabel();
        emailWithAttachmentCheckBox = new JCheckBox();
        // The mail-client combo box is created empty here. Its entries have to be filled in later,
        // before the user can choose a client.
        mailClientTypeComboBox =new JComboBox<String>();
        setBackground(new Color(255, 204, 204));
        // This label only reserves the table's slot in the layout. It has to be swapped for
        // reportTableView, or the placeholder text is what appears.
        tableViewPlaceHolder.setText("[TABLE VIEW PLACE HOLDER]");
        reportSettingButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/epbtls/internal/resources/config16_3.png")));
        reportSettingButton.setFocusPainted(false);
        reportSettingButton.setMaximumSize(new Dimension(60, 25));
        reportSettingButton.setMinimumSize(new Dimension(48, 25));
        reportSettingButton.setOpaque(false);
        reportSettingButton.setPreferredSize(new Dimension(48, 25));
        // The progress bar may grow wide (up to 1000) but defaults to 100, so it soaks up the
        // spare horizontal space in the button row.
        progressBar.setMaximumSize(new Dimension(1000, 55));
        progressBar.setMinimumSize(new Dimension(10, 25));
        progressBar.setPreferredSize(new Dimension(100, 25));
        printReportButton.setFont(new Font("SansSerif", 0, 14));
        printReportButton.setText("Print");
        printReportButton.setFocusPainted(false);
        printReportButton.setMaximumSize(new Dimension(100, 25));
        printReportButton.setMinimumSize(new Dimension(62, 25));
        printReportButton.setOpaque(false);
        printReportButton.setPreferredSize(new Dimension(90, 25));                
        quickPrintReportButton.setFont(new Font("SansSerif", 0, 14));
        quickPrintReportButton.setText("Quick Print");
        quickPrintReportButton.setFocusPainted(false);
        quickPrintReportButton.setMaximumSize(new Dimension(150, 25));
        quickPrintReportButton.setMinimumSize(new Dimension(98, 25));
        quickPrintReportButton.setOpaque(false);
        quickPrintReportButton.setPreferredSize(new Dimension(110, 25));
        emailReportButton.setFont(new Font("SansSerif", 0, 14));
        emailReportButton.setText("Email");
        emailReportButton.setFocusPainted(false);
        emailReportButton.setMaximumSize(new Dimension(100, 25));
        emailReportButton.setMinimumSize(new Dimension(60, 25));
        emailReportButton.setOpaque(false);
        emailReportButton.setPreferredSize(new Dimension(80, 25));
        savePdfButton.setFont(new Font("SansSerif", 0, 14));
        savePdfButton.setText("Save PDF");
        savePdfButton.setToolTipText("Save To PDF File");
        savePdfButton.setFocusPainted(false);
        savePdfButton.setMaximumSize(new Dimension(150, 25));
        savePdfButton.setMinimumSize(new Dimension(86, 25));
        savePdfButton.setOpaque(false);
        savePdfButton.setPreferredSize(new Dimension(100, 25));
        faxReportButton.setFont(new Font("SansSerif", 0, 14));
        faxReportButton.setText("Fax");
        faxReportButton.setFocusPainted(false);
        faxReportButton.setMaximumSize(new Dimension(100, 25));
        faxReportButton.setMinimumSize(new Dimension(50, 25));
        faxReportButton.setOpaque(false);
        faxReportButton.setPreferredSize(new Dimension(60, 25));
        cancelButton.setFont(new Font("SansSerif", 0, 14));
        cancelButton.setText("Cancel");
        cancelButton.setFocusPainted(false);
        cancelButton.setMaximumSize(new Dimension(120, 25));
        cancelButton.setMinimumSize(new Dimension(50, 25));
        cancelButton.setOpaque(false);
        cancelButton.setPreferredSize(new Dimension(80, 25));
        emailWithAttachmentCheckBox.setFont(new Font("SansSerif", 0, 14));
        emailWithAttachmentCheckBox.setText("@");
        emailWithAttachmentCheckBox.setToolTipText("Email WIth Attachment");
        mailClientTypeComboBox.setFont(new Font("SansSerif", 0, 14));
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // The horizontal layout is one row of controls: settings, progress, mail client,
        // attachment checkbox, then the action buttons. Above the row sits the table placeholder,
        // and the separator and dummy label span the full width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dummyLabel, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE)
            .addComponent(separator)
            .addGroup(layout.createSequentialGroup()
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(reportSettingButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(progressBar, GroupLayout.DEFAULT_SIZE, 61, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(mailClientTypeComboBox, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(emailWithAttachmentCheckBox)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(printReportButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(quickPrintReportButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)                        
                        .addGap(2, 2, 2)
                        .addComponent(emailReportButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(savePdfButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(faxReportButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addComponent(tableViewPlaceHolder, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE)))
        );
        // Vertically, the table area takes all extra height (preferred 375), and the control row
        // stays centred below the separator.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(tableViewPlaceHolder, GroupLayout.DEFAULT_SIZE, 375, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(separator, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(faxReportButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(savePdfButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(emailReportButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(quickPrintReportButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(printReportButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(emailWithAttachmentCheckBox)
                    .addComponent(mailClientTypeComboBox, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(progressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(reportSettingButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dummyLabel))
        );
        // Buttons and the progress bar are linked to one height so the 25-pixel row stays even.
        // The combo box and checkbox are left out and size themselves.
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {cancelButton, emailReportButton, faxReportButton, printReportButton, progressBar, quickPrintReportButton, reportSettingButton});
    }
}
