/*
 * Runs a scanning screen: pressing Enter in the scanner field sends the typed delivery number and
 * a lock flag to the common web service as a SCAN request for SCANECORDER. After a successful
 * scan, the upper table is reloaded from SCAN_ECORDER for the current user, newest first. Choosing
 * a row there loads its ECORDERLINE rows into the lower table through the selection callback. The
 * constructor builds the widgets, then the table models, then the actions, and only then runs
 * postInit, which does the first query, and setUI, which restores saved divider positions. Purge
 * sends a PURGE request and then queries again; report opens an online report built from the first
 * listed row; cleanup saves table and divider settings.
 */
package com.solrolin.app.scanecorder;

import com.bririren.ap.ReturnValueManager;
import com.bririren.epbtable.utl.EpbCTblChangedListener;
import com.bririren.epbtable.utl.EpbCTblModel;
import com.bririren.epbtable.utl.EpbCtblCommonUtility;
import com.bririren.epbtable.view.EpbCTblToolBar;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Ecorderline;
import com.bririren.pst.entity.Pickmas;
import com.bririren.pst.entity.ScanEcorder;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.framework.OnlineReportView;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ScanecorderView extends View implements EpbCTblChangedListener{

    /**
     * Synchronized on the class, so concurrent callers build views one at a time. The constructor
     * already runs the first query, so the returned view is filled.
     */
    static synchronized View createScanecorderView(ApplicationHome applicationHome, Properties clientConfig, Properties uiProperties) {
        ScanecorderView inputView = new ScanecorderView(applicationHome, clientConfig, uiProperties);
        return inputView;
    }

    /**
     * Called by scanEcorderTableModel, which has this view as its changed listener. Only the
     * "ScanEcorder" table drives the detail table. A negative index (no selection) or an empty
     * data list clears the lower table. Otherwise the index is used as a position in
     * getDataList(), and that row's rec key goes to refreshDetail.
     */
    @Override
    public void lineSelectedChanged(String tableName, int selectedIndex) {
        LOG.info("tableName:" + tableName + ",selectedIndex:" + selectedIndex);
        if ("ScanEcorder".equals(tableName)) {
            if (selectedIndex < 0) {
                ecorderlineTableModel.cleanup();
            } else {
                List<Object> selectedList = scanEcorderTableModel.getDataList();
                if (selectedList.isEmpty()) {
                    ecorderlineTableModel.cleanup();
                } else {
                    refreshDetail(((ScanEcorder) selectedList.get(selectedIndex)).getRecKey());
                }
            }
        }
    }

    /**
     * Only logs the edit; no data or other component is touched.
     */
    @Override
    public void columnUpdated(String tableName, String columName, int rowIndex, Object originalValue, Object editedValue) {
        LOG.info("tableName:" + tableName + ",columnName:" + columName + ",rowIndex:" + rowIndex + ",originalValue:" + originalValue + ",editedValue:" + editedValue);
    }

    /**
     * Returns true for every table, column, row and value, so this listener never vetoes an edit.
     */
    @Override
    public boolean updateAllowed(String tableName, String columnName, int rowIndex, Object editingValue) {
        return true;
    }

    /**
     * Saves the settings of both table models and then the two divider positions. Any failure is
     * logged and shown in a dialog instead of being thrown, so closing the view goes on
     * regardless.
     */
    public void cleanup() {
        try {
            scanEcorderTableModel.persistTableProperties();
            ecorderlineTableModel.persistTableProperties();
            persistUI();
        } catch (Throwable thrl) {
            LOG.error("error cleanup", thrl);
            JOptionPane.showMessageDialog(this, thrl);
        }
    }

    /**
     * Runs at the end of the constructor, once all actions exist. The query action is bound to the
     * button here because queryAction is only assigned after initComponents has created the
     * button. doQuery at the end also needs purgeAction and reportAction, because resetEnablements
     * toggles them. Any throwable is logged and shown instead of failing the constructor.
     */
    private void postInit() {
        try {
            queryButton.setAction(queryAction);

            customizeUI();
            setupTriggers();
            // The app setting is compared with the literal "Y", so a missing (null) setting or any
            // other value leaves the lock box unticked.
            if("Y".equals(BusinessUtility.getAppSetting(applicationHome, "DEFLOCK"))){
                lockEcorderCheckBox.setSelected(true);
            }else{
                lockEcorderCheckBox.setSelected(false);
            }


            // The focus request waits one second on a separate thread so that it comes after the
            // view has been shown. If the thread is interrupted, the request is skipped and the
            // field keeps its green background.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        scanTextTextField.setBackground(Color.GREEN);
                        Thread.sleep(1000);
                        scanTextTextField.requestFocusInWindow();
                    } catch (InterruptedException ex) {
                    }
                }
            }).start();

            doQuery();
        } catch (Throwable thrl) {
            LOG.error("error postInit", thrl);
            JOptionPane.showMessageDialog(this, thrl);
        }
    }

    /**
     * Replaces the search panel colour set in initComponents (240, 243, 251) with a slightly
     * different light blue.
     */
    private void customizeUI() {
        Color color = new Color(242, 246, 252);
        searchPanel.setBackground(color);
        
       
    }

    /**
     * Makes the text field the whole scanning input. keyTyped and keyReleased turn the field green
     * again whenever it becomes empty, so clearing a red field after a failed scan resets its
     * colour. keyPressed does the scan work on Enter.
     */
    private void setupTriggers() {
        scanTextTextField.addKeyListener(new KeyListener() {
            @Override
            public void keyTyped(KeyEvent e) {
                String text = scanTextTextField.getText();
                if(text == null || text.length() == 0){
                    scanTextTextField.setBackground(Color.GREEN);
                }
            }

            @Override
            public void keyPressed(KeyEvent e) {
                try {
                    // KeyEvent.VK_ENTER equals '\n', the character reported for the Enter key, so
                    // every other key returns at once and typing goes on normally.
                    if (e.getKeyChar() != KeyEvent.VK_ENTER) {
                        return;
                    }
                    // Clears the message from the previous scan before the new one is judged.
                    errMsgLabel.setText(EMPTY);

                    String text = scanTextTextField.getText();
                    // Enter on an empty field makes no service call and only resets the colour.
                    if(text == null || text.length() == 0){
                        scanTextTextField.setBackground(Color.GREEN);
                        return;
                    }

                    // The lock box state is read at each scan, so ticking or unticking it affects
                    // the next Enter only. Ticked sends "Y", unticked sends "N".
                    boolean selected = lockEcorderCheckBox.isSelected();
                    boolean scanOk = scanText(text, selected ? "Y" : "N");
                    // On failure the text stays in the field and is selected, so the next scan
                    // overwrites it. The field turns red with the not-recognized message, and the
                    // method returns before the field is cleared.
                    if(scanOk){
                        doQuery();
                    }else{
                        scanTextTextField.requestFocusInWindow();
                        scanTextTextField.selectAll();
                        alert(false);
                        return;
                    }
                    
                    // Reached only after a successful scan and requery. The field is emptied for
                    // the next scan and then marked green.
                    scanTextTextField.setText("");

                    alert(true);

                    // Focus returns to the field after 500 ms on another thread, so the scanner
                    // can be used again without a click.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(500);
                                scanTextTextField.requestFocusInWindow();
                            } catch (InterruptedException ex) {
                            }
                        }
                    }).start();

                } catch (Throwable ex) {
                    LOG.error("Failed to keyPressed", ex);
                }
            }

            @Override
            public void keyReleased(KeyEvent e) {
                String text = scanTextTextField.getText();
                if(text == null || text.length() == 0){
                    scanTextTextField.setBackground(Color.GREEN);
                }
            }
        });
    }

    /**
     * Toggles scanner input and the two toolbar actions together. doQuery turns them off at its
     * start and back on in its finally block, so no scan, purge or report can start while the list
     * is loading.
     */
    private void resetEnablements(boolean enablement) {
        scanTextTextField.setEditable(enablement);        
        purgeAction.setEnabled(enablement);
        reportAction.setEnabled(enablement);
    }

    /**
     * Builds a caret-delimited parameter string. For example, text "D123" with lockFlg "Y" gives
     * "^DELIVERY_NO^=^D123^LOCK_FLG^=^Y^". Returns true only when the service answers with msgID
     * "OK". A null reply or any other msgID shows an error dialog and returns false, which
     * keyPressed turns into the red alert.
     */
    private boolean scanText(String text, String lockFlg) {
        if (text == null || text.length() == 0) {
            return false;
        } else {
            String params = "^DELIVERY_NO^=^" + text + "^LOCK_FLG^=^" + lockFlg + "^";
            System.out.println("scanText:" + params);

            ReturnValueManager returnValueManager;
            // Common web service call with action "SCAN" and app code "SCANECORDER". Site, org,
            // location and user come from EpbSharedObjects rather than from applicationHome.
            returnValueManager = new EpbWebServiceConsumer().consumeCommonWsInterface(
                        EpbSharedObjects.getCharset(), "commonWsAction", "SCAN", "SCANECORDER",
                        EpbSharedObjects.getSiteNum(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(),
                        EpbSharedObjects.getUserId(), params, null, null, null, null, null, null, null, null, null);
            if (returnValueManager == null) {
                EpbSimpleMessenger.showSimpleMessage("Failed to call webservice", "Error");
                return false;
            } else if ("OK".equals(returnValueManager.getMsgID())) {
                return true;
            } else {
                EpbSimpleMessenger.showSimpleMessage(returnValueManager.getMsg(), "Error");
                return false;
            }
        }
    }

    /**
     * true paints the field green and clears the message. false paints it red and shows the
     * localized not-recognized text. A failure here, such as a missing bundle key, is only logged,
     * so the key handler goes on.
     */
    private void alert(boolean matchFound) {
        try {
            if(matchFound){
                scanTextTextField.setBackground(Color.GREEN);
                errMsgLabel.setText("");
            }else{
                scanTextTextField.setBackground(Color.RED);
                errMsgLabel.setText(bundle.getString("MESSAGE_ITEM_NOT_RECOGNIZED"));
            }
        } catch (Throwable throwable) {
            LOG.error("Failed to alert", throwable);
        }
    }

    /**
     * Asks for confirmation, then sends a PURGE request for SCANECORDER with an empty parameter
     * string. Only an "OK" reply leads to doQuery. A null reply or an error message shows a dialog
     * and leaves the table as it was. The dialog has no parent component, because the first
     * argument is null.
     */
    private void doPurge() {
        try {
            int decision = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_ASK_PURGE"), bundle.getString("ACTION_PURGE"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            // Only an explicit Yes goes on to the PURGE call; No or closing the dialog stops here.
            if (decision != JOptionPane.YES_OPTION) {
                return;
            } else {

                String params = "";
                System.out.println("doConfirm doPurge:" + params);

                ReturnValueManager returnValueManager;
                returnValueManager = new EpbWebServiceConsumer().consumeCommonWsInterface(
                        EpbSharedObjects.getCharset(), "commonWsAction", "PURGE", "SCANECORDER",
                        EpbSharedObjects.getSiteNum(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(),
                        EpbSharedObjects.getUserId(), params, null, null, null, null, null, null, null, null, null);
                if (returnValueManager == null) {
                    EpbSimpleMessenger.showSimpleMessage("Failed to call webservice", "Error");
                    return;
                } else if ("OK".equals(returnValueManager.getMsgID())) {
                } else {
                    EpbSimpleMessenger.showSimpleMessage(returnValueManager.getMsg(), "Error");
                    return;
                }
                doQuery();
            }
        } finally {
        }
    }

    /**
     * Uses only the first entry of the master data list, which right after doQuery is the most
     * recent row by CREATE_DATE. Its RecKeyRef becomes the rec key of a single Pickmas, which
     * carries the current org and location and is passed to the online report dialog. An empty
     * list only logs and returns, and any throwable is logged without a dialog.
     */
    private void doPrint() {
        try {
            List<Object> list = scanEcorderTableModel.getDataList();
            if (list.isEmpty()) {
                LOG.info("list is empty");
                return;
            }

            BigInteger recKeyRef = ((ScanEcorder) list.get(0)).getRecKeyRef();

            List<Object> clientDocumentBeans = new ArrayList();
            Pickmas pickmas = new Pickmas();
            pickmas.setOrgId(applicationHome.getOrgId());
            pickmas.setLocId(applicationHome.getLocId());
            // RecKeyRef is a BigInteger while Pickmas takes a BigDecimal, so the value is widened
            // with scale zero; for example, 1001 becomes 1001.
            pickmas.setRecKey(new BigDecimal(recKeyRef));
            clientDocumentBeans.add(pickmas);
            OnlineReportView.showOnlineReportDialog(bundle.getString("ACTION_REPORT"), applicationHome, Pickmas.class, clientDocumentBeans);
        } catch (Throwable ex) {
            LOG.error("Failed to doPrint", ex);
        }
    }

    /**
     * Reloads the master list: it disables the controls, clears the model, pulls every
     * SCAN_ECORDER row for the user id, and adds them to the model. Exceptions are not caught
     * here. The finally block still re-enables the controls and refocuses the scanner field, and
     * then the exception reaches the caller: postInit and keyPressed catch it, while the query
     * button's action does not.
     */
    private void doQuery() {
        try {
            resetEnablements(false);
            scanEcorderTableModel.cleanup();
            scanEcorderCTblToolBar.resetEnablements(false);

            String sql = getQuerySQL();
            LOG.info("scanEcorderTableModel sql:" + sql);
            // The single placeholder in getQuerySQL is bound to applicationHome's user id, so only
            // that user's rows are listed.
            List<Object> entities = EPBRemoteFunctionCall.pullEntities(sql, new Object[]{applicationHome.getUserId()}, ScanEcorder.class);
            scanEcorderTableModel.addList(entities);
        } finally {
            scanEcorderCTblToolBar.resetEnablements(true);
            resetEnablements(true);
            scanTextTextField.requestFocusInWindow();
        }
    }

    /**
     * One "?" placeholder for IMP_USER_ID. Descending CREATE_DATE puts the newest scan first,
     * which doPrint relies on when it takes entry 0.
     */
    private String getQuerySQL() {
        final StringBuilder sb = new StringBuilder();
        sb.append("SELECT * FROM SCAN_ECORDER WHERE IMP_USER_ID = ? ORDER BY CREATE_DATE DESC");
        return sb.toString();
    }

    /**
     * Loads the detail rows whose MAS_REC_KEY equals the given master key, in ascending REC_KEY
     * order, with the key passed as a bound parameter. The detail toolbar is disabled during the
     * query and re-enabled in the finally block even if the query throws.
     */
    private void refreshDetail(BigDecimal recKey) {
        try {
            ecorderlineCTblToolBar.resetEnablements(false);
            ecorderlineTableModel.cleanup();
            StringBuilder sb = new StringBuilder();
            sb.append("SELECT * FROM ECORDERLINE WHERE MAS_REC_KEY = ? ORDER BY REC_KEY ASC");
            LOG.debug("refreshDetail SQL:" + sb.toString());
            LOG.debug("recKey:" + recKey);
            this.ecorderlineTableModel.query(sb.toString(), new Object[]{recKey});
        } finally {
            this.ecorderlineCTblToolBar.resetEnablements(true);
        }
    }

    /**
     * Stores both divider positions as strings under "SCANECORDER" and the user id. setUI reads
     * back the same two property keys, so renaming one side breaks the restore.
     */
    private void persistUI() {
        int mainSplitPaneDividerLocation = mainSplitPane.getDividerLocation();
        int filterSplitPaneDividerLocation = filterSplitPane.getDividerLocation();
        Properties uiProperties = new Properties();
        uiProperties.setProperty("mainSplitPane.DividerLocation", mainSplitPaneDividerLocation + "");
        uiProperties.setProperty("filterSplitPane.DividerLocation", filterSplitPaneDividerLocation + "");
        EpbCtblCommonUtility.persistProperties("SCANECORDER", applicationHome.getUserId(), uiProperties);
    }

    /**
     * Restores the dividers saved by persistUI. A missing or empty value keeps the initComponents
     * defaults of 35 and 400. A non-numeric value throws NumberFormatException, which is caught
     * and logged along with any other error, so a bad file never stops the view from opening.
     */
    private void setUI() {
        try {
            Properties uiProperties = EpbCtblCommonUtility.loadAppPropertiesFile("SCANECORDER", applicationHome.getUserId());
            String mainLocation = uiProperties.getProperty("mainSplitPane.DividerLocation");
            String filterLocation = uiProperties.getProperty("filterSplitPane.DividerLocation");
            // Both values have already been read into locals, so clearing the loaded Properties
            // loses nothing.
            uiProperties.clear();
            if (mainLocation != null && mainLocation.length() != 0) {
                int dividerLocation = Integer.parseInt(mainLocation);
                mainSplitPane.setDividerLocation(dividerLocation);
            }
            if (filterLocation != null && filterLocation.length() != 0) {
                int dividerLocation = Integer.parseInt(filterLocation);
                filterSplitPane.setDividerLocation(dividerLocation);
            }
        } catch (Throwable thrl) {
            LOG.error(thrl);
        }
    }
    private static final Log LOG = LogFactory.getLog(ScanecorderView.class);
    /**
     * Localized texts for labels, actions and messages come from the "scanecorder" bundle, using
     * the framework's bundle control.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("scanecorder", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    /**
     * Master model over scanEcorderTable. It is assigned inside the constructor's try block, so if
     * construction throws, the error is only logged and this field stays null.
     */
    private EpbCTblModel scanEcorderTableModel;
    /**
     * Detail model over ecorderlineTable. It is filled only by refreshDetail and cleared when the
     * master selection is lost.
     */
    private EpbCTblModel ecorderlineTableModel;

    private static final String EMPTY = "";
    private static final String TOKEN = " / ";
    //Actions
    private final AbstractAction queryAction;
    private final AbstractAction purgeAction;
    private final AbstractAction reportAction;

    //Declare Visual Components
    public JLabel dualLabel1;
    private EpbCTblToolBar ecorderlineCTblToolBar;
    private JScrollPane ecorderlineScrollPane;
    private JTable ecorderlineTable;
    /**
     * Shows the not-recognized message after a failed scan; it is cleared on each Enter and after
     * a successful scan.
     */
    public JLabel errMsgLabel;
    public JPanel filterPanel;
    private JSplitPane filterSplitPane;
    /**
     * Sets LOCK_FLG for each scan. Its starting state comes from the DEFLOCK app setting in
     * postInit.
     */
    private JCheckBox lockEcorderCheckBox;
    public JPanel lowerPanel;
    private JPanel mainPanel;
    private JSplitPane mainSplitPane;
    public JButton queryButton;
    private EpbCTblToolBar scanEcorderCTblToolBar;
    private JScrollPane scanEcorderScrollPane;
    private JTable scanEcorderTable;
    public JLabel scanTextLabel;
    /**
     * The only input for scans. Its background is green when ready or empty and red after a
     * rejected scan.
     */
    public JTextField scanTextTextField;
    private JPanel searchPanel;
    private JScrollPane searchScrollPane;
    private JPanel upperPanel;
    //End of variables declaration

    public ScanecorderView(ApplicationHome applicationHome, Properties appProperties, Properties uiProperties) {
        this.applicationHome = applicationHome;

        initComponents();

        try {
            scanEcorderTableModel = new EpbCTblModel(this.applicationHome.getAppCode(), scanEcorderTable, ScanEcorder.class, appProperties, uiProperties, false, false);

            // Six ScanEcorder properties are tied to code sets through registeredConstant:
            // statusFlg to DOCSTATUSLOCK/STATUS_FLG, and the other five to ECORDERMAS columns.
            scanEcorderTableModel.registeredConstant("statusFlg", "DOCSTATUSLOCK", "STATUS_FLG");
            scanEcorderTableModel.registeredConstant("orderType", "ECORDERMAS", "ORDER_TYPE");
            scanEcorderTableModel.registeredConstant("paymentStatus", "ECORDERMAS", "PAYMENT_STATUS");
            scanEcorderTableModel.registeredConstant("transType", "ECORDERMAS", "TRANS_TYPE");
            scanEcorderTableModel.registeredConstant("deliveryStatus", "ECORDERMAS", "DELIVERY_STATUS");
            scanEcorderTableModel.registeredConstant("deliveryType", "ECORDERMAS", "DELIVERY_TYPE");

            ecorderlineTableModel = new EpbCTblModel(this.applicationHome.getAppCode(), ecorderlineTable, Ecorderline.class, appProperties, uiProperties, false, false);
        } catch (Throwable thrl) {
            LOG.error("Failed to init EpbCTblModel", thrl);
        }

        // Each toolbar is bound to its own model, so the master and detail toolbars act on
        // separate tables.
        scanEcorderCTblToolBar.registerEpbCTblModel(scanEcorderTableModel);
        // Only the master model reports to this view. The detail model has no listener, so
        // selecting a detail row triggers nothing here.
        scanEcorderTableModel.setChangedListener(this);

        ecorderlineCTblToolBar.registerEpbCTblModel(ecorderlineTableModel);

        //Declare Actions
        queryAction = new AbstractAction("", new ImageIcon(getClass().getResource("/com/bririren/framework/resource/scan16.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doQuery();
            }
        };
        purgeAction = new AbstractAction(bundle.getString("ACTION_PURGE"), new ImageIcon(getClass().getResource("/com/bririren/framework/resource/purge16_3.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doPurge();
            }
        };

        reportAction = new AbstractAction(bundle.getString("ACTION_REPORT"), new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/print16_2.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doPrint();
            }
        };

        // Both actions sit on the left of the master toolbar, and resetEnablements enables or
        // disables them there.
        scanEcorderCTblToolBar.addLeftToolbarFunction(purgeAction);
        scanEcorderCTblToolBar.addLeftToolbarFunction(reportAction);
        // The bundle texts replace the English defaults set in initComponents.
        scanTextLabel.setText(bundle.getString("STRING_SCAN_TEXT"));
        lockEcorderCheckBox.setText(bundle.getString("STRING_LOCK_ECORDER"));


        // postInit runs the first query and the focus timer, and then setUI moves the dividers to
        // their saved places.
        postInit();
        setUI();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        mainPanel = new JPanel();
        mainSplitPane = new JSplitPane();
        searchScrollPane = new JScrollPane();
        searchPanel = new JPanel();
        dualLabel1 = new JLabel();
        queryButton = new JButton();
        scanTextLabel = new JLabel();
        scanTextTextField = new JTextField();
        lockEcorderCheckBox = new JCheckBox();
        errMsgLabel = new JLabel();
        filterPanel = new JPanel();
        filterSplitPane = new JSplitPane();
        upperPanel = new JPanel();
        scanEcorderCTblToolBar = new EpbCTblToolBar();
        scanEcorderScrollPane = new JScrollPane();
        scanEcorderTable = new JTable();
        lowerPanel = new JPanel();
        ecorderlineCTblToolBar = new EpbCTblToolBar();
        ecorderlineScrollPane = new JScrollPane();
        ecorderlineTable = new JTable();

        // The view and the main panel both start at 1000 by 650, matching the sizes used in the
        // group layouts below.
        setPreferredSize(new Dimension(1000, 650));

        mainPanel.setOpaque(false);
        mainPanel.setPreferredSize(new Dimension(1000, 650));

        mainSplitPane.setBorder(null);
        // The top divider starts at 35, the preferred height of the search panel, so only the
        // scanner row shows above the tables. setUI may move it.
        mainSplitPane.setDividerLocation(35);
        mainSplitPane.setDividerSize(2);
        mainSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        mainSplitPane.setOpaque(false);

        searchScrollPane.setOpaque(false);

        searchPanel.setBackground(new Color(240, 243, 251));
        searchPanel.setPreferredSize(new Dimension(650, 35));

        queryButton.setBorder(null);
        queryButton.setFocusable(false);

        scanTextLabel.setFont(new Font("SansSerif", 1, 14));
        scanTextLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        scanTextLabel.setText("Scanner:");

        scanTextTextField.setFont(new Font("SansSerif", 1, 18));

        lockEcorderCheckBox.setFont(new Font("SansSerif", 1, 14));
        lockEcorderCheckBox.setText("Lock Ecorder");

        errMsgLabel.setFont(new Font("SansSerif", 1, 14));

        // The search row runs left to right: a 100-wide label, a 200-wide field, the 23-wide query
        // button, the lock box, and the error label, which stretches to fill the rest. dualLabel1
        // sits in a parallel group that spans 999 pixels behind that row.
        GroupLayout searchPanelLayout = new GroupLayout(searchPanel);
        searchPanel.setLayout(searchPanelLayout);
        searchPanelLayout.setHorizontalGroup(searchPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(searchPanelLayout.createSequentialGroup()

        .addGap(10, 10, 10)

.addComponent(scanTextLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)

.addPreferredGap(ComponentPlacement.RELATED)

.addComponent(scanTextTextField, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)

.addGap(2, 2, 2)

.addComponent(queryButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)

.addPreferredGap(ComponentPlacement.RELATED)

.addComponent(lockEcorderCheckBox)

.addPreferredGap(ComponentPlacement.RELATED)

.addComponent(errMsgLabel, GroupLayout.DEFAULT_SIZE, 539, Short.MAX_VALUE)

.addGap(0, 0, 0)).addGroup(searchPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(searchPanelLayout.createSequentialGroup().addComponent(dualLabel1, GroupLayout.PREFERRED_SIZE, 999, GroupLayout.PREFERRED_SIZE).addGap(0, 0, Short.MAX_VALUE))));
        // The controls in the row are centred vertically between a top gap of 4 and a bottom gap
        // of 5. dualLabel1 again runs in a parallel group.
        searchPanelLayout.setVerticalGroup(searchPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(searchPanelLayout.createSequentialGroup().addGap(4, 4, 4).addGroup(searchPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(queryButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(scanTextLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(scanTextTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE).addComponent(errMsgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(lockEcorderCheckBox)).addGap(5, 5, 5)).addGroup(searchPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(searchPanelLayout.createSequentialGroup().addComponent(dualLabel1).addGap(0, 36, Short.MAX_VALUE))));

        searchScrollPane.setViewportView(searchPanel);

        mainSplitPane.setTopComponent(searchScrollPane);
        searchScrollPane.getAccessibleContext().setAccessibleParent(mainSplitPane);

        filterPanel.setOpaque(false);

        filterSplitPane.setBorder(null);
        // The lower split starts with the divider at 400, so the master list gets the upper part
        // and the detail lines the rest. setUI may move it as well.
        filterSplitPane.setDividerLocation(400);
        filterSplitPane.setDividerSize(2);
        filterSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        filterSplitPane.setOpaque(false);
        filterSplitPane.setPreferredSize(new Dimension(800, 600));

        upperPanel.setOpaque(false);
        upperPanel.setPreferredSize(new Dimension(800, 295));

        scanEcorderScrollPane.setBorder(BorderFactory.createLineBorder(Color.lightGray, 2));
        scanEcorderScrollPane.setOpaque(false);

        scanEcorderTable.setFont(new Font("Microsoft YaHei", 0, 14));
        scanEcorderTable.setOpaque(false);
        scanEcorderScrollPane.setViewportView(scanEcorderTable);

        GroupLayout upperPanelLayout = new GroupLayout(upperPanel);
        upperPanel.setLayout(upperPanelLayout);
        // Toolbar and scroll pane share the full width, and the toolbar is stacked above the
        // master table, which grows with the panel.
        upperPanelLayout.setHorizontalGroup(upperPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(upperPanelLayout.createSequentialGroup().addGap(0, 0, 0).addGroup(upperPanelLayout
        .createParallelGroup(Alignment.LEADING).addComponent(scanEcorderScrollPane, GroupLayout.DEFAULT_SIZE, 1000, Short.MAX_VALUE).addComponent(scanEcorderCTblToolBar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addGap(0, 0, 0)));
        upperPanelLayout.setVerticalGroup(upperPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(upperPanelLayout.createSequentialGroup().addGap(0, 0, 0).addComponent(scanEcorderCTblToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0).addComponent(scanEcorderScrollPane, GroupLayout.DEFAULT_SIZE, 375, Short.MAX_VALUE).addGap(0, 0, 0)));

        filterSplitPane.setTopComponent(upperPanel);
        upperPanel.getAccessibleContext().setAccessibleParent(filterSplitPane);

        lowerPanel.setOpaque(false);

        ecorderlineScrollPane.setBorder(BorderFactory.createLineBorder(Color.lightGray, 2));
        ecorderlineScrollPane.setOpaque(false);

        ecorderlineTable.setFont(new Font("Microsoft YaHei", 0, 14));
        ecorderlineTable.setOpaque(false);
        ecorderlineScrollPane.setViewportView(ecorderlineTable);

        GroupLayout lowerPanelLayout = new GroupLayout(lowerPanel);
        lowerPanel.setLayout(lowerPanelLayout);
        // The detail side mirrors the master side: its toolbar sits above the line table, with
        // 1-pixel and 2-pixel gaps.
        lowerPanelLayout.setHorizontalGroup(lowerPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(lowerPanelLayout.createSequentialGroup().addGap(0, 0, 0).addGroup(lowerPanelLayout
        .createParallelGroup(Alignment.LEADING).addComponent(ecorderlineCTblToolBar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(ecorderlineScrollPane, GroupLayout.DEFAULT_SIZE, 1000, Short.MAX_VALUE)).addGap(0, 0, 0)));
        lowerPanelLayout.setVerticalGroup(lowerPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(lowerPanelLayout.createSequentialGroup().addGap(1, 1, 1).addComponent(ecorderlineCTblToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(ecorderlineScrollPane, GroupLayout.DEFAULT_SIZE, 183, Short.MAX_VALUE).addGap(0, 0, 0)));

        filterSplitPane.setBottomComponent(lowerPanel);

        GroupLayout filterPanelLayout = new GroupLayout(filterPanel);
        filterPanel.setLayout(filterPanelLayout);
        // The filter panel holds only the lower split pane, stretched to fill the panel in both
        // directions.
        filterPanelLayout.setHorizontalGroup(filterPanelLayout.createParallelGroup(Alignment.LEADING).addGap(0, 1000, Short.MAX_VALUE).addGroup(filterPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(filterPanelLayout.createSequentialGroup().addGap(0, 0, 0).addComponent(filterSplitPane, GroupLayout.DEFAULT_SIZE, 1000, Short.MAX_VALUE).addGap(0, 0, 0))));
        filterPanelLayout.setVerticalGroup(filterPanelLayout.createParallelGroup(Alignment.LEADING).addGap(0, 613, Short.MAX_VALUE).addGroup(filterPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(filterPanelLayout.createSequentialGroup().addGap(0, 0, 0).addComponent(filterSplitPane, GroupLayout.DEFAULT_SIZE, 613, Short.MAX_VALUE).addGap(0, 0, 0))));

        mainSplitPane.setBottomComponent(filterPanel);

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // The main panel holds only the top split pane, which fills it with no gaps.
        mainPanelLayout.setHorizontalGroup(mainPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(mainPanelLayout.createSequentialGroup().addGap(0, 0, 0).addComponent(mainSplitPane).addGap(0, 0, 0)));
        mainPanelLayout.setVerticalGroup(mainPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(mainPanelLayout.createSequentialGroup().addGap(0, 0, 0).addComponent(mainSplitPane, GroupLayout.DEFAULT_SIZE, 650, Short.MAX_VALUE).addGap(0, 0, 0)));

        // The view itself holds only the main panel, which grows with the view.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(layout.createSequentialGroup().addGap(0, 0, 0).addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(layout.createSequentialGroup().addGap(0, 0, 0).addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
    }
}
