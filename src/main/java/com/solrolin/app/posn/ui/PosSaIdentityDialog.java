/*
 * A modal dialog that collects either a student ID with a campaign ID, or a related SRN ID with an
 * order-type flag, before the caller goes on. The constructor runs preInit to fill the application
 * home variable from the shared session, then initComponents to build the form, then creates the
 * two actions, and postInit binds them to the buttons and applies title and per-user UI settings.
 * OK runs doOkAction, which validates the fields, may make a remote identity check, and only on
 * success clears the cancelled flag and disposes. The caller reads isCancelled and the getters
 * after the modal dialog closes.
 */
package com.solrolin.app.posn.ui;

import com.bririren.epbposcustom.sa.BaozunApi;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.solrolin.app.posn.util.EpbPosGlobal;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

public class PosSaIdentityDialog extends JDialog implements Translatable {

    /**
     * Returns the simple class name of POSN. preInit stores it as the home app code, and postInit
     * uses that home variable for the title and UI properties.
     */
    @Override
    public String getAppCode() {
        return POSN.class.getSimpleName();
    }

    /**
     * With a null argument, the home variable is built from the shared session's org, location,
     * charset, user and this app code. Otherwise the given variable is copied in and only the app
     * code is overridden. A failure is logged and shown to the user, and construction still
     * continues.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            if (applicationHomeVariable == null) {
                EpbApplicationUtility.initializeApplicationHomeVariable(
                        this.applicationHomeVariable,
                        EpbSharedObjects.getOrgId(),
                        EpbSharedObjects.getLocId(),
                        EpbSharedObjects.getCharset(),
                        EpbSharedObjects.getUserId(),
                        getAppCode());
            } else {
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
                this.applicationHomeVariable.setHomeAppCode(getAppCode());
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }

        return;
    }

    /**
     * Must run after the actions are created in the constructor, or setAction would receive null.
     * Per Swing's action binding, setAction also replaces each button's text and icon with the
     * action's, so the OK button shows "OK" and the lookup button shows only the zoom icon.
     */
    private void postInit() {
        try {
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);

            okButton.setAction(okAction);
            selectMcIdButton.setAction(selectMcIdAction);

            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }

        return;
    }

    /**
     * Opens a list-of-values lookup for the campaign ID and writes the pick back into the campaign
     * field. The current trimmed text acts both as the initial filter and as the key to
     * pre-select. For example, " C9 " becomes filter "C9" with one recovering key "C9", while an
     * empty field passes an empty filter and no keys.
     */
    private void selectMcId() {
        String initialFilterString;
        List<String> previousSelections;
        Object recoveringSelectionKeys[];
        Object selections[];
        ApplicationHome applicationHome;

        String code = mcIdTextField.getText().trim();

        previousSelections = new ArrayList<String>();

        if (code != null && code.length() != 0) {

            previousSelections.add(code);

        }

        initialFilterString = code;

        recoveringSelectionKeys = previousSelections.toArray();

        // A fresh context is built from the shared session values for each lookup, and the lookup
        // receives it as its only value context.
        applicationHome = new ApplicationHome(POSN.class.getSimpleName(),
                EpbSharedObjects.getCharset(),
                EpbSharedObjects.getLocId(),
                EpbSharedObjects.getOrgId(),
                EpbSharedObjects.getUserId());

        selections
                = LOVViewBuilder.showLOVDialog(
                        "Apple campaign ID",
                        LOVBeanMarks.POSMCCODEAPPLE(),
                        new ValueContext[]{applicationHome},
                        false,
                        initialFilterString,
                        recoveringSelectionKeys);

        // A null result leaves the field unchanged.
        if (selections == null) {
            return;
        }

        // Only the first selection is used. An empty array sets null text, which leaves the field
        // empty.
        mcIdTextField.setText(selections.length > 0 ? selections[0].toString() : null);

        return;
    }

    /**
     * Two exclusive paths follow. If either the student ID or the campaign ID has text, both are
     * required and a remote identity check must pass. If both are empty, the related SRN ID is
     * required instead. Any failed check writes a message to the red label, may move focus, and
     * returns with the dialog still open and cancelled still true. Text is not trimmed, so a field
     * holding only spaces counts as filled.
     */
    private void doOkAction() {
        try {
            //填写student id和mc id调用S201
            String studendId = studentIdTextField.getText();
            String mcId = mcIdTextField.getText();
            if ((studendId != null && studendId.length() != 0) || (mcId != null && mcId.length() != 0)) {
                // Example: student empty and campaign "C9" gives "student is empty", and focus
                // moves to the student field.
                if (studendId == null || studendId.length() == 0) {
                    System.out.println("student is empty");
                    errMsgLabel.setText("student is empty");
                    studentIdTextField.requestFocusInWindow();
                    return;
                }
                if (mcId == null || mcId.length() == 0) {
                    System.out.println("mcId is empty");
                    errMsgLabel.setText("mcId is empty");
                    mcIdTextField.requestFocusInWindow();
                    return;
                }
                // The call takes the URL, app key, secret and campaign setting from the POS
                // settings, plus the typed student ID. The result map is read by its "msgId" and
                // "msg" keys.
                Map<String, String> s201 = BaozunApi.identityCheck(EpbPosGlobal.epbPoslogic.epbPosSetting.saBaozunCampaignUrl,
                        EpbPosGlobal.epbPoslogic.epbPosSetting.saBaozunCampaignAppKey,
                        EpbPosGlobal.epbPoslogic.epbPosSetting.saBaozunCampaignSecret,
                        studendId, EpbPosGlobal.epbPoslogic.epbPosSetting.saBaozunCampaignAppleId);
                // A null map or a missing "msgId" key is treated as a failed call, whatever else
                // the map holds.
                if (s201 == null || !s201.containsKey("msgId")) {
                    System.out.println("msgId is empty");                   
                    errMsgLabel.setText("Failed to call S201");
                    return;
                }
                // Only a "msgId" of exactly "OK" passes. Any other value shows the service's "msg"
                // text, which may be null and then leaves the label empty.
                if (!"OK".equals(s201.get("msgId"))) {
                    System.out.println("msg:" + s201.get("msg"));
                    errMsgLabel.setText(s201.get("msg"));
                    return;
                }
            } else {//填写相关订单信息
                // Reached only when both the student and campaign fields are empty. The order-type
                // checkbox is not validated, since it always yields "5" or "1".
                String relatedSrnId = relatedSrnIdTextField.getText();
                if (relatedSrnId == null || relatedSrnId.length() == 0) {
                    System.out.println("relatedSrnId is empty");
                    errMsgLabel.setText("relatedSrnId is empty");
                    relatedSrnIdTextField.requestFocusInWindow();
                    return;
                }

            }

            // This is the only place cancelled becomes false, and it runs only after every check
            // on the chosen path has passed.
            cancelled = false;
            dispose();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }

        return;
    }

    /**
     * Closing from the title bar always counts as cancelling, even if OK had failed validation
     * earlier.
     */
    private void doformWindowClosingActionPerformed() {
        cancelled = true;
        dispose();
    }
    /**
     * Filled by preInit and read by postInit. It is final, so preInit fills this instance in place
     * rather than replacing it.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Starts true, so any close other than a successful OK reports a cancellation.
     */
    private boolean cancelled = true;
    private final Action okAction;
    private final Action selectMcIdAction;

    /**
     * The dialog is modal over the shell frame, so showing it blocks the caller until dispose
     * runs. The call order preInit, initComponents, then the actions, then postInit is required,
     * because postInit needs both the buttons and the actions to exist.
     */
    public PosSaIdentityDialog() {
        super(EpbSharedObjects.getShellFrame(), true);

        preInit(null);
        initComponents();

        okAction = new AbstractAction("OK") {
            @Override
            public void actionPerformed(ActionEvent evt) {
                doOkAction();
            }
        };
        okAction.putValue(Action.SHORT_DESCRIPTION, "OK");
        okAction.putValue(Action.LONG_DESCRIPTION, "OK");

        // The icon is loaded from the classpath with getResource. A missing resource would make
        // the ImageIcon constructor fail during construction.
        selectMcIdAction = new AbstractAction("", new ImageIcon(getClass().getResource("/com/solrolin/app/posn/resources/zoom.png"))) {
            @Override
            public void actionPerformed(ActionEvent evt) {
                selectMcId();
            }
        };

        postInit();
    }

    /**
     * Meaningful after the modal dialog has closed. It is true after a window close or if OK never
     * succeeded.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Returns the raw text as typed, untrimmed. The same holds for the other text getters.
     */
    public String getStudentId() {
        return studentIdTextField.getText();
    }

    public void setStudentId(String studentId) {
        studentIdTextField.setText(studentId);
    }

    public String getMcId() {
        return mcIdTextField.getText();
    }

    public void setMcId(String mcId) {
        mcIdTextField.setText(mcId);
    }

    public String getRelatedSrnId() {
        return relatedSrnIdTextField.getText();
    }

    public void setRelatedSrnId(String relatedSrnId) {
        relatedSrnIdTextField.setText(relatedSrnId);
    }

    /**
     * Maps the checkbox to a code, "5" when ticked and "1" otherwise.
     */
    public String getRelatedOrderType() {
        return relatedOrderTypeCheckBox.isSelected() ? "5" : "1";
    }

    /**
     * Only the exact string "5" ticks the box. Null, "1" or any other value clears it, so a round
     * trip of, say, "3" comes back as "1".
     */
    public void setRelatedOrderType(String relatedOrderType) {
        relatedOrderTypeCheckBox.setSelected("5".equals(relatedOrderType));
    }

    /**
     * Builds a right-aligned label column beside a column of 200-pixel fields, with the 25-pixel
     * lookup button on the campaign row. Below them sit the red centred error label and a
     * 120-pixel OK button. dualLabel1 and dualLabel2 get no text and only pad the top and bottom.
     * pack() at the end sizes the dialog to this layout.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        mainPanel = new JPanel();
        dualLabel1 = new JLabel();
        dualLabel2 = new JLabel();
        studentIdTextField = new JTextField();
        studentIdLabel = new JLabel();
        mcIdTextField = new JTextField();
        mcIdLabel = new JLabel();
        selectMcIdButton = new JButton();
        relatedSrnIdLabel = new JLabel();
        relatedSrnIdTextField = new JTextField();
        relatedOrderTypeLabel = new JLabel();
        relatedOrderTypeCheckBox = new JCheckBox();
        errMsgLabel = new JLabel();
        okButton = new JButton();

        // DISPOSE_ON_CLOSE still fires windowClosing first, so the listener below can set
        // cancelled before the window goes away.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Copy");
        setResizable(false);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        studentIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        studentIdTextField.setMinimumSize(new Dimension(6, 23));
        studentIdTextField.setName("docId2TextField");
        studentIdTextField.setPreferredSize(new Dimension(6, 23));

        studentIdLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        studentIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        studentIdLabel.setText("Student ID:");
        studentIdLabel.setName("studentIdLabel");

        mcIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        mcIdTextField.setMinimumSize(new Dimension(6, 23));
        mcIdTextField.setName("docId2TextField");
        mcIdTextField.setPreferredSize(new Dimension(6, 23));

        mcIdLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        mcIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        mcIdLabel.setText("Campaign ID:");
        mcIdLabel.setName("shopIdLabel");

        selectMcIdButton.setFont(new Font("SansSerif", Font.BOLD, 12));
        selectMcIdButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/posn/resources/zoom.png")));
        selectMcIdButton.setToolTipText("");

        relatedSrnIdLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        relatedSrnIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        relatedSrnIdLabel.setText("Related Srn ID:");
        relatedSrnIdLabel.setName("shopIdLabel");

        relatedSrnIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        relatedSrnIdTextField.setMinimumSize(new Dimension(6, 23));
        relatedSrnIdTextField.setName("docId2TextField");
        relatedSrnIdTextField.setPreferredSize(new Dimension(6, 23));

        relatedOrderTypeLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        relatedOrderTypeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        relatedOrderTypeLabel.setText("Related Order Type:");
        relatedOrderTypeLabel.setName("shopIdLabel");

        errMsgLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        errMsgLabel.setForeground(new Color(255, 0, 0));
        errMsgLabel.setHorizontalAlignment(SwingConstants.CENTER);
        errMsgLabel.setName("shopIdLabel");

        okButton.setFont(new Font("SansSerif", Font.BOLD, 12));
        okButton.setText("OK");
        okButton.setToolTipText("OK");

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // The OK button's 184-pixel leading gap and 196 trailing container gap centre it across
        // the 500-pixel default width of dualLabel1.
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 500, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(184, 184, 184)
                .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(196, Short.MAX_VALUE))
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(errMsgLabel, GroupLayout.DEFAULT_SIZE, 470, Short.MAX_VALUE)
                .addContainerGap())
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 485, Short.MAX_VALUE)
                .addContainerGap())
            .addGroup(Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(mainPanelLayout.createParallelGroup(Alignment.TRAILING)
                    .addComponent(relatedOrderTypeLabel, GroupLayout.DEFAULT_SIZE, 250, Short.MAX_VALUE)
                    .addComponent(relatedSrnIdLabel, GroupLayout.DEFAULT_SIZE, 250, Short.MAX_VALUE)
                    .addComponent(mcIdLabel, GroupLayout.DEFAULT_SIZE, 250, Short.MAX_VALUE)
                    .addComponent(studentIdLabel, GroupLayout.DEFAULT_SIZE, 250, Short.MAX_VALUE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(relatedOrderTypeCheckBox)
                    .addComponent(relatedSrnIdTextField, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mcIdTextField, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                    .addComponent(studentIdTextField, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(selectMcIdButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2))
        );
        // The three text rows and the checkbox row are centre-aligned per row. Zero gaps place the
        // error label directly under the checkbox row and the OK button directly under it.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(18, 18, 18)
                .addGroup(mainPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(studentIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(studentIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(mcIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mcIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(selectMcIdButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(relatedSrnIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(relatedSrnIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(relatedOrderTypeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(relatedOrderTypeCheckBox))
                .addGap(0, 0, 0)
                .addComponent(errMsgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(dualLabel2, GroupLayout.PREFERRED_SIZE, 8, GroupLayout.PREFERRED_SIZE))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // mainPanel fills the whole content pane in both directions.
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        pack();
    }

    /**
     * Only forwards to doformWindowClosingActionPerformed, which sets cancelled to true and
     * disposes.
     */
    private void formWindowClosing(WindowEvent evt) {
        doformWindowClosingActionPerformed();
    }
    /**
     * The component fields are public, so outside code can read or change them directly. The
     * checkbox is private and is reached only through get/setRelatedOrderType.
     */
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JLabel errMsgLabel;
    public JPanel mainPanel;
    public JLabel mcIdLabel;
    public JTextField mcIdTextField;
    public JButton okButton;
    private JCheckBox relatedOrderTypeCheckBox;
    public JLabel relatedOrderTypeLabel;
    public JLabel relatedSrnIdLabel;
    public JTextField relatedSrnIdTextField;
    public JButton selectMcIdButton;
    public JLabel studentIdLabel;
    public JTextField studentIdTextField;
    // End of variables declaration//GEN-END:variables

}
