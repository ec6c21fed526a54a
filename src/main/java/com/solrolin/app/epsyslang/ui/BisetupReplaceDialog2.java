/*
 * Collects a search text, a second search text and a replacement text for a find-and-replace over
 * tool tip values, and reports whether the user confirmed them. It uses a modal dialog owned by
 * the shared shell frame. The constructor assigns the ApplicationHomeVariable, then runs preInit,
 * initComponents and postInit in that order. initComponents routes OK, Cancel and the window-close
 * event through thin wrappers to the do-prefixed handlers. Those handlers share one flag,
 * cancelled, which only an OK with acceptable input clears, and each exit path disposes the
 * dialog. After it closes, a caller checks isCancelled and reads the three getters, which read the
 * live text fields at call time.
 */
package com.solrolin.app.epsyslang.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Component;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

public class BisetupReplaceDialog2 extends JDialog implements Translatable {
    /**
     * Returns the simple name of the EPSYSLANG class, the same value MsgReplaceDialog returns.
     */
    public String getAppCode() {
        return EPSYSLANG.class.getSimpleName();
    }

    /**
     * Reads the field at call time; after an OK close it may be empty when only the Lang search
     * field was filled.
     */
    public String getFindingToolTipText() {
        return findingToolTipTextField.getText();
    }

    /**
     * May be empty after OK when the plain search field was filled instead; at least one of the
     * two search getters has text after an OK close.
     */
    public String getFindingToolTipLangText() {
        return findingToolTipLangTextField.getText();
    }

    /**
     * Never empty after an OK close, because doOkButtonActionPerformed keeps the dialog open until
     * this field has text.
     */
    public String getReplacingToolTipLangText() {
        return replacingToolTipLangTextField.getText();
    }

    /**
     * Runs before initComponents, so it works on the dialog before any component exists; it
     * dereferences applicationHomeVariable, which the constructor must assign first, and a null
     * value fails here with a NullPointerException.
     */
    private void preInit() {
        EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
        EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
    }

    /**
     * Runs after the components exist; it is empty and adds nothing to the setup.
     */
    private void postInit() {
    }
    
    /**
     * Rejected input returns silently, with no message, leaving the dialog open and cancelled
     * still true.
     */
    private void doOkButtonActionPerformed() {
        String findingDispNameText = findingToolTipTextField.getText();
        String findingDispNameLangText = findingToolTipLangTextField.getText();
        String replacingDispNameLangText = replacingToolTipLangTextField.getText();
        
        // stay open until something to find and a replacement are given
        if ((findingDispNameText.length() == 0) && (findingDispNameLangText.length() == 0)
            || (replacingDispNameLangText.length() == 0)) {
            
       } else {
            // Reached, for example, with search "abc", search Lang empty and replacement "xyz":
            // the left clause is false because one search field has text, and the right clause is
            // false, so the flag is cleared. With both search fields empty and replacement "xyz",
            // the left clause is true and the dialog stays open.
            cancelled = false;
            dispose();
        }
    }
    
    /**
     * Sets the flag before disposing, so isCancelled reports true whatever the fields hold.
     */
    private void doCancelButtonActionPerformed() {
        cancelled = true;
        dispose();        
    }
    
    /**
     * Treats the title-bar close the same as Cancel; this is the only closing action, because
     * initComponents sets DO_NOTHING_ON_CLOSE.
     */
    private void doFormWindowClosing() {
        cancelled = true;
        dispose();        
    }

    /**
     * Starts true so that every exit other than an accepted OK reads as cancelled.
     */
    private boolean cancelled = true;
    /**
     * Passed to the two EpbApplicationUtility calls in preInit; assigned once in the constructor.
     */
    private final ApplicationHomeVariable applicationHomeVariable;

    public BisetupReplaceDialog2(ApplicationHomeVariable applicationHomeVariable) {
        // Modal, with the shared shell frame as owner, so a caller that shows it waits until a
        // handler disposes it; the field assignment must come before preInit, which reads it.
        super(EpbSharedObjects.getShellFrame(), true);
        this.applicationHomeVariable = applicationHomeVariable;
        preInit();
        initComponents();
        postInit();        
    }
    
    /**
     * Meaningful once the dialog has closed: false only when OK accepted the input.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        // Creates every component before any is configured, since the layout code below refers to
        // all of them; glue1 and glue2 get no text and act as stretchable spacers beside the
        // buttons.
        mainPanel = new javax.swing.JPanel();
        findingToolTipLabel = new javax.swing.JLabel();
        findingToolTipTextField = new javax.swing.JTextField();
        findingToolTipLangLabel = new javax.swing.JLabel();
        findingToolTipLangTextField = new javax.swing.JTextField();
        replacingToolTipLangLabel = new javax.swing.JLabel();
        replacingToolTipLangTextField = new javax.swing.JTextField();
        glue1 = new javax.swing.JLabel();
        okButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        glue2 = new javax.swing.JLabel();

        // Stops Swing from hiding the dialog itself, so closing goes through the listener below,
        // which sets cancelled before disposal.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Find And Replace");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        findingToolTipLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        findingToolTipLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        findingToolTipLabel.setText("Finding Tool Tip:");
        findingToolTipLabel.setToolTipText("Finding DispName");

        findingToolTipTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        findingToolTipLangLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        findingToolTipLangLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        findingToolTipLangLabel.setText("Finding Tool Tip Lang:");
        findingToolTipLangLabel.setToolTipText("Finding DispName Lang");

        findingToolTipLangTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        replacingToolTipLangLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        replacingToolTipLangLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        replacingToolTipLangLabel.setText("Replacing Tool Tip Lang:");
        replacingToolTipLangLabel.setToolTipText("Replacing DispName Lang");

        replacingToolTipLangTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        okButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        okButton.setText("OK");
        // Each button listener, like the window listener, passes its event to a wrapper that drops
        // it and calls the matching do-prefixed handler.
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        cancelButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // Labels start 10 pixels from the edge; each field has a preferred width of 153 and takes
        // spare width. In the button row, glue1 and glue2 (preferred 60, no maximum) sit on either
        // side of the two 80-pixel buttons, so spare width goes to the spacers and not the
        // buttons.
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(replacingToolTipLangLabel)
                            .addComponent(findingToolTipLangLabel)
                            .addComponent(findingToolTipLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(replacingToolTipLangTextField, GroupLayout.DEFAULT_SIZE, 153, Short.MAX_VALUE)
                            .addComponent(findingToolTipLangTextField, GroupLayout.DEFAULT_SIZE, 153, Short.MAX_VALUE)
                            .addComponent(findingToolTipTextField, GroupLayout.DEFAULT_SIZE, 153, Short.MAX_VALUE)))
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(glue1, GroupLayout.DEFAULT_SIZE, 60, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(glue2, GroupLayout.DEFAULT_SIZE, 60, Short.MAX_VALUE)))
                .addContainerGap())
        );

        // Gives the three labels the width of the widest one, so the text fields start in one
        // column.
        mainPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new Component[] {findingToolTipLabel, findingToolTipLangLabel, replacingToolTipLangLabel});

        // Stacks three 23-pixel rows with related gaps, then an 18-pixel gap before the button
        // row; the trailing container gap can grow, so extra height collects below the buttons.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(findingToolTipTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(findingToolTipLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(findingToolTipLangLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(findingToolTipLangTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(replacingToolTipLangLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(replacingToolTipLangTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(glue2)
                    .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(glue1))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Makes the two spacer labels as tall as the buttons, so the button row keeps one height.
        mainPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new Component[] {cancelButton, glue1, glue2, okButton});

        // The content pane holds only mainPanel, stretched in both directions.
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
        // Sizes the dialog to the preferred sizes set above, so it opens as wide as the widest
        // label plus a 153-pixel field.
        pack();
    }

    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        doFormWindowClosing();
    }

    private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doCancelButtonActionPerformed();
    }

    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doOkButtonActionPerformed();
    }
    
    /**
     * Components are public fields, so code outside this class can read and change them.
     */
    public JButton cancelButton;
    public JLabel findingToolTipLabel;
    public JLabel findingToolTipLangLabel;
    public JTextField findingToolTipLangTextField;
    public JTextField findingToolTipTextField;
    public JLabel glue1;
    public JLabel glue2;
    public JPanel mainPanel;
    public JButton okButton;
    public JLabel replacingToolTipLangLabel;
    public JTextField replacingToolTipLangTextField;
    
}
