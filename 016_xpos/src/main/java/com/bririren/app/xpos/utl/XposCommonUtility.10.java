package com.bririren.app.xpos.utl;
import com.bririren.framework.BundleControl;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.PosPtsRedemptionLimit;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.ResourceBundle;

import javax.comm.CommPortIdentifier;
import javax.persistence.Column;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class XposCommonUtility {

/**
 * Returns false to reject a quantity change for the line at index, logging the bundle message that
 * explains why. All state is read from XposGlobal.xposlogic, and getXposline(i) loads line i into
 * the shared xposline field.
 */
private static boolean checkChangeQty(BigDecimal qty, int index) {

	XposGlobal.xposlogic.getXposline(index);
	// Point redemption lines (type X) are checked against the VIP's cumulative points when refFlg3
	// is Y or e-vouchers are disabled.
	if(("X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType) && "Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.refFlg3))
						|| ("X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType) && !"Y".equals(XposGlobal.xposlogic.xposSetting.appSettingRedeemEnableEVoucher))){
		BigDecimal cumPts = XposGlobal.xposlogic.xposVip.cumPts;
		// abs() makes a negative quantity face the same limit as a positive one.
		if(qty.abs().compareTo(cumPts) > 0) {
			LOG.debug(new XposCommonUtility().bundle.getString("MESSAGE_CUMPTS_LESSTHAN_QTY"));
			return false;
		} else {
			List<PosPtsRedemptionLimit> posPtsRedemptionLimits = getPosPtsRedemptionLimit(XposGlobal.xposlogic.xposSetting.orgId, XposGlobal.xposlogic.xposmas.vipClassId);
			// With no limit rows, or no VIP class, only the cumulative points check applies.
			if(posPtsRedemptionLimits != null && !posPtsRedemptionLimits.isEmpty()) {
				BigDecimal redeemRatio = getVipRedeemRatio(XposGlobal.xposlogic.xposSetting.orgId,
						XposGlobal.xposlogic.xposmas.vipClassId,
						XposGlobal.xposlogic.xposSetting.appSettingRedeemRatio,
						qty);
				// A null or zero ratio skips the cap, since any quantity would convert to zero
				// amount.
				if(redeemRatio != null && redeemRatio.compareTo(ZERO) != 0) {
					BigDecimal maxPosPtsRedemptionAmt = ZERO;
					int listSize = XposGlobal.xposlogic.xposlineList.size();
					for(int i=0; i<listSize; i++) {

						// The modified line is left out so the cap comes only from the other lines
						// in the sale.
						if(i == index) {//cannot include line being modified
							continue;
						}

						XposGlobal.xposlogic.getXposline(i);
						// Only stock lines of type S or N with a stock id add to the redeemable
						// amount.
						if(XposGlobal.xposlogic.xposline.structEpbPosLine.stkId == null || XposGlobal.xposlogic.xposline.structEpbPosLine.stkId.length() == 0
								|| !("S".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType) || "N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType))) {
							continue;
						}

						// A line matching no limit row may be redeemed in full, at 100 percent.
						BigDecimal RedemptionPercent = new BigDecimal(100);
						// The rows come sorted by REDEMPTION_PERCENT descending, so the first
						// match is the highest percent. A blank brand or category on a row matches
						// any line value.
						for(PosPtsRedemptionLimit posPtsRedemptionLimit : posPtsRedemptionLimits) {
							if((posPtsRedemptionLimit.getBrandId() == null
								|| posPtsRedemptionLimit.getBrandId().length() == 0 || posPtsRedemptionLimit.getBrandId().equals(XposGlobal.xposlogic.xposline.structEpbPosLine.brandId))
								&& (posPtsRedemptionLimit.getCat1Id() == null
									|| posPtsRedemptionLimit.getCat1Id().length() == 0 || posPtsRedemptionLimit.getCat1Id().equals(XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id))
								&& (posPtsRedemptionLimit.getCat2Id() == null
									|| posPtsRedemptionLimit.getCat2Id().length() == 0 || posPtsRedemptionLimit.getCat2Id().equals(XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id))
								&& (posPtsRedemptionLimit.getCat3Id() == null
									|| posPtsRedemptionLimit.getCat3Id().length() == 0 || posPtsRedemptionLimit.getCat3Id().equals(XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id))
								&& (posPtsRedemptionLimit.getCat4Id() == null
									|| posPtsRedemptionLimit.getCat4Id().length() == 0 || posPtsRedemptionLimit.getCat4Id().equals(XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id))
								&& (posPtsRedemptionLimit.getCat5Id() == null
									|| posPtsRedemptionLimit.getCat5Id().length() == 0 || posPtsRedemptionLimit.getCat5Id().equals(XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id))
								&& (posPtsRedemptionLimit.getCat6Id() == null
									|| posPtsRedemptionLimit.getCat6Id().length() == 0 || posPtsRedemptionLimit.getCat6Id().equals(XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id))
								&& (posPtsRedemptionLimit.getCat7Id() == null
									|| posPtsRedemptionLimit.getCat7Id().length() == 0 || posPtsRedemptionLimit.getCat7Id().equals(XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id))
								&& (posPtsRedemptionLimit.getCat8Id() == null
									|| posPtsRedemptionLimit.getCat8Id().length() == 0 || posPtsRedemptionLimit.getCat8Id().equals(XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id))) {
								RedemptionPercent = posPtsRedemptionLimit.getRedemptionPercent();
								break;
							}
						}
						// The line's share is lineTotalAftDisc * percent / 100, rounded. For
						// example, 200 at 50 percent adds 100.
						maxPosPtsRedemptionAmt = maxPosPtsRedemptionAmt.add(XposArith.getRoundPrice(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc.multiply(RedemptionPercent).divide(new BigDecimal(100))));
					}
					// The points converted by the ratio must not exceed the summed shares. With
					// ratio 0.5 and qty 300, 150 > 100, so the change is rejected.
					if(redeemRatio.multiply(qty).compareTo(maxPosPtsRedemptionAmt) > 0) {
						LOG.debug(new XposCommonUtility().bundle.getString("MESSAGE_REDEEM_OVER"));
						return false;
					}
				}
			}
			if(posPtsRedemptionLimits != null) {
				posPtsRedemptionLimits.clear();
			}
		}
	}
	// An e-voucher line that already has a pass code cannot be changed while the voucher setting
	// is on.
	if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingRedeemEnableEVoucher) &&
			"Y".equals(XposGlobal.xposlogic.xposSetting.appSettingRedeemVoucherCont) &&
				"X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType) &&
					XposGlobal.xposlogic.xposline.structEpbPosLine.passCode!=null &&
						XposGlobal.xposlogic.xposline.structEpbPosLine.passCode.length()!=0){
		LOG.debug(new XposCommonUtility().bundle.getString("MESSAGE_NOT_CHANGE_EVOUCHER"));
		return false;
	}
	if(("X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)
			&& "Y".equals(XposGlobal.xposlogic.xposSetting.appSettingRedeemEnableEVoucher))){
		BigDecimal evoucher=XposGlobal.xposlogic.xposVip.totalEvoucher;
		if(qty.abs().compareTo(evoucher)>0){
			LOG.debug(new XposCommonUtility().bundle.getString("MESSAGE_EVOUCHER_LESSTHAN_QTY"));
			return false;
		}
	}
    return true;
}

/**
 * Returns null for a null or empty class id, and otherwise a list of any size. Rows with every
 * brand and category blank, or with no percent, are left out by the query.
 */
private static List<PosPtsRedemptionLimit> getPosPtsRedemptionLimit(String orgId, String classId) {
	if(classId == null || classId.isEmpty()) {
		return null;
	}
	// ORDER BY REDEMPTION_PERCENT DESC is what makes first-match-wins in checkChangeQty pick the
	// largest percent.
	List<Object> entities = LocalPersistence.getResultList(PosPtsRedemptionLimit.class, 
			"SELECT * FROM POS_PTS_REDEMPTION_LIMIT WHERE CLASS_ID = ? AND ORG_ID = ?"
			+ " AND REDEMPTION_PERCENT IS NOT NULL AND ((BRAND_ID IS NOT NULL AND LENGTH(BRAND_ID) > 0) OR (CAT1_ID IS NOT NULL AND LENGTH(CAT1_ID) > 0)"
			+ " OR (CAT2_ID IS NOT NULL AND LENGTH(CAT2_ID) > 0) OR (CAT3_ID IS NOT NULL AND LENGTH(CAT3_ID) > 0)"
			+ " OR (CAT4_ID IS NOT NULL AND LENGTH(CAT4_ID) > 0) OR (CAT5_ID IS NOT NULL AND LENGTH(CAT5_ID) > 0)"
			+ " OR (CAT6_ID IS NOT NULL AND LENGTH(CAT6_ID) > 0) OR (CAT7_ID IS NOT NULL AND LENGTH(CAT7_ID) > 0)"
			+ " OR (CAT8_ID IS NOT NULL AND LENGTH(CAT8_ID) > 0)) ORDER BY REDEMPTION_PERCENT DESC",

			new Object[]{classId, orgId});
	List<PosPtsRedemptionLimit> posPtsRedemptionLimits = new ArrayList<>();
	for(Object entity : entities) {
		posPtsRedemptionLimits.add((PosPtsRedemptionLimit)entity);
	}
	return posPtsRedemptionLimits;
}

private int getColumnLengh(Class templateClass, String fieldName) {
	int resultLength = -1;
	try {
		Field field = templateClass.getDeclaredField(fieldName);
		if( field == null )
			return -1;

		if( String.class != field.getType() ) return -1;

		Column columnAnnotation = field.getAnnotation(Column.class);
		if( columnAnnotation == null ) return -1;

		int length = columnAnnotation.length();
		// 255 is the default of Column.length(), so it is treated as no declared limit.
		if( length != 255 )
			return length;
	}
	catch( Throwable t ) { resultLength = -1; }

	return resultLength;
}

/**
 * This method is for checking validation over column length.
 * @param value field value
 */
private boolean isOverColumnLength(Class templateClass, String fieldName, Object value) {
	// Null, non-String values, empty strings and fields without a declared length never count as
	// over the limit.
	if( value == null) return false;

	if( value instanceof String ) {
		int length = getColumnLengh(templateClass, fieldName);
		if( length == -1 ) return false;
		String str = (String)value;
		if(str == null || str.length() == 0)
			return false;
		else if( str.length() > length )
			return true;
	}
	return false;
}

/**
 * Lists the names of all ports that javax.comm reports, serial and parallel alike, in enumeration
 * order. The list is empty when there are none.
 */
public static final ArrayList<String> findPort() {
    Enumeration portList = CommPortIdentifier.getPortIdentifiers();
    ArrayList<String> portNameList = new ArrayList<>();

    while (portList.hasMoreElements()) {
	CommPortIdentifier portId = (CommPortIdentifier) portList.nextElement();
	String portName = portId.getName();
	portNameList.add(portName);
    }

    return portNameList;
}

    /**
     * The bundle is an instance field, so the static methods build a new instance each time they
     * read a message.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("xpos", BundleControl.getLibBundleControl());
    private static final Log LOG = LogFactory.getLog(XposCommonUtility.class);
    private static final Character YES = 'Y';
    private static final String EMPTY = "";
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final String STRING_YES = "Y";
    private static final String STRING_NO = "N";
    private static final String COMMA = ",";
    private static final String OK = "OK";
    private static final String PROPERTIES_SHOP_ID = "shopId";
    private static final String PROPERTIES_DISC_TYPE = "discType";
    private static final String UTF8 = "UTF-8";
}
