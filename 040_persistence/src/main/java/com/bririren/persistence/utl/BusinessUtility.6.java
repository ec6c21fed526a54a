package com.bririren.persistence.utl;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.LOVBean;
import com.bririren.persistence.lov.LOVBeanMarks;

public class BusinessUtility {

    @Deprecated
    public synchronized static String getValidatorAdditionalClause(ApplicationHome applicationHome, LOVBean lovBean){
        String lovId = lovBean.getLovId();
        String additionalClause = "";
        if(LOVBeanMarks.CUSTOMEREDIT().getLovId().equals(lovId)){
            String statusASetting = getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
            String statusBSetting = getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
            String statusCSetting = getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
            if("Y".equals(statusASetting) || "Y".equals(statusBSetting) || "Y".equals(statusCSetting)){
                additionalClause += "STATUS_FLG IN (";
                String saleItemStatusString = "";
                if("Y".equals(statusASetting)){
                    saleItemStatusString = "'A'";
                }
                if("Y".equals(statusBSetting)){
                    saleItemStatusString = "".equals(saleItemStatusString)?"'B'":saleItemStatusString+",'B'";
                }
                if("Y".equals(statusCSetting)){
                    saleItemStatusString = "".equals(saleItemStatusString)?"'C'":saleItemStatusString+",'C'";
                }
                additionalClause += saleItemStatusString+")";
            }
            String uac = UserAccessControl.getCustomerCatClause(applicationHome, "CUSTOMER");
            if(uac != null && !uac.isEmpty()) {
                additionalClause = additionalClause != null && additionalClause.length() != 0 ? additionalClause + " AND " + uac : uac;
            }
        } else if(LOVBeanMarks.SUPPLIEREDIT().getLovId().equals(lovId)){
            String statusASetting = getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
            String statusBSetting = getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
            String statusCSetting = getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
            if("Y".equals(statusASetting) || "Y".equals(statusBSetting) || "Y".equals(statusCSetting)){
                additionalClause += "STATUS_FLG IN (";
                String saleItemStatusString = "";
                if("Y".equals(statusASetting)){
                    saleItemStatusString = "'A'";
                }
                if("Y".equals(statusBSetting)){
                    saleItemStatusString = "".equals(saleItemStatusString)?"'B'":saleItemStatusString+",'B'";
                }
                if("Y".equals(statusCSetting)){
                    saleItemStatusString = "".equals(saleItemStatusString)?"'C'":saleItemStatusString+",'C'";
                }
                additionalClause += saleItemStatusString+")";
            }
            String uac = UserAccessControl.getSupplierCatClause(applicationHome, "SUPPLIER");
            if(uac != null && !uac.isEmpty()) {
                additionalClause = additionalClause != null && additionalClause.length() != 0 ? additionalClause + " AND " + uac : uac;
            }
        }  else if(LOVBeanMarks.CSMASEDIT().getLovId().equals(lovId)){
            // Customer
            String statusASettingCust = getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
            String statusBSettingCust = getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
            String statusCSettingCust = getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
            if("Y".equals(statusASettingCust) || "Y".equals(statusBSettingCust) || "Y".equals(statusCSettingCust)){
                additionalClause += "  ((cs_flg = 'C' AND STATUS_FLG IN (";
                String saleItemStatusString = "";
                if("Y".equals(statusASettingCust)){
                    saleItemStatusString = "'A'";
                }
                if("Y".equals(statusBSettingCust)){
                    saleItemStatusString = "".equals(saleItemStatusString)?"'B'":saleItemStatusString+",'B'";
                }
                if("Y".equals(statusCSettingCust)){
                    saleItemStatusString = "".equals(saleItemStatusString)?"'C'":saleItemStatusString+",'C'";
                }
                additionalClause += saleItemStatusString+"))";
            }
            // Supplier
            String statusASettingSupp = getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
            String statusBSettingSupp = getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
            String statusCSettingSupp = getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
            if("Y".equals(statusASettingSupp) || "Y".equals(statusBSettingSupp) || "Y".equals(statusCSettingSupp)){
                additionalClause += " OR ( CS_FLG = 'S' AND STATUS_FLG IN (";
                String saleItemStatusString = "";
                if("Y".equals(statusASettingSupp)){
                    saleItemStatusString = "'A'";
                }
                if("Y".equals(statusBSettingSupp)){
                    saleItemStatusString = "".equals(saleItemStatusString)?"'B'":saleItemStatusString+",'B'";
                }
                if("Y".equals(statusCSettingSupp)){
                    saleItemStatusString = "".equals(saleItemStatusString)?"'C'":saleItemStatusString+",'C'";
                }
                additionalClause += saleItemStatusString+")))";
            }
        } else if(LOVBeanMarks.ACCMASEDIT().getLovId().equals(lovId)){
            String statusASetting = getAppSetting("ACCMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
            String statusBSetting = getAppSetting("ACCMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
            String statusCSetting = getAppSetting("ACCMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
            if("Y".equals(statusASetting) || "Y".equals(statusBSetting) || "Y".equals(statusCSetting)){
                additionalClause += "STATUS_FLG IN (";
                String saleItemStatusString = "";
                if("Y".equals(statusASetting)){
                    saleItemStatusString = "'A'";
                }
                if("Y".equals(statusBSetting)){
                    saleItemStatusString = "".equals(saleItemStatusString)?"'B'":saleItemStatusString+",'B'";
                }
                if("Y".equals(statusCSetting)){
                    saleItemStatusString = "".equals(saleItemStatusString)?"'C'":saleItemStatusString+",'C'";
                }
                additionalClause += saleItemStatusString+")";
            }
            String orgId = applicationHome.getOrgId();
            additionalClause += " AND ACCINDEX = 'D' AND ORG_ID ='"+orgId+"'";
        } else if(LOVBeanMarks.ACCMASCONTEDIT().getLovId().equals(lovId)){
            String statusClause = getAccmasStatus(applicationHome);
            String orgId = applicationHome.getOrgId();
            if(statusClause != null && !statusClause.isEmpty()){
                additionalClause = "ORG_ID = '" + orgId + "' AND CTL_ACC_FLG = 'Y' " + " AND STATUS_FLG IN (" + statusClause+")";
            } else {
                additionalClause = "ORG_ID = '" + orgId + "' AND CTL_ACC_FLG = 'Y' ";
            }
        }
        else if(LOVBeanMarks.EMPEDIT().getLovId().equals(lovId)){
            String orgId = applicationHome.getOrgId();
            String statusASetting = getAppSetting("EMP", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
            String statusCSetting = getAppSetting("EMP", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
            if("Y".equals(statusASetting) || "Y".equals(statusCSetting)){
                additionalClause += "STATUS_FLG IN (";
                String saleItemStatusString = "";
                if("Y".equals(statusASetting)){
                    saleItemStatusString = "'A'";
                }
                if("Y".equals(statusCSetting)){
                    saleItemStatusString = "".equals(saleItemStatusString)?"'I'":saleItemStatusString+",'I'";
                }
                additionalClause += saleItemStatusString+")";
            }
            additionalClause += " AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '"+orgId+"')";
            System.out.println("additionalClause:"+additionalClause);
        }
        else if(LOVBeanMarks.SUPPLIER().getLovId().equals(lovId)){
            String uac = UserAccessControl.getSupplierCatClause(applicationHome, "SUPPLIER");
            if(uac != null && !uac.isEmpty()){
                additionalClause = uac;
            }
        } else if(LOVBeanMarks.CUSTSUPPEMPEDIT().getLovId().equals(lovId)){
            //ACCMAS(E) Status Setting
            String statusASetId = getAppSetting("EMP", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
            String statusCSetId = getAppSetting("EMP", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
            statusASetId = statusASetId == null ? "Y" : statusASetId;
            statusCSetId = statusCSetId == null ? "Y" : statusCSetId;
            String empStatusString = "";
            if ("N".equals(statusASetId) && "N".equals(statusCSetId)) {
                empStatusString = "";
            } else {
                if (!"N".equals(statusASetId)) {
                    empStatusString = "'A'";
                }
                if (!"N".equals(statusCSetId)) {
                    empStatusString = "".equals(empStatusString) ? "'I'" : empStatusString + ",'I'";
                }
            }
            String empStatusClause = empStatusString;

            //ACCMAS(C) Status Setting
            String statusASetIdCust = getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
            String statusBSetIdCust = getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
            String statusCSetIdCust = getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
            statusASetIdCust = statusASetIdCust == null ? "Y" : statusASetIdCust;
            statusBSetIdCust = statusBSetIdCust == null ? "Y" : statusBSetIdCust;
            statusCSetIdCust = statusCSetIdCust == null ? "Y" : statusCSetIdCust;
            String custStatusString = "";
            if ("N".equals(statusASetIdCust) && "N".equals(statusBSetIdCust) && "N".equals(statusCSetIdCust)) {
                custStatusString = "";
            } else {
                if (!"N".equals(statusASetIdCust)) {
                    custStatusString = "'A'";
                }
                if (!"N".equals(statusBSetIdCust)) {
                    custStatusString = "".equals(custStatusString) ? "'B'" : custStatusString + ",'B'";
                }
                if (!"N".equals(statusCSetIdCust)) {
                    custStatusString = "".equals(custStatusString) ? "'C'" : custStatusString + ",'C'";
                }
            }
            String custStatusClause = custStatusString;

            //ACCMAS(S) Status Setting
            String statusASetIdSupp = getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
            String statusBSetIdSupp = getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
            String statusCSetIdSupp = getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
            statusASetIdSupp = statusASetIdSupp == null ? "Y" : statusASetIdSupp;
            statusBSetIdSupp = statusBSetIdSupp == null ? "Y" : statusBSetIdSupp;
            statusCSetIdSupp = statusCSetIdSupp == null ? "Y" : statusCSetIdSupp;
            String suppStatusString = "";
            if ("N".equals(statusASetIdSupp) && "N".equals(statusBSetIdSupp) && "N".equals(statusCSetIdSupp)) {
                suppStatusString = "";
            } else {
                if (!"N".equals(statusASetIdSupp)) {
                    suppStatusString = "'A'";
                }
                if (!"N".equals(statusBSetIdSupp)) {
                    suppStatusString = "".equals(suppStatusString) ? "'B'" : suppStatusString + ",'B'";
                }
                if (!"N".equals(statusCSetIdSupp)) {
                    suppStatusString = "".equals(suppStatusString) ? "'C'" : suppStatusString + ",'C'";
                }
            }
            String suppStatusClause = suppStatusString;

            String addClause = "((ACC_TYPE = 'E'"
                    + (empStatusClause != null && !"".equals(empStatusClause) ? "AND STATUS_FLG IN (" + empStatusClause + ")) " : "");

            addClause += "OR (ACC_TYPE = 'S' "
                    + (suppStatusClause != null && !"".equals(suppStatusClause) ? "AND STATUS_FLG IN (" + suppStatusClause + "))" : "");
            addClause += "OR (ACC_TYPE = 'C' "
                    + (custStatusClause != null && !"".equals(custStatusClause) ? "AND STATUS_FLG IN (" + custStatusClause + ")))" : "");
            additionalClause = addClause;
            String orgId = applicationHome.getOrgId();

            String usercontSetting = getAppSetting("CUSTOMERCAT", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCATCONT");
            String groupusercontSetting = getAppSetting("CUSTOMERGROUP", applicationHome.getLocId(), applicationHome.getOrgId(), "USERGROUPCONT");
            String suppUsercontSetting = getAppSetting("SUPPLIERCAT", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCATCONT");
            String suppGroupusercontSetting = getAppSetting("SUPPLIERGROUP", applicationHome.getLocId(), applicationHome.getOrgId(), "USERGROUPCONT");
            if(!isAdmin(applicationHome.getUserId()) && ("Y".equals(usercontSetting) || "Y".equals(groupusercontSetting) || "Y".equals(suppUsercontSetting) || "Y".equals(suppGroupusercontSetting))) {
                additionalClause += " AND (ACC_TYPE NOT IN ('C','S')";
                // Customer/ Supplier
                if("Y".equals(usercontSetting) || "Y".equals(groupusercontSetting)){
                    additionalClause += " OR (ACC_TYPE = 'C' AND ((ACC_ID, ORG_ID) IN (SELECT CUST_ID, ORG_ID FROM CUSTOMER WHERE ORG_ID = '"+orgId+"'";
                    String uac = UserAccessControl.getCustomerCatClause(applicationHome, "CUSTOMER");
                    if(uac != null && !uac.isEmpty()) {
                        additionalClause = (additionalClause != null && additionalClause.length() != 0) ? additionalClause + " AND " + uac : uac;
                    }
                    additionalClause += ")))";
                } else {
                    additionalClause += " OR ACC_TYPE = 'C'";
                }
                if("Y".equals(suppUsercontSetting) || "Y".equals(suppGroupusercontSetting)){
                    additionalClause += " OR (ACC_TYPE = 'S' AND ((ACC_ID, ORG_ID) IN (SELECT SUPP_ID, ORG_ID FROM SUPPLIER WHERE ORG_ID = '"+orgId+"'";
                    String uac = UserAccessControl.getSupplierCatClause(applicationHome, "SUPPLIER");
                    if(uac != null && !uac.isEmpty()) {
                        additionalClause = (additionalClause != null && additionalClause.length() != 0) ? additionalClause + " AND " + uac : uac;
                    }
                    additionalClause += ")))";
                } else {
                    additionalClause += " OR ACC_TYPE = 'S'";
                }
                additionalClause += ")";
            }
        } else if(LOVBeanMarks.STKMASSALESINPUT().getLovId().equals(lovId)){
            String statusClause = getSaleItemStatus(applicationHome);
            String orgId = applicationHome.getOrgId();
            if(statusClause != null && !statusClause.isEmpty() && !"INV".equals(applicationHome.getAppCode()) && !"INVN".equals(applicationHome.getAppCode())
                    && !"RNCR".equals(applicationHome.getAppCode()) && !"RNCRN".equals(applicationHome.getAppCode())
                    && !"RNC".equals(applicationHome.getAppCode()) && !"RNCN".equals(applicationHome.getAppCode())
                    && !"RNCR".equals(applicationHome.getAppCode()) && !"RNCRN".equals(applicationHome.getAppCode()))
            {
                additionalClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '"+orgId+"') " +
                                        " AND LINE_TYPE NOT IN ('X','P') " +
                                        " AND STATUS_FLG IN ("+statusClause+")";
            } else {
                additionalClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '"+orgId+"') " +
                                        " AND LINE_TYPE NOT IN ('X','P')";
            }
            String uac = UserAccessControl.getCatClause(true, applicationHome, "STKMAS");
            if(uac != null && !uac.isEmpty()) {
                additionalClause = additionalClause != null && additionalClause.length() != 0 ? additionalClause + " AND " + uac : uac;
            }
        } else if(LOVBeanMarks.STKMAS().getLovId().equals(lovId) ){
            String uac = UserAccessControl.getCatClause(true, applicationHome, "STKMAS");
            if(uac != null && !uac.isEmpty()) {
                additionalClause = additionalClause != null && additionalClause.length() != 0 ? additionalClause + " AND " + uac : uac;
            }
        } else if(LOVBeanMarks.ITEMMAS().getLovId().equals(lovId)){
            String uac = UserAccessControl.getCatClause(true, applicationHome, "STKMAS");
            if(uac != null && !uac.isEmpty()) {
                additionalClause = additionalClause != null && additionalClause.length() != 0 ? additionalClause + " AND " + uac : uac;
            }
        } else if(LOVBeanMarks.STKMASPURINPUT().getLovId().equals(lovId)){
            String orgId = applicationHome.getOrgId();
            String statusClause = getPurItemStatus(applicationHome);
            String appCode = applicationHome.getAppCode();
            if(statusClause != null && !statusClause.isEmpty()){
                additionalClause = new StringBuilder()
                        .append("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(orgId).append("') ")
                        .append(" AND LINE_TYPE NOT IN ('X','C') ")
                        .append(" AND (LINE_TYPE != 'N' OR (LINE_TYPE = 'N' AND BULK_FLG = 'N')) ")
                        .append(isByPassPurStockStatusControl(appCode) ? " AND STATUS_FLG != 'I'" : (" AND STATUS_FLG IN (" + statusClause + ")"))
                        .toString();
            } else {
                additionalClause = new StringBuilder()
                        .append("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(orgId).append("') ")
                        .append(" AND LINE_TYPE NOT IN ('X','C') AND (LINE_TYPE != 'N' OR (LINE_TYPE = 'N' AND BULK_FLG = 'N'))")
                        .toString();
            }

            String uac = UserAccessControl.getCatClause(true, applicationHome, "STKMAS");
            if(uac != null && !uac.isEmpty()) {
                additionalClause = additionalClause != null && additionalClause.length() != 0 ? additionalClause + " AND " + uac : uac;
            }
        }
        else if(LOVBeanMarks.STKMASINVINPUT().getLovId().equals(lovId)){
            String orgId = applicationHome.getOrgId();
            String statusClause = getInvItemStatus(applicationHome);
            if(statusClause != null && !statusClause.isEmpty()){
                additionalClause = new StringBuilder()
                        .append("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(orgId).append("') ")
                        .append(" AND LINE_TYPE != 'X' ")
                        .append(" AND STATUS_FLG IN (").append(statusClause).append(")")
                        .toString();
            } else {
                additionalClause = new StringBuilder()
                        .append("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(orgId).append("') ")
                        .append(" AND LINE_TYPE != 'X'")
                        .toString();
            }
            String uac = UserAccessControl.getCatClause(true, applicationHome, "STKMAS");
            if(uac != null && !uac.isEmpty()) {
                additionalClause = additionalClause != null && additionalClause.length() != 0 ? additionalClause + " AND " + uac : uac;
            }
        }
        else if(LOVBeanMarks.STOREMASLOC().getLovId().equals(lovId)){
          String appCode = applicationHome.getAppCode();
            String locId = applicationHome.getLocId();
          String orgId = applicationHome.getOrgId();
          if("LOC".equals(appCode)){
              additionalClause = "EXISTS (SELECT 1 FROM STOREMAS WHERE STORE_ID = STOREMAS_LOC_VIEW.STORE_ID AND STATUS_FLG = 'A')";
          } else {
              additionalClause = "LOC_ID = '"+ locId +"' " +
                      "AND EXISTS (SELECT 1 FROM STOREMAS WHERE STORE_ID = STOREMAS_LOC_VIEW.STORE_ID " +
                      "AND STATUS_FLG = 'A' AND ORG_ID = '"+ orgId +"')";
          }
        } else if(LOVBeanMarks.STOREVIEWINPUT().getLovId().equals(lovId) || LOVBeanMarks.STOREVIEWOUTPUT().getLovId().equals(lovId) ){
            String orgId = applicationHome.getOrgId();
            if("Y".equals(getSetting("CROSSORGTRN"))){
                additionalClause = "(ORG_ID = '"+orgId+"' OR VIEW_BY_OTHERS = 'Y') AND STATUS_FLG = 'A' AND STORE_TYPE NOT IN ('W','I')";
            } else {
                additionalClause = "ORG_ID = '"+orgId+"' AND STATUS_FLG = 'A' AND STORE_TYPE NOT IN ('W','I')";
            }

        } else if(LOVBeanMarks.STOREMASFORTAKEPLAM().getLovId().equals(lovId)){
            String orgId = applicationHome.getOrgId();
            additionalClause = "ORG_ID = '"+orgId+"' AND STATUS_FLG = 'A' AND STORE_TYPE NOT IN ('W','I')";
        } else if(LOVBeanMarks.STOREREQ().getLovId().equals(lovId)){
            String orgId = applicationHome.getOrgId();
            if("Y".equals(getSetting("CROSSORGTRN"))){
                additionalClause = "(ORG_ID = '"+orgId+"' OR VIEW_BY_OTHERS = 'Y') AND STATUS_FLG = 'A' AND STORE_TYPE NOT IN ('W','I')";
            } else {
                additionalClause = "ORG_ID = '"+orgId+"' AND STATUS_FLG = 'A' AND STORE_TYPE NOT IN ('W','I')";
            }
        } else if(LOVBeanMarks.PROJMAS().getLovId().equals(lovId)){
            String orgId = applicationHome.getOrgId();
            additionalClause = new StringBuilder()
                    .append("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(orgId).append("') ")
                    .append("AND STATUS_FLG != 'B'")
                    .toString();
        } else if(LOVBeanMarks.STKUOM().getLovId().equals(lovId)){
            String orgId = applicationHome.getOrgId();
            additionalClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '"+orgId+"') ";
        } else if(LOVBeanMarks.DEPTEDIT().getLovId().equals(lovId)){
            String orgId = applicationHome.getOrgId();
            additionalClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '"+orgId+"') AND STATUS_FLG = 'A'";
        } else if(LOVBeanMarks.EPAPP().getLovId().equals(lovId)){
            additionalClause = "((internal = 'Y' and ref_app_id != '0') or app_code = 'POSN')";
        } else if(LOVBeanMarks.ASSETCATEDIT().getLovId().equals(lovId)){
            String orgId = applicationHome.getOrgId();
            String userId = applicationHome.getUserId();
            String clause = "ORG_ID = '"+orgId+"'";
            if(!isAdmin(userId)){
                String catSetting = getAppSetting("ASSETMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "CATCONT");
                if("Y".equals(catSetting)){
                    clause += " AND CAT_ID IN (SELECT CAT_ID FROM ASSET_CAT_USER WHERE ORG_ID = '"+orgId+"' " +
                              "AND USER_ID = '"+userId+"')";
                }
            }
            additionalClause += clause;
        } else if(LOVBeanMarks.OPTMASOUT().getLovId().equals(lovId)){
            String orgId = applicationHome.getOrgId();
            additionalClause = "ORG_ID = '"+orgId+"' AND OPT_TYPE = 'O'";
        } else if(LOVBeanMarks.MARKINGEDIT().getLovId().equals(lovId)){
            String orgId = applicationHome.getOrgId();
            additionalClause = "ORG_ID = '"+orgId+"' AND STATUS_FLG = 'A'";
        }  else if(LOVBeanMarks.INPUTTAXACTIVE().getLovId().equals(lovId)){
            String orgId = applicationHome.getOrgId();
            additionalClause = "ORG_ID = '"+orgId+"' AND TAX_TYPE = 'I' AND STATUS_FLG = 'A'";
        }   else if(LOVBeanMarks.OUTPUTTAXACTIVE().getLovId().equals(lovId)){
            String orgId = applicationHome.getOrgId();
            additionalClause = "ORG_ID = '"+orgId+"' AND TAX_TYPE = 'O' AND STATUS_FLG = 'A'";
        }   else if(LOVBeanMarks.TAXACTIVE().getLovId().equals(lovId)){
            String orgId = applicationHome.getOrgId();
            additionalClause = "ORG_ID = '"+orgId+"' AND STATUS_FLG = 'A'";
        }   else if(LOVBeanMarks.CRMCAMPAIGN().getLovId().equals(lovId)){
            String orgId = applicationHome.getOrgId();
            additionalClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID =  '"+orgId+"') AND STATUS_FLG = 'A'";
        }   else if(LOVBeanMarks.EMP().getLovId().equals(lovId)){
            String orgId = applicationHome.getOrgId();
            additionalClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '"+orgId+"') AND STATUS_FLG = 'A'";
        } else if(LOVBeanMarks.ACCMAS().getLovId().equals(lovId)){
            String orgId = applicationHome.getOrgId();
            additionalClause = "ORG_ID = '"+orgId+"' AND ACCINDEX = 'D'";
        } else if(LOVBeanMarks.ACCMASFROMORG().getLovId().equals(lovId)){
            additionalClause = " ACCINDEX = 'D'";
        } else if(LOVBeanMarks.ACCMASCONT().getLovId().equals(lovId)){
            String orgId = applicationHome.getOrgId();
            additionalClause = "ORG_ID = '"+orgId+"' AND CTL_ACC_FLG = 'Y'";
        } else if(LOVBeanMarks.CLAIMMASACTIVE().getLovId().equals(lovId)){
            String orgId = applicationHome.getOrgId();
            additionalClause = "ORG_ID = '"+orgId+"' AND STATUS_FLG = 'A'";
        } else if(LOVBeanMarks.ECSHOPACTIVE().getLovId().equals(lovId)){
            String orgId = applicationHome.getOrgId();
            additionalClause = "ORG_ID = '"+orgId+"' AND STATUS_FLG = 'A'";
        } else if(LOVBeanMarks.INVMOVEINEDIT().getLovId().equals(lovId)){
            String orgId = applicationHome.getOrgId();
            String userId = applicationHome.getUserId();
            if(isAdmin(userId)){
                additionalClause = "SYS_FLG = 'N' AND MOVE_FLG = 'I' AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '"+orgId+"')";
            } else {
                additionalClause = "SYS_FLG = 'N' AND MOVE_FLG = 'I' AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + orgId + "')" +
                                   " AND (USERCONT_FLG = 'N' OR EXISTS (SELECT 1 FROM INVMOVE_USER WHERE INVMOVE_ID = INVMOVE.INVMOVE_ID AND USER_ID = '" + userId + "'))";
            }
        } else if(LOVBeanMarks.INVMOVEOUTEDIT().getLovId().equals(lovId)){
            String orgId = applicationHome.getOrgId();
            String userId = applicationHome.getUserId();
            if(isAdmin(userId)){
                additionalClause = "SYS_FLG = 'N' AND MOVE_FLG = 'O' AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '"+orgId+"')";
            } else {
                additionalClause = "SYS_FLG = 'N' AND MOVE_FLG = 'O' AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + orgId + "')" +
                                   " AND (USERCONT_FLG = 'N' OR EXISTS (SELECT 1 FROM INVMOVE_USER WHERE INVMOVE_ID = INVMOVE.INVMOVE_ID AND USER_ID = '" + userId + "'))";
            }
        } else if(LOVBeanMarks.SALESCAT1EDIT().getLovId().equals(lovId)){
            String orgId = applicationHome.getOrgId();
            additionalClause = "STATUS_FLG = 'A' AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '"+orgId+"')";
        } else if(LOVBeanMarks.SALESCAT2EDIT().getLovId().equals(lovId)){
            String orgId = applicationHome.getOrgId();
            additionalClause = "STATUS_FLG = 'A' AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '"+orgId+"')";
        } else if(LOVBeanMarks.SALESCAT3EDIT().getLovId().equals(lovId)){
            String orgId = applicationHome.getOrgId();
            additionalClause = "STATUS_FLG = 'A' AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '"+orgId+"')";
        } else if(LOVBeanMarks.STKMASCHARGE().getLovId().equals(lovId)){
            String orgId = applicationHome.getOrgId();
            additionalClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID ='"+orgId+"') AND LINE_TYPE = 'P'";
        } else if(LOVBeanMarks.CASHFLOW().getLovId().equals(lovId)||
                LOVBeanMarks.GLANAID10().getLovId().equals(lovId)){
            String orgId = applicationHome.getOrgId();
            additionalClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID ='"+orgId+"')";
        } else if(LOVBeanMarks.STKMASNOCHARGE().getLovId().equals(lovId)){
            String orgId = applicationHome.getOrgId();
            additionalClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID ='"+orgId+"') AND LINE_TYPE != 'P' AND LINE_TYPE != 'X'";
        } else if(LOVBeanMarks.CSACCMASNOCONT().getLovId().equals(lovId)) {
            // No Control Account
            String orgId = applicationHome.getOrgId();
            String clause = "org_id = '" + orgId + "'";
            clause += " AND ((CS_FLG = 'G' AND CS_ID IN (SELECT ACC_ID FROM ACCMAS WHERE CTL_ACC_FLG = 'N' and org_id = '"+orgId+"')) " +
                "OR (CS_FLG = 'C' AND CS_ID IN (SELECT CUST_ID FROM CUSTOMER  where org_id = '"+orgId+"')) " +
                "OR (CS_FLG = 'S' AND CS_ID IN (SELECT SUPP_ID FROM SUPPLIER  where org_id = '"+orgId+"')))";
            String usercontSetting = getAppSetting("CUSTOMERCAT", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCATCONT");
            String groupusercontSetting = getAppSetting("CUSTOMERGROUP", applicationHome.getLocId(), applicationHome.getOrgId(), "USERGROUPCONT");
            String suppUsercontSetting = getAppSetting("SUPPLIERCAT", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCATCONT");
            String suppGroupusercontSetting = getAppSetting("SUPPLIERGROUP", applicationHome.getLocId(), applicationHome.getOrgId(), "USERGROUPCONT");
            if(!isAdmin(applicationHome.getUserId()) && ("Y".equals(usercontSetting) || "Y".equals(groupusercontSetting) || "Y".equals(suppUsercontSetting) || "Y".equals(suppGroupusercontSetting))) {
                clause += " AND (CS_FLG NOT IN ('C','S')";
                // Customer/ Supplier
                if("Y".equals(usercontSetting) || "Y".equals(groupusercontSetting)){
                    clause += " OR (CS_FLG = 'C' AND ((CS_ID, ORG_ID) IN (SELECT CUST_ID, ORG_ID FROM CUSTOMER WHERE ORG_ID = '"+orgId+"' ";
                    String uac = UserAccessControl.getCustomerCatClause(applicationHome, "CUSTOMER");
                    if(uac != null && !uac.isEmpty()) {
                        clause = (clause != null && clause.length() != 0) ? clause + " AND " + uac : uac;
                    }
                    clause += ")))";
                } else {
                    clause += " OR CS_FLG = 'C'";
                }
                if("Y".equals(suppUsercontSetting) || "Y".equals(suppGroupusercontSetting)){
                    clause += " OR (CS_FLG = 'S' AND ((CS_ID, ORG_ID) IN (SELECT SUPP_ID, ORG_ID FROM SUPPLIER WHERE ORG_ID =  '"+orgId+"'";
                    String uac = UserAccessControl.getSupplierCatClause(applicationHome, "SUPPLIER");
                    if(uac != null && !uac.isEmpty()) {
                        clause = (clause != null && clause.length() != 0) ? clause + " AND " + uac : uac;
                    }
                    clause += ")))";
                } else {
                    clause += " OR CS_FLG = 'S'";
                }
                clause += ")";
            }
            additionalClause += clause;
        }  else if(LOVBeanMarks.CSACCMAS2().getLovId().equals(lovId)){
            String orgId = applicationHome.getOrgId();
            String clause = "org_id = '"+orgId+"'";
            // Account
            String statusASetting = getAppSetting("ACCMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
            String statusBSetting = getAppSetting("ACCMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
            String statusCSetting = getAppSetting("ACCMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
            String statusClause = " AND 1 = 1 " ;
            if("Y".equals(statusASetting) || "Y".equals(statusBSetting) || "Y".equals(statusCSetting)){
                statusClause = " AND STATUS_FLG IN (";
                String saleItemStatusString = "";
                if("Y".equals(statusASetting)){
                    saleItemStatusString = "'A'";
                }
                if("Y".equals(statusBSetting)){
                    saleItemStatusString = "".equals(saleItemStatusString)?"'B'":saleItemStatusString+",'B'";
                }
                if("Y".equals(statusCSetting)){
                    saleItemStatusString = "".equals(saleItemStatusString)?"'C'":saleItemStatusString+",'C'";
                }
                statusClause += saleItemStatusString+")";
            }
            // Customer
            String statusASettingCust = getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
            String statusBSettingCust = getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
            String statusCSettingCust = getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
            String statusClauseCust = " AND 1 = 1 " ;
            if("Y".equals(statusASettingCust) || "Y".equals(statusBSettingCust) || "Y".equals(statusCSettingCust)){
                statusClauseCust = " AND STATUS_FLG IN (";
                String saleItemStatusString = "";
                if("Y".equals(statusASettingCust)){
                    saleItemStatusString = "'A'";
                }
                if("Y".equals(statusBSettingCust)){
                    saleItemStatusString = "".equals(saleItemStatusString)?"'B'":saleItemStatusString+",'B'";
                }
                if("Y".equals(statusCSettingCust)){
                    saleItemStatusString = "".equals(saleItemStatusString)?"'C'":saleItemStatusString+",'C'";
                }
                statusClauseCust += saleItemStatusString+")";
            }
            // Supplier
            String statusASettingSupp = getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
            String statusBSettingSupp = getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
            String statusCSettingSupp = getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
            String statusClauseSupp = " AND 1 = 1 " ;
            if("Y".equals(statusASettingSupp) || "Y".equals(statusBSettingSupp) || "Y".equals(statusCSettingSupp)){
                statusClauseSupp = " AND STATUS_FLG IN (";
                String saleItemStatusString = "";
                if("Y".equals(statusASettingSupp)){
                    saleItemStatusString = "'A'";
                }
                if("Y".equals(statusBSettingSupp)){
                    saleItemStatusString = "".equals(saleItemStatusString)?"'B'":saleItemStatusString+",'B'";
                }
                if("Y".equals(statusCSettingSupp)){
                    saleItemStatusString = "".equals(saleItemStatusString)?"'C'":saleItemStatusString+",'C'";
                }
                statusClauseSupp += saleItemStatusString+")";
            }

            clause += " AND ((CS_FLG = 'G' AND CS_ID IN (SELECT ACC_ID FROM ACCMAS WHERE org_id = '"+orgId+"'"+ statusClause +")) " +
                              "OR (CS_FLG = 'C' AND CS_ID IN (SELECT CUST_ID FROM CUSTOMER  where org_id = '"+orgId+"'" + statusClauseCust +")) " +
                              "OR (CS_FLG = 'S' AND CS_ID IN (SELECT SUPP_ID FROM SUPPLIER  where org_id = '"+orgId+"'" + statusClauseSupp + "))" +
                              "OR (CS_FLG = 'E' AND CS_ID IN (SELECT EMP_ID FROM EP_EMP  where org_id = '"+orgId+"'" + "))" +
                              "OR (CS_FLG = 'V' AND CS_ID IN (SELECT VIP_ID FROM POS_VIP_MAS )))";
            String usercontSetting = getAppSetting("CUSTOMERCAT", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCATCONT");
            String groupusercontSetting = getAppSetting("CUSTOMERGROUP", applicationHome.getLocId(), applicationHome.getOrgId(), "USERGROUPCONT");
            String suppUsercontSetting = getAppSetting("SUPPLIERCAT", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCATCONT");
            String suppGroupusercontSetting = getAppSetting("SUPPLIERGROUP", applicationHome.getLocId(), applicationHome.getOrgId(), "USERGROUPCONT");
            if (!isAdmin(applicationHome.getUserId()) && ("Y".equals(usercontSetting) || "Y".equals(groupusercontSetting) || "Y".equals(suppUsercontSetting) || "Y".equals(suppGroupusercontSetting))) {
                clause += " AND (CS_FLG NOT IN ('C','S')";
                // Customer/ Supplier
                if ("Y".equals(usercontSetting) || "Y".equals(groupusercontSetting)) {
                    clause += " OR (CS_FLG = 'C' AND ((CS_ID, ORG_ID) IN (SELECT CUST_ID, ORG_ID FROM CUSTOMER WHERE ORG_ID = '" + orgId + "' ";
                    String uac = UserAccessControl.getCustomerCatClause(applicationHome, "CUSTOMER");
                    if (uac != null && !uac.isEmpty()) {
                        clause = (clause != null && clause.length() != 0) ? clause + " AND " + uac : uac;
                    }
                    clause += ")))";
                } else {
                    clause += " OR CS_FLG = 'C'";
                }
                if ("Y".equals(suppUsercontSetting) || "Y".equals(suppGroupusercontSetting)) {
                    clause += " OR (CS_FLG = 'S' AND ((CS_ID, ORG_ID) IN (SELECT SUPP_ID, ORG_ID FROM SUPPLIER WHERE ORG_ID =  '" + orgId + "'";
                    String uac = UserAccessControl.getSupplierCatClause(applicationHome, "SUPPLIER");
                    if (uac != null && !uac.isEmpty()) {
                        clause = (clause != null && clause.length() != 0) ? clause + " AND " + uac : uac;
                    }
                    clause += ")))";
                } else {
                    clause += " OR CS_FLG = 'S'";
                }
                clause += ")";
            }
            additionalClause += clause;
        } else if (LOVBeanMarks.ACCCUSTSUPP().getLovId().equals(lovId)) {
            //ACCMAS(G) Status Setting
            String statusASetId = getAppSetting("ACCMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
            String statusBSetId = getAppSetting("ACCMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
            String statusCSetId = getAppSetting("ACCMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
            statusASetId = statusASetId == null ? "Y" : statusASetId;
            statusBSetId = statusBSetId == null ? "Y" : statusBSetId;
            statusCSetId = statusCSetId == null ? "Y" : statusCSetId;
            String accmasStatusString = "";
            if ("N".equals(statusASetId) && "N".equals(statusBSetId) && "N".equals(statusCSetId)) {
                accmasStatusString = "";
            } else {
                if (!"N".equals(statusASetId)) {
                    accmasStatusString = "'A'";
                }
                if (!"N".equals(statusBSetId)) {
                    accmasStatusString = "".equals(accmasStatusString) ? "'B'" : accmasStatusString + ",'B'";
                }
                if (!"N".equals(statusCSetId)) {
                    accmasStatusString = "".equals(accmasStatusString) ? "'C'" : accmasStatusString + ",'C'";
                }
            }
            String accStatusClause = accmasStatusString;

            //ACCMAS(C) Status Setting
            String statusASetIdCust = getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
            String statusBSetIdCust = getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
            String statusCSetIdCust = getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
            statusASetIdCust = statusASetIdCust == null ? "Y" : statusASetIdCust;
            statusBSetIdCust = statusBSetIdCust == null ? "Y" : statusBSetIdCust;
            statusCSetIdCust = statusCSetIdCust == null ? "Y" : statusCSetIdCust;
            String custStatusString = "";
            if ("N".equals(statusASetIdCust) && "N".equals(statusBSetIdCust) && "N".equals(statusCSetIdCust)) {
                custStatusString = "";
            } else {
                if (!"N".equals(statusASetIdCust)) {
                    custStatusString = "'A'";
                }
                if (!"N".equals(statusBSetIdCust)) {
                    custStatusString = "".equals(custStatusString) ? "'B'" : custStatusString + ",'B'";
                }
                if (!"N".equals(statusCSetIdCust)) {
                    custStatusString = "".equals(custStatusString) ? "'C'" : custStatusString + ",'C'";
                }
            }
            String custStatusClause = custStatusString;

            //ACCMAS(S) Status Setting
            String statusASetIdSupp = getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
            String statusBSetIdSupp = getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
            String statusCSetIdSupp = getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
            statusASetIdSupp = statusASetIdSupp == null ? "Y" : statusASetIdSupp;
            statusBSetIdSupp = statusBSetIdSupp == null ? "Y" : statusBSetIdSupp;
            statusCSetIdSupp = statusCSetIdSupp == null ? "Y" : statusCSetIdSupp;
            String suppStatusString = "";
            if ("N".equals(statusASetIdSupp) && "N".equals(statusBSetIdSupp) && "N".equals(statusCSetIdSupp)) {
                suppStatusString = "";
            } else {
                if (!"N".equals(statusASetIdSupp)) {
                    suppStatusString = "'A'";
                }
                if (!"N".equals(statusBSetIdSupp)) {
                    suppStatusString = "".equals(suppStatusString) ? "'B'" : suppStatusString + ",'B'";
                }
                if (!"N".equals(statusCSetIdSupp)) {
                    suppStatusString = "".equals(suppStatusString) ? "'C'" : suppStatusString + ",'C'";
                }
            }
            String suppStatusClause = suppStatusString;

            String accIdCustSetId = getAppSetting("VOUN", applicationHome.getLocId(), applicationHome.getOrgId(), "ACCIDCUST");
            String accIdSuppSetId = getAppSetting("VOUN", applicationHome.getLocId(), applicationHome.getOrgId(), "ACCIDSUPP");

            String paraId = (accIdCustSetId == null || ("N").equals(accIdCustSetId)) && (accIdSuppSetId == null || ("N").equals(accIdSuppSetId))
                    ? ("G")
                    : (accIdCustSetId == null || "N".equals(accIdCustSetId))
                    ? ("GS")
                    : (accIdSuppSetId == null || "N".equals(accIdSuppSetId))
                    ? ("GC")
                    : "";

            String type = paraId == null ? ("") : paraId.replace("'", "''").replace("\\", "\\\\");
            String clause = type != null && type.equals("G")
                    ? "ACC_TYPE = 'G' " + (accStatusClause != null && !"".equals(accStatusClause) ? "AND STATUS_FLG IN (" + accStatusClause + ") " : "")
                    : type != null && type.equals("C")
                    ? "ACC_TYPE = 'C' " + (custStatusClause != null && !"".equals(custStatusClause) ? "AND STATUS_FLG IN (" + custStatusClause + ") " : "")
                    : type != null && type.equals("S")
                    ? "ACC_TYPE = 'S' " + (suppStatusClause != null && !"".equals(suppStatusClause) ? "AND STATUS_FLG IN (" + suppStatusClause + ") " : "")
                    : type != null && type.equals("GC")
                    ? "((ACC_TYPE = 'G' " + (accStatusClause != null && !"".equals(accStatusClause) ? "AND STATUS_FLG IN (" + accStatusClause + ")" : "") + ")"
                    + " OR (ACC_TYPE = 'C' " + (custStatusClause != null && !"".equals(custStatusClause) ? "AND STATUS_FLG IN (" + custStatusClause + ")" : "") + ")) "
                    : type != null && type.equals("GS")
                    ? "((ACC_TYPE = 'G' " + (accStatusClause != null && !"".equals(accStatusClause) ? "AND STATUS_FLG IN (" + accStatusClause + ")" : "") + ")"
                    + " OR (ACC_TYPE = 'S' " + (suppStatusClause != null && !"".equals(suppStatusClause) ? "AND STATUS_FLG IN (" + suppStatusClause + ")" : "") + ")) "
                    : type != null && type.equals("CS")
                    ? "((ACC_TYPE = 'C' " + (custStatusClause != null && !"".equals(custStatusClause) ? "AND STATUS_FLG IN (" + custStatusClause + ")" : "") + ")"
                    + " OR (ACC_TYPE = 'S' " + (suppStatusClause != null && !"".equals(suppStatusClause) ? "AND STATUS_FLG IN (" + suppStatusClause + ")" : "") + ")) "
                    : "((ACC_TYPE = 'G' " + (accStatusClause != null && !"".equals(accStatusClause) ? "AND STATUS_FLG IN (" + accStatusClause + ")" : "") + ")"
                    + " OR (ACC_TYPE = 'C' " + (custStatusClause != null && !"".equals(custStatusClause) ? "AND STATUS_FLG IN (" + custStatusClause + ")" : "") + ")"
                    + " OR (ACC_TYPE = 'S' " + (suppStatusClause != null && !"".equals(suppStatusClause) ? "AND STATUS_FLG IN (" + suppStatusClause + ")" : "") + ")) ";
            additionalClause += clause;
        }

        return additionalClause;
    }

}
