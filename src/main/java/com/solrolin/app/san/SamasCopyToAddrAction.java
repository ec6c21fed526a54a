/*
 * Copies values between paired properties of the selected bean, from each plain field to its
 * d-prefixed partner listed in FIELD_PAIRS. A pair is skipped when the source cannot be read or
 * the target cannot be written, so beans with only some of the fields still work. Any failure is
 * only logged.
 */
package com.solrolin.app.san;

import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;

import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Copies the billing address of the selected sales document (name, address lines, city, state,
 * country, zone, postal code, phone, fax and attention) into its delivery address.
 */
public class SamasCopyToAddrAction extends SingleSelectUpdateAction {

    private static final Log LOG = LogFactory.getLog(SamasCopyToAddrAction.class);
    /**
     * Each entry is {source, target}; adding a pair here is enough to copy one more field.
     */
    private static final String[][] FIELD_PAIRS = {
        {"addrName", "daddrName"}, {"address1", "daddress1"}, {"address2", "daddress2"}, {"address3", "daddress3"},
        {"address4", "daddress4"}, {"cityId", "dcityId"}, {"stateId", "dstateId"}, {"countryId", "dcountryId"},
        {"zoneId", "dzoneId"}, {"postalcode", "dpostalcode"}, {"phone", "dphone"}, {"fax", "dfax"}, {"attnTo", "dattnTo"}
    };
    /**
     * Supplies the action label from key ACTION_COPY_TO_ADDR.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("san", BundleControl.getAppBundleControl());

    public SamasCopyToAddrAction(final View compoundView, final Block block) {
        super(compoundView, block);
        putValue(Action.NAME, bundle.getString("ACTION_COPY_TO_ADDR"));
    }

    @Override
    public void update(final Object beanCopyToUpdate) {
        try {
            if (beanCopyToUpdate == null) {
                return;
            }
            for (String[] pair : FIELD_PAIRS) {
                if (PropertyUtils.isReadable(beanCopyToUpdate, pair[0]) && PropertyUtils.isWriteable(beanCopyToUpdate, pair[1])) {
                    // Values are assigned as read, null included, so an empty billing field also
                    // clears its delivery field.
                    PropertyUtils.setProperty(beanCopyToUpdate, pair[1], PropertyUtils.getProperty(beanCopyToUpdate, pair[0]));
                }
            }
        } catch (Throwable throwable) {
            LOG.error("error copying address", throwable);
        }
    }
}
