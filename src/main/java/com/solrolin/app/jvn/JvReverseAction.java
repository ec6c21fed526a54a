/*
 * Provides a Reverse action for the selected record of a document view. The action runs only in
 * editing mode with no uncommitted changes. It asks the document web service to run the REVERSE
 * action logic for the record's key and time stamp. It then reads the record back to refresh the
 * bean's timeStamp and description, shows a done message and reselects. furtherCheckEnabled
 * enables the action from the bean's recKey and statusFlg. User messages come from the jvn
 * resource bundle.
 */
package com.solrolin.app.jvn;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.persistence.StyleConvertor;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.sql.RowSet;
import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class JvReverseAction extends SingleSelectUpdateAction {

    /**
     * Each early return leaves the record as it was; apart from a missing application home, each
     * one shows the user the reason.
     */
    @Override
    public final void update(Object beanCopyToUpdate) {
        try {
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            // Editing mode is checked first, then pending changes; each refusal has its own
            // message.
            if (!DocumentViewBuilder.isEditing(this.compoundView)) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_EDITING_MODE_REQUIRED_FOR_REVERSE"), (String) getValue("Name"), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            if (DocumentViewBuilder.hasUncommittedChanges(this.compoundView)) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_COMMIT_CHANGES_BEFORE_REVERSE"), (String) getValue("Name"), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // furtherCheckEnabled only enables the action for a non-null recKey, so toString below
            // can rely on it.
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);
            String timeStamp = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_TIME_STAMP);
            String userId = applicationHome.getUserId();
            // ********************************
            //  BEGIN OF CALLING WEBSERVICE
            // ********************************

            EpbWebServiceConsumer epbWebServiceConsumer = new EpbWebServiceConsumer();
            // Calls document logic of type ACTION with code REVERSE, passing no property name,
            // value or type.
            ReturnValueManager returnValueManager = epbWebServiceConsumer.consumeDocumentLogic(
                    applicationHome.getCharset(), // charset
                    EpbSharedObjects.getSiteNum(),// siteNum
                    recKey.toString(),//recKey
                    timeStamp,// timeStamp
                    userId,//userId
                    applicationHome.getAppCode(),//appCode
                    "ACTION",// logicType
                    "REVERSE",// logicCode
                    null,// propertyName
                    null,// propertyValue
                    null);// propertyType
            // A null result means no answer came back from the service, reported with the
            // communication-error message.
            if (returnValueManager == null) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // Any message ID other than OK is shown formatted and ends the action without
            // refreshing the bean.
            if (!"OK".equals(returnValueManager.getMsgID())) {
                // warning or error
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            // ********************************
            //  BEGIN OF AUTO SYNCHRONIZE
            // ********************************
            String dbTableName = StyleConvertor.toDatabaseStyle(beanCopyToUpdate.getClass().getSimpleName());
            String updateSqlClause = "SELECT * FROM " + dbTableName + " WHERE REC_KEY = " + recKey;
            List<RowSet> returnRS = EPBRemoteFunctionCall.pullRowSet(updateSqlClause);
            // Only when exactly one row set with a row returns are timeStamp and description
            // overwritten from their columns; all other properties are kept.
            if (returnRS != null && returnRS.size() == 1) {
                if (returnRS.get(0).next()) {
                    Map beanProperties = PropertyUtils.describe(beanCopyToUpdate);
                    Iterator iter = beanProperties.keySet().iterator();
                    while (iter.hasNext()) {
                        String propertyName = (String) iter.next();
                        if (PROPERTY_TIME_STAMP.equals(propertyName)) {
                            String dbColumnName = StyleConvertor.toDatabaseStyle(propertyName);
                            Object newValue = returnRS.get(0).getObject(dbColumnName);
                            BeanUtils.setProperty(beanCopyToUpdate, propertyName, newValue);
                        } else if (PROPERTY_DESCRIPTION.equals(propertyName)) {
                            String dbColumnName = StyleConvertor.toDatabaseStyle(propertyName);
                            Object newValue = returnRS.get(0).getObject(dbColumnName);
                            BeanUtils.setProperty(beanCopyToUpdate, propertyName, newValue);
                        }
                    }
                    returnRS.clear();
                }
            }
            // The done message and reselect run even if the read-back returned nothing.
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            // reselect the data
            super.reselect();
        } catch (Exception ex) {
            LOG.error("error acting", ex);
        }
    }

    /**
     * Enabled only for a non-null, non-negative recKey with statusFlg 'A'; zero counts as valid,
     * and any exception disables the action.
     */
    @Override
    public boolean furtherCheckEnabled(Object bean) {
        try {
            // get the record key
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            // ********************************
            //  BEGIN OF NULL REC KEY CHECK
            // ********************************
            if (recKey == null || recKey.compareTo(BigDecimal.ZERO) < 0) {
                return false;
            }

            String statusFlgString = BeanUtils.getProperty(bean, PROPERTY_STATUS_FLG);
            if (STATUS_ACTIVE.equals(statusFlgString)) {
                return true;
            }

            return false;
        } catch (Exception ex) {
            LOG.error("error further checking enabled", ex);
            return false;
        }
    }

    /**
     * Called from the constructor to set the action's displayed name.
     */
    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_REVERSE"));
    }

    private static final Log LOG = LogFactory.getLog(JvReverseAction.class);
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_TIME_STAMP = "timeStamp";
    private static final String PROPERTY_DESCRIPTION = "description";
    private static final String STATUS_ACTIVE = "A";

    /**
     * Instance field initialisers run before the constructor calls postInit, so the bundle is
     * ready there.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("jvn", BundleControl.getAppBundleControl());

    public JvReverseAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }
}
