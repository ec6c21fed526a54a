package com.solrolin.app.posn.util;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosMcItem;
import com.bririren.pst.entity.PosMcItemCam;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.logging.Logger;

public class EpbPosLogic {
    
    public EpbPosSetting epbPosSetting;
    public EpbPosPlu epbPosPlu;

    /**
     * Builds the wizard text for an item campaign. The text has a heading and then one numbered
     * block per campaign row of the item header headreckey. It is passed to setWizard only when
     * the setting, the header row, at least one campaign row and a known type are all present. If
     * anything fails, the error is logged and shown and no text is set.
     */
    private void setInfoOfCampaign2ForWizard(final String type, final BigDecimal masreckey, final BigDecimal headreckey, 
        final BigDecimal headTotalAmt) {
        String msg = "";
        String term = "";
        try{
            // When the wizard setting is "N", all output is skipped before any database query
            // runs.
            if (epbPosSetting.appSettingWizard.equals("N")){
                return;
            }
            PosMcItem posMcItem = (PosMcItem) EpbApplicationUtility.getSingleEntityBeanResult(com.bririren.pst.entity.PosMcItem.class, 
                    "SELECT * FROM POS_MC_ITEM WHERE REC_KEY = ? ", Arrays.asList(new Object[]{headreckey}));
            if (posMcItem == null){
                return;
            }   
            // Campaign rows come highest quantity first, so a bigger quantity tier is listed
            // before a smaller one. With no rows, nothing is shown.
            List<PosMcItemCam> posmcitemcams =  EpbApplicationUtility.getEntityBeanResultList(com.bririren.pst.entity.PosMcItemCam.class, 
                "SELECT * FROM POS_MC_ITEM_CAM WHERE MAS_REC_KEY = ? ORDER BY QTY DESC ", Arrays.asList(new Object[]{headreckey}));
            int camSize = posmcitemcams.size();
            if (camSize <= 0){
                return;
            }   
            
            // The net price of the item header is the amount shown as the threshold in the
            // heading. headTotalAmt is not read in this method.
            BigDecimal totalAmt = posMcItem.getNetPrice();
            // Only types E and L build a heading. Any other type returns before any message is
            // looked up.
            if (type.equals("E")){
                EpMsg epMsg60 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_60","Total Amount exceed", null);
                term = epMsg60.getMsg();
                msg = msg + term + " " + totalAmt + ",\n";
                EpMsg epMsg16 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_16","you can enjoy as belows", null);
                msg = msg + epMsg16.getMsg() + ":\n";
            }else if (type.equals("L")){
                EpMsg epMsg4 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_4","When Amount exceed", null);
                term = epMsg4.getMsg();
                msg = msg + term + " " + totalAmt + ",\n";
                EpMsg epMsg16 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_16","you can enjoy as belows", null);
                msg = msg + epMsg16.getMsg() + ":\n";
            }else{
                return;
            }
            // Labels are looked up once, before the loop, and not once per campaign row. The last
            // argument of each lookup is the fallback text.
            EpMsg epMsg11 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_11","Quantity", null);
            EpMsg epMsg20 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_20","Total Price", null);
            EpMsg epMsg21 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_21","Specail Price", null);
            EpMsg epMsg6 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_6","Discount", null);
            
            EpMsg epMsg12 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_12","Stock Id", null);
            EpMsg epMsg13 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_13","Name", null);
            EpMsg epMsg23 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_23","Plu Id", null);
            EpMsg epMsg24 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_24","Stkattr1", null);
            EpMsg epMsg25 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_25","Stkattr2", null);
            EpMsg epMsg26 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_26","Stkattr3", null);
            EpMsg epMsg27 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_27","Stkattr4", null);
            EpMsg epMsg28 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_28","Stkattr5", null);
            EpMsg epMsg29 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_29","Cat1 Id", null);
            EpMsg epMsg30 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_30","Cat2 Id", null);
            EpMsg epMsg31 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_31","Cat3 Id", null);
            EpMsg epMsg32 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_32","Cat4 Id", null);
            EpMsg epMsg33 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_33","Cat5 Id", null);
            EpMsg epMsg34 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_34","Cat6 Id", null);
            EpMsg epMsg35 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_35","Cat7 Id", null);
            EpMsg epMsg36 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_36","Cat8 Id", null);
            EpMsg epMsg37 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_37","Brand Id", null);
            EpMsg epMsg38 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_38","MC Grp Id", null);
            
            for (int i = 0; i < camSize; i++){
                PosMcItemCam posmcitemcam = posmcitemcams.get(i);
                msg = msg + "("+ (i+1) +")."+ EpbPosLogicEx.getSubMcId(posmcitemcam.getMasRecKey()) +"\n";
                // The remark is looked up from masreckey, not from the row's own key, so every
                // campaign row repeats the same remark text.
                final String containerMsg = EpbPosLogicEx.getSubMcRemark(masreckey.toBigInteger());
                msg = msg + (containerMsg.equals("") ? "" : (containerMsg + "\n") );
                msg = msg + epMsg11.getMsg() + " = "+ posmcitemcam.getQty()+"\n";
                // The pdtFlg code picks the label for the net-price line: A total price, B special
                // price, C percent discount, D amount discount. Any other code leaves term
                // unchanged, so the line reuses the label of the previous row. On the first row
                // that is the heading text set for type E or L.
                if (posmcitemcam.getPdtFlg().toString().equals("A")){
                    term = epMsg20.getMsg();
                }else if (posmcitemcam.getPdtFlg().toString().equals("B")){
                    term = epMsg21.getMsg();
                }else if (posmcitemcam.getPdtFlg().toString().equals("C")){
                    term = "% "+epMsg6.getMsg();
                }else if (posmcitemcam.getPdtFlg().toString().equals("D")){
                    term = "$ "+epMsg6.getMsg();
                }
                msg = msg + term + " = "+ posmcitemcam.getNetPrice()+"\n";
                // The stock id and its name are added only when the row has a stock id. The name
                // line is also left out when the lookup returns an empty name.
                msg = msg + (posmcitemcam.getStkId() == null ? "" : (epMsg12.getMsg() + " = " + posmcitemcam.getStkId() + "\n") );
                if (posmcitemcam.getStkId() != null){
                   final String name = epbPosPlu.getStkName(posmcitemcam.getStkId());
                   msg = msg + (name.equals("")? "" : (epMsg13.getMsg() + " = " + name + "\n"));     
                }
                // Each optional attribute line is left out when its value is null or empty. The
                // lines are added in a fixed order.
                msg = msg + ((posmcitemcam.getPluId() == null || posmcitemcam.getPluId().equals("") ) ? "" : 
                epMsg23.getMsg() + " = " + posmcitemcam.getPluId() + "\n");
                msg = msg + ((posmcitemcam.getStkattr1() == null || posmcitemcam.getStkattr1().equals("") ) ? "" : 
                epMsg24.getMsg() + " = " + posmcitemcam.getStkattr1() + "\n");
                msg = msg + ((posmcitemcam.getStkattr2() == null || posmcitemcam.getStkattr2().equals("") ) ? "" : 
                epMsg25.getMsg() + " = " + posmcitemcam.getStkattr2() + "\n");
                msg = msg + ((posmcitemcam.getStkattr3() == null || posmcitemcam.getStkattr3().equals("") ) ? "" : 
                epMsg26.getMsg() + " = " + posmcitemcam.getStkattr3() + "\n");
                msg = msg + ((posmcitemcam.getStkattr4() == null || posmcitemcam.getStkattr4().equals("") ) ? "" : 
                epMsg27.getMsg() + " = " + posmcitemcam.getStkattr4() + "\n");
                msg = msg + ((posmcitemcam.getStkattr5() == null || posmcitemcam.getStkattr5().equals("") ) ? "" : 
                epMsg28.getMsg() + " = " + posmcitemcam.getStkattr5() + "\n");
                msg = msg + ((posmcitemcam.getCat1Id() == null || posmcitemcam.getCat1Id().equals("") ) ? "" : 
                epMsg29.getMsg() + " = " + posmcitemcam.getCat1Id() + "\n");
                msg = msg + ((posmcitemcam.getCat2Id() == null || posmcitemcam.getCat2Id().equals("") ) ? "" : 
                epMsg30.getMsg() + " = " + posmcitemcam.getCat2Id() + "\n");
                msg = msg + ((posmcitemcam.getCat3Id() == null || posmcitemcam.getCat3Id().equals("") ) ? "" : 
                epMsg31.getMsg() + " = " + posmcitemcam.getCat3Id() + "\n");
                msg = msg + ((posmcitemcam.getCat4Id() == null || posmcitemcam.getCat4Id().equals("") ) ? "" : 
                epMsg32.getMsg() + " = " + posmcitemcam.getCat4Id() + "\n");
                msg = msg + ((posmcitemcam.getCat5Id() == null || posmcitemcam.getCat5Id().equals("") ) ? "" : 
                epMsg33.getMsg() + " = " + posmcitemcam.getCat5Id() + "\n");
                msg = msg + ((posmcitemcam.getCat6Id() == null || posmcitemcam.getCat6Id().equals("") ) ? "" : 
                epMsg34.getMsg() + " = " + posmcitemcam.getCat6Id() + "\n");
                msg = msg + ((posmcitemcam.getCat7Id() == null || posmcitemcam.getCat7Id().equals("") ) ? "" : 
                epMsg35.getMsg() + " = " + posmcitemcam.getCat7Id() + "\n");
                msg = msg + ((posmcitemcam.getCat8Id() == null || posmcitemcam.getCat8Id().equals("") ) ? "" : 
                epMsg36.getMsg() + " = " + posmcitemcam.getCat8Id() + "\n");
                msg = msg + ((posmcitemcam.getBrandId() == null || posmcitemcam.getBrandId().equals("") ) ? "" : 
                epMsg37.getMsg() + " = " + posmcitemcam.getBrandId() + "\n");
                // For a group id, the lines built from the group's items for the current
                // organisation follow right after the id line.
                msg = msg + ((posmcitemcam.getMcgrpId() == null || posmcitemcam.getMcgrpId().equals("") ) ? "" : 
                epMsg38.getMsg() + " = " + posmcitemcam.getMcgrpId() + "\n"
                + EpbPosLogicEx.getPosMcGrpItemMsg(epbPosSetting.orgId, posmcitemcam.getMcgrpId())
                );
                // Runs for every campaign row, after the group-id line, and appends the label for
                // the last set term plus the group-id label to the message. The term keeps its
                // value from earlier in the same pass.
                term = term + epMsg38.getMsg();
                msg = msg + term;
            }
            setWizard(msg);
        }catch(Throwable ex){
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Get info of head disc campaign for wizard failed");
        }
    }

    
    /**
     * Builds the wizard text for a head-discount campaign. Only type H is handled, and only when
     * the wizard is enabled. When the query finds no row, the method ends without setting any
     * text. On failure, the error is logged and shown.
     */
    private void setInfoOfHeadDiscCampaignForWizard(final String type, final BigDecimal masreckey, final BigDecimal headreckey, 
        final BigDecimal headTotalAmt) {
        String msg = "";
        String term = "";
        try{
            if (epbPosSetting.appSettingWizard.equals("N")){
                return;
            }
            if (type.equals("H")){//head disc
               
               EpMsg epMsg3 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_3","Buy every", null);
               EpMsg epMsg4 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_4","When Amount exceed", null);
               EpMsg epMsg5 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_5","You will get the discount", null);
               EpMsg epMsg6 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_6","Discount", null);
               EpMsg epMsg7 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_7","Discount(Max)", null);
               
               EpMsg epMsg9 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_9","to go", null);
               EpMsg epMsg8 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_8","Now only", null);
               // DISTINCT with ORDER BY TOTAL_AMT means that when several rows match, only the
               // lowest threshold is used.
               List<Vector> result = EpbApplicationUtility.getResultList(
                       "SELECT DISTINCT B.TOTAL_AMT,B.EACH_FLG,B.DISC_CHR,B.DISC_NUM,B.DISC_AMT FROM POS_MC_MAS_VIEW A, POS_MC_HEAD B " +
                        "WHERE A.REC_KEY = B.MAS_REC_KEY AND A.REC_KEY = ? AND B.REC_KEY = ? " +                              
                                "ORDER BY B.TOTAL_AMT", Arrays.asList(new Object[]{masreckey, headreckey}));
               Iterator iter= result.iterator();
               BigDecimal totalAmt = BigDecimal.ZERO;
               String eachFlg = "";
               String discChr = "";
               BigDecimal discNum = BigDecimal.ZERO;
               BigDecimal discAmt = BigDecimal.ZERO;
               if (iter != null && iter.hasNext()){
                  Vector data = (Vector) iter.next();
                  totalAmt = (BigDecimal) data.get(0);
                  // Null flags become empty strings and null amounts become zero, so the
                  // comparisons below never meet null. TOTAL_AMT is taken as it stands.
                  eachFlg = data.get(1) == null ? "" : data.get(1).toString();
                  discChr = data.get(2) == null ? "" : data.get(2).toString();
                  discNum = data.get(3) == null ? BigDecimal.ZERO : (BigDecimal) data.get(3);
                  discAmt = data.get(4) == null ? BigDecimal.ZERO : (BigDecimal) data.get(4);
                  // An eachFlg of "Y" selects the "buy every" wording. Any other value, including
                  // "X", uses the "amount exceed" wording.
                  if (eachFlg.equals("Y")){
                      term = epMsg3.getMsg();
                  }else {
                      term = epMsg4.getMsg();
                  }
                  msg = msg + term + " " + totalAmt + ",\n";
                  msg = msg + epMsg5.getMsg() + ":\n";
                  // Any non-empty DISC_CHR means a percent discount of DISC_NUM. Otherwise an
                  // amount discount of DISC_AMT is shown, labelled as a maximum when eachFlg is
                  // "X".
                  if (!discChr.equals("")){
                      term = "% "+epMsg6.getMsg()+" = " + discNum + "\n";
                  }else {
                      if (eachFlg.equals("X")){
                         term = "$ "+epMsg7.getMsg() + " = " + discAmt + "\n";
                      }else{
                         term = "$ "+epMsg6.getMsg()+" = " + discAmt + "\n";
                      }
                  }
                  msg = msg + term;
                  // For "X", the remaining amount appears only while the threshold is above the
                  // current total. For example, with a threshold of 500 and a total of 320, it
                  // shows 180. For other flags the difference is always shown, even when it is
                  // zero or negative. The "to go" label is appended in every case.
                  if (eachFlg.equals("X")){
                      if (totalAmt.compareTo(headTotalAmt) > 0){
                         term = epMsg8.getMsg() +" "+ (totalAmt.subtract(headTotalAmt)) + " ";
                      }else {
                         term = "";
                      }
                  }else{
                      term = epMsg8.getMsg() +" "+ (totalAmt.subtract(headTotalAmt)) + " ";
                  }
                  term = term + epMsg9.getMsg();
                  msg = msg + term;
                  setWizard(msg);
                  // Only the first row is used. Returning here keeps later rows from being read.
                  return;
               }
            }else{
                return;
            }
        }catch(Throwable ex){
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Get info of head disc campaign for wizard failed");
        }
    }
}
