/*
 * Defines an update action that lets the user pick a dlyDate and a timeslotId for the object
 * passed to update, and writes both back into that object. It first checks that the view is in
 * editing mode and has no uncommitted changes. It then loads per-user application properties and
 * passes them, with the object and the appConfig given to the constructor, to the
 * SelectTimeslotView dialog. When the dialog is confirmed, the two properties are set through
 * BeanUtils. No block data is reloaded afterwards.
 */
package com.solrolin.epbtls.internal.customize;

import com.bririren.epbtable.utl.EpbCtblCommonUtility;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.text.SimpleDateFormat;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SelectTimeslotAction extends SingleSelectUpdateAction {

    private static final Log LOG = LogFactory.getLog(SelectTimeslotAction.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    /**
     * Supplied by the caller and passed unchanged to every timeslot dialog this action opens.
     */
    private final Properties appConfig;

    public SelectTimeslotAction(View compoundView, Block block, Properties appConfig) {
        super(compoundView, block);
        this.appConfig = appConfig;
        postInit();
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

            // CHECK EDITING STATE
            if (!DocumentViewBuilder.isEditing(compoundView)) {
                JOptionPane.showMessageDialog(
                        null,
                        bundle.getString("MESSAGE_EDITING_MODE_REQUIRED_FOR_TRANSFER"),
                        (String) getValue(
                                Action.NAME
                        ),
                        JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            // CHECK UNCOMMITTED CHANGES
            if (DocumentViewBuilder.hasUncommittedChanges(compoundView)) {
                JOptionPane.showMessageDialog(
                        null,
                        bundle.getString("MESSAGE_COMMIT_CHANGES_BEFORE_TRANSFER"),
                        (String) getValue(
                                Action.NAME
                        ),
                        JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            // A null user id becomes an empty string, so the properties lookup always receives a
            // non-null user argument.
            Properties uiProperties = EpbCtblCommonUtility.loadAppPropertiesFile(applicationHome.getAppCode(), EpbSharedObjects.getUserId() == null ? "" : EpbSharedObjects.getUserId());

            Map<String, Object> returnMapping = SelectTimeslotView.showDialog(
                    applicationHome,
                    beanCopyToUpdate,
                    appConfig,
                    uiProperties
            );
            // Only Y under CANCELLED stops here; any other value goes on to read the date and
            // slot.
            if ("Y".equals((String) returnMapping.get("CANCELLED"))) {
                return;
            }

            // The dialog must return DLY_DATE as dash-separated year-month-day text, or parse
            // throws.
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

            String dlyDate = (String) returnMapping.get("DLY_DATE");
            String timeslot = (String) returnMapping.get("TIMESLOT_ID");

            // The date is parsed before either property is set, so a malformed or null DLY_DATE
            // throws and leaves the object untouched.
            BeanUtils.setProperty(beanCopyToUpdate, "dlyDate", yyyyMMddSimpleDateFormat.parse(dlyDate));
            BeanUtils.setProperty(beanCopyToUpdate, "timeslotId", timeslot);

        } catch (Exception ex) {
            // Every failure, from loading the properties to writing the properties, is logged and
            // swallowed.
            LOG.error("error transferring", ex);

        }
    }

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_SELECT_TIMESLOT"));
    }
}
