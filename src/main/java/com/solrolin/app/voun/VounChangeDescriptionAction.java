/*
 * Lets the user send a new description for the selected document to a document-logic web service,
 * then refreshes that row's time stamp. update needs an application home and no uncommitted edits
 * in the compound view. It reads the bean's recKey and timeStamp, shows VounChangeDescriptionView
 * and sends any confirmed text as the CHANGEDESCRIPTION action. After an OK reply it shows a done
 * message and reselects the block, and furtherCheckEnabled limits the action to active rows.
 */
package com.solrolin.app.voun;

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
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.sql.RowSet;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class VounChangeDescriptionAction extends SingleSelectUpdateAction {

    @Override
    public final void update(Object beanCopyToUpdate) {
        try {
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            // Stops without a message while the view holds unsaved edits, so the server is not
            // called while local edits are pending.
            if (DocumentViewBuilder.hasUncommittedChanges(compoundView)) {
                return;
            }
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);
            String timeStamp = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_TIME_STAMP);
            String appCode = applicationHome.getAppCode();
            String userId = applicationHome.getUserId();
            VounChangeDescriptionView view = new VounChangeDescriptionView(applicationHome);
            View.showDialog(view, (String) getValue(NAME));
            if (view.isCancelled()) {
                return;
            }
            String description = view.descriptionTextField.getText();
            if (description == null || description.length() == 0) {
                return;
            }
            // The description travels as one parameter string of the form DESCRIPTION^=^text, and
            // recKey plus timeStamp identify the row sent to the service.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(applicationHome.getCharset(),
                    EpbSharedObjects.getSiteNum(), recKey.toString(), timeStamp, userId, appCode,
                    "ACTION", "CHANGEDESCRIPTION", "DESCRIPTION^=^" + description, null, null);
            if (returnValueManager == null) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            } else {
                // Any reply whose message ID is not OK is shown to the user, and the bean is left
                // unchanged.
                if (!"OK".equals(returnValueManager.getMsgID())) {
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return;
                } else {
                    // The table name is the bean class's simple name in database style, and only
                    // the time-stamp column is copied back, so the bean holds the value the server
                    // now has.
                    String tableName = StyleConvertor.toDatabaseStyle(beanCopyToUpdate.getClass().getSimpleName());
                    String sql = "SELECT * FROM " + tableName + " WHERE REC_KEY = " + recKey;
                    List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
                    // If the query returns no row set or more than one, the time stamp is not
                    // refreshed, yet the done message and reselect below still run.
                    if (rowSets != null && rowSets.size() == 1) {
                        if (rowSets.get(0).next()) {
                            Map descript = PropertyUtils.describe(beanCopyToUpdate);
                            for (Object key : descript.keySet()) {
                                String fieldName = (String) key;
                                if (PROPERTY_TIME_STAMP.equals(fieldName)) {
                                    String columnName = StyleConvertor.toDatabaseStyle(fieldName);
                                    Object value = rowSets.get(0).getObject(columnName);
                                    BeanUtils.setProperty(beanCopyToUpdate, fieldName, value);
                                }
                            }
                            rowSets.clear();
                        }
                    }
                }
            }
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
            super.reselect();
        } catch (Exception ex) {
            // Any exception, such as a failed cast or property lookup, is only logged and the user
            // sees no message.
            LOG.error("error acting", ex);
        }
    }

    /**
     * Enables the action only when recKey is present and not negative and the status flag is A.
     * For example, recKey 0 with status A is enabled but recKey -1 is not, and any reflection
     * error disables it.
     */
    @Override
    public boolean furtherCheckEnabled(Object bean) {
        try {
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            if (recKey == null || recKey.compareTo(BigDecimal.ZERO) < 0) return false;
            String statusFlgString = BeanUtils.getProperty(bean, PROPERTY_STATUS_FLG);
            return STATUS_ACTIVE.equals(statusFlgString);
        } catch (Exception ex) {
            LOG.error("error further checking enabled", ex);
            return false;
        }
    }

    /**
     * Sets the action's display name from the voun bundle; field initializers run before the
     * constructor body, so bundle is already set here.
     */
    private void postInit() {
        putValue(NAME, bundle.getString("ACTION_CHANGE_DESCRIPTION"));
    }
    private final static Log LOG = LogFactory.getLog(VounChangeDescriptionAction.class);
    private final static String PROPERTY_STATUS_FLG = "statusFlg";
    private final static String PROPERTY_REC_KEY = "recKey";
    private final static String PROPERTY_TIME_STAMP = "timeStamp";
    private final static String STATUS_ACTIVE = "A";
    private final ResourceBundle bundle = ResourceBundle.getBundle("voun", BundleControl.getAppBundleControl());

    public VounChangeDescriptionAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }
}
