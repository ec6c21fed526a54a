/*
 * Splits a posted line through a dialog and then reloads the enquiry view with the resulting
 * lines. furtherCheckEnabled allows the action only for posted lines of type "S" whose user holds
 * the SPLIT privilege, with two more settings checked for SAN and ENQSA. update opens
 * SplitLineTableView, takes the comma-separated record keys it returns and queries the view with a
 * lineRecKey IN criterion. postInit runs in the constructor, before the view field is assigned.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbtls.internal.customize.SplitLineTableView;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashSet;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.ImageIcon;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Implementation of an action for splitting a line.
 *
 */
public class SplitLineAction extends SingleSelectUpdateAction {

    //Log
    private static final Log LOG = LogFactory.getLog(SplitLineAction.class);
    //Properties
    private static final String PROPERTY_LINE_REC_KEY = "lineRecKey";
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String PROPERTY_LINE_TYPE = "lineType";
    private static final String SKIPPING_PROPERTY = "class";
    //Status Code
    private static final String POSTED = "E";
    private static final String INACTIVE = "F";
    private static final String OK = "OK";
    //Strings
    private static final String EMPTY = "";
    //Instance Variables
    private final View clientEnquiryView;
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());

    /**
     * Constructs an action for splitting the line.
     *
     * @param compoundView compound view.
     * @param block block.
     */
    public SplitLineAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
        // postInit does not read this field, so assigning it after postInit is harmless.
        clientEnquiryView = compoundView;
    }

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
            String returnRecKey = SplitLineTableView.showDialog(applicationHome, beanCopyToUpdate);
            // A null or empty result from the dialog leaves the view unchanged.
            if (returnRecKey == null || returnRecKey.isEmpty()) {
                return;
            }
            // The search style is set before the query runs.
            EnquiryViewBuilder.setSearchStyle(clientEnquiryView, 1);
            HashSet<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
            CriteriaItem keyCriteriaItem = new CriteriaItem(PROPERTY_LINE_REC_KEY, BigInteger.class);
            keyCriteriaItem.setKeyWord(" IN ");
            // The limit of -1 keeps trailing empty pieces. Each piece goes through BigDecimal and
            // then toBigInteger, so "101,102.0" gives 101 and 102. An empty or non-numeric piece
            // throws, and the catch below skips the reload.
            String[] list = returnRecKey.split(",", -1);
            for (int i = 0; i < list.length; i++) {
                keyCriteriaItem.addValue(new BigDecimal(list[i]).toBigInteger());
            }
            criteriaItems.add(keyCriteriaItem);
            EnquiryViewBuilder.queryWithPreloaded(clientEnquiryView, criteriaItems);
        } catch (Throwable throwable) {
            LOG.error("update error", throwable);
        }
    }

    @Override
    public boolean furtherCheckEnabled(Object bean) {
        try {
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return false;
            }
            // Appending EMPTY turns a null status into the text "null", so the check fails instead
            // of throwing.
            String statusFlg = PropertyUtils.getProperty(bean, PROPERTY_STATUS_FLG) + EMPTY;
            if (!POSTED.equals(statusFlg)) {
                return false;
            }
            String lineType = PropertyUtils.getProperty(bean, PROPERTY_LINE_TYPE) + EMPTY;
            if (!"S".equals(lineType)) {
                return false;
            }
            // For SAN and ENQSA, SAN's settings for this location and organisation must have
            // GENDOCONT equal to "Y" and ACCRUALCONT not equal to "Y".
            if ("SAN".equals(applicationHome.getAppCode()) || "ENQSA".equals(applicationHome.getAppCode())) {
                if (!"Y".equals(BusinessUtility.getAppSetting("SAN", applicationHome.getLocId(), applicationHome.getOrgId(), "GENDOCONT"))) {
                    return false;
                }
                if ("Y".equals(BusinessUtility.getAppSetting("SAN", applicationHome.getLocId(), applicationHome.getOrgId(), "ACCRUALCONT"))) {
                    return false;
                }
            }
            // The privilege is checked for the current user, location and app code.
            if (BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "SPLIT")) {
                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
            // Any failure while reading properties or settings disables the action.
            LOG.error("error checking", ex);
            return false;
        }

    }

    /**
     * This is called after the super call, when the bundle field has already been initialised.
     */
    private void postInit() {
        super.byPassRecordControl = true;
        putValue(Action.NAME, bundle.getString("ACTION_SPLIT_LINE"));
        putValue(Action.SMALL_ICON, new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/split16.png")));
    }

}
