/*
 * Console driver that runs one full ticket session against a staging endpoint. It puts connection
 * settings into JVM system properties, requests an access token, redeems two vouchers in one call
 * and then logs the token out. Each step after the token request runs only when that request
 * reports msgId "OK". The redeem result is never examined.
 */
package com.bririren.epbcrm.edenredJson;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class TestEdenredTicketJsonApi {
	
	
public static void main(String[] args) throws Exception {
	
	System.out.println("******test******");
	System.setProperty("UTICKETURL","https://staging-api-1.uticket.com.tw/api/");
	System.setProperty("UTICKETCLIENTID","YOUR_CLIENT_ID");
	System.setProperty("UTICKETCLIENTSECRET","YOUR_CLIENT_SECRET");
	System.setProperty("UTICKETXCHANNEL","YOUR_CHANNEL");
	System.setProperty("UTICKETSECRETKEY","YOUR_SECRET_KEY");
	System.setProperty("UTICKETSECRETIV","YOUR_SECRET_IV");
    
    //取得Token
    Map<String, Object> returnMap = EdenredTicketJsonApi.getAccessToken();
    // On any other msgId the method ends without redeeming or logging out.
    if ("OK".equals(returnMap.get("msgId"))){
    	String token = (String)returnMap.get("token");
    	String tokenType = (String)returnMap.get("token_type");
    	String workKey = (String)returnMap.get("WorkKey");
    	String workIV = (String)returnMap.get("WorkIV");

		String merchantCode = "000000000000392";
		String ssn = "400018";
		String shopCode = "0000005945";
		String voucherNo = "TSAP-000-00000097-ElectronicGiftCertificate-0001";
		String voucherNo2 = "123";
		int amount = 1;
		int amount2 = 10;

    	System.out.println("workKey:"+workKey);
    	System.out.println("workIV:"+workIV);
    	
        // Each voucher number maps to its amount, here 1 and 10. A HashMap keeps no insertion
        // order, so the two entries may be iterated in either order.
        Map<String, Integer> vouchersMap = new HashMap<String, Integer>();
        vouchersMap.put(voucherNo,amount);
        vouchersMap.put(voucherNo2,amount2);
        // 核銷電子券        
        EdenredTicketJsonApi.redeem(tokenType, token, workKey, workIV, merchantCode, ssn, new Date(), shopCode, vouchersMap);
        // 用完登出
        EdenredTicketJsonApi.accessTokenLogout(tokenType, token);
    }
}
	
}
