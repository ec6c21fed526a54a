package com.bririren.app.xpos.util;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosMcItem;
import com.bririren.pst.entity.PosMcItemBuy;
import com.bririren.pst.entity.PosMcItemCam;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * Builds the campaign information shown in the POS wizard, for both header-level and
 * item-level campaigns, by reading campaign data and matching it against the
 * current sale lines.
 */
public class EpbPosCampaignUtl {

    /**
     * Builds the wizard text for the current sale and passes it to setWizard. A type of "H"
     * describes the nearest header-level campaign. Any other type describes the item campaign
     * whose key is masreckey: "B" lists what is still missing from the buy side, and "C" lists the
     * rewards. Every early return leaves the wizard text unchanged.
     */
    public void setInfoOfCampaignForWizard(String type, BigDecimal masreckey) {
        int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
        int buySize = 0;
        int camSize = 0;
        
        String msg = "";
        String term = "";
        String sql = "";
        
        Date docDate = EpbPosLogicEx.getDocDate();
        
        boolean isBMatch = false;
       
        try{ 
            // When the wizard setting is "N", the method returns before calCamStatus is touched.
            // Any other value, null included, goes on.
            if(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWizard.equals("N")){
                return;
            }
           
            // This status is set before any query runs. It stays "C" even when a later branch
            // returns without text or an exception is caught.
            EpbPosGlobal.epbPoslogic.epbPosMas.calCamStatus = "C";
            
            // type and masreckey are dereferenced with no null check. Header mode ignores
            // masreckey, but every other mode needs a key that exists.
            if(type.equals("H")){ 
                sql = "SELECT B.TOTAL_AMT,B.EACH_FLG,B.DISC_CHR,B.DISC_NUM,B.DISC_AMT FROM POS_MC_MAS_VIEW A, POS_MC_HEAD B " +
                "WHERE A.REC_KEY = B.MAS_REC_KEY AND A.DATE_FROM <= ? AND A.DATE_TO >= ? " +
                "AND A.TIME_FROM <= ? AND A.TIME_TO >= ? AND B.TOTAL_AMT >= ? AND B.TOTAL_AMT >= 0 " +
                "AND A.STATUS_FLG='E' AND ((A.TYPE='AA' AND A.SHOP_ID = ? AND A.CLASS_ID = ?) " +
                "OR (A.TYPE='BB' AND A.SHOP_ID = ?) OR (A.TYPE='CC' AND A.CLASS_ID = ?)) ORDER BY B.TOTAL_AMT";
                
                // The format-and-parse round trip drops the time of day. A document date at 15:30
                // becomes midnight of the same day, so DATE_FROM and DATE_TO are compared by day
                // only.
                SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String dateString = yyyyMMddSimpleDateFormat.format(docDate);
                Date currDate = yyyyMMddSimpleDateFormat.parse(dateString, new ParsePosition(0));  
                // "hh" is the 12-hour field of SimpleDateFormat. A document time of 15:30 is
                // passed to TIME_FROM and TIME_TO as "03:30".
                SimpleDateFormat hhmmSimpleDateFormat = new SimpleDateFormat("hh:mm");
                String currTime = hhmmSimpleDateFormat.format(docDate);
                
                // The parameters must follow the placeholder order of the SQL: two dates, two
                // times, the head total, shop with class for type AA, shop for BB, and class for
                // CC. Shop and class are bound twice because each OR branch has its own
                // placeholders. A null totalHeadAmt is bound as it is here, although it is treated
                // as zero further down.
                List<Vector> result = EpbApplicationUtility.getResultList(sql,Arrays.asList(new Object[]{
                    currDate,
                    currDate,
                    currTime,
                    currTime,
                    EpbPosGlobal.epbPoslogic.epbPosMas.totalHeadAmt,
                    EpbPosGlobal.epbPoslogic.epbPosSetting.shopId,
                    EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId,
                    EpbPosGlobal.epbPoslogic.epbPosSetting.shopId,
                    EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId}));
                
                Iterator iterator = result.iterator();
                BigDecimal totalAmt = BigDecimal.ZERO;
                String eachFlg = ""; 
                String discChr = "";
                BigDecimal discNum = BigDecimal.ZERO;
                BigDecimal discAmt = BigDecimal.ZERO;
                
                if(iterator != null) {
                    EpMsg EpMsg3 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_3","Buy every",null);
                    EpMsg EpMsg4 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_4","When Amount exceed",null);
                    EpMsg EpMsg5 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_5","You will get the discount",null);
                    EpMsg EpMsg6 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_6","Discount",null);
                    EpMsg EpMsg8 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_8","Now only",null);
                    EpMsg EpMsg9 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_9","to go",null);
                    term += EpMsg9.getMsg();
                    
                    // The query keeps only thresholds at or above the current head total and sorts
                    // them ascending. The first row is therefore the nearest campaign not yet
                    // reached. With no row, the method returns and the wizard is left as it was.
                    if (iterator.hasNext()) { //Only show 1 campaign.
                        Vector row = (Vector) iterator.next();
                        totalAmt = (BigDecimal) row.get(0);
                        // Null columns become "" or zero, so the checks below never meet null.
                        // TOTAL_AMT is not defaulted and is used as read.
                        eachFlg = row.get(1) == null ? "" : row.get(1).toString();
                        discChr = row.get(2) == null ? "" : row.get(2).toString();
                        discNum = row.get(3) == null ? BigDecimal.ZERO : (BigDecimal) row.get(3);
                        discAmt = row.get(4) == null ? BigDecimal.ZERO : (BigDecimal) row.get(4);
                        
                        // An each flag of "Y" words the campaign as repeating per amount. Any
                        // other value, empty included, words it as a single threshold.
                        if(eachFlg.equals("Y")){
                            term = EpMsg3.getMsg();  
                        } else {
                            term = EpMsg4.getMsg();
                        }
                        msg += term + " " + totalAmt + ",\n";
                        msg += EpMsg5.getMsg() + ":\n";
                        
                        // A non-empty DISC_CHR shows the percentage in DISC_NUM. Otherwise the
                        // fixed amount in DISC_AMT is shown.
                        if(!discChr.equals("")){
                            term = "% " + EpMsg6.getMsg() + " = " + discNum +"\n";
                        } else {
                            term = "$ " + EpMsg6.getMsg() + " = " + discAmt +"\n";
                        }
                        
                    } else {
                        return;
                    }
                    
                    msg += term;
                    // This is the amount still to spend, with a null head total counted as zero.
                    // For example, a threshold of 500 with a head total of 320 shows "180".
                    term = EpMsg8.getMsg() + " " + totalAmt.subtract((EpbPosGlobal.epbPoslogic.epbPosMas.totalHeadAmt == null ? BigDecimal.ZERO : EpbPosGlobal.epbPoslogic.epbPosMas.totalHeadAmt)) + " ";
                    msg += term;
                    EpbPosGlobal.epbPoslogic.setWizard(msg);
                }
            } else {
                // The buy and reward rows are read largest quantity first. This fixes the "(n)"
                // numbering in both lists. posmcitem is used without a null check, so masreckey
                // must name an existing row.
                PosMcItem posmcitem = (PosMcItem) EpbApplicationUtility.getSingleEntityBeanResult(PosMcItem.class,"SELECT * FROM POS_MC_ITEM WHERE REC_KEY = ? ",Arrays.asList(new Object[]{masreckey}));
                List<PosMcItemBuy> posmcitembuys = EpbApplicationUtility.getEntityBeanResultList(PosMcItemBuy.class,"SELECT * FROM POS_MC_ITEM_BUY WHERE MAS_REC_KEY = ? ORDER BY QTY DESC ",Arrays.asList(new Object[]{masreckey}));
                buySize = posmcitembuys.size();
                List<PosMcItemCam> posmcitemcams = EpbApplicationUtility.getEntityBeanResultList(PosMcItemCam.class,"SELECT * FROM POS_MC_ITEM_CAM WHERE MAS_REC_KEY = ? ORDER BY QTY DESC ",Arrays.asList(new Object[]{masreckey}));
                camSize = posmcitemcams.size();
                
                BigDecimal stkQty = BigDecimal.ZERO;
                if(type.equals("B")){ //Buy
                    EpMsg EpMsg10 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_10","If you buy more as belows",null);
                    EpMsg EpMsg11 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_11","Quantity",null);
                    EpMsg EpMsg12 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_12","Stock Id",null);
                    EpMsg EpMsg13 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_13","Name",null);
                    EpMsg EpMsg29 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_29","Cat1 Id",null);
                    EpMsg EpMsg30 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_30","Cat2 Id",null);
                    EpMsg EpMsg31 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_31","Cat3 Id",null);
                    EpMsg EpMsg32 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_32","Cat4 Id",null);
                    EpMsg EpMsg33 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_33","Cat5 Id",null);
                    EpMsg EpMsg34 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_34","Cat6 Id",null);
                    EpMsg EpMsg35 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_35","Cat7 Id",null);
                    EpMsg EpMsg36 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_36","Cat8 Id",null);
                    EpMsg EpMsg37 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_37","Brand Id",null);
                    EpMsg EpMsg38 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_38","MC Grp Id",null);
       
                    EpMsg EpMsg14 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_14","You can enjoy the bundles at total price",null);
                    EpMsg EpMsg65 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_65","You will get discount",null);
                    EpMsg EpMsg66 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_66","Discount",null);
                    
                    // Each buy row is checked against the whole sale on its own, and stkQty starts
                    // over from that row's quantity. isPoint is also reset for each row.
                    for(int i = 0; i < buySize; i++) {
                        boolean isPoint = false;
                        PosMcItemBuy posmcitembuy =(PosMcItemBuy) posmcitembuys.get(i);
                        stkQty = posmcitembuy.getQty() == null ? new BigDecimal("0") : posmcitembuy.getQty();
                        
                        // A buy row with no stock, attribute, brand, category or group criterion
                        // is skipped here. It adds no text, not even the blank separator line.
                        // Attributes of "*" count as empty in this test only.
                        if((posmcitembuy.getStkId() == null || posmcitembuy.getStkId().equals("")) &&
                            (posmcitembuy.getStkattr1() == null || "".equals(posmcitembuy.getStkattr1())|| "*".equals(posmcitembuy.getStkattr1())) &&
                            (posmcitembuy.getStkattr2() == null || "".equals(posmcitembuy.getStkattr2())|| "*".equals(posmcitembuy.getStkattr2())) &&
                            (posmcitembuy.getStkattr3() == null || "".equals(posmcitembuy.getStkattr3())|| "*".equals(posmcitembuy.getStkattr3())) &&
                            (posmcitembuy.getStkattr4() == null || "".equals(posmcitembuy.getStkattr4())|| "*".equals(posmcitembuy.getStkattr4())) &&
                            (posmcitembuy.getStkattr5() == null || "".equals(posmcitembuy.getStkattr5())|| "*".equals(posmcitembuy.getStkattr5())) &&    
                            (posmcitembuy.getBrandId() == null || posmcitembuy.getBrandId().equals("")) &&
                            (posmcitembuy.getCat1Id() == null || posmcitembuy.getCat1Id().equals("")) &&
                            (posmcitembuy.getCat2Id() == null || posmcitembuy.getCat2Id().equals("")) &&
                            (posmcitembuy.getCat3Id() == null || posmcitembuy.getCat3Id().equals("")) &&
                            (posmcitembuy.getCat4Id() == null || posmcitembuy.getCat4Id().equals("")) &&
                            (posmcitembuy.getCat5Id() == null || posmcitembuy.getCat5Id().equals("")) &&
                            (posmcitembuy.getCat6Id() == null || posmcitembuy.getCat6Id().equals("")) &&
                            (posmcitembuy.getCat7Id() == null || posmcitembuy.getCat7Id().equals("")) &&
                            (posmcitembuy.getCat8Id() == null || posmcitembuy.getCat8Id().equals("")) &&
                            (posmcitembuy.getMcgrpId() == null || posmcitembuy.getMcgrpId().equals(""))
                            ){
                            
                        } else {
                            // listSize was read when the method started, so lines added while this
                            // runs are not seen.
                            for(int j = 0; j < listSize; j++){
                                // This loads line j into epbPosLine, which every check below
                                // reads. The call must come before those checks.
                                EpbPosGlobal.epbPoslogic.getPosLine(j);
                                // A line that already has a campaign id, or whose discount type is
                                // not "N", is never counted. So is a line with a pb campaign id
                                // while the salepbmc setting is "Y". The empty branch exists only
                                // to exclude these lines.
                                if(!(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId == null || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId.equals("")) ||
                                (!EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType.equals("N")) ||
                                ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSalepbmc) && (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId)))
                                ){
                                    
                                }else if((posmcitembuy.getStkId() == null || posmcitembuy.getStkId().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals(posmcitembuy.getStkId()) ) &&
                                (posmcitembuy.getStkattr1() == null || posmcitembuy.getStkattr1().equals("") || posmcitembuy.getStkattr1().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1)) &&
                                (posmcitembuy.getStkattr2() == null || posmcitembuy.getStkattr2().equals("") || posmcitembuy.getStkattr2().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2)) &&
                                (posmcitembuy.getStkattr3() == null || posmcitembuy.getStkattr3().equals("") || posmcitembuy.getStkattr3().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3)) &&
                                (posmcitembuy.getStkattr4() == null || posmcitembuy.getStkattr4().equals("") || posmcitembuy.getStkattr4().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4)) &&
                                (posmcitembuy.getStkattr5() == null || posmcitembuy.getStkattr5().equals("") || posmcitembuy.getStkattr5().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5)) &&
                                (posmcitembuy.getCat1Id() == null || posmcitembuy.getCat1Id().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id.equals(posmcitembuy.getCat1Id())) &&
                                (posmcitembuy.getCat2Id() == null || posmcitembuy.getCat2Id().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id.equals(posmcitembuy.getCat2Id())) &&
                                (posmcitembuy.getCat3Id() == null || posmcitembuy.getCat3Id().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id.equals(posmcitembuy.getCat3Id())) &&
                                (posmcitembuy.getCat4Id() == null || posmcitembuy.getCat4Id().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id.equals(posmcitembuy.getCat4Id())) &&
                                (posmcitembuy.getCat5Id() == null || posmcitembuy.getCat5Id().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id.equals(posmcitembuy.getCat5Id())) &&
                                (posmcitembuy.getCat6Id() == null || posmcitembuy.getCat6Id().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id.equals(posmcitembuy.getCat6Id())) &&
                                (posmcitembuy.getCat7Id() == null || posmcitembuy.getCat7Id().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id.equals(posmcitembuy.getCat7Id())) &&
                                (posmcitembuy.getCat8Id() == null || posmcitembuy.getCat8Id().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id.equals(posmcitembuy.getCat8Id())) &&
                                (posmcitembuy.getBrandId() == null || posmcitembuy.getBrandId().equals("") || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId.equals(posmcitembuy.getBrandId())) &&
                                (posmcitembuy.getMcgrpId() == null || posmcitembuy.getMcgrpId().equals("") || 
                                    EpbPosLogicEx.checkMcGroup(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, posmcitembuy.getMcgrpId(),
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId,
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1,
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2,
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3,
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4,
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5,
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId,
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id,
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id,
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id,
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id,
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id,
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id,
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id,
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id))){ 
                                    
                                    // isBMatch stays true once any line matches any buy row. Later
                                    // "B" returns only when no line matched at all.
                                    isBMatch = true;
                                    if(!EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("X")){
                                        // The quantity of a matching line is taken off the
                                        // required quantity, with a null line quantity counted as
                                        // zero. For example, a required 3 with matching lines of 1
                                        // and 1 leaves 1 still to buy.
                                        stkQty = stkQty.subtract((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty == null ? BigDecimal.ZERO : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty));
                                    }
                                    //Line of type X flagged in refFlg3: count its qty and mark as point line
                                    else if(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("X") && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.refFlg3.equals("Y")){
                                        // An "X" line without refFlg3 "Y" matches but does not
                                        // lower the required quantity. An "X" line with refFlg3
                                        // "Y" also switches this row to point mode.
                                        stkQty = stkQty.subtract((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty == null ? BigDecimal.ZERO : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty));
                                        isPoint = true;
                                    }
                                }
                            }
                            // In normal mode a row is listed while some quantity is still missing,
                            // so a remainder of 0 or less hides it. In point mode a row is listed
                            // only when the lines exceed the requirement. For example, a required
                            // 2 against point lines totalling 3 gives -1 and is shown.
                            if((!isPoint && stkQty.compareTo(BigDecimal.ZERO) == 1) || (isPoint && stkQty.compareTo(BigDecimal.ZERO) < 0)){
                                // msg is empty only before the first listed row, so the heading is
                                // added once.
                                if(msg.equals("") && type.equals("B")){
                                    msg+= EpMsg10.getMsg() + ":\n";
                                }
                                // The number is the buy row's position in the quantity order. It
                                // can skip numbers when rows are hidden. The sub campaign id and
                                // remark come from masreckey, so every row shows the same values.
                                msg+= "(" + (i+1) + ")." + EpbPosLogicEx.getSubMcId(masreckey.toBigInteger()) + "\n";
                                String subMcRemark = EpbPosLogicEx.getSubMcRemark(masreckey.toBigInteger());
                                msg += subMcRemark.equals("") ? "" : subMcRemark + "\n" ;
                                // The quantity shown is the remaining quantity after subtraction,
                                // not the row's configured quantity.
                                msg+= EpMsg11.getMsg() + " = " + stkQty + "\n";
                                msg+= (posmcitembuy.getStkId() == null || posmcitembuy.getStkId().equals("")) ? "" : EpMsg12.getMsg() + " = " + posmcitembuy.getStkId() + "\n";
                                if(posmcitembuy.getStkId() != null && !posmcitembuy.getStkId().equals("")){
                                    String sktName = EpbPosGlobal.epbPoslogic.epbPosPlu.getStkName(posmcitembuy.getStkId());
                                    msg+= (sktName == null || sktName.equals("")) ? "" : EpMsg13.getMsg() + " = " + sktName + "\n";
                                }
                                msg+=(posmcitembuy.getCat1Id() == null || posmcitembuy.getCat1Id().equals("")) ? "" : EpMsg29.getMsg() + " = " + posmcitembuy.getCat1Id() + "\n";
                                msg+=(posmcitembuy.getCat2Id() == null || posmcitembuy.getCat2Id().equals("")) ? "" : EpMsg30.getMsg() + " = " + posmcitembuy.getCat2Id() + "\n";
                                msg+=(posmcitembuy.getCat3Id() == null || posmcitembuy.getCat3Id().equals("")) ? "" : EpMsg31.getMsg() + " = " + posmcitembuy.getCat3Id() + "\n";
                                msg+=(posmcitembuy.getCat4Id() == null || posmcitembuy.getCat4Id().equals("")) ? "" : EpMsg32.getMsg() + " = " + posmcitembuy.getCat4Id() + "\n";
                                msg+=(posmcitembuy.getCat5Id() == null || posmcitembuy.getCat5Id().equals("")) ? "" : EpMsg33.getMsg() + " = " + posmcitembuy.getCat5Id() + "\n";
                                msg+=(posmcitembuy.getCat6Id() == null || posmcitembuy.getCat6Id().equals("")) ? "" : EpMsg34.getMsg() + " = " + posmcitembuy.getCat6Id() + "\n";
                                msg+=(posmcitembuy.getCat7Id() == null || posmcitembuy.getCat7Id().equals("")) ? "" : EpMsg35.getMsg() + " = " + posmcitembuy.getCat7Id() + "\n";
                                msg+=(posmcitembuy.getCat8Id() == null || posmcitembuy.getCat8Id().equals("")) ? "" : EpMsg36.getMsg() + " = " + posmcitembuy.getCat8Id() + "\n";
                                msg+=(posmcitembuy.getBrandId() == null || posmcitembuy.getBrandId().equals("")) ? "" : EpMsg37.getMsg() + " = " + posmcitembuy.getBrandId() + "\n";
                                msg+=(posmcitembuy.getMcgrpId() == null || posmcitembuy.getMcgrpId().equals("")) ? "" : EpMsg38.getMsg() + " = " + posmcitembuy.getMcgrpId() + "\n" + 
                                     EpbPosLogicEx.getPosMcGrpItemMsg(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,posmcitembuy.getMcgrpId());
                            }
                            // The blank line is added after every buy row that has criteria,
                            // whether or not the row was listed.
                            msg+="\n";
                        }
                    }
                    
                    // This block runs only in "B" mode. For sub type "C" the text ends here,
                    // whether or not any line matched. getSubType is assumed non-null.
                    if(posmcitem.getSubType().toString().equals("C")) {
                        // A negative net price is shown as a discount of its absolute value, so
                        // -20 appears as "$ Discount = 20". Zero, positive or null is shown as the
                        // bundle total price.
                        if(posmcitem.getNetPrice() != null && posmcitem.getNetPrice().compareTo(BigDecimal.ZERO) < 0) {
                            msg += EpMsg65.getMsg() + ":\n";
                            term = "$ " + EpMsg66.getMsg() + " = " + posmcitem.getNetPrice().multiply(new BigDecimal("-1")) +"\n";
                            msg += term;
                            EpbPosGlobal.epbPoslogic.setWizard(msg);
                            return;
                        } else {
                            msg+= EpMsg14.getMsg() + " = " + posmcitem.getNetPrice();
                            EpbPosGlobal.epbPoslogic.setWizard(msg);
                            return;
                        }
                    }
                }
                
                // Buy mode with no matching line returns without touching the wizard.
                if(type.equals("B") && !isBMatch){
                    return;
                }
                
                // In "C" mode isBMatch is still false at this point, because the buy loop above is
                // not run. So this condition never holds, and the reward list is built with no
                // check on the sale.
                if(type.equals("C") && isBMatch){ 
                    for(int i = 0; i < buySize; i++) {
                        PosMcItemBuy posmcitembuy =(PosMcItemBuy) posmcitembuys.get(i);
                        // Unlike the buy loop, this test leaves the stock attributes out. A row
                        // whose only criteria are attributes counts as empty here.
                        if((posmcitembuy.getStkId() == null || posmcitembuy.getStkId().equals(""))
                                && (posmcitembuy.getBrandId() == null || posmcitembuy.getBrandId().equals(""))
                                && (posmcitembuy.getCat1Id() == null || posmcitembuy.getCat1Id().equals(""))
                                && (posmcitembuy.getCat2Id() == null || posmcitembuy.getCat2Id().equals(""))
                                && (posmcitembuy.getCat3Id() == null || posmcitembuy.getCat3Id().equals(""))
                                && (posmcitembuy.getCat4Id() == null || posmcitembuy.getCat4Id().equals(""))
                                && (posmcitembuy.getCat5Id() == null || posmcitembuy.getCat5Id().equals(""))
                                && (posmcitembuy.getCat6Id() == null || posmcitembuy.getCat6Id().equals(""))
                                && (posmcitembuy.getCat7Id() == null || posmcitembuy.getCat7Id().equals(""))
                                && (posmcitembuy.getCat8Id() == null || posmcitembuy.getCat8Id().equals(""))
                                && (posmcitembuy.getMcgrpId() == null || posmcitembuy.getMcgrpId().equals(""))
                                ){
                        }else {
                            isBMatch = true;
                        }
                    }
                    if(!isBMatch){
                        return;
                    }
                }
                
                // "C" text opens with the requirements-met sentence. Other item types get only the
                // short lead-in, which follows any buy text already collected.
                if(type.equals("C")){
                    EpMsg EpMsg15 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_15","What you buy meet the requirements of our campaign",null);
                    EpMsg EpMsg16 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_16","you can enjoy as belows",null);
                    msg+= EpMsg15.getMsg() + ",\n";
                    msg+= EpMsg16.getMsg() + ":\n";
                }else{
                    EpMsg EpMsg16 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_16","you can enjoy as belows",null);
                    msg+= EpMsg16.getMsg() + ":\n";
                }
                // A sub type 1 of "A" means any one reward may be chosen. Every other value shows
                // "buy all". getSubType1 is assumed non-null.
                if(posmcitem.getSubType1().toString().equals("A")){
                    EpMsg EpMsg18 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_18","Buy any one",null);
                    term = "(" + EpMsg18.getMsg() + ")\n";
                } else{
                    EpMsg EpMsg19 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_19","Buy all",null);
                    term = "(" + EpMsg19.getMsg() + ")\n";
                }
                msg+=term;
                EpMsg EpMsg11 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_11","Quantity",null);
                EpMsg EpMsg20 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_20","Total Price",null);
                EpMsg EpMsg21 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_21","Specail Price",null);
                EpMsg EpMsg6 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_6","Discount",null);
                EpMsg EpMsg12 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_12","Stock Id",null);
                EpMsg EpMsg13 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_13","Name",null);
                EpMsg EpMsg23 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_23","Plu Id",null);
                EpMsg EpMsg24 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_24","Stkattr1",null);
                EpMsg EpMsg25 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_25","Stkattr2",null);
                EpMsg EpMsg26 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_26","Stkattr3",null);
                EpMsg EpMsg27 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_27","Stkattr4",null);
                EpMsg EpMsg28 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_28","Stkattr5",null);
                EpMsg EpMsg29 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_29","Cat1 Id",null);
                EpMsg EpMsg30 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_30","Cat2 Id",null);
                EpMsg EpMsg31 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_31","Cat3 Id",null);
                EpMsg EpMsg32 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_32","Cat4 Id",null);
                EpMsg EpMsg33 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_33","Cat5 Id",null);
                EpMsg EpMsg34 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_34","Cat6 Id",null);
                EpMsg EpMsg35 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_35","Cat7 Id",null);
                EpMsg EpMsg36 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_36","Cat8 Id",null);
                EpMsg EpMsg37 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_37","Brand Id",null);
                EpMsg EpMsg38 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_38","MC Grp Id",null);
                
                // Reward rows are listed in descending quantity order, all of them and without
                // matching.
                for(int i = 0 ; i < camSize; i++){
                    PosMcItemCam posmcitemcam = (PosMcItemCam) posmcitemcams.get(i);
                    // The sub campaign id here comes from the reward row's own master key, while
                    // the remark below comes from masreckey. The query ties both to the same
                    // master, so they agree.
                    msg+= "(" + (i+1) + ")." + EpbPosLogicEx.getSubMcId(posmcitemcam.getMasRecKey()) + "\n";
                    String subMcRemark = EpbPosLogicEx.getSubMcRemark(masreckey.toBigInteger());
                    msg += subMcRemark.equals("") ? "" : subMcRemark + "\n" ;
                    msg+= EpMsg11.getMsg() + " = " + posmcitemcam.getQty() + "\n";
                    // A price flag of A shows a total price and B a special price. C shows the
                    // value as a percentage, and D or E as an amount. Any other flag keeps the
                    // label set for the previous row or by the sub type text. getPdtFlg is assumed
                    // non-null.
                    if(posmcitemcam.getPdtFlg().toString().equals("A")){
                        term = EpMsg20.getMsg();
                    } else if(posmcitemcam.getPdtFlg().toString().equals("B")){
                        term = EpMsg21.getMsg();
                    } else if(posmcitemcam.getPdtFlg().toString().equals("C")){
                        term = "% " + EpMsg6.getMsg();
                    } else if(posmcitemcam.getPdtFlg().toString().equals("D") || posmcitemcam.getPdtFlg().toString().equals("E")){
                        term = "$ " + EpMsg6.getMsg();
                    } 
                    msg+= term  + " = " + posmcitemcam.getNetPrice() + "\n";
                    // Only null hides the stock id here. An empty stock id still prints a label
                    // and looks up a name.
                    msg+= (posmcitemcam.getStkId() == null ? "" : EpMsg12.getMsg() + " = " + posmcitemcam.getStkId() + "\n");
                    if(posmcitemcam.getStkId() != null){
                        String stkName = EpbPosGlobal.epbPoslogic.epbPosPlu.getStkName(posmcitemcam.getStkId());
                        // The name is printed only when it is non-empty. A null name throws here,
                        // which the handler below catches.
                        msg+= (stkName.equals("") ? "" : EpMsg13.getMsg() + " = " + stkName + "\n");
                    }
                    msg+=(posmcitemcam.getPluId() == null || posmcitemcam.getPluId().equals("")) ? "" : EpMsg23.getMsg() + " = " + posmcitemcam.getPluId() + "\n";
                    msg+=(posmcitemcam.getStkattr1() == null || posmcitemcam.getStkattr1().equals("")) ? "" : EpMsg24.getMsg() + " = " + posmcitemcam.getStkattr1() + "\n";
                    msg+=(posmcitemcam.getStkattr2() == null || posmcitemcam.getStkattr2().equals("")) ? "" : EpMsg25.getMsg() + " = " + posmcitemcam.getStkattr2() + "\n";
                    msg+=(posmcitemcam.getStkattr3() == null || posmcitemcam.getStkattr3().equals("")) ? "" : EpMsg26.getMsg() + " = " + posmcitemcam.getStkattr3() + "\n";
                    msg+=(posmcitemcam.getStkattr4() == null || posmcitemcam.getStkattr4().equals("")) ? "" : EpMsg27.getMsg() + " = " + posmcitemcam.getStkattr4() + "\n";
                    msg+=(posmcitemcam.getStkattr5() == null || posmcitemcam.getStkattr5().equals("")) ? "" : EpMsg28.getMsg() + " = " + posmcitemcam.getStkattr5() + "\n";
                    msg+=(posmcitemcam.getCat1Id() == null || posmcitemcam.getCat1Id().equals("")) ? "" : EpMsg29.getMsg() + " = " + posmcitemcam.getCat1Id() + "\n";
                    msg+=(posmcitemcam.getCat2Id() == null || posmcitemcam.getCat2Id().equals("")) ? "" : EpMsg30.getMsg() + " = " + posmcitemcam.getCat2Id() + "\n";
                    msg+=(posmcitemcam.getCat3Id() == null || posmcitemcam.getCat3Id().equals("")) ? "" : EpMsg31.getMsg() + " = " + posmcitemcam.getCat3Id() + "\n";
                    msg+=(posmcitemcam.getCat4Id() == null || posmcitemcam.getCat4Id().equals("")) ? "" : EpMsg32.getMsg() + " = " + posmcitemcam.getCat4Id() + "\n";
                    msg+=(posmcitemcam.getCat5Id() == null || posmcitemcam.getCat5Id().equals("")) ? "" : EpMsg33.getMsg() + " = " + posmcitemcam.getCat5Id() + "\n";
                    msg+=(posmcitemcam.getCat6Id() == null || posmcitemcam.getCat6Id().equals("")) ? "" : EpMsg34.getMsg() + " = " + posmcitemcam.getCat6Id() + "\n";
                    msg+=(posmcitemcam.getCat7Id() == null || posmcitemcam.getCat7Id().equals("")) ? "" : EpMsg35.getMsg() + " = " + posmcitemcam.getCat7Id() + "\n";
                    msg+=(posmcitemcam.getCat8Id() == null || posmcitemcam.getCat8Id().equals("")) ? "" : EpMsg36.getMsg() + " = " + posmcitemcam.getCat8Id() + "\n";
                    msg+=(posmcitemcam.getBrandId() == null || posmcitemcam.getBrandId().equals("")) ? "" : EpMsg37.getMsg() + " = " + posmcitemcam.getBrandId() + "\n";
                    // A set group id adds the group label and then the group's item text from
                    // getPosMcGrpItemMsg.
                    msg+=(posmcitemcam.getMcgrpId() == null || posmcitemcam.getMcgrpId().equals("")) ? "" : EpMsg38.getMsg() + " = " + posmcitemcam.getMcgrpId() + "\n" + 
                         EpbPosLogicEx.getPosMcGrpItemMsg(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,posmcitemcam.getMcgrpId());
                }
                EpbPosGlobal.epbPoslogic.setWizard(msg);
            }        
        }catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Get info of campaign for wizard failed");
        }    
    }
     
    
}
