/*
 * Modal form for choosing the source and target roles of a merge. Each role id is picked through a
 * list-of-values dialog. Any change to an id field triggers a database lookup that shows the
 * matching role name beside it. OK checks that both ids are filled, clears the cancelled flag and
 * closes the container; Cancel, Escape or the window close path sets the flag and closes. The
 * caller reads isCancelled and the two id getters after the dialog returns.
 */
package com.solrolin.app.role;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.pst.entity.EpRole;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EpRoleMergeView extends View {

    private static final Log LOG = LogFactory.getLog(EpRoleMergeView.class);
    // Static Fields
    private static final String EMPTY = "";
    private static final String COMMA = ",";
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    // Resources, Swing Actions & Beans
    private final ResourceBundle bundle = ResourceBundle.getBundle("role", BundleControl.getAppBundleControl());
    /**
     * okAction is also bound to Enter and cancelAction to Escape; cancelAction is exposed through
     * getCancelAction so the window close handler can reuse it.
     */
    private final Action okAction;
    private final AbstractAction cancelAction;
    private final Action selectFromRoleIdAction;
    private final Action selectToRoleIdAction;
    // Internal Variables
    private final ApplicationHome applicationHome;
    /**
     * Starts true, so any way of closing other than a successful OK counts as cancelled.
     */
    private boolean cancelled = true;
    private JButton cancelButton;
    /**
     * The id and name fields are public; the id fields' text is what getFromRoleId and getToRoleId
     * return.
     */
    public JLabel fromRoleIdLabel;
    public JTextField fromRoleIdTextField;
    public JTextField fromRoleNameTextField;
    private JButton okButton;
    private JButton selectFromRoleIdButton;
    private JButton selectToRoleIdButton;
    public JLabel toRoleIdLabel;
    public JTextField toRoleIdTextField;
    public JTextField toRoleNameTextField;

    /**
     * The actions are created before initComponents and postInit because postInit attaches them to
     * the buttons; initComponents must run first, since postInit uses the buttons and fields it
     * creates.
     */
    public EpRoleMergeView(ApplicationHome applicationHome) {
        this.applicationHome = applicationHome;
        okAction = new AbstractAction(bundle.getString("ACTION_OK")) {
            public void actionPerformed(ActionEvent e) {
                doOK();
            }
        };
        cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {
            public void actionPerformed(ActionEvent e) {
                doCancel();
            }
        };
        // An empty caption plus the find icon; the select buttons also hide action text, so only
        // the icon shows.
        selectFromRoleIdAction = new AbstractAction("", new ImageIcon(this.getClass().getResource("/com/solrolin/app/role/resource/find16_2.png"))) {
            public void actionPerformed(ActionEvent e) {
                doSelectFromRoleId();
            }
        };
        selectToRoleIdAction = new AbstractAction("", new ImageIcon(this.getClass().getResource("/com/solrolin/app/role/resource/find16_2.png"))) {
            public void actionPerformed(ActionEvent e) {
                doSelectToRoleId();
            }
        };
        initComponents();
        postInit();
    }

    /**
     * Nothing to release here; called from the merge action's windowClosed handler.
     */
    public void cleanup() {
    }

    /**
     * Returns the field text as is; it is non-empty whenever isCancelled is false, because doOK
     * checks both fields.
     */
    public String getFromRoleId() {
       return fromRoleIdTextField.getText();
    }
    
    public String getToRoleId() {
       return toRoleIdTextField.getText();
    }    
    
    /**
     * setAction replaces the plain "OK" and "Cancel" texts set in initComponents with the
     * localized action names, and the label texts are likewise replaced from the bundle. Enter and
     * Escape on this view's default input map route to the OK and cancel actions.
     */
    private void postInit() {
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);
        selectFromRoleIdButton.setAction(selectFromRoleIdAction);
        selectToRoleIdButton.setAction(selectToRoleIdAction); 
        
        getInputMap().put(KEY_STROKE_ENTER, "enter");
        getActionMap().put("enter", okAction);
        getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", cancelAction);
        fromRoleIdLabel.setText(bundle.getString("STRING_FROM_ROLE_ID"));
        toRoleIdLabel.setText(bundle.getString("STRING_TO_ROLE_ID"));
        setupTriggers();
    }
    
    /**
     * Every document event in an id field reloads the name next to it, so the names follow the ids
     * however they are set.
     */
    private void setupTriggers() {
        fromRoleIdTextField.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                getFromRoleName();
            }
            
            public void removeUpdate(DocumentEvent e) {
                getFromRoleName();
            }
            
            public void changedUpdate(DocumentEvent e) {
                getFromRoleName();
            }
        });
        toRoleIdTextField.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                getToRoleName();
            }
            
            public void removeUpdate(DocumentEvent e) {
                getToRoleName();
            }
            
            public void changedUpdate(DocumentEvent e) {
                getToRoleName();
            }
        });        
    }
    /**
     * Opens the role list-of-values dialog with a fresh ApplicationHome built from the shared
     * session values, with no filter and no preselected keys. Returns null when the dialog gives
     * null or an empty selection; otherwise it returns the first selection's string form.
     */
    public static String selectRoleId(String roleId) {
        ApplicationHome applicationHome = new ApplicationHome("ROLE", EpbSharedObjects.getCharset(),
                EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        List<String> recoverSelections = new ArrayList<String>();
        String defaultFilterString = "";

        Object[] recoveringSelectionKeys = recoverSelections.toArray();
        ValueContext[] valueContexts = new ValueContext[]{applicationHome};
        Object[] selections = LOVViewBuilder.showLOVDialog("Select Role", LOVBeanMarks.ROLE(), valueContexts,
                false,
                defaultFilterString,
                recoveringSelectionKeys, false, null);
        if (selections == null) {
            return null;
        }
        return selections.length > 0 ? selections[0].toString() : null;
    }
    private void getFromRoleName() {
        String roleId = fromRoleIdTextField.getText();
        fromRoleNameTextField.setText(getRoleName(roleId));
    }
    
    private void getToRoleName() {
        String roleId = toRoleIdTextField.getText();
        toRoleNameTextField.setText(getRoleName(roleId));
    }    
    /**
     * Returns an empty string for a null or empty id, for an id with no EP_ROLE row, and when the
     * lookup throws (the error is logged); otherwise it returns the role's name. For example, an
     * id with no matching row leaves the name field blank.
     */
    private String getRoleName(String roleId) {
        try {
            if (roleId == null || EMPTY.equals(roleId)) {
                return EMPTY;
            }
            // The id goes in as a bound parameter of the single-row query.
            EpRole epRole = (EpRole) EpbApplicationUtility.getSingleEntityBeanResult(EpRole.class, "SELECT * FROM EP_ROLE WHERE ROLE_ID = ?", Arrays.asList(new Object[]{roleId}));
            if (epRole == null) {
                return EMPTY;
            }
            return epRole.getName();
        } catch (Exception ex) {
            LOG.error("error getting name", ex);
            return EMPTY;
        }
    }
    /**
     * The id field changes only when the picker returns a non-empty id, so dismissing the picker
     * keeps the current choice.
     */
    private void doSelectFromRoleId() {
        String selectRoleId = selectRoleId(fromRoleIdTextField.getText());
        if(selectRoleId != null && !selectRoleId.isEmpty()) {
            fromRoleIdTextField.setText(selectRoleId);
            getFromRoleName();
        }
    }
    
    private void doSelectToRoleId() {
        String selectRoleId = selectRoleId(toRoleIdTextField.getText());
        if(selectRoleId != null && !selectRoleId.isEmpty()) {
            toRoleIdTextField.setText(selectRoleId);
            getToRoleName();
        }
    }    

    /**
     * Checks the from id before the to id and moves focus to the first empty one, leaving the
     * dialog open. Only when both are filled does it clear cancelled and close through the
     * inherited cleanUpAndDisposeContainer.
     */
    private void doOK() {
        String fromRoleId = fromRoleIdTextField.getText();
        String toRoleId = toRoleIdTextField.getText();
        if(fromRoleId == null || fromRoleId.length() == 0) {
            fromRoleIdTextField.requestFocusInWindow();
            return;
        }
        if(toRoleId == null || toRoleId.length() == 0) {
            toRoleIdTextField.requestFocusInWindow();
            return;
        }        
        cancelled = false;
        super.cleanUpAndDisposeContainer();
    }
    /**
     * Reached from the Cancel button, from Escape, and from the dialog's close button through
     * getCancelAction.
     */
    private void doCancel() {
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }

    public boolean isCancelled() {
        return this.cancelled;
    }

    public AbstractAction getCancelAction() {
        return cancelAction;
    }

    /**
     * Builds the components with fixed fonts and sizes, then lays them out in two id rows plus a
     * button row.
     */
    private void initComponents() {

        okButton = new JButton();
        cancelButton = new JButton();
        fromRoleIdLabel = new JLabel();
        fromRoleIdTextField = new JTextField();
        fromRoleNameTextField = new JTextField();
        toRoleIdLabel = new JLabel();
        toRoleIdTextField = new JTextField();
        toRoleNameTextField = new JTextField();
        selectFromRoleIdButton = new javax.swing.JButton();
        selectToRoleIdButton = new javax.swing.JButton();
        
        okButton.setText("OK");

        cancelButton.setText("Cancel");

        // Font style 1 is bold; style 0, used on the fields, is plain.
        fromRoleIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        fromRoleIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        fromRoleIdLabel.setText("From Role ID:");
        fromRoleIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        fromRoleIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        // Both labels share this component name, and both id fields share "pmIdTextField", so the
        // two rows cannot be told apart by component name.
        fromRoleIdLabel.setName("pmIdLabel");
        fromRoleIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // The id fields are not editable, so ids arrive only through the select buttons and their
        // picker.
        fromRoleIdTextField.setEditable(false);
        fromRoleIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        fromRoleIdTextField.setMaximumSize(new java.awt.Dimension(80, 23));
        fromRoleIdTextField.setMinimumSize(new java.awt.Dimension(80, 23));
        fromRoleIdTextField.setName("pmIdTextField");
        fromRoleIdTextField.setPreferredSize(new java.awt.Dimension(80, 23));
        
        fromRoleNameTextField.setEditable(false);
        fromRoleNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        fromRoleNameTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        fromRoleNameTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        fromRoleNameTextField.setName("nameTextField");
        fromRoleNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));        

        toRoleIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        toRoleIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        toRoleIdLabel.setText("To Role ID:");
        toRoleIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        toRoleIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        toRoleIdLabel.setName("pmIdLabel");
        toRoleIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        toRoleIdTextField.setEditable(false);
        toRoleIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        toRoleIdTextField.setMaximumSize(new java.awt.Dimension(80, 23));
        toRoleIdTextField.setMinimumSize(new java.awt.Dimension(80, 23));
        toRoleIdTextField.setName("pmIdTextField");
        toRoleIdTextField.setPreferredSize(new java.awt.Dimension(80, 23));
        
        toRoleNameTextField.setEditable(false);
        toRoleNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        toRoleNameTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        toRoleNameTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        toRoleNameTextField.setName("nameTextField");
        toRoleNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));        
                
        // Not focusable, so keyboard focus moves between the text fields without stopping on the
        // pickers.
        selectFromRoleIdButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/role/resource/find16_2.png")));
        selectFromRoleIdButton.setFocusPainted(false);
        selectFromRoleIdButton.setFocusable(false);
        selectFromRoleIdButton.setHideActionText(true);

        selectToRoleIdButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/role/resource/find16_2.png")));
        selectToRoleIdButton.setFocusPainted(false);
        selectToRoleIdButton.setFocusable(false);
        selectToRoleIdButton.setHideActionText(true);
        
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Each row's widths are fixed, because minimum and maximum are both PREFERRED_SIZE: label
        // 120, a related gap, id 80, gap 2, name 98, gap 2, button 22. The name fields therefore
        // render 98 wide even though their preferred size is set to 150. OK and Cancel sit in the
        // from row's column group and start where the id fields start.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(
                layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(
                layout.createSequentialGroup()
                .addComponent(toRoleIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(toRoleIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(toRoleNameTextField, GroupLayout.PREFERRED_SIZE, 98, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(selectToRoleIdButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                .addContainerGap()
                )
                .addGroup(
                layout.createSequentialGroup()
                .addComponent(fromRoleIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(
                layout.createSequentialGroup()
                .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(cancelButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                )
                .addGroup(
                layout.createSequentialGroup()
                .addComponent(fromRoleIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(fromRoleNameTextField, GroupLayout.PREFERRED_SIZE, 98, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(selectFromRoleIdButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                .addContainerGap()
                )
                )
                )
                )
                )
                );
        // OK and Cancel are linked to one width, that of the wider of the two.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cancelButton, okButton});
        // From top to bottom the layout places a 21 gap, the from row, a related gap, the to row,
        // an 18 gap, the buttons and a final 18 gap. Each row is centered, so the 22-high select
        // buttons line up with the 23-high fields.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(
                layout.createSequentialGroup()
                .addGap(21, 21, 21)
                .addGroup(
                layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(fromRoleIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(fromRoleIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(fromRoleNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(selectFromRoleIdButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                )
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(
                layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(toRoleIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(toRoleIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(toRoleNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(selectToRoleIdButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                )
                .addGap(18, 18, 18)
                .addGroup(
                layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(cancelButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(okButton)
                )
                .addGap(18, 18, 18)
                )
                );
        // OK and Cancel also share one height.
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {cancelButton, okButton});
    }
}
