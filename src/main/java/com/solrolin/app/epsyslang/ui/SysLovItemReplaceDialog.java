/*
 * Collects the text to find and the text to replace it with for items, in a modal dialog owned by
 * the shell frame. The constructor runs preInit and then initComponents, which builds three label
 * and field rows plus OK and Cancel. After the dialog closes, the caller checks isCancelled and
 * reads the three texts through the getters. The cancelled flag is the only state the handlers
 * share: it starts true, only an accepted OK clears it, and Cancel or closing the window set it to
 * true before disposing.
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

/**
 * Implements Translatable by reporting the EPSYSLANG app code; the components are public fields,
 * so outside code can reach the labels, fields and buttons directly.
 */
public class SysLovItemReplaceDialog extends JDialog implements Translatable {

    public SysLovItemReplaceDialog(ApplicationHomeVariable applicationHomeVariable) {
        // Passing true makes the dialog modal, so setVisible(true) blocks the caller until one of
        // the handlers below calls dispose.
        super(EpbSharedObjects.getShellFrame(), true);
        // Must be assigned before preInit, which reads it for the title and the home user id.
        this.applicationHomeVariable = applicationHomeVariable;
        preInit();
        initComponents();
        postInit();
    }

    @Override
    public String getAppCode() {
        // Returns the simple class name of EPSYSLANG, the same code the lov replace dialog
        // returns.
        return EPSYSLANG.class.getSimpleName();
    }

    /**
     * Reads the live field text rather than a copy taken when OK was pressed, so it returns
     * whatever the field holds at the moment of the call.
     */
    public String getFindingItemNameText() {
        return findingItemNameTextField.getText();
    }

    public String getFindingItemNameLangText() {
        return findingItemNameLangTextField.getText();
    }


    public String getReplacingItemNameLangText() {
        return replacingItemNameLangTextField.getText();
    }

    /**
     * Check this before trusting the getters: a cancel leaves whatever was typed still in the
     * fields.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    private void preInit() {
        // Runs before initComponents, so the UI properties are applied while the dialog has no
        // child components yet, and any title set here is replaced by the setTitle call in
        // initComponents.
        EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
        EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
    }

    private void postInit() {
    }

    private void initComponents() {
        mainPanel = new JPanel();
        dualLabel1 = new JLabel();
        findingItemNameLangLabel = new JLabel();
        findingItemNameLangTextField = new JTextField();
        replacingItemNameLangLabel = new JLabel();
        replacingItemNameLangTextField = new JTextField();
        okButton = new JButton();
        cancelButton = new JButton();
        dualLabel2 = new JLabel();
        findingItemNameLabel = new JLabel();
        findingItemNameTextField = new JTextField();

        GroupLayout mainPanelLayout;
        GroupLayout layout;
        // The window's close box does nothing by itself; the listener below sends it to
        // doFormWindowClosing, so a close counts as a cancel exactly like the Cancel button.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Find And Replace");
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // Font style 1 is bold and 0 is plain, so labels and buttons use bold 12-point SansSerif
        // and the text fields use plain.
        findingItemNameLangLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        findingItemNameLangLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        findingItemNameLangLabel.setText("Finding Item Lang:");
        findingItemNameLangLabel.setToolTipText("Finding Item Lang");

        findingItemNameLangTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N

        replacingItemNameLangLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        replacingItemNameLangLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        replacingItemNameLangLabel.setText("Replacing Item Lang:");
        replacingItemNameLangLabel.setToolTipText("Replacing Item Lang");

        replacingItemNameLangTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N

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

        findingItemNameLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        findingItemNameLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        findingItemNameLabel.setText("Finding Item Name:");
        findingItemNameLabel.setToolTipText("Finding Item Name");

        findingItemNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N

        mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // The three labels form a right-aligned column of fixed 120-pixel width, 2 pixels from the
        // left edge. The fields share a column that prefers 138 pixels and takes any extra width.
        // OK and Cancel are 80 pixels each, after a 56-pixel inset. The dual labels span the full
        // width.
        mainPanelLayout.setHorizontalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(replacingItemNameLangLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(findingItemNameLangLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(findingItemNameLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(findingItemNameLangTextField, GroupLayout.DEFAULT_SIZE, 138, Short.MAX_VALUE)
                .addComponent(replacingItemNameLangTextField, GroupLayout.DEFAULT_SIZE, 138, Short.MAX_VALUE)
                .addComponent(findingItemNameTextField, GroupLayout.DEFAULT_SIZE, 138, Short.MAX_VALUE))
                .addContainerGap())
            .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 274, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(56, 56, 56)
                .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(52, Short.MAX_VALUE))
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 274, Short.MAX_VALUE));

        // From top to bottom: dualLabel1, the name row, a 12-pixel gap, the lang row, the
        // replacing row, a 53-pixel gap, the buttons and an 18-pixel gap before dualLabel2. Each
        // row is 23 pixels tall, with the label and the field centred on each other.
        mainPanelLayout.setVerticalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(findingItemNameLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(findingItemNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(12, 12, 12)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(findingItemNameLangLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(findingItemNameLangTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(replacingItemNameLangLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(replacingItemNameLangTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(53, 53, 53)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addComponent(dualLabel2))
        );

        // The content pane holds only mainPanel, stretched both ways with a preferred height of
        // 188. pack sizes the dialog from these preferred sizes, so it has to run after both
        // layouts are set.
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
        String findingItemText = findingItemNameTextField.getText();
        String findingItemNameText = findingItemNameLangTextField.getText();
        String replacingItemNameText = replacingItemNameLangTextField.getText();
        // Accepts when either finding field is non-empty and the replacing field is non-empty. For
        // example, name "A", lang "" and replacing "B" passes. If both finding fields are empty,
        // nothing happens: the dialog stays open and cancelled stays true. Only the length is
        // tested, so a lone space counts as filled.
        if ((findingItemText.length() != 0 || findingItemNameText.length() != 0) && replacingItemNameText.length() != 0) {
            cancelled = false;
            dispose();
        }
    }

    private void doCancelButtonActionPerformed() {
        // Cancel disposes whatever the fields hold; no validation applies.
        cancelled = true;
        dispose();
    }

    private void doFormWindowClosing() {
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
     * Starts true, so any way of closing other than an accepted OK reads as cancelled.
     */
    private boolean cancelled = true;
    private final ApplicationHomeVariable applicationHomeVariable;
    public JButton cancelButton;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JLabel findingItemNameLabel;
    public JLabel findingItemNameLangLabel;
    public JTextField findingItemNameLangTextField;
    public JTextField findingItemNameTextField;
    private JPanel mainPanel;
    public JButton okButton;
    public JLabel replacingItemNameLangLabel;
    public JTextField replacingItemNameLangTextField;
}
