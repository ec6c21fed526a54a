package com.bririren.persistence.utl;

import com.bririren.epbutl.string.EpbStringUtil;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.EpApp;
import com.bririren.pst.entity.EpUser;

import java.awt.Color;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BusinessUtility {
    
    private final static Log LOG = LogFactory.getLog(BusinessUtility.class);
        
    public static synchronized String getAccmasStatus(ApplicationHome applicationHome){
        
        StringBuilder stringBuilder = new StringBuilder();
        String statusASetting = BusinessUtility.getAppSetting("ACCMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
        String statusBSetting = BusinessUtility.getAppSetting("ACCMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
        String statusCSetting = BusinessUtility.getAppSetting("ACCMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
        if("N".equals(statusASetting) && "N".equals(statusBSetting) && "N".equals(statusCSetting)){
            return null;
        }
        if(!"N".equals(statusASetting)){
            stringBuilder.append("'A'");
        }
        if(!"N".equals(statusBSetting)){
            if(stringBuilder.length() == 0){
                stringBuilder.append("'B'");              
            }else{
                stringBuilder.append(",'B'");                 
            }
        }
        if(!"N".equals(statusCSetting)){
            if(stringBuilder.length() == 0){
                stringBuilder.append("'C'");              
            }else{
                stringBuilder.append(",'C'");                 
            }
        }
        return stringBuilder.toString();
    }
    
    public static Color getColor(String colorMapString){
        Color color;
        try{
            String[] rgb = colorMapString.split(",", -1);
            color = new Color(Integer.parseInt(rgb[0].trim()), Integer.parseInt(rgb[1].trim()), Integer.parseInt(rgb[2].trim()));  
        }catch(Throwable throwable){
            LOG.error("error calculating color", throwable);
            color = null;
        }
        return color;
    }      



    /**
     * try to find a ep_app that can get a potential app code of the original app code
     * @param originalAppCode original app code
     * @return potential app code
     */
    public static synchronized String getPotentialAppCode(String originalAppCode){
        String potentialAppCodeCandidate = null;
        if(!"POSN".equals(originalAppCode)){
            if("PRNN".equals(originalAppCode)){
                potentialAppCodeCandidate = "PR";
            }else{
                if(originalAppCode.endsWith("N")){
                    for(int i = 1; i < 2; i++){
                        potentialAppCodeCandidate = originalAppCode.substring(0, originalAppCode.length() - i);      
                        List<Object> potentialEpAppList = LocalPersistence.getResultList(EpUser.class, "SELECT * FROM EP_APP WHERE APP_CODE = ? ", new Object[]{potentialAppCodeCandidate});
                        if(potentialEpAppList != null && potentialEpAppList.size() == 1){
                            break;
                        }else{
                            potentialAppCodeCandidate = null;
                        }
                    }
                }
            }
        }
        if(potentialAppCodeCandidate != null){
            return potentialAppCodeCandidate;
        }else{
            return originalAppCode;
        }
    }
    
    public static synchronized String getDocumentInternalAppCode(String originalAppCode){
        if("POSN".equals(originalAppCode)){
            return originalAppCode;
        }else{
            if("PR".equals(originalAppCode)){
                return "PRNN";
            }else{
                if(originalAppCode.endsWith("N")){
                    List<Object> epAppList = LocalPersistence.getResultList(EpApp.class, "SELECT * FROM EP_APP WHERE APP_CODE = ? AND INTERNAL = 'Y'", new Object[]{originalAppCode});
                    if(epAppList.isEmpty()){
                        epAppList = LocalPersistence.getResultList(EpApp.class, "SELECT * FROM EP_APP WHERE APP_CODE = ? AND INTERNAL = 'Y'", new Object[]{originalAppCode + "N"});
                        if(epAppList.isEmpty() || epAppList.size() != 1){
                            return "";
                        }else{
                            return originalAppCode + "N";
                        }
                    }else{
                        if(epAppList.isEmpty() || epAppList.size() != 1){
                            return "";
                        }else{
                            return originalAppCode;
                        }
                    }                    
                }else{
                    List<Object> epAppList = LocalPersistence.getResultList(EpApp.class, "SELECT * FROM EP_APP WHERE APP_CODE = ? AND INTERNAL = 'Y'", new Object[]{originalAppCode + "N"});
                    if(epAppList.isEmpty() || epAppList.size() != 1){
                        return "";
                    }else{
                        return originalAppCode + "N";
                    }
                }
            }
        }
    }
      
    public static synchronized String getDocEnquiryAppCode(String internalAppCode){
        if("POSN".equals(internalAppCode)){
            return "";
        }else{
            if("PRNN".equals(internalAppCode)){
                return "PR"; 
            }else{
                if(internalAppCode.endsWith("N")){
                    return internalAppCode.substring(0, internalAppCode.length() - 1);
                }else{
                    return "";
                }
            }
        }
    }
    public static synchronized List<Block> getSubBlockBySortSet(Map<String, Block> sortNoSettingToBlockMapping){
        List<Block> subBlockBySortSet = new ArrayList<Block>();
        Integer sortNo;
        List<Integer> blockIndexs = new ArrayList<Integer>(); 
        Set<String> sortNoset = sortNoSettingToBlockMapping.keySet();
        for(String key : sortNoset){
            try{
                sortNo = Integer.valueOf(key);
            }catch(Throwable throwable){
                sortNo = null;
            }
            if(sortNo == null){
                continue;
            }
            blockIndexs.add(sortNo);
        }
        Collections.sort(blockIndexs);
        for(Integer blockIndex : blockIndexs){
            Set<String> sortNoset1 = sortNoSettingToBlockMapping.keySet();
            for(String key : sortNoset1){
                try{
                    sortNo = Integer.valueOf(key);
                }catch(Throwable throwable){
                    sortNo = null;
                }
                if(sortNo == null || !sortNo.equals(blockIndex)){
                    continue;
                }
                subBlockBySortSet.add(sortNoSettingToBlockMapping.get(key));
                break;
            }
        }
        return subBlockBySortSet;
    }
    
    public static synchronized String getTimeFormatValue(String time){
       try{
        String hour;
        String minute;
        int length=time.length();
        if(time==null||length==0){
            return "";
        }else{
            if(length>5||length<3){
              return null;
            }else{
                if((!time.contains(":")&&length==5)||(time.contains(":")&&length==3)){
                  return null;
                }else{
                    if(length==5&&time.indexOf(":")!=2){
                      return null;
                    }else{
                        if(length==4&&time.contains(":")&&time.indexOf(":")!=1&&time.indexOf(":")!=2){
                          return null; 
                        }else{
                        boolean findColon=false;
                        for(int i=0;i<length;i++){
                            String currChr=time.substring(i,i+1);
                            if(":".equals(currChr)){
                            if(findColon){
                              return null;
                            }else{
                              findColon=true;
                            }
                        }else{
                            if(currChr.compareTo("0")<0||currChr.compareTo("9")>0){
                              return null;
                            }
                          }
                       }
                        if(findColon){
                          hour=time.substring(0,time.indexOf(":"));
                          minute = time.substring(time.indexOf(":")+1,length);
                      }else{  
                          hour=length==4?time.substring(0,2):time.substring(0,1);
                          minute=length==4?time.substring(2,4):time.substring(1,3);
                      }
              if(Integer.parseInt(hour)>23){
                 return null;
              }else{
                  if(Integer.parseInt(minute)>59){
                     return null;
                  }
              }
             }
           }
         }
       }
     }
            return (hour.length()==1? "0"+hour:hour)+":"+(minute.length()==1?"0"+minute : minute ); 
      }catch(Throwable ex){
       System.out.println(ex.getMessage());
       return null;
    }
  }
    
    public static synchronized String getTimeHhmmssFormatValue(String time){
       try{
        String hour;
        String minute;
        String second;
        String smoothTime;
        int length=time.length();
        if(time==null||length==0){
            return "";
        }else{
            if(length>8||length<3){
              return null;
            }else{
                //HHMM => HH:MM:00, HHMMSS => HH:MM:SS, HH:MM => HH:MM:00
                if(length==4){
                    hour=time.substring(0, 2);
                    minute=time.substring(2, 4);
                    smoothTime = hour+":"+minute+":"+"00";
                }else{
                    if(length==6){
                        hour=time.substring(0, 2);
                        minute=time.substring(2, 4);
                        second = time.substring(4, 6);
                        smoothTime = hour+":"+minute+":"+second;
                    }else{
                        if(length==5){
                            hour=time.substring(0, 2);
                            minute=time.substring(3, 5);
                            smoothTime = hour+":"+minute+":"+"00";
                        }else{
                            smoothTime=time;
                        }
                    }
                }
                SimpleDateFormat hh24ssSimpleDateFormat = new SimpleDateFormat("HH:mm:ss");  
                if(hh24ssSimpleDateFormat.parse(smoothTime)==null){
                  return null;
                }
                String  newTime = hh24ssSimpleDateFormat.format(hh24ssSimpleDateFormat.parse(smoothTime));
                if(newTime==null||newTime.length()==0){
                  return null;
                }else{
                    return newTime;
                }
            }
       }
      }catch(Throwable ex){
       System.out.println(ex.getMessage());
       return null;
      }
   }
    
    public static CriteriaItem getCriteriaItemFromPamameters(String parameters,
            String columnName, Class classType) {
        String parSplit = "^";
        String newColumnName = parSplit + columnName + parSplit;
        String newParameters =parameters;
         if (!newParameters.startsWith(parSplit)) {
                    newParameters = parSplit + newParameters;
                }
         if (!newParameters.endsWith(parSplit)) {
                    newParameters = newParameters + parSplit;
                }
       if(!newParameters.contains(newColumnName)){
           return null;
       }else{
           CriteriaItem criteriaItem;
           int postion=newParameters.indexOf(newColumnName);
           String str = newParameters.substring(postion);
           int pos1=EpbStringUtil.instr(str, "^",0, 2);
           int pos2= EpbStringUtil.instr(str,"^",0, 3);
           int pos3= EpbStringUtil.instr(str, "^", 0, 4);
           String condition  = str.substring(pos1+1,pos2).trim();
           String value  = str.substring(pos2+1,pos3).trim();
           String sqlPara=getSqlPara(columnName, condition, value, classType);
           criteriaItem=new CriteriaItem(sqlPara);
           return criteriaItem;
       }
    }
    
   public static boolean checkEmailFormat(String email){
       try{
           String reg = "^([a-z0-9A-Z_]+[-|\\.]?)+[a-z0-9A-Z_]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
           boolean match = Pattern.matches(reg, email);
           return match;
       }catch(Throwable ex){
           LOG.error("Error to checkEmailFormat", ex);
           return false;
       }
       
   }
   
    public static String getSqlPara(String columnName, String condition,
               String value, Class classType) {
        String aPara = "";
        String repalcedColumnName;
        if (Number.class.isAssignableFrom(classType)) {
         if ("=".equals(condition)||"LIKE".equals(condition)||"NOT LIKE".equals(condition)||">=".equals(condition)
                || "<=".equals(condition) || ">".equals(condition) || "<".equals(condition) || "<>".equals(condition)) {
                        checkNumericValue(value, false);
                        aPara = columnName + " " + condition + " " + value + "";
         }else{
             if("IN".equals(condition)||"NOT IN".equals(condition)){
                 checkNumericValue(value, true);
                 aPara = columnName + " " + condition + " (" + value.replaceAll("`", ",") + ")";
             }else{
                  if("IS NULL".equals(condition)||"IS NOT NULL".equals(condition)){
                      aPara = columnName + " " + condition;
                  }else{
                       if("BETWEEN".equals(condition)){
                           checkNumericValue(value, true);
                           aPara = columnName + " " + condition + " " + value.replaceAll("`", " AND ")+ "";
                  }
                }
            }
         }

        } else {
            if (Date.class.isAssignableFrom(classType)) {
                repalcedColumnName = "TO_CHAR(" + columnName + ",'YYYY-MM-DD')";
            } else {
                repalcedColumnName = columnName;
            }
            // quotes inside the value are doubled so they stay within the SQL literal
            String escapedValue = value == null ? null : value.replace("'", "''");
            if ("=".equals(condition) || "LIKE".equals(condition)||"NOT LIKE".equals(condition)||">=".equals(condition)
                    || "<=".equals(condition) || ">".equals(condition) || "<".equals(condition) || "<>".equals(condition)) {
                aPara = repalcedColumnName + " " + condition + " '" + escapedValue + "'";
            } else {
                if ("IN".equals(condition)||"NOT IN".equals(condition)) {
                    aPara = repalcedColumnName + " " + condition + " ('" + escapedValue.replaceAll("`", "','") + "')";
                }else{
                    if("IS NULL".equals(condition)||"IS NOT NULL".equals(condition)){
                        aPara = repalcedColumnName + " " + condition;
                    }else{
                        if ("BETWEEN".equals(condition)) {
                           aPara = repalcedColumnName + " " + condition + " '" + escapedValue.replaceAll("`", "' AND '")+ "'";
                       }
                   }
                }
            }
        }
        return aPara;
    }   

    private static void checkNumericValue(String value, boolean list) {
        String[] parts = list ? value.split("`", -1) : new String[]{value};
        for (String part : parts) {
            new BigDecimal(part.trim());
        }
    }
   
    
   public static synchronized boolean isByPassPurStockStatusControl(String appCode){
       if("RNSR".equals(appCode)||"RNSRN".equals(appCode)||"RNS".equals(appCode)||"RNSN".equals(appCode)||"SCRNR".equals(appCode)
               ||"SCRNRN".equals(appCode)||"SCRN".equals(appCode)||"SCRNN".equals(appCode)||"SDRNR".equals(appCode)
               ||"SDRNRN".equals(appCode)||"SDRN".equals(appCode)||"SDRNN".equals(appCode) ){
           return true;
       }else{
           return false;
       }
   }
}
