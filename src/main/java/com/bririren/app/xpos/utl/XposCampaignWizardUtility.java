/*
 * Builds campaign hint texts for the wizard panel and does campaign quantity and amount arithmetic
 * over the sale lines held in XposGlobal.xposlogic. Every line loop uses the same pattern:
 * getXposline(j) loads line j into xposlogic.xposline, and its structEpbPosLine is then read, or
 * written in the bundle split, until the next load replaces it. The three message builders read
 * campaign rows, take labels from the xpos resource bundle and pass the finished string to
 * setWizard, which adds a banner with the POS number and sends it. Each builder returns at once
 * when appSettingWizard is "N", and two of them then set xposmas.calCamStatus to "C" before doing
 * anything else. Nearly all of each method's work sits inside a catch of Throwable that logs the
 * error instead of throwing it.
 */
package com.bririren.app.xpos.utl;

import com.bririren.framework.BundleControl;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.PosMcItem;
import com.bririren.pst.entity.PosMcItemBuy;
import com.bririren.pst.entity.PosMcItemCam;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Has only static methods and constants and keeps no instance state; all mutable state it reads
 * and writes lives in XposGlobal.xposlogic.
 */
public class XposCampaignWizardUtility {
    
    /**
     * Sums the stock quantity of free current lines that match every filled criterion of
     * posmcitemcam, then turns that sum into a pair of price and quantity according to the item's
     * sub type. masreckey selects the POS_MC_ITEM row whose sub type chooses the rule. Sub types
     * other than A or B leave both values at zero. Returns null if anything throws inside the
     * body.
     */
    public static List<Object> getInfoOfCampaignDetail(BigDecimal masreckey, PosMcItemCam posmcitemcam) {
        try{
            // Only the sub type of this row is used, and only after the loop, to choose between
            // the A and B rules.
            PosMcItem posMcItem = (PosMcItem) EpbApplicationUtility.getSingleEntityBeanResult(PosMcItem.class, "SELECT * FROM POS_MC_ITEM WHERE REC_KEY = ? ", Arrays.asList(new Object[]{masreckey}));
            
            // Both results start at zero and stay at zero unless a sub type rule below assigns
            // them.
            BigDecimal totalStkQty = BigDecimal.ZERO;
            BigDecimal totalPrice = BigDecimal.ZERO;
            int listSize = XposGlobal.xposlogic.xposlineList.size();
            // Running sum of the stkQty of matching lines; it is compared with the cam quantity
            // once the loop ends.
            BigDecimal stkQtyTemp = BigDecimal.ZERO;

            // Each pass loads line j into the shared xposline slot, so every field read in this
            // pass refers to that line.
            for (int j = 0; j < listSize; j++) {
                // get ithVector line.
                XposGlobal.xposlogic.getXposline(j);
                // check if the item is already an item of campaign
                if ((XposGlobal.xposlogic.xposline.structEpbPosLine.mcId != null && !"".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.mcId))
                        || !"N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.discType) || "X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)) {
                    // Lines already tied to a campaign (a non-empty mcId), lines whose discount
                    // type is anything but N, and lines of type X are left out of the count, so
                    // they never add to this detail's quantity.
                    continue;
                }
                // check if seperate semi lines are of campaign.

                if ((posmcitemcam.getStkId() == null || posmcitemcam.getStkId().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.stkId.equals(posmcitemcam.getStkId()))
                        && (posmcitemcam.getStkattr1() == null || posmcitemcam.getStkattr1().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1.equals(posmcitemcam.getStkattr1()))
                        && (posmcitemcam.getStkattr2() == null || posmcitemcam.getStkattr2().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2.equals(posmcitemcam.getStkattr2()))
                        && (posmcitemcam.getStkattr3() == null || posmcitemcam.getStkattr3().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3.equals(posmcitemcam.getStkattr3()))
                        && (posmcitemcam.getStkattr4() == null || posmcitemcam.getStkattr4().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4.equals(posmcitemcam.getStkattr4()))
                        && (posmcitemcam.getStkattr5() == null || posmcitemcam.getStkattr5().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5.equals(posmcitemcam.getStkattr5()))
                        && (posmcitemcam.getCat1Id() == null || posmcitemcam.getCat1Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id.equals(posmcitemcam.getCat1Id()))
                        && (posmcitemcam.getCat2Id() == null || posmcitemcam.getCat2Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id.equals(posmcitemcam.getCat2Id()))
                        && (posmcitemcam.getCat3Id() == null || posmcitemcam.getCat3Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id.equals(posmcitemcam.getCat3Id()))
                        && (posmcitemcam.getCat4Id() == null || posmcitemcam.getCat4Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id.equals(posmcitemcam.getCat4Id()))
                        && (posmcitemcam.getCat5Id() == null || posmcitemcam.getCat5Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id.equals(posmcitemcam.getCat5Id()))
                        && (posmcitemcam.getCat6Id() == null || posmcitemcam.getCat6Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id.equals(posmcitemcam.getCat6Id()))
                        && (posmcitemcam.getCat7Id() == null || posmcitemcam.getCat7Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id.equals(posmcitemcam.getCat7Id()))
                        && (posmcitemcam.getCat8Id() == null || posmcitemcam.getCat8Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id.equals(posmcitemcam.getCat8Id()))
                        && (posmcitemcam.getBrandId() == null || posmcitemcam.getBrandId().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.brandId.equals(posmcitemcam.getBrandId()))
                        && (posmcitemcam.getMcgrpId() == null || posmcitemcam.getMcgrpId().equals("") || XposCommonUtility.checkMcGroup(XposGlobal.xposlogic.xposSetting.orgId,
                        posmcitemcam.getMcgrpId(),
                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkId, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5,
                        XposGlobal.xposlogic.xposline.structEpbPosLine.brandId,
                        XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id))) {
                       // Reached only when every criterion passes. A criterion that is null or
                       // empty on the cam row acts as a wildcard; a filled one must equal the
                       // line's value, and a filled group id is tested through
                       // XposCommonUtility.checkMcGroup with the line's stock, attribute, brand
                       // and category ids. A cam row with only cat1Id set therefore counts every
                       // free line of that category.
                       stkQtyTemp = stkQtyTemp.add(XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty);
                    }
                        
    
            }
            // Sub type A is all or nothing. Example: cam quantity 3 and matched sum 5 give
            // quantity 3 and, with price flag A, the cam net price as the price. A matched sum of
            // 2 gives quantity 0 and price 0.
            if(posMcItem.getSubType().toString().equals("A")){
                if(stkQtyTemp.compareTo(posmcitemcam.getQty())>=0){
                    totalStkQty = posmcitemcam.getQty();
                    //No Repeat
                    if(posmcitemcam.getPdtFlg().toString().equals("A"))
                        totalPrice = posmcitemcam.getNetPrice();
                }else{
                    totalStkQty = BigDecimal.ZERO;
                }
                
            }
            else if(posMcItem.getSubType().toString().equals("B")){
                
                // Sub type B counts the whole matched sum once the threshold is met: with quantity
                // 2, a sum of 5 gives 5 and a sum of 1 gives 0.
                if(stkQtyTemp.compareTo(posmcitemcam.getQty())>=0)
                    totalStkQty = stkQtyTemp;
                else
                    totalStkQty = BigDecimal.ZERO;
                // This price is computed whether or not the threshold above was met. The sum is
                // divided by the cam quantity at scale 10, passed through XposArith.roundDown with
                // the quantity decimal setting, then multiplied by the net price. Example: sum 5
                // and quantity 2 give 2.5000000000 before rounding; if that rounds to 2, a net
                // price of 30 yields 60. A zero cam quantity makes divide throw, and the catch
                // then returns null.
                if(posmcitemcam.getPdtFlg().toString().equals("A"))
                    totalPrice = XposArith.roundDown((stkQtyTemp.divide(posmcitemcam.getQty(), 10, BigDecimal.ROUND_HALF_UP)), XposGlobal.xposlogic.xposSetting.qtyPoint).multiply(posmcitemcam.getNetPrice());
                
            }
            // Index 0 holds the price and index 1 the quantity. Both remain zero when no rule
            // assigned them.
            return Arrays.asList(new Object[]{totalPrice,totalStkQty});
        }catch (Throwable ex) {
            LOG.error("Get info of campaign detail failed", ex);
            // Null stands for a failure, which keeps it apart from the zero pair of a detail that
            // simply did not match.
            return null;
        }
    }
    
    /**
     * Builds the wizard hint for one campaign of the given type and sends it. Type H looks up the
     * nearest head-amount threshold for the current shop, VIP class, date and time. Every other
     * type reads the item row, its buy rows and its cam rows keyed by masreckey, and type B also
     * reports which buy conditions are still short. Nothing is sent when the wizard is switched
     * off, when type B matched no line and the item sub type is not C, or when the text stays
     * empty.
     */
    public static void setInfoOfCampaignForWizard(String type, BigDecimal masreckey) {
        int listSize = XposGlobal.xposlogic.xposlineList.size();
        int buySize = 0;
        int camSize = 0;
        // Accumulates the whole message; term holds one piece of text before it is appended.
        String msg = "";
        String term = "";
        String sql = "";
        // Taken once, so the date filter and the time filter below both use the same moment.
        Date docDate = XposCommonUtility.getDocDate();
        // Becomes true once any line matches any buy row in the type B loop. It decides whether
        // type B goes on to list the cam rows.
        boolean isBMatch = false;
       try{
            // A setting of STRING_NO switches the wizard off, and the method returns before
            // calCamStatus is touched.
            if (STRING_NO.equals(XposGlobal.xposlogic.xposSetting.appSettingWizard)) {
                return;
            }
            //set cal_cam_status to C
            XposGlobal.xposlogic.xposmas.calCamStatus = "C";
            //for H campaign
            if(type.equals("H")){
                //The following date and time are for checking the campaign period in POS_MC_MAS_VIEW
                SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd"); 
                // Formatting and then parsing with the date-only pattern drops the time of day, so
                // currDate is midnight of the document date and compares with DATE_FROM and
                // DATE_TO by whole days.
                String dateString = yyyyMMddSimpleDateFormat.format(docDate);
                java.util.Date currDate = yyyyMMddSimpleDateFormat.parse(dateString,  new ParsePosition(0));
                // "HH" is the 24-hour clock, so morning and evening times give different time
                // strings.
                SimpleDateFormat hhmmSimpleDateFormat = new SimpleDateFormat("HH:mm");
                // Gives zero-padded 24-hour text such as 09:05 or 14:30, which the query compares
                // with TIME_FROM and TIME_TO.
                String currTime = hhmmSimpleDateFormat.format(docDate);
                // Keeps only enabled campaigns (status E) that are active at this date and time
                // and whose threshold is at least the current head amount. Scope is type AA (shop
                // and VIP class), BB (shop only) or CC (VIP class only). Ascending TOTAL_AMT makes
                // the first row the nearest threshold still to be reached.
                List<Vector> result  = EpbApplicationUtility.getResultList("SELECT B.TOTAL_AMT,B.EACH_FLG,B.DISC_CHR,B.DISC_NUM,B.DISC_AMT FROM POS_MC_MAS_VIEW A, POS_MC_HEAD B WHERE A.REC_KEY = B.MAS_REC_KEY AND A.DATE_FROM <= ? AND A.DATE_TO >= ? AND A.TIME_FROM <= ? AND A.TIME_TO >= ? AND B.TOTAL_AMT >= ? AND B.TOTAL_AMT >= 0 AND A.STATUS_FLG='E' AND ((A.TYPE='AA' AND A.SHOP_ID = ? AND A.CLASS_ID = ?) OR (A.TYPE='BB' AND A.SHOP_ID = ?) OR (A.TYPE='CC' AND A.CLASS_ID = ?)) ORDER BY B.TOTAL_AMT", Arrays.asList(new Object[]{currDate, currDate, currTime, currTime, XposGlobal.xposlogic.xposmas.totalHeadAmt, XposGlobal.xposlogic.xposSetting.shopId, XposGlobal.xposlogic.xposmas.vipClassId, XposGlobal.xposlogic.xposSetting.shopId, XposGlobal.xposlogic.xposmas.vipClassId}));              
                Iterator iterator = result.iterator();
                BigDecimal totalAmt = BigDecimal.ZERO;
                String eachFlg = "";
                String discChr = "";
                BigDecimal discNum = BigDecimal.ZERO;
                BigDecimal discAmt = BigDecimal.ZERO;
                if (iterator != null){
                    // The labels are fetched before the row check, so a missing bundle key throws
                    // even when no row exists, and the outer catch then logs it.
                    String epMsg3 = bundle.getString("STRING_WIZARD_MSG_3");
                    String epMsg4 = bundle.getString("STRING_WIZARD_MSG_4");
                    String epMsg5 = bundle.getString("STRING_WIZARD_MSG_5");
                    String epMsg6 = bundle.getString("STRING_WIZARD_MSG_6");
                    String epMsg8 = bundle.getString("STRING_WIZARD_MSG_8");
                    String epMsg9 = bundle.getString("STRING_WIZARD_MSG_9");
                    term += epMsg9;
                    // Only the first row is used, and any higher thresholds are ignored.
                    if(iterator.hasNext()){
                        // Null flag and text columns become empty strings and null numbers become
                        // zero, so the comparisons below need no null checks; TOTAL_AMT is used as
                        // it comes.
                        Vector row = (Vector) iterator.next();
                        totalAmt = (BigDecimal) row.get(0);
                        eachFlg = row.get(1) == null? "" : row.get(1).toString();
                        discChr = row.get(2) == null? "" : row.get(2).toString();
                        discNum = row.get(3) == null? BigDecimal.ZERO : (BigDecimal) row.get(3);
                        discAmt = row.get(4) == null? BigDecimal.ZERO : (BigDecimal) row.get(4);
                        // An each flag of Y selects text 3, and any other value selects text 4, as
                        // the lead-in before the threshold amount.
                        if(eachFlg.equals("Y"))
                            term = epMsg3;
                        else
                            term = epMsg4;
                        msg += term + " " + totalAmt + ",\n";
                        msg += epMsg5+":\n";
                        // A non-empty DISC_CHR means a percentage discount taken from DISC_NUM;
                        // otherwise the fixed DISC_AMT is shown with a dollar sign.
                        if(!discChr.equals("")){
                            term = "% " +epMsg6+ " = "+ discNum+"\n";
                        }
                        else{
                            term = "$ " +epMsg6+ " = "+ discAmt+"\n";
                        }
                        msg += term;
                        // The amount still to spend: a threshold of 500 with a head amount of 420
                        // shows 80.
                        term = epMsg8+" "+ totalAmt.subtract(XposGlobal.xposlogic.xposmas.totalHeadAmt) +" ";
                        msg += term;
                        // Sent only when a threshold row exists, so H produces no message when no
                        // threshold row is found.
                        setWizard(msg);
                    }
                }
            }else{
                // Loads the item row, the buy conditions and the cam rows of this campaign, with
                // both lists ordered by largest quantity first.
                PosMcItem posmcitem = (PosMcItem) EpbApplicationUtility.getSingleEntityBeanResult(PosMcItem.class, "SELECT * FROM POS_MC_ITEM WHERE REC_KEY = ? ", Arrays.asList(new Object[]{masreckey}));
                List<Object> posmcitembuys = LocalPersistence.getResultList(PosMcItemBuy.class, "SELECT * FROM POS_MC_ITEM_BUY WHERE MAS_REC_KEY = ? ORDER BY QTY DESC ", new Object[]{masreckey});
                buySize = posmcitembuys.size();
                List<Object> entities = LocalPersistence.getResultList(PosMcItemCam.class, "SELECT * FROM POS_MC_ITEM_CAM WHERE MAS_REC_KEY = ? ORDER BY QTY DESC ", new Object[]{masreckey});
                // A null cam list counts as zero rows, and the listing loop further down then does
                // nothing.
                camSize = (entities == null ?0:entities.size());
                BigDecimal stkQty = BigDecimal.ZERO;

                // Type B works out, for every buy condition, how much of the required quantity the
                // current lines still lack.
                if(type.equals("B")){
                    String epMsg10 = bundle.getString("STRING_WIZARD_MSG_10");
                    String epMsg11 = bundle.getString("STRING_WIZARD_MSG_11");
                    String epMsg12 = bundle.getString("STRING_WIZARD_MSG_12");
                    String epMsg13 = bundle.getString("STRING_WIZARD_MSG_13");
                    String epMsg29 = bundle.getString("STRING_WIZARD_MSG_29");
                    String epMsg30 = bundle.getString("STRING_WIZARD_MSG_30");
                    String epMsg31 = bundle.getString("STRING_WIZARD_MSG_31");
                    String epMsg32 = bundle.getString("STRING_WIZARD_MSG_32");
                    String epMsg33 = bundle.getString("STRING_WIZARD_MSG_33");
                    String epMsg34 = bundle.getString("STRING_WIZARD_MSG_34");
                    String epMsg35 = bundle.getString("STRING_WIZARD_MSG_35");
                    String epMsg36 = bundle.getString("STRING_WIZARD_MSG_36");
                    String epMsg37 = bundle.getString("STRING_WIZARD_MSG_37");
                    String epMsg38 = bundle.getString("STRING_WIZARD_MSG_38");
                    String epMsg14 = bundle.getString("STRING_WIZARD_MSG_14");
                    String epMsg65 = bundle.getString("STRING_WIZARD_MSG_65");
                    String epMsg66 = bundle.getString("STRING_WIZARD_MSG_66");
                    for(int i = 0; i < buySize; i++){
                        // Set when an X line flagged with refFlg3 Y was subtracted. It flips the
                        // shortfall test below so that it looks for a negative remainder.
                        boolean isPoint = false;
                        PosMcItemBuy posmcitembuy = (PosMcItemBuy)posmcitembuys.get(i);
                        // Starts from the required quantity and subtracts the matched lines from
                        // it; a null requirement starts at zero.
                        stkQty = posmcitembuy.getQty() == null ? new BigDecimal("0") : posmcitembuy.getQty();
                        // A buy row with no stock, brand, category or group id sets no condition,
                        // so it is skipped and adds no output, not even a blank line.
                        if( (posmcitembuy.getStkId() == null || posmcitembuy.getStkId().equals("")) &&
                            (posmcitembuy.getBrandId() == null || posmcitembuy.getBrandId().equals("")) &&
                            (posmcitembuy.getCat1Id() == null || posmcitembuy.getCat1Id().equals("")) &&
                            (posmcitembuy.getCat2Id() == null || posmcitembuy.getCat2Id().equals("")) &&
                            (posmcitembuy.getCat3Id() == null || posmcitembuy.getCat3Id().equals("")) &&
                            (posmcitembuy.getCat4Id() == null || posmcitembuy.getCat4Id().equals("")) &&
                            (posmcitembuy.getCat5Id() == null || posmcitembuy.getCat5Id().equals("")) &&
                            (posmcitembuy.getCat6Id() == null || posmcitembuy.getCat6Id().equals("")) &&
                            (posmcitembuy.getCat7Id() == null || posmcitembuy.getCat7Id().equals("")) &&
                            (posmcitembuy.getCat8Id() == null || posmcitembuy.getCat8Id().equals("")) &&
                            (posmcitembuy.getMcgrpId() == null || posmcitembuy.getMcgrpId().equals("")))
                            continue;
                    
                        // Scans all current lines against this one buy row.
                        for(int j = 0; j < listSize; j++){
                            XposGlobal.xposlogic.getXposline(j);
                            // Lines already on a campaign, or with a discount type other than N,
                            // are not counted against the condition. X lines are not skipped here,
                            // unlike in getInfoOfCampaignDetail.
                            if((XposGlobal.xposlogic.xposline.structEpbPosLine.mcId != null && !"".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.mcId)) || !"N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.discType))
                                continue;
                            // Uses the same wildcard rule as the detail count: a null or empty buy
                            // criterion matches anything. Stock attributes are not part of this
                            // test.
                            if( (posmcitembuy.getStkId() == null || posmcitembuy.getStkId().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.stkId.equals(posmcitembuy.getStkId())) &&
                            (posmcitembuy.getCat1Id() == null || posmcitembuy.getCat1Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id.equals(posmcitembuy.getCat1Id())) &&
                            (posmcitembuy.getCat2Id() == null || posmcitembuy.getCat2Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id.equals(posmcitembuy.getCat2Id())) &&
                            (posmcitembuy.getCat3Id() == null || posmcitembuy.getCat3Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id.equals(posmcitembuy.getCat3Id())) &&
                            (posmcitembuy.getCat4Id() == null || posmcitembuy.getCat4Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id.equals(posmcitembuy.getCat4Id())) &&
                            (posmcitembuy.getCat5Id() == null || posmcitembuy.getCat5Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id.equals(posmcitembuy.getCat5Id())) &&
                            (posmcitembuy.getCat6Id() == null || posmcitembuy.getCat6Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id.equals(posmcitembuy.getCat6Id())) &&
                            (posmcitembuy.getCat7Id() == null || posmcitembuy.getCat7Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id.equals(posmcitembuy.getCat7Id())) &&
                            (posmcitembuy.getCat8Id() == null || posmcitembuy.getCat8Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id.equals(posmcitembuy.getCat8Id())) &&
                            (posmcitembuy.getBrandId() == null || posmcitembuy.getBrandId().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.brandId.equals(posmcitembuy.getBrandId())) &&
                            (posmcitembuy.getMcgrpId() == null || posmcitembuy.getMcgrpId().equals("") || XposCommonUtility.checkMcGroup(XposGlobal.xposlogic.xposSetting.orgId,
                            posmcitembuy.getMcgrpId(), XposGlobal.xposlogic.xposline.structEpbPosLine.stkId, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5, XposGlobal.xposlogic.xposline.structEpbPosLine.brandId, XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id))){
                                // A single match marks the campaign as relevant to the sale, even
                                // when no quantity ends up being subtracted.
                                isBMatch = true;
                                // Ordinary lines always reduce the remainder. X lines reduce it
                                // only when refFlg3 is Y, and those also set isPoint. An X line
                                // without that flag counts as a match but leaves the remainder
                                // unchanged.
                                if(!"X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType))
                                    stkQty = stkQty.subtract(XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty == null? new BigDecimal("0") : XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty);
                                else if("X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType) && "Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.refFlg3)){
                                    stkQty = stkQty.subtract(XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty == null? new BigDecimal("0") : XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty);
                                    isPoint = true;
                                }
                            }
                        }//end of j FOR LOOP
                        // Shortfall test. Normally a positive remainder is reported: need 3, with
                        // matched lines of 1 and 1, shows 1. When an X line with refFlg3 took
                        // part, a negative remainder is reported instead: need 2 with 5 matched
                        // shows -3. A remainder of exactly zero never produces text.
                        if((!isPoint && stkQty.compareTo(BigDecimal.ZERO) == 1) || (isPoint && stkQty.compareTo(BigDecimal.ZERO) < 0)){
                            // The heading (text 10) is added only while msg is still empty. The
                            // blank line added at the end of each processed buy row makes msg
                            // non-empty for every later row.
                            if(msg.equals("") && type.equals("B"))
                                msg += epMsg10 + ":\n";
                            // Numbered by the buy row's 1-based position, so skipped rows leave
                            // gaps in the numbering.
                            msg += "(" + (i + 1) +")."+XposCommonUtility.getSubMcId(masreckey.toBigInteger()) + "\n";
                            // The remark line is added only when getSubMcRemark returns non-empty
                            // text.
                            String subMcRemark =XposCommonUtility.getSubMcRemark(masreckey.toBigInteger());
                            msg += (subMcRemark.equals("")?"":subMcRemark+"\n");
                            // The remaining quantity as worked out above; under the isPoint rule
                            // it is negative.
                            msg += epMsg11 + " = " + stkQty + "\n";
                            // A stock id line, then the stock name, but only when the id is set
                            // and a non-empty name comes back.
                            msg += (posmcitembuy.getStkId() == null || posmcitembuy.getStkId().equals("") ? "" : epMsg12 + " = " + posmcitembuy.getStkId() + "\n");
                            if(posmcitembuy.getStkId() != null && !posmcitembuy.getStkId().equals("")){
                                String sktName = XposCommonUtility.getStkName(posmcitembuy.getStkId());
                                msg += ((sktName == null || sktName.equals("")) ? "" : epMsg13 + " = " + sktName + "\n");
                            }
                            // Each filled category id, and then the brand and group id, gets its
                            // own labelled line; empty ones add nothing.
                            msg += (posmcitembuy.getCat1Id() == null || posmcitembuy.getCat1Id().equals("") ? "" : epMsg29 + " = " + posmcitembuy.getCat1Id() + "\n");
                            msg += (posmcitembuy.getCat2Id() == null || posmcitembuy.getCat2Id().equals("") ? "" : epMsg30 + " = " + posmcitembuy.getCat2Id() + "\n");
                            msg += (posmcitembuy.getCat3Id() == null || posmcitembuy.getCat3Id().equals("") ? "" : epMsg31 + " = " + posmcitembuy.getCat3Id() + "\n");
                            msg += (posmcitembuy.getCat4Id() == null || posmcitembuy.getCat4Id().equals("") ? "" : epMsg32 + " = " + posmcitembuy.getCat4Id() + "\n");
                            msg += (posmcitembuy.getCat5Id() == null || posmcitembuy.getCat5Id().equals("") ? "" : epMsg33 + " = " + posmcitembuy.getCat5Id() + "\n");
                            msg += (posmcitembuy.getCat6Id() == null || posmcitembuy.getCat6Id().equals("") ? "" : epMsg34 + " = " + posmcitembuy.getCat6Id() + "\n");
                            msg += (posmcitembuy.getCat7Id() == null || posmcitembuy.getCat7Id().equals("") ? "" : epMsg35 + " = " + posmcitembuy.getCat7Id() + "\n");
                            msg += (posmcitembuy.getCat8Id() == null || posmcitembuy.getCat8Id().equals("") ? "" : epMsg36 + " = " + posmcitembuy.getCat8Id() + "\n");
                            msg += (posmcitembuy.getBrandId() == null || posmcitembuy.getBrandId().equals("") ? "" : epMsg37 + " = " + posmcitembuy.getBrandId() + "\n");
                            // A group id is followed by the text that
                            // XposCommonUtility.getPosMcGrpItemMsg builds for that group in the
                            // current organisation.
                            msg += (posmcitembuy.getMcgrpId() == null || posmcitembuy.getMcgrpId().equals("") ? "" : epMsg38 + " = " + posmcitembuy.getMcgrpId() + "\n"+
                                    XposCommonUtility.getPosMcGrpItemMsg(XposGlobal.xposlogic.xposSetting.orgId,posmcitembuy.getMcgrpId()));
                        }
                        // A blank line follows each processed buy row, whether or not a shortfall
                        // was reported for it.
                        msg += "\n";
                    }//end of i for loop
                    // Sub type C ends type B here. After the shortfall list it shows a price line,
                    // sends the message and returns, so no cam rows are listed.
                    if(posmcitem.getSubType().toString().equals("C")){
                        //buy not matched and net price is negative
                     if(posmcitem.getNetPrice() != null && posmcitem.getNetPrice().compareTo(BigDecimal.ZERO) < 0){
                           // A negative net price is shown under texts 65 and 66 with its sign
                           // flipped, so -20 appears as 20.
                           msg+= epMsg65+":\n";
                           term = "$ " +epMsg66+ " = "+ posmcitem.getNetPrice().multiply(new BigDecimal("-1"))+"\n";
                           msg += term;
                            setWizard(msg);
                            return; 
                        }
                        else
                            msg += epMsg14 + " = " + posmcitem.getNetPrice();
                        
                        // Sub type C is sent whatever the shortfall outcome, including when no
                        // line matched at all.
                        setWizard(msg);
                        return;
                    }
                }
                // Type B with no matched line stops here without sending, and the shortfall text
                // built above is dropped.
                if(type.equals("B") && !isBMatch)
                    return;
                if(type.equals("C") && isBMatch){
                    for(int i = 0; i < buySize; i++){
                        PosMcItemBuy posmcitembuy = (PosMcItemBuy)posmcitembuys.get(i);
                        if( (posmcitembuy.getStkId() == null || posmcitembuy.getStkId().equals("")) &&
                            (posmcitembuy.getBrandId() == null || posmcitembuy.getBrandId().equals("")) &&
                            (posmcitembuy.getCat1Id() == null || posmcitembuy.getCat1Id().equals("")) &&
                            (posmcitembuy.getCat2Id() == null || posmcitembuy.getCat2Id().equals("")) &&
                            (posmcitembuy.getCat3Id() == null || posmcitembuy.getCat3Id().equals("")) &&
                            (posmcitembuy.getCat4Id() == null || posmcitembuy.getCat4Id().equals("")) &&
                            (posmcitembuy.getCat5Id() == null || posmcitembuy.getCat5Id().equals("")) &&
                            (posmcitembuy.getCat6Id() == null || posmcitembuy.getCat6Id().equals("")) &&
                            (posmcitembuy.getCat7Id() == null || posmcitembuy.getCat7Id().equals("")) &&
                            (posmcitembuy.getCat8Id() == null || posmcitembuy.getCat8Id().equals("")) &&
                            (posmcitembuy.getMcgrpId() == null || posmcitembuy.getMcgrpId().equals("")))
                            continue;
                        else
                            isBMatch = true;
                    }
                    if(!isBMatch)
                        return;
                }
                // Heading: type C puts text 15 before text 16, while B and any other type use text
                // 16 alone.
                if(type.equals("C")){
                    String epMsg15 = bundle.getString("STRING_WIZARD_MSG_15");
                    String epMsg16 = bundle.getString("STRING_WIZARD_MSG_16");
                    msg += epMsg15 + ",\n";
                    msg += epMsg16 + ":\n";
                }else{
                    String epMsg16 = bundle.getString("STRING_WIZARD_MSG_16");
                    msg += epMsg16 + ":\n";
                }
                // An item sub type 1 of A selects text 18, and any other value selects text 19,
                // shown in parentheses under the heading.
                if(posmcitem.getSubType1().toString().equals("A")){
                    String epMsg18 = bundle.getString("STRING_WIZARD_MSG_18");
                    term = "("+epMsg18+")\n";
                }else{
                    String epMsg19 = bundle.getString("STRING_WIZARD_MSG_19");
                    term = "("+epMsg19+")\n";
                }
                msg += term;
                // Labels for the cam listing. Each number maps to its STRING_WIZARD_MSG key in the
                // xpos bundle.
                String epMsg11 = bundle.getString("STRING_WIZARD_MSG_11");
                String epMsg20 = bundle.getString("STRING_WIZARD_MSG_20");
                String epMsg21 = bundle.getString("STRING_WIZARD_MSG_21");
                String epMsg6 = bundle.getString("STRING_WIZARD_MSG_6");
                String epMsg12 = bundle.getString("STRING_WIZARD_MSG_12");
                String epMsg13 = bundle.getString("STRING_WIZARD_MSG_13");
                String epMsg23 = bundle.getString("STRING_WIZARD_MSG_23");
                String epMsg24 = bundle.getString("STRING_WIZARD_MSG_24");
                String epMsg25 = bundle.getString("STRING_WIZARD_MSG_25");
                String epMsg26 = bundle.getString("STRING_WIZARD_MSG_26");
                String epMsg27 = bundle.getString("STRING_WIZARD_MSG_27");
                String epMsg28 = bundle.getString("STRING_WIZARD_MSG_28");
                String epMsg29 = bundle.getString("STRING_WIZARD_MSG_29");
                String epMsg30 = bundle.getString("STRING_WIZARD_MSG_30");
                String epMsg31 = bundle.getString("STRING_WIZARD_MSG_31");
                String epMsg32 = bundle.getString("STRING_WIZARD_MSG_32");
                String epMsg33 = bundle.getString("STRING_WIZARD_MSG_33");
                String epMsg34 = bundle.getString("STRING_WIZARD_MSG_34");
                String epMsg35 = bundle.getString("STRING_WIZARD_MSG_35");
                String epMsg36 = bundle.getString("STRING_WIZARD_MSG_36");
                String epMsg37 = bundle.getString("STRING_WIZARD_MSG_37");
                String epMsg38 = bundle.getString("STRING_WIZARD_MSG_38");
                // One numbered block per cam row, largest quantity first as the query orders them.
                for(int i = 0; i < camSize; i++){
                    PosMcItemCam posmcitemcam = (PosMcItemCam)entities.get(i);
                    // The query limits cam rows to masreckey, so the sub id taken from the row's
                    // own key and the remark taken from masreckey describe the same campaign.
                    msg += "(" + (i + 1) +")."+XposCommonUtility.getSubMcId(posmcitemcam.getMasRecKey()) + "\n";
                    String subMcRemark =XposCommonUtility.getSubMcRemark(masreckey.toBigInteger());
                    msg += (subMcRemark.equals("")?"":subMcRemark+"\n");
                    msg += epMsg11 + " = " + posmcitemcam.getQty() + "\n";
                    // Price label by price flag: A uses text 20, B text 21, C a percent sign with
                    // text 6, and D or E a dollar sign with text 6. Any other flag keeps the
                    // previous value of term, which for the first row is the sub type 1 line.
                    if(posmcitemcam.getPdtFlg().toString().equals("A"))
                        term = epMsg20;
                    else if(posmcitemcam.getPdtFlg().toString().equals("B"))
                        term = epMsg21;
                    else if(posmcitemcam.getPdtFlg().toString().equals("C"))
                        term = "% " + epMsg6;
                    else if(posmcitemcam.getPdtFlg().toString().equals("D") || posmcitemcam.getPdtFlg().toString().equals("E"))
                        term = "$ " + epMsg6;
                    // The net price follows the label, as a percentage or an amount depending on
                    // the flag.
                    msg += term + " = " + posmcitemcam.getNetPrice() + "\n";
                    // The stock id is printed whenever it is not null. The name line appears only
                    // when getStkName returns non-empty text.
                    msg += (posmcitemcam.getStkId() == null ? "" : epMsg12 + " = " + posmcitemcam.getStkId() + "\n");
                    if(posmcitemcam.getStkId() != null){
                        String stkName=XposCommonUtility.getStkName(posmcitemcam.getStkId());
                        msg += (stkName.equals("") ? "" : epMsg13 + " = " + stkName + "\n");
                    }
                    // Each filled PLU, stock attribute, category, brand and group id adds one
                    // labelled line.
                    msg += (posmcitemcam.getPluId() == null || posmcitemcam.getPluId().equals("") ? "" : epMsg23 + " = " + posmcitemcam.getPluId() + "\n");
                    msg += (posmcitemcam.getStkattr1() == null || posmcitemcam.getStkattr1().equals("") ? "" : epMsg24 + " = " + posmcitemcam.getStkattr1() + "\n");
                    msg += (posmcitemcam.getStkattr2() == null || posmcitemcam.getStkattr2().equals("") ? "" : epMsg25 + " = " + posmcitemcam.getStkattr2() + "\n");
                    msg += (posmcitemcam.getStkattr3() == null || posmcitemcam.getStkattr3().equals("") ? "" : epMsg26 + " = " + posmcitemcam.getStkattr3() + "\n");
                    msg += (posmcitemcam.getStkattr4() == null || posmcitemcam.getStkattr4().equals("") ? "" : epMsg27 + " = " + posmcitemcam.getStkattr4() + "\n");
                    msg += (posmcitemcam.getStkattr5() == null || posmcitemcam.getStkattr5().equals("") ? "" : epMsg28 + " = " + posmcitemcam.getStkattr5() + "\n");       
                    msg += (posmcitemcam.getCat1Id() == null || posmcitemcam.getCat1Id().equals("") ? "" : epMsg29 + " = " + posmcitemcam.getCat1Id() + "\n");
                    msg += (posmcitemcam.getCat2Id() == null || posmcitemcam.getCat2Id().equals("") ? "" : epMsg30 + " = " + posmcitemcam.getCat2Id() + "\n");
                    msg += (posmcitemcam.getCat3Id() == null || posmcitemcam.getCat3Id().equals("") ? "" : epMsg31 + " = " + posmcitemcam.getCat3Id() + "\n");
                    msg += (posmcitemcam.getCat4Id() == null || posmcitemcam.getCat4Id().equals("") ? "" : epMsg32 + " = " + posmcitemcam.getCat4Id() + "\n");
                    msg += (posmcitemcam.getCat5Id() == null || posmcitemcam.getCat5Id().equals("") ? "" : epMsg33 + " = " + posmcitemcam.getCat5Id() + "\n");
                    msg += (posmcitemcam.getCat6Id() == null || posmcitemcam.getCat6Id().equals("") ? "" : epMsg34 + " = " + posmcitemcam.getCat6Id() + "\n");
                    msg += (posmcitemcam.getCat7Id() == null || posmcitemcam.getCat7Id().equals("") ? "" : epMsg35 + " = " + posmcitemcam.getCat7Id() + "\n");
                    msg += (posmcitemcam.getCat8Id() == null || posmcitemcam.getCat8Id().equals("") ? "" : epMsg36 + " = " + posmcitemcam.getCat8Id() + "\n");
                    msg += (posmcitemcam.getBrandId() == null || posmcitemcam.getBrandId().equals("") ? "" : epMsg37 + " = " + posmcitemcam.getBrandId() + "\n");
                    msg += (posmcitemcam.getMcgrpId() == null || posmcitemcam.getMcgrpId().equals("") ? "" : epMsg38 + " = " + posmcitemcam.getMcgrpId() + "\n"+
                            XposCommonUtility.getPosMcGrpItemMsg(XposGlobal.xposlogic.xposSetting.orgId,posmcitemcam.getMcgrpId()));
                }
                // Sent once after all cam rows. msg is never empty here because the heading is
                // always added.
                setWizard(msg);
            }
        }catch(Throwable ex){
            LOG.error("Get info of campaign for wizard failed", ex);
        }
    }
    /**
     * Builds the wizard text for an E or L campaign whose item and cam rows are keyed by
     * headreckey. It writes a heading with the item's net price as the amount, then one block per
     * cam row in the same layout as setInfoOfCampaignForWizard. masreckey only supplies the remark
     * text. Any other type returns without sending.
     */
    public static void setInfoOfCampaign2ForWizard(String type, BigDecimal masreckey, BigDecimal headreckey, BigDecimal headTotalAmt) {
        String msg = "";
        String term = "";
       try{
            if (STRING_NO.equals(XposGlobal.xposlogic.xposSetting.appSettingWizard)) {
                return;
            }
            //set cal_cam_status to C
            XposGlobal.xposlogic.xposmas.calCamStatus = "C";
            // calCamStatus is already C at this point, even when the checks below return early.
            PosMcItem posMcItem = (PosMcItem)EpbApplicationUtility.getSingleEntityBeanResult(PosMcItem.class, "SELECT * FROM POS_MC_ITEM WHERE REC_KEY = ? ", Arrays.asList(new Object[]{headreckey}));
            // With no item row or no cam rows there is nothing to describe, so the method returns
            // before building any text.
            if(posMcItem == null)
                return;
            List<Object> entities = LocalPersistence.getResultList(PosMcItemCam.class, "SELECT * FROM POS_MC_ITEM_CAM WHERE MAS_REC_KEY = ? ORDER BY QTY DESC ", new Object[]{headreckey});
            int camSize = (entities == null ?0:entities.size());
            if(camSize <= 0)
                return;
            // The item's net price is the amount shown in the heading.
            BigDecimal totalAmt = posMcItem.getNetPrice();
            // E uses text 60 and L uses text 4, each followed by the amount and then text 16.
            if(type.equals("E")){
                String epMsg60 = bundle.getString("STRING_WIZARD_MSG_60");
                term = epMsg60;
                msg += term + " " + totalAmt + ",\n";
                String epMsg16 = bundle.getString("STRING_WIZARD_MSG_16");
                msg += epMsg16 + ":\n";
            }
            else if(type.equals("L")){
                String epMsg4 = bundle.getString("STRING_WIZARD_MSG_4");
                term = epMsg4;
                msg += term + " " + totalAmt + ",\n";
                String epMsg16 = bundle.getString("STRING_WIZARD_MSG_16");
                msg += epMsg16 + ":\n";
            }else
                  return;
                 
            // These labels are the same keys the cam listing in setInfoOfCampaignForWizard uses.
            String epMsg11 = bundle.getString("STRING_WIZARD_MSG_11");
            String epMsg20 = bundle.getString("STRING_WIZARD_MSG_20");
            String epMsg21 = bundle.getString("STRING_WIZARD_MSG_21");
            String epMsg6 = bundle.getString("STRING_WIZARD_MSG_6");
            String epMsg12 = bundle.getString("STRING_WIZARD_MSG_12");
            String epMsg13 = bundle.getString("STRING_WIZARD_MSG_13");
            String epMsg23 = bundle.getString("STRING_WIZARD_MSG_23");
            String epMsg24 = bundle.getString("STRING_WIZARD_MSG_24");
            String epMsg25 = bundle.getString("STRING_WIZARD_MSG_25");
            String epMsg26 = bundle.getString("STRING_WIZARD_MSG_26");
            String epMsg27 = bundle.getString("STRING_WIZARD_MSG_27");
            String epMsg28 = bundle.getString("STRING_WIZARD_MSG_28");
            String epMsg29 = bundle.getString("STRING_WIZARD_MSG_29");
            String epMsg30 = bundle.getString("STRING_WIZARD_MSG_30");
            String epMsg31 = bundle.getString("STRING_WIZARD_MSG_31");
            String epMsg32 = bundle.getString("STRING_WIZARD_MSG_32");
            String epMsg33 = bundle.getString("STRING_WIZARD_MSG_33");
            String epMsg34 = bundle.getString("STRING_WIZARD_MSG_34");
            String epMsg35 = bundle.getString("STRING_WIZARD_MSG_35");
            String epMsg36 = bundle.getString("STRING_WIZARD_MSG_36");
            String epMsg37 = bundle.getString("STRING_WIZARD_MSG_37");
            String epMsg38 = bundle.getString("STRING_WIZARD_MSG_38");
           
            // The cam rows come largest quantity first and use the same block layout as the other
            // cam listing.
            for(int i = 0; i < camSize; i++){
                    PosMcItemCam posmcitemcam = (PosMcItemCam)entities.get(i);
                    msg += "(" + (i + 1) +")."+XposCommonUtility.getSubMcId(posmcitemcam.getMasRecKey()) + "\n";
                    String subMcRemark =XposCommonUtility.getSubMcRemark(masreckey.toBigInteger());
                    msg += (subMcRemark.equals("")?"":subMcRemark+"\n");
                    msg += epMsg11 + " = " + posmcitemcam.getQty() + "\n";
                    // The same flag-to-label mapping applies here; an unknown flag keeps the
                    // previous value of term.
                    if(posmcitemcam.getPdtFlg().toString().equals("A"))
                        term = epMsg20;
                    else if(posmcitemcam.getPdtFlg().toString().equals("B"))
                        term = epMsg21;
                    else if(posmcitemcam.getPdtFlg().toString().equals("C"))
                        term = "% " + epMsg6;
                    else if(posmcitemcam.getPdtFlg().toString().equals("D") || posmcitemcam.getPdtFlg().toString().equals("E"))
                        term = "$ " + epMsg6;
                    msg += term + " = " + posmcitemcam.getNetPrice() + "\n";
                    msg += (posmcitemcam.getStkId() == null ? "" : epMsg12 + " = " + posmcitemcam.getStkId() + "\n");
                    if(posmcitemcam.getStkId() != null){
                        String stkName=XposCommonUtility.getStkName(posmcitemcam.getStkId());
                        msg += (stkName.equals("") ? "" : epMsg13 + " = " + stkName + "\n");
                    }
                    msg += (posmcitemcam.getPluId() == null || posmcitemcam.getPluId().equals("") ? "" : epMsg23 + " = " + posmcitemcam.getPluId() + "\n");
                    msg += (posmcitemcam.getStkattr1() == null || posmcitemcam.getStkattr1().equals("") ? "" : epMsg24 + " = " + posmcitemcam.getStkattr1() + "\n");
                    msg += (posmcitemcam.getStkattr2() == null || posmcitemcam.getStkattr2().equals("") ? "" : epMsg25 + " = " + posmcitemcam.getStkattr2() + "\n");
                    msg += (posmcitemcam.getStkattr3() == null || posmcitemcam.getStkattr3().equals("") ? "" : epMsg26 + " = " + posmcitemcam.getStkattr3() + "\n");
                    msg += (posmcitemcam.getStkattr4() == null || posmcitemcam.getStkattr4().equals("") ? "" : epMsg27 + " = " + posmcitemcam.getStkattr4() + "\n");
                    msg += (posmcitemcam.getStkattr5() == null || posmcitemcam.getStkattr5().equals("") ? "" : epMsg28 + " = " + posmcitemcam.getStkattr5() + "\n");       
                    msg += (posmcitemcam.getCat1Id() == null || posmcitemcam.getCat1Id().equals("") ? "" : epMsg29 + " = " + posmcitemcam.getCat1Id() + "\n");
                    msg += (posmcitemcam.getCat2Id() == null || posmcitemcam.getCat2Id().equals("") ? "" : epMsg30 + " = " + posmcitemcam.getCat2Id() + "\n");
                    msg += (posmcitemcam.getCat3Id() == null || posmcitemcam.getCat3Id().equals("") ? "" : epMsg31 + " = " + posmcitemcam.getCat3Id() + "\n");
                    msg += (posmcitemcam.getCat4Id() == null || posmcitemcam.getCat4Id().equals("") ? "" : epMsg32 + " = " + posmcitemcam.getCat4Id() + "\n");
                    msg += (posmcitemcam.getCat5Id() == null || posmcitemcam.getCat5Id().equals("") ? "" : epMsg33 + " = " + posmcitemcam.getCat5Id() + "\n");
                    msg += (posmcitemcam.getCat6Id() == null || posmcitemcam.getCat6Id().equals("") ? "" : epMsg34 + " = " + posmcitemcam.getCat6Id() + "\n");
                    msg += (posmcitemcam.getCat7Id() == null || posmcitemcam.getCat7Id().equals("") ? "" : epMsg35 + " = " + posmcitemcam.getCat7Id() + "\n");
                    msg += (posmcitemcam.getCat8Id() == null || posmcitemcam.getCat8Id().equals("") ? "" : epMsg36 + " = " + posmcitemcam.getCat8Id() + "\n");
                    msg += (posmcitemcam.getBrandId() == null || posmcitemcam.getBrandId().equals("") ? "" : epMsg37 + " = " + posmcitemcam.getBrandId() + "\n");
                    msg += (posmcitemcam.getMcgrpId() == null || posmcitemcam.getMcgrpId().equals("") ? "" : epMsg38 + " = " + posmcitemcam.getMcgrpId() + "\n"+
                            XposCommonUtility.getPosMcGrpItemMsg(XposGlobal.xposlogic.xposSetting.orgId,posmcitemcam.getMcgrpId()));
                    term += epMsg38;
                    msg += term;
                }
                // A single send after all blocks; the heading guarantees the text is not empty.
                setWizard(msg);
            
        }catch(Throwable ex){
            LOG.error("Get info of head disc campaign for wizard failed", ex);
        }
    }
           
    
    /**
     * Describes one specific head-amount campaign row, chosen by masreckey and headreckey,
     * relative to headTotalAmt. Only type H is handled, and unlike the other builders this method
     * does not change calCamStatus.
     */
    public static void setInfoOfHeadDiscCampaignForWizard(String type, BigDecimal masreckey, BigDecimal headreckey, BigDecimal headTotalAmt) {
        String msg = "";
        String term = "";
       try{
            if (STRING_NO.equals(XposGlobal.xposlogic.xposSetting.appSettingWizard)) {
                return;
            }
            
            if(!type.equals("H"))
                return;
            String epMsg3 = bundle.getString("STRING_WIZARD_MSG_3");
            String epMsg4 = bundle.getString("STRING_WIZARD_MSG_4");
            String epMsg5 = bundle.getString("STRING_WIZARD_MSG_5");
            String epMsg6 = bundle.getString("STRING_WIZARD_MSG_6");
            String epMsg7 = bundle.getString("STRING_WIZARD_MSG_7");
            String epMsg9 = bundle.getString("STRING_WIZARD_MSG_9");
            String epMsg8 = bundle.getString("STRING_WIZARD_MSG_8");
            // The query keys on both the campaign and the head row; only the first returned row is
            // read.
            List<Vector> result  = EpbApplicationUtility.getResultList("SELECT DISTINCT B.TOTAL_AMT,B.EACH_FLG,B.DISC_CHR,B.DISC_NUM,B.DISC_AMT FROM POS_MC_MAS_VIEW A, POS_MC_HEAD B WHERE A.REC_KEY = B.MAS_REC_KEY AND A.REC_KEY = ? AND B.REC_KEY = ? ORDER BY B.TOTAL_AMT", Arrays.asList(new Object[]{masreckey, headreckey}));              
            Iterator iterator = result.iterator();
            BigDecimal totalAmt = BigDecimal.ZERO;
            String eachFlg = "";
            String discChr = "";
            BigDecimal discNum = BigDecimal.ZERO;
            BigDecimal discAmt = BigDecimal.ZERO;
            // With no row, nothing is built or sent.
            if (iterator != null && iterator.hasNext()){
                Vector row = (Vector) iterator.next();
                totalAmt = (BigDecimal) row.get(0);
                eachFlg = row.get(1) == null? "" : row.get(1).toString();
                discChr = row.get(2) == null? "" : row.get(2).toString();
                discNum = row.get(3) == null? BigDecimal.ZERO : (BigDecimal) row.get(3);
                discAmt = row.get(4) == null? BigDecimal.ZERO : (BigDecimal) row.get(4);
                // An each flag of Y selects text 3, and anything else selects text 4, before the
                // threshold amount.
                if(eachFlg.equals("Y"))
                    term = epMsg3;
                else
                    term = epMsg4;
                msg += term + " " + totalAmt + ",\n";
                msg += epMsg5+":\n";
                // A percentage is shown only when DISC_CHR is filled and DISC_NUM differs from the
                // default discount number in the settings. Otherwise the amount is shown, labelled
                // with text 7 when the each flag is X and with text 6 otherwise.
                if(discChr != null && !discChr.equals("") && discNum != null && discNum.compareTo(XposGlobal.xposlogic.xposSetting.defDiscNum)!= 0)
                    term = "% " +epMsg6+ " = "+ discNum+"\n";
                else{
                    if(eachFlg.equals("X"))
                        term = "$ " +epMsg7+ " = "+ discAmt+"\n";
                    else
                        term = "$ " +epMsg6+ " = "+ discAmt+"\n";
                }
                msg += term;
                // For flag X the gap is shown only while the threshold exceeds headTotalAmt: 500
                // against 420 shows 80, and 500 against 600 shows nothing. Other flags always show
                // the difference, which can be zero or negative.
                if(eachFlg.equals("X")){
                    if (totalAmt.compareTo(headTotalAmt) > 0)
                        term = epMsg8+" "+ totalAmt.subtract(headTotalAmt) +" ";
                    else
                        term = "";
                }else
                    term = epMsg8+" "+ totalAmt.subtract(headTotalAmt) +" ";
                // Text 9 closes the message in every case.
                term += epMsg9;
                msg += term;
                setWizard(msg);
            }
        }catch(Throwable ex){
            LOG.error("Get info of head disc campaign for wizard failed", ex);
        }
    }
    /**
     * Spreads a bundle amount over the lines of sub campaign submcid that are still marked
     * needDistribute. Each share is the line's part of totalamtproportion, by line total, when
     * that value is positive, and otherwise its part of totalqtyproportion, by stock quantity,
     * times bundleamt. Whatever rounding leaves over goes to the last line handled, so the shares
     * add up to bundleamt. Returns true on success and false if anything threw.
     */
    public static boolean setLineTotalAftDiscForBundleSales(String submcid,BigDecimal bundleamt,BigDecimal totalamtproportion, BigDecimal totalqtyproportion){
        try{
            int listSize = XposGlobal.xposlogic.xposlineList.size();
            int lastIndex = -1;
            BigDecimal distributeAmt = BigDecimal.ZERO;
            for(int i = 0; i < listSize; i++){
                XposGlobal.xposlogic.getXposline(i);
                // Only lines of this sub campaign that still await distribution are handled.
                // Clearing needDistribute below stops a second call from splitting them again.
                if(submcid.equals(XposGlobal.xposlogic.xposline.structEpbPosLine.subMcId) && XposGlobal.xposlogic.xposline.structEpbPosLine.needDistribute){
                    // Amount-weighted share: a line total of 10 out of 30 with a bundle of 100
                    // gives 33.3333333333 before getRoundLineTotalAftDisc. When totalamtproportion
                    // is not positive, the share is weighted by stkQty over totalqtyproportion
                    // instead, and a zero or null denominator gives a share of zero.
                    if(totalamtproportion.compareTo(BigDecimal.ZERO) == 1)
                        XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc = XposArith.getRoundLineTotalAftDisc(totalamtproportion != null && totalamtproportion.compareTo(BigDecimal.ZERO) != 0?((XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotal == null? BigDecimal.ZERO:XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotal).divide(totalamtproportion,10, BigDecimal.ROUND_HALF_UP)).multiply((bundleamt == null? BigDecimal.ZERO:bundleamt)):BigDecimal.ZERO);
                    else
                        XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc = XposArith.getRoundLineTotalAftDisc(totalqtyproportion != null && totalqtyproportion.compareTo(BigDecimal.ZERO) != 0?((XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty).divide(totalqtyproportion,10, BigDecimal.ROUND_HALF_UP)).multiply((bundleamt == null? BigDecimal.ZERO:bundleamt)):BigDecimal.ZERO);
                    // Runs while line i is the loaded line, right after its new total is set.
                    XposCommonUtility.setNetPriceByLineTotalAftDisc();
                    XposCommonUtility.setDisc();
                    // Sum of the rounded shares, compared with bundleamt after the loop.
                    distributeAmt = distributeAmt.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc);
                    XposGlobal.xposlogic.xposline.structEpbPosLine.needDistribute = false;
                    // Remembers the last handled line so that it can absorb the remainder.
                    lastIndex = i;
                }
            }
            // put any rounding remainder on the last distributed line
            if(lastIndex >= 0 && (distributeAmt == null? BigDecimal.ZERO:distributeAmt).compareTo(bundleamt == null? BigDecimal.ZERO:bundleamt) != 0){
                // If no line matched, lastIndex is still -1 and nothing is written here.
                XposGlobal.xposlogic.getXposline(lastIndex);
                // Adds bundleamt minus the sum of the shares. If three lines round to 33.33 each,
                // the sum is 99.99, so with a bundle of 100 the last line becomes 33.34.
                XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc = XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc.add((bundleamt==null?BigDecimal.ZERO:bundleamt).subtract(distributeAmt==null? BigDecimal.ZERO:distributeAmt));
                // Net price and discount are recomputed for the adjusted line as well.
                XposCommonUtility.setNetPriceByLineTotalAftDisc();
                XposCommonUtility.setDisc();
            }
            // True also when no line matched and nothing was changed.
            return true;
        }catch(Throwable ex){
            LOG.error("Set line total for bundles sales failed", ex);
            return false;
        }
    }
   /**
    * Sends text to the wizard panel under the key TEXT, with a banner line carrying the POS number
    * from the settings in front of it. Null or empty text sends nothing, which is how the
    * builders' empty results are dropped.
    */
   public static void setWizard(String text){
        try{
            if(text == null || "".equals(text))
                return;
            Map<String, Object> map = new HashMap<String, Object>();
            // The banner is added here, so the builders never include the POS number themselves.
            map.put("TEXT", "*****POS NO: " + XposGlobal.xposlogic.xposSetting.masNo+"*****\n" + text);
            EpbApplicationUtility.sendFormattedMessageToWizard(map, null);
        }catch(Throwable ex){
            LOG.error("Set wizard failed!", ex);
        }
    }
    
    /**
     * Source of every STRING_WIZARD_MSG_n label. It is loaded once, when the class initializes,
     * through the library bundle control.
     */
    private static final ResourceBundle bundle = ResourceBundle.getBundle("xpos", BundleControl.getLibBundleControl());
    /**
     * The logger is registered under XposCampaignUtility, so errors from this class appear under
     * that name.
     */
    private static final Log LOG = LogFactory.getLog(XposCampaignUtility.class);
    private static final String EMPTY = "";
    private static final String STRING_YES = "Y";
    /**
     * Compared with appSettingWizard; a match makes each message builder return at once.
     */
    private static final String STRING_NO = "N";
    private static final Character YES = 'Y';
    private static final Character NO = 'N';
    private static final String SLASH = "/";
    private static final String POSCAM5N = "POSCAM5N";
    private static final String POSCAM7N = "POSCAM7N";
    
    
    
}
