/*
 * Generates documents for the rows that match the block's current criteria. After the user
 * confirms, the criteria are turned into one database clause and sent to the common web service as
 * the GENDOC request for RABILL. Service problems are reported in dialogs, while any throwable is
 * only logged.
 */
package com.solrolin.app.rabill;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.awt.event.ActionEvent;
import java.text.SimpleDateFormat;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GenInvoiceAction extends AbstractAction {

    @Override
    public void actionPerformed(ActionEvent ae) {
        try {
            /*
             * Confirm (or not) action
             */
            int decision = JOptionPane.showConfirmDialog(null,
                    bundle.getString("MESSAGE_GEN_INVOICE"),
                    (String) getValue(Action.NAME),
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE);

            // showConfirmDialog returns 0 for Yes; choosing No or closing the dialog (-1) both
            // cancel.
            if (0 != decision) {
                return;
            }

            /*
             * Process the value
             */
            String charset = applicationHome.getCharset();
            // The clause is the whole parameter, so the service acts on exactly the filter
            // currently entered in the block.
            String condition = BusinessUtility.criteriaItemToDBClause(block.getCriteria().getCriteriaItems());
            LOG.info("clause:" + condition);

            String parameter = condition;

            EpbWebServiceConsumer wsc = new EpbWebServiceConsumer();
            ReturnValueManager rt = wsc.consumeCommonWsInterface(charset, "commonWsAction", "GENDOC",
                    "RABILL", EpbSharedObjects.getSiteNum(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(),
                    EpbSharedObjects.getUserId(), parameter, null, null, null, null, null, null, null, null, null);

            // A null reply gets a generic error. A reply whose id is not "OK" is shown formatted,
            // and the done message is skipped.
            if (rt == null) {
                JOptionPane.showMessageDialog(null, "Error talking to web service");
                return;
            }
            if (!OK.equals(rt.getMsgID())) {
                JOptionPane.showMessageDialog(null, ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(rt));
                return;
            }
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);

        } catch (Throwable t) {
            LOG.error("error acting", t);
        }
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void cleanup() {
    }

    private void postInit() {
        // The name, short description and long description all read the same bundle text, so the
        // tooltip matches the button label.
        putValue(Action.NAME, bundle.getString("ACTION_GEN_INVOICE"));
        putValue(Action.SHORT_DESCRIPTION, getValue(Action.NAME));
        putValue(Action.LONG_DESCRIPTION, getValue(Action.NAME));
    }

    /*
     * Constructor(s)
     */
    public GenInvoiceAction(View compoundView, Block block, ApplicationHome applicationHome) {
        super();
        // The block and home are stored before postInit. On each click, actionPerformed reads the
        // criteria from this block and the charset from this home, not at construction time.
        this.block = block;
        this.applicationHome = applicationHome;
        postInit();
    }

    /*
     * Variable(s)
     */
    private static final Log LOG = LogFactory.getLog(GenInvoiceAction.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("rabill", BundleControl.getAppBundleControl());
    private static final String OK = "OK";
    private final ApplicationHome applicationHome;
    private static final SimpleDateFormat DATEFORMAT = new SimpleDateFormat("yyyy-MM-dd");
    private final Block block;

}
