/*
 * Opens a web browser on a chat room tied to the selected record. act reads the record's recKey
 * and asks the common web service for a chat room key, using that key and the target app code. On
 * an OK reply it builds a URL from the EPBCHATURL setting plus room, user, password and org
 * parameters, and opens it in the desktop browser. Both act and the enabled check treat a missing
 * or short chat URL setting as the feature being off.
 */
package com.solrolin.epbtls.framework;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.awt.Desktop;
import java.net.URI;
import java.net.URLEncoder;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class OpenChatRoomAction
        extends SingleSelectAction {

    /**
     * Every failure, from a missing recKey property to a browser that cannot be launched, is
     * caught and only logged, so the user sees no message in those cases.
     */
    @Override
    public void act(final Object parameter) {
        try {
            final ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                LOG.debug("no application home found");
                return;
            }
            PropertyUtils.describe(parameter);
            // Concatenating with an empty string turns a null recKey into the text "null" instead
            // of failing.
            final String recKey = PropertyUtils.getProperty(parameter, PROPERTY_REC_KEY)+"";
            // The chat URL is read once at construction; a setting shorter than 8 characters stops
            // here, before any web service call.
            if (chatUrl == null || chatUrl.length() < 8) {
                return;
            }
            // Builds caret-separated key/value pairs; for example, app code X1 and rec key 42 give
            // SRC_CODE^=^X1^SRC_REC_KEY^=^42.
            final String miscData = "SRC_CODE^=^" + optionalTargetAppCode + "^SRC_REC_KEY^=^" + recKey;
            final ReturnValueManager rvm = new EpbWebServiceConsumer().consumeCommonWsInterface(
                    EpbSharedObjects.getCharset(),
                    "commonWsAction",
                    "GETCHATROOMKEY",
                    "CHAT",
                    EpbSharedObjects.getSiteNum(),
                    EpbSharedObjects.getOrgId(),
                    EpbSharedObjects.getLocId(),
                    EpbSharedObjects.getUserId(),
                    miscData, null, null, null, null, null, null, null, null, null);
            if (rvm == null) {
                JOptionPane.showMessageDialog(null, "Error talking to web service");
                return;
            }
            // Any message id other than OK is shown to the user in formatted form. On OK, getMsg
            // carries the room key used in the URL below.
            if (!OK.equals(rvm.getMsgID())) {
                JOptionPane.showMessageDialog(null, ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(rvm));
                return;
            }
            // If the property is unset, String.valueOf below turns null into the text "null"
            // before encoding.
            final String password = System.getProperty("EPBLOGINPASSWORD");

            // Parameters are appended with a leading ampersand, so the chat URL setting must
            // already hold a query part.
            String url = chatUrl + "&roomRecKey=" + rvm.getMsg() + "&userId=" + URLEncoder.encode(String.valueOf(EpbSharedObjects.getUserId()), "UTF-8") + "&password=" + URLEncoder.encode(String.valueOf(password), "UTF-8") + "&orgId=" + applicationHome.getOrgId();
            // The logged copy masks the password and leaves the values unencoded.
            System.out.println("url:" + chatUrl + "&roomRecKey=" + rvm.getMsg() + "&userId=" + EpbSharedObjects.getUserId() + "&password=******" + "&orgId=" + applicationHome.getOrgId());

            Desktop desktop = java.awt.Desktop.getDesktop();
            desktop.browse(new URI(url));
        } catch (final Throwable t) {
            LOG.error("error opening chat room", t);
        }
    }

    /**
     * Whether the action is enabled depends only on the chat URL setting, never on the selected
     * bean.
     */
    @Override
    public boolean furtherCheckEnabled(final Object bean) {
        try {
            if (chatUrl == null || chatUrl.length() < 8) {
                return false;
            }
            return true;
        } catch (final Throwable t) {
            LOG.error("error further checking enabled", t);
            return false;
        }
    }

    /**
     * The tooltip and long description both reuse whatever NAME the action holds at this point.
     */
    private void postInit() {
        putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/chat16.png")));
        putValue(SHORT_DESCRIPTION, getValue(NAME));
        putValue(LONG_DESCRIPTION, getValue(NAME));
    }
    private final static Log LOG = LogFactory.getLog(OpenChatRoomAction.class);
    private final static String PROPERTY_REC_KEY = "recKey";
    private final static String OK = "OK";
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private final String optionalTargetAppCode;
    private final String chatUrl;

    public OpenChatRoomAction(final View compoundView, final Block block, final String optionalTargetAppCode) {
        super(compoundView, block);
        this.optionalTargetAppCode = optionalTargetAppCode;
        // Assigned once to a final field, so a later change to the setting does not affect this
        // instance.
        this.chatUrl = BusinessUtility.getSetting("EPBCHATURL");
        postInit();
    }
}
