/*
 * A modal dialog that shows a set of target objects as read-only text, asks for one number, and on
 * OK wraps the targets in an NVL token sequence of the form NVL ( targets , number ). The
 * constructor's order matters: preInit fills the application home variable, initComponents builds
 * the widgets, and postInit uses both to set the title, bind Escape to cancel and fill the text
 * area. OK, Cancel, Escape and closing the window all end in dispose(). Because the dialog is
 * modal, a caller's setVisible(true) returns only after that, and the caller then reads
 * isCancelled() and getProcessedObjects().
 */
package com.solrolin.epbpvt.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbpvt.internal.ExtendedBisetup;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.DefaultCellEditor;
import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Implements Translatable, so it supplies its application code through getAppCode().
 */
public class NVLDialog extends javax.swing.JDialog implements Translatable{
    
    /**
     * Must run before postInit, which reads applicationHomeVariable for the title and UI
     * properties. A supplied home variable is copied into this dialog's own instance rather than
     * kept by reference.
     */
    private void preInit(ApplicationHomeVariable appHomeVar) {
        try {
            if (appHomeVar != null) {
                EpbBeansUtility.copyContent(appHomeVar, applicationHomeVariable);
            } else {
                // With no caller-supplied home variable, one is built from the shared session
                // values and this dialog's application code.
                EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), this.getAppCode());
            }
            
           
        } catch (Throwable throwable) {
            // Failures here are logged and shown to the user, not thrown, so construction still
            // goes on to build the components.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Fixed application code, passed into home-variable initialisation when the caller gives no
     * home variable.
     */
    @Override
    public String getAppCode() {
        return "EPBPVT";
    }

    /**
     * Reads targetObjects and the components, so it must come after the constructor has assigned
     * the array and run initComponents.
     */
    private void postInit() {
        try {
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            
            // Escape triggers the same cancel path as the Cancel button, but only while focus is
            // somewhere inside mainPanel.
            mainPanel.registerKeyboardAction(new ActionListener(){
                public void actionPerformed(ActionEvent e) {
                    doCancelButtonActionPerformed();
                }
            }, KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
            
            // Joins the non-null targets with single spaces and no leading space. For example, a
            // bisetup whose display name is "Qty" followed by BigDecimal 100 gives "Qty 100".
            StringBuilder stringBuilder = new StringBuilder();
            for (Object targetObject : targetObjects) {
                if (targetObject != null) {
                    // Bisetup entries show their display name; every other object shows its
                    // toString().
                    if (targetObject instanceof ExtendedBisetup) {
                        ExtendedBisetup bisetup = (ExtendedBisetup) targetObject;
                        String content = bisetup.getDispName();
                        stringBuilder.append(stringBuilder.length() == 0 ? "" : " ");
                        stringBuilder.append(content);
                    } else {
                        String content = targetObject.toString();
                        stringBuilder.append(stringBuilder.length() == 0 ? "" : " ");
                        stringBuilder.append(content);
                    }
                }
            }
            // Null targets never reach the text, so the displayed text can list fewer items than
            // the array holds.
            String stringContent = stringBuilder.toString();
            decodingTextArea.setText(stringContent);
            // Moves the caret back to the start after setText, so the view opens at the first item
            // of a long list.
            decodingTextArea.setCaretPosition(0);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    
    /**
     * Right-aligns cell values in bold 12-point type and shows a null value as the literal text
     * NULL instead of an empty cell.
     */
    private final class NumberTableCellRenderer extends DefaultTableCellRenderer{
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            JLabel tableCellRendererComponent = (JLabel)super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            tableCellRendererComponent.setHorizontalAlignment(SwingConstants.TRAILING);
            tableCellRendererComponent.setFont(new Font("Tahoma", 1, 12));
            if (value == null){
                tableCellRendererComponent.setText("NULL");
            }
            return tableCellRendererComponent;
        }
    }

    /**
     * A text-field cell editor that hands the table a BigDecimal, or null for a blank cell. Input
     * that cannot be parsed makes the cell keep the value it had before editing.
     */
    private final class NumberCellEditor extends DefaultCellEditor{
        /**
         * The cell value captured when editing started, returned as the fallback when the typed
         * text cannot be parsed.
         */
        private Object editingValue;
        public Object getCellEditorValue(){
            try{
                Object superValue = super.getCellEditorValue();
                // Blank or whitespace-only input means "no value", so the cell becomes null rather
                // than zero.
                if ((superValue == null)||(superValue.toString().trim().length() == 0)){
                    return null;
                }else{
                    // Surrounding spaces are removed before parsing, so " 12.50 " becomes
                    // BigDecimal 12.50.
                    return new BigDecimal(superValue.toString().trim());
                }
            }catch (Throwable throwable){
                // On a parse failure, for example "abc", the editor returns the original value, so
                // the edit is in effect undone.
                return editingValue;
            }
        }

        @Override
        public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
            // Must be stored before editing begins, because getCellEditorValue falls back to it.
            editingValue = value;
            JTextField tableCellEditorComponent = (JTextField)super.getTableCellEditorComponent(table, value, isSelected, row, column);
            tableCellEditorComponent.setHorizontalAlignment(SwingConstants.TRAILING);
            tableCellEditorComponent.setFont(new Font("Tahoma", 1, 12));
            return tableCellEditorComponent;
        }
        
        private NumberCellEditor(){
            super(new JTextField());
        }
    }            
            
    /**
     * Modal to the given parent dialog, so showing it blocks the caller until it is disposed.
     */
    public NVLDialog(JDialog parentJDialog, ApplicationHomeVariable appHomeVar, Object[] targetObjects) {
        super(parentJDialog, true);
        // Assigned before postInit, which iterates this array to build the displayed text.
        this.targetObjects = targetObjects;
        this.preInit(appHomeVar);
        initComponents();
        this.postInit();
        
    }
    
    /**
     * True after Cancel, Escape or a window close. It stays false after a successful OK, and also
     * if the dialog has not yet been closed.
     */
    public boolean isCancelled(){
        return cancelled;
    }
    
    /**
     * Null unless OK succeeded. Otherwise it holds "NVL", "(", every target including nulls, ",",
     * the entered BigDecimal and ")".
     */
    public Object[] getProcessedObjects(){
        return processedObjects;
    }

    /**
     * Builds three stacked panels: the read-only target text, the number entry and the OK/Cancel
     * buttons. It then packs the dialog to its preferred size.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
                                 
        mainPanel = new javax.swing.JPanel();
        decodingPanel = new javax.swing.JPanel();
        dualLabel1 = new javax.swing.JLabel();
        targetLabel = new javax.swing.JLabel();
        targetScrollPane = new javax.swing.JScrollPane();
        decodingTextArea = new javax.swing.JTextArea();
        defaultPanel = new javax.swing.JPanel();
        dualLabel4 = new javax.swing.JLabel();
        numberLabel = new javax.swing.JLabel();
        numberTextField = new javax.swing.JTextField();
        dualLabel5 = new javax.swing.JLabel();
        buttonPanel = new javax.swing.JPanel();
        dualLabel6 = new javax.swing.JLabel();
        dualLabel7 = new javax.swing.JLabel();
        okButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        dualLabel8 = new javax.swing.JLabel();
        dualLabel9 = new javax.swing.JLabel();

        // When the window is closed, the windowClosing listener below runs the cancel path, so
        // cancelled is set before the dialog goes away.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("NVL");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        mainPanel.setName("mainPanel"); // NOI18N

        decodingPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        decodingPanel.setName("decodingPanel"); // NOI18N

        dualLabel1.setName("dualLabel1"); // NOI18N

        targetLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        targetLabel.setText("NVL Target");
        targetLabel.setName("targetLabel"); // NOI18N

        // Both scroll bars are always shown, so the viewport size does not jump as the text grows.
        targetScrollPane.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
        targetScrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        targetScrollPane.setName("targetScrollPane"); // NOI18N

        // Gives the non-editable text area the panel background, so it reads as a display field
        // rather than an input.
        decodingTextArea.setBackground(UIManager.getDefaults().getColor("Panel.background"));
        decodingTextArea.setColumns(20);
        decodingTextArea.setEditable(false);
        decodingTextArea.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        // Wraps at word boundaries, so long target lists flow over lines inside the three visible
        // rows.
        decodingTextArea.setLineWrap(true);
        decodingTextArea.setRows(3);
        decodingTextArea.setWrapStyleWord(true);
        decodingTextArea.setName("decodingTextArea"); // NOI18N
        targetScrollPane.setViewportView(decodingTextArea);

        GroupLayout decodingPanelLayout = new GroupLayout(decodingPanel);
        decodingPanel.setLayout(decodingPanelLayout);
        // The textless labels here and in the other panels act as flexible spacers that stretch to
        // the panel width.
        decodingPanelLayout.setHorizontalGroup(
            decodingPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(decodingPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(targetLabel)
                .addContainerGap(173, Short.MAX_VALUE))
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 246, Short.MAX_VALUE)
            .addComponent(targetScrollPane, GroupLayout.DEFAULT_SIZE, 246, Short.MAX_VALUE)
        );
        // Only the scroll pane can grow vertically, so extra dialog height goes to the target
        // text.
        decodingPanelLayout.setVerticalGroup(
            decodingPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(decodingPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(2, 2, 2)
                .addComponent(targetLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(targetScrollPane, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE))
        );

        defaultPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        defaultPanel.setName("defaultPanel"); // NOI18N

        dualLabel4.setName("dualLabel4"); // NOI18N

        numberLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        numberLabel.setText("Number:");
        numberLabel.setName("numberLabel"); // NOI18N

        // Same right alignment and bold font as the number cell renderer and editor, so numbers
        // look alike across them.
        numberTextField.setFont(new java.awt.Font("Tahoma", 1, 12));
        numberTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        numberTextField.setName("numberTextField"); // NOI18N

        dualLabel5.setName("dualLabel5"); // NOI18N

        GroupLayout defaultPanelLayout = new GroupLayout(defaultPanel);
        defaultPanel.setLayout(defaultPanelLayout);
        defaultPanelLayout.setHorizontalGroup(
            defaultPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel4, GroupLayout.DEFAULT_SIZE, 246, Short.MAX_VALUE)
            .addGroup(defaultPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(numberLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(numberTextField, GroupLayout.DEFAULT_SIZE, 174, Short.MAX_VALUE)
                .addContainerGap())
            .addComponent(dualLabel5, GroupLayout.DEFAULT_SIZE, 246, Short.MAX_VALUE)
        );
        // Centers the label and the text field on one 23-pixel row.
        defaultPanelLayout.setVerticalGroup(
            defaultPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(defaultPanelLayout.createSequentialGroup()
                .addComponent(dualLabel4)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(defaultPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(numberTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(numberLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dualLabel5))
        );

        buttonPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        buttonPanel.setName("buttonPanel"); // NOI18N

        dualLabel6.setName("dualLabel6"); // NOI18N

        dualLabel7.setName("dualLabel7"); // NOI18N

        okButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        okButton.setText("OK");
        // Non-focusable buttons leave focus in the number field, which keeps the Escape binding on
        // mainPanel active after a button is clicked.
        okButton.setFocusable(false);
        okButton.setName("okButton"); // NOI18N
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        cancelButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        cancelButton.setText("Cancel");
        cancelButton.setFocusable(false);
        cancelButton.setName("cancelButton"); // NOI18N
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        dualLabel8.setName("dualLabel8"); // NOI18N

        dualLabel9.setName("dualLabel9"); // NOI18N

        GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        // The two fixed 80-pixel buttons sit between two stretchable spacer labels, which keeps
        // them centered as the dialog widens.
        buttonPanelLayout.setHorizontalGroup(
            buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(buttonPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(dualLabel7, GroupLayout.DEFAULT_SIZE, 26, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dualLabel8, GroupLayout.DEFAULT_SIZE, 26, Short.MAX_VALUE)
                .addContainerGap())
            .addComponent(dualLabel6, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 246, Short.MAX_VALUE)
            .addComponent(dualLabel9, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 246, Short.MAX_VALUE)
        );
        buttonPanelLayout.setVerticalGroup(
            buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(buttonPanelLayout.createSequentialGroup()
                .addComponent(dualLabel6)
                .addGap(4, 4, 4)
                .addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(dualLabel8, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dualLabel7, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(4, 4, 4)
                .addComponent(dualLabel9))
        );

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(decodingPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(defaultPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // Only the target panel grows vertically; the number and button panels stay at their
        // preferred heights.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(decodingPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(defaultPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        pack();
    }//GEN-END:initComponents

    
    /**
     * Parses the number, builds the token list, records success and closes the dialog. A bad
     * number leaves the dialog open and cancelled unchanged.
     */
    private void doOkButtonActionPerformed(){
        try{
            final BigDecimal nvlNumber;
            try{
                // The text is trimmed before parsing. An empty field or one holding only spaces
                // fails like any other non-number.
                nvlNumber=new BigDecimal(numberTextField.getText().trim());
            }catch (Throwable throwable){
                // The user gets a message and focus returns to the field, so they can correct the
                // value and press OK again.
                EpbSimpleMessenger.showSimpleMessage("Please give a valid number");
                numberTextField.requestFocusInWindow();
                return;
            }
            // For the single target 100 and an entry of 0, the result is NVL, (, 100, ",", 0, ).
            List<Object> objectList = new ArrayList<Object>();
            objectList.add("NVL");
            objectList.add("(");
            // Unlike the displayed text, the targets are copied here unchanged and in order, nulls
            // included.
            objectList.addAll(Arrays.asList(targetObjects));
            objectList.add(",");
            objectList.add(nvlNumber);
            objectList.add(")");
            // Set before dispose(), so the caller sees the result as soon as setVisible returns.
            processedObjects = objectList.toArray();
            cancelled = false;
            this.dispose();
        }catch (Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Shared by the Cancel button, the Escape binding and the window close. processedObjects is
     * left as it was.
     */
    private void doCancelButtonActionPerformed(){
        try{
            cancelled = true;
            this.dispose();
        }catch (Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cancelButtonActionPerformed
        this.doCancelButtonActionPerformed();
    }//GEN-LAST:event_cancelButtonActionPerformed

    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
        this.doOkButtonActionPerformed();
    }//GEN-LAST:event_okButtonActionPerformed

    /**
     * Closing the window counts as a cancel.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        this.doCancelButtonActionPerformed();
    }//GEN-LAST:event_formWindowClosing
    
    /**
    * @param args the command line arguments
    */
    public static void main(String args[]) {
        
        // Shows the dialog with no parent, no home variable and one target. The home variable is
        // then initialised from the shared session values.
        NVLDialog nvlDialog = new NVLDialog(null, null, new Object[]{new BigDecimal("100")});
        nvlDialog.setVisible(true);
        // These lines run only after the modal dialog has been closed, so the result is already
        // set.
        System.out.println(nvlDialog.isCancelled());
        System.out.println(nvlDialog.getProcessedObjects());
    }

    /**
     * Owned by this dialog and filled in preInit, either as a copy of the caller's values or from
     * the shared session values.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final Object[] targetObjects;
    /**
     * Becomes true only through the cancel path and false only through a successful OK.
     */
    private boolean cancelled = false;
    /**
     * Stays null until OK produces the token array.
     */
    private Object[] processedObjects = null;
    
    // Variables declaration - do not modify                     
    public javax.swing.JButton cancelButton;
    public javax.swing.JPanel buttonPanel;
    public javax.swing.JPanel decodingPanel;
    /**
     * Read-only display of the joined target text, filled once in postInit.
     */
    public javax.swing.JTextArea decodingTextArea;
    public javax.swing.JPanel defaultPanel;
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel4;
    public javax.swing.JLabel dualLabel5;
    public javax.swing.JLabel dualLabel6;
    public javax.swing.JLabel dualLabel7;
    public javax.swing.JLabel dualLabel8;
    public javax.swing.JLabel dualLabel9;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JLabel numberLabel;
    /**
     * Read only when OK is pressed; its trimmed text must parse as a BigDecimal.
     */
    public javax.swing.JTextField numberTextField;
    public javax.swing.JButton okButton;
    public javax.swing.JLabel targetLabel;
    public javax.swing.JScrollPane targetScrollPane;
    // End of variables declaration//GEN-END:variables
    
}
