/*
 * Adds a stock bookmark for the row selected in the compound view. act reads the store id, stock
 * id and five stock attributes from the selected bean, builds an EpbBookmark and pushes it through
 * EPBRemoteFunctionCall.customPushEntities under the code "STKQTYX". Only after a responsive,
 * positive reply does it star the row, copy the matching bookmark rows through
 * createLocalBookmark, confirm with a dialog and re-run the view's query on the stock id.
 * furtherCheckEnabled reads the same bookmark property so the action is offered only on rows not
 * already starred. The constructor labels the action from the stkqtyx bundle.
 */
package com.solrolin.app.stkqtyx;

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
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class StkqtyxBookmarkAction extends SingleSelectAction {

    /**
     * Returns silently when there is no selected bean, no application home, unreadable properties
     * or a missing store or stock id. Any later exception is only logged, so the user sees no
     * error dialog for it.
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
            // Both keys must be non-null and non-empty, while the five attributes may be null.
            if (storeId == null || EMPTY.equals(storeId)
                    || stkId == null || EMPTY.equals(stkId)) {
                return;
            }
            EpbBookmark epbBookmark = new EpbBookmark();
            // The key is the current time in milliseconds, negated, so a clock reading of 1000
            // gives a key of -1000.
            epbBookmark.setRecKey(new BigDecimal(System.currentTimeMillis() * -1));
            epbBookmark.setStoreId(storeId);
            epbBookmark.setStkId(stkId);
            // A null attribute or the "*" wildcard is stored as the empty string, so a row showing
            // "*" in stkattr1 yields a bookmark with stkattr1 = "". Attributes 2 to 5 are
            // normalised the same way.
            epbBookmark.setStkattr1(stkattr1 != null && !ASTERIST_MARK.equals(stkattr1) ? stkattr1 : EMPTY);
            epbBookmark.setStkattr2(stkattr2 != null && !ASTERIST_MARK.equals(stkattr2) ? stkattr2 : EMPTY);
            epbBookmark.setStkattr3(stkattr3 != null && !ASTERIST_MARK.equals(stkattr3) ? stkattr3 : EMPTY);
            epbBookmark.setStkattr4(stkattr4 != null && !ASTERIST_MARK.equals(stkattr4) ? stkattr4 : EMPTY);
            epbBookmark.setStkattr5(stkattr5 != null && !ASTERIST_MARK.equals(stkattr5) ? stkattr5 : EMPTY);
            epbBookmark.setCreateDate(new Date());
            epbBookmark.setUserId(applicationHome.getUserId());
            List<Object> entitiesToMerge = new ArrayList<Object>();
            entitiesToMerge.add(epbBookmark);
            String[] skipsArrays = new String[1];
            skipsArrays[0] = "EPB_BOOKMARK.xxxxxx";
            Properties properties = EPBRemoteFunctionCall.customPushEntities(
                    EpbSharedObjects.getCharset(), "STKQTYX", applicationHome.getOrgId(), applicationHome.getLocId(),
                    applicationHome.getUserId(), entitiesToMerge, skipsArrays);
            // Success needs both checks on the returned properties. A missing or negative reply
            // skips every step below, so the row keeps its previous bookmark value.
            boolean isPushSuccess = EPBRemoteFunctionCall.isResponsive(properties, false)
                    && EPBRemoteFunctionCall.isPositiveResponse(properties, false);
            if (isPushSuccess) {
                // The star is the value furtherCheckEnabled tests, so writing it here turns this
                // action off for the row and turns on the undo action's check.
                PropertyUtils.setProperty(bean, PROPERTY_BOOKMARK, STAR);
                // The raw attributes are passed, not the normalised ones. createLocalBookmark
                // drops null, empty and "*" values itself, so both treat a wildcard the same way.
                createLocalBookmark(storeId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5);
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String) this.getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
                // Builds one criterion, stkId = the bookmarked stock id, and hands it to
                // InputViewBuilder.queryWithPreloaded with the compound view. The set is cleared
                // after the call.
                Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
                CriteriaItem criteriaItem = new CriteriaItem(PROPERTY_STK_ID, String.class);
                criteriaItem.setKeyWord("=");
                criteriaItem.setValue(stkId);
                criteriaItems.add(criteriaItem);
                InputViewBuilder.queryWithPreloaded(super.compoundView, criteriaItems);
                criteriaItems.clear();
            }
        } catch (Exception ex) {
            LOG.error("error acting", ex);
        }
    }

    /**
     * Enabled only when the row's bookmark property is not the star, so a null property counts as
     * not bookmarked. A failure to read the property is logged and disables the action.
     */
    public boolean furtherCheckEnabled(Object bean) {
        try {
            String note = (String) PropertyUtils.getProperty(bean, PROPERTY_BOOKMARK);
            return !STAR.equals(note);
        } catch (Exception ex) {
            LOG.error("error checking", ex);
        }
        return false;
    }

    /**
     * Fetches the EpbBookmark rows that match the stock, the store and each given attribute, then
     * merges or persists them by rec key through EpbApplicationUtility. With no match it does
     * nothing.
     */
    private void createLocalBookmark(String storeId, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5) {
        StringBuilder stringBuilder = new StringBuilder();
        List<Object> params = new ArrayList<Object>();
        params.add(stkId);
        params.add(storeId);
        // Placeholders are filled in list order, so the STK_ID value is added before the STORE_ID
        // value to match the SQL text.
        stringBuilder.append("SELECT * FROM EPB_BOOKMARK WHERE STK_ID = ? AND STORE_ID = ?");
        // An attribute that is null, empty or "*" adds no condition and so matches any stored
        // value. For example, stkattr1 "RED" with the rest "*" gives "... AND STORE_ID = ? AND
        // STKATTR1 = ?" with params [stkId, storeId, "RED"].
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
        // A null result and an empty result are treated alike, and both skip the merge.
        if (entities == null || entities.isEmpty()) {
            return;
        } else {
            List<Object> entitiesToMerge = new ArrayList<Object>();
            entitiesToMerge.addAll(entities);
            EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entitiesToMerge);
        }
    }
    private static final Log LOG = LogFactory.getLog(StkqtyxBookmarkAction.class);
    private static final String PROPERTY_STORE_ID = "storeId";
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_STKATTR1 = "stkattr1";
    private static final String PROPERTY_STKATTR2 = "stkattr2";
    private static final String PROPERTY_STKATTR3 = "stkattr3";
    private static final String PROPERTY_STKATTR4 = "stkattr4";
    private static final String PROPERTY_STKATTR5 = "stkattr5";
    private static final String PROPERTY_BOOKMARK = "bookmark";
    private static final String YES = "Y";
    private static final String EMPTY = "";
    /**
     * ASTERIST_MARK is the attribute wildcard that is blanked on the entity and dropped from the
     * SQL filter. STAR is the separate marker written to the bookmark property.
     */
    private static final String ASTERIST_MARK = "*";
    private static final String STAR = "★";
    /**
     * The bundle is initialised before the constructor body runs, so postInit can read
     * ACTION_BOOKMARK from it; act also reads MESSAGE_DONE.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("stkqtyx", BundleControl.getAppBundleControl());

    public StkqtyxBookmarkAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }

    /**
     * The bundle's action name also becomes the short and long descriptions, and act reuses NAME
     * as the title of its confirmation dialog.
     */
    private void postInit() {
        String name = bundle.getString("ACTION_BOOKMARK");
        Icon icon = new ImageIcon(getClass().getResource("/com/solrolin/app/stkqtyx/ui/resources/bookmark.png"));
        putValue(Action.NAME, name);
        putValue(Action.SHORT_DESCRIPTION, getValue(Action.NAME));
        putValue(Action.LONG_DESCRIPTION, getValue(Action.NAME));
        putValue(Action.SMALL_ICON, icon);
    }
}
