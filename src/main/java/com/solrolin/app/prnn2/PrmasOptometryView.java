/*
 * Builds a Swing form for entering or viewing twenty measurement values and a remark. The values
 * sit in ten columns, each with a Right row and a Left row, and the form has OK and Cancel
 * buttons. The constructor copies the caller's map and creates the components in initComponents().
 * postInit() then binds the two actions to the buttons and to the Enter and Escape keys, replaces
 * placeholder captions with texts from the "prnn" bundle, and loads REF11 to REF20, REF51 to REF60
 * and REMARK into the fields. It locks every field unless STATUS_FLG is 'A'. Each action sets the
 * cancelled flag before handing off to the inherited cleanUpAndDisposeContainer(), and the caller
 * then reads isCancelled() and the string getters.
 */
package com.solrolin.app.prnn2;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The view is its own layout host. initComponents() installs a GroupLayout on this view, so
 * masPanel, linePanel, the two spacer labels and both buttons are direct children of the view
 * rather than of a wrapper panel. Every step in postInit() assumes those children already exist,
 * which is why postInit() runs after initComponents().
 */
public class PrmasOptometryView extends View {

    private static final Log LOG = LogFactory.getLog(PrmasOptometryView.class);
    /**
     * The bundle named "prnn" is loaded through the framework's BundleControl. Every label and
     * action name in this view comes from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle(
            "prnn",BundleControl.getAppBundleControl());
    /**
     * Built once in the constructor and shared between the OK button and the Enter binding. Both
     * hold this same instance, so disabling or renaming the action affects the button and the
     * keystroke together.
     */
    private final Action okAction;
    /**
     * Shared the same way between the Cancel button and the Escape binding, so one change to this
     * action reaches both routes into doCancel().
     */
    private final Action cancelAction;
    /**
     * Private copy of the caller's parameters. It is read only during construction: postInit()
     * takes STATUS_FLG from it and passes the whole map to defValue(). Values keep whatever
     * runtime type the caller put in, so the casts in those two methods decide which types are
     * accepted.
     */
    private final Map<String,Object> parametersMap=new HashMap<String, Object>();
    /**
     * Stored by the constructor and left package-visible; this class itself does not read it after
     * construction.
     */
    final ApplicationHome applicationHome;
    /**
     * Starts as true, so a caller that checks isCancelled() after the container closed by any
     * route other than the OK action treats the dialog as cancelled. Only doOK() sets it to false.
     */
    private boolean cancelled=true;
    /** Creates new form PrmasOptometryView */
    public PrmasOptometryView(ApplicationHome applicationHome, Map<String,Object> parametersMap) {
        // The field initialisers, including the bundle lookup, run right after this call and
        // before the next line. A missing "prnn" bundle therefore throws MissingResourceException
        // before any field of this class is assigned.
        super();
        this.applicationHome=applicationHome;
        // The action name comes from the bundle key ACTION_OK. The bundle field is initialised
        // before the constructor body runs, so it is available here.
        this.okAction=new AbstractAction(bundle.getString("ACTION_OK")){            
            @Override
            public void actionPerformed(ActionEvent e) {
                // Calls the enclosing view's private doOK(). The anonymous class keeps a reference
                // to the view, so the action and the view stay reachable together for as long as
                // either the button or the key binding holds the action.
                doOK();
            }
        };
        // The action name comes from the bundle key ACTION_CANCEL. The cancel action leaves the
        // flag true and closes the container.
        this.cancelAction=new AbstractAction(bundle.getString("ACTION_CANCEL")){            
            @Override
            public void actionPerformed(ActionEvent e) {
                // Same pattern for Cancel: the call goes to the enclosing view's doCancel(),
                // whether the Cancel button or the Escape key fired the event.
                doCancel();
            }
        };
        
        // The caller's entries are copied into this view's own map, so later changes to the
        // caller's map are not seen by this view. A null argument throws NullPointerException
        // here, before any component exists.
        this.parametersMap.putAll(parametersMap);
        // initComponents() must run before postInit(), because postInit() dereferences the
        // buttons, labels and text fields that initComponents() creates. Swapping the two calls
        // throws NullPointerException.
        initComponents();
        // The constructor does not catch MissingResourceException or ClassCastException from
        // postInit(). A missing bundle key or a wrongly typed parameter therefore means no view is
        // returned to the caller.
        postInit();
    }
    
    /**
     * Read this after the view's container has closed. It is true unless the OK action (button or
     * Enter) ran.
     */
    public boolean isCancelled(){
        // A plain read of the field. It is written only by doOK() and doCancel(), so its value
        // reflects the last action that ran on this instance.
        return cancelled;
    }

    /**
     * Nothing is held that needs releasing; the field values are read through the getters.
     */
    @Override
    public void cleanup() {
    }

    /**
     * Each getter returns the field's current text, whether the user edited it or it was loaded by
     * defValue(). A field loaded from a missing key returns an empty string.
     */
    public String getRef11() {
        // Fields 11 and 51 share the first column of masPanel under refx1Label, ref11 on the Right
        // row and ref51 on the Left row. The other getters pair up the same way, number n with
        // number n+40.
        return ref11TextField.getText();
    }

    /**
     * Left-row partner of getRef11(). defValue() fills this field from key REF51.
     */
    public String getRef51() {
        return ref51TextField.getText();
    }

    /**
     * Second masPanel column, under refx2Label, Right row. This field is filled from key REF12 and
     * laid out 80 wide.
     */
    public String getRef12() {
        return ref12TextField.getText();
    }

    /**
     * Left row of the refx2 column, filled from key REF52.
     */
    public String getRef52() {
        return ref52TextField.getText();
    }

    /**
     * ref13 is one of the two 140-wide fields under refx3Label, on the Right row. It is filled
     * from key REF13.
     */
    public String getRef13() {
        return ref13TextField.getText();
    }

    /**
     * Left row directly below ref13, with the same 140 width. It is filled from key REF53.
     */
    public String getRef53() {
        return ref53TextField.getText();
    }

    /**
     * Under refx4Label, 80 wide, Right row. It is filled from key REF14.
     */
    public String getRef14() {
        return ref14TextField.getText();
    }

    /**
     * Left row of the refx4 column, filled from key REF54.
     */
    public String getRef54() {
        return ref54TextField.getText();
    }

    /**
     * Under refx5Label, 140 wide, Right row. It is filled from key REF15.
     */
    public String getRef15() {
        return ref15TextField.getText();
    }

    /**
     * Left-row partner of ref15, filled from key REF55.
     */
    public String getRef55() {
        return ref55TextField.getText();
    }

    /**
     * Last column of masPanel, 220 wide under refx6Label, Right row. It is filled from key REF16.
     */
    public String getRef16() {
        return ref16TextField.getText();
    }

    /**
     * Left row of the 220-wide refx6 column, filled from key REF56.
     */
    public String getRef56() {
        return ref56TextField.getText();
    }

    /**
     * First block of linePanel, Right row beside refx7Label. It is filled from key REF17.
     */
    public String getRef17() {
        return ref17TextField.getText();
    }

    /**
     * Left row beside refx7Label, filled from key REF57.
     */
    public String getRef57() {
        return ref57TextField.getText();
    }

    /**
     * Right row of the block next to refx8Label, filled from key REF18.
     */
    public String getRef18() {
        return ref18TextField.getText();
    }

    /**
     * Left row of the refx8 block, filled from key REF58.
     */
    public String getRef58() {
        return ref58TextField.getText();
    }

    /**
     * Right row of the block next to refx9Label, filled from key REF19.
     */
    public String getRef19() {
        return ref19TextField.getText();
    }

    /**
     * Left row of the refx9 block, filled from key REF59.
     */
    public String getRef59() {
        return ref59TextField.getText();
    }

    /**
     * Right row of the last linePanel block, the one labelled by refx0Label. It is filled from key
     * REF20.
     */
    public String getRef20() {
        return ref20TextField.getText();
    }

    /**
     * Left row of the refx0 block, filled from key REF60.
     */
    public String getRef60() {
        return ref60TextField.getText();
    }

    /**
     * The remark is read back from the field, which defValue() fills from the REMARK key.
     */
    public String getRemark() {
        return remarkTextField.getText();
    }

    /**
     * Holds every step that depends on the bundle or on the parameters. initComponents() sets only
     * fixed placeholder texts, sizes and layout.
     */
    private void postInit() {
        // setAction replaces the button text "OK" and "Cancel" set in initComponents() with the
        // action names read from the bundle.
        okButton.setAction(okAction);
        // Assigning an action also ties each button's enabled state to the action's enabled state,
        // so disabling cancelAction greys out the Cancel button as well.
        cancelButton.setAction(cancelAction);
        // Enter triggers the same okAction as the OK button, and Escape triggers the same
        // cancelAction as the Cancel button. A key press and a click therefore set the cancelled
        // flag the same way.
        getInputMap().put(KEY_STROKE_ENTER, "enter");
        // The string "enter" links the input map entry to the action map entry. Both maps must use
        // the same key, or the keystroke finds no action and Enter does nothing.
        getActionMap().put("enter",okAction);
        getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        // Escape follows the same two-map pattern under the key "escape".
        getActionMap().put("escape",cancelAction);

        // These bundle lookups replace the placeholder texts set in initComponents(). A key
        // missing from the "prnn" bundle throws MissingResourceException and aborts construction.
        lenseLabel.setText(bundle.getString("LABEL_LENSE")); 
        rightLabel.setText(bundle.getString("LABEL_RIGHT")); 
        leftLabel.setText(bundle.getString("LABEL_LEFT")); 
        // refx1 to refx6 caption masPanel's header row. refx7, refx8, refx9 and refx0 caption the
        // four linePanel blocks, in that order from left to right.
        refx1Label.setText(bundle.getString("LABEL_REFX1")); 
        refx2Label.setText(bundle.getString("LABEL_REFX2")); 
        refx3Label.setText(bundle.getString("LABEL_REFX3")); 
        refx4Label.setText(bundle.getString("LABEL_REFX4")); 
        refx5Label.setText(bundle.getString("LABEL_REFX5")); 
        refx6Label.setText(bundle.getString("LABEL_REFX6")); 
        refx7Label.setText(bundle.getString("LABEL_REFX7"));
        refx8Label.setText(bundle.getString("LABEL_REFX8")); 
        refx9Label.setText(bundle.getString("LABEL_REFX9")); 
        refx0Label.setText(bundle.getString("LABEL_REFX0")); 
        // remarkLabel sits in linePanel's first column, under refx7Label, beside the remark field.
        remarkLabel.setText(bundle.getString("LABEL_REMARK")); 
        // The per-row Right and Left labels of the lower panel reuse the same bundle keys as the
        // main header labels, so all of them change together.
        right17Label.setText(bundle.getString("LABEL_RIGHT")); 
        left57Label.setText(bundle.getString("LABEL_LEFT")); 
        right18Label.setText(bundle.getString("LABEL_RIGHT")); 
        left58Label.setText(bundle.getString("LABEL_LEFT"));
        right19Label.setText(bundle.getString("LABEL_RIGHT")); 
        left59Label.setText(bundle.getString("LABEL_LEFT")); 
        right20Label.setText(bundle.getString("LABEL_RIGHT")); 
        left60Label.setText(bundle.getString("LABEL_LEFT")); 
        // Values are loaded before the editable check below, so read-only fields still show the
        // stored data.
        defValue(parametersMap);
        // STATUS_FLG must be absent, null or a Character. Any other type, such as a String "A",
        // throws ClassCastException here. When the flag is null it falls through to the read-only
        // branch below.
        Character statusFlg=parametersMap.get("STATUS_FLG")==null?null:(Character)parametersMap.get("STATUS_FLG");
        // Only status 'A' leaves the fields editable. A missing flag or any other character locks
        // all twenty measurement fields and the remark, so the dialog becomes view-only. The
        // getters still return whatever text was loaded.
        if (!new Character('A').equals(statusFlg)) {
            // The check is case-sensitive, so a flag of 'a' does not equal 'A' and locks the form
            // like any other value. Non-editable text fields still take focus and selection. The
            // OK action stays available in this mode, so OK still clears the cancelled flag and
            // the getters return the loaded text.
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
            // The remark is locked together with the twenty measurement fields. No single field is
            // locked on its own.
            remarkTextField.setEditable(false);              
        }
    }
    
    /**
     * Loads the right-hand values from keys REF11 to REF20 into ref11 to ref20, and the left-hand
     * values from REF51 to REF60 into ref51 to ref60. Each present value must be a String, or the
     * cast throws ClassCastException. A missing key passes null to setText, which leaves the field
     * empty.
     */
    private void defValue(Map<String,Object> parametersMap){
        // The null check only skips the cast. A null value and a missing key both end as an empty
        // field.
        ref11TextField.setText(parametersMap.get("REF11")==null?null:(String)parametersMap.get("REF11"));
        // Every key follows the same rule. For example, REF12 mapped to the String "-0.75" shows
        // -0.75 right-aligned in ref12. REF12 mapped to null or left out shows an empty field, and
        // getRef12() returns an empty string.
        ref12TextField.setText(parametersMap.get("REF12")==null?null:(String)parametersMap.get("REF12"));
        ref13TextField.setText(parametersMap.get("REF13")==null?null:(String)parametersMap.get("REF13"));
        ref14TextField.setText(parametersMap.get("REF14")==null?null:(String)parametersMap.get("REF14"));
        ref15TextField.setText(parametersMap.get("REF15")==null?null:(String)parametersMap.get("REF15"));
        ref16TextField.setText(parametersMap.get("REF16")==null?null:(String)parametersMap.get("REF16"));
        ref17TextField.setText(parametersMap.get("REF17")==null?null:(String)parametersMap.get("REF17"));        
        ref18TextField.setText(parametersMap.get("REF18")==null?null:(String)parametersMap.get("REF18"));
        ref19TextField.setText(parametersMap.get("REF19")==null?null:(String)parametersMap.get("REF19"));
        ref20TextField.setText(parametersMap.get("REF20")==null?null:(String)parametersMap.get("REF20"));                       
        // The left-hand keys start at REF51 and pair with the right-hand keys column by column.
        // For example, REF53 fills the field directly under the one filled by REF13.
        ref51TextField.setText(parametersMap.get("REF51")==null?null:(String)parametersMap.get("REF51"));
        ref52TextField.setText(parametersMap.get("REF52")==null?null:(String)parametersMap.get("REF52"));
        ref53TextField.setText(parametersMap.get("REF53")==null?null:(String)parametersMap.get("REF53"));
        ref54TextField.setText(parametersMap.get("REF54")==null?null:(String)parametersMap.get("REF54"));
        ref55TextField.setText(parametersMap.get("REF55")==null?null:(String)parametersMap.get("REF55"));
        ref56TextField.setText(parametersMap.get("REF56")==null?null:(String)parametersMap.get("REF56"));
        ref57TextField.setText(parametersMap.get("REF57")==null?null:(String)parametersMap.get("REF57"));        
        ref58TextField.setText(parametersMap.get("REF58")==null?null:(String)parametersMap.get("REF58"));
        ref59TextField.setText(parametersMap.get("REF59")==null?null:(String)parametersMap.get("REF59"));
        ref60TextField.setText(parametersMap.get("REF60")==null?null:(String)parametersMap.get("REF60"));                     
        // REMARK follows the same rule. A JTextField filters newlines in its document, so a remark
        // containing line breaks is shown, and later returned, with those breaks turned into
        // spaces.
        remarkTextField.setText(parametersMap.get("REMARK")==null?null:(String)parametersMap.get("REMARK"));
        
    }
    
    /**
     * Records acceptance before closing. The flag is set first so a caller that reads
     * isCancelled() once the container is disposed sees false.
     */
    private void doOK(){
     
        // The flag is cleared before the disposal call. If the inherited disposal throws, the flag
        // already reads false.
        cancelled=false;
        // The super. prefix calls View's implementation directly, even if a subclass of this view
        // overrides cleanUpAndDisposeContainer().
        super.cleanUpAndDisposeContainer();
        
    }
    
    /**
     * Sets the flag explicitly rather than relying on its initial value, so the result stays
     * cancelled even if doOK() ran earlier on this instance.
     */
    private void doCancel(){

        // As in doOK(), the flag is settled before the inherited disposal call. Both actions end
        // the dialog through that one call and differ only in the value written here.
        cancelled=true;
        super.cleanUpAndDisposeContainer();
                    
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Every component is created first and configured afterwards, so the layout code below can
        // name any of them regardless of the order of configuration.
        dummyLabel1 = new JLabel();
        // masPanel holds the twelve fields ref11 to ref16 and ref51 to ref56, their Right and Left
        // captions, lenseLabel and the header row refx1 to refx6.
        masPanel = new JPanel();
        dualLabel1 = new JLabel();
        lenseLabel = new JLabel();
        ref11TextField = new JTextField();
        dualLabel2 = new JLabel();
        rightLabel = new JLabel();
        leftLabel = new JLabel();
        ref12TextField = new JTextField();
        ref13TextField = new JTextField();
        ref14TextField = new JTextField();
        ref15TextField = new JTextField();
        ref16TextField = new JTextField();
        refx1Label = new JLabel();
        refx2Label = new JLabel();
        refx3Label = new JLabel();
        refx4Label = new JLabel();
        refx5Label = new JLabel();
        refx6Label = new JLabel();
        ref51TextField = new JTextField();
        ref52TextField = new JTextField();
        ref53TextField = new JTextField();
        ref54TextField = new JTextField();
        ref55TextField = new JTextField();
        ref56TextField = new JTextField();
        // linePanel holds the eight fields ref17 to ref20 and ref57 to ref60, their captions refx7
        // to refx0 with per-block Right and Left labels, and the remark label and field.
        linePanel = new JPanel();
        dualLabel3 = new JLabel();
        dualLabel4 = new JLabel();
        refx7Label = new JLabel();
        ref57TextField = new JTextField();
        right17Label = new JLabel();
        ref17TextField = new JTextField();
        left57Label = new JLabel();
        refx8Label = new JLabel();
        right18Label = new JLabel();
        left58Label = new JLabel();
        ref58TextField = new JTextField();
        ref18TextField = new JTextField();
        refx9Label = new JLabel();
        left59Label = new JLabel();
        right19Label = new JLabel();
        ref59TextField = new JTextField();
        ref19TextField = new JTextField();
        refx0Label = new JLabel();
        right20Label = new JLabel();
        left60Label = new JLabel();
        ref60TextField = new JTextField();
        ref20TextField = new JTextField();
        remarkLabel = new JLabel();
        remarkTextField = new JTextField();
        dummyLabel2 = new JLabel();
        // Both buttons sit directly on the view, outside the two panels, and are placed by the
        // view's own layout at the end of this method.
        okButton = new JButton();
        cancelButton = new JButton();

        // masPanel and linePanel use the same raised etched border as the labels, so the two
        // blocks appear framed alike.
        masPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));

        // Font style 1 is Font.BOLD and style 0 is Font.PLAIN. Every label here uses bold and
        // every text field uses plain, both at 12 points.
        lenseLabel.setFont(new Font("SansSerif", 1, 12));
        lenseLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        // Placeholder text, replaced in postInit() by LABEL_LENSE from the bundle.
        lenseLabel.setText("lense");
        lenseLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        // The 100 x 23 sizes set here are not what the panel shows. The layout below passes
        // lenseLabel its own fixed width of 80 and height of 46.
        lenseLabel.setMaximumSize(new Dimension(100, 23));
        lenseLabel.setMinimumSize(new Dimension(100, 23));
        lenseLabel.setPreferredSize(new Dimension(100, 23));

        // Text fields are right-aligned for the measurement values, while remarkTextField is set
        // to LEFT for free text.
        ref11TextField.setFont(new Font("SansSerif", 0, 12));
        ref11TextField.setHorizontalAlignment(SwingConstants.TRAILING);
        // The 150-pixel width is overridden by the layout, which fixes ref11 at 80. The 23-pixel
        // height matches the row height the layout uses.
        ref11TextField.setMaximumSize(new Dimension(150, 23));
        ref11TextField.setMinimumSize(new Dimension(150, 23));
        ref11TextField.setPreferredSize(new Dimension(150, 23));

        rightLabel.setFont(new Font("SansSerif", 1, 12));
        rightLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        // Right and Left are placeholders until postInit() sets LABEL_RIGHT and LABEL_LEFT.
        rightLabel.setText("Right");
        rightLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        // The layout fixes rightLabel at 60 wide, not at the 100-pixel preferred width set here.
        rightLabel.setMaximumSize(new Dimension(100, 23));
        rightLabel.setMinimumSize(new Dimension(100, 23));
        rightLabel.setPreferredSize(new Dimension(100, 23));

        leftLabel.setFont(new Font("SansSerif", 1, 12));
        leftLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        leftLabel.setText("Left");
        leftLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        leftLabel.setMaximumSize(new Dimension(100, 23));
        leftLabel.setMinimumSize(new Dimension(100, 23));
        leftLabel.setPreferredSize(new Dimension(100, 23));

        ref12TextField.setFont(new Font("SansSerif", 0, 12));
        ref12TextField.setHorizontalAlignment(SwingConstants.TRAILING);
        ref12TextField.setMaximumSize(new Dimension(150, 23));
        ref12TextField.setMinimumSize(new Dimension(150, 23));
        ref12TextField.setPreferredSize(new Dimension(150, 23));

        ref13TextField.setFont(new Font("SansSerif", 0, 12));
        ref13TextField.setHorizontalAlignment(SwingConstants.TRAILING);
        // The layout gives ref13 140 pixels and ref14 80 pixels, so these size calls are
        // overridden in the same way as for ref11.
        ref13TextField.setMaximumSize(new Dimension(150, 23));
        ref13TextField.setMinimumSize(new Dimension(150, 23));
        ref13TextField.setPreferredSize(new Dimension(150, 23));

        ref14TextField.setFont(new Font("SansSerif", 0, 12));
        ref14TextField.setHorizontalAlignment(SwingConstants.TRAILING);
        ref14TextField.setMaximumSize(new Dimension(150, 23));
        ref14TextField.setMinimumSize(new Dimension(150, 23));
        ref14TextField.setPreferredSize(new Dimension(150, 23));

        ref15TextField.setFont(new Font("SansSerif", 0, 12));
        ref15TextField.setHorizontalAlignment(SwingConstants.TRAILING);
        ref15TextField.setMaximumSize(new Dimension(150, 23));
        ref15TextField.setMinimumSize(new Dimension(150, 23));
        ref15TextField.setPreferredSize(new Dimension(150, 23));

        ref16TextField.setFont(new Font("SansSerif", 0, 12));
        ref16TextField.setHorizontalAlignment(SwingConstants.TRAILING);
        // ref16 gets the widest slot in masPanel: the layout fixes it at 220.
        ref16TextField.setMaximumSize(new Dimension(150, 23));
        ref16TextField.setMinimumSize(new Dimension(150, 23));
        ref16TextField.setPreferredSize(new Dimension(150, 23));

        refx1Label.setFont(new Font("SansSerif", 1, 12));
        // Header labels refx1 to refx6 are centred over their columns. refx7 to refx0 further down
        // are trailing-aligned instead, because they sit beside their rows rather than above them.
        refx1Label.setHorizontalAlignment(SwingConstants.CENTER);
        // Refx1 to Refx6 here are placeholders for LABEL_REFX1 to LABEL_REFX6.
        refx1Label.setText("Refx1");
        refx1Label.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        refx1Label.setMaximumSize(new Dimension(100, 23));
        refx1Label.setMinimumSize(new Dimension(100, 23));
        refx1Label.setPreferredSize(new Dimension(100, 23));

        refx2Label.setFont(new Font("SansSerif", 1, 12));
        refx2Label.setHorizontalAlignment(SwingConstants.CENTER);
        refx2Label.setText("Refx2");
        refx2Label.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        refx2Label.setMaximumSize(new Dimension(100, 23));
        refx2Label.setMinimumSize(new Dimension(100, 23));
        refx2Label.setPreferredSize(new Dimension(100, 23));

        // refx3Label is laid out 140 wide, the width of ref13 and ref53 beneath it. refx4Label
        // next to it is 80 wide to match ref14 and ref54.
        refx3Label.setFont(new Font("SansSerif", 1, 12));
        refx3Label.setHorizontalAlignment(SwingConstants.CENTER);
        refx3Label.setText("Refx3");
        refx3Label.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        refx3Label.setMaximumSize(new Dimension(100, 23));
        refx3Label.setMinimumSize(new Dimension(100, 23));
        refx3Label.setPreferredSize(new Dimension(100, 23));

        refx4Label.setFont(new Font("SansSerif", 1, 12));
        refx4Label.setHorizontalAlignment(SwingConstants.CENTER);
        refx4Label.setText("Refx4");
        refx4Label.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        refx4Label.setMaximumSize(new Dimension(100, 23));
        refx4Label.setMinimumSize(new Dimension(100, 23));
        refx4Label.setPreferredSize(new Dimension(100, 23));

        // refx5Label is 140 over ref15 and ref55, and refx6Label is 220 over ref16 and ref56, so
        // each header is exactly as wide as the fields it captions.
        refx5Label.setFont(new Font("SansSerif", 1, 12));
        refx5Label.setHorizontalAlignment(SwingConstants.CENTER);
        refx5Label.setText("Refx5");
        refx5Label.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        refx5Label.setMaximumSize(new Dimension(100, 23));
        refx5Label.setMinimumSize(new Dimension(100, 23));
        refx5Label.setPreferredSize(new Dimension(100, 23));

        refx6Label.setFont(new Font("SansSerif", 1, 12));
        refx6Label.setHorizontalAlignment(SwingConstants.CENTER);
        refx6Label.setText("Refx6");
        refx6Label.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        refx6Label.setMaximumSize(new Dimension(100, 23));
        refx6Label.setMinimumSize(new Dimension(100, 23));
        refx6Label.setPreferredSize(new Dimension(100, 23));

        // Left-row fields ref51 to ref56 are configured exactly like their Right-row partners.
        // Only their position in the layout differs.
        ref51TextField.setFont(new Font("SansSerif", 0, 12));
        ref51TextField.setHorizontalAlignment(SwingConstants.TRAILING);
        ref51TextField.setMaximumSize(new Dimension(150, 23));
        ref51TextField.setMinimumSize(new Dimension(150, 23));
        ref51TextField.setPreferredSize(new Dimension(150, 23));

        ref52TextField.setFont(new Font("SansSerif", 0, 12));
        ref52TextField.setHorizontalAlignment(SwingConstants.TRAILING);
        ref52TextField.setMaximumSize(new Dimension(150, 23));
        ref52TextField.setMinimumSize(new Dimension(150, 23));
        ref52TextField.setPreferredSize(new Dimension(150, 23));

        ref53TextField.setFont(new Font("SansSerif", 0, 12));
        ref53TextField.setHorizontalAlignment(SwingConstants.TRAILING);
        ref53TextField.setMaximumSize(new Dimension(150, 23));
        ref53TextField.setMinimumSize(new Dimension(150, 23));
        ref53TextField.setPreferredSize(new Dimension(150, 23));

        ref54TextField.setFont(new Font("SansSerif", 0, 12));
        ref54TextField.setHorizontalAlignment(SwingConstants.TRAILING);
        ref54TextField.setMaximumSize(new Dimension(150, 23));
        ref54TextField.setMinimumSize(new Dimension(150, 23));
        ref54TextField.setPreferredSize(new Dimension(150, 23));

        ref55TextField.setFont(new Font("SansSerif", 0, 12));
        ref55TextField.setHorizontalAlignment(SwingConstants.TRAILING);
        ref55TextField.setMaximumSize(new Dimension(150, 23));
        ref55TextField.setMinimumSize(new Dimension(150, 23));
        ref55TextField.setPreferredSize(new Dimension(150, 23));

        ref56TextField.setFont(new Font("SansSerif", 0, 12));
        ref56TextField.setHorizontalAlignment(SwingConstants.TRAILING);
        ref56TextField.setMaximumSize(new Dimension(150, 23));
        ref56TextField.setMinimumSize(new Dimension(150, 23));
        ref56TextField.setPreferredSize(new Dimension(150, 23));

        // Horizontally, six blocks sit left to right with zero gaps: lenseLabel 80, then the refx1
        // block at 140 (a 60-wide caption plus an 80-wide field), then refx2 at 80, refx3 plus
        // refx4 at 140+80=220, refx5 at 140 and refx6 at 220. That is 80+140+80+220+140+220 = 880
        // pixels before the closing container gap. No area above lenseLabel or the Right/Left
        // captions carries a header.
        GroupLayout masPanelLayout = new GroupLayout(masPanel);
        // No add() calls appear because GroupLayout adds each component it lays out to masPanel
        // itself. Each component must appear in both the horizontal and the vertical group, or
        // GroupLayout throws IllegalStateException when laying out. The layout must also stay
        // bound to the panel passed to its constructor.
        masPanel.setLayout(masPanelLayout);
        // The horizontal widths add up column by column. For example, the first column is
        // lenseLabel 80, then the Right/Left label 60, then its field 80. refx1Label is 80 wide
        // and trailing-aligned, so it lines up over the field rather than over the label.
        masPanelLayout.setHorizontalGroup(
            masPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(masPanelLayout.createSequentialGroup()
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
                .addContainerGap())
            .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // dualLabel1 is pinned to height 0 at the top, so it adds a row to the horizontal span
        // without taking vertical space.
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

        linePanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));

        refx7Label.setFont(new Font("SansSerif", 1, 12));
        // TRAILING pushes each caption's text toward the Right and Left rows that sit to its
        // right.
        refx7Label.setHorizontalAlignment(SwingConstants.TRAILING);
        refx7Label.setText("Refx7");
        refx7Label.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        refx7Label.setMaximumSize(new Dimension(100, 23));
        refx7Label.setMinimumSize(new Dimension(100, 23));
        refx7Label.setPreferredSize(new Dimension(100, 23));

        // Like the masPanel fields, ref57 and its neighbours are fixed by the layout at 80 wide,
        // whatever width is set here.
        ref57TextField.setFont(new Font("SansSerif", 0, 12));
        ref57TextField.setHorizontalAlignment(SwingConstants.TRAILING);
        ref57TextField.setMaximumSize(new Dimension(150, 23));
        ref57TextField.setMinimumSize(new Dimension(150, 23));
        ref57TextField.setPreferredSize(new Dimension(150, 23));

        // right17Label to right20Label and left57Label to left60Label repeat the Right and Left
        // captions once per block, because linePanel has no shared row caption like masPanel's
        // rightLabel and leftLabel.
        right17Label.setFont(new Font("SansSerif", 1, 12));
        right17Label.setHorizontalAlignment(SwingConstants.TRAILING);
        right17Label.setText("Right");
        right17Label.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        right17Label.setMaximumSize(new Dimension(100, 23));
        right17Label.setMinimumSize(new Dimension(100, 23));
        right17Label.setPreferredSize(new Dimension(100, 23));

        ref17TextField.setFont(new Font("SansSerif", 0, 12));
        ref17TextField.setHorizontalAlignment(SwingConstants.TRAILING);
        ref17TextField.setMaximumSize(new Dimension(150, 23));
        ref17TextField.setMinimumSize(new Dimension(150, 23));
        ref17TextField.setPreferredSize(new Dimension(150, 23));

        left57Label.setFont(new Font("SansSerif", 1, 12));
        left57Label.setHorizontalAlignment(SwingConstants.TRAILING);
        left57Label.setText("Left");
        left57Label.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        left57Label.setMaximumSize(new Dimension(100, 23));
        left57Label.setMinimumSize(new Dimension(100, 23));
        left57Label.setPreferredSize(new Dimension(100, 23));

        refx8Label.setFont(new Font("SansSerif", 1, 12));
        refx8Label.setHorizontalAlignment(SwingConstants.TRAILING);
        refx8Label.setText("Refx8");
        refx8Label.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        refx8Label.setMaximumSize(new Dimension(100, 23));
        refx8Label.setMinimumSize(new Dimension(100, 23));
        refx8Label.setPreferredSize(new Dimension(100, 23));

        right18Label.setFont(new Font("SansSerif", 1, 12));
        right18Label.setHorizontalAlignment(SwingConstants.TRAILING);
        right18Label.setText("Right");
        right18Label.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        right18Label.setMaximumSize(new Dimension(100, 23));
        right18Label.setMinimumSize(new Dimension(100, 23));
        right18Label.setPreferredSize(new Dimension(100, 23));

        left58Label.setFont(new Font("SansSerif", 1, 12));
        left58Label.setHorizontalAlignment(SwingConstants.TRAILING);
        left58Label.setText("Left");
        left58Label.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        left58Label.setMaximumSize(new Dimension(100, 23));
        left58Label.setMinimumSize(new Dimension(100, 23));
        left58Label.setPreferredSize(new Dimension(100, 23));

        ref58TextField.setFont(new Font("SansSerif", 0, 12));
        ref58TextField.setHorizontalAlignment(SwingConstants.TRAILING);
        ref58TextField.setMaximumSize(new Dimension(150, 23));
        ref58TextField.setMinimumSize(new Dimension(150, 23));
        ref58TextField.setPreferredSize(new Dimension(150, 23));

        ref18TextField.setFont(new Font("SansSerif", 0, 12));
        ref18TextField.setHorizontalAlignment(SwingConstants.TRAILING);
        ref18TextField.setMaximumSize(new Dimension(150, 23));
        ref18TextField.setMinimumSize(new Dimension(150, 23));
        ref18TextField.setPreferredSize(new Dimension(150, 23));

        refx9Label.setFont(new Font("SansSerif", 1, 12));
        refx9Label.setHorizontalAlignment(SwingConstants.TRAILING);
        refx9Label.setText("Refx9");
        refx9Label.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        refx9Label.setMaximumSize(new Dimension(100, 23));
        refx9Label.setMinimumSize(new Dimension(100, 23));
        refx9Label.setPreferredSize(new Dimension(100, 23));

        left59Label.setFont(new Font("SansSerif", 1, 12));
        left59Label.setHorizontalAlignment(SwingConstants.TRAILING);
        left59Label.setText("Left");
        left59Label.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        left59Label.setMaximumSize(new Dimension(100, 23));
        left59Label.setMinimumSize(new Dimension(100, 23));
        left59Label.setPreferredSize(new Dimension(100, 23));

        right19Label.setFont(new Font("SansSerif", 1, 12));
        right19Label.setHorizontalAlignment(SwingConstants.TRAILING);
        right19Label.setText("Right");
        right19Label.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        right19Label.setMaximumSize(new Dimension(100, 23));
        right19Label.setMinimumSize(new Dimension(100, 23));
        right19Label.setPreferredSize(new Dimension(100, 23));

        ref59TextField.setFont(new Font("SansSerif", 0, 12));
        ref59TextField.setHorizontalAlignment(SwingConstants.TRAILING);
        ref59TextField.setMaximumSize(new Dimension(150, 23));
        ref59TextField.setMinimumSize(new Dimension(150, 23));
        ref59TextField.setPreferredSize(new Dimension(150, 23));

        ref19TextField.setFont(new Font("SansSerif", 0, 12));
        ref19TextField.setHorizontalAlignment(SwingConstants.TRAILING);
        ref19TextField.setMaximumSize(new Dimension(150, 23));
        ref19TextField.setMinimumSize(new Dimension(150, 23));
        ref19TextField.setPreferredSize(new Dimension(150, 23));

        // refx0Label, despite its digit, captions the fourth and last block of linePanel, the one
        // holding ref20 and ref60.
        refx0Label.setFont(new Font("SansSerif", 1, 12));
        refx0Label.setHorizontalAlignment(SwingConstants.TRAILING);
        refx0Label.setText("Refx0");
        refx0Label.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        refx0Label.setMaximumSize(new Dimension(100, 23));
        refx0Label.setMinimumSize(new Dimension(100, 23));
        refx0Label.setPreferredSize(new Dimension(100, 23));

        right20Label.setFont(new Font("SansSerif", 1, 12));
        right20Label.setHorizontalAlignment(SwingConstants.TRAILING);
        right20Label.setText("Right");
        right20Label.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        right20Label.setMaximumSize(new Dimension(100, 23));
        right20Label.setMinimumSize(new Dimension(100, 23));
        right20Label.setPreferredSize(new Dimension(100, 23));

        left60Label.setFont(new Font("SansSerif", 1, 12));
        left60Label.setHorizontalAlignment(SwingConstants.TRAILING);
        left60Label.setText("Left");
        left60Label.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        left60Label.setMaximumSize(new Dimension(100, 23));
        left60Label.setMinimumSize(new Dimension(100, 23));
        left60Label.setPreferredSize(new Dimension(100, 23));

        ref60TextField.setFont(new Font("SansSerif", 0, 12));
        ref60TextField.setHorizontalAlignment(SwingConstants.TRAILING);
        ref60TextField.setMaximumSize(new Dimension(150, 23));
        ref60TextField.setMinimumSize(new Dimension(150, 23));
        ref60TextField.setPreferredSize(new Dimension(150, 23));

        ref20TextField.setFont(new Font("SansSerif", 0, 12));
        ref20TextField.setHorizontalAlignment(SwingConstants.TRAILING);
        ref20TextField.setMaximumSize(new Dimension(150, 23));
        ref20TextField.setMinimumSize(new Dimension(150, 23));
        ref20TextField.setPreferredSize(new Dimension(150, 23));

        // The layout sizes remarkLabel at 80 by 46, the height of two 23-pixel rows, so it lines
        // up with the remark field beside it.
        remarkLabel.setFont(new Font("SansSerif", 1, 12));
        remarkLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        remarkLabel.setText("Remark");
        remarkLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        remarkLabel.setMaximumSize(new Dimension(100, 23));
        remarkLabel.setMinimumSize(new Dimension(100, 23));
        remarkLabel.setPreferredSize(new Dimension(100, 23));

        remarkTextField.setFont(new Font("SansSerif", 0, 12));
        remarkTextField.setHorizontalAlignment(SwingConstants.LEFT);
        // Unlike the measurement fields, the remark field's 150 width here takes effect as its
        // minimum and preferred size, because the layout adds it with DEFAULT_SIZE. Its maximum of
        // 150 is replaced by Short.MAX_VALUE, so the field can stretch.
        remarkTextField.setMaximumSize(new Dimension(150, 23));
        remarkTextField.setMinimumSize(new Dimension(150, 23));
        remarkTextField.setPreferredSize(new Dimension(150, 23));

        // Each linePanel block is an 80-wide caption beside a 140-wide pair of rows (a 60-wide
        // caption plus an 80-wide field). The first caption shares the leading column with
        // remarkLabel, so the content width is 80 + 140 + 3 x (80+140) = 880, followed by a fixed
        // 262-pixel gap.
        GroupLayout linePanelLayout = new GroupLayout(linePanel);
        linePanel.setLayout(linePanelLayout);
        // The measurement blocks and remarkTextField sit in one non-resizable parallel group. The
        // stretchable remark field is therefore sized to that group's width:
        // 140+80+140+80+140+80+140 = 800 pixels, directly under the blocks.
        linePanelLayout.setHorizontalGroup(
            linePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dualLabel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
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
        // Vertically, each block is 46 tall: its caption spans a Right row of 23 plus a Left row
        // of 23. The remark row below is also 46 for both label and field, between the spacer
        // labels dualLabel3 and dualLabel4.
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

        okButton.setText("OK");

        cancelButton.setText("Cancel");

        // masPanel is fixed at 883 wide while linePanel may stretch from 898. dummyLabel1, with a
        // minimum of 1, absorbs any extra width to the right.
        GroupLayout layout = new GroupLayout(this);
        // The view hosts this layout the same way masPanel and linePanel host theirs, so the two
        // panels, the spacer labels and the buttons are added to the view by this layout.
        this.setLayout(layout);
        // The buttons form a group anchored 342 pixels from the right edge, and a stretchable
        // leading gap takes up the slack. okButton starts at the left of the group and
        // cancelButton starts 92 pixels later. Linked to the larger width of 78, the buttons leave
        // a 14-pixel space between them (92 - 78).
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(masPanel, GroupLayout.PREFERRED_SIZE, 883, GroupLayout.PREFERRED_SIZE)
                    .addComponent(linePanel, 0, 898, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dummyLabel1, GroupLayout.DEFAULT_SIZE, 1, Short.MAX_VALUE))
            .addComponent(dummyLabel2, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(92, 92, 92)
                        .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE)))
                .addGap(342, 342, 342))
        );
        // The OK and Cancel buttons are linked to the same width here, and to the same height at
        // the end of the layout. Changing one button's size in the layout changes both.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cancelButton, okButton});

        // Top to bottom: masPanel at its preferred height, a fixed 23-pixel gap, linePanel, the
        // two spacer labels 5 pixels apart, then both buttons centred on one row. A stretchable
        // container gap at the bottom absorbs any extra height.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(masPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(23, 23, 23)
                .addComponent(linePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dummyLabel1)
                .addGap(5, 5, 5)
                .addComponent(dummyLabel2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cancelButton)
                    .addComponent(okButton))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // With heights linked as well, both buttons take the taller of their two preferred
        // heights.
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {cancelButton, okButton});

    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton cancelButton;
    /**
     * dualLabel1 to dualLabel4 carry no text. dualLabel1 and dualLabel2 bound masPanel at top and
     * bottom across its full width, and dualLabel3 and dualLabel4 do the same in linePanel.
     */
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JLabel dualLabel3;
    public JLabel dualLabel4;
    /**
     * The dummy labels are private spacers in the view's own layout. dummyLabel2 spans the full
     * width between linePanel and the button row.
     */
    private JLabel dummyLabel1;
    private JLabel dummyLabel2;
    /**
     * The per-block captions are public, so code holding the view can change their text after
     * postInit() and override the bundle value.
     */
    public JLabel left57Label;
    public JLabel left58Label;
    public JLabel left59Label;
    public JLabel left60Label;
    /**
     * leftLabel and rightLabel caption masPanel's two rows once for all six columns.
     */
    public JLabel leftLabel;
    public JLabel lenseLabel;
    public JPanel linePanel;
    public JPanel masPanel;
    /**
     * The buttons are private, unlike most components here. Their text and behaviour both come
     * from okAction and cancelAction, set in postInit().
     */
    private JButton okButton;
    /**
     * Because the fields are public, code holding the view can set their text or editable state
     * directly. The getters read whatever the field holds at that moment.
     */
    public JTextField ref11TextField;
    public JTextField ref12TextField;
    public JTextField ref13TextField;
    public JTextField ref14TextField;
    public JTextField ref15TextField;
    public JTextField ref16TextField;
    public JTextField ref17TextField;
    public JTextField ref18TextField;
    public JTextField ref19TextField;
    public JTextField ref20TextField;
    /**
     * Fields 51 to 60 are the Left-row values, each paired with the Right-row field whose number
     * is 40 lower.
     */
    public JTextField ref51TextField;
    public JTextField ref52TextField;
    public JTextField ref53TextField;
    public JTextField ref54TextField;
    public JTextField ref55TextField;
    public JTextField ref56TextField;
    public JTextField ref57TextField;
    public JTextField ref58TextField;
    public JTextField ref59TextField;
    public JTextField ref60TextField;
    /**
     * refx0Label is declared first in alphabetical order but captions the last linePanel block.
     */
    public JLabel refx0Label;
    public JLabel refx1Label;
    public JLabel refx2Label;
    public JLabel refx3Label;
    public JLabel refx4Label;
    public JLabel refx5Label;
    public JLabel refx6Label;
    public JLabel refx7Label;
    public JLabel refx8Label;
    public JLabel refx9Label;
    public JLabel remarkLabel;
    /**
     * The remark field is the only text field that is left-aligned and stretchable. The same edit
     * lock covers it as the twenty measurement fields.
     */
    public JTextField remarkTextField;
    public JLabel right17Label;
    public JLabel right18Label;
    public JLabel right19Label;
    public JLabel right20Label;
    public JLabel rightLabel;
    // End of variables declaration//GEN-END:variables


}
