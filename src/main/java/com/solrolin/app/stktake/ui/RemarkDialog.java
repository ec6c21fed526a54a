/*
 * Shows a modal dialog where the user types a free-text remark, then confirms with OK or backs out
 * with Cancel or the window's close control. The constructor runs preInit, initComponents and
 * postInit in that order, because postInit titles the window and applies UI properties from the
 * context that preInit prepares. Every close path sets the cancelled flag and disposes the window,
 * which ends the caller's modal wait. The caller then checks isCancelled and reads getRemark.
 */
package com.solrolin.app.stktake.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;
import com.solrolin.app.stktake3.STKTAKE;

public class RemarkDialog extends JDialog implements Translatable {

    public RemarkDialog(ApplicationHomeVariable applicationHomeVariable) {
        // Passing true makes the dialog modal, so setVisible(true) blocks the caller until a
        // handler disposes the window.
        super(EpbSharedObjects.getShellFrame(), true);
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    /**
     * Starts true and only OK sets it false, so both Cancel and the title-bar close read as
     * cancelled; read it after the modal dialog has returned.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Uses the STKTAKE class name rather than this class's name, and preInit stores it as the home
     * app code.
     */
    public String getAppCode() {
        return STKTAKE.class.getSimpleName();
    }

    /** This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        mainPanel = new JPanel();
        dualLabel1 = new JLabel();
        remarkLabel = new JLabel();
        scrollPane = new JScrollPane();
        remarkTextArea = new JTextArea();
        okButton = new JButton();
        cancelButton = new JButton();
        dualLabel2 = new JLabel();

        // The default close action is turned off, so the windowClosing listener below is the only
        // way to close from the title bar; it runs the same cancel logic as the Cancel button.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Remark");
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // Font style 1 is Font.BOLD; the text area below uses 0, plain.
        remarkLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        remarkLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        remarkLabel.setText("Remark:");

        remarkTextArea.setColumns(20);
        remarkTextArea.setFont(new java.awt.Font("SansSerif", 0, 12));
        remarkTextArea.setRows(5);
        scrollPane.setViewportView(remarkTextArea);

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

        // dualLabel1 and dualLabel2 get no text here and span the full width above and below the
        // content. Between them, the remark label sits left of a column holding the scroll pane
        // over the two 80-pixel buttons.
        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
            .addComponent(dualLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(remarkLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                    .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE))
                .addContainerGap())
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 109, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dualLabel2))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Sizes the window to its preferred layout; with resizing turned off above, the user
        // cannot change this size.
        pack();
    }

    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        doCancelButtonActionPerformed();
    }

    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doOkButtonActionPerformed();
    }

    private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doCancelButtonActionPerformed();
    }

    /**
     * Reads the text area directly, and its text is still there after dispose, so the caller can
     * read it once the modal dialog returns. The text is returned after Cancel too, so check
     * isCancelled first. If any Throwable occurs, it is logged and shown, and null is returned.
     */
    public String getRemark() {
        try {
            return remarkTextArea.getText();
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
        return null;
    }

    private void preInit(ApplicationHomeVariable applicationHomeVariable) {

        try {
            // With no caller context, the dialog's own variable is built from the shared session
            // values (org, location, charset, user) plus getAppCode().
            if (applicationHomeVariable == null) {
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
            } else {
                // Otherwise the caller's values go into this dialog's own instance through
                // copyContent. The home app code is then replaced with getAppCode().
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
                this.applicationHomeVariable.setHomeAppCode(getAppCode());
            }
        } catch (Throwable ex) {
            // Failures are logged and shown but not rethrown, so construction goes on with
            // whatever the variable holds.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }

    }

    private void postInit() {
        try {
            // Depends on the applicationHomeVariable that preInit filled, including its home user
            // id. A failure here is reported the same way, and construction still completes.
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Both close paths dispose the window, which releases the blocked caller; only the flag value
     * differs.
     */
    private void doCancelButtonActionPerformed() {
        this.cancelled = true;
        this.dispose();
    }

    private void doOkButtonActionPerformed() {
        this.cancelled = false;
        this.dispose();
    }
    /**
     * Field initializers run before the constructor body, so this instance already exists when
     * preInit fills it.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private boolean cancelled = true;
    /**
     * Most widgets are public fields, but the text area and scroll pane are private, so the remark
     * text is reached only through getRemark.
     */
    public JButton cancelButton;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JPanel mainPanel;
    public JButton okButton;
    public JLabel remarkLabel;
    private JTextArea remarkTextArea;
    private JScrollPane scrollPane;
}
