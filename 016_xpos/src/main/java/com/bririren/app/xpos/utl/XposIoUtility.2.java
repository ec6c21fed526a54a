package com.bririren.app.xpos.utl;

/**
 * Static helper that prints receipts for the current document in XposGlobal. It reads all printer
 * and print model settings from XposGlobal.xposlogic.xposSetting and the document from
 * XposGlobal.xposlogic.xposmas.
 */
public class XposIoUtility {

            /** Prints the receipt of the given type on each configured printer, then writes the print log. */
            public static Boolean printReceiptType(String printModelType, boolean isRePrint) {
                     //EXIT IF NOT PRINT
                         if (!"Y".equals(XposGlobal.xposlogic.xposSetting.isPrint)) {
                                          return false;
                         }

                   // The type string is matched exactly and is case sensitive. An unrecognised
                   // type, null included, matches no branch. It prints nothing, still writes the
                   // print log and returns true, so callers cannot tell it apart from a successful
                   // print.
                   if ("SALE".equals(printModelType)) {
                            //PRINT SALE
                            if (XposGlobal.xposlogic.xposSetting.printPort == null || "".equals(XposGlobal.xposlogic.xposSetting.printPort)) {
                                   return false;
                            }

                         //GET CIGARETTE
                         boolean isCigarette = 
                              XposGlobal.xposlogic.xposmas.cigaretteOrgId != null &&
                              XposGlobal.xposlogic.xposmas.cigaretteOrgId.length() != 0;

                    	// The cigarette choice is made as a pair, so sale and repeat models always
                    	// come from the same family. A cigarette document never falls back to the
                    	// regular printmodelIdSale. If cigarettePrintmodelIdSale is empty, printer
                    	// 1 is simply skipped.
                    	String printmodelIdSale =
                    		     (isCigarette) ? XposGlobal.xposlogic.xposSetting.cigarettePrintmodelIdSale : XposGlobal.xposlogic.xposSetting.printmodelIdSale;
                    	String printmodelIdRepeat =
                             (isCigarette) ? XposGlobal.xposlogic.xposSetting.cigarettePrintmodelIdRepeat : XposGlobal.xposlogic.xposSetting.printmodelIdRepeat;

                         // An empty or null model on printer 1 skips that printer without failing.
                         // Printing continues with ports 2 to 4, so a setup can leave printer 1's
                         // model blank and still print elsewhere.
                         if (printmodelIdSale != null && !"".equals(printmodelIdSale)) {
                                  // The repeat model is used only when this is a reprint and a
                                  // repeat model is configured. Otherwise the normal model is
                                  // used, even for a reprint. For example, isRePrint true with
                                  // printmodelIdRepeat "" prints printmodelIdSale. isRePrint true
                                  // with printmodelIdRepeat "R1" prints "R1". isRePrint false
                                  // always prints printmodelIdSale. The isRePrint flag is passed
                                  // on to printReceipt unchanged.
                                  boolean isPrintOk = printReceipt(XposGlobal.xposlogic.xposSetting.printPort,
                                      (isRePrint && (printmodelIdRepeat != null && !"".equals(printmodelIdRepeat))) ? printmodelIdRepeat : printmodelIdSale, isRePrint);
                                  // Printers run in order 1, 2, 3, 4, and the first failure
                                  // returns false. Receipts already printed on earlier printers
                                  // stay printed, later printers are not tried, and the log is not
                                  // written. A retry by the caller therefore prints again on the
                                  // printers that already succeeded.
                                  if (!isPrintOk) {
                                         return false;
                                  }
                         }
                         //PRINT SECOND
                         if (XposGlobal.xposlogic.xposSetting.printPort2 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printPort2)) {
                                 if (XposGlobal.xposlogic.xposSetting.printmodelIdSale2 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdSale2)) {
                                	 boolean isPrintOk = printReceipt(XposGlobal.xposlogic.xposSetting.printPort2,
                                             (isRePrint && (XposGlobal.xposlogic.xposSetting.printmodelIdRepeat2 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdRepeat2))) ? XposGlobal.xposlogic.xposSetting.printmodelIdRepeat2 : XposGlobal.xposlogic.xposSetting.printmodelIdSale2, isRePrint);
                                           if (!isPrintOk) {
                                                  return false;
                                           }
                                 }
                         }
                         //PRINT THIRD
                         if (XposGlobal.xposlogic.xposSetting.printPort3 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printPort3)) {
                                 if (XposGlobal.xposlogic.xposSetting.printmodelIdSale3 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdSale3)) {
                                	 boolean isPrintOk = printReceipt(XposGlobal.xposlogic.xposSetting.printPort3,
                                             (isRePrint && (XposGlobal.xposlogic.xposSetting.printmodelIdRepeat3 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdRepeat3))) ? XposGlobal.xposlogic.xposSetting.printmodelIdRepeat3 : XposGlobal.xposlogic.xposSetting.printmodelIdSale3, isRePrint);
                                        if (!isPrintOk) {
                                                return false;
                                        }
                                 }
                         }
                         //PRINT FOURTH
                          if (XposGlobal.xposlogic.xposSetting.printPort4 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printPort4)) {
                                 if (XposGlobal.xposlogic.xposSetting.printmodelIdSale4 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdSale4)) {
                                          boolean isPrintOk = printReceipt(XposGlobal.xposlogic.xposSetting.printPort4,
                                            (isRePrint && (XposGlobal.xposlogic.xposSetting.printmodelIdRepeat4 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdRepeat4))) ? XposGlobal.xposlogic.xposSetting.printmodelIdRepeat4 : XposGlobal.xposlogic.xposSetting.printmodelIdSale4, isRePrint);
                                          if (!isPrintOk) {
                                                return false;
                                          }
                                 }
                         }
                   } else if ("RETURN".equals(printModelType)) {

                            //PRINT RETURN FIRST
                            if (XposGlobal.xposlogic.xposSetting.printPort == null || "".equals(XposGlobal.xposlogic.xposSetting.printPort)) {
                                   return false;
                            }

                         // As with SALE, a blank first return model skips printer 1 but does not
                         // stop ports 2 to 4.
                         if (XposGlobal.xposlogic.xposSetting.printmodelIdReturn != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdReturn)) {
                                  // The repeat return model replaces the return model only on a
                                  // reprint with a non-empty repeat model. Otherwise the return
                                  // model prints.
                                  boolean isPrintOk = printReceipt(XposGlobal.xposlogic.xposSetting.printPort,
                                      (isRePrint && (XposGlobal.xposlogic.xposSetting.printmodelIdReturnRepeat != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdReturnRepeat))) ? XposGlobal.xposlogic.xposSetting.printmodelIdReturnRepeat : XposGlobal.xposlogic.xposSetting.printmodelIdReturn, isRePrint);
                                  if (!isPrintOk) {
                                         return false;
                                  }
                         }
                         //PRINT RETURN SECOND
                         if (XposGlobal.xposlogic.xposSetting.printPort2 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printPort2)) {
                                 if (XposGlobal.xposlogic.xposSetting.printmodelIdReturn2 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdReturn2)) {
                                         boolean isPrintOk = printReceipt(XposGlobal.xposlogic.xposSetting.printPort2,
                                           (isRePrint && (XposGlobal.xposlogic.xposSetting.printmodelIdReturnRepeat2 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdReturnRepeat2))) ? XposGlobal.xposlogic.xposSetting.printmodelIdReturnRepeat2 : XposGlobal.xposlogic.xposSetting.printmodelIdReturn2, isRePrint);
                                          if (!isPrintOk) {
                                                 return false;
                                          }
                                 }
                         }
                         //PRINT RETURN THIRD
                        if (XposGlobal.xposlogic.xposSetting.printPort3 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printPort3)) {
                                 if (XposGlobal.xposlogic.xposSetting.printmodelIdReturn3 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdReturn3)) {
                                	 boolean isPrintOk = printReceipt(XposGlobal.xposlogic.xposSetting.printPort3,
                                                (isRePrint && (XposGlobal.xposlogic.xposSetting.printmodelIdReturnRepeat3 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdReturnRepeat3))) ? XposGlobal.xposlogic.xposSetting.printmodelIdReturnRepeat3 : XposGlobal.xposlogic.xposSetting.printmodelIdReturn3, isRePrint);
                                        if (!isPrintOk) {
                                                return false;
                                        }
                                 }
                         }
                         //PRINT RETURN FOURTH
                        if (XposGlobal.xposlogic.xposSetting.printPort4 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printPort4)) {
                                if (XposGlobal.xposlogic.xposSetting.printmodelIdReturn4 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdReturn4)) {
                                	boolean isPrintOk = printReceipt(XposGlobal.xposlogic.xposSetting.printPort4,
                                                (isRePrint && (XposGlobal.xposlogic.xposSetting.printmodelIdReturnRepeat4 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdReturnRepeat4))) ? XposGlobal.xposlogic.xposSetting.printmodelIdReturnRepeat4 : XposGlobal.xposlogic.xposSetting.printmodelIdReturn4, isRePrint);
                                        if (!isPrintOk) {
                                                return false;
                                        }
                                }
                        }
                   } else if ("REFUND".equals(printModelType)) {
                            //PRINT REFUND FIRST
                            if (XposGlobal.xposlogic.xposSetting.printPort == null || "".equals(XposGlobal.xposlogic.xposSetting.printPort)) {
                                   return false;
                            }

                         if (XposGlobal.xposlogic.xposSetting.printmodelIdRefund != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdRefund)) {
                                  boolean isPrintOk = printReceipt(XposGlobal.xposlogic.xposSetting.printPort,
                                      (isRePrint && (XposGlobal.xposlogic.xposSetting.printmodelIdRefundRepeat != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdRefundRepeat))) ? XposGlobal.xposlogic.xposSetting.printmodelIdRefundRepeat : XposGlobal.xposlogic.xposSetting.printmodelIdRefund, isRePrint);
                                  if (!isPrintOk) {
                                         return false;
                                  }
                         }
                         //PRINT REFUND SECOND
                         if (XposGlobal.xposlogic.xposSetting.printPort2 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printPort2)) {
                                 if (XposGlobal.xposlogic.xposSetting.printmodelIdRefund2 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdRefund2)) {
                                         boolean isPrintOk = printReceipt(XposGlobal.xposlogic.xposSetting.printPort2,
                                           (isRePrint && (XposGlobal.xposlogic.xposSetting.printmodelIdRefundRepeat2 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdRefundRepeat2))) ? XposGlobal.xposlogic.xposSetting.printmodelIdRefundRepeat2 : XposGlobal.xposlogic.xposSetting.printmodelIdRefund2, isRePrint);
                                          if (!isPrintOk) {
                                                 return false;
                                          }
                                 }
                         }
                         //PRINT REFUND THIRD
                        if (XposGlobal.xposlogic.xposSetting.printPort3 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printPort3)) {
                                 if (XposGlobal.xposlogic.xposSetting.printmodelIdRefund3 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdRefund3)) {
                                	 boolean isPrintOk = printReceipt(XposGlobal.xposlogic.xposSetting.printPort3,
                                                (isRePrint && (XposGlobal.xposlogic.xposSetting.printmodelIdRefundRepeat3 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdRefundRepeat3))) ? XposGlobal.xposlogic.xposSetting.printmodelIdRefundRepeat3 : XposGlobal.xposlogic.xposSetting.printmodelIdRefund3, isRePrint);
                                        if (!isPrintOk) {
                                                return false;
                                        }
                                 }
                         }
                         //PRINT REFUND FOURTH
                        if (XposGlobal.xposlogic.xposSetting.printPort4 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printPort4)) {
                                if (XposGlobal.xposlogic.xposSetting.printmodelIdRefund4 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdRefund4)) {
                                	boolean isPrintOk = printReceipt(XposGlobal.xposlogic.xposSetting.printPort4,
                                                (isRePrint && (XposGlobal.xposlogic.xposSetting.printmodelIdRefundRepeat4 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdRefundRepeat4))) ? XposGlobal.xposlogic.xposSetting.printmodelIdRefundRepeat4 : XposGlobal.xposlogic.xposSetting.printmodelIdRefund4, isRePrint);
                                        if (!isPrintOk) {
                                                return false;
                                        }
                                }
                        }
                   } else if ("DEPOSIT".equals(printModelType)) {

                            //PRINT DEPOSIT FIRST
                            if (XposGlobal.xposlogic.xposSetting.printPort == null || "".equals(XposGlobal.xposlogic.xposSetting.printPort)) {
                                   return false;
                            }

                         if (XposGlobal.xposlogic.xposSetting.printmodelIdDeposit != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdDeposit)) {
                                  boolean isPrintOk = printReceipt(XposGlobal.xposlogic.xposSetting.printPort,
                                      (isRePrint && (XposGlobal.xposlogic.xposSetting.printmodelIdDepositRepeat != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdDepositRepeat))) ? XposGlobal.xposlogic.xposSetting.printmodelIdDepositRepeat : XposGlobal.xposlogic.xposSetting.printmodelIdDeposit, isRePrint);
                                  if (!isPrintOk) {
                                         return false;
                                  }
                         }
                         //PRINT DEPOSIT SECOND
                         if (XposGlobal.xposlogic.xposSetting.printPort2 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printPort2)) {
                                 if (XposGlobal.xposlogic.xposSetting.printmodelIdDeposit2 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdDeposit2)) {
                                	 boolean isPrintOk = printReceipt(XposGlobal.xposlogic.xposSetting.printPort2,
                                                (isRePrint && (XposGlobal.xposlogic.xposSetting.printmodelIdDepositRepeat2 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdDepositRepeat2))) ? XposGlobal.xposlogic.xposSetting.printmodelIdDepositRepeat2 : XposGlobal.xposlogic.xposSetting.printmodelIdDeposit2, isRePrint);
                                        if (!isPrintOk) {
                                                return false;
                                        }
                                 }
                         }
                         //PRINT DEPOSIT THIRD
                        if (XposGlobal.xposlogic.xposSetting.printPort3 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printPort3)) {
                                 if (XposGlobal.xposlogic.xposSetting.printmodelIdDeposit3 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdDeposit3)) {
                                	 boolean isPrintOk = printReceipt(XposGlobal.xposlogic.xposSetting.printPort3,
                                                (isRePrint && (XposGlobal.xposlogic.xposSetting.printmodelIdDepositRepeat3 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdDepositRepeat3))) ? XposGlobal.xposlogic.xposSetting.printmodelIdDepositRepeat3 : XposGlobal.xposlogic.xposSetting.printmodelIdDeposit3, isRePrint);
                                        if (!isPrintOk) {
                                                return false;
                                        }
                                 }
                         }
                         //PRINT DEPOSIT FOURTH
                        if (XposGlobal.xposlogic.xposSetting.printPort4 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printPort4)) {
                                if (XposGlobal.xposlogic.xposSetting.printmodelIdDeposit4 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdDeposit4)) {
                                	boolean isPrintOk = printReceipt(XposGlobal.xposlogic.xposSetting.printPort4,
                                                (isRePrint && (XposGlobal.xposlogic.xposSetting.printmodelIdDepositRepeat4 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdDepositRepeat4))) ? XposGlobal.xposlogic.xposSetting.printmodelIdDepositRepeat4 : XposGlobal.xposlogic.xposSetting.printmodelIdDeposit4, isRePrint);
                                        if (!isPrintOk) {
                                                return false;
                                        }
                                }
                        }
                 } else if ("COLLECTION".equals(printModelType)) {
                            //PRINT COLLECTION FIRST
                            if (XposGlobal.xposlogic.xposSetting.printPort == null || "".equals(XposGlobal.xposlogic.xposSetting.printPort)) {
                                   return false;
                            }

                         if (XposGlobal.xposlogic.xposSetting.printmodelIdCollection != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdCollection)) {
                                  boolean isPrintOk = printReceipt(XposGlobal.xposlogic.xposSetting.printPort,
                                      (isRePrint && (XposGlobal.xposlogic.xposSetting.printmodelIdCollectRepeat != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdCollectRepeat))) ? XposGlobal.xposlogic.xposSetting.printmodelIdCollectRepeat : XposGlobal.xposlogic.xposSetting.printmodelIdCollection, isRePrint);
                                  if (!isPrintOk) {
                                         return false;
                                  }
                         }
                         //PRINT COLLECTION SECOND
                         if (XposGlobal.xposlogic.xposSetting.printPort2 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printPort2)) {
                                 if (XposGlobal.xposlogic.xposSetting.printmodelIdCollection2 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdCollection2)) {
                                	 boolean isPrintOk = printReceipt(XposGlobal.xposlogic.xposSetting.printPort2,
                                                (isRePrint && (XposGlobal.xposlogic.xposSetting.printmodelIdCollectRepeat2 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdCollectRepeat2))) ? XposGlobal.xposlogic.xposSetting.printmodelIdCollectRepeat2 : XposGlobal.xposlogic.xposSetting.printmodelIdCollection2, isRePrint);
                                        if (!isPrintOk) {
                                                return false;
                                        }
                                 }
                         }
                         //PRINT COLLECTION THIRD
                        if (XposGlobal.xposlogic.xposSetting.printPort3 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printPort3)) {
                                 if (XposGlobal.xposlogic.xposSetting.printmodelIdCollection3 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdCollection3)) {
                                	 boolean isPrintOk = printReceipt(XposGlobal.xposlogic.xposSetting.printPort3,
                                                (isRePrint && (XposGlobal.xposlogic.xposSetting.printmodelIdCollectRepeat3 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdCollectRepeat3))) ? XposGlobal.xposlogic.xposSetting.printmodelIdCollectRepeat3 : XposGlobal.xposlogic.xposSetting.printmodelIdCollection3, isRePrint);
                                        if (!isPrintOk) {
                                                return false;
                                        }
                                 }
                         }
                         //PRINT COLLECTION FOURTH
                        if (XposGlobal.xposlogic.xposSetting.printPort4 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printPort4)) {
                                if (XposGlobal.xposlogic.xposSetting.printmodelIdCollection4 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdCollection4)) {
                                	boolean isPrintOk = printReceipt(XposGlobal.xposlogic.xposSetting.printPort4,
                                                (isRePrint && (XposGlobal.xposlogic.xposSetting.printmodelIdCollectRepeat4 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdCollectRepeat4))) ? XposGlobal.xposlogic.xposSetting.printmodelIdCollectRepeat4 : XposGlobal.xposlogic.xposSetting.printmodelIdCollection4, isRePrint);
                                        if (!isPrintOk) {
                                                return false;
                                        }
                                }
                        }
                 } else if ("HOLD".equals(printModelType)) {

                            //PRINT HOLD FIRST
                            if (XposGlobal.xposlogic.xposSetting.printPort == null || "".equals(XposGlobal.xposlogic.xposSetting.printPort)) {
                                   return false;
                            }

                         // A blank hold model on printer 1 skips it, as in the other types, while
                         // a missing port 1 has already returned false.
                         if (XposGlobal.xposlogic.xposSetting.printmodelIdHold != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdHold)) {
                                  boolean isPrintOk = printReceipt(XposGlobal.xposlogic.xposSetting.printPort,
                                      XposGlobal.xposlogic.xposSetting.printmodelIdHold, false);
                                  if (!isPrintOk) {
                                         return false;
                                  }
                         }
                         //PRINT HOLD SECOND
                         if (XposGlobal.xposlogic.xposSetting.printPort2 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printPort2)) {
                                 if (XposGlobal.xposlogic.xposSetting.printmodelIdHold2 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdHold2)) {
                                         boolean isPrintOk = printReceipt(XposGlobal.xposlogic.xposSetting.printPort2,
                                             XposGlobal.xposlogic.xposSetting.printmodelIdHold2, false);
                                        if (!isPrintOk) {
                                                return false;
                                        }
                                 }
                         }
                         //PRINT HOLD THIRD
                        if (XposGlobal.xposlogic.xposSetting.printPort3 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printPort3)) {
                                 if (XposGlobal.xposlogic.xposSetting.printmodelIdHold3 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdHold3)) {
                                   boolean isPrintOk = printReceipt(XposGlobal.xposlogic.xposSetting.printPort3,
                                              XposGlobal.xposlogic.xposSetting.printmodelIdHold3, false);
                                        if (!isPrintOk) {
                                                return false;
                                        }
                                 }
                         }
                         //PRINT HOLD FOURTH
                        if (XposGlobal.xposlogic.xposSetting.printPort4 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printPort4)) {
                                if (XposGlobal.xposlogic.xposSetting.printmodelIdHold4 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdHold4)) {
                                  boolean isPrintOk = printReceipt(XposGlobal.xposlogic.xposSetting.printPort4,
                                              XposGlobal.xposlogic.xposSetting.printmodelIdHold4, false);
                                        if (!isPrintOk) {
                                                return false;
                                        }
                                }
                        }
                   }

                         //INSERT LOG
                         printLog((XposGlobal.xposlogic.xposmas.cigaretteOrgId != null && XposGlobal.xposlogic.xposmas.cigaretteOrgId.length()!=0) ? XposGlobal.xposlogic.xposmas.cigaretteOrgId : XposGlobal.xposlogic.xposSetting.orgId,
                         		(XposGlobal.xposlogic.xposmas.cigaretteOrgId != null && XposGlobal.xposlogic.xposmas.cigaretteOrgId.length()!=0) ? XposGlobal.xposlogic.xposSetting.cigaretteLocId : XposGlobal.xposlogic.xposSetting.locId,
                         		 XposGlobal.xposlogic.xposSetting.userId, XposGlobal.xposlogic.xposmas.docId,
                                 XposGlobal.xposlogic.xposmas.docDate, 
                                 (XposGlobal.xposlogic.xposmas.cigaretteOrgId != null && XposGlobal.xposlogic.xposmas.cigaretteOrgId.length()!=0) ? XposGlobal.xposlogic.xposSetting.cigaretteShopId : XposGlobal.xposlogic.xposSetting.shopId, 
                                 (XposGlobal.xposlogic.xposmas.cigaretteOrgId != null && XposGlobal.xposlogic.xposmas.cigaretteOrgId.length()!=0) ? XposGlobal.xposlogic.xposSetting.cigaretteShopName : XposGlobal.xposlogic.xposSetting.shopName,
                                 (XposGlobal.xposlogic.xposmas.cigaretteOrgId != null && XposGlobal.xposlogic.xposmas.cigaretteOrgId.length()!=0) ? XposGlobal.xposlogic.xposSetting.cigarettePosNo : XposGlobal.xposlogic.xposSetting.posNo,
                                 XposGlobal.xposlogic.xposmas.masNo);
            // True means the print run finished, or had nothing to do for an unknown type, and the
            // log was written. Every false path returns before logging.
            return true;
        }
}
