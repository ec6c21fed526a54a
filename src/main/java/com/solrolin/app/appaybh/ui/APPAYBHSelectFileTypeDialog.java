/*
 * Provides a modal dialog, owned by the shell frame, that lets the user pick an import/export type
 * from DOCIMPEXPTYPE rows filtered by the IO_TYPE and SRC_APP_CODE parameters. The constructor
 * runs in a fixed order: preInit prepares the dialog's own ApplicationHomeVariable, the caller's
 * parameters are copied, initComponents builds the widgets, and postInit sets the title, applies
 * UI properties and loads the combo box. The combo box holds impexp ids, and a custom renderer
 * shows each row's name in their place. OK clears the cancelled flag. Exit and the window close
 * button leave it set. After the dialog closes, the caller reads isCancelled, getImpexpId and
 * getFileName.
 */
package com.solrolin.app.appaybh.ui;

import com.bririren.pst.entity.Docimpexptype;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

public class APPAYBHSelectFileTypeDialog extends JDialog implements Translatable {

    /**
     * The simple class name serves as this dialog's app code, both when a new home variable is
     * initialized and when a copied one is relabelled.
     */
    public String getAppCode() {
        return APPAYBHSelectFileTypeDialog.class.getSimpleName();
    }

    /**
     * Creates new form APPAYBHSelectFileTypeDialog
     *
     * @param applicationHomeVariable
     * @param parametersMap
     */
    public APPAYBHSelectFileTypeDialog(ApplicationHomeVariable applicationHomeVariable, Map<String, Object> parametersMap) {
        // The dialog is modal and owned by the shell frame. Field initializers run after this
        // super call and before preInit, so the home variable and parameter map already exist when
        // preInit and putAll use them.
        super(EpbSharedObjects.getShellFrame(), true);

        //init instance variables, must before initComponents
        preInit(applicationHomeVariable);

        // The entries are copied into the dialog's own map, so later changes to the caller's map
        // do not reach the dialog. Passing a null map throws a NullPointerException from putAll.
        this.parametersMap.putAll(parametersMap);

        initComponents();

        //init gui items, must after initComponents
        postInit();
    }

    /**
     * With no caller variable, a new one is built from the shared org, location, charset and user
     * values. Otherwise the caller's values are copied in.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            if (applicationHomeVariable == null) {
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
            } else {
                //copy the content into this dialog's own applicationHomeVariable
                //so the existing applicationHomeVariable will not be contaminated
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
                // The copy is relabelled with this dialog's app code, and the caller's object
                // keeps its own code.
                this.applicationHomeVariable.setHomeAppCode(getAppCode());
            }
        } catch (Throwable t) {
            // Any failure is logged and shown to the user, and construction still continues with
            // whatever state was reached.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            //show exception message to the user
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void postInit() {
        try {
            //set title
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            //apply ui properties
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            // This call needs fileTypeComboBox, which exists only after initComponents, so it must
            // stay in postInit.
            bringUpFileName();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            //show exception message to the user
            EpbExceptionMessenger.showExceptionMessage(t);
        }

    }

    private void bringUpFileName() {
        try {
            // The casts require SRC_APP_CODE to be a String and IO_TYPE to be a Character. A wrong
            // type throws ClassCastException, which is caught below and shown to the user.
            String srcAppCode = parametersMap.get("SRC_APP_CODE") == null ? null : (String) parametersMap.get("SRC_APP_CODE");
            Character ioType = parametersMap.get("IO_TYPE") == null ? null : (Character) parametersMap.get("IO_TYPE");
            // Without IO_TYPE the combo box is left exactly as initComponents set it up.
            if (ioType == null) {
                return;
            }
            // Rows must match both the IO flag and the source app code and come back sorted by
            // name. A null srcAppCode is bound as a SQL NULL, and the equality test then matches
            // no rows, so the combo box ends up empty.
            List<Docimpexptype> docimpexptypes = EpbApplicationUtility.getEntityBeanResultList(Docimpexptype.class,
                    "SELECT * FROM DOCIMPEXPTYPE WHERE IO_FLG = ? AND APP_CODE = ? ORDER BY NAME ASC",
                    Arrays.asList(ioType, srcAppCode));
            // Earlier items are cleared, so the combo box holds only ids from this query.
            fileTypeComboBox.removeAllItems();
            // The map is final so the anonymous renderer can capture it. If two rows share an id,
            // both are added to the combo box, but the name of the later row wins in the map.
            final Map<String, String> impExpIdToNameMapping = new HashMap<String, String>();
            for (Docimpexptype docimpexptype : docimpexptypes) {
                fileTypeComboBox.addItem(docimpexptype.getImpexpId());
                impExpIdToNameMapping.put(docimpexptype.getImpexpId(), docimpexptype.getName());
            }
            // The renderer swaps each id for its name. For example, an item "X1" mapped to "Bank
            // File" displays as "Bank File". A value missing from the map, such as null when
            // nothing is selected, gets null text and shows blank.
            fileTypeComboBox.setRenderer(new BasicComboBoxRenderer() {

                @Override
                public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                    JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                    label.setText(impExpIdToNameMapping.get(value));
                    return label;
                }

            });
        } catch (Throwable t) {
            // Query or rendering setup failures are logged and shown, and the dialog still opens.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            //show exception message to the user
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Exit and the window close button share this path, so both report the dialog as cancelled.
     */
    private void doformWindowClosingActionPerformed() {
        cancelled = true;
        dispose();
    }

    /**
     * Only OK clears the flag before disposing.
     */
    private void doOkButtonActionPerformed() {
        cancelled = false;
        dispose();
    }
    /**
     * The dialog owns this instance, and preInit fills it in place instead of replacing it.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * The flag defaults to true, so every close other than OK reads as cancelled.
     */
    private boolean cancelled = true;
    final Map<String, Object> parametersMap = new HashMap<String, Object>();

    public boolean isCancelled() {
        return cancelled;
    }

    public String getImpexpId() {
        // Returns the selected impexp id, or null when the combo box is empty or has no selection.
        return fileTypeComboBox.getSelectedItem() == null ? null : fileTypeComboBox.getSelectedItem().toString();
    }

    /**
     * Looks the row up again by the selected id and SRC_APP_CODE instead of reusing the rows from
     * bringUpFileName. It returns "" when nothing is selected, and null when no single row
     * matches, including when SRC_APP_CODE is absent.
     */
    public String getFileName() {
        if (fileTypeComboBox.getSelectedItem() == null) {
            return "";
        }
        String srcAppCode = parametersMap.get("SRC_APP_CODE") == null ? null : (String) parametersMap.get("SRC_APP_CODE");
        Docimpexptype docimpexptype = EpbApplicationUtility.getSingleEntityBeanResult(Docimpexptype.class,
                "SELECT * FROM DOCIMPEXPTYPE WHERE IMPEXP_ID = ? AND APP_CODE = ?",
                Arrays.asList(fileTypeComboBox.getSelectedItem().toString(), srcAppCode));
        return docimpexptype == null ? null : docimpexptype.getFileName();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        mainPanel = new JPanel();
        dualLabel1 = new JLabel();
        fileTypeComboBox = new GeneralSystemConstantComboBox();
        fileTypeLabel = new JLabel();
        dualLabel2 = new JLabel();
        exitButton = new JButton();
        okButton = new JButton();

        // The close button does nothing by default, so closing runs only through
        // formWindowClosing, which sets the flag and disposes.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("File");
        setResizable(false);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        fileTypeComboBox.setFont(new Font("SansSerif", Font.PLAIN, 12));
        // These column and table settings belong to the combo box itself. bringUpFileName replaces
        // all of its items whenever IO_TYPE is given.
        fileTypeComboBox.setSpecifiedColName("TYPE");
        fileTypeComboBox.setSpecifiedTableName("NPOUTMAS");

        fileTypeLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        fileTypeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        // The label reads "File Name:", but the combo box beside it lists impexp types whose file
        // name is returned by getFileName.
        fileTypeLabel.setText("File Name:");
        fileTypeLabel.setName("fileTypeLabel");
        fileTypeLabel.setPreferredSize(new Dimension(120, 23));

        exitButton.setFont(new Font("SansSerif", Font.BOLD, 12));
        exitButton.setText("Exit");
        exitButton.setMaximumSize(new Dimension(80, 23));
        exitButton.setMinimumSize(new Dimension(80, 23));
        exitButton.setPreferredSize(new Dimension(80, 23));
        exitButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });

        okButton.setFont(new Font("SansSerif", Font.BOLD, 12));
        okButton.setText("Ok");
        okButton.setMaximumSize(new Dimension(100, 23));
        okButton.setMinimumSize(new Dimension(100, 23));
        okButton.setPreferredSize(new Dimension(100, 23));
        okButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // In the horizontal layout, OK and Exit are both pinned to 80 pixels wide, so OK's
        // 100-pixel sizes only affect the vertical layout. The label gets 90 pixels and the combo
        // box 150.
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 294, Short.MAX_VALUE)
            .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 294, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addContainerGap(80, Short.MAX_VALUE)
                .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(48, 48, 48))
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(fileTypeLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(fileTypeComboBox, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(40, Short.MAX_VALUE))
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(fileTypeComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(fileTypeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addComponent(dualLabel2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        // The dialog is sized once from preferred sizes, and setResizable(false) keeps that size.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void formWindowClosing(WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        doformWindowClosingActionPerformed();
    }//GEN-LAST:event_formWindowClosing

    /**
     * Delegates to doOkButtonActionPerformed, which holds the logic the generated handler calls.
     */
    private void okButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
        doOkButtonActionPerformed();
    }//GEN-LAST:event_okButtonActionPerformed

    private void exitButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_exitButtonActionPerformed
        // Exit reuses the window-closing logic, so it is treated the same as closing the window.
        doformWindowClosingActionPerformed();
    }//GEN-LAST:event_exitButtonActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public JLabel dualLabel1;
    /**
     * Neither dual label is given text, so both act as empty spacer rows in the vertical layout.
     */
    public JLabel dualLabel2;
    public JButton exitButton;
    /**
     * The combo box items are impexp id strings, and its renderer displays their names.
     */
    public GeneralSystemConstantComboBox fileTypeComboBox;
    public JLabel fileTypeLabel;
    public JPanel mainPanel;
    public JButton okButton;
    // End of variables declaration//GEN-END:variables
}
