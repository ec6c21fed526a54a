/*
 * Shows a POS dialog where the operator enters a reference number, tax reference number, remark,
 * payment method, source, timeslot with delivery date and an MC id, and exposes the entered values
 * as public fields. Construction runs preInit to fill the shared ApplicationHomeVariable from the
 * global POS settings, builds widgets and bindings in initComponents, then postInit configures the
 * lookup buttons and setupTriggers attaches listeners; postInit and the lookups rely on preInit
 * having run first. While the dialog is open, the payment-method and source name fields follow
 * their id fields through bean bindings, and the MC name follows the MC id through a document
 * listener. Tax reference input is rewritten through EpbStringUtil.SBCToDBC as keys are handled.
 * doCheckForOK copies every input into the public fields, then applies the reference and tax
 * reference checks and returns false with a message when one fails.
 */
package com.solrolin.app.posn.ui;

import com.bririren.epbutl.string.EpbStringUtil;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.app.posn.util.EpbPosCheckUtility;
import com.solrolin.app.posn.util.EpbPosCommonUtility;
import com.solrolin.app.posn.util.EpbPosGlobal;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbpqr.util.PostQueryFactory;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.Converter;
import org.jdesktop.beansbinding.ELProperty;

/**
 * Implements EpbApplication so the framework can read the app code, pass in home variables and
 * parameters, and take the dialog itself as the view; the results live in public fields rather
 * than an output map.
 */
public class PosRefNoDialog extends PosDialog implements EpbApplication {

    
        
    /**
     * Builds the dialog in a fixed order: home variables first, then the MC select action, then
     * the widgets, then postInit, which reads both the home variables and the widgets.
     */
    public PosRefNoDialog(JDialog parent) {
        
        super(parent, "Input reference no");
        preInit();
        // The action has to exist before postInit, which hands it to selectMcIdButton; that button
        // hides action text, so only the zoom icon shows, not the word select.
        this.selectMcIdAction = new AbstractAction("select", 

                new javax.swing.ImageIcon(
                getClass().getResource("/com/solrolin/app/posn/resources/zoom.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                // Routes the click to doSelectMcId, which writes the chosen id back into
                // mcIdTextField.
                PosRefNoDialog.this.doSelectMcId();
            }
        };

        initComponents();
        // Runs after initComponents, which sets DISPOSE_ON_CLOSE, so this later value is the one
        // that stays and the title-bar close button does nothing by itself.
        this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        // A null reference component centres the dialog on the screen.
        this.setLocationRelativeTo(null);
        // Must follow initComponents because it configures buttons that method creates.
        postInit();
    }
    
    /**
     * Copies org, location, charset, user and app code into the home variable; the LOV buttons,
     * the payment-method name query, the message lookups and the timeslot dialog all read from it,
     * so this runs before anything else in the constructor.
     */
    private void preInit() {
        applicationHomeVariable.setHomeOrgId(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
        applicationHomeVariable.setHomeLocId(EpbPosGlobal.epbPoslogic.epbPosSetting.locId);
        applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
        applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        // getAppCode returns the constant POSN, so the home app code here is always POSN.
        applicationHomeVariable.setHomeAppCode(getAppCode());
    }
    
    private void postInit() {
        // Replaces whatever action the button had with the MC select action built in the
        // constructor.
        selectMcIdButton.setAction(selectMcIdAction);
        
        pmIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
        pmIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        pmIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        // Only the payment-method lookup is narrowed by the shop id; the source lookup below gets
        // charset, org and location only.
        pmIdLovButton.setSpecifiedParaId(EpbPosGlobal.epbPoslogic.epbPosSetting.shopId);
        
        sourceLovButton.setCharset(applicationHomeVariable.getHomeCharset());
        sourceLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        sourceLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());

        // Runs after every widget exists so the user's UI properties reach all components in the
        // dialog.
        EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), PosRefNoDialog.this);
        // Listeners go on last, once the fields and buttons they touch are fully configured.
        setupTriggers();
    }
    
    /**
     * Wires the OK and Exit triggers from the superclass, key listeners on every focusable
     * component, and the two field listeners below.
     */
    private void setupTriggers() {
        super.setupTriggersForOkButton(okButton);
        super.setupTriggersForExitButton(exitButton);
        
        super.addKeyListenerForAllFocusableComponent();
        // Every change to the MC id, whether typed or set by doSelectMcId, re-queries the name
        // through getMcName and overwrites mcNameTextField; a setText call can raise both a remove
        // and an insert event, so one change may run the lookup twice.
        mcIdTextField.getDocument().addDocumentListener(new DocumentListener(){

            private void bringUpMc() {
                mcNameTextField.setText(EpbPosCommonUtility.getMcName(mcIdTextField.getText()));
            }
            
            @Override
            public void insertUpdate(DocumentEvent de) {
                bringUpMc();
            }

            @Override
            public void removeUpdate(DocumentEvent de) {
                bringUpMc();
            }

            @Override
            public void changedUpdate(DocumentEvent de) {
                bringUpMc();
            }
        });
        // Keeps the tax reference text passed through SBCToDBC on key typed, key pressed Enter and
        // key released.
        taxRefNoTextField.addKeyListener(new KeyListener() {

            // Touches the field only when conversion changes the text, so an unchanged value keeps
            // its caret; when it does change, the old caret is clamped to the new length, so a
            // caret at 6 with 4 converted characters lands at 4.
            private void normalizeTaxRefNo() {
                String text = taxRefNoTextField.getText();
                String converted = EpbStringUtil.SBCToDBC(text);
                if (!text.equals(converted)) {
                    int caret = taxRefNoTextField.getCaretPosition();
                    taxRefNoTextField.setText(converted);
                    taxRefNoTextField.setCaretPosition(Math.min(caret, taxRefNoTextField.getText().length()));
                }
            }

            @Override
            public void keyTyped(KeyEvent e) {
                // Key listeners run before Swing inserts the typed character, so this pass
                // converts only the text already present; the new character is handled on key
                // release.
                normalizeTaxRefNo();
            }

            @Override
            public void keyPressed(KeyEvent e) {
                // The key char for Enter is '\n', which equals VK_ENTER's value 10, so this
                // matches Enter and converts the whole field without the equality check used in
                // normalizeTaxRefNo.
                if (e.getKeyChar() == KeyEvent.VK_ENTER) {
                    taxRefNoTextField.setText(EpbStringUtil.SBCToDBC(taxRefNoTextField.getText()));
                }
            }

            @Override
            public void keyReleased(KeyEvent e) {
                // Runs after the character has been inserted, so the character just typed is
                // converted here.
                normalizeTaxRefNo();            }
        });
    }
    
    @Override
    public String getAppCode() {
        // Feeds preInit's home app code, which the message lookups in doCheckForOK then pass on.
        return "POSN";
    }
    
    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        // Values copied in after construction reach code that reads the home variable later, such
        // as the payment-method query, message lookups and timeslot dialog, but not the LOV
        // buttons, which received their values in postInit.
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    @Override
    public void setParameters(Map<String, Object> parMap) {
        // Copies the caller's entries into this dialog's own parameterMap.
        EpbApplicationUtility.copyParameters(parMap, this.parameterMap);
    }

    @Override
    public Container getApplicationView() {
        // The dialog is its own view container.
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        // Returns null; the entered values are read from the public fields that doCheckForOK
        // fills.
        return null;
    }
      
    @Override
    public boolean doCheckForOK() {
        
        // All eight fields are captured before any check, so they hold the latest text even when
        // this method returns false.
        refNo = this.refNoTextField.getText();
        taxRefNo = this.taxRefNoTextField.getText();
        remark = this.remarkTextArea.getText();
        pmId = this.pmIdTextField.getText();
        timeslotId = this.timeslotIdTextField.getText();
        dlyDateStr = this.dlyDateTextField.getText();
        vipSource=this.sourceTextField.getText();
        mcId=mcIdTextField.getText();
        
        
        // The reference number is required only when appSettingRefNo is exactly Y; any other
        // value, or null, lets an empty reference through.
        if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRefNo!=null&&YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRefNo)&&
                (refNo == null || EMPTY.equals(refNo))) {
            // The message is looked up by charset, app code, this class's simple name and the id
            // MSG_ID_2, with the constant's English text passed along with it.
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                                    applicationHomeVariable.getHomeAppCode(),
                                    PosRefNoDialog.class.getSimpleName(),
                                    "MSG_ID_2",
                                    PosRefNoDialog.MSG_ID_2,
                                    null);
            JOptionPane.showMessageDialog(this, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
            // Focus goes back to the reference field; because this check runs first, only this
            // message appears when both checks would fail.
            refNoTextField.requestFocus();
            return false;
        }
        // An empty tax reference always passes; a non-empty one is tested with taxRefChk only when
        // appSettingTaxRefNo is Y, and unlike the check above, focus is not moved on failure.
        if(!EMPTY.equals(taxRefNo)&&YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTaxRefNo)&&
                !EpbPosCheckUtility.taxRefChk(taxRefNo)){
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                                    applicationHomeVariable.getHomeAppCode(),
                                    PosRefNoDialog.class.getSimpleName(),
                                    "MSG_ID_1",
                                    PosRefNoDialog.MSG_ID_1,
                                    null);
            JOptionPane.showMessageDialog(this, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
            return false;
                }
        // Reached only when neither check rejected the input.
        return true;
        
    }
    
    

    /**
     * Opens PosTimeslotDialog with the shared home variable and reads its results right after
     * setVisible returns, so it relies on that dialog blocking until closed; on cancel both fields
     * keep their old values.
     */
    private void doTimeslot() {
        try {
            PosTimeslotDialog dialog = new PosTimeslotDialog(this, applicationHomeVariable);
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
            if (dialog.isCancelled()) return;
            
            // Both fields are not editable, so this is the only path shown that fills them.
            timeslotIdTextField.setText(dialog.getTimeslotId());
            dlyDateTextField.setText(dialog.getDlyDateStr());
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
        
    }
    
    /**
     * Trims the current id and passes it to selectMcId as the starting value; the returned text
     * replaces the field, and the document listener then refreshes mcNameTextField.
     */
    private void doSelectMcId() {
        String textMcId = mcIdTextField.getText().trim();
        mcIdTextField.setText(EpbPosCommonUtility.selectMcId(textMcId));         
    }

    /**
     * English texts passed with the ids MSG_ID_1 and MSG_ID_2 to getMessage in doCheckForOK.
     */
    public static final String MSG_ID_1 = "Tax ref no is invaild!";
    public static final String MSG_ID_2 = "You must input ref no!";
    public static final String MSG_ID_3 = "You must input stock Name!";
    /**
     * Public results, written only by doCheckForOK from the matching fields; they stay null until
     * that method first runs.
     */
    public String refNo;
    public String taxRefNo;
    public String remark;
    public String pmId;
    public String timeslotId;
    public String dlyDateStr;
    public String vipSource;
    public String mcId;
    /**
     * Comparison constants; calling equals on YES keeps the setting checks free of null-pointer
     * failures when a setting is null.
     */
    private static final String EMPTY = "";
    private static final String YES = "Y";
    
    /**
     * Filled by setParameters.
     */
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    /**
     * Shared by preInit, postInit, the payment-method converter, the message lookups and the
     * timeslot dialog; the reference never changes, only its contents.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Final and assigned in the constructor before initComponents and postInit, which attaches it
     * to selectMcIdButton.
     */
    private final Action selectMcIdAction;
    
    
    


    // Variables declaration - do not modify
    public JTextField dlyDateTextField;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JButton exitButton;
    public JScrollPane jScrollPane1;
    public JLabel mcIdLabel;
    /**
     * Its text drives mcNameTextField through the document listener added in setupTriggers.
     */
    public JTextField mcIdTextField;
    public JTextField mcNameTextField;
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
    public JButton selectMcIdButton;
    public JLabel sourceLabel;
    public GeneralLovButton sourceLovButton;
    public JTextField sourceNameTextField;
    public JTextField sourceTextField;
    public JLabel taxRefNoLabel;
    public JTextField taxRefNoTextField;
    public JLabel timeslotIdLabel;
    /**
     * Read-only display filled by doTimeslot together with dlyDateTextField.
     */
    public JTextField timeslotIdTextField;
    private ButtonGroup typebuttonGroup;
    /**
     * Holds the two name bindings so they can be activated together by one bind call.
     */
    private BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables

private void initComponents() {
                                                 

        // Bindings added to this group take effect only when bindingGroup.bind() runs at the end,
        // after every component is configured.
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
        sourceTextField = new JTextField();
        sourceNameTextField = new JTextField();
        sourceLovButton = new GeneralLovButton();
        timeslotIdLabel = new JLabel();
        timeslotIdTextField = new JTextField();
        dlyDateTextField = new JTextField();
        pbTimeslotButton = new JButton();
        sourceLabel = new JLabel();
        mcIdLabel = new JLabel();
        mcIdTextField = new JTextField();
        mcNameTextField = new JTextField();
        selectMcIdButton = new JButton();

        // The constructor sets DO_NOTHING_ON_CLOSE after this method returns, so this value does
        // not last.
        this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        // Style 1 is Font.BOLD; the plain input fields further down use style 0, Font.PLAIN.
        okButton.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        okButton.setText("OK (Enter)");
        // Setting minimum, maximum and preferred sizes alike pins the button at 100 by 23.
        okButton.setMaximumSize(new Dimension(100, 23));
        okButton.setMinimumSize(new Dimension(100, 23));
        okButton.setPreferredSize(new Dimension(100, 23));
        okButton.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        exitButton.setFont(new Font("SansSerif", 1, 13)); // NOI18N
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
        taxRefNoLabel.setFont(new Font("SansSerif", 1, 18)); // NOI18N
        taxRefNoLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        taxRefNoLabel.setText("Tax Ref No:");
        taxRefNoLabel.setMaximumSize(new Dimension(120, 46));
        taxRefNoLabel.setMinimumSize(new Dimension(120, 46));
        taxRefNoLabel.setName("taxRefNoLabel");
        taxRefNoLabel.setPreferredSize(new Dimension(120, 46));
        refNoLabel.setFont(new Font("SansSerif", 1, 18)); // NOI18N
        refNoLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        refNoLabel.setText("Ref No:");
        refNoLabel.setMaximumSize(new Dimension(120, 46));
        refNoLabel.setMinimumSize(new Dimension(120, 46));
        refNoLabel.setName("posNoLabel");
        refNoLabel.setPreferredSize(new Dimension(120, 46));
        taxRefNoTextField.setFont(new Font("SansSerif", 1, 18));
        refNoTextField.setFont(new Font("SansSerif", 1, 18)); // NOI18N
        remarkTextArea.setColumns(20);
        remarkTextArea.setRows(5);
        jScrollPane1.setViewportView(remarkTextArea);

        remarkNoLabel.setFont(new Font("SansSerif", 1, 18)); // NOI18N
        remarkNoLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        remarkNoLabel.setText("Remark:");
        remarkNoLabel.setMaximumSize(new Dimension(120, 46));
        remarkNoLabel.setMinimumSize(new Dimension(120, 46));
        remarkNoLabel.setName("posNoLabel");
        remarkNoLabel.setPreferredSize(new Dimension(120, 46));
        pmIdLabel.setFont(new Font("SansSerif", 1, 18));
        pmIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        pmIdLabel.setText("PM Id:");

        pmIdTextField.setFont(new Font("SansSerif", 0, 13));
        // A null highlighter means text selection is not painted in this field.
        pmIdTextField.setHighlighter(null);
        pmIdTextField.setName("");

        // Not editable; its text comes only from the binding on pmIdTextField.
        pmNameTextField.setEditable(false);
        pmNameTextField.setFont(new Font("SansSerif", 0, 13));
        pmNameTextField.setHighlighter(null);
        pmNameTextField.setName("");

        // READ strategy copies pmIdTextField's text into pmNameTextField through the converter
        // whenever the id changes; nothing flows back to the id.
        Binding binding =Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, pmIdTextField, ELProperty.create("${text}"), pmNameTextField, BeanProperty.create("text"));
        // The converter looks up PosPayMethod rows by pmId and returns the name; the override
        // limits the query to the home org, reading the org id each time the where clause is
        // refreshed rather than fixing it now.
        binding.setConverter(new PostQueryConverter("PosPayMethod", "pmId", "name"){
                public void refreshAdditionalWhereClauseColumnPairs() {
                         this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] {"orgId"});
                         this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] {applicationHomeVariable.getHomeOrgId()});
                     }
            });
        bindingGroup.addBinding(binding);

        pmIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/posn/resources/zoom.png"))); // NOI18N
        // Uses LOV id POSPM2 and links pmIdTextField as the position-1 value field, whose binding
        // then refreshes the payment-method name.
        pmIdLovButton.setSpecifiedLovId("POSPM2");
        pmIdLovButton.setTextFieldForValueAtPosition1(pmIdTextField);
        pmIdLovButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                pmIdLovButtonActionPerformed(evt);
            }
        });

        sourceTextField.setFont(new Font("SansSerif", 0, 13));
        sourceTextField.setHighlighter(null);
        sourceTextField.setName("");

        sourceNameTextField.setEditable(false);
        sourceNameTextField.setFont(new Font("SansSerif", 0, 13));
        sourceNameTextField.setHighlighter(null);
        sourceNameTextField.setName("");

       // READ_WRITE, but sourceNameTextField is not editable, so user edits only travel from
       // sourceTextField to the name field.
       binding =Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, sourceTextField, ELProperty.create("${text}"), sourceNameTextField, BeanProperty.create("text"));
        // The factory supplies the converter for VipSource_Name; the cast adapts its return to the
        // binding's Converter type.
        binding.setConverter((Converter) PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.VipSource_Name));
        bindingGroup.addBinding(binding);

        sourceLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/posn/resources/zoom.png"))); // NOI18N
        // Uses LOV id SOURCE and links sourceTextField as the position-1 value field, feeding the
        // source name binding.
        sourceLovButton.setSpecifiedLovId("SOURCE");
        sourceLovButton.setTextFieldForValueAtPosition1(sourceTextField);

        timeslotIdLabel.setFont(new Font("SansSerif", 1, 18));
        timeslotIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        timeslotIdLabel.setText("Timeslot Id:");

        // Not editable, so the timeslot and delivery date can only be changed through the timeslot
        // button.
        timeslotIdTextField.setEditable(false);
        timeslotIdTextField.setFont(new Font("SansSerif", 0, 13));
        timeslotIdTextField.setHighlighter(null);
        timeslotIdTextField.setName("");

        dlyDateTextField.setEditable(false);
        dlyDateTextField.setFont(new Font("SansSerif", 0, 13));
        dlyDateTextField.setHighlighter(null);
        dlyDateTextField.setName("");

        pbTimeslotButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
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

        sourceLabel.setFont(new Font("SansSerif", 1, 18)); // NOI18N
        sourceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        sourceLabel.setText("Source:");

        mcIdLabel.setFont(new Font("SansSerif", 1, 18)); // NOI18N
        mcIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        mcIdLabel.setText("Mc ID:");

        mcIdTextField.setFont(new Font("SansSerif", 0, 13));
        mcIdTextField.setHighlighter(null);
        mcIdTextField.setName("");

        mcNameTextField.setEditable(false);
        mcNameTextField.setFont(new Font("SansSerif", 0, 13));
        mcNameTextField.setHighlighter(null);
        mcNameTextField.setName("");

        selectMcIdButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/posn/resources/zoom.png"))); // NOI18N
        selectMcIdButton.setFocusPainted(false);
        // Not focusable, so Tab traversal skips it and clicking it leaves focus where it was; its
        // action is attached later in postInit.
        selectMcIdButton.setFocusable(false);
        // Hides the action's text, so only the icon from the select action appears.
        selectMcIdButton.setHideActionText(true);

        // Horizontally: a 130-wide label column, a field column of an 80-wide id plus a 2 gap and
        // a stretching name field, and a 30-wide button column; the tax and ref fields sit in
        // their own group 156 from the left so they line up near the field column.
        GroupLayout layout = new GroupLayout(this.getContentPane());
        this.getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 418, Short.MAX_VALUE)
            .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 418, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addGap(122, 122, 122)
                .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(90, Short.MAX_VALUE))
            .addGroup(layout.createSequentialGroup()
                .addGap(22, 22, 22)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(mcIdLabel, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(mcIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(mcNameTextField, GroupLayout.DEFAULT_SIZE, 118, Short.MAX_VALUE))
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(taxRefNoLabel, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                            .addComponent(refNoLabel, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                            .addComponent(pmIdLabel, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                            .addComponent(sourceLabel, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                            .addComponent(timeslotIdLabel, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                            .addComponent(remarkNoLabel, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(pmIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(pmNameTextField, GroupLayout.DEFAULT_SIZE, 118, Short.MAX_VALUE))
                            .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(timeslotIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(dlyDateTextField, GroupLayout.DEFAULT_SIZE, 118, Short.MAX_VALUE))
                            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                .addComponent(sourceTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(sourceNameTextField, GroupLayout.DEFAULT_SIZE, 118, Short.MAX_VALUE)))))
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(selectMcIdButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(pbTimeslotButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sourceLovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(pmIdLovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                .addGap(30, 30, 30))
            .addGroup(layout.createSequentialGroup()
                .addGap(156, 156, 156)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(taxRefNoTextField, GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE)
                    .addComponent(refNoTextField, GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE))
                .addGap(62, 62, 62))
        );
        // Vertically: each input row is 30 high with unrelated gaps between rows, the remark
        // scroll pane is 81 high, the buttons 25, and the two dual labels frame the top and
        // bottom.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(taxRefNoTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxRefNoLabel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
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
                    .addComponent(sourceLabel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(sourceTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                        .addComponent(sourceNameTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                        .addComponent(sourceLovButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(timeslotIdLabel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(timeslotIdTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                        .addComponent(dlyDateTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                        .addComponent(pbTimeslotButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(mcIdLabel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(mcIdTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                        .addComponent(mcNameTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                        .addComponent(selectMcIdButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)))
                .addGap(10, 10, 10)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(remarkNoLabel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 81, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addComponent(dualLabel2))
        );

        // Activates both name bindings now that source and target fields are fully set up.
        bindingGroup.bind();

        // Sizes the window to the preferred sizes set by the layout above.
        pack();
    }                       

    /**
     * Has no body, so this listener adds no behaviour of its own to the OK button.
     */
    private void okButtonActionPerformed(ActionEvent evt) {                                         
                             
    }                                        

    /**
     * Has no body, so this listener adds no behaviour of its own to the Exit button.
     */
    private void exitButtonActionPerformed(ActionEvent evt) {                                           
       
    }                                          

    /**
     * Has no body, so the payment-method lookup button adds nothing here beyond its own behaviour.
     */
    private void pmIdLovButtonActionPerformed(ActionEvent evt) {                                              
      
    }                                             

    /**
     * The timeslot button's only action is opening the timeslot dialog through doTimeslot.
     */
    private void pbTimeslotButtonActionPerformed(ActionEvent evt) {                                                 
       doTimeslot();
    }                                                

        


}
