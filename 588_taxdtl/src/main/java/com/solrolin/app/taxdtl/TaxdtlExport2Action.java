/*
 * Lets the user write a void-invoice XML file for each POSN-sourced tax detail line that carries a
 * tax invoice number. When the action fires, it reads the serialized Taxdtl rows from the block's
 * last temp file and keeps the qualifying ones. It then asks for a void date and time through
 * TaxdtlExport2View and for a target folder. One query loads the matching Posmas headers, and each
 * row is written as its own file, with seller and buyer ids resolved per row.
 */
package com.solrolin.app.taxdtl;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.PosReturnMas;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.Posmas;
import com.bririren.pst.entity.Taxdtl;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.event.ActionEvent;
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
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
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
 * Swing action whose display name comes from the taxdtl bundle; each invocation runs the whole
 * export synchronously on the calling thread.
 */
public class TaxdtlExport2Action extends AbstractAction {

    private static final Log LOG = LogFactory.getLog(TaxdtlExport2Action.class);
    /**
     * Supplies the action name and the success message; the action name also doubles as the dialog
     * titles.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("taxdtl", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    private final View compoundView;
    /**
     * Only the last temp file of this block is read; it must exist when the action fires.
     */
    private final Block taxdtlBlock;
    private final Block block;

    /**
     * The action name is set in the constructor so it is ready before any button or menu binds to
     * this action.
     */
    public TaxdtlExport2Action(View compoundView, Block block, ApplicationHome applicationHome, Block taxdtlBlock) {
        this.applicationHome = applicationHome;
        this.compoundView = compoundView;
        this.block = block;
        this.taxdtlBlock = taxdtlBlock;

        postInit();
    }

    public void actionPerformed(ActionEvent e) {

        ObjectInputStream ois = null;
        FileWriter fileWriter = null;
        try {
            ois = new ObjectInputStream(
                    new BufferedInputStream(new FileInputStream(taxdtlBlock.getLastTempFile())));

            Object object;
            Taxdtl taxdtl;
            List<Taxdtl> taxdtls = new ArrayList<Taxdtl>();
            while (true) {
                object = null;
                try {
                    // Reading past the last object throws, which is caught here and leaves object
                    // null; that, or any other read failure, ends the loop with whatever was read
                    // so far.
                    object = ois.readObject();
                } catch (Throwable ex) {
                    LOG.error("error reading", ex);
                }
                if (null == object) {
                    break;
                }
                taxdtl = (Taxdtl) object;
                // Only rows with source code POSN and a non-empty tax invoice number are kept.
                if (taxdtl.getSrcCode() != null && "POSN".equals(taxdtl.getSrcCode())
                        && taxdtl.getTaxInvNo() != null && taxdtl.getTaxInvNo().length() != 0) {
                    taxdtls.add(taxdtl);
                }
            }
            // With nothing to export, the action returns silently: no dialog and no message.
            if (taxdtls.isEmpty()) {
                return ;
            }

            final TaxdtlExport2View view = new TaxdtlExport2View();
            View.showDialog(view, (String) this.getValue(Action.NAME));
            // Cancel ends the export before any folder is chosen or any file is written.
            if (view.isCancelled()) {
                return ;
            }
            // A cleared date picker falls back to the current date.
            Date voidDate = view.getVoidDate() == null ? new Date() : view.getVoidDate();
            String voidHour = "00";
            String voidMin = "00";
            try {
                // Both values are parsed before either string is assigned, so a non-numeric entry
                // in either field leaves both hour and minute at "00"; an empty field counts as 0.
                int voidHourInt = (view.getVoidHour() != null && view.getVoidHour().length() != 0 ? Integer.valueOf(view.getVoidHour()) : 0);
                int voidMinInt = (view.getVoidMin() != null && view.getVoidMin().length() != 0 ? Integer.valueOf(view.getVoidMin()) : 0);

                // Single digits get a leading zero, for example 7 becomes "07"; values in the
                // two-digit band are kept as typed, and anything else becomes "00".
                if (voidHourInt >= 0 && voidHourInt <= 9) {
                    voidHour = "0" + voidHourInt;
                } else if (voidHourInt >= 10 && voidHourInt <= 59) {
                    voidHour = voidHourInt + "";
                } else {
                    voidHour = "00";
                }

                if (voidMinInt >= 0 && voidMinInt <= 9) {
                    voidMin = "0" + voidMinInt;
                } else if (voidMinInt >= 10 && voidMinInt <= 59) {
                    voidMin = voidMinInt + "";
                } else {
                    voidMin = "00";
                }
            } catch (Throwable t) {
            }
            // The chooser allows only directories and starts in the process working directory;
            // each file goes directly into the chosen folder.
            JFileChooser chooser = new JFileChooser();
            chooser.setCurrentDirectory(new File("."));
            chooser.setDialogTitle("Select folder");
            chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            chooser.setAcceptAllFileFilterUsed(false);
            if (chooser.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) {
                System.out.println("getCurrentDirectory(): "
                        + chooser.getCurrentDirectory());
                System.out.println("getSelectedFile() : "
                        + chooser.getSelectedFile());

                // Builds a comma-separated list of quoted document ids for one IN query, so all
                // headers are fetched in a single round trip.
                String srcDocIdMasClause = "";
                for (Taxdtl taxdtlItem : taxdtls) {
                    BigDecimal recKey;
                    String taxInvNo;
                    String srcCode;
                    String srcDocId;
                    try {
                        recKey = taxdtlItem.getRecKey();
                        taxInvNo = taxdtlItem.getTaxInvNo();
                        srcCode = taxdtlItem.getSrcCode();
                        srcDocId = taxdtlItem.getSrcDocId();
                    } catch (Exception ex) {
                        LOG.error("error getting properties", ex);
                        continue;
                    }
                    // Repeats the earlier filter plus a non-null record key, so rows that fail it
                    // add nothing to the query.
                    if (taxInvNo == null || taxInvNo.length() == 0 || recKey == null || srcCode == null || srcCode.length() == 0 || !"POSN".equals(srcCode)) {
                        continue;
                    }
                    // single quotes are doubled so the id stays a SQL string literal
                    String escapedDocId = String.valueOf(srcDocId).replace("'", "''");
                    // For ids A1 and O'B this yields 'A1','O''B'; a null id becomes the text null
                    // through String.valueOf.
                    srcDocIdMasClause = (srcDocIdMasClause == null || srcDocIdMasClause.length() == 0) ? "'" + escapedDocId + "'" : srcDocIdMasClause + ",'" + escapedDocId + "'";
                }
                List<Posmas> posmasAll = new ArrayList<Posmas>();
                if (srcDocIdMasClause != null && srcDocIdMasClause.length() > 0) {
                    // Headers come back ordered by record key; the per-row lookup below takes the
                    // first header whose document id matches.
                    List<?> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POSMAS WHERE DOC_ID IN (" + srcDocIdMasClause + ") ORDER BY REC_KEY ASC", new Object[0], Posmas.class);
                    Posmas entity;
                    if (entities != null && !entities.isEmpty()) {
                        for (Object entityObj : entities) {
                            entity = (Posmas) entityObj;
                            posmasAll.add(entity);
                        }
                    }
                    entities.clear();
                }
                // If no header matches any document id, the export stops here without writing
                // files or showing the success message.
                if (posmasAll.isEmpty()) {
                    return ;
                }
                for (Taxdtl taxdtlItem : taxdtls) {
                    // A fresh formatter per row renders dates as eight digits, for example
                    // 20240305.
                    final SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                    BigDecimal recKey;
                    String taxInvNo;
                    String srcCode;
                    String srcDocId;
                    Date refDate;
                    try {
                        recKey = taxdtlItem.getRecKey();
                        taxInvNo = taxdtlItem.getTaxInvNo();
                        srcCode = taxdtlItem.getSrcCode();
                        srcDocId = taxdtlItem.getSrcDocId();
                        refDate = taxdtlItem.getRefDate();
                    } catch (Exception ex) {
                        LOG.error("error getting properties", ex);
                        continue;
                    }
                    // Same filter as when building the id list, so only rows that took part in the
                    // query are exported.
                    if (taxInvNo == null || taxInvNo.length() == 0 || recKey == null || srcCode == null || srcCode.length() == 0 || !"POSN".equals(srcCode)) {
                        continue;
                    }
                    // For tax invoice AB12345678 and folder /out this gives
                    // /out/C0701-3.1-XML-AB12345678.XML; an existing file of that name is
                    // overwritten.
                    String cancelFilePatch = chooser.getSelectedFile() + System.getProperty("file.separator") + "C0701-3.1-XML" + "-" + taxInvNo + ".XML";

                    Posmas posmasSale = null;

                    for (Posmas posmas : posmasAll) {
                        if (posmas.getDocId().equals(srcDocId)) {
                            posmasSale = posmas;
                            break;
                        }
                    }


                    String taxRegNo = "";
                    // The seller id comes from the sale's shop record; if that is missing or
                    // blank, it falls back to the organisation of the running application.
                    PosShopMas posShopMas = posmasSale == null ? null : (PosShopMas) EpbApplicationUtility.getSingleEntityBeanResult(PosShopMas.class, "SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID = ?", Arrays.asList(new Object[]{posmasSale.getShopId()}));
                    taxRegNo = (posShopMas == null) ? "" : posShopMas.getTaxRegNo();
                    if (taxRegNo == null || taxRegNo.length() == 0) {
                        EpOrg epOrg = (EpOrg) EpbApplicationUtility.getSingleEntityBeanResult(EpOrg.class, "SELECT * FROM EP_ORG WHERE ORG_ID = ?", Arrays.asList(new Object[]{applicationHome.getOrgId()}));
                        taxRegNo = (epOrg == null) ? "" : epOrg.getTaxRegNo();
                    }

                    // Each invoice is built and written in its own try block, so a failure is
                    // logged and the loop moves on to the next row.
                    try {
                        // Create DocumentBuilderFactory
                        DocumentBuilderFactory factory =
                                DocumentBuilderFactory.newInstance();
                        // Create DocumentBuilder
                        DocumentBuilder builder = factory.newDocumentBuilder();

                        // Create blank DOM Document
                        Document document = builder.newDocument();
                        // The document is built without namespace awareness, so the default
                        // namespace, xsi prefix and schema location are written as plain
                        // attributes on the root.
                        Element rootElement = document.createElement("VoidInvoice");
                        rootElement.setAttribute("xsi:schemaLocation", "urn:GEINV:eInvoiceMessage:C0701:3.1 C0701.xsd");
                        rootElement.setAttribute("xmlns", "urn:GEINV:eInvoiceMessage:C0701:3.1");
                        rootElement.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
                        // Append root element to document
                        document.appendChild(rootElement);

                        Element cancelInvoiceNumberElement = document.createElement("VoidInvoiceNumber");
                        cancelInvoiceNumberElement.appendChild(document.createTextNode(taxInvNo));
                        rootElement.appendChild(cancelInvoiceNumberElement);

                        Element invoiceDateElement = document.createElement("InvoiceDate");
                        // A missing reference date produces an empty InvoiceDate element rather
                        // than omitting it.
                        invoiceDateElement.appendChild(document.createTextNode(refDate == null
                                ? "" : yyyyMMddSimpleDateFormat.format(refDate)));
                        rootElement.appendChild(invoiceDateElement);

                        Element buyerIdElement = document.createElement("BuyerId");
                        // Buyer id order: the tax detail's own reference if it is not blank after
                        // trimming, then the sale header's tax reference number, else ten zeros.
                        buyerIdElement.appendChild(document.createTextNode(
                                taxdtlItem.getTaxRef() != null && taxdtlItem.getTaxRef().trim().length() != 0
                                ? taxdtlItem.getTaxRef()
                                : posmasSale.getTaxRefNo() != null && posmasSale.getTaxRefNo().length() != 0
                                ? posmasSale.getTaxRefNo()
                                : "0000000000"));
                        rootElement.appendChild(buyerIdElement);

                        Element sellerIdElement = document.createElement("SellerId");
                        sellerIdElement.appendChild(document.createTextNode(taxRegNo == null ? "" : taxRegNo));
                        rootElement.appendChild(sellerIdElement);

                        Element voidDateElement = document.createElement("VoidDate");
                        // Every file in one run shares the same void date and time taken from the
                        // dialog.
                        voidDateElement.appendChild(document.createTextNode(yyyyMMddSimpleDateFormat.format(voidDate)));
                        rootElement.appendChild(voidDateElement);

                        Element voidTimeElement = document.createElement("VoidTime");
                        // Seconds are always zero; hour 9 and minute 5 give 09:05:00.
                        voidTimeElement.appendChild(document.createTextNode(voidHour + ":" + voidMin + ":" + "00"));
                        rootElement.appendChild(voidTimeElement);

                        Element voidReasonElement = document.createElement("VoidReason");
                        // Every file carries the same fixed void reason text.
                        voidReasonElement.appendChild(document.createTextNode("作廢錯誤"));
                        rootElement.appendChild(voidReasonElement);

                        Element remarkElement = document.createElement("Remark");
                        remarkElement.appendChild(document.createTextNode(""));
                        rootElement.appendChild(remarkElement);

                        // Create DOMSource for doc
                        DOMSource source = new DOMSource(document);
                        // Create StreamResult for the output file
                        FileOutputStream fileOutputStream = new FileOutputStream(cancelFilePatch);
                        // The writer fixes the file encoding to UTF-8; the transformer is created
                        // with default output settings.
                        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream, "UTF-8");
                        StreamResult result = new StreamResult(outputStreamWriter);
                        // Transform document to the output file
                        TransformerFactory tFactory = TransformerFactory.newInstance();
                        Transformer transformer = tFactory.newTransformer();
                        try {
                            transformer.transform(source, result);
                        } finally {
                            // Closing the writer also closes the underlying file stream, even when
                            // the transform throws.
                            outputStreamWriter.close();
                        }
                    } catch (Exception ex) {
                        LOG.error("error exporting", ex);
                    }
                }

                // Shown once after the loop, even if individual files failed and were only logged.
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_EXPORT_SUCCEEDED"), (String) this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            } else {
                System.out.println("No Selection ");
            }
        } catch (Exception ex) {
            LOG.error("error exporting", ex);
        } finally {
            // The temp-file stream is released on every path, including the early returns.
            closeIO(ois);
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (Throwable ex) {
                    LOG.error("error exporting", ex);
                }
            }
        }
    }

    /**
     * Closes quietly: a failure on close is logged and not rethrown.
     */
    private void closeIO(final Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ex) {
                LOG.error("error closing IO", ex);
            }
        }
    }

    /**
     * Returns the name of the POS return record with this id, or an empty string for a null or
     * empty id or when no record is found.
     */
    private String getReturnName(String returnId) {
        if (returnId == null || returnId.length() == 0) {
            return "";
        }
        PosReturnMas posReturnMas = (PosReturnMas) EpbApplicationUtility.getSingleEntityBeanResult(PosReturnMas.class, "SELECT * FROM POS_RETURN_MAS WHERE RETURN_ID = ?", Arrays.asList(new Object[]{returnId}));
        return (posReturnMas == null) ? "" : posReturnMas.getName();
    }

    /**
     * Invoked from constructor.
     */
    private void postInit() {
        // The bundle key must exist, or getString throws and the action cannot be constructed.
        this.putValue(Action.NAME, bundle.getString("ACTION_EXPORT2"));
    }
}
