package com.solrolin.app.posn.util;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import java.util.logging.Logger;

/**
 * Prints POS receipts through up to four printer slots, using the settings held in epbPosSetting
 * and in the shared instance EpbPosGloabl.epbPoslogic.
 */
public class EpbPosLogic {

    public EpbPosSetting epbPosSetting;



    /**
     * Prints one receipt type ("SALE", "RETURN", "REFUND", "DEPOSIT" or "COLLECTION") on each
     * configured slot in order 1 to 4, and stops at the first slot that fails. Any other type
     * string prints nothing and returns true.
     */
    public Boolean printReceiptType(String printModelType, boolean isRePrint) {
        // Printing runs only when isPrint is exactly "Y". A null value is treated as "" and gives
        // false, and so does a lowercase "y".
        if(!(epbPosSetting.isPrint==null?"":epbPosSetting.isPrint).equals("Y")){
            return false;
        }
        boolean isPrintOk = false;
        // Printer ports come from this object's epbPosSetting, while model ids come from the
        // shared EpbPosGloabl.epbPoslogic.epbPosSetting. Both must be set up before this is
        // called.
        if ("SALE".equals(printModelType)) {
            //1

            if (epbPosSetting.printPort == null || "".equals(epbPosSetting.printPort)) {
                // Slot 1 is required: with no primary port the whole call fails before any slot
                // prints. Slots 2 to 4 are optional and are skipped quietly when they have no
                // port.
                return false;
            }
            // A blank slot-1 model id skips slot 1 but still goes on to slots 2 to 4. If nothing
            // prints at all, the method still returns true.
            if (EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdSale == null || "".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdSale)) {
            } else {
                // On a reprint the slot's repeat model id is used when one is set; otherwise the
                // normal model id is used. For example, isRePrint=true with printModelIdRepeat
                // blank prints printModelIdSale again. With isRePrint=false the repeat id is never
                // used.
                isPrintOk = printReceipt(epbPosSetting.printPort, isRePrint && EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRepeat != null && !"".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRepeat) ? EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRepeat : EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdSale, isRePrint);
                if (!isPrintOk) {
                    return false;
                }
            }

            //2 
            if (epbPosSetting.printPort2 == null || "".equals(epbPosSetting.printPort2)) {
            } else if (EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdSale2 == null || "".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdSale2)) {
            } else {
                // Slot 2 uses its own repeat id (printModelIdRepeat2). Slots never fall back to
                // another slot's id.
                isPrintOk = printReceipt(epbPosSetting.printPort2, isRePrint && EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRepeat2 != null && !"".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRepeat2) ? EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRepeat2 : EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdSale2, isRePrint);
                if (!isPrintOk) {
                    return false;
                }
            }

            //3 
            if (epbPosSetting.printPort3 == null || "".equals(epbPosSetting.printPort3)) {
            } else if (EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdSale3 == null || "".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdSale3)) {
            } else {
                isPrintOk = printReceipt(epbPosSetting.printPort3, isRePrint && EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRepeat3 != null && !"".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRepeat3) ? EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRepeat3 : EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdSale3, isRePrint);
                if (!isPrintOk) {
                    return false;
                }
            }
            //4 
            if (epbPosSetting.printPort4 == null || "".equals(epbPosSetting.printPort4)) {
            } else if (EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdSale4 == null || "".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdSale4)) {
            } else {
                isPrintOk = printReceipt(epbPosSetting.printPort4, isRePrint && EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRepeat4 != null && !"".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRepeat4) ? EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRepeat4 : EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdSale4, isRePrint);
                if (!isPrintOk) {
                    return false;
                }
            }

        } else if ("RETURN".equals(printModelType)) {
            //1
            if (epbPosSetting.printPort == null || "".equals(epbPosSetting.printPort)) {
                return false;
            }
            if (EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdReturn == null || "".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdReturn)) {
            } else {
                isPrintOk = printReceipt(epbPosSetting.printPort, isRePrint && EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRepeat != null && !"".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRepeat) ? EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRepeat : EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdReturn, isRePrint);
                if (!isPrintOk) {
                    return false;
                }
            }
            //2 
            if (epbPosSetting.printPort2 == null || "".equals(epbPosSetting.printPort2)) {
            } else if (EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdReturn2 == null || "".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdReturn2)) {
            } else {
                isPrintOk = printReceipt(epbPosSetting.printPort2, isRePrint && EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRepeat2 != null && !"".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRepeat2) ? EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRepeat2 : EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdReturn2, isRePrint);
                if (!isPrintOk) {
                    return false;
                }
            }

            //3 
            if (epbPosSetting.printPort3 == null || "".equals(epbPosSetting.printPort3)) {
            } else if (EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdReturn3 == null || "".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdReturn3)) {
            } else {
                isPrintOk = printReceipt(epbPosSetting.printPort3, isRePrint && EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRepeat3 != null && !"".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRepeat3) ? EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRepeat3 : EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdReturn3, isRePrint);
                if (!isPrintOk) {
                    return false;
                }
            }
            //4 
            if (epbPosSetting.printPort4 == null || "".equals(epbPosSetting.printPort4)) {
            } else if (EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdReturn4 == null || "".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdReturn4)) {
            } else {
                isPrintOk = printReceipt(epbPosSetting.printPort4, isRePrint && EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRepeat4 != null && !"".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRepeat4) ? EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRepeat4 : EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdReturn4, isRePrint);
                if (!isPrintOk) {
                    return false;
                }
            }
        } else if ("REFUND".equals(printModelType)) {
            //1

            if (epbPosSetting.printPort == null || "".equals(epbPosSetting.printPort)) {
                return false;
            }
            if (EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRefund == null || "".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRefund)) {
            } else {
                isPrintOk = printReceipt(epbPosSetting.printPort, isRePrint && EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRepeat != null && !"".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRepeat) ? EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRepeat : EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRefund, isRePrint);
                if (!isPrintOk) {
                    return false;
                }
            }
            //2

            if (epbPosSetting.printPort2 == null || "".equals(epbPosSetting.printPort2)) {
            } else if (EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRefund2 == null || "".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRefund2)) {
            } else {
                isPrintOk = printReceipt(epbPosSetting.printPort2, isRePrint && EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRepeat2 != null && !"".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRepeat2) ? EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRepeat2 : EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRefund2, isRePrint);
                if (!isPrintOk) {
                    return false;
                }
            }
            //3

            if (epbPosSetting.printPort3 == null || "".equals(epbPosSetting.printPort3)) {
            } else if (EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRefund3 == null || "".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRefund3)) {
            } else {
                isPrintOk = printReceipt(epbPosSetting.printPort3, isRePrint && EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRepeat3 != null && !"".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRepeat3) ? EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRepeat3 : EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRefund3, isRePrint);
                if (!isPrintOk) {
                    return false;
                }
            }
            //4

            if (epbPosSetting.printPort4 == null || "".equals(epbPosSetting.printPort4)) {
            } else if (EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRefund4 == null || "".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRefund4)) {
            } else {
                isPrintOk = printReceipt(epbPosSetting.printPort4, isRePrint && EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRepeat4 != null && !"".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRepeat4) ? EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRepeat4 : EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRefund4, isRePrint);
                if (!isPrintOk) {
                    return false;
                }
            }
        } else if ("DEPOSIT".equals(printModelType)) {
            //1

            if (epbPosSetting.printPort == null || "".equals(epbPosSetting.printPort)) {
                return false;
            }
            if (EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdDeposit == null || "".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdDeposit)) {
            } else {
                isPrintOk = printReceipt(epbPosSetting.printPort, isRePrint && EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRepeat != null && !"".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRepeat) ? EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRepeat : EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdDeposit, isRePrint);
                if (!isPrintOk) {
                    return false;
                }
            }
            //2

            if (epbPosSetting.printPort2 == null || "".equals(epbPosSetting.printPort2)) {
            } else if (EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdDeposit2 == null || "".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdDeposit2)) {
            } else {
                isPrintOk = printReceipt(epbPosSetting.printPort2, isRePrint && EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRepeat2 != null && !"".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRepeat2) ? EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRepeat2 : EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdDeposit2, isRePrint);
                if (!isPrintOk) {
                    return false;
                }
            }
            //3

            if (epbPosSetting.printPort3 == null || "".equals(epbPosSetting.printPort3)) {
            } else if (EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdDeposit3 == null || "".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdDeposit3)) {
            } else {
                isPrintOk = printReceipt(epbPosSetting.printPort3, isRePrint && EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRepeat3 != null && !"".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRepeat3) ? EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRepeat3 : EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdDeposit3, isRePrint);
                if (!isPrintOk) {
                    return false;
                }
            }
            //4

            if (epbPosSetting.printPort4 == null || "".equals(epbPosSetting.printPort4)) {
            } else if (EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdDeposit4 == null || "".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdDeposit4)) {
            } else {
                isPrintOk = printReceipt(epbPosSetting.printPort4, isRePrint && EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRepeat4 != null && !"".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRepeat4) ? EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRepeat4 : EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdDeposit4, isRePrint);
                if (!isPrintOk) {
                    return false;
                }
            }
        } else if ("COLLECTION".equals(printModelType)) {
            //1

            if (epbPosSetting.printPort == null || "".equals(epbPosSetting.printPort)) {
                return false;
            }
            if (EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdCollection == null || "".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdCollection)) {
            } else {
                isPrintOk = printReceipt(epbPosSetting.printPort, isRePrint && EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRepeat != null && !"".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRepeat) ? EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRepeat : EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdCollection, isRePrint);
                if (!isPrintOk) {
                    return false;
                }
            }
            //2

            if (epbPosSetting.printPort2 == null || "".equals(epbPosSetting.printPort2)) {
            } else if (EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdCollection2 == null || "".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdCollection2)) {
            } else {
                isPrintOk = printReceipt(epbPosSetting.printPort2, isRePrint && EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRepeat2 != null && !"".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRepeat2) ? EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRepeat2 : EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdCollection2, isRePrint);
                if (!isPrintOk) {
                    return false;
                }
            }
            //3

            if (epbPosSetting.printPort3 == null || "".equals(epbPosSetting.printPort3)) {
            } else if (EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdCollection3 == null || "".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdCollection3)) {
            } else {
                isPrintOk = printReceipt(epbPosSetting.printPort3, isRePrint && EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRepeat3 != null && !"".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRepeat3) ? EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRepeat3 : EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdCollection3, isRePrint);
                if (!isPrintOk) {
                    return false;
                }
            }
            //4

            if (epbPosSetting.printPort4 == null || "".equals(epbPosSetting.printPort4)) {
            } else if (EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdCollection4 == null || "".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdCollection4)) {
            } else {
                isPrintOk = printReceipt(epbPosSetting.printPort4, isRePrint && EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRepeat4 != null && !"".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRepeat4) ? EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdRepeat4 : EpbPosGloabl.epbPoslogic.epbPosSetting.printModelIdCollection4, isRePrint);
                if (!isPrintOk) {
                    return false;
                }
            }
        }
        // Reached when every slot that was attempted succeeded. This includes the cases where no
        // slot had both a port and a model id, and where the type was not recognised.
        return true;
    }

    /**
     * Prints one receipt with the given model on the given port, and returns false on any
     * precondition miss or error. It checks isPrint again, so it can be called directly as well as
     * from printReceiptType.
     */
    public Boolean printReceipt(String printPort, String printModelId, boolean isReprint) {
        try {
            if(!(epbPosSetting.isPrint==null?"":epbPosSetting.isPrint).equals("Y")){
                return false;
            }

            // A null or empty model id is refused before any lookup.
            if (printModelId == null || printModelId.equals("")) {
                return false;
            }
            // The model must exist (as EpbPosLogicEx.checkExistPrintModel decides) before its
            // parameters are loaded by initPrintPara.
            if (!EpbPosLogicEx.checkExistPrintModel(printModelId)) {
                return false;
            }
            // initPrintPara runs before the port null check, so it executes even when the call
            // then returns false for a null port.
            initPrintPara(printModelId);
            if (printPort == null) {
                return false;
            }


            // The COM printer route is taken only when all three hold: the port starts with "COM"
            // (trimmed, any case), COM parameters exist, and the OS name starts with "windows". In
            // that route printPort is not passed on. For example, " com3" on Linux falls through
            // to the checks below.
            if (printPort.trim().toUpperCase().startsWith("COM") && EpbPosGloabl.epbPoslogic.epbPosSetting.getCashCOMPortParameters()!=null && System.getProperty("os.name").toLowerCase().startsWith("windows")) {
                return startToPrintReceiptWithCOMPrinter(printModelId, isReprint);
            } else if (EpbPosLogicEx.isNetPort(printPort)) {
                return startToNetPrintReceipt(printPort, printModelId, isReprint);

            } else {
                return startToPrintReceipt(printPort, printModelId, isReprint);
            }
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);

            System.out.println(ex.getMessage());
            EpbSimpleMessenger.showSimpleMessage("Print receipt failed!");

            return false;
        }
    }

}
