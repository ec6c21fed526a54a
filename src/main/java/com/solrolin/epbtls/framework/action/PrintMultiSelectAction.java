/*
 * Print action for a multi-row selection that opens the online report dialog for the selected
 * beans. act ignores a null list or a missing application home, and asks the user to select a
 * document when the list is empty. Otherwise it resolves the effective template class for the view
 * and block and passes it, with the beans, to OnlineReportView.showOnlineReportDialog.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.MultiSelectAction;
import com.bririren.framework.View;
import com.solrolin.epbtls.framework.OnlineReportView;

import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PrintMultiSelectAction extends MultiSelectAction {

    private static final Log LOG = LogFactory.getLog(PrintMultiSelectAction.class);

    private static final String PROPERTY_REC_KEY = "recKey";
    /**
     * Unlike the single-record print action, this bundle is loaded through the application bundle
     * control.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getAppBundleControl());

    public PrintMultiSelectAction(View compoundView, Block block) {
        super(compoundView, block, null);
        postInit();
    }

    @Override
    public void act(List<Object> beans) {
        try {
            if (beans == null) {
                return ;
            }

            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return ;
            }

            if (beans.isEmpty()) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_SELECT_DOCUMENT_TO_PRINT"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return ;
            }

            // The template class is resolved from the current view and block at the moment of the
            // call.
            Class clientDocumentTemplateClass = EnquiryViewBuilder.getEffectiveTemplateClass(super.compoundView, super.block);
            OnlineReportView.showOnlineReportDialog((String) getValue(Action.NAME), applicationHome, clientDocumentTemplateClass, beans);
        } catch (Throwable throwable) {
            // Errors are only logged; the user sees no dialog.
            LOG.error("error printing", throwable);
        }
    }

    /**
     * The name and both descriptions come from ACTION_PRINT_REPORT, and the icon is the same print
     * image the single-record print action uses.
     */
    private void postInit() {
        String name = bundle.getString("ACTION_PRINT_REPORT");
        Icon icon = new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/print16_2.png"));
        this.putValue(Action.NAME, name);
        this.putValue(Action.SHORT_DESCRIPTION, getValue(Action.NAME));
        this.putValue(Action.LONG_DESCRIPTION, getValue(Action.NAME));
        this.putValue(Action.SMALL_ICON, icon);
    }
}
