/*
 * Collects two optional find-and-replace pairs in a modal dialog owned by the shared shell frame:
 * one pair for message text and one for message title text. It also reports whether the user
 * confirmed them. The constructor assigns the ApplicationHomeVariable, then runs preInit,
 * initComponents and postInit in that order. initComponents routes OK, Cancel and the window-close
 * event through thin wrappers to the do-prefixed handlers. Those handlers share the cancelled
 * flag, which only an OK with a usable pair clears, and each exit path disposes the dialog. After
 * it closes, the caller checks isCancelled and reads the four getters, which read the live text
 * fields.
 */
package com.solrolin.app.epsyslang.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbtls.EpbApplicationUtility;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

public class MsgReplaceDialog extends JDialog implements Translatable {
    /**
     * Returns the simple name of the EPSYSLANG class, the same value BisetupReplaceDialog2
     * returns.
     */
    public String getAppCode() {
        return EPSYSLANG.class.getSimpleName();
    }

    /**
     * Reads the field at call time; after an OK close it can be empty, or filled while its partner
     * is empty, because OK needs only one complete pair.
     */
    public String getFindingMsgLangText() {
        return findingMsgLangTextField.getText();
    }

    /**
     * Paired with getFindingMsgLangText; both must be checked before the message pair is used,
     * since one may be empty after OK.
     */
    public String getReplacingMsgLangText() {
        return replacingMsgLangTextField.getText();
    }

    /**
     * The title pair is complete only when this and getReplacingMsgTitleLangText both have text.
     */
    public String getFindingMsgTitleLangText() {
        return findingMsgTitleLangTextField.getText();
    }

    /**
     * An empty value here after an OK close means the message pair was the complete one, since OK
     * requires at least one pair with both sides filled.
     */
    public String getReplacingMsgTitleLangText() {
        return replacingMsgTitleLangTextField.getText();
    }

    /**
     * Runs before initComponents, on a dialog with no components yet; it dereferences
     * applicationHomeVariable, so the constructor must assign it first, and a null value fails
     * here with a NullPointerException.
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
     * Reads all four fields once; on rejected input it returns with no message, leaving the dialog
     * open and cancelled still true.
     */
    private void doOkButtonActionPerformed() {
        String findingMsgText = findingMsgLangTextField.getText();
        String replacingMsgText = replacingMsgLangTextField.getText();
        String findingMsgTitleText = findingMsgTitleLangTextField.getText();
        String replacingMsgTitleText = replacingMsgTitleLangTextField.getText();
        
        // stay open unless at least one complete find/replace pair is given
        if (((findingMsgText.length() == 0) || (replacingMsgText.length() == 0))
            && ((findingMsgTitleText.length() == 0) || (replacingMsgTitleText.length() == 0))) {
            
       } else {
            // Reached, for example, with message search "a", message replacement empty, title
            // search "t" and title replacement "u". The message clause is true but the title
            // clause is false, so the AND fails and OK is accepted although the message pair is
            // half filled. With "a" and empty, plus empty and "u", both clauses are true and the
            // dialog stays open.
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

    /** Creates new form MsgReplaceDialog */
    public MsgReplaceDialog(ApplicationHomeVariable applicationHomeVariable) {
        // Modal, with the shared shell frame as owner, so a caller that shows it waits until a
        // handler disposes it; the field assignment must come before preInit, which reads it.
        super(EpbSharedObjects.getShellFrame(), true);
        this.applicationHomeVariable = applicationHomeVariable;
        preInit();
        initComponents();
        postInit();        
    }
    
    /**
     * Meaningful once the dialog has closed: false only when OK found at least one complete pair.
     */
    public boolean isCancelled() {
        return cancelled;
    }
    

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        // Creates every component before any is configured, since the layout groups below
        // reference each one; dualLabel1 and dualLabel2 are given no text or font here.
        mainPanel = new javax.swing.JPanel();
        dualLabel1 = new javax.swing.JLabel();
        findingMsgLangLabel = new javax.swing.JLabel();
        findingMsgLangTextField = new javax.swing.JTextField();
        replacingMsgLangLabel = new javax.swing.JLabel();
        replacingMsgLangTextField = new javax.swing.JTextField();
        okButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        dualLabel2 = new javax.swing.JLabel();
        findingMsgTitleLangLabel = new javax.swing.JLabel();
        findingMsgTitleLangTextField = new javax.swing.JTextField();
        replacingMsgTitleLangLabel = new javax.swing.JLabel();
        replacingMsgTitleLangTextField = new javax.swing.JTextField();

        // Stops Swing from hiding the dialog itself, so closing goes through the listener below,
        // which sets cancelled before disposal.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Find And Replace");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        findingMsgLangLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        findingMsgLangLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        findingMsgLangLabel.setText("Finding Msg Lang:");

        findingMsgLangTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        replacingMsgLangLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        replacingMsgLangLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        replacingMsgLangLabel.setText("Replacing Msg Lang:");

        replacingMsgLangTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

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

        findingMsgTitleLangLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        findingMsgTitleLangLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        findingMsgTitleLangLabel.setText("Finding Title Lang:");
        findingMsgTitleLangLabel.setToolTipText("Finding Msg Title Lang:");

        findingMsgTitleLangTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        replacingMsgTitleLangLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        replacingMsgTitleLangLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        replacingMsgTitleLangLabel.setText("Replacing Msg Title Lang:");

        replacingMsgTitleLangTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // Each row is a fixed 100-pixel label and a field with preferred width 150 that takes
        // spare width; dualLabel1 and dualLabel2 span the full width with preferred 274. The
        // button row starts 56 pixels in and ends with a gap of at least 52 that absorbs spare
        // width, so a wider dialog keeps the buttons at that left offset rather than centering
        // them.
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 274, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(findingMsgLangLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(findingMsgLangTextField, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
                .addContainerGap())
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(replacingMsgLangLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(replacingMsgLangTextField, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
                .addContainerGap())
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(56, 56, 56)
                .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(52, Short.MAX_VALUE))
            .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 274, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(findingMsgTitleLangLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(findingMsgTitleLangTextField, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
                .addContainerGap())
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(replacingMsgTitleLangLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(replacingMsgTitleLangTextField, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
                .addContainerGap())
        );
        // Top to bottom: dualLabel1, 18 pixels, the two message rows centered on their labels, the
        // two title rows aligned on their top edges, 18 pixels, the buttons, 18 pixels, then
        // dualLabel2; every row is 23 pixels tall.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(18, 18, 18)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(findingMsgLangLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(findingMsgLangTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(replacingMsgLangLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(replacingMsgLangTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(findingMsgTitleLangTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(findingMsgTitleLangLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(replacingMsgTitleLangTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(replacingMsgTitleLangLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addComponent(dualLabel2))
        );

        // The content pane holds only mainPanel, stretched in both directions.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // Asks for a preferred panel height of 188, which pack uses, while still letting the panel
        // grow without limit.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, 188, Short.MAX_VALUE)
        );
        // Sizes the dialog to the preferred sizes set above.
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
     * Components other than mainPanel are public fields, so code outside this class can read and
     * change them.
     */
    public JButton cancelButton;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JLabel findingMsgLangLabel;
    public JTextField findingMsgLangTextField;
    public JLabel findingMsgTitleLangLabel;
    public JTextField findingMsgTitleLangTextField;
    private JPanel mainPanel;
    public JButton okButton;
    public JLabel replacingMsgLangLabel;
    public JTextField replacingMsgLangTextField;
    public JLabel replacingMsgTitleLangLabel;
    public JTextField replacingMsgTitleLangTextField;
    
}
