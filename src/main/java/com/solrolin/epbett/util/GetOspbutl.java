/*
 * Looks up a purchase price for one stock item by trying sources in a fixed order: price-book
 * lines joined to their headers, then the newest dated row in the supplier price table, then the
 * item's supplier list, where a location-specific row wins over one with a blank location.
 * getOsPrice prices a known supplier and currency and returns one bean. getSuppInfo also chooses
 * the supplier itself and returns the supplier and currency with the price. Both entry points
 * create a throwaway instance and call a private worker. Each worker rounds its final prices
 * through registered number formats, and reports errors through logging and the exception
 * messenger instead of throwing them.
 */
package com.solrolin.epbett.util;

import com.bririren.framework.Formatting;
import com.bririren.framework.SystemSetting;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasSupp;
import com.bririren.pst.entity.StkmasSuppPrice;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.bean.SuppInfoBean;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * Holds no fields, so every call is independent. The private constructor means callers reach the
 * logic only through the static entry points.
 */
public class GetOspbutl {

	/**
	 * Runs the full lookup with isGetAll false, so the quantity band and the row limit apply and a
	 * later source is tried only when the earlier ones found nothing. The stkQty argument is
	 * passed through but never read by the worker.
	 */
	public static PurchasePriceBean getOsPrice(String orgId, String locId,
			String suppId, Date docDate, String currId, String optId,
			String stkId, BigDecimal uomQty, BigDecimal uomRatio,
			BigDecimal stkQty) {
		List<PurchasePriceBean> result = new GetOspbutl().doGetOsPrice(orgId,
				locId, suppId, docDate, currId, optId, stkId, uomQty, uomRatio,
				stkQty, false);

		// Gives the first bean: the top-priority price-book line when one matched, otherwise the
		// fallback row. It gives null only when the list is empty, which means no source matched
		// or an error struck before anything was added.
		return result != null && !result.isEmpty() ? result.get(0) : null;
	}

	/**
	 * Unlike getOsPrice it takes no supplier or currency, because both come from the matched row.
	 * It returns null when the item is unknown, when no source matches, or when any exception is
	 * caught.
	 */
	public static SuppInfoBean getSuppInfo(String orgId, String locId,
			Date docDate, String optId, String stkId, BigDecimal uomQty,
			BigDecimal uomRatio, BigDecimal stkQty) {
		SuppInfoBean result = new GetOspbutl().doGetSuppInfo(orgId, locId,
				docDate, optId, stkId, uomQty, uomRatio, stkQty);

		return result;
	}

	/**
	 * Builds a list of price beans from the first source that yields rows. When isGetAll is true,
	 * it adds the rows of all three sources, drops the quantity band and passes -1 in place of the
	 * row limit of 1. Every path returns a list, never null.
	 */
	private List<PurchasePriceBean> doGetOsPrice(String orgId, String locId,
			String suppId, Date docDate, String currId, String optId,
			String stkId, BigDecimal uomQty, BigDecimal uomRatio,
			BigDecimal stkQty, boolean isGetAll) {
		List<PurchasePriceBean> result = new ArrayList<PurchasePriceBean>();

		// A null ratio counts as 1, so the RATIO filter and the divisions below still work. For
		// example, the SQL then gets "A.RATIO = 1" and prices are divided by 1.
		if (uomRatio == null) {
			uomRatio = BigDecimal.ONE;
		}

		try {
			// A setting of "Y" lets price books with status 'A' match as well, and only status 'B'
			// is excluded. Any other value, null included, excludes both 'A' and 'B'.
			final String activePbSetId = EpbCommonQueryUtility
					.getSetting("ACTIVEPB");
			// These defaults fill only the placeholder beans built when the input is incomplete or
			// the item is unknown.
			final String defaultDiscChr = EpbCommonSysUtility.getDefDiscChr();
			final BigDecimal defaultDiscNum = EpbCommonSysUtility.getDefDiscNum();

			// A blank supplier, option or item gives a single bean that holds only the default
			// discount, so getOsPrice returns a non-null bean whose prices are null. The currency
			// is not checked here.
			if (suppId == null || suppId.equals("") || optId == null
					|| optId.equals("") || stkId == null || stkId.equals("")) {
				System.out
						.println("Stk Id is null or Supp Id is null or Opt Id is null");

				PurchasePriceBean bean = new PurchasePriceBean();
				bean.setDiscChr(defaultDiscChr);
				bean.setDiscNum(defaultDiscNum);
				result.add(bean);

				return result;
			}

			// The item is accepted when its org is blank, matches the caller's org, or is that
			// org's master org in EP_ORG, so items shared across orgs are found too.
			Stkmas stKmas = (Stkmas) EpbApplicationUtility
					.getSingleEntityBeanResult(
							Stkmas.class,
							"SELECT * FROM STKMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' "
									+ "OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))",
							Arrays.asList(stkId, orgId, orgId));

			// An unknown item gives the same default-discount placeholder as incomplete input, and
			// every lookup below is skipped.
			if (stKmas == null) {
				System.out.println("No item found");

				PurchasePriceBean bean = new PurchasePriceBean();
				bean.setDiscChr(defaultDiscChr);
				bean.setDiscNum(defaultDiscNum);
				result.add(bean);

				return result;
			} else {
				// For items under UOM control, the price-book line's RATIO must equal the
				// requested uomRatio. With a ratio of 12, only lines stored with RATIO 12 match.
				// The else branch ignores the ratio.
				if (stKmas.getUomContFlg() != null
						&& stKmas.getUomContFlg().equals(new Character('Y'))) {
					// The quantity band treats a null bound as open, so uomQty 50 matches QTY1 10
					// with QTY2 null but not QTY1 100. Start and end dates include the document
					// date. Ordering by PB_PRIORITY puts the lowest priority number first, which
					// is the row kept under the limit of 1.
					List<Vector> purpbItemVectors = EpbApplicationUtility
							.getResultList(
									"SELECT "
											+ "A.LIST_PRICE AS LIST_PRICE,"
											+ "A.DISC_CHR AS DISC_CHR,"
											+ "A.DISC_NUM AS DISC_NUM,"
											+ "A.NET_PRICE AS NET_PRICE, "
											+ "B.REMARK, " + "B.DOC_ID "
											+ "FROM OSPBLINE A,OSPBMAS B "
											+ "WHERE A.MAS_REC_KEY = B.REC_KEY "
											+ "AND B.ORG_ID = ? "
											+ "AND B.SUPP_ID =  ? "
											+ "AND B.CURR_ID =  ? "
											+ "AND A.STK_ID =  ? "
											+ "AND A.OPT_ID =  ? "
											+ " AND A.RATIO = "
											+ uomRatio + " " + (isGetAll ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= " + uomQty + ") ")
											+ (isGetAll ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= " + uomQty + ") ")
											+ ("Y".equals(activePbSetId) ? "AND B.STATUS_FLG <> 'B' "
													: "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
											+ "AND B.START_DATE <= ? "
											+ "AND B.END_DATE >= ? "
											+ "ORDER BY B.PB_PRIORITY ASC",
											Arrays.asList(orgId, suppId, currId, stkId, optId, docDate, docDate),
											isGetAll ? -1 : 1);
					// The loop reads columns by position: 0 list price, 1 discount text, 2
					// discount number, 3 net price, 4 header remark, 5 document id. The SELECT
					// list must keep that order. A null in a price column throws here, and the
					// outer catch then returns whatever was collected.
					if (purpbItemVectors != null) {
						System.out.println("uom controlled");
						PurchasePriceBean bean;
						for (Vector purpbItem : purpbItemVectors) {
							BigDecimal listPrice = new BigDecimal(
									purpbItem.get(0).toString());
							String discChr = (String) purpbItem.get(1);
							BigDecimal discNum = new BigDecimal(purpbItem.get(
									2).toString());
							BigDecimal netPrice = new BigDecimal(purpbItem.get(
									3).toString());

							bean = new PurchasePriceBean();
							bean.setPbCode((String) purpbItem.get(5));
							// The book price and the net price are both the line's net price. The
							// document id becomes the code that shows which price book supplied
							// the row.
							bean.setPbPrice(netPrice);
							bean.setPbHeaderRemark((String) purpbItem.get(4));
							bean.setListPrice(listPrice);
							bean.setDiscChr(discChr);
							bean.setDiscNum(discNum);
							bean.setNetPrice(netPrice);

							result.add(bean);
						}
					}
				} else {
					// Same query as the UOM-controlled branch, but without the RATIO predicate, so
					// lines for any ratio can match.
					List<Vector> purpbItemVectors = EpbApplicationUtility
							.getResultList(
									"SELECT "
											+ "A.LIST_PRICE AS LIST_PRICE,"
											+ "A.DISC_CHR AS DISC_CHR,"
											+ "A.DISC_NUM AS DISC_NUM,"
											+ "A.NET_PRICE AS NET_PRICE, "
											+ "B.REMARK, " + "B.DOC_ID "
											+ "FROM OSPBLINE A,OSPBMAS B "
											+ "WHERE A.MAS_REC_KEY = B.REC_KEY "
											+ "AND B.ORG_ID = ? "
											+ "AND B.SUPP_ID =  ? "
											+ "AND B.CURR_ID =  ? "
											+ "AND A.STK_ID =  ? "
											+ "AND A.OPT_ID =  ? "
											+ (isGetAll ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= " + uomQty + ") ")
											+ (isGetAll ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= " + uomQty + ") ")
											+ ("Y".equals(activePbSetId) ? "AND B.STATUS_FLG <> 'B' "
													: "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
											+ "AND B.START_DATE <= ? "
											+ "AND B.END_DATE >= ? "
											+ "ORDER BY B.PB_PRIORITY ASC",
											Arrays.asList(orgId, suppId, currId, stkId, optId, docDate, docDate),
											isGetAll ? -1 : 1);
					// Same positional mapping as the UOM-controlled branch. Any change to this
					// SELECT list must be made in both places.
					if (purpbItemVectors != null) {
						System.out.println("uom not controlled");
						PurchasePriceBean bean;
						for (Vector purpbItem : purpbItemVectors) {
							BigDecimal listPrice = new BigDecimal(
									purpbItem.get(0).toString());
							String discChr = (String) purpbItem.get(1);
							BigDecimal discNum = new BigDecimal(purpbItem.get(
									2).toString());
							BigDecimal netPrice = new BigDecimal(purpbItem.get(
									3).toString());

							bean = new PurchasePriceBean();
							bean.setPbCode((String) purpbItem.get(5));
							bean.setPbPrice(netPrice);
							bean.setPbHeaderRemark((String) purpbItem.get(4));
							bean.setListPrice(listPrice);
							bean.setDiscChr(discChr);
							bean.setDiscNum(discNum);
							bean.setNetPrice(netPrice);

							result.add(bean);
						}
					}
				}

				// Fall back to the supplier price table when no price book line matched
				if (isGetAll || result.isEmpty()) {
					// Picks the newest row for this item, org and supplier whose effective date is
					// on or before the document date. The currency is not filtered, and no
					// quantity band applies to this table.
					List<StkmasSuppPrice> stkmasSuppPrices = EpbApplicationUtility
							.getEntityBeanResultList(
									StkmasSuppPrice.class,
									"SELECT * FROM STKMAS_SUPP_PRICE WHERE STK_ID = ? AND ORG_ID = ? "
											+ "AND EFT_DATE <= ? AND SUPP_ID = ? "
											+ "ORDER BY EFT_DATE DESC",
									Arrays.asList(stkId, orgId, docDate, suppId),
									1);

					// The list is dereferenced without a null check, so this relies on the utility
					// returning an empty list when no rows exist.
					if (!stkmasSuppPrices.isEmpty()) {
						PurchasePriceBean bean;
						for (StkmasSuppPrice suppPrice : stkmasSuppPrices) {
							BigDecimal purListPrice = suppPrice.getListPrice() == null ? BigDecimal.ZERO
									: suppPrice.getListPrice();
							BigDecimal purNetPrice = suppPrice.getNetPrice() == null ? BigDecimal.ZERO
									: suppPrice.getNetPrice();

							BigDecimal listPrice;
							BigDecimal netPrice;

							// When the item has a purchase UOM, the stored price is scaled by the
							// stock-to-purchase ratio and then divided by uomRatio, rounded down
							// to the maximum unit-price scale. For example, 120 × 0.5 / 12 at
							// scale 4 gives 5.0000; without a purchase UOM, 120 / 12 gives
							// 10.0000. A zero uomRatio throws, and the outer catch handles it.
							if (stKmas.getPuomId() != null
									&& !"".equals(stKmas.getPuomId())) {
								BigDecimal stkUomPuomRatio = EpbCommonQueryUtility
										.getUomRatio(orgId, stkId,
												stKmas.getUomId(),
												stKmas.getPuomId());
								listPrice = purListPrice
										.multiply(stkUomPuomRatio).divide(
												uomRatio,
												SystemSetting
														.getMaxUnitPriceRound(),
												RoundingMode.DOWN);
								netPrice = purNetPrice.multiply(
										stkUomPuomRatio).divide(
										uomRatio,
										SystemSetting
												.getMaxUnitPriceRound(),
										RoundingMode.DOWN);
							} else {
								listPrice = purListPrice
										.divide(
												uomRatio,
												SystemSetting
														.getMaxUnitPriceRound(),
												RoundingMode.DOWN);
								netPrice = purNetPrice
										.divide(
												uomRatio,
												SystemSetting
														.getMaxUnitPriceRound(),
												RoundingMode.DOWN);
							}

							bean = new PurchasePriceBean();
							bean
									.setPbCode("STKMAS_SUPP_PRICE");
							bean.setPbPrice(netPrice);
							bean.setListPrice(listPrice);
							// When the discount text is blank, it is built from the integer part
							// of the discount number, so 12.5 becomes "12%". A null discount
							// number throws here.
							bean.setDiscChr(suppPrice.getDiscChr() != null
									&& !"".equals(suppPrice.getDiscChr()) ? suppPrice
									.getDiscChr()
									: suppPrice.getDiscNum().intValue() + "%");
							bean.setDiscNum(suppPrice.getDiscNum());
							bean.setNetPrice(netPrice);

							result.add(bean);
						}
					}
				}

				// Last fallback: the item's supplier list, location specific first
				if (isGetAll || result.isEmpty()) {
					// Last source: an active supplier row for this exact location is preferred.
					// Rows with a blank location are queried only when none exists, and rows tied
					// to a customer are excluded.
					List<StkmasSupp> stMasSupps = new ArrayList<StkmasSupp>();
					List<StkmasSupp> stkmasSuppLocs = EpbApplicationUtility
							.getEntityBeanResultList(
									StkmasSupp.class,
									"SELECT * FROM STKMAS_SUPP WHERE STK_ID = ? AND ORG_ID = ? AND STATUS_FLG = 'A' "
											+ "AND LOC_ID = ? AND "
											+ "(CUST_ID IS NULL OR CUST_ID = '') AND SUPP_ID = ?  ORDER BY SORT_NUM ASC, LASTUPDATE DESC",
									Arrays.asList(stkId, orgId, locId, suppId),
									1);

					if (stkmasSuppLocs.isEmpty()) {
						List<StkmasSupp> stkmasSuppLocIsNulls = EpbApplicationUtility
								.getEntityBeanResultList(
										StkmasSupp.class,
										"SELECT * FROM STKMAS_SUPP WHERE STK_ID = ? AND ORG_ID = ? AND STATUS_FLG = 'A' "
												+ "AND (LOC_ID IS NULL OR LOC_ID = '') AND "
												+ "(CUST_ID IS NULL OR CUST_ID = '') AND SUPP_ID = ?  ORDER BY SORT_NUM ASC, LASTUPDATE DESC",
										Arrays.asList(stkId, orgId, suppId),
										1);

						if (!stkmasSuppLocIsNulls.isEmpty()) {
							stMasSupps.addAll(stkmasSuppLocIsNulls);
						}
					} else {
						stMasSupps.addAll(stkmasSuppLocs);
					}

					if (stMasSupps != null && !stMasSupps.isEmpty()) {
						PurchasePriceBean bean;
						// Same unit conversion and discount-text rule as the supplier-price step,
						// with the code STKMAS_SUPP marking this source.
						for (StkmasSupp masSupp : stMasSupps) {
							BigDecimal purListPrice = masSupp.getListPrice() == null ? BigDecimal.ZERO
									: masSupp.getListPrice();
							BigDecimal purNetPrice = masSupp.getNetPrice() == null ? BigDecimal.ZERO
									: masSupp.getNetPrice();

							BigDecimal listPrice;
							BigDecimal netPrice;

							if (stKmas.getPuomId() != null
									&& !"".equals(stKmas.getPuomId())) {
								BigDecimal stkUomPuomRatio = EpbCommonQueryUtility
										.getUomRatio(orgId, stkId,
												stKmas.getUomId(),
												stKmas.getPuomId());
								listPrice = purListPrice
										.multiply(stkUomPuomRatio).divide(
												uomRatio,
												SystemSetting
														.getMaxUnitPriceRound(),
												RoundingMode.DOWN);
								netPrice = purNetPrice.multiply(
										stkUomPuomRatio).divide(
										uomRatio,
										SystemSetting
												.getMaxUnitPriceRound(),
										RoundingMode.DOWN);
							} else {
								listPrice = purListPrice
										.divide(
												uomRatio,
												SystemSetting
														.getMaxUnitPriceRound(),
												RoundingMode.DOWN);
								netPrice = purNetPrice
										.divide(
												uomRatio,
												SystemSetting
														.getMaxUnitPriceRound(),
												RoundingMode.DOWN);
							}

							bean = new PurchasePriceBean();
							bean.setPbCode("STKMAS_SUPP");
							bean.setPbPrice(netPrice);
							bean.setListPrice(listPrice);
							bean.setDiscChr((masSupp.getDiscChr() != null && !"".equals(masSupp.getDiscChr()) ? masSupp.getDiscChr() : masSupp.getDiscNum().intValue() + "%"));
							bean.setDiscNum(masSupp.getDiscNum());
							bean.setNetPrice(netPrice);

							result.add(bean);
						}
					}
				}
			}

			// Each price is formatted with its registered format and parsed back, so the stored
			// value carries that format's rounding. For example, 3.14159 with a two-decimal format
			// becomes "3.14" and then 3.14. Net prices reuse the listPrice format. The parsed
			// double is turned back into a BigDecimal through BigDecimal.valueOf.
			NumberFormat listPriceNumberFormat = Formatting
					.getRegisteredNumberFormat("listPrice");
			NumberFormat netPriceNumberFormat = Formatting
					.getRegisteredNumberFormat("listPrice");
			NumberFormat discNumNumberFormat = Formatting
					.getRegisteredNumberFormat("discNum");

			for (PurchasePriceBean bean : result) {
				BigDecimal discNum = bean.getDiscNum();
				BigDecimal listPrice = bean.getListPrice();
				BigDecimal netPrice = bean.getNetPrice();

				// Each field has its own try, so a failure leaves only that field unrounded while
				// the others are still processed. A null value, as on the placeholder beans, fails
				// in format and is left as it was.
				try {
					String formattedDiscNumString = discNumNumberFormat
							.format(discNum);
					BigDecimal formattedDiscNum = BigDecimal
							.valueOf(discNumNumberFormat.parse(
									formattedDiscNumString).doubleValue());
					bean.setDiscNum(formattedDiscNum);
				} catch (Throwable t) {
					t.printStackTrace();
				}

				try {
					String formattedListPriceString = listPriceNumberFormat
							.format(listPrice);
					BigDecimal formattedListPrice = BigDecimal
							.valueOf(listPriceNumberFormat.parse(
									formattedListPriceString).doubleValue());
					bean.setListPrice(formattedListPrice);
				} catch (Throwable t) {
					t.printStackTrace();
				}

				try {
					String formattedNetPriceString = netPriceNumberFormat
							.format(netPrice);
					BigDecimal formattedNetPrice = BigDecimal
							.valueOf(netPriceNumberFormat.parse(
									formattedNetPriceString).doubleValue());
					bean.setNetPrice(formattedNetPrice);
				} catch (Throwable t) {
					t.printStackTrace();
				}
			}
		} catch (Throwable t) {
			// Any failure is logged and shown to the user, and the method then returns the list
			// built so far, which may be empty or partial, instead of throwing.
			Logger.getLogger(this.getClass().getName()).log(
					EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
			EpbExceptionMessenger.showExceptionMessage(t);
		}

		return result;
	}

	/**
	 * Chooses a supplier and its price for an item. First it takes a default supplier from the
	 * item's active supplier rows. Next it tries the price book, limited to that supplier when one
	 * exists and open to any supplier otherwise. Then it tries the newest supplier-price row of
	 * any supplier, and last the supplier list. It returns one bean, or null.
	 */
	private SuppInfoBean doGetSuppInfo(String orgId, String locId,
			Date docDate, String optId, String stkId, BigDecimal uomQty,
			BigDecimal uomRatio, BigDecimal stkQty) {
		// Every assignment sets result to the current bean, so the two refer to the same bean
		// whenever one was built. The formatting step below works through bean and therefore
		// rounds the returned bean.
		SuppInfoBean result = null;
		SuppInfoBean bean = null;

		if (uomRatio == null) {
			uomRatio = BigDecimal.ONE;
		}

		// Records whether a price-book line or a supplier-price row was found. Each later source
		// runs only while it is still false.
		boolean isFind = false;
		try {
			final String activePbSetId = EpbCommonQueryUtility
					.getSetting("ACTIVEPB");

			Stkmas stKmas = (Stkmas) EpbApplicationUtility
					.getSingleEntityBeanResult(
							Stkmas.class,
							"SELECT * FROM STKMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' "
									+ "OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))",
							Arrays.asList(stkId, orgId, orgId));

			// An unknown item returns null here, whereas getOsPrice returns a placeholder bean in
			// the same case.
			if (stKmas == null) {
				System.out.println("No item found");

				return result;
			} else {
				String defaultSuppId = "";
				// Rows with a blank location or the caller's location both qualify, sorted by
				// SORT_NUM and then newest update. Only the first row's supplier id is used. With
				// no rows, the default supplier stays blank.
				List<StkmasSupp> stkmasSuppList = EpbApplicationUtility
				.getEntityBeanResultList(StkmasSupp.class, "SELECT * FROM STKMAS_SUPP WHERE STK_ID = ? AND ORG_ID = ? AND STATUS_FLG = 'A' "
						+ "AND (LOC_ID IS NULL OR LOC_ID = '' OR LOC_ID = ?) AND "
						+ "(CUST_ID IS NULL OR CUST_ID = '')  ORDER BY SORT_NUM ASC, LASTUPDATE DESC", Arrays.asList(stkId, orgId, locId));
				
				if(stkmasSuppList != null && !stkmasSuppList.isEmpty()) {
					defaultSuppId = stkmasSuppList.get(0).getSuppId();
				}

				// Price book query parameters; the supplier is bound only when a default supplier exists
				List<Object> purpbParams = new ArrayList<Object>(Arrays.asList(orgId, stkId, optId));
				// The order of the bind values must follow the placeholders in the SQL: org, item,
				// option, the optional supplier, then the document date twice for the start and
				// end checks.
				if (defaultSuppId != null && !defaultSuppId.isEmpty()) {
					purpbParams.add(defaultSuppId);
				}
				purpbParams.add(docDate);
				purpbParams.add(docDate);

				if (stKmas.getUomContFlg() != null
						&& stKmas.getUomContFlg().equals(new Character('Y'))) {
					// This SELECT also returns the header's supplier and currency, so the bean can
					// report which supplier won. The quantity band and the status rule match those
					// of the price lookup.
					List<Vector> purpbItemVectors = EpbApplicationUtility
							.getResultList(
									"SELECT "
											+ "A.LIST_PRICE AS LIST_PRICE,"
											+ "A.DISC_CHR AS DISC_CHR,"
											+ "A.DISC_NUM AS DISC_NUM,"
											+ "A.NET_PRICE AS NET_PRICE, "
											+ "B.REMARK, " + "B.SUPP_ID, "
											+ "B.CURR_ID, " + "B.DOC_ID "
											+ "FROM OSPBLINE A,OSPBMAS B "
											+ "WHERE A.MAS_REC_KEY = B.REC_KEY "
											+ "AND B.ORG_ID = ? "
											+ "AND A.STK_ID =  ? "
											+ "AND A.OPT_ID =  ? "
											+ (defaultSuppId != null && !defaultSuppId.isEmpty() ? 	"AND B.SUPP_ID = ? " : "")
											+ " AND A.RATIO = " + uomRatio
											+ " " + "AND (A.QTY1 IS NULL OR A.QTY1 <= "
											+ uomQty + ") "
											+ "AND (A.QTY2 IS NULL OR A.QTY2 >= "
											+ uomQty + ") "
											+ ("Y".equals(activePbSetId) ? "AND B.STATUS_FLG <> 'B' "
													: "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
											+ "AND B.START_DATE <= ? "
											+ "AND B.END_DATE >= ? "
											+ "ORDER BY B.PB_PRIORITY ASC",
											purpbParams,
											1);

					if (purpbItemVectors != null) {
						System.out.println("uom controlled");
						// Only the first row is used, because the loop breaks after one bean.
						// Under the PB_PRIORITY ordering, that is the top-priority line.
						for (Vector purpbItem : purpbItemVectors) {
							BigDecimal listPrice = new BigDecimal(
									purpbItem.get(0).toString());
							String discChr = (String) purpbItem.get(1);
							BigDecimal discNum = new BigDecimal(purpbItem.get(
									2).toString());
							BigDecimal netPrice = new BigDecimal(purpbItem.get(
									3).toString());

							bean = new SuppInfoBean();
							// Column positions here are 5 supplier, 6 currency and 7 document id.
							// The remark in column 4 is not copied into this bean.
							bean.setPbCode((String) purpbItem.get(7));
							bean.setSuppId((String) purpbItem.get(5));
							bean.setCurrId((String) purpbItem.get(6));
							bean.setPbPrice(netPrice);
							bean.setListPrice(listPrice);
							bean.setDiscChr(discChr);
							bean.setDiscNum(discNum);
							bean.setNetPrice(netPrice);

							result = bean;

							isFind = true;
							break;
						}
					}
				} else {
					// Same query without the RATIO predicate, with the same bind list and the same
					// column positions.
					List<Vector> purpbItemVectors = EpbApplicationUtility
							.getResultList(
									"SELECT "
											+ "A.LIST_PRICE AS LIST_PRICE,"
											+ "A.DISC_CHR AS DISC_CHR,"
											+ "A.DISC_NUM AS DISC_NUM,"
											+ "A.NET_PRICE AS NET_PRICE, "
											+ "B.REMARK, " + "B.SUPP_ID, "
											+ "B.CURR_ID, " + "B.DOC_ID "
											+ "FROM OSPBLINE A,OSPBMAS B "
											+ "WHERE A.MAS_REC_KEY = B.REC_KEY "
											+ "AND B.ORG_ID = ? "
											+ "AND A.STK_ID =  ? "
											+ "AND A.OPT_ID =  ? "
											+ (defaultSuppId != null && !defaultSuppId.isEmpty() ? 	"AND B.SUPP_ID = ? " : "")
											+ "AND (A.QTY1 IS NULL OR A.QTY1 <= "
											+ uomQty + ") "
											+ "AND (A.QTY2 IS NULL OR A.QTY2 >= "
											+ uomQty + ") "
											+ ("Y".equals(activePbSetId) ? "AND B.STATUS_FLG <> 'B' "
													: "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
											+ "AND B.START_DATE <= ? "
											+ "AND B.END_DATE >= ? "
											+ "ORDER BY B.PB_PRIORITY ASC",
											purpbParams,
											1);

					if (purpbItemVectors != null) {
						System.out.println("uom not controlled");
						for (Vector purpbItem : purpbItemVectors) {
							BigDecimal listPrice = new BigDecimal(
									purpbItem.get(0).toString());
							String discChr = (String) purpbItem.get(1);

							BigDecimal discNum = new BigDecimal(purpbItem.get(
									2).toString());
							BigDecimal netPrice = new BigDecimal(purpbItem.get(
									3).toString());

							bean = new SuppInfoBean();
							bean.setPbCode((String) purpbItem.get(7));
							bean.setSuppId((String) purpbItem.get(5));
							bean.setCurrId((String) purpbItem.get(6));
							bean.setPbPrice(netPrice);
							bean.setListPrice(listPrice);
							bean.setDiscChr(discChr);
							bean.setDiscNum(discNum);
							bean.setNetPrice(netPrice);

							result = bean;

							isFind = true;
							break;
						}
					}
				}

				if (!isFind) {
					// Unlike the price lookup, this step is not limited to any supplier, though
					// the supplier id must be non-blank. The newest row effective on or before the
					// document date is preferred.
					List<StkmasSuppPrice> stkmasSuppPrices = EpbApplicationUtility
							.getEntityBeanResultList(
									StkmasSuppPrice.class,
									"SELECT * FROM STKMAS_SUPP_PRICE WHERE STK_ID = ? AND ORG_ID = ? "
											+ "AND EFT_DATE <= ? "
											+ "AND SUPP_ID IS NOT NULL AND LENGTH(SUPP_ID) > 0 "
											+ "ORDER BY EFT_DATE DESC",
									Arrays.asList(stkId, orgId, docDate), 1);

					// isFind is set here when a row is found, so the supplier list step below is
					// skipped.
					if (!stkmasSuppPrices.isEmpty()) {
						// Each row overwrites result, so if several rows come back, the last one
						// iterated is returned.
						for (StkmasSuppPrice suppPrice : stkmasSuppPrices) {
							bean = new SuppInfoBean();

							BigDecimal purListPrice = suppPrice.getListPrice() == null ? BigDecimal.ZERO
									: suppPrice.getListPrice();
							BigDecimal purNetPrice = suppPrice.getNetPrice() == null ? BigDecimal.ZERO
									: suppPrice.getNetPrice();

							BigDecimal listPrice;
							BigDecimal netPrice;

							if (stKmas.getPuomId() != null
									&& !"".equals(stKmas.getPuomId())) {
								BigDecimal stkUomPuomRatio = EpbCommonQueryUtility
										.getUomRatio(orgId, stkId,
												stKmas.getUomId(),
												stKmas.getPuomId());
								listPrice = purListPrice
										.multiply(stkUomPuomRatio).divide(
												uomRatio,
												SystemSetting
														.getMaxUnitPriceRound(),
												RoundingMode.DOWN);
								netPrice = purNetPrice.multiply(
										stkUomPuomRatio).divide(
										uomRatio,
										SystemSetting
												.getMaxUnitPriceRound(),
										RoundingMode.DOWN);
							} else {
								listPrice = purListPrice
										.divide(
												uomRatio,
												SystemSetting
														.getMaxUnitPriceRound(),
												RoundingMode.DOWN);
								netPrice = purNetPrice
										.divide(
												uomRatio,
												SystemSetting
														.getMaxUnitPriceRound(),
												RoundingMode.DOWN);
							}

							// Besides the price, the bean carries the source row's supplier,
							// currency, reference fields and audit fields. Both the app code and
							// the book code are set to the table's marker.
							bean.setSuppId(suppPrice.getSuppId());
							bean.setCurrId(suppPrice.getCurrId());
							bean.setRef1(suppPrice.getRef1());
							bean.setRef2(suppPrice.getRef2());
							bean.setRef3(suppPrice.getRef3());
							bean.setRef4(suppPrice.getRef4());
							bean.setCreateDate(suppPrice.getCreateDate());
							bean.setCreateUserId(suppPrice.getCreateUserId());
							bean.setLastupdate(suppPrice.getLastupdate());
							bean.setLastupdateUserId(suppPrice
									.getLastupdateUserId());

							bean.setListPrice(listPrice);
							bean.setNetPrice(netPrice);
							bean
									.setDiscChr(suppPrice.getDiscChr() != null
											&& !"".equals(suppPrice
													.getDiscChr()) ? suppPrice
											.getDiscChr()
											: suppPrice.getDiscNum().intValue()
													+ "%");
							bean.setDiscNum(suppPrice.getDiscNum());
							bean.setPriceBookAppCode("STKMAS_SUPP_PRICE");

							bean.setPbCode("STKMAS_SUPP_PRICE");
							bean.setPbPrice(netPrice);

							result = bean;

							isFind = true;
						}
					}
				}

				// The supplier-list step ignores the default supplier. It takes the
				// location-specific active rows first, and rows with a blank location only when
				// none exist. The last row iterated becomes the result.
				if (!isFind) {
					List<StkmasSupp> stkMasSupps = new ArrayList<StkmasSupp>();
					List<StkmasSupp> stkmasSuppLocs = EpbApplicationUtility
							.getEntityBeanResultList(
									StkmasSupp.class,
									"SELECT * FROM STKMAS_SUPP WHERE STK_ID = ? AND ORG_ID = ? AND STATUS_FLG = 'A' "
											+ "AND LOC_ID = ? AND "
											+ "(CUST_ID IS NULL OR CUST_ID = '')  ORDER BY SORT_NUM ASC, LASTUPDATE DESC",
									Arrays.asList(stkId, orgId, locId),
									1);

					if (stkmasSuppLocs.isEmpty()) {
						List<StkmasSupp> stkmasSuppLocIsNulls = EpbApplicationUtility
								.getEntityBeanResultList(
										StkmasSupp.class,
										"SELECT * FROM STKMAS_SUPP WHERE STK_ID = ? AND ORG_ID = ? AND STATUS_FLG = 'A' "
												+ "AND (LOC_ID IS NULL OR LOC_ID = '') AND "
												+ "(CUST_ID IS NULL OR CUST_ID = '')  ORDER BY SORT_NUM ASC, LASTUPDATE DESC",
										Arrays.asList(stkId, orgId),
										1);

						if (!stkmasSuppLocIsNulls.isEmpty()) {
							stkMasSupps.addAll(stkmasSuppLocIsNulls);
						}
					} else {
						stkMasSupps.addAll(stkmasSuppLocs);
					}

					if (stkMasSupps != null && !stkMasSupps.isEmpty()) {
						for (StkmasSupp masSupp : stkMasSupps) {
							bean = new SuppInfoBean();

							BigDecimal purListPrice = masSupp.getListPrice() == null ? BigDecimal.ZERO
									: masSupp.getListPrice();
							BigDecimal purNetPrice = masSupp.getNetPrice() == null ? BigDecimal.ZERO
									: masSupp.getNetPrice();

							BigDecimal listPrice;
							BigDecimal netPrice;

							// Same purchase-UOM scaling and round-down as in the supplier-price
							// step. For example, 80 × 0.25 / 2 at scale 4 gives 10.0000.
							if (stKmas.getPuomId() != null
									&& !"".equals(stKmas.getPuomId())) {
								BigDecimal stkUomPuomRatio = EpbCommonQueryUtility
										.getUomRatio(orgId, stkId,
												stKmas.getUomId(),
												stKmas.getPuomId());
								listPrice = purListPrice
										.multiply(stkUomPuomRatio).divide(
												uomRatio,
												SystemSetting
														.getMaxUnitPriceRound(),
												RoundingMode.DOWN);
								netPrice = purNetPrice.multiply(
										stkUomPuomRatio).divide(
										uomRatio,
										SystemSetting
												.getMaxUnitPriceRound(),
										RoundingMode.DOWN);
							} else {
								listPrice = purListPrice
										.divide(
												uomRatio,
												SystemSetting
														.getMaxUnitPriceRound(),
												RoundingMode.DOWN);
								netPrice = purNetPrice
										.divide(
												uomRatio,
												SystemSetting
														.getMaxUnitPriceRound(),
												RoundingMode.DOWN);
							}

							bean.setSuppId(masSupp.getSuppId());
							bean.setCurrId(masSupp.getCurrId());
							bean.setRef1(masSupp.getRef1());
							bean.setRef2(masSupp.getRef2());
							bean.setRef3(masSupp.getRef3());
							bean.setRef4(masSupp.getRef4());
							bean.setCreateDate(masSupp.getCreateDate());
							bean.setCreateUserId(masSupp.getCreateUserId());
							bean.setLastupdate(masSupp.getLastupdate());
							bean.setLastupdateUserId(masSupp
									.getLastupdateUserId());

							bean.setListPrice(listPrice);
							bean.setNetPrice(netPrice);
							bean
									.setDiscChr((masSupp.getDiscChr() != null && !"".equals(masSupp.getDiscChr()) ? masSupp.getDiscChr() : masSupp.getDiscNum().intValue() + "%"));
							bean.setDiscNum(masSupp.getDiscNum());
							bean.setPriceBookAppCode("STKMAS_SUPP");

							bean.setPbCode("STKMAS_SUPP");
							bean.setPbPrice(netPrice);

							result = bean;
						}
					}
				}				
			}
			
			// Same format-and-parse rounding as in the price lookup, applied only to the single
			// bean that was chosen. Net prices again use the listPrice format.
			NumberFormat listPriceNumberFormat = Formatting
			.getRegisteredNumberFormat("listPrice");
			NumberFormat netPriceNumberFormat = Formatting
					.getRegisteredNumberFormat("listPrice");
			NumberFormat discNumNumberFormat = Formatting
			.getRegisteredNumberFormat("discNum");
			
			// A null bean means no source matched, so there is nothing to round and null is
			// returned below.
			if(bean != null) {
				BigDecimal discNum = bean.getDiscNum();
				BigDecimal listPrice = bean.getListPrice();
				BigDecimal netPrice = bean.getNetPrice();
				
				try {
					String formattedDiscNumString = discNumNumberFormat
							.format(discNum);
					BigDecimal formattedDiscNum = BigDecimal
							.valueOf(discNumNumberFormat.parse(
									formattedDiscNumString).doubleValue());
					bean.setDiscNum(formattedDiscNum);
				} catch (Throwable t) {
					t.printStackTrace();
				}

				try {
					String formattedListPriceString = listPriceNumberFormat
							.format(listPrice);
					BigDecimal formattedListPrice = BigDecimal
							.valueOf(listPriceNumberFormat.parse(
									formattedListPriceString).doubleValue());
					bean.setListPrice(formattedListPrice);
				} catch (Throwable t) {
					t.printStackTrace();
				}

				try {
					String formattedNetPriceString = netPriceNumberFormat
							.format(netPrice);
					BigDecimal formattedNetPrice = BigDecimal
							.valueOf(netPriceNumberFormat.parse(
									formattedNetPriceString).doubleValue());
					bean.setNetPrice(formattedNetPrice);
				} catch (Throwable t) {
					t.printStackTrace();
				}
			}
		} catch (Throwable t) {
			// Unlike the price lookup, a failure returns null, so a partly filled bean never
			// reaches the caller.
			Logger.getLogger(this.getClass().getName()).log(
					EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
			EpbExceptionMessenger.showExceptionMessage(t);
			return null;
		}

		return result;
	}

	private GetOspbutl() {
	}

	public static void main(String[] args) {
	}
}
