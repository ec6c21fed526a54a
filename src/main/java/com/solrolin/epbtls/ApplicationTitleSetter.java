/*
 * Builds a window title from the app code, charset, user id and location in an
 * ApplicationHomeVariable, looking up the app id, app name and location name through
 * EpbCommonQueryUtility. The title is applied to a dialog, internal frame or frame; any other
 * container type gets a message instead. Failures in either step are logged and shown rather than
 * thrown.
 */
package com.solrolin.epbtls;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;

import java.awt.Container;
import java.util.logging.Logger;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;

class ApplicationTitleSetter {

    void setApplicationTitle(Container container, ApplicationHomeVariable applicationHomeVariable) {
        try {
            String titleString = buildApplicationTitleString(applicationHomeVariable);
            // JDialog, JInternalFrame and JFrame share no title-setting type, hence the cast per
            // class. If building failed, null is passed as the title. A null container reaches the
            // last branch, where getClass() throws and the catch below handles it.
            if (container instanceof JDialog) {
                ((JDialog) container).setTitle(titleString);
            } else if (container instanceof JInternalFrame) {
                ((JInternalFrame) container).setTitle(titleString);
            } else if (container instanceof JFrame) {
                ((JFrame) container).setTitle(titleString);
            } else {
                EpbSimpleMessenger.showSimpleMessage("Can Not Set Title To " + container.getClass().getSimpleName());
            }
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Example: app name "Sales", user "u1", location "Main", app id "A1" and code "SO" give "Sales
     * [ u1 @ Main ] [ A1.SO ]". Returns null if any lookup throws or applicationHomeVariable is
     * null.
     */
    String buildApplicationTitleString(ApplicationHomeVariable applicationHomeVariable) {
        try {
            String appId = EpbCommonQueryUtility.getAppId(applicationHomeVariable.getHomeAppCode());
            String appName = EpbCommonQueryUtility.getAppName(applicationHomeVariable.getHomeAppCode(), applicationHomeVariable.getHomeCharset());
            String locName = EpbCommonQueryUtility.getLocName(applicationHomeVariable.getHomeLocId());
            // 128 is only the starting capacity; longer titles make the builder grow.
            StringBuilder titleStringBuilder = new StringBuilder(128);
            titleStringBuilder.append(appName);
            titleStringBuilder.append(" [ ");
            titleStringBuilder.append(applicationHomeVariable.getHomeUserId());
            titleStringBuilder.append(" @ ");
            titleStringBuilder.append(locName);
            titleStringBuilder.append(" ]");
            titleStringBuilder.append(" [ ");
            titleStringBuilder.append(appId);
            titleStringBuilder.append(".");
            titleStringBuilder.append(applicationHomeVariable.getHomeAppCode());
            titleStringBuilder.append(" ]");
            return titleStringBuilder.toString();
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
            return null;
        }
    }
}
