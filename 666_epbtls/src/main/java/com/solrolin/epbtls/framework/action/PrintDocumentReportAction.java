/*
 * Turns the documents selected in one block of a compound view into a printout. The label and icon
 * come from the epbtls bundle. When the action runs, the OLRPT setting decides where the selected
 * beans go: either to the online report dialog together with the block's template class, or to the
 * older document printer.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.MasterViewBuilder;
import com.bririren.framework.MultiSelectAction;
import com.bririren.framework.View;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.OnlineReportView;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

public class PrintDocumentReportAction extends MultiSelectAction {

    /**
     * Called from the constructor after super. It can read bundle even though that field is
     * declared below, because instance field initialisers finish before the constructor body. Both
     * description texts reuse the bundle name.
     */
    private void postInit() {
        String name = bundle.getString("ACTION_PRINT_DOCUMENT_REPORT");
        Icon icon =
                new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/print16_2.png"));
        putValue(Action.NAME, name);
        putValue(Action.SHORT_DESCRIPTION, getValue(Action.NAME));
        putValue(Action.LONG_DESCRIPTION, getValue(Action.NAME));
        putValue(Action.SMALL_ICON, icon);
    }
    private final ResourceBundle bundle =
            ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());

    public PrintDocumentReportAction(View compoundView, int blockViewIndex) {
        super(compoundView, blockViewIndex, null);
        postInit();
    }

    @Override
    public void act(List<Object> clientDocumentBeans) {
        // A null list ends the action silently, unlike an empty list, which reaches the prompt
        // below.
        if (clientDocumentBeans == null) {
            return;
        }
        ApplicationHome applicationHome = super.getApplicationHome();
        if (applicationHome == null) {
            return;
        }
        if (clientDocumentBeans.isEmpty()) {
            JOptionPane.showMessageDialog(null,
                                          bundle.getString(
                    "MESSAGE_SELECT_DOCUMENT_TO_PRINT"),
                                          (String) getValue(Action.NAME),
                                          JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        // Only the exact value Y selects the online report; null or any other value falls through
        // to the legacy printDocument path.
        String onlineReportSetting = EpbCommonQueryUtility.getSetting("OLRPT");
        if ("Y".equals(onlineReportSetting)) {
            // The template class tells the report dialog what kind of bean it receives; views that
            // are neither enquiry nor master pass null.
            Class clientDocumentTemplateClass;
            if (EnquiryViewBuilder.isEnquiryView(super.compoundView)) {
                clientDocumentTemplateClass =
                        EnquiryViewBuilder.getEffectiveTemplateClass(
                        super.compoundView, super.blockViewIndex);
            } else if (MasterViewBuilder.isMasterView(super.compoundView)) {
                clientDocumentTemplateClass =
                        MasterViewBuilder.getEffectiveTemplateClass(
                        super.compoundView, super.blockViewIndex);
            } else {
                clientDocumentTemplateClass = null;
            }
            // The dialog gets its own list, so later adds or removes on the caller's selection
            // list do not reach it.
            List<Object> clientDocumentBeans2 = new ArrayList<Object>();
            clientDocumentBeans2.addAll(clientDocumentBeans);
            OnlineReportView.showOnlineReportDialog((String) getValue(Action.NAME),
                                                    applicationHome,
                                                    clientDocumentTemplateClass,
                                                    clientDocumentBeans2);
        } else {
            EpbApplicationUtility.printDocument(
                    new ApplicationHomeVariable(applicationHome),
                    clientDocumentBeans);
        }
    }
}
