/*
 * Standalone demo of a native payment call through JNA: main builds a JSON request with store,
 * order, amount, a busType object and a products array, sends it as "paySubmit" to payExecute, and
 * prints the integer result and the text written into a 4096-byte output buffer. The DLL is loaded
 * from a fixed absolute path when RtcPubLibrary is first used.
 */
package com.bririren.epbupower;

import com.sun.jna.Library;
import com.sun.jna.Native;

import org.json.JSONArray;
import org.json.JSONObject;

public class Epbupowerdll {

    public interface RtcPubLibrary extends Library {

        /**
         * Loaded when the interface is first initialised; a missing or unloadable DLL fails here
         * at the first payExecute call.
         */
        public Epbupowerdll.RtcPubLibrary instance = (Epbupowerdll.RtcPubLibrary) Native.loadLibrary("C:\\Windows\\System32\\pay_cli_windows.dll", Epbupowerdll.RtcPubLibrary.class);

        /**
         * The byte array is passed as native memory and copied back after the call, which is how
         * the output reaches cOutPut.
         */
        public Integer payExecute(String cInput, String crequestvalue, byte[] cOutPut);
    }

    public static void main(String[] args) {
        try {
            JSONObject couponJsonBody = new JSONObject();
            couponJsonBody.put("storeNo", "0088");
            couponJsonBody.put("teminalFeature", "YOUR_TERMINAL_FEATURE");
            couponJsonBody.put("tenantId", "YOUR_TENANT_ID");
            couponJsonBody.put("uuid", "YOUR_UUID");
            couponJsonBody.put("orderNumber", "0088160114170747");
            couponJsonBody.put("payCode", "YOUR_PAY_CODE");
            couponJsonBody.put("amount", 0.07);

            JSONObject couponJsonBody1 = new JSONObject();
            couponJsonBody1.put("code", "ThirdPartyService");
            couponJsonBody1.put("name", "储值卡充值");
            couponJsonBody.put("busType", couponJsonBody1);

            // 定义一个json数组
            JSONArray couponJsonArray = new JSONArray();
            JSONObject json = new JSONObject();
            json.put("productCode", "6944094959108");
            json.put("productName", "优酷圆珠笔（黑、兰）95823/得力");
            json.put("quantity", 1);
            json.put("amount", 0.01);
            couponJsonArray.put(json);

            json = new JSONObject();
            json.put("productCode", "6944094959141");
            json.put("productName", "得力21克多彩固体胶7132");
            json.put("quantity", 2);
            json.put("amount", 0.02);
            couponJsonArray.put(json);

            json = new JSONObject();
            json.put("productCode", "6944094959136");
            json.put("productName", "清华紫光MP5MN-621A(4G)/三赢");
            json.put("quantity", 3.04);
            json.put("amount", 0.04);
            couponJsonArray.put(json);

            couponJsonBody.put("products", couponJsonArray);

            // Set before RtcPubLibrary is first used below, so JNA converts the Java strings,
            // including the Chinese product names, with GBK.
            System.setProperty("jna.encoding", "GBK");

            // The library writes its answer into this buffer, which is copied back after the call.
            byte[] cOutPut = new byte[4096];
            Integer lvData = RtcPubLibrary.instance.payExecute("paySubmit", couponJsonBody.toString(), cOutPut);
            System.out.println("----lvData:" + lvData);
            // Native.toString decodes bytes up to the first zero byte.
            System.out.println("----cOutPut:" + Native.toString(cOutPut));

        } catch (Throwable ex) {
            // Catching Throwable also catches link errors from loading the DLL, which are printed
            // instead of ending the program.
            System.out.println("--ex:" + ex);
        }

    }

}
