/*
 * Talks to a remote voucher service over HTTPS with JSON bodies: it obtains an access token and a
 * work key, checks voucher numbers, redeems amounts against them, reverses a redeem and ends the
 * token session. Each public call builds a URL from the configured base, sends the request through
 * one of the three private HTTP helpers and turns the reply into a Map whose MSG_ID entry is
 * RETURN_OK on success and a failure code otherwise, with MSG carrying the text. The token type,
 * token, work key and work IV that getAccessToken returns are the inputs the other calls take: the
 * work key and IV encrypt each voucher number, and the work key also keys the HMAC checksum sent
 * by redeem and reverse. Configuration comes from system properties read once when the class loads
 * and is shared by every call through static fields. The Map-returning calls catch every Throwable
 * and report it as a map entry instead of throwing.
 */
package com.bririren.epbcrm.edenredJson;

import com.bririren.epbcrm.utl.Aes256Utils;
import com.bririren.epbcrm.utl.CLog;
import com.bririren.epbcrm.utl.TLSSocketConnectionFactory;
import com.bririren.framework.BundleControl;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HttpsURLConnection;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.json.JSONArray;
import org.json.JSONObject;


/**
 * Has only static members, so the configuration fields below are shared by all threads and all
 * callers.
 */
public class EdenredTicketJsonApi {

	/**
	 * Compared both with the voucherType the server returns and with the caller's chkVoucherType;
	 * WL vouchers get status and start/end time checks, while TX vouchers get the exact-one
	 * balance check in verifyVoucher.
	 */
	public static final String VOUCHER_TYPE_EDENRED_EVOUCHER = "WL";

	public static final String VOUCHER_TYPE_EDENRED_JIXIANG = "TX";

	/**
	 * Keys under which verifyVoucher and queryReverseVoucher copy voucher fields into their result
	 * map; the two expiry keys double as the JSON field names read from each returned voucher.
	 */
	public static final String TAG_RESPONSE_BALANCE = "balance";

	public static final String TAG_RESPONSE_EXTERNAL_PRODUCT_CODE = "ExternalProductCode";

	public static final String TAG_RESPONSE_VOUCHER_TYPE = "voucherType";

	public static final String TAG_RESPONSE_PRODUCT_TYPE = "productType";

	public static final String TAG_RESPONSE_STATUS = "status";

	public static final String TAG_RESPONSE_EXPIRE_START_TIME = "expireStartTime";

	public static final String TAG_RESPONSE_EXPIRE_END_TIME = "expireEndTime";

	public static final String TAG_RESPONSE_TRAN_CODE = "tranCode";

	/**
	 * MSG_ID is put into every map this class returns; MSG holds failure text in the public calls
	 * and the raw response body in the HTTP helper maps.
	 */
	public static final String MSG_ID = "msgId";

	public static final String MSG = "msg";

	/**
	 * RETURN_OK marks success in helper maps and public results alike; RETURN_FAIL is the generic
	 * local failure, and RETURN_FAIL_EXPIRED is set only by verifyReverseVoucher and
	 * queryReverseVoucher.
	 */
	public static final String RETURN_OK = "OK";

	public static final String RETURN_FAIL = "Fail";

	public static final String RETURN_FAIL_EXPIRED = "Expired";

	/**
	 * Compared with the returnCode in the server's JSON, never set locally; verifyReverseVoucher
	 * and queryReverseVoucher treat it as the reply whose voucher details must still be checked
	 * for expiry.
	 */
	public static final String RETURN_FAIL_ACC_USED = "0033";

	/**
	 * Loaded during class initialization; getBundle throws MissingResourceException when the
	 * epbcrm bundle cannot be found, which makes the class fail to initialize. It supplies the
	 * status messages used for WL vouchers.
	 */
	private static final ResourceBundle bundle = ResourceBundle.getBundle("epbcrm", BundleControl.getLibBundleControl());

	private static final Log LOG = LogFactory.getLog(EdenredTicketJsonApi.class);

	/**
	 * Base URL that each call appends its path to. It is null when UTICKETURL is unset, and then
	 * every URL build throws and the call reports RETURN_FAIL.
	 */
	private static String postUrl;

	private static String xChannel;

	private static String clientId;

	private static String clientSecret;

	/**
	 * Together with secretIv, decrypts only the key and iv that the token call returns; voucher
	 * numbers are encrypted with the work key instead.
	 */
	private static String secretKey;

	private static String secretIv;

	private static final String UTF8 = "utf-8";

	private static final String POST = "POST";

	private static final String GET = "GET";

	private static final String DELETE = "DELETE";

	private static final String EMPTY = "";

	private static final String SPACE = " ";

	private static final String TIMEOUT = "Time out";

	private static final String UNKNOWNHOST = "Unkown host";

	/**
	 * MSG_ID the helpers use for SocketTimeoutException, so a caller can tell a timeout from other
	 * RETURN_FAIL cases.
	 */
	private static final String RETURN_FAIL_TIMEOUT = "Timeout";

	/**
	 * The returnCode the server uses for success; callers never see it as MSG_ID from the success
	 * paths, which map it to RETURN_OK.
	 */
	private static final String RESPONSE_SUCCESS = "0000";

	static {
		// Static initializers run in textual order, so bundle and LOG exist before this block; the
		// properties are read once here, and changing them afterwards has no effect. Only
		// non-secret values are logged.
		loadProperties();
		CLog.fLogToFile("edenred", "postUrl:" + postUrl);
		CLog.fLogToFile("edenred", "clientId:" + clientId);
		CLog.fLogToFile("edenred", "xChannel:" + xChannel);
	}

	/**
	 * Fetches a token with HTTP basic credentials and decrypts the returned key and iv into
	 * WorkKey and WorkIV. On success the map holds token, token_type, key, iv, expires_in, WorkKey
	 * and WorkIV beside MSG_ID; on failure it holds only MSG_ID and MSG.
	 */
	public static Map<String, Object> getAccessToken() {
		Map<String, Object> returnMap = new HashMap<String, Object>();
		Map<String, Object> map = null;
		String accessToken = "";
		String tokenType = "";
		String key = "";
		String iv = "";
		String workKey = "";
		String workIV = "";
		int expiresIn = -1;
		try {
			String method = "v1/auth/token";
			String fullUrl = postUrl.endsWith("/") ? (postUrl + method) : (postUrl + "/" + method);
			// Basic credentials are the base64 of "clientId:clientSecret" in UTF-8; for id "a" and
			// secret "b" the string "a:b" encodes to "YTpi".
			String authorization = "basic " + java.util.Base64.getEncoder().encodeToString(
					(clientId + ":" + clientSecret).getBytes("utf-8"));
			map = httpGet(fullUrl, authorization);
			// Success needs two layers: the helper must report HTTP 200 as RETURN_OK, and the
			// body's returnCode must equal RESPONSE_SUCCESS.
			if (RETURN_OK.equals(map.get(MSG_ID))) {
				String result = (String) map.get(MSG);
				JSONObject bodyJSONObject = new JSONObject(result);
				String returnCode = bodyJSONObject.optString("returnCode");
				String returnMessage = bodyJSONObject.optString("returnMessage");
				if (RESPONSE_SUCCESS.equals(returnCode)) {
					// getJSONObject throws when "data" is missing, which the outer catch turns
					// into RETURN_FAIL; the optString and optInt reads below give an empty string
					// or 0 for missing fields instead.
					JSONObject dataJSONObject = bodyJSONObject.getJSONObject("data");
					accessToken = dataJSONObject.optString("access_token");
					tokenType = dataJSONObject.optString("token_type");
					key = dataJSONObject.optString("key");
					iv = dataJSONObject.optString("iv");
					expiresIn = dataJSONObject.optInt("expires_in");
					returnMap.put(MSG_ID, RETURN_OK);
					returnMap.put(MSG, EMPTY);
					returnMap.put("token", accessToken);
					returnMap.put("token_type", tokenType);
					returnMap.put("key", key);
					returnMap.put("iv", iv);
					returnMap.put("expires_in", expiresIn);
					// The work key and IV arrive encrypted with the configured secret key and IV
					workKey = decrypt(secretKey, secretIv, key);
					// decrypt returns null on any failure, so WorkKey or WorkIV can be null even
					// though MSG_ID is already RETURN_OK.
					workIV = decrypt(secretKey, secretIv, iv);
					returnMap.put("WorkKey", workKey);
					returnMap.put("WorkIV", workIV);
					return returnMap;
				} else {
					// The server's returnCode is passed through unchanged as MSG_ID, so callers
					// must compare it with RETURN_OK rather than with RESPONSE_SUCCESS.
					returnMap.put(MSG_ID, returnCode);
					returnMap.put(MSG, returnMessage);
					return returnMap;
				}
			} else {
				// The helper's MSG_ID here may be an Integer HTTP status, RETURN_FAIL_TIMEOUT or
				// RETURN_FAIL.
				returnMap.put(MSG_ID, map.get(MSG_ID));
				returnMap.put(MSG, map.get(MSG));
				return returnMap;
			}
		} catch (Throwable e) {
			// Reached for JSON parse errors, a missing data object, an unsupported charset or a
			// null postUrl.
			LOG.error("Failed to getAccessToken", e);
			returnMap.put(MSG_ID, RETURN_FAIL);
			returnMap.put(MSG, "Failed to getAccessToken:" + e);
			return returnMap;
		}
	}

	/**
	 * Ends the token session with an HTTP DELETE; the response body is not read for a returnCode,
	 * so any HTTP 200 counts as success.
	 */
	public static Map<String, Object> accessTokenLogout(String tokenType, String accessToken) {
		Map<String, Object> returnMap = new HashMap<String, Object>();
		Map<String, Object> map = null;
		try {
			String method = "v1/auth/logout";
			String fullUrl = postUrl.endsWith("/") ? (postUrl + method) : (postUrl + "/" + method);
			// The header is the token type and token joined by one space, e.g. "Bearer abc" for
			// type "Bearer" and token "abc".
			String authorization = tokenType + " " + accessToken;
			map = httpDelete(fullUrl, authorization);
			if (RETURN_OK.equals(map.get(MSG_ID))) {
				returnMap.put(MSG_ID, RETURN_OK);
				returnMap.put(MSG, EMPTY);
				return returnMap;
			} else {
				returnMap.put(MSG_ID, map.get(MSG_ID));
				returnMap.put(MSG, map.get(MSG));
				return returnMap;
			}
		} catch (Throwable e) {
			LOG.error("Failed to getAccessToken", e);
			returnMap.put(MSG_ID, RETURN_FAIL);
			returnMap.put(MSG, "Failed to getAccessToken:" + e);
			return returnMap;
		}
	}

	/**
	 * Sends one encrypted voucher number to the verify endpoint and checks each returned voucher
	 * against chkVoucherType, the type argument and the terminal time. Success returns MSG_ID
	 * RETURN_OK with balance, voucherType and ExternalProductCode, plus status and productType for
	 * WL; the first failing check returns at once with RETURN_FAIL and a message.
	 */
	public static Map<String, Object> verifyVoucher(String tokenType, String accessToken, String workKey,
			String workIv, String merchantCode, String terminalSsn,
			Date dTranTerminalDateTime, String shopCode, String chkVoucherType,
			String voucherNo, String type) {
		Map<String, Object> returnMap = new HashMap<String, Object>();
		Map<String, Object> map = null;
		try {
			String method = "v1/voucher/verify";
			String fullUrl = postUrl.endsWith("/") ? (postUrl + method) : (postUrl + "/" + method);
			// Built per call because SimpleDateFormat is not thread-safe. The same pattern formats
			// terminalTime and parses the expiry times in the reply, so a reply time in any other
			// layout throws ParseException and the call reports RETURN_FAIL.
			SimpleDateFormat DATETIMEFORMAT = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
			String now = DATETIMEFORMAT.format(dTranTerminalDateTime);
			String voucherType = EMPTY;
			BigDecimal balance = BigDecimal.ZERO;
			String status = EMPTY;
			String productType = EMPTY;
			String externalProductCode = EMPTY;
			String authorization = tokenType + SPACE + accessToken;
			LOG.info("voucherNo:" + voucherNo);
			CLog.fLogToFile("edenred", "voucherNo:" + voucherNo);
			// The voucher number is encrypted with the work key and IV and sent base64 encoded,
			// never in clear in the request body.
			String vouchers = encrypt(workKey, workIv, voucherNo);
			JSONObject requestJSONObject = new JSONObject();
			requestJSONObject.put("vouchers", vouchers);
			requestJSONObject.put("merchantCode", merchantCode);
			requestJSONObject.put("shopCode", shopCode);
			requestJSONObject.put("terminalSSN", terminalSsn);
			requestJSONObject.put("terminalTime", now);
			map = httpPost(fullUrl, authorization, requestJSONObject.toString());
			if (RETURN_OK.equals(map.get(MSG_ID))) {
				String result = (String) map.get(MSG);
				JSONObject bodyJSONObject = new JSONObject(result);
				String returnCode = bodyJSONObject.optString("returnCode");
				String returnMessage = bodyJSONObject.optString("returnMessage");
				if (RESPONSE_SUCCESS.equals(returnCode)) {
					// getJSONArray throws when "vouchers" is missing, giving RETURN_FAIL. Each
					// voucher overwrites the same map keys, so with several vouchers the last one
					// that passes every check supplies the values.
					JSONArray vouchersJSONArray = bodyJSONObject.getJSONArray("vouchers");
					int size = vouchersJSONArray.length();
					for (int i = 0; i < size; i++) {
						JSONObject voucherJSONObject = vouchersJSONArray.getJSONObject(i);
						voucherType = voucherJSONObject.optString("voucherType", EMPTY);
						// optDouble yields NaN for a missing or non-numeric balance, and new
						// BigDecimal(NaN) throws NumberFormatException, which ends in RETURN_FAIL.
						// A whole value such as 1250.0 becomes a BigDecimal with scale 0.
						balance = new BigDecimal(voucherJSONObject.optDouble("balance"));
						// In "BALANCE" mode a value voucher is required; any other type value is
						// treated as a check of a count-type voucher.
						if ("BALANCE".equals(type)) {
							// compareTo ignores scale, so 1 and 1.00 both match here, where equals
							// would tell them apart. A balance of exactly one marks the vouchers
							// this mode rejects and the ones TX requires in the other mode.
							if (balance.compareTo(BigDecimal.ONE) == 0) {
								returnMap.put(MSG_ID, RETURN_FAIL);
								returnMap.put(MSG, "It is not balance voucher");
								return returnMap;
							}
							if (!VOUCHER_TYPE_EDENRED_EVOUCHER.equals(voucherType)) {
								// Balances for types other than WL are divided by 100. The
								// quotient gets two more decimal places than the balance, so a
								// balance of 1250 parsed with scale 0 becomes 12.50.
								balance = balance.divide(new BigDecimal(100), balance.scale() + 2, RoundingMode.HALF_UP);
							}
						} else {
							// Only TX vouchers must have a balance of exactly one outside BALANCE
							// mode; other types pass this step with any balance, which is then
							// stored undivided.
							if (VOUCHER_TYPE_EDENRED_JIXIANG.equals(chkVoucherType)) {
								if (balance.compareTo(BigDecimal.ONE) != 0) {
									returnMap.put(MSG_ID, RETURN_FAIL);
									returnMap.put(MSG, "Invalid voucher NO");
									return returnMap;
								}
							}
						}
						status = voucherJSONObject.optString("status", EMPTY);

						productType = voucherJSONObject.optString("productType", EMPTY);
						externalProductCode = voucherJSONObject.optString("ExternalProductCode", EMPTY);
						// The server's voucherType must equal the caller's chkVoucherType before
						// any field is stored; a mismatch returns RETURN_FAIL.
						if (!voucherType.equals(chkVoucherType)) {
							returnMap.put(MSG_ID, RETURN_FAIL);
							returnMap.put(MSG, "voucherType is not " + voucherType);
							return returnMap;
						} else {
							returnMap.put(TAG_RESPONSE_BALANCE, balance);
							returnMap.put(TAG_RESPONSE_VOUCHER_TYPE, voucherType);
							returnMap.put(TAG_RESPONSE_EXTERNAL_PRODUCT_CODE, externalProductCode);
						}
						// The branch follows the caller's chkVoucherType; after the check above it
						// equals the server's type.
						if (VOUCHER_TYPE_EDENRED_EVOUCHER.equals(chkVoucherType)) {
							returnMap.put(TAG_RESPONSE_STATUS, status);
							returnMap.put(TAG_RESPONSE_PRODUCT_TYPE, productType);
							// Only status "1" passes. Statuses "0", "2" and "3" put the bundle
							// message for that key into MSG; any other status fails with MSG_ID
							// RETURN_FAIL and no message.
							if (!"1".equals(status)) {
								returnMap.put(MSG_ID, RETURN_FAIL);
								if ("0".equals(status)) {
									returnMap.put(MSG, bundle.getString("MESSAGE_VOID_VOUCHER"));
								} else if ("2".equals(status)) {
									returnMap.put(MSG, bundle.getString("MESSAGE_EXPIRED_VOUCHER"));
								} else if ("3".equals(status)) {
									returnMap.put(MSG, bundle.getString("MESSAGE_USED_VOUCHER"));
								}
								return returnMap;
							} else {
								String rExpireStartTime = voucherJSONObject.optString(TAG_RESPONSE_EXPIRE_START_TIME, EMPTY);
								String rExpireEndTime = voucherJSONObject.optString(TAG_RESPONSE_EXPIRE_END_TIME, EMPTY);
								// before() is strict, so a terminal time equal to expireStartTime
								// passes; an empty start time skips the check.
								if (rExpireStartTime != null && rExpireStartTime.length() != 0) {
									if (dTranTerminalDateTime.before(DATETIMEFORMAT.parse(rExpireStartTime))) {
										returnMap.put(MSG_ID, RETURN_FAIL);
										returnMap.put(MSG, "Expire start time is " + rExpireStartTime);
										return returnMap;
									}
								}
								// after() is strict, so a terminal time equal to expireEndTime
								// still passes.
								if (rExpireEndTime != null && rExpireEndTime.length() != 0) {
									if (dTranTerminalDateTime.after(DATETIMEFORMAT.parse(rExpireEndTime))) {
										returnMap.put(MSG_ID, RETURN_FAIL);
										returnMap.put(MSG, "Expire end time is " + rExpireEndTime);
										return returnMap;
									}
								}
							}
						} else {
							// Vouchers other than WL have no status or start time check; only a
							// non-empty end time is enforced.
							String rExpireEndTime = voucherJSONObject.optString(TAG_RESPONSE_EXPIRE_END_TIME, EMPTY);
							if (rExpireEndTime != null && rExpireEndTime.length() != 0) {
								if (dTranTerminalDateTime.after(DATETIMEFORMAT.parse(rExpireEndTime))) {
									returnMap.put(MSG_ID, RETURN_FAIL);
									returnMap.put(MSG, "Expire end time is " + rExpireEndTime);
									return returnMap;
								}
							}
						}
					}
					// Reached only when every voucher passed; an empty vouchers array also gives
					// RETURN_OK, but with no balance entry in the map.
					returnMap.put(MSG_ID, RETURN_OK);
					return returnMap;
				} else {
					returnMap.put(MSG_ID, returnCode);
					returnMap.put(MSG, returnMessage);
					return returnMap;
				}
			} else {
				// A non-200 reply from httpPost carries the error stream body, which may still be
				// JSON with returnCode and returnMessage; when it is not, the parse error is
				// dropped and the helper's values are used instead.
				try {
					String result = (String) map.get(MSG);
					JSONObject bodyJSONObject = new JSONObject(result);
					// optString gives an empty string when returnCode is absent, so a JSON error
					// body without it yields an empty MSG_ID.
					String returnCode = bodyJSONObject.optString("returnCode");
					String returnMessage = bodyJSONObject.optString("returnMessage");
					returnMap.put(MSG_ID, returnCode);
					returnMap.put(MSG, returnMessage);
					return returnMap;
				} catch (Throwable ex) {
				}
				returnMap.put(MSG_ID, map.get(MSG_ID));
				returnMap.put(MSG, map.get(MSG));
				return returnMap;
			}
		} catch (Throwable e) {
			LOG.error("Failed to verifyVoucher", e);
			returnMap.put(MSG_ID, RETURN_FAIL);
			returnMap.put(MSG, "Failed to verifyVoucher:" + e);
			return returnMap;
		}
	}

	/**
	 * Checks whether a TX voucher can be reversed by calling the verify endpoint and treating the
	 * RETURN_FAIL_ACC_USED reply as the normal case. A used voucher that has not passed its end
	 * time gives RETURN_OK, an expired one gives RETURN_FAIL_EXPIRED.
	 */
	public static Map<String, Object> verifyReverseVoucher(String tokenType, String accessToken, String workKey,
			String workIv, String merchantCode, String terminalSsn,
			Date dTranTerminalDateTime, String shopCode, String chkVoucherType,
			String voucherNo) {
		Map<String, Object> returnMap = new HashMap<String, Object>();
		Map<String, Object> map = null;
		try {
			// Only Jixiang vouchers are checked before a reversal
			if (!VOUCHER_TYPE_EDENRED_JIXIANG.equals(chkVoucherType)) {
				// No request is sent for these types, so the token and work key may be unused on
				// this path.
				returnMap.put(MSG_ID, RETURN_OK);
				returnMap.put(MSG, EMPTY);
				return returnMap;
			}
			String method = "v1/voucher/verify";
			String fullUrl = postUrl.endsWith("/") ? (postUrl + method) : (postUrl + "/" + method);
			SimpleDateFormat DATETIMEFORMAT = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
			String now = DATETIMEFORMAT.format(dTranTerminalDateTime);
			String voucherType = EMPTY;
			String externalProductCode = EMPTY;
			String authorization = tokenType + SPACE + accessToken;
			LOG.info("vouchers:" + voucherNo);
			CLog.fLogToFile("edenred", "voucherNo:" + voucherNo);
			String vouchers = encrypt(workKey, workIv, voucherNo);
			JSONObject requestJSONObject = new JSONObject();
			requestJSONObject.put("vouchers", vouchers);
			requestJSONObject.put("merchantCode", merchantCode);
			requestJSONObject.put("shopCode", shopCode);
			requestJSONObject.put("terminalSSN", terminalSsn);
			requestJSONObject.put("terminalTime", now);
			map = httpPost(fullUrl, authorization, requestJSONObject.toString());
			if (RETURN_OK.equals(map.get(MSG_ID))) {
				String result = (String) map.get(MSG);
				JSONObject bodyJSONObject = new JSONObject(result);
				String returnCode = bodyJSONObject.optString("returnCode");
				String returnMessage = bodyJSONObject.optString("returnMessage");
				// For a used voucher the server still returns the voucher details, and only the
				// end time decides whether reversal is allowed.
				if (RETURN_FAIL_ACC_USED.equals(returnCode)) {
					JSONArray vouchersJSONArray = bodyJSONObject.getJSONArray("vouchers");
					int size = vouchersJSONArray.length();
					for (int i = 0; i < size; i++) {
						JSONObject voucherJSONObject = vouchersJSONArray.getJSONObject(i);
						voucherType = voucherJSONObject.optString("voucherType", EMPTY);
						externalProductCode = voucherJSONObject.optString("ExternalProductCode", EMPTY);
						returnMap.put(TAG_RESPONSE_VOUCHER_TYPE, voucherType);
						returnMap.put(TAG_RESPONSE_EXTERNAL_PRODUCT_CODE, externalProductCode);
						String rExpireEndTime = voucherJSONObject.optString(TAG_RESPONSE_EXPIRE_END_TIME, EMPTY);
						if (rExpireEndTime != null && rExpireEndTime.length() != 0) {
							// after() is strict, so a terminal time equal to the end time is not
							// expired; a time that does not parse throws and ends in RETURN_FAIL.
							if (dTranTerminalDateTime.after(DATETIMEFORMAT.parse(rExpireEndTime))) {
								returnMap.put(MSG_ID, RETURN_FAIL_EXPIRED);
								returnMap.put(MSG, "Expire end time is " + rExpireEndTime);
								return returnMap;
							}
						}
					}
					returnMap.put(MSG_ID, RETURN_OK);
					returnMap.put(MSG, EMPTY);
					return returnMap;
				} else {
					// A voucher that is not yet used also passes, since the success code maps to
					// RETURN_OK here.
					if (RESPONSE_SUCCESS.equals(returnCode)) {
						returnMap.put(MSG_ID, RETURN_OK);
						returnMap.put(MSG, EMPTY);
						return returnMap;
					} else {
						returnMap.put(MSG_ID, returnCode);
						returnMap.put(MSG, returnMessage);
						return returnMap;
					}
				}
			} else {
				// Unlike the other calls, an error body that is not JSON gives RETURN_FAIL with
				// the parser's message rather than the helper's values.
				try {
					String result = (String) map.get(MSG);
					JSONObject bodyJSONObject = new JSONObject(result);
					String returnCode = bodyJSONObject.optString("returnCode");
					String returnMessage = bodyJSONObject.optString("returnMessage");
					returnMap.put(MSG_ID, returnCode);
					returnMap.put(MSG, returnMessage);
					return returnMap;
				} catch (Throwable ex) {
					returnMap.put(MSG_ID, RETURN_FAIL);
					returnMap.put(MSG, ex.getMessage());
					return returnMap;
				}
			}
		} catch (Throwable e) {
			// This catch returns RETURN_FAIL with the exception text and writes nothing to LOG.
			returnMap.put(MSG_ID, RETURN_FAIL);
			returnMap.put(MSG, "Failed to verifyReverseVoucher:" + e);
			return returnMap;
		}
	}
	
	/**
	 * Queries a voucher and, when the server answers RETURN_FAIL_ACC_USED, checks that the
	 * voucher's time window still covers the terminal time. Unlike verifyReverseVoucher it never
	 * maps a server code to RETURN_OK: the code is returned as MSG_ID unless an expiry check
	 * replaces it with RETURN_FAIL_EXPIRED.
	 */
	public static Map<String, Object> queryReverseVoucher(String tokenType, String accessToken, String workKey,
			String workIv, String merchantCode, String terminalSsn,
			Date dTranTerminalDateTime, String shopCode,
			String voucherNo) {
		Map<String, Object> returnMap = new HashMap<String, Object>();
		Map<String, Object> map = null;
		try {
			String method = "v1/voucher/query";
			String fullUrl = postUrl.endsWith("/") ? (postUrl + method) : (postUrl + "/" + method);
			SimpleDateFormat DATETIMEFORMAT = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
			String now = DATETIMEFORMAT.format(dTranTerminalDateTime);
			String voucherType = EMPTY;
			String status = EMPTY;
			String productType = EMPTY;
			String externalProductCode = EMPTY;
			String authorization = tokenType + SPACE + accessToken;
			LOG.info("voucherNo:" + voucherNo);
			CLog.fLogToFile("edenred", "voucherNo:" + voucherNo);
			String vouchers = encrypt(workKey, workIv, voucherNo);
			JSONObject requestJSONObject = new JSONObject();
			requestJSONObject.put("vouchers", vouchers);
			requestJSONObject.put("merchantCode", merchantCode);
			// This request carries no shopCode, unlike the verify, redeem and reverse requests.
			requestJSONObject.put("terminalSSN", terminalSsn);
			requestJSONObject.put("terminalTime", now);
			map = httpPost(fullUrl, authorization, requestJSONObject.toString());
			if (RETURN_OK.equals(map.get(MSG_ID))) {
				String result = (String) map.get(MSG);
				JSONObject bodyJSONObject = new JSONObject(result);
				String returnCode = bodyJSONObject.optString("returnCode");
				String returnMessage = bodyJSONObject.optString("returnMessage");
				// Only the RETURN_FAIL_ACC_USED reply is inspected; any other code, including
				// RESPONSE_SUCCESS, skips the loop and is returned as it came.
				if (RETURN_FAIL_ACC_USED.equals(returnCode)) {
					JSONArray vouchersJSONArray = bodyJSONObject.getJSONArray("vouchers");
					int size = vouchersJSONArray.length();
					for (int i = 0; i < size; i++) {
						JSONObject voucherJSONObject = vouchersJSONArray.getJSONObject(i);
						voucherType = voucherJSONObject.optString("voucherType", EMPTY);
						status = voucherJSONObject.optString("status", EMPTY);
						productType = voucherJSONObject.optString("productType", EMPTY);
						externalProductCode = voucherJSONObject.optString("ExternalProductCode", EMPTY);
						returnMap.put(TAG_RESPONSE_VOUCHER_TYPE, voucherType);
						returnMap.put(TAG_RESPONSE_EXTERNAL_PRODUCT_CODE, externalProductCode);
						// The branch follows the server's voucherType, since this call has no
						// chkVoucherType to compare with.
						if (VOUCHER_TYPE_EDENRED_EVOUCHER.equals(voucherType)) {
							returnMap.put(TAG_RESPONSE_STATUS, status);
							returnMap.put(TAG_RESPONSE_PRODUCT_TYPE, productType);
							// Status "2" fails at once with the bundle message; other statuses
							// fall through to the start and end time checks.
							if ("2".equals(status)) {
								returnMap.put(MSG_ID, RETURN_FAIL_EXPIRED);
								returnMap.put(MSG, bundle.getString("MESSAGE_EXPIRED_VOUCHER"));
								return returnMap;
							} else {
								String rExpireStartTime = voucherJSONObject.optString(TAG_RESPONSE_EXPIRE_START_TIME, EMPTY);
								String rExpireEndTime = voucherJSONObject.optString(TAG_RESPONSE_EXPIRE_END_TIME, EMPTY);
								if (rExpireStartTime != null && rExpireStartTime.length() != 0) {
									if (dTranTerminalDateTime.before(DATETIMEFORMAT.parse(rExpireStartTime))) {
										returnMap.put(MSG_ID, RETURN_FAIL_EXPIRED);
										returnMap.put(MSG, "Expire start time is " + rExpireStartTime);
										return returnMap;
									}
								}
								if (rExpireEndTime != null && rExpireEndTime.length() != 0) {
									if (dTranTerminalDateTime.after(DATETIMEFORMAT.parse(rExpireEndTime))) {
										returnMap.put(MSG_ID, RETURN_FAIL_EXPIRED);
										returnMap.put(MSG, "Expire end time is " + rExpireEndTime);
										return returnMap;
									}
								}
							}
						} else {
							String rExpireEndTime = voucherJSONObject.optString(TAG_RESPONSE_EXPIRE_END_TIME, EMPTY);
							if (rExpireEndTime != null && rExpireEndTime.length() != 0) {
								if (dTranTerminalDateTime.after(DATETIMEFORMAT.parse(rExpireEndTime))) {
									returnMap.put(MSG_ID, RETURN_FAIL_EXPIRED);
									returnMap.put(MSG, "Expire end time is " + rExpireEndTime);
									return returnMap;
								}
							}
						}
					}
					// A used voucher still inside its window returns MSG_ID equal to
					// RETURN_FAIL_ACC_USED, so a caller tests for that code to tell a reversible
					// voucher apart.
					returnMap.put(MSG_ID, returnCode);
					returnMap.put(MSG, returnMessage);
					return returnMap;
				} else {
					returnMap.put(MSG_ID, returnCode);
					returnMap.put(MSG, returnMessage);
					return returnMap;
				}
			} else {
				try {
					String result = (String) map.get(MSG);
					JSONObject bodyJSONObject = new JSONObject(result);
					String returnCode = bodyJSONObject.optString("returnCode");
					String returnMessage = bodyJSONObject.optString("returnMessage");
					returnMap.put(MSG_ID, returnCode);
					returnMap.put(MSG, returnMessage);
					return returnMap;
				} catch (Throwable ex) {
				}
				returnMap.put(MSG_ID, map.get(MSG_ID));
				returnMap.put(MSG, map.get(MSG));
				return returnMap;
			}
		} catch (Throwable e) {
			LOG.error("Failed to queryReverseVoucher", e);
			returnMap.put(MSG_ID, RETURN_FAIL);
			returnMap.put(MSG, "Failed to queryReverseVoucher:" + e);
			return returnMap;
		}
	}
	
	
	/**
	 * Redeems amounts against several vouchers in one request: voucherMap keys are clear voucher
	 * numbers and its values the amounts sent as tranAmount. The request is signed with an HMAC
	 * checksum over the header fields and every encrypted voucher number and amount, and success
	 * returns the server's tranCode.
	 */
	public static Map<String, Object> redeem(String tokenType, String accessToken, String workKey,
			String workIv, String merchantCode, String terminalSsn,
			Date dTranTerminalDateTime, String shopCode,
			Map<String, Integer> voucherMap) {
		Map<String, Object> returnMap = new HashMap<String, Object>();
		Map<String, Object> map = null;
		try {
			String method = "v1/voucher/redeem";
			String fullUrl = postUrl.endsWith("/") ? (postUrl + method) : (postUrl + "/" + method);
			SimpleDateFormat DATETIMEFORMAT = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
			SimpleDateFormat DATEFORMAT = new SimpleDateFormat("yyyy/MM/dd");
			String now = DATETIMEFORMAT.format(dTranTerminalDateTime);
			DATEFORMAT.format(dTranTerminalDateTime);
			String authorization = tokenType + SPACE + accessToken;
			String checkSumData = EMPTY ;
			JSONObject requestJSONObject = new JSONObject();
			requestJSONObject.put("merchantCode", merchantCode);
			requestJSONObject.put("shopCode", shopCode);
			requestJSONObject.put("terminalSSN", terminalSsn);
			requestJSONObject.put("terminalTime", now);
			// Checksum covers the header fields, then each encrypted voucher number and amount
			checkSumData = merchantCode + "|" + shopCode + "|" + terminalSsn + "|" +  now;
			JSONArray vouchersJSONArray = new JSONArray();
			String vouchers =  EMPTY ;
			String encryptVoucherNo ;
			// The iteration order of keySet sets both the JSON array order and the checksum order;
			// building both in the same loop keeps them aligned, whatever the map type.
			for (String key: voucherMap.keySet()) {
				JSONObject voucherJSONObject = new JSONObject();
				LOG.info("voucherNo:" + key + ",tranAmount:" + voucherMap.get(key));
				CLog.fLogToFile("edenred", "voucherNo:" + key + ",tranAmount:" + voucherMap.get(key));
				encryptVoucherNo = encrypt(workKey, workIv, key);
				voucherJSONObject.put("voucherNo", encryptVoucherNo);
				voucherJSONObject.put("tranAmount", voucherMap.get(key));
				vouchersJSONArray.put(voucherJSONObject);
				// The first voucher is added without a leading separator. With encrypted numbers
				// E1 and E2 and amounts 100 and 50, vouchers becomes "E1|100|E2|50".
				if (vouchers == null || vouchers.length() == 0) {
					vouchers = encryptVoucherNo + "|" + voucherMap.get(key);
				} else {
					vouchers = vouchers + "|" + encryptVoucherNo +  "|" + voucherMap.get(key);
				}
			}
			requestJSONObject.put("vouchers", vouchersJSONArray);
			// Continuing the example with merchant M, shop S and terminal T, the signed string is
			// "M|S|T|<now>|E1|100|E2|50"; an empty voucherMap leaves it ending in a bare "|".
			checkSumData = checkSumData + "|" + vouchers;
			LOG.info("checkSumData:" + checkSumData);
			// The HMAC is keyed with the work key, so it must be the WorkKey from the same token
			// that the authorization header carries.
			String checkSumResult = checkSum(workKey, checkSumData);
			LOG.info("checkSumResult:" + checkSumResult);
			requestJSONObject.put("checkSum", checkSumResult);
			map = httpPost(fullUrl, authorization, requestJSONObject.toString());
			if (RETURN_OK.equals(map.get(MSG_ID))) {
				String result = (String) map.get(MSG);
				JSONObject bodyJSONObject = new JSONObject(result);
				String returnCode = bodyJSONObject.optString("returnCode");
				String returnMessage = bodyJSONObject.optString("returnMessage");
				if (RESPONSE_SUCCESS.equals(returnCode)) {
					returnMap.put(MSG_ID, RETURN_OK);
					// The tranCode returned here is what a later reverse call sends as
					// tranCodeRef; optString gives an empty string when the reply has none.
					returnMap.put(TAG_RESPONSE_TRAN_CODE, bodyJSONObject.optString(TAG_RESPONSE_TRAN_CODE));
					return returnMap;
				} else {
					returnMap.put(MSG_ID, returnCode);
					returnMap.put(MSG, returnMessage);
					return returnMap;
				}
			} else {
				try {
					String result = (String) map.get(MSG);
					JSONObject bodyJSONObject = new JSONObject(result);
					String returnCode = bodyJSONObject.optString("returnCode");
					String returnMessage = bodyJSONObject.optString("returnMessage");
					returnMap.put(MSG_ID, returnCode);
					returnMap.put(MSG, returnMessage);
					return returnMap;
				} catch (Throwable ex) {
				}
				returnMap.put(MSG_ID, map.get(MSG_ID));
				returnMap.put(MSG, map.get(MSG));
				return returnMap;
			}
		} catch (Throwable e) {
			LOG.error("Failed to redeem", e);
			returnMap.put(MSG_ID, RETURN_FAIL);
			returnMap.put(MSG, "Failed to redeem:" + e);
			return returnMap;
		}
	}
	

	/**
	 * Reverses an earlier redeem identified by its tranCode, signing the request the same way
	 * redeem does. The chkVoucherType argument does not enter the request or the checksum.
	 */
	public static Map<String, Object> reverse(String tokenType, String accessToken, String workKey,
			String workIv, String merchantCode, String terminalSsn,
			Date dTranTerminalDateTime, String shopCode, String chkVoucherType,
			String tranCode) {
		Map<String, Object> returnMap = new HashMap<String, Object>();
		Map<String, Object> map = null;
		try {
			String method = "v1/voucher/reverse"; 
			String fullUrl = postUrl.endsWith("/") ? (postUrl + method) : (postUrl + "/" + method);
			SimpleDateFormat DATETIMEFORMAT = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
			SimpleDateFormat DATEFORMAT = new SimpleDateFormat("yyyy/MM/dd");
			String now = DATETIMEFORMAT.format(dTranTerminalDateTime);
			DATEFORMAT.format(dTranTerminalDateTime);
			String authorization = tokenType + SPACE + accessToken;
			String checkSumData = EMPTY ;
			JSONObject requestJSONObject = new JSONObject();
			requestJSONObject.put("merchantCode", merchantCode);
			requestJSONObject.put("shopCode", shopCode);
			requestJSONObject.put("terminalSSN", terminalSsn);
			requestJSONObject.put("terminalTime", now);
			requestJSONObject.put("tranCodeRef", tranCode);
			// The signed string is the four header fields and the transaction code joined by "|",
			// e.g. "M|S|T|<now>|R1" for tranCode R1.
			checkSumData = merchantCode + "|" + shopCode + "|" + terminalSsn + "|" + now + "|" + tranCode;
			String checkSumResult = checkSum(workKey, checkSumData);
			requestJSONObject.put("checkSum", checkSumResult);
			map = httpPost(fullUrl, authorization, requestJSONObject.toString());
			if (RETURN_OK.equals(map.get(MSG_ID))) {
				String result = (String) map.get(MSG);
				JSONObject bodyJSONObject = new JSONObject(result);
				String returnCode = bodyJSONObject.optString("returnCode");
				String returnMessage = bodyJSONObject.optString("returnMessage");
				if (RESPONSE_SUCCESS.equals(returnCode)) {
					returnMap.put(MSG_ID, RETURN_OK);
					// The reply's tranCode is returned on success; optString gives an empty string
					// when it is absent.
					returnMap.put(TAG_RESPONSE_TRAN_CODE, bodyJSONObject.optString(TAG_RESPONSE_TRAN_CODE));
					return returnMap;
				} else {
					returnMap.put(MSG_ID, returnCode);
					returnMap.put(MSG, returnMessage);
					return returnMap;
				}
			} else {
				try {
					String result = (String) map.get(MSG);
					JSONObject bodyJSONObject = new JSONObject(result);
					String returnCode = bodyJSONObject.optString("returnCode");
					String returnMessage = bodyJSONObject.optString("returnMessage");
					returnMap.put(MSG_ID, returnCode);
					returnMap.put(MSG, returnMessage);
					return returnMap;
				} catch (Throwable ex) {
				}
				returnMap.put(MSG_ID, map.get(MSG_ID));
				returnMap.put(MSG, map.get(MSG));
				return returnMap;
			}
		} catch (Throwable e) {
			LOG.error("Failed to reverse", e);
			returnMap.put(MSG_ID, RETURN_FAIL);
			returnMap.put(MSG, "Failed to reverse:" + e);
			return returnMap;
		}
	}
	
	
	/**
	 * Sends a GET and returns MSG_ID RETURN_OK with the body in MSG on HTTP 200, or the Integer
	 * status code otherwise; transport errors become RETURN_FAIL_TIMEOUT or RETURN_FAIL with a
	 * short message.
	 */
	private static Map<String, Object> httpGet(String getUtl, String authorization) {
		URL url;
		HttpsURLConnection httpsURLConnection;
		Map<String, Object> returnMap = new HashMap<String, Object>();
		try {
			LOG.info("get url:" + getUtl);
			CLog.fLogToFile("edenred", "get url:" + getUtl);
			url = new URL(getUtl);
			httpsURLConnection =  (HttpsURLConnection)url.openConnection();
			httpsURLConnection.setSSLSocketFactory(new TLSSocketConnectionFactory());
			httpsURLConnection.setRequestMethod(GET);
			// Both the connect and the read wait are capped at 30 seconds; exceeding either raises
			// SocketTimeoutException and the map gets RETURN_FAIL_TIMEOUT.
			httpsURLConnection.setConnectTimeout(30000);
			httpsURLConnection.setReadTimeout(30000);
			httpsURLConnection.setDoOutput(true);
			System.out.println("xChannel:" + xChannel);
			// The x-channel header is set on GET and DELETE requests only; httpPost does not send
			// it.
			httpsURLConnection.setRequestProperty("x-channel", xChannel);
			httpsURLConnection.setRequestProperty("Content-Type",
					"application/json; charset=UTF-8");
			httpsURLConnection.setRequestProperty("Authorization", authorization);
			String result = "";
			// getResponseCode sends the request; only 200 counts as success, so any other 2xx
			// status also goes to the else branch.
			if (httpsURLConnection.getResponseCode() == 200) {
				BufferedReader in = new BufferedReader(new InputStreamReader(
						httpsURLConnection.getInputStream(),UTF8));
				String line ="";
				// Lines are joined without separators, which keeps JSON intact but drops line
				// breaks from any other body.
				while (line != null){
			    	 line = in.readLine();
			    	 if (line != null) {
			    		 result = result + line; 
			    	 }
				}
				LOG.info("result:" + result);
				CLog.fLogToFile("edenred", "result:" + result);
				returnMap.put(MSG_ID, RETURN_OK);
				returnMap.put(MSG, result);
				in.close();
			} else {
				String message = "Network Error,ResponseCode=" + httpsURLConnection.getResponseCode();
				LOG.info("message:" + message);
				CLog.fLogToFile("edenred", message);
				BufferedReader in = new BufferedReader(new InputStreamReader(
						httpsURLConnection.getInputStream(),UTF8));
				String line ="";
				while (line != null){
			    	 line = in.readLine();
			    	 if (line != null) {
			    		 result = result + line; 
			    	 }
				}
				LOG.info("result:" + result);
				CLog.fLogToFile("edenred", "result:" + result);
				returnMap.put(MSG_ID, httpsURLConnection.getResponseCode());
				returnMap.put(MSG, result);
			}
			httpsURLConnection.disconnect();
			return returnMap;
		} catch (SocketTimeoutException e) {
			// The two specific IOException subclasses must be caught before Throwable, or the
			// later handlers would be unreachable and the code would not compile.
			LOG.error("error post", e);
			CLog.fLogToFile("edenred", "error post:" + e);
			returnMap.put(MSG_ID, RETURN_FAIL_TIMEOUT);
			returnMap.put(MSG, TIMEOUT);
			return returnMap;
		} catch (UnknownHostException e) {
			LOG.error("error post", e);
			CLog.fLogToFile("edenred", "error post:" + e);
			returnMap.put(MSG_ID, RETURN_FAIL);
			returnMap.put(MSG, UNKNOWNHOST);
			return returnMap;
		} catch (Throwable ex) {
			LOG.error("error post", ex);
			CLog.fLogToFile("edenred", "error post:" + ex);
			returnMap.put(MSG_ID, RETURN_FAIL);
			returnMap.put(MSG, "error post:" + ex);
			return returnMap;
		}
	}
	
	/**
	 * Same flow and result map as httpGet, but sends an HTTP DELETE; it is used only by
	 * accessTokenLogout.
	 */
	private static Map<String, Object> httpDelete(String getUtl, String authorization) {
		URL url;
		HttpsURLConnection httpsURLConnection;
		Map<String, Object> returnMap = new HashMap<String, Object>();
		try {
			LOG.info("get url:" + getUtl);
			CLog.fLogToFile("edenred", "get url:" + getUtl);
			url = new URL(getUtl);
			httpsURLConnection =  (HttpsURLConnection)url.openConnection();
			httpsURLConnection.setSSLSocketFactory(new TLSSocketConnectionFactory());
			httpsURLConnection.setRequestMethod(DELETE);
			httpsURLConnection.setConnectTimeout(30000);
			httpsURLConnection.setReadTimeout(30000);
			httpsURLConnection.setDoOutput(true);
			httpsURLConnection.setRequestProperty("x-channel", xChannel);
			httpsURLConnection.setRequestProperty("Content-Type",
					"application/json; charset=UTF-8");
			httpsURLConnection.setRequestProperty("Authorization", authorization);
			String result = "";
			if (httpsURLConnection.getResponseCode() == 200) {
				BufferedReader in = new BufferedReader(new InputStreamReader(
						httpsURLConnection.getInputStream(),UTF8));
				String line ="";
				while (line != null){
			    	 line = in.readLine();
			    	 if (line != null) {
			    		 result = result + line; 
			    	 }
				}
				LOG.info("result:" + result);
				CLog.fLogToFile("edenred", "result:" + result);
				returnMap.put(MSG_ID, RETURN_OK);
				returnMap.put(MSG, result);
				in.close();
			} else {
				String message = "Network Error,ResponseCode=" + httpsURLConnection.getResponseCode();
				LOG.info("message:" + message);
				CLog.fLogToFile("edenred", message);
				BufferedReader in = new BufferedReader(new InputStreamReader(
						httpsURLConnection.getInputStream(),UTF8));
				String line ="";
				while (line != null){
			    	 line = in.readLine();
			    	 if (line != null) {
			    		 result = result + line; 
			    	 }
				}
				LOG.info("result:" + result);
				CLog.fLogToFile("edenred", "result:" + result);
				returnMap.put(MSG_ID, httpsURLConnection.getResponseCode());
				returnMap.put(MSG, result);
			}
			httpsURLConnection.disconnect();
			return returnMap;
		} catch (SocketTimeoutException e) {
			LOG.error("error post", e);
			CLog.fLogToFile("edenred", "error post:" + e);
			returnMap.put(MSG_ID, RETURN_FAIL_TIMEOUT);
			returnMap.put(MSG, TIMEOUT);
			return returnMap;
		} catch (UnknownHostException e) {
			LOG.error("error post", e);
			CLog.fLogToFile("edenred", "error post:" + e);
			returnMap.put(MSG_ID, RETURN_FAIL);
			returnMap.put(MSG, UNKNOWNHOST);
			return returnMap;
		} catch (Throwable ex) {
			LOG.error("error post", ex);
			CLog.fLogToFile("edenred", "error post:" + ex);
			returnMap.put(MSG_ID, RETURN_FAIL);
			returnMap.put(MSG, "error post:" + ex);
			return returnMap;
		}
	}
	
	/**
	 * Writes the UTF-8 body, then reads the reply: HTTP 200 gives RETURN_OK with the body, any
	 * other status gives the Integer code with the error stream body, and transport errors map as
	 * in httpGet. The request is signed only by the Authorization header and whatever checksum the
	 * body carries.
	 */
	private static Map<String, Object> httpPost(String postUtl, String authorization, String postBody) {
		URL url;
		HttpsURLConnection httpsURLConnection;
		Map<String, Object> returnMap = new HashMap<String, Object>();
		try {
			LOG.info("post url:" + postUtl);
			LOG.info("request data:" + postBody);
			CLog.fLogToFile("edenred", "post url:" + postUtl);
			CLog.fLogToFile("edenred", "request data:" + postBody);
			// The byte length follows from UTF-8, so non-ASCII characters in the JSON take more
			// than one byte each.
			byte[] data = postBody.getBytes(UTF8);
			url = new URL(postUtl);
			httpsURLConnection =  (HttpsURLConnection)url.openConnection();
			httpsURLConnection.setSSLSocketFactory(new TLSSocketConnectionFactory());
			httpsURLConnection.setRequestMethod(POST);
			httpsURLConnection.setConnectTimeout(30000);
			httpsURLConnection.setReadTimeout(30000);
			httpsURLConnection.setDoOutput(true);
			httpsURLConnection.setRequestProperty("Content-Type",
					"application/json; charset=UTF-8");
			httpsURLConnection.setRequestProperty("Authorization", authorization);
			// The body must be written and closed before getResponseCode, which completes the
			// request and reads the status.
			OutputStream outStream = httpsURLConnection.getOutputStream();
			outStream.write(data);
			outStream.flush();
			outStream.close();
			String result = "";
			if (httpsURLConnection.getResponseCode() == 200) {
				BufferedReader in = new BufferedReader(new InputStreamReader(
						httpsURLConnection.getInputStream(),UTF8));
				String line ="";
				while (line != null){
			    	 line = in.readLine();
			    	 if (line != null) {
			    		 result = result + line; 
			    	 }
				}
				LOG.info("result:" + result);
				CLog.fLogToFile("edenred", "result:" + result);
				returnMap.put(MSG_ID, RETURN_OK);
				returnMap.put(MSG, result);
				in.close();
			} else {
				String message = "Network Error,ResponseCode=" + httpsURLConnection.getResponseCode();
				LOG.info("message:" + message);
				CLog.fLogToFile("edenred", message);
				// Error bodies come from getErrorStream; when the server sent no body it returns
				// null, the reader throws, and the Throwable handler reports RETURN_FAIL.
				BufferedReader in = new BufferedReader(new InputStreamReader(
						httpsURLConnection.getErrorStream(),UTF8));
				String line ="";
				while (line != null){
			    	 line = in.readLine();
			    	 if (line != null) {
			    		 result = result + line; 
			    	 }
				}
				LOG.info("result:" + result);
				CLog.fLogToFile("edenred", "result:" + result);
				// MSG_ID is an Integer here, not a String, so comparisons with RETURN_OK fail as
				// intended and callers fall into their error branches.
				returnMap.put(MSG_ID, httpsURLConnection.getResponseCode());
				returnMap.put(MSG, result);
			}
			httpsURLConnection.disconnect();
			return returnMap;
		} catch (SocketTimeoutException e) {
			LOG.error("error post", e);
			CLog.fLogToFile("edenred", "error post:" + e);
			returnMap.put(MSG_ID, RETURN_FAIL_TIMEOUT);
			returnMap.put(MSG, TIMEOUT);
			return returnMap;
		} catch (UnknownHostException e) {
			LOG.error("error post", e);
			CLog.fLogToFile("edenred", "error post:" + e);
			returnMap.put(MSG_ID, RETURN_FAIL);
			returnMap.put(MSG, UNKNOWNHOST);
			return returnMap;
		} catch (Throwable ex) {
			LOG.error("error post", ex);
			CLog.fLogToFile("edenred", "error post:" + ex);
			returnMap.put(MSG_ID, RETURN_FAIL);
			returnMap.put(MSG, "error post:" + ex);
			return returnMap;
		}
	}
	
	/**
	 * AES-CBC encrypts the text and base64 encodes the result; the text, key and IV are turned
	 * into bytes with the platform default charset. Any failure is logged to the edenred file and
	 * returns null.
	 */
	public static String encrypt(String key, String iv, String sSrc) {
		try {
			byte[] encbt = Aes256Utils.AES_cbc_encrypt(sSrc.getBytes(), key.getBytes(),
					iv.getBytes());
			java.util.Base64.Encoder encoder = java.util.Base64.getEncoder();
			String encStr = encoder.encodeToString(encbt);
			return encStr;
		} catch (Throwable ex) {
			CLog.fLogToFile("edenred", "error Encrypt:" + ex);
		}
		return null;
	}

	/**
	 * Reverses encrypt: the MIME decoder accepts base64 with line breaks, and the plain bytes
	 * become a String in the platform default charset. Any failure, including bad base64, returns
	 * null.
	 */
	public static String decrypt(String key, String iv, String encryptSrc) {
		try {
			java.util.Base64.Decoder decoder = java.util.Base64.getMimeDecoder();
			byte[] bDecodeSrc = decoder.decode(encryptSrc);
			byte[] decbt = Aes256Utils.AES_cbc_decrypt(bDecodeSrc, key.getBytes(),
					iv.getBytes());
			String decStr = new String(decbt);
			return decStr;
		} catch (Throwable ex) {
			CLog.fLogToFile("edenred", "error Decrypt:" + ex);
			return null;
		}
	}

	/**
	 * Computes an HMAC-SHA256 digest of the message with the key's default-charset bytes; any
	 * failure, such as a null or empty key, returns an empty array instead of throwing.
	 */
	public static byte[] getHmacSHA256(String key, String message) {
		try {
			Mac hmacSha256 = Mac.getInstance("HmacSHA256");
			SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), "HmacSHA256");
			hmacSha256.init(secretKeySpec);
			byte[] digest = hmacSha256.doFinal(message.getBytes());
			return digest;
		} catch (Throwable ex) {
			return new byte[0];
		}
	}

	/**
	 * Base64 of the HMAC digest; when getHmacSHA256 fails the digest is empty and the checksum is
	 * an empty string, which is sent as is.
	 */
	public static String checkSum(String key, String src) {
		byte[] digest = getHmacSHA256(key, src);
		java.util.Base64.Encoder encoder = java.util.Base64.getEncoder();
		String encStr = encoder.encodeToString(digest);
		return encStr;
	}

	/**
	 * Reads the service settings from JVM system properties; any that are unset stay null, except
	 * the channel, which has a default.
	 */
	private static void loadProperties() {
		postUrl = System.getProperty("UTICKETURL");
		clientId = System.getProperty("UTICKETCLIENTID");
		clientSecret = System.getProperty("UTICKETCLIENTSECRET");
		xChannel = System.getProperty("UTICKETXCHANNEL");
		// An unset or empty UTICKETXCHANNEL falls back to "WEB".
		xChannel = (xChannel == null || xChannel.length() == 0) ? "WEB" : xChannel;
		secretKey = System.getProperty("UTICKETSECRETKEY");
		secretIv = System.getProperty("UTICKETSECRETIV");
	}

}
