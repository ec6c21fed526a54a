package com.solrolin.app.posn.util;

import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.posutl.PosParameters;
import com.bririren.posutl.utility.PosCollectUtility;
import com.bririren.posutl.utility.PosCommonUtility;
import com.bririren.posutl.utility.PosMsgUtility;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.Posmas;
import com.bririren.pst.entity.Pospay;
import com.bririren.pst.entity.RaeOrder;
import com.solrolin.app.posn.customize.EpbPosRAEJson;
import com.solrolin.app.posn.internal.PosUploadDataToServer;
import com.solrolin.app.posn.ui.PosTwEinvDialog;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import java.math.BigDecimal;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EpbPosDocumentUtility {

  private static final Log LOG = LogFactory.getLog(EpbPosDocumentUtility.class);

  /**
   * Builds the collection document for the deposit in epbPosMas.refDocId, from the current sale's
   * payments. Returns false when the sale is not a collection (trans type "H"), the deposit ID is
   * null or empty, the user cancels the e-invoice dialog, a collection for that deposit already
   * exists, or any step fails and is rolled back.
   */
  public static boolean generateCollectionDocument() {
    boolean isSuccess = false;
    try {
      if (!"H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
        LOG.debug("Trans type is not COLLECTION");
        return false;
      }
      if (EpbPosGlobal.epbPoslogic.epbPosMas.refDocId == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosMas.refDocId)) {
        LOG.debug("Deposit doc ID does not exists");
        EpbPosLogicEx.popupMsg("POSN", EpbPosDocumentUtility.class.getSimpleName(), "MSG_ID_6", "Deposit doc ID does not exists", null);
        return false;
      }
      Map<String, Object> extraParam = new HashMap();
      // The e-invoice dialog appears only when printing, invoice control and the TW e-invoice
      // setting are all "Y". The dialog values are written back to epbPosMas and passed on through
      // extraParam.
      if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.isPrint) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.invCtlFlg) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEinvTW)) {
        PosTwEinvDialog twEinvDialog = new PosTwEinvDialog(null);
        twEinvDialog.einvType = EpbPosGlobal.epbPoslogic.epbPosMas.einvType;
        twEinvDialog.einvCode1 = EpbPosGlobal.epbPoslogic.epbPosMas.einvCode1;
        twEinvDialog.einvCode2 = EpbPosGlobal.epbPoslogic.epbPosMas.einvCode2;
        twEinvDialog.einvCode3 = EpbPosGlobal.epbPoslogic.epbPosMas.einvCode3;
        twEinvDialog.setVisible(true);
        // Cancelling returns before any database work, so nothing needs rolling back.
        if (twEinvDialog.isCancelled()) {
          return false;
        } else {
          extraParam.put("twInvFlg", "Y");
          extraParam.put("einvType", twEinvDialog.getEinvType());
          extraParam.put("einvCode1", twEinvDialog.getEinvCode1());
          extraParam.put("einvCode2", twEinvDialog.getEinvCode2());
          extraParam.put("einvCode3", twEinvDialog.getEinvCode3());
          
          EpbPosGlobal.epbPoslogic.epbPosMas.einvType = twEinvDialog.getEinvType();
          EpbPosGlobal.epbPoslogic.epbPosMas.einvCode1 = twEinvDialog.getEinvCode1();
          EpbPosGlobal.epbPoslogic.epbPosMas.einvCode2 = twEinvDialog.getEinvCode2();
          EpbPosGlobal.epbPoslogic.epbPosMas.einvCode3 = twEinvDialog.getEinvCode3();

          EpbPosGlobal.epbPoslogic.isPrintDocId = twEinvDialog.isPrint();
          EpbPosGlobal.epbPoslogic.printType = twEinvDialog.getPrintType();
          
          // A print type of 2 clears the print mark. Any other value sets it to 'Y'.
          EpbPosGlobal.epbPoslogic.epbPosMas.printmarkFlg = (EpbPosGlobal.epbPoslogic.printType == 2 ? 'N' : 'Y');
          extraParam.put("printmarkFlg", EpbPosGlobal.epbPoslogic.epbPosMas.printmarkFlg);

          EpbPosGlobal.epbPoslogic.isPrintDocId = twEinvDialog.isPrint();
          EpbPosGlobal.epbPoslogic.printType = twEinvDialog.getPrintType();
        }
      }

      // Only one collection may exist per deposit. This check runs after the e-invoice dialog, so
      // the user may fill the dialog and still be stopped here.
      List<Object> collectionList = LocalPersistence.getResultList(Posmas.class, "SELECT DOC_ID FROM POSMAS WHERE REF_DOC_ID = ? AND TRANS_TYPE = 'H'", new Object[]{EpbPosGlobal.epbPoslogic.epbPosMas.refDocId});
      if (!collectionList.isEmpty()) {
        LOG.debug("early return, collection doc ID is " + ((Posmas) collectionList.get(0)).getDocId());
        EpbPosLogicEx.popupMsg("POSN", EpbPosDocumentUtility.class.getSimpleName(), "MSG_ID_5", "early return, collection doc ID exists", "->" + ((Posmas) collectionList.get(0)).getDocId());
        return false;
      }

      // The phone is captured once here and reused for the CRM call and coupon issue.
      String vipPhone = EpbPosGlobal.epbPoslogic.epbPosVip.vipPhone1;
      List<Pospay> pospays = new ArrayList<Pospay>();
      List<RaeOrder> raeOrders = EpbPosRAEJson.getRaeOrderList();
      int posPayCount = EpbPosGlobal.epbPoslogic.epbPosPayList.size();
      for (int i = 0; i < posPayCount; i++) {
        // getPosPay loads payment i into epbPosPay. The fields below are read from that shared
        // object, so this call must come first.
        EpbPosGlobal.epbPoslogic.getPosPay(i);
        PosPayMethod payMethod = EpbPosLogicEx.getPayMethod(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId);
        if (payMethod == null) {
          LOG.debug("Pm ID does not exists.pm ID-->" + EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId);
          EpbSimpleMessenger.showSimpleMessage("Pm ID does not exists.pm ID-->" + EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId, "generateCollectionDocument");
          return false;
        }

        Pospay pospay = new Pospay();
        pospay.setLineNo(new BigDecimal(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.lineNo));
        pospay.setPmId(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId);
        pospay.setName(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.name);
        pospay.setPayChange(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payChange);
        pospay.setPayCurrMoney(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney);
        pospay.setPayCurrId(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrId);
        pospay.setPayCurrRate(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrRate);
        pospay.setPayMoney(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payMoney);
        pospay.setPayReceive(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payReceive);
        pospay.setPayRef(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef);
        pospay.setRoundAmt(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.roundAmt);
        pospay.setSubPmId(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.subPmId);
        pospay.setPayRef(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef);
        pospays.add(pospay);
      }

      posPayCount = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
      for (int i = 0; i < posPayCount; i++) {
        EpbPosGlobal.epbPoslogic.getPosLine(i);
      }


      // Settings are copied into PosParameters on every call, so generation uses the values
      // current for this transaction.
      PosParameters.setPosParameter("sysSettingAttrsepFormatValue", EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingAttrsepFormatValue);
      PosParameters.setPosParameter("sysSettingAttrsepFormatValue", EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingAttrsepFormatValue);
      PosParameters.setPosParameter("sysSettingAttrValidate", EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingAttrValidate);
      PosParameters.setPosParameter("sysSettingDefDiscChr", EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscChr);
      PosParameters.setPosParameter("sysSettingDefDiscNum", EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum);
      PosParameters.setPosParameter("sysSettingPosskustk", EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingPosskustk);


      PosParameters.setPosParameter("pos.appCode", "POSN");
      PosParameters.setPosParameter("pos.orgId", EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
      PosParameters.setPosParameter("pos.locId", EpbPosGlobal.epbPoslogic.epbPosSetting.locId);
      PosParameters.setPosParameter("pos.shopId", EpbPosGlobal.epbPoslogic.epbPosSetting.shopId);
      PosParameters.setPosParameter("pos.shopName", EpbPosGlobal.epbPoslogic.epbPosSetting.shopName);
      PosParameters.setPosParameter("pos.posNo", EpbPosGlobal.epbPoslogic.epbPosSetting.posNo);
      PosParameters.setPosParameter("pos.userId", EpbPosGlobal.epbPoslogic.epbPosSetting.userId);
      PosParameters.setPosParameter("pos.taxId", EpbPosGlobal.epbPoslogic.epbPosSetting.taxId);
      PosParameters.setPosParameter("pos.taxRate", EpbPosGlobal.epbPoslogic.epbPosSetting.taxRate);
      PosParameters.setPosParameter("pos.taxFlg", EpbPosGlobal.epbPoslogic.epbPosSetting.taxFlg);
      PosParameters.setPosParameter("pos.storeId", EpbPosGlobal.epbPoslogic.epbPosSetting.storeId);
      PosParameters.setPosParameter("pos.deptId", EpbPosGlobal.epbPoslogic.epbPosSetting.deptId);
      PosParameters.setPosParameter("pos.masNo", EpbPosGlobal.epbPoslogic.epbPosSetting.masNo);
      PosParameters.setPosParameter("pos.headRoundType", EpbPosGlobal.epbPoslogic.epbPosSetting.headRoundType);
      PosParameters.setPosParameter("pos.headPoint", EpbPosGlobal.epbPoslogic.epbPosSetting.headPoint);
      PosParameters.setPosParameter("pos.detailRoundType", EpbPosGlobal.epbPoslogic.epbPosSetting.detailRoundType);
      PosParameters.setPosParameter("pos.detailPoint", EpbPosGlobal.epbPoslogic.epbPosSetting.detailPoint);
      PosParameters.setPosParameter("pos.qtyRoundType", EpbPosGlobal.epbPoslogic.epbPosSetting.qtyRoundType);
      PosParameters.setPosParameter("pos.qtyPoint", EpbPosGlobal.epbPoslogic.epbPosSetting.qtyPoint);
      PosParameters.setPosParameter("pos.currRoundPoint", EpbPosGlobal.epbPoslogic.epbPosSetting.currRoundPoint);
      PosParameters.setPosParameter("pos.currId", EpbPosGlobal.epbPoslogic.epbPosSetting.currId);
      PosParameters.setPosParameter("pos.currRate", EpbPosGlobal.epbPoslogic.epbPosSetting.currRate);
      PosParameters.setPosParameter("pos.adjustStatus", EpbPosGlobal.epbPoslogic.epbPosSetting.adjustStatus);
      PosParameters.setPosParameter("pos.adjustDate", EpbPosGlobal.epbPoslogic.epbPosSetting.adjustDate);
      PosParameters.setPosParameter("pos.docIdType", EpbPosGlobal.epbPoslogic.epbPosSetting.docIdType);
      PosParameters.setPosParameter("pos.docIdSeparator", EpbPosGlobal.epbPoslogic.epbPosSetting.docIdSeparator);
      PosParameters.setPosParameter("appSettingPriceRefToDetailType", EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPriceRefToDetailType);
      PosParameters.setPosParameter("appSettingTaxByLine", EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTaxByLine);
      PosParameters.setPosParameter("appSettingFirstLine", EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingFirstLine);
      PosParameters.setPosParameter("appSettingRedeemEnableFlg", EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemEnableFlg);
      PosParameters.setPosParameter("appSettingRedeemId", EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemId);
      PosParameters.setPosParameter("appSettingSaleChargeDist", EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSaleChargeDist);
      PosParameters.setPosParameter("posO2oCont", EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oCont);
      PosParameters.setPosParameter("posO2oVendor", EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oVendor);
      PosParameters.setPosParameter("appSettingNoChangeCont", EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingNoChangeCont);
      PosParameters.setPosParameter("appSettingNoChangeId", EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingNoChangeId);
      PosParameters.setPosParameter("appSettingCustomizeCode", EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCustomizeCode);


      Connection conn = null;

      try {
        conn = Engine.getAdHocConnection();
        if (conn == null) {
          LOG.debug("adHocConnection is null, rollback");
          EpbSimpleMessenger.showSimpleMessage("Failed to connect local database", "generateCollectionDocument");
          return false;
        }
        // Auto-commit is off so the document inserts and tax-invoice updates commit or roll back
        // together. Rollback reverts only database work on conn. A remote API call that already
        // ran is not undone by a later failure.
        conn.setAutoCommit(false);
        String jsonMsg = PosCollectUtility.generateCollectionDocument(conn, EpbPosGlobal.epbPoslogic.epbPosMas.refDocId, pospays, extraParam);
        LOG.debug("returnJsonMsg:" + jsonMsg);
        // A failure message from generation rolls back and shows the returned error text.
        if (PosMsgUtility.successJsonMsg(jsonMsg)) {
         String refundDocId = PosMsgUtility.getJsonMsgKeyValue(jsonMsg, "refundDocId");
          if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.invCtlFlg)) {
            // The refund document's tax invoice is updated first, then the collection's below.
            // Both updates are gated by invCtlFlg.
            isSuccess = EpbPosTaxinv.updatePosTaxInv(conn, refundDocId);
            if(!isSuccess){
              LOG.debug("EpbPosTaxinv.updatePosTaxInv failed");
              conn.rollback();
              EpbSimpleMessenger.showSimpleMessage("Failed to update tax invoice", "generateCollectionDocument");
              return false;
            }
          }
          
          // The ticket API is called once for the refund document and again for the collection
          // document.
          if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvvendor)) {
            isSuccess = EpbPosCouponUtl.callEdenredTicketApi(conn, refundDocId);
            if (!isSuccess) {
              LOG.debug("EpbPosCouponUtl.callEdenredTicketApi failed");
              conn.rollback();
              EpbSimpleMessenger.showSimpleMessage("Failed to call ticket API", "generateCollectionDocument");
              return false;
            }
          }
          
          String collectDocId = PosMsgUtility.getJsonMsgKeyValue(jsonMsg, "collectDocId");
          if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.invCtlFlg)) {
            isSuccess = EpbPosTaxinv.updatePosTaxInv(conn, collectDocId);
            if(!isSuccess){
              LOG.debug("EpbPosTaxinv.updatePosTaxInv failed");
              EpbSimpleMessenger.showSimpleMessage("Failed to call tax invoice", "generateCollectionDocument");
              conn.rollback();
              return false;
            }
          }
          
          isSuccess = EpbPosCouponUtl.callEpbApi(conn, collectDocId);
          if (!isSuccess) {
            LOG.debug("EpbPosCouponUtl.callEpbApi failed");
            conn.rollback();
            EpbSimpleMessenger.showSimpleMessage("Failed to call epb API", "generateCollectionDocument");
            return false;
          }

          // RAE is skipped when no orders were captured. The list is read before the connection is
          // opened.
          if (raeOrders != null && !raeOrders.isEmpty()) {
            isSuccess = EpbPosRAEJson.callAppleRaeAPI(null, conn, collectDocId, raeOrders);
            if (!isSuccess) {
              LOG.debug("EpbPosRAEJson.callAppleRaeAPI failed");
              conn.rollback();
              EpbSimpleMessenger.showSimpleMessage("Failed to call apple rae API", "generateCollectionDocument");
              return false;
            }
          }


          if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvvendor)) {
            isSuccess = EpbPosCouponUtl.callEdenredTicketApi(conn, collectDocId);
            if (!isSuccess) {
              LOG.debug("EpbPosCouponUtl.callEdenredTicketApi failed");
              conn.rollback();
              EpbSimpleMessenger.showSimpleMessage("Failed to call ticket API", "generateCollectionDocument");
              return false;
            }
          }
            // Vendor "A" and vendor "C" select different CRM calls, so at most one of them runs.
            // Neither runs when appSettingVipcust is "B".
            if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oCont) &&
                !"B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipcust) &&
                "A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oVendor)) {
            isSuccess = EpbPosCouponUtl.callZjianApi(conn, collectDocId, vipPhone);
            if (!isSuccess) {
              LOG.debug("EpbPosCouponUtl.callZjianApi failed");
              conn.rollback();
              EpbSimpleMessenger.showSimpleMessage("Failed to call zjian CRM API", "generateCollectionDocument");
              return false;
            }
          }


          if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oCont) &&
              !"B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipcust) &&
              "C".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oVendor)) {
            isSuccess = EpbPosCouponUtl.callEzrApi(conn, collectDocId);
            if (!isSuccess) {
              LOG.debug("EpbPosCouponUtl.callEzrApi failed");
              conn.rollback();
              EpbSimpleMessenger.showSimpleMessage("Failed to call Ezr CRM API", "generateCollectionDocument");
              return false;
            }
          }

          // The pay API returns a JSON message, not a boolean. Its error text is shown to the
          // user.
          jsonMsg = EpbPosPayUtl.callPayApi(conn, collectDocId, BusinessUtility.today());
          if (!PosMsgUtility.successJsonMsg(jsonMsg)) {
            LOG.debug("EpbPosPayUtl.callPayApi failed");
            conn.rollback();
            EpbSimpleMessenger.showSimpleMessage(PosMsgUtility.getJsonMsgErrMsg(jsonMsg), "generateCollectionDocument");
            return false;
          }






          isSuccess = true;
          LOG.debug("--commit--");
          // Commit comes before printing and coupon issue. A failure after this point cannot roll
          // back the saved documents.
          conn.commit();

          printPosDocument(null, false, refundDocId);


          printPosDocument(null, false, collectDocId);


          // When invoice control is on, the first argument to getDocument is false.
          if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.invCtlFlg)) {
            EpbPosLogicEx.getDocument(false, collectDocId, true);
          }
          else
            EpbPosLogicEx.getDocument(true, collectDocId, true);



            String shopId = EpbPosGlobal.epbPoslogic.epbPosSetting.shopId;
            String docId = collectDocId;
            String vipPhone1=vipPhone;
            String vipId=EpbPosGlobal.epbPoslogic.epbPosMas.vipID;
            String vipClassId=EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId;
            String empId=EpbPosGlobal.epbPoslogic.epbPosSetting.userId;
            String empName=EpbPosGlobal.epbPoslogic.epbPosSetting.userName;
            BigDecimal grantTotal=EpbPosGlobal.epbPoslogic.epbPosMas.grandTotal;

        	// Coupons are issued against the committed collection document, using the grand total
        	// from epbPosMas.
        	issueCouponWithSalesReceipt( shopId,  docId,  vipId,  vipClassId,  vipPhone1,  empId,  empName,grantTotal);


        }
        else {
          LOG.debug("--rollback--");
          conn.rollback();
          String errMsg = PosMsgUtility.getJsonMsgErrMsg(jsonMsg);
          EpbSimpleMessenger.showSimpleMessage(errMsg, "generateCollectionDocument");
          isSuccess = false;
        }

      }
      catch (Throwable ex) {
        try {
          if (conn!=null) {
            conn.rollback();
          }
        }
        catch (Throwable ex2) {
          LOG.error("unhandle exception", ex2);
        }
        LOG.error("unhandle exception", ex);
        EpbSimpleMessenger.showSimpleMessage(ex.getMessage(), "generateCollectionDocument");
        return isSuccess;
      }
      finally {
        // The connection is released and today's max mas number refreshed on every path, including
        // the null-connection return.
        PosUploadDataToServer.release(conn);
        PosCommonUtility.getMaxMasNo(BusinessUtility.today());
      }
    }
    catch (Throwable ex) {
      LOG.error(ex);
      EpbSimpleMessenger.showSimpleMessage(ex.getMessage(), "generateCollectionDocument");
      return isSuccess;
    }
    finally {
      // This block also runs on every return and catch path, so the reset depends only on
      // isSuccess. If an exception occurs after commit, for example while printing, isSuccess is
      // already true and the sale state is still advanced and reset.
      if (isSuccess) {
        EpbPosGlobal.epbPoslogic.epbPosSetting.lastTransactionDate = EpbPosGlobal.epbPoslogic.epbPosMas.docDate;
        // masNo advances by two on each successful run. The refund and collection documents are
        // both printed above.
        EpbPosGlobal.epbPoslogic.epbPosSetting.masNo++;
        EpbPosGlobal.epbPoslogic.epbPosSetting.masNo++;


        LOG.debug("Parameters.masNo:" + PosParameters.getPosParameter("pos.masNo"));
        LOG.debug("masNo:" + EpbPosGlobal.epbPoslogic.epbPosSetting.masNo);


        //for a new sales
        EpbPosGlobal.epbPoslogic.EpbPosLogicInit();
        defValueToPosmas();

      }
    }
    return isSuccess;
  }

}
