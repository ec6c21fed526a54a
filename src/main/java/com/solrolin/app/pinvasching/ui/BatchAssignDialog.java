/*
 * Modal dialog that reads a per-unit assign quantity and accepts it only if it is a positive
 * number whose total across the COUNT entry fits within the STK_QTY entry, both taken from the map
 * the caller passes in. The constructor sets up the application context, builds the form, copies
 * the parameters, then applies title and UI properties. Pressing OK runs checkValidNumber, then
 * the positive and stock checks; each failure shows a looked-up message and returns focus to the
 * quantity field. Only a full pass clears cancelled and disposes, while Cancel and window close
 * dispose with cancelled left true.
 */
package com.solrolin.app.pinvasching.ui;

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

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

public class BatchAssignDialog extends JDialog implements Translatable{
    /**
     * These texts match the default texts passed to getMessage under the keys "MSG_ID_1" to
     * "MSG_ID_4" below.
     */
    public static final String MSG_ID_1 = "Please input a valid number:";
    public static final String MSG_ID_2 = "Please specify Assign Qty";
    public static final String MSG_ID_3 = "Assign Qty must be greater than zero.";
    public static final String MSG_ID_4 = "Assign Qty should not be greater than available Qty.";
    
    /**
     * 傳回APP CODE
     * @return 
     */
    public String getAppCode() {
        return PINVASCHING2.class.getSimpleName();
    }
    
    /**
     * Parses the field text as typed; for example "12.5" gives 12.5. Unparseable text is logged
     * and shown as an error, and null is returned, so callers should check isCancelled first and
     * still handle null.
     */
    public BigDecimal getAssignQty() {
        try {
            return new BigDecimal(assignQtyTextField.getText());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    
    /**
     * 內部初始化
     * @param applicationHomeVariable 
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            // A null argument means the context is built from the shared session values; otherwise
            // the caller's values are copied in and the app code is replaced with this dialog's
            // own.
            if (applicationHomeVariable == null) {
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
            } else {
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
                this.applicationHomeVariable.setHomeAppCode(getAppCode());
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * 外部初始化
     */
    private void postInit() {
        try {
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Built at field declaration, before the constructor body runs, so preInit always has a bean
     * to fill.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    
    /**
     * The dialog's own map, so later changes to the caller's map do not alter the checks on OK.
     */
    private final Map<String, Object> parametersMap = new HashMap<String, Object>();
    
    /** Creates new form BatchAssignDialog */
    public BatchAssignDialog(ApplicationHomeVariable applicationHomeVariable, Map<String, Object> parametersMap) {
        super(EpbSharedObjects.getShellFrame(), true);
        preInit(applicationHomeVariable);
        initComponents();
        // putAll copies the entries, not the values. The caller's map must not be null, and it
        // must hold COUNT as an Integer and STK_QTY as a BigDecimal for OK to work.
        this.parametersMap.putAll(parametersMap);
        postInit();
    }
    
    //cancelled
    private boolean cancelled = true;
    
    /**
     * 使用者是否已取消
     * @return 
     */
    public boolean isCancelled() {
        return cancelled;
    }
    
    private void initComponents() {//GEN-BEGIN:initComponents
        mainPanel = new JPanel();
        dualLabel1 = new JLabel();
        okButton = new JButton();
        cancelButton = new JButton();
        dualLabel2 = new JLabel();
        assignQtyLabel = new JLabel();
        assignQtyTextField = new JTextField();

        // The close button is routed through the window listener to the cancel path instead of
        // being handled by Swing.
        setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        setTitle("Remark");
        setResizable(false);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        okButton.setFont(new Font("SansSerif", 1, 12));
        okButton.setText("OK");
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        cancelButton.setFont(new Font("SansSerif", 1, 12));
        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        assignQtyLabel.setFont(new Font("SansSerif", 1, 12));
        assignQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        assignQtyLabel.setText("Assign Qty:");

        assignQtyTextField.setFont(new Font("SansSerif", 1, 12));
        // No formatter or filter is set, so the field accepts any text; all checking happens when
        // OK is pressed.
        assignQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // The label is fixed at 90 pixels and the field at 100, beside a 10-pixel left gap; the
        // trailing container gap of at least 110 lets the panel grow to the right.
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 312, Short.MAX_VALUE)
            .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 312, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addComponent(assignQtyLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(assignQtyTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(110, Short.MAX_VALUE))
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(assignQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(assignQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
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

    private void formWindowClosing(WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        doCancelButtonActionPerformed();
    }//GEN-LAST:event_formWindowClosing
    
    //GEN-FIRST:event_okButtonActionPerformed
    private void okButtonActionPerformed(ActionEvent evt) {
        doOkButtonActionPerformed();
    }//GEN-LAST:event_okButtonActionPerformed
    
    //GEN-FIRST:event_cancelButtonActionPerformed
    private void cancelButtonActionPerformed(ActionEvent evt) {
        doCancelButtonActionPerformed();
    }//GEN-LAST:event_cancelButtonActionPerformed
    
    //DO OK
    private void doOkButtonActionPerformed() {
        // An empty field, unparseable text or a value that is not above zero stops here.
        // checkValidNumber has already shown its own message, so this line only refocuses the
        // field.
        if(!checkValidNumber(assignQtyTextField.getText())){
            assignQtyTextField.requestFocusInWindow();
            return;
        }
        
        // The text has already parsed as a positive number, so this second parse, with commas
        // removed, gives the per-unit quantity used in the checks below.
        BigDecimal unitAssignQty = assignQtyTextField.getText()==null? null: new BigDecimal(assignQtyTextField.getText().replaceAll(",", ""));
        // COUNT is turned into a BigDecimal through its string form; an Integer 3 becomes 3. A
        // missing or non-Integer entry makes this line throw.
        BigDecimal count = new BigDecimal((Integer) parametersMap.get("COUNT")+"");
        BigDecimal available = (BigDecimal) parametersMap.get("STK_QTY");
                
        // A quantity of zero or below is refused with the "MSG_ID_3" message, and the dialog stays
        // open with focus back on the field.
        if(unitAssignQty==null || unitAssignQty.compareTo(BigDecimal.ZERO) <= 0 ){
            EpMsg epMsg = com.solrolin.epbett.util.EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), this.getClass().getSimpleName(), "MSG_ID_3", "Assign Qty must be greater than zero.", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            assignQtyTextField.requestFocusInWindow();
            return;
        }
        
        // The total demand is the per-unit quantity times COUNT. With a quantity of 5 and COUNT of
        // 3 the total is 15: STK_QTY 12 is refused, while 15 or more passes, since an equal total
        // is allowed.
        if(available.compareTo(unitAssignQty.multiply(count))<0){
            EpMsg epMsg = com.solrolin.epbett.util.EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), this.getClass().getSimpleName(), "MSG_ID_4", "Assign Qty should not be greater than available Qty.", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            assignQtyTextField.requestFocusInWindow();
            return;
        }
        
        // Reached only after every check passes; this is the one place cancelled becomes false.
        cancelled = false;
        dispose();
    }
    
    /**
     * Returns true only for non-empty text that parses as a BigDecimal above zero. Every false
     * result first shows a message, so callers must not show another one.
     */
    private boolean checkValidNumber(String strValue){
        try {
            // Both null and "" count as no input and get the "MSG_ID_2" prompt rather than the
            // invalid-number text.
            if(strValue==null || "".equals(strValue)){
                EpMsg epMsg = com.solrolin.epbett.util.EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), this.getClass().getSimpleName(), "MSG_ID_2", "Please specify Assign Qty", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return false;
            }else{
                BigDecimal value = new BigDecimal(strValue);
                // Zero and negative values pass the parse but fail here; for example "-2" or "0"
                // reaches the else branch.
                if(value.compareTo(BigDecimal.ZERO) > 0){
                    return true;
                }else{
                    EpMsg epMsg = com.solrolin.epbett.util.EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), this.getClass().getSimpleName(), "MSG_ID_1", "Please input a valid number:", null);
                    // The rejected input is appended to the message text, so with the default text
                    // "-2" shows as "Please input a valid number:-2".
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + strValue, epMsg.getMsgTitle());
                    return false;
                }
            }
        } catch (Throwable t) {
            EpMsg epMsg = com.solrolin.epbett.util.EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), this.getClass().getSimpleName(), "MSG_ID_1", "Please input a valid number:", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + strValue, epMsg.getMsgTitle());
            return false;
        }
    }
    
    //DO CANCEL
    private void doCancelButtonActionPerformed() {
        // Leaves the flag true, so a caller sees a cancel even if it typed a valid quantity first.
        cancelled = true;
        dispose();
    }
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public JLabel assignQtyLabel;
    /**
     * The only input on the form. getAssignQty and the OK checks both read its text directly, so
     * it must stay plain numeric text.
     */
    public JTextField assignQtyTextField;
    public JButton cancelButton;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JPanel mainPanel;
    public JButton okButton;
    // End of variables declaration//GEN-END:variables
    
}
