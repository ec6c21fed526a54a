/*
 * Builds a panel listing the packages that may serve as template, shows it in an OK/Cancel dialog
 * and, on OK, calls ConfigUtility.resetPackageConfigs with the chosen template and the preserve
 * flag. The static method reads the panel's fields back after the dialog closes, so the
 * constructor is private and only showResetDialog creates a panel. Any failure, including an
 * exception from the reset, ends in an error message and a false result.
 */
package com.bririren.syscfg;

import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.pst.entity.EpPack;

import java.util.ResourceBundle;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Asks from which package a package's configs are to be reset (the standard package empties it,
 * so it takes everything from the standard configs again) and whether the users' own preferences
 * are kept, then resets it.
 */
class ResetView extends JPanel {

    private static final Log LOG = LogFactory.getLog(ResetView.class);

    /**
     * Labels and messages come from the syscfg bundle of the current package; showResetDialog also
     * reads its result messages through this instance.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("syscfg", BundleControl.getAppBundleControl(ConfigUtility.getPackageName()));
    /**
     * A separate model from the caller's, so leaving out the resetting package and reordering do
     * not touch the caller's list or its selection.
     */
    private final DefaultComboBoxModel templateComboBoxModel = new DefaultComboBoxModel();
    private final JComboBox templateComboBox = new JComboBox(templateComboBoxModel);
    private final JCheckBox preserveCheckBox = new JCheckBox();

    @SuppressWarnings("unchecked")
    private ResetView(DefaultComboBoxModel packageComboBoxModel, ListCellRenderer listCellRenderer, String resettingPackageName) {
        // Every package except the one being reset can serve as the template; standard comes
        // first when it is there.
        for (int i = 0; i < packageComboBoxModel.getSize(); i++) {
            Object element = packageComboBoxModel.getElementAt(i);
            // Elements that are not EpPack are skipped; package ids are compared without regard to
            // case.
            if (element instanceof EpPack && !resettingPackageName.equalsIgnoreCase(((EpPack) element).getPackId())) {
                if (ConfigUtility.DEFAULT_PACKAGE_NAME.equalsIgnoreCase(((EpPack) element).getPackId())) {
                    // Inserting at 0 puts the standard package first even when it comes late in
                    // the source model: with the resetting package A, the source [A, standard, B]
                    // gives [standard, B].
                    templateComboBoxModel.insertElementAt(element, 0);
                } else {
                    templateComboBoxModel.addElement(element);
                }
            }
        }
        // The first entry is selected explicitly; an empty list leaves no selection, which
        // showResetDialog treats as the standard package.
        if (templateComboBoxModel.getSize() != 0) {
            templateComboBoxModel.setSelectedItem(templateComboBoxModel.getElementAt(0));
        }
        templateComboBox.setRenderer(listCellRenderer);
        preserveCheckBox.setText(bundle.getString("LABEL_PRESERVE_USER_PREFERENCES"));
        // Preferences are kept unless the user clears the box.
        preserveCheckBox.setSelected(true);
        JLabel templateLabel = new JLabel(bundle.getString("LABEL_RESET_FROM"));
        JLabel resettingLabel = new JLabel(bundle.getString("LABEL_PACKAGE") + ": " + resettingPackageName);

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setAutoCreateGaps(true);
        // The combo box prefers 240 pixels of width and may grow with the dialog up to
        // Short.MAX_VALUE.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(resettingLabel)
            .addGroup(layout.createSequentialGroup()
                .addComponent(templateLabel)
                .addComponent(templateComboBox, GroupLayout.DEFAULT_SIZE, 240, Short.MAX_VALUE))
            .addComponent(preserveCheckBox));
        layout.setVerticalGroup(layout.createSequentialGroup()
            .addComponent(resettingLabel)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(templateLabel)
                .addComponent(templateComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addComponent(preserveCheckBox));
    }

    /**
     * True when the package was reset.
     */
    static boolean showResetDialog(DefaultComboBoxModel packageComboBoxModel, ListCellRenderer listCellRenderer,
            String resettingPackageName, String actionName) {
        ResetView resetView = new ResetView(packageComboBoxModel, listCellRenderer, resettingPackageName);
        // A null parent centres the dialog on the screen; closing it from the window frame returns
        // CLOSED_OPTION, which is handled like Cancel.
        int decision = JOptionPane.showConfirmDialog(null, resetView, actionName, JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
        if (JOptionPane.OK_OPTION != decision) {
            return false;
        }
        EpPack templateEpPack = (EpPack) resetView.templateComboBoxModel.getSelectedItem();
        // The selected item is null only when the list was empty; the reset then falls back to the
        // standard package.
        String templatePackageName = templateEpPack == null ? ConfigUtility.DEFAULT_PACKAGE_NAME : templateEpPack.getPackId();
        boolean reset;
        try {
            reset = ConfigUtility.resetPackageConfigs(resettingPackageName, templatePackageName, resetView.preserveCheckBox.isSelected());
        } catch (Throwable throwable) {
            LOG.error("error resetting package", throwable);
            reset = false;
        }
        // The result message uses the action name as its title; success shows an information icon
        // and failure an error icon.
        JOptionPane.showMessageDialog(null, resetView.bundle.getString(reset ? "MESSAGE_RESET_SUCCEEDED" : "MESSAGE_RESET_FAILED"),
                actionName, reset ? JOptionPane.INFORMATION_MESSAGE : JOptionPane.ERROR_MESSAGE);
        return reset;
    }
}
