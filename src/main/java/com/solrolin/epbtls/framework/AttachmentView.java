/*
 * Shows a modal Swing dialog that lists file attachments for a reference record or a mail, and
 * lets the user upload, remove and open them. The files sit on an FTP or SFTP server chosen from
 * business settings. The static showAttachmentDialog builds the view, blocks until the dialog
 * closes and returns the view's attachment list. Each button action does its checks and prompts on
 * the Swing thread, then starts one worker thread that calls the store, delete or retrieve method
 * for the configured transport; those methods disable the actions while running and restore them
 * in finally. Remote files are named by a record key drawn from a database sequence, and the
 * scheduledExit flag set by doExit is polled by running transfers so they stop and discard partial
 * results.
 */
package com.solrolin.epbtls.framework;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ErrorView;
import com.bririren.framework.FileUtility;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.MessageView;
import com.bririren.framework.TableViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.ftp.EpbFtpUtls;
import com.bririren.persistence.StyleConvertor;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Doline;
import com.bririren.pst.entity.EpAttach;
import com.bririren.pst.entity.EpMailAttach;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.bririren.sftp.SFTPUtil;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Component;
import java.awt.Desktop;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.sql.RowSet;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListSelectionModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;

/**
 * Panel with a table backed by the attachments list; it listens to its own table selection so that
 * the remove and download actions follow the selected row.
 */
public class AttachmentView extends View implements ListSelectionListener {
    
    /**
     * Opens the panel in a modal JDialog with no owner frame, so setVisible blocks until doExit
     * disposes the container. The close button is routed to doExit instead of closing directly, so
     * a running transfer can be confirmed and cancelled first. The returned list is the view's own
     * list after all adds and removals, not the list that was passed in.
     */
    public static List<Object> showAttachmentDialog(final ApplicationHome applicationHome, final Object referenceObject, final List<Object> attachments, final boolean forMailAttachment, final boolean forView) {
        final AttachmentView attachmentView = new AttachmentView(applicationHome, referenceObject, attachments, forMailAttachment, forView);
        final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
        final JDialog dialog = new JDialog((Frame) null, bundle.getString("ACTION_SHOW_ATTACHMENT"), true);
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener(new WindowAdapter() {                    
            @Override
            public void windowClosing(WindowEvent e) {
                // Closing the window goes through the same confirmation as the Exit button and the
                // Escape key.
                attachmentView.doExit();
            }
        });          
        dialog.getContentPane().add(attachmentView);  
        // Packing after the panel is added sizes the dialog from the generated layout, including
        // the 363-pixel default table height.
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);
        // Reached only after the modal dialog is gone; the caller gets the current list, including
        // uploads made in this session and minus removals.
        return attachmentView.getAttachments();
    }
    
    // variables
    private static final Log LOG = LogFactory.getLog(AttachmentView.class);      
    /**
     * Clears the progress bar text and is the folder argument for FTP uploads that go into the
     * server's working directory.
     */
    private static final String EMPTY_STRING = "";
    private static final String PERCENTAGE = "%";
    
    /**
     * Bean property names read from the reference object through BeanUtils.describe and
     * PropertyUtils when an uploaded attachment is linked to its source record.
     */
    private static final String PROPERTY_REC_KEY = "recKey"; 
   private static final String PROPERTY_MAIN_REC_KEY = "mainRecKey"; 
    private static final String PROPERTY_DOC_ID = "docId"; 
    private static final String PROPERTY_DOC_DATE = "docDate";
    private static final String PROPERTY_ACC_ID = "accId";
    private static final String PROPERTY_CUST_ID = "custId";
    private static final String PROPERTY_SUPP_ID = "suppId";
    private static final String PROPERTY_NAME = "name";
    private static final String PROPERTY_SUPP_NAME = "suppName";
    private static final String PROPERTY_PROJ_ID = "projId"; 
    private static final String PROPERTY_STK_ID = "stkId"; 
    
    // Constants
    private static final int COLUMN_WIDTH = 150;
    private static final int COLUMN_COUNT = 8;
    /**
     * Model column indices understood by getAttachmentTableValueAt; setupColumns builds view
     * columns that point at these indices.
     */
    private static final int COLUMN_ATTACHMENT_NAME = 0;
    private static final int COLUMN_SRC_APP_CODE = 1;
    private static final int COLUMN_SRC_DOC_ID = 2;
    private static final int COLUMN_SRC_LOC_ID = 3;
    private static final int COLUMN_SRC_ORG_ID = 4;
    private static final int COLUMN_REMOTE_FILE_NAME = 5;
    private static final int COLUMN_REC_KEY = 6;
    private static final int COLUMN_UPLOAD_USER_ID = 7;
    private static final int COLUMN_CREATE_DATE = 8;
    /**
     * Buffer size in bytes for the stream wrappers in the FTP copy loops; the loops still read and
     * write one byte per call, and the buffers batch the calls to the underlying streams.
     */
    private static final int BUFFER_SIZE = 128;
    /**
     * System property naming the JVM temporary directory, where downloads go when ATTACHFOLDER is
     * not Y and the desktop can open files.
     */
    private static final String TEPDIR_PROPERTY = "java.io.tmpdir";
    
    // for prices
private static final String SAN = "SAN";
private static final String SACHGN = "SACHGN";
private static final String QUOTN = "QUOTN";
private static final String QUOTCHGN = "QUOTCHGN";
private static final String SON = "SON";
private static final String SOCHGN ="SOCHGN";
private static final String DPN = "DPN";
private static final String DNN = "DNN";
private static final String INVN = "INVN";
private static final String CRNRN = "CRNRN";
private static final String CRNN = "CRNN";
private static final String DRNRN = "DRNRN";
private static final String DRNN = "DRNN";
private static final String RNCRN = "RNCRN";
private static final String RNCN = "RNCN";
private static final String CINVN = "CINVN";
private static final String SAMPLERN = "SAMPLERN";
private static final String SAMPLEIN = "SAMPLEIN";
private static final String SAMPLETN = "SAMPLETN";
private static final String SAMPLETRN = "SAMPLETRN";
private static final String SAMPLEWN = "SAMPLEWN";
private static final String REPLACERN = "REPLACERN";
private static final String REPLACEIN = "REPLACEIN";
private static final String REPLACETRN = "REPLACETRN";
private static final String REPLACETN = "REPLACETN";
private static final String SA = "SA";
private static final String SACHG = "SACHG";
private static final String QUOT = "QUOT";
private static final String QUOTCHG = "QUOTCHG";
private static final String SO = "SO";
private static final String SOCHG ="SOCHG";
private static final String DP = "DP";
private static final String DN = "DN";
private static final String INV = "INV";
private static final String CRNR = "CRNR";
private static final String CRN = "CRN";
private static final String DRNR = "DRNR";
private static final String DRN = "DRN";
private static final String RNCR = "RNCR";
private static final String RNC = "RNC";
private static final String CINV = "CINV";
private static final String SAMPLER = "SAMPLER";
private static final String SAMPLEI = "SAMPLEI";
private static final String SAMPLET = "SAMPLET";
private static final String SAMPLETR = "SAMPLETR";
private static final String SAMPLEW = "SAMPLEW";
private static final String REPLACER = "REPLACER";
private static final String REPLACEI = "REPLACEI";
private static final String REPLACETR = "REPLACETR";
private static final String REPLACET = "REPLACET";
private static final String PRNN = "PRNN";
private static final String RFQN = "RFQN";
private static final String PON = "PON";
private static final String POCHGN = "POCHGN";
private static final String SPN = "SPN";
private static final String SSN = "SSN";
private static final String GRN = "GRN";
private static final String SINVN = "SINVN";
private static final String SCRNRN = "SCRNRN";
private static final String SCRNN = "SCRNN";
private static final String SDRNRN = "SDRNRN";
private static final String SDRNN = "SDRNN";
private static final String RNSRN = "RNSRN";
private static final String RNSN = "RNSN";
private static final String PR = "PR";
private static final String RFQ = "RFQ";
private static final String PO = "PO";
private static final String POCHG = "POCHG";
private static final String SP = "SP";
private static final String SS = "SS";
private static final String GR = "GR";
private static final String SINV = "SINV";
private static final String SCRNR = "SCRNR";
private static final String SCRN = "SCRN";
private static final String SDRNR = "SDRNR";
private static final String SDRN = "SDRN";
private static final String RNSR = "RNSR";
private static final String RNS = "RNS";
    /**
     * Privilege names checked in doDownloadAttachment: sales-side source codes need SALEPRICE and
     * purchase-side codes need PURPRICE when the viewer did not upload the file.
     */
    private static final String PRI_SALEPRICE = "SALEPRICE";
    private static final String PRI_PURPRICE = "PURPRICE";
    
    // Others
    private static final String EMPTY = "";
    
   
    
    /**
     * Compared with the first character of synftpMode in setupFTPClient: 'A' selects active mode,
     * and any other character or an empty setting selects passive mode.
     */
    public static final Character PASSIVE = 'P';
    public static final Character ACTIVE = 'A';
    
    /**
     * Upload size limit in kilobytes, taken from SYNFTP_FILESIZE at each add; 0 means no limit,
     * and a missing or empty setting leaves the last parsed value in place.
     */
    private long ftpFileSizeSetting = 0; 
    
    // Instance Variables
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());    
    private final ApplicationHome clientApplicationHome;
    private final Object clientReferenceObject;
    /**
     * When true, uploads create EpMailAttach entries that live only in the local list, and deletes
     * target the mail attachment table.
     */
    private final boolean forMailAttachment;
    /**
     * View-only mode: add and remove stay disabled, while download is still allowed.
     */
    private final boolean forView;
    /**
     * Whether the user holds the ATTACH privilege for the current location and application,
     * computed once in the constructor; add and remove require it.
     */
    private final boolean attach;
    
    /**
     * Rows shown in the table, holding EpAttach or EpMailAttach objects. Worker threads add and
     * remove entries, and the same list is handed back to the caller.
     */
    private final List<Object> attachments = new ArrayList<Object>();
    private final AbstractTableModel attachmentTableModel;
    private final DefaultTableColumnModel attachmentColumnModel = new DefaultTableColumnModel();
    private final ListSelectionModel attachmentSelectionModel = new DefaultListSelectionModel();
    private final View attachmentTableView;
     
    private final Action addAttachmentAction;
    private final Action addAttachmentWithDocTypeAction;
    private final Action removeAttachmentAction;
    private final Action downloadAttachmentAction;    
    private final Action toggleAttachmentMetaAction;      
    private final Action exitAction;    
    
    /**
     * Must stay above the following fields: Java runs instance initializers in declaration order,
     * so the server, user, password, mode and folder fields read this flag only after it is set.
     * SFTP_METHOD equal to A selects SFTP and the SFTP_* settings; anything else selects FTP and
     * the FTP_* settings.
     */
    private boolean boolSftp = "A".equals(BusinessUtility.getSetting("SFTP_METHOD"));    
    /**
     * For FTP this is a full URL whose host, port and path setupFTPClient uses. For SFTP,
     * setupSFTPClient strips it down to host and port.
     */
    private final String ftpServer = boolSftp ? BusinessUtility.getSetting("SFTP_SERVER") : BusinessUtility.getSetting("FTP_SERVER");
    private final String ftpServerUser = boolSftp ? BusinessUtility.getSetting("SFTP_SERVER_USER") : BusinessUtility.getSetting("FTP_SERVER_USER");
    private final String ftpServerPwd = boolSftp ?BusinessUtility.getSetting("SFTP_SERVER_PWD") : BusinessUtility.getSetting("FTP_SERVER_PWD");
    /**
     * For SFTP the mode is fixed to P. For FTP it comes from SYNFTP_MODE, and only its first
     * character matters.
     */
    private final String synftpMode = boolSftp ? "P" : BusinessUtility.getSetting("SYNFTP_MODE");
    /**
     * Read only by the SFTP methods, which upload, download and delete inside this folder; the FTP
     * methods rely on the working directory set from the server URL path instead.
     */
    private String sftpFolderPath = boolSftp ?BusinessUtility.getSetting("SFTP_FOLDER_PATH") : BusinessUtility.getSetting("FTP_FOLDER_PATH");
    
    /**
     * Last value passed to resetEnablements. It is false while a worker runs, so selection changes
     * keep the actions disabled during a transfer.
     */
    private boolean enablement = true;    
    /**
     * Last started worker thread; doExit asks for confirmation only while it is still alive.
     */
    private Thread workingThread = null;
    /**
     * Set by doExit and not cleared anywhere in this class. Transfer loops and the steps after a
     * transfer poll it to stop early and discard partial results.
     */
    private boolean scheduledExit = false;

    /**
     * Copies the caller's attachments into the view's own list, builds a table model over that
     * list, creates the actions and then lays out the components. The actions must exist before
     * postInit runs, because postInit binds them to the buttons that initComponents creates.
     */
    private AttachmentView(final ApplicationHome clientApplicationHome, final Object clientReferenceObject, final List<Object> clientAttachments, final boolean forMailAttachment, final boolean forView) {
        this.clientApplicationHome = clientApplicationHome;                
        this.clientReferenceObject = clientReferenceObject;
        this.forMailAttachment = forMailAttachment;
        this.forView = forView;
        
        LOG.info("userId:"+clientApplicationHome.getUserId()+",locId:"+clientApplicationHome.getLocId()+",appCode:"+clientApplicationHome.getAppCode());
        // The check uses the client's own application code; a false result disables adding and
        // removing for the whole dialog session.
        this.attach = BusinessUtility.checkPrivilege(clientApplicationHome.getUserId(), clientApplicationHome.getLocId(), clientApplicationHome.getAppCode(), "ATTACH");
        LOG.info("attach:"+(attach?"true":"false"));
        // A null list yields an empty table.
        if(clientAttachments != null)
            this.attachments.addAll(clientAttachments);
        // The model reads the live attachments list on every call, so firing a data change after
        // editing the list is enough to refresh the table.
        attachmentTableModel = new AbstractTableModel() {            
            @Override public int getRowCount() {
                return attachments.size();
            }

            @Override public int getColumnCount() {
                return COLUMN_COUNT;
            }

            @Override public Object getValueAt(int rowIndex, int columnIndex) {
                return AttachmentView.this.getAttachmentTableValueAt(rowIndex, columnIndex);
            }
        };
        attachmentTableView = TableViewBuilder.buildTableView(attachmentTableModel, attachmentColumnModel, attachmentSelectionModel, null);
        
        addAttachmentAction = new AbstractAction(bundle.getString("ACTION_ADD_ATTACHMENT")) {            
            @Override public void actionPerformed(final ActionEvent e) {
                // Plain add uploads with an empty doc type, while the doc-type variant asks the
                // user for one first.
                doAddAttachment(false);
            }
        };
        addAttachmentWithDocTypeAction = new AbstractAction(bundle.getString("ACTION_ADD_ATTACHMENT_WITH_DOCTYPE")) {            
            @Override public void actionPerformed(final ActionEvent e) {
                doAddAttachment(true);
            }
        };
        removeAttachmentAction = new AbstractAction(bundle.getString("ACTION_REMOVE_ATTACHMENT")) {            
            @Override public void actionPerformed(final ActionEvent e) {
                doRemoveAttachment();
            }
        };
        downloadAttachmentAction = new AbstractAction(bundle.getString("ACTION_DOWNLOAD_ATTACHMENT")) {            
            @Override public void actionPerformed(final ActionEvent e) {
                doDownloadAttachment();
            }
        };
        toggleAttachmentMetaAction = new AbstractAction(bundle.getString("ACTION_TOGGLE_ATTACHMENT_META")) {            
            @Override public void actionPerformed(final ActionEvent e) {
                doToggleAttachmentMeta();
            }
        };                        
        exitAction = new AbstractAction(bundle.getString("ACTION_EXIT")) {            
            @Override public void actionPerformed(final ActionEvent e) {
                doExit();
            }
        };                        
        
        // initComponents creates the buttons, progress bar and check box that postInit and
        // resetEnablements use, so it must run first.
        initComponents();
        postInit();
    }
    
    /**
     * Returns the internal list itself rather than a copy, so changes by the caller, or by a
     * worker still running, show up in it.
     */
    public List<Object> getAttachments() {
        return attachments;
    }

    /**
     * Only the table view holds resources to release; transfers are stopped through scheduledExit
     * in doExit instead.
     */
    @Override public void cleanup() {
        attachmentTableView.cleanup();
    }        
    
    /**
     * Reapplies the current enablement flag so that remove and download follow the selection
     * without re-enabling actions in the middle of a transfer.
     */
    @Override public void valueChanged(final ListSelectionEvent e) {
        resetEnablements(enablement);
    }               
    
    /**
     * Finishes setup after the generated layout. The meta check box is hidden but selected, so the
     * full set of metadata columns is shown from the start.
     */
    private void postInit() {
        metaCheckBox.setVisible(false);
        metaCheckBox.setSelected(true);
        
        setupColumns();    
        // Single selection means getMinSelectionIndex in remove and download is the one chosen
        // row.
        attachmentSelectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        
        ((GroupLayout) getLayout()).setHonorsVisibility(false);        
        ((GroupLayout) getLayout()).replace(attachmentTableViewPlaceHolder, attachmentTableView);
        // Before this, the layout is told to keep space for hidden components and the placeholder
        // label is swapped for the real table view. setAction takes each button's text and enabled
        // state from its action, replacing the generated labels.
        addAttachmentButton.setAction(addAttachmentAction);
        addAttachmentWithDocTypeButton.setAction(addAttachmentWithDocTypeAction);
        removeAttachmentButton.setAction(removeAttachmentAction);
        downloadAttachmentButton.setAction(downloadAttachmentAction);
        metaCheckBox.setAction(toggleAttachmentMetaAction);
        exitButton.setAction(exitAction);
        
        attachmentSelectionModel.addListSelectionListener(this);        
        
        // Escape anywhere in the focused window runs the same exit path as the Exit button,
        // including the confirmation for a running transfer.
        getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", exitAction);
        
        // Starts enabled with an empty selection, so only the add actions are available, and only
        // when the user may attach.
        resetEnablements(true);
    }
    
    /**
     * Rebuilds the view columns from scratch each time the meta box toggles. With the box
     * selected, every metadata column gets a 150-pixel width and auto-resize is off, so the table
     * scrolls sideways. With it cleared, only the name column is shown and it fills the width.
     */
    private void setupColumns() {
        // Removing index 0 repeatedly empties the column model without any index shifting.
        while (attachmentColumnModel.getColumnCount() != 0) {
            attachmentColumnModel.removeColumn(attachmentColumnModel.getColumn(0));
        }
        
        if (metaCheckBox.isSelected()) {
            TableColumn tableColumn;
            tableColumn = new TableColumn(COLUMN_ATTACHMENT_NAME, COLUMN_WIDTH);
            tableColumn.setHeaderValue(bundle.getString("STRING_ATTACHMENT_NAME"));
            attachmentColumnModel.addColumn(tableColumn);
            tableColumn = new TableColumn(COLUMN_SRC_APP_CODE, COLUMN_WIDTH);
            tableColumn.setHeaderValue(bundle.getString("STRING_SRC_APP_CODE"));
            attachmentColumnModel.addColumn(tableColumn);               
            tableColumn = new TableColumn(COLUMN_SRC_DOC_ID, COLUMN_WIDTH);
            tableColumn.setHeaderValue(bundle.getString("STRING_SRC_DOC_ID"));
            attachmentColumnModel.addColumn(tableColumn);        
            tableColumn = new TableColumn(COLUMN_SRC_LOC_ID, COLUMN_WIDTH);
            tableColumn.setHeaderValue(bundle.getString("STRING_SRC_LOC_ID"));
            attachmentColumnModel.addColumn(tableColumn);        
            tableColumn = new TableColumn(COLUMN_SRC_ORG_ID, COLUMN_WIDTH);
            tableColumn.setHeaderValue(bundle.getString("STRING_SRC_ORG_ID"));
            attachmentColumnModel.addColumn(tableColumn);        
            tableColumn = new TableColumn(COLUMN_REMOTE_FILE_NAME, COLUMN_WIDTH);
            tableColumn.setHeaderValue(bundle.getString("STRING_REMOTE_FILE_NAME"));
            attachmentColumnModel.addColumn(tableColumn);        
            tableColumn = new TableColumn(COLUMN_REC_KEY, COLUMN_WIDTH);
            tableColumn.setHeaderValue(bundle.getString("STRING_REC_KEY"));
            attachmentColumnModel.addColumn(tableColumn);        
            tableColumn = new TableColumn(COLUMN_UPLOAD_USER_ID, COLUMN_WIDTH);
            tableColumn.setHeaderValue(bundle.getString("STRING_UPLOAD_USER_ID"));
            attachmentColumnModel.addColumn(tableColumn);        
            tableColumn = new TableColumn(COLUMN_CREATE_DATE, COLUMN_WIDTH);
            tableColumn.setHeaderValue(bundle.getString("STRING_CREATE_DATE"));
            attachmentColumnModel.addColumn(tableColumn);                               
            TableViewBuilder.setAutoResizeMode(attachmentTableView, JTable.AUTO_RESIZE_OFF);            
        } else {
            TableColumn tableColumn;
            tableColumn = new TableColumn(COLUMN_ATTACHMENT_NAME);
            tableColumn.setHeaderValue(bundle.getString("STRING_ATTACHMENT_NAME"));
            attachmentColumnModel.addColumn(tableColumn);      
            TableViewBuilder.setAutoResizeMode(attachmentTableView, JTable.AUTO_RESIZE_LAST_COLUMN);
        }

        // A structure change makes the table rebuild itself from the new column model.
        attachmentTableModel.fireTableStructureChanged();                                  
    }
    
    /**
     * Central switch between busy and idle, called with false at the start of each transfer and
     * with true in its finally. Add needs edit rights; remove also needs a selection; download
     * needs only a selection, so view-only dialogs can still open files.
     */
    private void resetEnablements(final boolean enablement) {
        this.enablement = enablement;
        addAttachmentAction.setEnabled(this.enablement 
                && !forView && attach);
        addAttachmentWithDocTypeAction.setEnabled(this.enablement 
                && !forView && attach);
        removeAttachmentAction.setEnabled(this.enablement 
                && !forView && attach
                && !attachmentSelectionModel.isSelectionEmpty());     
        downloadAttachmentAction.setEnabled(this.enablement 
                && !attachmentSelectionModel.isSelectionEmpty());            
        
        // The bar is visible only while busy and is reset to 0 with no text, so each transfer
        // starts from an empty bar.
        progressBar.setIndeterminate(false);
        progressBar.setVisible(!this.enablement);
        progressBar.setValue(0);
        progressBar.setString(EMPTY_STRING);
    }      
    
    /**
     * Decides whether the current user may remove an EpAttach, showing a message when not.
     * Administrators pass, then attachments with no creator pass. Other users' files need
     * ATTACH/DELETEATTACH, and the user's own files need ATTACH/DELETE. For example, a non-admin
     * without DELETEATTACH who removes a colleague's file sees MESSAGE_CAN_NOT_REMOVE_ATTACHMENT
     * and gets false.
     */
    private boolean checkPrivilege(final EpAttach epAttach) {
        final String currentUserId = clientApplicationHome.getUserId();
        if (BusinessUtility.isAdmin(currentUserId)) {
            return true;
        }
        
        // attachment without createUserId is still removable
        final String sourceUserId = epAttach.getCreateUserId();
        if (sourceUserId == null || sourceUserId.isEmpty()) {
            return true;
        }
        
        if (!currentUserId.equals(sourceUserId)) {        
            if (BusinessUtility.checkPrivilege(currentUserId, clientApplicationHome.getLocId(), "ATTACH", "DELETEATTACH")) {
                return true;    
            }            
            // The message dialog reuses the add action's name as its title.
            JOptionPane.showMessageDialog(this, 
                    bundle.getString("MESSAGE_CAN_NOT_REMOVE_ATTACHMENT"), 
                    (String) addAttachmentAction.getValue(Action.NAME), 
                    JOptionPane.INFORMATION_MESSAGE);
            return false;
        } else {
            if (BusinessUtility.checkPrivilege(currentUserId, clientApplicationHome.getLocId(), "ATTACH", "DELETE")) {
                return true;    
            }                        
            JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_CAN_NOT_REMOVE_SELF_ATTACHMENT"), 
                    (String) addAttachmentAction.getValue(Action.NAME), 
                    JOptionPane.INFORMATION_MESSAGE);
            return false;
        }                
    }
    
    /**
     * Lets a mail attachment be removed only when it has no source key, when there is no reference
     * object, or when its source key equals the reference object's recKey. The match uses
     * BigInteger.equals, so the property must be a BigInteger with the same value.
     */
    private boolean checkReference(final EpMailAttach epMailAttach) {
        try {
            final BigInteger epMailAttachSrcRecKey = epMailAttach.getSrcRecKey();
            if (epMailAttachSrcRecKey == null || clientReferenceObject == null) {
                return true;
            }
            
            final Object referenceObjectRecKey = PropertyUtils.getProperty(clientReferenceObject, PROPERTY_REC_KEY);        
            if (epMailAttachSrcRecKey.equals(referenceObjectRecKey)) {
                return true;
            }
            
            JOptionPane.showMessageDialog(this, 
                    bundle.getString("MESSAGE_REFERENCED_ATTACHMENT"), 
                    (String) removeAttachmentAction.getValue(Action.NAME), 
                    JOptionPane.INFORMATION_MESSAGE);
            return false;
        } catch (Throwable throwable) {
            // Any failure while reading the property is logged and treated as a refusal, with no
            // message to the user.
            LOG.error("error checking reference", throwable);
            return false;
        }
    }    
    
    // storing file
    private void storeFile(String defPath, final File file, final String doctypeId) {
        // Uploads one file over FTP on a worker thread and records it. It takes the next sequence
        // value as record key and remote name, connects, checks the folder for non-mail
        // attachments, and streams the bytes while updating the progress bar. It then confirms the
        // transfer, checks the file exists remotely, builds the attachment, and for EpAttach
        // pushes a record and notifies the attach web service. An early return leaves the list
        // unchanged, and finally re-enables the actions and closes streams and connection.
        BufferedOutputStream bos = null;
        BufferedInputStream bis = null;
        final FTPClient ftpClient = new FTPClient();
        try {
            resetEnablements(false);
            LOG.info("defPath:"+defPath);
            
            // get next record key
            List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT SEQ_REC_KEY.NEXTVAL AS REC_KEY FROM DUAL", new Object[] {}, EpMailAttach.class);
            // The sequence query is read back through the EpMailAttach bean only to carry REC_KEY;
            // with no result, nothing is uploaded.
            if (entities == null || entities.isEmpty()) {
                return;
            }
            // For example, a sequence value of 10234 becomes both the remote file name "10234" and
            // the new attachment's record key.
            final BigDecimal nextRecKey = ((EpMailAttach) entities.remove(0)).getRecKey();
                                
            if (!setupFTPClient(ftpClient)) {
                return;
            }

            // Mail attachments skip the folder check. For other attachments the upload stops, with
            // only a log line, when EpbFtpUtls.ftpFileFolderExists returns true for defPath.
            if (!this.forMailAttachment) {
                if (EpbFtpUtls.ftpFileFolderExists(ftpClient, defPath)) {
                    LOG.info("Failed to get ftpFileFolderExists");
                    return;
                }
            }
            
            LOG.debug("storing remote file");        
            final long fileSize = file.length();
            final String remoteFileName = nextRecKey.toString();        
            bis = new BufferedInputStream(new FileInputStream(file), BUFFER_SIZE);
            // The remote stream comes from storeFileStream on the already configured client, so
            // the mode and binary type from setupFTPClient apply to it.
            bos = new BufferedOutputStream(ftpClient.storeFileStream(remoteFileName), BUFFER_SIZE);
            long bytesWritten = 0;
            // The loop ends at end of file, or as soon as doExit sets scheduledExit; a partial
            // remote file left this way is deleted below.
            for (int byteValue; ((byteValue = bis.read()) != -1) && !scheduledExit;) {
                bos.write(byteValue);
                
                // progress is based on the bytes written before this one
                final int value = (int) (bytesWritten * 100 / fileSize);
                progressBar.setValue(value);
                progressBar.setString(value + PERCENTAGE);
                bytesWritten ++;
            }
            // The data stream must be flushed and closed before completePendingCommand, which
            // waits for the server's final reply to the transfer.
            bos.flush();
            
            bos.close();
            bis.close();
            boolean transferCompleted = ftpClient.completePendingCommand();
            // On cancel the bar turns indeterminate and the partly written remote file is deleted;
            // no record is created and the list is unchanged.
            if (scheduledExit) {
                progressBar.setIndeterminate(true);
                progressBar.setString(EMPTY_STRING);             
                ftpClient.deleteFile(remoteFileName);
                return;
            }
            // A failed transfer shows the server's reply code and text, then stops.
            if (!transferCompleted) {
                promptFTPResponse(ftpClient);
                return;
            }
            ftpClient.logout();
            
            
            // create local information
            final boolean success = EpbFtpUtls.fileExists(defPath, remoteFileName);
            if (!success) {
                return;
            }
            
            Object attachment;
            // Mail attachments only get local fields and are added to the list without any
            // server-side record.
            if (forMailAttachment) {
                attachment = new EpMailAttach();
                ((EpMailAttach) attachment).setAbsolutePath(file.getAbsolutePath());
                ((EpMailAttach) attachment).setAttachRecKey(nextRecKey.toBigInteger());
                ((EpMailAttach) attachment).setDispFileName(file.getName());
                ((EpMailAttach) attachment).setFileName(file.getName());
                ((EpMailAttach) attachment).setSrcAppCode(clientApplicationHome.getAppCode());
            } else {
                // EpAttach records the local path and the remote name (the record key). It also
                // stores the display name, source app, location and organisation, the doc type and
                // folder, and the creator with the current time.
                attachment = new EpAttach(nextRecKey);
                ((EpAttach) attachment).setFileName(file.getAbsolutePath());
                ((EpAttach) attachment).setFtpFileName(nextRecKey.toString()); 
                ((EpAttach) attachment).setFileId(file.getName());
                ((EpAttach) attachment).setName(file.getName());
                ((EpAttach) attachment).setSrcAppCode(clientApplicationHome.getAppCode());
                ((EpAttach) attachment).setSrcLocId(clientApplicationHome.getLocId());
                ((EpAttach) attachment).setSrcOrgId(clientApplicationHome.getOrgId());
                ((EpAttach) attachment).setDoctypeId(doctypeId);
                ((EpAttach) attachment).setFolderName(defPath);
                ((EpAttach) attachment).setCreateUserId(clientApplicationHome.getUserId());
                ((EpAttach) attachment).setCreateDate(new Date(System.currentTimeMillis()));
                
                // pass the reference to the attachment
                if(clientReferenceObject instanceof Doline){
                    // For a document line, the line key comes from recKey and the header key from
                    // mainRecKey. describe returns property values as strings, hence the
                    // BigInteger parsing.
                    final Map description = BeanUtils.describe(clientReferenceObject);
                    ((EpAttach) attachment).setSrcLineRecKey(new BigInteger((String)description.get(PROPERTY_REC_KEY)));
                    ((EpAttach) attachment).setSrcRecKey(new BigInteger((String)description.get(PROPERTY_MAIN_REC_KEY)));
                }else{
                    // Other reference objects link by recKey, then copy optional fields when the
                    // bean has them.
                    if (clientReferenceObject != null) {
                        final Map description = BeanUtils.describe(clientReferenceObject);
                        ((EpAttach) attachment).setSrcRecKey(new BigInteger((String)description.get(PROPERTY_REC_KEY)));
                        // Master-data screens map their own id fields: supplier screens put suppId
                        // into accId, customer screens put in custId, and stock screens copy
                        // stkId. Each of them also copies docId.
                        if("NSUPP".equals(clientApplicationHome.getAppCode()) || "NSUPPN".equals(clientApplicationHome.getAppCode())){
                            ((EpAttach) attachment).setSrcDocId((String)description.get(PROPERTY_DOC_ID));
                            ((EpAttach) attachment).setAccId((String)description.get(PROPERTY_SUPP_ID));
                        }else if("NCUST".equals(clientApplicationHome.getAppCode()) || "NCUSTN".equals(clientApplicationHome.getAppCode())){
                            ((EpAttach) attachment).setSrcDocId((String)description.get(PROPERTY_DOC_ID));
                            ((EpAttach) attachment).setAccId((String)description.get(PROPERTY_CUST_ID));
                        }else if("NSTK".equals(clientApplicationHome.getAppCode()) || "NSTKN".equals(clientApplicationHome.getAppCode())){
                            ((EpAttach) attachment).setSrcDocId((String)description.get(PROPERTY_DOC_ID));
                            ((EpAttach) attachment).setStkId((String)description.get(PROPERTY_STK_ID));
                        }
                        // The generic checks below run after the screen-specific ones and can
                        // overwrite accId; the last check that applies wins.
                        if (description.containsKey(PROPERTY_DOC_ID)) {
                            ((EpAttach) attachment).setSrcDocId((String)description.get(PROPERTY_DOC_ID));
                        }
                        // The date is read through PropertyUtils to keep its Date type, since
                        // describe has already turned values into strings.
                        if (description.containsKey(PROPERTY_DOC_DATE)) {
                            ((EpAttach) attachment).setSrcDocDate((Date)PropertyUtils.getProperty(clientReferenceObject, PROPERTY_DOC_DATE));
                        }
                        if (description.containsKey(PROPERTY_ACC_ID)) {
                            ((EpAttach) attachment).setAccId((String)description.get(PROPERTY_ACC_ID));
                        }
                        // A custId property overrides any accId copied just before.
                        if (description.containsKey(PROPERTY_CUST_ID)) {
                            ((EpAttach) attachment).setAccId((String)description.get(PROPERTY_CUST_ID));
                        }
                        // IQC screens take the supplier id and supplier name. Elsewhere suppId is
                        // applied last, so a bean with custId C1 and suppId S1 ends with accId S1.
                        // The bean's name becomes the account name whenever either id exists.
                        if("IQC".equals(clientApplicationHome.getAppCode()) || "IQCN".equals(clientApplicationHome.getAppCode())){
                            ((EpAttach) attachment).setAccId((String)description.get(PROPERTY_SUPP_ID));
                            ((EpAttach) attachment).setAccName((String)description.get(PROPERTY_SUPP_NAME));
                        }else{
                            if (description.containsKey(PROPERTY_SUPP_ID)) { 
                                ((EpAttach) attachment).setAccId((String)description.get(PROPERTY_SUPP_ID));
                            }
                            if ((description.containsKey(PROPERTY_CUST_ID) || description.containsKey(PROPERTY_SUPP_ID)) && description.containsKey(PROPERTY_NAME)) {
                                ((EpAttach) attachment).setAccName((String)description.get(PROPERTY_NAME));
                            }
                        }
                        // Project and stock ids are copied whenever the bean has them, for any
                        // screen.
                        if (description.containsKey(PROPERTY_PROJ_ID)) {
                            ((EpAttach) attachment).setProjId((String)description.get(PROPERTY_PROJ_ID));
                        }
                        if (description.containsKey(PROPERTY_STK_ID)) {
                            ((EpAttach) attachment).setStkId((String)description.get(PROPERTY_STK_ID));
                        }
                    }
                }
                
                // The record is pushed before the web-service notice. A missing or negative
                // response throws, which the catch only logs; the file then stays on the server
                // and nothing is added to the list.
                final Properties responseProperties = EPBRemoteFunctionCall.pushEntities(clientApplicationHome.getCharset(), clientApplicationHome.getAppCode(), clientApplicationHome.getOrgId(), clientApplicationHome.getLocId(), clientApplicationHome.getUserId(), Arrays.asList(attachment));
                if (EPBRemoteFunctionCall.isResponsive(responseProperties) && EPBRemoteFunctionCall.isPositiveResponse(responseProperties)) {
                    // The attach notice's result is only logged; a null or non-OK reply does not
                    // stop the attachment from being listed.
                    ReturnValueManager rvm = new EpbWebServiceConsumer().consumeAttachSuccess(
                            clientApplicationHome.getCharset(),
                            EpbSharedObjects.getSiteNum(),
                            nextRecKey.toString(), 
                            clientApplicationHome.getUserId());
                    if(rvm==null){
                        LOG.info("Return null, Failed to attach(nextRecKey:"+nextRecKey+",appCode:"+((EpAttach) attachment).getSrcAppCode()+",recKey:"+((EpAttach) attachment).getSrcRecKey()+",userId:"+clientApplicationHome.getUserId()+")");
                    }else if("OK".equals(rvm.getMsgID())){
                        LOG.info("Return OK, attach(nextRecKey:"+nextRecKey+",appCode:"+((EpAttach) attachment).getSrcAppCode()+",recKey:"+((EpAttach) attachment).getSrcRecKey()+",userId:"+clientApplicationHome.getUserId()+")");
                    }else{
                        LOG.info(rvm.getMsgID() + "-" + rvm.getMsg() + ", Failed to attach(nextRecKey:"+nextRecKey+",appCode:"+((EpAttach) attachment).getSrcAppCode()+",recKey:"+((EpAttach) attachment).getSrcRecKey()+",userId:"+clientApplicationHome.getUserId()+")");
                    }
                } else {
                    throw new RuntimeException("error creating record for attachment");
                }
            }
            
            // update current information
            attachments.add(attachment);
            // The attachment is appended just before this refresh, so the new row shows at the end
            // of the table.
            attachmentTableModel.fireTableDataChanged();
        } catch (Throwable throwable) {
            LOG.error("error storing file", throwable);
            // Only IOExceptions reach the user as a dialog; other failures, including the
            // record-creation exception above, are only logged.
            if (throwable instanceof IOException) {
                ErrorView.showErrorDialog((String) addAttachmentAction.getValue(Action.NAME), throwable.getMessage(), throwable);
            }
        } finally {
            // Runs after early returns too, so the actions always come back. closeResource and
            // disconnect log their own errors, so closing streams that were already closed cannot
            // throw here.
            resetEnablements(true);
            closeResource(bos);
            closeResource(bis);
            disconnect(ftpClient);
        }
    } 
    
    
    // storing file via SFTP
    private void storeFileSFTP(final File file, final String doctypeId) {
        // SFTP counterpart of storeFile: it uploads the whole file through SFTPUtil into
        // sftpFolderPath without progress updates, then builds and records the attachment the same
        // way. Unlike the FTP path, it sets no folder name, document date or account name, has no
        // IQC branch, and copies stkId only for stock screens.
        resetEnablements(false);
        // The connection is made before the key is fetched; a failed connection gives null, which
        // is checked after the key query.
        SFTPUtil sftpUtil = setupSFTPClient();
        try {
            // get next record key
            List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT SEQ_REC_KEY.NEXTVAL AS REC_KEY FROM DUAL", new Object[] {}, EpMailAttach.class);
            if (entities == null || entities.isEmpty()) {
                return;
            }
            final BigDecimal nextRecKey = ((EpMailAttach) entities.remove(0)).getRecKey();
                                
            if (sftpUtil == null) {
                return;
            }
                     
            
            LOG.debug("storing remote file");                    
            // The input stream is closed in the inner finally whether or not the upload throws.
            InputStream is = new FileInputStream(file);           
            String remoteFileName = nextRecKey.toString();            
            try {
                sftpUtil.upload(sftpFolderPath, remoteFileName, is);                
            } finally {
                is.close();
            }
            // Cancellation is checked only after the whole upload, since this path has no copy
            // loop; the uploaded file is then deleted from the folder.
            if (scheduledExit) {
                progressBar.setIndeterminate(true);
                progressBar.setString(EMPTY_STRING);             
                sftpUtil.delete(sftpFolderPath, remoteFileName);
                return;
            }
            
            // create local information
            final boolean success = sftpUtil.fileExist(remoteFileName);
            if (!success) {
                return;
            }else{
                // Logs out as soon as the file is confirmed; finally calls logout again.
                sftpUtil.logout();
            }
            
            Object attachment;
            if (forMailAttachment) {
                attachment = new EpMailAttach();
                ((EpMailAttach) attachment).setAbsolutePath(file.getAbsolutePath());
                ((EpMailAttach) attachment).setAttachRecKey(nextRecKey.toBigInteger());
                ((EpMailAttach) attachment).setDispFileName(file.getName());
                ((EpMailAttach) attachment).setFileName(file.getName());
                ((EpMailAttach) attachment).setSrcAppCode(clientApplicationHome.getAppCode());
            } else {
                attachment = new EpAttach(nextRecKey);
                ((EpAttach) attachment).setFileName(file.getAbsolutePath());
                ((EpAttach) attachment).setFtpFileName(nextRecKey.toString()); 
                ((EpAttach) attachment).setFileId(file.getName());
                ((EpAttach) attachment).setName(file.getName());
                ((EpAttach) attachment).setSrcAppCode(clientApplicationHome.getAppCode());
                ((EpAttach) attachment).setSrcLocId(clientApplicationHome.getLocId());
                ((EpAttach) attachment).setSrcOrgId(clientApplicationHome.getOrgId());
                ((EpAttach) attachment).setDoctypeId(doctypeId);
                ((EpAttach) attachment).setCreateUserId(clientApplicationHome.getUserId());
                ((EpAttach) attachment).setCreateDate(new Date(System.currentTimeMillis()));
                
                
                // Same reference linking as storeFile for document lines: line key from recKey and
                // header key from mainRecKey.
                if(clientReferenceObject instanceof Doline){
                    final Map description = BeanUtils.describe(clientReferenceObject);
                    ((EpAttach) attachment).setSrcLineRecKey(new BigInteger((String)description.get(PROPERTY_REC_KEY)));
                    ((EpAttach) attachment).setSrcRecKey(new BigInteger((String)description.get(PROPERTY_MAIN_REC_KEY)));
                }else{
                    if (clientReferenceObject != null) {
                        final Map description = BeanUtils.describe(clientReferenceObject);
                        ((EpAttach) attachment).setSrcRecKey(new BigInteger((String)description.get(PROPERTY_REC_KEY)));
                        if("NSUPP".equals(clientApplicationHome.getAppCode()) || "NSUPPN".equals(clientApplicationHome.getAppCode())){
                            ((EpAttach) attachment).setSrcDocId((String)description.get(PROPERTY_DOC_ID));
                            ((EpAttach) attachment).setAccId((String)description.get(PROPERTY_SUPP_ID));
                        }else if("NCUST".equals(clientApplicationHome.getAppCode()) || "NCUSTN".equals(clientApplicationHome.getAppCode())){
                            ((EpAttach) attachment).setSrcDocId((String)description.get(PROPERTY_DOC_ID));
                            ((EpAttach) attachment).setAccId((String)description.get(PROPERTY_CUST_ID));
                        }else if("NSTK".equals(clientApplicationHome.getAppCode()) || "NSTKN".equals(clientApplicationHome.getAppCode())){
                            ((EpAttach) attachment).setSrcDocId((String)description.get(PROPERTY_DOC_ID));
                            ((EpAttach) attachment).setStkId((String)description.get(PROPERTY_STK_ID));
                        }
                        if (description.containsKey(PROPERTY_DOC_ID)) {
                            ((EpAttach) attachment).setSrcDocId((String)description.get(PROPERTY_DOC_ID));
                        }
                        if (description.containsKey(PROPERTY_ACC_ID)) {
                            ((EpAttach) attachment).setAccId((String)description.get(PROPERTY_ACC_ID));
                        }
                        if (description.containsKey(PROPERTY_CUST_ID)) {
                            ((EpAttach) attachment).setAccId((String)description.get(PROPERTY_CUST_ID));
                        }
                        // Here suppId is checked last, so when present it wins over both accId and
                        // custId.
                        if (description.containsKey(PROPERTY_SUPP_ID)) {
                            ((EpAttach) attachment).setAccId((String)description.get(PROPERTY_SUPP_ID));
                        }
                       
                        if (description.containsKey(PROPERTY_PROJ_ID)) {
                            ((EpAttach) attachment).setProjId((String)description.get(PROPERTY_PROJ_ID));
                        }
                    }
                }
                
                // Same record push and attach notice as storeFile; a rejected push throws, is only
                // logged and leaves the list unchanged.
                final Properties responseProperties = EPBRemoteFunctionCall.pushEntities(clientApplicationHome.getCharset(), clientApplicationHome.getAppCode(), clientApplicationHome.getOrgId(), clientApplicationHome.getLocId(), clientApplicationHome.getUserId(), Arrays.asList(attachment));
                if (EPBRemoteFunctionCall.isResponsive(responseProperties) && EPBRemoteFunctionCall.isPositiveResponse(responseProperties)) {
                    ReturnValueManager rvm = new EpbWebServiceConsumer().consumeAttachSuccess(
                            clientApplicationHome.getCharset(),
                            EpbSharedObjects.getSiteNum(),
                            nextRecKey.toString(), 
                            clientApplicationHome.getUserId());
                    if(rvm==null){
                        LOG.info("Return null, Failed to attach(nextRecKey:"+nextRecKey+",appCode:"+((EpAttach) attachment).getSrcAppCode()+",recKey:"+((EpAttach) attachment).getSrcRecKey()+",userId:"+clientApplicationHome.getUserId()+")");
                    }else if("OK".equals(rvm.getMsgID())){
                        LOG.info("Return OK, attach(nextRecKey:"+nextRecKey+",appCode:"+((EpAttach) attachment).getSrcAppCode()+",recKey:"+((EpAttach) attachment).getSrcRecKey()+",userId:"+clientApplicationHome.getUserId()+")");
                    }else{
                        LOG.info(rvm.getMsgID() + "-" + rvm.getMsg() + ", Failed to attach(nextRecKey:"+nextRecKey+",appCode:"+((EpAttach) attachment).getSrcAppCode()+",recKey:"+((EpAttach) attachment).getSrcRecKey()+",userId:"+clientApplicationHome.getUserId()+")"); 
                    }
                } else {
                    throw new RuntimeException("error creating record for attachment");
                }
            }
            
            // update current information
            attachments.add(attachment);
            attachmentTableModel.fireTableDataChanged();
        } catch (Throwable throwable) {
            LOG.error("error storing file", throwable);
            if (throwable instanceof IOException) {
                ErrorView.showErrorDialog((String) addAttachmentAction.getValue(Action.NAME), throwable.getMessage(), throwable);
            }
        } finally {
            // Actions come back even when the connection or key query failed.
            resetEnablements(true);
            if(sftpUtil!=null)
                sftpUtil.logout(); // release the resource and avoid holding the file connection
        }
    }
    
    // deleting file    
    private void deleteFile(final Object attachment) {
        // Removes one attachment over FTP on a worker thread. It connects, finds the remote name,
        // and counts the database rows that still use that file. It deletes the remote file only
        // when this is its last row, notifies the detach web service, deletes the row by REC_KEY,
        // and finally drops it from the list unless the dialog is closing.
        final FTPClient ftpClient = new FTPClient();
        try {
            resetEnablements(false);
            
            if (!setupFTPClient(ftpClient)) {
                return;
            }
            
            // determine remote file name
            final String remoteFileName = (attachment instanceof EpMailAttach) ? ((EpMailAttach) attachment).getAttachRecKey().toString() : (attachment instanceof EpAttach) ? ((EpAttach) attachment).getFtpFileName() : null;
            if (remoteFileName == null || remoteFileName.trim().isEmpty()) {
                return;
            }
            
            // find out remote file usage
            int count = 0;
            String fileName;
            // Mail attachments keep an empty folder. EpAttach uses its stored folder name, which
            // is checked the same way as in storeFile.
            String defPath = "";
            final String sql;
            if (attachment instanceof EpMailAttach) {
                fileName = ((EpMailAttach) attachment).getAttachRecKey().toString();
                sql = "SELECT COUNT(1) COUNT FROM EP_MAIL_ATTACH WHERE ATTACH_REC_KEY = ?"; 
            } else {
                fileName = ((EpAttach) attachment).getFtpFileName();
                defPath = ((EpAttach) attachment).getFolderName();
                if (EpbFtpUtls.ftpFileFolderExists(ftpClient, defPath)) {
                    LOG.info("Failed to get ftpFileFolderExists");
                    return;
                }
                sql = "SELECT COUNT(1) COUNT FROM EP_ATTACH WHERE FTP_FILE_NAME = ?" ; 
            }
            
            // Only a single row set with a first row sets the count; otherwise it stays 0 and the
            // remote file is left in place.
            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql, new Object[] { fileName });
            if (rowSets != null && rowSets.size() == 1) {
                if (rowSets.get(0).next()) {
                    Object value = rowSets.get(0).getObject("COUNT");
                    // The value is turned into text and parsed, so numeric types such as a
                    // BigDecimal of 1 become the int 1.
                    count = Integer.valueOf(value + "");
                    rowSets.clear();
                }
            }
            
            // delete remote file if necessary
            progressBar.setIndeterminate(true);
            progressBar.setString(EMPTY_STRING);            
            LOG.debug("count:"+count);
            // Example: two EP_ATTACH rows with FTP_FILE_NAME 10234 give a count of 2, so the
            // shared remote file is kept and only this row is deleted. A count of 1 means this row
            // is the last user, and the file is removed too.
            if (count == 1) {
                LOG.debug("deleting remote file");                    
                // A failed delete counts as an error only when the file can still be found; if it
                // is already gone, the row removal goes on.
                if (!ftpClient.deleteFile(remoteFileName)) {
                    if (EpbFtpUtls.fileExists(defPath, remoteFileName)) {
                        promptFTPResponse(ftpClient);
                        return;
                    }                    
                }
            }
            // Logging out here comes before the web-service and database calls, which do not use
            // this client.
            ftpClient.logout();
            
            // Entries without a positive record key skip the server steps, so only the list entry
            // is dropped.
            final BigDecimal recKey = (attachment instanceof EpMailAttach) ? ((EpMailAttach) attachment).getRecKey() : (attachment instanceof EpAttach) ? ((EpAttach) attachment).getRecKey() : null;
            if (recKey != null && recKey.compareTo(BigDecimal.ZERO) > 0) {
                // The detach notice is sent before the row delete, and its result is only logged.
                ReturnValueManager rvm = new EpbWebServiceConsumer().consumeDetachSuccess(
                        clientApplicationHome.getCharset(),
                        EpbSharedObjects.getSiteNum(),
                        recKey.toString(), 
                        clientApplicationHome.getUserId());
                if(rvm==null){
                    // These log lines read the source fields from either attachment type, so the
                    // record delete below is always reached.
                    LOG.info("Return null, Failed to del attach(recKey:"+recKey+",appCode:"+(attachment instanceof EpAttach ? ((EpAttach) attachment).getSrcAppCode() : ((EpMailAttach) attachment).getSrcAppCode())+",recKey:"+(attachment instanceof EpAttach ? ((EpAttach) attachment).getSrcRecKey() : ((EpMailAttach) attachment).getSrcRecKey())+",userId:"+clientApplicationHome.getUserId()+")");
                }else if("OK".equals(rvm.getMsgID())){
                    LOG.info("Return OK,del attach(recKey:"+recKey+",appCode:"+(attachment instanceof EpAttach ? ((EpAttach) attachment).getSrcAppCode() : ((EpMailAttach) attachment).getSrcAppCode())+",recKey:"+(attachment instanceof EpAttach ? ((EpAttach) attachment).getSrcRecKey() : ((EpMailAttach) attachment).getSrcRecKey())+",userId:"+clientApplicationHome.getUserId()+")");
                }else{
                    LOG.info(rvm.getMsgID() + "-" + rvm.getMsg() + ", Failed to del attach(recKey:"+recKey+",appCode:"+(attachment instanceof EpAttach ? ((EpAttach) attachment).getSrcAppCode() : ((EpMailAttach) attachment).getSrcAppCode())+",recKey:"+(attachment instanceof EpAttach ? ((EpAttach) attachment).getSrcRecKey() : ((EpMailAttach) attachment).getSrcRecKey())+",userId:"+clientApplicationHome.getUserId()+")");
                }
                // The table follows the dialog mode, not the attachment type: mail mode deletes
                // from the EpMailAttach table and otherwise from the EpAttach table, with the name
                // converted by StyleConvertor.
                final String deletingTable = forMailAttachment ? StyleConvertor.toDatabaseStyle(EpMailAttach.class.getSimpleName()) : StyleConvertor.toDatabaseStyle(EpAttach.class.getSimpleName());
                // For example, key 10234 gives the clause REC_KEY = 10234, built from the
                // BigDecimal's string form.
                final String deletingSqlWhereClause = "REC_KEY = " + recKey;
                final Properties responseProperties = EPBRemoteFunctionCall.pushFlatEntities(clientApplicationHome.getCharset(), clientApplicationHome.getAppCode(), clientApplicationHome.getOrgId(), clientApplicationHome.getLocId(), clientApplicationHome.getUserId(), new ArrayList(), deletingTable, deletingSqlWhereClause);
                if (EPBRemoteFunctionCall.isResponsive(responseProperties) && EPBRemoteFunctionCall.isPositiveResponse(responseProperties)) {
                } else {
                    // A rejected delete throws after the remote file may already be gone; the
                    // catch only logs it and the row stays in the list.
                    throw new RuntimeException("error deleting record for attachment");
                }                    
            }
            // delete local information
            if (scheduledExit) {
                return;
            }
            // When the dialog is closing, the server work is done but the list entry is kept;
            // otherwise the row is removed and the table refreshed.
            attachments.remove(attachment);
            attachmentTableModel.fireTableDataChanged();                                
        } catch (Throwable throwable) {
            LOG.error("error deleting file", throwable);
            if (throwable instanceof IOException) {
                ErrorView.showErrorDialog((String) removeAttachmentAction.getValue(Action.NAME), throwable.getMessage(), throwable);
            }
        } finally {
            resetEnablements(true);
            disconnect(ftpClient);
        }
    }
    
    // deleting file via SFTP
    private void deleteFileSFTP(final Object attachment) {
        // SFTP counterpart of deleteFile, with the same row count rule and the same server record
        // steps but without a folder check. It deletes inside sftpFolderPath and, if the file
        // still exists afterwards, stops silently without touching the record.
        resetEnablements(false);
        SFTPUtil sftpUtil = setupSFTPClient();
        try {                        
            if (sftpUtil == null) {
                return;
            }
            
            // determine remote file name
            final String remoteFileName = (attachment instanceof EpMailAttach) ? ((EpMailAttach) attachment).getAttachRecKey().toString() : (attachment instanceof EpAttach) ? ((EpAttach) attachment).getFtpFileName() : null;
            if (remoteFileName == null || remoteFileName.trim().isEmpty()) {
                return;
            }
            
            // find out remote file usage
            int count = 0;
            String fileName;
            final String sql;
            if (attachment instanceof EpMailAttach) {
                fileName = ((EpMailAttach) attachment).getAttachRecKey().toString();
                sql = "SELECT COUNT(1) COUNT FROM EP_MAIL_ATTACH WHERE ATTACH_REC_KEY = ?"; 
            } else {
                fileName = ((EpAttach) attachment).getFtpFileName();
                sql = "SELECT COUNT(1) COUNT FROM EP_ATTACH WHERE FTP_FILE_NAME = ?" ; 
            }
            
            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql, new Object[] { fileName });
            if (rowSets != null && rowSets.size() == 1) {
                if (rowSets.get(0).next()) {
                    Object value = rowSets.get(0).getObject("COUNT");
                    count = Integer.valueOf(value + "");
                    rowSets.clear();
                }
            }
            
            // delete remote file if necessary
            progressBar.setIndeterminate(true);
            progressBar.setString(EMPTY_STRING);            
            LOG.debug("count:"+count);
            // Only when this row is the last one using the file is the file deleted; a count of 0
            // or more than 1 leaves it in place.
            if (count == 1) {
                LOG.debug("deleting remote file");                                                                
                sftpUtil.delete(sftpFolderPath, remoteFileName);                
                boolean fileExists = sftpUtil.fileExist(remoteFileName);
                if (fileExists) {
                    return;                  
                }   
            }
            // Logs out before the web-service and database calls; finally calls logout again.
            sftpUtil.logout();
            
            final BigDecimal recKey = (attachment instanceof EpMailAttach) ? ((EpMailAttach) attachment).getRecKey() : (attachment instanceof EpAttach) ? ((EpAttach) attachment).getRecKey() : null;
            if (recKey != null && recKey.compareTo(BigDecimal.ZERO) > 0) {
                ReturnValueManager rvm = new EpbWebServiceConsumer().consumeDetachSuccess(
                        clientApplicationHome.getCharset(),
                        EpbSharedObjects.getSiteNum(),
                        recKey.toString(), 
                        clientApplicationHome.getUserId());
                if(rvm==null){
                    LOG.info("Return null, Failed to del attach(recKey:"+recKey+",appCode:"+(attachment instanceof EpAttach ? ((EpAttach) attachment).getSrcAppCode() : ((EpMailAttach) attachment).getSrcAppCode())+",recKey:"+(attachment instanceof EpAttach ? ((EpAttach) attachment).getSrcRecKey() : ((EpMailAttach) attachment).getSrcRecKey())+",userId:"+clientApplicationHome.getUserId()+")");
                }else if("OK".equals(rvm.getMsgID())){
                    LOG.info("Return OK,del attach(recKey:"+recKey+",appCode:"+(attachment instanceof EpAttach ? ((EpAttach) attachment).getSrcAppCode() : ((EpMailAttach) attachment).getSrcAppCode())+",recKey:"+(attachment instanceof EpAttach ? ((EpAttach) attachment).getSrcRecKey() : ((EpMailAttach) attachment).getSrcRecKey())+",userId:"+clientApplicationHome.getUserId()+")");
                }else{
                    LOG.info(rvm.getMsgID() + "-" + rvm.getMsg() + ", Failed to del attach(recKey:"+recKey+",appCode:"+(attachment instanceof EpAttach ? ((EpAttach) attachment).getSrcAppCode() : ((EpMailAttach) attachment).getSrcAppCode())+",recKey:"+(attachment instanceof EpAttach ? ((EpAttach) attachment).getSrcRecKey() : ((EpMailAttach) attachment).getSrcRecKey())+",userId:"+clientApplicationHome.getUserId()+")");
                }
                // As in deleteFile, the dialog mode picks the table.
                final String deletingTable = forMailAttachment ? StyleConvertor.toDatabaseStyle(EpMailAttach.class.getSimpleName()) : StyleConvertor.toDatabaseStyle(EpAttach.class.getSimpleName());
                final String deletingSqlWhereClause = "REC_KEY = " + recKey;
                final Properties responseProperties = EPBRemoteFunctionCall.pushFlatEntities(clientApplicationHome.getCharset(), clientApplicationHome.getAppCode(), clientApplicationHome.getOrgId(), clientApplicationHome.getLocId(), clientApplicationHome.getUserId(), new ArrayList(), deletingTable, deletingSqlWhereClause);
                if (EPBRemoteFunctionCall.isResponsive(responseProperties) && EPBRemoteFunctionCall.isPositiveResponse(responseProperties)) {
                } else {
                    throw new RuntimeException("error deleting record for attachment");
                }                    
            }

            // delete local information
            if (scheduledExit) {
                return;
            }
            attachments.remove(attachment);
            attachmentTableModel.fireTableDataChanged();                                
        } catch (Throwable throwable) {
            LOG.error("error deleting file", throwable);
            if (throwable instanceof IOException) {
                ErrorView.showErrorDialog((String) removeAttachmentAction.getValue(Action.NAME), throwable.getMessage(), throwable);
            }
        } finally {
            resetEnablements(true);
            if(sftpUtil!=null)
                sftpUtil.logout(); // release the resource and avoid holding the file connection
        }
    }
    
    // retrieving file    
    private void retrieveFile(final Object attachment, final File localFile) {
        // Downloads an attachment over FTP into localFile and opens it with the desktop's default
        // application. The remote name is found the same way as for deleting, and EpAttach folders
        // are checked. The size from a listing drives the progress bar, and the local file is
        // overwritten, not appended.
        BufferedOutputStream bos = null;
        BufferedInputStream bis = null;
        final FTPClient ftpClient = new FTPClient();
        try {
            resetEnablements(false);
            
            if (!setupFTPClient(ftpClient)) {
                return;
            }

            // determine file information
            final String remoteFileName = (attachment instanceof EpMailAttach) ? ((EpMailAttach) attachment).getAttachRecKey().toString() : (attachment instanceof EpAttach) ? ((EpAttach) attachment).getFtpFileName() : null;
            if (remoteFileName == null || remoteFileName.trim().isEmpty()) {
                return;
            }
            if(attachment instanceof EpAttach){
                if (EpbFtpUtls.ftpFileFolderExists(ftpClient, ((EpAttach) attachment).getFolderName())) {
                    LOG.info("Failed to get ftpFileFolderExists");
                    return;
                }
            }
            
            // determine remote file size
            long fileSize = 0;
            // The listing must return exactly one entry for the name; none or several end the
            // download silently.
            final FTPFile[] files = ftpClient.listFiles(remoteFileName);
            if (files == null || files.length != 1) {
                return;
            } else {
                fileSize = files[0].getSize();
            }      
            
            LOG.debug("retrieving remote file");        
            // Data is read from the open transfer stream byte by byte; the output stream uses the
            // default buffer size.
            bis = new BufferedInputStream(ftpClient.retrieveFileStream(remoteFileName), BUFFER_SIZE);
            bos = new BufferedOutputStream(new FileOutputStream(localFile, false));
            
            long bytesWritten = 0;
            // A cancel stops the copy, and the partial local file is deleted below.
            for (int byteValue; ((byteValue = bis.read()) != -1) && !scheduledExit;) {
                bos.write(byteValue);
                
                // progress is based on the bytes written before this one
                final int value = (int) (bytesWritten * 100 / fileSize);
                progressBar.setValue(value);
                progressBar.setString(value + PERCENTAGE);
                bytesWritten++;
            }
            bos.flush();
            
            bos.close();
            bis.close();
            // The local file is fully written and closed before the cancel check and before
            // opening.
            ftpClient.logout();
            
            // display local information
            if (scheduledExit) {
                if (localFile.exists()) {
                    boolean localFileDeleted = localFile.delete();
                    LOG.debug("localFileDeleted: " + localFileDeleted);
                }
                return;
            }
            
            // Opening needs both desktop support and the OPEN action; otherwise the file is simply
            // left where it was written.
            if (Desktop.isDesktopSupported()) {
                if (Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
                    Desktop.getDesktop().open(localFile);
                }
            }
        } catch (Throwable throwable) {
            LOG.error("error retrieving file", throwable);
            if (throwable instanceof IOException) {
                ErrorView.showErrorDialog((String) downloadAttachmentAction.getValue(Action.NAME), throwable.getMessage(), throwable);
            }
        } finally {
            resetEnablements(true);
            closeResource(bos);
            closeResource(bis);
            disconnect(ftpClient);
        }
    }
    
    // retrieving file via SFTP
    private void retrieveFileSFTP(final Object attachment, final File localFile) {
        // SFTP counterpart of retrieveFile. It downloads in one call from sftpFolderPath to the
        // local path without progress, and treats a missing local file afterwards as failure. It
        // deletes the file when an exit is pending, and otherwise opens it when the desktop
        // allows.
        resetEnablements(false);
        SFTPUtil sftpUtil = setupSFTPClient();
        try {    
            if (sftpUtil == null) {
                return;
            }
            
            // determine file information
            final String remoteFileName = (attachment instanceof EpMailAttach) ? ((EpMailAttach) attachment).getAttachRecKey().toString() : (attachment instanceof EpAttach) ? ((EpAttach) attachment).getFtpFileName() : null;
            if (remoteFileName == null || remoteFileName.trim().isEmpty()) {
                return;
            }
            
            sftpUtil.download(sftpFolderPath, remoteFileName, localFile.getPath());
            if (!localFile.exists()) {
                return;
            }
            
            // display local information
            if (scheduledExit) {
                // The exit check comes after the whole download, so a cancel here removes a
                // complete file rather than a partial one.
                if (localFile.exists()) {
                    boolean localFileDeleted = localFile.delete();
                    LOG.debug("localFileDeleted: " + localFileDeleted);
                }
                return;
            }
            
            if (Desktop.isDesktopSupported()) {
                if (Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
                    Desktop.getDesktop().open(localFile);
                }
            }
        } catch (Throwable throwable) {
            LOG.error("error retrieving file", throwable);
            if (throwable instanceof IOException) {
                ErrorView.showErrorDialog((String) downloadAttachmentAction.getValue(Action.NAME), throwable.getMessage(), throwable);
            }
        } finally {
            resetEnablements(true);
            if(sftpUtil!=null)
                sftpUtil.logout(); // release the resource and avoid holding the file connection
        }
    }
    
    // connecting FTP server
    private boolean setupFTPClient(final FTPClient ftpClient) {
        try {
            // A null or empty mode falls back to passive; otherwise the first character is
            // compared, so A selects active mode.
            final Character ftpMode = (synftpMode == null || synftpMode.length() == 0) ? PASSIVE : synftpMode.charAt(0);                                    
            final URL url = new URL(ftpServer);
            final String host = url.getHost();
            final int port = url.getPort();
            final String path = url.getPath();
            
            LOG.debug("connecting to FTP: " + host + " (" + port + ")");
            
            // A URL without a port gives -1 from getPort, and the client then connects on its
            // default port.
            if (port < 0) {                
                ftpClient.connect(host);                
            } else {                
                ftpClient.connect(host, port);
            }
            // A negative greeting reply ends setup without a message.
            if (!FTPReply.isPositiveCompletion(ftpClient.getReplyCode())) {
                return false;
            } 
            // The conditions short-circuit in order: the directory is changed only after login,
            // and binary type is set only after that. An empty URL path skips the directory
            // change.
            if (!ftpClient.login(ftpServerUser, ftpServerPwd) 
                    || (path != null && !path.isEmpty() && !ftpClient.changeWorkingDirectory(path))                                                                 
                    || !ftpClient.setFileType(FTP.BINARY_FILE_TYPE)) {
                promptFTPResponse(ftpClient);
                return false;
            }
            // The local mode is set after login; Commons Net applies it to the data connections
            // that later transfers open.
            if (ACTIVE.equals(ftpMode)) {
                ftpClient.enterLocalActiveMode();
            } else {
                ftpClient.enterLocalPassiveMode();
            }
            return true;
        } catch (Throwable throwable) {
            LOG.error("error setting up FTP client", throwable);
            return false;
        }
    }
    
    // connecting SFTP server
    private SFTPUtil setupSFTPClient() {
        try {
            final int position = ftpServer.indexOf("/", ftpServer.indexOf("://") + 3);
            // Without a slash after the host, indexOf gives -1 and the whole setting is used.
            final String sftpUrl = position <= 0 ?  ftpServer : ftpServer.substring(0, position);
            final URL url = new URL(sftpUrl.toLowerCase().replace("sftp:", "ftp:"));
            final String ftpHost = url.getHost();
            final int ftpPort = url.getPort();
            
            LOG.debug("connecting to SFTP: " + ftpHost + " (" + ftpPort + ")");   
            LOG.debug("default folder:"+sftpFolderPath);
            
            final SFTPUtil sftp = new SFTPUtil(ftpServerUser, ftpServerPwd, ftpHost, ftpPort);     
            // The login happens here, so every caller receives either a logged-in client or null.
            sftp.login();
            return sftp;            
        } catch (Throwable throwable) {
            LOG.error("error setting up SFTP client", throwable);
            return null;
        }
    }
       
    // prompting FTP server error
    private void promptFTPResponse(final FTPClient ftpClient) {
        // The reply code becomes the message title and the reply text its body.
        MessageView.showMessageDialog(Integer.toString(ftpClient.getReplyCode()), ftpClient.getReplyString(), 1);
    }
    
    // indirect resource closing    
    private void closeResource(final Closeable closeable) {
        // Closes quietly: null is skipped and close errors are only logged, so finally blocks can
        // call it on streams that were already closed or never opened.
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Throwable throwable) {
            LOG.error("error closing resource", throwable);
        }
    }
    
    // disconnecting
    private void disconnect(final FTPClient ftpClient) {
        // Disconnects only a connected client and logs any error, so cleanup in finally cannot
        // throw.
        try {
            if (ftpClient != null) {
                if (ftpClient.isConnected()) {
                    ftpClient.disconnect();                
                }
            }
        } catch (Throwable throwable) {
            LOG.error("error disconnecting", throwable);
        }
    }
    
    /**
     * Runs on the Swing thread. It picks files, checks each against the size limit and optionally
     * asks for a doc type, then starts one worker that uploads the files in the chosen order.
     * Nothing is uploaded if any file is too large or the doc type choice is empty.
     */
    private void doAddAttachment(final boolean bDocType) {        
        final File[] fileList = FileUtility.chooseFileListForOpening(this, null, null);
        if (fileList == null || fileList.length == 0) {
            return;
        }
        
        // calculate ftp file size setting
        final String fileSize = BusinessUtility.getSetting("SYNFTP_FILESIZE");
        if (fileSize !=null){
            if (fileSize.length() != 0) {
                ftpFileSizeSetting = Long.parseLong(fileSize);
            }
        }
        
        // examine file size (setting is in KB)
        for (File file : fileList) {
            // The limit is in kilobytes: a setting of 2048 allows 2048*1024 = 2097152 bytes, so a
            // 3000000-byte file triggers the message and cancels the whole batch.
            if ((ftpFileSizeSetting != 0) && (ftpFileSizeSetting * 1024 < file.length())) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_CAN_NOT_ADD_ATTACHMENT"), (String) removeAttachmentAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
        }

        final String doctypeId;
        if (bDocType) {
            // The list of values starts with no preselection; cancel or an empty choice ends the
            // add.
            doctypeId = selectDoctype(EMPTY_STRING);
            if (doctypeId == null || doctypeId.length() == 0) {
                LOG.info("docType is empty, return early");
                return;
            }
        }else
            doctypeId = EMPTY;
        
        // storing and updating
        workingThread = new Thread(new Runnable() {
            @Override public void run() {
                for (File file : fileList) {
                    // The transport is decided for each file. For FTP, ATTACHFOLDERCONT equal to Y
                    // stores into a folder named after the four-digit current year; otherwise
                    // files go to the working directory.
                    if (boolSftp) {
                        storeFileSFTP(file, doctypeId);
                    } else if ("Y".equals(BusinessUtility.getSetting("ATTACHFOLDERCONT"))) {
                        // store into a folder named by the current year
                        final String defPath = new SimpleDateFormat("yyyy").format(new Date());
                        storeFile(defPath, file, doctypeId);
                    } else {
                        storeFile(EMPTY_STRING, file, doctypeId);
                    }
                }
            }
        });        
        // Each file's store call resets the enablement itself, so between files the actions are
        // briefly re-enabled.
        workingThread.start();   
    }

    /**
     * Validates the selected row, checks rights, asks for confirmation, then deletes on a worker
     * thread.
     */
    private void doRemoveAttachment() {                
        if (attachmentSelectionModel.isSelectionEmpty()) {
            return;
        }
        
        final int selectionIndex = attachmentSelectionModel.getMinSelectionIndex();        
        if (selectionIndex >= 0 && selectionIndex < attachments.size()) {
            final Object attachment = attachments.get(selectionIndex);
            // Entries without a remote name cannot be removed and are ignored without a message.
            if ((attachment instanceof EpMailAttach && ((EpMailAttach) attachment).getAttachRecKey() == null) ||
                    (attachment instanceof EpAttach && ((EpAttach) attachment).getFtpFileName() == null)) {
                return;
            }
            
            // EpAttach entries need delete rights, while mail attachments must not belong to
            // another reference record.
            if (attachment instanceof EpAttach) {
                if (!checkPrivilege((EpAttach) attachment)) {
                    return;
                }
            }
            if (attachment instanceof EpMailAttach) {
                if (!checkReference((EpMailAttach) attachment)) {
                    return;
                }
            }
            // confirming
            final int decision =
                    JOptionPane.showConfirmDialog(this, 
                    bundle.getString("MESSAGE_CONFIRM_REMOVE_ATTACHMENT"), 
                    (String) removeAttachmentAction.getValue(Action.NAME), 
                    JOptionPane.YES_NO_OPTION, 
                    JOptionPane.QUESTION_MESSAGE);                
            // Any answer other than yes, including closing the prompt, cancels the removal.
            if (JOptionPane.YES_OPTION != decision) {
                return;
            }
            
            // updating and removing
            workingThread = new Thread(new Runnable() {                
                @Override public void run() {
                    if (boolSftp) {
                        deleteFileSFTP(attachment);                        
                    } else {
                        deleteFile(attachment);
                    }
                }
            });        
            workingThread.start();
        }
    }
    
    /**
     * Checks viewing rights for price-bearing documents, chooses a local target file, then
     * downloads and opens it on a worker thread.
     */
    private void doDownloadAttachment() {
        if (attachmentSelectionModel.isSelectionEmpty()) {
            return;
        }
        
        final int selectionIndex = attachmentSelectionModel.getMinSelectionIndex();        
        if (selectionIndex >= 0 && selectionIndex < attachments.size()) {
            final Object attachment = attachments.get(selectionIndex);
            // The local file name comes from the stored display name through
            // FileUtility.smoothFileNameWithEmpty; unknown types get an empty name.
            final String localFileName = (attachment instanceof EpMailAttach) ? FileUtility.smoothFileNameWithEmpty(((EpMailAttach) attachment).getDispFileName())
                    : (attachment instanceof EpAttach) ? FileUtility.smoothFileNameWithEmpty(((EpAttach) attachment).getName())
                    : EMPTY;
            // Mail attachments get an empty source code and creator, so none of the price groups
            // below match them.
            final String srcCode= (attachment instanceof EpAttach) ? ((EpAttach) attachment).getSrcAppCode() : EMPTY;
            final String createUserId= (attachment instanceof EpAttach) ? ((EpAttach) attachment).getCreateUserId() : EMPTY;
            // The viewer is taken from the shared session objects, not from the client application
            // home.
            final String homeUserId=EpbSharedObjects.getUserId();
            // application codes whose attachments are guarded by price privileges
            Set<String> appList = new HashSet<String>();
            // Base source codes; codes ending in N are reduced to these below.
            appList.add("SA");
            appList.add("SACHG");
            appList.add("QUOT");
            appList.add("QUOTCHG");
            appList.add("SO");
            appList.add("SOCHG");
            appList.add("DP");
            appList.add("DN");
            appList.add("INV");
            appList.add("CINV");
            appList.add("DRN");
            appList.add("CRN");
            appList.add("DRNR");
            appList.add("CRNR");
            appList.add("RNCR");
            appList.add("RNC");
            appList.add("SAMPLER");
            appList.add("SAMPLEI");
            appList.add("SAMPLET");
            appList.add("SAMPLETR");
            appList.add("SAMPLEW");
            appList.add("REPLACER");
            appList.add("REPLACEI");
            appList.add("REPLACETR");
            appList.add("REPLACET");
            appList.add("PR");            
            appList.add("RFQ"); 
            appList.add("PO"); 
            appList.add("POCHG");
            appList.add("SP");            
            appList.add("SS");                       
            appList.add("GR");            
            appList.add("SINV");                       
            appList.add("RNSR");                       
            appList.add("RNS"); 
            appList.add("SDRN"); 
            appList.add("SCRN");                                  
            appList.add("SDRNR"); 
            appList.add("SCRNR");     

                    // Maps the source code to a base code. A code in the set stays as is, and PRNN
                    // becomes PR. Any other code ending in N loses that N when the rest is in the
                    // set: SON gives SO, while DN is already in the set and stays DN. A code not
                    // ending in N is kept, and an unmatched N code gives null, so no check
                    // applies.
                    String smoothSrcCode = null;
                    if(srcCode.endsWith("N")){
                        if(appList.contains(srcCode)){
                            smoothSrcCode = srcCode;
                        }else if("PRNN".equals(srcCode)){
                            smoothSrcCode = "PR";
                        }else{
                            String code = srcCode.substring(0,srcCode.length()-1);
                            if(appList.contains(code)){
                                smoothSrcCode = code;
                            }
                        }
                    }else{
                        smoothSrcCode = srcCode;
                    }
                    // The setting code is the base plus N, or PRNN for PR: SO reads its settings
                    // under SON, and DN under DNN.
                    final String settingAppCode = "PR".equals(smoothSrcCode) ? "PRNN" : (smoothSrcCode+"N");                            
            // The price checks apply only when the viewer is not the uploader.
            if(!homeUserId.equals(createUserId)) {
                // Sales-side codes pass when ATTACHPRI is Y for the setting code at the
                // attachment's source location and the client organisation, or when the viewer has
                // SALEPRICE for the base code at that location.
                if ("SA".equals(smoothSrcCode) || "SACHG".equals(smoothSrcCode) || "QUOT".equals(smoothSrcCode) || "QUOTCHG".equals(smoothSrcCode)|| "SO".equals(smoothSrcCode) || "SOCHG".equals(smoothSrcCode) || "DP".equals(smoothSrcCode) || "DN".equals(smoothSrcCode)|| "INV".equals(smoothSrcCode) || "CINV".equals(smoothSrcCode) || "DRN".equals(smoothSrcCode)|| "CRN".equals(smoothSrcCode) || "DRNR".equals(smoothSrcCode)|| "CRNR".equals(smoothSrcCode) || "RNCR".equals(smoothSrcCode)|| "RNC".equals(smoothSrcCode) || "SAMPLER".equals(smoothSrcCode)|| "SAMPLEI".equals(smoothSrcCode) || "SAMPLET".equals(smoothSrcCode) || "SAMPLETR".equals(smoothSrcCode)|| "SAMPLEW".equals(smoothSrcCode) || "REPLACER".equals(smoothSrcCode)|| "REPLACEI".equals(smoothSrcCode) || "REPLACETR".equals(smoothSrcCode)|| "REPLACET".equals(smoothSrcCode)) { 
                    final String srcLocId = (attachment instanceof EpAttach) ? ((EpAttach) attachment).getSrcLocId() : EMPTY;                    
                    if ("Y".equals(BusinessUtility.getAppSetting(settingAppCode, srcLocId, clientApplicationHome.getOrgId(), "ATTACHPRI"))
                            || BusinessUtility.checkPrivilege(homeUserId, srcLocId, smoothSrcCode, PRI_SALEPRICE) ){
                    } else {
                        JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_NO_PRIVILEGE_VIEW_ATTACHMENT"), null, JOptionPane.INFORMATION_MESSAGE);
                        return;
                    }
                } else if("PR".equals(smoothSrcCode)|| "RFQ".equals(smoothSrcCode)||"PO".equals(smoothSrcCode)||"POCHG".equals(smoothSrcCode)||"SP".equals(smoothSrcCode)||"SS".equals(smoothSrcCode)||"GR".equals(smoothSrcCode)||"SINV".equals(smoothSrcCode)||"RNSR".equals(smoothSrcCode)||"RNS".equals(smoothSrcCode)||"SDRN".equals(smoothSrcCode)||"SCRN".equals(smoothSrcCode)||"SDRNR".equals(smoothSrcCode)||"SCRNR".equals(smoothSrcCode)){  
                    // Purchase-side codes follow the same rule with PURPRICE.
                    final String srcLocId = (attachment instanceof EpAttach) ? ((EpAttach) attachment).getSrcLocId() : EMPTY;                    
                    if (("Y".equals(BusinessUtility.getAppSetting(settingAppCode, srcLocId, clientApplicationHome.getOrgId(), "ATTACHPRI")))|| BusinessUtility.checkPrivilege(homeUserId, srcLocId, smoothSrcCode, PRI_PURPRICE)) {
                    } else {
                        JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_NO_PRIVILEGE_VIEW_ATTACHMENT"), null, JOptionPane.INFORMATION_MESSAGE);
                        return;
                    }
                }
            }
              
            // create temporary local folder
            File localTmpFile;
            // ATTACHFOLDER equal to Y always asks where to save. Otherwise the temp directory is
            // used when the desktop can open files, and a save dialog when it cannot. Cancelling
            // the dialog ends the download.
            if ("Y".equals(BusinessUtility.getSetting("ATTACHFOLDER"))) {
                localTmpFile = FileUtility.chooseFileForCreation(this, localFileName, EMPTY);
                if (localTmpFile == null) {
                    return;
                }
            } else {
                if (Desktop.isDesktopSupported()) {
                    if (Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
                        final File tmpdir = new File(System.getProperty(TEPDIR_PROPERTY));
                        // Temp copies reuse the attachment name, so an earlier download with the
                        // same name is overwritten; they are removed when the JVM exits.
                        localTmpFile = new File(tmpdir, localFileName);
                        localTmpFile.deleteOnExit();
                    } else {
                        localTmpFile = FileUtility.chooseFileForCreation(this, localFileName, EMPTY);
                        if (localTmpFile == null) {
                            return;
                        }
                    }
                } else {
                    localTmpFile = FileUtility.chooseFileForCreation(this, localFileName, EMPTY);
                    if (localTmpFile == null) {
                        return;
                    }
                }
            }
            LOG.debug("localTmpFile:" + localTmpFile.getPath());
            // Effectively-final copy so the worker's inner class can use it.
            final File targetFile = localTmpFile;
            // retrieving
            workingThread = new Thread(new Runnable() {
                
                @Override public void run() {
                    if (boolSftp) {
                        retrieveFileSFTP(attachment, targetFile);
                    } else {
                        retrieveFile(attachment, targetFile);    
                    }                    
                }
            });        
            workingThread.start();
        }
    }
    
    /**
     * Rebuilds the columns to match the new check box state.
     */
    private void doToggleAttachmentMeta() {
        setupColumns();
    }
    
    /**
     * Asks for confirmation only while a worker is still running. On yes, it sets scheduledExit so
     * the worker stops at its next check, and hands disposal to the inherited cleanup. The worker
     * is not joined, so it may finish its own cleanup after the dialog has closed.
     */
    private void doExit() {
        if (workingThread != null) {
            if (workingThread.isAlive()) {
                // confirming
                final int decision =
                        JOptionPane.showConfirmDialog(this, 
                        bundle.getString("MESSAGE_CONFIRM_EXIT_ATTACHMENT"), 
                        (String) exitAction.getValue(Action.NAME), 
                        JOptionPane.YES_NO_OPTION, 
                        JOptionPane.QUESTION_MESSAGE);                
                if (JOptionPane.YES_OPTION != decision) {
                    return;
                }    
            }
        }
        scheduledExit = true;
        super.cleanUpAndDisposeContainer();
    }
    
    // table model delegate
    private Object getAttachmentTableValueAt(final int rowIndex, final int columnIndex) {
        // A row index outside the list gives null. A negative column returns the whole attachment
        // object, so callers can fetch the row's bean.
        if (rowIndex >= 0 && rowIndex < attachments.size()) {
            final Object attachment = attachments.get(rowIndex);
            if (columnIndex < 0) {
                return attachment;
            } else if (COLUMN_ATTACHMENT_NAME == columnIndex) {
                if (attachment instanceof EpMailAttach) {
                    return ((EpMailAttach) attachment).getDispFileName();
                } else if (attachment instanceof EpAttach) {
                    return ((EpAttach) attachment).getName();
                } else {
                    return null;
                }
            } else if (COLUMN_SRC_APP_CODE == columnIndex) {
                if (attachment instanceof EpMailAttach) {
                    return ((EpMailAttach) attachment).getSrcAppCode();
                } else if (attachment instanceof EpAttach) {
                    return ((EpAttach) attachment).getSrcAppCode();
                } else {
                    return null;
                }
            } else if (COLUMN_SRC_DOC_ID == columnIndex) {
                if (attachment instanceof EpMailAttach) {
                    return ((EpMailAttach) attachment).getSrcDocId();
                } else if (attachment instanceof EpAttach) {
                    return ((EpAttach) attachment).getSrcDocId();
                } else {
                    return null;
                }
            } else if (COLUMN_SRC_LOC_ID == columnIndex) {
                if (attachment instanceof EpMailAttach) {
                    // Mail attachments have no location, organisation, uploader or create date, so
                    // those cells are empty for them.
                    return null;
                } else if (attachment instanceof EpAttach) {
                    return ((EpAttach) attachment).getSrcLocId();
                } else {
                    return null;
                }
            } else if (COLUMN_SRC_ORG_ID == columnIndex) {
                if (attachment instanceof EpMailAttach) {
                    return null;
                } else if (attachment instanceof EpAttach) {
                    return ((EpAttach) attachment).getSrcOrgId();
                } else {
                    return null;
                }
            } else if (COLUMN_REMOTE_FILE_NAME == columnIndex) {
                if (attachment instanceof EpMailAttach) {
                    // String concatenation turns a null key into the text "null" rather than an
                    // empty cell; the record key column below behaves the same way.
                    return ((EpMailAttach) attachment).getAttachRecKey() + "";
                } else if (attachment instanceof EpAttach) {
                    return ((EpAttach) attachment).getFtpFileName();
                } else {
                    return null;
                }         
            } else if (COLUMN_REC_KEY == columnIndex) {
                if (attachment instanceof EpMailAttach) {
                    return ((EpMailAttach) attachment).getRecKey() + "";
                } else if (attachment instanceof EpAttach) {
                    return ((EpAttach) attachment).getRecKey() + "";
                } else {
                    return null;
                }         
            } else if(COLUMN_UPLOAD_USER_ID == columnIndex){            
                if (attachment instanceof EpMailAttach) {
                    return null;
                } else if (attachment instanceof EpAttach) {
                    return ((EpAttach) attachment).getCreateUserId();
                } else {
                    return null;
                }          
            } else if(COLUMN_CREATE_DATE == columnIndex){            
                if (attachment instanceof EpMailAttach) {
                    return null;
                } else if (attachment instanceof EpAttach) {
                    return ((EpAttach) attachment).getCreateDate();
                } else {
                    return null;
                }          
            } else {
                // Any other column index returns the attachment object itself.
                return attachment;
            }
        } else {
            return null;
        }    
    }
    
    // select a doc type through the LOV dialog
    public static String selectDoctype(final String doctypeId) {        
        // Shows the doc type list of values under an ATTACH application context built from the
        // shared session values. A non-empty doctypeId is passed as the preselected key and also
        // as the description.
        final ValueContext valueContexts[] = {
            new ApplicationHome("ATTACH", EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId()),
        };            
        final List<String> doctypeIds = new ArrayList<String>();
        if (doctypeId != null && doctypeId.length() != 0) {
            doctypeIds.add(doctypeId);
        }    
        final String doctypeDescription = doctypeId;
        final Object[] selections = LOVViewBuilder.showLOVDialog("Doc Type", LOVBeanMarks.EPDOCTYPE(), valueContexts, false, doctypeDescription, doctypeIds.toArray(), false, null);
        if (selections == null) {
            return null;
        }
        // Returns null on cancel or when nothing was chosen, and otherwise the first selection's
        // text.
        return selections.length > 0 ? selections[0].toString() : null;
    }        
    
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Generated layout: the table placeholder on top, then a separator, then one row with the
        // add, add-with-type, remove and download buttons, a stretching progress bar, the meta box
        // and exit. postInit later swaps the placeholder label for the real table view.
        buttonGroup = new ButtonGroup();
        attachmentTableViewPlaceHolder = new JLabel();
        separator = new JSeparator();
        addAttachmentButton = new JButton();
        addAttachmentWithDocTypeButton = new JButton();
        removeAttachmentButton = new JButton();
        downloadAttachmentButton = new JButton();
        progressBar = new JProgressBar();
        metaCheckBox = new JCheckBox();
        exitButton = new JButton();
        dummyLabel = new JLabel();

        attachmentTableViewPlaceHolder.setText("[ATTACHMENT TABLE VIEW PLACE HOLDER]");

        addAttachmentButton.setText("Add");
        addAttachmentButton.setFocusPainted(false);
        addAttachmentButton.setOpaque(false);

        addAttachmentWithDocTypeButton.setText("Add(Doc Type)"); // NOI18N
        addAttachmentWithDocTypeButton.setToolTipText("Add With Doc Type");
        addAttachmentWithDocTypeButton.setFocusPainted(false);
        addAttachmentWithDocTypeButton.setOpaque(false);

        removeAttachmentButton.setText("Remove");
        removeAttachmentButton.setFocusPainted(false);
        removeAttachmentButton.setOpaque(false);

        downloadAttachmentButton.setText("Download");
        downloadAttachmentButton.setFocusPainted(false);
        downloadAttachmentButton.setOpaque(false);

        progressBar.setStringPainted(true);

        metaCheckBox.setText("Meta");
        metaCheckBox.setFocusPainted(false);
        metaCheckBox.setOpaque(false);

        exitButton.setText("Exit");
        exitButton.setFocusPainted(false);
        exitButton.setOpaque(false);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(addAttachmentButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(addAttachmentWithDocTypeButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(removeAttachmentButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(downloadAttachmentButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(progressBar, GroupLayout.DEFAULT_SIZE, 170, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(metaCheckBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(exitButton)
                .addContainerGap())
            .addComponent(dummyLabel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(separator)
            .addComponent(attachmentTableViewPlaceHolder, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // The add and remove buttons share one width.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {addAttachmentButton, removeAttachmentButton});

        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(attachmentTableViewPlaceHolder, GroupLayout.DEFAULT_SIZE, 363, Short.MAX_VALUE)
                .addGap(0, 0, 0)
                .addComponent(separator, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(metaCheckBox)
                    .addComponent(exitButton)
                    .addComponent(progressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(downloadAttachmentButton)
                    .addComponent(removeAttachmentButton)
                    .addComponent(addAttachmentButton)
                    .addComponent(addAttachmentWithDocTypeButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dummyLabel))
        );

        // The download button and the progress bar share one height, so the bar lines up with the
        // buttons.
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {downloadAttachmentButton, progressBar});

    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton addAttachmentButton;
    private JButton addAttachmentWithDocTypeButton;
    private JLabel attachmentTableViewPlaceHolder;
    private ButtonGroup buttonGroup;
    private JButton downloadAttachmentButton;
    private JLabel dummyLabel;
    private JButton exitButton;
    /**
     * Hidden by postInit, but its selected state still decides which columns setupColumns builds.
     */
    private JCheckBox metaCheckBox;
    /**
     * Shown only while a transfer runs; the FTP copy loops update its value and text.
     */
    private JProgressBar progressBar;
    private JButton removeAttachmentButton;
    private JSeparator separator;
    // End of variables declaration//GEN-END:variables
    
}
