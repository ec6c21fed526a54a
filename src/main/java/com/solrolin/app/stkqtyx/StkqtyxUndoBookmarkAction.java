/*
 * Removes the bookmark from the row selected in the compound view. act reads the same store, stock
 * and attribute properties as the bookmark action and looks up the matching bookmark's REC_KEY
 * with getBookmarkKey. It then asks the document logic web service to run the UNDOBOOKMARK action
 * on that key. Only when the reply's message id is "OK" does it delete the matching rows through
 * deleteLocalBookmark, confirm and re-run the view's query on the stock id. furtherCheckEnabled
 * offers the action only on rows whose bookmark property is the star.
 */
package com.solrolin.app.stkqtyx;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.InputViewBuilder;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.EpbBookmark;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class StkqtyxUndoBookmarkAction extends SingleSelectAction {

    /**
     * Early returns for no bean, no application home, unreadable properties, missing keys or no
     * matching bookmark show nothing to the user. Exceptions after that point are only logged.
     */
    public void act(Object bean) {
        try {
            if (bean == null) {
                return;
            }
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            String storeId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5;
            try {
                storeId = (String) PropertyUtils.getProperty(bean, PROPERTY_STORE_ID);
                stkId = (String) PropertyUtils.getProperty(bean, PROPERTY_STK_ID);
                stkattr1 = (String) PropertyUtils.getProperty(bean, PROPERTY_STKATTR1);
                stkattr2 = (String) PropertyUtils.getProperty(bean, PROPERTY_STKATTR2);
                stkattr3 = (String) PropertyUtils.getProperty(bean, PROPERTY_STKATTR3);
                stkattr4 = (String) PropertyUtils.getProperty(bean, PROPERTY_STKATTR4);
                stkattr5 = (String) PropertyUtils.getProperty(bean, PROPERTY_STKATTR5);
            } catch (Exception ex) {
                LOG.error("error getting properties", ex);
                return;
            }
            // Store id and stock id must be non-empty. Attributes may be null, and null, empty or
            // "*" attributes are left out of the lookup below.
            if (storeId == null || EMPTY.equals(storeId)
                    || stkId == null || EMPTY.equals(stkId)) {
                return;
            }
            // A null key means no bookmark row matched, so the web service is never called.
            BigDecimal recKey = getBookmarkKey(storeId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5);
            if (recKey == null) {
                return;
            }
            EpbWebServiceConsumer consumer = new EpbWebServiceConsumer();
            // The rec key is sent as its decimal string, so a key of -1000 becomes "-1000". It
            // goes with the site number, user id, app code and the fixed "ACTION"/"UNDOBOOKMARK"
            // pair, and the remaining arguments are null.
            ReturnValueManager returnValueManager = consumer.consumeDocumentLogic(applicationHome.getCharset(), EpbSharedObjects.getSiteNum(), recKey.toString(), null, applicationHome.getUserId(), applicationHome.getAppCode(), "ACTION", "UNDOBOOKMARK", null, null, null);
            // A null manager means no reply was obtained, and it is reported with the
            // MESSAGE_ERR_TALK_WS text. A reply whose msg id is not "OK" is shown as formatted by
            // ReturnValueManagerFormatter. Both cases stop before the local delete, so the local
            // rows remain.
            if (returnValueManager == null) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"), (String) this.getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            } else if (!OK.equals(returnValueManager.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            // This is reached only after an "OK" reply. deleteLocalBookmark filters the attributes
            // the same way as getBookmarkKey, so it removes every row the lookup could have
            // matched, not only the one whose key was sent.
            deleteLocalBookmark(storeId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5);
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String) this.getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
            // The bean's bookmark property is not reset here. Instead the view is re-queried by
            // stkId = the stock id, and the criteria set is cleared after the call.
            Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
            CriteriaItem criteriaItem = new CriteriaItem(PROPERTY_STK_ID, String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(stkId);
            criteriaItems.add(criteriaItem);
            InputViewBuilder.queryWithPreloaded(super.compoundView, criteriaItems);
            criteriaItems.clear();
        } catch (Exception ex) {
            LOG.error("error acting", ex);
        }
    }

    /**
     * Enabled only when the bookmark property equals the star, the mirror of the bookmark action's
     * check. A null property disables the action, and so does a read failure, which is logged.
     */
    public boolean furtherCheckEnabled(Object bean) {
        try {
            String note = (String) PropertyUtils.getProperty(bean, PROPERTY_BOOKMARK);
            return STAR.equals(note);
        } catch (Exception ex) {
            LOG.error("error checking", ex);
        }
        return false;
    }

    /**
     * Builds the same filtered WHERE clause as deleteLocalBookmark. It returns the REC_KEY of the
     * first EpbBookmark returned, or null for a null or empty result. When wildcarded attributes
     * let several rows match, only the first one's key is used.
     */
    private BigDecimal getBookmarkKey(String storeId, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5) {
        StringBuilder stringBuilder = new StringBuilder();
        List<Object> params = new ArrayList<Object>();
        params.add(stkId);
        params.add(storeId);
        // Only REC_KEY is selected, and getRecKey is the only field read from the mapped entities.
        stringBuilder.append("SELECT REC_KEY FROM EPB_BOOKMARK WHERE STK_ID = ? AND STORE_ID = ?");
        // Null, empty and "*" attributes add no condition. With stkattr2 "L" and the rest null,
        // the query ends "... AND STORE_ID = ? AND STKATTR2 = ?" and params are [stkId, storeId,
        // "L"], in placeholder order.
        if (stkattr1 != null && !EMPTY.equals(stkattr1) && !ASTERIST_MARK.equals(stkattr1)) {
            stringBuilder.append(" AND STKATTR1 = ?");
            params.add(stkattr1);
        }
        if (stkattr2 != null && !EMPTY.equals(stkattr2) && !ASTERIST_MARK.equals(stkattr2)) {
            stringBuilder.append(" AND STKATTR2 = ?");
            params.add(stkattr2);
        }
        if (stkattr3 != null && !EMPTY.equals(stkattr3) && !ASTERIST_MARK.equals(stkattr3)) {
            stringBuilder.append(" AND STKATTR3 = ?");
            params.add(stkattr3);
        }
        if (stkattr4 != null && !EMPTY.equals(stkattr4) && !ASTERIST_MARK.equals(stkattr4)) {
            stringBuilder.append(" AND STKATTR4 = ?");
            params.add(stkattr4);
        }
        if (stkattr5 != null && !EMPTY.equals(stkattr5) && !ASTERIST_MARK.equals(stkattr5)) {
            stringBuilder.append(" AND STKATTR5 = ?");
            params.add(stkattr5);
        }
        String sql = stringBuilder.toString();
        List<Object> entities = EPBRemoteFunctionCall.pullEntities(sql, params.toArray(), EpbBookmark.class);
        return entities == null || entities.isEmpty() ? null : ((EpbBookmark) entities.get(0)).getRecKey();
    }

    /**
     * Deletes every EPB_BOOKMARK row matching the stock, the store and the given attributes
     * through EpbApplicationUtility.execute. It passes the parameter list itself, where the lookup
     * passes an array.
     */
    private void deleteLocalBookmark(String storeId, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5) {
        StringBuilder stringBuilder = new StringBuilder();
        List<Object> params = new ArrayList<Object>();
        params.add(stkId);
        params.add(storeId);
        stringBuilder.append("DELETE FROM EPB_BOOKMARK WHERE STK_ID = ? AND STORE_ID = ?");
        if (stkattr1 != null && !EMPTY.equals(stkattr1) && !ASTERIST_MARK.equals(stkattr1)) {
            stringBuilder.append(" AND STKATTR1 = ?");
            params.add(stkattr1);
        }
        if (stkattr2 != null && !EMPTY.equals(stkattr2) && !ASTERIST_MARK.equals(stkattr2)) {
            stringBuilder.append(" AND STKATTR2 = ?");
            params.add(stkattr2);
        }
        if (stkattr3 != null && !EMPTY.equals(stkattr3) && !ASTERIST_MARK.equals(stkattr3)) {
            stringBuilder.append(" AND STKATTR3 = ?");
            params.add(stkattr3);
        }
        if (stkattr4 != null && !EMPTY.equals(stkattr4) && !ASTERIST_MARK.equals(stkattr4)) {
            stringBuilder.append(" AND STKATTR4 = ?");
            params.add(stkattr4);
        }
        if (stkattr5 != null && !EMPTY.equals(stkattr5) && !ASTERIST_MARK.equals(stkattr5)) {
            stringBuilder.append(" AND STKATTR5 = ?");
            params.add(stkattr5);
        }
        String sql = stringBuilder.toString();
        EpbApplicationUtility.execute(sql, params);
    }
    private static final Log LOG = LogFactory.getLog(StkqtyxUndoBookmarkAction.class);
    private static final String PROPERTY_STORE_ID = "storeId";
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_STKATTR1 = "stkattr1";
    private static final String PROPERTY_STKATTR2 = "stkattr2";
    private static final String PROPERTY_STKATTR3 = "stkattr3";
    private static final String PROPERTY_STKATTR4 = "stkattr4";
    private static final String PROPERTY_STKATTR5 = "stkattr5";
    private static final String PROPERTY_BOOKMARK = "bookmark";
    /**
     * This message id counts as success in the web service reply, and any other id is shown to the
     * user as an error.
     */
    private static final String OK = "OK";
    private static final String EMPTY = "";
    /**
     * ASTERIST_MARK is the attribute wildcard that is dropped from the SQL filters. STAR is the
     * bookmark marker that furtherCheckEnabled tests.
     */
    private static final String ASTERIST_MARK = "*";
    private static final String STAR = "★";
    /**
     * The bundle is initialised before postInit runs, which reads ACTION_UNDO_BOOKMARK from it;
     * act also reads MESSAGE_DONE and MESSAGE_ERR_TALK_WS.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("stkqtyx", BundleControl.getAppBundleControl());

    public StkqtyxUndoBookmarkAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }

    /**
     * Sets the action's name, both descriptions and the cancel icon. NAME also titles the dialog
     * that act shows on success or when no reply is obtained.
     */
    private void postInit() {
        String name = bundle.getString("ACTION_UNDO_BOOKMARK");
        Icon icon = new ImageIcon(getClass().getResource("/com/solrolin/app/stkqtyx/ui/resources/cancel.png"));
        putValue(Action.NAME, name);
        putValue(Action.SHORT_DESCRIPTION, getValue(Action.NAME));
        putValue(Action.LONG_DESCRIPTION, getValue(Action.NAME));
        putValue(Action.SMALL_ICON, icon);
    }
}
