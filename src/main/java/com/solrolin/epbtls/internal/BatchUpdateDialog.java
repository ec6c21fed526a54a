/*
 * Shows a modal dialog where the user types a discount and presses Batch Update to accept it. Each
 * edit of discChrTextField calls getDiscNum, which turns the text into a net discount through
 * Calculator and writes the result, or a blank, into the read-only discNumTextField beside it.
 * Values from 0 to 100 are accepted as they are, values above 100 need a yes in a confirm prompt,
 * and unparseable or negative input shows an invalid-number message. Batch Update stores the
 * accepted value, clears cancelled and disposes the dialog, after which the caller reads
 * isCancelled and getParam.
 */
package com.solrolin.epbtls.internal;

import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class BatchUpdateDialog extends JDialog implements Translatable {
    /**
     * Default texts passed to EpbCommonQueryUtility.getMessage together with a key spelled as the
     * constant's name, such as "MSG_ID_1" for the above-100 prompt.
     */
    public static final String MSG_ID_1 = "Greater than 100, do you want to continue?";
    public static final String MSG_ID_2 = "Number of items batch update: ";
    public static final String MSG_ID_3 = "Please input a valid number";
    
    @Override
    public String getAppCode() {
        return "EPBTLS";
    }
    
    private void postInit() {
        // Runs after initComponents because it works on the components built there; a failure is
        // logged and shown, and the constructor still completes.
        try {
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            setupInputVerifiers();
            setupTriggers();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
                    throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    private void setupInputVerifiers(){
    }
    private void setupTriggers(){
        // One listener handles insert, remove and change, so the derived field follows every edit,
        // whether a keystroke or a paste.
        DocumentListener dl=new DocumentListener(){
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
            private void action(){
                // Empty input blanks the derived field without calling getDiscNum, so clearing the
                // box raises no invalid-number message.
                if(discChrTextField.getText()==null || discChrTextField.getText().length()==0){
                    discNumTextField.setText("");
                }else{
                    // getDiscNum runs once for the null test and again for the shown text, so any
                    // prompt or message it raises can come up once per call; a declined or invalid
                    // value shows as blank.
                    discNumTextField.setText(getDiscNum()==null?"":getDiscNum()+"");
                }
            }
        };
        discChrTextField.getDocument().addDocumentListener(dl);
    }
    // Returns null when the input is invalid or the user declines a discount above 100
    private BigDecimal getDiscNum(){
        try{
            // A null result, or anything thrown from getNetDiscount, goes to the catch below and
            // gets the same handling as invalid input.
            BigDecimal discNum=Calculator.getNetDiscount(discChrTextField.getText());
            if(discNum==null){
                throw new Exception();
            }else{
                // Exactly 100 passes without a prompt because only compareTo > 0 asks, while 100.5
                // asks the user.
                if(discNum.compareTo(new BigDecimal("100"))>0){
                    EpMsg msg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(),"EPBTLS", this.getClass().getSimpleName(), "MSG_ID_1", MSG_ID_1, null);
                    int decision=JOptionPane.showConfirmDialog(BatchUpdateDialog.this, msg.getMsg(), msg.getMsgTitle(), JOptionPane.YES_NO_OPTION);
                    // 0 is JOptionPane.YES_OPTION; No, or closing the prompt, returns null with no
                    // further message.
                    if(0==decision){
                        return discNum;
                    }else{
                        return null;
                    }
                }else{
                    // A negative result such as -5 is thrown into the catch, so it gets the same
                    // invalid-number message as unparseable text.
                    if(discNum.compareTo(BigDecimal.ZERO)<0){
                        throw new Exception();
                    }else{
                        return discNum;
                    }
                }
            }
        }catch(Throwable t){
            EpMsg msg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(),"EPBTLS", this.getClass().getSimpleName(), "MSG_ID_3", MSG_ID_3, null);
            EpbSimpleMessenger.showSimpleMessage(msg.getMsg());
            // Refocuses the input and selects all of its text, so the next keystroke replaces the
            // rejected entry.
            discChrTextField.requestFocusInWindow();
            discChrTextField.setSelectionStart(0);
            discChrTextField.setSelectionEnd(discChrTextField.getText()==null?0:discChrTextField.getText().length());
            return null;
        }
    }
    private void doFormWindowClosing() {
        // Only disposes; cancelled keeps its initial true, so closing the window reads as a
        // cancellation.
        try {
            dispose();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
                    throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    private void doBatchUpdatePriceBookButtonActionPerformed(){
        try{
            // Empty input ignores the press and keeps the dialog open, leaving confirmedDiscNum as
            // it was.
            if(discChrTextField.getText()==null || "".equals(discChrTextField.getText())){
                return;
            }else{
                BigDecimal discNum=getDiscNum();
                // Stored before the null check, so a rejected value replaces an earlier accepted
                // one with null, which getParam then prints.
                confirmedDiscNum=discNum;
                if(discNum==null){
                    return;
                }
            }
            // This is the only place that clears cancelled; dispose ends the wait of the code that
            // showed this modal dialog.
            cancelled=false;
            dispose();
        }catch(Throwable t){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
                    t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    private void doBatchUpdateButtonActionPerformed(){
        doBatchUpdatePriceBookButtonActionPerformed();
    }
    /**
     * A separate instance, filled by EpbBeansUtility.copyContent in the constructor and then given
     * this dialog's app code.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final Object headerEntityInstance;
    private final List entityInstanceList;
    private boolean modified = false;
    /**
     * Starts true; only an accepted Batch Update sets it to false.
     */
    private boolean cancelled = true;
    /**
     * Result of the last Batch Update press: the accepted discount, or null after a rejected value
     * or before any press.
     */
    private BigDecimal confirmedDiscNum;
    /** Creates new form BatchUpdateDialog */
    public BatchUpdateDialog(ApplicationHomeVariable applicationHomeVariable, Object headerEntityInstance, List entityInstanceList) {
        // Modal on the shared shell frame, so showing the dialog blocks its caller until dispose.
        super(EpbSharedObjects.getShellFrame(), true);
        EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
        this.applicationHomeVariable.setHomeAppCode(this.getAppCode());
        this.headerEntityInstance = headerEntityInstance;
        this.entityInstanceList = entityInstanceList;
        // initComponents must run first, because postInit attaches a listener to the text field it
        // creates.
        initComponents();
        postInit();
    }

    /**
     * Read this after the dialog is disposed; it is true unless the last action was an accepted
     * Batch Update.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * modified starts false and no method in this class assigns it.
     */
    public boolean isModified() {
        return modified;
    }
    
    /**
     * Format is "DISC_CHR^=^<text>^DISC_NUM^=^<value>", with '^' between keys, '=' and values. A
     * rejected discount appears as the text "null". For example, an input of "10" that yields 10
     * gives "DISC_CHR^=^10^DISC_NUM^=^10". It reports the value accepted by the last batch update
     * without prompting again.
     */
    public String getParam(){
        // The text is read from the field at call time, while the number is the value stored at
        // the last press.
        return "DISC_CHR^=^"+this.discChrTextField.getText()+"^DISC_NUM^=^"+confirmedDiscNum;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        batchFunctionlButtonGroup = new ButtonGroup();
        mainPanel = new JPanel();
        dualLabel1 = new JLabel();
        batchUpdateButton = new JButton();
        dualLabel2 = new JLabel();
        discNumLabel = new JLabel();
        discChrTextField = new JTextField();
        discNumTextField = new JTextField();

        // The close box does nothing on its own; the listener below sends it to
        // doFormWindowClosing, so every close takes one path.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Batch Change");
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // Font style 1 is Font.BOLD, and the 0 used for the text fields is Font.PLAIN.
        batchUpdateButton.setFont(new Font("SansSerif", 1, 12));
        batchUpdateButton.setText("Batch Update");
        batchUpdateButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                batchUpdateButtonActionPerformed(evt);
            }
        });

        discNumLabel.setFont(new Font("SansSerif", 1, 12));
        discNumLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        discNumLabel.setText("Discount:");

        discChrTextField.setFont(new Font("SansSerif", 0, 12));
        discChrTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        // Read-only, because it only shows the value the document listener derives from
        // discChrTextField.
        discNumTextField.setEditable(false);
        discNumTextField.setFont(new Font("SansSerif", 0, 12));
        discNumTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // -2 and -1 are GroupLayout.PREFERRED_SIZE and DEFAULT_SIZE; the button is right-aligned
        // under the label and input row, and the read-only field sits 2 pixels to the right of the
        // input.
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(dualLabel1, -1, 300, Short.MAX_VALUE)
            .addComponent(dualLabel2, Alignment.TRAILING, -1, 300, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(mainPanelLayout.createParallelGroup(Alignment.TRAILING)
                    .addComponent(batchUpdateButton, -2, 120, -2)
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addComponent(discNumLabel, -2, 60, -2)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(discChrTextField, -2, 80, -2)))
                .addGap(2, 2, 2)
                .addComponent(discNumTextField, -2, 80, -2)
                .addContainerGap())
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(18, 18, 18)
                .addGroup(mainPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(discNumLabel, -2, 23, -2)
                    .addComponent(discChrTextField, -2, 23, -2)
                    .addComponent(discNumTextField, -2, 23, -2))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(batchUpdateButton, -2, 23, -2)
                .addGap(18, 18, 18)
                .addComponent(dualLabel2))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(mainPanel, -1, -1, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(mainPanel, -1, -1, Short.MAX_VALUE)
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void formWindowClosing(WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        doFormWindowClosing();
}//GEN-LAST:event_formWindowClosing

    private void batchUpdateButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_batchUpdateButtonActionPerformed
        doBatchUpdateButtonActionPerformed();
    }//GEN-LAST:event_batchUpdateButtonActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private ButtonGroup batchFunctionlButtonGroup;
    public JButton batchUpdateButton;
    public JTextField discChrTextField;
    public JLabel discNumLabel;
    public JTextField discNumTextField;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JPanel mainPanel;
    // End of variables declaration//GEN-END:variables

}
