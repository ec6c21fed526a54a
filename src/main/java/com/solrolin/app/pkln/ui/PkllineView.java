/*
 * Dialog that lists every Pklline of one master record in a checkable table and sends the checked
 * lines to the online report viewer. The constructor creates the Swing components and binds the
 * Print and Cancel actions. It then loads the lines for masRecKey, ordered by line number, into an
 * EpbCTblModel. That model takes column titles from the pkln bundle and saved per-user table
 * settings. Print hands the checked lines to a report dialog under a "PKL" application home and
 * closes the view, and Cancel only closes it. isCancelled stays true unless a print with at least
 * one checked line went ahead.
 */
package com.solrolin.app.pkln.ui;

import com.bririren.epbtable.utl.EpbCTblModel;
import com.bririren.epbtable.utl.EpbCtblCommonUtility;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.pst.entity.Pklline;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.OnlineReportView;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PkllineView extends View {

    @Override
    public void cleanup() {
        
        // Saves the table model's column settings when the view is torn down.
        this.rfidCartBuffTableModel.persistTableProperties();
        
    }
    
    private List<Object> getPkllineList() {
        // masRecKey is bound as a parameter, and LINE_NO ascending gives the row order shown in
        // the table.
        String sql = "SELECT * FROM PKLLINE WHERE MAS_REC_KEY = ? ORDER BY LINE_NO ASC";
        List<Object> result = EPBRemoteFunctionCall.pullEntities(sql, new Object[]{masRecKey}, Pklline.class);
        
        return result;
    }
    
   private static final Log LOG = LogFactory.getLog(PkllineView.class);
    /**
     * The bundle must be declared above the two actions because their initializers call
     * bundle.getString. Field initializers run in textual order, so moving it below them would
     * leave bundle null there.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle(
            "pkln",
            BundleControl.getAppBundleControl());
    
    /**
     * The Print label also serves as the title of the empty-selection message and of the report
     * dialog in doPrint.
     */
    private final Action printAction = new AbstractAction(bundle.getString("ACTION_PRINT")) {

        @Override
        public void actionPerformed(ActionEvent ae) {
            doPrint();
        }
    };
    
    private final Action cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {

        @Override
        public void actionPerformed(ActionEvent ae) {
            doCancel();
        }
    };
    
    private final ApplicationHome applicationHome;
    /**
     * Key of the master record whose lines are listed; it is fixed for the life of the view.
     */
    private final BigDecimal masRecKey;
    /**
     * Assigned in buildPkllineTable, and stays null if the model constructor throws there.
     */
    private EpbCTblModel rfidCartBuffTableModel;
    /**
     * Starts true so that closing the view any way other than a successful print reads as
     * cancelled.
     */
    private boolean cancelled = true;

    
    
    /**
     * Creates new form PkllineView
     */
    public PkllineView(ApplicationHome applicationHome, BigDecimal masRecKey) {
        this.applicationHome = applicationHome;
        this.masRecKey = masRecKey;
       
        // initComponents has to run first, because postInit binds the actions to printButton and
        // cancelButton. It also builds the model over rfidCartBuffTable, and all of these are
        // created there.
        initComponents();
        postInit();
    }
    
    public boolean isCancelled() {
        return cancelled;
    }
    
    private void buildPkllineTable() {
        
        // Maps each Pklline property's title key to a localized label so the table model can name
        // its columns. These getString calls sit outside the try, so a missing bundle key throws
        // MissingResourceException out of the constructor.
        Properties translateProperties = new Properties();
        translateProperties.put("Pklline.mainRecKey.title", bundle.getString("STRING_MAIN_REC_KEY"));
        translateProperties.put("Pklline.masRecKey.title", bundle.getString("STRING_MAS_REC_KEY"));
        translateProperties.put("Pklline.recKey.title", bundle.getString("STRING_REC_KEY"));
        translateProperties.put("Pklline.lineNo.title", bundle.getString("STRING_LINE_NO"));
        translateProperties.put("Pklline.lineRef.title", bundle.getString("STRING_LINE_REF"));
        translateProperties.put("Pklline.container.title", bundle.getString("STRING_CONTAINER"));
        translateProperties.put("Pklline.palletNo.title", bundle.getString("STRING_PALLET_NO"));
        translateProperties.put("Pklline.carton.title", bundle.getString("STRING_CARTON"));
        translateProperties.put("Pklline.lineName.title", bundle.getString("STRING_LINE_NAME"));
        translateProperties.put("Pklline.grossWt.title", bundle.getString("STRING_GROSS_WT"));
        translateProperties.put("Pklline.netWt.title", bundle.getString("STRING_NET_WT"));
        translateProperties.put("Pklline.wtUom.title", bundle.getString("STRING_WT_UOM"));
        translateProperties.put("Pklline.measureL.title", bundle.getString("STRING_MEASURE_L"));
        translateProperties.put("Pklline.measureW.title", bundle.getString("STRING_MEASURE_W"));
        translateProperties.put("Pklline.measureH.title", bundle.getString("STRING_MEASURE_H"));
        translateProperties.put("Pklline.lwhUom.title", bundle.getString("STRING_LWH_UOM"));
        translateProperties.put("Pklline.volumn.title", bundle.getString("STRING_VOLUMN"));
        translateProperties.put("Pklline.chargeAmt.title", bundle.getString("STRING_CHARGE_AMT"));      

        translateProperties.put("Pklline.pklStartTime.title", bundle.getString("STRING_PKL_START_TIME"));
        translateProperties.put("Pklline.pklEndTime.title", bundle.getString("STRING_PKL_END_TIME"));  
         
        translateProperties.put("Pklline.ref1.title", bundle.getString("STRING_REF1"));
        translateProperties.put("Pklline.ref2.title", bundle.getString("STRING_REF2"));
        translateProperties.put("Pklline.ref3.title", bundle.getString("STRING_REF3"));
        translateProperties.put("Pklline.ref4.title", bundle.getString("STRING_REF4"));
        translateProperties.put("Pklline.remark.title", bundle.getString("STRING_REMARK"));
        
        translateProperties.put("Pklline.oriRecKey.title", bundle.getString("STRING_ORI_REC_KEY"));
        translateProperties.put("Pklline.locId.title", bundle.getString("STRING_LOC_ID"));
        translateProperties.put("Pklline.trucknoteLocId.title", bundle.getString("STRING_TRUCKNOTE_LOC_ID"));
        translateProperties.put("Pklline.trucknoteDocId.title", bundle.getString("STRING_TRUCKNOTE_DOC_ID"));
        translateProperties.put("Pklline.trucknoteRecKey.title", bundle.getString("STRING_TRUCKNOTE_REC_KEY"));
        translateProperties.put("Pklline.trucknoteLineRecKey.title", bundle.getString("STRING_TRUCKNOTE_LINE_REC_KEY"));
        translateProperties.put("Pklline.createDate.title", bundle.getString("STRING_CREATE_DATE"));
        translateProperties.put("Pklline.createUserId.title", bundle.getString("STRING_CREATE_USER_ID"));
        
        translateProperties.put("Pklline.lineTotalQty.title", bundle.getString("STRING_LINE_TOTAL_QTY"));
        translateProperties.put("Pklline.totalGrossWt.title", bundle.getString("STRING_TOTAL_GROSS_WT"));
        translateProperties.put("Pklline.totalNetWt.title", bundle.getString("STRING_TOTAL_NET_WT"));
        translateProperties.put("Pklline.qty.title", bundle.getString("STRING_QTY"));
        
        
        try {
            // Table settings come from the RFID properties file for the current user. An empty
            // user id is used when none is set.
            Properties niceTblProperties = EpbCtblCommonUtility.loadAppPropertiesFile(
                    "RFID",
                    (EpbSharedObjects.getUserId() == null ? "" : EpbSharedObjects.getUserId()));

            this.rfidCartBuffTableModel = new EpbCTblModel(
                    applicationHome.getAppCode(),
                    rfidCartBuffTable,
                    Pklline.class,
                    translateProperties,
                    niceTblProperties,
                    true, true);

            // Fills the model with the master record's lines in line-number order.
            this.rfidCartBuffTableModel.restore(
                    getPkllineList());
        } catch (Throwable t) {
            // Any failure while loading settings, building the model or fetching lines is only
            // logged, and the view still opens.
            LOG.error("Failed to init EpbCTblModel", t);
        }
        // The toolbar is bound to whatever model the try left in the field.
        this.rfidCartBuffCTblToolBar.registerEpbCTblModel(rfidCartBuffTableModel);
    }
    
    private void postInit() {
        // setAction replaces the buttons' placeholder "Print" and "Cancel" text with the bundle
        // labels. The next lines do the same for the check box text.
        this.printButton.setAction(printAction);
        this.cancelButton.setAction(cancelAction);

        buildPkllineTable();
        selectionCheckBox.setText(bundle.getString("STRING_CHECK_ALL"));
    }
    
    private void doSelectionCheckBox() {
        try {
            // Checks or unchecks every row to match the box's new state. Failures are logged, and
            // the box keeps its state.
            boolean b = selectionCheckBox.isSelected();
                rfidCartBuffTableModel.checkAll(b);


        } catch (Throwable t) {
            LOG.error(t);
        }
    }
    
    private void doPrint() {


        // Only rows checked in the model are printed, not rows merely highlighted in the table.
        List<Object> clientDocumentBeans = rfidCartBuffTableModel.getSelectedList();
        LOG.debug("clientDocumentBeans size:" + clientDocumentBeans.size());

        // With nothing checked, the user sees a message and the view stays open with cancelled
        // unchanged.
        if (clientDocumentBeans.isEmpty()) {
            JOptionPane.showMessageDialog(
                    null,
                    bundle.getString("MESSAGE_SELECT_DOCUMENT_TO_PRINT"),
                    (String) printAction.getValue(Action.NAME),
                    JOptionPane.INFORMATION_MESSAGE);
            return;
        } 
        // A copy of the current application home with the app code set to "PKL" and the same
        // charset, location, organisation and user. The report dialog therefore runs under that
        // code rather than this view's.
        ApplicationHome newApplicationHome = new ApplicationHome("PKL", applicationHome.getCharset(), applicationHome.getLocId(), applicationHome.getOrgId(),applicationHome.getUserId());
        OnlineReportView.showOnlineReportDialog((String) printAction.getValue(Action.NAME), newApplicationHome, Pklline.class, clientDocumentBeans);
        // Success is recorded before the view closes, so isCancelled returns false to the caller
        // afterwards.
        cancelled = false;
        super.cleanUpAndDisposeContainer();
    }

    private void doCancel() {
               
        // Set again here so that cancel leaves a true result even after an earlier change.
        cancelled = true;
        super.cleanUpAndDisposeContainer();
       
    }
    

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Creates every component and lays them out with GroupLayout. The table sits below its
        // toolbar and takes the spare space, with a single row of controls at the bottom.
        dummyLabel1 = new javax.swing.JLabel();
        printButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        dummyLabel2 = new javax.swing.JLabel();
        rightGapLabel = new javax.swing.JLabel();
        rfidCartBuffCTblToolBar = new com.bririren.epbtable.view.EpbCTblToolBar();
        rfidCartBufferPanel = new javax.swing.JPanel();
        rfidCartBuffScrollPane = new javax.swing.JScrollPane();
        rfidCartBuffTable = new javax.swing.JTable();
        leftJLabel = new javax.swing.JLabel();
        rightJLabel = new javax.swing.JLabel();
        selectionCheckBox = new javax.swing.JCheckBox();

        // Placeholder text; postInit replaces it through setAction.
        printButton.setText("Print");

        cancelButton.setText("Cancel");

        rightGapLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        rightGapLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        rightGapLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        rightGapLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        rightGapLabel.setName("svtypeIdLabel"); // NOI18N
        rightGapLabel.setPreferredSize(new java.awt.Dimension(80, 23));

        rfidCartBufferPanel.setOpaque(false);

        // A 2-pixel light grey border marks the table area inside the otherwise transparent panel.
        rfidCartBuffScrollPane.setBorder(BorderFactory.createLineBorder(Color.lightGray, 2));
        rfidCartBuffScrollPane.setOpaque(false);

        rfidCartBuffTable.setFont(new java.awt.Font("Microsoft YaHei", 0, 14)); // NOI18N
        rfidCartBuffTable.setOpaque(false);
        rfidCartBuffScrollPane.setViewportView(rfidCartBuffTable);

        javax.swing.GroupLayout rfidCartBufferPanelLayout = new javax.swing.GroupLayout(rfidCartBufferPanel);
        rfidCartBufferPanel.setLayout(rfidCartBufferPanelLayout);
        // The scroll pane prefers 800 by 340 pixels and grows without limit in both directions,
        // with no gaps around it.
        rfidCartBufferPanelLayout.setHorizontalGroup(
            rfidCartBufferPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(rfidCartBufferPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(rfidCartBuffScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        rfidCartBufferPanelLayout.setVerticalGroup(
            rfidCartBufferPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(rfidCartBufferPanelLayout.createSequentialGroup()
                .addComponent(rfidCartBuffScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 340, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        selectionCheckBox.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        selectionCheckBox.setText("Select All");
        // Clicking the check box routes to doSelectionCheckBox through
        // selectionCheckBoxActionPerformed.
        selectionCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                selectionCheckBoxActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // In the bottom row the check box is 100 wide, followed by a 138 gap before Print and
        // Cancel. leftJLabel and rightJLabel absorb any spare width on either side of the buttons.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dummyLabel2, javax.swing.GroupLayout.PREFERRED_SIZE, 242, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(dummyLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(rfidCartBuffCTblToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(rfidCartBufferPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                    .addGap(0, 0, Short.MAX_VALUE)
                    .addComponent(rightGapLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(selectionCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                    .addComponent(leftJLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGap(138, 138, 138)
                    .addComponent(printButton)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                    .addComponent(cancelButton)                  
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(rightJLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 292, Short.MAX_VALUE)                 
                    .addGap(6, 6, 6)))
        );

        // Gives Print and Cancel the same width, that of the wider button.
        layout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {cancelButton, printButton});

        // The toolbar sits directly above the table panel, which takes all extra height. The
        // labels and buttons are centred in one row, with the check box aligned to it.
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                .addComponent(dummyLabel1)
                .addGap(0, 0, 0)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(rightGapLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGroup(javax.swing.GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                .addComponent(rfidCartBuffCTblToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(rfidCartBufferPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.LEADING, layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                .addComponent(leftJLabel)
                .addComponent(rightJLabel)
                .addComponent(cancelButton)
                .addComponent(printButton))
                .addComponent(selectionCheckBox, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                )
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dummyLabel2))

        );

        // Gives Print and Cancel the same height as well.
        layout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {cancelButton, printButton});

    }// </editor-fold>//GEN-END:initComponents

    private void selectionCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_selectionCheckBoxActionPerformed
        
        // Delegates to doSelectionCheckBox, which syncs every row's check state with the box.
        doSelectionCheckBox();
    }//GEN-LAST:event_selectionCheckBoxActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton cancelButton;
    private javax.swing.JLabel dummyLabel1;
    private javax.swing.JLabel dummyLabel2;
    private javax.swing.JLabel leftJLabel;
    private javax.swing.JButton printButton;
    private com.bririren.epbtable.view.EpbCTblToolBar rfidCartBuffCTblToolBar;
    private javax.swing.JScrollPane rfidCartBuffScrollPane;
    private javax.swing.JTable rfidCartBuffTable;
    private javax.swing.JPanel rfidCartBufferPanel;
    public javax.swing.JLabel rightGapLabel;
    private javax.swing.JLabel rightJLabel;
    public javax.swing.JCheckBox selectionCheckBox;
    // End of variables declaration//GEN-END:variables
}
