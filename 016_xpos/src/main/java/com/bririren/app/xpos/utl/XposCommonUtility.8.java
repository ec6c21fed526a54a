package com.bririren.app.xpos.utl;

import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.PosDiscMas;
import com.bririren.pst.entity.PosDiscVoucher;
import com.bririren.pst.entity.PosMcGrpItem;
import com.bririren.pst.entity.PosSubPayMethod;
import com.bririren.pst.entity.Pospay;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.StkmasOrg;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URL;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.net.ssl.HttpsURLConnection;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Common utility methods for xpos.
 */
public class XposCommonUtility {
	private final java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle("xpos", com.bririren.framework.BundleControl.getLibBundleControl());
	private static final Log LOG = LogFactory.getLog(XposCommonUtility.class);

	/**
	 * load discount code object by discount code.
	 *
	 * @param discId : discount code
	 * @return the PosDiscMas object.
	 */
	public static synchronized PosDiscMas getPosDiscMas(String discId) {
		//Get PosDiscMas through discount code
		try {
			// A blank code gives null without going to the database. Any failure also gives null,
			// so null means both "not found" and "error".
			if (discId == null || discId.trim().length() == 0) {
				return null;
			}

			List<Object> beans = LocalPersistence.getResultList(PosDiscMas.class,
					"SELECT * FROM POS_DISC_MAS WHERE DISC_ID = ? "
					+ "AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)", new Object[]{discId, XposGlobal.xposlogic.xposSetting.orgId});

			return (beans == null || beans.isEmpty()) ? null : ((PosDiscMas) beans.get(0));
		} catch (Throwable t) {
			return null;
		}
	}

	/**
	 * get Sub Mc Id
	 *
	 * @param masRecKey
	 * @return subMcId
	 */
	public static synchronized String getSubMcId(BigInteger masRecKey) {
		try {

			java.util.Vector vector = EpbApplicationUtility.getSingleResult("SELECT SUB_MC_ID FROM POS_MC_ITEM WHERE REC_KEY = ? ",
					java.util.Arrays.asList(new Object[]{masRecKey}));

			if (vector == null) {
				return "";
			} else {
				// Only the first column of the single result is read. A null value comes back as
				// "", so callers never get null.
				return vector.get(0) == null ? "" : (String) vector.get(0);
			}

		} catch (Throwable ex) {
			LOG.error("Get mc id failed!", ex);
		}
		return "";

	}
        
        /**
	 * get Sub Mc remark
	 *
	 * @param masRecKey
	 * @return remark
	 */
	public static synchronized String getSubMcRemark(BigInteger masRecKey) {
		try {

			java.util.Vector vector = EpbApplicationUtility.getSingleResult("SELECT REMARK FROM POS_MC_ITEM WHERE REC_KEY = ? ",
					java.util.Arrays.asList(new Object[]{masRecKey}));

			if (vector == null) {
				return "";
			} else {
				return vector.get(0) == null ? "" : (String) vector.get(0);
			}

		} catch (Throwable ex) {
			LOG.error("Get mc id failed!", ex);
		}
		return "";

	}

	/**
	 * build a message listing the items of a mc group
	 *
	 * @param orgId
	 * @param mcgrpId
	 * @return the message, or mcgrpId when the group has no items
	 */
	public static synchronized String getPosMcGrpItemMsg(String orgId, String mcgrpId) {
		try {
			String msg = "";
			int count = 0;
			int limit = 10;
			List<Object> entities = LocalPersistence.getResultList(PosMcGrpItem.class,
					"SELECT * FROM POS_MC_GRP_ITEM WHERE MCGRP_ID = ?", new Object[]{mcgrpId});
			// Gives back mcgrpId itself when the group has no items or the lookup throws, so
			// callers always get a non-null string to show.
			if (entities != null && !entities.isEmpty()) {
				String epMsg28 = new XposCommonUtility().bundle.getString("STRING_WIZARD_MSG_28");
				String epMsg29 = new XposCommonUtility().bundle.getString("STRING_WIZARD_MSG_29");
				String epMsg30 = new XposCommonUtility().bundle.getString("STRING_WIZARD_MSG_30");
				String epMsg31 = new XposCommonUtility().bundle.getString("STRING_WIZARD_MSG_31");
				String epMsg32 = new XposCommonUtility().bundle.getString("STRING_WIZARD_MSG_32");
				String epMsg33 = new XposCommonUtility().bundle.getString("STRING_WIZARD_MSG_33");
				String epMsg34 = new XposCommonUtility().bundle.getString("STRING_WIZARD_MSG_34");
				String epMsg35 = new XposCommonUtility().bundle.getString("STRING_WIZARD_MSG_35");
				String epMsg36 = new XposCommonUtility().bundle.getString("STRING_WIZARD_MSG_36");
				String epMsg37 = new XposCommonUtility().bundle.getString("STRING_WIZARD_MSG_37");
				msg = "(";
				for (Object entity : entities) {
					PosMcGrpItem posMcGrpItem = (PosMcGrpItem) entity;
					msg += (posMcGrpItem.getStkId() == null || posMcGrpItem.getStkId().equals("")) ? "" : epMsg28 + " = " + posMcGrpItem.getStkId() + " ";
					msg += (posMcGrpItem.getCat1Id() == null || posMcGrpItem.getCat1Id().equals("")) ? "" : epMsg29 + " = " + posMcGrpItem.getCat1Id() + " ";
					msg += (posMcGrpItem.getCat2Id() == null || posMcGrpItem.getCat2Id().equals("")) ? "" : epMsg30 + " = " + posMcGrpItem.getCat2Id() + " ";
					msg += (posMcGrpItem.getCat3Id() == null || posMcGrpItem.getCat3Id().equals("")) ? "" : epMsg31 + " = " + posMcGrpItem.getCat3Id() + " ";
					msg += (posMcGrpItem.getCat4Id() == null || posMcGrpItem.getCat4Id().equals("")) ? "" : epMsg32 + " = " + posMcGrpItem.getCat4Id() + " ";
					msg += (posMcGrpItem.getCat5Id() == null || posMcGrpItem.getCat5Id().equals("")) ? "" : epMsg33 + " = " + posMcGrpItem.getCat5Id() + " ";
					msg += (posMcGrpItem.getCat6Id() == null || posMcGrpItem.getCat6Id().equals("")) ? "" : epMsg34 + " = " + posMcGrpItem.getCat6Id() + " ";
					msg += (posMcGrpItem.getCat7Id() == null || posMcGrpItem.getCat7Id().equals("")) ? "" : epMsg35 + " = " + posMcGrpItem.getCat7Id() + " ";
					msg += (posMcGrpItem.getCat8Id() == null || posMcGrpItem.getCat8Id().equals("")) ? "" : epMsg36 + " = " + posMcGrpItem.getCat8Id() + " ";
					msg += (posMcGrpItem.getBrandId() == null || posMcGrpItem.getBrandId().equals("")) ? "" : epMsg37 + " = " + posMcGrpItem.getBrandId() + " ";
					// Only the first 10 items are listed when there are more than 10, and ",etc."
					// marks the cut. With exactly 10 items, all of them are listed and there is no
					// ",etc.". The separator ",\n" goes only between items, never after the last
					// one.
					if (++count == limit && entities.size() > limit) {
						msg += ",etc.";
						break;
					} else if (count < entities.size()) {
						msg += ",\n";
					}
				}
				msg += ")";
				return msg;
			} else {
				return mcgrpId;
			}
		} catch (Throwable t) {
			return mcgrpId;
		}

	}

	/**
	 * get stock name
	 *
	 * @param stkId
	 * @return stock name
	 */
	public static synchronized String getStkName(String stkId) {
		if (stkId == null || "".equals(stkId)) {
			return "";
		}
		List<Object> beans = LocalPersistence.getResultList(Stkmas.class,
				"SELECT NAME FROM STKMAS WHERE STK_ID = ?", new Object[]{stkId});
		return (beans == null || beans.isEmpty()) ? "" : ((Stkmas) beans.get(0)).getName();
	}

	/**
	 * get stock attribute 1 name
	 *
	 * @param stkId
	 * @param stkattr1
	 * @return attribute name
	 */
	public static synchronized String getStkattr1Name(String stkId, String stkattr1) {
		if (stkId == null || "".equals(stkId)) {
			return "";
		}
		if (stkattr1 == null || "".equals(stkattr1)) {
			return "";
		}
		List<Object> beans = LocalPersistence.getResultList(StkmasAttr1.class,
				"SELECT NAME FROM STKMAS_ATTR1 WHERE STK_ID = ? "
				+ "AND STKATTR1 = ?",
				new Object[]{stkId, stkattr1});
		return (beans == null || beans.isEmpty()) ? "" : ((StkmasAttr1) beans.get(0)).getName();
	}

	/**
	 * get stock attribute 2 name
	 *
	 * @param stkId
	 * @param stkattr2
	 * @return attribute name
	 */
	public static synchronized String getStkattr2Name(String stkId, String stkattr2) {
		if (stkId == null || "".equals(stkId)) {
			return "";
		}
		if (stkattr2 == null || "".equals(stkattr2)) {
			return "";
		}
		List<Object> beans = LocalPersistence.getResultList(StkmasAttr2.class,
				"SELECT NAME FROM STKMAS_ATTR2 WHERE STK_ID = ? "
				+ "AND STKATTR2 = ?", new Object[]{stkId, stkattr2});
		return (beans == null || beans.isEmpty()) ? "" : ((StkmasAttr2) beans.get(0)).getName();
	}

	/**
	 * get sub payment method
	 *
	 * @param String subPmId
	 * @return subPmName
	 */
	public static synchronized String getSubPmName(String subPmId) {
		try {
			if (subPmId == null || "".equals(subPmId)) {
				return "";
			}

			List<Object> beans = LocalPersistence.getResultList(PosSubPayMethod.class,
					"SELECT NAME FROM POS_SUB_PAY_METHOD WHERE SUB_PM_ID = ? ", new Object[]{subPmId});

			return (beans == null || beans.isEmpty()) ? "" : ((PosSubPayMethod) beans.get(0)).getName();
		} catch (Throwable ex) {
			return "";
		}

	}

	/**
	 * get pos discount voucher
	 *
	 * @param receiptAmt: pos receipt amount
	 * @return the PosDiscVoucher object.
	 */
	public static synchronized PosDiscVoucher getPosDiscVoucher(BigDecimal receiptAmt) {
		//Get PosDiscVoucher through receipt amount
		if (!"Y".equals(XposGlobal.xposlogic.xposSetting.appSettingPosDiscVoucher)) {
			return null;
		}
		Date docDate = getDocDate();
		SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
		String dateString = yyyyMMddSimpleDateFormat.format(docDate);
		// Formatting and then parsing with yyyyMMdd drops the time of day. This makes a voucher
		// whose start or end date is the document day match for the whole of that day.
		Date currDate = yyyyMMddSimpleDateFormat.parse(dateString, new ParsePosition(0));

		List<Object> entities = LocalPersistence.getResultList(PosDiscVoucher.class,
				"SELECT * FROM POS_DISC_VOUCHER WHERE ORG_ID = ? "
				+ "AND EFT_START_DATE <= ? AND EFT_END_DATE >= ? "
				+ "AND RECEIPT_AMT <= ? AND "
				+ "(NOT EXISTS (SELECT 1 FROM POS_DISC_VOUCHER_SHOP "
				+ "WHERE DISC_VOUCHER_ID = POS_DISC_VOUCHER.DISC_VOUCHER_ID AND ORG_ID = POS_DISC_VOUCHER.ORG_ID) "
				+ "OR EXISTS (SELECT 1 FROM POS_DISC_VOUCHER_SHOP "
				+ "WHERE DISC_VOUCHER_ID = POS_DISC_VOUCHER.DISC_VOUCHER_ID AND ORG_ID = POS_DISC_VOUCHER.ORG_ID AND SHOP_ID = ?)"
				+ ")"
				+ "ORDER BY RECEIPT_AMT DESC",
				new Object[]{XposGlobal.xposlogic.xposSetting.orgId, currDate, currDate, receiptAmt, XposGlobal.xposlogic.xposSetting.shopId});

		return (entities == null || entities.isEmpty()) ? null : ((PosDiscVoucher) entities.get(0));
	}

	/**
	 * get pos discount voucher
	 *
	 * @param discVoucherId: discount voucher id
	 * @return the PosDiscVoucher object.
	 */
	public static synchronized PosDiscVoucher getPosDiscVoucher(String discVoucherId) {
		//Get PosDiscVoucher through discount voucher id
		if (!"Y".equals(XposGlobal.xposlogic.xposSetting.appSettingPosDiscVoucher)) {
			return null;
		}
		Date docDate = getDocDate();
		SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
		String dateString = yyyyMMddSimpleDateFormat.format(docDate);
		Date currDate = yyyyMMddSimpleDateFormat.parse(dateString, new ParsePosition(0));

		List<Object> entities = LocalPersistence.getResultList(PosDiscVoucher.class,
				"SELECT * FROM POS_DISC_VOUCHER WHERE ORG_ID = ? "
				+ "AND DISC_START_DATE <= ? AND DISC_END_DATE >= ? "
				+ "AND DISC_VOUCHER_ID = ? AND "
				+ "(NOT EXISTS (SELECT 1 FROM POS_DISC_VOUCHER_SHOP "
				+ "WHERE DISC_VOUCHER_ID = POS_DISC_VOUCHER.DISC_VOUCHER_ID AND ORG_ID = POS_DISC_VOUCHER.ORG_ID) "
				+ "OR EXISTS (SELECT 1 FROM POS_DISC_VOUCHER_SHOP "
				+ "WHERE DISC_VOUCHER_ID = POS_DISC_VOUCHER.DISC_VOUCHER_ID AND ORG_ID = POS_DISC_VOUCHER.ORG_ID AND SHOP_ID = ?)"
				+ ")",
				new Object[]{XposGlobal.xposlogic.xposSetting.orgId, currDate, currDate, discVoucherId, XposGlobal.xposlogic.xposSetting.shopId});

		return (entities == null || entities.isEmpty()) ? null : ((PosDiscVoucher) entities.get(0));
	}

	/**
	 * print invoice report
	 */
	public static void printInvoiceReport(String printLocId, String printDocId, Date docDate, boolean isReprint) {
		try {
			// At the cigarette location, the cigarette report name is used when it is non-empty.
			// Otherwise the default report name is used.
			String rptFileName
					= printLocId != null && printLocId.equals(XposGlobal.xposlogic.xposSetting.cigaretteLocId)
					? (XposGlobal.xposlogic.xposSetting.cigaretteAppSettingRptName != null && XposGlobal.xposlogic.xposSetting.cigaretteAppSettingRptName.length() != 0 ? XposGlobal.xposlogic.xposSetting.cigaretteAppSettingRptName : XposGlobal.xposlogic.xposSetting.appSettingRptName)
					: XposGlobal.xposlogic.xposSetting.appSettingRptName;
			// Printing is skipped without any message when no report name is configured.
			if (rptFileName == null || "".equals(rptFileName)) {
												return;
			}
			new XposCommonUtility().printIReport(printDocId, docDate, rptFileName,
					isReprint, "Y".equals(XposGlobal.xposlogic.xposSetting.appSettingPreviewRpt), true);
		} catch (Throwable ex) {
			LOG.error("error exec printInvoiceReport", ex);
		}
	}

	public static void printDayendIreport(com.bririren.pst.entity.PosDayCloseMas posDayCloseMas) {
		new XposCommonUtility().doPrintDayendReport(posDayCloseMas);
	}

	/**
	 * http post request.
	 */
	public static String httpPost(String methodUrl, String requestDataJson) {
		try {
			URL url = new URL(methodUrl);
			HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
			connection.setDoOutput(true);
			connection.setDoInput(true);
			connection.setRequestMethod("POST");
			connection.setUseCaches(false);
			connection.setInstanceFollowRedirects(true);
			connection.setRequestProperty("Content-Type", "application/json");
			// The 20-second limit covers reading only; no connect timeout is set. The cast needs
			// an https URL, and any failure gives back "".
			connection.setReadTimeout(20000);
			connection.connect();
			DataOutputStream out = new DataOutputStream(connection.getOutputStream());
			out.write(requestDataJson.getBytes("UTF-8"));
			out.flush();
			out.close();

			BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
			StringBuilder sb = new StringBuilder("");
			String lines;
			// readLine drops the line breaks, so the lines of a multi-line response are joined
			// with nothing between them.
			while ((lines = reader.readLine()) != null) {
				sb.append(lines);
			}
			String jsonReturn = sb.toString();
			reader.close();
			connection.disconnect();
			return jsonReturn;

		} catch (Exception ex) {
			LOG.error("Failed to execute httpPost", ex);
			return "";
		}
	}

	/**
	 * getPosVipClass get PosVipClass entity
	 *
	 * @param classId PosVipClass.classId
	 * @return PosVipClass
	 */
	public static com.bririren.pst.entity.PosVipClass getPosVipClass(String classId) {
		if (classId == null || classId.length() == 0) {
			return null;
		}
		com.bririren.pst.entity.PosVipClass posVipClass = (com.bririren.pst.entity.PosVipClass) EpbApplicationUtility.getSingleEntityBeanResult(com.bririren.pst.entity.PosVipClass.class,
				"SELECT * FROM POS_VIP_CLASS WHERE CLASS_ID = ? ", java.util.Arrays.asList(new Object[]{classId}));
		return posVipClass;
	}

	public static boolean isCigaretteStock(String cigaretteOrgId, String stkId) {
		List<Object> entities = LocalPersistence.getResultList(StkmasOrg.class,
				"SELECT * FROM STKMAS_ORG WHERE STK_ID = ? AND ORG_ID = ?",
				new Object[]{stkId, cigaretteOrgId});
		return entities != null && !entities.isEmpty();
	}

	/**
	 * Looks for the first mixed or cloud QR pay method that has WeChat or Alipay sub-methods and
	 * records their ids and names in the settings. Combined QR pay is switched on only once both
	 * the WeChat and the Alipay ids are non-empty.
	 */
	public static void getQrPayment() {
		int size = XposGlobal.xposlogic.posPayMethods.size();
		for (int i = 0; i < size; i++) {
			com.bririren.pst.entity.PosPayMethod posPayMethod = XposGlobal.xposlogic.posPayMethods.get(i);
			if (XposConstants.MIXED_ONLIEY_PAY.equals(posPayMethod.getRefType())
					|| XposConstants.UPOWER_CLOUD_PAY.equals(posPayMethod.getRefType())) {
				String pmId = posPayMethod.getPmId();
				List<Object> entities = LocalPersistence.getResultList(com.bririren.pst.entity.PosPayMethod.class,
						"SELECT * FROM POS_PAY_METHOD WHERE PM_ID IN (SELECT SUB_PM_ID FROM POS_SUB_PAY_METHOD WHERE PM_ID = ? AND ORG_ID = ?) AND REF_TYPE IN (?, ?)",
						new Object[]{pmId, XposGlobal.xposlogic.xposSetting.orgId, XposConstants.WECHAT_PAY, XposConstants.ALIPAY});
				if (!entities.isEmpty()) {
					for (Object entity : entities) {
						if (XposConstants.WECHAT_PAY.equals(((com.bririren.pst.entity.PosPayMethod) entity).getRefType())) {
							XposGlobal.xposlogic.xposSetting.appSettingPaymentWeChat = ((com.bririren.pst.entity.PosPayMethod) entity).getPmId();
							XposGlobal.xposlogic.xposSetting.appSettingPaymentWeChatDesc = ((com.bririren.pst.entity.PosPayMethod) entity).getName();
						} else if (XposConstants.ALIPAY.equals(((com.bririren.pst.entity.PosPayMethod) entity).getRefType())) {
							XposGlobal.xposlogic.xposSetting.appSettingPaymentAlipay = ((com.bririren.pst.entity.PosPayMethod) entity).getPmId();
							XposGlobal.xposlogic.xposSetting.appSettingPaymentAlipayDesc = ((com.bririren.pst.entity.PosPayMethod) entity).getName();
						}
						if (XposGlobal.xposlogic.xposSetting.appSettingPaymentWeChat != null 
								&& XposGlobal.xposlogic.xposSetting.appSettingPaymentWeChat.length() != 0
								&& XposGlobal.xposlogic.xposSetting.appSettingPaymentAlipay != null
								&& XposGlobal.xposlogic.xposSetting.appSettingPaymentAlipay.length() != 0) {
							XposGlobal.xposlogic.xposSetting.appSettingPaymentQrCombinePay = pmId;
							XposGlobal.xposlogic.xposSetting.appSettingEnablePaymentQrCombinePay = true;
						}
					}
					// The loop stops after the first pay method that yields any matching
					// sub-method, so later mixed methods are never examined.
					break;
				}
			}
		}
	}

	public static String transferPaymentId(String defPmId, String qrCode) {
		if (qrCode != null && !qrCode.isEmpty()) {
			// QR codes that start with 10 to 15 go to the WeChat method and codes that start with
			// 28 go to the Alipay method. Any other code, or a null or empty one, falls back to
			// defPmId.
			if (qrCode.startsWith("10") || qrCode.startsWith("11") || qrCode.startsWith("12") || qrCode.startsWith("13") || qrCode.startsWith("14") || qrCode.startsWith("15")) {
				return XposGlobal.xposlogic.xposSetting.appSettingPaymentWeChat;
			} else if (qrCode.startsWith("28")) {
				return XposGlobal.xposlogic.xposSetting.appSettingPaymentAlipay;
			}
			return defPmId;
		}
		return defPmId;
	}

	/**
	 * Keeps `length` characters and adds "****" at the end when leading is true, or at the start
	 * when it is false. For example, "1234567890" with length 4 and leading false gives
	 * "****7890". Input no longer than length is returned unmasked.
	 */
	public static String getMaskInfo(String info, boolean leading, int length) {
		try {
			if (info == null || info.length() == 0) {
				return "";
			}
			int infoLength = info.length();
			if (infoLength <= length) {
				return info;
			}
			String smoothInfo = leading ? info.substring(0, length) + "****" : "****" + info.substring(infoLength - length, infoLength);
			return smoothInfo;
		} catch (Throwable t) {
			return info;
		}
	}

	/**
	 * Splits an amount due across a card's balance and deposit. The deposit is only drawn when the
	 * balance is positive and the amount due covers both, or when the balance is zero or less and
	 * the amount due covers the whole deposit; a partial deposit is never taken. For example,
	 * mustPay 50, balance 30 and deposit 20 take all 50; mustPay 40 takes only the 30 balance;
	 * mustPay 10 takes 10 from the balance. None of the amounts may be null.
	 */
	public static Map<String, BigDecimal> getPrepaidAmountMapping(BigDecimal mustPay, BigDecimal cardBalance, BigDecimal cardDeposit) {
		Map<String, BigDecimal> keyToMoneyMapping = new HashMap<>();
		BigDecimal payMoney, cutCardBalance, cutCardDeposit;
		if (cardBalance.compareTo(BigDecimal.ZERO) > 0) {
			// amount due covers both balance and deposit: use them all
			if (mustPay.compareTo(cardBalance.add(cardDeposit)) >= 0) {
				cutCardBalance = cardBalance;
				cutCardDeposit = cardDeposit;
				payMoney = cardBalance.add(cardDeposit);
			} else if (mustPay.compareTo(cardBalance) >= 0) {
				cutCardBalance = cardBalance;
				cutCardDeposit = BigDecimal.ZERO;
				payMoney = cardBalance;
			} else {
				cutCardBalance = mustPay;
				cutCardDeposit = BigDecimal.ZERO;
				payMoney = mustPay;
			}
		} else if (mustPay.compareTo(cardDeposit) >= 0) {
			cutCardBalance = BigDecimal.ZERO;
			cutCardDeposit = cardDeposit;
			payMoney = cardDeposit;
		} else {
			cutCardBalance = BigDecimal.ZERO;
			cutCardDeposit = BigDecimal.ZERO;
			payMoney = BigDecimal.ZERO;
		}
		keyToMoneyMapping.put("PAY_MONEY", payMoney);
		keyToMoneyMapping.put("CUT_CARD_BALANCE", cutCardBalance);
		keyToMoneyMapping.put("CUT_CARD_DEPOSIT", cutCardDeposit);
		// CARD_BALANCE is the balance left after the deduction, so with balance 30 and mustPay 10
		// it is 20. The deposit left over is not returned.
		keyToMoneyMapping.put("CARD_BALANCE", cardBalance.subtract(cutCardBalance));
		return keyToMoneyMapping;
	}

	public static java.util.List<Pospay> getPospayList() {
        java.util.List<Pospay> list = new java.util.ArrayList<>();
        int size = XposGlobal.xposlogic.xpospayList.size();
            for (int i = 0; i < size; i++) {
                // Each entry is also written into the shared xpospay field as a side effect, so
                // after the loop that field holds the last entry.
                XposGlobal.xposlogic.xpospay = XposGlobal.xposlogic.xpospayList.get(i);
                Pospay pospay = new Pospay();
                // The line number is built with new BigDecimal from structXpospay.lineNo.
                pospay.setLineNo(new BigDecimal(XposGlobal.xposlogic.xpospay.structXpospay.lineNo));
                pospay.setPmId(XposGlobal.xposlogic.xpospay.structXpospay.pmId);
                pospay.setName(XposGlobal.xposlogic.xpospay.structXpospay.name);
                pospay.setPayMoney(XposGlobal.xposlogic.xpospay.structXpospay.payMoney);

                list.add(pospay);
            }
        return list;
    }
    
    public static boolean existsPayList(){
        boolean exist = false;
        int size = XposGlobal.xposlogic.xpospayList.size();
        if(size > 0) {
            exist = true;
        }
        return exist;
    }

	public static boolean isPrepaidCard(String cardNum) {
		// A card number counts as prepaid only when it starts with "8".
		return cardNum != null && cardNum.startsWith("8");
	}

}
