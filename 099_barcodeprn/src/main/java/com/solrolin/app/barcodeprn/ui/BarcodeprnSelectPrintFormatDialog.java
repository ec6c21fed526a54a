/*
 * Modal dialog that lets the user pick a barcode print format from the POS_BARCODE_MODEL rows,
 * preselecting the PRNFORMAT application setting. The constructor runs three steps in a fixed
 * order: preInit fills the dialog's own ApplicationHomeVariable, initComponents builds the
 * widgets, and postInit loads the combo box and picks the saved format. The combo box holds format
 * ids, while a renderer shows their names through a map. OK, Cancel and window close each set the
 * cancelled flag and dispose, after which the caller reads isCancelled and getPrintFormat.
 */
package com.solrolin.app.barcodeprn.ui;

import com.bririren.pst.entity.PosBarcodeModel;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Component;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.LayoutStyle;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

public class BarcodeprnSelectPrintFormatDialog extends javax.swing.JDialog implements Translatable{

    @Override
    public String getAppCode() {
        // Uses the BARCODEPRN screen's simple class name as the app code, so settings and UI
        // properties are looked up under that screen's code.
        return BARCODEPRN.class.getSimpleName();
    }
    /**
     * Returns the selected print format id.
     */
    public String getPrintFormat() {
        // Returns the id, not the displayed name, because the combo items are ids. With no rows
        // loaded the selection is null and this call throws NullPointerException.
        return printFormatComboBox.getSelectedItem().toString();
    }
    

    private void preInit(ApplicationHomeVariable ahvTmp) {

        // Set application home variable.
        if (ahvTmp == null) {
            // With no caller variable, builds one from the session values in EpbSharedObjects plus
            // this dialog's app code.
            EpbApplicationUtility.initializeApplicationHomeVariable(
                    applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
        } else {
            // copy the caller's variable into this dialog's own
            EpbBeansUtility.copyContent(ahvTmp, applicationHomeVariable);
            // The copy also brings over the caller's app code, so it is overwritten to keep the
            // PRNFORMAT lookup under getAppCode.
            applicationHomeVariable.setHomeAppCode(getAppCode());
        }
    }

    /**
     * Must run after initComponents, because it fills and selects in printFormatComboBox.
     */
    private void postInit() {
        try {
            // Items are loaded before the saved format is applied. A non-editable combo only
            // selects an item already in its list, and a saved id with no matching row leaves the
            // first item selected.
            customizeUI();
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            // A null or empty setting leaves the default selection: the first loaded item, which
            // is the lowest id.
            String printFormat = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "PRNFORMAT");
            if (printFormat != null && printFormat.length() != 0) {
                printFormatComboBox.setSelectedItem(printFormat);
            }
        } catch (Throwable ex) {
            // Any failure is logged and shown, but construction still finishes, so the dialog can
            // open with a partial or empty list.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    private void customizeUI() {
        try {

            // Clearing first means a repeated load does not duplicate entries.
            printFormatComboBox.removeAllItems();
            // Rows come back in ascending id order, which sets both the list order and the default
            // pick. The parameter list is empty because the query has no placeholders.
            List<PosBarcodeModel> barcodeModeList = (List<PosBarcodeModel>) EpbApplicationUtility.getEntityBeanResultList(
                    PosBarcodeModel.class, "SELECT * FROM POS_BARCODE_MODEL ORDER BY BARCODEMODEL_ID ASC", Collections.EMPTY_LIST);
            final Map<String, String> idToNameMapping = new HashMap<String, String>();
            for (PosBarcodeModel barcodeModel : barcodeModeList) {
                String id = barcodeModel.getBarcodemodelId();
                // A null or empty name falls back to the id. For example, a row with id "A1" and
                // no name is shown as "A1".
                String name = barcodeModel.getName() == null || barcodeModel.getName().length() == 0 ? barcodeModel.getBarcodemodelId() : barcodeModel.getName();
                printFormatComboBox.addItem(id);
                // If two rows share an id, both appear in the combo box, but the map keeps the
                // last name for both.
                idToNameMapping.put(id, name);
            }
            // The renderer only changes the text shown. The model still holds ids, which
            // getPrintFormat and setSelectedItem rely on.
            printFormatComboBox.setRenderer(new BasicComboBoxRenderer() {

                @Override
                public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                    JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                    // The value is the id string, looked up in the map captured from customizeUI.
                    // A value with no entry, such as null when nothing is selected, gives a label
                    // with no text.
                    label.setText(idToNameMapping.get(value));
                    return label;
                }
            });
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    private void doOkButtonActionPerformed() {
        // Only the OK path sets cancelled to false, so isCancelled reports the user's confirmation
        // after the modal call returns.
        cancelled = false;
        dispose();
    }

    private void doCancelButtonActionPerformed() {
        cancelled = true;
        dispose();
    }

    /** Creates new form BarcodeprnSelectPrintFormatDialog */
    public BarcodeprnSelectPrintFormatDialog(ApplicationHomeVariable ahvTmp) {
        // The owner is the shell frame and the dialog is modal, so a caller's setVisible(true)
        // blocks until OK, Cancel or close disposes it.
        super(EpbSharedObjects.getShellFrame(), true);
        // preInit has to come before postInit, which reads settings through
        // applicationHomeVariable.
        preInit(ahvTmp);

        initComponents();
        postInit();
    }
    
    public boolean isCancelled(){
        return cancelled;
    }
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        mainPanel = new javax.swing.JPanel();
        dualLabel1 = new javax.swing.JLabel();
        okButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        dualLabel2 = new javax.swing.JLabel();
        printFormatLabel = new javax.swing.JLabel();
        printFormatComboBox = new javax.swing.JComboBox();

        // Nothing happens on close by default, so the window listener below can treat closing
        // exactly like Cancel.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Select Print Format");
        setModal(true);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        okButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        okButton.setText("OK");
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        cancelButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        printFormatLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        printFormatLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        printFormatLabel.setText("Print Format:");

        printFormatComboBox.setFont(new java.awt.Font("SansSerif", 0, 12));
        // The 29 px preferred width is overridden by the layout, which gives the combo box a fixed
        // 162 px.
        printFormatComboBox.setPreferredSize(new java.awt.Dimension(29, 23));

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addGap(64, 64, 64)
                        .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addComponent(printFormatLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(printFormatComboBox, GroupLayout.PREFERRED_SIZE, 162, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(18, 18, 18)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(printFormatComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(printFormatLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addComponent(dualLabel2))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
        pack();
    }//GEN-END:initComponents

    private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cancelButtonActionPerformed
        doCancelButtonActionPerformed();
    }//GEN-LAST:event_cancelButtonActionPerformed

    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
        doOkButtonActionPerformed();
    }//GEN-LAST:event_okButtonActionPerformed

    /**
     * Closing the window counts as a cancel, so the caller does not take the current selection.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        doCancelButtonActionPerformed();
    }//GEN-LAST:event_formWindowClosing
    
    /**
     * Each dialog has its own variable, filled in place by preInit. Its app code change is made on
     * this copy, not on the caller's variable.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Starts as false. OK, Cancel and window close each set it before dispose.
     */
    private boolean cancelled = false;
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JButton cancelButton;
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JButton okButton;
    public javax.swing.JComboBox printFormatComboBox;
    public javax.swing.JLabel printFormatLabel;
    // End of variables declaration//GEN-END:variables
    
}
