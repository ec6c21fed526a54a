/*
 * Shows a modal dialog in which the user types one discount number and applies it to every detail
 * entity bean in a list handed in by the caller. The button handler checks the number, rewrites
 * the price fields of each eligible bean in place, and collects the beans to save. In one
 * transaction it then deletes the table rows under the same master key whose record keys are not
 * in the list, and merges the collected beans. The caller keeps a reference to the same list and
 * can read isModified after the modal dialog returns to learn whether anything was merged.
 */
package com.solrolin.epbtls.internal;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.engine.Engine;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Stkmas;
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
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;

public class BatchUpdateDialog extends JDialog implements Translatable {

    /**
     * Fallback text for the confirmation shown when the discount is above 100; its field name is
     * also the message id looked up under the application code and this class's simple name.
     */
    public static final String MSG_ID_1 = "Greater than 100, do you want to continue?";

    @Override
    public String getAppCode() {
        return "EPBTLS";
    }

    private void postInit() {
        try {
            // Runs after initComponents, so the stored user id and the already built components
            // are both available here.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            setupInputVerifiers();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void setupInputVerifiers() {
    }

    /**
     * Returns the typed discount, or null when the user declines the confirmation or the input is
     * invalid; callers must treat null as "stop".
     */
    private BigDecimal getDiscNum() {
        try {
            BigDecimal discNum = new BigDecimal(discNumTextField.getText());
            // Values above 100 are allowed only after a Yes/No confirmation; for example 120 asks,
            // while 100 passes without asking.
            if (discNum.compareTo(new BigDecimal("100")) > 0) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_1", MSG_ID_1, null);
                int decision = JOptionPane.showConfirmDialog(this, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.YES_NO_OPTION);
                if (JOptionPane.YES_OPTION == decision) {
                    return discNum;
                } else {
                    return null;
                }
            } else if(discNum.compareTo(BigDecimal.ZERO) < 0) {
                // A negative value is thrown into the catch below, so it gets the same message as
                // text that does not parse, such as "abc".
                throw new Exception();
            }
            return discNum;
        } catch (Throwable ex) {
            EpbSimpleMessenger.showSimpleMessage("Please input a valid number");
            discNumTextField.requestFocusInWindow();
            // Selects the whole text so the user can retype the value straight away.
            discNumTextField.setSelectionStart(0);
            discNumTextField.setSelectionEnd(discNumTextField.getText() == null ? 0 : discNumTextField.getText().length());
        }
        return null;
    }

    // converts a camel-case entity name into an upper-case table name with underscores
    private String getTableName(String mixTableName) {
        String tableName = mixTableName;
        char[] characters = tableName.toCharArray();
        StringBuilder stringBuilder = new StringBuilder();
        boolean addUnderLine = false;
        for (int j = 0; j < characters.length; j++) {
            if (j < characters.length - 1) {
                Character charTmp = characters[j + 1];
                byte[] bitArray = charTmp.toString().getBytes();
                int ascNum = bitArray[0];
                if (ascNum >= 65 && ascNum <= 90) {
                    addUnderLine = true;
                } else {
                    addUnderLine = false;
                }
            } else {
                // The last character has nothing after it, so it never gets a trailing underscore.
                addUnderLine = false;
            }
            if (addUnderLine) {
                stringBuilder.append(Character.toUpperCase(characters[j]));
                stringBuilder.append('_');
            } else {
                stringBuilder.append(Character.toUpperCase(characters[j]));
            }
        }
        String upperTableName = stringBuilder.toString();
        return upperTableName;
    }

    /**
     * Closes a Statement, ResultSet or Connection; a null or any other type matches no branch and
     * does nothing. A failure on close is logged and shown but not rethrown, so the caller's
     * finally block keeps going.
     */
    private void release(Object resource) {
        try {
            if (resource instanceof Statement) {
                ((Statement) resource).close();
            } else if (resource instanceof ResultSet) {
                ((ResultSet) resource).close();
            } else if (resource instanceof Connection) {
                ((Connection) resource).close();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * The frame is set to DO_NOTHING_ON_CLOSE, so this explicit dispose is what actually closes
     * the dialog.
     */
    private void doFormWindowClosing() {
        try {
            dispose();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doBatchUpdatePriceBookButtonActionPerformed() {
        try {
            // Empty input returns quietly, with no message and no change.
            if (discNumTextField.getText() == null || "".equals(discNumTextField.getText())) {
                return;
            }
            BigDecimal checkDiscNum = getDiscNum();
            if (checkDiscNum == null) {
                return;
            }
            // The master key, entity class and table name are taken from the list itself; they
            // stay null when the list is empty, and then the delete step is skipped.
            BigDecimal masRecKey = null;
            Class entityClass = null;
            String tableName = null;
            List<BigDecimal> recKeyDispList = new ArrayList<BigDecimal>();
            List entitiesToMerge = new ArrayList();
            for (int i = 0; i < entityInstanceList.size(); i++) {
                Object entityInstance = entityInstanceList.get(i);
                // Reads again from each bean until a non-null master key is found, so a leading
                // bean without a master key does not block the later ones.
                if (masRecKey == null || entityClass == null) {
                    // The key may come back as BigInteger or BigDecimal; it is normalised to
                    // BigDecimal so the later contains() comparisons work on one type.
                    masRecKey = EpbBeansUtility.parse(entityInstance, "masRecKey", false) == null ? null : EpbBeansUtility.parse(entityInstance, "masRecKey", false) instanceof BigInteger ? new BigDecimal((BigInteger) EpbBeansUtility.parse(entityInstance, "masRecKey", false)) : (BigDecimal) EpbBeansUtility.parse(entityInstance, "masRecKey", false);
                    entityClass = entityInstance.getClass();
                    tableName = getTableName(entityClass.getSimpleName());
                }
                BigDecimal recKey = EpbBeansUtility.parse(entityInstance, "recKey", false) == null ? null : EpbBeansUtility.parse(entityInstance, "recKey", false) instanceof BigInteger ? new BigDecimal((BigInteger) EpbBeansUtility.parse(entityInstance, "recKey", false)) : (BigDecimal) EpbBeansUtility.parse(entityInstance, "recKey", false);
                // Every bean's record key is recorded, even for beans that are not repriced, so
                // the delete step keeps them.
                recKeyDispList.add(recKey);
                String stkId = (String) EpbBeansUtility.parse(entityInstance, "stkId", false);
                BigDecimal netPrice = (BigDecimal) EpbBeansUtility.parse(entityInstance, "netPrice", false);
                // A bean is repriced only when net price, discount number and list price are all
                // present; otherwise it is neither changed nor merged.
                if (netPrice != null) {
                    BigDecimal discNum = (BigDecimal) EpbBeansUtility.parse(entityInstance, "discNum", false);
                    if (discNum != null) {
                        String discChr = (String) EpbBeansUtility.parse(entityInstance, "discChr", false);
                        if (discNum != null) {
                            BigDecimal listPrice = (BigDecimal) EpbBeansUtility.parse(entityInstance, "listPrice");
                            if (listPrice != null) {
                                // Looks up the stock master row by the bean's stock id; whether a
                                // row is found decides whether the new discount is applied.
                                Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? ", Arrays.asList(new Object[]{stkId}));
                                BigDecimal newListPrice;
                                BigDecimal newNetPrice;
                                BigDecimal newDiscNum;
                                String newDiscChr;
                                // With no stock master row the bean keeps its old values, yet it
                                // is still added to the merge list and counted in the final
                                // message.
                                if(stkmas == null) {
                                    newListPrice = listPrice;
                                    newNetPrice = netPrice;
                                    newDiscNum = discNum;
                                    newDiscChr = discChr;
                                    EpbBeansUtility.inject(entityInstance, "listPrice", newListPrice);
                                    EpbBeansUtility.inject(entityInstance, "netPrice", newNetPrice);
                                    EpbBeansUtility.inject(entityInstance, "discChr", newDiscChr);
                                    EpbBeansUtility.inject(entityInstance, "discNum", newDiscNum);
                                } else {
                                    newListPrice = listPrice;
                                    newDiscNum = checkDiscNum;
                                    // The discount text is the plain number with a percent sign,
                                    // so 15 becomes "15%" and 12.5 becomes "12.5%".
                                    newDiscChr = newDiscNum.toString() + "%";
                                    // The list price stays unchanged and only the net price is
                                    // computed again from it and the new discount.
                                    newNetPrice = Calculator.getNetPrice(newListPrice, newDiscNum);
                                    EpbBeansUtility.inject(entityInstance, "listPrice", newListPrice);
                                    EpbBeansUtility.inject(entityInstance, "netPrice", newNetPrice);
                                    EpbBeansUtility.inject(entityInstance, "discChr", newDiscChr);
                                    EpbBeansUtility.inject(entityInstance, "discNum", newDiscNum);
                                }
                                // Writes the same object back into the list the caller holds, so
                                // the caller sees the new prices.
                                entityInstanceList.set(i, entityInstance);
                                entitiesToMerge.add(entityInstance);
                            }
                        }
                    }
                }
            }
            Connection adHocConnection = null;
            PreparedStatement preparedStatement = null;
            try {
                adHocConnection = Engine.getAdHocConnection();
                // With no connection available, the method ends without saving and without a
                // message.
                if (adHocConnection == null) {
                    return;
                }
                // Auto-commit is turned off so that the deletes and the merge below are committed
                // together, or rolled back together on failure.
                adHocConnection.setAutoCommit(false);
                // remove all this entity not in recKeyDispList
                if (masRecKey != null && entityClass != null) {
                    // The table name comes from getTableName on the entity's simple class name.
                    // This loads every row of that table under the master key, so the rows can be
                    // compared with the keys currently in the list.
                    List<Object> entityDbList = EpbApplicationUtility.getEntityBeanResultList(entityClass, "SELECT * FROM " + tableName + " WHERE MAS_REC_KEY = ? ", Arrays.asList(new Object[]{masRecKey}));
                    if (entityDbList != null && entityDbList.size() > 0) {
                        List<Object> deleteList = new ArrayList<Object>();
                        for (Object object : entityDbList) {
                            BigDecimal recKey = EpbBeansUtility.parse(object, "recKey", false) == null ? null : EpbBeansUtility.parse(object, "recKey", false) instanceof BigInteger ? new BigDecimal((BigInteger) EpbBeansUtility.parse(object, "recKey", false)) : (BigDecimal) EpbBeansUtility.parse(object, "recKey", false);
                            // A stored row whose record key is not in the list is deleted, which
                            // makes the table match the list.
                            if (!recKeyDispList.contains(recKey)) {
                                deleteList.add(object);
                            }
                        }
                        if (deleteList.size() > 0) {
                            EpbApplicationUtility.removeEntityBeanWithRecKey(deleteList, adHocConnection);
                        }
                    }
                }
                if (!entitiesToMerge.isEmpty()) {
                    EpbApplicationUtility.mergeEntityBeanWithRecKey(entitiesToMerge, adHocConnection);
                    // Set only when something was merged; a run that only deletes rows still
                    // leaves this false.
                    modified = true;
                }
                adHocConnection.commit();
                // The dialog is disposed only after a successful commit; on failure it stays open
                // so the user can try again.
                dispose();
                EpbSimpleMessenger.showSimpleMessage("Number of items batch update: " +entitiesToMerge.size());
            } catch (Throwable ex) {
                Logger.getLogger(BatchUpdateDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
                // Undoes any deletes and merges already run on this connection in this try block.
                adHocConnection.rollback();
            } finally {
                release(preparedStatement);
                release(adHocConnection);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Button events come here and are passed on to the price-book routine, which does all the
     * work.
     */
    private void doBatchUpdateButtonActionPerformed() {
        doBatchUpdatePriceBookButtonActionPerformed();
    }

    /**
     * A private copy of the caller's settings, so that setting the application code below does not
     * change the caller's object.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final Object headerEntityInstance;
    /**
     * The caller's own list, not a copy; the batch update replaces its elements in place.
     */
    private final List entityInstanceList;
    /**
     * Starts false and becomes true only after a merge in the batch update.
     */
    private boolean modified = false;

    public BatchUpdateDialog(ApplicationHomeVariable applicationHomeVariable, Object headerEntityInstance, List entityInstanceList) {
        // Modal, with the shared shell frame as owner, so showing the dialog blocks the caller
        // until it is disposed.
        super(EpbSharedObjects.getShellFrame(), true);
        EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
        // Stamps this dialog's application code, which postInit relies on when it applies the UI
        // settings.
        this.applicationHomeVariable.setHomeAppCode(getAppCode());
        this.headerEntityInstance = headerEntityInstance;
        this.entityInstanceList = entityInstanceList;
        // The components must exist before postInit applies the UI properties to them.
        initComponents();
        postInit();
    }

    /**
     * Meant to be read after the modal dialog closes, to decide whether to reload data.
     */
    public boolean isModified() {
        return modified;
    }

    private ButtonGroup batchFunctionlButtonGroup;
    public JButton batchUpdateButton;
    public JLabel discNumLabel;
    public JTextField discNumTextField;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JPanel mainPanel;

    /**
     * This method is called from within the constructor to initialize the
     * dialog. WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        batchFunctionlButtonGroup = new ButtonGroup();
        mainPanel = new JPanel();
        dualLabel1 = new JLabel();
        batchUpdateButton = new JButton();
        dualLabel2 = new JLabel();
        discNumLabel = new JLabel();
        discNumTextField = new JTextField();

        // The window's close button does not dispose the dialog by itself; the listener below
        // routes the close through doFormWindowClosing.
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        setTitle("Batch Change");
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        batchUpdateButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        batchUpdateButton.setText("Batch Update");
        // The only action that changes data; it runs the full validate, reprice and save sequence.
        batchUpdateButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                batchUpdateButtonActionPerformed(evt);
            }
        });

        discNumLabel.setFont(new Font("SansSerif", Font.BOLD, 12)); // NOI18N
        discNumLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        discNumLabel.setText("Disc Num:");

        discNumTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        // Trailing alignment puts the typed number against the right edge of the field.
        discNumTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // The label and field sit side by side above the button, pushed right by a flexible gap on
        // the left and held by a fixed 69 px gap on the right.
        mainPanelLayout.setHorizontalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
            .addComponent(dualLabel2, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addContainerGap(87, Short.MAX_VALUE)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(batchUpdateButton, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addComponent(discNumLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(discNumTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)))
                .addGap(69, 69, 69))
        );
        // From top to bottom: the first spacer label, the label and field row, the button, and
        // then the second spacer label.
        mainPanelLayout.setVerticalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(18, 18, 18)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(discNumLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(discNumTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(batchUpdateButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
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
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // Sizes the dialog to the preferred sizes of the layout above.
        pack();
    }//GEN-END:initComponents

    /**
     * Forwards the close event to the handler that disposes the dialog.
     */
    private void formWindowClosing(WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        doFormWindowClosing();
    }//GEN-LAST:event_formWindowClosing

    /**
     * Forwards the click to the batch update, which ignores the event object.
     */
    private void batchUpdateButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_batchUpdateButtonActionPerformed
        doBatchUpdateButtonActionPerformed();
    }//GEN-LAST:event_batchUpdateButtonActionPerformed
}
