package com.solrolin.app.won.ui;

import com.bririren.ap.ReturnValueManager;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.StkbrandOrg;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasWh;
import com.bririren.pst.entity.Womas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.GetOspbutl;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

public class WON extends JInternalFrame implements EpbApplication, ActionListener {

    private final Map<String,String> genWpoMap = new HashMap<String,String>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;

  public JTextField attr5IdTextField;
  private Womas componentBindingSource;
  public JTextField routeIdTextField;
  public JTextField stkIdTextField;
  public JTextField storeIdTextField;
  public JTable wooptTable;

    private void getWofgStkattr5Name(Map <String, Object> columnToValueMapping){
        try{
            final String stkattr5Id = attr5IdTextField.getText();
            final String stkattr5 = columnToValueMapping.get("STKATTR5") instanceof String ? (String)columnToValueMapping.get("STKATTR5"):null;

            // Both the attribute value in the row and the attribute ID field must be non-empty;
            // otherwise the name is cleared instead of left stale.
            if(stkattr5Id == null || "".equals(stkattr5Id) || stkattr5 == null || "".equals(stkattr5)){
                columnToValueMapping.put("STKATTR5_NAME", "");
            }else{
                String strSql = "SELECT * FROM STKATTR5_DTL "
                        + "WHERE STKATTR5 = ? AND STKATTR5_ID = ? ";
                List paramList = new ArrayList();
                paramList.add (stkattr5);
                paramList.add (stkattr5Id);

                Stkattr5Dtl stkattr5Dtl = (Stkattr5Dtl) EpbApplicationUtility.getSingleEntityBeanResult (Stkattr5Dtl.class, strSql, paramList);
                if (stkattr5Dtl != null){
                    columnToValueMapping.put("STKATTR5_NAME", stkattr5Dtl.getName());
                }else{
                  columnToValueMapping.put("STKATTR5_NAME", "");
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

  /**
   * Returns null when every source is empty or when any query throws; callers must handle a null
   * store.
   */
  private String getDefaultStoreId (final ApplicationHomeVariable ahv, final String stkId) {
    try {
      // An empty or null stkId skips both stock-based lookups and goes straight to the store field
      // and location fallback.
      if (!"".equals(stkId) && stkId != null) {
        // Find out default store by org
        String strSql = "SELECT * FROM STKMAS_WH "
                + "WHERE ORG_ID = ? "
                + "AND STK_ID = ? ";

        List paramList = new ArrayList();
        paramList.add (ahv.getHomeOrgId());
        paramList.add (stkId);

        StkmasWh stkmasWhVO = (StkmasWh) EpbApplicationUtility.getSingleEntityBeanResult(StkmasWh.class, strSql, paramList);
        // Default store lookup order: STKMAS_WH for the home org, then the brand's STKBRAND_ORG
        // default, then the store ID field, then the store of the home location. The first
        // non-empty value wins.
        if (stkmasWhVO != null && !"".equals(stkmasWhVO.getDefStoreId()) && stkmasWhVO.getDefStoreId() != null) {
          return stkmasWhVO.getDefStoreId();
        }

        // The stock master row may belong to no org (null or empty ORG_ID), to the home org, or to
        // the master org of the home org.
        strSql = "SELECT * FROM STKMAS "
                + "WHERE (ORG_ID IS NULL OR ORG_ID =  '' OR ORG_ID = ?  OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))"
                + " AND STK_ID = ? ";
        paramList.clear();
        paramList.add (ahv.getHomeOrgId());
        paramList.add (ahv.getHomeOrgId());
        paramList.add (stkId);

        Stkmas stkmasVO = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, strSql, paramList);
        // Without a brand on the stock master there is no brand default, so the lookup falls
        // through to the store ID field.
        if (stkmasVO != null && !"".equals(stkmasVO.getBrandId()) && stkmasVO.getBrandId() != null) {
          strSql = "SELECT * FROM STKBRAND_ORG "
                  + "WHERE ORG_ID = ? "
                  + "AND BRAND_ID = ? ";

          paramList.clear();
          paramList.add (ahv.getHomeOrgId());
          paramList.add (stkmasVO.getBrandId());

          StkbrandOrg stkbrandOrgVO = (StkbrandOrg) EpbApplicationUtility.getSingleEntityBeanResult(StkbrandOrg.class, strSql, paramList);
          if (stkbrandOrgVO != null && !"".equals(stkbrandOrgVO.getDefStoreId()) && stkbrandOrgVO.getDefStoreId() != null) {
            return stkbrandOrgVO.getDefStoreId();
          }
        }
      }

      // Find out Store of user default location
      if (storeIdTextField.getText() != null && !"".equals(storeIdTextField.getText())){
        return storeIdTextField.getText();
      } 
      else {
        String strSql = "SELECT * FROM EP_LOC "
                      + "WHERE LOC_ID = ? ";

        List paramList = new ArrayList();
        paramList.add (ahv.getHomeLocId());
        EpLoc epLocVO = (EpLoc) EpbApplicationUtility.getSingleEntityBeanResult(EpLoc.class, strSql, paramList);
        // Null when the home location has no EP_LOC row.
        return epLocVO == null ? null : epLocVO.getStoreId();
      }
    } catch (Throwable throwable) {
      Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
      EpbExceptionMessenger.showExceptionMessage(throwable);
      return null;
    }
  }

    /**
     * Every failure path, including exceptions, also yields an empty PurchasePriceBean.
     */
    private PurchasePriceBean getPrices(Map<String, Object> columnToValueMapping) {
        try {
            String suppId = (columnToValueMapping.get("SUPP_ID") == null) ? null : (String) columnToValueMapping.get("SUPP_ID");
            String currId = (columnToValueMapping.get("CURR_ID") == null) ? null : (String) columnToValueMapping.get("CURR_ID");
            String optId = (columnToValueMapping.get("OPT_ID") == null) ? null : (String) columnToValueMapping.get("OPT_ID");
            String stkId = stkIdTextField.getText();
            // Non-BigDecimal values (e.g. strings or nulls) become null rather than being parsed;
            // commas are stripped before re-parsing the text form.
            BigDecimal qty = (columnToValueMapping.get("UOM_QTY") instanceof java.math.BigDecimal) ? new java.math.BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",","")) : null;
            BigDecimal uomRatio = (columnToValueMapping.get("UOM_RATIO") instanceof java.math.BigDecimal) ? new java.math.BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",","")) : null;
            BigDecimal stkQty = (columnToValueMapping.get("STK_QTY") instanceof java.math.BigDecimal) ? new java.math.BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",","")) : null;

            // Without both a supplier and a currency no price lookup is made and an empty bean is
            // returned, so callers never receive null.
            if (suppId == null || suppId.length() == 0 || currId == null || currId.length() == 0) {
                return new PurchasePriceBean();
            }else {
                String orgId = applicationHomeVariable.getHomeOrgId();
                String locId = applicationHomeVariable.getHomeLocId();
                java.util.Date baseDate = componentBindingSource.getDocDate();

                PurchasePriceBean priceBean = GetOspbutl.getOsPrice(orgId, locId, suppId, baseDate, currId, optId, stkId, qty, uomRatio, stkQty);
                return priceBean == null ? new PurchasePriceBean() : priceBean;
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new PurchasePriceBean();
        }
    }

 private void doGenerateButtonActionPerformed() {
    try {
      // Generate is not allowed while the document has unsaved changes
      if (onlineDocumentHeaderModule.isDocumentModified()) {
          com.bririren.pst.entity.EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),applicationHomeVariable.getHomeAppCode(),WON.class.getSimpleName(), "MSG_ID_5", "Please save the document first", null);
          EpbSimpleMessenger.showSimpleMessage(msg.getMsg(),msg.getMsgTitle());
        return;
      }
      if (wooptTable.getRowCount() == 0) {
        return;
      }
      int selectedIndex = getModelIndex(wooptTable);
      if (selectedIndex == -1) {
          com.bririren.pst.entity.EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),applicationHomeVariable.getHomeAppCode(),this.getClass().getSimpleName(), "MSG_ID_6", "Please select a record", null);
          EpbSimpleMessenger.showSimpleMessage(msg.getMsg());
        return;
      }

      EpbTableModel tableModel = (EpbTableModel) wooptTable.getModel();

      Map<String, Object> columnToValueMapping = tableModel.getColumnToValueMapping(selectedIndex);

      BigDecimal recKey = componentBindingSource.getRecKey();
      // Keys may arrive formatted with thousands separators, e.g. "1,234" parses as 1234.
      BigDecimal optRecKey = columnToValueMapping.get("REC_KEY") == null ? null :  new BigDecimal(columnToValueMapping.get("REC_KEY").toString().replaceAll(",",""));
      BigDecimal wpoRecKey = columnToValueMapping.get("WPO_REC_KEY") == null ? null :  new BigDecimal(columnToValueMapping.get("WPO_REC_KEY").toString().replaceAll(",",""));
      // Both the document key and the option row key are sent to the service; without either there
      // is nothing to generate.
      if(optRecKey == null || recKey == null){
        return;
      }
      // A WPO_REC_KEY on the row means a WPO already exists; genWpoMap also blocks rows generated
      // in this session whose table row has not yet been refreshed with the new key.
      if(wpoRecKey != null ||genWpoMap.containsKey(optRecKey.toString())){
        com.bririren.pst.entity.EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),getAppCode(),this.getClass().getSimpleName(), "MSG_ID_9", "Duplicated Generate is not allowed", null);
        EpbSimpleMessenger.showSimpleMessage(msg.getMsg());
        return;
      }

      com.bririren.pst.entity.EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),getAppCode(),this.getClass().getSimpleName(), "MSG_ID_7", "Do you want to generate WPO?", null);
      int decision = EpbSimpleMessenger.showSimpleConfirmation(this,msg.getMsg(), msg.getMsgTitle(), JOptionPane.YES_NO_OPTION);
      // YES_OPTION and OK_OPTION share the same value, so this accepts a Yes answer.
      if (decision != JOptionPane.OK_OPTION) {
        return;
      }
      String charset = applicationHomeVariable.getHomeCharset();
      String customerId = EpbSharedObjects.getSiteNum();
      String userOrgId = applicationHomeVariable.getHomeOrgId();
      String userLocId = applicationHomeVariable.getHomeLocId();
      String userId = applicationHomeVariable.getHomeUserId();
      String userEmpId = applicationHomeVariable.getHomeEmpId();


      EpbWebServiceConsumer consumer = new EpbWebServiceConsumer();
      ReturnValueManager retVal = consumer.consumeWoGenWpo(charset, customerId, userOrgId, userLocId, userId, userEmpId, recKey.toString(),optRecKey.toString());

      if (retVal == null) {
          EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
          return;
      }
      if (!retVal.getMsgID().equals("OK")) {
          EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(retVal));
        return;
      }
      // Recorded only after the web service returns "OK", so a failed or cancelled generate can be
      // retried for the same option row.
      genWpoMap.put(optRecKey.toString(), recKey.toString());

      // refreshWo currently always returns true, so the header refresh and success message always
      // follow a successful generate.
      if(!refreshWo()){
        return;
      }
      refreshWoopt();
      msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),applicationHomeVariable.getHomeAppCode(),this.getClass().getSimpleName(), "MSG_ID_8", "Generate success", null);
      EpbSimpleMessenger.showSimpleMessage(msg.getMsg());
    } catch (Throwable ex) {
      Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
      EpbExceptionMessenger.showExceptionMessage(ex);
    }

  }

  private boolean refreshWo() {
    return true;
  }

  private void doViewWpo() {
    try {
      int selectedIndex = getModelIndex(wooptTable);
      if (selectedIndex == -1) {
        return;
      }
      EpbTableModel tableModel = (EpbTableModel) wooptTable.getModel();
      Map<String, Object> columnToValueMapping = tableModel.getColumnToValueMapping(selectedIndex);
      BigDecimal wpoRecKey = columnToValueMapping.get("WPO_REC_KEY") == null ? null :  new BigDecimal(columnToValueMapping.get("WPO_REC_KEY").toString().replaceAll(",",""));
      if(wpoRecKey == null){
        return;
      }
      // Overwrites REC_KEY in the row's mapping with the WPO key.
      columnToValueMapping.put("REC_KEY", wpoRecKey);
      ApplicationHomeVariable wpoaApplicationHomeVariable = new ApplicationHomeVariable();
      // A copy keeps this window's app code and location unchanged while the WPO window is opened
      // under WPON and the WPO's location.
      EpbBeansUtility.copyContent(applicationHomeVariable, wpoaApplicationHomeVariable);
      wpoaApplicationHomeVariable.setHomeAppCode("WPON");
      Map<String, Object> parameterMap = new HashMap<String, Object>();
      parameterMap.put("REC_KEY", wpoRecKey);
      parameterMap.put("EDITABLE", false);
      // Throws if WPO_LOC_ID is null; the exception is reported through the catch block.
      String locId = (columnToValueMapping.get("WPO_LOC_ID").toString());
      wpoaApplicationHomeVariable.setHomeLocId(locId);
      EpbApplicationUtility.callEpbApplication("WPON", parameterMap, wpoaApplicationHomeVariable);
    } catch (Throwable throwable) {
      Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
      EpbExceptionMessenger.showExceptionMessage(throwable);
    }
  }

    private void refreshWoopt() {
        try {
           onlineDocumentHeaderModule.refreshDocumentHeaderModule();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }

    }

    private void doViewSourceButtonActionPerformed() {
        try {
            // Source app code and source key are both required; the source location, if set,
            // replaces the home location in a copied variable.
            if (componentBindingSource.getSrcAppCode() == null || "".equals(componentBindingSource.getSrcAppCode()) || componentBindingSource.getSrcRecKey() == null) {
            return;
      }

            ApplicationHomeVariable ahv = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(applicationHomeVariable, ahv);
            if (componentBindingSource.getSrcLocId() != null && !"".equals(componentBindingSource.getSrcLocId())) {
            ahv.setHomeLocId(componentBindingSource.getSrcLocId());
      }

            Map<String, Object> parameterMap = new HashMap<String, Object>();
            // getSrcRecKey must hold a numeric string, or BigDecimal construction throws and the
            // error is shown.
            parameterMap.put("REC_KEY", new BigDecimal(componentBindingSource.getSrcRecKey()));
            parameterMap.put("EDITABLE", false);
            EpbApplicationUtility.callEpbApplication(componentBindingSource.getSrcAppCode(), parameterMap, ahv);

        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
  }

  private void doMpsViewSourceButtonActionPerformed() {
    try {
            // The empty-string check comes first so a null key does not throw before the null
            // test.
            if ("".equals(componentBindingSource.getMpsRecKey()) || componentBindingSource.getMpsRecKey() == null) {
                    return;
      }

            ApplicationHomeVariable ahv = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(applicationHomeVariable, ahv);
            if (componentBindingSource.getSrcLocId() != null && !"".equals(componentBindingSource.getSrcLocId())) {
                    ahv.setHomeLocId(componentBindingSource.getSrcLocId());
      }

            Map<String, Object> parameterMap = new HashMap<String, Object>();
            parameterMap.put("REC_KEY", new BigDecimal(componentBindingSource.getMpsRecKey()));
      parameterMap.put("EDITABLE", false);
            EpbApplicationUtility.callEpbApplication("MPSN", parameterMap, ahv);

    } catch (Throwable throwable) {
      Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
      EpbExceptionMessenger.showExceptionMessage(throwable);
    }
  }

  private void doPrViewSourceButtonActionPerformed() {
    try {
            if ("".equals(componentBindingSource.getPrRecKey()) || componentBindingSource.getPrRecKey() == null) {
                    return;
      }

            ApplicationHomeVariable ahv = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(applicationHomeVariable, ahv);
            if (componentBindingSource.getSrcLocId() != null && !"".equals(componentBindingSource.getSrcLocId())) {
                    ahv.setHomeLocId(componentBindingSource.getSrcLocId());
      }

            Map<String, Object> parameterMap = new HashMap<String, Object>();
            parameterMap.put("REC_KEY", new BigDecimal(componentBindingSource.getPrRecKey()));
      parameterMap.put("EDITABLE", false);
            EpbApplicationUtility.callEpbApplication("PRNN", parameterMap, ahv);

    } catch (Throwable throwable) {
      Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
      EpbExceptionMessenger.showExceptionMessage(throwable);
    }
  }



  /**
   * Returns true only after the transfer dialog is confirmed. Requires EDITING state, saves
   * pending changes first, and needs a product, a routing and a plan quantity above zero.
   */
  private boolean doGeneralInput(){
        if(!onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)){
            return false;
        }

        if (onlineDocumentHeaderModule.isDocumentModified()){
            // If saving fails, the dialog is not opened.
            if(!onlineDocumentHeaderModule.doSave()){
                return false;
            }
        }

        if(stkIdTextField.getText() == null || "".equals(stkIdTextField.getText())){
            com.bririren.pst.entity.EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),applicationHomeVariable.getHomeAppCode(),WON.class.getSimpleName(), "MSG_ID_13", "Not define Product!", null);
            EpbSimpleMessenger.showSimpleMessage(msg.getMsg(),msg.getMsgTitle());
            return false;
        }

        if(routeIdTextField.getText() == null || "".equals(routeIdTextField.getText())){
            com.bririren.pst.entity.EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),applicationHomeVariable.getHomeAppCode(),WON.class.getSimpleName(), "MSG_ID_14", "Not define Routing!", null);
            EpbSimpleMessenger.showSimpleMessage(msg.getMsg(),msg.getMsgTitle());
            return false;
        }
         // Zero and negative plan quantities are rejected, as is a missing one.
         if(componentBindingSource.getPlanQty() == null || componentBindingSource.getPlanQty().compareTo(BigDecimal.ZERO) <= 0){
            com.bririren.pst.entity.EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),applicationHomeVariable.getHomeAppCode(),WON.class.getSimpleName(), "MSG_ID_15", "PlanQty is not greater than zore", null);
            EpbSimpleMessenger.showSimpleMessage(msg.getMsg(),msg.getMsgTitle());
            return false;
        }

        Map<String,Object>parametersMap = new HashMap<String, Object>();
        parametersMap.put("STK_ID", stkIdTextField.getText());
        parametersMap.put("WOMAS", componentBindingSource);

        WOTransferDialog dialog = new WOTransferDialog(applicationHomeVariable, parametersMap);
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);

        if(dialog.isCancelled()){
            return false;
        }
      
        // The dialog may have changed data, so the header is reloaded and then flagged modified so
        // the user must save.
        onlineDocumentHeaderModule.refreshDocumentHeaderModule();  
        onlineDocumentHeaderModule.setDocumentModified(true);
        return true;
    }

}
