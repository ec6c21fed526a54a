/*
 * Gives each mail-list row a colour and hint from two flags read by property name. Status 'N' wins
 * over reserve 'Y'. The colour and hint methods test in the same order, so a row's hint always
 * matches its colour. Any error reading a property is logged and treated as no mark.
 */
package com.bririren.start;

import com.bririren.framework.BundleControl;
import com.bririren.framework.IndicationSwitch;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.ValueContext;

import java.awt.Color;
import java.util.ResourceBundle;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Marks the rows of the mail list: a mail not read yet (status 'N') in blue, a reserved mail
 * (reserve flag 'Y') in orange; other mails get no mark.
 */
class MailIndicationSwitch implements IndicationSwitch {

    private static final Log LOG = LogFactory.getLog(MailIndicationSwitch.class);
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String PROPERTY_RESERVE_FLG = "reserveFlg";
    private static final Character STATUS_FLG_NEW = 'N';
    private static final Character RESERVE_FLG_Y = 'Y';
    /**
     * RGB 0,162,232 is the blue for new mail, and 255,127,39 below is the orange for reserved
     * mail.
     */
    private static final Color COLOR_NEW = new Color(0, 162, 232);
    private static final Color COLOR_RESERVED = new Color(255, 127, 39);

    private final ResourceBundle bundle = ResourceBundle.getBundle("start", BundleControl.getAppBundleControl());

    @Override
    public Color getIndicationColor(Object rowObject, ValueContext[] valueContexts, TransformSupport[] transformSupports) {
        // The flags are read with PropertyUtils, so the row object needs readable statusFlg and
        // reserveFlg properties; if one is missing it throws, and the catch returns null.
        try {
            // A new mail is marked as new even when it is reserved too.
            if (STATUS_FLG_NEW.equals(MailStatusRendererDelegate.toCharacter(PropertyUtils.getProperty(rowObject, PROPERTY_STATUS_FLG)))) {
                return COLOR_NEW;
            }
            if (RESERVE_FLG_Y.equals(MailStatusRendererDelegate.toCharacter(PropertyUtils.getProperty(rowObject, PROPERTY_RESERVE_FLG)))) {
                return COLOR_RESERVED;
            }
        } catch (Throwable throwable) {
            LOG.error("error getting indication color", throwable);
        }
        // Null means no colour, which covers rows that are neither new nor reserved and any failed
        // read.
        return null;
    }

    @Override
    public String getIndicationHint(Object rowObject, ValueContext[] valueContexts, TransformSupport[] transformSupports) {
        try {
            // The same order as the colour: status 'N' with reserve 'Y' gives the new-mail hint,
            // matching its blue mark.
            if (STATUS_FLG_NEW.equals(MailStatusRendererDelegate.toCharacter(PropertyUtils.getProperty(rowObject, PROPERTY_STATUS_FLG)))) {
                return bundle.getString("STRING_NEW_MAIL");
            }
            if (RESERVE_FLG_Y.equals(MailStatusRendererDelegate.toCharacter(PropertyUtils.getProperty(rowObject, PROPERTY_RESERVE_FLG)))) {
                return bundle.getString("STRING_RESERVED_MAIL");
            }
        } catch (Throwable throwable) {
            LOG.error("error getting indication hint", throwable);
        }
        // Null means no hint for unmarked rows or when the read fails.
        return null;
    }

    @Override
    public void cleanup() {
    }
}
