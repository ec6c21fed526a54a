package com.solrolin.app.sast.ui;

import com.bririren.pst.entity.EpCart;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.Storemas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Map;
import java.util.logging.Logger;

public class SAST extends javax.swing.JInternalFrame implements EpbApplication {
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private EpCart componentBindingSourceEpCart;
    private EpCart columnToValueMappingConvertToEpCart(Map<String, Object> columnToValueMappingEpCart) {
        try {
            EpCart epCart = new EpCart();
            BigDecimal uomRatio = columnToValueMappingEpCart.get("UOM_RATIO") == null ? new BigDecimal("1")
                    : new BigDecimal(columnToValueMappingEpCart.get("UOM_RATIO").toString().replaceAll(",", ""));
            BigDecimal listPrice = columnToValueMappingEpCart.get("LIST_PRICE") == null ? BigDecimal.ZERO
                    : new BigDecimal(columnToValueMappingEpCart.get("LIST_PRICE").toString().replaceAll(",", ""));
            BigDecimal netPrice = columnToValueMappingEpCart.get("NET_PRICE") == null ? BigDecimal.ZERO
                    : new BigDecimal(columnToValueMappingEpCart.get("NET_PRICE").toString().replaceAll(",", ""));
            BigDecimal minPrice = columnToValueMappingEpCart.get("MIN_PRICE") == null ? BigDecimal.ZERO
                    : new BigDecimal(columnToValueMappingEpCart.get("MIN_PRICE").toString().replaceAll(",", ""));
            BigDecimal uomQty = columnToValueMappingEpCart.get("UOM_QTY") == null ? BigDecimal.ZERO
                    : new BigDecimal(columnToValueMappingEpCart.get("UOM_QTY").toString().replaceAll(",", ""));
            BigDecimal stkQty = columnToValueMappingEpCart.get("STK_QTY") == null ? BigDecimal.ZERO
                    : new BigDecimal(columnToValueMappingEpCart.get("STK_QTY").toString().replaceAll(",", ""));
            BigDecimal discNum = columnToValueMappingEpCart.get("DISC_NUM") == null ? BigDecimal.ZERO
                    : new BigDecimal(columnToValueMappingEpCart.get("DISC_NUM").toString().replaceAll(",", ""));
            BigDecimal unitWeight = columnToValueMappingEpCart.get("UNIT_WEIGHT") == null ? BigDecimal.ZERO
                    : new BigDecimal(columnToValueMappingEpCart.get("UNIT_WEIGHT").toString().replaceAll(",", ""));
            
            
            epCart.setPluId(columnToValueMappingEpCart.get("PLU_ID") == null ? ""
                    : (String) columnToValueMappingEpCart.get("PLU_ID"));
            epCart.setStkId(columnToValueMappingEpCart.get("STK_ID") == null ? "" 
                    : (String) columnToValueMappingEpCart.get("STK_ID"));
            epCart.setName(columnToValueMappingEpCart.get("NAME") == null ? ""
                    : (String) columnToValueMappingEpCart.get("NAME"));
            epCart.setModel(columnToValueMappingEpCart.get("MODEL") == null ? ""
                    : (String) columnToValueMappingEpCart.get("MODEL"));
            epCart.setUom(columnToValueMappingEpCart.get("UOM") == null ? "" 
                    : (String) columnToValueMappingEpCart.get("UOM"));
            epCart.setUomRatio(uomRatio);
            epCart.setUomId(columnToValueMappingEpCart.get("UOM_ID") == null ? ""
                    : (String) columnToValueMappingEpCart.get("UOM_ID"));
            epCart.setListPrice(listPrice);
            epCart.setDiscChr(columnToValueMappingEpCart.get("DISC_CHR") == null ? ""
                    : (String) columnToValueMappingEpCart.get("DISC_CHR"));
            epCart.setDiscNum(discNum);
            epCart.setNetPrice(netPrice);

            epCart.setStkattr1(columnToValueMappingEpCart.get("STKATTR1") == null ? ""
                    : (String) columnToValueMappingEpCart.get("STKATTR1"));
            epCart.setStkattr2(columnToValueMappingEpCart.get("STKATTR2") == null ? ""
                    : (String) columnToValueMappingEpCart.get("STKATTR2"));
            epCart.setStkattr3(columnToValueMappingEpCart.get("STKATTR3") == null ? ""
                    : (String) columnToValueMappingEpCart.get("STKATTR3"));
            epCart.setStkattr4(columnToValueMappingEpCart.get("STKATTR4") == null ? ""
                    : (String) columnToValueMappingEpCart.get("STKATTR4"));
            epCart.setStkattr5(columnToValueMappingEpCart.get("STKATTR5") == null ? ""
                    : (String) columnToValueMappingEpCart.get("STKATTR5"));

            epCart.setStkattr1Id(columnToValueMappingEpCart.get("STKATTR1_ID") == null ? ""
                    : (String) columnToValueMappingEpCart.get("STKATTR1_ID"));
            epCart.setStkattr2Id(columnToValueMappingEpCart.get("STKATTR2_ID") == null ? ""
                    : (String) columnToValueMappingEpCart.get("STKATTR2_ID"));
            epCart.setStkattr3Id(columnToValueMappingEpCart.get("STKATTR3_ID") == null ? ""
                    : (String) columnToValueMappingEpCart.get("STKATTR3_ID"));
            epCart.setStkattr4Id(columnToValueMappingEpCart.get("STKATTR4_ID") == null ? ""
                    : (String) columnToValueMappingEpCart.get("STKATTR4_ID"));
            epCart.setStkattr5Id(columnToValueMappingEpCart.get("STKATTR5_ID") == null ? ""
                    : (String) columnToValueMappingEpCart.get("STKATTR5_ID"));

            epCart.setUomQty(uomQty);
            epCart.setStkQty(stkQty);
            epCart.setUnitWeight(unitWeight);
            epCart.setUnitWeightUom(columnToValueMappingEpCart.get("UNIT_WEIGHT_UOM") == null ? ""
                    : (String) columnToValueMappingEpCart.get("UNIT_WEIGHT_UOM"));
            epCart.setLineType(columnToValueMappingEpCart.get("LINE_TYPE") == null ? new Character('S')
                    : new Character(columnToValueMappingEpCart.get("LINE_TYPE").toString().charAt(0)));
            epCart.setCurrId(columnToValueMappingEpCart.get("CURR_ID") == null ? ""
                    : (String) columnToValueMappingEpCart.get("CURR_ID"));
            epCart.setCustsuppId(columnToValueMappingEpCart.get("CUSTSUPP_ID") == null ? ""
                    : (String) columnToValueMappingEpCart.get("CUSTSUPP_ID"));
            epCart.setCustsuppName(columnToValueMappingEpCart.get("CUSTSUPP_NAME") == null ? ""
                    : (String) columnToValueMappingEpCart.get("CUSTSUPP_NAME"));
            return epCart;
        } catch (Throwable throwable ) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    private String getSqlForFetchNoData() {
        try {
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("INV_STORE_ATTR",
                    new String[]{
                        "STORE_ID", 
                        "STORE_ID AS STORE_NAME",
                        "STK_QTY", 
                        "ATP_QTY", 
                        "ATD_QTY", 
                        "PO_QTY", 
                        "PR_QTY", 
                        "WO_QTY", 
                        "TRN_QTY", 
                        "RES_QTY", 
                        "RESDO_QTY", 
                        "LOCATE_QTY", 
                        "BO_QTY", 
                        "TOTAL_IN_QTY", 
                        "TOTAL_SELL_QTY", 
                        "TOTAL_OTHERIN_QTY", 
                        "TOTAL_OTHEROUT_QTY", 
                        "STK_ID", 
                        "IQC_QTY", 
                        "SS_QTY", 
                        "PICK_QTY",
                        "GR_ALLOCATE_QTY"
                    }, //0
                    new String[]{"\b1=2"},//1
                    new String[]{null},//2
                    new Object[]{null},//3
                    null,
                    null,
                    new String[]{"STORE_ID"},
                    new boolean[]{true});
            return sql;
        } catch (Throwable throwable ) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return "";
        }
    }
    private String getSqlForFetchAllData(String orgId,String locId, String userId,String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5) {
        try {
            // single quotes are doubled so the values stay inside their SQL literals
            orgId = orgId == null ? null : orgId.replace("'", "''");
            locId = locId == null ? null : locId.replace("'", "''");
            String quotedUserId = userId == null ? null : userId.replace("'", "''");
            stkattr1 = stkattr1 == null ? null : stkattr1.replace("'", "''");
            stkattr2 = stkattr2 == null ? null : stkattr2.replace("'", "''");
            stkattr3 = stkattr3 == null ? null : stkattr3.replace("'", "''");
            stkattr4 = stkattr4 == null ? null : stkattr4.replace("'", "''");
            stkattr5 = stkattr5 == null ? null : stkattr5.replace("'", "''");
            String store="";
            if  (EpbCommonQueryUtility.isAdmin(userId) ){
                store="\bSTORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE (ORG_ID = '" + orgId + "' OR VIEW_BY_OTHERS = 'Y') AND STORE_TYPE NOT IN ('W','I'))"; //將所有屬於其ORG ID或其它可以看他的資料全部選出(只有個admin)
            } else {
                store="\bSTORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE (ORG_ID = '" + orgId + "' OR VIEW_BY_OTHERS = 'Y') AND STORE_TYPE NOT IN ('W','I'))"
                + " AND (STORE_ID IN (SELECT STORE_ID FROM STOREMAS_LOC "
                + "WHERE LOC_ID = '" + locId + "')) "
                + "OR (STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE "
                + "WHERE USER_ID = '" + quotedUserId + "')) ";
            }
            String stkattr = "\bNVL(STKATTR1,'*') LIKE '" + ("".equals(stkattr1) ? "%" : stkattr1) + "'"
            + " AND NVL(STKATTR2,'*') LIKE '" + ("".equals(stkattr2) ? "%" : stkattr2) + "'"
            + " AND NVL(STKATTR3,'*') LIKE '" + ("".equals(stkattr3) ? "%" : stkattr3) + "'"
            + " AND NVL(STKATTR4,'*') LIKE '" + ("".equals(stkattr4) ? "%" : stkattr4) + "'"   
            + " AND NVL(STKATTR5,'*') LIKE '" + ("".equals(stkattr5) ? "%" : stkattr5) + "'" ;
            String addClause ="\bNVL(STK_QTY, 0) != 0 "//全為0的資料不出現
                                     + "OR NVL(ATP_QTY, 0) != 0 "
                                     + "OR NVL(ATD_QTY, 0) != 0 "
                                     + "OR NVL(FIRST_IN_QTY,0) != 0 "
                                     + "OR NVL(LAST_IN_QTY,0) != 0 "
                                     + "OR NVL(TOTAL_IN_QTY,0) != 0 "
                                     + "OR NVL(FIRST_SELL_QTY,0) != 0 "
                                     + "OR NVL(LAST_SELL_QTY,0) != 0 "
                                     + "OR NVL(TOTAL_SELL_QTY,0) != 0 "
                                     + "OR NVL(TOTAL_OTHERIN_QTY,0) != 0 "
                                     + "OR NVL(TOTAL_OTHEROUT_QTY,0) != 0 "
                                     + "OR NVL(PO_QTY,0) != 0 "
                                     + "OR NVL(PR_QTY,0) != 0 "
                                     + "OR NVL(WO_QTY,0) != 0 "
                                     + "OR NVL(TRN_QTY,0) != 0 "
                                     + "OR NVL(RES_QTY,0) != 0 "
                                     + "OR NVL(RESDO_QTY,0) != 0 "
                                     + "OR NVL(LOCATE_QTY,0) != 0 "
                                     + "OR NVL(BO_QTY,0) != 0 "
                                     + "OR NVL(IQC_QTY,0) != 0 "
                                     + "OR NVL(SS_QTY,0) != 0 "
                                     + "OR NVL(PICK_QTY,0) != 0 "
                                     + "OR NVL(GR_ALLOCATE_QTY,0) != 0";
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("INV_STORE_ATTR",
                    new String[]{
                        "STORE_ID", 
                        "STORE_ID AS STORE_NAME",
                        "STK_QTY", 
                        "ATP_QTY", 
                        "ATD_QTY", 
                        "PO_QTY", 
                        "PR_QTY", 
                        "WO_QTY", 
                        "TRN_QTY", 
                        "RES_QTY", 
                        "RESDO_QTY", 
                        "LOCATE_QTY", 
                        "BO_QTY", 
                        "FIRST_IN_DATE", 
                        "FIRST_IN_QTY", 
                        "LAST_IN_DATE", 
                        "LAST_IN_QTY", 
                        "TOTAL_IN_QTY", 
                        "FIRST_SELL_DATE", 
                        "FIRST_SELL_QTY", 
                        "LAST_SELL_DATE", 
                        "LAST_SELL_QTY", 
                        "TOTAL_SELL_QTY", 
                        "TOTAL_OTHERIN_QTY", 
                        "TOTAL_OTHEROUT_QTY", 
                        "WS_RATIO", 
                        "SELL_RATIO", 
                        "STATUS_FLG", 
                        "REC_KEY", 
                        "ORG_ID", 
                        "STK_ID", 
                        "STKATTR1", 
                        "STKATTR2", 
                        "STKATTR3", 
                        "STKATTR4", 
                        "STKATTR5",
                        "IQC_QTY",
                        "SS_QTY",
                        "PICK_QTY",
                        "GR_ALLOCATE_QTY"
                    }, //0
                    new String[]{"STK_ID", store, stkattr, 
                    addClause},//1
                    new String[]{"=", null, null, null},//2
                    new Object[]{stkId, null, null, null},//3
                    null,
                    null,
                    new String[]{"STORE_ID"},
                    new boolean[]{true});
            return sql;
        } catch (Throwable throwable ) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return "";
        }
    }
    public javax.swing.JTable invStoreAttrSumTable;
    public javax.swing.JTable stkqtyTable;
    private void refreshStkqty() {
        try {
            int modelIndex = getModelIndex(invStoreAttrSumTable);
            if (modelIndex == -1)
                return;
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, 
                                                                                                                     "SELECT * FROM STKMAS WHERE STK_ID = ? AND (ORG_ID = '' OR ORG_ID IS NULL OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))", 
                                                                                                                     Arrays.asList(new Object[]{componentBindingSourceEpCart.getStkId(), applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeOrgId()}));
            if (stkmas == null) {
                return;
            }
            
            int tmpStkqtyModelIndex = getModelIndex(invStoreAttrSumTable);
            if (tmpStkqtyModelIndex == -1)
                return;
            Map<String, Object> columnToValueMapping = ((EpbTableModel) invStoreAttrSumTable.getModel()).getColumnToValueMapping(tmpStkqtyModelIndex);
            String storeId  =  (columnToValueMapping.get("STORE_ID") == null ? "" : columnToValueMapping.get("STORE_ID").toString());
            int indexColumn =  invStoreAttrSumTable.getSelectedColumn();
            int modelIndexColumn = invStoreAttrSumTable.convertColumnIndexToModel(indexColumn);
            String columnName =getColumnName ((EpbTableModel)invStoreAttrSumTable.getModel(),modelIndexColumn );
            EpbTableModel epbTableModel = (EpbTableModel) stkqtyTable.getModel();
            epbTableModel.cleanUp();
            
            String stkId = componentBindingSourceEpCart.getStkId();
            if (storeId == null || stkId == null ) {
                return;
            }
            
            Storemas storemas = (Storemas) EpbApplicationUtility.getSingleEntityBeanResult(Storemas.class, 
                                                                                                "SELECT * FROM STOREMAS WHERE STORE_ID = ?", 
                                                                                                Arrays.asList(new Object[]{storeId}));
            if (storemas == null) {
                return;
            }
             
             
            String typeArray = null;//for query條件
            if (columnName==null ||"".equals(columnName) || "ONHAND_QTY".equals(columnName)) {
                return;
            } else if ("ATD_QTY".equals(columnName)) {
                typeArray = "\bTYPE IN ('D')";
            } else if ("ATP_QTY".equals(columnName)) {                
                typeArray = "\bTYPE IN ('R','D','L')";
            } else if ("PO_QTY".equals(columnName)) {
                typeArray = "\bTYPE IN ('O')";
            } else if ("PR_QTY".equals(columnName)) {
                typeArray = "\bTYPE IN ('H')";
            } else if ("WO_QTY".equals(columnName)) {
                typeArray = "\bTYPE IN ('P')";
            } else if ("TRN_QTY".equals(columnName)) {
                typeArray = "\bTYPE IN ('T')";
            } else if ("RES_QTY".equals(columnName)) {
               typeArray = "\bTYPE IN ('R')";
            } else if ("RESDO_QTY".equals(columnName)) {
                typeArray = "\bTYPE IN ('D')";
            } else if ("LOCATE_QTY".equals(columnName)) {
                typeArray = "\bTYPE IN ('L')";
            } else if ("BO_QTY".equals(columnName)) {
                typeArray = "\bTYPE IN ('B')"; 
            } else if ("IQC_QTY".equals(columnName)) {
                typeArray = "\bTYPE IN ('I')";
            } else if ("SS_QTY".equals(columnName)) {
                typeArray = "\bTYPE IN ('S')";
            } else if ("PICK_QTY".equals(columnName)) {
                typeArray = "\bTYPE IN ('K')";
            } else if ("GR_ALLOCATE_QTY".equals(columnName)) {
                typeArray = "\bTYPE IN ('G')";
            } else {
                if (!"ATP_QTY".equals(columnName)) {
                    return;
                }
                typeArray = "\bTYPE IN ('R','D','L'";
                if (new Character('Y').equals(storemas.getAtpPo())) {
                    typeArray += ",'O'";
                }
                if (new Character('Y').equals(storemas.getAtpIp())) {
                    typeArray += ",'P'";
                }
                if (new Character('Y').equals(storemas.getAtpPr())) {
                    typeArray += ",'H'";
                }
                if (new Character('Y').equals(storemas.getAtpIntransit())) {
                    typeArray += ",'T'";
                }
                typeArray += ")";
            }
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("STKQTY",
                    new String[]{
                        "TYPE", 
                        "SRC_CODE", 
                        "SRC_DOC_ID", 
                        "SRC_DOC_DATE", 
                        "STK_QTY", 
                        "UOM_ID", 
                        "STK_ID", 
                        "STORE_ID", 
                        "UOM_QTY", 
                        "UOM", 
                        "UOM_RATIO", 
                        "STKATTR1", 
                        "STKATTR2", 
                        "STKATTR3", 
                        "STKATTR4", 
                        "STKATTR5", 
                        "BATCH_ID1", 
                        "BATCH_ID2", 
                        "BATCH_ID3", 
                        "BATCH_ID4", 
                        "SRN_ID", 
                        "DUE_DATE", 
                        "CS_ID", 
                        "CS_ID AS CS_NAME", 
                        "ETD", 
                        "ETA", 
                        "USER_ID", 
                        "SRC_REC_KEY", 
                        "SRC_LINE_REC_KEY", 
                        "STATUS_FLG", 
                        "PROJ_ID", 
                        "ORG_ID",
                        "SRC_LOC_ID",
                        "QTYAREA_ID",
                        "REC_KEY",
                        "REF_REC_KEY"
                    }, //0                 
                    new String[]{"ORG_ID","STORE_ID", "STK_ID", typeArray},//1                                              
                    new String[]{"=","=", "=", null},//2
                    new Object[]{applicationHomeVariable.getHomeOrgId(),storeId, stkId, null},//3
                    null,
                    null, 
                    new String[]{"REC_KEY"},
                    new boolean[]{true});
            System.out.println("-----------sql:"+sql);
            epbTableModel.query(sql);
       } catch (Throwable throwable ) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return;
        }
    }
}
