/*
 * Shows a modal dialog where the user either picks an existing template name to overwrite or types
 * a new one, and returns the chosen trimmed name, or null if the dialog is cancelled or closed.
 * The static entry point builds the view, gives the new dialog an owner and then blocks on
 * setVisible(true). The dialog ends when doOK or doCancel call cleanUpAndDisposeContainer. The
 * constructor creates the four actions, then initComponents builds the layout and postInit fills
 * the combo model, wires the actions, the Enter/Escape bindings and the document listener.
 * isValidName drives both the live red/black colouring of the text field and the OK check.
 */
package com.bririren.framework;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Modal view for choosing the name of a template to save.<br>
 * do NOT try to unlock {@link #showSaveTemplateDialog(com.bririren.framework.View, java.lang.String, java.lang.String, java.util.List)}:<br>
 * it is properly synchronized
 */
class SaveTemplateView extends View /* in order to trap key pressing events */ implements DocumentListener {

    /**
     * Static and synchronized, so callers from different threads open these dialogs one at a time
     * on the class lock. The returned value stays null unless doOK got past validation and
     * confirmation before the dialog closed.
     */
    public synchronized static String showSaveTemplateDialog(View parentView, final String actionName, String initialTemplateName, List<String> existingTemplateNames) {
        final SaveTemplateView saveTemplateView = new SaveTemplateView(actionName, initialTemplateName, existingTemplateNames);
        JDialog parentDialog = null;
        Container container = parentView;
        // The walk starts at parentView's parent and climbs until it finds the nearest enclosing
        // JDialog or runs out of parents; a null parentView breaks out at once and leaves
        // parentDialog null.
        while (true) {
            container = (null == container) ? null : container.getParent();
            if (null == container) {
                break;
            }
            else if (container instanceof JDialog) {
                parentDialog = (JDialog) container;
                break;
            }
        }
        final JDialog dialog;
        // Without an enclosing dialog the modal dialog has a null frame owner; otherwise it is
        // owned by the found dialog.
        if (parentDialog == null) {
            dialog = new JDialog((Frame) null, true);
        }
        else {
            dialog = new JDialog(parentDialog, true);
        }
        // The close button alone does nothing; the listener below routes it to cancelAction, so
        // closing the window behaves exactly like Cancel and yields null.
        dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent e) {
                saveTemplateView.cancelAction.actionPerformed(null);
            }
        });
        dialog.getContentPane().add(saveTemplateView);
        dialog.pack(); // size the dialog to fit its content
        dialog.setLocationRelativeTo(null); // center on screen
        dialog.setTitle(actionName);
        // A modal dialog's setVisible(true) returns only after the dialog is hidden or disposed,
        // so templateName is read after doOK or doCancel has run.
        dialog.setVisible(true); // block execution...
        return saveTemplateView.templateName;
    }

    @Override
    public void cleanup() {
        // Clears only this view's own copy of the names and the combo model; the caller's list was
        // copied in the constructor and is not touched.
        existingTemplateNames.clear();
        existingTemplatesComboBoxModel.removeAllElements();
    }

    @Override
    public void insertUpdate(DocumentEvent e) {
        // Every edit of the new-name text re-runs validation so the field colour follows the text
        // as the user types.
        checkNewTemplateName(e);
    }

    @Override
    public void removeUpdate(DocumentEvent e) {
        checkNewTemplateName(e);
    }

    @Override
    public void changedUpdate(DocumentEvent e) {
        checkNewTemplateName(e);
    }
    private static final Log LOG = LogFactory.getLog(SaveTemplateView.class);
    private static final Color FGC_VALID = Color.BLACK;
    private static final Color FGC_INVALID = Color.RED;
    /**
     * Field initialisers run before the constructor body, so the bundle is ready when the
     * constructor builds the action labels from it.
     */
    private final ResourceBundle bundle = BundleGetter.getBundle();
    private final String actionName;
    private final String initialTemplateName;
    /**
     * Filled by addAll in the constructor; a null list from the caller fails there.
     */
    private final List<String> existingTemplateNames = new ArrayList<String>();
    private final DefaultComboBoxModel existingTemplatesComboBoxModel = new DefaultComboBoxModel();
    private final Document newTemplateNameModel = new PlainDocument();
    private final Action overwriteExistingTemplateAction;
    private final Action createNewTemplateAction;
    private final Action okAction;
    private final Action cancelAction;
    /**
     * Written only by doOK, just before the dialog is disposed.
     */
    private String templateName;

    /**
     * The combo gets every existing name, and it selects initialTemplateName only if that equals
     * one of them. Example: names ["a","b"] with initial "b" selects "b". With initial "c" nothing
     * is selected, yet overwrite mode is still chosen because the initial name is non-null, so OK
     * is refused until the user picks an entry.
     */
    private void postInit() {
        String selectedTemplateName = null;
        for (String existingTemplateName : existingTemplateNames) {
            existingTemplatesComboBoxModel.addElement(existingTemplateName);
            if (existingTemplateName.equals(initialTemplateName)) {
                selectedTemplateName = existingTemplateName;
            }
        }
        existingTemplatesComboBoxModel.setSelectedItem(selectedTemplateName);
        // The model and document are attached here because initComponents created the combo and
        // text field with their own defaults.
        existingTemplatesComboBox.setModel(existingTemplatesComboBoxModel);
        newTemplateNameTextField.setDocument(newTemplateNameModel);
        // setAction replaces the fixed English texts set in initComponents with the action names
        // taken from the bundle.
        overwriteExistingTemplateRadioButton.setAction(overwriteExistingTemplateAction);
        createNewTemplateRadioButton.setAction(createNewTemplateAction);
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);
        // The listener is added after the document is installed; the text field keeps its initial
        // colour until the first edit.
        newTemplateNameModel.addDocumentListener(this);
        // WHEN_IN_FOCUSED_WINDOW makes Enter trigger OK and Escape trigger Cancel from any focused
        // component in the dialog, using the inherited keystroke constants.
        getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ENTER, "enter");
        getActionMap().put("enter", okAction);
        getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", cancelAction);
        if (null == initialTemplateName) {
            doCreateNewTemplate();
        }
        else {
            doOverwriteExistingTemplate();
        }
    }

    private void checkNewTemplateName(DocumentEvent e) {
        // Validity is judged on the whole current state; edits only happen in create mode, where
        // the text field is enabled, so the colour reflects the typed name.
        newTemplateNameTextField.setForeground(isValidName() ? FGC_VALID : FGC_INVALID);
    }

    /**
     * In overwrite mode the answer is the combo's selected item, which may be null when nothing is
     * selected; otherwise it is the full document text. A BadLocationException is logged and gives
     * null, which isValidName treats as invalid.
     */
    private String getNameText() {
        if (overwriteExistingTemplateRadioButton.isSelected()) {
            return (String) existingTemplatesComboBoxModel.getSelectedItem();
        }
        try {
            return newTemplateNameModel.getText(0, newTemplateNameModel.getLength());
        }
        catch (BadLocationException ex) {
            LOG.error("error getting text", ex);
        }
        return null;
    }

    /**
     * A name is rejected when it is null or blank, or when it contains ':', ';' or '/' anywhere.
     * In create mode it is also rejected if its trimmed form already exists, compared
     * case-sensitively by equals. Example: typing " a " while "a" exists fails in create mode, but
     * choosing "a" in overwrite mode passes.
     */
    private boolean isValidName() {
        final String nameText = getNameText();
        if ((null == nameText) || nameText.trim().isEmpty()) {
            return false;
        }
        if (nameText.contains(":") || nameText.contains(";") || nameText.contains("/")) {
            return false;
        }
        if (createNewTemplateRadioButton.isSelected()) {
            if (existingTemplateNames.contains(nameText.trim())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Used both by the radio action and by postInit. setSelected keeps the button group in step
     * when called from postInit, and only the input that matches the mode stays enabled.
     */
    private void doOverwriteExistingTemplate() {
        overwriteExistingTemplateRadioButton.setSelected(true);
        existingTemplatesComboBox.setEnabled(true);
        newTemplateNameTextField.setEnabled(false);
    }

    private void doCreateNewTemplate() {
        createNewTemplateRadioButton.setSelected(true);
        existingTemplatesComboBox.setEnabled(false);
        newTemplateNameTextField.setEnabled(true);
    }

    /**
     * An invalid name shows a message and leaves the dialog open. In overwrite mode any answer
     * other than Yes, including closing the confirmation, also leaves it open.
     */
    private void doOK() {
        if (!isValidName()) {
            JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_TEMPLATE_NAME_NOT_VALID"), actionName, JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        if (overwriteExistingTemplateRadioButton.isSelected()) {
            final int decision = JOptionPane.showConfirmDialog(this, bundle.getString("MESSAGE_CONFIRM_OVERWRITE_TEMPLATE"), actionName, JOptionPane.YES_NO_OPTION);
            if (JOptionPane.YES_OPTION != decision) {
                return;
            }
        }
        // The result is stored before the container is disposed, so the blocked
        // showSaveTemplateDialog sees it once setVisible returns.
        templateName = getNameText().trim();
        super.cleanUpAndDisposeContainer();
    }

    private void doCancel() {
        // Leaves templateName null, which the caller receives as the cancelled result.
        super.cleanUpAndDisposeContainer();
    }

    /**
     * Creates new form SaveTemplateView
     */
    private SaveTemplateView(String actionName, String initialTemplateName, List<String> existingTemplateNames) {
        // The actions must exist before postInit attaches them, and initComponents must run before
        // postInit because postInit uses the created components.
        this.actionName = actionName;
        this.initialTemplateName = initialTemplateName;
        this.existingTemplateNames.addAll(existingTemplateNames);
        overwriteExistingTemplateAction = new AbstractAction(bundle.getString("ACTION_OVERWRITE_EXISTING_TEMPLATE")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doOverwriteExistingTemplate();
            }
        };
        createNewTemplateAction = new AbstractAction(bundle.getString("ACTION_CREATE_NEW_TEMPLATE")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doCreateNewTemplate();
            }
        };
        okAction = new AbstractAction(bundle.getString("ACTION_OK")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doOK();
            }
        };
        cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doCancel();
            }
        };
        initComponents();
        postInit();
    }

    /** This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        buttonGroup = new ButtonGroup();
        dummyLabel1 = new JLabel();
        overwriteExistingTemplateRadioButton = new JRadioButton();
        existingTemplatesComboBox = new JComboBox<String>();
        createNewTemplateRadioButton = new JRadioButton();
        newTemplateNameTextField = new JTextField();
        // Fillers on both sides of the buttons, each able to grow to 32767 wide, share the spare
        // width so OK and Cancel stay centred.
        filler1 = new Box.Filler(new Dimension(0, 0), new Dimension(0, 0), new Dimension(32767, 0));
        okButton = new JButton();
        cancelButton = new JButton();
        filler2 = new Box.Filler(new Dimension(0, 0), new Dimension(0, 0), new Dimension(32767, 0));
        dummyLabel2 = new JLabel();

        setBackground(new Color(255, 204, 204));

        buttonGroup.add(overwriteExistingTemplateRadioButton);
        // This initial selection is overridden by postInit, which picks the mode from
        // initialTemplateName.
        overwriteExistingTemplateRadioButton.setSelected(true);
        overwriteExistingTemplateRadioButton.setText("Overwrite Existing Template");
        overwriteExistingTemplateRadioButton.setFocusPainted(false);
        overwriteExistingTemplateRadioButton.setOpaque(false);

        existingTemplatesComboBox.setBorder(null);
        existingTemplatesComboBox.setFocusable(false);
        existingTemplatesComboBox.setOpaque(false);

        buttonGroup.add(createNewTemplateRadioButton);
        createNewTemplateRadioButton.setText("Create New Template");
        createNewTemplateRadioButton.setFocusPainted(false);
        createNewTemplateRadioButton.setOpaque(false);

        okButton.setText("OK");
        okButton.setFocusPainted(false);
        okButton.setOpaque(false);

        cancelButton.setText("Cancel");
        cancelButton.setFocusPainted(false);
        cancelButton.setOpaque(false);

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(existingTemplatesComboBox, 0, -1, 32767)
                    .addComponent(newTemplateNameTextField)
                    .addComponent(createNewTemplateRadioButton)
                    .addComponent(overwriteExistingTemplateRadioButton)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(filler1, -1, 42, 32767)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(okButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(filler2, -1, 42, 32767)))
                .addContainerGap())
            .addComponent(dummyLabel1, -1, -1, 32767)
            .addComponent(dummyLabel2, GroupLayout.Alignment.TRAILING, -1, -1, 32767)
        );

        // Linking gives OK and Cancel the same width regardless of their label lengths.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cancelButton, okButton});

        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(dummyLabel1)
                .addGap(18, 18, 18)
                .addComponent(overwriteExistingTemplateRadioButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(existingTemplatesComboBox, -2, -1, -2)
                .addGap(18, 18, 18)
                .addComponent(createNewTemplateRadioButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(newTemplateNameTextField, -2, -1, -2)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(filler1, -2, -1, -2)
                    .addComponent(filler2, -2, -1, -2)
                    .addComponent(cancelButton)
                    .addComponent(okButton))
                .addGap(18, 18, 18)
                .addComponent(dummyLabel2))
        );

        // The buttons, combo and text field are linked to share one height.
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {cancelButton, existingTemplatesComboBox, newTemplateNameTextField, okButton});

    }// </editor-fold>                        
    // Variables declaration - do not modify                     
    private ButtonGroup buttonGroup;
    private JButton cancelButton;
    private JRadioButton createNewTemplateRadioButton;
    private JLabel dummyLabel1;
    private JLabel dummyLabel2;
    private JComboBox existingTemplatesComboBox;
    private Box.Filler filler1;
    private Box.Filler filler2;
    private JTextField newTemplateNameTextField;
    private JButton okButton;
    private JRadioButton overwriteExistingTemplateRadioButton;
    // End of variables declaration                   
}
