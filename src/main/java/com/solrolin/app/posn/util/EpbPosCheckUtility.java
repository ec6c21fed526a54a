package com.solrolin.app.posn.util;

import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.PosMcGrpItem;
import com.bririren.pst.entity.PosMcItemBuy;
import com.bririren.pst.entity.PosMcItemCam;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.PosPrintModel;
import com.bririren.pst.entity.PosVipOptometry;
import com.bririren.pst.entity.Posmas;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.bririren.beans.PosTaxinvLine;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Fperiod;
import com.bririren.pst.entity.Fweek;
import com.bririren.pst.entity.PosDayCloseMas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import java.math.BigInteger;
import java.util.Calendar;
import java.util.Vector;
import javax.sql.RowSet;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.bririren.framework.ApplicationHome;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.UserAccessControl;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.PosVipMas;
import java.util.ArrayList;
import com.solrolin.app.posn.ui.PosKeyinDialog;
import com.solrolin.app.posn.ui.PosRefNoDialog;
import java.util.HashSet;
import java.util.Set;
import com.bririren.pst.entity.PosShopCont;
import com.bririren.pst.entity.PosShopException;
import com.bririren.pst.entity.StkmasRet;
import java.util.HashMap;
import java.util.Map;
import com.bririren.pst.entity.PosPtsRedemptionLimit;
import com.bririren.pst.entity.PosSubPayMethod;
import com.bririren.pst.entity.PosVipClass;
import java.math.RoundingMode;
import com.bririren.epbcrm.beans.CrmCoupon;
import com.bririren.pst.entity.Svtype;
import com.bririren.pst.entity.SvtypeStk;
import com.bririren.epbposcustom.sa.BaozunApi;
import com.bririren.pst.entity.PosPrintModelItem;
import com.bririren.ap.ReturnValueManager;
import com.bririren.app.posn.POSN;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.PosMcCode;
import com.bririren.pst.entity.PosRegIo;
import com.bririren.pst.entity.PosShopMas;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.logging.Logger;
import javax.persistence.Column;
import org.apache.commons.beanutils.PropertyUtils;

/**
 * Utility class for POS checks, such as validation helpers for prescriptions,
 * document IDs, payment methods, IP addresses, print models, and item exchange
 * and matching rules.
 */
public class EpbPosCheckUtility {

    /**
     * English fallback texts for message ids of this class. The same wording is passed as a
     * literal default to getMessage under the ids MSG_ID_2 and MSG_ID_3 in checkPoslineControl, so
     * editing these constants alone does not change those prompts.
     */
    public static final String MSG_ID_1 = "Stop! It is not enough to offset coupons.";
    public static final String MSG_ID_2 = "Please remove rae items in Deposit Mode";
    public static final String MSG_ID_3 = "Failed to check iUP";
    
    /**
     * Returns true when the VIP has at least one optometry record whose treatment date falls on
     * the same calendar day as currDate. The day is matched as text rather than as a date range,
     * and any failure, including a null currDate that the formatter cannot format, is swallowed
     * and reported as false.
     */
    public static boolean isExistsPosPrescription(final String vipId, final Date currDate) {
        try {
            boolean isExists = false;
            // The Java pattern yyyy/MM/dd and the SQL mask 'yyyy/MM/dd' must produce the same
            // text, because the query compares the two strings for equality; changing one without
            // the other makes every lookup miss.
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
            String currDateString = yyyyMMddSimpleDateFormat.format(currDate);
            List<PosVipOptometry> posVipOptometrys = EpbApplicationUtility.getEntityBeanResultList(PosVipOptometry.class, "SELECT * FROM POS_VIP_OPTOMETRY WHERE VIP_ID = ? AND TO_CHAR(TREATMENT_DATE, 'yyyy/MM/dd') = ? ORDER BY REC_KEY DESC", Arrays.asList(new Object[]{vipId, currDateString}));
            // A null list and an empty list both mean no record for that day.
            if (posVipOptometrys != null && !posVipOptometrys.isEmpty()) {
                isExists = true;
            }
            return isExists;
        } catch (Exception ex) {
            return false;
        }   
    }
    
    /**
     * Returns true when no POSMAS row already carries newDocId, so the id can be used. A failed
     * query returns false, which the caller sees the same as a taken id.
     */
    public static boolean checkNewDocIdUnique(final String newDocId) {
        try {
            List<Object> list = LocalPersistence.getResultList(Posmas.class, "SELECT DOC_ID FROM POSMAS WHERE DOC_ID = ?", new Object[]{newDocId});
            // Uniqueness here rests only on the DOC_ID column; organisation and POS number play no
            // part, so an id used by any POS in this database counts as taken.
            return (list == null || list.isEmpty());
        } catch (Throwable ex) {
            return false;
        }
    }
    
    /**
     * Decides whether a payment method counts toward points. Only a method that exists in the
     * current organisation with PTS flag exactly 'N' gives false; a blank pmId, a missing method,
     * a null flag, any other flag value and any exception all give true.
     */
    public static boolean isPstPmId(final String pmId) {
        try {
            if (pmId == null || "".equals(pmId)) {
                return true;
            }
            PosPayMethod posPayMethod = (PosPayMethod) EpbApplicationUtility.getSingleEntityBeanResult(PosPayMethod.class, "SELECT * FROM POS_PAY_METHOD WHERE PM_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{pmId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId}));
            // The negated equals means every flag other than 'N' passes: with flag 'Y' the method
            // returns true, with flag 'N' it returns false, and with a null flag the first two
            // tests return true before equals is reached.
            if (posPayMethod == null || posPayMethod.getPtsFlg() == null || !posPayMethod.getPtsFlg().equals(new Character('N'))) {
                return true;
            } else {
                return false;
            }
        } catch (Throwable throwable) {
            return true;
        }
    }

    /**
     * Returns true when ip has the dotted four-group shape of an IPv4 address; null and empty give
     * false.
     */
    public static boolean isNetPort(final String ip){
        try {
            if (ip == null || "".equals(ip)) {
                return false;
            }
            Pattern patt = Pattern.compile("\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}");
            Matcher mat = patt.matcher(ip);
            boolean isIp = mat.matches();

            return isIp;
        } catch (Throwable throwable) {
            return false;
        }
    }
    
    /**
     * Returns true only when a POS_PRINT_MODEL row exists for the given id; a blank id or a failed
     * lookup gives false.
     */
    public static boolean checkExistPrintModel(final String printModelId) {
        try {
            if (printModelId == null || "".equals(printModelId)) {
                return false;
            }
            PosPrintModel posPrintModel = (PosPrintModel) EpbApplicationUtility.getSingleEntityBeanResult(PosPrintModel.class, "SELECT * FROM POS_PRINT_MODEL WHERE PRINTMODEL_ID = ?", Arrays.asList(new Object[]{printModelId}));
            return posPrintModel != null;
        } catch (Throwable throwable) {
            return false;
        }
    }
    
    // The first buy rule that matches the buy item decides: the exchange is allowed only if
    // both the campaign rule and that buy rule also match both items.
    public static boolean chkReplaceCamWithBuy(final String orgId, final PosMcItemCam posMcItemCam, final Stkmas camStkmas, final Stkmas buyStkmas) {
        // Without a campaign row there is no rule to test, so the exchange is refused.
        try {
            if (posMcItemCam == null){
                return false;
            }
            // The master rec key of the campaign row selects the buy rules of the same campaign; a
            // conversion failure falls into the catch and gives false.
            BigDecimal recKey = new BigDecimal(posMcItemCam.getMasRecKey());
            // Only buy rules that name no specific stock id are read, in rec key order, so the
            // "first matching rule" in the loop below is the one with the lowest rec key. A
            // campaign whose buy rules all name stock ids therefore never allows an exchange.
            List<PosMcItemBuy> posMcItemBuys = EpbApplicationUtility.getEntityBeanResultList(PosMcItemBuy.class, "SELECT * FROM POS_MC_ITEM_BUY WHERE MAS_REC_KEY = ? AND (STK_ID IS NULL OR LENGTH(STK_ID) = 0) ORDER BY REC_KEY ASC", Arrays.asList(new Object[]{recKey}));
            if (posMcItemBuys == null || posMcItemBuys.isEmpty()) {
                return false;
            }
            boolean canExchange = false;
            for (PosMcItemBuy posMcItemBuy : posMcItemBuys) {
                // First test: does this buy rule describe the buy item? Each of the eight
                // categories, the brand and the campaign group is a wildcard when blank in the
                // rule; a null field on the item is compared as "". For example a rule with cat1
                // "A" against an item with a null cat1 compares "A" with "" and fails, so the rule
                // is skipped.
                if (((posMcItemBuy.getCat1Id() == null || posMcItemBuy.getCat1Id().equals("")) || posMcItemBuy.getCat1Id().equals(buyStkmas.getCat1Id()==null?"":buyStkmas.getCat1Id())) &&
                    ((posMcItemBuy.getCat2Id() == null || posMcItemBuy.getCat2Id().equals("")) || posMcItemBuy.getCat2Id().equals(buyStkmas.getCat2Id()==null?"":buyStkmas.getCat2Id())) &&
                    ((posMcItemBuy.getCat3Id() == null || posMcItemBuy.getCat3Id().equals("")) || posMcItemBuy.getCat3Id().equals(buyStkmas.getCat3Id()==null?"":buyStkmas.getCat3Id())) &&
                    ((posMcItemBuy.getCat4Id() == null || posMcItemBuy.getCat4Id().equals("")) || posMcItemBuy.getCat4Id().equals(buyStkmas.getCat4Id()==null?"":buyStkmas.getCat4Id())) &&
                    ((posMcItemBuy.getCat5Id() == null || posMcItemBuy.getCat5Id().equals("")) || posMcItemBuy.getCat5Id().equals(buyStkmas.getCat5Id()==null?"":buyStkmas.getCat5Id())) &&
                    ((posMcItemBuy.getCat6Id() == null || posMcItemBuy.getCat6Id().equals("")) || posMcItemBuy.getCat6Id().equals(buyStkmas.getCat6Id()==null?"":buyStkmas.getCat6Id())) &&
                    ((posMcItemBuy.getCat7Id() == null || posMcItemBuy.getCat7Id().equals("")) || posMcItemBuy.getCat7Id().equals(buyStkmas.getCat7Id()==null?"":buyStkmas.getCat7Id())) &&
                    ((posMcItemBuy.getCat8Id() == null || posMcItemBuy.getCat8Id().equals("")) || posMcItemBuy.getCat8Id().equals(buyStkmas.getCat8Id()==null?"":buyStkmas.getCat8Id())) &&
                    ((posMcItemBuy.getBrandId() == null || posMcItemBuy.getBrandId().equals("")) || posMcItemBuy.getBrandId().equals(buyStkmas.getBrandId()==null?"":buyStkmas.getBrandId())) &&
                    ((posMcItemBuy.getMcgrpId() == null || posMcItemBuy.getMcgrpId().equals("")) || checkMcGroup(orgId, posMcItemBuy.getMcgrpId(), buyStkmas.getStkId(), buyStkmas.getStkattr1Id(), buyStkmas.getStkattr2Id(), buyStkmas.getStkattr3Id(), buyStkmas.getStkattr4Id(), buyStkmas.getStkattr5Id(), buyStkmas.getBrandId(), buyStkmas.getCat1Id(), buyStkmas.getCat2Id(), buyStkmas.getCat3Id(), buyStkmas.getCat4Id(), buyStkmas.getCat5Id(), buyStkmas.getCat6Id(), buyStkmas.getCat7Id(), buyStkmas.getCat8Id()))) {
                    // Second test, reached only for the first buy rule that matched the buy item.
                    // It adds three more pairings: the campaign rule against the buy item, the buy
                    // rule against the campaign item, and the campaign rule against the campaign
                    // item, so both rules must accept both items before the exchange is allowed.
                    if (((posMcItemCam.getCat1Id() == null || posMcItemCam.getCat1Id().equals("")) || posMcItemCam.getCat1Id().equals(buyStkmas.getCat1Id()==null?"":buyStkmas.getCat1Id())) &&
                        ((posMcItemCam.getCat2Id() == null || posMcItemCam.getCat2Id().equals("")) || posMcItemCam.getCat2Id().equals(buyStkmas.getCat2Id()==null?"":buyStkmas.getCat2Id())) &&
                        ((posMcItemCam.getCat3Id() == null || posMcItemCam.getCat3Id().equals("")) || posMcItemCam.getCat3Id().equals(buyStkmas.getCat3Id()==null?"":buyStkmas.getCat3Id())) &&
                        ((posMcItemCam.getCat4Id() == null || posMcItemCam.getCat4Id().equals("")) || posMcItemCam.getCat4Id().equals(buyStkmas.getCat4Id()==null?"":buyStkmas.getCat4Id())) &&
                        ((posMcItemCam.getCat5Id() == null || posMcItemCam.getCat5Id().equals("")) || posMcItemCam.getCat5Id().equals(buyStkmas.getCat5Id()==null?"":buyStkmas.getCat5Id())) &&
                        ((posMcItemCam.getCat6Id() == null || posMcItemCam.getCat6Id().equals("")) || posMcItemCam.getCat6Id().equals(buyStkmas.getCat6Id()==null?"":buyStkmas.getCat6Id())) &&
                        ((posMcItemCam.getCat7Id() == null || posMcItemCam.getCat7Id().equals("")) || posMcItemCam.getCat7Id().equals(buyStkmas.getCat7Id()==null?"":buyStkmas.getCat7Id())) &&
                        ((posMcItemCam.getCat8Id() == null || posMcItemCam.getCat8Id().equals("")) || posMcItemCam.getCat8Id().equals(buyStkmas.getCat8Id()==null?"":buyStkmas.getCat8Id())) &&
                        ((posMcItemCam.getBrandId() == null || posMcItemCam.getBrandId().equals("")) || posMcItemCam.getBrandId().equals(buyStkmas.getBrandId()==null?"":buyStkmas.getBrandId())) &&
                        ((posMcItemCam.getMcgrpId() == null || posMcItemCam.getMcgrpId().equals("")) || checkMcGroup(orgId, posMcItemCam.getMcgrpId(), buyStkmas.getStkId(), buyStkmas.getStkattr1Id(), buyStkmas.getStkattr2Id(), buyStkmas.getStkattr3Id(), buyStkmas.getStkattr4Id(), buyStkmas.getStkattr5Id(), buyStkmas.getBrandId(), buyStkmas.getCat1Id(), buyStkmas.getCat2Id(), buyStkmas.getCat3Id(), buyStkmas.getCat4Id(), buyStkmas.getCat5Id(), buyStkmas.getCat6Id(), buyStkmas.getCat7Id(), buyStkmas.getCat8Id())) &&
                        ((posMcItemBuy.getCat1Id() == null || posMcItemBuy.getCat1Id().equals("")) || posMcItemBuy.getCat1Id().equals(camStkmas.getCat1Id()==null?"":camStkmas.getCat1Id())) &&
                        ((posMcItemBuy.getCat2Id() == null || posMcItemBuy.getCat2Id().equals("")) || posMcItemBuy.getCat2Id().equals(camStkmas.getCat2Id()==null?"":camStkmas.getCat2Id())) &&
                        ((posMcItemBuy.getCat3Id() == null || posMcItemBuy.getCat3Id().equals("")) || posMcItemBuy.getCat3Id().equals(camStkmas.getCat3Id()==null?"":camStkmas.getCat3Id())) &&
                        ((posMcItemBuy.getCat4Id() == null || posMcItemBuy.getCat4Id().equals("")) || posMcItemBuy.getCat4Id().equals(camStkmas.getCat4Id()==null?"":camStkmas.getCat4Id())) &&
                        ((posMcItemBuy.getCat5Id() == null || posMcItemBuy.getCat5Id().equals("")) || posMcItemBuy.getCat5Id().equals(camStkmas.getCat5Id()==null?"":camStkmas.getCat5Id())) &&
                        ((posMcItemBuy.getCat6Id() == null || posMcItemBuy.getCat6Id().equals("")) || posMcItemBuy.getCat6Id().equals(camStkmas.getCat6Id()==null?"":camStkmas.getCat6Id())) &&
                        ((posMcItemBuy.getCat7Id() == null || posMcItemBuy.getCat7Id().equals("")) || posMcItemBuy.getCat7Id().equals(camStkmas.getCat7Id()==null?"":camStkmas.getCat7Id())) &&
                        ((posMcItemBuy.getCat8Id() == null || posMcItemBuy.getCat8Id().equals("")) || posMcItemBuy.getCat8Id().equals(camStkmas.getCat8Id()==null?"":camStkmas.getCat8Id())) &&
                        ((posMcItemBuy.getBrandId() == null || posMcItemBuy.getBrandId().equals("")) || posMcItemBuy.getBrandId().equals(camStkmas.getBrandId()==null?"":camStkmas.getBrandId())) &&
                        ((posMcItemBuy.getMcgrpId() == null || posMcItemBuy.getMcgrpId().equals("")) || checkMcGroup(orgId, posMcItemBuy.getMcgrpId(), camStkmas.getStkId(), camStkmas.getStkattr1Id(), camStkmas.getStkattr2Id(), camStkmas.getStkattr3Id(), camStkmas.getStkattr4Id(), camStkmas.getStkattr5Id(), camStkmas.getBrandId(), camStkmas.getCat1Id(), camStkmas.getCat2Id(), camStkmas.getCat3Id(), camStkmas.getCat4Id(), camStkmas.getCat5Id(), camStkmas.getCat6Id(), camStkmas.getCat7Id(), camStkmas.getCat8Id())) &&
                        ((posMcItemCam.getCat1Id() == null || posMcItemCam.getCat1Id().equals("")) || posMcItemCam.getCat1Id().equals(camStkmas.getCat1Id()==null?"":camStkmas.getCat1Id())) &&
                        ((posMcItemCam.getCat2Id() == null || posMcItemCam.getCat2Id().equals("")) || posMcItemCam.getCat2Id().equals(camStkmas.getCat2Id()==null?"":camStkmas.getCat2Id())) &&
                        ((posMcItemCam.getCat3Id() == null || posMcItemCam.getCat3Id().equals("")) || posMcItemCam.getCat3Id().equals(camStkmas.getCat3Id()==null?"":camStkmas.getCat3Id())) &&
                        ((posMcItemCam.getCat4Id() == null || posMcItemCam.getCat4Id().equals("")) || posMcItemCam.getCat4Id().equals(camStkmas.getCat4Id()==null?"":camStkmas.getCat4Id())) &&
                        ((posMcItemCam.getCat5Id() == null || posMcItemCam.getCat5Id().equals("")) || posMcItemCam.getCat5Id().equals(camStkmas.getCat5Id()==null?"":camStkmas.getCat5Id())) &&
                        ((posMcItemCam.getCat6Id() == null || posMcItemCam.getCat6Id().equals("")) || posMcItemCam.getCat6Id().equals(camStkmas.getCat6Id()==null?"":camStkmas.getCat6Id())) &&
                        ((posMcItemCam.getCat7Id() == null || posMcItemCam.getCat7Id().equals("")) || posMcItemCam.getCat7Id().equals(camStkmas.getCat7Id()==null?"":camStkmas.getCat7Id())) &&
                        ((posMcItemCam.getCat8Id() == null || posMcItemCam.getCat8Id().equals("")) || posMcItemCam.getCat8Id().equals(camStkmas.getCat8Id()==null?"":camStkmas.getCat8Id())) &&
                        ((posMcItemCam.getBrandId() == null || posMcItemCam.getBrandId().equals("")) || posMcItemCam.getBrandId().equals(camStkmas.getBrandId()==null?"":camStkmas.getBrandId())) &&
                        ((posMcItemCam.getMcgrpId() == null || posMcItemCam.getMcgrpId().equals("")) || checkMcGroup(orgId, posMcItemCam.getMcgrpId(), camStkmas.getStkId(), camStkmas.getStkattr1Id(), camStkmas.getStkattr2Id(), camStkmas.getStkattr3Id(), camStkmas.getStkattr4Id(), camStkmas.getStkattr5Id(), camStkmas.getBrandId(), camStkmas.getCat1Id(), camStkmas.getCat2Id(), camStkmas.getCat3Id(), camStkmas.getCat4Id(), camStkmas.getCat5Id(), camStkmas.getCat6Id(), camStkmas.getCat7Id(), camStkmas.getCat8Id()))) {
                        canExchange = true;
                        break;
                    } else {
                        // A failed second test ends the search at once; later buy rules that might
                        // also match the buy item are never tried.
                        break;
                    }
                }
            }
            return canExchange;
        } catch (Throwable throwable) {
            return false;
        }
    }
    /**
     * Returns true when the campaign group has at least one item row that accepts the given stock.
     * In the query, a row accepts when its STK_ID is blank, or equals stkId with each of its five
     * attributes blank or equal; every other column must likewise be blank or equal. A null
     * argument makes "= ?" false in SQL, so a null field on the stock passes only against rows
     * whose matching column is blank. Any failure gives false.
     */
    public static boolean checkMcGroup(final String orgId, final String mcgrpId, final String stkId, final String stkattr1, final String stkattr2, final String stkattr3, final String stkattr4, final String stkattr5, final String brandId, final String cat1Id, final String cat2Id, final String cat3Id, final String cat4Id, final String cat5Id, final String cat6Id, final String cat7Id, final String cat8Id) {
        try {
            List<PosMcGrpItem> posMcGrpItems = EpbApplicationUtility.getEntityBeanResultList(PosMcGrpItem.class, "SELECT STK_ID FROM POS_MC_GRP_ITEM WHERE MCGRP_ID = ? AND ((STK_ID IS NULL OR STK_ID = '' OR (STK_ID = ? AND (STKATTR1 ='' OR STKATTR1 IS NULL OR STKATTR1 = ?) AND (STKATTR2 ='' OR STKATTR2 IS NULL OR STKATTR2 = ?) AND (STKATTR3 ='' OR STKATTR3 IS NULL OR STKATTR3 = ?) AND (STKATTR4 ='' OR STKATTR4 IS NULL OR STKATTR4 = ?) AND (STKATTR5 ='' OR STKATTR5 IS NULL OR STKATTR5 = ?))) AND (BRAND_ID IS NULL OR BRAND_ID = '' OR BRAND_ID = ?) AND (CAT1_ID IS NULL OR CAT1_ID = '' OR CAT1_ID = ?) AND (CAT2_ID IS NULL OR CAT2_ID = '' OR CAT2_ID = ?) AND (CAT3_ID IS NULL OR CAT3_ID = '' OR CAT3_ID = ?) AND (CAT4_ID IS NULL OR CAT4_ID = '' OR CAT4_ID = ?) AND (CAT5_ID IS NULL OR CAT5_ID = '' OR CAT5_ID = ?) AND (CAT6_ID IS NULL OR CAT6_ID = '' OR CAT6_ID = ?) AND (CAT7_ID IS NULL OR CAT7_ID = '' OR CAT7_ID = ?) AND (CAT8_ID IS NULL OR CAT8_ID = '' OR CAT8_ID = ?))", Arrays.asList(new Object[]{mcgrpId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, brandId, cat1Id, cat2Id, cat3Id, cat4Id, cat5Id, cat6Id, cat7Id, cat8Id}));
            if (posMcGrpItems == null || posMcGrpItems.isEmpty()) {
                return false;
            } else {
                return true;
            }
        } catch (Throwable ex) {
            return false;
        }
        
    }


    /**
     * Shared logger for the checks below that record failures or trace values.
     */
    private static final Log LOG = LogFactory.getLog(EpbPosCheckUtility.class);

    /**
     * Validates the POS entry date against the fiscal period table. A differing system date only
     * triggers a warning; the result depends on the period found for the entry date and on both of
     * its status flags.
     */
    public static boolean checkDocDate() {
        try {
            Date docDate = EpbPosLogicEx.getDocDate();
            Date today = new Date();
            // Formatting and re-parsing with a day-only pattern drops the time of day, so the
            // period query compares START_DATE and END_DATE against midnight of the entry date.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String docDateFormat = simpleDateFormat.format(docDate);
            String todayFormat = simpleDateFormat.format(today);
            Fperiod fperiod = (Fperiod) EpbApplicationUtility.getSingleEntityBeanResult(Fperiod.class,
                    "SELECT * FROM FPERIOD WHERE ORG_ID = ? AND START_DATE <= ? AND END_DATE >= ? ",
                    Arrays.asList(new Object[]{
                            EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
                            simpleDateFormat.parse(docDateFormat),
                            simpleDateFormat.parse(docDateFormat)}));
            String inventoryStatus;
            String glStatus;
            // No period row and a row with null statuses end in the same empty status, which later
            // shows the "not found" message.
            if (fperiod == null) {
                inventoryStatus = "";
                glStatus = "";
            } else {
                inventoryStatus = fperiod.getInventoryStatus() == null ? "" : fperiod.getInventoryStatus().toString();
                glStatus = fperiod.getGlStatus() == null ? "" : fperiod.getGlStatus().toString();
            }
            // The differing-date message is shown and the method carries on; it does not return
            // false on its own.
            if (!docDateFormat.equals(todayFormat)) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_55", "System date is not the same as POS entry date.", null);
                EpMsg epMsgEntryDate = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_65", "POS entry date is ", null);
                EpbSimpleMessenger.showSimpleMessage(
                        new StringBuilder().append(epMsg.getMsg()).append("\r\n")
                                .append("->").append(epMsgEntryDate.getMsg()).append(docDateFormat).toString(),
                        epMsg.getMsgTitle());
            }
            // An empty inventory status means no usable period row.
            if (inventoryStatus == null || inventoryStatus.length() == 0) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_43", "Fperiod not found!", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return false;
            } else if ("A".equals(inventoryStatus) && "A".equals(glStatus)) {
                return true;
            } else {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_44", "Fiscal period closed!", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return false;
            }
        } catch (Throwable ex) {
            // Exceptions are logged and treated as a failed date check.
            LOG.error("error checkDocDate", ex);
            return false;
        }
    }

    /**
     * Returns false with a prompt when the transaction type on the master is null or empty; a
     * failure while reading or showing the message is logged and also gives false.
     */
    public static boolean checkTransType() {
        try {
            if (EpbPosGlobal.epbPoslogic.epbPosMas.transType == null || EpbPosGlobal.epbPoslogic.epbPosMas.transType.length() == 0) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_71", "Please first make a selection from the trans type list!", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return false;
            }
            return true;
        } catch (Throwable ex) {
            LOG.error("error checkTransType", ex);
            return false;
        }

    }

    /**
     * Decides whether docDate counts as the VIP's birthday under the rule in
     * appSettingRulebrithdaym, for sale-type transactions A and G only. Any failure inside, such
     * as a non-numeric birth month, is caught and answered false.
     */
    public static boolean todayIsVipValidBirthday(Date docDate) {
        try {
            // A null vipID makes equals throw, which the outer catch turns into false, so null and
            // empty both mean no birthday.
            if (EpbPosGlobal.epbPoslogic.epbPosMas.vipID.equals("")) {
                return false;
            }
            // In customer mode "B" the VIP data is not used, so no birthday privilege applies.
            if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipcust)) {
                return false;
            }
            if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                try {
                    ApplicationHomeVariable modifedApplicationHomeVariable = new ApplicationHomeVariable();
                    modifedApplicationHomeVariable.setHomeAppCode("POSVIP");
                    modifedApplicationHomeVariable.setHomeOrgId(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
                    modifedApplicationHomeVariable.setHomeLocId(EpbPosGlobal.epbPoslogic.epbPosSetting.locId);
                    String setId = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRulebrithdaym;
                    // Month and day of birth are parsed from text; a non-numeric or missing value
                    // throws and the inner catch returns false.
                    int month = Integer.valueOf(EpbPosGlobal.epbPoslogic.epbPosVip.dobMonth);
                    int day = Integer.valueOf(EpbPosGlobal.epbPoslogic.epbPosVip.dobDay);
                    Calendar localTime = Calendar.getInstance();
                    localTime.setTime(docDate);
                    // Calendar.MONTH is zero-based, so one is added to compare with the stored
                    // birth month, which is one-based.
                    int currentMonth = localTime.get(Calendar.MONTH) + 1;
                    int currentDay = localTime.get(Calendar.DATE);
                    // Rule letters: "M" accepts the whole birth month, "W" accepts the fiscal week
                    // that contains the birthday, and any other value needs the exact month and
                    // day.
                    if (setId.equals("M")) {
                        if (month == currentMonth) {
                            return true;
                        } else {
                            return false;
                        }
                    } else if (setId.equals("W")) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(docDate);
                        int currYear = calendar.get(Calendar.YEAR);
                        int currMonth = calendar.get(Calendar.MONTH);
                        int currDate = calendar.get(Calendar.DATE);
                        int year = calendar.get(Calendar.YEAR);
                        // The birthday is placed in the year of docDate. Calendar is lenient by
                        // default, so a day that does not exist in that year rolls forward, for
                        // example day 29 of the second month in a non-leap year becomes day 1 of
                        // the third month.
                        calendar.set(year, month - 1, day);
                        Date bod = calendar.getTime();
                        SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
                        String bodString = yyyyMMddSimpleDateFormat.format(bod);
                        // Looks up the FWEEK row of this organisation whose start and end dates,
                        // compared as yyyy/MM/dd text, enclose the birthday; no such week means no
                        // privilege.
                        Fweek fweek = (Fweek) EpbApplicationUtility.getSingleEntityBeanResult(Fweek.class,
                                "SELECT * FROM FWEEK WHERE ORG_ID = ? AND TO_CHAR(START_DATE, 'yyyy/MM/dd') <= ? AND TO_CHAR(END_DATE, 'yyyy/MM/dd') >= ? ",
                                Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting
                                        .orgId, bodString, bodString}));
                        if (fweek == null) {
                            return false;
                        }
                        calendar.setTime(fweek.getStartDate());
                        int minYear = calendar.get(Calendar.YEAR);
                        int minMonth = calendar.get(Calendar.MONTH);
                        int minDate = calendar.get(Calendar.DATE);
                        calendar.setTime(fweek.getEndDate());
                        int maxYear = calendar.get(Calendar.YEAR);
                        int maxMonth = calendar.get(Calendar.MONTH);
                        int maxDate = calendar.get(Calendar.DATE);
                        // Dates are packed into one integer as year*10000 + monthIndex*100 + day.
                        // Both sides use the zero-based month index from Calendar, so order is
                        // kept: in year Y, index 2 day 5 gives Y*10000+205, which lies between a
                        // week start of index 2 day 1 (Y*10000+201) and an end of index 2 day 7
                        // (Y*10000+207). Both ends are inclusive.
                        if ((currYear * 10000 + currMonth * 100 + currDate) >= (minYear * 10000 + minMonth * 100 + minDate)
                                && (currYear * 10000 + currMonth * 100 + currDate) <= (maxYear * 10000 + maxMonth * 100 + maxDate)) {
                            return true;
                        } else {
                            return false;
                        }
                    } else {
                        // Exact-day rule: both month and day of docDate must equal the stored
                        // birth month and day.
                        if (month == currentMonth && day == currentDay) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                } catch (Exception innerEx) {
                    return false;
                }
            }
            return false;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Returns true when the newest completed document (STATUS_FLG 'B') of this POS was created at
     * or after its newest day-close record, or when there are completed documents but no day close
     * at all. No completed documents, or any failure, gives false.
     */
    public static boolean findPosmasAfterDayend() {
        try {
            String orgId = EpbPosGlobal.epbPoslogic.epbPosSetting.orgId;
            String posNo = EpbPosGlobal.epbPoslogic.epbPosSetting.posNo;
            List<Posmas> posmases = EpbApplicationUtility.getEntityBeanResultList(Posmas.class, "SELECT * FROM POSMAS WHERE POS_NO = ? AND ORG_ID = ? AND STATUS_FLG = 'B' ORDER BY CREATE_DATE DESC", Arrays.asList(new Object[]{posNo, orgId}));
            if (posmases == null || posmases.isEmpty()) {
                return false;
            } else {
                List<PosDayCloseMas> posDayCloseMases = EpbApplicationUtility.getEntityBeanResultList(PosDayCloseMas.class, "SELECT * FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND ORG_ID = ? ORDER BY CREATE_DATE DESC", Arrays.asList(new Object[]{posNo, orgId}));
                if (posDayCloseMases == null || posDayCloseMases.isEmpty()) {
                    return true;
                } else {
                    // Both lists are ordered newest first, so index 0 holds the latest of each;
                    // "not before" makes equal timestamps count as after the day end.
                    return !posmases.get(0).getCreateDate().before(posDayCloseMases.get(0).getCreateDate());
                }
            }
        } catch (Throwable throwable) {
            LOG.error("", throwable);
            return false;
        }
    }

    /**
     * Returns true when this POS has at least one held document. With online hold enabled the
     * count comes from a remote call and counts every held row of the POS; otherwise it is read
     * locally and counts only rows with STATUS_FLG 'A'. Failures are logged and give false.
     */
    public static Boolean checkHoldenDocument() {
        try {
            Object object;
            if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingHoldonline)) {
                List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet("SELECT COUNT(DOC_ID) COUNT FROM POSMAS_HOLD WHERE  POS_NO = ? ", new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.posNo});
                // The remote call must return exactly one row set holding the single COUNT row;
                // anything else is treated as nothing held.
                if (rowSets == null || rowSets.size() != 1) {
                    return false;
                }
                if (rowSets.get(0).next()) {
                    object = rowSets.get(0).getObject("COUNT");
                } else {
                    return false;
                }
                // The row set list is cleared once the count has been read from it.
                rowSets.clear();

            } else {
                Vector vector = EpbApplicationUtility.getSingleResult("SELECT COUNT(DOC_ID) FROM POSMAS_HOLD WHERE STATUS_FLG = 'A' AND POS_NO = ? ", Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.posNo}));
                if (vector == null) {
                    return false;
                }
                object = vector.get(0);
            }
            // A count of zero or below, or the absence of a value reaching this point, gives
            // false.
            Integer countRow = EpbPosCommonUtility.objectCastToInteger(object);
            if (countRow <= 0) {
                return false;
            } else {
                return true;
            }
        } catch (Throwable ex) {
            LOG.error("Check holden document failed!", ex);
            return false;
        }
    }

    /**
     * Returns true when nothing for app code POSN is waiting in either the upload task buffer or
     * the transfer queue. Both counts must be zero or below; a positive count in either table
     * gives false, and a failure gives false.
     */
    public static Boolean checkPosDataUploadDone() {
        try {
            Vector upTaskVector = EpbApplicationUtility.getSingleResult("SELECT COUNT(APP_CODE) FROM SYS_TRANS_UP_TASK_BUF WHERE APP_CODE = ? ", Arrays.asList(new Object[]{"POSN"}));
            Vector queueVector = EpbApplicationUtility.getSingleResult("SELECT COUNT(APP_CODE) FROM SYS_TRANS_QUEUE_MAS WHERE APP_CODE = ? ", Arrays.asList(new Object[]{"POSN"}));
            // When both count queries return null, the method reports the upload as done.
            if (upTaskVector == null && queueVector == null) {
                return true;
            }
            Integer countRow = EpbPosCommonUtility.objectCastToInteger(upTaskVector.get(0));
            Integer queueCountRow = EpbPosCommonUtility.objectCastToInteger(queueVector.get(0));
            if (countRow <= 0 && queueCountRow <= 0) {
                return true;
            } else {
                return false;
            }
        } catch (Throwable ex) {
            return false;
        }
    }

    /**
     * Returns true as soon as one payment of the current transaction has a cash-box flag of "Y".
     * getPosPay(i) loads payment i into epbPosPay, so the loop reads each payment through that
     * shared holder. A null flag throws and the catch answers false.
     */
    public static boolean checkIfNeedOpenDrawerOrNot() {
        try {
            for (int i = 0; i < EpbPosGlobal.epbPoslogic.epbPosPayList.size(); i++) {
                EpbPosGlobal.epbPoslogic.getPosPay(i);
                if (EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.cashBoxFlg.equals("Y")) {
                    return true;
                }
            }
            return false;
        } catch (Throwable ex) {
            return false;
        }
    }

    /**
     * 检查是否可以打票
     * @return true:可以打印（含无需打印）,false:不能打印
     */
    public static boolean checkInvociePrint() {
        try {
            // Invoice control applies only when invCtlFlg is "Y"; any other value means printing
            // is always allowed. A null flag makes equals throw, which the catch logs and answers
            // false.
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.invCtlFlg.equals("Y")) {
                //若需启用控制打印发票
                int dbType = EpbSharedObjects.getDbType();
                String sql;
                // Database type 0 gets the DATE_TRUNC form and every other type the TRUNC form;
                // both select documents of this POS dated up to today whose status is not 'A'.
                if (dbType == 0) {
                    // MAX over DOC_ID picks the highest id by the column's ordering, which for
                    // text ids is character order, not creation order.
                    sql = "SELECT MAX(DOC_ID) FROM POSMAS WHERE DATE_TRUNC('DAY', CURRENT_DATE) >= DATE_TRUNC('DAY', DOC_DATE) AND POS_NO = ? AND STATUS_FLG != 'A'";
                } else {
                    sql = "SELECT MAX(DOC_ID) FROM POSMAS WHERE TRUNC(CURRENT_DATE, 'DAY') >= TRUNC(DOC_DATE, 'DAY') AND POS_NO = ? AND STATUS_FLG != 'A'";
                }
                Vector vector = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(new Object[]{
                    EpbPosGlobal.epbPoslogic.epbPosSetting.posNo}));

                // A single non-null value means such a document exists; then it must have at least
                // one tax invoice line for printing to be allowed.
                if (vector.size() == 1 && vector.get(0) != null) {
                    //若有单据
                    List posTaxinvLineList = EpbApplicationUtility.getEntityBeanResultList(PosTaxinvLine.class, "SELECT * FROM POS_TAXINV_LINE WHERE DOC_ID = ? ", Arrays.asList(new Object[]{
                        vector.get(0).toString()
                    }));
                    if (posTaxinvLineList == null || posTaxinvLineList.isEmpty()) { //若没有对应单据的打印发票明细
                        return false;
                    } else {
                        return true;
                    }
                } else {
                    //若没有单据
                    return true;
                }
            } else {
                //若无需启用控制打印发票
                return true;
            }
        } catch (Throwable ex) {
            // Any failure blocks printing: it is logged and answered false.
            LOG.error("Check invoice print failed!", ex);
            return false;
        }
    }

    /**
     * 校验发票是否已用
     */
    public static boolean chkDeplicateTaxinv(String taxinvNo, BigDecimal recKey, String invNo) {
        // Two checks in order: no POSMAS row may already carry taxinvNo, and no tax invoice line
        // under recKey and invNo may already be tied to a document. Each failing check shows a
        // message naming the duplicate and returns false.
        try {
            List<Posmas> posmases = EpbApplicationUtility.getEntityBeanResultList(Posmas.class, "SELECT * FROM POSMAS WHERE TAX_INV_NO = ?", Arrays.asList(new Object[]{taxinvNo}));
            if (posmases != null && posmases.size() > 0) {
                // Only the first matching document is named in the message, even when several
                // share the number.
                Posmas posmas = posmases.get(0);
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_56", "Duplicated tax inv no,pls check doc id:", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + posmas.getDocId() + "-->" + taxinvNo, epMsg.getMsgTitle());
                return false;
            } else {
                int dbType = EpbSharedObjects.getDbType();
                String sql;
                // For database type 0 an empty DOC_ID counts as unused as well as NULL; the other
                // form treats only NULL as unused.
                if (dbType == 0) {
                    sql = "SELECT * FROM POS_TAXINV_LINE WHERE MAS_REC_KEY = ? AND INV_NO = ? AND (NOT (DOC_ID IS NULL OR DOC_ID = ''))";
                } else {
                    sql = "SELECT * FROM POS_TAXINV_LINE WHERE MAS_REC_KEY = ? AND INV_NO = ? AND DOC_ID IS NOT NULL";
                }
                List<PosTaxinvLine> posTaxinvLines = EpbApplicationUtility.getEntityBeanResultList(PosTaxinvLine.class, sql, Arrays.asList(new Object[]{
                    recKey, invNo
                }));
                if (posTaxinvLines != null && posTaxinvLines.size() > 0) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_57", "Tax inv no be in use,pls check:", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + "-->" + invNo, epMsg.getMsgTitle());
                    return false;
                } else {
                    return true;
                }
            }
        } catch (Throwable throwable) {
            // A failure is logged and answered true, so the duplicate check does not block when
            // the lookups fail.
            LOG.error("failed to chkDeplicateTaxinv", throwable);
            return true;
        }
    }

    /**
     * Returns true for every input.
     */
    public static boolean chkBreakTaxinv(BigDecimal recKey, String invNo) {
        return true;
    }

    /**
     * 发票号校验
     */
    public static boolean taxRefChk(String taxRefNo) {
        // Validates an eight-digit reference number with a weighted digit sum that must end in 0.
        // A null argument throws NullPointerException and a non-digit character makes new
        // BigInteger throw NumberFormatException; neither is caught here.
        if ((taxRefNo.length() != 8)) {
            return false;
        } else {
            int digit1 = new BigInteger(taxRefNo.substring(0, 1)).intValue();
            int digit2 = new BigInteger(taxRefNo.substring(1, 2)).intValue();
            int digit3 = new BigInteger(taxRefNo.substring(2, 3)).intValue();
            int digit4 = new BigInteger(taxRefNo.substring(3, 4)).intValue();
            int digit5 = new BigInteger(taxRefNo.substring(4, 5)).intValue();
            int digit6 = new BigInteger(taxRefNo.substring(5, 6)).intValue();
            int digit7 = new BigInteger(taxRefNo.substring(6, 7)).intValue();
            int digit8 = new BigInteger(taxRefNo.substring(7)).intValue();

            // Digit weights are 1 for positions 1, 3, 5 and 8, 2 for positions 2, 4 and 6, and 4
            // for position 7; weighted products above 9 contribute the sum of their two digits.
            int sum = digit1 + digit3 + digit5 + digit8;
            int doubled = digit2 * 2;
            // Doubling gives 0 to 18. Ten contributes 1, which is its digit sum 1+0; higher values
            // add both digits, for example 7 doubled is 14 and adds 1+4=5.
            if (doubled == 10)
                sum++;
            else if (doubled <= 9)
                sum += doubled;
            else
                sum += new BigInteger((doubled + "").substring(0, 1)).intValue() + new BigInteger((doubled + "").substring(1, 2)).intValue();

            doubled = digit4 * 2;
            if (doubled == 10)
                sum++;
            else if (doubled <= 9)
                sum += doubled;
            else
                sum += new BigInteger((doubled + "").substring(0, 1)).intValue() + new BigInteger((doubled + "").substring(1, 2)).intValue();

            doubled = digit6 * 2;
            if (doubled == 10)
                sum++;
            else if (doubled <= 9)
                sum += doubled;
            else
                sum += new BigInteger((doubled + "").substring(0, 1)).intValue() + new BigInteger((doubled + "").substring(1, 2)).intValue();


            // Position 7 is multiplied by 4, giving 0 to 36; products of 9 or less are added as
            // they are, and larger ones add their digit sum, for example 6 gives 24 and adds
            // 2+4=6.
            doubled = digit7 * 4;
            if (doubled == 10) {
                sum++;
                if (((sum + "").substring((sum + "").length() - 1)).equals("0")) {
                    return true;
                } else {
                    return false;
                }
            } else if (doubled <= 9) {
                sum += doubled;
                if (((sum + "").substring((sum + "").length() - 1)).equals("0")) {
                    return true;
                } else {
                    return false;
                }
            } else {
                // For a seventh digit of 7 the product 28 has digit sum 10, whose own digits add
                // to 1. The number is accepted if the sum without it, or the sum plus one, ends in
                // 0. Trace for "12345675": 1+3+5+5=14, then +4 (2×2), +8 (4×2), +3 (6×2=12 → 1+2)
                // gives 29; 29 does not end in 0, but 30 does, so it is accepted.
                if (digit7 == 7){
                    if (((sum + "").substring((sum + "").length() - 1)).equals("0")) {
                        return true;
                    } else {
                        sum++;
                        if (((sum + "").substring((sum + "").length() - 1)).equals("0")) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                } else {
                    // Other seventh digits above 2 add the digit sum of the product, then the
                    // final digit decides.
                    sum += new BigInteger((doubled + "").substring(0, 1)).intValue() + new BigInteger((doubled + "").substring(1, 2)).intValue();
                    if (((sum + "").substring((sum + "").length() - 1)).equals("0")) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }
    }

    /**
     * Checks a VIP identifier against customer or VIP master data using the POS settings
     * for organisation, location and shop. Returns "OK", "Fail" or "EXPIRED".
     */
    public static synchronized String checkVip(String vipId) {
        // A null or empty vipId skips every lookup and answers "OK", so an empty VIP never blocks
        // the caller.
        if (vipId != null && !"".equals(vipId)) {
            String orgId = EpbPosGlobal.epbPoslogic.epbPosSetting.orgId;
            String locId = EpbPosGlobal.epbPoslogic.epbPosSetting.locId;
            String shopId = EpbPosGlobal.epbPoslogic.epbPosSetting.shopId;

            // Customer mode "B" checks the id against the CUSTOMER table instead of VIP master
            // data, and can only answer "OK" or "Fail", never "EXPIRED".
            if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipcust)) {
                ApplicationHome applicationHome = new ApplicationHome("POSN", EpbSharedObjects.getCharset(), locId, orgId, EpbSharedObjects.getUserId());
                String statusASetting = BusinessUtility.getAppSetting("CUSTOMER", EpbPosGlobal.epbPoslogic.epbPosSetting.locId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, "STATUSA");
                String statusBSetting = BusinessUtility.getAppSetting("CUSTOMER", EpbPosGlobal.epbPoslogic.epbPosSetting.locId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, "STATUSB");
                String statusCSetting = BusinessUtility.getAppSetting("CUSTOMER", EpbPosGlobal.epbPoslogic.epbPosSetting.locId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, "STATUSC");
                StringBuilder customerSql = new StringBuilder();
                customerSql.append("SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?");
                // The status filter lists only the statuses whose customer setting is "Y"; for
                // example STATUSA "Y" and STATUSC "Y" give " AND STATUS_FLG IN ('A', 'C')". With
                // none set to "Y" no status filter is added at all.
                if ("Y".equals(statusASetting) || "Y".equals(statusBSetting) || "Y".equals(statusCSetting)) {
                    customerSql.append(" AND STATUS_FLG IN (");
                    boolean found = false;
                    if ("Y".equals(statusASetting)) {
                        customerSql.append("'A'");
                        found = true;
                    }
                    if ("Y".equals(statusBSetting)) {
                        if (found) {
                            customerSql.append(", 'B'");
                        } else {
                            customerSql.append("'B'");
                        }
                        found = true;
                    }
                    if ("Y".equals(statusCSetting)) {
                        if (found) {
                            customerSql.append(", 'C'");
                        } else {
                            customerSql.append("'C'");
                        }
                        found = true;
                    }
                    customerSql.append(")");
                }
                String sql = customerSql.toString();
                List<Object> feedBackParameters = new ArrayList<>();
                // The user-access clause from UserAccessControl is appended with AND when it is
                // non-empty, narrowing the customers this user may select.
                String uac = UserAccessControl.getCustomerCatClause(applicationHome, "CUSTOMER", feedBackParameters);
                if (uac != null && !uac.isEmpty()) {
                    sql = sql + " AND " + uac;
                }
                // Only vipId and orgId are bound, in the order of the two placeholders in the base
                // query.
                List<Object> entities = LocalPersistence.getResultList(Customer.class, sql, new Object[]{vipId, orgId});
                return entities == null || entities.isEmpty() ? "Fail" : "OK";
            }
            // encryptFlg becomes "N" only when appSettingVipcont is "Y" or "P"; in that case the
            // VIP query below also excludes rows whose ENCRYPT_FLG is set to anything but blank or
            // "N".
            String encryptFlg = !"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipcont) && !"P".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipcont) ? "Y" : "N";

            ApplicationHome modifiedApplicationHome = new ApplicationHome("POSVIP", EpbSharedObjects.getCharset(), locId, orgId, EpbSharedObjects.getUserId());
            String shopClassSetId = BusinessUtility.getAppSetting(modifiedApplicationHome, "SHOPCLASS");
            String vipASetId = BusinessUtility.getAppSetting(modifiedApplicationHome, "VIPA");
            String vipFSetId = BusinessUtility.getAppSetting(modifiedApplicationHome, "VIPF");
            String vipBSetId = BusinessUtility.getAppSetting(modifiedApplicationHome, "VIPB");
            String loccontSetting = BusinessUtility.getAppSetting(modifiedApplicationHome, "LOCCONT");
            String shopClassClause = "";
            // The shop-class restriction is used only when SHOPCLASS is "Y" and this POS has a
            // shop id; it limits VIPs to classes linked to that shop.
            if (shopClassSetId != null && "Y".equals(shopClassSetId)) {
                if (shopId != null && !"".equals(shopId)) {
                    shopClassClause = " AND CLASS_ID IN (SELECT CLASS_ID FROM POS_VIP_CLASS_SHOP WHERE SHOP_ID = ?)";
                }
            }
            String statusClause = "";
            // The accepted VIP statuses come from the VIPA, VIPF and VIPB settings in that order;
            // for example VIPA "Y" and VIPB "Y" give STATUS_FLG IN ('A','B'). With none of them
            // "Y", only status 'A' is accepted.
            if ("Y".equals(vipASetId) || "Y".equals(vipFSetId) || "Y".equals(vipBSetId)) {
                if ("Y".equals(vipASetId)) {
                    statusClause = "'A'";
                }
                if ("Y".equals(vipFSetId)) {
                    statusClause = "".equals(statusClause) ? "'F'" : statusClause + ",'F'";
                }
                if ("Y".equals(vipBSetId)) {
                    statusClause = "".equals(statusClause) ? "'B'" : statusClause + ",'B'";
                }
                statusClause = "STATUS_FLG IN (" + statusClause + ")";
            } else {
                statusClause = "STATUS_FLG = 'A'";
            }

            String sql = "SELECT VIP_ID, EXPIRE_DATE FROM POS_VIP_MAS_ORG_VIEW WHERE VIP_ID = ? ";
            // Parameters must follow the placeholder order: vipId, then orgId three times for the
            // organisation clause, then locId when the location filter is present, then shopId
            // when the shop-class clause is present.
            List<Object> parameters = new ArrayList<>();
            parameters.add(vipId);
            parameters.add(orgId);
            parameters.add(orgId);
            parameters.add(orgId);
            // With LOCCONT "Y" the location filter is left out and locId is not bound, so VIPs of
            // any location in the organisation are accepted.
            if ("Y".equals(loccontSetting)) {
                sql = sql + " AND (ORG_ID = ? OR ORG_ID IS NULL OR ORG_ID = '' OR REF_ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) AND " + statusClause + " " + shopClassClause + ("N".equals(encryptFlg) ? " AND (ENCRYPT_FLG IS NULL OR ENCRYPT_FLG = '' OR ENCRYPT_FLG = 'N')" : "");
            } else {
                sql = sql + " AND (ORG_ID = ? OR ORG_ID IS NULL OR ORG_ID = '' OR REF_ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) AND (LOC_ID IS NULL OR LOC_ID = '' OR LOC_ID = ?) " + "AND " + statusClause + " " + shopClassClause + ("N".equals(encryptFlg) ? " AND (ENCRYPT_FLG IS NULL OR ENCRYPT_FLG = '' OR ENCRYPT_FLG = 'N')" : "");
                parameters.add(locId);
            }
            // shopId is bound last because the shop-class clause is the last placeholder-bearing
            // part of the query, ahead of the optional encrypt clause which has none.
            if (!"".equals(shopClassClause)) {
                parameters.add(shopId);
            }
            List<Object> entities = LocalPersistence.getResultList(PosVipMas.class, sql, parameters.toArray());
            // Only the first returned row is tested for expiry, and only when appSettingVipex is
            // "Y"; an expire date strictly before today gives "EXPIRED", while a null expire date
            // never expires.
            if (entities != null && !entities.isEmpty()) {
                /*check expire date*/
                if (((PosVipMas) entities.get(0)).getExpireDate() != null && ((((PosVipMas) entities.get(0)).getExpireDate().before(BusinessUtility.today()) && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipex != null) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipex))) {
                    return "EXPIRED";
                }
            }
            return entities == null || entities.isEmpty() ? "Fail" : "OK";
        }
        return "OK";
    }

    /**
     * Enforces required header fields and per-line input rules before the document proceeds,
     * showing a message and returning false on the first failure. It may open dialogs and writes
     * typed ref fields and serial numbers back into the shared master and line state.
     */
    public static boolean checkMustInputAndLineControl() {
        // With the VIP setting "Y" a VIP id is required whatever the transaction type.
        if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVip != null && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVip)) {
            if (EpbPosGlobal.epbPoslogic.epbPosMas.vipID == null || EpbPosGlobal.epbPoslogic.epbPosMas.vipID.length() == 0) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_66", "You must input vip ID!", null);
                EpbSimpleMessenger.showSimpleMessage((String) epMsg.getMsg(), (String) epMsg.getMsgTitle());
                return false;
            }
        }
        // The ref no and price rules below apply only to transaction types A, E, G, J, H and B.
        if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "B".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRefNo != null && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRefNo)) {
                if (EpbPosGlobal.epbPoslogic.epbPosMas.refNo == null || EpbPosGlobal.epbPoslogic.epbPosMas.refNo.equals("")) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_56", "You must input ref no!", null);
                    EpbSimpleMessenger.showSimpleMessage((String) epMsg.getMsg(), (String) epMsg.getMsgTitle());
                    // The dialog is prefilled with the current ref no, tax ref no, remark and
                    // payment id; only a successful close copies all four back to the master, and
                    // if the ref no is still empty afterwards the check fails without a further
                    // message.
                    PosRefNoDialog dialog = new PosRefNoDialog(null);
                    dialog.refNoTextField.setText(EpbPosGlobal.epbPoslogic.epbPosMas.refNo);
                    dialog.taxRefNoTextField.setText(EpbPosGlobal.epbPoslogic.epbPosMas.taxRefNo);
                    dialog.remarkTextArea.setText(EpbPosGlobal.epbPoslogic.epbPosMas.remark);
                    dialog.pmIdTextField.setText(EpbPosGlobal.epbPoslogic.epbPosMas.pmId);
                    dialog.refNoTextField.requestFocus();
                    dialog.setVisible(true);
                    if (dialog.success) {
                        EpbPosGlobal.epbPoslogic.epbPosMas.refNo = dialog.refNo;
                        EpbPosGlobal.epbPoslogic.epbPosMas.taxRefNo = dialog.taxRefNo;
                        EpbPosGlobal.epbPoslogic.epbPosMas.remark = dialog.remark;
                        EpbPosGlobal.epbPoslogic.epbPosMas.pmId = dialog.pmId;
                    }
                    if (EpbPosGlobal.epbPoslogic.epbPosMas.refNo == null || EpbPosGlobal.epbPoslogic.epbPosMas.refNo.equals("")) {
                        return false;
                    }
                }
            }
            for (int i = 0; i < EpbPosGlobal.epbPoslogic.epbPosLineList.size(); i++) {
                EpbPosGlobal.epbPoslogic.getPosLine(i);
                String stkId = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId;
                // With the discount price control on, stock and non-stock lines ("S" and "N") may
                // not have a net price above the list price, compared by absolute value so returns
                // are judged like sales: list 100 with net 120 fails, and list -100 with net -120
                // fails too.
                if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingDiscPriceCont != null && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingDiscPriceCont)) {
                    if ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("S")
                            || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("N")) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.abs().compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice.abs()) < 0) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_58", "Do not allow Net Price is greater than List Price! -> ", null);
                        EpbSimpleMessenger.showSimpleMessage((String) epMsg.getMsg() + ":" + stkId, (String) epMsg.getMsgTitle());
                        return false;
                    }
                }
            }
        }
        // Serial and batch rules apply to types A, H and E.
        if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            // unicodeSet gathers every serial seen so far, both typed into the dialog and already
            // on lines, so a repeat anywhere in the document is caught.
            Set<String> unicodeSet = new HashSet<String>();
            String currSrnId = "";
            boolean checkSrnOK = true;
            for (int i = 0; i < EpbPosGlobal.epbPoslogic.epbPosLineList.size(); i++) {
                EpbPosGlobal.epbPoslogic.getPosLine(i);
                // unicode lines need a unique s/n: prompt for a missing one, reject duplicates
                if ((EpbPosGlobal.epbPoslogic.epbPosMas.transType.equals("A") || EpbPosGlobal.epbPoslogic.epbPosMas.transType.equals("H")) && (Character.valueOf('Y').equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.unicodeFlg) && (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srnId == null || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srnId.length() == 0))) {
                    // For A and H a unique-code line without a serial opens the key-in dialog;
                    // cancelling ends the whole check with false and no message, and the typed
                    // code is written onto the current line.
                    PosKeyinDialog dialog = new PosKeyinDialog("B");
                    dialog.setTitle("Key in unicode-" + EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId);
                    dialog.setStkId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId);
                    dialog.setLocationRelativeTo(null);
                    dialog.setVisible(true);
                    if (dialog.isCancelled()) {
                        return false;
                    }
                    String unicode = dialog.getKeyIn();
                    // A duplicate stops the line loop at once; the duplicate message is shown
                    // after the loop, so lines after this one are not checked.
                    if (unicodeSet.contains(unicode)) {
                        currSrnId = unicode;
                        checkSrnOK = false;
                        break;
                    }
                    unicodeSet.add(unicode);
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srnId = unicode;
                } else if (EpbPosGlobal.epbPoslogic.epbPosMas.transType.equals("E") && (Character.valueOf('Y').equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.unicodeFlg) && (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srnId == null || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srnId.length() == 0))) {
                    PosKeyinDialog dialog = new PosKeyinDialog("B");
                    dialog.setTitle("Key in unicode-" + EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId);
                    dialog.setStkId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId);
                    dialog.setSrcDocId(EpbPosGlobal.epbPoslogic.epbPosMas.refDocId);
                    dialog.setLocationRelativeTo(null);
                    dialog.setVisible(true);
                    if (dialog.isCancelled()) {
                        return false;
                    }
                    String unicode = dialog.getKeyIn();
                    if (unicodeSet.contains(unicode)) {
                        currSrnId = unicode;
                        checkSrnOK = false;
                        break;
                    }
                    unicodeSet.add(unicode);
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srnId = unicode;
                } else if ((EpbPosGlobal.epbPoslogic.epbPosMas.transType.equals("A") || EpbPosGlobal.epbPoslogic.epbPosMas.transType.equals("H") || EpbPosGlobal.epbPoslogic.epbPosMas.transType.equals("E")) && Character.valueOf('Y').equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.unicodeFlg) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srnId != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srnId.length() != 0) {
                    if (unicodeSet.contains(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srnId)) {
                        currSrnId = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srnId;
                        checkSrnOK = false;
                        break;
                    }
                    unicodeSet.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srnId);
                }
                String stkId = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId;
                if (stkId != null && stkId.length() != 0) {
                    // The stock master is looked up for the current organisation, rows with no
                    // organisation, and its master organisation.
                    Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) AND STK_ID = ? ", Arrays.asList(new Object[]{
                                EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
                                EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
                                stkId
                            }));
                    // Batch and serial input requirements apply only when appSettingPopupBatchCont
                    // is "Y" or "B"; each control flag set to 'Y' on the stock makes the matching
                    // line field mandatory.
                    if (stkmas != null && ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPopupBatchCont) || "B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPopupBatchCont))) {
                        if (stkmas.getSrnContFlg() != null && Character.valueOf('Y').equals(stkmas.getSrnContFlg())) {
                            if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srnId == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srnId)) {
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_51", "You must input s/n! -> ", null);
                                EpbSimpleMessenger.showSimpleMessage((String) epMsg.getMsg() + stkId, (String) epMsg.getMsgTitle());
                                return false;
                            }
                        }
                        if (stkmas.getBatch1ContFlg() != null && Character.valueOf('Y').equals(stkmas.getBatch1ContFlg())) {
                            if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.batchId1 == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.batchId1)) {
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_91", "You must input batch ID1! -> ", null);
                                EpbSimpleMessenger.showSimpleMessage((String) epMsg.getMsg() + stkId, (String) epMsg.getMsgTitle());
                                return false;
                            }
                        }
                        if (stkmas.getBatch2ContFlg() != null && Character.valueOf('Y').equals(stkmas.getBatch2ContFlg())) {
                            if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.batchId2 == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.batchId2)) {
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_92", "You must input batch ID2! -> ", null);
                                EpbSimpleMessenger.showSimpleMessage((String) epMsg.getMsg() + stkId, (String) epMsg.getMsgTitle());
                                return false;
                            }
                        }
                        if (stkmas.getBatch3ContFlg() != null && Character.valueOf('Y').equals(stkmas.getBatch3ContFlg())) {
                            if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.batchId3 == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.batchId3)) {
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_93", "You must input batch ID3! -> ", null);
                                EpbSimpleMessenger.showSimpleMessage((String) epMsg.getMsg() + stkId, (String) epMsg.getMsgTitle());
                                return false;
                            }
                        }
                        if (stkmas.getBatch4ContFlg() != null && Character.valueOf('Y').equals(stkmas.getBatch4ContFlg())) {
                            if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.batchId4 == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.batchId4)) {
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_94", "You must input batch ID4! -> ", null);
                                EpbSimpleMessenger.showSimpleMessage((String) epMsg.getMsg() + stkId, (String) epMsg.getMsgTitle());
                                return false;
                            }
                        }
                        // Reference flag 4 makes ref4 mandatory, reported with the "batch no"
                        // message.
                        if (stkmas.getRefFlg4() != null && Character.valueOf('Y').equals(stkmas.getRefFlg4())) {
                            if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref4 == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref4)) {
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_52", "You must input batch no! -> ", null);
                                EpbSimpleMessenger.showSimpleMessage((String) epMsg.getMsg() + stkId, (String) epMsg.getMsgTitle());
                                return false;
                            }
                        }
                    }
                    // For types A and H with the batch check setting "Y" or "B", a line that has
                    // any controlled batch id or serial filled with something other than "*" is
                    // verified through the on-hand web service; a refusal ends the check with
                    // false, and checkStkOnhand has already shown the reason.
                    if (stkmas != null && ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPopupBatchContChk) || "B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPopupBatchContChk)) && ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) && ((Character.valueOf('Y').equals(stkmas.getBatch1ContFlg()) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.batchId1 != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.batchId1.length() != 0 && !"*".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.batchId1)) || (Character.valueOf('Y').equals(stkmas.getBatch2ContFlg()) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.batchId2 != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.batchId2.length() != 0 && !"*".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.batchId2)) || (Character.valueOf('Y').equals(stkmas.getBatch3ContFlg()) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.batchId3 != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.batchId3.length() != 0 && !"*".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.batchId3)) || (Character.valueOf('Y').equals(stkmas.getBatch4ContFlg()) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.batchId4 != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.batchId4.length() != 0 && !"*".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.batchId4)) || (Character.valueOf('Y').equals(stkmas.getSrnContFlg()) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srnId != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srnId.length() != 0 && !"*".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srnId))) && !checkStkOnhand(
                            EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
                            EpbPosGlobal.epbPoslogic.epbPosSetting.locId,
                            EpbPosGlobal.epbPoslogic.epbPosSetting.storeId,
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId,
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.batchId1,
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.batchId2,
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.batchId3,
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.batchId4,
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srnId,
                            EpbPosGlobal.epbPoslogic.epbPosMas.transType,
                            EpbPosGlobal.epbPoslogic.epbPosSetting.userId)) {
                        return false;
                    }
                }
            }
            // Reached after the loop stopped on a duplicate serial; the duplicate value is named
            // in the message.
            if (!(checkSrnOK) && currSrnId != null && currSrnId.length() != 0) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_50", "Duplicate s/n! -> ", null);
                EpbSimpleMessenger.showSimpleMessage((String) epMsg.getMsg() + currSrnId, (String) epMsg.getMsgTitle());
                return false;
            }
        }
        return true;
    }

    /**
     * Runs per-line sales rules over the whole document and then a campaign-against-coupon check,
     * stopping at the first failure with a message. There is no try block, so a failing query or a
     * null field reaches the caller as an exception.
     */
    public static boolean checkPoslineControl() {
        //line control
        List<Object> shopExceptions = EpbApplicationUtility.getEntityBeanResultList(PosShopException.class, "SELECT * FROM POS_SHOP_EXCEPTION WHERE SHOP_ID = ?", Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.shopId}));
        // State built up across lines: charge reference to stock id, the count of point lines, and
        // the coupon types and campaign ids used for the final conflict check.
        Map<String, String> noToChargeIdMapping = new HashMap<String, String>();
        int pointItemsCount = 0;
        Set<String> svtypeList = new HashSet<String>();
        Set<String> mcList = new HashSet<String>();

        for (int i = 0; i < EpbPosGlobal.epbPoslogic.epbPosLineList.size(); i++) {
            EpbPosGlobal.epbPoslogic.getPosLine(i);
            String stkId = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId;
            //voucher coupon conflict with campaign
            if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.svtypeId != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.svtypeId.length() != 0) {
                    svtypeList.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.svtypeId);
                }

                if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId.length() != 0) {
                    mcList.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId);
                } else {
                    if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId.length() != 0) {
                        mcList.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId);
                    }
                }
                if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headdiscMcId != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headdiscMcId.length() != 0) {
                    mcList.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headdiscMcId);
                }
            }

            if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                if (("S".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) || "N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType))) {
                    if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId.length() > 0
                            && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.traceRecKey != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.traceRecKey.length() > 0) {
                        if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.compareTo(ZERO) > 0) {
                        }
                    }
                }
            }
            // Point lines ("X") are limited to one per document: the second one found fails.
            if ("X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) {
                if (++pointItemsCount >= 2) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_89", "Stop! Please check point items.", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    return false;
                }
            }
            //check exchange used stock id
            if ("N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingExchange)) {
                if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "B".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                    if ("S".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) {
                        if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.compareTo(ZERO) < 0) {
                            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_87", "Disallow exchange goods(Stock Item) when sales", null);
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                            return false;
                        }
                    }
                }
            }
            // Any line with zero quantity fails the document, whatever its type.
            if (BigDecimal.ZERO.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty) == 0) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_75", "There are zero quantity items in this document", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return false;
            }

            //check if stkId belong to the shop exception list
            if (stkId != null && stkId.trim().length() != 0) {
                for (Object she : shopExceptions) {
                    PosShopException shopException = (PosShopException)she;
                    if ((shopException.getBrandId() == null || "".equals(shopException.getBrandId())
                            || shopException.getBrandId().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId == null ? "" : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId))
                            && (shopException.getCat1Id() == null || "".equals(shopException.getCat1Id())
                            || shopException.getCat1Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id == null ? "" : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id))
                            && (shopException.getCat2Id() == null || "".equals(shopException.getCat2Id())
                            || shopException.getCat2Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id == null ? "" : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id))
                            && (shopException.getCat3Id() == null || "".equals(shopException.getCat3Id())
                            || shopException.getCat3Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id == null ? "" : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id))
                            && (shopException.getCat4Id() == null || "".equals(shopException.getCat4Id())
                            || shopException.getCat4Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id == null ? "" : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id))
                            && (shopException.getCat5Id() == null || "".equals(shopException.getCat5Id())
                            || shopException.getCat5Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id == null ? "" : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id))
                            && (shopException.getCat6Id() == null || "".equals(shopException.getCat6Id())
                            || shopException.getCat6Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id == null ? "" : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id))
                            && (shopException.getCat7Id() == null || "".equals(shopException.getCat7Id())
                            || shopException.getCat7Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id == null ? "" : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id))
                            && (shopException.getCat8Id() == null || "".equals(shopException.getCat8Id())
                            || shopException.getCat8Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id == null ? "" : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id))) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_77", "This stock is not for sale", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg()+"-->"+stkId, epMsg.getMsgTitle());
                        return false;
                    }

                }

            }

            if ("G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                if (stkId != null && stkId.trim().length() != 0) {
                    // For types G and A, charge lines ("C") with a ref4 may not repeat the same
                    // charge stock with the same ref4. For example two lines with stock S1 and
                    // ref4 R fail, while S1/R followed by S2/R passes and remaps R to S2.
                    if ("C".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref4 != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref4.length() != 0) {
                        if (noToChargeIdMapping.containsKey(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref4)) {
                            String existsChargeId = noToChargeIdMapping.get(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref4);
                            //disallow same charge id and same charge ref
                            if (stkId.equals(existsChargeId)) {
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_88", "The same charge reference was disallowed", null);
                                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg()+"->"+EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref4, epMsg.getMsgTitle());
                                return false;
                            }
                            noToChargeIdMapping.put(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref4, stkId);
                        } else {
                            noToChargeIdMapping.put(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref4, stkId);
                        }
                    }
                }
            }

            // Lines with rae flag "Y" are not allowed in types G and H.
            if ("G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.raeFlg)) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosCheckUtility.class.getSimpleName(), "MSG_ID_2", "Please remove rae items in Deposit Mode", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg()+"->"+EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId, epMsg.getMsgTitle());
                    return false;
                }
            }
            //IUP control
            if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingIupCont)) {
                if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "B".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                    if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingIupStkId != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingIupStkId.length() != 0 && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingIupStkId.equals(stkId)) {
                        List<Object> entities = LocalPersistence.getResultList(StkmasRet.class, "SELECT * FROM STKMAS_RET WHERE STK_ID = ?", new Object[]{stkId});
                        boolean isFind = false;
                        for (int k = 0; k < EpbPosGlobal.epbPoslogic.epbPosLineList.size(); k++) {
                            EpbPosGlobal.epbPoslogic.getPosLine(k);
                            String stkId2 = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId;
                            if (stkId2 != null && stkId2.length() != 0) {
                                for (Object e : entities) {
                                    StkmasRet sr = (StkmasRet)e;
                                    if (stkId2.equals(sr.getStkIdRet())) {
                                        isFind = true;
                                        break;
                                    }
                                }
                            }
                        }
                        if (!isFind) {
                            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosCheckUtility.class.getSimpleName(), "MSG_ID_3", "Failed to check iUP", null);
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg()+"->"+stkId, epMsg.getMsgTitle());
                            return false;
                        }
                    }
                }
            }
            //NON STOCK CONTROL
            if (stkId != null && stkId.trim().length() != 0) {
                // The configured non-stock id is allowed only in types G, T and J, or in type E
                // when the line comes from a source document; elsewhere it fails.
                if (!"G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && !"T".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && !"J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                    if (!("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId.length() != 0))) {
                        if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingNostkIdCont != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingNostkIdCont.trim().length() != 0) {
                            if (stkId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingNostkIdCont)) {
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_74", "This Non-Stock ID only allowed in Deposit/Defund Mode", null);
                                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg()+"->"+EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingNostkIdCont, epMsg.getMsgTitle());
                                return false;
                            }
                        }
                    }
                }
            }

        }
        //campaign conflict with coupon
        if (!svtypeList.isEmpty() && !mcList.isEmpty()) {
            for (String svtype : svtypeList) {
                for (String mcId : mcList) {
                    if (chkMcExceptionSvtype(mcId, svtype)) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_99", "This campaign conflict with coupon", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg()+"->"+"Campaign ID = "+mcId+", svtype = "+svtype, epMsg.getMsgTitle());
                        return false;
                    }
                }

            }
        }

        return true;
    }

    /**
     * When a campaign has been chosen on the master, at least one line must carry it as its
     * campaign, second-stage campaign, second-stage header campaign or header discount campaign;
     * otherwise the choice is reported as invalid. No choice always passes.
     */
    public static boolean checkSpecifyMcIdControl() {
        String specifyMcId = EpbPosGlobal.epbPoslogic.epbPosMas.specifyMcId;
        if (specifyMcId != null && specifyMcId.trim().length() != 0) {
            for (int i = 0; i < EpbPosGlobal.epbPoslogic.epbPosLineList.size(); i++) {
                EpbPosGlobal.epbPoslogic.getPosLine(i);
                String mcId = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId;
                if (specifyMcId.equals(mcId) || specifyMcId.equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId) || specifyMcId.equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageHeadMcId) || specifyMcId.equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headdiscMcId)) {
                    return true;
                }
            }
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_95", "The promotion activity you choose is invalid", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg()+"->"+EpbPosGlobal.epbPoslogic.epbPosMas.specifyMcId, epMsg.getMsgTitle());
            return false;
        }
        return true;
    }

    /**
     * Decides whether the shop may transact on the entry date, using the shop control row for that
     * day and the configured grace days.
     */
    public static boolean checkShopPosControl() {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
            Date currDate = EpbPosLogicEx.getDocDate();
            String currDateString = dateFormat.format(currDate);
            String todayString = dateFormat.format(new Date());
            PosShopCont posShopCont = (PosShopCont)EpbApplicationUtility.getSingleEntityBeanResult(PosShopCont.class, "SELECT * FROM POS_SHOP_CONT WHERE SHOP_ID = ? AND ORG_ID = ? AND TO_CHAR(SHOP_DATE, 'yyyy/MM/dd') = ? ", Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.shopId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, currDateString}));
            Calendar calendar = Calendar.getInstance();
            // The deadline is midnight of the entry date plus appSettingShopcontDay days.
            calendar.setTime(dateFormat.parse(currDateString));
            calendar.add(Calendar.DATE, EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingShopcontDay);
            // With shop control "N", only an existing row with status 'I' blocks. Otherwise a row
            // with status 'I' blocks, and a missing row blocks once today is strictly after the
            // deadline: with 2 grace days and no row, entry day D is blocked from day D+3 but not
            // on D+2.
            if (("N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingShopcont) && posShopCont != null && posShopCont.getStatusFlg().equals(new Character('I')))
                    || (!"N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingShopcont) && ((posShopCont == null && dateFormat.parse(todayString).after(calendar.getTime())) || (posShopCont != null && posShopCont.getStatusFlg().equals(new Character('I')))))) {
                EpMsg poslogicMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_53", "POS transaction not allow for date: ", null);
                EpbSimpleMessenger.showSimpleMessage(poslogicMsg.getMsg()+currDateString, poslogicMsg.getMsgTitle());
                return false;
            }
            return true;
        } catch (Throwable ex) {
            LOG.error("failed to checkShopPosControl", ex);
        }
        // Reached only after an exception, which is logged and treated as not allowed.
        return false;
    }
    /**
     * Shared zero used by comparisons and as the "no discount" result of checkCrmCoupon.
     */
    private static final BigDecimal ZERO = BigDecimal.ZERO;


    /**
     * Check return control.
     *
     * @return true, if successful
     */
    public static boolean checkReturnControl() {
        try {
            // Return rules apply only to type E; other types pass.
            if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
                for (int i = 0; i < listSize; i++) {
                    EpbPosGlobal.epbPoslogic.getPosLine(i);
                    // Every line except point lines must come from a POS sales document, meaning a
                    // non-empty source doc id and source code "POSN".
                    if (!EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("X") && (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcCode == null || !"POSN".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcCode))) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_54", "POS Return must transfer from POS Sales Receipt:", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId, epMsg.getMsgTitle());
                        return false;
                    }
                    // The returned quantity may not exceed what is left to return, compared by
                    // absolute value: with leftRtnQty 2, a stkQty of -3 fails and -2 passes.
                    if ("POSN".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcCode) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId.length() != 0 && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.abs().compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.leftRtnQty.abs()) > 0) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_54", "POS Return must transfer from POS Sales Receipt:", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId, epMsg.getMsgTitle());
                        return false;
                    }
                }
            }
            return true;
        } catch (Throwable ex) {
            LOG.error("failed to checkReturnControl", ex);
            return false;
        }
    }

    public static boolean checkPosTotalAmount() {
        // Only types A and G are checked; every other type passes.
        if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            // A negative grand total fails at once.
            if (EpbPosGlobal.epbPoslogic.epbPosMas.grandTotal.signum() == -1) {
                return false;
            } else {
                Map<String, BigDecimal> taxRateToAmtMapping = new HashMap<String, BigDecimal>();
                taxRateToAmtMapping.keySet();
                for (int i = 0; i < EpbPosGlobal.epbPoslogic.epbPosLineList.size(); i++) {
                    EpbPosGlobal.epbPoslogic.getPosLine(i);
                    // Line totals after discount are summed per tax rate, keyed by the rate
                    // formatted with the shared tax rate format, so rates that format alike are
                    // grouped together. For example lines of 100 and -120 at the same rate total
                    // -20, which fails even when the grand total is positive.
                    String taxRate = EpbSharedObjects.getTaxRateFormat().format(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.taxRate);
                    if (taxRateToAmtMapping.containsKey(taxRate)) {
                        taxRateToAmtMapping.put(taxRate, taxRateToAmtMapping.get(taxRate).add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc));
                    } else {
                        taxRateToAmtMapping.put(taxRate, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc);
                    }
                }
                for (String rate : taxRateToAmtMapping.keySet()) {
                    if (taxRateToAmtMapping.get(rate).compareTo(BigDecimal.ZERO) < 0) {
                        LOG.info("Early Return, Negative amount." + "tax Rate is " + rate + ", Amount is " + taxRateToAmtMapping.get(rate));
                        return false;
                    }
                }


            }

        }
        return true;
    }


    /**
     * Check pos vip change new card no.
     *
     * @param orgId  the org id
     * @param points the points
     * @return true, if successful
     */
    public static boolean checkPosVipChangeNewCardNo(final String orgId, final BigDecimal points) {
        try {
            // Customer mode "B" and a VIP without id or class never qualify for a card change.
            if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipcust)) {
                return false;
            }
            if (EpbPosGlobal.epbPoslogic.epbPosVip.vipId == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosVip.vipId) || EpbPosGlobal.epbPoslogic.epbPosVip.classId == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosVip.classId)) {
                return false;
            }
            // The class is looked up for this organisation, a referencing organisation, its master
            // organisation, or no organisation.
            PosVipClass posVipClass = (PosVipClass) EpbApplicationUtility.getSingleEntityBeanResult(PosVipClass.class, "SELECT * FROM POS_VIP_CLASS WHERE CLASS_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR REF_ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))", Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosVip.classId, orgId, orgId, orgId}));
            if (posVipClass == null) {
                return false;
            } else if (posVipClass.getNextClassCode() == null || "".equals(posVipClass.getNextClassCode())) {
                return false;
            } else if (points.compareTo(posVipClass.getUpgradePoints()) >= 0) {
                return true;
            } else {
                return false;
            }
        } catch (Throwable throwable) {
            LOG.error("failed to checkPosVipChangeNewCardNo", throwable);
        }
        return false;
    }


    /**
     * Check change qty.
     *
     * @param all   the all
     * @param qty   the qty
     * @param index the index
     * @return true, if successful
     */
    public static boolean checkChangeQty(final Boolean all, final BigDecimal qty, final int index) {
        // An empty document refuses any quantity change.
        int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
        if (listSize <= 0) {
            return false;
        }
        // With all set, the same quantity must pass for every line, checked in order and stopping
        // at the first failure; otherwise only the line at index is checked.
        if (all) {
            for (int i = 0; i < listSize; i++) {
                if (!checkChangeQty(qty, i)) {
                    return false;
                }
            }
            return true;
        } else {
            return checkChangeQty(qty, index);
        }
    }


    /**
     * Check change qty.
     *
     * @param qty   the qty
     * @param index the index
     * @return true, if successful
     */
    public static boolean checkChangeQty(final BigDecimal qty, final int index) {
        // Loads the line at index into the shared epbPosLine before reading it.
        EpbPosGlobal.epbPoslogic.getPosLine(index);
        // && binds tighter than ||, so the redemption checks run for a point line ("X") whose
        // refFlg3 is "Y", or for any point line when e-voucher redemption is off.
        if ("X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.refFlg3) || "X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) && !"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemEnableEVoucher)) {
            BigDecimal cumPts = EpbPosGlobal.epbPoslogic.epbPosVip.cumPts;
            // The absolute quantity may not exceed the VIP's accumulated points.
            if (qty.abs().compareTo(cumPts) > 0) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_41", "Cum pts can not less than input qty!", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return false;
            }
            // With o2o vendor "B" the ratio is zero when the VIP may not redeem points, else the
            // configured o2o ratio; other vendors get the ratio from
            // EpbPosLogicEx.getVipRedeemRatio for the VIP class and quantity.
            BigDecimal redeemRatio = "B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oVendor) ? "N".equals(EpbPosGlobal.epbPoslogic.epbPosVip.allowPointsRedeem) ? BigDecimal.ZERO : EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oRedeemRatio : EpbPosLogicEx.getVipRedeemRatio(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId, EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemRatio, qty);
            List<PosPtsRedemptionLimit> posPtsRedemptionLimits = EpbPosLogicEx.getPosPtsRedemptionLimit(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId);
            // Redemption limits are enforced only when the class has limit rows and the ratio is
            // non-zero.
            if (posPtsRedemptionLimits != null && !posPtsRedemptionLimits.isEmpty() && redeemRatio != null && redeemRatio.compareTo(BigDecimal.ZERO) != 0) {
                BigDecimal maxPosPtsRedemptionAmt = BigDecimal.ZERO;
                int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
                // Every other stock or non-stock line with a stock id contributes its redeemable
                // share; the point line being changed is skipped.
                for (int i = 0; i < listSize; i++) {
                    if (i != index) {
                        EpbPosGlobal.epbPoslogic.getPosLine(i);
                        if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId.length() != 0 && ("S".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) || "N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType))) {
                            BigDecimal RedemptionPercent = new BigDecimal(100);

                            // The first limit row whose brand and categories match the line sets
                            // its percentage; with no match the whole line total counts (100%).
                            for (PosPtsRedemptionLimit posPtsRedemptionLimit : posPtsRedemptionLimits) {
                                if ((posPtsRedemptionLimit.getBrandId() == null || posPtsRedemptionLimit.getBrandId().length() == 0 || posPtsRedemptionLimit.getBrandId().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId)) && (posPtsRedemptionLimit.getCat1Id() == null || posPtsRedemptionLimit.getCat1Id().length() == 0 || posPtsRedemptionLimit.getCat1Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id)) && (posPtsRedemptionLimit.getCat2Id() == null || posPtsRedemptionLimit.getCat2Id().length() == 0 || posPtsRedemptionLimit.getCat2Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id)) && (posPtsRedemptionLimit.getCat3Id() == null || posPtsRedemptionLimit.getCat3Id().length() == 0 || posPtsRedemptionLimit.getCat3Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id)) && (posPtsRedemptionLimit.getCat4Id() == null || posPtsRedemptionLimit.getCat4Id().length() == 0 || posPtsRedemptionLimit.getCat4Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id)) && (posPtsRedemptionLimit.getCat5Id() == null || posPtsRedemptionLimit.getCat5Id().length() == 0 || posPtsRedemptionLimit.getCat5Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id)) && (posPtsRedemptionLimit.getCat6Id() == null || posPtsRedemptionLimit.getCat6Id().length() == 0 || posPtsRedemptionLimit.getCat6Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id)) && (posPtsRedemptionLimit.getCat7Id() == null || posPtsRedemptionLimit.getCat7Id().length() == 0 || posPtsRedemptionLimit.getCat7Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id)) && (posPtsRedemptionLimit.getCat8Id() == null || posPtsRedemptionLimit.getCat8Id().length() == 0 || posPtsRedemptionLimit.getCat8Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id))) {
                                    RedemptionPercent = posPtsRedemptionLimit.getRedemptionPercent();
                                    break;
                                }
                            }
                            // Dividing by 100 without a scale cannot throw, since a division by
                            // 100 always ends. For example a 200 line limited to 50% adds 100, and
                            // a 100 line with no matching limit adds 100, giving a maximum of 200
                            // before rounding by getRoundPrice.
                            maxPosPtsRedemptionAmt = maxPosPtsRedemptionAmt.add(EpbPosLogicEx.getRoundPrice(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc.multiply(RedemptionPercent).divide(new BigDecimal(100))));
                        }
                    }
                }
                // The money value of the points is ratio × quantity; with ratio 0.1 and 3000
                // points it is 300, which exceeds a maximum of 200 and fails with that maximum in
                // the message.
                if (redeemRatio.multiply(qty).compareTo(maxPosPtsRedemptionAmt) > 0) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_73", "You can not redeem more than $", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + maxPosPtsRedemptionAmt, epMsg.getMsgTitle());
                    return false;
                }
            }
            posPtsRedemptionLimits.clear();
            // The redeemed amount must already be exact at the currency rounding precision. With
            // currRoundPoint 1, an amount of 1.55 rounds half up to 1.6, which differs, so the
            // user is asked for a different point count; 1.50 passes.
            BigDecimal redeemAmt = EpbPosLine.getSHWRLineAmount(redeemRatio.multiply(qty));
            if (BigDecimal.ZERO.compareTo(redeemAmt) != 0) {
                BigDecimal redeemAmtAftRound = redeemAmt.setScale(EpbPosGlobal.epbPoslogic.epbPosSetting.currRoundPoint, RoundingMode.HALF_UP);
                if (redeemAmtAftRound.compareTo(redeemAmt) != 0) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_98", "Please key in a right points", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + "-->" + redeemRatio + "*" + qty + " != " + redeemAmtAftRound, epMsg.getMsgTitle());
                    return false;
                }
            }
        }

        // The loop above may leave epbPosLine on another line, so the line at index is loaded
        // again before the checks below read it.
        EpbPosGlobal.epbPoslogic.getPosLine(index);
        // With e-voucher redemption and voucher control both "Y", a point line that carries a pass
        // code may not be changed.
        if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemEnableEVoucher) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemVoucherCont) && "X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.passCode != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.passCode.length() != 0) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_62", "You can not change evoucher.", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return false;
        }
        // With e-voucher redemption on, the absolute quantity of a point line may not exceed the
        // VIP's total e-vouchers.
        if ("X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemEnableEVoucher)) {
            BigDecimal evoucher = EpbPosGlobal.epbPoslogic.epbPosVip.totalEvoucher;
            if (qty.abs().compareTo(evoucher) > 0) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_61", "Total evoucher can not less than input qty!", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return false;
            }
        } else if (("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "B".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId.length() != 0 && ((BigDecimal.ZERO.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty) > 0 && qty.compareTo(BigDecimal.ZERO) > 0) || (BigDecimal.ZERO.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty) > 0 && qty.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty) < 0))) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_79", "Stop! this is return item", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return false;
        }

        // Lines with rae flag "A" or "B" never accept a quantity change; the refusal shows no
        // message.
        if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.raeFlg)) {
            return false;
        }
        if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.raeFlg)) {
            return false;
        }
        return true;
    }


    /**
     * Check modify posline.
     *
     * @param modifiedType the modified type
     * @param index        the index (posLine Index)
     * @return true, if successful
     */
    public static boolean checkModifyPosline(final String modifiedType, final int index) {
        try {
            // Lines with rae flag "A" or "B" cannot be modified in any way.
            EpbPosGlobal.epbPoslogic.getPosLine(index);
            if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.raeFlg)) {
                return false;
            }
            if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.raeFlg)) {
                return false;
            }
            // Past this gate only changes of type "A", lines without a campaign id, or any line
            // when campaign items may be modified, continue; every other campaign line is refused.
            if ("A".equals(modifiedType) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId) || "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingModifyCamItem)) {
                //unicode item is not allowed
                if ("A".equals(modifiedType) && Character.valueOf('Y').equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.unicodeFlg)) {
                    return false;
                }
                //e-voucher is not allowed
                if ("A".equals(modifiedType) || "C".equals(modifiedType)) {
                    // For change types "A" and "C", an e-voucher point line with a ref no is
                    // refused when both e-voucher settings are "Y".
                    if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemEnableEVoucher) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemVoucherCont) && "X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.refNo != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.refNo.length() != 0) {
                        return false;
                    }
                }
            } else {
                //cam item
                return false;
            }
        } catch (Throwable throwable) {
            // Any failure is logged and treated as a refusal.
            LOG.error("Failed to checkModifyPosline", throwable);
            return false;
        }
        return true;
    }

    /**
     * Checks if is pp card.
     *
     * @param pmId the pm id
     * @return true, if is pp card
     */
    public static boolean isPpCard(final String pmId) {
        // Returns true when the payment method of this organisation has a prepaid card flag of 'Y'
        // or 'Z'; an unknown method gives false.
        PosPayMethod pospaymetod = (PosPayMethod) EpbApplicationUtility.getSingleEntityBeanResult(PosPayMethod.class, "SELECT * FROM POS_PAY_METHOD WHERE ORG_ID = ? AND PM_ID = ? ", Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, pmId}));
        if (null != pospaymetod && (Character.valueOf('Y').equals(pospaymetod.getPpcardFlg()) || Character.valueOf('Z').equals(pospaymetod.getPpcardFlg()))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Checks if is sub payment.
     *
     * @param pmId the pm id
     * @return true, if is sub payment
     */
    public static boolean isSubPayment(final String pmId) {
        // Returns true when the payment method is flagged for sub-payments and at least one
        // sub-payment method applies to it; sub-payment rows with a blank PM_ID apply to every
        // method.
        if (pmId == null || pmId.length() == 0) {
            return false;
        }
        PosPayMethod posPayMethod = (PosPayMethod) EpbApplicationUtility.getSingleEntityBeanResult(PosPayMethod.class, "SELECT * FROM POS_PAY_METHOD WHERE PM_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{pmId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId}));
        if (posPayMethod == null || posPayMethod.getSubPmIdFlg() == null || !"Y".equals(posPayMethod.getSubPmIdFlg().toString())) {
            return false;
        } else {
            List<PosSubPayMethod> posSubPayMethods = EpbApplicationUtility.getEntityBeanResultList(PosSubPayMethod.class, "SELECT * FROM POS_SUB_PAY_METHOD WHERE ORG_ID = ? AND (PM_ID IS NULL OR PM_ID = '' OR PM_ID = ?)", Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, pmId}));
            return !posSubPayMethods.isEmpty();
        }
    }
    /**
     * Shared one used to turn a discount rate into the paid share in checkCrmCoupon.
     */
    private static final BigDecimal ONE = BigDecimal.ONE;

    /*
     * Decides whether a CRM coupon may be applied to the current POS transaction,
     * and returns the discount it gives (ZERO when it may not be applied).
     */
    public static BigDecimal checkCrmCoupon(CrmCoupon bean) {
        if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            // The vendor "C" branch and the vendor "E" branch below apply the same eight rules in
            // the same order; with o2o control off or any other vendor, no discount is given.
            if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oCont) && "C".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oVendor)) {
                //#1這是否已經選了
                if (!EpbPosGlobal.epbPoslogic.crmCouponList.isEmpty()) {
                    for (CrmCoupon crmCoupon : EpbPosGlobal.epbPoslogic.crmCouponList) {
                        if (bean.getCouponId().equals(crmCoupon.getCouponId())) {
                            return ZERO;
                        }
                    }
                }
                //#2不可疊加的券不能與其他券一起使用
                if (!"Y".equals(bean.getIsMore()) && !EpbPosGlobal.epbPoslogic.crmCouponList.isEmpty()) {
                    return ZERO;
                }
                //#3可疊加的券只能與可疊加的券一起使用
                if ("Y".equals(bean.getIsMore())) {
                    for (CrmCoupon crmCoupon : EpbPosGlobal.epbPoslogic.crmCouponList) {
                        if (!"Y".equals(crmCoupon.getIsMore())) {
                            return ZERO;
                        }
                    }
                }
                //#4沒有mcId的折扣券不能與其他券一起使用
                if ((bean.getMcId() == null || bean.getMcId().length() == 0) && "ZK".equals(bean.getCouponType())) {
                    if (!EpbPosGlobal.epbPoslogic.crmCouponList.isEmpty()) {
                        return ZERO;
                    }
                }
                //#5同一mcId的折扣券不能重複使用
                if ((bean.getMcId() != null && bean.getMcId().length() != 0) && "ZK".equals(bean.getCouponType())) {
                    if (!EpbPosGlobal.epbPoslogic.crmCouponList.isEmpty()) {
                        for (CrmCoupon crmCoupon : EpbPosGlobal.epbPoslogic.crmCouponList) {
                            if (bean.getMcId().equals(crmCoupon.getMcId())) {
                                return ZERO;
                            }
                        }
                    }
                }
                //#6已選了沒有mcId的折扣券便不能再加券
                if (!EpbPosGlobal.epbPoslogic.crmCouponList.isEmpty()) {
                    for (CrmCoupon crmCoupon : EpbPosGlobal.epbPoslogic.crmCouponList) {
                        if (crmCoupon.getMcId() == null || crmCoupon.getMcId().length() == 0) {
                            if ("ZK".equals(crmCoupon.getCouponType())) {
                                return ZERO;
                            }
                        }
                    }
                }
                // #7优惠券受总消费限制
                if (bean != null && bean.getPriceLimit() != null) {
                    if (bean.getPriceLimit().compareTo(EpbPosGlobal.epbPoslogic.epbPosMas.receivable) > 0) {
                        return ZERO;
                    }
                }
                //#8优惠券受优惠产品限制
                BigDecimal totalAmt = ZERO;
                if (bean.getMcId() != null && bean.getMcId().length() != 0) {
                    // The coupon's mcId is used as a coupon type id; the type must exist for this
                    // organisation or no organisation, and either be linked to this shop or have
                    // no shop links at all.
                    List<Object> svtypeList = LocalPersistence.getResultList(Svtype.class,
                            "SELECT * FROM SVTYPE WHERE SVTYPE_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND (EXISTS (SELECT 1 FROM SVTYPE_SHOP WHERE SVTYPE_ID = SVTYPE.SVTYPE_ID AND SHOP_ID = ?) OR NOT EXISTS (SELECT 1 FROM SVTYPE_SHOP WHERE SVTYPE_ID = SVTYPE.SVTYPE_ID))",
                            new Object[]{bean.getMcId(), EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosSetting.shopId});
                    if (svtypeList.isEmpty()) {
                        return ZERO;
                    } else {
                        List<Object> svtypeStkList = LocalPersistence.getResultList(SvtypeStk.class,
                                "SELECT * FROM SVTYPE_STK WHERE SVTYPE_ID = ?", new Object[]{bean.getMcId()});
                        // A coupon type without stock rows covers the whole receivable.
                        if (svtypeStkList.isEmpty()) {
                            totalAmt = EpbPosGlobal.epbPoslogic.epbPosMas.receivable;
                        } else {
                            for (int intA = 0; intA < EpbPosGlobal.epbPoslogic.epbPosLineList.size(); intA++) {
                                EpbPosGlobal.epbPoslogic.getPosLine(intA);
                                for (Object object : svtypeStkList) {
                                    SvtypeStk svtypeStk = (SvtypeStk) object;
                                    // A stock row skips the line when any of its non-blank fields
                                    // differs from the line. A line that satisfies several stock
                                    // rows is added once for each such row.
                                    if ((svtypeStk.getStkId() != null && svtypeStk.getStkId().length() != 0 &&
                                            !svtypeStk.getStkId().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId)) ||
                                            (svtypeStk.getBrandId() != null && svtypeStk.getBrandId().length() != 0 &&
                                                    !svtypeStk.getBrandId().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId)) ||
                                            (svtypeStk.getCat1Id() != null && svtypeStk.getCat1Id().length() != 0 &&
                                                    !svtypeStk.getCat1Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id)) ||
                                            (svtypeStk.getCat2Id() != null && svtypeStk.getCat2Id().length() != 0 &&
                                                    !svtypeStk.getCat2Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id)) ||
                                            (svtypeStk.getCat3Id() != null && svtypeStk.getCat3Id().length() != 0 &&
                                                    !svtypeStk.getCat3Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id)) ||
                                            (svtypeStk.getCat4Id() != null && svtypeStk.getCat4Id().length() != 0 &&
                                                    !svtypeStk.getCat4Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id)) ||
                                            (svtypeStk.getCat5Id() != null && svtypeStk.getCat5Id().length() != 0 &&
                                                    !svtypeStk.getCat5Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id)) ||
                                            (svtypeStk.getCat6Id() != null && svtypeStk.getCat6Id().length() != 0 &&
                                                    !svtypeStk.getCat6Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id)) ||
                                            (svtypeStk.getCat7Id() != null && svtypeStk.getCat7Id().length() != 0 &&
                                                    !svtypeStk.getCat7Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id)) ||
                                            (svtypeStk.getCat8Id() != null && svtypeStk.getCat8Id().length() != 0 &&
                                                    !svtypeStk.getCat8Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id))) {
                                        continue;
                                    } else {
                                        totalAmt = totalAmt.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    totalAmt = EpbPosGlobal.epbPoslogic.epbPosMas.receivable;
                }
                // With nothing to discount, the coupon gives no discount.
                if (totalAmt.compareTo(ZERO) <= 0) {
                    return ZERO;
                } else {
                    if ("ZK".equals(bean.getCouponType()) && totalAmt.compareTo(ZERO) > 0) {
                        // For discount-type coupons ("ZK") the result is totalAmt × (1 −
                        // discAmount), held at six decimals and rounded by getRoundMasAmount; with
                        // totalAmt 200 and discAmount 0.8 it is 40.
                        return EpbPosLogicEx.getRoundMasAmount(totalAmt.multiply(ONE.subtract(bean.getDiscAmount())).setScale(6, BigDecimal.ROUND_HALF_DOWN));
                    } else {
                        if (!"ZK".equals(bean.getCouponType())) {
                            // Other coupon types give their fixed amount capped at totalAmt; a 30
                            // coupon on 20 of covered goods gives 20.
                            return (totalAmt.compareTo(bean.getDiscAmount()) > 0) ? bean.getDiscAmount() : totalAmt;
                        }
                    }
                }
            } else if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oCont) && "E".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oVendor)) {
                //#1這是否已經選了
                if (!EpbPosGlobal.epbPoslogic.crmCouponList.isEmpty()) {
                    for (CrmCoupon crmCoupon : EpbPosGlobal.epbPoslogic.crmCouponList) {
                        if (bean.getCouponId().equals(crmCoupon.getCouponId())) {
                            return ZERO;
                        }
                    }
                }
                //#2不可疊加的券不能與其他券一起使用
                if (!"Y".equals(bean.getIsMore()) && !EpbPosGlobal.epbPoslogic.crmCouponList.isEmpty()) {
                    return ZERO;
                }
                //#3可疊加的券只能與可疊加的券一起使用
                if ("Y".equals(bean.getIsMore())) {
                    for (CrmCoupon crmCoupon : EpbPosGlobal.epbPoslogic.crmCouponList) {
                        if (!"Y".equals(crmCoupon.getIsMore())) {
                            return ZERO;
                        }
                    }
                }
                //#4沒有mcId的折扣券不能與其他券一起使用
                if ((bean.getMcId() == null || bean.getMcId().length() == 0) && "ZK".equals(bean.getCouponType())) {
                    if (!EpbPosGlobal.epbPoslogic.crmCouponList.isEmpty()) {
                        return ZERO;
                    }
                }
                //#5同一mcId的折扣券不能重複使用
                if ((bean.getMcId() != null && bean.getMcId().length() != 0) && "ZK".equals(bean.getCouponType())) {
                    if (!EpbPosGlobal.epbPoslogic.crmCouponList.isEmpty()) {
                        for (CrmCoupon crmCoupon : EpbPosGlobal.epbPoslogic.crmCouponList) {
                            if (bean.getMcId().equals(crmCoupon.getMcId())) {
                                return ZERO;
                            }
                        }
                    }
                }
                //#6已選了沒有mcId的折扣券便不能再加券
                if (!EpbPosGlobal.epbPoslogic.crmCouponList.isEmpty()) {
                    for (CrmCoupon crmCoupon : EpbPosGlobal.epbPoslogic.crmCouponList) {
                        if (crmCoupon.getMcId() == null || crmCoupon.getMcId().length() == 0) {
                            if ("ZK".equals(crmCoupon.getCouponType())) {
                                return ZERO;
                            }
                        }
                    }
                }
                // #7优惠券受总消费限制
                if (bean != null && bean.getPriceLimit() != null) {
                    if (bean.getPriceLimit().compareTo(EpbPosGlobal.epbPoslogic.epbPosMas.receivable) > 0) {
                        return ZERO;
                    }
                }
                //#8优惠券受优惠产品限制
                BigDecimal totalAmt = ZERO;
                if (bean.getMcId() != null && bean.getMcId().length() != 0) {
                    List<Object> svtypeList = LocalPersistence.getResultList(Svtype.class,
                            "SELECT * FROM SVTYPE WHERE SVTYPE_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND (EXISTS (SELECT 1 FROM SVTYPE_SHOP WHERE SVTYPE_ID = SVTYPE.SVTYPE_ID AND SHOP_ID = ?) OR NOT EXISTS (SELECT 1 FROM SVTYPE_SHOP WHERE SVTYPE_ID = SVTYPE.SVTYPE_ID))",
                            new Object[]{bean.getMcId(), EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosSetting.shopId});
                    if (svtypeList.isEmpty()) {
                        return ZERO;
                    } else {
                        List<Object> svtypeStkList = LocalPersistence.getResultList(SvtypeStk.class,
                                "SELECT * FROM SVTYPE_STK WHERE SVTYPE_ID = ?", new Object[]{bean.getMcId()});
                        if (svtypeStkList.isEmpty()) {
                            totalAmt = EpbPosGlobal.epbPoslogic.epbPosMas.receivable;
                        } else {
                            for (int intA = 0; intA < EpbPosGlobal.epbPoslogic.epbPosLineList.size(); intA++) {
                                EpbPosGlobal.epbPoslogic.getPosLine(intA);
                                for (Object object : svtypeStkList) {
                                    SvtypeStk svtypeStk = (SvtypeStk) object;
                                    if ((svtypeStk.getStkId() != null && svtypeStk.getStkId().length() != 0 &&
                                            !svtypeStk.getStkId().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId)) ||
                                            (svtypeStk.getBrandId() != null && svtypeStk.getBrandId().length() != 0 &&
                                                    !svtypeStk.getBrandId().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId)) ||
                                            (svtypeStk.getCat1Id() != null && svtypeStk.getCat1Id().length() != 0 &&
                                                    !svtypeStk.getCat1Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id)) ||
                                            (svtypeStk.getCat2Id() != null && svtypeStk.getCat2Id().length() != 0 &&
                                                    !svtypeStk.getCat2Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id)) ||
                                            (svtypeStk.getCat3Id() != null && svtypeStk.getCat3Id().length() != 0 &&
                                                    !svtypeStk.getCat3Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id)) ||
                                            (svtypeStk.getCat4Id() != null && svtypeStk.getCat4Id().length() != 0 &&
                                                    !svtypeStk.getCat4Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id)) ||
                                            (svtypeStk.getCat5Id() != null && svtypeStk.getCat5Id().length() != 0 &&
                                                    !svtypeStk.getCat5Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id)) ||
                                            (svtypeStk.getCat6Id() != null && svtypeStk.getCat6Id().length() != 0 &&
                                                    !svtypeStk.getCat6Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id)) ||
                                            (svtypeStk.getCat7Id() != null && svtypeStk.getCat7Id().length() != 0 &&
                                                    !svtypeStk.getCat7Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id)) ||
                                            (svtypeStk.getCat8Id() != null && svtypeStk.getCat8Id().length() != 0 &&
                                                    !svtypeStk.getCat8Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id))) {
                                        continue;
                                    } else {
                                        totalAmt = totalAmt.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    totalAmt = EpbPosGlobal.epbPoslogic.epbPosMas.receivable;
                }
                // With nothing to discount, the coupon gives no discount.
                if (totalAmt.compareTo(ZERO) <= 0) {
                    return ZERO;
                } else {
                    if ("ZK".equals(bean.getCouponType()) && totalAmt.compareTo(ZERO) > 0) {
                        // Discount-type result, computed as in the vendor "C" branch.
                        return EpbPosLogicEx.getRoundMasAmount(totalAmt.multiply(ONE.subtract(bean.getDiscAmount())).setScale(6, BigDecimal.ROUND_HALF_DOWN));
                    } else {
                        if (!"ZK".equals(bean.getCouponType())) {
                            // Fixed-amount result capped at totalAmt, as in the vendor "C" branch.
                            return (totalAmt.compareTo(bean.getDiscAmount()) > 0) ? bean.getDiscAmount() : totalAmt;
                        }
                    }
                }
            }
        }


        // Types other than A and G, and settings outside the two vendor branches, give no
        // discount.
        return ZERO;
    }

    /**
     * For o2o vendor "A", checks that goods covered by each issued stock-controlled coupon type
     * are worth at least the coupon lines, and tags lines with the coupon type that covers them in
     * svtypeStk.
     */
    public static boolean checkEpbCouponBeforePay() {
        Map<String, BigDecimal> svTypeToValueMapping = new HashMap<>();
        int size = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
        // Types other than G, A, B and H pass, as does any setup without o2o control "Y" and
        // vendor "A".
        if (!"G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                && !"A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                && !"B".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                && !"H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            return true;
        } else if (!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oCont)
                || !"A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oVendor)) {
            return true;
        }

        // The first pass clears svtypeStk and the coupon distribution amounts on every line, so
        // tags from an earlier call are gone, and sums lineTotalAftDisc per coupon type over lines
        // whose ref2 is "issue".
        for (int i = 0; i < size; i++) {
            EpbPosGlobal.epbPoslogic.getPosLine(i);
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.svtypeStk = "";
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistCouponStk = ZERO;
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistCouponStkTax = ZERO;
            String svType = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.svtypeId;
            if (svType != null && svType.length() != 0 && "issue".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref2)) {
                BigDecimal svAmt;
                if (svTypeToValueMapping.containsKey(svType)) {
                    svAmt = svTypeToValueMapping.get(svType);
                } else {
                    svAmt = ZERO;
                }
                svAmt = svAmt.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc);
                svTypeToValueMapping.put(svType, svAmt);
                LOG.info("svType:" + svType + ",svAmt:" + svAmt);
            }
        }
        for (String key : svTypeToValueMapping.keySet()) {
            // Only coupon types with stock control flag 'Y' are checked further; the others pass.
            List<Object> list = LocalPersistence.getResultList(Svtype.class, "SELECT * FROM SVTYPE WHERE SVTYPE_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) ", new Object[]{key, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId});
            if (!list.isEmpty() && Character.valueOf('Y').equals(((Svtype) list.get(0)).getStkContFlg())) {
                list = LocalPersistence.getResultList(SvtypeStk.class, "SELECT * FROM SVTYPE_STK WHERE SVTYPE_ID = ?", new Object[]{key});
                // A stock-controlled type without any stock rows fails the whole check.
                if (list.isEmpty()) {
                    return false;
                } else {
                    BigDecimal totalAmt = ZERO;
                    for (int i = 0; i < size; i++) {
                        EpbPosGlobal.epbPoslogic.getPosLine(i);
                        // Lines that carry the coupon type itself are tagged first, so they are
                        // not also counted as goods for it.
                        if (key.equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.svtypeId)) {
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.svtypeStk = key;
                        }
                        // Only untagged lines are tested, so a line tagged for one coupon type is
                        // not counted for a type processed later; the HashMap decides that order,
                        // and a line matching several stock rows is added once per matching row.
                        if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.svtypeStk == null || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.svtypeStk.length() == 0) {
                            for (Object object : list) {
                                SvtypeStk svtypeStk = (SvtypeStk) object;
                                if ((svtypeStk.getStkId() == null || svtypeStk.getStkId().length() == 0 || svtypeStk.getStkId().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId))
                                        && (svtypeStk.getBrandId() == null || svtypeStk.getBrandId().length() == 0 || svtypeStk.getBrandId().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId))
                                        && (svtypeStk.getCat1Id() == null || svtypeStk.getCat1Id().length() == 0 || svtypeStk.getCat1Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id))
                                        && (svtypeStk.getCat2Id() == null || svtypeStk.getCat2Id().length() == 0 || svtypeStk.getCat2Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id))
                                        && (svtypeStk.getCat3Id() == null || svtypeStk.getCat3Id().length() == 0 || svtypeStk.getCat3Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id))
                                        && (svtypeStk.getCat4Id() == null || svtypeStk.getCat4Id().length() == 0 || svtypeStk.getCat4Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id))
                                        && (svtypeStk.getCat5Id() == null || svtypeStk.getCat5Id().length() == 0 || svtypeStk.getCat5Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id))
                                        && (svtypeStk.getCat6Id() == null || svtypeStk.getCat6Id().length() == 0 || svtypeStk.getCat6Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id))
                                        && (svtypeStk.getCat7Id() == null || svtypeStk.getCat7Id().length() == 0 || svtypeStk.getCat7Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id))
                                        && (svtypeStk.getCat8Id() == null || svtypeStk.getCat8Id().length() == 0 || svtypeStk.getCat8Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id))) {
                                    totalAmt = totalAmt.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc);
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.svtypeStk = key;
                                }
                            }
                        }
                    }
                    // Outside type H, covered goods plus the coupon lines must not be negative: 50
                    // of goods against coupon lines summing -80 gives -30 and fails, while type H
                    // always passes this step.
                    if (!("H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                            || totalAmt.add(svTypeToValueMapping.get(key)).compareTo(ZERO) >= 0)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * 判断当前的交易过程中是否可以有”溢缴款();
     */
    public static boolean canExcessPayAmt() {
        // Returns true only when the no-change control is "Y" and its configured stock id exists
        // as a non-stock or charge item ("N" or "C"); a fixed customize code always gives false,
        // and failures are swallowed as false.
        try {
            if ("DRWANG".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCustomizeCode)) {
                return false;
            }
            if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingNoChangeCont)
                    && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingNoChangeId != null
                    && !"".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingNoChangeId)) {
                Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? AND LINE_TYPE IN ('N', 'C')", Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingNoChangeId}));
                if (stkmas != null) {
                    return true;
                }
            }
        } catch (Throwable throwable) {
        }
        return false;
    }

    public static boolean checkApplyMinPrice() {
        // A VIP is required; without one the minimum price is not applied.
        if (EpbPosGlobal.epbPoslogic.epbPosMas.vipID == null || EpbPosGlobal.epbPoslogic.epbPosMas.vipID.length() == 0) {
            return false;
        }
        // In customer mode "B" any VIP id is enough; otherwise the VIP's class must exist with
        // APPLY_MIN_RETAIL_PRICE 'Y'.
        if (!"B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipcust)) {
            if (EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId == null || EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId.length() == 0) {
                return false;
            } else {
                List<Object> entities = LocalPersistence.getResultList(PosVipClass.class, "SELECT * FROM POS_VIP_CLASS WHERE CLASS_ID = ? AND APPLY_MIN_RETAIL_PRICE = 'Y'", new Object[]{EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId});
                if (entities == null || entities.isEmpty()) {
                    entities.clear();
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean checkBaozunStudentCampaign() {
        // The student campaign check runs only when the campaign is enabled, the type is A or G,
        // and both campaign id and student id are filled; every other case passes.
        if (!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.enableSaBaozunCampaign)) {
            return true;
        } else if (!("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))) {
            return true;
        } else if (EpbPosGlobal.epbPoslogic.epbPosMas.baozunMcId == null || EpbPosGlobal.epbPoslogic.epbPosMas.baozunMcId.length() == 0) {
            LOG.info("baozunMcId is empty");
            return true;
        } else if (EpbPosGlobal.epbPoslogic.epbPosMas.baozunStudentId == null || EpbPosGlobal.epbPoslogic.epbPosMas.baozunStudentId.length() == 0) {
            LOG.info("baozunStudentId is empty");
            return true;
        }
        LOG.info("mcId=" + EpbPosGlobal.epbPoslogic.epbPosMas.baozunMcId + ",studentId=" + EpbPosGlobal.epbPoslogic.epbPosMas.baozunStudentId);
        int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
        int ref8YraeFlgNCount = 0;
        int ref8YraeFlgYCount = 0;
        int baozunQuota = 0;
        for (int i = 0; i < listSize; i++) {
            EpbPosGlobal.epbPoslogic.getPosLine(i);
            // Once two lines have used quota, the remaining lines are skipped without further
            // calls.
            if (baozunQuota >= 2) {
                continue;
            }
            String stkId = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId;
            if (stkId == null || stkId.length() == 0) {
                continue;
            }
            // Only stock flagged with REF_FLG8 'Y' takes part; model and first bar code are read
            // from that stock row.
            List<Object> list = LocalPersistence.getResultList(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? AND REF_FLG8 = 'Y'", new Object[]{stkId});
            if (!list.isEmpty()) {//ref8Flg = Y
                String mpn = ((Stkmas) list.get(0)).getModel();
                String upc = ((Stkmas) list.get(0)).getBarCode1();
                Character raeFlg = ((Stkmas) list.get(0)).getRaeFlg();
                if (Character.valueOf('Y').equals(raeFlg)) {
                    ref8YraeFlgYCount++;
                } else {
                    ref8YraeFlgNCount++;
                }
                // The quota service is called only for stock with both model and bar code, and
                // never for stock whose rae flag is 'Y'.
                if (mpn != null && mpn.length() != 0 && upc != null && upc.length() != 0) {
                    // items with rae_flag Y are not checked against the quota
                    if (!Character.valueOf('Y').equals(raeFlg)) {
                        // Sends the configured service address, credentials and id together with
                        // the student id, campaign id, model and bar code.
                        Map<String, String> returnMap = BaozunApi.quotaCheck(
                                EpbPosGlobal.epbPoslogic.epbPosSetting.saBaozunCampaignUrl
                                , EpbPosGlobal.epbPoslogic.epbPosSetting.saBaozunCampaignAppKey
                                , EpbPosGlobal.epbPoslogic.epbPosSetting.saBaozunCampaignSecret
                                , EpbPosGlobal.epbPoslogic.epbPosMas.baozunStudentId
                                , EpbPosGlobal.epbPoslogic.epbPosSetting.saBaozunCampaignAppleId
                                , EpbPosGlobal.epbPoslogic.epbPosMas.baozunMcId
                                , mpn
                                , upc);
                        // A reply whose msgId is not "OK" shows the returned message and fails; a
                        // reply without msgId fails silently.
                        if (returnMap != null && returnMap.containsKey("msgId") && returnMap.get("msgId") != null) {
                            if (!"OK".equals(returnMap.get("msgId"))) {
                                EpbSimpleMessenger.showSimpleMessage(returnMap.get("msg"));
                                LOG.info((String) returnMap.get("msg"));
                                return false;
                            }
                            String quota = returnMap.get("quota");
                            EpbSimpleMessenger.showSimpleMessage(("stk ID is " + stkId + ",quota is " + quota), "Quota Check");
                            // A positive quota counts one eligible item; a zero or negative quota
                            // fails without a message. The returned quota is also shown to the
                            // user.
                            if (BigDecimal.ZERO.compareTo(new BigDecimal(quota)) < 0) {
                                baozunQuota++;
                                if (new BigDecimal(quota).intValueExact() == 0) {
                                    EpbPosGlobal.epbPoslogic.epbPosMas.baozunStudentId = "";
                                    EpbPosGlobal.epbPoslogic.epbPosMas.baozunMcId = "";
                                    LOG.info("Quota is 0(baozun).");
                                    EpbSimpleMessenger.showSimpleMessage("Quota is 0");
                                    return false;
                                }
                            } else {
                                return false;
                            }
                        } else {
                            return false;
                        }
                    }
                }
            }
        }
        // Two or more quota-using items fail the check, so at most one such item is allowed per
        // transaction.
        if (baozunQuota >= 2) {
            LOG.info("More than one item(baozun).");
            EpbSimpleMessenger.showSimpleMessage("More than one item");
            return false;
        }
        return true;
    }

    /**
     * Returns true when the document holds an item with rae flag "Y" together with a line whose
     * stock lists that item in STKMAS_RET.
     */
    public static boolean checkConcurrent() {
        int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
        String appcareStkId = "";
        for (int i = 0; i < listSize; i++) {
            EpbPosGlobal.epbPoslogic.getPosLine(i);
            // Only the first stock or non-stock line with rae flag "Y" is used; without one the
            // method returns false.
            if ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("N") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("S")) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.raeFlg != null && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.raeFlg)) {
                appcareStkId = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId;
                break;
            }
        }
        if (appcareStkId == null || appcareStkId.length() == 0) {
            return false;
        }
        // Every line, including the rae line itself, is looked up in STKMAS_RET.
        for (int i = 0; i < listSize; i++) {
            EpbPosGlobal.epbPoslogic.getPosLine(i);
            String stkId = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId;
            List<StkmasRet> stkmasRets = EpbApplicationUtility.getEntityBeanResultList(StkmasRet.class, "SELECT * FROM STKMAS_RET WHERE STK_ID = ?", Arrays.asList(new Object[]{stkId}));
            if (stkmasRets != null && !stkmasRets.isEmpty()) {
                for (StkmasRet stkmasRet : stkmasRets) {
                    if (appcareStkId.equals(stkmasRet.getStkIdRet())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns true when the stock may be printed under the print model. A blank stock id, a model
     * without item rows, and an unknown stock all pass; otherwise at least one item row must
     * accept the stock, with blank row fields acting as wildcards.
     */
    public static boolean chkPrintStkItem(String printmodelid,String stkId) {
        if (stkId == null || stkId.length() == 0) {
            return true;
        }
        List<PosPrintModelItem> posPrintModelItemes = EpbApplicationUtility.getEntityBeanResultList(PosPrintModelItem.class, "SELECT * FROM POS_PRINT_MODEL_ITEM WHERE PRINTMODEL_ID = ?", Arrays.asList(new Object[]{printmodelid}));
        if (posPrintModelItemes.isEmpty()) {
            return true;
        } else {
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(new Object[]{stkId}));
            if (stkmas == null) {
                return true;
            } else {
                boolean isFind = false;
                for (PosPrintModelItem posPrintModelItem : posPrintModelItemes) {
                    if ((posPrintModelItem.getStkId() == null || posPrintModelItem.getStkId().length() == 0 || posPrintModelItem.getStkId().equals(stkmas.getStkId() == null ? "" : stkmas.getStkId()))
                            && (posPrintModelItem.getBrandId() == null || posPrintModelItem.getBrandId().length() == 0 || posPrintModelItem.getBrandId().equals(stkmas.getBrandId() == null ? "" : stkmas.getBrandId()))
                            && (posPrintModelItem.getCat1Id() == null || posPrintModelItem.getCat1Id().length() == 0 || posPrintModelItem.getCat1Id().equals(stkmas.getCat1Id() == null ? "" : stkmas.getCat1Id()))
                            && (posPrintModelItem.getCat2Id() == null || posPrintModelItem.getCat2Id().length() == 0 || posPrintModelItem.getCat2Id().equals(stkmas.getCat2Id() == null ? "" : stkmas.getCat2Id()))
                            && (posPrintModelItem.getCat3Id() == null || posPrintModelItem.getCat3Id().length() == 0 || posPrintModelItem.getCat3Id().equals(stkmas.getCat3Id() == null ? "" : stkmas.getCat3Id()))
                            && (posPrintModelItem.getCat4Id() == null || posPrintModelItem.getCat4Id().length() == 0 || posPrintModelItem.getCat4Id().equals(stkmas.getCat4Id() == null ? "" : stkmas.getCat4Id()))
                            && (posPrintModelItem.getCat5Id() == null || posPrintModelItem.getCat5Id().length() == 0 || posPrintModelItem.getCat5Id().equals(stkmas.getCat5Id() == null ? "" : stkmas.getCat5Id()))
                            && (posPrintModelItem.getCat6Id() == null || posPrintModelItem.getCat6Id().length() == 0 || posPrintModelItem.getCat6Id().equals(stkmas.getCat6Id() == null ? "" : stkmas.getCat6Id()))
                            && (posPrintModelItem.getCat7Id() == null || posPrintModelItem.getCat7Id().length() == 0 || posPrintModelItem.getCat7Id().equals(stkmas.getCat7Id() == null ? "" : stkmas.getCat7Id()))
                            && (posPrintModelItem.getCat8Id() == null || posPrintModelItem.getCat8Id().length() == 0 || posPrintModelItem.getCat8Id().equals(stkmas.getCat8Id() == null ? "" : stkmas.getCat8Id()))) {
                        isFind = true;
                        break;
                    }
                }
                return isFind;
            }
        }
    }

    /**
     * Returns true only when charge control is "Y" and the line is a charge line ("C") whose stock
     * id equals the configured charge id.
     */
    public static boolean isServiceCharge(String stkId, String lineType) {
        if (!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeCont)) {
            return false;
        } else if ("C".equals(lineType) && stkId != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeId != null && stkId.trim().length() != 0 && stkId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeId)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true only when round-up control is "Y" and a charge or non-stock line ("C" or "N")
     * carries the configured round-up stock id.
     */
    public static boolean isRoundupItem(String stkId, String lineType) {
        if (!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRoundupCont)) {
            return false;
        } else if (!("C".equals(lineType) || "N".equals(lineType)) || stkId == null
                || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRoundupId == null
                || stkId.trim().length() == 0
                || !stkId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRoundupId)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns true when the tax invoice number is found, locally first and remotely otherwise, and
     * today lies outside that invoice line's from–to range. An empty number, or a number found
     * nowhere, gives false.
     */
    public static boolean isInterTemporalReturn(Date today, String taxInvNo) {
        if (taxInvNo == null || taxInvNo.length() == 0) {
            return false;
        } else {
            String sql = "SELECT * FROM POS_TAXINV_LINE WHERE PREFIX||INV_NO = ? AND ORG_ID = ?";
            PosTaxinvLine posTaxinvLine = (PosTaxinvLine) EpbApplicationUtility.getSingleEntityBeanResult(PosTaxinvLine.class, "SELECT * FROM POS_TAXINV_LINE WHERE PREFIX||INV_NO = ? AND ORG_ID = ?", Arrays.asList(new Object[]{taxInvNo, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId}));
            if (posTaxinvLine == null) {
                // The remote lookup runs only when the local database has no matching line.
                List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POS_TAXINV_LINE WHERE PREFIX||INV_NO = ? AND ORG_ID = ?", new Object[]{taxInvNo, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId}, PosTaxinvLine.class);
                if (entities != null && !entities.isEmpty()) {
                    posTaxinvLine = (PosTaxinvLine) entities.get(0);
                    // Both ends of the range are inclusive, but Date.equals compares exact
                    // milliseconds, so a today with a time of day equals an end date only if the
                    // stored value carries the same time.
                    if ((today.after(posTaxinvLine.getDateFrom()) || today.equals(posTaxinvLine.getDateFrom())) && (today.before(posTaxinvLine.getDateTo()) || today.equals(posTaxinvLine.getDateTo()))) {
                        return false;
                    }
                } else {
                    return false;
                }

            } else {
                if ((today.after(posTaxinvLine.getDateFrom()) || today.equals(posTaxinvLine.getDateFrom())) && (today.before(posTaxinvLine.getDateTo()) || today.equals(posTaxinvLine.getDateTo()))) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Returns true when the customer display is switched on and its port is not the empty string;
     * a null port still returns true.
     */
    public static boolean enableCustomerDisp() {
        if (!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.isCustDisp)) {
            return false;
        } else if ("".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.custDispPort)) {
            return false;
        }

        return true;
    }

    /**
     * Returns true when the document exists locally and its stored rec key is zero or positive.
     */
    public static boolean chkDocUploaded(String docId) {
        if (null == docId || docId.isEmpty()) {
            return false;
        }
        String sql = "SELECT * FROM POSMAS WHERE DOC_ID = ?";
        List<Object> posmasList = LocalPersistence.getResultList(Posmas.class, sql, new Object[]{docId});
        if (null == posmasList || posmasList.isEmpty()) {
            return false;
        }
        Posmas posmas = (Posmas) posmasList.get(0);
        // The comparison is 0 >= ZERO.compareTo(recKey): a rec key of 0 or 15 gives true, -5 gives
        // false.
        return 0 >= ZERO.compareTo(posmas.getRecKey());
    }

    /**
     * Returns true when printing is on and this POS has a register I/O row of type
     * PRINTMODEL_ID_HOLD with both I/O model id and print model id filled.
     */
    public static boolean chkPrintHoldReprint() {
        if (!STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.isPrint)) {
            return false;
        }
        String sql = "SELECT IOMODEL_ID FROM POS_REG_IO "
                + "WHERE POS_NO = ? AND PRINTMODEL_TYPE = ? "
                + "AND IOMODEL_ID IS NOT NULL AND LENGTH(IOMODEL_ID) > 0 "
                + "AND PRINTMODEL_ID IS NOT NULL AND LENGTH(PRINTMODEL_ID) > 0";
        List<Object> registerIOList
                = LocalPersistence.getResultList(PosRegIo.class, sql, new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.posNo,
                    "PRINTMODEL_ID_HOLD"});
        return null != registerIOList && !registerIOList.isEmpty();
    }

    /**
     * Same test as chkPrintHoldReprint for print model type PRINTMODEL_ID_CHECK.
     */
    public static boolean chkPrintCheckReprint() {
        if (!STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.isPrint)) {
            return false;
        }
        String sql = "SELECT IOMODEL_ID FROM POS_REG_IO "
                + "WHERE POS_NO = ? AND PRINTMODEL_TYPE = ? "
                + "AND IOMODEL_ID IS NOT NULL AND LENGTH(IOMODEL_ID) > 0 "
                + "AND PRINTMODEL_ID IS NOT NULL AND LENGTH(PRINTMODEL_ID) > 0";
        List<Object> registerIOList
                = LocalPersistence.getResultList(PosRegIo.class, sql, new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.posNo,
                    "PRINTMODEL_ID_CHECK"});
        if (null != registerIOList && !registerIOList.isEmpty()) {
            return true;
        }
        return false;
    }

    public static void checkRegsterInvoice() {
        // Only applies with invoice control "Y"; the method returns nothing and only warns.
        if (STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.invCtlFlg)) {

            // With the e-invoice setting "Y", return documents (type E) skip the warning.
            if (STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEinvTW)) {
                if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                    return;
                }
            }

            // getInvocie loads the current invoice range into epbStructInvoice; when that fails
            // the register warning is shown at once.
            if (EpbPosLogicEx.getInvocie(LocalPersistence.getSharedConnection())) {
                // Warns when at most one number is left before the stop number: stopNo 500 with
                // lastNo 499 gives 1 and warns, lastNo 497 gives 3 and does not.
                if (EpbPosGlobal.epbPoslogic.epbStructInvoice.stopNo.subtract(
                        EpbPosGlobal.epbPoslogic.epbStructInvoice.lastNo).compareTo(new BigInteger("1")) <= 0) {

                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                            POSN.getInstance().getApplicationHomeVariable().getHomeCharset(),
                            POSN.getInstance().getApplicationHomeVariable().getHomeAppCode(),
                            com.solrolin.app.posn.ui.POSN.class.getSimpleName(), "MSG_ID_9", "Please register invoice at once!", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                }
            } else {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                        POSN.getInstance().getApplicationHomeVariable().getHomeCharset(),
                        POSN.getInstance().getApplicationHomeVariable().getHomeAppCode(),
                        com.solrolin.app.posn.ui.POSN.class.getSimpleName(), "MSG_ID_9", "Please register invoice at once!", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            }
        }
    }

    /**
     * check whether a marketing campaign is mixed with payment by coupons
     *
     * return false, not allowed make the bill
     *
     * if policy "A" -> disallow a marketing campaign if pay by coupons
     *
     * if policy "B" -> disallow pay by coupons if a market campaign runs
     *
     * any other policy -> always pass
     */
    public static boolean checkMixedPromotion() {
        // Only types A and G are tested; the two policies test the same condition, a campaign item
        // present together with a coupon payment, and differ only in the message shown.
        boolean returnValue = true;
        EpMsg epMsg;
        if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvPolicy)) {
                if (EpbPosCommonUtility.containsCampaignItem()
                        && EpbPosCommonUtility.containsCouponItemPay()) {
                    epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN",
                            EpbPosLogicEx.class.getSimpleName(), "MSG_ID_96",
                            "Disallow run a marketing campaign if pay by coupons", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    returnValue = false;
                }
            } else if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvPolicy)) {
                if (EpbPosCommonUtility.containsCampaignItem()
                        && EpbPosCommonUtility.containsCouponItemPay()) {
                    epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN",
                            EpbPosLogicEx.class.getSimpleName(), "MSG_ID_97",
                            "Disallow pay by coupons if run a market campaign", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    returnValue = false;
                }
            }
        }

        return returnValue;
    }

    /**
     * Check if bean has any String field over column length
     *
     * @param bean table bean
     * @return boolean
     */
    public static boolean checkBeanOverColumnLength(Object bean) {
        // Walks the fields declared by the bean's own class, not those inherited from a
        // superclass, and reads each @Column field through its property getter.
        try {
            for (Field field : bean.getClass().getDeclaredFields()) {
                String fieldName = field.getName();
                Annotation fieldAnnotation = field.getAnnotation(Column.class);
                if (fieldAnnotation != null) {
                    Object value = PropertyUtils.getProperty(bean, fieldName);
                    // The first over-length field shows a message naming class, field and value
                    // and ends the scan with true; any failure, such as a field without a getter,
                    // is swallowed and gives false.
                    if (isOverColumnLength(bean.getClass(), fieldName, value)) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN",
                                EpbPosLogicEx.class.getSimpleName(), "MSG_ID_76", "Length of the string exceeds the limit", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + "(" + bean.getClass().getSimpleName() + "." + fieldName + ":" + value + ")", epMsg.getMsgTitle());
                        return true;
                    }
                }
            }
        } catch (Throwable ex) {
        }
        return false;
    }

    /**
     * check the discPer is over max discount or not
     *
     * return true if discPer is beyond the employee's max discount; with
     * DiscFormat "A" a greater value is beyond it, otherwise a smaller one
     *
     * @param empId - user empId
     * @param discPer - discount percent
     */
    public static boolean checkOverDiscLimit(String empId, BigDecimal discPer) {
        // A blank employee id is never over a limit.
        if (empId == null || empId.trim().length() == 0) {
            return false;
        }

        // Both message texts are fetched before the employee is looked up, even when no limit
        // applies.
        EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN",
                EpbPosLogicEx.class.getSimpleName(), "MSG_ID_68", "Max offers", null);
        EpMsg epMsg2 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN",
                EpbPosLogicEx.class.getSimpleName(), "MSG_ID_69", "discount", null);

        EpEmp epEmp
                = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{empId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId}));
        // A maximum of 0 or 100, or no employee row or maximum, means no limit is enforced.
        if (epEmp != null && epEmp.getMaxDisc() != null
                && BigDecimal.ZERO.compareTo(epEmp.getMaxDisc()) != 0 && new BigDecimal(100).compareTo(epEmp.getMaxDisc()) != 0) {
            String discFormatting = EpbCommonQueryUtility.getSetting("DiscFormat");
            // With DiscFormat "A", a larger value is beyond the limit: maximum 20 with discPer 25
            // gives true. With any other format, a smaller value is beyond it: maximum 80 with
            // discPer 70 gives true.
            if (discFormatting != null && "A".equals(discFormatting)) {
                if (discPer.compareTo((BigDecimal) epEmp.getMaxDisc()) > 0) {
                    EpbSimpleMessenger.showSimpleMessage(
                            epMsg.getMsg() + " " + EpbSharedObjects.getLineNumberFormat().format(epEmp.getMaxDisc()) + "% "
                            + epMsg2.getMsg() + " --> " + EpbSharedObjects.getLineNumberFormat().format(discPer), "");

                    return true;
                }
            } else {
                if (discPer.compareTo((BigDecimal) epEmp.getMaxDisc()) < 0) {
                    EpbSimpleMessenger.showSimpleMessage(
                            epMsg.getMsg() + " " + EpbSharedObjects.getLineNumberFormat().format(epEmp.getMaxDisc()) + "% "
                            + epMsg2.getMsg() + " --> " + EpbSharedObjects.getLineNumberFormat().format(discPer), "");
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * return true if svType is exception of mcId
     */
    public static boolean chkMcExceptionSvtype(String mcId, String svtype) {
        // Only active for one fixed customize code; for any other code no campaign conflicts with
        // any coupon.
        if (!"WOO".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCustomizeCode)) {
            return false;
        }
        // Blank ids never conflict.
        if (mcId == null || mcId.length() == 0 || svtype == null || svtype.length() == 0) {
            return false;
        }

        //return false when not in pos mc code
        String sql = "SELECT MC_ID FROM POS_MC_CODE WHERE MC_ID = ? "
                + "AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)";
        // The campaign must exist for this organisation or no organisation, and the coupon type
        // likewise; a missing either gives false.
        List<Object> resultObject = LocalPersistence.getResultList(PosMcCode.class, sql, new Object[]{mcId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId});
        if (resultObject == null || resultObject.isEmpty()) {
            return false;
        }

        //return false when not in svtype
        sql = "SELECT SVTYPE_ID FROM SVTYPE WHERE SVTYPE_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)";
        resultObject = LocalPersistence.getResultList(Svtype.class, sql, new Object[]{svtype, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId});
        if (resultObject == null || resultObject.isEmpty()) {
            return false;
        }

        //return false when in pos mc svtype exception
        sql = "SELECT SVTYPE_ID FROM POS_MC_SVTYPE_EXCEPTION WHERE MC_ID = ?";
        // Exception rows are read through the Svtype mapping, only their SVTYPE_ID being used.
        resultObject = LocalPersistence.getResultList(Svtype.class, sql, new Object[]{mcId});
        // A campaign without exception rows conflicts with every existing coupon type.
        if (resultObject == null || resultObject.isEmpty()) {
            return true;
        }
        // A coupon type listed among the campaign's exception rows does not conflict; any type not
        // listed does.
        for (Object object : resultObject) {
            Svtype svt = (Svtype) object;
            if (svtype.equals(svt.getSvtypeId())) {
                return false;
            }
        }

        return true;
    }

    /**
     * return true if svType is exception of any campaign on the current lines
     */
    public static boolean chkMcExceptionSvtype(String svtype) {
        // Gathers the campaign ids of types A and G lines the same way as checkPoslineControl,
        // sub-campaign id before campaign id plus header discount campaign id, and reports whether
        // the coupon type conflicts with any of them.
        if (svtype == null || svtype.length() == 0) {
            return false;
        }

        Set<String> mcList = new HashSet<String>();
        for (int intCounter = 0; intCounter < EpbPosGlobal.epbPoslogic.epbPosLineList.size(); intCounter++) {
            EpbPosGlobal.epbPoslogic.getPosLine(intCounter);
            if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {

                if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId != null
                        && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId.length() != 0) {
                    mcList.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId);
                } else if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId != null
                        && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId.length() != 0) {
                    mcList.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId);
                }

                if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headdiscMcId != null
                        && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headdiscMcId.length() != 0) {
                    mcList.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headdiscMcId);
                }
            }
        }

        if (mcList.isEmpty()) {
            return false;
        }

        // The first conflicting campaign is logged and ends the search with true.
        for (String mcId : mcList) {
            if (chkMcExceptionSvtype(mcId, svtype)) {
                LOG.info("This campaign conflict with coupon->Campaign ID = " + mcId + ", svtype = " + svtype);
                return true;
            }
        }

        return false;
    }

    /**
     * check if prepaid card
     *
     * @param lineType
     * @return
     */
    public static boolean isPrepaidCard(String lineType, String ridFlg) {
        // A prepaid card line is a charge line ("C") whose ridFlg is "Y".
        if (STRING_YES.equals(ridFlg) && CHARGE_ITEM.equals(lineType)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * check string length over templateClass's column length
     *
     * return true if string length > column length
     *
     * @param fieldName
     * @param value
     * @return
     */
    public static boolean isOverColumnLength(Class templateClass, String fieldName, Object value) {
        // Only non-empty strings can exceed a column; null and non-string values never do.
        if (value == null) {
            return false;
        }

        if (value instanceof String) {
            // A length of -1 from getColumnLengh means no length is known for that field, so
            // nothing is reported.
            int length = EpbPosLogicEx.getColumnLengh(templateClass, fieldName);
            if (length == -1) {
                return false;
            }

            String strVar = (String) value;
            if (strVar == null || strVar.length() == 0) {
                return false;
            }

            // Exceeding means strictly longer: a 21-character string fails a 20-character column,
            // a 20-character one passes.
            if (strVar.length() > length) {
                return true;
            }
        }


        return false;
    }

    /**
     * return true if disallow return prepaid card
     */
    public static boolean disallowOperationReturnPrepaidCard() {
        // With prepaid card returns disallowed and type E, any charge line with a non-blank ref4
        // counts as a prepaid card and makes the method return true.
        if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPpcardReturn) && "E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            // loop to check all lines contain prepaid card
            int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
            for (int i = 0; i < listSize; i++) {
                EpbPosGlobal.epbPoslogic.getPosLine(i);
                if (isPrepaidCard(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType,
                        (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref4 != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref4.trim().length() != 0) ? "Y" : "N")) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Flag and line type values shared by the checks in this class.
     */
    private static final String STRING_YES = "Y";
    private static final String STRING_NO = "N";
    private static final String EMPTY = "";
    private static final String LIMIT_SEARCH_VIPPHONE1 = "P";
    private static final String CHARGE_ITEM = "C";

    public static boolean boolApiPayMethod(String pmId, String payRefType) {

        // With online pay vendor "D", pay reference types "N", "I" and "H" count as API payments;
        // with union pay vendor "E", types "B" and "C" do. pmId does not affect the result.
        if ("D".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.onlinepayVendor)) {
            if ("N".equals(payRefType)
                    || "I".equals(payRefType)
                    || "H".equals(payRefType)) {
                return true;
            }
        }
        if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.unionpayVendor)) {
            if ("B".equals(payRefType)
                    || "C".equals(payRefType)) {
                return true;
            }
        }

        return false;
    }

    // check unicodeId through the web service
    public static boolean checkUnicodeId(String orgId, String locId,
            String srcDocId, String storeId,
            String stkId, String unicodeId,
            String transType, String userId) {

        // Parameters travel as one caret-delimited string of NAME^=^value pairs joined by "^", for
        // example "ORG_ID^=^O1^LOC_ID^=^L1^..." ending with the transaction type; a null argument
        // is written as the text "null".
        String paramList = "ORG_ID^=^" + orgId + "^"
                + "LOC_ID^=^" + locId + "^"
                + "SRC_DOC_ID^=^" + srcDocId + "^"
                + "STORE_ID^=^" + storeId + "^"
                + "UNICODE_ID^=^" + unicodeId + "^"
                + "STK_ID^=^" + stkId + "^"
                + "TRANS_TYPE^=^" + transType;

        // The CHKUNICODEID action of POSN is invoked through the document logic call with the
        // current charset and site number.
        ReturnValueManager returnValueManager
                = new EpbWebServiceConsumer()
                .consumeDocumentLogic(
                        EpbSharedObjects.getCharset(),
                        EpbSharedObjects.getSiteNum(),
                        "0",
                        "NULL",
                        userId,
                        "POSN",
                        "ACTION",
                        "CHKUNICODEID",
                        paramList,
                        null,
                        null,
                        false);
        // No reply shows a generic error; a reply other than "OK" shows the service's own message;
        // both return false.
        if (returnValueManager == null) {
            EpbSimpleMessenger.showSimpleMessage("Failed to call webservice", "Error");
            return false;
        } else if ("OK".equals(returnValueManager.getMsgID())) {
            return true;
        } else {
            EpbSimpleMessenger.showSimpleMessage(returnValueManager.getMsg(), "Error");
            return false;
        }
    }

    public static boolean checkStkOnhand(String orgId, String locId, String storeId, String stkId, String batchId1,
            String batchId2, String batchId3, String batchId4, String SRN_ID, String point, String userId) {

        // A second store id is taken from the REF2 of the first shop row of this store, and a
        // fixed literal is sent when no such row exists.
        List untList = LocalPersistence.getResultList(PosShopMas.class, "SELECT * FROM POS_SHOP_MAS WHERE STORE_ID = ? AND REF2 IS NOT NULL", new Object[]{storeId});
        String storeId2 = untList.isEmpty() ? "abcxyz123" : ((PosShopMas) untList.get(0)).getRef2();

        // Built in the same NAME^=^value format as checkUnicodeId; the transaction type and userId
        // arguments are not part of it, and the call itself uses the user id from the POS
        // settings.
        String paramList = "ORG_ID^=^" + orgId + "^"
                + "LOC_ID^=^" + locId + "^"
                + "STORE_ID^=^" + storeId + "^"
                + "STORE_ID2^=^" + storeId2 + "^"
                + "STK_ID^=^" + stkId + "^"
                + "BATCH_ID1^=^" + batchId1 + "^"
                + "BATCH_ID2^=^" + batchId2 + "^"
                + "BATCH_ID3^=^" + batchId3 + "^"
                + "BATCH_ID4^=^" + batchId4 + "^"
                + "SRN_ID^=^" + SRN_ID;

        // Calls the common web service action CHKSTKONHAND for POSN with the organisation,
        // location and user from the POS settings.
        ReturnValueManager returnValueManager
                = new EpbWebServiceConsumer()
                .consumeCommonWsInterface(
                        EpbSharedObjects.getCharset(),
                        "commonWsAction",
                        "CHKSTKONHAND",
                        "POSN",
                        EpbSharedObjects.getSiteNum(),
                        EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
                        EpbPosGlobal.epbPoslogic.epbPosSetting.locId,
                        EpbPosGlobal.epbPoslogic.epbPosSetting.userId,
                        paramList,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null);

        // No reply shows a generic error; a reply other than "OK" shows the service's message;
        // both return false, which checkMustInputAndLineControl turns into a refusal without a
        // further message.
        if (returnValueManager == null) {
            EpbSimpleMessenger.showSimpleMessage("Failed to call webservice", "Error");
            return false;
        } else if ("OK".equals(returnValueManager.getMsgID())) {
            return true;
        } else {
            EpbSimpleMessenger.showSimpleMessage(returnValueManager.getMsg(), "Error");
            return false;
        }
    }

    /**
     * Check if the POS has been registered
     */
    public static boolean checkIfRegister() {
        // Counts active POS registrations for this site number whose shop belongs to the current
        // location and is active.
        try {
            String USE_LOCID = EpbSharedObjects.getLocId();
            String USE_SITE = EpbSharedObjects.getSiteNum();
            String sql = "SELECT COUNT(POS_NO) FROM POS_REG_MAS WHERE POS_ID = ? AND STATUS_FLG = 'A' AND SHOP_ID IN (SELECT SHOP_ID FROM POS_SHOP_MAS WHERE LOC_ID = ? AND STATUS_FLG = ?)";
            Vector parameterVector = new Vector();
            parameterVector.add(USE_SITE);
            parameterVector.add(USE_LOCID);
            parameterVector.add("A");
            Vector resultVector = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(parameterVector.toArray()));
            if (resultVector == null) {
                return false;
            }
            Integer integer = EpbPosCommonUtility.objectCastToInteger(resultVector.get(0));
            // Exactly one registration counts as registered; zero or several give false, and a
            // failure is logged, shown and also gives false.
            if (integer == 1) {
                return true;
            }
        } catch (Exception e) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }

        return false;
    }

    /**
     * Check if the item matches all specified attributes of at least one group item
     *
     */
    public static boolean isWooptsMcGrp(String stkId, String brandId, String cat1Id, String cat2Id, String cat3Id,
            String cat4Id, String cat5Id, String cat6Id, String cat7Id, String cat8Id, List<PosMcGrpItem> posMcGrpItemList) {
        // An empty group list accepts every item; otherwise a blank stock id is rejected and the
        // item must fully match at least one group row, with blank row fields acting as wildcards.
        if (posMcGrpItemList == null || posMcGrpItemList.isEmpty()) {
            return true;
        }
        if (stkId == null || stkId.length() == 0) {
            return false;
        }
        for (PosMcGrpItem posMcGrpItem : posMcGrpItemList) {
            if (((posMcGrpItem.getStkId() == null || posMcGrpItem.getStkId().length() == 0) || stkId.equals(posMcGrpItem.getStkId()))
                    && ((posMcGrpItem.getBrandId() == null || posMcGrpItem.getBrandId().length() == 0) || posMcGrpItem.getBrandId().equals(brandId))
                    && ((posMcGrpItem.getCat1Id() == null || posMcGrpItem.getCat1Id().length() == 0) || posMcGrpItem.getCat1Id().equals(cat1Id))
                    && ((posMcGrpItem.getCat2Id() == null || posMcGrpItem.getCat2Id().length() == 0) || posMcGrpItem.getCat2Id().equals(cat2Id))
                    && ((posMcGrpItem.getCat3Id() == null || posMcGrpItem.getCat3Id().length() == 0) || posMcGrpItem.getCat3Id().equals(cat3Id))
                    && ((posMcGrpItem.getCat4Id() == null || posMcGrpItem.getCat4Id().length() == 0) || posMcGrpItem.getCat4Id().equals(cat4Id))
                    && ((posMcGrpItem.getCat5Id() == null || posMcGrpItem.getCat5Id().length() == 0) || posMcGrpItem.getCat5Id().equals(cat5Id))
                    && ((posMcGrpItem.getCat6Id() == null || posMcGrpItem.getCat6Id().length() == 0) || posMcGrpItem.getCat6Id().equals(cat6Id))
                    && ((posMcGrpItem.getCat7Id() == null || posMcGrpItem.getCat7Id().length() == 0) || posMcGrpItem.getCat7Id().equals(cat7Id))
                    && ((posMcGrpItem.getCat8Id() == null || posMcGrpItem.getCat8Id().length() == 0) || posMcGrpItem.getCat8Id().equals(cat8Id))) {
                return true;
            }
        }
        return false;
    }
}
