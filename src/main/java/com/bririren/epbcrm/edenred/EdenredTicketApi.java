/*
 * Client for a remote voucher service reached over HTTPS with SOAP: it signs a terminal in and
 * out, redeems or reverses money or item quantities on an account, checks an account, and queries
 * a transaction whose outcome was lost to a timeout. Each public method joins its request fields
 * with '=' into a string, takes its uppercase MD5 digest as the checksum, builds the SOAP envelope
 * by string concatenation, sends it through post and reads the reply with readStringXmlOut.
 * Results come back as a map keyed by msgId and msg, plus any result fields. Connection settings
 * are static fields filled from system properties when the class loads. signIn supplies the
 * decrypted WorkKey that every transaction method takes, both as the last checksum field and as
 * the key for encrypting the account number.
 */
package com.bririren.epbcrm.edenred;

import com.bririren.epbcrm.utl.CLog;
import com.bririren.epbcrm.utl.Des3Security;
import com.bririren.epbcrm.utl.TLSSocketConnectionFactory;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * All members are static, so the configuration fields below are shared by every caller in the JVM.
 * They are written only by loadProperties, which the static initializer runs once when the class
 * is first used.
 */
public class EdenredTicketApi {
    /**
     * Read from the UNIQGIFTPMID system property at class load and never used inside this class;
     * it stays null when the property is unset.
     */
    public static String PM_ID_EDENRED;
    /**
     * Values placed under MSG_ID. "OK" means the whole exchange succeeded. Some methods put the
     * server's own four-digit response code there instead of "Fail", so callers should test for
     * "OK" rather than for "Fail".
     */
    public static final String RETURN_OK = "OK";
    public static final String RETURN_FAIL = "Fail";
    /**
     * Produced only by post when a socket timeout occurs. redeemTransaction reacts to it by
     * running doBatchQueryTransaction instead of reporting a failure.
     */
    public static final String RETURN_FAIL_TIMEOUT = "Timeout";
    /**
     * Key of the status value in every map returned by the public methods and by post.
     */
    public static final String MSG_ID = "msgId";
    /**
     * Key of the companion text. post stores the raw response XML here on success and an error
     * description on failure.
     */
    public static final String MSG = "msg";
    public static final String TAG_RESPONSE_WORK_KEY = "WorkKey";
    public static final String TAG_RESPONSE_TRAN_CODE = "TranCode";
    public static final String TAG_RESPONSE_EXTERNAL_PRODUCT_CODE = "ExternalProductCode";
    public static final String TAG_RESPONSE_BALANCE = "Balance";
    public static final String TAG_RESPONSE_EXPIRE_DATE_TIME = "ExpireDateTime";
    /**
     * Put under MSG by post together with the Timeout msgId, so callers that only read the message
     * can still see that the request timed out.
     */
    public static final String TIMEOUT = "TIMEOUT";
    public static final String UNKNOWNHOST = "UNKNOWNHOST";
    private static final Log LOG = LogFactory
            .getLog(EdenredTicketApi.class);
    /**
     * Sent as the SOAPAction header for both sign-in and sign-out; the ManageType element in the
     * body is what tells them apart.
     */
    private static final String SOAPACTION = "http://ticketxpress.com.tw/IPOSProxy/ManageTerminal";
    /**
     * SOAPAction header for redeem, reverse and verify requests. All of them go to the same
     * postUrl and differ only in TranType.
     */
    private static final String SOAPACTION_TRANSACTION = "http://ticketxpress.com.tw/IPOSProxy/DoTransaction";
    /**
     * Used only by doBatchQueryTransaction, which posts to the batch service path derived from
     * postUrl.
     */
    private static final String SOAPACTION_BATCH_TRANSACTION = "http://ticketxpress.com.tw/IBatchPosProxy/DoTransaction";
    /**
     * Gives the 14-digit timestamp, year through seconds, used in requests and in ExpireDateTime.
     * SimpleDateFormat keeps mutable parsing state, so every method clones this shared instance
     * before format or parse instead of using it directly from several threads.
     */
    private static final SimpleDateFormat DATEFORMAT = new SimpleDateFormat("yyyyMMddHHmmss");
    private static final String UTF8 = "UTF-8";
    private static final String POST = "POST";
    private static final String EMPTY = "";
    private static final String EQUALTO = "=";
    /**
     * ResponseCode the server returns for success; every success branch in this class compares
     * against it.
     */
    private static final String RESPONSE_SUCCESS = "0000";
    // failure response codes
    private static final String RESPONSE_FAIL_AMOUNT_IS_INSUFFICIENT = "0010";
    /**
     * Recognised only by doBatchQueryTransaction, where its message is passed through the same way
     * as any other code.
     */
    private static final String RESPONSE_FAIL_TRANSACTION_IS_INVALID = "0021";
    /**
     * Returned by verifyAccount as its msgId. readStringXmlOut reads TranCode,
     * ExternalProductCode, Balance and ExpireDateTime for this code, but only for the verify
     * action.
     */
    private static final String RESPONSE_ACCOUNT_IS_USE = "0033";
    private static final String TAG_RESPONSE_BODY = "Body";
    private static final String TAG_RESPONSE_MANAGE_RESPONSE = "ManageTerminalResponse";
    private static final String TAG_RESPONSE_MANAGE_RESULT = "ManageTerminalResult";
    private static final String TAG_RESPONSE_TRANSACTION_RESPONSE = "DoTransactionResponse";
    private static final String TAG_RESPONSE_TRANSACTION_RESULT = "DoTransactionResult";
    private static final String TAG_RESPONSE_CODE = "ResponseCode";
    private static final String TAG_RESPONSE_MESSAGE = "Message";
    private static final String TAG_RESPONSE_SERVERDATE = "ServerDate";

    // manage and transaction types
    private static final String MANAGE_TYPE_SIGNIN = "101";
    /**
     * Manage and transaction types share the values 101 and 201 with different meanings. They
     * never collide because manage requests and transaction requests use different SOAP actions
     * and different body elements.
     */
    private static final String MANAGE_TYPE_SIGNOUT = "201";
    private static final String TRAN_TYPE_REDEEM = "101";
    private static final String TRAN_TYPE_REVERSE_REDEMPTION = "201";
    /**
     * Verify requests use this type with a fixed amount of "1".
     */
    private static final String TRAN_TYPE_VERIFY_ACCOUNT = "104";
    /**
     * Type used for the follow-up query; its checksum leaves both the amount and the reference
     * fields empty.
     */
    private static final String TRAN_TYPE_DO_BATCH = "901";
    /**
     * Internal selectors passed to readStringXmlOut to choose which response elements and result
     * fields to read. readStringXmlOut tests the literals 3 to 6 directly, so renumbering these
     * would break the parser.
     */
    private static final int ACTION_TYPE_SIGNIN = 1;
    private static final int ACTION_TYPE_SIGNOUT = 2;
    private static final int ACTION_TYPE_REDEEM = 3;
    private static final int ACTION_TYPE_REVERSE_REDEMPTION = 4;
    private static final int ACTION_TYPE_VERIFY_ACCOUNT = 5;
    private static final int ACTION_TYPE_DO_BATCH = 6;
    /**
     * Base service endpoint. It must be an https URL, because post casts the connection to
     * HttpsURLConnection.
     */
    private static String postUrl;
    private static String programCode;
    private static String merchantCode;
    /**
     * Defaults to "WEB" when the property is missing or empty; it is both sent in the body and
     * included in each checksum.
     */
    private static String channel;
    /**
     * Used as the last field of the sign-in and sign-out checksums, and as the key
     * Des3Security.decrypt uses to recover the WorkKey returned by sign-in.
     */
    private static String securityKey;

    /**
     * Sign in
     *
     * @param terminalSsn 機台編號
     * @param dManageTerminalDateTime 日期
     * @return Map
     */
    public static Map<String, Object> signIn(String terminalSsn, Date dManageTerminalDateTime, String shopCode) {
        // Filled step by step below and returned as is. On success it holds msgId "OK", an empty
        // msg and the decrypted WorkKey.
        final Map<String, Object> returnMap = new HashMap<String, Object>();
        try {
            // Cloned before formatting because the shared formatter is not safe for concurrent
            // use; the result is the 14-digit timestamp that appears both in the checksum and in
            // the body.
            final String manageTerminalDateTime = ((SimpleDateFormat) DATEFORMAT.clone()).format(dManageTerminalDateTime);
            // Checksum：(Channel + 3X = + MerchantCode + 3X = + ProgramCode + 3X=+ + ShopCode + 3X = +TerminalCode + 3X = + TerminalSSN + 3X = +
            // ManageTerminalDateTime + 3X = + ManageType + 3X = + SecurityKey)
            final String tranInfo = channel + EQUALTO + merchantCode + EQUALTO + programCode + EQUALTO
                    + shopCode + EQUALTO + EMPTY + EQUALTO + terminalSsn + EQUALTO
                    + manageTerminalDateTime + EQUALTO + MANAGE_TYPE_SIGNIN + EQUALTO + securityKey;
            // The checksum string joins the fields in a fixed order, with TerminalCode left empty
            // so two '=' sit side by side. For example, channel WEB, merchant M, program P, shop
            // 1, terminal T9, time D and key K give "WEB=M=P=1==T9=D=101=K". The MD5 hex is then
            // uppercased. The server builds the same string, so any change in field order or value
            // makes the request fail its check.
            final String checksum = EdenredTicketApi.md5Java(tranInfo).toUpperCase();
            // The elements appear in alphabetical order. TerminalCode is sent empty so that it
            // matches the empty field in the checksum.
            final String strData = "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:SOAP-ENC=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:m0=\"http://schemas.datacontract.org/2004/07/eVoucher.Authorization.Common\"><SOAP-ENV:Body><m:ManageTerminal xmlns:m=\"http://ticketxpress.com.tw/\"><m:manageTerminalRequest><m0:Channel>"
                    + channel + "</m0:Channel><m0:Checksum>"
                    + checksum
                    + "</m0:Checksum><m0:ManageTerminalDateTime>"
                    + manageTerminalDateTime
                    + "</m0:ManageTerminalDateTime><m0:ManageType>"
                    + MANAGE_TYPE_SIGNIN
                    + "</m0:ManageType><m0:MerchantCode>"
                    + merchantCode
                    + "</m0:MerchantCode><m0:ProgramCode>"
                    + programCode
                    + "</m0:ProgramCode><m0:ShopCode>"
                    + shopCode
                    + "</m0:ShopCode><m0:TerminalCode></m0:TerminalCode><m0:TerminalSSN>"
                    + terminalSsn
                    + "</m0:TerminalSSN></m:manageTerminalRequest></m:ManageTerminal></SOAP-ENV:Body></SOAP-ENV:Envelope>";

			// post returns "OK" only for an HTTP 200 reply that was read in full. Timeouts and
			// every other failure land in the outer else branch.
			final Map<String, Object> retMap = post(postUrl, SOAPACTION, strData);
            if (RETURN_OK.equals(retMap.get(MSG_ID))) {
                final String result = (String) retMap.get(MSG);
                // These two puts are provisional; every branch below overwrites both keys.
                returnMap.put(MSG_ID, RETURN_OK);
                returnMap.put(MSG, retMap.get(MSG));
                // Action type 1 makes the parser read ManageTerminalResponse/ManageTerminalResult
                // and, on 0000, the WorkKey and ServerDate fields.
                final Map<?, ?> resultMap = EdenredTicketApi.readStringXmlOut(result, ACTION_TYPE_SIGNIN);
                if (resultMap == null) {
                    returnMap.put(MSG_ID, RETURN_FAIL);
                    returnMap.put(MSG, retMap.get(MSG));
                } else {
                    // Only ResponseCode 0000 counts as a sign-in. Any other code returns the
                    // server's Message under msg with msgId "Fail".
                    if (RESPONSE_SUCCESS.equals(resultMap.get(TAG_RESPONSE_CODE))) {
                        // Success
                        final String encryptWorkKey = (String) resultMap.get(TAG_RESPONSE_WORK_KEY);
                        // A 0000 reply without a WorkKey is still treated as a failure, because
                        // none of the transaction methods can run without the key.
                        if (encryptWorkKey == null || encryptWorkKey.length() == 0) {
                            returnMap.put(MSG_ID, RETURN_FAIL);
                            returnMap.put(MSG, "not found work key");
                        } else {
                            //decrypt workKey
                            final String decryptWorkKey = Des3Security.decrypt(encryptWorkKey, securityKey);
                            // The plain key is returned to the caller, who must pass it as workKey
                            // to the redeem, reverse, verify and batch-query methods.
                            final String workKey = decryptWorkKey;
                            returnMap.put(MSG_ID, RETURN_OK);
                            returnMap.put(TAG_RESPONSE_WORK_KEY, workKey);
                            returnMap.put(MSG, EMPTY);
                        }
                    } else {
                        //other response code
						returnMap.put(MSG_ID, RETURN_FAIL);
						// Passes on the server's human-readable text for the failing code.
						returnMap.put(MSG, resultMap.get(TAG_RESPONSE_MESSAGE));
                    }
                }
            } else {
                // sign in fail,return error msg
                returnMap.put(MSG_ID, RETURN_FAIL);
                returnMap.put(MSG, retMap.get(MSG));
            }
        } catch (final Throwable thrl) {
            // Any throwable, including one thrown by Des3Security, is logged here and the method
            // still returns normally instead of propagating it.
            LOG.error("error signIn", thrl);
            CLog.fLogToFile("edenred", "error signIn:" + thrl);
        }
        return returnMap;
    }

    /**
     * Sign out
     *
     * @param terminalSsn 機台編號
     * @param dManageTerminalDateTime 日期
     * @return Map
     */
    public static Map<String, Object> signOut(String terminalSsn, Date dManageTerminalDateTime, String shopCode) {
        final Map<String, Object> returnMap = new HashMap<String, Object>();
        try {
            // Same request as signIn except that ManageType is 201. No WorkKey is read from or
            // needed in the reply.
            final String manageTerminalDateTime = ((SimpleDateFormat) DATEFORMAT.clone()).format(dManageTerminalDateTime);
            // Checksum：(Channel + 3X = + MerchantCode + 3X = + ProgramCode + 3X=+ + ShopCode + 3X = +TerminalCode + 3X = + TerminalSSN + 3X = +
            // ManageTerminalDateTime + 3X = + ManageType + 3X = + SecurityKey)
            final String tranInfo = channel + EQUALTO + merchantCode + EQUALTO + programCode + EQUALTO
                    + shopCode + EQUALTO + EMPTY + EQUALTO + terminalSsn + EQUALTO
                    + manageTerminalDateTime + EQUALTO + MANAGE_TYPE_SIGNOUT + EQUALTO + securityKey;

            // The checksum layout matches signIn, with 201 in the ManageType slot; for example
            // "WEB=M=P=1==T9=D=201=K".
            final String checksum = EdenredTicketApi.md5Java(tranInfo).toUpperCase();
            final String strData = "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:SOAP-ENC=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:m0=\"http://schemas.datacontract.org/2004/07/eVoucher.Authorization.Common\"><SOAP-ENV:Body><m:ManageTerminal xmlns:m=\"http://ticketxpress.com.tw/\"><m:manageTerminalRequest><m0:Channel>"
                    + channel + "</m0:Channel><m0:Checksum>"
                    + checksum
                    + "</m0:Checksum><m0:ManageTerminalDateTime>"
                    + manageTerminalDateTime
                    + "</m0:ManageTerminalDateTime><m0:ManageType>"
                    + MANAGE_TYPE_SIGNOUT
                    + "</m0:ManageType><m0:MerchantCode>"
                    + merchantCode
                    + "</m0:MerchantCode><m0:ProgramCode>"
                    + programCode
                    + "</m0:ProgramCode><m0:ShopCode>"
                    + shopCode
                    + "</m0:ShopCode><m0:TerminalCode></m0:TerminalCode><m0:TerminalSSN>"
                    + terminalSsn
                    + "</m0:TerminalSSN></m:manageTerminalRequest></m:ManageTerminal></SOAP-ENV:Body></SOAP-ENV:Envelope>";
			// Uses the same SOAP action as sign-in; the server tells the two apart only by the
			// ManageType element.
			final Map<String, Object> retMap = post(postUrl, SOAPACTION, strData);
            if (RETURN_OK.equals(retMap.get(MSG_ID))) {
                final String result = (String) retMap.get(MSG);
                returnMap.put(MSG_ID, RETURN_OK);
                returnMap.put(MSG, retMap.get(MSG));
                // Action type 2 reads the same manage elements as sign-in.
                final Map<?, ?> resultMap = EdenredTicketApi.readStringXmlOut(result, ACTION_TYPE_SIGNOUT);
                if (resultMap == null) {
                    returnMap.put(MSG_ID, RETURN_FAIL);
                    returnMap.put(MSG, retMap.get(MSG));
                } else {
                    // For sign-out a 0000 code alone is enough; the WorkKey and ServerDate the
                    // parser may store are ignored.
                    if (RESPONSE_SUCCESS.equals(resultMap.get(TAG_RESPONSE_CODE))) {
                        // Success
                        returnMap.put(MSG_ID, RETURN_OK);
                        returnMap.put(MSG, EMPTY);
                    } else {
						//other response code
                        returnMap.put(MSG_ID, RETURN_FAIL);
						returnMap.put(MSG, resultMap.get(TAG_RESPONSE_MESSAGE));
                    }
                }
            } else {
                // Sign out fail,return error msg
                returnMap.put(MSG_ID, RETURN_FAIL);
                returnMap.put(MSG, retMap.get(MSG));
            }
        } catch (final Throwable thrl) {
            // Unlike the other methods, errors here are written only to the file log, and the map
            // is returned as filled so far.
            CLog.fLogToFile("edenred", "error signOut:" + thrl);
        }
        return returnMap;
    }

    /**
     * Redeem the account balance
     *
     * @param terminalSsn 機台編號
     * @param dTranTerminalDateTime 日期
     * @param accountNumber 卡號
     * @param tranAmount 須扣除的金額
     * @return Map
     *
     */
    public static Map<String, Object> redeemTransaction(String terminalSsn, Date dTranTerminalDateTime,
            String shopCode, String accountNumber, String tranAmount, String workKey) {
        final Map<String, Object> returnMap = new HashMap<String, Object>();
        try {
            CLog.fLogToFile("edenred", "redeem amount:" + tranAmount + "->" + accountNumber);
            // Converts the decimal amount to hundredths, so "12" becomes 1200 and "12.50" becomes
            // 1250. longValue drops any digits below hundredths.
            final long smoothTranAmount = new BigDecimal(tranAmount).multiply(new BigDecimal(100)).longValue();
            // validate amount
            if (smoothTranAmount % 100 > 0) {
                // Only whole amounts may be redeemed: 1250 % 100 = 50 is rejected here before any
                // request is sent, while 1200 % 100 = 0 passes.
                returnMap.put(MSG_ID, RETURN_FAIL);
                returnMap.put(MSG, "Redeem money is invalid.-->" + tranAmount);
                return returnMap;
            }
            // The amount is sent as an integer count of hundredths, for example "1200" for 12, and
            // the same string goes into both the checksum and TranAmount.
            final String transAmtStr = smoothTranAmount + "";
            final String tranTerminalDateTime = ((SimpleDateFormat) DATEFORMAT.clone()).format(dTranTerminalDateTime);
            // Checksum：(AccountNumber + 3X = + Channel + 3X = + MerchantCode + 3X = + ProgramCode + 3X = + ShopCode + 3X = +TerminalCode + 3X = +
            // TerminalSSN + 3X = + TranAmount + 3X = + TranCodeRef + 3X = + TranTerminalDateTime + 3X = + TranType + 3X = + WorkKey)
            final String tranInfo = accountNumber + EQUALTO + channel + EQUALTO + merchantCode + EQUALTO
                    + programCode + EQUALTO + shopCode + EQUALTO + EMPTY + EQUALTO + terminalSsn + EQUALTO
                    + transAmtStr + EQUALTO + EMPTY + EQUALTO + tranTerminalDateTime + EQUALTO + TRAN_TYPE_REDEEM + EQUALTO + workKey;
            // Transaction checksums start with the plain account number and end with the WorkKey;
            // TerminalCode and TranCodeRef are empty. For example
            // "A1=WEB=M=P=1==T9=1200==D=101=W".
            final String checksum = EdenredTicketApi.md5Java(tranInfo).toUpperCase();
            // encrypt accountNumber
            final String encryptAccountNumber = Des3Security.encrypt(accountNumber, workKey);
            // The account number goes into the body encrypted with the WorkKey, while the checksum
            // above uses it in plain form. TerminalCode and TranCodeRef are sent as xsi:nil, which
            // matches their empty checksum fields.
            final String strData = "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:SOAP-ENC=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:m0=\"http://schemas.datacontract.org/2004/07/eVoucher.Authorization.Common\"><SOAP-ENV:Body><m:DoTransaction xmlns:m=\"http://ticketxpress.com.tw/\"> <m:req><m0:AccountNumber>"
                    + encryptAccountNumber + "</m0:AccountNumber><m0:Channel>"
                    + channel
                    + "</m0:Channel><m0:Checksum>"
					+ checksum
                    + "</m0:Checksum><m0:Encoding>utf8</m0:Encoding><m0:MerchantCode>"
                    + merchantCode
                    + "</m0:MerchantCode><m0:ProgramCode>"
                    + programCode
                    + "</m0:ProgramCode><m0:ShopCode>"
                    + shopCode
                    + "</m0:ShopCode><m0:TerminalCode xsi:nil=\"true\" /><m0:TerminalSSN>"
                    + terminalSsn
                    + "</m0:TerminalSSN><m0:TranAmount>"
                    + transAmtStr
                    + "</m0:TranAmount><m0:TranCodeRef xsi:nil=\"true\" /><m0:TranTerminalDateTime>"
                    + tranTerminalDateTime + "</m0:TranTerminalDateTime><m0:TranType>" + TRAN_TYPE_REDEEM + "</m0:TranType> </m:req></m:DoTransaction></SOAP-ENV:Body></SOAP-ENV:Envelope>";
            // Transaction requests all post to postUrl with the DoTransaction action; TranType
            // picks the operation.
            final Map<String, Object> retMap = post(postUrl, SOAPACTION_TRANSACTION, strData);
            if (RETURN_OK.equals(retMap.get(MSG_ID))) {
                final String result = (String) retMap.get(MSG);
                returnMap.put(MSG_ID, RETURN_OK);
                returnMap.put(MSG, retMap.get(MSG));
                // Action type 3 makes the parser read TranCode, ExternalProductCode and Balance on
                // success, and Balance on code 0010.
                final Map<?, ?> resultMap = EdenredTicketApi.readStringXmlOut(result, ACTION_TYPE_REDEEM);
                if (resultMap == null) {
                    returnMap.put(MSG_ID, RETURN_FAIL);
                    returnMap.put(MSG, retMap.get(MSG));
                    return returnMap;
                }
                if (RESPONSE_SUCCESS.equals(resultMap.get(TAG_RESPONSE_CODE))) {
                    // Success
                    returnMap.put(MSG_ID, RETURN_OK);
                    returnMap.put(MSG, EMPTY);
                    // TranCode identifies this redemption; reverseRedemption needs it as
                    // tranCodeRef to undo the transaction later.
                    returnMap.put(TAG_RESPONSE_TRAN_CODE, resultMap.get(TAG_RESPONSE_TRAN_CODE));
                    return returnMap;
                } else if (resultMap.containsKey(TAG_RESPONSE_CODE) && resultMap.containsKey(TAG_RESPONSE_MESSAGE)) {
                    // return msg
                    returnMap.put(MSG_ID, resultMap.get(TAG_RESPONSE_CODE));
                    // Here msgId carries the server's code, for example "0010", rather than
                    // "Fail".
                    if (RESPONSE_FAIL_AMOUNT_IS_INSUFFICIENT.equals(resultMap.get(TAG_RESPONSE_CODE))) {
                        // amount is insufficient --> Get balance
                        try {
							// Balance arrives in hundredths, so "1250" becomes 12.50 (scale 2,
							// rounding half up). That figure is appended to the server message
							// after a backspace and a newline.
							final BigDecimal balance = new BigDecimal((String) resultMap.get(TAG_RESPONSE_BALANCE)).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
                            returnMap.put(MSG, resultMap.get(TAG_RESPONSE_MESSAGE) + "\b\nBalance is " + balance);
                            return returnMap;
                        } catch (final Throwable ite) {
                            // A missing or non-numeric Balance throws while parsing, so the plain
                            // server message is returned instead.
                            returnMap.put(MSG, resultMap.get(TAG_RESPONSE_MESSAGE));
                            return returnMap;
                        }
                    } else {
                        // other msg,return msg
                        returnMap.put(MSG, resultMap.get(TAG_RESPONSE_MESSAGE));
                        return returnMap;
                    }
                } else {
					// A reply with no result element gives a map without ResponseCode, so the raw
					// response body is returned as the message.
					returnMap.put(MSG_ID, RETURN_FAIL);
					returnMap.put(MSG, retMap.get(MSG));
					return returnMap;
				}
            } else if (RETURN_FAIL_TIMEOUT.equals(retMap.get(MSG_ID))) {
                // error timeout ,must do Do Batch Query Transaction
                LOG.info("Failed to redeem due to timeout, exec doBatchQueryTransaction");
                // After a timeout the redemption may or may not have been applied. Instead of
                // retrying, the method queries the batch service with the current time and returns
                // that query's map unchanged, including any TranCode it reports.
                final Map<String, Object> batchReturnMap = doBatchQueryTransaction(terminalSsn, new Date(), shopCode, accountNumber, workKey);
                return batchReturnMap;
            } else {
                // redeem fail, return error msg
                returnMap.put(MSG_ID, RETURN_FAIL);
                returnMap.put(MSG, retMap.get(MSG));
                return returnMap;
            }
        } catch (final Throwable thrl) {
            LOG.error("error redeemTransaction", thrl);
            CLog.fLogToFile("edenred", "error redeemTransaction:" + thrl);
            // Failures such as a non-numeric tranAmount, which makes BigDecimal throw, end here
            // with msgId "Fail" and the exception text.
            returnMap.put(MSG_ID, RETURN_FAIL);
            returnMap.put(MSG, "error redeemTransaction:" + thrl);
            return returnMap;
        }
    }

    /**
     * Redeem the account sku
     *
     * @param terminalSsn 機台編號
     * @param dTranTerminalDateTime 日期
     * @param accountNumber 卡號
     * @param redeemQty 須扣除的數量
     * @return Map
     *
     */
    public static Map<String, Object> redeemSkuTransaction(String terminalSsn, Date dTranTerminalDateTime,
            String shopCode, String accountNumber, String redeemQty, String workKey) {
        final Map<String, Object> returnMap = new HashMap<String, Object>();
        try {
            CLog.fLogToFile("edenred", "redeem qty:" + redeemQty + "->" + accountNumber);
			// The quantity is not scaled; longValue drops the fraction, so "2.7" sends 2 and "0.5"
			// becomes 0 and is rejected below.
			final long smoothRedeemQty = new BigDecimal(redeemQty).longValue();
            // validate quantity
            if (smoothRedeemQty < 1) {
                returnMap.put(MSG_ID, RETURN_FAIL);
                returnMap.put(MSG, "Redeem quantity is invalid.-->" + smoothRedeemQty);
                return returnMap;
            }
            // The quantity travels in the TranAmount field as a plain count, unlike
            // redeemTransaction, which sends hundredths.
            final String redeemQtyStr = smoothRedeemQty + "";
            final String tranTerminalDateTime = ((SimpleDateFormat) DATEFORMAT.clone()).format(dTranTerminalDateTime);
            // Checksum：(AccountNumber + 3X = + Channel + 3X = + MerchantCode + 3X = + ProgramCode + 3X = + ShopCode + 3X = +TerminalCode + 3X = +
            // TerminalSSN + 3X = + TranAmount + 3X = + TranCodeRef + 3X = + TranTerminalDateTime + 3X = + TranType + 3X = + WorkKey)
            final String tranInfo = accountNumber + EQUALTO + channel + EQUALTO + merchantCode + EQUALTO
                    + programCode + EQUALTO + shopCode + EQUALTO + EMPTY + EQUALTO + terminalSsn + EQUALTO
                    + redeemQtyStr + EQUALTO + EMPTY + EQUALTO + tranTerminalDateTime + EQUALTO + TRAN_TYPE_REDEEM + EQUALTO + workKey;
            // Same checksum layout as redeemTransaction, with the quantity in the amount slot:
            // "A1=WEB=M=P=1==T9=2==D=101=W".
            final String checksum = EdenredTicketApi.md5Java(tranInfo).toUpperCase();
            // encrypt accountNumber
			final String encryptAccountNumber = Des3Security.encrypt(accountNumber, workKey);
            final String strData = "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:SOAP-ENC=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:m0=\"http://schemas.datacontract.org/2004/07/eVoucher.Authorization.Common\"><SOAP-ENV:Body><m:DoTransaction xmlns:m=\"http://ticketxpress.com.tw/\"> <m:req><m0:AccountNumber>"
                    + encryptAccountNumber + "</m0:AccountNumber><m0:Channel>"
                    + channel
                    + "</m0:Channel><m0:Checksum>"
					+ checksum
                    + "</m0:Checksum><m0:Encoding>utf8</m0:Encoding><m0:MerchantCode>"
                    + merchantCode
                    + "</m0:MerchantCode><m0:ProgramCode>"
                    + programCode
                    + "</m0:ProgramCode><m0:ShopCode>"
                    + shopCode
                    + "</m0:ShopCode><m0:TerminalCode xsi:nil=\"true\" /><m0:TerminalSSN>"
                    + terminalSsn
                    + "</m0:TerminalSSN><m0:TranAmount>"
                    + redeemQtyStr
                    + "</m0:TranAmount><m0:TranCodeRef xsi:nil=\"true\" /><m0:TranTerminalDateTime>"
                    + tranTerminalDateTime + "</m0:TranTerminalDateTime><m0:TranType>" + TRAN_TYPE_REDEEM + "</m0:TranType> </m:req></m:DoTransaction></SOAP-ENV:Body></SOAP-ENV:Envelope>";
            // Here a timeout from post falls to the outer else branch and is reported as "Fail"
            // with msg "TIMEOUT"; this method runs no batch query.
            final Map<String, Object> retMap = post(postUrl, SOAPACTION_TRANSACTION, strData);
            if (RETURN_OK.equals(retMap.get(MSG_ID))) {
                final String result = (String) retMap.get(MSG);
                returnMap.put(MSG_ID, RETURN_OK);
                returnMap.put(MSG, retMap.get(MSG));
                // Parsed as a redeem (type 3), so TranCode and ExternalProductCode are available
                // on success.
                final Map<?, ?> resultMap = EdenredTicketApi.readStringXmlOut(result, ACTION_TYPE_REDEEM);
                if (resultMap == null) {
                    returnMap.put(MSG_ID, RETURN_FAIL);
                    returnMap.put(MSG, retMap.get(MSG));
                } else if (RESPONSE_SUCCESS.equals(resultMap.get(TAG_RESPONSE_CODE))) {
                    // Success
                    returnMap.put(MSG_ID, RETURN_OK);
                    returnMap.put(MSG, EMPTY);
                    returnMap.put(TAG_RESPONSE_TRAN_CODE, resultMap.get(TAG_RESPONSE_TRAN_CODE));
                    // ExternalProductCode is returned as well, so the caller can see which product
                    // the redeemed item maps to.
                    returnMap.put(TAG_RESPONSE_EXTERNAL_PRODUCT_CODE, resultMap.get(TAG_RESPONSE_EXTERNAL_PRODUCT_CODE));
                } else if (resultMap.containsKey(TAG_RESPONSE_CODE) && resultMap.containsKey(TAG_RESPONSE_MESSAGE)) {
					// return msg
					returnMap.put(MSG_ID, resultMap.get(TAG_RESPONSE_CODE));
					// msgId holds the server's code here, for example "0010", and msg holds its
					// message; no balance is appended in this method.
					returnMap.put(MSG, resultMap.get(TAG_RESPONSE_MESSAGE));
                } else {
					// redeem fail, return error msg
					returnMap.put(MSG_ID, RETURN_FAIL);
					returnMap.put(MSG, retMap.get(MSG));
                }
            } else {
                // redeem fail, return error msg
                returnMap.put(MSG_ID, RETURN_FAIL);
                returnMap.put(MSG, retMap.get(MSG));
            }
        } catch (final Throwable thrl) {
            LOG.error("error redeemSkuTransaction", thrl);
            CLog.fLogToFile("edenred", "error redeemSkuTransaction:" + thrl);
            returnMap.put(MSG_ID, RETURN_FAIL);
            returnMap.put(MSG, "error redeemSkuTransaction:" + thrl);
        }
        return returnMap;
    }

    /**
     * Reverse redemption balance
     *
     * @param terminalSsn 機台編號
     * @param dTranTerminalDateTime 日期
     * @param accountNumber 卡號
     * @param tranAmount 須加回的金額
	 * @param tranCodeRef original transaction code
     * @return Map
     *
     */
    public static Map<String, Object> reverseRedemption(String terminalSsn, Date dTranTerminalDateTime,
            String shopCode, String accountNumber, String tranAmount, String tranCodeRef, String workKey) {
        final Map<String, Object> returnMap = new HashMap<String, Object>();
        try {
            CLog.fLogToFile("edenred", "reverseRedemption:" + tranAmount + "->" + accountNumber);
            // Scales to hundredths and truncates with toBigInteger, so "12.34" gives "1234" and
            // "12.345" also gives "1234". There is no whole-amount check here.
            final String transAmtStr = new BigDecimal(tranAmount).multiply(new BigDecimal(100)).toBigInteger() + "";
            final String tranTerminalDateTime = ((SimpleDateFormat) DATEFORMAT.clone()).format(dTranTerminalDateTime);
            // Checksum：(AccountNumber + 3X = + Channel + 3X = + MerchantCode + 3X = + ProgramCode + 3X = + ShopCode + 3X = +TerminalCode + 3X = +
            // TerminalSSN + 3X = + TranAmount + 3X = + TranCodeRef + 3X = + TranTerminalDateTime + 3X = + TranType + 3X = + WorkKey)
            final String tranInfo = accountNumber + EQUALTO + channel + EQUALTO + merchantCode + EQUALTO
					            + programCode + EQUALTO + shopCode + EQUALTO + EMPTY + EQUALTO + terminalSsn + EQUALTO
					            + transAmtStr + EQUALTO + tranCodeRef + EQUALTO + tranTerminalDateTime + EQUALTO + TRAN_TYPE_REVERSE_REDEMPTION + EQUALTO + workKey;
            // tranCodeRef fills the slot that redeem leaves empty, which ties the reversal to the
            // TranCode of the original redemption; TranType is 201.
            final String checksum = EdenredTicketApi.md5Java(tranInfo).toUpperCase();
            // encrypt accountNumber
            final String encryptAccountNumber = Des3Security.encrypt(accountNumber, workKey);
            // Unlike redeem, TranCodeRef carries a value here, and it must equal the checksum's
            // reference field.
            final String strData = "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:SOAP-ENC=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:m0=\"http://schemas.datacontract.org/2004/07/eVoucher.Authorization.Common\"><SOAP-ENV:Body><m:DoTransaction xmlns:m=\"http://ticketxpress.com.tw/\"> <m:req><m0:AccountNumber>"
                    + encryptAccountNumber + "</m0:AccountNumber><m0:Channel>"
                    + channel
                    + "</m0:Channel><m0:Checksum>"
					+ checksum
                    + "</m0:Checksum><m0:Encoding>utf8</m0:Encoding><m0:MerchantCode>"
                    + merchantCode
                    + "</m0:MerchantCode><m0:ProgramCode>"
                    + programCode
                    + "</m0:ProgramCode><m0:ShopCode>"
                    + shopCode
                    + "</m0:ShopCode><m0:TerminalCode xsi:nil=\"true\" /><m0:TerminalSSN>"
                    + terminalSsn
                    + "</m0:TerminalSSN><m0:TranAmount>"
                    + transAmtStr
                    + "</m0:TranAmount><m0:TranCodeRef>"
                    + tranCodeRef
                    + "</m0:TranCodeRef><m0:TranTerminalDateTime>"
                    + tranTerminalDateTime + "</m0:TranTerminalDateTime><m0:TranType>" + TRAN_TYPE_REVERSE_REDEMPTION + "</m0:TranType> </m:req></m:DoTransaction></SOAP-ENV:Body></SOAP-ENV:Envelope>";

			final Map<String, Object> retMap = post(postUrl, SOAPACTION_TRANSACTION, strData);
            if (RETURN_OK.equals(retMap.get(MSG_ID))) {
                final String result = (String) retMap.get(MSG);
                returnMap.put(MSG_ID, RETURN_OK);
                returnMap.put(MSG, retMap.get(MSG));
                // Action type 4 reads TranCode and ServerDate on success and nothing extra for
                // other codes.
                final Map<?, ?> resultMap = EdenredTicketApi.readStringXmlOut(result, ACTION_TYPE_REVERSE_REDEMPTION);
                if (resultMap == null) {
                    returnMap.put(MSG_ID, RETURN_FAIL);
                    returnMap.put(MSG, retMap.get(MSG));
                } else if (RESPONSE_SUCCESS.equals(resultMap.get(TAG_RESPONSE_CODE))) {
                    // Success
                    returnMap.put(MSG_ID, RETURN_OK);
                    returnMap.put(MSG, EMPTY);
                    // TranCode here is the code of the reversal itself, not the original
                    // tranCodeRef.
                    returnMap.put(TAG_RESPONSE_TRAN_CODE, resultMap.get(TAG_RESPONSE_TRAN_CODE));
                } else if (resultMap.containsKey(TAG_RESPONSE_CODE) && resultMap.containsKey(TAG_RESPONSE_MESSAGE)) {
                    // return msg
                    returnMap.put(MSG_ID, resultMap.get(TAG_RESPONSE_CODE));
                    // Any result that has a code and a message reports them as msgId and msg.
                    returnMap.put(MSG, resultMap.get(TAG_RESPONSE_MESSAGE));
                } else {
					// other msg ,return msg
					returnMap.put(MSG_ID, RETURN_FAIL);
					returnMap.put(MSG, resultMap.get(MSG));
                }
            } else {
                // reverse fail,return error msg
                returnMap.put(MSG_ID, RETURN_FAIL);
                returnMap.put(MSG, retMap.get(MSG));
            }
        } catch (final Throwable thrl) {
            LOG.error("error reverseRedemption", thrl);
            CLog.fLogToFile("edenred", "error reverseRedemption:" + thrl);
            returnMap.put(MSG_ID, RETURN_FAIL);
            returnMap.put(MSG, "error reverseRedemption:" + thrl);
        }
        return returnMap;
    }

	/**
	 * Reverse stock redemption
	 *
	 * @param terminalSsn 機台編號
	 * @param dTranTerminalDateTime 日期
	 * @param accountNumber 卡號
	 * @param tranAmount 須加回的數量
	 * @param tranCodeRef original transaction code
	 * @return Map
	 *
	 */
	public static Map<String, Object> reverseStockRedemption(String terminalSsn, Date dTranTerminalDateTime,
			String shopCode, String accountNumber, String tranAmount, String tranCodeRef, String workKey) {
		final Map<String, Object> returnMap = new HashMap<String, Object>();
		try {
			CLog.fLogToFile("edenred", "reverseStockRedemption:" + tranAmount + "->" + accountNumber);
			// Sends the quantity as is, truncated to an integer ("3.9" gives "3"), rather than
			// scaled to hundredths as in reverseRedemption.
			final String transAmtStr = new BigDecimal(tranAmount).toBigInteger() + "";
			final String tranTerminalDateTime = ((SimpleDateFormat) DATEFORMAT.clone()).format(dTranTerminalDateTime);
			// Checksum：(AccountNumber + 3X = + Channel + 3X = + MerchantCode + 3X = + ProgramCode + 3X = + ShopCode + 3X = +TerminalCode + 3X = +
			// TerminalSSN + 3X = + TranAmount + 3X = + TranCodeRef + 3X = + TranTerminalDateTime + 3X = + TranType + 3X = + WorkKey)
			final String tranInfo = accountNumber + EQUALTO + channel + EQUALTO + merchantCode + EQUALTO
					+ programCode + EQUALTO + shopCode + EQUALTO + EMPTY + EQUALTO + terminalSsn + EQUALTO
					+ transAmtStr + EQUALTO + tranCodeRef + EQUALTO + tranTerminalDateTime + EQUALTO + TRAN_TYPE_REVERSE_REDEMPTION + EQUALTO + workKey;
			// Checksum layout matches reverseRedemption, with the quantity in the amount slot and
			// tranCodeRef after it.
			final String checksum = EdenredTicketApi.md5Java(tranInfo).toUpperCase();
			// encrypt accountNumber
			final String encryptAccountNumber = Des3Security.encrypt(accountNumber, workKey);
			final String strData = "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:SOAP-ENC=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:m0=\"http://schemas.datacontract.org/2004/07/eVoucher.Authorization.Common\"><SOAP-ENV:Body><m:DoTransaction xmlns:m=\"http://ticketxpress.com.tw/\"> <m:req><m0:AccountNumber>"
					+ encryptAccountNumber + "</m0:AccountNumber><m0:Channel>"
					+ channel
					+ "</m0:Channel><m0:Checksum>"
					+ checksum
					+ "</m0:Checksum><m0:Encoding>utf8</m0:Encoding><m0:MerchantCode>"
					+ merchantCode
					+ "</m0:MerchantCode><m0:ProgramCode>"
					+ programCode
					+ "</m0:ProgramCode><m0:ShopCode>"
					+ shopCode
					+ "</m0:ShopCode><m0:TerminalCode xsi:nil=\"true\" /><m0:TerminalSSN>"
					+ terminalSsn
					+ "</m0:TerminalSSN><m0:TranAmount>"
					+ transAmtStr
					+ "</m0:TranAmount><m0:TranCodeRef>"
					+ tranCodeRef
					+ "</m0:TranCodeRef><m0:TranTerminalDateTime>"
					+ tranTerminalDateTime + "</m0:TranTerminalDateTime><m0:TranType>" + TRAN_TYPE_REVERSE_REDEMPTION + "</m0:TranType> </m:req></m:DoTransaction></SOAP-ENV:Body></SOAP-ENV:Envelope>";

			// The request, its parsing (type 4) and its result mapping mirror reverseRedemption;
			// only the amount scaling differs.
			final Map<String, Object> retMap = post(postUrl, SOAPACTION_TRANSACTION, strData);
			if (RETURN_OK.equals(retMap.get(MSG_ID))) {
				final String result = (String) retMap.get(MSG);
				returnMap.put(MSG_ID, RETURN_OK);
				returnMap.put(MSG, retMap.get(MSG));
				final Map<?, ?> resultMap = EdenredTicketApi.readStringXmlOut(result, ACTION_TYPE_REVERSE_REDEMPTION);
				if (resultMap == null) {
					returnMap.put(MSG_ID, RETURN_FAIL);
					returnMap.put(MSG, retMap.get(MSG));
				} else if (RESPONSE_SUCCESS.equals(resultMap.get(TAG_RESPONSE_CODE))) {
					// Success
					returnMap.put(MSG_ID, RETURN_OK);
					returnMap.put(MSG, EMPTY);
					// Returns the TranCode of this reversal for the caller's records.
					returnMap.put(TAG_RESPONSE_TRAN_CODE, resultMap.get(TAG_RESPONSE_TRAN_CODE));
				} else if (resultMap.containsKey(TAG_RESPONSE_CODE) && resultMap.containsKey(TAG_RESPONSE_MESSAGE)) {
					// return msg
					returnMap.put(MSG_ID, resultMap.get(TAG_RESPONSE_CODE));
					returnMap.put(MSG, resultMap.get(TAG_RESPONSE_MESSAGE));
				} else {
					// other msg ,return msg
					returnMap.put(MSG_ID, RETURN_FAIL);
					returnMap.put(MSG, resultMap.get(MSG));
				}
			} else {
				// reverse fail,return error msg
				returnMap.put(MSG_ID, RETURN_FAIL);
				returnMap.put(MSG, retMap.get(MSG));
			}
		} catch (final Throwable thrl) {
			LOG.error("error reverseRedemption", thrl);
			CLog.fLogToFile("edenred", "error reverseRedemption:" + thrl);
			returnMap.put(MSG_ID, RETURN_FAIL);
			returnMap.put(MSG, "error reverseRedemption:" + thrl);
		}
		return returnMap;
	}

    /**
     * Verify account
	 *
     * @param terminalSsn 機台編號
     * @param dTranTerminalDateTime 日期
     * @param accountNumber 卡號
     * @return Map
     *
     */
    public static Map<String, Object> verifyAccount(String terminalSsn, Date dTranTerminalDateTime,
            String shopCode, String accountNumber, String tranAmount, String workKey) {
        final Map<String, Object> returnMap = new HashMap<String, Object>();
        try {
            // tranAmount is only written to this log line; the request itself always carries the
            // fixed amount "1".
            CLog.fLogToFile("edenred", "verify account:" + tranAmount + "->" + accountNumber);
            // Fixed amount used for verify requests. It also sits in the amount slot of the
            // checksum.
            final String transAmtStr = "1";
            final String tranTerminalDateTime = ((SimpleDateFormat) DATEFORMAT.clone()).format(dTranTerminalDateTime);
            // Checksum：(AccountNumber + 3X = + Channel + 3X = + MerchantCode + 3X = + ProgramCode + 3X = + ShopCode + 3X = +TerminalCode + 3X = +
            // TerminalSSN + 3X = + TranAmount + 3X = + TranCodeRef + 3X = + TranTerminalDateTime + 3X = + TranType + 3X = + WorkKey)
            final String tranInfo = accountNumber + EQUALTO + channel + EQUALTO + merchantCode + EQUALTO
                    + programCode + EQUALTO + shopCode + EQUALTO + EMPTY + EQUALTO + terminalSsn + EQUALTO
                    + transAmtStr + EQUALTO + EMPTY + EQUALTO + tranTerminalDateTime + EQUALTO + TRAN_TYPE_VERIFY_ACCOUNT + EQUALTO + workKey;
            // Checksum with TranType 104, for example "A1=WEB=M=P=1==T9=1==D=104=W".
            final String checksum = EdenredTicketApi.md5Java(tranInfo).toUpperCase();
            // encrypt accountNumber
            final String encryptAccountNumber = Des3Security.encrypt(accountNumber, workKey);
            final String strData = "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:SOAP-ENC=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:m0=\"http://schemas.datacontract.org/2004/07/eVoucher.Authorization.Common\"><SOAP-ENV:Body><m:DoTransaction xmlns:m=\"http://ticketxpress.com.tw/\"> <m:req><m0:AccountNumber>"
                    + encryptAccountNumber + "</m0:AccountNumber><m0:Channel>"
                    + channel
                    + "</m0:Channel><m0:Checksum>"
					+ checksum
                    + "</m0:Checksum><m0:Encoding>utf8</m0:Encoding><m0:MerchantCode>"
                    + merchantCode
                    + "</m0:MerchantCode><m0:ProgramCode>"
                    + programCode
                    + "</m0:ProgramCode><m0:ShopCode>"
                    + shopCode
                    + "</m0:ShopCode><m0:TerminalCode xsi:nil=\"true\" /><m0:TerminalSSN>"
                    + terminalSsn
                    + "</m0:TerminalSSN><m0:TranAmount>"
                    + transAmtStr
                    + "</m0:TranAmount><m0:TranCodeRef xsi:nil=\"true\" /><m0:TranTerminalDateTime>"
                    + tranTerminalDateTime + "</m0:TranTerminalDateTime><m0:TranType>" + TRAN_TYPE_VERIFY_ACCOUNT + "</m0:TranType> </m:req></m:DoTransaction></SOAP-ENV:Body></SOAP-ENV:Envelope>";
			final Map<String, Object> retMap = post(postUrl, SOAPACTION_TRANSACTION, strData);
            if (RETURN_OK.equals(retMap.get(MSG_ID))) {
                final String result = (String) retMap.get(MSG);
                returnMap.put(MSG_ID, RETURN_OK);
                returnMap.put(MSG, retMap.get(MSG));
                // Action type 5 reads TranCode, ExternalProductCode, Balance and ExpireDateTime on
                // 0000 and on 0033, and Balance on 0010.
                final Map<?, ?> resultMap = EdenredTicketApi.readStringXmlOut(result, ACTION_TYPE_VERIFY_ACCOUNT);
                if (resultMap == null) {
                    returnMap.put(MSG_ID, RETURN_FAIL);
                    returnMap.put(MSG, retMap.get(MSG));
                } else if (RESPONSE_SUCCESS.equals(resultMap.get(TAG_RESPONSE_CODE))) {
                    // Success
                    returnMap.put(MSG_ID, RETURN_OK);
                    returnMap.put(MSG, EMPTY);
                    returnMap.put(TAG_RESPONSE_TRAN_CODE, resultMap.get(TAG_RESPONSE_TRAN_CODE));
                    returnMap.put(TAG_RESPONSE_EXTERNAL_PRODUCT_CODE, resultMap.get(TAG_RESPONSE_EXTERNAL_PRODUCT_CODE));
                    // get balance
                    try {
						// Balance in hundredths becomes a BigDecimal with scale 2, for example
						// "1250" becomes 12.50. A missing value throws, and the key is then simply
						// left out.
						final BigDecimal balance = new BigDecimal((String) resultMap.get(TAG_RESPONSE_BALANCE)).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
                        returnMap.put(TAG_RESPONSE_BALANCE, balance);
                    } catch (final Throwable thrl) {
                        // balance is optional
                    }
                    // get expireDateTime
                    try {
                        // ExpireDateTime is parsed with the same 14-digit pattern used for
                        // requests. A null or malformed value throws, is ignored, and leaves the
                        // key absent.
                        final Date expireDateTime = ((SimpleDateFormat) DATEFORMAT.clone()).parse((String) resultMap.get(TAG_RESPONSE_EXPIRE_DATE_TIME));
                        returnMap.put(TAG_RESPONSE_EXPIRE_DATE_TIME, expireDateTime);
                    } catch (final Throwable thrl) {
                        // expireDateTime is optional
                    }
                } else if (RESPONSE_ACCOUNT_IS_USE.equals(resultMap.get(TAG_RESPONSE_CODE))) {
                    // An account already in use is reported with msgId "0033", and its balance and
                    // expiry are still returned when present.
                    returnMap.put(MSG_ID, RESPONSE_ACCOUNT_IS_USE);
                    // return msg
                    returnMap.put(MSG, resultMap.get(TAG_RESPONSE_MESSAGE));
                    // get balance
                    try {
						final BigDecimal balance = new BigDecimal((String) resultMap.get(TAG_RESPONSE_BALANCE)).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
                        returnMap.put(TAG_RESPONSE_BALANCE, balance);
                    } catch (final Throwable thrl) {
                        // balance is optional
                    }
                    // get expireDateTime
                    try {
                        final Date expireDateTime = ((SimpleDateFormat) DATEFORMAT.clone()).parse((String) resultMap.get(TAG_RESPONSE_EXPIRE_DATE_TIME));
                        returnMap.put(TAG_RESPONSE_EXPIRE_DATE_TIME, expireDateTime);
                    } catch (final Throwable thrl) {
                        // Unlike the success branch, a missing or unparsable expiry in this branch
                        // is logged as an error.
                        LOG.error("error to get expireDateTime", thrl);
                    }
                } else if (resultMap.containsKey(TAG_RESPONSE_CODE) && resultMap.containsKey(TAG_RESPONSE_MESSAGE)) {
                    // return msg
                    returnMap.put(MSG_ID, resultMap.get(TAG_RESPONSE_CODE));
                    // Insufficient amount is reported like in redeemTransaction: msgId "0010" and
                    // the balance appended to the message when it can be parsed.
                    if (RESPONSE_FAIL_AMOUNT_IS_INSUFFICIENT.equals(resultMap.get(TAG_RESPONSE_CODE))) {
                        // amount is insufficient --> Get balance
                        try {
							final BigDecimal balance = new BigDecimal((String) resultMap.get(TAG_RESPONSE_BALANCE)).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
                            returnMap.put(MSG, resultMap.get(TAG_RESPONSE_MESSAGE) + "\b\nBalance is " + balance);
                        } catch (final Throwable ite) {
                            returnMap.put(MSG, resultMap.get(TAG_RESPONSE_MESSAGE));
                        }
                    } else {
                        // other msg ,return msg
                        returnMap.put(MSG, resultMap.get(TAG_RESPONSE_MESSAGE));
                    }
                } else {
					// Get balance fail
					returnMap.put(MSG_ID, RETURN_FAIL);
					// No result element was found, so the raw response body is returned.
					returnMap.put(MSG, retMap.get(MSG));
                }
            } else {
                // Get balance fail
                returnMap.put(MSG_ID, RETURN_FAIL);
                returnMap.put(MSG, retMap.get(MSG));
            }
        } catch (final Throwable thrl) {
            LOG.error("error verifyAccount", thrl);
            CLog.fLogToFile("edenred", "error verifyAccount:" + thrl);
            returnMap.put(MSG_ID, RETURN_FAIL);
            returnMap.put(MSG, "error verifyAccount:" + thrl);
        }
        return returnMap;
    }

    /**
     * 交易查詢 (當原交易因故無法取得回應)
     *
     * @param oriTerminalSsn 原機台編號
     * @param dTranTerminalDateTime 日期
     * @return Map
     */
    public static Map<String, Object> doBatchQueryTransaction(String oriTerminalSsn, Date dTranTerminalDateTime, String shopCode, String accountNumber, String workKey) {
        final Map<String, Object> returnMap = new HashMap<String, Object>();
        try {
            CLog.fLogToFile("edenred", "doBatchQueryTransaction");
            // Called from redeemTransaction with the time of the query, not the time of the
            // original redemption.
            final String tranTerminalDateTime = ((SimpleDateFormat) DATEFORMAT.clone()).format(dTranTerminalDateTime);
            // Checksum：(AccountNumber + 3X = + Channel + 3X = + MerchantCode + 3X = + ProgramCode + 3X = + ShopCode + 3X = +TerminalCode + 3X = +
            // TerminalSSN + 3X = + TranAmount + 3X = + TranCodeRef + 3X = + TranTerminalDateTime + 3X = + TranType + 3X = + WorkKey)
            final String tranInfo = accountNumber + EQUALTO + channel + EQUALTO + merchantCode + EQUALTO
                    + programCode + EQUALTO + shopCode + EQUALTO + EMPTY + EQUALTO + oriTerminalSsn + EQUALTO
                    + EMPTY + EQUALTO + EMPTY + EQUALTO + tranTerminalDateTime + EQUALTO + TRAN_TYPE_DO_BATCH + EQUALTO + workKey;
            // Both the amount and the reference fields are empty, so the checksum has three '=' in
            // a row after the terminal, for example "A1=WEB=M=P=1==T9===D=901=W".
            final String checksum = EdenredTicketApi.md5Java(tranInfo).toUpperCase();
            // encrypt accountNumber
            final String encryptAccountNumber = Des3Security.encrypt(accountNumber, workKey);
            // The request wrapper is transactionRequestIn instead of req. TranAmount and
            // TranCodeRef are left out of the body entirely, even though their empty fields stay
            // in the checksum.
            final String strData = "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:SOAP-ENC=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:m0=\"http://schemas.datacontract.org/2004/07/eVoucher.Authorization.Common\"><SOAP-ENV:Body><m:DoTransaction xmlns:m=\"http://ticketxpress.com.tw/\"> <m:transactionRequestIn><m0:AccountNumber>"
                    + encryptAccountNumber + "</m0:AccountNumber><m0:Channel>"
                    + channel
                    + "</m0:Channel><m0:Checksum>"
					+ checksum
					+ "</m0:Checksum><m0:Encoding>utf8</m0:Encoding><m0:MerchantCode>"
                    + merchantCode
                    + "</m0:MerchantCode><m0:ProgramCode>"
                    + programCode
                    + "</m0:ProgramCode><m0:ShopCode>"
                    + shopCode
                    + "</m0:ShopCode><m0:TerminalCode xsi:nil=\"true\" /><m0:TerminalSSN>"
                    + oriTerminalSsn
                    + "</m0:TerminalSSN><m0:TranTerminalDateTime>"
                    + tranTerminalDateTime + "</m0:TranTerminalDateTime><m0:TranType>" + TRAN_TYPE_DO_BATCH + "</m0:TranType> </m:transactionRequestIn></m:DoTransaction></SOAP-ENV:Body></SOAP-ENV:Envelope>";
            // Derives the batch endpoint by swapping the service file name in postUrl. If postUrl
            // does not contain that name, the request goes to postUrl unchanged.
            final Map<String, Object> retMap = post(postUrl.replace("POSProxyService.svc", "BatchPosProxyService.svc"), SOAPACTION_BATCH_TRANSACTION, strData);
            if (RETURN_OK.equals(retMap.get(MSG_ID))) {
                final String result = (String) retMap.get(MSG);
                returnMap.put(MSG_ID, RETURN_OK);
                returnMap.put(MSG, retMap.get(MSG));
                // For action type 6 the parser looks for DoTransactionResponse and
                // DoTransactionResult, and the type 6 fields it reads are TranCode,
                // ExternalProductCode and Balance.
                final Map<?, ?> resultMap = EdenredTicketApi.readStringXmlOut(result, ACTION_TYPE_DO_BATCH);
                if (resultMap == null) {
                    returnMap.put(MSG_ID, RETURN_FAIL);
                    returnMap.put(MSG, retMap.get(MSG));
                } else if (RESPONSE_SUCCESS.equals(resultMap.get(TAG_RESPONSE_CODE))) {
                    // Success
                    returnMap.put(MSG_ID, RETURN_OK);
                    returnMap.put(MSG, EMPTY);
                    // TranCode of the transaction the server found, which the timed-out redemption
                    // passes back to its caller.
                    returnMap.put(TAG_RESPONSE_TRAN_CODE, resultMap.get(TAG_RESPONSE_TRAN_CODE));
                    returnMap.put(TAG_RESPONSE_EXTERNAL_PRODUCT_CODE, resultMap.get(TAG_RESPONSE_EXTERNAL_PRODUCT_CODE));
                    // get balance if have
                    try {
						// Balance is optional here too. A numeric value in hundredths, such as
						// "500", becomes 5.00; otherwise the key is left out.
						final BigDecimal balance = new BigDecimal((String) resultMap.get(TAG_RESPONSE_BALANCE)).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
                        returnMap.put(TAG_RESPONSE_BALANCE, balance);
                    } catch (final Throwable thrl) {
                        // balance is optional
                    }
                } else if (resultMap.containsKey(TAG_RESPONSE_CODE) && resultMap.containsKey(TAG_RESPONSE_MESSAGE)) {
                    // return msg
                    returnMap.put(MSG_ID, resultMap.get(TAG_RESPONSE_CODE));
                    // 0021 is stored the same way as any other code: msgId holds the code and msg
                    // holds the server message.
                    if (RESPONSE_FAIL_TRANSACTION_IS_INVALID.equals(resultMap.get(TAG_RESPONSE_CODE))) {
                        returnMap.put(MSG, resultMap.get(TAG_RESPONSE_MESSAGE));
                    } else {
                        // other msg
                        returnMap.put(MSG, resultMap.get(TAG_RESPONSE_MESSAGE));
                    }
                } else {
					// other error msg
					returnMap.put(MSG_ID, RETURN_FAIL);
					// No result element was found, so the raw response body is returned.
					returnMap.put(MSG, retMap.get(MSG));
                }
            } else {
                // batch transaction fail,return error msg
                returnMap.put(MSG_ID, RETURN_FAIL);
                returnMap.put(MSG, retMap.get(MSG));
            }
        } catch (final Throwable thrl) {
            LOG.error("error doBatchQueryTransaction", thrl);
            CLog.fLogToFile("edenred", "error doBatchQueryTransaction:" + thrl);
            returnMap.put(MSG_ID, RETURN_FAIL);
            returnMap.put(MSG, "error doBatchQueryTransaction:" + thrl);
        }
        return returnMap;
    }

    /**
     * POST 資料 return xml string
     *
     * @param postUtl POST網址
     * @param postBody POST Data
     * @return Map with msgId and msg (the xml string on success)
     */
    private static Map<String, Object> post(String postUtl, String soapAction, String postBody) {
        // Always returns a map with msgId "OK", "Fail" or "Timeout"; no exception leaves this
        // method.
        final Map<String, Object> returnMap = new HashMap<String, Object>();
        try {
            LOG.info("post url:" + postUtl);
            LOG.info("soap action url:" + soapAction);
            LOG.info("request data:" + postBody);
            CLog.fLogToFile("edenred", "post url:" + postUtl);
            CLog.fLogToFile("edenred", "soap action url:" + soapAction);
            CLog.fLogToFile("edenred", "request data:" + postBody);
            // The body is encoded once as UTF-8 bytes. Content-Length uses the byte count, so a
            // character outside ASCII counts as two or more bytes.
            final byte[] data = postBody.getBytes(UTF8);
            final URL url = new URL(postUtl);
            // The cast means only https URLs work; an http URL yields a plain HttpURLConnection,
            // and the resulting ClassCastException is reported as "Fail" by the last catch.
            final HttpsURLConnection httpsURLConnection = (HttpsURLConnection) url.openConnection();
            // Every connection uses a new TLSSocketConnectionFactory for its TLS sockets instead
            // of the JVM default factory.
            httpsURLConnection.setSSLSocketFactory(new TLSSocketConnectionFactory());
            httpsURLConnection.setRequestMethod(POST);
            // Both the connect and read limits are 30 seconds. When either runs out, a
            // SocketTimeoutException is thrown and becomes the Timeout result below.
            httpsURLConnection.setConnectTimeout(1000 * 30);
            httpsURLConnection.setReadTimeout(1000 * 30);
            httpsURLConnection.setDoOutput(true);
			httpsURLConnection.setRequestProperty("Content-Type", "text/xml;charset=" + UTF8);
			httpsURLConnection.setRequestProperty("SOAPAction", soapAction);
			httpsURLConnection.setRequestProperty("Content-Length", String.valueOf(data.length));
            // The body has to be fully written and the stream closed before getResponseCode sends
            // the request and waits for the reply.
            final OutputStream outStream = httpsURLConnection.getOutputStream();
            outStream.write(data);
            outStream.flush();
            outStream.close();
            String xml = "";
            // has content
			if (httpsURLConnection.getResponseCode() == HttpsURLConnection.HTTP_OK) {
				final BufferedReader in = new BufferedReader(new InputStreamReader(httpsURLConnection.getInputStream(), UTF8));
                String line = "";
                // readLine drops line endings, so a multi-line reply is joined into one string
                // with no separators before it is returned under MSG.
                while (line != null) {
                    line = in.readLine();
                    if (line != null)
                        xml += line;
                }
                LOG.info("xml:" + xml);
                CLog.fLogToFile("edenred", "xml:" + xml);
                returnMap.put(MSG_ID, RETURN_OK);
                returnMap.put(MSG, xml);
                in.close();
            } else {
                // has no content
				final String message = "Network Error,ResponseCode=" + httpsURLConnection.getResponseCode();
                LOG.info("message:" + message);
                CLog.fLogToFile("edenred", message);
                returnMap.put(MSG_ID, RETURN_FAIL);
                returnMap.put(MSG, message);
            }
            // Runs only on the normal path; the catch blocks return without calling disconnect.
            httpsURLConnection.disconnect();
            return returnMap;
        } catch (final SocketTimeoutException ste) {
            LOG.error("error post", ste);
            CLog.fLogToFile("edenred", "error post:" + ste);
            // This msgId is what redeemTransaction checks to start the batch query.
            returnMap.put(MSG_ID, RETURN_FAIL_TIMEOUT);
            returnMap.put(MSG, TIMEOUT);
            return returnMap;
        } catch (final UnknownHostException uhe) {
            LOG.error("error post", uhe);
            CLog.fLogToFile("edenred", "error post:" + uhe);
            returnMap.put(MSG_ID, RETURN_FAIL);
            // UNKNOWNHOST is set as the message so callers can tell a name lookup failure apart
            // from other errors.
            returnMap.put(MSG, UNKNOWNHOST);
            return returnMap;
        } catch (final Throwable thrl) {
            LOG.error("error post", thrl);
            CLog.fLogToFile("edenred", "error post:" + thrl);
            returnMap.put(MSG_ID, RETURN_FAIL);
            // Every other error, including bad URLs and I/O failures, is reported as "Fail" with
            // the exception text.
            returnMap.put(MSG, "error post:" + thrl);
            return returnMap;
        }
    }

    /*
     * Parses the SOAP response into a map of the result fields for the given action type.
     */
    private static Map readStringXmlOut(String xml, int actionType) {
        // Always returned, never null. It is empty when the text does not parse, and it holds
        // whatever was read before an error otherwise.
        final Map map = new HashMap();
        try {
            // Malformed XML throws DocumentException, which leaves the map empty. Callers that
            // test containsKey then fall back to reporting the raw body.
            final Document doc = DocumentHelper.parseText(xml);
            final Element rootElt = doc.getRootElement(); // get root element s:Envelope
            // Walks from the root to its Body children, then to the response and result elements
            // picked by the action type.
            final Iterator iter = rootElt.elementIterator(TAG_RESPONSE_BODY); // get Body element
            while (iter.hasNext()) {
                final Element bodyEle = (Element) iter.next();
                // Action types 3, 4, 5 and 6 read DoTransactionResponse and DoTransactionResult.
                // Types 1 and 2 read ManageTerminalResponse and ManageTerminalResult.
                final Iterator iters = bodyEle.elementIterator(3 == actionType || 4 == actionType || 5 == actionType || 6 == actionType ? TAG_RESPONSE_TRANSACTION_RESPONSE : TAG_RESPONSE_MANAGE_RESPONSE);
                while (iters.hasNext()) {
                    final Element responseEle = (Element) iters.next();
                    final Iterator resultIters = responseEle.elementIterator(3 == actionType || 4 == actionType || 5 == actionType || 6 == actionType ? TAG_RESPONSE_TRANSACTION_RESULT : TAG_RESPONSE_MANAGE_RESULT);
                    while (resultIters.hasNext()) {
                        // Each result element overwrites the same keys, so if several are present,
                        // the last one wins.
                        final Element resultEle = (Element) resultIters.next();
                        // 回應碼
						final String responseCode = resultEle.elementTextTrim(TAG_RESPONSE_CODE);
                        // 訊息
                        final String rResponseMsg = resultEle.elementTextTrim(TAG_RESPONSE_MESSAGE);
                        // Both keys are stored even when their elements are missing
                        // (elementTextTrim gives null). As a result, containsKey on them is true
                        // for any reply that had a result element.
                        map.put(TAG_RESPONSE_CODE, responseCode);
                        map.put(TAG_RESPONSE_MESSAGE, rResponseMsg);
                        // Extra fields are read only for the codes 0000, 0010 and 0033; any other
                        // code leaves just ResponseCode and Message in the map.
                        if (RESPONSE_SUCCESS.equals(responseCode)) {
							// Success
                            if (ACTION_TYPE_SIGNIN == actionType || ACTION_TYPE_SIGNOUT == actionType) {
                                // WorkKey
                                final String rWorkKey = resultEle.elementTextTrim(TAG_RESPONSE_WORK_KEY);
                                // ServerDate
                                final String rServerDate = resultEle.elementTextTrim(TAG_RESPONSE_SERVERDATE);
                                map.put(TAG_RESPONSE_SERVERDATE, rServerDate);
                                // This is the WorkKey still encrypted; signIn decrypts it with the
                                // security key.
                                map.put(TAG_RESPONSE_WORK_KEY, rWorkKey);
                            } else if (ACTION_TYPE_REDEEM == actionType || ACTION_TYPE_VERIFY_ACCOUNT == actionType || ACTION_TYPE_DO_BATCH == actionType) {
                                // TranCode
                                final String rTranCode = resultEle.elementTextTrim(TAG_RESPONSE_TRAN_CODE);
                                // A missing child element is stored as null, so callers use get
                                // and not containsKey to test these fields.
                                map.put(TAG_RESPONSE_TRAN_CODE, rTranCode);
                                // ExternalProductCode
                                final String rExternalProductCode = resultEle.elementTextTrim(TAG_RESPONSE_EXTERNAL_PRODUCT_CODE);
                                map.put(TAG_RESPONSE_EXTERNAL_PRODUCT_CODE, rExternalProductCode);
                                // Balance
                                final String rBalance = resultEle.elementTextTrim(TAG_RESPONSE_BALANCE);
                                map.put(TAG_RESPONSE_BALANCE, rBalance);
                                // Only the verify action reads the expiry date on success.
                                if (ACTION_TYPE_VERIFY_ACCOUNT == actionType) {
                                    // ExpireDateTime
                                    final String rExpireDateTime = resultEle.elementTextTrim(TAG_RESPONSE_EXPIRE_DATE_TIME);
                                    map.put(TAG_RESPONSE_EXPIRE_DATE_TIME, rExpireDateTime);
                                }
                            } else if (ACTION_TYPE_REVERSE_REDEMPTION == actionType) {
                                // TranCode
                                final String rTranCode = resultEle.elementTextTrim(TAG_RESPONSE_TRAN_CODE);
                                // A reversal returns only its TranCode and the server date.
                                map.put(TAG_RESPONSE_TRAN_CODE, rTranCode);
                                final String serverdate = resultEle.elementTextTrim(TAG_RESPONSE_SERVERDATE);
                                map.put(TAG_RESPONSE_SERVERDATE, serverdate);
                            }
                        } else if (RESPONSE_FAIL_AMOUNT_IS_INSUFFICIENT.equals(responseCode)) {
							// Amount is insufficient
                            if (ACTION_TYPE_REDEEM == actionType || ACTION_TYPE_VERIFY_ACCOUNT == actionType) {
								// Balance
								final String rBalance = resultEle.elementTextTrim(TAG_RESPONSE_BALANCE);
								// On 0010, Balance is read for redeem and verify only; the batch
								// query (type 6) and reversals get no balance.
								map.put(TAG_RESPONSE_BALANCE, rBalance);
							}
                        } else if (RESPONSE_ACCOUNT_IS_USE.equals(responseCode)) {
							// Account is used, return its info
							LOG.info("Account is used");
							// For 0033, fields are read only for the verify action; other actions
							// get just the code and the message.
							if (ACTION_TYPE_VERIFY_ACCOUNT == actionType) {
								// TranCode
								final String rTranCode = resultEle.elementTextTrim(TAG_RESPONSE_TRAN_CODE);
								map.put(TAG_RESPONSE_TRAN_CODE, rTranCode);
								// ExternalProductCode
								final String rExternalProductCode = resultEle.elementTextTrim(TAG_RESPONSE_EXTERNAL_PRODUCT_CODE);
								map.put(TAG_RESPONSE_EXTERNAL_PRODUCT_CODE, rExternalProductCode);
								// Balance
								final String rBalance = resultEle.elementTextTrim(TAG_RESPONSE_BALANCE);
								map.put(TAG_RESPONSE_BALANCE, rBalance);
								// ExpireDateTime
								final String rExpireDateTime = resultEle.elementTextTrim(TAG_RESPONSE_EXPIRE_DATE_TIME);
								LOG.info("rExpireDateTime:" + rExpireDateTime);
								map.put(TAG_RESPONSE_EXPIRE_DATE_TIME, rExpireDateTime);
							}
						}
                    }
                }
            }
        } catch (final DocumentException de) {
            // Parse errors are logged but not rethrown; the caller receives the empty map.
            LOG.error("error readStringXmlOut", de);
            CLog.fLogToFile("edenred", "error readStringXmlOut:" + de);
        } catch (final Exception ex) {
            LOG.error("error readStringXmlOut Document", ex);
            CLog.fLogToFile("edenred", "error readStringXmlOut:" + ex);
        }
        return map;
    }

    /**
     * MD5 hex digest
     *
     * @param message - string of original data
     * @see java.security.MessageDigest#getInstance(java.lang.String)
     *
     * @return string of digest data
     */
    private static String md5Java(String message) {
        try {
            final MessageDigest md = MessageDigest.getInstance("MD5");
            // The message is hashed as UTF-8 bytes, so any non-ASCII field changes the digest
            // according to its UTF-8 encoding.
            final byte[] hash = md.digest(message.getBytes(UTF8));
            final StringBuilder sb = new StringBuilder(2 * hash.length);
            for (final byte b : hash) {
                // Masking with 0xff turns signed bytes into 0..255 before formatting, so byte -1
                // becomes "ff" and byte 10 becomes "0a". The digest is always 32 lowercase hex
                // characters, which the callers uppercase.
                sb.append(String.format("%02x", b & 0xff));
            }
            final String digest = sb.toString();
            return digest;
        } catch (final NoSuchAlgorithmException ex) {
            LOG.error("error md5Java", ex);
            CLog.fLogToFile("edenred", "error md5Java NoSuchAlgorithmException:" + ex);
            // On failure the empty string is returned, so the request is sent with an empty
            // checksum instead of stopping.
            return "";
        } catch (final UnsupportedEncodingException ex) {
            LOG.error("error md5Java", ex);
            CLog.fLogToFile("edenred", "error md5Java UnsupportedEncodingException:" + ex);
            return "";
        }
    }

    /**
     * Reads the endpoint, codes, channel, key and PM id from JVM system properties. They must be
     * set before the class is first used, because this runs only once from the static initializer.
     */
    private static void loadProperties() {
        postUrl = System.getProperty("UNIQGIFTURL");
        programCode = System.getProperty("UNIQGIFTCODE");
        merchantCode = System.getProperty("UNIQGIFTMERCHANTCODEE");
        channel = System.getProperty("UNIQGIFTCHANNEL");
        // Missing or empty channel falls back to "WEB".
        channel = channel != null && channel.length() != 0 ? channel : "WEB";
        securityKey = System.getProperty("UNIQGIFTSECURITYKEY");
        PM_ID_EDENRED = System.getProperty("UNIQGIFTPMID");
    }
    static {
        // Runs once when the class is initialised, before any static method or main can run.
        // Properties set after that point are never read.
        EdenredTicketApi.loadProperties();
        CLog.fLogToFile("edenred", "postUrl:" + postUrl);
        CLog.fLogToFile("edenred", "programCode:" + programCode);
        CLog.fLogToFile("edenred", "merchantCode:" + merchantCode);
        CLog.fLogToFile("edenred", "channel:" + channel);
        // the key itself is never written to the log
        CLog.fLogToFile("edenred", "securityKey:" + (securityKey == null ? null : "******"));
        CLog.fLogToFile("edenred", "PM_ID_EDENRED:" + PM_ID_EDENRED);
    }
    /**
     * Manual run that sets connection properties, performs one sign-in and prints the returned
     * WorkKey.
     */
    public static void main(String[] args) {
        try {
            System.setProperty("UNIQGIFTURL", "https://paymentapi-uat.ticketxpress.sg/POSProxyService.svc");
            System.setProperty("UNIQGIFTCODE", "123");
            System.setProperty("UNIQGIFTMERCHANTCODEE", "YOUR_MERCHANT_CODE");
            System.setProperty("UNIQGIFTSECURITYKEY", "YOUR_SECURITY_KEY");
            System.setProperty("UNIQGIFTPMID", "P008");
            String url = "https://paymentapi-uat.ticketxpress.sg/POSProxyService.svc";
            String encryptWorkKey = "YOUR_ENCRYPTED_WORK_KEY";
            String securityKey = "YOUR_SECURITY_KEY";
            String merchantCode = "YOUR_MERCHANT_CODE";
            String shopCode = "1";
            String channel = "WEB";
            //decrypt workKey
            String workKey = Des3Security.decrypt(encryptWorkKey, securityKey);
            // The result map follows signIn's contract: msgId "OK" with the decrypted WorkKey, or
            // "Fail" with a message.
            Map<String, Object> mapping = EdenredTicketApi.signIn(encryptWorkKey,new Date(),shopCode);
            if (RETURN_OK.equals(mapping.get(MSG_ID))){
                workKey = (String) mapping.get(EdenredTicketApi.TAG_RESPONSE_WORK_KEY);
                System.out.println("sign in decryptWorkKey:" + workKey);
            }

            System.out.println("xxxxxx");

        } catch (Exception e)
        {
            // Exceptions thrown while preparing the run are printed; signIn itself does not throw.
            System.out.println(e);
        }

    }

}
