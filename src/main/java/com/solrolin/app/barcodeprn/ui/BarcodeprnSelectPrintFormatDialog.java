/*
 * Shows a modal dialog over the shell frame in which the user picks a barcode print format from
 * the POS_BARCODE_MODEL table. The constructor runs preInit to set up the dialog's own application
 * home variable, then initComponents to build the form, then postInit to fill the combo box and
 * preselect the PRNFORMAT app setting. postInit must follow initComponents because it uses the
 * combo box. OK, Cancel and closing the window all dispose the dialog and set the cancelled flag,
 * so a caller reads isCancelled and then getPrintFormat once the modal dialog closes.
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

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

public class BarcodeprnSelectPrintFormatDialog extends javax.swing.JDialog implements Translatable{
    
    
    /**
     * The dialog's own copy of the home variable, filled by preInit; the home app code is changed
     * on this copy, not on the argument passed in.
     */
    private final ApplicationHomeVariable applicationHomeVariable= new ApplicationHomeVariable();
    /**
     * Set to true by Cancel or by closing the window, and to false by OK.
     */
    private boolean cancelled= false;
    
    
    /** Creates new form BarcodeprnSelectPrintFormatDialog */
    public BarcodeprnSelectPrintFormatDialog(ApplicationHomeVariable applicationHomeVariable) {
        super(EpbSharedObjects.getShellFrame(), true);
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }
    
    /**
     * Evaluates to "BARCODEPRN2", which preInit uses as the home app code.
     */
    public String getAppCode(){
        return BARCODEPRN2.class.getSimpleName();
    }
    public boolean isCancelled(){
        return this.cancelled;
    }
    
    /**
     * Returns the selected barcode model id, not the display name, because the combo box items are
     * ids and only the renderer shows names.
     */
    public String getPrintFormat(){
        return this.printFormatComboBox.getSelectedItem().toString();
    }
    
    /**
     * Without a caller's variable, one is built from the shared session's org, location, charset
     * and user ids. Otherwise the caller's content is copied in and its home app code is replaced
     * with this dialog's.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable){
        if(applicationHomeVariable==null){
            EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), this.getAppCode());
        }else{
            EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
            this.applicationHomeVariable.setHomeAppCode(this.getAppCode());
        }
    }
    /**
     * The combo box is filled before the PRNFORMAT setting is applied, so a saved id can be found.
     * Adding the first item selects it, which makes the lowest id the default, and a saved value
     * not in this non-editable combo box leaves that selection alone. With ids "A01" and "B02", a
     * saved "B02" selects B02 and a saved "Z99" keeps A01. Errors are shown, but construction
     * still completes.
     */
    private void postInit(){
        try{
            customizeUI();
            EpbApplicationUtility.applyUiProperties(this.applicationHomeVariable.getHomeUserId(), this);
            
            String defaultPrintFormat = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "PRNFORMAT");
            if(defaultPrintFormat!=null && defaultPrintFormat.length()!=0){
                this.printFormatComboBox.setSelectedItem(defaultPrintFormat);
            }
        }catch(Throwable th){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }
    /**
     * Clears the list, loads every barcode model in ascending id order with no query parameters,
     * and adds each id. The shown name falls back to the id when the name is null or empty, so a
     * model "M1" with name "" is listed as M1.
     */
    private void customizeUI(){
        try{
            this.printFormatComboBox.removeAllItems();
            List<PosBarcodeModel> posBarcodeModels = EpbApplicationUtility.getEntityBeanResultList(PosBarcodeModel.class, "SELECT * FROM POS_BARCODE_MODEL ORDER BY BARCODEMODEL_ID ASC", Collections.EMPTY_LIST);
            // Declared final so the anonymous renderer can capture it; it stays in use for as long
            // as that renderer is installed.
            final Map<String,String> idToNameMapping= new HashMap();
            for(PosBarcodeModel posBarcodeModel: posBarcodeModels){
                final String id= posBarcodeModel.getBarcodemodelId();
                final String name= posBarcodeModel.getName()==null || posBarcodeModel.getName().length()==0? posBarcodeModel.getBarcodemodelId():posBarcodeModel.getName();
                this.printFormatComboBox.addItem(id);
                // A repeated id would be listed twice while the map keeps only the later name, so
                // both entries would show that name.
                idToNameMapping.put(id, name);
            }
            // the combo box holds model ids but displays the model names
            this.printFormatComboBox.setRenderer(new BasicComboBoxRenderer(){
                public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                    JLabel label= (JLabel)super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                    // A value missing from the map, such as null when nothing is selected, gets
                    // null text and shows blank.
                    label.setText(idToNameMapping.get(value));
                    return label;
                }
            });
        }catch(Throwable th){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }
    /**
     * Both handlers set the flag before dispose, so isCancelled is settled by the time the modal
     * dialog closes.
     */
    private void doOkButtonActionPerformed(){
        this.cancelled=false;
        this.dispose();
    }
    private void doCancelButtonActionPerformed(){
        this.cancelled=true;
        this.dispose();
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

        // DO_NOTHING_ON_CLOSE leaves closing to the window listener below, which routes it through
        // the same path as Cancel.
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
        printFormatComboBox.setPreferredSize(new java.awt.Dimension(29, 23));

        // dualLabel1 and dualLabel2 get no text here and span the full width above and below the
        // content, with 18-pixel gaps. The combo box is fixed at 162 pixels wide, and the label
        // and each button at 80.
        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dualLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addGap(64, 64, 64)
                        .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(cancelButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addComponent(printFormatLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(printFormatComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 162, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(18, 18, 18)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(printFormatComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(printFormatLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cancelButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addComponent(dualLabel2))
        );

        // The content pane holds mainPanel at full width but fixed at its preferred height, and
        // pack then sizes the dialog to fit.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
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
     * Closing the window counts as cancelling.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        doCancelButtonActionPerformed();
    }//GEN-LAST:event_formWindowClosing
    
    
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
