/*
 * Duplicates the selected SAMAS record a chosen number of times through the document web service,
 * then locks each new copy and may print it. update reads the selected bean's key, employee,
 * create date and timestamp, asks for a quantity and document date through SaBatchDuplicateView,
 * and sends a BATCHDUPLICATE action. The new copies are found by comparing two SAMAS queries, one
 * taken before that call and one after. Each copy then gets a LOCK call under app code SAN,
 * followed by a Jasper print when the app settings ask for one.
 */
package com.solrolin.app.sa;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Samas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SaBatchDuplicateAction extends SingleSelectUpdateAction {
    
    /**
     * Runs the whole batch in one call; any exception is logged and the method returns without the
     * done message.
     */
    @Override
    public void update(Object beanCopyToUpdate) {
        try {
            if (beanCopyToUpdate == null) {
                return;
            }
            
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            
            // These reads expect recKey as BigDecimal, createDate as Date and timeStamp as String;
            // any other type fails the cast and lands in the catch block.
            BigDecimal pmRecKey = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);
            
            String empId = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_EMP_ID);
            Date createDate = (Date) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_CREATE_DATE);
            String timestamp = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_TIME_STAMP);
            String appCode = applicationHome.getAppCode();
            String userId = applicationHome.getUserId();
            
            // The dialog opens with a suggested quantity of 10, and its title is this action's
            // name.
            SaBatchDuplicateView sbdv = new SaBatchDuplicateView(10);
            View.showDialog(sbdv, (String) this.getValue("Name"));
            
            if (sbdv.isCancelled()) {
                return;
            }
            
            int qty = sbdv.getPlanQty();
            // A cleared date picker yields null, so today is used instead; the date is sent as
            // yyyy-MM-dd text.
            Date docDate = sbdv.getDocDate() == null ? new Date() : sbdv.getDocDate();
            SimpleDateFormat dateSDF = new SimpleDateFormat("yyyy-MM-dd");
            String docDateString = dateSDF.format(docDate);
            
            // The spinner allows 0, so a zero quantity ends here before the service is called.
            if (qty < 1) {
                return;
            }
            
            // Rows that already match before the copies are made are not new copies.
            List<Object> existingList = EPBRemoteFunctionCall.pullEntities("SELECT * FROM SAMAS WHERE ORG_ID = ? AND USER_ID = ? AND EMP_ID = ? AND STATUS_FLG = ? AND CREATE_DATE >= ?", new Object[]{applicationHome.getOrgId(), applicationHome.getUserId(), empId, 'A', createDate}, Samas.class);
            Set<Object> existingRecKeys = new HashSet<Object>();
            for (Object object : existingList) {
                existingRecKeys.add(((Samas) object).getRecKey());
            }
            
            // The last text argument is a ^-separated list of name^=^value pairs; for a quantity
            // of 3 it starts "QTY^=^3^DOC_DATE^=^" and is followed by the formatted date.
            ReturnValueManager rvm = (new EpbWebServiceConsumer()).consumeDocumentLogic(applicationHome.getCharset(), EpbSharedObjects.getSiteNum(), pmRecKey.toString(), timestamp, userId, appCode, "ACTION", "BATCHDUPLICATE", "QTY^=^" + qty + "^DOC_DATE^=^" + docDateString, null, null);
            
            // A null reply ends the run with a message that the service could not be reached; a
            // reply other than OK shows the server's own message before stopping.
            if (rvm == null) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"), (String) this.getValue("Name"), JOptionPane.INFORMATION_MESSAGE);
                return;
            } else if (!"OK".equals(rvm.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(rvm));
                return;
            }
            
            // The new copies are taken to be the active rows this user made for the same employee,
            // created at or after the source's create date, leaving out the rows that matched before.
            List<Object> sqlList = EPBRemoteFunctionCall.pullEntities("SELECT * FROM SAMAS WHERE ORG_ID = ? AND USER_ID = ? AND EMP_ID = ? AND STATUS_FLG = ? AND CREATE_DATE >= ?", new Object[]{applicationHome.getOrgId(), applicationHome.getUserId(), empId, 'A', createDate}, Samas.class);
            // An empty result ends the run without the done message.
            if (sqlList.isEmpty()) {
                return;
            }

            for (Object object : sqlList) {
                Samas samas = (Samas) object;
                // Keys from the first snapshot belong to rows that existed before duplication, so
                // those rows are skipped.
                if (existingRecKeys.contains(samas.getRecKey())) {
                    continue;
                }
                // Each copy is locked with its own timestamp and user; a failed lock reports the
                // error and moves on to the next copy without printing this one.
                rvm = (new EpbWebServiceConsumer()).consumeDocumentLogic(applicationHome.getCharset(), EpbSharedObjects.getSiteNum(), samas.getRecKey().toString(), samas.getTimeStamp(), samas.getUserId(), "SAN", "LOCK", null, null, null, null);
                if (rvm == null) {
                    JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"), (String) this.getValue("Name"), JOptionPane.INFORMATION_MESSAGE);
                    continue;
                } else if (!"OK".equals(rvm.getMsgID())) {
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(rvm));
                    continue;
                }
                String[] parameters = new String[1];
                parameters[0] = samas.getRecKey().toString();
                
                // Settings are looked up by each copy's location and organisation, so copies can
                // differ in whether they print.
                String autoprintcont = BusinessUtility.getAppSetting("SAN", samas.getLocId(), samas.getOrgId(), "AUTOPRINTCONT");
                String autoprintfile = BusinessUtility.getAppSetting("SAN", samas.getLocId(), samas.getOrgId(), "AUTOPRINTFILE");
                
                // Printing needs AUTOPRINTCONT set to Y and a non-empty AUTOPRINTFILE; the report
                // gets the copy's key as its one parameter, and printReport with false prints
                // without showing a print dialog.
                if ("Y".equals(autoprintcont) && (autoprintfile != null && autoprintfile.length() != 0)) {
                    JasperPrint jp = EPBRemoteFunctionCall.pullJasperPrint(applicationHome.getCharset(), "SAN", samas.getOrgId(), samas.getLocId(), userId, autoprintfile, parameters);
                    JasperPrintManager.printReport(jp, false);
                }
            }
            // Shown once after the loop, even when some copies failed to lock.
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String) this.getValue("Name"), JOptionPane.INFORMATION_MESSAGE);
        } catch (Exception ex) {
            LOG.error("error updating", ex);
            
            return;
        }
    }

    /**
     * Sets the action's name from the bundle; update reads the same value back through the "Name"
     * key as the title of its dialogs.
     */
    private void postInit() {
        this.putValue(Action.NAME, bundle.getString("ACTION_BATCH_DUPLICATE"));
    }
    private final static Log LOG = LogFactory.getLog(SaBatchDuplicateAction.class);
    private final static String PROPERTY_REC_KEY = "recKey";
    private final static String PROPERTY_EMP_ID = "empId";
    private final static String PROPERTY_CREATE_DATE = "createDate";
    private final static String PROPERTY_TIME_STAMP = "timeStamp";
    /**
     * Created per instance before the constructor body runs, so postInit can already use it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("sa", BundleControl.getAppBundleControl());

    public SaBatchDuplicateAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }
}
