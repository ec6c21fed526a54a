/*
 * Shows a small dialog where the user picks one output document type from the DOCIMPEXPTYPE rows
 * for the DNN app code, then reports the choice once the dialog closes. The constructor copies the
 * caller's parameters and builds the OK and Cancel actions. It then builds the components and
 * calls postInit, which binds those actions to the buttons and keys and fills the combo box. The
 * combo box holds type ids but shows type names. After the container is disposed, callers read
 * isCancelled, getImpexpId and getFileName.
 */
package com.solrolin.app.dn;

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

public class DnSelectFileTypeView extends View {
    private static final Log LOG = LogFactory.getLog(DnSelectFileTypeView.class);
    /**
     * Loaded when the field is initialised, which is before the constructor body runs, so the
     * action labels built there can read it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("dn", BundleControl.getAppBundleControl());
    private final Action okAction;
    private final Action cancelAction;
    /**
     * Starts true and only doOK sets it false, so a view dismissed without OK reports itself as
     * cancelled.
     */
    private boolean cancelled = true;
    private Map<String, Object> parameterMap = new HashMap<String, Object>();
    
    public DnSelectFileTypeView(Map<String, Object> parameterMap) {
        // putAll copies the entries into this view's own map, so adding or removing keys in the
        // caller's map later does not change this one.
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
        
        // initComponents must come first because postInit calls methods on the buttons, label and
        // combo box that it creates; reversing the two calls would throw a NullPointerException.
        initComponents();
        postInit();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void cleanup() {
    }
    
    public String getImpexpId() {
        // Returns the selected type id, or an empty string when nothing is selected, for example
        // when the query loaded no rows.
        return fileTypeComboBox.getSelectedItem() == null ? "" : fileTypeComboBox.getSelectedItem().toString();
    }
    
    public String getFileName() {
        if (fileTypeComboBox.getSelectedItem() == null) {
            return "";
        } else {
            // Fetches the selected type's row again, matching on both its id and the app code, to
            // read its file name; when that lookup yields null the method returns null.
            Docimpexptype docimpexptype = (Docimpexptype)EpbApplicationUtility.getSingleEntityBeanResult(Docimpexptype.class, "SELECT * FROM DOCIMPEXPTYPE WHERE IMPEXP_ID = ? AND APP_CODE = ?", Arrays.asList(new Object[] {fileTypeComboBox.getSelectedItem().toString(), "DNN"}));
            return docimpexptype == null ? null : docimpexptype.getFileName();
        }
    }
    
    private void postInit() {
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);
        // Enter and Escape run the same action objects as the OK and Cancel buttons, so the
        // keyboard and the buttons always behave alike.
        getInputMap().put(KEY_STROKE_ENTER, "enter");
        getActionMap().put("enter", okAction);
        getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", cancelAction);
        
        // Replaces the literal label text set in initComponents with the bundle text.
        fileNameLabel.setText(bundle.getString("LABEL_NAME_TYPE"));
        
        customizeUI();
        setupTriggers();
    }
    
    private void customizeUI() {
        fileTypeComboBox.removeAllItems();
        // Rows come back ordered by NAME, so the ids are added in name order and the list appears
        // sorted by the names the renderer shows.
        List<Object> docimpexptypes = LocalPersistence.getResultList(Docimpexptype.class, "SELECT * FROM DOCIMPEXPTYPE WHERE IO_FLG = ? AND APP_CODE = ? ORDER BY NAME ASC", new Object[] {"O", "DNN"});
        // Maps each id to its display name for the renderer. If an id repeats, the later name
        // overwrites the earlier one, while the combo box keeps one entry per row.
        final Map<String, String> impExpIdToNameMapping = new HashMap<>();
        for (Object object : docimpexptypes) {
            Docimpexptype docimpexptype = (Docimpexptype) object;
            fileTypeComboBox.addItem(docimpexptype.getImpexpId());
            impExpIdToNameMapping.put(docimpexptype.getImpexpId(), docimpexptype.getName());
        }
        // The ids and names have already been copied into the combo box and the map, so the rows
        // themselves are no longer read.
        docimpexptypes.clear();
        
        // show the type name instead of the id
        fileTypeComboBox.setRenderer(new BasicComboBoxRenderer() {
            @Override
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                JLabel label = (JLabel)super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                // Looks up the name for the id being drawn. A value with no mapping, such as a
                // null selection, gives null text, which draws an empty label.
                label.setText((String)impExpIdToNameMapping.get(value));
                return label;
            }
        });
    }

    private void setupTriggers() {
    }

    private void doOK() {
        // Set before the container is disposed, so a caller that checks isCancelled after the
        // dialog closes sees false.
        cancelled = false;
        super.cleanUpAndDisposeContainer();
    }

    private void doCancel() {
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }

    
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        dummyLabel1 = new JLabel();
        okButton = new JButton();
        cancelButton = new JButton();
        dummyLabel2 = new JLabel();
        fileNameLabel = new JLabel();
        fileTypeComboBox = new GeneralSystemConstantComboBox();

        okButton.setText("OK");

        cancelButton.setText("Cancel");

        fileNameLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        // 11 is SwingConstants.TRAILING, which right-aligns the text against the combo box in a
        // left-to-right layout.
        fileNameLabel.setHorizontalAlignment(11);
        fileNameLabel.setText("File Name:");
        fileNameLabel.setMaximumSize(new Dimension(120, 23));
        fileNameLabel.setMinimumSize(new Dimension(120, 23));
        fileNameLabel.setName("cancelFlgLabel"); // NOI18N
        fileNameLabel.setPreferredSize(new Dimension(120, 23));

        fileTypeComboBox.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        fileTypeComboBox.setSpecifiedColName("TAX_TYPE");
        fileTypeComboBox.setSpecifiedTableName("EP_TAX");

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // Horizontally, the label sits beside a combo box 150 pixels wide, followed by a gap that
        // can stretch. The buttons start after a fixed 99-pixel gap.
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

        // Linking the sizes gives both buttons the width of the wider of the two.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cancelButton, okButton});

        // Vertically, the label and combo box are centred in one row, with 18-pixel gaps above and
        // below and a 5-pixel gap before the bottom filler label.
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

    }// </editor-fold>//GEN-END:initComponents


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton cancelButton;
    private JLabel dummyLabel1;
    private JLabel dummyLabel2;
    public JLabel fileNameLabel;
    public GeneralSystemConstantComboBox fileTypeComboBox;
    private JButton okButton;
    // End of variables declaration//GEN-END:variables

}
