/*
 * Shows twenty paired right/left reference values and a remark from a Prmas record in a modal
 * dialog, and lets the user edit them unless they are locked. The constructor stores the editable
 * flag and the record. It then runs preInit to fill the dialog's own ApplicationHomeVariable,
 * initComponents to create and lay out every field, and postInit to load the values and decide
 * which fields stay editable. Nothing here writes back to the Prmas. The caller reads the edited
 * text through the getters and checks isCancelled to tell OK apart from a window close.
 */
package com.solrolin.app.prnn.ui;

import com.bririren.pst.entity.Prmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.logging.Logger;

import javax.swing.GroupLayout;

/**
 * Dialog showing the optometry reference fields and the remark of a PR record.
 */
public class PrOptometryDialog extends javax.swing.JDialog implements Translatable {
    /**
     * Supplies the application code used by preInit, both when a fresh home variable is
     * initialised and when a copied one is relabelled. It resolves to the simple name of the PRNN
     * class, so renaming that class changes the code this dialog reports.
     */
    public String getAppCode(){
        return PRNN.class.getSimpleName();
    }
    
    /**
     * Fills this dialog's own applicationHomeVariable field and never keeps the caller's
     * reference. With a null argument the variable is built from the session-wide shared objects.
     * Otherwise the argument's content is copied in and the home app code is replaced with this
     * dialog's code. It runs before initComponents and postInit because postInit reads the
     * variable for the title and the user id.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            if (applicationHomeVariable == null) {
                // Null argument: initialise from the shared organisation, location, charset and
                // user plus this dialog's app code, so the dialog still has a context when opened
                // without one.
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
            } else {
                // The copy comes first and the app code is set after it, so this dialog's code is
                // the one that remains whatever the copy brought across; swapping the two lines
                // would let the copy decide it.
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
                this.applicationHomeVariable.setHomeAppCode(getAppCode());
            }
           
        } catch (Throwable throwable) {
            // Any Throwable, errors included, is logged at the globally configured level and shown
            // to the user in a message, then swallowed. The constructor therefore carries on with
            // whatever state the home variable reached.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Runs after initComponents. It sets the title, loads the record's values into the fields,
     * applies per-user UI properties, and then locks fields according to editable and the record's
     * status flag. All of these steps share one try block, so an exception in any step skips every
     * step after it before it is logged and shown.
     */
    private void postInit() {
        try {
            // Called after initComponents has already run setTitle("Remark"), so whatever title
            // this call sets is not overwritten by that later setup code.
            EpbApplicationUtility.setApplicationTitle(this,applicationHomeVariable);

            // Each field takes the matching Prmas getter. With no record the text is null, which
            // JTextField treats as clearing the field, so all twenty-one fields start empty.
            // Fields ref11 to ref20 sit in the Right rows of the layout and ref51 to ref60 in the
            // Left rows; for example ref13 sits directly above ref53 under the refx3 header.
            ref11TextField.setText(prmas == null ? null : prmas.getRef11());
            ref12TextField.setText(prmas == null ? null : prmas.getRef12());
            ref13TextField.setText(prmas == null ? null : prmas.getRef13());
            ref14TextField.setText(prmas == null ? null : prmas.getRef14());
            ref15TextField.setText(prmas == null ? null : prmas.getRef15());
            ref16TextField.setText(prmas == null ? null : prmas.getRef16());
            ref17TextField.setText(prmas == null ? null : prmas.getRef17());
            ref18TextField.setText(prmas == null ? null : prmas.getRef18());
            ref19TextField.setText(prmas == null ? null : prmas.getRef19());
            ref20TextField.setText(prmas == null ? null : prmas.getRef20());            
            // Left-side values start here. Each one is the partner of the Right value numbered
            // forty lower, so ref51 pairs with ref11 and ref60 pairs with ref20.
            ref51TextField.setText(prmas == null ? null : prmas.getRef51());
            ref52TextField.setText(prmas == null ? null : prmas.getRef52());
            ref53TextField.setText(prmas == null ? null : prmas.getRef53());
            ref54TextField.setText(prmas == null ? null : prmas.getRef54());
            ref55TextField.setText(prmas == null ? null : prmas.getRef55());
            ref56TextField.setText(prmas == null ? null : prmas.getRef56());
            ref57TextField.setText(prmas == null ? null : prmas.getRef57());
            ref58TextField.setText(prmas == null ? null : prmas.getRef58());
            ref59TextField.setText(prmas == null ? null : prmas.getRef59());
            ref60TextField.setText(prmas == null ? null : prmas.getRef60());
            // The remark is loaded the same way. It is the only field the status-flag rule below
            // treats differently from the ref values.
            remarkTextField.setText(prmas == null ? null : prmas.getRemark());
            
            
            
            // Per-user UI properties are applied after the values are set and before the
            // editability rules. The setEditable calls that follow therefore come last in this
            // method and decide the final state it leaves.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            // Read-only mode: all twenty ref fields and the remark are locked, whatever the
            // record's status.
            if(!editable){
                ref11TextField.setEditable(false);
                ref12TextField.setEditable(false);
                ref13TextField.setEditable(false);
                ref14TextField.setEditable(false);
                ref15TextField.setEditable(false);
                ref16TextField.setEditable(false);
                ref17TextField.setEditable(false);
                ref18TextField.setEditable(false);
                ref19TextField.setEditable(false);
                ref20TextField.setEditable(false);
                ref51TextField.setEditable(false);
                ref52TextField.setEditable(false);
                ref53TextField.setEditable(false);
                ref54TextField.setEditable(false);
                ref55TextField.setEditable(false);
                ref56TextField.setEditable(false);
                ref57TextField.setEditable(false);
                ref58TextField.setEditable(false);
                ref59TextField.setEditable(false);
                ref60TextField.setEditable(false);
                remarkTextField.setEditable(false);
            }
            else{
                // Reached only when editable is true. Character.equals compares char values, so
                // only a status flag of exactly upper-case 'C' matches. A lower-case 'c', any
                // other flag or a null flag skips this block, so no setEditable call is made here
                // at all.
                if(prmas.getStatusFlg() !=null && prmas.getStatusFlg().equals(new Character('C'))){
                    
                    // For a record with status 'C', the twenty ref values are frozen even in edit
                    // mode.
                    ref11TextField.setEditable(false);
                    ref12TextField.setEditable(false);
                    ref13TextField.setEditable(false);
                    ref14TextField.setEditable(false);
                    ref15TextField.setEditable(false);
                    ref16TextField.setEditable(false);
                    ref17TextField.setEditable(false);
                    ref18TextField.setEditable(false);
                    ref19TextField.setEditable(false);
                    ref20TextField.setEditable(false);
                    ref51TextField.setEditable(false);
                    ref52TextField.setEditable(false);
                    ref53TextField.setEditable(false);
                    ref54TextField.setEditable(false);
                    ref55TextField.setEditable(false);
                    ref56TextField.setEditable(false);
                    ref57TextField.setEditable(false);
                    ref58TextField.setEditable(false);
                    ref59TextField.setEditable(false);
                    ref60TextField.setEditable(false);
                   // The remark is the exception and is explicitly set editable, so a 'C' record
                   // can still have its remark changed while its ref values cannot.
                   remarkTextField.setEditable(true);
                }
            }
            
            
            
            
        } catch (Throwable throwable) {
            // Same handling as preInit: log, show and continue. The constructor still returns a
            // dialog even if loading or locking stopped partway through.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    // <editor-fold defaultstate="collapsed" desc="GET-er methods">
    public String getRef11(){
        // Every getter reads the text field live rather than the Prmas, so after OK it returns
        // what the user typed. Dispose does not clear the fields, so after a close the same edited
        // text is still returned; callers that want to discard edits should check isCancelled
        // first.
        return ref11TextField.getText();
    }
    public String getRef12(){
        return ref12TextField.getText();
    }
    public String getRef13(){
        return ref13TextField.getText();
    }
    public String getRef14(){
        return ref14TextField.getText();
    }
    public String getRef15(){
        return ref15TextField.getText();
    }
    public String getRef16(){
        return ref16TextField.getText();
    }
    public String getRef17(){
        return ref17TextField.getText();
    }
    public String getRef18(){
        return ref18TextField.getText();
    }
    public String getRef19(){
        return ref19TextField.getText();
    }
    public String getRef20(){
        return ref20TextField.getText();
    }
    /**
     * The Left-side getters follow the same live-read pattern for ref51 to ref60.
     */
    public String getRef51(){
        return ref51TextField.getText();
    }
    public String getRef52(){
        return ref52TextField.getText();
    }
    public String getRef53(){
        return ref53TextField.getText();
    }
    public String getRef54(){
        return ref54TextField.getText();
    }
    public String getRef55(){
        return ref55TextField.getText();
    }
    public String getRef56(){
        return ref56TextField.getText();
    }
    public String getRef57(){
        return ref57TextField.getText();
    }
    public String getRef58(){
        return ref58TextField.getText();
    }
    public String getRef59(){
        return ref59TextField.getText();
    }
    public String getRef60(){
        return ref60TextField.getText();
    }
    
    
    /**
     * Returns the remark text. Because the remark stays editable for status 'C' records, it may
     * differ from the record even when every ref getter returns the loaded value.
     */
    public String getRemark(){
        return remarkTextField.getText();
    }
    
    
    
    // </editor-fold>
    
    /** Creates new form PrOptometryDialog */
    public PrOptometryDialog(ApplicationHomeVariable applicationHomeVariable, Boolean editable, Prmas prmas) {
        // Modal and owned by the shared shell frame, so once the dialog is made visible the
        // showing code waits until OK or a window close disposes it.
        super(EpbSharedObjects.getShellFrame(), true);
        // Both values are stored before any init step because postInit reads them. The editable
        // value is a boxed Boolean that postInit unboxes.
        this.editable = editable;
        this.prmas = prmas;
        preInit(applicationHomeVariable);
        // Components are created here. postInit must not run before this line, because every one
        // of its field accesses needs these components.
        initComponents();
        postInit();
    }
    
    /**
     * Reports true unless OK was the last action. The field starts true, OK sets it false, and a
     * window close sets it true again, so a dialog closed from its title bar reports cancelled.
     */
    public boolean isCancelled(){
        return cancelled;
    }
    
    /**
     * This is the window-close path. It marks the dialog cancelled before dispose, so code waiting
     * on the modal dialog finds the flag already set when it resumes.
     */
    private void doCancelButtonActionPerformed(){
        cancelled = true;
        dispose();
    }
    
    /**
     * Called only from the OK button. It clears cancelled before dispose so the flag is settled
     * when the modal wait ends. No values are validated or copied here; the text stays in the
     * fields for the getters.
     */
    private void doOkButtonActionPerformed(){
        cancelled = false;
        dispose();
    }
    
    
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        // Every component is created before any of them is configured, so the layout code below
        // can reference any component in any order.
        mainPanel = new javax.swing.JPanel();
        masPanel = new javax.swing.JPanel();
        dualLabel1 = new javax.swing.JLabel();
        lenseLabel = new javax.swing.JLabel();
        ref11TextField = new javax.swing.JTextField();
        dualLabel2 = new javax.swing.JLabel();
        rightLabel = new javax.swing.JLabel();
        leftLabel = new javax.swing.JLabel();
        ref12TextField = new javax.swing.JTextField();
        ref13TextField = new javax.swing.JTextField();
        ref14TextField = new javax.swing.JTextField();
        ref15TextField = new javax.swing.JTextField();
        ref16TextField = new javax.swing.JTextField();
        refx1Label = new javax.swing.JLabel();
        refx2Label = new javax.swing.JLabel();
        refx3Label = new javax.swing.JLabel();
        refx4Label = new javax.swing.JLabel();
        refx5Label = new javax.swing.JLabel();
        refx6Label = new javax.swing.JLabel();
        ref51TextField = new javax.swing.JTextField();
        ref52TextField = new javax.swing.JTextField();
        ref53TextField = new javax.swing.JTextField();
        ref54TextField = new javax.swing.JTextField();
        ref55TextField = new javax.swing.JTextField();
        ref56TextField = new javax.swing.JTextField();
        linePanel = new javax.swing.JPanel();
        dualLabel3 = new javax.swing.JLabel();
        dualLabel4 = new javax.swing.JLabel();
        refx7Label = new javax.swing.JLabel();
        ref57TextField = new javax.swing.JTextField();
        right17Label = new javax.swing.JLabel();
        ref17TextField = new javax.swing.JTextField();
        left57Label = new javax.swing.JLabel();
        refx8Label = new javax.swing.JLabel();
        right18Label = new javax.swing.JLabel();
        left58Label = new javax.swing.JLabel();
        ref58TextField = new javax.swing.JTextField();
        ref18TextField = new javax.swing.JTextField();
        refx9Label = new javax.swing.JLabel();
        left59Label = new javax.swing.JLabel();
        right19Label = new javax.swing.JLabel();
        ref59TextField = new javax.swing.JTextField();
        ref19TextField = new javax.swing.JTextField();
        refx0Label = new javax.swing.JLabel();
        right20Label = new javax.swing.JLabel();
        left60Label = new javax.swing.JLabel();
        ref60TextField = new javax.swing.JTextField();
        ref20TextField = new javax.swing.JTextField();
        remarkLabel = new javax.swing.JLabel();
        remarkTextField = new javax.swing.JTextField();
        okButton = new javax.swing.JButton();

        // The window close button does nothing on its own. The listener below routes it through
        // doCancelButtonActionPerformed, which sets cancelled and disposes; without that listener
        // the title-bar close would not close the dialog.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Remark");
        // The size is fixed. The layout widths below are chosen to add up to the panel widths in
        // the main layout.
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // Etched raised borders on the panels and labels draw the visible cell edges, since every
        // gap between cells is set to 0.
        masPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));

        // Font style 1 is Font.BOLD and 0 is Font.PLAIN, so labels are bold and the value fields
        // below are plain.
        lenseLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        lenseLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lenseLabel.setText("lense");
        lenseLabel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        // For layout these component sizes are overridden by the explicit sizes passed to
        // addComponent further down. For example, lenseLabel is laid out 80 wide and 46 high, not
        // 100 by 23.
        lenseLabel.setMaximumSize(new java.awt.Dimension(100, 23));
        lenseLabel.setMinimumSize(new java.awt.Dimension(100, 23));
        lenseLabel.setPreferredSize(new java.awt.Dimension(100, 23));

        ref11TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        // Ref values are right-aligned in their fields. Only the remark field is left-aligned.
        ref11TextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref11TextField.setMaximumSize(new java.awt.Dimension(150, 23));
        ref11TextField.setMinimumSize(new java.awt.Dimension(150, 23));
        ref11TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        rightLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        rightLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        rightLabel.setText("Right");
        rightLabel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        rightLabel.setMaximumSize(new java.awt.Dimension(100, 23));
        rightLabel.setMinimumSize(new java.awt.Dimension(100, 23));
        rightLabel.setPreferredSize(new java.awt.Dimension(100, 23));

        leftLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        leftLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        leftLabel.setText("Left");
        leftLabel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        leftLabel.setMaximumSize(new java.awt.Dimension(100, 23));
        leftLabel.setMinimumSize(new java.awt.Dimension(100, 23));
        leftLabel.setPreferredSize(new java.awt.Dimension(100, 23));

        ref12TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref12TextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref12TextField.setMaximumSize(new java.awt.Dimension(150, 23));
        ref12TextField.setMinimumSize(new java.awt.Dimension(150, 23));
        ref12TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        ref13TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref13TextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref13TextField.setMaximumSize(new java.awt.Dimension(150, 23));
        ref13TextField.setMinimumSize(new java.awt.Dimension(150, 23));
        ref13TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        ref14TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref14TextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref14TextField.setMaximumSize(new java.awt.Dimension(150, 23));
        ref14TextField.setMinimumSize(new java.awt.Dimension(150, 23));
        ref14TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        ref15TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref15TextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref15TextField.setMaximumSize(new java.awt.Dimension(150, 23));
        ref15TextField.setMinimumSize(new java.awt.Dimension(150, 23));
        ref15TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        ref16TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref16TextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref16TextField.setMaximumSize(new java.awt.Dimension(150, 23));
        ref16TextField.setMinimumSize(new java.awt.Dimension(150, 23));
        ref16TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        refx1Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        // The refx1 to refx6 headers centre their text, unlike the trailing-aligned row labels.
        refx1Label.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        refx1Label.setText("Refx1");
        refx1Label.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        refx1Label.setMaximumSize(new java.awt.Dimension(100, 23));
        refx1Label.setMinimumSize(new java.awt.Dimension(100, 23));
        refx1Label.setPreferredSize(new java.awt.Dimension(100, 23));

        refx2Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        refx2Label.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        refx2Label.setText("Refx2");
        refx2Label.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        refx2Label.setMaximumSize(new java.awt.Dimension(100, 23));
        refx2Label.setMinimumSize(new java.awt.Dimension(100, 23));
        refx2Label.setPreferredSize(new java.awt.Dimension(100, 23));

        refx3Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        refx3Label.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        refx3Label.setText("Refx3");
        refx3Label.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        refx3Label.setMaximumSize(new java.awt.Dimension(100, 23));
        refx3Label.setMinimumSize(new java.awt.Dimension(100, 23));
        refx3Label.setPreferredSize(new java.awt.Dimension(100, 23));

        refx4Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        refx4Label.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        refx4Label.setText("Refx4");
        refx4Label.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        refx4Label.setMaximumSize(new java.awt.Dimension(100, 23));
        refx4Label.setMinimumSize(new java.awt.Dimension(100, 23));
        refx4Label.setPreferredSize(new java.awt.Dimension(100, 23));

        refx5Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        refx5Label.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        refx5Label.setText("Refx5");
        refx5Label.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        refx5Label.setMaximumSize(new java.awt.Dimension(100, 23));
        refx5Label.setMinimumSize(new java.awt.Dimension(100, 23));
        refx5Label.setPreferredSize(new java.awt.Dimension(100, 23));

        refx6Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        refx6Label.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        refx6Label.setText("Refx6");
        refx6Label.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        refx6Label.setMaximumSize(new java.awt.Dimension(100, 23));
        refx6Label.setMinimumSize(new java.awt.Dimension(100, 23));
        refx6Label.setPreferredSize(new java.awt.Dimension(100, 23));

        ref51TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref51TextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref51TextField.setMaximumSize(new java.awt.Dimension(150, 23));
        ref51TextField.setMinimumSize(new java.awt.Dimension(150, 23));
        ref51TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        ref52TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref52TextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref52TextField.setMaximumSize(new java.awt.Dimension(150, 23));
        ref52TextField.setMinimumSize(new java.awt.Dimension(150, 23));
        ref52TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        ref53TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref53TextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref53TextField.setMaximumSize(new java.awt.Dimension(150, 23));
        ref53TextField.setMinimumSize(new java.awt.Dimension(150, 23));
        ref53TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        ref54TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref54TextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref54TextField.setMaximumSize(new java.awt.Dimension(150, 23));
        ref54TextField.setMinimumSize(new java.awt.Dimension(150, 23));
        ref54TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        ref55TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref55TextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref55TextField.setMaximumSize(new java.awt.Dimension(150, 23));
        ref55TextField.setMinimumSize(new java.awt.Dimension(150, 23));
        ref55TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        ref56TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref56TextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref56TextField.setMaximumSize(new java.awt.Dimension(150, 23));
        ref56TextField.setMinimumSize(new java.awt.Dimension(150, 23));
        ref56TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // Lays out the upper grid. A header row holds refx1 to refx6, followed by a Right row
        // (ref11 to ref16) and a Left row (ref51 to ref56). lenseLabel sits on the left and spans
        // both value rows.
        GroupLayout masPanelLayout = new GroupLayout(masPanel);
        masPanel.setLayout(masPanelLayout);
        // Column widths from left to right are as follows. lenseLabel is 80. Next comes a 60
        // Right/Left label plus an 80 field, 140 in all, with the 80-wide refx1 header aligned to
        // the trailing edge. Then come 80, 140 plus 80 under refx3 and refx4, 140, and 220. That
        // gives 80+140+80+220+140+220 = 880 before the trailing container gap. dualLabel1 and
        // dualLabel2 stretch across the full width from 890.
        masPanelLayout.setHorizontalGroup(
            masPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(masPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(lenseLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addGroup(masPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addGroup(masPanelLayout.createSequentialGroup()
                        .addComponent(leftLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, 0)
                        .addComponent(ref51TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                    .addGroup(masPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                        .addGroup(masPanelLayout.createSequentialGroup()
                            .addComponent(rightLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                            .addGap(0, 0, 0)
                            .addComponent(ref11TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                        .addComponent(refx1Label, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)))
                .addGap(0, 0, 0)
                .addGroup(masPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(ref12TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(refx2Label, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref52TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0)
                .addGroup(masPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addGroup(masPanelLayout.createSequentialGroup()
                        .addComponent(refx3Label, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, 0)
                        .addComponent(refx4Label, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                    .addGroup(masPanelLayout.createSequentialGroup()
                        .addGroup(masPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(ref13TextField, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                            .addComponent(ref53TextField, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE))
                        .addGap(0, 0, 0)
                        .addGroup(masPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(ref54TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(ref14TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))))
                .addGap(0, 0, 0)
                .addGroup(masPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(ref15TextField, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                    .addComponent(refx5Label, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref55TextField, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0)
                .addGroup(masPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(refx6Label, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref16TextField, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref56TextField, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 890, Short.MAX_VALUE)
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 890, Short.MAX_VALUE)
        );
        // Rows stack with no gaps: a 23-high header row, a 23-high Right row and a 23-high Left
        // row. lenseLabel is given 46, so it spans exactly the two value rows. dualLabel1 is fixed
        // at 0 height and dualLabel2 takes its own preferred height, one above the grid and one
        // below it.
        masPanelLayout.setVerticalGroup(
            masPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(masPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addGroup(masPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(refx6Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(refx5Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(refx4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(refx3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(refx2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(refx1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0)
                .addGroup(masPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(masPanelLayout.createSequentialGroup()
                        .addGroup(masPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(masPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(ref12TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                .addComponent(ref11TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                .addComponent(ref13TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                .addComponent(ref14TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                .addComponent(ref15TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                .addComponent(ref16TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                            .addComponent(rightLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(0, 0, 0)
                        .addGroup(masPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(ref51TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(leftLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(ref52TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(ref53TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(ref54TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(ref55TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(ref56TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addComponent(lenseLabel, GroupLayout.PREFERRED_SIZE, 46, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0)
                .addComponent(dualLabel2))
        );
        
        // Sets the name that assistive technologies report for refx2Label, which is separate from
        // its visible text.
        refx2Label.getAccessibleContext().setAccessibleName("Ref1x");

        // The lower panel holds four more Right/Left pairs, ref17/ref57 through ref20/ref60,
        // beside the row labels refx7, refx8, refx9 and refx0. The remark row comes after them.
        linePanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));

        // refx7 to refx9 and refx0 are trailing-aligned row labels, each laid out 46 high beside
        // its two value rows. refx1 to refx6 above are centred column headers instead.
        refx7Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        refx7Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        refx7Label.setText("Refx7");
        refx7Label.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        refx7Label.setMaximumSize(new java.awt.Dimension(100, 23));
        refx7Label.setMinimumSize(new java.awt.Dimension(100, 23));
        refx7Label.setPreferredSize(new java.awt.Dimension(100, 23));

        ref57TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref57TextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref57TextField.setMaximumSize(new java.awt.Dimension(150, 23));
        ref57TextField.setMinimumSize(new java.awt.Dimension(150, 23));
        ref57TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // Each pair gets its own Right and Left label instances, because a Swing component can sit
        // in only one container position.
        right17Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        right17Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        right17Label.setText("Right");
        right17Label.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        right17Label.setMaximumSize(new java.awt.Dimension(100, 23));
        right17Label.setMinimumSize(new java.awt.Dimension(100, 23));
        right17Label.setPreferredSize(new java.awt.Dimension(100, 23));

        ref17TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref17TextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref17TextField.setMaximumSize(new java.awt.Dimension(150, 23));
        ref17TextField.setMinimumSize(new java.awt.Dimension(150, 23));
        ref17TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        left57Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        left57Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        left57Label.setText("Left");
        left57Label.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        left57Label.setMaximumSize(new java.awt.Dimension(100, 23));
        left57Label.setMinimumSize(new java.awt.Dimension(100, 23));
        left57Label.setPreferredSize(new java.awt.Dimension(100, 23));

        refx8Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        refx8Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        refx8Label.setText("Refx8");
        refx8Label.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        refx8Label.setMaximumSize(new java.awt.Dimension(100, 23));
        refx8Label.setMinimumSize(new java.awt.Dimension(100, 23));
        refx8Label.setPreferredSize(new java.awt.Dimension(100, 23));

        right18Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        right18Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        right18Label.setText("Right");
        right18Label.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        right18Label.setMaximumSize(new java.awt.Dimension(100, 23));
        right18Label.setMinimumSize(new java.awt.Dimension(100, 23));
        right18Label.setPreferredSize(new java.awt.Dimension(100, 23));

        left58Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        left58Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        left58Label.setText("Left");
        left58Label.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        left58Label.setMaximumSize(new java.awt.Dimension(100, 23));
        left58Label.setMinimumSize(new java.awt.Dimension(100, 23));
        left58Label.setPreferredSize(new java.awt.Dimension(100, 23));

        ref58TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref58TextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref58TextField.setMaximumSize(new java.awt.Dimension(150, 23));
        ref58TextField.setMinimumSize(new java.awt.Dimension(150, 23));
        ref58TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        ref18TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref18TextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref18TextField.setMaximumSize(new java.awt.Dimension(150, 23));
        ref18TextField.setMinimumSize(new java.awt.Dimension(150, 23));
        ref18TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        refx9Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        refx9Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        refx9Label.setText("Refx9");
        refx9Label.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        refx9Label.setMaximumSize(new java.awt.Dimension(100, 23));
        refx9Label.setMinimumSize(new java.awt.Dimension(100, 23));
        refx9Label.setPreferredSize(new java.awt.Dimension(100, 23));

        left59Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        left59Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        left59Label.setText("Left");
        left59Label.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        left59Label.setMaximumSize(new java.awt.Dimension(100, 23));
        left59Label.setMinimumSize(new java.awt.Dimension(100, 23));
        left59Label.setPreferredSize(new java.awt.Dimension(100, 23));

        right19Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        right19Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        right19Label.setText("Right");
        right19Label.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        right19Label.setMaximumSize(new java.awt.Dimension(100, 23));
        right19Label.setMinimumSize(new java.awt.Dimension(100, 23));
        right19Label.setPreferredSize(new java.awt.Dimension(100, 23));

        ref59TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref59TextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref59TextField.setMaximumSize(new java.awt.Dimension(150, 23));
        ref59TextField.setMinimumSize(new java.awt.Dimension(150, 23));
        ref59TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        ref19TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref19TextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref19TextField.setMaximumSize(new java.awt.Dimension(150, 23));
        ref19TextField.setMinimumSize(new java.awt.Dimension(150, 23));
        ref19TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        refx0Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        refx0Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        refx0Label.setText("Refx0");
        refx0Label.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        refx0Label.setMaximumSize(new java.awt.Dimension(100, 23));
        refx0Label.setMinimumSize(new java.awt.Dimension(100, 23));
        refx0Label.setPreferredSize(new java.awt.Dimension(100, 23));

        right20Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        right20Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        right20Label.setText("Right");
        right20Label.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        right20Label.setMaximumSize(new java.awt.Dimension(100, 23));
        right20Label.setMinimumSize(new java.awt.Dimension(100, 23));
        right20Label.setPreferredSize(new java.awt.Dimension(100, 23));

        left60Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        left60Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        left60Label.setText("Left");
        left60Label.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        left60Label.setMaximumSize(new java.awt.Dimension(100, 23));
        left60Label.setMinimumSize(new java.awt.Dimension(100, 23));
        left60Label.setPreferredSize(new java.awt.Dimension(100, 23));

        ref60TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref60TextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref60TextField.setMaximumSize(new java.awt.Dimension(150, 23));
        ref60TextField.setMinimumSize(new java.awt.Dimension(150, 23));
        ref60TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        ref20TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref20TextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref20TextField.setMaximumSize(new java.awt.Dimension(150, 23));
        ref20TextField.setMinimumSize(new java.awt.Dimension(150, 23));
        ref20TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        remarkLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        remarkLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        remarkLabel.setText("Remark");
        remarkLabel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        remarkLabel.setMaximumSize(new java.awt.Dimension(100, 23));
        remarkLabel.setMinimumSize(new java.awt.Dimension(100, 23));
        remarkLabel.setPreferredSize(new java.awt.Dimension(100, 23));

        remarkTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        // The remark reads from the left, unlike the right-aligned ref fields.
        remarkTextField.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        remarkTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        remarkTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        remarkTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        GroupLayout linePanelLayout = new GroupLayout(linePanel);
        linePanel.setLayout(linePanelLayout);
        // Each of the four blocks is an 80-wide row label plus a 60 label and an 80 field, 220 in
        // all, with the first row label sharing its column with remarkLabel. After that first 80
        // the rest of the blocks take 140+80+140+80+140+80+140 = 800. remarkTextField stretches
        // across that 800. The trailing gap of 262 brings the total to 80+800+262 = 1142, the
        // width dualLabel3 and dualLabel4 start from.
        linePanelLayout.setHorizontalGroup(
            linePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel3, GroupLayout.DEFAULT_SIZE, 1142, Short.MAX_VALUE)
            .addComponent(dualLabel4, GroupLayout.DEFAULT_SIZE, 1142, Short.MAX_VALUE)
            .addGroup(linePanelLayout.createSequentialGroup()
                .addGroup(linePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(refx7Label, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0)
                .addGroup(linePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addGroup(linePanelLayout.createSequentialGroup()
                        .addGroup(linePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addGroup(linePanelLayout.createSequentialGroup()
                                .addComponent(left57Label, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(ref57TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                            .addGroup(linePanelLayout.createSequentialGroup()
                                .addComponent(right17Label, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(ref17TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)))
                        .addGap(0, 0, 0)
                        .addComponent(refx8Label, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, 0)
                        .addGroup(linePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addGroup(linePanelLayout.createSequentialGroup()
                                .addComponent(left58Label, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(ref58TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                            .addGroup(linePanelLayout.createSequentialGroup()
                                .addComponent(right18Label, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(ref18TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)))
                        .addGap(0, 0, 0)
                        .addComponent(refx9Label, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, 0)
                        .addGroup(linePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addGroup(linePanelLayout.createSequentialGroup()
                                .addComponent(left59Label, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(ref59TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                            .addGroup(linePanelLayout.createSequentialGroup()
                                .addComponent(right19Label, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(ref19TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)))
                        .addGap(0, 0, 0)
                        .addComponent(refx0Label, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, 0)
                        .addGroup(linePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addGroup(linePanelLayout.createSequentialGroup()
                                .addComponent(left60Label, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(ref60TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                            .addGroup(linePanelLayout.createSequentialGroup()
                                .addComponent(right20Label, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(ref20TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))))
                    .addComponent(remarkTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(262, 262, 262))
        );
        // Each block aligns its 46-high row label against a 23-high Right row above a 23-high Left
        // row. The 46-high remark row follows, with dualLabel3 above everything and dualLabel4
        // below it.
        linePanelLayout.setVerticalGroup(
            linePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(linePanelLayout.createSequentialGroup()
                .addComponent(dualLabel3)
                .addGap(0, 0, 0)
                .addGroup(linePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(linePanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                        .addComponent(refx7Label, GroupLayout.PREFERRED_SIZE, 46, GroupLayout.PREFERRED_SIZE)
                        .addGroup(linePanelLayout.createSequentialGroup()
                            .addGroup(linePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(ref17TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                .addComponent(right17Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                            .addGap(0, 0, 0)
                            .addGroup(linePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(ref57TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                .addComponent(left57Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                    .addGroup(linePanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                        .addComponent(refx8Label, GroupLayout.PREFERRED_SIZE, 46, GroupLayout.PREFERRED_SIZE)
                        .addGroup(linePanelLayout.createSequentialGroup()
                            .addGroup(linePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(ref18TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                .addComponent(right18Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                            .addGap(0, 0, 0)
                            .addGroup(linePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(ref58TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                .addComponent(left58Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                    .addGroup(linePanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                        .addComponent(refx9Label, GroupLayout.PREFERRED_SIZE, 46, GroupLayout.PREFERRED_SIZE)
                        .addGroup(linePanelLayout.createSequentialGroup()
                            .addGroup(linePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(ref19TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                .addComponent(right19Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                            .addGap(0, 0, 0)
                            .addGroup(linePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(ref59TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                .addComponent(left59Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                    .addGroup(linePanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                        .addComponent(refx0Label, GroupLayout.PREFERRED_SIZE, 46, GroupLayout.PREFERRED_SIZE)
                        .addGroup(linePanelLayout.createSequentialGroup()
                            .addGroup(linePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(ref20TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                .addComponent(right20Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                            .addGap(0, 0, 0)
                            .addGroup(linePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(ref60TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                .addComponent(left60Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))))
                .addGap(0, 0, 0)
                .addGroup(linePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(remarkTextField, GroupLayout.PREFERRED_SIZE, 46, GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 46, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0)
                .addComponent(dualLabel4))
        );
        // OK is the only button. Closing the window is the cancel path.
        okButton.setFont(new java.awt.Font("SansSerif", 1, 13));
        okButton.setText("Ok");
        okButton.setMaximumSize(new java.awt.Dimension(100, 23));
        okButton.setMinimumSize(new java.awt.Dimension(100, 23));
        okButton.setPreferredSize(new java.awt.Dimension(100, 23));
        // The listener forwards to okButtonActionPerformed, which only delegates to
        // doOkButtonActionPerformed. The close logic therefore lives in one plain method outside
        // the layout code.
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // Everything is sized to 883 wide. masPanel is fixed at 883 and linePanel prefers 883. The
        // button row is a gap of at least 442, plus the 100-wide button, plus 341, so 442+100+341
        // = 883, which puts OK just right of centre.
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(masPanel, GroupLayout.PREFERRED_SIZE, 883, GroupLayout.PREFERRED_SIZE)
            .addComponent(linePanel, 0, 883, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addContainerGap(442, Short.MAX_VALUE)
                .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addGap(341, 341, 341))
        );
        // From top to bottom: masPanel, a 23-pixel gap, linePanel, a 4-pixel gap, the 23-high OK
        // button, and a 10-pixel bottom margin.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(masPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(23, 23, 23)
                .addComponent(linePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(4, 4, 4)
                .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(10, 10, 10))
        );
        // The content pane holds only mainPanel at its preferred size, so mainPanel's layout alone
        // determines the dialog's size.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
        // Sizes the dialog to the preferred sizes computed above. With setResizable(false), the
        // user cannot change that size afterwards.
        pack();
    }// </editor-fold>//GEN-END:initComponents
    
    /**
     * Reached when the user closes the window. Because of DO_NOTHING_ON_CLOSE, this handler is
     * what actually closes the dialog in that case, and it always counts as a cancel.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        doCancelButtonActionPerformed();
    }//GEN-LAST:event_formWindowClosing
    
    /**
     * Reached only from the OK button's action listener.
     */
    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
        doOkButtonActionPerformed();
    }//GEN-LAST:event_okButtonActionPerformed
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JLabel dualLabel1;
    /**
     * dualLabel1 to dualLabel4 are never given text in this class. They serve only as full-width
     * rows above and below the two grids.
     */
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JLabel dualLabel3;
    public javax.swing.JLabel dualLabel4;
    public javax.swing.JLabel left57Label;
    public javax.swing.JLabel left58Label;
    public javax.swing.JLabel left59Label;
    public javax.swing.JLabel left60Label;
    public javax.swing.JLabel leftLabel;
    public javax.swing.JLabel lenseLabel;
    /**
     * masPanel holds the header row and the refx1 to refx6 pairs, linePanel holds the refx7 to
     * refx0 pairs and the remark, and mainPanel stacks both panels above the OK button.
     */
    public javax.swing.JPanel linePanel;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JPanel masPanel;
    public javax.swing.JButton okButton;
    /**
     * Right-side value fields: ref11 to ref16 are in masPanel and ref17 to ref20 in linePanel. The
     * fields are public, so other code can read or change them directly as well as through the
     * getters.
     */
    public javax.swing.JTextField ref11TextField;
    public javax.swing.JTextField ref12TextField;
    public javax.swing.JTextField ref13TextField;
    public javax.swing.JTextField ref14TextField;
    public javax.swing.JTextField ref15TextField;
    public javax.swing.JTextField ref16TextField;
    public javax.swing.JTextField ref17TextField;
    public javax.swing.JTextField ref18TextField;
    public javax.swing.JTextField ref19TextField;
    public javax.swing.JTextField ref20TextField;
    /**
     * Left-side value fields, each paired with the Right field numbered forty lower, for example
     * ref55 with ref15.
     */
    public javax.swing.JTextField ref51TextField;
    public javax.swing.JTextField ref52TextField;
    public javax.swing.JTextField ref53TextField;
    public javax.swing.JTextField ref54TextField;
    public javax.swing.JTextField ref55TextField;
    public javax.swing.JTextField ref56TextField;
    public javax.swing.JTextField ref57TextField;
    public javax.swing.JTextField ref58TextField;
    public javax.swing.JTextField ref59TextField;
    public javax.swing.JTextField ref60TextField;
    /**
     * refx1 to refx6 are column headers in masPanel, while refx7 to refx9 and refx0 are row labels
     * in linePanel.
     */
    public javax.swing.JLabel refx0Label;
    public javax.swing.JLabel refx1Label;
    public javax.swing.JLabel refx2Label;
    public javax.swing.JLabel refx3Label;
    public javax.swing.JLabel refx4Label;
    public javax.swing.JLabel refx5Label;
    public javax.swing.JLabel refx6Label;
    public javax.swing.JLabel refx7Label;
    public javax.swing.JLabel refx8Label;
    public javax.swing.JLabel refx9Label;
    public javax.swing.JLabel remarkLabel;
    /**
     * Free-text remark field. For a status 'C' record in edit mode it is the only field set
     * editable.
     */
    public javax.swing.JTextField remarkTextField;
    public javax.swing.JLabel right17Label;
    public javax.swing.JLabel right18Label;
    public javax.swing.JLabel right19Label;
    public javax.swing.JLabel right20Label;
    public javax.swing.JLabel rightLabel;
    // End of variables declaration//GEN-END:variables
    
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Starts true, so any way of closing other than OK, including the window close path, reports
     * cancelled.
     */
    private boolean cancelled =true;
    /**
     * Read by postInit. When false, it locks every field regardless of the record's status.
     */
    private final Boolean editable;
    /**
     * The source record whose values fill the fields. When null, the fields start empty. This
     * class only reads it and never updates it.
     */
    private final Prmas prmas;
    
    
    
}
