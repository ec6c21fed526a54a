/*
 * Builds a small dialog panel where the user picks one export file type for the APPAYBHN
 * application, and reports the choice back to the caller. The constructor creates the OK and
 * Cancel actions, lays out the components and then fills the combo box from local DOCIMPEXPTYPE
 * rows with IO_FLG "O". Each IMPEXP_ID is stored as an item and shown by its NAME through a
 * captured map. Enter, Escape and the buttons share the same two actions, and each action sets the
 * cancelled flag and closes the hosting container. After the dialog closes, the caller reads
 * isCancelled, getImpexpId and getFileName; getFileName does a fresh lookup for the selected id.
 */
package com.solrolin.app.appaybh;

import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.Docimpexptype;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A view to select the file type
 */
public class APPAYBHSelectFileTypeView extends View {

    @Override
    public void cleanup() {
    }

    /**
     * Get the selected impexp id
     */
    public String getImpexpId() {
        // Items are the IMPEXP_ID strings added in customizeUI, so toString yields the id. With an
        // empty list or no selection the result is the empty string, not null.
        return fileTypeComboBox.getSelectedItem() == null ? "" : fileTypeComboBox.getSelectedItem().toString();
    }

    /**
     * Get the selected file name
     */
    public String getFileName() {
        String result = "";
        if (fileTypeComboBox.getSelectedItem() == null) {
            result = "";
        } else {
            // The row must match both the selected id and the application code, so the same id
            // defined for another application is not picked up.
            Docimpexptype docimpexptype = (Docimpexptype) EpbApplicationUtility.getSingleEntityBeanResult(Docimpexptype.class,
                    "SELECT * FROM DOCIMPEXPTYPE WHERE IMPEXP_ID = ? AND APP_CODE = ?",
                    Arrays.asList(new Object[]{fileTypeComboBox.getSelectedItem().toString(), "APPAYBHN"}));
            // Returns null rather than the empty string when no row matches, so callers must treat
            // both null and empty as no configured file name.
            result = (docimpexptype == null ? null : docimpexptype.getFileName());
        }
        return result;
    }

    /**
     * Must run after initComponents so the buttons and label exist. Setting an action replaces the
     * button's design-time text with the action name from the bundle.
     */
    private void postInit() {
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);

        // Enter and Escape are bound to the same actions as the buttons, so the keyboard and the
        // mouse set the cancelled flag the same way.
        getInputMap().put(KEY_STROKE_ENTER, "enter");
        getActionMap().put("enter", okAction);
        getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", cancelAction);

        fileNameLabel.setText(bundle.getString("LABEL_NAME_TYPE")); 

        customizeUI();
        setupTriggers();
    }

    private void customizeUI() {
        fileTypeComboBox.removeAllItems();
        // Only output types ("O") of this application are listed, sorted by display name, so the
        // box order follows NAME rather than IMPEXP_ID.
        List<Object> docimpexptypes = LocalPersistence.getResultList(
                Docimpexptype.class,
                "SELECT * FROM DOCIMPEXPTYPE WHERE IO_FLG = ? AND APP_CODE = ? ORDER BY NAME ASC",
                new Object[]{"O", "APPAYBHN"});
        // Final because the renderer below captures it. It maps each id to its display name, so
        // the box stores ids but shows names; a duplicate id keeps the last name seen.
        final Map<String, String> impExpIdToNameMapping = new HashMap<String, String>();
        for (Object object : docimpexptypes) {
            Docimpexptype docimpexptype = (Docimpexptype) object;
            fileTypeComboBox.addItem(docimpexptype.getImpexpId());
            impExpIdToNameMapping.put(docimpexptype.getImpexpId(), docimpexptype.getName());
        }
        docimpexptypes.clear();

        fileTypeComboBox.setRenderer(new BasicComboBoxRenderer() {

            @Override
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                // The base renderer sets colours and selection state, and only the text is swapped
                // afterwards. An id missing from the map shows blank text, since get returns null.
                JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                label.setText(impExpIdToNameMapping.get(value));
                return label;
            }
        });
    }

    private void setupTriggers() {
    }

    /**
     * The flag is set before disposing, so a caller that reads isCancelled afterwards sees false.
     */
    private void doOK() {
        cancelled = false;

        super.cleanUpAndDisposeContainer();
    }

    private void doCancel() {
        cancelled = true;

        super.cleanUpAndDisposeContainer();
    }
    private static final Log LOG = LogFactory.getLog(APPAYBHSelectFileTypeView.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("appaybh", BundleControl.getAppBundleControl());
    private final Action okAction;
    private final Action cancelAction;
    /**
     * Starts true, and only doOK clears it, so closing the dialog by any other path counts as
     * cancelled.
     */
    private boolean cancelled = true;
    private Map<String, Object> parameterMap = new HashMap<String, Object>();

    /**
     * Field initializers, including bundle, run after super() returns, so the actions can read
     * their names from the bundle here. Both actions must exist before postInit wires them to the
     * buttons and keys.
     */
    public APPAYBHSelectFileTypeView(Map<String, Object> parameterMap) {
        super();

        this.parameterMap.putAll(parameterMap);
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

    public boolean isCancelled() {
        return cancelled;
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        dummyLabel1 = new JLabel();
        okButton = new JButton();
        cancelButton = new JButton();
        dummyLabel2 = new JLabel();
        fileNameLabel = new JLabel();
        fileTypeComboBox = new GeneralSystemConstantComboBox();

        okButton.setText("OK");

        cancelButton.setText("Cancel");

        fileNameLabel.setFont(new Font("SansSerif", 1, 12));
        fileNameLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        fileNameLabel.setText("File Name:");
        fileNameLabel.setMaximumSize(new Dimension(120, 23));
        fileNameLabel.setMinimumSize(new Dimension(120, 23));
        fileNameLabel.setName("cancelFlgLabel"); // NOI18N
        fileNameLabel.setPreferredSize(new Dimension(120, 23));

        fileTypeComboBox.setFont(new Font("SansSerif", 1, 12));
        fileTypeComboBox.setSpecifiedColName("TAX_TYPE");
        fileTypeComboBox.setSpecifiedTableName("EP_TAX");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);

        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dummyLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addComponent(fileNameLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(fileTypeComboBox, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 128, Short.MAX_VALUE))
            .addComponent(dummyLabel2, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addGap(99, 99, 99)
                .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        // Linking gives both buttons the larger of their preferred widths; the vertical link below
        // does the same for heights.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cancelButton, okButton});

        // From the top: spacer label, an 18-pixel gap, the label and the 23-pixel-high combo
        // centred on one row, another 18-pixel gap, the buttons on a shared baseline, 5 pixels,
        // then the bottom spacer label.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(dummyLabel1)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(fileTypeComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(fileNameLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(okButton)
                    .addComponent(cancelButton))
                .addGap(5, 5, 5)
                .addComponent(dummyLabel2))
        );

        layout.linkSize(SwingConstants.VERTICAL, new Component[] {cancelButton, okButton});

    }// </editor-fold>

    private JButton cancelButton;
    private JLabel dummyLabel1;
    private JLabel dummyLabel2;
    public JLabel fileNameLabel;
    public GeneralSystemConstantComboBox fileTypeComboBox;
    private JButton okButton;
}
