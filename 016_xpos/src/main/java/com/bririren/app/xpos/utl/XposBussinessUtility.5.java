package com.bririren.app.xpos.utl;
import com.bririren.framework.BundleControl;
import com.bririren.pst.entity.Posline;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Static operations that delete sale lines, add a product as a new line, and pass voucher
 * requests on to the campaign helper.
 */
public class XposBussinessUtility {

    private final ResourceBundle bundle = ResourceBundle.getBundle("xpos", BundleControl.getLibBundleControl());
    private final static Log LOG = LogFactory.getLog(XposBussinessUtility.class);

    private final static Character YES = 'Y';
    private final static Character NO = 'N';

    /**
     * 
     * @param deleteLine index of the line to delete, or -1 to delete all lines
     * @return delete line message, empty on success
     */
    public static synchronized String delete(int deleteLine) {
        boolean isRefreshUI = false;

        try {
            if (XposCommonUtility.existsPayList()) {
                // The bundle is an instance field, so a throwaway instance is created just to read
                // the message. Deleting is refused while any payment exists, and nothing is
                // changed in that case.
                return new XposBussinessUtility().bundle.getString("MESSAGE_DISALLOW_DELETE_LINE");
            }
            List<Posline> poslineListForAudit = new ArrayList<Posline>();
            if (deleteLine == -1) {
                // Deleting everything reinitialises the logic for the same org, location and app
                // code before the audit rows are read and the master defaults are reapplied.
                XposGlobal.xposlogic.InitXposLogic(XposGlobal.xposlogic.xposSetting.orgId,
                        XposGlobal.xposlogic.xposSetting.locId, XposGlobal.xposlogic.xposSetting.appCode);

                PosDatagramSocket.deleteAll(XposGlobal.xposlogic.xposmas.docId);

                // The audit rows are collected after the reinitialisation, and only a non-empty
                // set is recorded. The flag true marks a whole-document delete.
                poslineListForAudit.addAll(XposAuditTrack.auditTrackAllConvertToPosline());
                if (!poslineListForAudit.isEmpty()) {
                    XposAuditTrack.recordAuditTrackForDel(true, poslineListForAudit);
                }
                XposCommonUtility.defValueToPosmas();
            } else {
                // Loads the chosen line into xposline. Every field read below comes from that
                // current line until getXposline is called again.
                XposGlobal.xposlogic.getXposline(deleteLine);
                String subTempComboId = XposGlobal.xposlogic.xposline.structEpbPosLine.subMcId;
                if (subTempComboId != null && !"".equals(subTempComboId)) {
                    // With "Y", only the chosen combo line is removed. isRefreshUI stays false on
                    // this path, so the finally block neither recalculates nor renumbers lines.
                    if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingModifyCamItem)) {
                        PosDatagramSocket.deleteLine(XposGlobal.xposlogic.xposmas.docId,
                                XposGlobal.xposlogic.xposline.structEpbPosLine.name, XposGlobal.xposlogic.xposline.structEpbPosLine.lineNo,
                                XposGlobal.xposlogic.xposline.structEpbPosLine.pluId, XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty,
                                XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty,
                                XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc);

                        // A stored-value coupon tied to the line is dropped from the coupon list
                        // as well, so it cannot stay applied without its line.
                        if (XposGlobal.xposlogic.xposline.structEpbPosLine.svId != null && XposGlobal.xposlogic.xposline.structEpbPosLine.svId.length() > 0) {
                            XposSvUtility.svcouponListRemove(XposGlobal.xposlogic.xposline.structEpbPosLine.svId);
                        }
                        poslineListForAudit.add(XposAuditTrack.auditTrackConvertToPosline());
                        XposGlobal.xposlogic.xposlineList.remove(deleteLine);
                    } else {
                        // Otherwise every line sharing the combo id is removed. The loop walks
                        // from the end so that remove(i) never shifts an index that has not been
                        // visited yet. For example, with matches at 1 and 3, index 3 goes first
                        // and 1 is still valid.
                        for (int i = XposGlobal.xposlogic.xposlineList.size() - 1; i >= 0; i--) {
                            // getXposline(i) replaces the current line, so after this loop
                            // xposline no longer refers to deleteLine.
                            XposGlobal.xposlogic.getXposline(i);
                            if (subTempComboId.equals(XposGlobal.xposlogic.xposline.structEpbPosLine.subMcId)) {

                                PosDatagramSocket.deleteLine(XposGlobal.xposlogic.xposmas.docId,
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.name, XposGlobal.xposlogic.xposline.structEpbPosLine.lineNo,
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.pluId, XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty,
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty,
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc);

                                if (XposGlobal.xposlogic.xposline.structEpbPosLine.svId != null && XposGlobal.xposlogic.xposline.structEpbPosLine.svId.length() > 0) {
                                    XposSvUtility.svcouponListRemove(XposGlobal.xposlogic.xposline.structEpbPosLine.svId);
                                }
                                poslineListForAudit.add(XposAuditTrack.auditTrackConvertToPosline());
                                XposGlobal.xposlogic.xposlineList.remove(i);
                                isRefreshUI = true;
                            }
                        }
                    }
                } else {
                    // The line has no combo id, so it is deleted on its own.
                    PosDatagramSocket.deleteLine(XposGlobal.xposlogic.xposmas.docId,
                            XposGlobal.xposlogic.xposline.structEpbPosLine.name, XposGlobal.xposlogic.xposline.structEpbPosLine.lineNo,
                            XposGlobal.xposlogic.xposline.structEpbPosLine.pluId, XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty,
                            XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty,
                            XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc);

                    if (XposGlobal.xposlogic.xposline.structEpbPosLine.svId != null && XposGlobal.xposlogic.xposline.structEpbPosLine.svId.length() > 0) {
                        XposSvUtility.svcouponListRemove(XposGlobal.xposlogic.xposline.structEpbPosLine.svId);
                    }
                    poslineListForAudit.add(XposAuditTrack.auditTrackConvertToPosline());
                    // remove(int) deletes by position, and deleteLine must be a valid index here.
                    XposGlobal.xposlogic.xposlineList.remove(deleteLine);
                    isRefreshUI = true;
                }
                if (!poslineListForAudit.isEmpty()) {
                    // The flag false marks a partial delete. All lines removed in this call are
                    // recorded together.
                    XposAuditTrack.recordAuditTrackForDel(false, poslineListForAudit);
                }
                // Once the last line is gone, the reference document link is cleared. Documents of
                // type "H" or "J" are also fully reinitialised.
                if (XposGlobal.xposlogic.xposlineList.isEmpty()) {
                    XposGlobal.xposlogic.xposmas.refDocDate = null;
                    XposGlobal.xposlogic.xposmas.refDocId = "";
                    XposGlobal.xposlogic.xposmas.traceRecKey = "";
                    if ("H".equals(XposGlobal.xposlogic.xposmas.transType) || "J".equals(XposGlobal.xposlogic.xposmas.transType)) {
                        XposGlobal.xposlogic.InitXposLogic(XposGlobal.xposlogic.xposSetting.orgId,
                                XposGlobal.xposlogic.xposSetting.locId, XposGlobal.xposlogic.xposSetting.appCode);
                        XposCommonUtility.defValueToPosmas();
                    }
                    // Renumbering is skipped when no lines remain. The totals are still
                    // recalculated below.
                    isRefreshUI = false;
                }
                if ("E".equals(XposGlobal.xposlogic.xposmas.transType)) {
                    // For type "E", payments are dropped after every single-line delete.
                    XposGlobal.xposlogic.xpospayList.clear();
                }
            }
            // With "Y", the campaign is only marked with status "A" for later calculation.
            // Otherwise it is recalculated right away.
            if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingCalcampay)) {
                XposGlobal.xposlogic.xposmas.calCamStatus = "A";
            } else {
                XposCampaignUtility.callCampaign(false);
            }
            XposDocumentUtility.calDocumentMasTotal();
            return "";
        } catch (Throwable t) {
            LOG.error("delete line failed", t);
            return "Failed to delete line";
        } finally {
            // Runs after both success and failure. A failure partway through can therefore still
            // renumber the lines that remain.
            if (isRefreshUI) {
                XposDocumentUtility.calDocumentMasTotal();
                XposCommonUtility.resetXposlineNo();
            }
            // With no lines left, the cigarette org is cleared and tax falls back to the settings.
            // A later addPlu then uses the product's own tax again.
            if (XposGlobal.xposlogic.xposlineList.isEmpty()) {
                XposGlobal.xposlogic.xposmas.cigaretteOrgId = "";
                XposGlobal.xposlogic.xposmas.taxId = XposGlobal.xposlogic.xposSetting.taxId;
                XposGlobal.xposlogic.xposmas.taxFlg = XposGlobal.xposlogic.xposSetting.taxFlg;
                XposGlobal.xposlogic.xposmas.taxRate = XposGlobal.xposlogic.xposSetting.taxRate;
            }
        }
    }

    /**
     * Builds a new line from xposPlu and appends it. Returns false only when stkId is set but
     * pluId is empty. A null pluId is not rejected here. In every other case the campaign and
     * totals are recalculated and the method returns true.
     */
    public static synchronized boolean addPlu(boolean isGinput, boolean cigareState) {

        // without a stock id no line is added, but the totals are still recalculated
        if (XposGlobal.xposlogic.xposPlu.stkId != null && !"".equals(XposGlobal.xposlogic.xposPlu.stkId)) {

            if ("".equals(XposGlobal.xposlogic.xposPlu.pluId)) {
                return false;
            }
            Date createDate = new Date();
            XposGlobal.xposlogic.addPosline();

            XposGlobal.xposlogic.xposline.structEpbPosLine.pluId = XposGlobal.xposlogic.xposPlu.pluId;
            XposGlobal.xposlogic.xposline.structEpbPosLine.stkId = XposGlobal.xposlogic.xposPlu.stkId;
            XposGlobal.xposlogic.xposline.structEpbPosLine.name = XposGlobal.xposlogic.xposPlu.name;
            XposGlobal.xposlogic.xposline.structEpbPosLine.model = XposGlobal.xposlogic.xposPlu.model;
            XposGlobal.xposlogic.xposline.structEpbPosLine.lineType = XposGlobal.xposlogic.xposPlu.lineType;
            XposGlobal.xposlogic.xposline.structEpbPosLine.brandId = XposGlobal.xposlogic.xposPlu.brandId;
            XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id = XposGlobal.xposlogic.xposPlu.cat1Id;
            XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id = XposGlobal.xposlogic.xposPlu.cat2Id;
            XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id = XposGlobal.xposlogic.xposPlu.cat3Id;
            XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id = XposGlobal.xposlogic.xposPlu.cat4Id;
            XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id = XposGlobal.xposlogic.xposPlu.cat5Id;
            XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id = XposGlobal.xposlogic.xposPlu.cat6Id;
            XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id = XposGlobal.xposlogic.xposPlu.cat7Id;
            XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id = XposGlobal.xposlogic.xposPlu.cat8Id;
            XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice = XposGlobal.xposlogic.xposPlu.listPrice;
            XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = XposGlobal.xposlogic.xposPlu.discChr;
            XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = XposGlobal.xposlogic.xposPlu.discNum;
            XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = XposGlobal.xposlogic.xposPlu.netPrice;
            XposGlobal.xposlogic.xposline.structEpbPosLine.minPrice = XposGlobal.xposlogic.xposPlu.minPrice;
            
            XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1 = XposGlobal.xposlogic.xposPlu.stkattr1;
            XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1Id = XposGlobal.xposlogic.xposPlu.stkattr1Id;
            XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2 = XposGlobal.xposlogic.xposPlu.stkattr2;
            XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2Id = XposGlobal.xposlogic.xposPlu.stkattr2Id;
            XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3 = XposGlobal.xposlogic.xposPlu.stkattr3;
            XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3Id = XposGlobal.xposlogic.xposPlu.stkattr3Id;
            XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4 = XposGlobal.xposlogic.xposPlu.stkattr4;
            XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4Id = XposGlobal.xposlogic.xposPlu.stkattr4Id;
            XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5 = XposGlobal.xposlogic.xposPlu.stkattr5;
            XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5Id = XposGlobal.xposlogic.xposPlu.stkattr5Id;

            // A "C" product with refFlg3 "Y" becomes an "X" line. Its prices are zeroed and it
            // takes the default discount from the settings.
            if ("C".equals(XposGlobal.xposlogic.xposPlu.lineType) && "Y".equals(XposGlobal.xposlogic.xposPlu.refFlg3)) {
                XposGlobal.xposlogic.xposline.structEpbPosLine.lineType = "X";
                XposGlobal.xposlogic.xposline.structEpbPosLine.refFlg3 = "Y";
                XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice = BigDecimal.ZERO;
                XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = XposGlobal.xposlogic.xposSetting.defDiscChr;
                XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = XposGlobal.xposlogic.xposSetting.defDiscNum;
                XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = BigDecimal.ZERO;
                XposGlobal.xposlogic.xposline.structEpbPosLine.minPrice = BigDecimal.ZERO;
            } else {
                XposGlobal.xposlogic.xposline.structEpbPosLine.lineType = XposGlobal.xposlogic.xposPlu.lineType;

                XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice = XposGlobal.xposlogic.xposPlu.listPrice;
                XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = XposGlobal.xposlogic.xposPlu.discChr;
                XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = XposGlobal.xposlogic.xposPlu.discNum;
                XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = XposGlobal.xposlogic.xposPlu.netPrice;
                XposGlobal.xposlogic.xposline.structEpbPosLine.minPrice = XposGlobal.xposlogic.xposPlu.minPrice;
            }

            // Name and pluId are set again after the type branch, with the same values as above.
            XposGlobal.xposlogic.xposline.structEpbPosLine.name = XposGlobal.xposlogic.xposPlu.name;
            XposGlobal.xposlogic.xposline.structEpbPosLine.pluId = XposGlobal.xposlogic.xposPlu.pluId;

            XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty = XposGlobal.xposlogic.xposPlu.stkQty;
            XposGlobal.xposlogic.xposline.structEpbPosLine.stkId = XposGlobal.xposlogic.xposPlu.stkId;
            XposGlobal.xposlogic.xposline.structEpbPosLine.uomId = XposGlobal.xposlogic.xposPlu.uomId;
            XposGlobal.xposlogic.xposline.structEpbPosLine.ref1 = XposGlobal.xposlogic.xposPlu.ref1;
            XposGlobal.xposlogic.xposline.structEpbPosLine.ref2 = XposGlobal.xposlogic.xposPlu.ref2;
            XposGlobal.xposlogic.xposline.structEpbPosLine.ref3 = XposGlobal.xposlogic.xposPlu.ref3;
            XposGlobal.xposlogic.xposline.structEpbPosLine.ref4 = XposGlobal.xposlogic.xposPlu.ref4;

            // While the document has a cigarette org, every new line uses the cigarette tax from
            // the settings instead of the product's tax.
            if (XposGlobal.xposlogic.xposmas.cigaretteOrgId == null || XposGlobal.xposlogic.xposmas.cigaretteOrgId.length() == 0) {
                XposGlobal.xposlogic.xposline.structEpbPosLine.taxId = XposGlobal.xposlogic.xposPlu.taxId;
                XposGlobal.xposlogic.xposline.structEpbPosLine.taxRate = XposGlobal.xposlogic.xposPlu.taxRate;
            } else {
                XposGlobal.xposlogic.xposline.structEpbPosLine.taxId = XposGlobal.xposlogic.xposSetting.cigaretteTaxId;
                XposGlobal.xposlogic.xposline.structEpbPosLine.taxRate = XposGlobal.xposlogic.xposSetting.cigaretteTaxRate;
            }
            XposGlobal.xposlogic.xposline.structEpbPosLine.vipPointCoef = XposGlobal.xposlogic.xposPlu.vipPointCoef;
            XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg = XposGlobal.xposlogic.xposPlu.vipDiscFlg;
            XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg = XposGlobal.xposlogic.xposPlu.headDiscFlg;
            XposGlobal.xposlogic.xposline.structEpbPosLine.ptsFlg = XposGlobal.xposlogic.xposPlu.pbPtsFlg;
            XposGlobal.xposlogic.xposline.structEpbPosLine.pbMcId = XposGlobal.xposlogic.xposPlu.pbMcId;
            // mcId starts out equal to pbMcId.
            XposGlobal.xposlogic.xposline.structEpbPosLine.mcId = XposGlobal.xposlogic.xposPlu.pbMcId;

            XposGlobal.xposlogic.xposline.structEpbPosLine.pbCode = XposGlobal.xposlogic.xposPlu.pbCode;
            XposGlobal.xposlogic.xposline.structEpbPosLine.pbHeadFlg = XposGlobal.xposlogic.xposPlu.pbHeadFlg;
            XposGlobal.xposlogic.xposline.structEpbPosLine.pbVipDiscFlg = XposGlobal.xposlogic.xposPlu.pbVipDiscFlg;
            XposGlobal.xposlogic.xposline.structEpbPosLine.pbPtsFlg = XposGlobal.xposlogic.xposPlu.pbPtsFlg;
            XposGlobal.xposlogic.xposline.structEpbPosLine.pbListPrice = XposGlobal.xposlogic.xposPlu.pbListPrice;
            XposGlobal.xposlogic.xposline.structEpbPosLine.pbDiscChr = XposGlobal.xposlogic.xposPlu.pbDiscChr;
            XposGlobal.xposlogic.xposline.structEpbPosLine.pbDiscNum = XposGlobal.xposlogic.xposPlu.pbDiscNum;
            XposGlobal.xposlogic.xposline.structEpbPosLine.pbNetPrice = XposGlobal.xposlogic.xposPlu.pbNetPrice;
            XposGlobal.xposlogic.xposline.structEpbPosLine.discType = XposGlobal.xposlogic.xposPlu.discType;

            XposGlobal.xposlogic.xposline.structEpbPosLine.passCode = XposGlobal.xposlogic.xposPlu.passCode;
            XposGlobal.xposlogic.xposline.structEpbPosLine.lineFixedCamPts = XposGlobal.xposlogic.xposPlu.enjoyStockPts;

            XposGlobal.xposlogic.xposline.structEpbPosLine.weighingFlg = XposGlobal.xposlogic.xposPlu.weighingFlg;
            // remark holds the weighing scan id.
            XposGlobal.xposlogic.xposline.structEpbPosLine.remark = XposGlobal.xposlogic.xposPlu.weighingScanId;

            // Cash-carry is "N" only for types "G" and "J".
            if (!"G".equals(XposGlobal.xposlogic.xposmas.transType) && !"J".equals(XposGlobal.xposlogic.xposmas.transType)) {
                XposGlobal.xposlogic.xposline.structEpbPosLine.cashCarryFlg = YES;
            } else {
                XposGlobal.xposlogic.xposline.structEpbPosLine.cashCarryFlg = NO;
            }
           
            XposGlobal.xposlogic.xposline.structEpbPosLine.transType = XposGlobal.xposlogic.xposmas.transType;
            
            
            // Only a product whose own type is "X" and that has a pass code qualifies. A "C" line
            // converted above does not, since the test reads xposPlu. The quantity is forced to
            // one and both prices are negated, so a list price of 12.50 becomes -12.50.
            if ("X".equals(XposGlobal.xposlogic.xposPlu.lineType) && XposGlobal.xposlogic.xposPlu.passCode != null && XposGlobal.xposlogic.xposPlu.passCode.length() != 0) {
                XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty = XposConstants.ONE;
                XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice = XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice.multiply(XposConstants.MINUS_ONE);
                XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice.multiply(XposConstants.MINUS_ONE);
            }

            // The line's create and last-update times and, for the first line, the document's
            // create time all share this one timestamp.
            XposGlobal.xposlogic.xposline.structEpbPosLine.createDate = createDate;
            XposGlobal.xposlogic.xposline.structEpbPosLine.lastupdate = createDate;
            // Line totals must be computed before the line is added. scanSku sends
            // lineTotalAftDisc.
            XposGlobal.xposlogic.xposline.calDocumentLineTotal();
            XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
            XposGlobal.xposlogic.addXposlineToList();

            // Only the first line of a document sets the master create date.
            if (XposGlobal.xposlogic.xposlineList.size() == 1) {
                XposGlobal.xposlogic.xposmas.createDate = createDate;

            }

            // stkQty is sent in both quantity positions, matching the delete calls.
            PosDatagramSocket.scanSku(XposGlobal.xposlogic.xposmas.docId,
                    XposGlobal.xposlogic.xposline.structEpbPosLine.name, XposGlobal.xposlogic.xposline.structEpbPosLine.lineNo,
                    XposGlobal.xposlogic.xposline.structEpbPosLine.pluId, XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty,
                    XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty, XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc);
        }


        // Runs even when no line was added, so a missing stkId still refreshes the campaign and
        // totals.
        if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingCalcampay)) {
            XposGlobal.xposlogic.xposmas.calCamStatus = "A";
        } else {
            XposCampaignUtility.callCampaign(false);
        }

        XposDocumentUtility.calDocumentMasTotal();
        return true;
    }

    /**
     * The voucher methods below pass straight through to XposCampaignUtility. Unlike delete and
     * addPlu, they are not synchronized.
     */
    public static void updateVouchers() {
        XposCampaignUtility.doUpdateVouchers();
    }

    public static void useVoucher(String svId) {
        XposCampaignUtility.doUseVoucher(svId);
    }

    public static void removeVoucher(String svId) {
        XposCampaignUtility.doRemoveVoucher(svId);
    }

    public static void resetVouchers() {
        XposCampaignUtility.doResetVouchers();
    }
}
