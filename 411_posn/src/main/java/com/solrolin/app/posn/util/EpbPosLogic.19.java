package com.solrolin.app.posn.util;

import com.bririren.pst.entity.PosPrintModel;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

public class EpbPosLogic{
	public EpbPosSetting epbPosSetting;
	public EpbPosMas epbPosMas;
	public List<EpbPosLine> epbPosLineList;
	public List<EpbPosPay> epbPosPayList;
	public EpbStructPrint epbStructPrint;
	
	/*
	 * Picks the print model for the current transaction type and loads its
	 * print parameters.
	 */
	public Boolean initPrintPara(){
        // Printing must be switched on with "Y"; a null flag counts as off.
        if(epbPosSetting.isPrint == null || 
            !epbPosSetting.isPrint.equals("Y")){
            
            EpbSimpleMessenger.showSimpleMessage("You must enable print function first!");
            return false;
            
        }else if(epbPosMas.transType != null && 
                epbPosMas.transType.equals("A")){
            
            return initPrintPara(epbPosSetting.printModelIdSale);
            
        }else if(epbPosMas.transType != null && 
        		epbPosMas.transType.equals("E")){
            
            return initPrintPara( epbPosSetting.printModelIdReturn);
            
        }else if(epbPosMas.transType != null && 
        		epbPosMas.transType.equals("G")){
        	
        	return initPrintPara( epbPosSetting.printModelIdDeposit);
        	
        }else if(epbPosMas.transType != null && 
        		epbPosMas.transType.equals("H")){
        	
        	return initPrintPara( epbPosSetting.printModelIdCollection);
        	
        }else if(epbPosMas.transType != null &&
        		epbPosMas.transType.equals("J")){
        	
        	return initPrintPara( epbPosSetting.printModelIdRefund);
        	
        }else{
            
            // Transaction types other than the five mapped ones, or a null type, have no print
            // model and give false without a message.
            return false;
            
        }
    }

	/*
	 * Reads the print model settings and works out how many rows the header,
	 * sale and payment sections occupy and how many pages are needed.
	 */
	private Boolean initPrintPara(String printModelId) {
        // Fills epbStructPrint with page layout values and resets the page position counters;
        // returns true when printing can proceed.
        try{
            List result = EpbApplicationUtility.getEntityBeanResultList(PosPrintModel.class, "SELECT * FROM POS_PRINT_MODEL WHERE PRINTMODEL_ID = ? ", Arrays.asList(new Object[]{printModelId}));
            
            // An unknown or missing model id gives false without any message.
            if(result == null || result.isEmpty()){
                return false;
            }
            
            // Only the first row is used if the id matches more than one model.
            com.bririren.pst.entity.PosPrintModel posprintmodel = (PosPrintModel) result.get(0);
            
            if(posprintmodel == null){
                return false;
            }
            
            try{
                epbStructPrint.eachPagePrintRows = posprintmodel.getPrintRows() == null ? null : posprintmodel.getPrintRows().intValue();
                epbStructPrint.printTimes = posprintmodel.getPrintTimes() == null ? null : posprintmodel.getPrintTimes().intValue();
                epbStructPrint.headHeadFlg = posprintmodel.getHeadHeadFlg() == null ? null : posprintmodel.getHeadHeadFlg().toString();
                epbStructPrint.headMiddleFlg = posprintmodel.getHeadMiddleFlg() == null ? null : posprintmodel.getHeadMiddleFlg().toString();
                epbStructPrint.headEndFlg = posprintmodel.getHeadEndFlg() == null ? null : posprintmodel.getHeadEndFlg().toString();
                epbStructPrint.breakCmd = posprintmodel.getPageBreakCmd() == null ? "" : posprintmodel.getPageBreakCmd().toString();
            }catch(Exception ex){
                epbStructPrint.eachPagePrintRows = 0;
                epbStructPrint.printTimes = 1;
                epbStructPrint.headHeadFlg = "N";
                epbStructPrint.headMiddleFlg = "N";
                epbStructPrint.headEndFlg = "N";
                epbStructPrint.breakCmd = "";
            }
            
            // With inventory control on, a model without a row limit is refused; otherwise a zero
            // limit means unpaged printing and the section counts are skipped.
            if(epbPosSetting.invCtlFlg != null &&
            		epbPosSetting.invCtlFlg.equals("Y") &&
            		epbStructPrint.eachPagePrintRows <= 0){
            	return false;
            }else if(epbStructPrint.eachPagePrintRows <= 0){
                return true;
            }
            
            try{
                // Each section's height is its count of distinct LINE_NO values for that TYPE, so
                // several fields on one line count once; a failed query counts as 0 rows.
                epbStructPrint.headHeadRows = EpbApplicationUtility.getResultList("SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'A'", Arrays.asList(new Object[]{printModelId})).size();
            }catch(Exception ex){
                epbStructPrint.headHeadRows = 0;
            }
            
            try{
                epbStructPrint.headMiddleRows = EpbApplicationUtility.getResultList("SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'H'", Arrays.asList(new Object[]{printModelId})).size();
            }catch(Exception ex){
                epbStructPrint.headMiddleRows = 0;
            }
            
            try{
                epbStructPrint.headEndRows = EpbApplicationUtility.getResultList("SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'U'", Arrays.asList(new Object[]{printModelId})).size();
            }catch(Exception ex){
                epbStructPrint.headEndRows = 0;
            }
            
            try{
                epbStructPrint.eachSaleDtlRowsOccupied = EpbApplicationUtility.getResultList("SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'E'", Arrays.asList(new Object[]{printModelId})).size();
            }catch(Exception ex){
                epbStructPrint.eachSaleDtlRowsOccupied = 0;
            }
            
            // Every sale line takes the same number of printed rows, so the total grows linearly
            // with the line count.
            epbStructPrint.totalSaleDtlRowsOccupied = epbStructPrint.eachSaleDtlRowsOccupied * epbPosLineList.size();
            
            try{
                epbStructPrint.eachPaymentRowsOccupied = EpbApplicationUtility.getResultList("SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'L'", Arrays.asList(new Object[]{printModelId})).size();
            }catch(Exception ex){
                epbStructPrint.eachPaymentRowsOccupied = 0;
            }
            
            // Every payment takes the same number of printed rows.
            epbStructPrint.totalPaymentRowsOccupied = epbStructPrint.eachPaymentRowsOccupied * epbPosPayList.size() ;
           
            // Detail rows left on a single page once all headers and every payment are placed;
            // 20-3-2-2-2 = 11 in the example.
            int onlyOnePagePrintSaleDtlRows = epbStructPrint.eachPagePrintRows - epbStructPrint.headHeadRows 
            - epbStructPrint.headMiddleRows - epbStructPrint.headEndRows - epbStructPrint.totalPaymentRowsOccupied ;
            
            // Everything fits on one page, so the page walk starts from page 0 with nothing
            // printed yet.
            if(epbStructPrint.totalSaleDtlRowsOccupied <= onlyOnePagePrintSaleDtlRows){
                
                epbStructPrint.firstPagePrintSaleDtlRows = onlyOnePagePrintSaleDtlRows;
                epbStructPrint.totalPagesOccupied = 1;
                epbStructPrint.currentPage = 0;
                epbStructPrint.currentPagePrintRows = 0;
                epbStructPrint.currentPagePrintSaleDtlRows = 0;
                
            }else{
                
                // When the detail spans pages, the first page always carries the top header and
                // the last page always carries the middle and end headers and the payments; the
                // flags below only decide whether headers repeat on other pages.
                epbStructPrint.firstPagePrintSaleDtlRows = epbStructPrint.eachPagePrintRows - epbStructPrint.headHeadRows;
                epbStructPrint.eachPagePrintSaleDtlRows = epbStructPrint.eachPagePrintRows;
                epbStructPrint.lastPagePrintSaleDtlRows = epbStructPrint.eachPagePrintRows - epbStructPrint.headMiddleRows - epbStructPrint.headEndRows - epbStructPrint.totalPaymentRowsOccupied;

                // Flag "Y" repeats the top header on every page after the first, taking rows from
                // middle and last pages.
                if(epbStructPrint.headHeadFlg != null && epbStructPrint.headHeadFlg.equals("Y")){
                    epbStructPrint.eachPagePrintSaleDtlRows -= epbStructPrint.headHeadRows;
                    epbStructPrint.lastPagePrintSaleDtlRows -= epbStructPrint.headHeadRows;
                }
                
                // Flag "Y" repeats the middle header on pages before the last, so first and middle
                // pages lose those rows.
                if(epbStructPrint.headMiddleFlg != null && epbStructPrint.headMiddleFlg.equals("Y")){
                    epbStructPrint.firstPagePrintSaleDtlRows -= epbStructPrint.headMiddleRows;
                    epbStructPrint.eachPagePrintSaleDtlRows -= epbStructPrint.headMiddleRows;
                }
                
                if(epbStructPrint.headEndFlg != null && epbStructPrint.headEndFlg.equals("Y")){
                    epbStructPrint.firstPagePrintSaleDtlRows -= epbStructPrint.headEndRows;
                    epbStructPrint.eachPagePrintSaleDtlRows -= epbStructPrint.headEndRows;
                }
                
                // Middle pages hold whatever detail rows the first and last pages cannot. Example:
                // 20 rows per page, 3/2/2 header rows, 2 payment rows and all flags "Y" give first
                // 13, middle 13, last 11. With 30 detail rows, 30-13-11 = 6 and 6/13 = 0.
                epbStructPrint.totalPagesOccupied = (epbStructPrint.totalSaleDtlRowsOccupied
                        - epbStructPrint.firstPagePrintSaleDtlRows - epbStructPrint.lastPagePrintSaleDtlRows)
                        / epbStructPrint.eachPagePrintSaleDtlRows;
                
                // A negative count means the detail fits on a first and a last page alone, so
                // there are exactly two pages and no middle page rows.
                if(epbStructPrint.totalPagesOccupied < 0){
                    epbStructPrint.totalPagesOccupied = 2;
                    epbStructPrint.eachPagePrintSaleDtlRows = 0;
                }else if(epbStructPrint.totalPagesOccupied == 0){
                    // A quotient of 0 with leftover rows (6 in the example) needs one middle page,
                    // so 3 pages; with none left, first plus last is 2.
                    if(epbStructPrint.totalSaleDtlRowsOccupied - epbStructPrint.firstPagePrintSaleDtlRows - epbStructPrint.lastPagePrintSaleDtlRows > 0){
                        epbStructPrint.totalPagesOccupied = epbStructPrint.totalPagesOccupied + 3;
                    }else{
                        epbStructPrint.totalPagesOccupied = epbStructPrint.totalPagesOccupied + 2;
                    }
                }else if(epbStructPrint.totalPagesOccupied * epbStructPrint.eachPagePrintSaleDtlRows <= (epbStructPrint.totalSaleDtlRowsOccupied - epbStructPrint.firstPagePrintSaleDtlRows - epbStructPrint.lastPagePrintSaleDtlRows)){
                    epbStructPrint.totalPagesOccupied = epbStructPrint.totalPagesOccupied + 2;
                }else{
                    // Integer division dropped a partial middle page, so one extra page is added
                    // on top of first and last.
                    epbStructPrint.totalPagesOccupied = epbStructPrint.totalPagesOccupied + 3;
                }
    
                epbStructPrint.currentPage = 0;
                epbStructPrint.currentPagePrintRows = 0;
                epbStructPrint.currentPagePrintSaleDtlRows = 0;
                
            }
            
            return true;
        }catch(Throwable ex){
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Intial print parameter failed!");
            return false;
        }
    }

}
