/*
 * A modal form for editing one VIP's class and expire date. The VIP id and name are shown
 * read-only, and the caller reads the class id, expire date and cancelled flag after the container
 * closes. The constructor builds the three actions, then the Swing components, then wires buttons,
 * keys, labels and a document listener, and finally fills the fields from the parameter map. Every
 * edit to the class id text runs a local database lookup that refreshes the read-only class name.
 * OK refuses to close while the class id is blank. OK and Cancel each set the cancelled flag and
 * then dispose the container through View.
 */
package com.solrolin.app.posvip;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.pst.entity.PosVipClass;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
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
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdesktop.swingx.JXDatePicker;

public class PosVipMasEditView extends View {

    @Override
    public void cleanup() {
    }

    /**
     * Returns the raw text, untrimmed. doOK only checks that the trimmed text is non-empty, so a
     * value such as " G1 " reaches the caller with its spaces.
     */
    public String getClassId() {
        return classIdTextField.getText();
    }

    /**
     * Can be null: defValue sets null when EXPIRE_DATE is absent, and doOK does not require a
     * date.
     */
    public Date getExpireDate() {
        return expireDateDatePicker.getDate();
    }

    /**
     * Must run after initComponents, because it touches buttons and labels created there. It must
     * also run before defValue, so the class id listener exists when the initial text is set.
     */
    private void postInit() {
        // setAction makes each button take its text from the action, so the bundle strings replace
        // the literal "OK" and "Cancel" set in initComponents.
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);
        selectClassIdButton.setAction(selectClassIdAction);
        // Enter and Escape are routed to the same action objects as the buttons, so keyboard and
        // mouse take identical paths through doOK and doCancel.
        getInputMap().put(KEY_STROKE_ENTER, "enter");
        getActionMap().put("enter", okAction);
        getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", cancelAction);

        // Overrides the English label texts from initComponents with localized strings from the
        // posvip bundle.
        vipIdLabel.setText(bundle.getString("STRING_VIP_ID"));
        classIdLabel.setText(bundle.getString("STRING_CLASS_ID"));
        expireDateLabel.setText(bundle.getString("STRING_EXPIRE_DATE"));

        setupTriggers();
    }

    private void setupTriggers() {
        // Fires on every insertion or removal, so typing "A12" runs three lookups, one per
        // character. A setText that replaces existing text may fire both a removal and an
        // insertion, which means two lookups.
        classIdTextField.getDocument().addDocumentListener(new DocumentListener() {

            @Override
            public void insertUpdate(DocumentEvent e) {
                doGetClassName();
            }
            @Override
            public void removeUpdate(DocumentEvent e) {
                doGetClassName();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                doGetClassName();
            }
        });
    }

    /**
     * Each key is optional, and a missing or null value leaves that field empty. Present values
     * are cast, so VIP_ID, VIP_NAME and CLASS_ID must be Strings and EXPIRE_DATE must be a Date.
     */
    private void defValue(Map<String, Object> parametersMap) {
        vipIdTextField.setText(parametersMap.get("VIP_ID") == null ? null : (String) parametersMap.get("VIP_ID"));
        vipNameTextField.setText(parametersMap.get("VIP_NAME") == null ? null : (String) parametersMap.get("VIP_NAME"));
        classIdTextField.setText(parametersMap.get("CLASS_ID") == null ? null : (String) parametersMap.get("CLASS_ID"));
        // Refreshes the class name once more after the initial class id is placed, independent of
        // the listener.
        doGetClassName();
        expireDateDatePicker.setDate(parametersMap.get("EXPIRE_DATE") == null ? null : (Date) parametersMap.get("EXPIRE_DATE"));
    }

    /**
     * Queries POS_VIP_CLASS with the field's untrimmed text as the only parameter. It shows the
     * class name of the first returned row, or an empty string when the result is null or empty.
     * If several rows match, only the first is used.
     */
    private void doGetClassName() {
        String classId = classIdTextField.getText();
        List<Object> entities = LocalPersistence.getResultList(PosVipClass.class,
                "SELECT * FROM POS_VIP_CLASS WHERE CLASS_ID = ?", new Object[]{classId});
        classNameTextField.setText(entities != null && !entities.isEmpty() ? ((PosVipClass) entities.get(0)).getClassName() : "");
    }

    /**
     * Opens the class list-of-values dialog, filtered by the trimmed current text and with that
     * text preselected. For example, " G1 " gives the filter "G1" and the preselection ["G1"]. A
     * blank field gives the filter "" and no preselection.
     */
    private void doSelectClassId() {
        String code = classIdTextField.getText().trim();
        List<String> codes = new ArrayList<String>();
        if (code != null && code.length() != 0) {
            codes.add(code);
        }
        String initialFilterString = code;
        Object[] recoveringSelectionKeys = codes.toArray();
        Object[] selections = LOVViewBuilder.showLOVDialog("Class", LOVBeanMarks.POSCLASS(), new ValueContext[]{applicationHome}, false, initialFilterString, recoveringSelectionKeys);
        // A null result leaves the class id untouched.
        if (selections == null) {
            return;
        }
        // An empty selection array clears the field. Otherwise the first selection's string form
        // becomes the class id, and the document listener then refreshes the class name.
        classIdTextField.setText(selections.length > 0 ? selections[0].toString() : null);
    }

    /**
     * A blank or whitespace-only class id keeps the form open and puts focus back in the class id
     * field. No message is shown.
     */
    private void doOK() {
        String classId = classIdTextField.getText();
        if (classId == null || classId.trim().length() == 0) {
            classIdTextField.requestFocusInWindow();
            return;
        }
        // Set before disposing, so a caller that reads isCancelled after the container closes sees
        // a confirmed edit.
        this.cancelled = false;
        super.cleanUpAndDisposeContainer();
    }

    private void doCancel() {
        this.cancelled = true;
        super.cleanUpAndDisposeContainer();
    }

    private static final Log LOG = LogFactory.getLog(PosVipMasEditView.class);
    /**
     * A field initializer, so it runs before the constructor body. The constructor needs it
     * already loaded to label okAction and cancelAction.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("posvip", BundleControl.getAppBundleControl());
    private final Action okAction;
    private final AbstractAction cancelAction;
    private final Action selectClassIdAction;
    private final ApplicationHome applicationHome;
    /**
     * Defaults to true. Only doOK sets it to false, so any close that does not pass through doOK
     * reports as cancelled.
     */
    private boolean cancelled = true;

    /**
     * The order matters. The actions must exist before postInit assigns them to buttons,
     * initComponents must create the components before postInit wires them, and defValue runs last
     * so that the listener and labels are already in place.
     */
    public PosVipMasEditView(ApplicationHome applicationHome, Map<String, Object> parametersMap) {
        this.applicationHome = applicationHome;
        okAction = new AbstractAction(bundle.getString("ACTION_OK")) {
            @Override
            public void actionPerformed(ActionEvent evt) {
                doOK();
            }
        };
        cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {
            @Override
            public void actionPerformed(ActionEvent evt) {
                doCancel();
            }
        };
        // The action has an empty name and a classpath icon. The button hides action text, so only
        // the icon shows.
        selectClassIdAction = new AbstractAction("", new ImageIcon(this.getClass().getResource("/com/solrolin/app/posvip/resource/find16_2.png"))) {
            @Override
            public void actionPerformed(ActionEvent evt) {
                doSelectClassId();
            }
        };
        initComponents();
        postInit();
        defValue(parametersMap);
    }

    /**
     * Only meaningful once the form has been closed through doOK or doCancel.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Lets outside code trigger the same path as the Cancel button and Escape: cancelled is set to
     * true and the container is disposed.
     */
    public AbstractAction getCancelAction() {
        return cancelAction;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        dummyLabel1 = new JLabel();
        okButton = new JButton();
        cancelButton = new JButton();
        dummyLabel2 = new JLabel();
        vipIdLabel = new JLabel();
        vipIdTextField = new JTextField();
        vipNameTextField = new JTextField();
        classIdLabel = new JLabel();
        classIdTextField = new JTextField();
        classNameTextField = new JTextField();
        selectClassIdButton = new JButton();
        expireDateDatePicker = new JXDatePicker();
        expireDateLabel = new JLabel();
        leftLabel = new JLabel();
        rightLabel = new JLabel();

        okButton.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        okButton.setText("OK");

        cancelButton.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cancelButton.setText("Cancel");

        vipIdLabel.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        vipIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        vipIdLabel.setText("VIP ID:");
        vipIdLabel.setMaximumSize(new Dimension(120, 23));
        vipIdLabel.setMinimumSize(new Dimension(120, 23));
        vipIdLabel.setName("svtypeIdLabel"); // NOI18N
        vipIdLabel.setPreferredSize(new Dimension(80, 23));

        // Read-only: the VIP id and name come only from the parameter map.
        vipIdTextField.setEditable(false);
        vipIdTextField.setFont(new Font("SansSerif", 0, 14)); // NOI18N
        vipIdTextField.setMinimumSize(new Dimension(6, 23));
        vipIdTextField.setName("svtypeIdTextField"); // NOI18N
        vipIdTextField.setPreferredSize(new Dimension(6, 23));

        vipNameTextField.setEditable(false);
        vipNameTextField.setFont(new Font("SansSerif", 0, 14)); // NOI18N
        vipNameTextField.setMinimumSize(new Dimension(6, 23));
        vipNameTextField.setName("accIdTextField"); // NOI18N
        vipNameTextField.setPreferredSize(new Dimension(6, 23));

        classIdLabel.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        classIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        classIdLabel.setText("Class ID:");
        classIdLabel.setMaximumSize(new Dimension(120, 23));
        classIdLabel.setMinimumSize(new Dimension(120, 23));
        classIdLabel.setName("svtypeIdLabel"); // NOI18N
        classIdLabel.setPreferredSize(new Dimension(80, 23));

        classIdTextField.setFont(new Font("SansSerif", 0, 14)); // NOI18N
        classIdTextField.setMinimumSize(new Dimension(6, 23));
        classIdTextField.setName("svtypeIdTextField"); // NOI18N
        classIdTextField.setPreferredSize(new Dimension(6, 23));

        // Read-only: filled only by doGetClassName from the class id lookup.
        classNameTextField.setEditable(false);
        classNameTextField.setFont(new Font("SansSerif", 0, 14)); // NOI18N
        classNameTextField.setMinimumSize(new Dimension(6, 23));
        classNameTextField.setName("accIdTextField"); // NOI18N
        classNameTextField.setPreferredSize(new Dimension(6, 23));

        selectClassIdButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/posvip/resource/find16_2.png")));
        selectClassIdButton.setFocusPainted(false);
        // Not focusable, so clicking the lookup button leaves keyboard focus in the class id
        // field.
        selectClassIdButton.setFocusable(false);
        selectClassIdButton.setHideActionText(true);
        selectClassIdButton.setOpaque(false);

        expireDateDatePicker.setFont(new Font("SansSerif", 0, 14)); // NOI18N
        expireDateDatePicker.setName("expireDateDatePicker"); // NOI18N

        expireDateLabel.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        expireDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        expireDateLabel.setText("Expire Date:");
        expireDateLabel.setName("expireDateLabel"); // NOI18N

        // leftLabel and rightLabel carry no text. The layout stretches them on both sides of OK
        // and Cancel, which keeps the buttons centred.
        leftLabel.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        leftLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        leftLabel.setName("expireDateLabel"); // NOI18N

        rightLabel.setFont(new Font("SansSerif", 1, 14)); // NOI18N
        rightLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        rightLabel.setName("expireDateLabel"); // NOI18N

        // The label column is fixed at 120 pixels and the id fields at 120. The name fields and
        // date picker stretch. dummyLabel1 and dummyLabel2 span the full width as top and bottom
        // spacers.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(dummyLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dummyLabel2, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(vipIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(classIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(expireDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(classIdTextField, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(classNameTextField, GroupLayout.DEFAULT_SIZE, 78, Short.MAX_VALUE)
                        .addGap(2, 2, 2)
                        .addComponent(selectClassIdButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                            .addComponent(expireDateDatePicker, GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(vipIdTextField, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(vipNameTextField, GroupLayout.DEFAULT_SIZE, 78, Short.MAX_VALUE)))
                        .addGap(27, 27, 27)))
                .addContainerGap())
            .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(leftLabel, GroupLayout.DEFAULT_SIZE, 88, Short.MAX_VALUE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(okButton)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(cancelButton)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(rightLabel, GroupLayout.DEFAULT_SIZE, 88, Short.MAX_VALUE)
                .addGap(25, 25, 25))
        );
        // Forces OK and Cancel to the same width, whichever label text is longer.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cancelButton, okButton});

        // The three input rows are 25 pixels high, and the button row is 23, with 18-pixel gaps
        // above the rows and above the buttons.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(dummyLabel1)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(Alignment.CENTER)
                    .addComponent(vipIdLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(vipIdTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(vipNameTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.CENTER)
                    .addComponent(classIdLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(classIdTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(classNameTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(selectClassIdButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.CENTER)
                    .addComponent(expireDateDatePicker, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(expireDateLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(layout.createParallelGroup(Alignment.CENTER)
                        .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(rightLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addComponent(leftLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(dummyLabel2)
                .addContainerGap())
        );
        // Forces OK and Cancel to the same height as well.
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {cancelButton, okButton});

    }// </editor-fold>//GEN-END:initComponents
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton cancelButton;
    /**
     * These components are public, so outside code can read or change them directly rather than
     * through getClassId and getExpireDate.
     */
    public JLabel classIdLabel;
    public JTextField classIdTextField;
    public JTextField classNameTextField;
    private JLabel dummyLabel1;
    private JLabel dummyLabel2;
    public JXDatePicker expireDateDatePicker;
    public JLabel expireDateLabel;
    public JLabel leftLabel;
    private JButton okButton;
    public JLabel rightLabel;
    private JButton selectClassIdButton;
    public JLabel vipIdLabel;
    public JTextField vipIdTextField;
    public JTextField vipNameTextField;
    // End of variables declaration//GEN-END:variables
}
