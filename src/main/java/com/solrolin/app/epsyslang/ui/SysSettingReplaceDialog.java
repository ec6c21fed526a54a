/*
 * A modal dialog that asks for two values, a finding set lang and a replacing set lang, and
 * reports whether the user confirmed them. Callers construct it, make it visible (which blocks
 * because the dialog is modal), then read isCancelled and the two getters once it is disposed. The
 * OK, Cancel and window-close handlers each go through a thin GEN-marked forwarder to a do-method
 * that sets the shared cancelled flag and disposes the dialog. OK only closes the dialog when both
 * fields are non-empty.
 */
package com.solrolin.app.epsyslang.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

public class SysSettingReplaceDialog extends JDialog implements Translatable {
    @Override
    public String getAppCode() {
        // Implements Translatable by returning the simple class name of EPSYSLANG, so this dialog
        // shares that application code rather than using its own class name.
        return EPSYSLANG.class.getSimpleName();
    }

    /**
     * Return Finding Set Name Lang
     */
    public String getFindingSetNameLangText() {
        // Returns the raw field text, untrimmed; it is still readable after dispose, so callers
        // query it once the modal call returns.
        return findingSetNameLangTextField.getText();
    }

    /**
     * Return Replacing Set Name Lang
     */
    public String getReplacingSetNameLangText() {
        return replacingSetNameLangTextField.getText();
    }

    /**
     * Runs before initComponents, so anything it configures applies before the Swing components
     * are created; the later setTitle call in initComponents runs after it.
     */
    private void preInit() {
        EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
        EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
    }

    private void postInit() {
    }

    /**
     * Checks only length, so whitespace-only input counts as filled; if either field is empty the
     * click is ignored, the dialog stays open and cancelled keeps its value.
     */
    private void doOkButtonActionPerformed() {
        String findingSetNameText = findingSetNameLangTextField.getText();
        String replacingSetNameText = replacingSetNameLangTextField.getText();
        if (findingSetNameText.length() != 0 && replacingSetNameText.length() != 0) {
            cancelled = false;
            dispose();
        }
    }

    /**
     * Marks the result as cancelled before disposing, so the blocked caller sees true even if OK
     * was never pressed.
     */
    private void doCancelButtonActionPerformed() {
        cancelled = true;
        dispose();
    }

    /**
     * Reached because the close operation is DO_NOTHING_ON_CLOSE, so closing the window is treated
     * exactly like Cancel.
     */
    private void doFormWindowClosing() {
        cancelled = true;
        dispose();
    }

    /**
     * Starts as true so every exit path except a valid OK reports cancellation; only
     * doOkButtonActionPerformed sets it to false.
     */
    private boolean cancelled = true;
    /**
     * Supplies the home user id and title context used by preInit; it must be non-null, because
     * preInit calls getHomeUserId on it.
     */
    private final ApplicationHomeVariable applicationHomeVariable;
    public JButton cancelButton;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JLabel findingSetNameLangLabel;
    public JTextField findingSetNameLangTextField;
    private JPanel mainPanel;
    public JButton okButton;
    public JLabel replacingSetNameLangLabel;
    public JTextField replacingSetNameLangTextField;

    /**
     * Passes true to JDialog so the dialog is modal over the shared shell frame, and runs preInit,
     * initComponents and postInit in that order.
     */
    public SysSettingReplaceDialog(ApplicationHomeVariable applicationHomeVariable) {
        super(EpbSharedObjects.getShellFrame(), true);
        this.applicationHomeVariable = applicationHomeVariable;
        preInit();
        initComponents();
        postInit();
    }

    /**
     * Meaningful only after the dialog has closed; before that it still holds its initial true.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        mainPanel = new JPanel();
        dualLabel1 = new JLabel();
        findingSetNameLangLabel = new JLabel();
        findingSetNameLangTextField = new JTextField();
        replacingSetNameLangLabel = new JLabel();
        replacingSetNameLangTextField = new JTextField();
        okButton = new JButton();
        cancelButton = new JButton();
        dualLabel2 = new JLabel();

        // Disables automatic hiding so the window listener below decides what closing does and
        // always records cancellation.
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        setTitle("Find And Replace");
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // Style 1 is Font.BOLD and style 0 is Font.PLAIN, so labels and buttons are bold and the
        // text fields are plain.
        findingSetNameLangLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        findingSetNameLangLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        findingSetNameLangLabel.setText("Finding Set Lang:");

        findingSetNameLangTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N

        replacingSetNameLangLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        replacingSetNameLangLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        replacingSetNameLangLabel.setText("Replacing Set Lang:");

        replacingSetNameLangTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N

        okButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        okButton.setText("OK");
        okButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        cancelButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // Each input row is container gap, a fixed 100-pixel label, a related gap, then a field of
        // at least 150 that takes any extra width. The button row is 56 + 80 + related gap + 80 +
        // at least 52, so the buttons stay left of centre as the dialog widens. dualLabel1 and
        // dualLabel2 span the full width, with a preferred width of 274.
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 274, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(findingSetNameLangLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(findingSetNameLangTextField, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
                .addContainerGap())
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(replacingSetNameLangLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(replacingSetNameLangTextField, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
                .addContainerGap())
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(56, 56, 56)
                .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(52, Short.MAX_VALUE))
            .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 274, Short.MAX_VALUE)
        );
        // Stacks from top to bottom: dualLabel1, an 18-pixel gap, two 23-pixel rows
        // centre-aligned, a 76-pixel gap, the 23-pixel button row, another 18-pixel gap, then
        // dualLabel2.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(18, 18, 18)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(findingSetNameLangLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(findingSetNameLangTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(replacingSetNameLangLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(replacingSetNameLangTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(76, 76, 76)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addComponent(dualLabel2))
        );

        // Lets mainPanel fill the whole content pane, with a preferred height of 188 that can grow
        // without limit.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, 188, Short.MAX_VALUE)
        );

        // Sizes the dialog to the preferred sizes computed by the two layouts above.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Forwards to doFormWindowClosing, which keeps the logic outside the generated guarded block;
     * the other two forwarders below follow the same pattern.
     */
    private void formWindowClosing(WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        doFormWindowClosing();
    }//GEN-LAST:event_formWindowClosing

    private void cancelButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_cancelButtonActionPerformed
        doCancelButtonActionPerformed();
    }//GEN-LAST:event_cancelButtonActionPerformed

    private void okButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
        doOkButtonActionPerformed();
    }//GEN-LAST:event_okButtonActionPerformed
}
