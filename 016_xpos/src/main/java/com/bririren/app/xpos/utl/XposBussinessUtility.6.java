package com.bririren.app.xpos.utl;

import com.bririren.framework.BundleControl;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.PosTmpItem;
import com.bririren.pst.entity.PosTmpMas;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpPosSalespbutl;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class XposBussinessUtility {

	public static int getQuickPickItemCount() {
		// SQL
		final String sql = "SELECT REC_KEY "
				+ "FROM POS_TMP_ITEM "
				+ "WHERE TMP_ID IN ("
				+ "SELECT TMP_ID FROM POS_TMP_MAS "
				+ "WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) "
				+ "AND (LOC_ID = ? "
				+ "OR ((LOC_ID IS NULL OR LOC_ID = '') "
				+ "AND (NOT EXISTS (SELECT 1 FROM POS_TMP_LOC WHERE TMP_ID = POS_TMP_MAS.TMP_ID) "
				+ "OR EXISTS (SELECT 1 FROM POS_TMP_LOC WHERE TMP_ID = POS_TMP_MAS.TMP_ID AND LOC_ID = ?))"
				+ ")"
				+ ") "
				+ "AND NAME IS NOT NULL AND LENGTH(NAME) > 0"
				+ ") "
				+ "AND (EFFECTIVE_DATE IS NULL OR EFFECTIVE_DATE <= ?)";
		// Query
		final List<Object> results = LocalPersistence.getResultList(PosTmpItem.class, sql, new Object[]{
				XposGlobal.xposlogic.xposSetting.orgId,
				XposGlobal.xposlogic.xposSetting.locId,
				XposGlobal.xposlogic.xposSetting.locId,
				new Date()});
		// The count is the number of active items across every template visible to this
		// organisation and location, not the number of templates; an empty or null result gives 0.
		return (results != null && !results.isEmpty()) ? results.size() : 0;
	}

	public static List<PosTmpMas> getQuickPickMas() {
		final List<PosTmpMas> list = new ArrayList<>();
		// SQL
		final String sql = "SELECT * FROM POS_TMP_MAS "
				+ "WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) "
				+ "AND (LOC_ID = ? "
				+ "OR ((LOC_ID IS NULL OR LOC_ID = '') "
				+ "AND (NOT EXISTS (SELECT 1 FROM POS_TMP_LOC WHERE TMP_ID = POS_TMP_MAS.TMP_ID) "
				+ "OR EXISTS (SELECT 1 FROM POS_TMP_LOC WHERE TMP_ID = POS_TMP_MAS.TMP_ID AND LOC_ID = ?))"
				+ ")"
				+ ") "
				+ "AND NAME IS NOT NULL AND LENGTH(NAME) > 0 "
				+ "ORDER BY SORT_NUM, REC_KEY ASC";
		// Query
		final List<Object> results = LocalPersistence.getResultList(PosTmpMas.class, sql, new Object[]{
				XposGlobal.xposlogic.xposSetting.orgId,
				XposGlobal.xposlogic.xposSetting.locId,
				XposGlobal.xposlogic.xposSetting.locId});
		if (results != null && !results.isEmpty()) {
			for (Object result : results) {
				list.add((PosTmpMas) result);
			}
		}
		return list;
	}
	
	/**
	 * Returns only items already effective today, in display order; an unknown template id gives
	 * an empty list, never null.
	 */
	public static List<PosTmpItem> getQuickPickItems(String tmpId) {
		final List<PosTmpItem> list = new ArrayList<>();
		// SQL
		final String sql = "SELECT A.STK_ID, A.NAME, A.QTY, A.NET_PRICE, A.LINE_TYPE, A.STKATTR1_ID, A.STKATTR1, "
				+ "A.STKATTR2_ID, A.STKATTR2, A.STKATTR3_ID, A.STKATTR3, A.STKATTR4_ID, A.STKATTR4, A.STKATTR5_ID, "
				+ "A.STKATTR5, A.PLU_ID, A.MODEL "
				+ "FROM POS_TMP_ITEM A "
				+ "WHERE A.TMP_ID = ? AND (A.EFFECTIVE_DATE IS NULL OR A.EFFECTIVE_DATE <= ?) "
				+ "ORDER BY A.SORT_NUM, A.REC_KEY";
		// Query
		final List<Object> results = LocalPersistence.getResultList(PosTmpItem.class, sql, new Object[]{tmpId, new Date()});
		if (results != null && !results.isEmpty()) {
			for (Object result : results) {
				list.add((PosTmpItem) result);
			}
		}
		return list;
	}
	
	/**
	 * Adds one quick pick item to the current sale as a new line and returns true; returns false
	 * without changing lines when the item is null, payments exist, a cigarette organisation is
	 * set, the stock is unknown or it may not be sold at this location.
	 */
	public static boolean addQuickPickItem(PosTmpItem posTmpItem) {
		if (posTmpItem == null) {
			return false;
		}
		// No lines may be added once payments exist on the sale.
		if (XposCommonUtility.existsPayList()) {
			return false;
		}
		// On the first line of a sale the header tax settings are reset from the terminal settings
		// and the cigarette organisation is cleared, so a fresh sale does not inherit them.
		if(XposGlobal.xposlogic.xposlineList.isEmpty()){    	     
    	     XposGlobal.xposlogic.xposmas.cigaretteOrgId = "";
    	     XposGlobal.xposlogic.xposmas.taxId = XposGlobal.xposlogic.xposSetting.taxId;
    	     XposGlobal.xposlogic.xposmas.taxFlg = XposGlobal.xposlogic.xposSetting.taxFlg;
    	     XposGlobal.xposlogic.xposmas.taxRate = XposGlobal.xposlogic.xposSetting.taxRate;    	     
    	}
		// Quick pick items are refused while the sale carries a cigarette organisation, which also
		// makes the cigarette branch of the location selection below unreachable from here.
		if(XposGlobal.xposlogic.xposmas.cigaretteOrgId!=null
    	     		&&XposGlobal.xposlogic.xposmas.cigaretteOrgId.length()!=0){
    	     return false;
    	}		
		final Date createDate = new Date();
		final String sql = "SELECT * FROM STKMAS "
				+ "WHERE STK_ID = ?";
		final List<Object> results = LocalPersistence.getResultList(Stkmas.class, sql, new Object[]{posTmpItem.getStkId()});
		if (results != null && !results.isEmpty()) {
			if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingPriceLoc)) {
				// With location pricing on, an item not on sale at this location is rejected
				// before any line is created.
				if (!XposCampaignUtility.checkLocSellingStatus(posTmpItem.getStkId())) {
					return false;
				}
			}
			final Stkmas stkmas = (Stkmas) results.get(0);
			results.clear();
			// The template total is net price times quantity, with a missing value counted as
			// zero, rounded half up to 2 places, e.g. 3.335 x 3 = 10.005 gives 10.01; it is
			// recalculated by the line total calls further down.
			final BigDecimal total = (posTmpItem.getNetPrice() == null ? ZERO : posTmpItem.getNetPrice())
					.multiply(posTmpItem.getQty() == null ? ZERO : posTmpItem.getQty())
					.setScale(2, RoundingMode.HALF_UP);
			// A new line must be created before any field is written, since every following
			// assignment targets the current line.
			XposGlobal.xposlogic.addPosline();
			XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty = posTmpItem.getQty();
			XposGlobal.xposlogic.xposline.structEpbPosLine.lineType = stkmas.getLineType() + "";
			XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc = total;
			XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotal = total;
			XposGlobal.xposlogic.xposline.structEpbPosLine.name = posTmpItem.getName() == null || posTmpItem.getName().length() == 0 ? stkmas.getName() : posTmpItem.getName();
			XposGlobal.xposlogic.xposline.structEpbPosLine.model = stkmas.getModel();
			// Without a PLU on the template the stock id doubles as the PLU for price lookup.
			XposGlobal.xposlogic.xposline.structEpbPosLine.pluId = posTmpItem.getPluId() == null ? posTmpItem.getStkId() : posTmpItem.getPluId();
			XposGlobal.xposlogic.xposline.structEpbPosLine.stkId = posTmpItem.getStkId();
			XposGlobal.xposlogic.xposline.structEpbPosLine.uomId = stkmas.getUomId();
			
			// Stock Attribute 1
			XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1Id = posTmpItem.getStkattr1Id();
			XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1 = posTmpItem.getStkattr1();
			// Stock Attribute 2
			XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2Id = posTmpItem.getStkattr2Id();
			XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2 = posTmpItem.getStkattr2();
			// Stock Attribute 3
			XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3Id = posTmpItem.getStkattr3Id();
			XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3 = posTmpItem.getStkattr3();
			// Stock Attribute 4
			XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4Id = posTmpItem.getStkattr4Id();
			XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4 = posTmpItem.getStkattr4();
			// Stock Attribute 5
			XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5Id = posTmpItem.getStkattr5Id();
			XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5 = posTmpItem.getStkattr5();
			
			XposGlobal.xposlogic.xposline.structEpbPosLine.ref1 = stkmas.getRef1() == null ? EMPTY : stkmas.getRef1();
			XposGlobal.xposlogic.xposline.structEpbPosLine.ref2 = stkmas.getRef2() == null ? EMPTY : stkmas.getRef2();
			XposGlobal.xposlogic.xposline.structEpbPosLine.ref3 = stkmas.getRef3() == null ? EMPTY : stkmas.getRef3();
			XposGlobal.xposlogic.xposline.structEpbPosLine.ref4 = stkmas.getRef4() == null ? EMPTY : stkmas.getRef4();
			XposGlobal.xposlogic.xposline.structEpbPosLine.vipPointCoef = stkmas.getVipPointCoef() == null ? BigDecimal.ZERO : stkmas.getVipPointCoef();
			XposGlobal.xposlogic.xposline.structEpbPosLine.brandId = stkmas.getBrandId() == null ? EMPTY : stkmas.getBrandId();
			XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id = stkmas.getCat1Id() == null ? EMPTY : stkmas.getCat1Id();
			XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id = stkmas.getCat2Id() == null ? EMPTY : stkmas.getCat2Id();
			XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id = stkmas.getCat3Id() == null ? EMPTY : stkmas.getCat3Id();
			XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id = stkmas.getCat4Id() == null ? EMPTY : stkmas.getCat4Id();
			XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id = stkmas.getCat5Id() == null ? EMPTY : stkmas.getCat5Id();
			XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id = stkmas.getCat6Id() == null ? EMPTY : stkmas.getCat6Id();
			XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id = stkmas.getCat7Id() == null ? EMPTY : stkmas.getCat7Id();
			XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id = stkmas.getCat8Id() == null ? EMPTY : stkmas.getCat8Id();
			XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg = stkmas.getVipDiscFlg() +"";
			XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg = stkmas.getHeadDiscFlg() +"";
			// List Price / Selling Price
			if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingPriceLoc)) {
				final String locId = XposGlobal.xposlogic.xposmas.cigaretteOrgId == null 
						|| XposGlobal.xposlogic.xposmas.cigaretteOrgId.length() == 0 ? XposGlobal.xposlogic.xposSetting.locId : XposGlobal.xposlogic.xposSetting.cigaretteLocId;
				final Map<String, BigDecimal> sellingMapping = XposCampaignUtility.getLocSellingPrice(
						locId, 
						XposGlobal.xposlogic.xposmas.vipID, 
						XposGlobal.xposlogic.xposline.structEpbPosLine.pluId, 
						XposGlobal.xposlogic.xposline.structEpbPosLine.stkId);
				// Both prices come from the location price map by key; a missing key leaves the
				// line price null, and the final discount values are copied from the pb fields
				// rather than the defaults set just above.
				final BigDecimal sellingPrice = sellingMapping.get("retailNetPrice");
				XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice = sellingPrice;
				XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = sellingPrice;
				XposGlobal.xposlogic.xposline.structEpbPosLine.minPrice = sellingMapping.get("retailMinPrice");
				XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = XposGlobal.xposlogic.xposSetting.defDiscNum;
				XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = XposGlobal.xposlogic.xposSetting.defDiscChr;
				XposGlobal.xposlogic.xposline.structEpbPosLine.pbMcId = EMPTY;
				XposGlobal.xposlogic.xposline.structEpbPosLine.pbListPrice = sellingPrice;
				XposGlobal.xposlogic.xposline.structEpbPosLine.pbNetPrice = sellingPrice;
				XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = XposGlobal.xposlogic.xposline.structEpbPosLine.pbDiscChr;
				XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = XposGlobal.xposlogic.xposline.structEpbPosLine.pbDiscNum;
			} else {
				SellingPriceBean sellingPriceBean;
				if("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingPluprice)){
					sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(
							XposGlobal.xposlogic.xposSetting.orgId, 
							XposGlobal.xposlogic.xposSetting.locId, 
							XposGlobal.xposlogic.xposmas.vipID, 
							XposCommonUtility.getDocDate(), 
							XposGlobal.xposlogic.xposmas.vipClassId, 
							XposGlobal.xposlogic.xposSetting.currId,
							XposGlobal.xposlogic.xposSetting.currRate,
							XposGlobal.xposlogic.xposline.structEpbPosLine.lineType,
							XposGlobal.xposlogic.xposline.structEpbPosLine.stkId,
							XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1,
							XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2,
							XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3,
							XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4,
							XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5,
							ONE,
							ONE,
							ONE);
				}else{
					sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(
							XposGlobal.xposlogic.xposSetting.orgId, 
							XposGlobal.xposlogic.xposSetting.locId, 
							XposGlobal.xposlogic.xposmas.vipID, 
							XposCommonUtility.getDocDate(), 
							XposGlobal.xposlogic.xposmas.vipClassId, 
							XposGlobal.xposlogic.xposSetting.currId,
							XposGlobal.xposlogic.xposSetting.currRate,
							XposGlobal.xposlogic.xposline.structEpbPosLine.lineType,
							XposGlobal.xposlogic.xposline.structEpbPosLine.stkId,
							ONE,
							ONE,
							ONE);
				}
				final BigDecimal netPrice = sellingPriceBean.getNetPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getNetPrice();
				// A null or zero list price falls back to the net price, so a line priced only by
				// net price shows no discount, e.g. list 0 and net 12.50 give list 12.50.
				final BigDecimal listPrice = sellingPriceBean.getListPrice() == null || BigDecimal.ZERO.compareTo(sellingPriceBean.getListPrice()) == 0 ? netPrice : sellingPriceBean.getListPrice();
				XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice = XposArith.getRoundPrice(listPrice);
				XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = XposArith.getRoundPrice(netPrice);
				XposGlobal.xposlogic.xposline.structEpbPosLine.minPrice = XposArith.getRoundPrice(sellingPriceBean.getMinPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getMinPrice());
				// When the returned discount number agrees with the one derived from its discount
				// text, both are kept as given; otherwise the percentage is recomputed from the
				// rounded list and net prices so the line stays consistent with what it shows.
				if (sellingPriceBean.getDiscNum().compareTo(Calculator.getNetDiscount(sellingPriceBean.getDiscChr())) == 0) {
					XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = sellingPriceBean.getDiscNum();
					XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = sellingPriceBean.getDiscChr();	
				} else {
					XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = Calculator.getDiscNum(
							XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice, 
							XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice
					);
					XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = XposGlobal.xposlogic.xposline.structEpbPosLine.discNum + "%";
				}
				XposGlobal.xposlogic.xposline.structEpbPosLine.pbMcId = sellingPriceBean.getCampaignId();
				XposGlobal.xposlogic.xposline.structEpbPosLine.pbListPrice = sellingPriceBean.getListPrice();
				XposGlobal.xposlogic.xposline.structEpbPosLine.pbNetPrice = sellingPriceBean.getNetPrice();
				XposGlobal.xposlogic.xposline.structEpbPosLine.pbDiscChr = sellingPriceBean.getDiscChar();
				XposGlobal.xposlogic.xposline.structEpbPosLine.pbDiscNum = sellingPriceBean.getDiscNum();
			}
			XposGlobal.xposlogic.xposline.structEpbPosLine.transType = XposGlobal.xposlogic.xposmas.transType;
			XposGlobal.xposlogic.xposline.structEpbPosLine.discType = "P";
			// The PLU helper is reset and pointed at the stock id only so it can resolve tax for
			// this line; the tax it returns overrides the line's tax.
			XposGlobal.xposlogic.xposPlu.initXposPlu(); 
			XposGlobal.xposlogic.xposPlu.pluId = stkmas.getStkId();
			XposGlobal.xposlogic.xposPlu.stkId = stkmas.getStkId();
			XposGlobal.xposlogic.xposPlu.getTaxInfo();
			XposGlobal.xposlogic.xposline.structEpbPosLine.taxId = XposGlobal.xposlogic.xposPlu.taxId;
			XposGlobal.xposlogic.xposline.structEpbPosLine.taxRate = XposGlobal.xposlogic.xposPlu.taxRate;
			XposGlobal.xposlogic.xposline.structEpbPosLine.createDate = createDate;
			XposGlobal.xposlogic.xposline.structEpbPosLine.lastupdate = createDate;
			// The line total must be computed before the after discount total, which builds on it,
			// and both before the line is added to the list.
			XposGlobal.xposlogic.xposline.calDocumentLineTotal();
			XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
			XposGlobal.xposlogic.addXposlineToList();
			// The first line of the sale sets the document's create date
			if (XposGlobal.xposlogic.xposlineList.size() == 1) {
				XposGlobal.xposlogic.xposmas.createDate = createDate; 
			}
			// Combining may merge this line into an existing one with the same PLU, so header
			// totals are recalculated only after it.
			if("Y".equals(XposGlobal.xposlogic.xposSetting.cmbpluFlg)){
				XposCommonUtility.combineXposline();
			}
			XposDocumentUtility.calDocumentMasTotal();	
			return true;
		}
		return false;
	}	
	
	public static void logoff() {
		PosDatagramSocket.logoff();
	}	
	
	public static void setStatusListener(StatusListener statusListener) {
		_statusListener = statusListener;
	}
	
	/**
	 * The header status is updated before the listener is told, so a listener reading the header
	 * sees the new value.
	 */
	private static void setStatus(String status) {
		XposGlobal.xposlogic.xposmas.payStatus = status;
		if (_statusListener != null) {
			_statusListener.statusChanged(status);
		}
	}
	
	/**
	 * Retries the status update up to 5 times, 100 ms apart; failures after the last try are only
	 * logged and never thrown.
	 */
	private void updatePaidStatus(BigDecimal paidRecKey, Character statusFlg) {
		try {
			boolean result = false;
			for (int i = 0; i < 5; i++) { // If execute failed, try up to 5 times
				result = EpbApplicationUtility.execute("UPDATE POSMAS SET STATUS_FLG = ?, LASTUPDATE = CURRENT_TIMESTAMP WHERE REC_KEY = ?", Arrays.asList(new Object[]{statusFlg, paidRecKey}));
				if (result) {
					LOG.debug("update paid status successful");
					break;
				}
				Thread.sleep(100L);
			}
			if (!result) {
				LOG.debug("Failed to update paid status");
			}
		} catch (Throwable ex) {
			LOG.error(ex); 
		}	
	}
	
	/**
	 * Upload is tried up to 5 times, 100 ms apart; an empty string is returned even when every try
	 * fails, and only an exception returns its message.
	 */
	private String uploadFullPosNormalDocument(String paidDocId, BigDecimal paidRecKey) {
		try {
			LOG.debug("uploading full pos normal document(" + paidDocId + "," + paidRecKey +  ")......");
			for (int i = 0; i < 5; i++) { // If upload failed, try up to 5 times
				boolean result = PosUploadDataToServer.uploadFullPosNormalDocument(paidDocId, paidRecKey);
				if (result == true) {
					LOG.debug("upload successful");
					break;
				}
				Thread.sleep(100L);
			}
			return EMPTY;
		} catch (Throwable ex) {
			LOG.error(ex);
			return ex.getMessage();
		}	
	}
	
	/**
	 * Closes a statement, result set or connection; anything else is ignored and close errors are
	 * only logged.
	 */
	private void release(Object resource) {
		try {
			if (resource instanceof Statement) {
				((Statement) resource).close();
			} else if (resource instanceof ResultSet) {
				((ResultSet) resource).close();
			} else if (resource instanceof Connection) {
				((Connection) resource).close();
			}
		} catch (Throwable throwable) {
			LOG.error(throwable);
		}
	}
	
	private final ResourceBundle bundle = ResourceBundle.getBundle("xpos", BundleControl.getLibBundleControl());
	
    private static final Log LOG = LogFactory.getLog(XposBussinessUtility.class);
    
    private static final String USER_PREFIXE = "\n";
    private static final String EMPTY = "";
    private static final String STRING_YES = "Y";
    private static final String STRING_NO = "N";
    private static final String OK = "OK";
    private static final Character YES = 'Y';
    private static final Character NO = 'N';
    private static final String XPOS = "XPOS";
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final BigDecimal ONE = BigDecimal.ONE;
    
    private static StatusListener _statusListener;
}
