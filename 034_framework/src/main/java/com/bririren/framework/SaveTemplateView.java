/*
 * Shows a modal dialog in which the user either picks an existing template name to overwrite or
 * types a new one, and returns the chosen name. showSaveTemplateDialog builds the view. Its
 * constructor creates four actions, lays out the components, and then wires models, actions, key
 * bindings and the starting mode in postInit. Each edit to the text field recolours it using
 * isValidName. OK validates the name, asks for confirmation when overwriting, stores the trimmed
 * name in templateName and calls cleanUpAndDisposeContainer; Cancel, Escape and the window's close
 * button do the same without setting templateName, so the method returns null.
 */
package com.bririren.framework;

import java.awt.Color;
import java.awt.Component;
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
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@SuppressWarnings("serial")
class SaveTemplateView extends View implements DocumentListener {

    // Static
    public synchronized static String showSaveTemplateDialog (
        final String actionName, String initialTemplateName, final List<String> existingTemplateNames
    ) {
        // Being static synchronized, concurrent callers wait for each other, and each call builds
        // a fresh view.
        final SaveTemplateView saveTemplateView
                = new SaveTemplateView(actionName, initialTemplateName, existingTemplateNames);
        final JDialog dialog = new JDialog((Frame) null, true);
        // Closing the window is routed to cancelAction instead of disposing directly, so the close
        // button behaves like Cancel and leaves templateName null.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener(new WindowAdapter() {
        
            @Override
            public void windowClosing (WindowEvent e) {
                saveTemplateView.cancelAction.actionPerformed(null);
            }
        });
        dialog.getContentPane().add(saveTemplateView);
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        dialog.setTitle(actionName);
        // Blocks until the view closes the modal dialog; templateName is read afterwards and is
        // null unless doOK got past its checks.
        dialog.setVisible(true);
        return saveTemplateView.templateName;
    }

    @Override
    public void cleanup () {
        // Clears only the view's own copy of the names and the combo box model.
        existingTemplateNames.clear();
        existingTemplatesComboBoxModel.removeAllElements();
    }
    
    // DocumentListener overrides
    @Override
    public void insertUpdate (DocumentEvent e) {
        // All three document callbacks recolour the field; switching modes with the radio buttons
        // does not trigger this recolouring.
        checkNewTemplateName(e);
    }
    @Override
    public void removeUpdate (DocumentEvent e) {
        checkNewTemplateName(e);
    }
    @Override
    public void changedUpdate (DocumentEvent e) {
        checkNewTemplateName(e);
    }
    
    // Private
    private void postInit () {
        // Stays null unless initialTemplateName equals an existing name; with names [a, b], an
        // initial name of b selects b, while c leaves nothing selected.
        String selectedTemplateName = null;
        
        for (final String existingTemplateName : existingTemplateNames) {
            existingTemplatesComboBoxModel.addElement(existingTemplateName);
            
            if (existingTemplateName.equals(initialTemplateName)) {
                selectedTemplateName = existingTemplateName;
            }
        }
        
        existingTemplatesComboBoxModel.setSelectedItem(selectedTemplateName);
        existingTemplatesComboBox.setModel(existingTemplatesComboBoxModel);
        
        newTemplateNameTextField.setDocument(newTemplateNameModel);
        
        // setAction replaces the texts set in initComponents with the action names read from the
        // bundle.
        overwriteExistingTemplateRadioButton.setAction(overwriteExistingTemplateAction);
        createNewTemplateRadioButton.setAction(createNewTemplateAction);
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);
        
        newTemplateNameModel.addDocumentListener(this);
        
        // Enter and Escape work anywhere in the focused dialog and are mapped to OK and Cancel.
        getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ENTER, "enter");
        getActionMap().put("enter", okAction);
        getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", cancelAction);
        
        // A null initial name starts in create-new mode; any other value starts in overwrite mode
        // even when the name is not in the list, leaving no item selected, so OK reports the name
        // invalid until one is picked.
        if (initialTemplateName == null) {
            doCreateNewTemplate();
        }
        else {
            doOverwriteExistingTemplate();
        }
    }
    
    private void checkNewTemplateName (DocumentEvent e) {
        newTemplateNameTextField.setForeground(isValidName() ? FGC_VALID : FGC_INVALID);
    }
    /**
     * Reads the name from the source chosen by the selected radio button; in overwrite mode this
     * is null when the combo box has no selection.
     */
    private String getNameText () {
        if (overwriteExistingTemplateRadioButton.isSelected()) {
            return (String) existingTemplatesComboBoxModel.getSelectedItem();
        }
        else {
            try {
                return newTemplateNameModel.getText(0, newTemplateNameModel.getLength());
            }
            catch (BadLocationException ex) {
                LOG.error("error getting text", ex);
                return null;
            }
        }
    }
    /**
     * Checks run in order: blank text, forbidden characters, then a duplicate. The character check
     * uses the untrimmed text while the duplicate check trims, so in create mode "  alpha " is
     * rejected when "alpha" exists, and "a:b" is rejected in either mode.
     */
    private boolean isValidName () {
        final String nameText = getNameText();
        if (nameText == null || nameText.trim().isEmpty()) {
            return false;
        }
        
        // Cannot contain ":" or ";" or "/"
        if (nameText.contains(":") || nameText.contains(";") || nameText.contains("/")) {
            return false;
        }
        
        // Must not be existing when create new template
        if (createNewTemplateRadioButton.isSelected() && existingTemplateNames.contains(nameText.trim())) {
            return false;
        }
        
        return true;
    }
    
    private void doOverwriteExistingTemplate () {
        overwriteExistingTemplateRadioButton.setSelected(true);
        existingTemplatesComboBox.setEnabled(true);
        newTemplateNameTextField.setEnabled(false);
    }
    private void doCreateNewTemplate () {
        createNewTemplateRadioButton.setSelected(true);
        existingTemplatesComboBox.setEnabled(false);
        newTemplateNameTextField.setEnabled(true);
    }
    private void doOK () {
        // Validation is repeated here because the red colouring only warns and does not block OK.
        if (!isValidName()) {
            JOptionPane.showMessageDialog(
                null, bundle.getString("MESSAGE_TEMPLATE_NAME_NOT_VALID"), actionName, JOptionPane.INFORMATION_MESSAGE
            );
            return;
        }

        if (overwriteExistingTemplateRadioButton.isSelected()) {
            final int decision = JOptionPane.showConfirmDialog(
                null, bundle.getString("MESSAGE_CONFIRM_OVERWRITE_TEMPLATE"),
                actionName, JOptionPane.YES_NO_OPTION
            );
            // 0 is JOptionPane.YES_OPTION; answering No or closing the confirmation (-1) keeps the
            // dialog open with templateName unset.
            if (0 != decision) {
                return;
            }
        }
        
        // Trimmed, so surrounding spaces never reach the caller; getNameText is non-null here
        // because isValidName has just passed.
        templateName = getNameText().trim();
        super.cleanUpAndDisposeContainer();
    }
    
    private void doCancel () {
        // templateName stays unset, so showSaveTemplateDialog returns null.
        super.cleanUpAndDisposeContainer();
    }
    
    // Private static final
    private static final Log LOG = LogFactory.getLog(SaveTemplateView.class);
    private static final Color FGC_VALID = Color.BLACK;
    private static final Color FGC_INVALID = Color.RED;
    
    // Private final
    private final ResourceBundle bundle = BundleGetter.getBundle();
    private final String actionName;
    private final String initialTemplateName;
    private final List<String> existingTemplateNames = new ArrayList();
    private final DefaultComboBoxModel existingTemplatesComboBoxModel = new DefaultComboBoxModel();
    /**
     * Backing document for the new-name field; the view listens to it and reads its text in
     * getNameText.
     */
    private final javax.swing.text.Document newTemplateNameModel = new PlainDocument();
    private final Action overwriteExistingTemplateAction;
    private final Action createNewTemplateAction;
    private final Action okAction;
    private final Action cancelAction;
    
    // Private (Modifiable)
    private String templateName;
    
    // Constructor
    private SaveTemplateView (
        final String actionName, String initialTemplateName, final List<String> existingTemplateNames
    ) {
        this.actionName = actionName;
        this.initialTemplateName = initialTemplateName;
        // Copies the caller's names, so cleanup empties this list without touching the caller's
        // list.
        this.existingTemplateNames.addAll(existingTemplateNames);
        
        // The actions must exist before postInit, which attaches them to the buttons and key
        // bindings.
        this.overwriteExistingTemplateAction = new AbstractAction(bundle.getString("ACTION_OVERWRITE_EXISTING_TEMPLATE")) {
        
            @Override
            public void actionPerformed (ActionEvent e) {
                doOverwriteExistingTemplate();
            }
        };
        this.createNewTemplateAction = new AbstractAction(bundle.getString("ACTION_CREATE_NEW_TEMPLATE")) {
        
            @Override
            public void actionPerformed (ActionEvent e) {
                doCreateNewTemplate();
            }
        };
        this.okAction = new AbstractAction(bundle.getString("ACTION_OK")) {
        
            @Override
            public void actionPerformed (ActionEvent e) {
                doOK();
            }
        };
        this.cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {
        
            @Override
            public void actionPerformed (ActionEvent e) {
                doCancel();
            }
        };
        
        // initComponents must run first because postInit configures the components it creates.
        initComponents();
        postInit();
    }

    /**
     * Creates the components and lays them out with a GroupLayout; the button texts set here are
     * replaced when postInit attaches the actions.
     */
    private void initComponents() {

        buttonGroup = new ButtonGroup();
        dummyLabel1 = new JLabel();
        overwriteExistingTemplateRadioButton = new JRadioButton();
        existingTemplatesComboBox = new JComboBox();
        createNewTemplateRadioButton = new JRadioButton();
        newTemplateNameTextField = new JTextField();
        filler1 = new Box.Filler(new Dimension(0, 0), new Dimension(0, 0), new Dimension(32767, 0));
        okButton = new JButton();
        cancelButton = new JButton();
        filler2 = new Box.Filler(new Dimension(0, 0), new Dimension(0, 0), new Dimension(32767, 0));
        dummyLabel2 = new JLabel();

        setBackground(new Color(255, 204, 204));

        buttonGroup.add(overwriteExistingTemplateRadioButton);
        // Overwrite is selected by default here, but postInit sets the actual starting mode.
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
        // Horizontally the two dummy labels span the full width, and the identical fillers on
        // either side of OK and Cancel grow alike, which centres the two buttons.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(existingTemplatesComboBox, 0, -1, Short.MAX_VALUE)
                    .addComponent(newTemplateNameTextField)
                    .addComponent(createNewTemplateRadioButton)
                    .addComponent(overwriteExistingTemplateRadioButton)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(filler1, -1, 42, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(okButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(filler2, -1, 42, Short.MAX_VALUE)))
                .addContainerGap())
            .addComponent(dummyLabel1, -1, -1, Short.MAX_VALUE)
            .addComponent(dummyLabel2, GroupLayout.Alignment.TRAILING, -1, -1, Short.MAX_VALUE)
        );

        // OK and Cancel get the same width.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cancelButton, okButton});

        // Vertically the dummy labels frame the content top and bottom, with fixed 18-pixel gaps
        // between the groups.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(dummyLabel1)
                .addGap(18, 18, 18)
                .addComponent(overwriteExistingTemplateRadioButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(existingTemplatesComboBox, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(createNewTemplateRadioButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(newTemplateNameTextField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(filler1, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                    .addComponent(filler2, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cancelButton)
                    .addComponent(okButton))
                .addGap(18, 18, 18)
                .addComponent(dummyLabel2)
            )
        );

        // The buttons, the combo box and the text field share one height.
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {cancelButton, existingTemplatesComboBox, newTemplateNameTextField, okButton});
    }
    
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

}
