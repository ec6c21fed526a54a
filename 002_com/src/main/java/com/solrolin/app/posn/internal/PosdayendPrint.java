package com.solrolin.app.posn.internal;

import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.PosDayCloseMas;
import com.bririren.pst.entity.PosIoModel;
import com.bririren.pst.entity.PosRegIo;
import com.bririren.pst.entity.PosRegMas;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.PosdayendPrintModel;
import com.solrolin.app.posn.printer.MacPrinter;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.logging.Logger;

/**
 * Prints the POS day-close report for one PosDayCloseMas record. A fresh instance is created per
 * call, so the fields below only hold state for a single print run.
 */
public class PosdayendPrint {
    
    private String custDispPriceCommand = null;
    private String appSettingPrinterencoding = null;

    
    /**
     * To print the posDayCloseMas with given recKey.
     */
    public static boolean print(ApplicationHomeVariable applicationHomeVariable, BigDecimal recKey) {
        // Looks the record up by REC_KEY only. The other lookup arguments are passed as null.
        return new PosdayendPrint().doPrint(applicationHomeVariable, recKey, null, null, null);
    }
    
    /**
     * To print the posDayCloseMas with given posNo, closeDate and masNo.
     */
    public static boolean print(ApplicationHomeVariable applicationHomeVariable, String posNo, Date closeDate, BigDecimal masNo) {
        // Looks the record up by POS number, close date and MAS number. closeDate must not be
        // null, because it is formatted before the query runs.
        return new PosdayendPrint().doPrint(applicationHomeVariable, null, posNo, closeDate, masNo);
    }

    
    /**
     * Returns true once the print path has been taken and false when a required record or port is
     * missing. Any Throwable is caught, logged and reported to the user as a failure, so this
     * never throws.
     */
    private boolean doPrint(ApplicationHomeVariable applicationHomeVariable, BigDecimal docRecKey, String docPosNo, Date docCloseDate, BigDecimal docMasNo) {    
        try {
            orgId = applicationHomeVariable.getHomeOrgId();
            String appSettingDayendRpt = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "DAYENDRPT");
            
            //Mac mode
            appSettingMacLprRpt = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "MACLPRRPT");      
            // Mac mode stays "Y" only on Mac OS X; on any other OS it is forced to "N".
            // MACLPRRPTPRN is read only when Mac mode stays on.
            if ("Y".equals(appSettingMacLprRpt)) {
                String osName = System.getProperty("os.name");
                if (osName.indexOf("Mac OS X") < 0) {
                    appSettingMacLprRpt = "N";
                }else{
                    appSettingMacLprRptPrn = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "MACLPRRPTPRN");
                }            
            }//Mac mode end
            
            appSettingPrinterencoding = BusinessUtility.getAppSetting("POSPRNSET",
                    applicationHomeVariable.getHomeLocId(), orgId, "PRINTERENCODING");
            // A missing printer encoding becomes "" so later code never sees null here.
            appSettingPrinterencoding = appSettingPrinterencoding == null ? "" : appSettingPrinterencoding;
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
            if (docRecKey != null) {
                posDayCloseMas = (PosDayCloseMas) EpbApplicationUtility.getSingleEntityBeanResult(PosDayCloseMas.class,
                        "SELECT * FROM POS_DAY_CLOSE_MAS WHERE REC_KEY = ?", Arrays.asList(docRecKey));
            } else {
                // The close date is compared as a yyyy/MM/dd string, so the time of day is
                // ignored. For example, 2023/05/01 23:10 matches a stored 2023/05/01 08:00.
                posDayCloseMas = (PosDayCloseMas) EpbApplicationUtility.getSingleEntityBeanResult(PosDayCloseMas.class,
                        "SELECT * FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?",
                        Arrays.asList(docPosNo, docMasNo, yyyyMMddSimpleDateFormat.format(docCloseDate)));
            }
            if (posDayCloseMas == null) {
                return false;
            }
            
            // Assumes MAS_NO is never null on a found record; intValue() would throw otherwise,
            // and that would end in the catch block.
            currentMasNo = posDayCloseMas.getMasNo().intValue();
            currentCashier = posDayCloseMas.getCreateUserId();
            currentPosNo = posDayCloseMas.getPosNo();
            currentCloseDateString = yyyyMMddSimpleDateFormat.format(posDayCloseMas.getCloseDate());

            
            String shopId = posDayCloseMas.getShopId();
            String posNo = posDayCloseMas.getPosNo();
           
            String sql = "SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID = ? ";
            posShopMas = (PosShopMas) EpbApplicationUtility.getSingleEntityBeanResult(
                    PosShopMas.class, sql, Arrays.asList(shopId));
            if (posShopMas == null) {
                return false;
            }
            sql = "SELECT * FROM POS_REG_MAS WHERE POS_NO = ? ";
            posRegMas = (PosRegMas) EpbApplicationUtility.getSingleEntityBeanResult(PosRegMas.class,
                    sql, Arrays.asList(posNo));
            if (posRegMas == null) {
                return false;
            }
            
            // Rows are tried in REC_KEY order and only the first matching row is used. A
            // dayclose-specific row with both IO and print model wins over the sale fallbacks.
            List<Object> daycloseEntities = LocalPersistence.getResultList(PosRegIo.class,
                    "SELECT IOMODEL_ID, PRINTMODEL_ID FROM POS_REG_IO WHERE POS_NO = ? AND PRINTMODEL_TYPE = ? AND IOMODEL_ID IS NOT NULL AND LENGTH(IOMODEL_ID) > 0 AND PRINTMODEL_ID IS NOT NULL AND LENGTH(PRINTMODEL_ID) > 0 ORDER BY REC_KEY ASC",
                    new Object[]{
                        posNo,//POS_NO = ?
                        "PRINTMODEL_ID_DAYCLOSE", // PRINTMODEL_TYPE = ?
                    });
            // Fallback order is: a sale row with both IO and print model, then a sale row with
            // only an IO model. If none exist, nothing is printed.
            if (daycloseEntities.isEmpty()) {
                List<Object> entities = LocalPersistence.getResultList(PosRegIo.class,
                        "SELECT IOMODEL_ID FROM POS_REG_IO WHERE POS_NO = ? AND PRINTMODEL_TYPE = ? AND IOMODEL_ID IS NOT NULL AND LENGTH(IOMODEL_ID) > 0 AND PRINTMODEL_ID IS NOT NULL AND LENGTH(PRINTMODEL_ID) > 0 ORDER BY REC_KEY ASC",
                        new Object[]{
                            posNo,//POS_NO = ?
                            "PRINTMODEL_ID_SALE", // PRINTMODEL_TYPE = ?
                        });
                if (entities.isEmpty()) {
                    entities = LocalPersistence.getResultList(PosRegIo.class,
                            "SELECT IOMODEL_ID FROM POS_REG_IO WHERE POS_NO = ? AND PRINTMODEL_TYPE = ? AND IOMODEL_ID IS NOT NULL AND LENGTH(IOMODEL_ID) > 0 ORDER BY REC_KEY ASC",
                            new Object[]{
                                posNo,//POS_NO = ?
                                "PRINTMODEL_ID_SALE", // PRINTMODEL_TYPE = ?
                            });
                    if (entities.isEmpty()) {
                        return false;
                    }
                }
                
                
                String ioPrintModelId = ((PosRegIo) entities.get(0)).getIomodelId();
                System.out.println("ioPrintModelId:" + ioPrintModelId);
                sql = "SELECT * FROM POS_IO_MODEL WHERE IOMODEL_ID = ? ";
                PosIoModel posiomodel = (PosIoModel) EpbApplicationUtility.getSingleEntityBeanResult(PosIoModel.class, sql,
                        Arrays.asList(ioPrintModelId));
                if (posiomodel == null) {
                    return false;
                }
                
                
                // A null port is turned into "". This lets the Mac remapping and the empty-port
                // check below treat both cases the same way.
                String printPort = posiomodel.getPrintPort() == null ? "" : posiomodel.getPrintPort();
                if ("Y".equals(appSettingMacLprRpt) && printPort != null && printPort.length() != 0) {
                    printPort = MacPrinter.getMacReportFileName(printPort);
                }
                custDispPriceCommand = posiomodel.getCustDispPriceCommand() == null ? "": posiomodel.getCustDispPriceCommand();
                // With DAYENDRPT unset or empty there is no template, and the plain receipt
                // printer is used instead.
                PosdayendPrintModel posdayendPrintModel = appSettingDayendRpt == null || "".equals(appSettingDayendRpt) ? null
                        : (PosdayendPrintModel) EpbApplicationUtility.getSingleEntityBeanResult(PosdayendPrintModel.class,
                                "SELECT * FROM POSDAYEND_PRINT_MODEL WHERE PRINTMODEL_ID = ?",
                                Arrays.asList(appSettingDayendRpt));
                
                
                System.out.println("printPort:" + printPort);
                // An empty port stops the run before any printing and returns false.
                if ("".equals(printPort)) {
                    return false;
                }
                if (posdayendPrintModel == null) {
                    startToPrintReceipt(applicationHomeVariable, printPort);
                } else {
                    int printTimes = posdayendPrintModel.getPrintTimes();
                    // Anything below 2 prints once; for example 0, 1 or -1 give one copy, and 3
                    // gives three copies.
                    for (int i = 0; i < (printTimes <= 1 ? 1 : printTimes); i++) {
                        startToPrintReceiptRefToTemplete(applicationHomeVariable, printPort, appSettingDayendRpt);
                    }
                }
                return true;
            } else {
               
                String ioPrintModelId = ((PosRegIo) daycloseEntities.get(0)).getIomodelId();
                System.out.println("ioPrintModelId:" + ioPrintModelId);
                sql = "SELECT * FROM POS_IO_MODEL WHERE IOMODEL_ID = ? ";
                PosIoModel posiomodel = (PosIoModel) EpbApplicationUtility.getSingleEntityBeanResult(PosIoModel.class, sql,
                        Arrays.asList(ioPrintModelId));
                // Unlike the fallback branch, an empty print port is not rejected here; it is
                // passed straight to the template printer.
                if (posiomodel != null) {
                    String printPort = posiomodel.getPrintPort() == null ? "" : posiomodel.getPrintPort();
                    System.out.println("printPort:" + printPort);
                    if ("Y".equals(appSettingMacLprRpt) && printPort != null && printPort.length() != 0) {
                        printPort =MacPrinter.getMacReportFileName(printPort);
                    }
                    custDispPriceCommand = posiomodel.getCustDispPriceCommand() == null ? "": posiomodel.getCustDispPriceCommand();
                    
                    // The template comes from this row's own PRINTMODEL_ID, not from the DAYENDRPT
                    // setting.
                    List<Object> entities = LocalPersistence.getResultList(PosdayendPrintModel.class,
                            "SELECT * FROM POSDAYEND_PRINT_MODEL WHERE PRINTMODEL_ID = ?",
                            new Object[]{
                                ((PosRegIo) daycloseEntities.get(0)).getPrintmodelId()//PRINTMODEL_ID = ?
                            });
                    // When no template row exists, nothing is printed, but the method still
                    // returns true.
                    if (!entities.isEmpty()) {
                        int printTimes = ((PosdayendPrintModel) entities.get(0)).getPrintTimes();
                        // Same copy-count rule as above: at least one copy is printed.
                        for (int i = 0; i < (printTimes <= 1 ? 1 : printTimes); i++) {
                            startToPrintReceiptRefToTemplete(applicationHomeVariable, printPort, 
                                    ((PosRegIo) daycloseEntities.get(0)).getPrintmodelId());
                        }
                    }
                    return true;
                } else {
                    return false;
                }                
            }         
        } catch (Throwable throwable) {
            // The failure is logged at the global logging level and also shown to the user in a
            // message.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            System.out.println(throwable.getMessage());
            EpbSimpleMessenger.showSimpleMessage("Print report failed!");
            return false;
        }
    }
    private static final int COM_PORT_PARAMETER_NUMBER = 5;
    private String orgId;
    private PosDayCloseMas posDayCloseMas;
    private PosRegMas posRegMas;
    private PosShopMas posShopMas;
    private int currentMasNo;
    private String currentPosNo;
    private String currentCloseDateString;
    private String currentCashier;
    private String appSettingMacLprRpt;
    private String appSettingMacLprRptPrn;
    
   
}
