/*
 * Collects one lov text to find and one to replace it with, in a modal dialog owned by the shell
 * frame. It follows the same pattern as the item replace dialog, but with two fields and a
 * stricter OK check. The constructor runs preInit and then initComponents. After the dialog
 * closes, the caller checks isCancelled and reads both texts through the getters. The cancelled
 * flag is the one state the handlers share: it starts true and only an accepted OK clears it.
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
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

public class SysLovReplaceDialog extends JDialog implements Translatable {

    public SysLovReplaceDialog(ApplicationHomeVariable applicationHomeVariable) {
        // Modal, so showing the dialog blocks the caller until OK, Cancel or a window close
        // disposes it.
        super(EpbSharedObjects.getShellFrame(), true);
        // Set before preInit, which needs it for the title and the home user id.
        this.applicationHomeVariable = applicationHomeVariable;
        preInit();
        initComponents();
        postInit();
    }

    @Override
    public String getAppCode() {
        return EPSYSLANG.class.getSimpleName();
    }

    /**
     * Returns the field's current text, not a snapshot taken at OK time.
     */
    public String getFindingLovNameLangText() {
        return findingLovNameLangTextField.getText();
    }


    public String getReplacingLovNameLangText() {
        return replacingLovNameLangTextField.getText();
    }

    /**
     * False only after an accepted OK; the fields keep their typed text even when cancelled.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    private void preInit() {
        // Runs before initComponents, so no child components exist yet when UI properties are
        // applied, and the later setTitle call replaces any title set here.
        EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
        EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
    }

    private void postInit() {
    }

    private void initComponents() {
        mainPanel = new JPanel();
        dualLabel1 = new JLabel();
        findingLovNameLangLabel = new JLabel();
        findingLovNameLangTextField = new JTextField();
        replacingLovNameLangLabel = new JLabel();
        replacingLovNameLangTextField = new JTextField();
        okButton = new JButton();
        cancelButton = new JButton();
        dualLabel2 = new JLabel();

        GroupLayout mainPanelLayout;
        GroupLayout layout;
        // With the default close action disabled, the listener below is what disposes the dialog
        // on a window close, marking it cancelled first.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Find And Replace");
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // Style 1 is bold and 0 is plain: labels and buttons are bold, and the text fields are
        // plain.
        findingLovNameLangLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        findingLovNameLangLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        findingLovNameLangLabel.setText("Finding Lov Lang:");

        findingLovNameLangTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N

        replacingLovNameLangLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        replacingLovNameLangLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        replacingLovNameLangLabel.setText("Replacing Lov Lang:");

        replacingLovNameLangTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N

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

        mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // Each label and field pair is its own sequential row with container insets at both ends:
        // a fixed 100-pixel right-aligned label, then a field that prefers 150 pixels and takes
        // the extra width. The two rows are separate groups, so their fields line up only because
        // both labels share the same fixed width.
        mainPanelLayout.setHorizontalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 274, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(findingLovNameLangLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(findingLovNameLangTextField, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
                .addContainerGap())
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(replacingLovNameLangLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(replacingLovNameLangTextField, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
                .addContainerGap())
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(56, 56, 56)
                .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(52, Short.MAX_VALUE))
            .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 274, Short.MAX_VALUE));

        // From top to bottom: dualLabel1, an 18-pixel gap, the finding row, the replacing row, a
        // 76-pixel gap, the buttons and an 18-pixel gap before dualLabel2. Each row is 23 pixels
        // tall and centred.
        mainPanelLayout.setVerticalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(18, 18, 18)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(findingLovNameLangLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(findingLovNameLangTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(replacingLovNameLangLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(replacingLovNameLangTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(76, 76, 76)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addComponent(dualLabel2))
        );

        // mainPanel fills the content pane with a preferred height of 188; pack then sizes the
        // dialog from the preferred sizes, so it comes last.
        layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, 188, Short.MAX_VALUE)
        );
        pack();
    }

    private void doOkButtonActionPerformed() {
        String findingLovNameText = findingLovNameLangTextField.getText();
        String replacingLovNameText = replacingLovNameLangTextField.getText();
        // Both fields must be non-empty, unlike the item dialog, where either finding field is
        // enough. For example, finding "X" with an empty replacement does nothing and the dialog
        // stays open. Only the length is tested, so whitespace counts as filled.
        if (findingLovNameText.length() != 0 && replacingLovNameText.length() != 0) {
            cancelled = false;
            dispose();
        }
    }

    private void doCancelButtonActionPerformed() {
        cancelled = true;
        dispose();
    }

    private void doFormWindowClosing() {
        // Same outcome as Cancel, so callers need not tell a window close apart from a cancel.
        cancelled = true;
        dispose();
    }

    private void formWindowClosing(WindowEvent evt) {
        doFormWindowClosing();
    }

    private void cancelButtonActionPerformed(ActionEvent evt) {
        doCancelButtonActionPerformed();
    }

    private void okButtonActionPerformed(ActionEvent evt) {
        doOkButtonActionPerformed();
    }

    /**
     * Starts true, so a close without an accepted OK reports cancelled.
     */
    private boolean cancelled = true;
    private final ApplicationHomeVariable applicationHomeVariable;
    public JButton cancelButton;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JLabel findingLovNameLangLabel;
    public JTextField findingLovNameLangTextField;
    private JPanel mainPanel;
    public JButton okButton;
    public JLabel replacingLovNameLangLabel;
    public JTextField replacingLovNameLangTextField;
}
