/*
 * Changes either the expected or the committed delivery date of a single selected line. The
 * actionType fixed at construction chooses which: 0 is expected and 1 is committed.
 * furtherCheckEnabled allows only rows whose status flag is "E" or "F". update reads the line key
 * and both dates from a bean copy and shows EnqpoChangeDateView prefilled with the current date.
 * It then sends the chosen date to the web service's "ACTION"/"CHANGEDATE" document logic. Only
 * after an "OK" reply is the new date written back into the bean copy and a done message shown.
 * Service errors are shown to the user, and other failures are logged.
 */
package com.solrolin.app.enqpo;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EnqpoChangeDateAction extends SingleSelectUpdateAction {

    public boolean furtherCheckEnabled(Object bean) {
        try {
            // Appending EMPTY turns a null status into the string "null", so the comparisons never
            // throw and a row without a status stays disabled.
            final String statusFlg = PropertyUtils.getProperty(bean, PROPERTY_STATUS_FLG) + EMPTY;
            return POSTED.equals(statusFlg) || INACTIVE.equals(statusFlg);
        } catch (Exception e) {
            LOG.error("error checking", e);
            return false;
        }
    }

    public void update(Object beanCopyToUpdate) {
        try {
            if (beanCopyToUpdate == null) {
                return;
            }

            final ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }

            final BigInteger lineRecKey;
            final Date comDlyDate;
            final Date expDlyDate;
            try {
                // A missing property or a wrong type such as a non-BigInteger key is caught just
                // below, and the update is abandoned silently.
                lineRecKey = (BigInteger) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_LINE_REC_KEY);
                comDlyDate = (Date) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_COM_DLY_DATE);
                expDlyDate = (Date) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_EXP_DLY_DATE);
            } catch (Exception exception) {
                LOG.error("error getting properties", exception);
                return;
            }

            final Map<String, Object> parameterMap = new HashMap<String, Object>();
            if (ACTION_EXP_DLY_DATE == actionType) {
                parameterMap.put("DATE", expDlyDate);
            } else if (ACTION_COM_DLY_DATE == actionType) {
                parameterMap.put("DATE", comDlyDate);
            } else {
                return;
            }

            final EnqpoChangeDateView view = new EnqpoChangeDateView(actionType, ACTION_EXP_DLY_DATE == actionType ? expDlyDate : comDlyDate);
            View.showDialog(view, (String) getValue(Action.NAME));
            // The view starts out cancelled, so closing it any way other than OK also ends here.
            if (view.isCancelled()) {
                return;
            }

            final Date adjDate = view.getAdjDate();
            if (ACTION_EXP_DLY_DATE == actionType) {
                // Nothing is sent when the date was empty and is still empty.
                if (expDlyDate == null && adjDate == null) {
                    return;
                }

                if (expDlyDate == adjDate) {
                    return;
                }
            } else if (ACTION_COM_DLY_DATE == actionType) {
                if (comDlyDate == null && adjDate == null) {
                    return;
                }

                if (comDlyDate == adjDate) {
                    return;
                }
            }
            final String charset = applicationHome.getCharset();
            // A cleared date is concatenated as the text "null". For example, clearing an expected
            // date sends "TYPE^=^EXP^DATE^=^null".
            final String adjDateString = adjDate == null ? null : new SimpleDateFormat("yyyy-MM-dd").format(adjDate);
            final String params = (ACTION_EXP_DLY_DATE == actionType ? "TYPE^=^EXP" : "TYPE^=^COM") + "^DATE^=^" + adjDateString;

            // The line key identifies the record to the service. A null key throws here and is
            // only logged by the outer catch.
            final ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(
                    charset,
                    EpbSharedObjects.getSiteNum(),
                    lineRecKey.toString(),
                    null,
                    applicationHome.getUserId(),
                    applicationHome.getAppCode(),
                    "ACTION",
                    "CHANGEDATE",
                    params,
                    null,
                    null
                    );
            // A null result means no reply was obtained at all, as opposed to a rejection.
            if (returnValueManager == null) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                return;
            } else {
                // Any message ID other than "OK" is shown to the user in formatted form, and the
                // bean copy is left unchanged.
                if (!OK.equals(returnValueManager.getMsgID())) {
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return;
                }
            }

            // The bean copy is changed only after the server has accepted the new date, so the
            // display never shows a date the service refused.
            if (ACTION_EXP_DLY_DATE == actionType) {
                PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_EXP_DLY_DATE, adjDate);
            }
            if (ACTION_COM_DLY_DATE == actionType) {
                PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_COM_DLY_DATE, adjDate);
            }

            JOptionPane.showMessageDialog(null,
                    bundle.getString("MESSAGE_DONE"),
                    (String) getValue(Action.NAME),
                    JOptionPane.INFORMATION_MESSAGE);
        } catch (Throwable throwable) {
            LOG.error("update error", throwable);
        }
    }

    private void postInit() {
        super.byPassRecordControl = true;
        // Every actionType other than 0 gets the committed-date label.
        if (ACTION_EXP_DLY_DATE == actionType) {
            putValue(Action.NAME, bundle.getString("ACTION_CHANGE_EXP_DLY_DATE"));
        } else {
            putValue(Action.NAME, bundle.getString("ACTION_CHANGE_COM_DLY_DATE"));
        }
    }
    private static final Log LOG = LogFactory.getLog(EnqpoChangeDateAction.class);
    private static final String PROPERTY_LINE_REC_KEY = "lineRecKey";
    private static final String PROPERTY_EXP_DLY_DATE = "expDlyDate";
    private static final String PROPERTY_COM_DLY_DATE = "comDlyDate";
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    /**
     * "E" and "F" are the only status flag values for which furtherCheckEnabled returns true.
     */
    private static final String POSTED = "E";
    private static final String INACTIVE = "F";
    private static final int ACTION_EXP_DLY_DATE = 0;
    private static final int ACTION_COM_DLY_DATE = 1;
    private static final String OK = "OK";
    private static final String EMPTY = "";
    private final int actionType;
    private final ResourceBundle bundle = ResourceBundle.getBundle("enqpo", BundleControl.getAppBundleControl());

    /**
     * Creates a new instance of EnqpoChangeDateAction
     */
    public EnqpoChangeDateAction(View compoundView, Block block, int actionType) {
        super(compoundView, block);
        // actionType must be assigned before postInit, because postInit reads it to choose the
        // label.
        this.actionType = actionType;
        postInit();
    }
}
