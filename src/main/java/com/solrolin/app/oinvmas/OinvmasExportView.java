/*
 * A panel that collects two required values, "yp from" and "yp to", plus an optional location id,
 * then closes its container and leaves the result for the caller to read through isCancelled and
 * the getters. The constructor builds the three actions, lays out the components, then calls
 * postInit, which binds the actions to the buttons and to the Enter and Escape keys, loads label
 * texts from the bundle and attaches a listener to the location id field. Each edit of that field
 * looks up the matching EP_LOC row and shows its name in the read-only name field. The find button
 * opens a list-of-values dialog whose choice is written into the id field, so that name lookup
 * runs again.
 */
package com.solrolin.app.oinvmas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.pst.entity.EpLoc;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class OinvmasExportView extends View {

    /**
     * Used only by doGetLocName, to log a failed location lookup.
     */
    private static final Log LOG = LogFactory.getLog(OinvmasExportView.class);
    /**
     * Instance field initializers run before the constructor body, so the bundle is ready when the
     * constructor reads the action names from it.
     */
    private final java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle("oinvmas", com.bririren.framework.BundleControl.getAppBundleControl());
    private final Action okAction;
    private final Action cancelAction;
    private final Action selectStockAction;
    final ApplicationHome applicationHome;

    /**
     * Starts true and becomes false only in doOK after both yp fields pass the check, so any other
     * way of closing reads as cancelled.
     */
    private boolean cancelled = true;

    /**
     * Order matters: the actions and initComponents must both exist before postInit, because
     * postInit attaches these actions to the created buttons and key maps.
     */
    public OinvmasExportView(ApplicationHome applicationHome) {
        super();
        this.applicationHome = applicationHome;
        this.okAction = new AbstractAction(bundle.getString("ACTION_OK")) {

            @Override
            public void actionPerformed(ActionEvent evt) {
                doOK();
            }
        };
        this.cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {

            @Override
            public void actionPerformed(ActionEvent evt) {
                doCancel();
            }
        };
        // The action has an empty name and its own icon, and the button hides action text, so the
        // button shows only this icon once postInit assigns the action.
        this.selectStockAction = new AbstractAction("", new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/oinvmas/resource/find16_2.png"))) {

            @Override
            public void actionPerformed(ActionEvent evt) {
                doSelectStock();
            }
        };
        initComponents();
        postInit();
    }

    @Override
    public void cleanup() {
    }

    /**
     * Meant to be read after the container closes; true unless doOK accepted the input.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Returns the raw text without trimming; doOK does not check this field, so it may be empty.
     */
    public String getLocId() {
        return locIdTextField.getText();
    }

    /**
     * Untrimmed: doOK only requires that the trimmed text is not empty, so a value such as " A1 "
     * is returned with its spaces.
     */
    public String getYpFrom() {
        return ypFromTextField.getText();
    }

    public String getYpTo() {
        return ypToTextField.getText();
    }

    private void postInit() {
        // setAction takes the button text from the action, so the bundle names replace the "OK"
        // and "Cancel" texts set in initComponents.
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);
        selectLocIdButton.setAction(selectStockAction);
        // Enter runs the same okAction as the button, so the same validation in doOK applies;
        // Escape runs cancelAction.
        this.getInputMap().put(KEY_STROKE_ENTER, "enter");
        this.getActionMap().put("enter", okAction);
        this.getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        this.getActionMap().put("escape", cancelAction);
        // These bundle texts replace the literal label texts set in initComponents.
        ypFromLabel.setText(bundle.getString("LABEL_YP_FROM"));
        ypToLabel.setText(bundle.getString("LABEL_YP_TO"));
        locIdLabel.setText(bundle.getString("LABEL_LOC_ID"));
        customizeUI();
        // Runs last, after initComponents has created locIdTextField, whose document receives the
        // listener.
        setupTriggers();
    }

    private void customizeUI() {
    }

    /**
     * Each document event reruns the lookup, so typing "ABC" queries three times, for "A", "AB"
     * and "ABC"; replacing non-empty text with setText can fire a remove and then an insert,
     * giving two lookups.
     */
    private void setupTriggers() {
        locIdTextField.getDocument().addDocumentListener(new DocumentListener() {

            @Override
            public void insertUpdate(DocumentEvent e) {
                doGetLocName();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                doGetLocName();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                doGetLocName();
            }
        });
    }

    /**
     * An empty id clears the name without querying; otherwise one EP_LOC row is fetched by LOC_ID,
     * and its name is shown, or the name is cleared when no row matches.
     */
    private void doGetLocName() {
        try {
            String locId = locIdTextField.getText();
            if (locId == null || "".equals(locId)) {
                locNameTextField.setText(null);
                return;
            }
            // The untrimmed field text is passed as the single bind value for the placeholder.
            EpLoc epLoc = (EpLoc) EpbApplicationUtility.getSingleEntityBeanResult(EpLoc.class, "SELECT * FROM EP_LOC WHERE LOC_ID = ?", Arrays.asList(new Object[]{locId}));
            if (epLoc == null) {
                locNameTextField.setText(null);
            } else {
                locNameTextField.setText(epLoc.getName());
            }
        } catch (Exception ex) {
            LOG.error("error getting name", ex);
        }
    }

    /**
     * The trimmed id serves both as the dialog's initial filter and as the key to preselect; for "
     * A1 " the filter is "A1" and the keys are ["A1"], while an empty field gives an empty filter
     * and no preselection.
     */
    private void doSelectStock() {
        String locId = locIdTextField.getText().trim();
        List<String> locIds = new ArrayList<>();
        if (locId != null && locId.length() != 0) {
            locIds.add(locId);
        }
        String initialFilterString = locId;
        Object[] recoveringSelectionKeys = locIds.toArray();
        Object[] selections = LOVViewBuilder.showLOVDialog("Location", LOVBeanMarks.LOCOFORG(), new ValueContext[]{applicationHome}, false, initialFilterString, recoveringSelectionKeys);
        // A null result leaves the id field unchanged.
        if (selections == null) {
            return;
        }
        // An empty selection clears the field; otherwise the first selection's text is written,
        // and the document listener then refreshes the location name.
        locIdTextField.setText(selections.length > 0 ? selections[0].toString() : null);
    }

    /**
     * Checks ypFrom first, so when both are blank the focus goes to ypFrom; a blank or
     * whitespace-only value keeps the container open with focus on that field.
     */
    private void doOK() {
        String ypFrom = ypFromTextField.getText();
        String ypTo = ypToTextField.getText();
        if (ypFrom == null || ypFrom.trim().length() == 0) {
            ypFromTextField.requestFocusInWindow();
            return;
        }
        if (ypTo == null || ypTo.trim().length() == 0) {
            ypToTextField.requestFocusInWindow();
            return;
        }
        // Set before closing so a caller that reads isCancelled after the container is gone sees
        // the accepted state.
        cancelled = false;
        super.cleanUpAndDisposeContainer();
    }

    private void doCancel() {
        // Sets the flag again, because doCancel can be reached after an earlier state change
        // through the Escape key as well as the button.
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        dummyLabel1 = new javax.swing.JLabel();
        ypFromLabel = new javax.swing.JLabel();
        ypFromTextField = new javax.swing.JTextField();
        ypToLabel = new javax.swing.JLabel();
        ypToTextField = new javax.swing.JTextField();
        locIdLabel = new javax.swing.JLabel();
        locIdTextField = new javax.swing.JTextField();
        locNameTextField = new javax.swing.JTextField();
        selectLocIdButton = new javax.swing.JButton();
        okButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        dummyLabel2 = new javax.swing.JLabel();

        // Font style 1 is Font.BOLD for labels; the fields use style 0, Font.PLAIN.
        ypFromLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ypFromLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ypFromLabel.setText("Yp From:");
        ypFromLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        ypFromLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        ypFromLabel.setName("remarkLabel"); // NOI18N
        ypFromLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        ypFromTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ypFromTextField.setName("ypFromTextField"); // NOI18N
        ypFromTextField.setPreferredSize(new java.awt.Dimension(120, 23));

        ypToLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ypToLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ypToLabel.setText("Yp To:");
        ypToLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        ypToLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        ypToLabel.setName("remarkLabel"); // NOI18N
        ypToLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        ypToTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ypToTextField.setName("docIdTextField"); // NOI18N
        ypToTextField.setPreferredSize(new java.awt.Dimension(120, 23));

        locIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        locIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        locIdLabel.setText("Loc Id:");
        locIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        locIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        locIdLabel.setName("svtypeIdLabel"); // NOI18N
        // The label's preferred width here is 80, but the horizontal group below fixes it at 120.
        locIdLabel.setPreferredSize(new java.awt.Dimension(80, 23));

        locIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        locIdTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        locIdTextField.setName("svtypeIdTextField"); // NOI18N
        // The preferred width of 6 is overridden by the horizontal group, which gives this field
        // 80 pixels.
        locIdTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        // Not editable; only doGetLocName writes this field.
        locNameTextField.setEditable(false);
        locNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        locNameTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        locNameTextField.setName("accIdTextField"); // NOI18N
        locNameTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        // This icon is replaced by selectStockAction's icon once postInit calls setAction.
        selectLocIdButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posinvalid/resource/find16_2.png"))); // NOI18N
        selectLocIdButton.setFocusPainted(false);
        selectLocIdButton.setFocusable(false);
        selectLocIdButton.setHideActionText(true);
        selectLocIdButton.setOpaque(false);

        // Replaced by the action name in postInit.
        okButton.setText("OK");

        cancelButton.setText("Cancel");

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // The fixed 591 gap before dummyLabel2 sets the panel's minimum width; the OK and Cancel
        // buttons sit at fixed offsets of 192 and 284 from the left edge.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(591, 591, 591)
                .addComponent(dummyLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, 10, Short.MAX_VALUE))
            .addComponent(dummyLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(192, 192, 192)
                        .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(284, 284, 284)
                        .addComponent(cancelButton, javax.swing.GroupLayout.PREFERRED_SIZE, 78, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(ypFromLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(ypFromTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(ypToLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(ypToTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(locIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(locIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(locNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 68, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(3, 3, 3)
                        .addComponent(selectLocIdButton, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );

        // Gives both buttons the width of the wider one.
        layout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {cancelButton, okButton});

        // Rows stack top to bottom: yp fields, location row, then buttons after an 18 gap; the
        // parallel branch with a 111 gap above dummyLabel2 sets a minimum height.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(dummyLabel1)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(ypFromLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(ypFromTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(ypToLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(ypToTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(locIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(locNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(locIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(selectLocIdButton, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(18, 18, 18)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(cancelButton)
                            .addComponent(okButton)))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(111, 111, 111)
                        .addComponent(dummyLabel2)))
                .addGap(5, 5, 5))
        );

        // Gives both buttons the height of the taller one.
        layout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {cancelButton, okButton});

    }// </editor-fold>//GEN-END:initComponents


    private javax.swing.JButton cancelButton;
    private javax.swing.JLabel dummyLabel1;
    private javax.swing.JLabel dummyLabel2;
    /**
     * Public like the other field components, so code in other classes can reach these components
     * directly.
     */
    public javax.swing.JLabel locIdLabel;
    public javax.swing.JTextField locIdTextField;
    /**
     * Shows the name found for the current location id; it is cleared when the id is empty, has no
     * match or fails to load only on the first two cases.
     */
    public javax.swing.JTextField locNameTextField;
    private javax.swing.JButton okButton;
    private javax.swing.JButton selectLocIdButton;
    public javax.swing.JLabel ypFromLabel;
    public javax.swing.JTextField ypFromTextField;
    public javax.swing.JLabel ypToLabel;
    public javax.swing.JTextField ypToTextField;
    // End of variables declaration//GEN-END:variables
}
