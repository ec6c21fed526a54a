/*
 * Pushes an invoice's member number to a common web service when the O2O vendor setting is "B".
 * invUpdate reads the connection settings, takes the VIP id from the customer's remark, and
 * searches for it through Epbmemberson. For the single match it fetches the summary, then sends
 * REC_KEY and MEMBER_NO as a caret-joined parameter. An empty string means skipped or done; other
 * results are messages for the caller.
 */
package com.solrolin.epbtls.internal;

import com.bririren.ap.ReturnValueManager;
import com.bririren.epbcrm.memberson.Epbmemberson;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Customer;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.util.List;
import java.util.Map;

/*
 * to customize related coding put in this class
 */
public class CustomizeUtl {
    /**
     * Returned both for skipped paths and for success, so a caller cannot tell the two apart.
     */
    private static final String EMPTY = "";

    public static String invUpdate(String orgId, String locId, String recKey, String custId, String ccTo, String userId){
       String posO2oVendor = BusinessUtility.getSetting("POSO2OVENDOR");
       if ("B".equals(posO2oVendor)) {
            String posO2oUrl = BusinessUtility.getSetting("POSO2OURL");

            // Without a URL no remote call is attempted.
            if (posO2oUrl == null || posO2oUrl.isEmpty()) {
                return EMPTY;
            }
            String posO2oAccessToken = BusinessUtility.getSetting("POSO2OTOKEN");
            String posO2oAppKey = BusinessUtility.getSetting("POSO2OAPPKEY");
            String posO2oAppSecret = BusinessUtility.getSetting("POSO2OSECRET");
            // The auth value built from the app key and secret is passed, with the access token,
            // to each Memberson call.
            String posO2oAuth = Epbmemberson.getAuth(posO2oAppKey, posO2oAppSecret);
            // The member code is read for this location and organisation under INVN; only its
            // presence is checked.
            String membersonCodeSetting = BusinessUtility.getAppSetting("INVN", locId, orgId, "MEMBERSONCODE");
            if (membersonCodeSetting == null || membersonCodeSetting.length() == 0) {
                return EMPTY;
            }

            // Only the first matching customer is used, and its remark field supplies the VIP id.
            List<Object> entities = LocalPersistence.getResultList(Customer.class, "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?", new Object[]{custId, orgId});
            if (entities == null || entities.isEmpty()) {
                return EMPTY;
            }
            String vipId = ((Customer) entities.get(0)).getRemark();
            if (vipId == null || vipId.isEmpty()) {
                return EMPTY;
            }

            // Searches by VIP id alone; the six trailing empty arguments leave the other criteria
            // blank.
            Map<String, Object> returnMap = Epbmemberson.searchVip(posO2oUrl, posO2oAuth, posO2oAccessToken, orgId, locId, vipId, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY);

            // A search that is not OK, or has no customer list, returns empty rather than an
            // error.
            if ("OK".equals(returnMap.get("msgId")) && returnMap.containsKey("CUSTOMERMAPLIST")) {
                List<Map<String, String>> customerMapList = (List<Map<String, String>>) returnMap.get("CUSTOMERMAPLIST");
                // Zero or several matches are both rejected; for example, two customers sharing id
                // V9 give "invalid vip ID:V9".
                if (customerMapList.size() != 1) {
                    return "invalid vip ID:" + vipId;
                }
                String customerNumber = ((Map<String, String>) customerMapList.get(0)).get("CustomerNumber");

                Map<String, Object> returnVipSummaryMap = Epbmemberson.getVipSummary(posO2oUrl, posO2oAuth, posO2oAccessToken, orgId, locId, customerNumber);
                if ("OK".equals(returnVipSummaryMap.get("msgId"))) {
                    String memberNo = (String) returnVipSummaryMap.get("MemberNo");
                    // With recKey 100 and memberNo M1 this gives "REC_KEY^=^100^MEMBER_NO^=^M1".
                    String parameter = "REC_KEY^=^" + recKey + "^MEMBER_NO^=^" + memberNo;
                    ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCommonWsInterface(EpbSharedObjects.getCharset(), "commonWsAction", "MEMBERSONUPDATE", "INVN",
                            EpbSharedObjects.getSiteNum(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getUserId(), parameter,
                            null, null, null, null, null, null, null, null, null);
                    // Unresponsive and negative responses both become "Failed"; a positive
                    // response with a message id other than OK returns the server's message.
                    if (EpbWebServiceConsumer.isResponsive(returnValueManager)) {
                        if (EpbWebServiceConsumer.isPositiveResponse(returnValueManager)) {
                            if (!"OK".equals(returnValueManager.getMsgID())) {
                                return returnValueManager.getMsg();
                            }
                            return EMPTY;
                        }
                        return "Failed";
                    } else {
                        return "Failed";
                    }
                }
                // A failed summary lookup passes the service's own msg text back.
                return (String) returnVipSummaryMap.get("msg");
            }
            return EMPTY;
        }
       
        // For vendors other than "B" nothing is sent.
        return EMPTY;
    }

}
