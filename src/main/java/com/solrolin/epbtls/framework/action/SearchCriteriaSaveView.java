/*
 * Dialog view that asks for the name under which search criteria are saved, either typed as a new
 * name or picked from the existing searches to overwrite. The text field and the list are kept
 * mutually exclusive: selecting a list entry clears the field, and focusing the field clears the
 * selection. Every edit or selection change re-checks whether OK is enabled, which requires a
 * non-blank name. OK confirms an overwrite when a list entry is chosen, stores the name and closes
 * the container. Cancel stores null and closes it, and the caller reads the result afterwards with
 * getSearchName.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.BundleControl;
import com.bririren.framework.View;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.PlainDocument;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class SearchCriteriaSaveView extends View {

    private static final Log LOG = LogFactory.getLog(SearchCriteriaSaveView.class);
    
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    /**
     * The field's document is held directly so the name can be read and listened to without going
     * through the text field.
     */
    private final PlainDocument nameDocument = new PlainDocument();
    /**
     * OK and Cancel are actions, so the buttons and the Enter and Escape bindings share one
     * enablement and one handler each.
     */
    private final AbstractAction okAction = new AbstractAction(bundle.getString("ACTION_OK")) {

        @Override
        public void actionPerformed(ActionEvent ae) {
            doOK();
        }
    };
    private final AbstractAction cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {

        @Override
        public void actionPerformed(ActionEvent ae) {
            doCancel();
        }
    };
    
    /**
     * Needs the components from initComponents, so the constructor calls it right after; setAction
     * replaces the generated button texts with the action names, and the labels get bundle
     * strings.
     */
    private void postInit () {
        this.nameTextField.setDocument(nameDocument);        
        this.okButton.setAction(okAction);
        this.cancelButton.setAction(cancelAction); 
        this.getActionMap().put("enter", okAction);
        // Bound in the focused-window map so Enter and Escape work whichever child holds focus;
        // Swing skips a disabled action, so Enter does nothing while the name is blank.
        this.getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ENTER, "enter");
        this.getActionMap().put("escape", cancelAction);
        this.getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ESCAPE, "escape");
        this.newSearchJLabel.setText(bundle.getString("STRING_NEW_SEARCH"));
        this.existSearchJLabel.setText(bundle.getString("STRING_EXIST_SEARCH"));
        // Any insert, removal or attribute change in the name re-checks whether OK may be enabled.
        this.nameDocument.addDocumentListener(new DocumentListener() {
            
            @Override
            public void insertUpdate(DocumentEvent de) {
                act();
            }

            @Override
            public void removeUpdate(DocumentEvent de) {
                act();
            }

            @Override
            public void changedUpdate(DocumentEvent de) {
                act();
            }
            
            private void act () {
                resetEnablements();
            }
        });
        this.nameTextField.addFocusListener(new FocusListener() {

            @Override
            public void focusGained(FocusEvent fe) {
                // Typing in the field means a new search, so any chosen entry is dropped; dropping
                // it fires the list listener below, which empties the field and re-checks
                // enablement.
                existingSearchList.clearSelection();
            }

            @Override
            public void focusLost(FocusEvent fe) {
            }
        });
        this.existingSearchList.addListSelectionListener(new ListSelectionListener() {

            @Override
            public void valueChanged(ListSelectionEvent lse) {
                // Choosing an existing search discards a typed name, so the two sources never both
                // hold a value; the cleared text also fires the document listener.
                nameTextField.setText(null);
                resetEnablements();
            }
        });
        // Sets the starting state: with an empty field and no selection, OK starts disabled.
        resetEnablements();
    }
    
    private void resetEnablements () {
        this.okAction.setEnabled(checkNameText());
    }
    
    /**
     * A selected list entry takes priority over the typed text; a failure while reading yields
     * null, which checkNameText treats as invalid.
     */
    private String getNameText () {
        try {
            if (this.existingSearchList.isSelectionEmpty()) {
                return this.nameDocument.getText(0, this.nameDocument.getLength());
            } else {
                return this.existingSearchList.getSelectedValue().toString();
            }
        } catch (Throwable t) {
            LOG.error("error getting name", t);
            return null;
        }
    }
    
    private boolean checkNameText () {
        final String nameText = this.getNameText();
         // Example: "  " or an empty field fails and " Q1 " passes; the name is later stored
         // untrimmed.
         return nameText != null && !nameText.trim().isEmpty();
    }
    
    private void doOK () {
        // Checked again as a guard, so a blank name never closes the dialog.
        if (!this.checkNameText())
            return;
        
        // Overwriting needs an explicit Yes; No or closing the confirmation leaves the dialog open
        // with the selection intact.
        if (!this.existingSearchList.isSelectionEmpty()) {
            final int overwriteDecision = JOptionPane.showConfirmDialog(null, 
                    this.bundle.getString("MESSAGE_CONFIRM_OVERWRITING_SEARCH"), 
                    this.bundle.getString("ACTION_SAVE_SEARCH_CRITERIA"), 
                    JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (JOptionPane.YES_OPTION != overwriteDecision)
                return;
        }
        
        // The name is read after confirmation, so it is the selected entry's text when an entry is
        // chosen.
        this.searchName = this.getNameText();
        super.cleanUpAndDisposeContainer();
    }
    
    /**
     * A null searchName tells the caller that nothing should be saved.
     */
    private void doCancel () {
        this.searchName = null;
        super.cleanUpAndDisposeContainer();
    }
    
    @Override
    public void cleanup() {
    }
    
    
    /**
     * Holds the result: null until OK succeeds, and set back to null by Cancel.
     */
    private String searchName;
    
    /**
     * existSearches must not be null, since it is iterated directly; the initial name is set after
     * postInit, so the document listener updates OK at once, and the cast holds because
     * initComponents installs a DefaultListModel.
     */
    public SearchCriteriaSaveView(String searchName, List<String> existSearches) {
        super();
        this.initComponents();
        this.postInit();
        
        this.nameTextField.setText(searchName);
        for (final String existSearch : existSearches) {
            ((DefaultListModel) this.existingSearchList.getModel()).addElement(existSearch);
        }
    }
    
    /**
     * Read after the dialog closes; null means it was cancelled or closed without OK.
     */
    public String getSearchName() {
        return this.searchName;
    }
    
    /**
     * Gives outside code the cancel action, which sets a null result and disposes the container.
     */
    public AbstractAction getCancelAction () {
        return this.cancelAction;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        dualLabel1 = new JLabel();
        nameTextField = new JTextField();
        separator = new JSeparator();
        scrollPane = new JScrollPane();
        existingSearchList = new JList();
        dualLabel2 = new JLabel();
        okButton = new JButton();
        cancelButton = new JButton();
        dualLabel3 = new JLabel();
        dualLabel4 = new JLabel();
        newSearchJLabel = new JLabel();
        existSearchJLabel = new JLabel();

        // The list holds plain strings in a DefaultListModel and allows a single selection, which
        // getNameText relies on when it reads getSelectedValue.
        existingSearchList.setModel(new DefaultListModel());
        existingSearchList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        scrollPane.setViewportView(existingSearchList);

        // postInit later overwrites these texts with the action names and bundle labels.
        okButton.setText("OK");
        okButton.setFocusPainted(false);
        okButton.setOpaque(false);

        cancelButton.setText("Cancel");
        cancelButton.setFocusPainted(false);
        cancelButton.setOpaque(false);

        newSearchJLabel.setText("Save as a new search");

        existSearchJLabel.setText("Overwrite an existing search");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // dualLabel1 and dualLabel4 stretch across the full width as top and bottom spacers, while
        // dualLabel2 and dualLabel3 flank the buttons with growable widths, which keeps OK and
        // Cancel centred.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dualLabel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(separator, GroupLayout.Alignment.TRAILING)
                    .addComponent(nameTextField)
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 59, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(okButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(dualLabel3, GroupLayout.DEFAULT_SIZE, 60, Short.MAX_VALUE))
                    .addComponent(scrollPane)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(newSearchJLabel)
                            .addComponent(existSearchJLabel))
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // Gives OK and Cancel the same width.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cancelButton, okButton});

        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(18, 18, 18)
                .addComponent(newSearchJLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(nameTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(separator, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(existSearchJLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 134, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(dualLabel2)
                    .addComponent(okButton)
                    .addComponent(cancelButton)
                    .addComponent(dualLabel3))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(dualLabel4))
        );
        // Gives the flanking labels the buttons' height so the button row stays level.
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {cancelButton, dualLabel2, dualLabel3, okButton});

    }// </editor-fold>//GEN-END:initComponents


    // Variables declaration//GEN-BEGIN:variables
    private JButton cancelButton;
    private JLabel dualLabel1;
    private JLabel dualLabel2;
    private JLabel dualLabel3;
    private JLabel dualLabel4;
    private JLabel existSearchJLabel;
    private JList existingSearchList;
    private JTextField nameTextField;
    private JLabel newSearchJLabel;
    private JButton okButton;
    private JScrollPane scrollPane;
    private JSeparator separator;
    // End of variables declaration//GEN-END:variables
}
