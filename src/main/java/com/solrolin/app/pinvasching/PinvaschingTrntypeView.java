/*
 * Shows a modal Swing dialog that collects an Invtrntype ID, a reference text and a document date,
 * then hands them back to the caller as a map. showDialog builds the view, wraps it in a modal
 * JDialog and blocks until doOK or doCancel disposes it, then reads the fields and the cancelled
 * flag. The constructor creates the three actions first because postInit binds them to the buttons
 * and to the Enter and Escape keys. A document listener on the ID field runs a database lookup on
 * every edit and fills the read-only name field. The lookup button opens a list-of-values dialog
 * and writes the first selection into the ID field.
 */
package com.solrolin.app.pinvasching;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Invtrntype;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdesktop.swingx.JXDatePicker;

/**
 * Panel content for the dialog; its state lives in the Swing fields plus the cancelled flag that
 * showDialog reads after the modal loop ends.
 */
public class PinvaschingTrntypeView extends View {
    
    public void cleanup() {

    }
    
    /**
     * Because the dialog is modal, setVisible(true) returns only after the view has been torn down
     * by doOK or doCancel. The map always has four keys and is filled even on cancel, so callers
     * must check CANCELLED before trusting the other values.
     */
    public static Map<String, Object> showDialog(final ApplicationHome applicationHome, final Map<String, Object> parametersMap) {
        final PinvaschingTrntypeView view = new PinvaschingTrntypeView(applicationHome, parametersMap);
        final ResourceBundle bundle = ResourceBundle.getBundle(
                "pinvasching",
                BundleControl.getAppBundleControl());
        final String title = bundle.getString("ACTION_CONFIRM");
        // A null owner centres nothing on a parent frame, and the true flag makes the dialog
        // modal, which is what lets this method wait for the user.
        final JDialog dialog = new JDialog((Frame) null, title, true);
        // Closing from the window frame is routed through doCancel below instead of the default
        // hide, so that path also sets cancelled and disposes through the view.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                view.doCancel();
            }
        });
        dialog.getContentPane().add(view);
        // Sizes the dialog from the GroupLayout preferred sizes; a null argument to
        // setLocationRelativeTo centres it on the screen.
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);
        final Map<String, Object> mapping = new HashMap<>();
        // For example, pressing Escape yields CANCELLED "Y", and pressing OK yields "N".
        mapping.put("CANCELLED", (view.cancelled) ? "Y" : "N");
        mapping.put("INVTRNTYPE_ID", view.invtrntypeIdTextField.getText());
        mapping.put("OUR_REF", view.ourRefTextField.getText());
        // This is a Date, not text, and can be null if the user clears the picker.
        mapping.put("DOC_DATE", view.docDateDatePicker.getDate());
        return mapping;
    }

    /**
     * Must run after initComponents, because the buttons and labels are created there. setAction
     * replaces the hard-coded "OK" and "Cancel" texts with the bundle strings that are held in the
     * actions.
     */
    private void postInit() {
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);
        selectInvtrntypeIdButton.setAction(selectInvtrntypeIdAction);
        // KEY_STROKE_ENTER and KEY_STROKE_ESCAPE come from View. Binding them here lets the
        // keyboard trigger the same actions as the buttons.
        getInputMap().put(KEY_STROKE_ENTER, "enter");
        getActionMap().put("enter", okAction);
        getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", cancelAction);
        setupTriggers();
        // Replaces the English label texts set in initComponents with the localised ones.
        invtrntypeIdLabel.setText(bundle.getString("STRING_INVTRNTYPE_ID"));
        ourRefLabel.setText(bundle.getString("STRING_OUR_REF"));
        docDateLabel.setText(bundle.getString("STRING_DOC_DATE"));
        // Defaults the document date to BusinessUtility.today(), so DOC_DATE is set unless the
        // user clears it.
        docDateDatePicker.setDate(BusinessUtility.today());
    }
    
    /**
     * Keeps the name field in step with the ID field. Each keystroke runs one query, so typing
     * "A1" runs two lookups. A programmatic setText on a non-empty field fires a remove and then
     * an insert, which means two lookups.
     */
    private void setupTriggers(){
        invtrntypeIdTextField.getDocument().addDocumentListener(new DocumentListener() {      
            @Override
            public void insertUpdate(DocumentEvent e) {
                getInvtrntypeName();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                getInvtrntypeName();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                getInvtrntypeName();
            }
        });
    }

    /**
     * Preselects the current ID in the list-of-values dialog when the field is non-empty, so
     * reopening the lookup shows the existing choice.
     */
    private void selectInvtrntypeId() {
        try {
            final String custId = invtrntypeIdTextField.getText();
            final List<String> codes = new ArrayList<String>();

            if (custId != null && custId.length() != 0) {
                codes.add(custId);
            }

            // Opens the list unfiltered; the only seed is the preselection key.
            final String initialFilterString = EMPTY;
            final Object[] recoveringSelectionKeys = codes.toArray();
            final Object[] selections = LOVViewBuilder.showLOVDialog(
                    "Invtrntype",
                    LOVBeanMarks.INVTRNTYPE(),
                    new ValueContext[]{applicationHome},
                    false,
                    initialFilterString,
                    recoveringSelectionKeys);

            // A null result means the list dialog was dismissed. The ID is left untouched, but the
            // finally block still refreshes the name.
            if (selections == null) {
                return;
            }

            // Only the first selected row is used, and its toString() becomes the ID.
            this.invtrntypeIdTextField.setText(selections[0].toString());
        } finally {
            // Runs on every exit, including dismissal and exceptions, so the name field always
            // matches whatever ID text remains.
            getInvtrntypeName();
        }
    }
    
    /**
     * Blank or whitespace-only IDs clear the name without touching the database. Any other text is
     * passed to the query untrimmed, so " A1" is looked up with its leading space. No matching row
     * also clears the name, and otherwise the first row's name is shown.
     */
    private void getInvtrntypeName() {
        final String invtrntypeId = invtrntypeIdTextField.getText();
        if (invtrntypeId == null || invtrntypeId.trim().length() == 0) {
            invtrntypeNameTextField.setText(EMPTY);
        } else {
            final List<Object> entities = LocalPersistence.getResultList(Invtrntype.class, "SELECT NAME FROM INVTRNTYPE WHERE INVTRNTYPE_ID = ?", new Object[]{invtrntypeId});
            invtrntypeNameTextField.setText(entities.isEmpty() ? EMPTY : ((Invtrntype)entities.get(0)).getName());
        }
    }

    /**
     * Sets the flag before tearing the container down, so showDialog reads "N" once the modal call
     * returns.
     */
    private void doOK() {
        cancelled = false;
        super.cleanUpAndDisposeContainer();
    }

    /**
     * Sets cancelled to true explicitly, because OK could in principle have run earlier on the
     * same view.
     */
    private void doCancel() {
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }
    
    private static final Log LOG = LogFactory.getLog(PinvaschingTrntypeView.class);

    /**
     * Field initialisers run before the constructor body, so this bundle is ready when the
     * constructor builds the action names.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle(
            "pinvasching",
            BundleControl.getAppBundleControl());
    private final Action okAction,
            cancelAction,
            selectInvtrntypeIdAction;
    private final ApplicationHome applicationHome;
    /**
     * Holds a copy made with putAll, so later changes to the caller's map do not reach this view.
     */
    private final Map<String, Object> parametersMap = new HashMap<String, Object>();
    private static final String EMPTY = "";
    /**
     * Starts as true, so any exit that does not go through doOK is reported as cancelled.
     */
    private boolean cancelled = true;

    /**
     * The actions are built before initComponents and postInit, because postInit attaches them to
     * the buttons and key bindings.
     */
    public PinvaschingTrntypeView(final ApplicationHome applicationHome, final Map<String, Object> parametersMap) {
        this.applicationHome = applicationHome;
        this.parametersMap.putAll(parametersMap);
        this.okAction = new AbstractAction(bundle.getString("ACTION_OK")) {
                   public void actionPerformed(ActionEvent e) {
                       doOK();
                   }
               };
        this.cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {
                   public void actionPerformed(ActionEvent e) {
                       doCancel();
                   }
               };
        // The action has an empty name and shows only the search icon, which is loaded from the
        // classpath.
        this.selectInvtrntypeIdAction = new AbstractAction(EMPTY, new ImageIcon(getClass().getResource("/com/solrolin/app/pinvasching/ui/resources/find16_2.png"))) {
            public void actionPerformed(ActionEvent e) {
                selectInvtrntypeId();
            }
        };
        initComponents();
        postInit();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {

        // Every component is created before any is configured or laid out; the GroupLayout calls
        // below need all of them to exist.
        dummyLabel1 = new JLabel();
        invtrntypeIdLabel = new JLabel();
        invtrntypeIdTextField = new JTextField();
        invtrntypeNameTextField = new JTextField();
        selectInvtrntypeIdButton = new JButton();
        docDateLabel = new JLabel();
        docDateDatePicker = new JXDatePicker();
        ourRefLabel = new JLabel();
        ourRefTextField = new JTextField();
        okButton = new JButton();
        cancelButton = new JButton();
        dummyLabel2 = new JLabel();

        //---- orgIdLabel ----
        invtrntypeIdLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        // The 120-pixel sizes are not what is shown: the horizontal group gives each label a fixed
        // width of 90, and the vertical group gives it a height of 23.
        invtrntypeIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        invtrntypeIdLabel.setText("Invtrntype ID:");
        invtrntypeIdLabel.setMaximumSize(new Dimension(120, 23));
        invtrntypeIdLabel.setMinimumSize(new Dimension(120, 23));
        invtrntypeIdLabel.setName("orgIdLabel");
        invtrntypeIdLabel.setPreferredSize(new Dimension(120, 23));

        //---- orgIdTextField ----
        invtrntypeIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        invtrntypeIdTextField.setName("orgIdTextField");
        invtrntypeIdTextField.setPreferredSize(new Dimension(80, 23));

        //---- orgNameTextField ----
        invtrntypeNameTextField.setEditable(false);
        invtrntypeNameTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        invtrntypeNameTextField.setName("orgNameTextField");
        invtrntypeNameTextField.setPreferredSize(new Dimension(80, 23));

        //---- selectInvtrntypeIdButton ----
        selectInvtrntypeIdButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/pinvasching/ui/resources/find16_2.png")));
        selectInvtrntypeIdButton.setFocusPainted(false);
        // Not focusable, so clicking the lookup button leaves keyboard focus in the ID field.
        selectInvtrntypeIdButton.setFocusable(false);
        // Hides the action's empty name once postInit sets the action, so the button shows only
        // its icon.
        selectInvtrntypeIdButton.setHideActionText(true);
        selectInvtrntypeIdButton.setOpaque(false);

        //---- docDateLabel ----
        docDateLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        docDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        docDateLabel.setText("Doc Date:");
        docDateLabel.setMaximumSize(new Dimension(120, 23));
        docDateLabel.setMinimumSize(new Dimension(120, 23));
        docDateLabel.setName("orgIdLabel");
        docDateLabel.setPreferredSize(new Dimension(120, 23));

        //---- docDateDatePicker ----
        docDateDatePicker.setToolTipText("Ref Date");
        docDateDatePicker.setFont(new Font("SansSerif", Font.PLAIN, 12));
        // Clears any preferred size; the layout below fixes the picker at 189 by 23.
        docDateDatePicker.setPreferredSize(null);

        //---- ourRefLabel ----
        ourRefLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        ourRefLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        ourRefLabel.setText("Our Ref:");
        ourRefLabel.setMaximumSize(new Dimension(120, 23));
        ourRefLabel.setMinimumSize(new Dimension(120, 23));
        ourRefLabel.setName("orgIdLabel");
        ourRefLabel.setPreferredSize(new Dimension(120, 23));

        //---- orgIdTextField ----
        ourRefTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        ourRefTextField.setName("orgIdTextField");
        ourRefTextField.setPreferredSize(new Dimension(80, 23));

        //---- okButton ----
        okButton.setText("OK");

        //---- cancelButton ----
        cancelButton.setText("Cancel");

        // The ID row is the widest. Working left to right, it takes 2 + 90 + the related gap + 80
        // + 2 + 107 + 2 + 22 + 2 pixels, which is 307 plus the gap. The 189-pixel date and
        // reference fields therefore leave space on the right, and the two dummy labels stretch
        // across the full width.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup()
                .addComponent(dummyLabel2, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(layout.createSequentialGroup()
                    .addGap(2, 2, 2)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                        .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                            .addComponent(ourRefLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(ourRefTextField, GroupLayout.PREFERRED_SIZE, 189, GroupLayout.PREFERRED_SIZE))
                        .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addComponent(invtrntypeIdLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                .addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(docDateDatePicker, GroupLayout.PREFERRED_SIZE, 189, GroupLayout.PREFERRED_SIZE)
                                .addGroup(layout.createSequentialGroup()
                                    .addComponent(invtrntypeIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                    .addGap(2, 2, 2)
                                    .addComponent(invtrntypeNameTextField, GroupLayout.PREFERRED_SIZE, 107, GroupLayout.PREFERRED_SIZE)
                                    .addGap(2, 2, 2)
                                    .addComponent(selectInvtrntypeIdButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)))))
                    .addGap(2, 2, 2))
                .addGroup(layout.createSequentialGroup()
                    .addGap(80, 80, 80)
                    .addComponent(okButton)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(cancelButton)
                    .addGap(0, 0, Short.MAX_VALUE))
                .addComponent(dummyLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // Gives OK and Cancel the same width, the wider of their two localised texts.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cancelButton, okButton});

        // Working down from the top, there is an 8-pixel spacer label, three 23-pixel rows
        // separated by 2 pixels, and 18 pixels above and below the button row.
        layout.setVerticalGroup(
            layout.createParallelGroup()
                .addGroup(layout.createSequentialGroup()
                    .addComponent(dummyLabel1, GroupLayout.PREFERRED_SIZE, 8, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(invtrntypeIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(invtrntypeIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(invtrntypeNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(selectInvtrntypeIdButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
                    .addGap(2, 2, 2)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(docDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGap(2, 2, 2)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(ourRefLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(ourRefTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGap(18, 18, 18)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(okButton)
                        .addComponent(cancelButton))
                    .addGap(18, 18, 18)
                    .addComponent(dummyLabel2)
                    .addGap(0, 0, 0))
        );
        // Gives OK and Cancel the same height, to match the width link above.
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {cancelButton, okButton});
    }


    private JButton cancelButton;
    /**
     * Input components are fields so that showDialog and the event handlers can read them after
     * the layout code has run.
     */
    public JXDatePicker docDateDatePicker;
    public JLabel docDateLabel;
    private JLabel dummyLabel1;
    private JLabel dummyLabel2;
    public JLabel invtrntypeIdLabel;
    public JTextField invtrntypeIdTextField;
    public JTextField invtrntypeNameTextField;
    private JButton okButton;
    public JLabel ourRefLabel;
    public JTextField ourRefTextField;
    private JButton selectInvtrntypeIdButton;
}
