/*
 * A manual run against the ticket API. It sets the UNIQGIFT* system properties before the first
 * `EdenredTicketApi` call, then signs in. Only if sign-in returns msgId OK does it verify an
 * account with the returned WorkKey and sign out, printing every entry of each result map.
 */
package com.bririren.epbcrm.edenred;

import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

public class TestEdenredTicketApi
{
    private static final String EMPTY = "";
    /**
     * Builds "106", then the current milliseconds, then an unpadded random 0–98, so the length
     * varies. With 13-digit milliseconds, a random 5 gives 17 characters and a random 42 gives 18.
     */
    private static String getEdenredId()
    {
        Random randomGenerator = new Random();
        int randomInt = randomGenerator.nextInt(99);
        return "106"+System.currentTimeMillis()+""+randomInt+"";
    }
    public static void main(String[] args)
    {
        String m_UniqGiftUrl = "https://stage-posapi2.tixpress.tw/POSProxyService.svc";
        String m_UniqGiftCode = "00001";
        String m_UniqGiftMerchantCode = "YOUR_MERCHANT_CODE";
        String m_UniqGiftSecurityKey = "YOUR_SECURITY_KEY";
        String m_UniqGiftChannel = "Test";
        String m_UniqGiftPmId = "P007";
        String m_StoreId = "0000005946";

        System.setProperty("UNIQGIFTURL", m_UniqGiftUrl);
        System.setProperty("UNIQGIFTCODE", m_UniqGiftCode);
        System.setProperty("UNIQGIFTMERCHANTCODEE", m_UniqGiftMerchantCode);
        System.setProperty("UNIQGIFTSECURITYKEY", m_UniqGiftSecurityKey);
        System.setProperty("UNIQGIFTCHANNEL", m_UniqGiftChannel);
        System.setProperty("UNIQGIFTPMID", m_UniqGiftPmId);
        System.out.println("*****sign in******");

        // The sign-in request id is just the current milliseconds as a string.
        Map returnMap = EdenredTicketApi.signIn(System.currentTimeMillis()+"", new Date(), m_StoreId);
        if ("OK".equals(returnMap.get("msgId")))
        {
            String svworkkey = (String) returnMap.get("WorkKey");
            System.out.println("WorkKey:"+svworkkey);
            System.out.println("*****verify account******");

            // Passes a fresh id from `getEdenredId`, the store, two fixed values and the WorkKey
            // from sign-in.
            returnMap = EdenredTicketApi.verifyAccount(getEdenredId(), new Date(), m_StoreId, "7132885319", "1", svworkkey);
            Object key;
            for (Iterator it = returnMap.keySet().iterator(); it.hasNext();)
            {
                key = it.next();
                System.out.println(key + "-" + returnMap.get(key));

            }

            System.out.println("*****sign out******");
            returnMap = EdenredTicketApi.signOut(System.currentTimeMillis()+"", new Date(), m_StoreId);
            for (Iterator it = returnMap.keySet().iterator(); it.hasNext();)
            {
                key = it.next();
                System.out.println(key + "-" + returnMap.get(key));

            }
        }
    }
}
