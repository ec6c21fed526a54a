/*
 * A Swing action that lets the user redeem a member's loyalty points against the selected invoice.
 * update maps the invoice's customer to a VIP id through CUSTOMER.ref1 and checks the POSO2O
 * settings and MEMBERSONCODE. It then asks the member service for the single matching member, the
 * redeem conversion rate and the point balance. InvVipPointsView shows the maximum redeemable
 * amount; the entered amount is converted back to points and sent as a REDEEMPTS request over the
 * common web service. On an OK reply the bean's timeStamp is reloaded from its table, a done
 * message is shown and the selection is refreshed. A failed precondition or an unusable service
 * reply returns silently.
 */
package com.solrolin.app.invn;

import com.bririren.ap.ReturnValueManager;
import com.bririren.epbcrm.memberson.Epbmemberson;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.StyleConvertor;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Customer;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.sql.RowSet;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class InvVipPointsAction extends SingleSelectUpdateAction {

    private static final Log LOG = LogFactory.getLog(InvVipPointsAction.class);
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_CUST_ID = "custId";
    private static final String PROPERTY_TIME_STAMP = "timeStamp";
    private static final String PROPERTY_CURR_ID = "currId";
    private static final String STATUS_ACTIVE = "A";
    private static final String EMPTY = "";
    private static final String OK = "OK";
    /**
     * The action name and the done message come from the invn bundle.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("invn", BundleControl.getLibBundleControl());

    public InvVipPointsAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }

    @Override
    public final void update(Object beanCopyToUpdate) {
        try {
            ApplicationHome ah = super.getApplicationHome();
            if (ah == null) {
                return;
            }
            // Unsaved edits in the compound view stop the action, so redemption only works on a
            // committed record.
            if (DocumentViewBuilder.hasUncommittedChanges(this.compoundView)) {
                return;
            }

            // retrieve
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);
            String custId = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_CUST_ID);
            String timeStamp = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_TIME_STAMP);
            String currId = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_CURR_ID);

            // application home values
            String appCode = ah.getAppCode();
            String userId = ah.getUserId();
            String orgId = ah.getOrgId();
            String locId = ah.getLocId();

            // get vip id
            List<Object> entityList = LocalPersistence.getResultList(Customer.class,
                    "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?",
                    new Object[]{custId, ah.getOrgId()});
            if (entityList == null || entityList.isEmpty()) {
                return;
            }
            String vipId = ((Customer) entityList.get(0)).getRef1();
            if (vipId == null || vipId.isEmpty()) {
                return;
            }

            // check settings
            // POSO2O
            String posO2oVendor = BusinessUtility.getSetting("POSO2OVENDOR");
            // Only the vendor value "B" is handled; an unset or different vendor ends the action.
            if (!"B".equals(posO2oVendor)) {
                return;
            }
            String posO2oUrl = BusinessUtility.getSetting("POSO2OURL");
            if (posO2oUrl == null || posO2oUrl.isEmpty()) {
                return;
            }            
            // The token and auth values are passed on as read, with no blank check.
            String posO2oAccessToken = BusinessUtility.getSetting("POSO2OTOKEN");
            String posO2oAuth = BusinessUtility.getSetting("POSO2OSVCAUTH");
            // MEMBERSONCODE is read for the current app, location and org, and is later sent as
            // STK_ID in the redeem request.
            String membersonCodeSetting = BusinessUtility.getAppSetting(appCode, locId, orgId, "MEMBERSONCODE");
            if (null == membersonCodeSetting || membersonCodeSetting.length() == 0) {
                return;
            }

            // search vip
            Map<String, Object> returnMap = Epbmemberson.searchVip(posO2oUrl, posO2oAuth, posO2oAccessToken,
                    orgId, locId, vipId,
                    EMPTY, EMPTY, EMPTY, EMPTY,
                    EMPTY, EMPTY);
            if (!OK.equals(returnMap.get("msgId")) || !returnMap.containsKey("CUSTOMERMAPLIST")) {
                return;
            }

            // customer list
            List<Map<String, String>> customerMapList = (List) returnMap.get("CUSTOMERMAPLIST");
            // Zero matches or several matches both abort, so points are only taken from a single,
            // unambiguous member.
            if (customerMapList.size() != 1) { // exactly one vip expected
                return;
            }
            // The service's CustomerNumber is used for the summary lookup, while vipId is only
            // used for the search and the view.
            String customerNumber = customerMapList.get(0).get("CustomerNumber");
            String customerName = customerMapList.get(0).get("Name");

            // redeem ratio
            BigDecimal posO2oRedeemRatio = null;
            Map<String, Object> retMap = Epbmemberson.getRedeemPointsConversionRate(posO2oUrl, posO2oAuth, posO2oAccessToken,
                    currId);
            if (retMap.containsKey("ToRate") && retMap.containsKey("FromRate")) {
                // The ratio is currency per point, ToRate/FromRate to six decimals with HALF_DOWN:
                // ToRate 1 and FromRate 100 give 0.010000.
                posO2oRedeemRatio = ((BigDecimal) retMap.get("ToRate")).divide((BigDecimal) retMap.get("FromRate"), 6, RoundingMode.HALF_DOWN);
            }
            // If either rate is missing from the reply the ratio stays null and redemption stops.
            if (posO2oRedeemRatio == null) {
                return;
            }

            // get summary
            Map<String, Object> returnVipSummaryMap = Epbmemberson.getVipSummary(posO2oUrl, posO2oAuth, posO2oAccessToken,
                    orgId, locId, customerNumber);
            if (!OK.equals(returnVipSummaryMap.get("msgId"))) { // fail to retrieve vip infor
                return;
            }

            // balance points and redeem 
            BigDecimal balance = new BigDecimal((String) returnVipSummaryMap.get("Balance"));
            String allowPointsRedeem = (String) returnVipSummaryMap.get("pointsRedeem");

            // redeem
            BigDecimal redeemRatio = "N".equals(allowPointsRedeem) ? BigDecimal.ZERO : posO2oRedeemRatio; // no redeem: rate = 0
            // The amount is truncated to cents, never rounded up: 1,237 points at 0.015 gives
            // 18.555, shown as 18.55.
            BigDecimal maxRedeemAmount = balance.multiply(redeemRatio).setScale(2, RoundingMode.DOWN);

            // show view
            InvVipPointsView view = new InvVipPointsView(ah, vipId, customerNumber, customerName,
                    posO2oRedeemRatio, balance, maxRedeemAmount);
            // The entered amount is read from the view after showDialog returns; a cancelled view
            // ends the action.
            View.showDialog(view, (String) getValue(NAME));
            if (view.isCancelled()) {
                return;
            }

            // get amount input
            BigDecimal redeemAmt = view.getRedeemAmt();
            // Points are the amount divided by the ratio, rounded HALF_DOWN to whole points, so
            // 18.55 / 0.015 = 1236.67 becomes 1237. With a zero ratio the division throws
            // ArithmeticException, which the catch logs.
            BigDecimal vipPtsUsed = redeemAmt.divide(redeemRatio, 0, RoundingMode.HALF_DOWN);

            // redeem
            String parameter = "REC_KEY^=^" + recKey + "^STK_ID^=^" + membersonCodeSetting + "^VIP_PTS_USED^=^" + vipPtsUsed
                    + "^REDEEM_RATIO^=^" + redeemRatio;
            // The site, org, location and user ids come from EpbSharedObjects, while appCode comes
            // from the application home.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCommonWsInterface(
                    EpbSharedObjects.getCharset(),
                    "commonWsAction",
                    "REDEEMPTS",
                    appCode,
                    EpbSharedObjects.getSiteNum(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getUserId(),
                    parameter,
                    null, null, null, null,
                    null, null, null, null,
                    null);
            // An unresponsive service or a negative reply ends the action without a message.
            if (!EpbWebServiceConsumer.isResponsive(returnValueManager) || !EpbWebServiceConsumer.isPositiveResponse(returnValueManager)) {
                return;
            }
            // A positive reply whose message id is not OK shows the service's own message and
            // title instead.
            if (OK.equals(returnValueManager.getMsgID())) {

                // The table name is derived from the bean's simple class name, and recKey is
                // appended as a plain number.
                String tableName = StyleConvertor.toDatabaseStyle(beanCopyToUpdate.getClass().getSimpleName());
                String sql = "SELECT * FROM " + tableName + " WHERE REC_KEY = " + recKey;

                // push result set
                List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
                if (rowSets != null && rowSets.size() == 1 && rowSets.get(0).next()) {
                    for (Object key : PropertyUtils.describe(beanCopyToUpdate).keySet()) {
                        String fieldNameStr = (String) key;
                        // Only timeStamp is refreshed, so the bean carries the row's current
                        // timestamp while its other fields stay as they were.
                        if (PROPERTY_TIME_STAMP.equals(fieldNameStr)) {
                            String columnLabelStr = StyleConvertor.toDatabaseStyle(fieldNameStr);
                            Object newFieldValueObj = rowSets.get(0).getObject(columnLabelStr);
                            // BeanUtils converts the column value to the property's type before
                            // setting it.
                            BeanUtils.setProperty(beanCopyToUpdate, fieldNameStr, newFieldValueObj);
                        }
                    }
                    rowSets.clear();
                }

                // show message
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"),
                        (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
                // reselect runs after the user closes the done message.
                super.reselect();
            } else {
                JOptionPane.showMessageDialog(null, returnValueManager.getMsg(),
                        returnValueManager.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
            }
        } catch (Exception t) {
            // Only Exception is caught here, so Errors propagate to the caller.
            LOG.error("error acting", t);
        }
    }

    @Override
    public boolean furtherCheckEnabled(Object bean) {
        try {

            // check exist
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            // A null or negative recKey disables the action; zero is allowed.
            if (recKey == null || recKey.compareTo(BigDecimal.ZERO) < 0) {
                return false;
            }

            // active allowed
            String statusFlgString = BeanUtils.getProperty(bean, PROPERTY_STATUS_FLG);
            // Only records whose status string is exactly "A" can redeem points.
            return STATUS_ACTIVE.equals(statusFlgString);
        } catch (Exception ex) {
            LOG.error("error further checking enabled", ex);
        }
        return false;
    }

    private void postInit() {
        // Only NAME is set; the action gets no icon or description.
        putValue(NAME, bundle.getString("ACTION_VIP_REDEEM"));
    }
}
