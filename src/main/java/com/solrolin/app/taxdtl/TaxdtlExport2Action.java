/*
 * Exports electronic-invoice void notices as C0701 XML files, one per qualifying tax detail row.
 * act reads serialized Taxdtl objects from the block's last temporary file, sorts them into POS,
 * invoice, DN, DRN and RNC lists according to the export type and per-location settings, then asks
 * the user for a void date, a void time and a target folder. Only the first non-empty list,
 * checked in that order, is exported: its master rows are pulled by a remote query, and a
 * VoidInvoice document is built and written for each detail row. The constructor fixes the export
 * type and, through postInit, the action name and two bypass flags that the filtering step later
 * reads.
 */
package com.solrolin.app.taxdtl;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ReadBlockDataAction;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Domas;
import com.bririren.pst.entity.Drnmas;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.Invmas;
import com.bririren.pst.entity.PosReturnMas;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.Posmas;
import com.bririren.pst.entity.Rncmas;
import com.bririren.pst.entity.Taxdtl;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.ObjectInputStream;
import java.io.OutputStreamWriter;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Block action that turns a block of tax detail rows into void-invoice XML files. Its state is
 * exportType, fixed at construction; the two bypass flags, read once in postInit; and epOrg, which
 * is reloaded at the start of every act call.
 */
public class TaxdtlExport2Action extends ReadBlockDataAction {        
    /**
     * Reads at most blockSize objects. It stops early, without an error, if the stream ends or an
     * object cannot be read. One call exports files for a single source category only, and it
     * returns without any message if nothing qualifies, the user cancels, or no master rows are
     * found.
     */
    public void act(Block block, int blockSize) {
        ObjectInputStream ois = null;
        FileWriter fWr = null;
        DocumentBuilderFactory dFact = null;
        DocumentBuilder build = null;
        Document doc = null;
        Element root = null;
        DOMSource domSource = null;
        FileOutputStream fOS = null;
        OutputStreamWriter outStr = null;
        StreamResult result = null;
        Transformer transformer = null;
        // These per-row values are declared outside the passes and reassigned from each Taxdtl
        // before use, so they carry no meaning from one row to the next.
        BigDecimal recKey = null;
        String taxInvNo = null;
        String srcDocId = null;
        String srcCode = null;
        Date refDate = null;
        try {
            // The application home supplies the org id used for the org lookup and the per-record
            // EINVTW setting lookups.
            final ApplicationHome home = super.getApplicationHome();
            // The org row is the fallback source of the seller tax registration number, and for
            // the non-POS categories it is the only source.
            final List<Object> epOrgRecords = LocalPersistence.getResultList(EpOrg.class, "SELECT * FROM EP_ORG WHERE ORG_ID = ?", new Object[]{home.getOrgId()});
            // The first matching row wins. If there is none, epOrg stays null and every SellerId
            // written later falls back to an empty string.
            this.epOrg = (epOrgRecords != null && !epOrgRecords.isEmpty()) ? (EpOrg) epOrgRecords.get(0) : null;
            // The temporary file is expected to hold Java-serialized Taxdtl objects written one
            // after another.
            final File meta = block.getLastTempFile();
            int recCnt = 0;
            // The stream is closed in the finally block through closeIO, so it is released on
            // every exit path, including the early returns.
            ois = new ObjectInputStream(new BufferedInputStream(new FileInputStream(meta)));
            List<Taxdtl> posTaxdtl = new ArrayList<Taxdtl>();
            List<Taxdtl> invTaxdtl = new ArrayList<Taxdtl>();
            List<Taxdtl> dnTaxdtl = new ArrayList<Taxdtl>();
            List<Taxdtl> drnTaxdtl = new ArrayList<Taxdtl>();
            List<Taxdtl> rncTaxdtl = new ArrayList<Taxdtl>();
            Object obj;
            // recCnt counts only the objects that were read and classified, so blockSize limits
            // how much of the file is consumed even if the file holds more.
            while (recCnt < blockSize) {
                try {                
                    obj = ois.readObject();
                } catch (Throwable ex) {
                    // Any read failure, including reaching the end of the stream, is logged and
                    // turned into null so that the check below ends the loop instead of aborting
                    // the export.
                    obj = null;
                    LOG.error("error reading", ex);
                }                    
                if (obj == null) {
                    break;
                }                                    
                // A non-Taxdtl object would throw here, and the outer catch would then abort the
                // whole export.
                Taxdtl taxdttmp = (Taxdtl) obj;
                // In export type "A" only POS rows with a non-empty tax invoice number are kept,
                // and the EINVTW setting is not consulted. For example, an INVN row is dropped in
                // this mode even if it has an invoice number.
                if (EXPORT_NV.equals(exportType)) {
                    if (POSN.equals(taxdttmp.getSrcCode())) {
                        if (taxdttmp.getTaxInvNo() != null && taxdttmp.getTaxInvNo().length() != 0) {
                            posTaxdtl.add(taxdttmp);
                        }
                    }
                } else {
                    // The setting lookups use the row's own source location, not the location of
                    // the application home.
                    String locIdPOS = taxdttmp.getSrcLocId();
                    // Only the setting that matches the row's source code is fetched, so each row
                    // costs at most one lookup. The other four flags stay "N", and their branches
                    // below cannot accept the row.
                    String einvtwPOSN = POSN.equals(taxdttmp.getSrcCode()) ? BusinessUtility.getAppSetting(POSN, locIdPOS, home.getOrgId(), "EINVTW") : "N";
                    String einvtwINV = INVN.equals(taxdttmp.getSrcCode()) ? BusinessUtility.getAppSetting(INVN, locIdPOS, home.getOrgId(), "EINVTW") : "N";
                    String einvtwDNN = DNN.equals(taxdttmp.getSrcCode()) ? BusinessUtility.getAppSetting(DNN, locIdPOS, home.getOrgId(), "EINVTW") : "N";
                    String einvtwDRNN = DRNN.equals(taxdttmp.getSrcCode()) ? BusinessUtility.getAppSetting(DRNN, locIdPOS, home.getOrgId(), "EINVTW") : "N";
                    String einvtwRNCN = RNCN.equals(taxdttmp.getSrcCode()) ? BusinessUtility.getAppSetting(RNCN, locIdPOS, home.getOrgId(), "EINVTW") : "N";
                    // Each branch keeps a row only if it has a non-empty tax invoice number and
                    // the EINVTW setting for its category is "Y". Rows with any other source code
                    // are silently ignored.
                    if (POSN.equals(taxdttmp.getSrcCode())) {
                        if (taxdttmp.getTaxInvNo() != null && taxdttmp.getTaxInvNo().length() != 0 && STRING_YES.equals(einvtwPOSN)) {
                            posTaxdtl.add(taxdttmp);
                        }
                    } else if (INVN.equals(taxdttmp.getSrcCode())) {
                        if (taxdttmp.getTaxInvNo() != null && taxdttmp.getTaxInvNo().length() != 0 && STRING_YES.equals(einvtwINV)) {
                            invTaxdtl.add(taxdttmp);
                        }
                    } else if (DNN.equals(taxdttmp.getSrcCode())) {
                        // DN rows also require the DNN BYPASSINV flag read in postInit to be "Y".
                        // A DN row with EINVTW "Y" but the flag "N" is dropped.
                        if (taxdttmp.getTaxInvNo() != null && taxdttmp.getTaxInvNo().length() != 0 && STRING_YES.equals(einvtwDNN) && STRING_YES.equals(dnBypassinv)) {
                            dnTaxdtl.add(taxdttmp);
                        }
                    } else if (DRNN.equals(taxdttmp.getSrcCode())) {
                        if (taxdttmp.getTaxInvNo() != null && taxdttmp.getTaxInvNo().length() != 0 && STRING_YES.equals(einvtwDRNN)) {
                            drnTaxdtl.add(taxdttmp);
                        }
                    } else if (RNCN.equals(taxdttmp.getSrcCode())) {
                        // RNC rows likewise require the RNCN BYPASSCRN flag from postInit to be
                        // "Y".
                        if (taxdttmp.getTaxInvNo() != null && taxdttmp.getTaxInvNo().length() != 0 && STRING_YES.equals(einvtwRNCN) && STRING_YES.equals(rncBypassinv)) {
                            rncTaxdtl.add(taxdttmp);
                        }
                    }
                }
                // The counter advances for every object read, whether or not it was kept.
                recCnt++;
            }  
            // If nothing qualified, the method returns before any dialog appears, so the user sees
            // neither the prompt nor a success message.
            if (posTaxdtl.isEmpty() && invTaxdtl.isEmpty() && drnTaxdtl.isEmpty() && dnTaxdtl.isEmpty() && rncTaxdtl.isEmpty()) {
                return;
            }
            
            // The dialog collects the void date, hour and minute that are shared by every file
            // written in this run.
            TaxdtlExport2View viewer = new TaxdtlExport2View();
            View.showDialog(viewer, (String) this.getValue(NAME));
            // Cancelling the dialog ends the export before a folder is chosen or any file is
            // written.
            if (viewer.isCancelled()) {
                return;
            }
            // If no void date is given, the current date is used. It is later formatted as
            // yyyyMMdd.
            Date voidDate = viewer.getVoidDate() == null ? new Date() : viewer.getVoidDate();
            String voidHH = "00";
            String voidMM = "00";
            // Both numbers are parsed before either string is set. A non-numeric hour or minute
            // therefore throws, the exception is swallowed, and the time stays 00:00.
            try {
                // A blank field counts as 0.
                int voidHour = (viewer.getVoidHour() != null && viewer.getVoidHour().length() != 0 ? Integer.valueOf(viewer.getVoidHour()) : 0);
                int voidMin = (viewer.getVoidMin() != null && viewer.getVoidMin().length() != 0 ? Integer.valueOf(viewer.getVoidMin()) : 0);
                // Values 0 to 9 are zero-padded, 10 to 59 are used as they are, and anything else
                // becomes "00". For example, "7" gives "07", "23" gives "23" and "75" gives "00".
                if (voidHour >= 0 && voidHour <= 9) {
                    voidHH = ("0" + voidHour);
                } else if (voidHour >= 10 && voidHour <= 59) {
                    voidHH = (voidHour + "");
                } else {
                    voidHH = "00";
                }
                // The minute follows the same rule as the hour. For example, "5" gives "05" and
                // "-3" gives "00".
                if (voidMin >= 0 && voidMin <= 9) {
                    voidMM = ("0" + voidMin);
                } else if (voidMin >= 10 && voidMin <= 59) {
                    voidMM = (voidMin + "");
                } else {
                    voidMM = "00";
                }
            } catch (Throwable e) {}
            // The chooser starts in the working directory and accepts folders only. The selected
            // folder becomes the parent of every XML file written below.
            JFileChooser chooser = new JFileChooser();
            chooser.setCurrentDirectory(new java.io.File("."));
            chooser.setDialogTitle("Select folder");
            chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            chooser.setAcceptAllFileFilterUsed(false);
            // Only an approved choice continues. Any other result returns, and nothing has been
            // written at that point.
            if (chooser.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) {
                System.out.println("getCurrentDirectory(): " + chooser.getCurrentDirectory());
                System.out.println("getSelectedFile() : " + chooser.getSelectedFile());
            } else {
                System.out.println("No Selection ");
                return;
            }
            
            // This chain handles only the first non-empty list, in the order POS, INV, DN, DRN,
            // RNC. For example, if both POS and INV rows qualified, only POS files are produced in
            // this call.
            if (!posTaxdtl.isEmpty()) {                
                // The first pass builds one "?" placeholder per qualifying row and collects the
                // matching document ids as bind parameters. For example, three rows give "?,?,?"
                // and three parameters.
                String strDocIdL = "";
                List<Object> docIdParams = new ArrayList<Object>();
                List<Posmas> listPos = new ArrayList<Posmas>();
                for (Taxdtl tx : posTaxdtl) {
                    try {
                        recKey = tx.getRecKey();
                        taxInvNo = tx.getTaxInvNo();
                        srcCode = tx.getSrcCode();
                        srcDocId = tx.getSrcDocId();
                    } catch (Exception e) {
                        LOG.error("error getting properties", e);
                        continue;
                    }
                    if (taxInvNo != null && taxInvNo.length() != 0 && recKey != null && srcCode != null && srcCode.length() != 0 && POSN.equals(srcCode)) {
                        strDocIdL = (strDocIdL == null || strDocIdL.length() == 0) ? "?" : strDocIdL + ",?";
                        docIdParams.add(srcDocId);
                    }
                }
                // The query runs only if at least one placeholder was added, which keeps the IN
                // list from being empty.
                if (strDocIdL != null && strDocIdL.length() > 0) {
                    // The matching POSMAS rows are fetched by DOC_ID in a single remote call and
                    // ordered by REC_KEY.
                    List posMasP1 = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POSMAS WHERE DOC_ID IN (" + strDocIdL + ") ORDER BY REC_KEY ASC", docIdParams.toArray(), Posmas.class);
                    if (posMasP1 != null && !posMasP1.isEmpty()) {
                        Iterator i = posMasP1.iterator();
                        while(i.hasNext()) {
                            listPos.add((Posmas) i.next());
                        }
                    }
                    posMasP1.clear();
                }
                
                // Without any POS master rows the method returns here. No file is written and no
                // success message is shown.
                if (listPos.isEmpty()) {
                    return;
                }
                
                // The second pass writes one file per qualifying row. The rows are re-read and
                // re-checked because the shared variables were overwritten in the first pass.
                for (Taxdtl tx : posTaxdtl) {
                    // A fresh formatter per row gives eight-digit year-month-day text for both the
                    // invoice date and the void date.
                    SimpleDateFormat dF = new SimpleDateFormat("yyyyMMdd");
                    try {
                        recKey = tx.getRecKey();
                        taxInvNo = tx.getTaxInvNo();
                        srcCode = tx.getSrcCode();
                        srcDocId = tx.getSrcDocId();
                        refDate = tx.getRefDate();
                    } catch (Exception e) {
                        LOG.error("error getting properties", e);
                        continue;
                    }
                    // This is the same qualifying test as in the first pass, so only rows that
                    // contributed to the query are exported.
                    if (taxInvNo != null && taxInvNo.length() != 0 && recKey != null && srcCode != null && srcCode.length() != 0 && POSN.equals(srcCode)) {
                        // The file name combines the chosen folder, the fixed C0701 prefix and the
                        // tax invoice number, for example "C0701-3.1-XML-" plus the number and
                        // ".XML". Two rows with the same invoice number write to the same path,
                        // and the later one replaces the earlier.
                        String cancelFilePatch = chooser.getSelectedFile() + System.getProperty("file.separator") + "C0701-3.1-XML" + "-" + taxInvNo + ".XML";
                        Posmas posMasC = null;
                        // A linear scan finds the POS master whose document id equals the row's
                        // source document id. The first match is used, and posMasC stays null if
                        // none matches.
                        Iterator iterC = listPos.iterator();
                        while (iterC.hasNext()) {
                            Posmas pm = (Posmas) iterC.next();
                            if (pm.getDocId().equals(srcDocId)) {
                                posMasC = pm;
                                break;
                            }                            
                        }
                            
                        // The seller number comes from the row's shop when a master was found and
                        // the shop has a non-empty number. Otherwise it comes from the
                        // organization, and if neither has one it is the empty string.
                        String sellerTaxRegNo = "";
                        final PosShopMas posShopMas = posMasC == null ? null : (PosShopMas) EpbApplicationUtility.getSingleEntityBeanResult(PosShopMas.class, "SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID = ?", Arrays.asList(new Object[]{posMasC.getShopId()}));
                        sellerTaxRegNo = (posShopMas == null ? "" : posShopMas.getTaxRegNo());
                        if (sellerTaxRegNo == null || sellerTaxRegNo.length() == 0) {
                            sellerTaxRegNo = (this.epOrg == null ? "" : this.epOrg.getTaxRegNo());
                        }

                        // Each file is built and written in its own try, so a failure on one row
                        // is logged and the loop goes on to the next row.
                        try {
                            dFact = DocumentBuilderFactory.newInstance();
                            build = dFact.newDocumentBuilder();
                            doc = build.newDocument();
                            // The document is created afresh for each row and has VoidInvoice as
                            // its single root.
                            root = doc.createElement("VoidInvoice");
                            // The namespace and schema location are set as plain attributes on an
                            // element created without a namespace, so they appear verbatim on the
                            // serialized root.
                            root.setAttribute("xsi:schemaLocation", "urn:GEINV:eInvoiceMessage:C0701:3.1 C0701.xsd");
                            root.setAttribute("xmlns", "urn:GEINV:eInvoiceMessage:C0701:3.1");
                            root.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
                            doc.appendChild(root);
                            // The child elements are appended in a fixed order: number, invoice
                            // date, buyer, seller, void date, void time, reason and remark.
                            Element canInvNo = doc.createElement("VoidInvoiceNumber");
                            canInvNo.appendChild(doc.createTextNode(taxInvNo));
                            root.appendChild(canInvNo);
                            Element invDate = doc.createElement("InvoiceDate");
                            // A missing reference date produces an empty InvoiceDate element
                            // rather than skipping the row.
                            invDate.appendChild(doc.createTextNode(refDate == null ? "" : dF.format(refDate)));
                            root.appendChild(invDate);
                            Element buyerTaxRegNo = doc.createElement("BuyerId");
                            // The buyer id is chosen in order of preference. First the row's tax
                            // reference, if it is non-blank after trimming (the untrimmed value is
                            // written). Next the POS master's tax reference number. Last the fixed
                            // all-zero string.
                            buyerTaxRegNo.appendChild(doc.createTextNode((tx.getTaxRef() != null && tx.getTaxRef().trim().length() != 0 ? tx.getTaxRef() : (posMasC.getTaxRefNo() != null && posMasC.getTaxRefNo().length() != 0 ? posMasC.getTaxRefNo() : "0000000000"))));
                            root.appendChild(buyerTaxRegNo);
                            Element sellerTaxRegNoEle = doc.createElement("SellerId");
                            // A null seller number is written as an empty element.
                            sellerTaxRegNoEle.appendChild(doc.createTextNode((sellerTaxRegNo == null ? "" : sellerTaxRegNo)));
                            root.appendChild(sellerTaxRegNoEle);
                            Element voidDateEle = doc.createElement("VoidDate");
                            // All files in one run share the same void date from the dialog.
                            voidDateEle.appendChild(doc.createTextNode(dF.format(voidDate)));
                            root.appendChild(voidDateEle);
                            Element voidTimeEle = doc.createElement("VoidTime");
                            // The seconds are always zero. For example, hour "07" and minute "05"
                            // give "07:05:00".
                            voidTimeEle.appendChild(doc.createTextNode(voidHH + ":" + voidMM + ":" + "00"));
                            root.appendChild(voidTimeEle);
                            Element voidReasonEle = doc.createElement("VoidReason");
                            // The void reason is the same fixed text for every row and every
                            // category.
                            voidReasonEle.appendChild(doc.createTextNode("作廢錯誤"));
                            root.appendChild(voidReasonEle);
                            Element remarkEle = doc.createElement("Remark");
                            // Remark is always written, as an empty element.
                            remarkEle.appendChild(doc.createTextNode((EMPTY)));
                            root.appendChild(remarkEle);
                            // The DOM is serialized with a default Transformer into a writer that
                            // encodes UTF-8, so non-ASCII text such as the reason is stored as
                            // UTF-8 bytes.
                            domSource = new DOMSource(doc);
                            fOS = new FileOutputStream(cancelFilePatch);
                            outStr = new OutputStreamWriter(fOS, "UTF-8");
                            result = new StreamResult(outStr);
                            TransformerFactory transformerFactory = TransformerFactory.newInstance();
                            transformer = transformerFactory.newTransformer();
                            // The file is created by the FileOutputStream above before the
                            // transform runs, so a transform failure can leave a partly written or
                            // empty file at that path.
                            transformer.transform(domSource, result);
                            outStr.close();
                        } catch (Exception e) { LOG.error("error exporting", e); }
                    }
                }
            } else if (!invTaxdtl.isEmpty()) {
                // Unlike the POS branch, this branch matches masters by source record key. It
                // joins the keys with commas directly into the SQL, for example keys 12 and 15
                // give "12,15".
                String strDocId = "";
                List<Invmas> listPos = new ArrayList<Invmas>();
                for (Taxdtl tx : invTaxdtl) {
                    String srcRecKey;
                    try {
                        recKey = tx.getRecKey();
                        taxInvNo = tx.getTaxInvNo();
                        srcCode = tx.getSrcCode();
                        srcDocId = tx.getSrcDocId();
                        // The source record key is turned into text here because it is
                        // concatenated into the IN list below.
                        srcRecKey = String.valueOf(tx.getSrcRecKey());
                    } catch (Exception e) {
                        LOG.error("error getting properties", e);
                        continue;
                    }
                    if (taxInvNo != null && taxInvNo.length() != 0 && recKey != null && srcCode != null && srcCode.length() != 0 && INVN.equals(srcCode)) {
                        strDocId = (strDocId == null || strDocId.length() == 0) ? srcRecKey : strDocId + "," + srcRecKey;
                    }
                }
                if (strDocId != null && strDocId.length() > 0) {                    
                    // The INVMAS rows are fetched by REC_KEY with no bind parameters, because the
                    // keys are already part of the SQL text.
                    List invMasP1 = EPBRemoteFunctionCall.pullEntities("SELECT * FROM INVMAS WHERE REC_KEY IN (" + strDocId + ") ORDER BY REC_KEY ASC", new Object[0], Invmas.class);
                    if (invMasP1 != null && !invMasP1.isEmpty()) {
                        Iterator i = invMasP1.iterator();
                        while(i.hasNext()) {
                            listPos.add((Invmas) i.next());
                        }
                    }
                    invMasP1.clear();
                }
                
                // If no invoice master rows came back, the method returns without writing files or
                // showing a message.
                if (listPos.isEmpty()) {
                    return;
                }  
                
                // This pass mirrors the POS write pass, but the buyer and seller values are taken
                // only from the row and the organization.
                for (Taxdtl tx : invTaxdtl) {
                    SimpleDateFormat dF = new SimpleDateFormat("yyyyMMdd");
                    try {
                        recKey = tx.getRecKey();
                        taxInvNo = tx.getTaxInvNo();
                        srcCode = tx.getSrcCode();
                        srcDocId = tx.getSrcDocId();
                        refDate = tx.getRefDate();
                    } catch (Exception e) {                        
                        LOG.error("error getting properties", e);
                        continue;
                    }
                    if (taxInvNo != null && taxInvNo.length() != 0 && recKey != null && srcCode != null && srcCode.length() != 0 && INVN.equals(srcCode)) {
                        String cancelFilePatch = chooser.getSelectedFile() + System.getProperty("file.separator") + "C0701-3.1-XML" + "-" + taxInvNo + ".XML";
                        Invmas posMasC = null;
                        Iterator iterC = listPos.iterator();
                        while (iterC.hasNext()) {
                            Invmas pm = (Invmas) iterC.next();
                            if (pm.getDocId().equals(srcDocId)) {
                                posMasC = pm;
                                break;
                            }                            
                        }
                            
                        // Invoice exports take the seller number from the organization row alone.
                        // There is no shop lookup.
                        String sellerTaxRegNo = (this.epOrg == null ? "" : this.epOrg.getTaxRegNo());

                        try {
                            dFact = DocumentBuilderFactory.newInstance();
                            build = dFact.newDocumentBuilder();
                            doc = build.newDocument();
                            root = doc.createElement("VoidInvoice");
                            root.setAttribute("xsi:schemaLocation", "urn:GEINV:eInvoiceMessage:C0701:3.1 C0701.xsd");
                            root.setAttribute("xmlns", "urn:GEINV:eInvoiceMessage:C0701:3.1");
                            root.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
                            doc.appendChild(root);
                            Element canInvNo = doc.createElement("VoidInvoiceNumber");
                            canInvNo.appendChild(doc.createTextNode(taxInvNo));
                            root.appendChild(canInvNo);
                            Element invDate = doc.createElement("InvoiceDate");
                            invDate.appendChild(doc.createTextNode(refDate == null ? "" : dF.format(refDate)));
                            root.appendChild(invDate);
                            Element buyerTaxRegNo = doc.createElement("BuyerId");
                            // The buyer id is the row's non-blank tax reference, or else the fixed
                            // all-zero string. No master field is consulted.
                            buyerTaxRegNo.appendChild(doc.createTextNode((tx.getTaxRef() != null && tx.getTaxRef().trim().length() != 0 ? tx.getTaxRef() : "0000000000")));
                            root.appendChild(buyerTaxRegNo);
                            Element sellerTaxRegNoEle = doc.createElement("SellerId");
                            sellerTaxRegNoEle.appendChild(doc.createTextNode((sellerTaxRegNo == null ? "" : sellerTaxRegNo)));
                            root.appendChild(sellerTaxRegNoEle);
                            Element voidDateEle = doc.createElement("VoidDate");
                            voidDateEle.appendChild(doc.createTextNode(dF.format(voidDate)));
                            root.appendChild(voidDateEle);
                            Element voidTimeEle = doc.createElement("VoidTime");
                            voidTimeEle.appendChild(doc.createTextNode(voidHH + ":" + voidMM + ":" + "00"));
                            root.appendChild(voidTimeEle);
                            Element voidReasonEle = doc.createElement("VoidReason");
                            voidReasonEle.appendChild(doc.createTextNode("作廢錯誤"));
                            root.appendChild(voidReasonEle);
                            Element remarkEle = doc.createElement("Remark");
                            remarkEle.appendChild(doc.createTextNode((EMPTY)));
                            root.appendChild(remarkEle);
                            domSource = new DOMSource(doc);
                            // Each file is opened per row at the path built above, so an existing
                            // file with that name is overwritten.
                            fOS = new FileOutputStream(cancelFilePatch);
                            outStr = new OutputStreamWriter(fOS, "UTF-8");
                            result = new StreamResult(outStr);
                            TransformerFactory transformerFactory = TransformerFactory.newInstance();
                            transformer = transformerFactory.newTransformer();
                            transformer.transform(domSource, result);
                            outStr.close();
                        } catch (Exception e) { LOG.error("error exporting", e); }
                    }
                }
            }   else if (!dnTaxdtl.isEmpty()) {
                // The DN branch is reached only when the POS and INV lists are both empty. Its
                // rows have already passed the BYPASSINV check during filtering.
                String strDocId = "";
                List<Domas> listPos = new ArrayList<Domas>();
                for (Taxdtl tx : dnTaxdtl) {
                    String srcRecKey;
                    try {
                        recKey = tx.getRecKey();
                        taxInvNo = tx.getTaxInvNo();
                        srcCode = tx.getSrcCode();
                        srcDocId = tx.getSrcDocId();
                        srcRecKey = String.valueOf(tx.getSrcRecKey());
                    } catch (Exception e) {
                        LOG.error("error getting properties", e);
                        continue;
                    }
                    // Only DN rows with an invoice number and a record key add their source record
                    // key to the comma-joined list.
                    if (taxInvNo != null && taxInvNo.length() != 0 && recKey != null && srcCode != null && srcCode.length() != 0 && DNN.equals(srcCode)) {
                        strDocId = (strDocId == null || strDocId.length() == 0) ? srcRecKey : strDocId + "," + srcRecKey;
                    }
                }
                if (strDocId != null && strDocId.length() > 0) {                    
                    // DOMAS rows are fetched by record key in one remote call, in the same way as
                    // the invoice branch.
                    List invMasP1 = EPBRemoteFunctionCall.pullEntities("SELECT * FROM DOMAS WHERE REC_KEY IN (" + strDocId + ") ORDER BY REC_KEY ASC", new Object[0], Domas.class);
                    if (invMasP1 != null && !invMasP1.isEmpty()) {
                        Iterator i = invMasP1.iterator();
                        while(i.hasNext()) {
                            listPos.add((Domas) i.next());
                        }
                    }
                    invMasP1.clear();
                }
                
                // An empty result stops the export here, so no DN file is written.
                if (listPos.isEmpty()) {
                    return;
                }  
                                
                for (Taxdtl tx : dnTaxdtl) {
                    SimpleDateFormat dF = new SimpleDateFormat("yyyyMMdd");
                    try {
                        recKey = tx.getRecKey();
                        taxInvNo = tx.getTaxInvNo();
                        srcCode = tx.getSrcCode();
                        srcDocId = tx.getSrcDocId();
                        refDate = tx.getRefDate();
                    } catch (Exception e) {                        
                        LOG.error("error getting properties", e);
                        continue;
                    }
                    if (taxInvNo != null && taxInvNo.length() != 0 && recKey != null && srcCode != null && srcCode.length() != 0 && DNN.equals(srcCode)) {
                        String cancelFilePatch = chooser.getSelectedFile() + System.getProperty("file.separator") + "C0701-3.1-XML" + "-" + taxInvNo + ".XML";
                        Domas posMasC = null;
                        Iterator iterC = listPos.iterator();
                        while (iterC.hasNext()) {
                            Domas pm = (Domas) iterC.next();
                            if (pm.getDocId().equals(srcDocId)) {
                                posMasC = pm;
                                break;
                            }                            
                        }
                            
                        // Like the invoice branch, DN exports take the seller number only from the
                        // organization row.
                        String sellerTaxRegNo = (this.epOrg == null ? "" : this.epOrg.getTaxRegNo());

                        try {
                            dFact = DocumentBuilderFactory.newInstance();
                            build = dFact.newDocumentBuilder();
                            doc = build.newDocument();
                            root = doc.createElement("VoidInvoice");
                            root.setAttribute("xsi:schemaLocation", "urn:GEINV:eInvoiceMessage:C0701:3.1 C0701.xsd");
                            root.setAttribute("xmlns", "urn:GEINV:eInvoiceMessage:C0701:3.1");
                            root.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
                            doc.appendChild(root);
                            Element canInvNo = doc.createElement("VoidInvoiceNumber");
                            canInvNo.appendChild(doc.createTextNode(taxInvNo));
                            root.appendChild(canInvNo);
                            Element invDate = doc.createElement("InvoiceDate");
                            invDate.appendChild(doc.createTextNode(refDate == null ? "" : dF.format(refDate)));
                            root.appendChild(invDate);
                            Element buyerTaxRegNo = doc.createElement("BuyerId");
                            // The DN buyer id follows the same rule as for invoices: the row's tax
                            // reference, or else the zero string.
                            buyerTaxRegNo.appendChild(doc.createTextNode((tx.getTaxRef() != null && tx.getTaxRef().trim().length() != 0 ? tx.getTaxRef() : "0000000000")));
                            root.appendChild(buyerTaxRegNo);
                            Element sellerTaxRegNoEle = doc.createElement("SellerId");
                            sellerTaxRegNoEle.appendChild(doc.createTextNode((sellerTaxRegNo == null ? "" : sellerTaxRegNo)));
                            root.appendChild(sellerTaxRegNoEle);
                            Element voidDateEle = doc.createElement("VoidDate");
                            voidDateEle.appendChild(doc.createTextNode(dF.format(voidDate)));
                            root.appendChild(voidDateEle);
                            Element voidTimeEle = doc.createElement("VoidTime");
                            voidTimeEle.appendChild(doc.createTextNode(voidHH + ":" + voidMM + ":" + "00"));
                            root.appendChild(voidTimeEle);
                            Element voidReasonEle = doc.createElement("VoidReason");
                            voidReasonEle.appendChild(doc.createTextNode("作廢錯誤"));
                            root.appendChild(voidReasonEle);
                            Element remarkEle = doc.createElement("Remark");
                            remarkEle.appendChild(doc.createTextNode((EMPTY)));
                            root.appendChild(remarkEle);
                            domSource = new DOMSource(doc);
                            fOS = new FileOutputStream(cancelFilePatch);
                            outStr = new OutputStreamWriter(fOS, "UTF-8");
                            result = new StreamResult(outStr);
                            TransformerFactory transformerFactory = TransformerFactory.newInstance();
                            transformer = transformerFactory.newTransformer();
                            transformer.transform(domSource, result);
                            outStr.close();
                        } catch (Exception e) { LOG.error("error exporting", e); }
                    }
                }
            }   else if (!drnTaxdtl.isEmpty()) {
                // The DRN branch runs only when the POS, INV and DN lists are all empty.
                String strDocId = "";
                List<Drnmas> listPos = new ArrayList<Drnmas>();
                for (Taxdtl tx : drnTaxdtl) {
                    String srcRecKey;
                    try {
                        recKey = tx.getRecKey();
                        taxInvNo = tx.getTaxInvNo();
                        srcCode = tx.getSrcCode();
                        srcDocId = tx.getSrcDocId();
                        srcRecKey = String.valueOf(tx.getSrcRecKey());
                    } catch (Exception e) {
                        LOG.error("error getting properties", e);
                        continue;
                    }
                    if (taxInvNo != null && taxInvNo.length() != 0 && recKey != null && srcCode != null && srcCode.length() != 0 && DRNN.equals(srcCode)) {
                        strDocId = (strDocId == null || strDocId.length() == 0) ? srcRecKey : strDocId + "," + srcRecKey;
                    }
                }
                if (strDocId != null && strDocId.length() > 0) {                    
                    // The DRNMAS rows are loaded by the comma-joined source record keys gathered
                    // just above.
                    List invMasP1 = EPBRemoteFunctionCall.pullEntities("SELECT * FROM DRNMAS WHERE REC_KEY IN (" + strDocId + ") ORDER BY REC_KEY ASC", new Object[0], Drnmas.class);
                    if (invMasP1 != null && !invMasP1.isEmpty()) {
                        Iterator i = invMasP1.iterator();
                        while(i.hasNext()) {
                            listPos.add((Drnmas) i.next());
                        }
                    }
                    invMasP1.clear();
                }
                
                // If no DRN master row is found, the method returns before writing any DRN file.
                if (listPos.isEmpty()) {
                    return;
                }   
                
                for (Taxdtl tx : drnTaxdtl) {
                    SimpleDateFormat dF = new SimpleDateFormat("yyyyMMdd");
                    try {
                        recKey = tx.getRecKey();
                        taxInvNo = tx.getTaxInvNo();
                        srcCode = tx.getSrcCode();
                        srcDocId = tx.getSrcDocId();
                        refDate = tx.getRefDate();
                    } catch (Exception e) {
                        LOG.error("error getting properties", e);
                        continue;
                    }
                    if (taxInvNo != null && taxInvNo.length() != 0 && recKey != null && srcCode != null && srcCode.length() != 0 && DRNN.equals(srcCode)) {
                        String cancelFilePatch = chooser.getSelectedFile() + System.getProperty("file.separator") + "C0701-3.1-XML" + "-" + taxInvNo + ".XML";
                        Drnmas posMasC = null;
                        Iterator iterC = listPos.iterator();
                        while (iterC.hasNext()) {
                            Drnmas pm = (Drnmas) iterC.next();
                            if (pm.getDocId().equals(srcDocId)) {
                                posMasC = pm;
                                break;
                            }                            
                        }
                            
                        // The seller number falls back to an empty string when no organization row
                        // was loaded.
                        String sellerTaxRegNo = (this.epOrg == null ? "" : this.epOrg.getTaxRegNo());

                        try {
                            dFact = DocumentBuilderFactory.newInstance();
                            build = dFact.newDocumentBuilder();
                            doc = build.newDocument();
                            root = doc.createElement("VoidInvoice");
                            root.setAttribute("xsi:schemaLocation", "urn:GEINV:eInvoiceMessage:C0701:3.1 C0701.xsd");
                            root.setAttribute("xmlns", "urn:GEINV:eInvoiceMessage:C0701:3.1");
                            root.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
                            doc.appendChild(root);
                            Element canInvNo = doc.createElement("VoidInvoiceNumber");
                            canInvNo.appendChild(doc.createTextNode(taxInvNo));
                            root.appendChild(canInvNo);
                            Element invDate = doc.createElement("InvoiceDate");
                            invDate.appendChild(doc.createTextNode(refDate == null ? "" : dF.format(refDate)));
                            root.appendChild(invDate);
                            Element buyerTaxRegNo = doc.createElement("BuyerId");
                            buyerTaxRegNo.appendChild(doc.createTextNode((tx.getTaxRef() != null && tx.getTaxRef().trim().length() != 0 ? tx.getTaxRef() : "0000000000")));
                            root.appendChild(buyerTaxRegNo);
                            Element sellerTaxRegNoEle = doc.createElement("SellerId");
                            sellerTaxRegNoEle.appendChild(doc.createTextNode((sellerTaxRegNo == null ? "" : sellerTaxRegNo)));
                            root.appendChild(sellerTaxRegNoEle);
                            Element voidDateEle = doc.createElement("VoidDate");
                            voidDateEle.appendChild(doc.createTextNode(dF.format(voidDate)));
                            root.appendChild(voidDateEle);
                            Element voidTimeEle = doc.createElement("VoidTime");
                            voidTimeEle.appendChild(doc.createTextNode(voidHH + ":" + voidMM + ":" + "00"));
                            root.appendChild(voidTimeEle);
                            Element voidReasonEle = doc.createElement("VoidReason");
                            voidReasonEle.appendChild(doc.createTextNode("作廢錯誤"));
                            root.appendChild(voidReasonEle);
                            Element remarkEle = doc.createElement("Remark");
                            remarkEle.appendChild(doc.createTextNode((EMPTY)));
                            root.appendChild(remarkEle);
                            domSource = new DOMSource(doc);
                            fOS = new FileOutputStream(cancelFilePatch);
                            outStr = new OutputStreamWriter(fOS, "UTF-8");
                            result = new StreamResult(outStr);
                            TransformerFactory transformerFactory = TransformerFactory.newInstance();
                            transformer = transformerFactory.newTransformer();
                            transformer.transform(domSource, result);
                            outStr.close();
                        } catch (Exception e) { LOG.error("error exporting", e); }
                    }
                }
            }  else if (!rncTaxdtl.isEmpty()) {
                // The RNC branch is the last in the chain and runs only when every other list is
                // empty. Its rows have already passed the BYPASSCRN check.
                String strDocId = "";
                List<Rncmas> listPos = new ArrayList<Rncmas>();
                for (Taxdtl tx : rncTaxdtl) {
                    String srcRecKey;
                    try {
                        recKey = tx.getRecKey();
                        taxInvNo = tx.getTaxInvNo();
                        srcCode = tx.getSrcCode();
                        srcDocId = tx.getSrcDocId();
                        srcRecKey = String.valueOf(tx.getSrcRecKey());
                    } catch (Exception e) {
                        LOG.error("error getting properties", e);
                        continue;
                    }
                    // The qualifying test repeats the filter conditions, so the key list holds
                    // only RNC rows that have an invoice number.
                    if (taxInvNo != null && taxInvNo.length() != 0 && recKey != null && srcCode != null && srcCode.length() != 0 && RNCN.equals(srcCode)) {
                        strDocId = (strDocId == null || strDocId.length() == 0) ? srcRecKey : strDocId + "," + srcRecKey;
                    }
                }
                if (strDocId != null && strDocId.length() > 0) {                    
                    // The RNCMAS rows are fetched by record key, and an empty key list skips the
                    // query entirely.
                    List invMasP1 = EPBRemoteFunctionCall.pullEntities("SELECT * FROM RNCMAS WHERE REC_KEY IN (" + strDocId + ") ORDER BY REC_KEY ASC", new Object[0], Rncmas.class);
                    if (invMasP1 != null && !invMasP1.isEmpty()) {
                        Iterator i = invMasP1.iterator();
                        while(i.hasNext()) {
                            listPos.add((Rncmas) i.next());
                        }
                    }
                    invMasP1.clear();
                }
                
                // An empty RNC master result ends the export without a success message.
                if (listPos.isEmpty()) {
                    return;
                }                   
                
                for (Taxdtl tx : rncTaxdtl) {
                    SimpleDateFormat dF = new SimpleDateFormat("yyyyMMdd");
                    try {
                        recKey = tx.getRecKey();
                        taxInvNo = tx.getTaxInvNo();
                        srcCode = tx.getSrcCode();
                        srcDocId = tx.getSrcDocId();
                        refDate = tx.getRefDate();
                    } catch (Exception e) {
                        LOG.error("error getting properties", e);
                        continue;
                    }
                    if (taxInvNo != null && taxInvNo.length() != 0 && recKey != null && srcCode != null && srcCode.length() != 0 && RNCN.equals(srcCode)) {
                        String cancelFilePatch = chooser.getSelectedFile() + System.getProperty("file.separator") + "C0701-3.1-XML" + "-" + taxInvNo + ".XML";
                        Rncmas posMasC = null;
                        Iterator iterC = listPos.iterator();
                        while (iterC.hasNext()) {
                            Rncmas pm = (Rncmas) iterC.next();
                            if (pm.getDocId().equals(srcDocId)) {
                                posMasC = pm;
                                break;
                            }                            
                        }
                            
                        // RNC exports use the organization's tax registration number as the
                        // seller, like the other non-POS categories.
                        String sellerTaxRegNo = (this.epOrg == null ? "" : this.epOrg.getTaxRegNo());

                        try {
                            dFact = DocumentBuilderFactory.newInstance();
                            build = dFact.newDocumentBuilder();
                            doc = build.newDocument();
                            root = doc.createElement("VoidInvoice");
                            root.setAttribute("xsi:schemaLocation", "urn:GEINV:eInvoiceMessage:C0701:3.1 C0701.xsd");
                            root.setAttribute("xmlns", "urn:GEINV:eInvoiceMessage:C0701:3.1");
                            root.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
                            doc.appendChild(root);
                            Element canInvNo = doc.createElement("VoidInvoiceNumber");
                            canInvNo.appendChild(doc.createTextNode(taxInvNo));
                            root.appendChild(canInvNo);
                            Element invDate = doc.createElement("InvoiceDate");
                            invDate.appendChild(doc.createTextNode(refDate == null ? "" : dF.format(refDate)));
                            root.appendChild(invDate);
                            Element buyerTaxRegNo = doc.createElement("BuyerId");
                            // The buyer id is the row's non-blank tax reference, or else the fixed
                            // zero string.
                            buyerTaxRegNo.appendChild(doc.createTextNode((tx.getTaxRef() != null && tx.getTaxRef().trim().length() != 0 ? tx.getTaxRef() : "0000000000")));
                            root.appendChild(buyerTaxRegNo);
                            Element sellerTaxRegNoEle = doc.createElement("SellerId");
                            sellerTaxRegNoEle.appendChild(doc.createTextNode((sellerTaxRegNo == null ? "" : sellerTaxRegNo)));
                            root.appendChild(sellerTaxRegNoEle);
                            Element voidDateEle = doc.createElement("VoidDate");
                            voidDateEle.appendChild(doc.createTextNode(dF.format(voidDate)));
                            root.appendChild(voidDateEle);
                            Element voidTimeEle = doc.createElement("VoidTime");
                            voidTimeEle.appendChild(doc.createTextNode(voidHH + ":" + voidMM + ":" + "00"));
                            root.appendChild(voidTimeEle);
                            Element voidReasonEle = doc.createElement("VoidReason");
                            voidReasonEle.appendChild(doc.createTextNode("作廢錯誤"));
                            root.appendChild(voidReasonEle);
                            Element remarkEle = doc.createElement("Remark");
                            remarkEle.appendChild(doc.createTextNode((EMPTY)));
                            root.appendChild(remarkEle);
                            domSource = new DOMSource(doc);
                            fOS = new FileOutputStream(cancelFilePatch);
                            outStr = new OutputStreamWriter(fOS, "UTF-8");
                            result = new StreamResult(outStr);
                            TransformerFactory transformerFactory = TransformerFactory.newInstance();
                            transformer = transformerFactory.newTransformer();
                            transformer.transform(domSource, result);
                            outStr.close();
                        } catch (Exception e) { LOG.error("error exporting", e); }
                    }
                }
            }
                      
            // The success message is shown once after the chosen branch completes, even if some
            // individual files failed and were only logged.
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_EXPORT_SUCCEEDED"), (String) this.getValue(NAME), JOptionPane.INFORMATION_MESSAGE);

        } catch (Exception e) { 
            // Any exception that escapes the per-row handlers, such as a failed query or a cast
            // error, is logged here and ends the export without a message to the user.
            LOG.error("error exporting", e);
        } finally {
            // This runs on every exit, including the early returns, so the input stream is always
            // closed once it has been opened.
            closeIO(ois);
            if (fWr != null) {
                try {
                    fWr.close();
                } catch (Throwable ex) {LOG.error("error exporting", ex);}
            }
        }
    }
    
    /**
     * Closes the given stream if it is non-null, and logs a failure to close instead of throwing
     * it.
     */
    private void closeIO(Closeable ioObj) {
        if (ioObj != null) {
            try {
                ioObj.close();
            } catch (Exception ex) {
                LOG.error("error closing IO", ex);
            }
        }
    }
    
    
    /**
     * Returns the name of the POS return record whose RETURN_ID equals rt. A null or empty id, or
     * no matching record, gives the empty string without a lookup in the first case.
     */
    private String getReturnName(String rt) {
        if (rt == null || rt.length() == 0) {
            return (EMPTY);
        }
        // The lookup expects at most one row for a given return id and reads it through the
        // single-result helper.
        final PosReturnMas posReturnMas = (PosReturnMas) EpbApplicationUtility.getSingleEntityBeanResult(PosReturnMas.class, "SELECT * FROM POS_RETURN_MAS WHERE RETURN_ID = ?", Arrays.asList(new Object[]{rt}));
        return posReturnMas == null ? (EMPTY) : posReturnMas.getName();
    }
    
    /**
     * Called from the constructor once super has run. It needs the application home and the
     * bundle, both of which are ready by then.
     */
    private void postInit() {
        // The action's display name comes from the "taxdtl" bundle, and act later reads it back as
        // the title of the dialog and the message.
        this.putValue(NAME, bundle.getString("ACTION_EXPORT2"));
        final String locId = super.getApplicationHome().getLocId();
        final String orgId = super.getApplicationHome().getOrgId();
        // The DN bypass flag is read for the application home's location and org, not per record.
        // It stays fixed for the life of this action.
        dnBypassinv = BusinessUtility.getAppSetting("DNN", locId, orgId, "BYPASSINV");
        // The RNC flag uses the BYPASSCRN setting key under RNCN. A DN or RNC row is exported only
        // if its flag is "Y".
        rncBypassinv = BusinessUtility.getAppSetting("RNCN", locId, orgId, "BYPASSCRN");
    }
    
    static final private Log LOG = LogFactory.getLog(TaxdtlExport2Action.class);
    /**
     * The bundle is loaded when the instance is created, before the constructor body runs, so
     * postInit can already use it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("taxdtl", BundleControl.getAppBundleControl());
    /**
     * The export type value that restricts export to POS rows and skips the EINVTW setting checks.
     */
    private static final String EXPORT_NV = "A";
    private static final String NAME = "Name";
    private static final String EMPTY = "";
    private static final String POSN = "POSN";
    private static final String INVN = "INVN";
    private static final String DNN = "DNN";
    private static final String DRNN = "DRNN";
    private static final String RNCN = "RNCN";    
    private static final String STRING_YES = "Y";
    /**
     * Fixed by the constructor. It chooses between the POS-only filter and the per-category,
     * settings-driven filter in act.
     */
    private final String exportType;
    /**
     * Reloaded at the start of each act call from the first EP_ORG row for the current org. It may
     * be null.
     */
    private EpOrg epOrg;
    /**
     * Both flags default to "N", which blocks DN and RNC rows until postInit replaces them with
     * the stored settings.
     */
    private String dnBypassinv = "N";
    private String rncBypassinv = "N";
    /**
     * Creates an instance.
     */
    public TaxdtlExport2Action(View compoundView, Block block, String exportType) {
        super(compoundView, block);
        this.exportType = exportType;
        // postInit must run after super because it reads the application home that the superclass
        // provides.
        postInit();
    }    
}
