/*
 * For one selected POS document, this asks an external invoice service for a QR code URL and
 * stores that URL against the document. It reads the document ID and shop ID from the selected
 * bean. It continues only when the ENABLEBAIWANINV and BAOZUNMCCONT settings are both "Y" and the
 * service URL, app key, secret and the shop's ref1 value are all non-empty. It then calls
 * BaozunApi with the document ID, and on an "OK" reply forwards the document ID and QR URL through
 * the common web service call UPDATEBAIWANURL. Results are shown in dialogs, and the block is
 * reselected after a successful update or when no QR URL comes back.
 */
package com.solrolin.app.shoppos;

import com.bririren.ap.ReturnValueManager;
import com.bririren.epbposcustom.sa.BaozunApi;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.PosShopMas;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class QueryingBaiWanInvoiceAction extends SingleSelectAction {

    /**
     * Returns without any message on a null bean, a missing application home, or a failed property
     * read. Any Throwable raised later is logged by the outer catch and not rethrown.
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

            String docId;
            String shopId;
            Date docDate;
            try {
                // A missing or non-numeric recKey makes this line throw, so such a record is
                // logged and skipped before any setting is read.
                BigDecimal temp = new BigDecimal(BeanUtils.getProperty(bean, PROPERTY_REC_KEY).toString());
                docId = BeanUtils.getProperty(bean, PROPERTY_DOC_ID);
                shopId = BeanUtils.getProperty(bean, PROPERTY_SHOP_ID);
                // PropertyUtils returns the property as its own type, whereas
                // BeanUtils.getProperty returns a String, so this cast to Date relies on
                // PropertyUtils.
                docDate = (Date) PropertyUtils.getProperty(bean, PROPERTY_DOC_DATE);
            } catch (Exception e) {
                LOG.error("error getting properties", e);
                return;
            }
            
            String enablebaiwaninvSetting = BusinessUtility.getAppSetting(applicationHome,"ENABLEBAIWANINV");
            if ("Y".equals(enablebaiwaninvSetting)){
                // Unlike ENABLEBAIWANINV, this flag and the three values below are read under POSN
                // or SHOPPOS for the current location and organisation.
                String enableSaBaozunCampaign = BusinessUtility.getAppSetting("POSN", applicationHome.getLocId(), applicationHome.getOrgId(), "BAOZUNMCCONT");
                if ("Y".equals(enableSaBaozunCampaign)) { 
                    String url = BusinessUtility.getAppSetting("SHOPPOS", applicationHome.getLocId(), applicationHome.getOrgId(), "BAIWANINVURL");
                    String saBaozunCampaignAppKey = BusinessUtility.getAppSetting("POSN", applicationHome.getLocId(), applicationHome.getOrgId(), "BAOZUNMCAPPKEY");
                    String saBaozunCampaignSecret = BusinessUtility.getAppSetting("POSN", applicationHome.getLocId(), applicationHome.getOrgId(), "BAOZUNMCSECRETKEY");
                    String saBaozunCampaignAppleId = null;
                    // Uses the ref1 value of the first POS_SHOP_MAS row for the bean's shop; if no
                    // row matches, the value stays null and the feature is treated as disabled.
                    List<Object> posShopMasList = LocalPersistence.getResultList(PosShopMas.class, "SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID = ?", new Object[]{shopId});
                    if (!posShopMasList.isEmpty()) {
                        saBaozunCampaignAppleId = ((PosShopMas)posShopMasList.get(0)).getRef1();
                    }

                    // Any missing value sets the flag to "N", so the check below takes the silent
                    // return at the else branch.
                    if (url == null || url.length() == 0 || saBaozunCampaignAppKey == null || saBaozunCampaignAppKey.length() == 0 || saBaozunCampaignSecret == null || saBaozunCampaignSecret.length() == 0 || saBaozunCampaignAppleId == null || saBaozunCampaignAppleId.length() == 0) {
                        enableSaBaozunCampaign = "N";
                    }

                    if ("Y".equals(enableSaBaozunCampaign)) {
                        Map<String, String> returnMap =  BaozunApi.orderInvoiceQRcodeUrl(url, saBaozunCampaignAppKey, saBaozunCampaignSecret, saBaozunCampaignAppleId, null, docId);
                        // A null map, or one without msgId, is only logged at info level; the user
                        // sees no dialog.
                        if (returnMap != null && returnMap.containsKey("msgId")){
                            // A non-OK msgId shows the service's msg text in an information dialog
                            // titled with the action name, and does not reselect.
                            if (!"OK".equals(returnMap.get("msgId"))) {
                                JOptionPane.showMessageDialog(null,returnMap.get("msg"),(String)getValue(Action.NAME),JOptionPane.INFORMATION_MESSAGE);
                                return;
                            } else {

                                String qrUrl = returnMap.get("qrUrl");
                                // With an OK reply but no qrUrl, nothing is stored; the block is
                                // refreshed and the action ends.
                                if (qrUrl == null || qrUrl.length() == 0) {
                                    super.reselect();
                                    return;
                                }

                                // Fields are written as NAME^=^value^; for example, docId "A1" and
                                // qrUrl "u" give "DOC_ID^=^A1^URL^=^u^".
                                String params = "DOC_ID^=^" + docId + "^" + "URL^=^" + qrUrl + "^";
                                System.out.println("params:" + params);
                                EpbWebServiceConsumer consumer = new EpbWebServiceConsumer();
                                // Site, organisation, location and user for this call come from
                                // EpbSharedObjects rather than from the application home used for
                                // the settings.
                                ReturnValueManager temp = consumer.consumeCommonWsInterface(EpbSharedObjects.getCharset(),
                                        "commonWsAction",
                                        "UPDATEBAIWANURL",
                                        "SHOPPOS",
                                        EpbSharedObjects.getSiteNum(),
                                        EpbSharedObjects.getOrgId(),
                                        EpbSharedObjects.getLocId(),
                                        EpbSharedObjects.getUserId(),
                                        params, null, null, null, null, null, null, null, null, null);

                                // A null reply and a non-OK reply both end the action after a
                                // dialog, without reselecting.
                                if (temp == null) {
                                    JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"));
                                    return;
                                } else if (!"OK".equals(temp.getMsgID())) {
                                    JOptionPane.showMessageDialog(null, temp.getMsg());
                                    return;
                                } else {
                                    // Only this success path falls through the nested branches to
                                    // the reselect at the end of the try block.
                                    JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"));
                               }
                            }
                          
                        } else {
                            LOG.info("msgId is empty");
                            return;
                        }
                    }
                    else {
                        return;
                    }


                } else {
                    return;
                }
            } else {
                return;
            }

            super.reselect();
        } catch (Throwable t) {
            LOG.error("error reporting", t);
        }
    }

    /**
     * Called from the constructor after super returns; by then the instance initializer for bundle
     * has run, so the lookup here can use it.
     */
    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_QUERY_BAIWAN_INV"));
    }

    /** Creates a new instance of QueryingBaiWanInvoiceAction.
     * @param compoundView the compound view that the block belongs to
     * @param block the block
     */
    public QueryingBaiWanInvoiceAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }
    private final ResourceBundle bundle = ResourceBundle.getBundle("shoppos", BundleControl.getAppBundleControl());

    private static final Log LOG = LogFactory.getLog(QueryingBaiWanInvoiceAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_DOC_ID = "docId";
    private static final String PROPERTY_DOC_DATE = "docDate";
    private static final String PROPERTY_SHOP_ID = "shopId";

}
