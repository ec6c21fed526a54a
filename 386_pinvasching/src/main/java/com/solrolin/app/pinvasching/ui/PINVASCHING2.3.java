package com.solrolin.app.pinvasching.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.engine.CommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralCollectorButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JRadioButton;
import javax.swing.JSplitPane;
import javax.swing.JTextField;

/**
 * Internal frame hosted by the application framework; its home variable supplies user, location
 * and application code.
 */
public class PINVASCHING2 extends JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private GeneralCollectorButton docIdCollectorButton;
    public GeneralLovButton docIdLovButton;
    public JSplitPane innerVerticalSplitPane;
    public JTextField locIdTextField;
    private JSplitPane lowerSplitPane;
    public JRadioButton notEqualZoreRadioButton;
    public GeneralSystemConstantComboBox srcCodeSystemConstantComboBox;
    public JSplitPane verticalSplitPane;
    public JButton viewAssignedButton;

    private void postSetParameters() {
    }

    private void customizeUI() {
        try {
            notEqualZoreRadioButton.setSelected(true);
            EpbApplicationUtility.customizeSplitPane(innerVerticalSplitPane);
            EpbApplicationUtility.customizeSplitPane(verticalSplitPane);
            EpbApplicationUtility.customizeSplitPane(lowerSplitPane);
            // The assigned-view button stays enabled only if the user holds the "VIEWASS"
            // privilege for the home user, location and application.
            boolean viewAssigned = CommonQueryUtility.checkPrivilege(applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeAppCode(), "VIEWASS");
            if (!viewAssigned) {
                viewAssignedButton.setEnabled(false);
            }
        } catch (Throwable t) {
            // Any failure is logged and shown to the user instead of being thrown, so setup
            // continues even if the privilege check or split-pane styling fails.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void setupTriggers() {
        try {
            srcCodeSystemConstantComboBox.addItemListener(new ItemListener() {

                public void itemStateChanged(ItemEvent ie) {
                    // An empty or null location field falls back to the home location, and the
                    // resolved value is written back so the field and both document pickers always
                    // agree.
                    String currLocId = (locIdTextField.getText() != null && !"".equals(locIdTextField.getText())) ? locIdTextField.getText() : applicationHomeVariable.getHomeLocId();
                    locIdTextField.setText(currLocId);
                    docIdLovButton.setSpecifiedLocId(currLocId);
                    // With no source code selected, "GRN" is used, so the pickers still get a
                    // table name. The LOV and collector buttons must receive the same location and
                    // table, or a single pick and a multi-pick would search different documents.
                    docIdLovButton.setSpecifiedParaId(EpbCommonSysUtility.getDocMasTabName((srcCodeSystemConstantComboBox.getSelectedItem() == null) ? "GRN" : srcCodeSystemConstantComboBox.getSelectedItem().toString()));
                    docIdCollectorButton.setSpecifiedLocId(currLocId);
                    docIdCollectorButton.setSpecifiedParaId(EpbCommonSysUtility.getDocMasTabName((srcCodeSystemConstantComboBox.getSelectedItem() == null) ? "GRN" : srcCodeSystemConstantComboBox.getSelectedItem().toString()));
                }
            });
            locIdTextField.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent evt) {
                    // Pressing Enter in the location field repeats the location fallback but
                    // leaves the table untouched; the table changes only when the source code
                    // combo box changes.
                    String currLocId = (locIdTextField.getText() != null && !"".equals(locIdTextField.getText())) ? locIdTextField.getText() : applicationHomeVariable.getHomeLocId();
                    locIdTextField.setText(currLocId);
                    docIdLovButton.setSpecifiedLocId(currLocId);
                    docIdCollectorButton.setSpecifiedLocId(currLocId);
                }
            });
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
}
