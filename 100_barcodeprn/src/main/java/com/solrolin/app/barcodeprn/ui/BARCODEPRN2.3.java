package com.solrolin.app.barcodeprn.ui;
import com.bririren.mohelper.MoHelper;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasOrg;
import com.solrolin.app.barcodeprn.internal.ImportPlumassaleBean;
import com.solrolin.app.barcodeprn.internal.PluMasSale;
import com.solrolin.app.barcodeprn.internal.SimplePrint;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpPosSalespbutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import org.jdesktop.swingx.JXTable;

public class BARCODEPRN2 extends JInternalFrame implements EpbApplication {

    private static final BigDecimal ONE = BigDecimal.ONE;
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    public List<PluMasSale> PlumassalePrintList;

    private void startToPrintReceiptForZebra2(String printFormat,String printPort ,int specifyPrintTimes) {
        try {
            if (!printFormat.equals("")) {
                for (int i = 0; i < PlumassalePrintList.size(); i++) {
                    SimplePrint simplePrint = new SimplePrint();
                    PluMasSale plumassale = PlumassalePrintList.get(i);
                    String line = "";

                    // each detail line of the barcode model contributes a command plus a resolved variable
                    List<Vector> results = EpbApplicationUtility.getResultList("SELECT PRINT_COMMAND,CONST1,CONST2,VARIABLE,FORMAT FROM POS_BARCODE_MODEL_DTL WHERE BARCODEMODEL_ID  = ? ORDER BY LINE_NO,ORDER_NO ", Arrays.asList(new Object[]{printFormat}));
                    for (Iterator<Vector> it = results.iterator(); it.hasNext();) {
                        Vector vector = it.next();
                        String printCommand = vector.get(0) == null ? "" : vector.get(0).toString();
                        String const1 = vector.get(1) == null ? "" : vector.get(1).toString();
                        String const2 = vector.get(2) == null ? "" : vector.get(2).toString();
                        String varialbe = vector.get(3) == null ? "" : vector.get(3).toString();
                        String format = vector.get(4) == null ? "" : vector.get(4).toString();
                        
                        String ESCCODE = "\u001b";
                        String CHR2 = "\u0002";
                        String CHR3 = "\u0003";
                        line += printCommand.replaceAll("ESC", ESCCODE).replaceAll("CHR2", CHR2).replaceAll("CHR3", CHR3);
                        String output = "";
                        if (varialbe.equals("@PLU_ID@")) {
                            output = plumassale.getPluId();

                        } else if (varialbe.equals("@STK_ID@")) {
                            output = plumassale.getStkId();

                        } else if (varialbe.equals("@NAME@")) {
                            String pluName=plumassale.getName() == null ? null : plumassale.getName().replace("(", "").replace(")", "").replace("（", "").replace("）", "");
                            output =pluName == null ? "" : pluName;

                        } else if (varialbe.equals("@CAT5_NAME@")) {
                            String cat5Name = getCat5Name(plumassale.getStkId());
                            output = cat5Name == null ? "" : cat5Name;
                        } else if (varialbe.equals("@CAT7_NAME@")) {
                            String cat7Name = getCat7Name(plumassale.getStkId());
                            output = cat7Name == null ? "" : cat7Name;
                        } else if (varialbe.equals("@STKATTR2_NAME@")) {
                            String stkattr2Name = getStkattr2Name(plumassale.getStkId(), plumassale.getStkattr2());
                            output = stkattr2Name == null ? "" : stkattr2Name;
                        } else if (varialbe.equals("@STKATTR1_REF1@")) {
                            output = plumassale.getStkattr1Ref1();

                        } else if (varialbe.equals("@RETAIL_NET_PRICE@")) {
                            if (format.equals("")) {
                             output=plumassale.getRetailNetPrice()+"";
                            } else {
                             output=   String.format(format, plumassale.getRetailNetPrice());
                            }
                        } else if (varialbe.equals("@REF_PRICE1@")) {
                            if (format.equals("")) {
                             output=plumassale.getRefPrice1()+"";
                            } else {
                             output=  String.format(format, plumassale.getRefPrice1());
                            }

                        } 
                        else if (varialbe.equals("@REF_PRICE2@")) {
                            if (format.equals("")) {
                             output=const1+plumassale.getRefPrice2()+""+const2;
                            } else {
                             output=  const1+String.format(format, plumassale.getRefPrice2())+const2;
                            }
                           simplePrint.printChar(output,10,62,40,40);

                        }
                        else if (varialbe.equals("@REF_PRICE3@")) {
                            if (format.equals("")) {
                             output=const1+plumassale.getRefPrice3()+""+const2;
                            } else {
                             output=  const1+String.format(format, plumassale.getRefPrice3())+const2;
                            }
                          simplePrint.printChar(output,10,62,40,40);

                        }
                        else if (varialbe.equals("@REF_PRICE4@")) {
                            if (format.equals("")) {
                             output=const1+plumassale.getRefPrice4()+""+const2;
                            } else {
                             output=  const1+String.format(format, plumassale.getRefPrice4())+const2;
                            }
                              simplePrint.printChar(output,10,62,40,40);
                        }
                        else if (varialbe.equals("@RETAIL_LIST_PRICE@")) {
                            if (format.equals("")) {
                             output=plumassale.getRetailListPrice()+"";
                            } else {
                             output=  String.format(format, plumassale.getRetailListPrice());
                            }



                        } else if (varialbe.equals("@LIST_PRICE@")) {
                            if (format.equals("")) {
                             output=plumassale.getListPrice()+"";
                            } else {
                             output=  String.format(format, plumassale.getListPrice());
                            }

                        } else if (varialbe.equals("@UOM_NAME@")) {
                            String uomName = getUomName(plumassale.getUomId());
                            output =uomName == null ? "" : uomName;

                        } else if (varialbe.equals("@WEEK@")) {
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(new Date());
                                int week = calendar.get(Calendar.WEEK_OF_MONTH);
                               
                           output=week+"";            
                           
                          

                        }else if (varialbe.equals("@DAY@")) {
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(new Date());
                                int week = calendar.get(Calendar.DAY_OF_WEEK);
                               
                           output=week+"";            
                           
                          

                        }else if (varialbe.equals("@DAY2@")) {
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(new Date());
                                int week = calendar.get(Calendar.DAY_OF_WEEK);
                               
                           output=(week+1)+"";            
                           
                          

                        } else {
                            output = varialbe;
                        }
                        output =  const1 + output + const2;
                        line += output;
                    }
                    
                    int printTimes = plumassale.getPrintTimes();

                    if (printTimes == 0) {
                        printTimes = 1;
                    }

                    for (int j = 1; j <= printTimes * specifyPrintTimes; j++) {
                        System.out.println(line);
                      simplePrint.print(line);
                    }
                }



                PlumassalePrintList.clear();
            }
        } catch (Throwable throwable) {
           Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }

    }

    private void doExportButtonActionPerformed(int specifyPrintTimes) {
        try {
            if (PlumassalePrintList.size() < 1) {
                return;
            }
            MoHelper moHelper = new MoHelper();
            moHelper.setMoTitle("Export Print Data");
            moHelper.setMoSaveDir("C:\\BARCODE\\BARCODE.xls");
            String[] header = new String[]{
                "PLU_ID",
                "STK_ID",
                "NAME",
                "MODEL",
                "NET_PRICE",
                "STKATTR1",
                "REF1",
                "STKATTR1REF1",
                "RETAIL_NET_PRICE"
            };
            int iCount = 0;
            for (int i = 0; i < PlumassalePrintList.size(); i++) {
                iCount = iCount + PlumassalePrintList.get(i).getPrintTimes() * specifyPrintTimes;
            }
            String[][] rowData1 = new String[iCount][9];
            iCount = 0;
            for (int i = 0; i < PlumassalePrintList.size(); i++) {
                for (int m = 0; m < PlumassalePrintList.get(i).getPrintTimes() * specifyPrintTimes; m++) {
                    rowData1[iCount][0] = PlumassalePrintList.get(i).getPluId();
                    rowData1[iCount][1] = PlumassalePrintList.get(i).getStkId();
                    rowData1[iCount][2] = PlumassalePrintList.get(i).getName();
                    rowData1[iCount][3] = PlumassalePrintList.get(i).getModel();
                    rowData1[iCount][4] = PlumassalePrintList.get(i).getNetPrice();
                    rowData1[iCount][5] = PlumassalePrintList.get(i).getStkattr1();
                    rowData1[iCount][6] = PlumassalePrintList.get(i).getRef1();
                    rowData1[iCount][7] = PlumassalePrintList.get(i).getStkattr1Ref1();
                    if (PlumassalePrintList.get(i).getRetailNetPrice() != null)
                        rowData1[iCount][8] = PlumassalePrintList.get(i).getRetailNetPrice().toString();
                    else
                        rowData1[iCount][8] = "0";
                    iCount++;
                }
            }
            JXTable exportTable = new JXTable(rowData1, header);
            moHelper.moExportNoHeaderNoOpen(exportTable);
            String cmd = "rundll32 url.dll FileProtocolHandler file://C:\\BARCODE\\BARCODE.byl";
            Runtime.getRuntime().exec(cmd);
        } catch (Throwable throwable) {
           Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doImport() {
        try {            
            String pricebookSettting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "PRICEBOOK");  
            String orgId = this.applicationHomeVariable.getHomeOrgId();
            String homeCurrId = EpbCommonQueryUtility.getHomeCurrId(orgId); 
            
            BarcodeprnImportDialog importDialog = new BarcodeprnImportDialog(applicationHomeVariable);
            importDialog.setLocationRelativeTo(null);
            importDialog.setVisible(true);
            if (importDialog.isCancelled()) {
                return;
            }
            if (importDialog.getSatisfiedPluMasSaleList() == null || importDialog.getSatisfiedPluMasSaleList().isEmpty()) {
                return;
            }
            Iterator<ImportPlumassaleBean> iterator = importDialog.getSatisfiedPluMasSaleList().iterator();

            while (iterator.hasNext()) {
                ImportPlumassaleBean importBean = iterator.next();
                PluMasSale plumassale = new PluMasSale();
                String stkId = importBean.getStkId();
                String lineType = importBean.getLineType();
                plumassale.setBrandId(importBean.getBrandId());
                plumassale.setCat1Id(importBean.getCat1Id());
                plumassale.setCat2Id(importBean.getCat2Id());
                plumassale.setCat3Id(importBean.getCat3Id());
                plumassale.setCat4Id(importBean.getCat4Id());
                plumassale.setCat5Id(importBean.getCat5Id());
                plumassale.setCat6Id(importBean.getCat6Id());
                plumassale.setCat7Id(importBean.getCat7Id());
                plumassale.setCat8Id(importBean.getCat8Id());
                plumassale.setLineType(lineType == null || lineType.length() == 0 ? null : Character.valueOf(lineType.charAt(0)));
                plumassale.setModel(importBean.getModel());
                plumassale.setName(importBean.getName());                
                plumassale.setOrgId(importBean.getOrgId());
                plumassale.setPluId(importBean.getPluId());
                plumassale.setRef1(importBean.getRef1());
                plumassale.setRef2(importBean.getRef2());
                plumassale.setRef3(importBean.getRef3());
                plumassale.setRef4(importBean.getRef4());
                plumassale.setRefFlg1(importBean.getRefFlg1() == null || importBean.getRefFlg1().length() == 0 ? null : Character.valueOf(importBean.getRefFlg1().charAt(0)));
                plumassale.setRefFlg2(importBean.getRefFlg2() == null || importBean.getRefFlg2().length() == 0 ? null : Character.valueOf(importBean.getRefFlg2().charAt(0)));
                plumassale.setRefFlg3(importBean.getRefFlg3() == null || importBean.getRefFlg3().length() == 0 ? null : Character.valueOf(importBean.getRefFlg3().charAt(0)));
                plumassale.setRefFlg4(importBean.getRefFlg4() == null || importBean.getRefFlg4().length() == 0 ? null : Character.valueOf(importBean.getRefFlg4().charAt(0)));
                plumassale.setSrnContFlg(importBean.getSrnContFlg() == null || importBean.getSrnContFlg().length() == 0 ? null : Character.valueOf(importBean.getSrnContFlg().charAt(0)));
                plumassale.setStkId(stkId);
                String stkattr1 = importBean.getStkattr1();
                plumassale.setStkattr1(stkattr1);
                String stkAttr1Id = importBean.getStkattr1Id();
                plumassale.setStkattr1Id(stkAttr1Id);
                plumassale.setStkattr2(importBean.getStkattr2());
                plumassale.setStkattr2Id(importBean.getStkattr2Id());
                plumassale.setStkattr3(importBean.getStkattr3());
                plumassale.setStkattr3Id(importBean.getStkattr3Id());
                plumassale.setStkattr4(importBean.getStkattr4());
                plumassale.setStkattr4Id(importBean.getStkattr4Id());
                plumassale.setStkattr5(importBean.getStkattr5());
                plumassale.setStkattr5Id(importBean.getStkattr5Id());
                plumassale.setUnitWeight(importBean.getUnitWeight());
                plumassale.setUnitWeightUom(importBean.getUnitWeightUom());
                plumassale.setUomId(importBean.getUomId());
                plumassale.setVolumn(importBean.getVolumn());
                plumassale.setPrintTimes(Integer.parseInt(importBean.getPrintTimes()));
                
                StkmasAttr1 stkmasAttr1 = (StkmasAttr1) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class, "SELECT * FROM STKMAS_ATTR1 WHERE STK_ID = ? AND STKATTR1 = ? ", Arrays.asList(new Object[]{stkId, stkattr1}));
                if (stkmasAttr1 != null) {
                    plumassale.setStkattr1Ref1(stkmasAttr1.getStkattr1Ref1());
                }
                
                Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? ", Arrays.asList(new Object[]{stkId}));
                StkmasOrg stkmasOrg = (StkmasOrg) EpbApplicationUtility.getSingleEntityBeanResult(StkmasOrg.class, "SELECT * FROM STKMAS_ORG WHERE STK_ID = ?  AND ORG_ID = ?", Arrays.asList(new Object[]{stkId, orgId}));
                
                // organisation reference prices win over the stock master ones when positive
                if (stkmas != null) {
                    plumassale.setBarCode1(stkmas.getBarCode1());
                    plumassale.setBarCode2(stkmas.getBarCode2());
                    if (stkmasOrg != null && stkmasOrg.getRefPrice1() != null && stkmasOrg.getRefPrice1().compareTo(BigDecimal.ZERO) > 0) {
                        plumassale.setRefPrice1(stkmasOrg.getRefPrice1());
                    } else {
                        plumassale.setRefPrice1(stkmas.getRefPrice1());
                    }
                    if (stkmasOrg != null && stkmasOrg.getRefPrice2() != null && stkmasOrg.getRefPrice2().compareTo(BigDecimal.ZERO) > 0) {
                        plumassale.setRefPrice2(stkmasOrg.getRefPrice2());
                    } else {
                        plumassale.setRefPrice2(stkmas.getRefPrice2());
                    }
                    if (stkmasOrg != null && stkmasOrg.getRefPrice3() != null && stkmasOrg.getRefPrice3().compareTo(BigDecimal.ZERO) > 0) {
                        plumassale.setRefPrice3(stkmasOrg.getRefPrice3());
                    } else {
                        plumassale.setRefPrice3(stkmas.getRefPrice3());
                    }
                    if (stkmasOrg != null && stkmasOrg.getRefPrice4() != null && stkmasOrg.getRefPrice4().compareTo(BigDecimal.ZERO) > 0) {
                        plumassale.setRefPrice4(stkmasOrg.getRefPrice4());
                    } else {
                        plumassale.setRefPrice4(stkmas.getRefPrice4());
                    }
                } 
                if (importBean.getNetPrice() == null && importBean.getRetailNetPrice() == null) {
                    if ("Y".equals(pricebookSettting)) {
                        SellingPriceBean sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(applicationHomeVariable.getHomeOrgId(),
                                applicationHomeVariable.getHomeLocId(),
                                "",
                                false,
                                "",
                                null,
                                new Date(),
                                null,
                                homeCurrId,
                                ONE,
                                lineType,
                                stkId,
                                plumassale.getStkattr1() == null ? "" : plumassale.getStkattr1(),
                                plumassale.getStkattr2() == null ? "" : plumassale.getStkattr2(),
                                plumassale.getStkattr3() == null ? "" : plumassale.getStkattr3(),
                                plumassale.getStkattr4() == null ? "" : plumassale.getStkattr4(),
                                plumassale.getStkattr5() == null ? "" : plumassale.getStkattr5(),
                                ONE,
                                ONE,
                                ONE,
                                "BARCODEPRN"); 
                        
                        plumassale.setListPrice(sellingPriceBean.getListPrice());                        
                        plumassale.setNetPrice(sellingPriceBean.getNetPrice()+"");
                        plumassale.setRetailListPrice(sellingPriceBean.getListPrice());
                        plumassale.setRetailNetPrice(sellingPriceBean.getNetPrice()+"");
                    } else {
                        plumassale.setListPrice(stkmas == null ? BigDecimal.ZERO : stkmas.getListPrice());
                        plumassale.setRetailListPrice(stkmas == null ? BigDecimal.ZERO : stkmas.getRetailListPrice());
                        plumassale.setNetPrice(stkmas == null ? "0" : stkmas.getNetPrice()+"");
                        plumassale.setRetailNetPrice(stkmas == null ? "0" : stkmas.getRetailNetPrice()+"");
                    }
                } else {    
                    plumassale.setListPrice(stkmas == null ? BigDecimal.ZERO : stkmas.getListPrice());
                    plumassale.setRetailListPrice(stkmas == null ? BigDecimal.ZERO : stkmas.getRetailListPrice());
                    plumassale.setNetPrice(importBean.getNetPrice());
                    plumassale.setRetailNetPrice(importBean.getRetailNetPrice());
                }
                PlumassalePrintList.add(plumassale);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    
    
}
