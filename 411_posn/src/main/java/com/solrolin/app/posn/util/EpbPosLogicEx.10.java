package com.solrolin.app.posn.util;
import com.bririren.ap.ReturnValueManager;
import com.bririren.pst.entity.Oinvmas;
import com.bririren.pst.entity.PosTaxinvMas;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpPosSalespbutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;
import com.solrolin.epbwsc.util.UploadDataFormatter;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.logging.Logger;

public class EpbPosLogicEx {
  
  /**
   * Re-prices the pos lines when the vip changed, otherwise refreshes their trans type.
   * 
   * @param isVipChange
   * @return true if any line was refreshed
   */
  private boolean doRefreshPosDoc(boolean isVipChange){
    
    boolean isRefresh = false;
    try{
      String transType = EpbPosGloabl.epbPoslogic.epbPosMas.transType;
      // Only trans types "A" and "G" go on; any other type returns false and leaves every line
      // untouched. A null trans type throws here, is caught below, and also gives false.
      if (!(transType.equals("A") || transType.equals("G"))) {
        //check trans type.
        return isRefresh;
      }       
      int listSize = EpbPosGloabl.epbPoslogic.epbPosLineList.size();
      if (isVipChange) {
        String currId = null;
        BigDecimal currRate = null;
        // The price currency override applies only when appSettingPriceCont is "Y" and a currency
        // is set. Its rate is looked up for the document date. Otherwise the pos currency and its
        // stored rate are used.
        if(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingPriceCont.equals("Y") && EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingPriceCurr != null){
          currId = EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingPriceCurr;
          currRate = EpbCommonQueryUtility.getRetailPosCurrRate(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, currId, this.getDocDate());
        } else {     
          currId = EpbPosGloabl.epbPoslogic.epbPosSetting.currId;
          currRate = EpbPosGloabl.epbPoslogic.epbPosSetting.currRate; 
        }   
        for (int i = 0; i < listSize; i++) {
          // getPosLine(i) makes line i the current epbPosLine, and every write below goes to that
          // line. Keep this call first in the loop.
          EpbPosGloabl.epbPoslogic.getPosLine(i);
          SellingPriceBean sellingPriceBean;
            //get sellingPrice                     
            if ("Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingPluprice)) {

              // With appSettingPluprice "Y", the price lookup also takes the five stock
              // attributes. The pack factors are always one.
              sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(
                      EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, //orgId, 
                      EpbPosGloabl.epbPoslogic.epbPosSetting.locId, //locId,
                      "",//docId,
                      getDocDate(),//tranDate,
                      EpbPosGloabl.epbPoslogic.epbPosMas.vipClassId,//vipClassId, 
                      null,//dayNo,
                      currId,//localCurrId,
                      currRate,//localCurrRate,
                      EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType,//lineType,
                      EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId,//stkId,
                      EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1,//attrId1,
                      EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2,//attrId2,
                      EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3,//attrId3,
                      EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4,//attrId4,
                      EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5,//attrId5,
                      BigDecimal.ONE,//putPcsPerCase,
                      BigDecimal.ONE,//putCsePerPack,
                      BigDecimal.ONE
              );//putPackPerCtn

            } else {

              sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(
                      EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, //orgId, 
                      EpbPosGloabl.epbPoslogic.epbPosSetting.locId, //locId, 
                      "",//docId,
                      getDocDate(),//tranDate, 
                      EpbPosGloabl.epbPoslogic.epbPosMas.vipClassId,//vipClassId, 
                      null,//dayNo, 
                      currId,//localCurrId, 
                      currRate,//localCurrRate,
                      EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType,//lineType, 
                      EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId,//stkId, 
                      BigDecimal.ONE,//putPcsPerCase, 
                      BigDecimal.ONE,//putCsePerPack, 
                      BigDecimal.ONE);//putPackPerCtn

            }

            // When the price currency is the pos currency, the returned prices are used as they
            // are. Otherwise each price is multiplied by currRate and home-rounded before
            // getRoundPrice. For example, a list price of 10.00 at rate 7.8 becomes 78.00 before
            // rounding. A null price counts as zero either way.
            if(currId.equals(EpbPosGloabl.epbPoslogic.epbPosSetting.currId)){
              EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.listPrice = this.getRoundPrice(sellingPriceBean.getListPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getListPrice());                        
              EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = this.getRoundPrice(sellingPriceBean.getNetPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getNetPrice());
              EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.minPrice = this.getRoundPrice(sellingPriceBean.getMinPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getMinPrice());
            } else {
              EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.listPrice = this.getRoundPrice(Calculator.getHomeRoundedValue(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, (sellingPriceBean.getListPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getListPrice()).multiply(currRate)));                        
              EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = this.getRoundPrice(Calculator.getHomeRoundedValue(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, (sellingPriceBean.getNetPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getNetPrice()).multiply(currRate)));
              EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.minPrice = this.getRoundPrice(Calculator.getHomeRoundedValue(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, (sellingPriceBean.getMinPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getMinPrice()).multiply(currRate)));
            }
            // The discount is derived from the new list and net prices, so it must come after they
            // are set. discChr is the same number with "%" added.
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.discNum = Calculator.getDiscNum(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.listPrice, EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.netPrice);
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.discChr = EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.discNum + "%";
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId = sellingPriceBean.getCampaignId();
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookCode = sellingPriceBean.getPriceBookAppCode();
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookLocId = sellingPriceBean.getPriceBookLocId();
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookDocId = sellingPriceBean.getPriceBookDocId();
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookRecKey = sellingPriceBean.getPriceBookRecKey();
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookHeadFlg = sellingPriceBean.getPriceBookHeadFlg();
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookPtsFlg = sellingPriceBean.getPriceBookPtsFlg();
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookVipDiscFlg = sellingPriceBean.getPriceBookVipDiscFlg();
            // Line totals are recomputed after the prices change: the plain total first, then the
            // total after discount.
            EpbPosGloabl.epbPoslogic.epbPosLine.calDocumentLineTotal();
            EpbPosGloabl.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();      
          isRefresh = true;
        } //end of for 
      } else {
        //vip not changed, refresh pos line's trans type 
        for (int i = 0; i < listSize; i++) {
          EpbPosGloabl.epbPoslogic.getPosLine(i);
          EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.transType = transType;
          isRefresh = true;  
        }
      }      
      // Campaign and head totals are recalculated once, after all lines are done, and only if at
      // least one line changed. An empty line list skips them. The master total comes last because
      // it sums the results of the campaign steps.
      if(isRefresh){
        EpbPosGloabl.epbPoslogic.calCampaignExceptHeadDisc();
        EpbPosGloabl.epbPoslogic.calCampaignForHeadDiscOrNo();
        EpbPosGloabl.epbPoslogic.calDocumentMasTotal();
      }            
    }catch(Throwable throwable){
       System.out.println("----throwable:"+throwable.getMessage());
    }
    return isRefresh;
  }
  
  /**
   * if pos_line.disc_type=N and pos_line.mc_id is empty, 
   * put the price book campaign id in pos_line.mc_id 
   * and copy the price book fields to the line's campaign fields
   */
  private void doRefreshLinePbMcId(){

      int listSize = EpbPosGloabl.epbPoslogic.epbPosLineList.size();
      for (int i = 0; i < listSize; i++) {
        EpbPosGloabl.epbPoslogic.getPosLine(i);
        // Only lines with no campaign id and disc type "N" are touched. The price book fields are
        // copied into the pbcam fields even when pbMcId is empty; only mcId is left as it was in
        // that case.
        if ((EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.mcId == null || EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.mcId.equals("")) && EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.discType.equals("N")) {
          if(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId != null && !"".equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId)){
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.mcId = EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId;
          }
          EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbcamCode = EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookCode;
          EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbcamLocId = EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookLocId;
          EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbcamDocId = EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookDocId;
          EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey = EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookRecKey;
        }
      }
    
  }  
  
  /**
   * 將 OINVMAS 的狀態更新至 B: WORK IN PROCESS.
   * 1. 對該筆資料進行 Check Out
   * 2. 更新狀態
   * 3. 更新本地資料的時間戳並儲存
   * @param oinvmas
   * @return 
   */
  private boolean doUpdateOinvmasStatus(Oinvmas oinvmas){
    try {
      //1. 對該筆資料進行 Check Out
      BigDecimal recKey = oinvmas.getRecKey();
      EpbWebServiceConsumer wsWebServiceConsumer = new EpbWebServiceConsumer();
      // The record is checked out with its current timestamp before it is changed. A null reply or
      // a non-"OK" message shows a message and stops before any update.
      ReturnValueManager oinvRVMCheckOut = wsWebServiceConsumer.consumeCheckOut(EpbSharedObjects.getCharset(), EpbSharedObjects.getSiteNum(), EpbSharedObjects.getUserId(),
              EpbBeansUtility.parseTableAnnotation(Oinvmas.class), recKey.toString(), oinvmas.getTimeStamp());
      if (oinvRVMCheckOut == null) {
        EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
        return false;
      }
      if (!oinvRVMCheckOut.getMsgID().equals("OK")) {
        EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(oinvRVMCheckOut));
        return false;
      }
      
      //2. 更新狀態
      oinvmas.setStatusFlg(new Character('B')); //B: WORK IN PROCESS
      // The update sends the same timestamp that was used for the check-out.
      ReturnValueManager oinvRVMUpdate = new EpbWebServiceConsumer().consumeUpdate(EpbSharedObjects.getCharset(), EpbSharedObjects.getSiteNum(), EpbSharedObjects.getUserId(), 
                                                                     EpbBeansUtility.parseTableAnnotation(Oinvmas.class), recKey.toString(), oinvmas.getTimeStamp(), 
                                                                     UploadDataFormatter.format(oinvmas));
      if (oinvRVMUpdate == null) {
        EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
        return false;
      }
      if (!oinvRVMUpdate.getMsgID().equals("OK")) {
        EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(oinvRVMUpdate));
        return false;
      }
      
      //3. 更新本地資料的時間戳並儲存
      EpbBeansUtility.injectTimeStamp(oinvmas, oinvRVMUpdate.getTimestamp());
      Date lastupdate = null;
      String lastupdateString = oinvRVMUpdate.getLastUpDate();
      // The server's last update is read as "yyyy-MM-dd HH:mm:ss". A null string leaves lastupdate
      // null. A string in any other form throws, and the method returns false.
      lastupdate = lastupdateString == null ? null : (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).parse(lastupdateString);
      EpbBeansUtility.injectLastupdateUserId(oinvmas, EpbSharedObjects.getUserId());
      EpbBeansUtility.injectLastupdate(oinvmas, lastupdate);
      
      // The local copy is merged only after the server accepted the update. A failed merge returns
      // false even though the server already holds status B.
      if(EpbApplicationUtility.mergeEntityBeanWithRecKey(Arrays.asList(new Object[]{oinvmas}))){
        return true;
      } else {  
        return false;
      }
    } catch (Throwable throwable) {
      return false;
    }
  }
  /**
   * Loads the active tax invoice range of this pos into epbStructInvoice.
   * @return
   */
  private Boolean doGetCurrentInvocie(Connection adHocConnection) {
    try {
      // This lookup takes any active range for the pos, whatever its dates.
      // getSingleEntityBeanResult is expected to give one bean or null.
      PosTaxinvMas posTaxinvMas = (PosTaxinvMas) EpbApplicationUtility.getSingleEntityBeanResult(PosTaxinvMas.class,
              "SELECT * FROM POS_TAXINV_MAS WHERE STATUS_FLG = 'A' AND POS_NO = ? ",
              Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbPosSetting.posNo}) );
      // No active range returns false with no message. Only exceptions show the "Get invocie
      // failed!" messages.
      if (posTaxinvMas == null) {
        return false;
      }
      EpbPosGloabl.epbPoslogic.epbStructInvoice.recKey = posTaxinvMas.getRecKey();
      // regFlg marks that epbStructInvoice now holds a loaded range.
      EpbPosGloabl.epbPoslogic.epbStructInvoice.regFlg = true;
      EpbPosGloabl.epbPoslogic.epbStructInvoice.prefix = posTaxinvMas.getPrefix();
      EpbPosGloabl.epbPoslogic.epbStructInvoice.startNo = posTaxinvMas.getStartNo();
      EpbPosGloabl.epbPoslogic.epbStructInvoice.stopNo = posTaxinvMas.getStopNo();
      // With no number issued yet, lastNo is set to one below startNo, so the next number handed
      // out is startNo. For example, startNo 1001 gives lastNo 1000.
      EpbPosGloabl.epbPoslogic.epbStructInvoice.lastNo = posTaxinvMas.getLastNo() == null ? EpbPosGloabl.epbPoslogic.epbStructInvoice.startNo.subtract(BigInteger.ONE) : posTaxinvMas.getLastNo();
      EpbPosGloabl.epbPoslogic.epbStructInvoice.totalNo = posTaxinvMas.getTotalNo();
      // The length is built from the text form of getLth(), so a null length throws here and the
      // load fails.
      EpbPosGloabl.epbPoslogic.epbStructInvoice.length = new BigInteger(posTaxinvMas.getLth() + "");

      return true;
    } catch (Throwable ex) {
      Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
      EpbExceptionMessenger.showExceptionMessage(ex);
      EpbSimpleMessenger.showSimpleMessage("Get invocie failed!");
      return false;
    }
  }

  /**
   * Loads the active tax invoice range of this pos valid for today into epbStructInvoice.
   * @return
   */
  private Boolean doGetInvocie() {
    try {
      
      SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
      String dateString = yyyyMMddSimpleDateFormat.format(new Date());
      // Formatting then parsing drops the time of day, so the DATE_FROM/DATE_TO test compares
      // whole days. For example, 14:30 today becomes today at 00:00, which still passes when
      // DATE_TO is today.
      Date currDate = yyyyMMddSimpleDateFormat.parse(dateString, new ParsePosition(0));
      
      // This lookup adds a date check: the range must cover today, including both end dates.
      PosTaxinvMas posTaxinvMas = (PosTaxinvMas) EpbApplicationUtility.getSingleEntityBeanResult(PosTaxinvMas.class,
              "SELECT * FROM POS_TAXINV_MAS WHERE STATUS_FLG = 'A' AND POS_NO = ? AND DATE_FROM <= ? AND DATE_TO >= ?",
              Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbPosSetting.posNo, currDate, currDate}) );
      // No range valid today returns false without a message. epbStructInvoice then keeps whatever
      // it held before.
      if (posTaxinvMas == null) {
        return false;
      }
      EpbPosGloabl.epbPoslogic.epbStructInvoice.recKey = posTaxinvMas.getRecKey();
      EpbPosGloabl.epbPoslogic.epbStructInvoice.regFlg = true;
      EpbPosGloabl.epbPoslogic.epbStructInvoice.prefix = posTaxinvMas.getPrefix();
      EpbPosGloabl.epbPoslogic.epbStructInvoice.startNo = posTaxinvMas.getStartNo();
      EpbPosGloabl.epbPoslogic.epbStructInvoice.stopNo = posTaxinvMas.getStopNo();
      EpbPosGloabl.epbPoslogic.epbStructInvoice.lastNo = posTaxinvMas.getLastNo() == null ? EpbPosGloabl.epbPoslogic.epbStructInvoice.startNo.subtract(BigInteger.ONE) : posTaxinvMas.getLastNo();
      EpbPosGloabl.epbPoslogic.epbStructInvoice.totalNo = posTaxinvMas.getTotalNo();
      EpbPosGloabl.epbPoslogic.epbStructInvoice.length = new BigInteger(posTaxinvMas.getLth() + "");

      return true;
    } catch (Throwable ex) {
      Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
      EpbExceptionMessenger.showExceptionMessage(ex);
      EpbSimpleMessenger.showSimpleMessage("Get invocie failed!");
      return false;
    }
  }

  private Boolean doGetInvocie(Connection adHocConnection) {
    try {
      SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
      String dateString = yyyyMMddSimpleDateFormat.format(new Date());
      // This uses the same whole-day date as the method without the connection, so both select the
      // same range.
      Date currDate = yyyyMMddSimpleDateFormat.parse(dateString, new ParsePosition(0));
      PosTaxinvMas posTaxinvMas = (PosTaxinvMas) EpbApplicationUtility.getSingleEntityBeanResult(PosTaxinvMas.class, 
              "SELECT * FROM POS_TAXINV_MAS WHERE STATUS_FLG = 'A'  AND POS_NO = ?  AND DATE_FROM <= ? AND DATE_TO >= ?",
              Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbPosSetting.posNo, currDate, currDate}));
      if (posTaxinvMas == null) {
        return false;
      }
      EpbPosGloabl.epbPoslogic.epbStructInvoice.recKey = posTaxinvMas.getRecKey();
      EpbPosGloabl.epbPoslogic.epbStructInvoice.regFlg = true;
      EpbPosGloabl.epbPoslogic.epbStructInvoice.prefix = posTaxinvMas.getPrefix();
      EpbPosGloabl.epbPoslogic.epbStructInvoice.startNo = posTaxinvMas.getStartNo();
      EpbPosGloabl.epbPoslogic.epbStructInvoice.stopNo = posTaxinvMas.getStopNo();
      // This follows the same rule as above: a null lastNo becomes startNo minus one.
      EpbPosGloabl.epbPoslogic.epbStructInvoice.lastNo = posTaxinvMas.getLastNo() == null ? EpbPosGloabl.epbPoslogic.epbStructInvoice.startNo.subtract(BigInteger.ONE) : posTaxinvMas.getLastNo();
      EpbPosGloabl.epbPoslogic.epbStructInvoice.totalNo = posTaxinvMas.getTotalNo();
      EpbPosGloabl.epbPoslogic.epbStructInvoice.length = new BigInteger(posTaxinvMas.getLth() + "");
      return true;
    } catch (Throwable ex) {
      Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
      EpbExceptionMessenger.showExceptionMessage(ex);
      EpbSimpleMessenger.showSimpleMessage("Get invocie failed!");
      return false;
    }
  }

}
