/*
 * Builds a Swing form where a user fills up to eight category-ID filters and a freight charge,
 * then turns them into one caret-delimited parameter string. The constructor creates the actions,
 * initComponents builds the widgets and the GroupLayout, and postInit then binds actions to
 * buttons and keys and loads label texts, so postInit depends on initComponents having run first.
 * Each magnifier button opens a list-of-values dialog seeded from its field's backtick-separated
 * text and writes the selection back in the same form. OK closes the form only when the freight
 * charge is non-blank; callers then read isCancelled and, if it is false, getParameters.
 */
package com.solrolin.epbtls.internal;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A View subclass holding the cancelled flag that doOk and doCancel set and the caller reads; the
 * label and text-field members are public, so outside code can preset or read them around showing
 * the form.
 */
public class BatchAddFreightChargeView extends View {

    /**
     * Has nothing of its own to release; the OK and Cancel paths call the inherited
     * cleanUpAndDisposeContainer instead.
     */
    @Override
    public void cleanup() {
    }

    /**
     * Must run after initComponents, because every button and label it touches is created there
     * and would still be null before. It turns action names into tooltips, attaches each action to
     * its button, binds Enter and Escape on this panel, and replaces the hard-coded English label
     * texts with strings from the epbtls bundle.
     */
    private void postInit() {
        // The eight select actions are named with an empty string, so their tooltips become empty
        // too; OK and Cancel are not passed here and get no tooltip.
        putActionValues(selectCat1IdAction);
        putActionValues(selectCat2IdAction);
        putActionValues(selectCat3IdAction);
        putActionValues(selectCat4IdAction);
        putActionValues(selectCat5IdAction);
        putActionValues(selectCat6IdAction);
        putActionValues(selectCat7IdAction);
        putActionValues(selectCat8IdAction);

        // setAction copies the action's name, icon and enabled state onto the button, so the OK
        // and Cancel captions set in initComponents give way to the ACTION_OK and ACTION_CANCEL
        // bundle texts, and each select button takes the zoom icon from its action.
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);
        selectCat1IdButton.setAction(selectCat1IdAction);
        selectCat2IdButton.setAction(selectCat2IdAction);
        selectCat3IdButton.setAction(selectCat3IdAction);
        selectCat4IdButton.setAction(selectCat4IdAction);
        selectCat5IdButton.setAction(selectCat5IdAction);
        selectCat6IdButton.setAction(selectCat6IdAction);
        selectCat7IdButton.setAction(selectCat7IdAction);
        selectCat8IdButton.setAction(selectCat8IdAction);
        
        // Enter and Escape reach the same actions as the buttons, so pressing Enter with a blank
        // freight charge leaves the form open just as clicking OK does; KEY_STROKE_ENTER and
        // KEY_STROKE_ESCAPE come from View.
        getInputMap().put(KEY_STROKE_ENTER, "enter");
        getActionMap().put("enter", okAction);
        getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", cancelAction);
        
        // These overwrite the "Cat1 ID:" style placeholder texts; a key missing from the bundle
        // makes getString throw MissingResourceException and the constructor fail.
        cat1IdLabel.setText(bundle.getString("STRING_CAT1_ID"));
        cat2IdLabel.setText(bundle.getString("STRING_CAT2_ID"));
        cat3IdLabel.setText(bundle.getString("STRING_CAT3_ID"));
        cat4IdLabel.setText(bundle.getString("STRING_CAT4_ID"));
        cat5IdLabel.setText(bundle.getString("STRING_CAT5_ID"));
        cat6IdLabel.setText(bundle.getString("STRING_CAT6_ID"));
        cat7IdLabel.setText(bundle.getString("STRING_CAT7_ID"));
        cat8IdLabel.setText(bundle.getString("STRING_CAT8_ID"));
        
        freightChargeLabel.setText(bundle.getString("STRING_FREIGHT_CHARGE"));
    }

    /**
     * Copies the action's NAME into both SHORT_DESCRIPTION, which a button bound to the action
     * shows as its tooltip, and LONG_DESCRIPTION; an action named "Save" would get the tooltip
     * "Save".
     */
    private void putActionValues(Action actionModel) {
        actionModel.putValue(Action.SHORT_DESCRIPTION, actionModel.getValue(Action.NAME));
        actionModel.putValue(Action.LONG_DESCRIPTION, actionModel.getValue(Action.NAME));
    }

    /**
     * Round-trips the first category field through a list-of-values dialog. The field text is
     * trimmed and split on backticks to pre-select the current values, the dialog is opened with
     * applicationHome as its only value context, and the returned array is joined back with
     * backticks into the field.
     */
    private void doSelectCat1Id() {
        final String currentCat1Id = cat1IdTextField.getText().trim();
        final List<String> initialCat1Id = new ArrayList<String>();
        if (currentCat1Id != null && currentCat1Id.length() != 0) {
            // The limit -1 keeps trailing empty pieces, so "A`B`" yields "A", "B" and "" as
            // initial values. An empty trimmed field skips the split and passes an empty array.
            String[] arr = currentCat1Id.split("\\`", -1);
            for (String str : arr) {
                initialCat1Id.add(str);
            }
        }

        // Passed through as the dialog's label filter argument and is null on every call.
        String labelFilter = null;
        // The STKCAT1 mark selects the lookup for this field; the true flag and the initial values
        // are forwarded unchanged, and the selection is read straight from the return value.
        Object[] selectedCat1Id = LOVViewBuilder.showLOVDialog(
            "Select Category1",
            LOVBeanMarks.STKCAT1(),
            new ValueContext[]{applicationHome},
            true,
            labelFilter,
            initialCat1Id.toArray());
        if (selectedCat1Id == null) {
            // A null result clears the field rather than keeping the old text, so getParameters
            // then drops this category.
            cat1IdTextField.setText(null);
        } else {
            String text = null;
            // Joins the selection with backticks and no trailing separator: ["A","B","C"] gives
            // "A`B`C". The first element is cast to String, so a non-String first value throws
            // ClassCastException; later ones are appended by their string form. An empty array
            // leaves text null, which also clears the field.
            for (Object obj : selectedCat1Id) {
                text = (text == null) ? (String) obj : text + "`" + obj;
            }
            cat1IdTextField.setText(text);
        }
    }

    /**
     * Same round trip as the first category, but for the second field, the "Select Category2"
     * title and the STKCAT2 lookup; the split and join rules are identical.
     */
    private void doSelectCat2Id() {
        final String currentCat2Id = cat2IdTextField.getText().trim();
        final List<String> initialCat2Id = new ArrayList<String>();
        if (currentCat2Id != null && currentCat2Id.length() != 0) {
            String[] arr = currentCat2Id.split("\\`", -1);
            for (String str : arr) {
                initialCat2Id.add(str);
            }
        }

        String labelFilter = null;
        Object[] selectedCat2Id = LOVViewBuilder.showLOVDialog(
            "Select Category2",
            LOVBeanMarks.STKCAT2(),
            new ValueContext[]{applicationHome},
            true,
            labelFilter,
            initialCat2Id.toArray());
        if (selectedCat2Id == null) {
            cat2IdTextField.setText(null);
        } else {
            String text = null;
            for (Object obj : selectedCat2Id) {
                text = (text == null) ? (String) obj : text + "`" + obj;
            }
            cat2IdTextField.setText(text);
        }
    }

    /**
     * Same round trip as the first category, for the third field with the STKCAT3 lookup.
     */
    private void doSelectCat3Id() {
        final String currentCat3Id = cat3IdTextField.getText().trim();
        final List<String> initialCat3Id = new ArrayList<String>();
        if (currentCat3Id != null && currentCat3Id.length() != 0) {
            String[] arr = currentCat3Id.split("\\`", -1);
            for (String str : arr) {
                initialCat3Id.add(str);
            }
        }

        String labelFilter = null;
        Object[] selectedCat3Id = LOVViewBuilder.showLOVDialog(
            "Select Category3",
            LOVBeanMarks.STKCAT3(),
            new ValueContext[]{applicationHome},
            true,
            labelFilter,
            initialCat3Id.toArray());
        if (selectedCat3Id == null) {
            cat3IdTextField.setText(null);
        } else {
            String text = null;
            for (Object obj : selectedCat3Id) {
                text = (text == null) ? (String) obj : text + "`" + obj;
            }
            cat3IdTextField.setText(text);
        }
    }

    /**
     * Same round trip as the first category, for the fourth field with the STKCAT4 lookup.
     */
    private void doSelectCat4Id() {
        final String currentCat4Id = cat4IdTextField.getText().trim();
        final List<String> initialCat4Id = new ArrayList<String>();
        if (currentCat4Id != null && currentCat4Id.length() != 0) {
            String[] arr = currentCat4Id.split("\\`", -1);
            for (String str : arr) {
                initialCat4Id.add(str);
            }
        }

        String labelFilter = null;
        Object[] selectedCat4Id = LOVViewBuilder.showLOVDialog(
            "Select Category4",
            LOVBeanMarks.STKCAT4(),
            new ValueContext[]{applicationHome},
            true,
            labelFilter,
            initialCat4Id.toArray());
        if (selectedCat4Id == null) {
            cat4IdTextField.setText(null);
        } else {
            String text = null;
            for (Object obj : selectedCat4Id) {
                text = (text == null) ? (String) obj : text + "`" + obj;
            }
            cat4IdTextField.setText(text);
        }
    }

    /**
     * Same round trip as the first category, for the fifth field with the STKCAT5 lookup.
     */
    private void doSelectCat5Id() {
        final String currentCat5Id = cat5IdTextField.getText().trim();
        final List<String> initialCat5Id = new ArrayList<String>();
        if (currentCat5Id != null && currentCat5Id.length() != 0) {
            String[] arr = currentCat5Id.split("\\`", -1);
            for (String str : arr) {
                initialCat5Id.add(str);
            }
        }

        String labelFilter = null;
        Object[] selectedCat5Id = LOVViewBuilder.showLOVDialog(
            "Select Category5",
            LOVBeanMarks.STKCAT5(),
            new ValueContext[]{applicationHome},
            true,
            labelFilter,
            initialCat5Id.toArray());
        if (selectedCat5Id == null) {
            cat5IdTextField.setText(null);
        } else {
            String text = null;
            for (Object obj : selectedCat5Id) {
                text = (text == null) ? (String) obj : text + "`" + obj;
            }
            cat5IdTextField.setText(text);
        }
    }

    /**
     * Same round trip as the first category, for the sixth field with the STKCAT6 lookup.
     */
    private void doSelectCat6Id() {
        final String currentCat6Id = cat6IdTextField.getText().trim();
        final List<String> initialCat6Id = new ArrayList<String>();
        if (currentCat6Id != null && currentCat6Id.length() != 0) {
            String[] arr = currentCat6Id.split("\\`", -1);
            for (String str : arr) {
                initialCat6Id.add(str);
            }
        }

        String labelFilter = null;
        Object[] selectedCat6Id = LOVViewBuilder.showLOVDialog(
            "Select Category6",
            LOVBeanMarks.STKCAT6(),
            new ValueContext[]{applicationHome},
            true,
            labelFilter,
            initialCat6Id.toArray());
        if (selectedCat6Id == null) {
            cat6IdTextField.setText(null);
        } else {
            String text = null;
            for (Object obj : selectedCat6Id) {
                text = (text == null) ? (String) obj : text + "`" + obj;
            }
            cat6IdTextField.setText(text);
        }
    }

    /**
     * Same round trip as the first category, for the seventh field with the STKCAT7 lookup.
     */
    private void doSelectCat7Id() {
        final String currentCat7Id = cat7IdTextField.getText().trim();
        final List<String> initialCat7Id = new ArrayList<String>();
        if (currentCat7Id != null && currentCat7Id.length() != 0) {
            String[] arr = currentCat7Id.split("\\`", -1);
            for (String str : arr) {
                initialCat7Id.add(str);
            }
        }

        String labelFilter = null;
        Object[] selectedCat7Id = LOVViewBuilder.showLOVDialog(
            "Select Category7",
            LOVBeanMarks.STKCAT7(),
            new ValueContext[]{applicationHome},
            true,
            labelFilter,
            initialCat7Id.toArray());
        if (selectedCat7Id == null) {
            cat7IdTextField.setText(null);
        } else {
            String text = null;
            for (Object obj : selectedCat7Id) {
                text = (text == null) ? (String) obj : text + "`" + obj;
            }
            cat7IdTextField.setText(text);
        }
    }

    /**
     * Same round trip as the first category, for the eighth field with the STKCAT8 lookup.
     */
    private void doSelectCat8Id() {
        final String currentCat8Id = cat8IdTextField.getText().trim();
        final List<String> initialCat8Id = new ArrayList<String>();
        if (currentCat8Id != null && currentCat8Id.length() != 0) {
            String[] arr = currentCat8Id.split("\\`", -1);
            for (String str : arr) {
                initialCat8Id.add(str);
            }
        }

        String labelFilter = null;
        Object[] selectedCat8Id = LOVViewBuilder.showLOVDialog(
            "Select Category8",
            LOVBeanMarks.STKCAT8(),
            new ValueContext[]{applicationHome},
            true,
            labelFilter,
            initialCat8Id.toArray());
        if (selectedCat8Id == null) {
            cat8IdTextField.setText(null);
        } else {
            String text = null;
            for (Object obj : selectedCat8Id) {
                text = (text == null) ? (String) obj : text + "`" + obj;
            }
            cat8IdTextField.setText(text);
        }
    }

    /**
     * Accepts the form only when the freight charge has non-whitespace text; its format is not
     * checked here, so "abc" passes and reaches getParameters as typed, apart from removed commas.
     */
    private void doOk() {
        String currentfreightCharge = freightChargeTextField.getText();
        // an empty freight charge keeps the dialog open
        if (currentfreightCharge == null || currentfreightCharge.trim().length() == 0) {
            return;
        }
        // Marks the form accepted before the inherited dispose step, so isCancelled reports false
        // from here on.
        cancelled = false;
        super.cleanUpAndDisposeContainer();
    }

    /**
     * Records the cancel explicitly and disposes through the same inherited step as doOk; a caller
     * should skip getParameters when isCancelled is true.
     */
    private void doCancel() {
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }

    private static final Log LOG = LogFactory.getLog(BatchAddFreightChargeView.class);
    /**
     * Instance initializers run before the constructor body, so bundle is ready when the
     * constructor builds the OK and Cancel actions from ACTION_OK and ACTION_CANCEL;
     * BundleControl.getAppBundleControl supplies the lookup control for the epbtls base name.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls",BundleControl.getAppBundleControl());
    /**
     * Created once in the constructor; the same instances serve the buttons and the Enter and
     * Escape key bindings.
     */
    private final Action okAction;
    private final Action cancelAction;

    /**
     * Each select action opens the lookup for its own category field only: action n calls
     * doSelectCatnId.
     */
    private final Action selectCat1IdAction;
    private final Action selectCat2IdAction;
    private final Action selectCat3IdAction;
    private final Action selectCat4IdAction;
    private final Action selectCat5IdAction;
    private final Action selectCat6IdAction;
    private final Action selectCat7IdAction;
    private final Action selectCat8IdAction;
    /**
     * Passed as the single ValueContext to every lookup dialog; set from the constructor argument.
     */
    final ApplicationHome applicationHome;

    /**
     * Starts true, so a form closed by any path other than a successful doOk reports cancelled.
     */
    private boolean cancelled = true;

    private JButton cancelButton;
    /**
     * Each category text field holds backtick-separated IDs, the form that doSelectCatnId writes
     * and getParameters forwards unchanged.
     */
    public JLabel cat1IdLabel;
    public JTextField cat1IdTextField;
    public JLabel cat2IdLabel;
    public JTextField cat2IdTextField;
    public JLabel cat3IdLabel;
    public JTextField cat3IdTextField;
    public JLabel cat4IdLabel;
    public JTextField cat4IdTextField;
    public JLabel cat5IdLabel;
    public JTextField cat5IdTextField;
    public JLabel cat6IdLabel;
    public JTextField cat6IdTextField;
    public JLabel cat7IdLabel;
    public JTextField cat7IdTextField;
    public JLabel cat8IdLabel;
    public JTextField cat8IdTextField;
    /**
     * Text-less labels placed above and below the form in the layout, where they stretch to the
     * full width and sit before and after the rows.
     */
    private JLabel dummyLabel1;
    private JLabel dummyLabel2;
    public JLabel freightChargeLabel;
    /**
     * Holds the freight charge as typed; doOk checks only that it is not blank and getParameters
     * strips its commas.
     */
    public JTextField freightChargeTextField;
    private JButton okButton;
    private JButton selectCat1IdButton;
    private JButton selectCat2IdButton;
    private JButton selectCat3IdButton;
    private JButton selectCat4IdButton;
    private JButton selectCat5IdButton;
    private JButton selectCat6IdButton;
    private JButton selectCat7IdButton;
    private JButton selectCat8IdButton;

    /**
     * Creates new form BatchAddFreightChargeView
     */
    public BatchAddFreightChargeView(final ApplicationHome applicationHome) {
        // The actions must exist before postInit binds them, so they are built here ahead of
        // initComponents and postInit.
        this.applicationHome = applicationHome;
        // The bundle text becomes the action's NAME and thus the button caption once postInit
        // calls setAction.
        okAction = new AbstractAction(bundle.getString("ACTION_OK")) {

            public void actionPerformed(ActionEvent ae) {
                doOk();
            }
        };

        cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {

            public void actionPerformed(ActionEvent ae) {
                doCancel();
            }
        };

        // Each select action has an empty name plus the zoom icon loaded from the classpath;
        // getResource returns null for a missing resource and ImageIcon then throws, failing
        // construction of the view.
        selectCat1IdAction = new AbstractAction("", new ImageIcon(this.getClass().getResource("/com/solrolin/epbtls/internal/resources/zoom.png"))) {

            public void actionPerformed(ActionEvent ae) {
                doSelectCat1Id();
            }
        };
        
        selectCat2IdAction = new AbstractAction("", new ImageIcon(this.getClass().getResource("/com/solrolin/epbtls/internal/resources/zoom.png"))) {

            public void actionPerformed(ActionEvent ae) {
                doSelectCat2Id();
            }
        };
        
        selectCat3IdAction = new AbstractAction("", new ImageIcon(this.getClass().getResource("/com/solrolin/epbtls/internal/resources/zoom.png"))) {

            public void actionPerformed(ActionEvent ae) {
                doSelectCat3Id();
            }
        };
        
        selectCat4IdAction = new AbstractAction("", new ImageIcon(this.getClass().getResource("/com/solrolin/epbtls/internal/resources/zoom.png"))) {

            public void actionPerformed(ActionEvent ae) {
                doSelectCat4Id();
            }
        };
        
        selectCat5IdAction = new AbstractAction("", new ImageIcon(this.getClass().getResource("/com/solrolin/epbtls/internal/resources/zoom.png"))) {

            public void actionPerformed(ActionEvent ae) {
                doSelectCat5Id();
            }
        };
        
        selectCat6IdAction = new AbstractAction("", new ImageIcon(this.getClass().getResource("/com/solrolin/epbtls/internal/resources/zoom.png"))) {

            public void actionPerformed(ActionEvent ae) {
                doSelectCat6Id();
            }
        };
        
        selectCat7IdAction = new AbstractAction("", new ImageIcon(this.getClass().getResource("/com/solrolin/epbtls/internal/resources/zoom.png"))) {

            public void actionPerformed(ActionEvent ae) {
                doSelectCat7Id();
            }
        };
        
        selectCat8IdAction = new AbstractAction("", new ImageIcon(this.getClass().getResource("/com/solrolin/epbtls/internal/resources/zoom.png"))) {

            public void actionPerformed(ActionEvent ae) {
                doSelectCat8Id();
            }
        };
        
        // Order matters: initComponents creates the components and postInit dereferences them.
        initComponents();
        postInit();
    }

    /**
     * False only after doOk has passed its blank check; read it once the form has closed to decide
     * whether getParameters is meaningful.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Builds a caret-delimited string starting with the freight charge and appending one
     * "^CATn_ID^ IN ^values" clause per non-blank category field, in field order 1 to 8. The
     * locals customerId through cat5Id hold the texts of cat1IdTextField to cat8IdTextField in
     * turn, each emitted under the CAT label of its field's number. Example: freight "1,200", cat1
     * "A`B", cat3 "X" gives "FREIGHT_CHARGE^=^1200^CAT1_ID^ IN ^A`B^CAT3_ID^ IN ^X".
     */
    public String getParameters() {
        String customerId = cat1IdTextField.getText();
        String supplierId = cat2IdTextField.getText();
        String division = cat3IdTextField.getText();
        String cat1Id = cat4IdTextField.getText();
        String cat2Id = cat5IdTextField.getText();
        String cat3Id = cat6IdTextField.getText();
        String cat4Id = cat7IdTextField.getText();
        String cat5Id = cat8IdTextField.getText();
        
        // replaceAll treats "," as a regex that matches a literal comma, so thousands separators
        // vanish: "12,345.60" becomes "12345.60". No trimming or other cleanup is applied to the
        // charge.
        String parameter = "FREIGHT_CHARGE^=^" + freightChargeTextField.getText().replaceAll(",", "");
        // A field that is empty or only spaces adds no clause; the value appended is the untrimmed
        // text, so surrounding spaces pass into the string.
        if (customerId != null && customerId.trim().length() != 0) {
            parameter += "^CAT1_ID^ IN ^" + customerId;
        }
        if (supplierId != null && supplierId.trim().length() != 0) {
            parameter += "^CAT2_ID^ IN ^" + supplierId;
        }
        if (division != null && division.trim().length() != 0) {
            parameter += "^CAT3_ID^ IN ^" + division;
        }
        if (cat1Id != null && cat1Id.trim().length() != 0) {
            parameter += "^CAT4_ID^ IN ^" + cat1Id;
        }
        if (cat2Id != null && cat2Id.trim().length() != 0) {
            parameter += "^CAT5_ID^ IN ^" + cat2Id;
        }
        if (cat3Id != null && cat3Id.trim().length() != 0) {
            parameter += "^CAT6_ID^ IN ^" + cat3Id;
        }
        if (cat4Id != null && cat4Id.trim().length() != 0) {
            parameter += "^CAT7_ID^ IN ^" + cat4Id;
        }
        if (cat5Id != null && cat5Id.trim().length() != 0) {
            parameter += "^CAT8_ID^ IN ^" + cat5Id;
        }
        return parameter;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Creates every component, styles it and lays it out with GroupLayout; the fixed English
        // texts set here are placeholders that postInit and setAction overwrite.
        dummyLabel1 = new JLabel();
        cat1IdLabel = new JLabel();
        cat1IdTextField = new JTextField();
        freightChargeLabel = new JLabel();
        freightChargeTextField = new JTextField();
        selectCat1IdButton = new JButton();
        okButton = new JButton();
        cancelButton = new JButton();
        dummyLabel2 = new JLabel();
        cat2IdLabel = new JLabel();
        cat2IdTextField = new JTextField();
        selectCat2IdButton = new JButton();
        cat3IdLabel = new JLabel();
        cat3IdTextField = new JTextField();
        selectCat3IdButton = new JButton();
        cat4IdLabel = new JLabel();
        cat4IdTextField = new JTextField();
        selectCat4IdButton = new JButton();
        cat5IdLabel = new JLabel();
        cat5IdTextField = new JTextField();
        selectCat5IdButton = new JButton();
        cat6IdLabel = new JLabel();
        cat6IdTextField = new JTextField();
        selectCat6IdButton = new JButton();
        cat7IdLabel = new JLabel();
        cat7IdTextField = new JTextField();
        selectCat7IdButton = new JButton();
        cat8IdLabel = new JLabel();
        cat8IdTextField = new JTextField();
        selectCat8IdButton = new JButton();

        // Preferred size of the whole panel, 375 by 360 pixels; the layout's flexible container
        // gaps absorb any difference.
        setPreferredSize(new Dimension(375, 360));

        // Font style 1 is Font.BOLD for the labels and 0 is Font.PLAIN for the fields; trailing
        // alignment right-aligns each label against its field.
        cat1IdLabel.setFont(new Font("SansSerif", 1, 12));  // NOI18N
        cat1IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat1IdLabel.setText("Cat1 ID:");
        // Every label here shares the component name permitNoLabel and every text field
        // docIdTextField, so lookups by component name cannot tell them apart.
        cat1IdLabel.setName("permitNoLabel"); // NOI18N
        cat1IdLabel.setPreferredSize(new Dimension(120, 23));

        cat1IdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cat1IdTextField.setName("docIdTextField"); // NOI18N
        cat1IdTextField.setPreferredSize(new Dimension(120, 23));

        freightChargeLabel.setFont(new Font("SansSerif", 1, 12));  // NOI18N
        freightChargeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        freightChargeLabel.setText("Freight Charge:");
        freightChargeLabel.setName("permitNoLabel"); // NOI18N
        freightChargeLabel.setPreferredSize(new Dimension(120, 23));

        freightChargeTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        freightChargeTextField.setName("docIdTextField"); // NOI18N
        freightChargeTextField.setPreferredSize(new Dimension(120, 23));

        // This icon is replaced by the action's SMALL_ICON when postInit calls setAction;
        // setHideActionText keeps the empty action name from taking space, and the button never
        // takes keyboard focus, so Tab moves only between the fields and the OK and Cancel
        // buttons.
        selectCat1IdButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/epbtls/internal/resources/zoom.png"))); // NOI18N
        selectCat1IdButton.setFocusPainted(false);
        selectCat1IdButton.setFocusable(false);
        selectCat1IdButton.setHideActionText(true);
        selectCat1IdButton.setOpaque(false);

        // Overwritten by the ACTION_OK text when postInit attaches okAction.
        okButton.setText("OK");

        // Cancel gets a 75 by 23 preferred size here, but the horizontal group below fixes its
        // width at 118 and linkSize matches its height to OK.
        cancelButton.setText("Cancel");
        cancelButton.setPreferredSize(new Dimension(75, 23));

        cat2IdLabel.setFont(new Font("SansSerif", 1, 12));  // NOI18N
        cat2IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat2IdLabel.setText("Cat2 ID:");
        cat2IdLabel.setName("permitNoLabel"); // NOI18N
        cat2IdLabel.setPreferredSize(new Dimension(120, 23));

        cat2IdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cat2IdTextField.setName("docIdTextField"); // NOI18N
        cat2IdTextField.setPreferredSize(new Dimension(120, 23));

        selectCat2IdButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/epbtls/internal/resources/zoom.png"))); // NOI18N
        selectCat2IdButton.setFocusPainted(false);
        selectCat2IdButton.setFocusable(false);
        selectCat2IdButton.setHideActionText(true);
        selectCat2IdButton.setOpaque(false);

        cat3IdLabel.setFont(new Font("SansSerif", 1, 12));  // NOI18N
        cat3IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat3IdLabel.setText("Cat3 ID:");
        cat3IdLabel.setName("permitNoLabel"); // NOI18N
        cat3IdLabel.setPreferredSize(new Dimension(120, 23));

        cat3IdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cat3IdTextField.setName("docIdTextField"); // NOI18N
        cat3IdTextField.setPreferredSize(new Dimension(120, 23));

        selectCat3IdButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/epbtls/internal/resources/zoom.png"))); // NOI18N
        selectCat3IdButton.setFocusPainted(false);
        selectCat3IdButton.setFocusable(false);
        selectCat3IdButton.setHideActionText(true);
        selectCat3IdButton.setOpaque(false);

        cat4IdLabel.setFont(new Font("SansSerif", 1, 12));  // NOI18N
        cat4IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat4IdLabel.setText("Cat4 ID:");
        cat4IdLabel.setName("permitNoLabel"); // NOI18N
        cat4IdLabel.setPreferredSize(new Dimension(120, 23));

        cat4IdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cat4IdTextField.setName("docIdTextField"); // NOI18N
        cat4IdTextField.setPreferredSize(new Dimension(120, 23));

        selectCat4IdButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/epbtls/internal/resources/zoom.png"))); // NOI18N
        selectCat4IdButton.setFocusPainted(false);
        selectCat4IdButton.setFocusable(false);
        selectCat4IdButton.setHideActionText(true);
        selectCat4IdButton.setOpaque(false);

        cat5IdLabel.setFont(new Font("SansSerif", 1, 12));  // NOI18N
        cat5IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat5IdLabel.setText("Cat5 ID:");
        cat5IdLabel.setName("permitNoLabel"); // NOI18N
        cat5IdLabel.setPreferredSize(new Dimension(120, 23));

        cat5IdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cat5IdTextField.setName("docIdTextField"); // NOI18N
        cat5IdTextField.setPreferredSize(new Dimension(120, 23));

        selectCat5IdButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/epbtls/internal/resources/zoom.png"))); // NOI18N
        selectCat5IdButton.setFocusPainted(false);
        selectCat5IdButton.setFocusable(false);
        selectCat5IdButton.setHideActionText(true);
        selectCat5IdButton.setOpaque(false);

        cat6IdLabel.setFont(new Font("SansSerif", 1, 12));  // NOI18N
        cat6IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat6IdLabel.setText("Cat6 ID:");
        cat6IdLabel.setName("permitNoLabel"); // NOI18N
        cat6IdLabel.setPreferredSize(new Dimension(120, 23));

        cat6IdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cat6IdTextField.setName("docIdTextField"); // NOI18N
        cat6IdTextField.setPreferredSize(new Dimension(120, 23));

        selectCat6IdButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/epbtls/internal/resources/zoom.png"))); // NOI18N
        selectCat6IdButton.setFocusPainted(false);
        selectCat6IdButton.setFocusable(false);
        selectCat6IdButton.setHideActionText(true);
        selectCat6IdButton.setOpaque(false);

        cat7IdLabel.setFont(new Font("SansSerif", 1, 12));  // NOI18N
        cat7IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat7IdLabel.setText("Cat7 ID:");
        cat7IdLabel.setName("permitNoLabel"); // NOI18N
        cat7IdLabel.setPreferredSize(new Dimension(120, 23));

        cat7IdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cat7IdTextField.setName("docIdTextField"); // NOI18N
        cat7IdTextField.setPreferredSize(new Dimension(120, 23));

        selectCat7IdButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/epbtls/internal/resources/zoom.png"))); // NOI18N
        selectCat7IdButton.setFocusPainted(false);
        selectCat7IdButton.setFocusable(false);
        selectCat7IdButton.setHideActionText(true);
        selectCat7IdButton.setOpaque(false);

        cat8IdLabel.setFont(new Font("SansSerif", 1, 12));  // NOI18N
        cat8IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat8IdLabel.setText("Cat8 ID:");
        cat8IdLabel.setName("permitNoLabel"); // NOI18N
        cat8IdLabel.setPreferredSize(new Dimension(120, 23));

        cat8IdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cat8IdTextField.setName("docIdTextField"); // NOI18N
        cat8IdTextField.setPreferredSize(new Dimension(120, 23));

        selectCat8IdButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/epbtls/internal/resources/zoom.png"))); // NOI18N
        selectCat8IdButton.setFocusPainted(false);
        selectCat8IdButton.setFocusable(false);
        selectCat8IdButton.setHideActionText(true);
        selectCat8IdButton.setOpaque(false);

        // GroupLayout needs every component placed in both a horizontal and a vertical group; a
        // component added to only one makes layout fail with IllegalStateException.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Horizontally, a column of 120-pixel labels sits beside a column of rows, each a
        // 150-pixel field, a 2-pixel gap and a 22-pixel button; the freight field has no button.
        // OK at 115 and Cancel at 118 form a separate row, and a trailing container gap of at
        // least 77 pixels grows to fill extra width. A category row thus needs 120 + 150 + 2 + 22
        // = 294 pixels plus the related gap.
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(dummyLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dummyLabel2, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                            .addComponent(cat2IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(freightChargeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat1IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat3IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat4IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat5IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat6IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat7IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat8IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                            .addGroup(Alignment.LEADING, layout.createSequentialGroup()
                                .addComponent(cat5IdTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(selectCat5IdButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
                            .addGroup(Alignment.LEADING, layout.createSequentialGroup()
                                .addComponent(cat4IdTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(selectCat4IdButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
                            .addGroup(Alignment.LEADING, layout.createSequentialGroup()
                                .addComponent(cat6IdTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(selectCat6IdButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
                            .addGroup(Alignment.LEADING, layout.createSequentialGroup()
                                .addComponent(cat7IdTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(selectCat7IdButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
                            .addGroup(Alignment.LEADING, layout.createSequentialGroup()
                                .addComponent(cat8IdTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(selectCat8IdButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
                            .addGroup(Alignment.LEADING, layout.createSequentialGroup()
                                .addComponent(cat3IdTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(selectCat3IdButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
                            .addGroup(Alignment.LEADING, layout.createSequentialGroup()
                                .addComponent(cat2IdTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(selectCat2IdButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
                            .addGroup(Alignment.LEADING, layout.createSequentialGroup()
                                .addComponent(cat1IdTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(selectCat1IdButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
                            .addComponent(freightChargeTextField, Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 118, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(77, Short.MAX_VALUE))
        );
        // Vertically the rows stack in category order 1 to 8, each 23 pixels tall and 2 apart, so
        // the category block is 8 × 23 + 7 × 2 = 198 pixels. A 14-pixel gap precedes the freight
        // row and 18-pixel gaps surround the button row; every row group is centre-aligned so the
        // 22-pixel buttons sit midway in the 23-pixel rows.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(dummyLabel1)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(Alignment.CENTER)
                    .addComponent(cat1IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat1IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(selectCat1IdButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(Alignment.CENTER)
                    .addComponent(cat2IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat2IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(selectCat2IdButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(Alignment.CENTER)
                    .addComponent(cat3IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat3IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(selectCat3IdButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(Alignment.CENTER)
                    .addComponent(cat4IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat4IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(selectCat4IdButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(Alignment.CENTER)
                    .addComponent(cat5IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat5IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(selectCat5IdButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(Alignment.CENTER)
                    .addComponent(cat6IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat6IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(selectCat6IdButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(Alignment.CENTER)
                    .addComponent(cat7IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat7IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(selectCat7IdButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(Alignment.CENTER)
                    .addComponent(cat8IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat8IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(selectCat8IdButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
                .addGap(14, 14, 14)
                .addGroup(layout.createParallelGroup(Alignment.CENTER)
                    .addComponent(freightChargeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(freightChargeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(Alignment.CENTER)
                    .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(okButton))
                .addGap(18, 18, 18)
                .addComponent(dummyLabel2)
                .addContainerGap(48, Short.MAX_VALUE))
        );

        // Forces OK and Cancel to the same height, whichever of the two is taller, since only
        // Cancel has its own preferred size set.
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {cancelButton, okButton});

    }// </editor-fold>//GEN-END:initComponents
}
