/*
 * Lets the user edit five text properties of the selected Taxdtl in a modal dialog. update copies
 * the current values into text fields and lays them out beside their labels in a two-column grid.
 * Only when the user presses OK are the texts written back to the bean.
 */
package com.solrolin.app.taxdtl;

import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.Taxdtl;

import java.awt.GridLayout;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Edits the tax invoice references of the selected tax detail row (tax invoice number, tax
 * references and description); the enquiry saves the changed row.
 */
public class TaxdtlEditAction extends SingleSelectUpdateAction {

    /**
     * Labels and the action name come from the taxdtl bundle, loaded through the application's
     * bundle control.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("taxdtl", BundleControl.getAppBundleControl());

    public TaxdtlEditAction(final View compoundView, final Block block) {
        super(compoundView, block);
        putValue(Action.NAME, bundle.getString("ACTION_EDIT"));
    }

    @Override
    public void update(final Object bean) {
        // Anything that is not a Taxdtl is ignored, and no dialog opens.
        if (!(bean instanceof Taxdtl)) {
            return;
        }
        final Taxdtl taxdtl = (Taxdtl) bean;
        // A null value gives an empty field. Pressing OK then writes an empty string, so a null
        // property becomes "".
        final JTextField taxInvNoField = new JTextField(taxdtl.getTaxInvNo(), 20);
        final JTextField taxRefField = new JTextField(taxdtl.getTaxRef(), 20);
        final JTextField taxRef1Field = new JTextField(taxdtl.getTaxRef1(), 20);
        final JTextField taxRef2Field = new JTextField(taxdtl.getTaxRef2(), 20);
        final JTextField descriptionField = new JTextField(taxdtl.getDescription(), 30);
        // Five rows of label and field pairs with four-pixel gaps. A new field needs the row count
        // raised to match.
        final JPanel panel = new JPanel(new GridLayout(5, 2, 4, 4));
        panel.add(new JLabel(bundle.getString("LABEL_TAX_INV_NO")));
        panel.add(taxInvNoField);
        panel.add(new JLabel(bundle.getString("LABEL_TAX_REF")));
        panel.add(taxRefField);
        panel.add(new JLabel(bundle.getString("LABEL_TAX_REF1")));
        panel.add(taxRef1Field);
        panel.add(new JLabel(bundle.getString("LABEL_TAX_REF2")));
        panel.add(taxRef2Field);
        panel.add(new JLabel(bundle.getString("LABEL_DESCRIPTION")));
        panel.add(descriptionField);
        // Cancel, or closing the dialog, leaves the bean untouched. Only OK_OPTION continues to
        // the writes.
        if (JOptionPane.showConfirmDialog(null, panel, (String) getValue(Action.NAME), JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE) != JOptionPane.OK_OPTION) {
            return;
        }
        // All five properties are written even when unchanged, so each one is set to the exact
        // text the field shows.
        taxdtl.setTaxInvNo(taxInvNoField.getText());
        taxdtl.setTaxRef(taxRefField.getText());
        taxdtl.setTaxRef1(taxRef1Field.getText());
        taxdtl.setTaxRef2(taxRef2Field.getText());
        taxdtl.setDescription(descriptionField.getText());
    }
}
