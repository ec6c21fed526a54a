/*
 * Collects a reference number, tax reference number, remark, payment-method id, and a timeslot
 * with delivery date for the point-of-sale module, then validates them. The constructor runs
 * preInit, initComponents and postInit in that order. Home org, location, charset, user and app
 * code are set first. The widgets and a read-only binding from pmIdTextField to pmNameTextField
 * are built next, and the lookup button and key triggers are wired last. doCheckForOK copies the
 * six inputs into public String fields before checking them, and the timeslot button copies the
 * choice made in PosTimeslotDialog into two read-only fields.
 */
package com.solrolin.app.posn.ui;

import com.bririren.pst.entity.EpMsg;
import com.solrolin.app.posn.util.EpbPosGloabl;
import com.solrolin.app.posn.util.EpbPosLogicEx;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

import org.jdesktop.beansbinding.BindingGroup;

/**
 * Implements EpbApplication so the hosting framework can set its home variables and parameters
 * through the methods below and show the dialog itself as the application view.
 */
public class PosRefNoDialog extends PosDialog implements EpbApplication {
    
    /**
     * Default English text for the tax-reference error; doCheckForOK passes the key "MSG_ID_1" and
     * this same text literally to the message lookup.
     */
    public final static String MSG_ID_1 = "Tax ref no is invaild!";
    /**
     * Default English text for the missing-reference error, looked up under the key "MSG_ID_2" in
     * doCheckForOK.
     */
    public final static String MSG_ID_2 = "You must input ref no!";

    /**
     * Fixed application code, also copied into applicationHomeVariable by preInit and used as the
     * app code for message lookups.
     */
    public String getAppCode() {
        return "POSN";
    }
    
    /**
     * Copies the caller's values into the existing final applicationHomeVariable instead of
     * replacing it, so the lookup button and converter built earlier keep reading the same object.
     */
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }
    
    /**
     * Result fields: each is overwritten by doCheckForOK with the current widget text, even when
     * validation then fails, so a false return still leaves the latest entries here.
     */
    public String refNo;
    public String taxRefNo;
    public String remark;
    public String pmId;
    public String timeslotId;
    public String dlyDateStr;
    
    /**
     * Merges the given entries into the final parameterMap; the map instance itself is never
     * swapped.
     */
    public void setParameters(Map<String, Object> parameterMap) {
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
    }
    
    /**
     * The dialog is its own view container.
     */
    public Container getApplicationView() {
        return this;
    }
    
    /**
     * Returns null; the entered values live in the public result fields rather than in an output
     * map.
     */
    public Map<String, Object> getOutputs() {
        return null;
    }

    
    public PosRefNoDialog() {
        super("Input reference no");
        preInit();

        initComponents();
        // Runs after initComponents, so it overrides the DISPOSE_ON_CLOSE set there. Closing the
        // window with its frame button therefore does nothing, and leaving must go through the
        // exit button's triggers.
        this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setLocationRelativeTo(null);
        // postInit must follow initComponents because it configures pmIdLovButton and walks the
        // built components for UI properties and key listeners.
        postInit();
    }

    /**
     * Field initializers have already run by now (they execute right after super returns), so
     * applicationHomeVariable exists. The org id is set here before initComponents ends with
     * bindingGroup.bind(), which the payment-method converter's org filter depends on.
     */
    private void preInit() {
        applicationHomeVariable.setHomeOrgId(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId);
        applicationHomeVariable.setHomeLocId(EpbPosGloabl.epbPoslogic.epbPosSetting.locId);
        applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
        applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        applicationHomeVariable.setHomeAppCode(getAppCode());
    }
    
    private void postInit() {

        pmIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
        pmIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        pmIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        // The shop id from the POS settings is passed to the lookup as its extra parameter,
        // alongside the home org and location.
        pmIdLovButton.setSpecifiedParaId(EpbPosGloabl.epbPoslogic.epbPosSetting.shopId);
        // Applied only after every component exists so the user's UI settings can reach all of
        // them.
        EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
        setupTriggers();
    }

    /**
     * Hands the OK and Exit buttons to the base dialog's trigger setup; key listeners are added
     * last so every focusable component created so far receives them.
     */
    private void setupTriggers() {
        super.setupTriggersForOkButton(okButton);
        super.setupTriggersForExitButton(exitButton);
        super.addKeyListenerForAllFocusableComponent();
    }

    
    /**
     * Validation entry point. It snapshots all six inputs first, then applies two rules in order
     * and stops at the first failure. If the reference number is required, a missing one shows
     * MSG_ID_2 and focuses the field. Otherwise, a non-empty tax reference that fails
     * EpbPosLogicEx.taxRefChk shows MSG_ID_1. It returns true only when neither rule fires.
     */
    public boolean doCheckForOK() {
        refNo = refNoTextField.getText();
        taxRefNo = taxRefNoTextField.getText();
        remark = remarkTextArea.getText();
        pmId = pmIdTextField.getText();

        timeslotId = timeslotIdTextField.getText();
        dlyDateStr = dlyDateTextField.getText();
        
        // The reference number is mandatory only when the POS setting appSettingRefNo is exactly
        // "Y". For example, with the setting "N" and an empty field this branch is skipped and
        // checking moves on to the tax reference; with "Y" and "" the dialog reports the error and
        // returns false.
        if (EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRefNo != null && "Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRefNo) && (refNo == null || "".equals(refNo))) {
            // Fetches a possibly localized message by charset, app code, class simple name and
            // key, falling back to the given English text; the result's text and title feed the
            // message box.
            EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                    applicationHomeVariable.getHomeAppCode(),
                    PosRefNoDialog.class.getSimpleName(),
                    "MSG_ID_2",
                    "You must input ref no!",
                    null);
            EpbSimpleMessenger.showSimpleMessage(msg.getMsg(), msg.getMsgTitle());
            refNoTextField.requestFocus();
            return false;
        } else if (!taxRefNo.equals("") && !EpbPosLogicEx.taxRefChk(taxRefNo)) {
            EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                    applicationHomeVariable.getHomeAppCode(),
                    PosRefNoDialog.class.getSimpleName(),
                    "MSG_ID_1",
                    "Tax ref no is invaild!",
                    null);
            EpbSimpleMessenger.showSimpleMessage(msg.getMsg(), msg.getMsgTitle());
            // Unlike the first rule, focus is not moved to the tax field here.
            return false;
        }
        return true;
    }
    
    /**
     * Opens the timeslot picker with this dialog's home variables and reads its result after
     * setVisible returns. On cancel the two fields keep their previous text; otherwise both are
     * replaced together.
     */
    private void doTimeslot(){
        try {
            PosTimeslotDialog dialog = new PosTimeslotDialog(applicationHomeVariable);
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
            if (dialog.isCancelled()) { return; }
            timeslotIdTextField.setText(dialog.getTimeslotId());
            dlyDateTextField.setText(dialog.getDlyDateStr());
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }
    
    /**
     * Holds parameters merged in by setParameters; final, so only its contents change.
     */
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    
    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Created before any binding is added; every binding registered below is activated
        // together by bind() near the end.
        bindingGroup = new BindingGroup();

        typebuttonGroup = new ButtonGroup();
        dualLabel1 = new JLabel();
        okButton = new JButton();
        exitButton = new JButton();
        taxRefNoLabel = new JLabel();
        refNoLabel = new JLabel();
        taxRefNoTextField = new JTextField();
        refNoTextField = new JTextField();
        dualLabel2 = new JLabel();
        jScrollPane1 = new JScrollPane();
        remarkTextArea = new JTextArea();
        remarkNoLabel = new JLabel();
        pmIdLabel = new JLabel();
        pmIdTextField = new JTextField();
        pmNameTextField = new JTextField();
        pmIdLovButton = new GeneralLovButton();
        timeslotIdLabel = new JLabel();
        timeslotIdTextField = new JTextField();
        dlyDateTextField = new JTextField();
        pbTimeslotButton = new JButton();

        // Overridden by the constructor's later DO_NOTHING_ON_CLOSE.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        // Font style 1 is Font.BOLD and style 0 is Font.PLAIN, so buttons and labels are bold
        // while the id fields below are plain.
        okButton.setFont(new Font("SansSerif", 1, 13));
        okButton.setText("OK (Enter)");
        okButton.setMaximumSize(new Dimension(100, 23));
        okButton.setMinimumSize(new Dimension(100, 23));
        okButton.setPreferredSize(new Dimension(100, 23));
        okButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        exitButton.setFont(new Font("SansSerif", 1, 13));
        exitButton.setText("Exit(Esc)");
        exitButton.setMaximumSize(new Dimension(100, 23));
        exitButton.setMinimumSize(new Dimension(100, 23));
        exitButton.setPreferredSize(new Dimension(100, 23));
        exitButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });

        taxRefNoLabel.setFont(new Font("SansSerif", 1, 18));
        taxRefNoLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        taxRefNoLabel.setText("Tax Ref No:");
        taxRefNoLabel.setMaximumSize(new Dimension(120, 46));
        taxRefNoLabel.setMinimumSize(new Dimension(120, 46));
        taxRefNoLabel.setName("taxRefNoLabel"); // NOI18N
        taxRefNoLabel.setPreferredSize(new Dimension(120, 46));

        refNoLabel.setFont(new Font("SansSerif", 1, 18));
        refNoLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        refNoLabel.setText("Ref No:");
        refNoLabel.setMaximumSize(new Dimension(120, 46));
        refNoLabel.setMinimumSize(new Dimension(120, 46));
        refNoLabel.setName("posNoLabel"); // NOI18N
        refNoLabel.setPreferredSize(new Dimension(120, 46));

        taxRefNoTextField.setFont(new Font("SansSerif", 1, 18));

        refNoTextField.setFont(new Font("SansSerif", 1, 18));

        remarkTextArea.setColumns(20);
        remarkTextArea.setRows(5);
        jScrollPane1.setViewportView(remarkTextArea);

        remarkNoLabel.setFont(new Font("SansSerif", 1, 18));
        remarkNoLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        remarkNoLabel.setText("Remark:");
        remarkNoLabel.setMaximumSize(new Dimension(120, 46));
        remarkNoLabel.setMinimumSize(new Dimension(120, 46));
        remarkNoLabel.setName("posNoLabel"); // NOI18N
        remarkNoLabel.setPreferredSize(new Dimension(120, 46));

        pmIdLabel.setFont(new Font("SansSerif", 1, 18));
        pmIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        pmIdLabel.setText("PM Id:");

        pmIdTextField.setFont(new Font("SansSerif", 0, 13));
        // A null highlighter means text selections in this field are not painted.
        pmIdTextField.setHighlighter(null);
        pmIdTextField.setName(""); // NOI18N

        // Not editable by the user; its text comes only from the binding below, which fills it
        // from the typed payment-method id.
        pmNameTextField.setEditable(false);
        pmNameTextField.setFont(new Font("SansSerif", 0, 13));
        pmNameTextField.setHighlighter(null);
        pmNameTextField.setName(""); // NOI18N

        // READ strategy: changes to pmIdTextField's text flow one way into pmNameTextField through
        // the converter, and edits to the target never flow back.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, pmIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), pmNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The converter is built with "PosPayMethod", "pmId" and "name"; its override adds an
        // orgId filter using the home org id, read from applicationHomeVariable each time the
        // filter is refreshed.
        binding.setConverter(new PostQueryConverter("PosPayMethod", "pmId", "name"){
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{
                    applicationHomeVariable.getHomeOrgId()
                });
            }
        });
        bindingGroup.addBinding(binding);

        pmIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/posn/resources/zoom.png"))); // NOI18N
        // Lookup list "POSPM2"; pmIdTextField is registered with the button, and any change to
        // that field's text also drives the name binding above.
        pmIdLovButton.setSpecifiedLovId("POSPM2");
        pmIdLovButton.setTextFieldForValueAtPosition1(pmIdTextField);
        pmIdLovButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                pmIdLovButtonActionPerformed(evt);
            }
        });

        timeslotIdLabel.setFont(new Font("SansSerif", 1, 18));
        timeslotIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        timeslotIdLabel.setText("Timeslot Id:");

        // Timeslot id and delivery date are read-only and change only through doTimeslot.
        timeslotIdTextField.setEditable(false);
        timeslotIdTextField.setFont(new Font("SansSerif", 0, 13));
        timeslotIdTextField.setHighlighter(null);
        timeslotIdTextField.setName(""); // NOI18N

        dlyDateTextField.setEditable(false);
        dlyDateTextField.setFont(new Font("SansSerif", 0, 13));
        dlyDateTextField.setHighlighter(null);
        dlyDateTextField.setName(""); // NOI18N

        pbTimeslotButton.setFont(new Font("SansSerif", 1, 12));
        pbTimeslotButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/posn/resources/zoom.png"))); // NOI18N
        pbTimeslotButton.setToolTipText("Timeslot && Dly Date");
        pbTimeslotButton.setMaximumSize(new Dimension(100, 23));
        pbTimeslotButton.setMinimumSize(new Dimension(100, 23));
        pbTimeslotButton.setPreferredSize(new Dimension(100, 23));
        pbTimeslotButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                pbTimeslotButtonActionPerformed(evt);
            }
        });

        // Horizontally the id rows line up: labels are 120 wide, and the pm and timeslot rows use
        // 80 + 2 + 118 = 200 for their two fields, matching the 200-wide remark scroll pane and
        // tax field. The 30-wide lookup and timeslot buttons share one column to the right.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(pmIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(refNoLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(taxRefNoLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(pmIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(pmNameTextField, GroupLayout.PREFERRED_SIZE, 118, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(remarkNoLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(timeslotIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(timeslotIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dlyDateTextField, GroupLayout.PREFERRED_SIZE, 118, GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(pbTimeslotButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(pmIdLovButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addGroup(layout.createSequentialGroup()
                .addGap(134, 134, 134)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(refNoTextField, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
                    .addComponent(taxRefNoTextField, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE))
                .addGap(42, 42, 42))
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 376, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addGap(100, 100, 100)
                .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(70, Short.MAX_VALUE))
            .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 376, Short.MAX_VALUE)
        );
        // Vertically each input row is 30 high with unrelated gaps between rows. The remark area
        // starts at 139 and absorbs extra height, while the 25-high buttons sit beneath it between
        // the two empty full-width labels.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(taxRefNoLabel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxRefNoTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(refNoLabel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(refNoTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(pmIdLabel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(pmIdTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                        .addComponent(pmNameTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                        .addComponent(pmIdLovButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(timeslotIdLabel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(timeslotIdTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                        .addComponent(dlyDateTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                        .addComponent(pbTimeslotButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(remarkNoLabel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 139, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addComponent(dualLabel2))
        );

        // Activates the payment-method binding once all widgets exist; it must come after the
        // converter is attached so conversion uses the org filter.
        bindingGroup.bind();

        // Sizes the window to the layout's preferred sizes before the constructor centres it.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Left empty; the OK button's behaviour comes from setupTriggersForOkButton in setupTriggers.
     */
    private void okButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed

    }//GEN-LAST:event_okButtonActionPerformed

    /**
     * Left empty; exit behaviour is attached by setupTriggersForExitButton.
     */
    private void exitButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_exitButtonActionPerformed

    }//GEN-LAST:event_exitButtonActionPerformed

    /**
     * Left empty; the lookup button handles its own selection.
     */
    private void pmIdLovButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_pmIdLovButtonActionPerformed

    }//GEN-LAST:event_pmIdLovButtonActionPerformed

    /**
     * The only generated handler with a body; it opens the timeslot picker.
     */
    private void pbTimeslotButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_pbTimeslotButtonActionPerformed
        doTimeslot();
    }//GEN-LAST:event_pbTimeslotButtonActionPerformed

    // Variables declaration//GEN-BEGIN:variables
    private ButtonGroup typebuttonGroup;
    public JTextField dlyDateTextField;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JButton exitButton;
    public JScrollPane jScrollPane1;
    public JButton okButton;
    public JButton pbTimeslotButton;
    public JLabel pmIdLabel;
    public GeneralLovButton pmIdLovButton;
    public JTextField pmIdTextField;
    public JTextField pmNameTextField;
    public JLabel refNoLabel;
    public JTextField refNoTextField;
    public JLabel remarkNoLabel;
    public JTextArea remarkTextArea;
    public JLabel taxRefNoLabel;
    public JTextField taxRefNoTextField;
    public JLabel timeslotIdLabel;
    public JTextField timeslotIdTextField;
    private BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables

}
