package com.solrolin.app.posvip.ui;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbaba.AbstractMasterEpbApplication;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralCollectorButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.WhereClauseCollector;
import java.awt.event.ActionListener;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.JTextField;

public class POSVIP extends AbstractMasterEpbApplication implements ActionListener {

    
    
    private WhereClauseCollector whereClauseCollector = null;
    
    
    
    
    private String getQueryString(String conditionString) {
        try {
            String[] columns = new String[] {
                "VIP_ID",
                "REF_VIP_ID",        
                "NAME",
                "CHRISTIAN_NAME",
                "CARD_NO",           
                "CLASS_ID",          
                "CLASS_ID AS CLASS_NAME",
                "VIP_PHONE1",        
                "VIP_PHONE2",        
                "GENDER",            
                "ADDRESS1",
                "ADDRESS2",
                "ADDRESS3",
                "ADDRESS4",           
                "CITY_ID",           
                "CITY_ID AS CITY_NAME",
                "STATE_ID",          
                "TITLE_ID AS TITLE_NAME",
                "STATE_ID AS STATE_NAME",
                "COUNTRY_ID",        
                "COUNTRY_ID AS COUNTRY_NAME",
                "POSTALCODE",        
                "PHONE",             
                "FAX",
                "EMAIL_ADDR",
                "ZONE_ID",           
                "TITLE_ID",          
                "DOB_DAY",           
                "DOB_MONTH",         
                "DOB_YEAR",          
                "VALID_DATE",
                "EXPIRE_DATE",       
                "CREATE_DATE",       
                "CREATE_USER_ID",    
                "LASTUPDATE",        
                "LASTUPDATE_USER_ID",
                "REC_KEY",           
                "TIME_STAMP",        
                "ORG_ID",            
                "ORG_ID AS ORG_NAME",
                "EDUCATION_ID",    
                "EDUCATION_ID AS EDUCATION_NAME", 
                "INCOME_ID",    
                "INCOME_ID AS INCOME_NAME",
                "MARRIAGE_ID",   
                "MARRIAGE_ID AS MARRIAGE_NAME",
                "PROFESSION_ID",
                "PROFESSION_ID AS PROFESSION_NAME",
                "OCCUPATION_ID",    
                "OCCUPATION_ID AS OCCUPATION_NAME",
                "SOURCE_ID",
                "SOURCE_ID AS SOURCE_NAME",
                "SHOP_ID",           
                "SHOP_ID AS SHOP_NAME",
                "EMP_ID",            
                "EMP_ID AS EMP_NAME",
                "REMARK1",           
                "REMARK2",           
                "REMARK3",           
                "REMARK4",           
                "CHILDNUM",
                "SELF1_ID",
                "SELF1_ID AS SELF1_NAME",
                "SELF2_ID",
                "SELF2_ID AS SELF2_NAME",
                "SELF3_ID",
                "SELF3_ID AS SELF3_NAME",
                "SELF4_ID",
                "SELF4_ID AS SELF4_NAME",
                "SELF5_ID",
                "SELF5_ID AS SELF5_NAME",
                "SELF6_ID",
                "SELF6_ID AS SELF6_NAME",
                "SELF7_ID",
                "SELF7_ID AS SELF7_NAME",
                "SELF8_ID",
                "SELF8_ID AS SELF8_NAME",

                "STATUS_FLG",           
                "CUST_ID",
                "CUST_ID AS CUST_NAME",
                "LAST_SHOP",
                "LAST_DATE",               
                "LAST_AMT",
                "LAST_POINT",
                "TOTAL_POINT",
                "REF_DATE1",
                "REF_DATE2", 
                "REF_ORG_ID",
                "REF_ORG_ID AS REF_ORG_NAME",
                "TOTAL_SALES",
                "LOC_ID",
                "LOC_ID AS LOC_NAME",
                "ENCRYPT_FLG",
                "TOTAL_EVOUCHER",
                "REF1",
                "REF2",
                "REF3",
                "REF4",
                "REF5",
                "REF6",
                "REF7",
                "REF8",
                "REF9",
                "REF10",
                "REF11",
                "REF12",
                "GRAND_TOTAL_POINT",
                "SHOP_ID AS CAT1_ID",
                "SHOP_ID AS CAT2_ID",
                "SHOP_ID AS CAT3_ID",
                "SHOP_ID AS CAT4_ID",
                "SHOP_ID AS CAT5_ID",
                "SHOP_ID AS CAT6_ID",
                "SHOP_ID AS CAT7_ID",
                "SHOP_ID AS CAT8_ID",
                "LAST_DOC_ID",
                "SMS_FLG",
                "BIRTH_DATE",
                "CREATE_USER_ID AS CREATE_USER_NAME"                
            };
            
            String assembledSql = EpbApplicationUtility.getAssembledSql(
                "POS_VIP_MAS", 
                columns,
                whereClauseCollector.getWhereClauseColumnNames(), 
                whereClauseCollector.getWhereClauseColumnOperators(), 
                whereClauseCollector.getWhereClauseColumnValues(), 
                null, 
                null,
                new String[] {}, 
                new boolean[] {});
            
            String searchClause = this.getSearchClause(this.spaceAsWildCardCheckBox.isSelected(), this.autoAppendWildCardCheckBox.isSelected());
            String completeSql = assembledSql + (searchClause.length() == 0 ? "" : " AND ") + searchClause + (conditionString.length() == 0 ? "" : " AND ") + conditionString + " ORDER BY VIP_ID ASC" ;
            
            System.out.println("completeSql: " + completeSql);
            
            return completeSql;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }
    
    
    
    
    private boolean enableSearch() {
        String enablesearchSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "ENABLESEARCH");
        
        if (enablesearchSetting != null && "Y".equals(enablesearchSetting)) {
            boolean searchPri = EpbApplicationUtility.checkPrivilege(applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeAppCode(), "SEARCH");

            if (!searchPri) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), this.getAppCode(), this.getClass().getSimpleName(), "MSG_ID_6", "You do not have privilege to search vip", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return false;
            }
        }
        
        return true;
    }
    
    
    
    
    private String getShopcatClause() {
        String shopcat1 = cat1IdTextField.getText();
        String shopcat2 = cat2IdTextField.getText();
        String shopcat3 = cat3IdTextField.getText();
        String shopcat4 = cat4IdTextField.getText();
        String shopcat5 = cat5IdTextField.getText();
        String shopcat6 = cat6IdTextField.getText();
        String shopcat7 = cat7IdTextField.getText();
        String shopcat8 = cat8IdTextField.getText();
        
        String shopcat1InClause = cat1IdCollectorButton.getSelectedKeysInClause();
        String shopcat2InClause = cat2IdCollectorButton.getSelectedKeysInClause();
        String shopcat3InClause = cat3IdCollectorButton.getSelectedKeysInClause();
        String shopcat4InClause = cat4IdCollectorButton.getSelectedKeysInClause();
        String shopcat5InClause = cat5IdCollectorButton.getSelectedKeysInClause();
        String shopcat6InClause = cat6IdCollectorButton.getSelectedKeysInClause();
        String shopcat7InClause = cat7IdCollectorButton.getSelectedKeysInClause();
        String shopcat8InClause = cat8IdCollectorButton.getSelectedKeysInClause();
                
        String shopcatClause = "";
        
        if ((shopcat1 != null && !"".equals(shopcat1.trim()) && !"%".equals(shopcat1)) || (shopcat1InClause != null && !shopcat1InClause.isEmpty())
                ||
                (shopcat2 != null && !"".equals(shopcat2.trim()) && !"%".equals(shopcat2)) || (shopcat2InClause != null && !shopcat2InClause.isEmpty())
                ||
                (shopcat3 != null && !"".equals(shopcat3.trim()) && !"%".equals(shopcat3)) || (shopcat3InClause != null && !shopcat3InClause.isEmpty())
                ||
                (shopcat4 != null && !"".equals(shopcat4.trim()) && !"%".equals(shopcat4)) || (shopcat4InClause != null && !shopcat4InClause.isEmpty())
                ||
                (shopcat5 != null && !"".equals(shopcat5.trim()) && !"%".equals(shopcat5)) || (shopcat5InClause != null && !shopcat5InClause.isEmpty())
                ||
                (shopcat6 != null && !"".equals(shopcat6.trim()) && !"%".equals(shopcat6)) || (shopcat6InClause != null && !shopcat6InClause.isEmpty())
                ||
                (shopcat7 != null && !"".equals(shopcat7.trim()) && !"%".equals(shopcat7)) || (shopcat7InClause != null && !shopcat7InClause.isEmpty())
                ||
                (shopcat8 != null && !"".equals(shopcat8.trim()) && !"%".equals(shopcat8)) || (shopcat8InClause != null && !shopcat8InClause.isEmpty())) {
            
            
            if ((shopcat1 != null && !"".equals(shopcat1.trim()) && !"%".equals(shopcat1)) || (shopcat1InClause != null && !shopcat1InClause.isEmpty())) {
                if (shopcat1InClause != null && !shopcat1InClause.isEmpty()) {
                    shopcatClause = (shopcatClause != null && !"".equals(shopcatClause)) ? shopcatClause + " AND " + shopcat1InClause : shopcat1InClause;
                } else {
                    if (shopcat1 != null && !"".equals(shopcat1)) {
                        shopcatClause = (shopcatClause != null && !"".equals(shopcatClause)) ? shopcatClause + " AND " + "CAT1_ID " + "=" + "'" + shopcat1.replace("'", "''") + "'" : "CAT1_ID " + "=" + "'" + shopcat1.replace("'", "''") + "'";
                    }
                }
            }
            
            if ((shopcat2 != null && !"".equals(shopcat2.trim()) && !"%".equals(shopcat2)) || (shopcat2InClause != null && !shopcat2InClause.isEmpty())) {
                if (shopcat2InClause != null && !shopcat2InClause.isEmpty()) {
                    shopcatClause = (shopcatClause != null && !"".equals(shopcatClause)) ? shopcatClause + " AND " + shopcat2InClause : shopcat2InClause;
                } else {
                    if (shopcat2 != null && !"".equals(shopcat2)) {
                        shopcatClause = (shopcatClause != null && !"".equals(shopcatClause)) ? shopcatClause + " AND " + "CAT2_ID " + "=" + "'" + shopcat2.replace("'", "''") + "'" : "CAT2_ID " + "=" + "'" + shopcat2.replace("'", "''") + "'";
                    }
                }
            }
            
            if ((shopcat3 != null && !"".equals(shopcat3.trim()) && !"%".equals(shopcat3)) || (shopcat3InClause != null && !shopcat3InClause.isEmpty())) {
                if (shopcat3InClause != null && !shopcat3InClause.isEmpty()) {
                    shopcatClause = (shopcatClause != null && !"".equals(shopcatClause)) ? shopcatClause + " AND " + shopcat3InClause : shopcat3InClause;
                } else {
                    if (shopcat3 != null && !"".equals(shopcat3)) {
                        shopcatClause = (shopcatClause != null && !"".equals(shopcatClause)) ? shopcatClause + " AND " + "CAT3_ID " + "=" + "'" + shopcat3.replace("'", "''") + "'" : "CAT3_ID " + "=" + "'" + shopcat3.replace("'", "''") + "'";
                    }
                }
            }
            
            if ((shopcat4 != null && !"".equals(shopcat4.trim()) && !"%".equals(shopcat4)) || (shopcat4InClause != null && !shopcat4InClause.isEmpty())) {
                if (shopcat4InClause != null && !shopcat4InClause.isEmpty()) {
                    shopcatClause = (shopcatClause != null && !"".equals(shopcatClause)) ? shopcatClause + " AND " + shopcat4InClause : shopcat4InClause;
                } else {
                    if (shopcat4 != null && !"".equals(shopcat4)) {
                        shopcatClause = (shopcatClause != null && !"".equals(shopcatClause)) ? shopcatClause + " AND " + "CAT4_ID " + "=" + "'" + shopcat4.replace("'", "''") + "'" : "CAT4_ID " + "=" + "'" + shopcat4.replace("'", "''") + "'";
                    }
                }
            }
            
            if ((shopcat5 != null && !"".equals(shopcat5.trim()) && !"%".equals(shopcat5)) || (shopcat5InClause != null && !shopcat5InClause.isEmpty())) {
                if (shopcat5InClause != null && !shopcat5InClause.isEmpty()) {
                    shopcatClause = (shopcatClause != null && !"".equals(shopcatClause)) ? shopcatClause + " AND " + shopcat5InClause : shopcat5InClause;
                } else {
                    if (shopcat5 != null && !"".equals(shopcat5)) {
                        shopcatClause = (shopcatClause != null && !"".equals(shopcatClause)) ? shopcatClause + " AND " + "CAT5_ID " + "=" + "'" + shopcat5.replace("'", "''") + "'" : "CAT5_ID " + "=" + "'" + shopcat5.replace("'", "''") + "'";
                    }
                }
            }
            
            if ((shopcat6 != null && !"".equals(shopcat6.trim()) && !"%".equals(shopcat6)) || (shopcat6InClause != null && !shopcat6InClause.isEmpty())) {
                if (shopcat6InClause != null && !shopcat6InClause.isEmpty()) {
                    shopcatClause = (shopcatClause != null && !"".equals(shopcatClause)) ? shopcatClause + " AND " + shopcat6InClause : shopcat6InClause;
                } else {
                    if (shopcat6 != null && !"".equals(shopcat6)) {
                        shopcatClause = (shopcatClause != null && !"".equals(shopcatClause)) ? shopcatClause + " AND " + "CAT6_ID " + "=" + "'" + shopcat6.replace("'", "''") + "'" : "CAT6_ID " + "=" + "'" + shopcat6.replace("'", "''") + "'";
                    }
                }
            }
            
            if ((shopcat7 != null && !"".equals(shopcat7.trim()) && !"%".equals(shopcat7)) || (shopcat7InClause != null && !shopcat7InClause.isEmpty())) {
                if (shopcat7InClause != null && !shopcat7InClause.isEmpty()) {
                    shopcatClause = (shopcatClause != null && !"".equals(shopcatClause)) ? shopcatClause + " AND " + shopcat7InClause : shopcat7InClause;
                } else {
                    if (shopcat7 != null && !"".equals(shopcat7)) {
                        shopcatClause = (shopcatClause != null && !"".equals(shopcatClause)) ? shopcatClause + " AND " + "CAT7_ID " + "=" + "'" + shopcat7.replace("'", "''") + "'" : "CAT7_ID " + "=" + "'" + shopcat7.replace("'", "''") + "'";
                    }
                }
            }
            
            if ((shopcat8 != null && !"".equals(shopcat8.trim()) && !"%".equals(shopcat8)) || (shopcat8InClause != null && !shopcat8InClause.isEmpty())) {
                if (shopcat8InClause != null && !shopcat8InClause.isEmpty()) {
                    shopcatClause = (shopcatClause != null && !"".equals(shopcatClause)) ? shopcatClause + " AND " + shopcat8InClause : shopcat8InClause;
                } else {
                    if (shopcat8 != null && !"".equals(shopcat8)) {
                        shopcatClause = (shopcatClause != null && !"".equals(shopcatClause)) ? shopcatClause + " AND " + "CAT8_ID " + "=" + "'" + shopcat8.replace("'", "''") + "'" : "CAT8_ID " + "=" + "'" + shopcat8.replace("'", "''") + "'";
                    }
                }
            }
        }
        return shopcatClause;
    }
    
        
    
    
    private void refreshPoslineDetails() {
        try {
            if (posvipTable.getSelectedRows() == null || posvipTable.getSelectedRows().length != 1) {
                return;
            }

            int viewIndex = posvipTable.getSelectedRows()[0];
            int modelIndex = posvipTable.convertRowIndexToModel(viewIndex);
            Map<String, Object> columnToValueMapping = ((EpbTableModel) posvipTable.getModel()).getColumnToValueMapping(modelIndex);

            String vipId = columnToValueMapping.get("VIP_ID").toString();
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                             "POSLINE",
                             new String[] {
                                 "VIP_ID",
                                 "DOC_ID",
                                 "DOC_DATE",
                                 "SHOP_ID",                               
                                 "SHOP_ID AS SHOP_NAME",
                                 "POS_NO",
                                 "TAX_FLG",
                                 "TAX_ID",
                                 "TAX_RATE",
                                 "CURR_ID",
                                 "CURR_RATE",
                                 "LINE_NO",
                                 "TRANS_TYPE",
                                 "REF_NO",
                                 "DEPOSIT_TYPE",
                                 "DEPOSIT_REF",
                                 "EMP_ID1",
                                 "EMP_ID1 AS EMP_NAME1",
                                 "EMP_ID2",
                                 "EMP_ID2 AS EMP_NAME2",
                                 "LINE_TYPE",
                                 "PLU_ID",
                                 "STK_ID",
                                 "NAME",
                                 "MODEL",
                                 "STK_QTY",
                                 "UOM_ID",
                                 "UOM_ID AS UOM_ID_NAME",
                                 "LIST_PRICE",
                                 "DISC_CHR",
                                 "DISC_NUM",
                                 "DISC_TYPE",
                                 "DISC_ID",
                                 "DISC_NAME",
                                 "NET_PRICE",
                                 "CAM_PRICE",
                                 "COST_PRICE",
                                 "MIN_PRICE",
                                 "STORE_ID",                               
                                 "STORE_ID AS STORE_NAME",
                                 "STKATTR1_ID",
                                 "STKATTR1",                               
                                 "STKATTR1 AS STKATTR1_NAME",
                                 "STKATTR2_ID",
                                 "STKATTR2",                               
                                 "STKATTR2 AS STKATTR2_NAME",
                                 "STKATTR3_ID",
                                 "STKATTR3",                               
                                 "STKATTR3 AS STKATTR3_NAME",
                                 "STKATTR4_ID",
                                 "STKATTR4",                               
                                 "STKATTR4 AS STKATTR4_NAME",
                                 "STKATTR5_ID",
                                 "STKATTR5",                               
                                 "STKATTR5 AS STKATTR5_NAME",
                                 "BATCH_ID1",
                                 "BATCH_ID2",
                                 "BATCH_ID3",
                                 "BATCH_ID4",
                                 "SRN_ID",
                                 "MC_ID",                               
                                 "MC_ID AS MC_NAME",
                                 "SUB_MC_ID",
                                 "SUB_MC_REMARK",
                                 "VIP_DISC",
                                 "VIP_DISC_FLG",
                                 "CASH_CARRY_FLG",
                                 "LINE_TAX",
                                 "LINE_TOTAL",
                                 "LINE_TOTAL_AFTDISC",
                                 "LINE_TOTAL_NET",
                                 "DEPOSIT",
                                 "HEAD_FLG",
                                 "HEADDISC_MC_ID",
                                 "PTS",
                                 "RTN_QTY",
                                 "RETURN_ID",
                                 "RETURN_ID AS RETURN_NAME",
                                 "REF1",
                                 "REF2",
                                 "REF3",
                                 "REF4",                               
                                 "REMARK",
                                 "SRC_CODE",
                                 "SRC_CODE AS APP_NAME",
                                 "SRC_DOC_ID",
                                 "SRC_LINE_REC_KEY",
                                 "SRC_LOC_ID",
                                 "SRC_REC_KEY",
                                 "STK_REC_KEY",
                                 "ACC_REC_KEY",
                                 "TAX_REF_NO",
                                 "TAX_INV_NO",
                                 "INV_DATE",
                                 "INVMOVE_ID",
                                 "INVMOVE_ID AS INVMOVE_NAME",
                                 "CREATE_DATE",
                                 "CREATE_USER_ID",
                                 "LASTUPDATE",
                                 "LASTUPDATE_USER_ID",
                                 "MAIN_REC_KEY",
                                 "MAS_REC_KEY",                                
                                 "ORI_REC_KEY",
                                 "REC_KEY",
                                 "TIME_STAMP",
                                 "LOC_ID",
                                 "ORG_ID"
                             },
                             new String[] {"VIP_ID"}, new String[] {"="}, new Object[] {vipId}, null, null, new String[] {"REC_KEY"}, new boolean[] {true});

            EpbTableModel epbTableModel = (EpbTableModel) poslineTable.getModel();
            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    public JCheckBox autoAppendWildCardCheckBox;
    public GeneralCollectorButton cat1IdCollectorButton;
    
    public JTextField cat1IdTextField;
    

    public GeneralCollectorButton cat2IdCollectorButton;
    
    
    public JTextField cat2IdTextField;
    

    
    public GeneralCollectorButton cat3IdCollectorButton;
    
    
    public JTextField cat3IdTextField;
    

    
    public GeneralCollectorButton cat4IdCollectorButton;
   
    
    public JTextField cat4IdTextField;
    
   
    
    public GeneralCollectorButton cat5IdCollectorButton;
   
    
    public JTextField cat5IdTextField;
    
   
    
    public GeneralCollectorButton cat6IdCollectorButton;
   
    
    public JTextField cat6IdTextField;
    

   
    
    public GeneralCollectorButton cat7IdCollectorButton;
   
    
    public JTextField cat7IdTextField;
    
    
    
    public GeneralCollectorButton cat8IdCollectorButton;
   
   
    
    public JTextField cat8IdTextField;
    
   
   
    
    
    public JTable poslineTable;
    
    public JTable posvipTable;
    
   
    public JCheckBox spaceAsWildCardCheckBox;
}
