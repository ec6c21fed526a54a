package com.solrolin.epbtls.framework;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpRpt;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.bririren.tls.util.FaxUtl;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import java.awt.print.PrinterJob;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import javax.print.PrintService;
import javax.swing.Action;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JOptionPane;
import javax.swing.event.ListSelectionListener;

import net.sf.jasperreports.engine.JRAbstractExporter;
import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.export.JRPrintServiceExporter;
import net.sf.jasperreports.engine.export.JRPrintServiceExporterParameter;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public final class OnlineReportView extends View implements ListSelectionListener {
    
    private static final Log LOG = LogFactory.getLog(OnlineReportView.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private final ApplicationHome clientApplicationHome;
    private final List<Object> clientDocumentBeans;
    private final boolean customerInformationApplicable;
    private final boolean supplierInformationApplicable;
    private final List<EpRpt> epRpts = new ArrayList<>();
    private final DefaultListSelectionModel reportTableSelectionModel;
    private final Action savePDFAction;
    private final Action faxReportAction;
    private boolean printingReport = false;
    
    private void savePDF() {
        try {
            // Guards against a second print, PDF or fax run while one is in progress; the flag is
            // set only after a report is selected and cleared in finally.
            if (printingReport) {
                return;
            }
            // These application codes are handled per line by savePDFByLine and never need a
            // report selected in the table.
            if ("APPAYBH".equals(clientApplicationHome.getAppCode())
                    || "APPAYBHN".equals(clientApplicationHome.getAppCode())
                    || "ARSTAT".equals(clientApplicationHome.getAppCode())
                    || "PROJNOTE".equals(clientApplicationHome.getAppCode())) {
                savePDFByLine();
                return;
            }
            // Only the first selected report is used even when several rows are selected.
            int index = reportTableSelectionModel.getMinSelectionIndex();
            if (index < 0) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_SELECT_REPORT_TO_PRINT"), (String) savePDFAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            printingReport = true;
            adjustProgressBar(true, bundle.getString("STRING_REPORT_FILLING"));
            resetEnablements(false);
            EpRpt epRpt = epRpts.get(index);
            if (epRpt == null) {
                LOG.info("epRpt is empty");
                return;
            }
            
            String printerName = "Microsoft Print to PDF";
            
            // look for an installed PDF printer; without one the reports are saved as files
            PrintService[] pss = PrinterJob.lookupPrintServices();
            PrintService ps = null;
            for (int i = 0; i < pss.length; i++) {
                if (pss[i].getName().indexOf(printerName) != -1) {
                    ps = pss[i];
                    break;
                }

                String sps = pss[i].toString();
                if (sps.equalsIgnoreCase("Win32 Printer : pdfFactory Pro")) {
                    ps = pss[i];
                }
            }
            
            if (ps != null) {
            LOG.info("PDF printer");
            // Each document bean is exported on its own, so one print job and one print-flag
            // update are made per document rather than one for the whole selection.
            for (Object documentBean : clientDocumentBeans) {
                List<Object> documentBeansList = new ArrayList<>();
                documentBeansList.add(documentBean);
                JasperPrint jasperPrint = pullJasperPrint(epRpt.getRptCode(), documentBeansList);
                // Returning here leaves later documents unprinted and skips the done message;
                // beans already exported before this one keep their print flags.
                if (jasperPrint == null) {
                    LOG.info("jasperPrint is empty");
                    return;
                }

                JRAbstractExporter je = new JRPrintServiceExporter();
                je.setParameter(JRExporterParameter.JASPER_PRINT, jasperPrint);
                je.setParameter(JRExporterParameter.CHARACTER_ENCODING, ps);
                
                je.setParameter(JRPrintServiceExporterParameter.PRINT_SERVICE, ps);
                je.setParameter(JRPrintServiceExporterParameter.DISPLAY_PAGE_DIALOG, false);
                je.setParameter(JRPrintServiceExporterParameter.DISPLAY_PRINT_DIALOG, false);
                
                je.exportReport();
                // A failure to read "recKey" or to update the print flag is only logged, so
                // printing goes on with the next document.
                try {
                    List<Object> keyList = new ArrayList<>();
                    for (int i = 0; i < documentBeansList.size(); i++) {
                    	keyList.add(BeanUtils.getProperty(documentBeansList.get(i), "recKey"));
                    }
                    EPBRemoteFunctionCall.updatePrintFlg(clientApplicationHome.getCharset(), EpbSharedObjects.getSiteNum(), clientApplicationHome.getAppCode(), clientApplicationHome.getLocId(), clientApplicationHome.getUserId(), epRpt.getRptCode(), keyList);
                } catch (Throwable throwable) {
                    LOG.error("error", throwable);
                }
                documentBeansList.clear();
            }
            
            JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_DONE"), (String) savePDFAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            
            // With a PDF printer found, the file-saving path below is never reached.
            return;
            }
            
            LOG.info("Save PDF File");
            // A null directory ends the run quietly; the finally block still clears the busy flag
            // and restores the controls.
            File fileDirectory = getFileDirectory();
            if (fileDirectory == null) {
                LOG.info("fileDirectory is empty");
                return;
            }
            for (Object documentBean : clientDocumentBeans) {
                List<Object> documentBeansList = new ArrayList<>();
                documentBeansList.add(documentBean);
                // The blank strings and 1 go straight to saveReportAndGetPrintedObject; anything
                // other than a File back stops the loop, leaving earlier files saved and flagged.
                Object printedObject = saveReportAndGetPrintedObject(epRpt, documentBeansList, "", "", 1, fileDirectory);
                if (!(printedObject instanceof File)) {
                    LOG.info("printedObject can not cast to File");
                    return;
                }
                
                try {
                    List<Object> keyList = new ArrayList<>();
                    for (int i = 0; i < documentBeansList.size(); i++) {
                    	keyList.add(BeanUtils.getProperty(documentBeansList.get(i), "recKey"));
                    }
                    EPBRemoteFunctionCall.updatePrintFlg(clientApplicationHome.getCharset(), EpbSharedObjects.getSiteNum(), clientApplicationHome.getAppCode(), clientApplicationHome.getLocId(), clientApplicationHome.getUserId(), epRpt.getRptCode(), keyList);
                } catch (Throwable throwable) {
                    LOG.error("error", throwable);
                }
                documentBeansList.clear();
            }
            
            JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_DONE"), (String) savePDFAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
        } catch (Throwable throwable) {
            LOG.error("error emailing report", throwable);
        } finally {
            printingReport = false;
            adjustProgressBar(false, null);
            resetEnablements(true);
        }
    }
    
    private void faxReport() {
        
        // to be used in case MESSAGE_FAX_LIST box
        String faxDocIds = "";
        
        try {
            if (printingReport) {
                return;
            }
            // Faxing goes through Word, so it is offered on Windows only.
            if (!System.getProperty("os.name").toLowerCase().startsWith("windows")) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_WINDOWS_ONLY"), (String) faxReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            int index = reportTableSelectionModel.getMinSelectionIndex();
            if (index < 0) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_SELECT_REPORT_TO_FAX"), (String) faxReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            printingReport = true;
            adjustProgressBar(true, bundle.getString("STRING_REPORT_FILLING"));
            resetEnablements(false);
            EpRpt epRpt = epRpts.get(index);
            if (epRpt == null) {
                LOG.info("epRpt is empty");
                return;
            }
            // Customer details take precedence when both customer and supplier information apply.
            boolean forCustomer;
            if (customerInformationApplicable) {
                forCustomer = true;
            } else if (supplierInformationApplicable) {
                forCustomer = false;
            } else {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_CUSTOMER_SUPPLIER_NOT_AVAILABLE"), (String) faxReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // Documents are grouped by customer or supplier id so that each group becomes one
            // filled report and one fax.
            Map<String, List<Object>> idToDocumentBeansMap = buildIdToDocumentBeansMap(forCustomer);
            if (idToDocumentBeansMap != null && !idToDocumentBeansMap.isEmpty()) {
                ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(clientApplicationHome);
                // The FAXPRN application setting is read once and passed to every fax in the loop.
                String setting = BusinessUtility.getAppSetting(clientApplicationHome, "FAXPRN");
                LOG.info("FAXPRN setting:" + setting);
                for (String id : idToDocumentBeansMap.keySet()) {
                    List<Object> documentBeans = idToDocumentBeansMap.get(id);
                    Object printedObject = fillReportAndGetPrintedObject(epRpt, documentBeans, true, false, "MS Word", 0);
                    // A non-File result ends the whole run; faxes already sent are still listed by
                    // the finally block.
                    if (!(printedObject instanceof File)) {
                        return;
                    }
                    
                    try {
                        List<Object> keyList = new ArrayList<>();
                        for (int i = 0; i < documentBeans.size(); i++) {
                        	keyList.add(BeanUtils.getProperty(documentBeans.get(i), "recKey"));
                        }
                        EPBRemoteFunctionCall.updatePrintFlg(clientApplicationHome.getCharset(), EpbSharedObjects.getSiteNum(), clientApplicationHome.getAppCode(), clientApplicationHome.getLocId(), clientApplicationHome.getUserId(), epRpt.getRptCode(), keyList);
                    } catch (Throwable throwable) {}
                    
                    // Document ids are added to the summary only when openWordAndFax returns true,
                    // but the fax is logged below whatever it returns.
                    if (FaxUtl.openWordAndFax(applicationHomeVariable, ((File) printedObject).getAbsolutePath(), setting)) {
                        
                        // MESSAGE_FAX_LIST data setup
                        for (Object object : documentBeans) {
                            if (object != null && EpbBeansUtility.hasField(object, "docId")) {
                                faxDocIds = faxDocIds == null || "".equals(faxDocIds) ? (String) BeanUtils.getProperty(object, "docId") : faxDocIds + "\n" + (String) BeanUtils.getProperty(object, "docId");
                            }
                        }
                    }
                    
                    String docIds = getDocumentInfoString(documentBeans, "docId", false);
                    String docRecKeys = getDocumentInfoString(documentBeans, "recKey", false);
                    final Properties responsePropeties = EPBRemoteFunctionCall.logFax(clientApplicationHome.getCharset(), epRpt.getRptCode(), clientApplicationHome.getAppCode(), docIds, docRecKeys, clientApplicationHome.getOrgId(), clientApplicationHome.getLocId(), null, clientApplicationHome.getUserId());
                    // The logFax response is only written to the debug log; a negative or missing
                    // response does not stop the loop.
                    LOG.debug("fax logged: " + (EPBRemoteFunctionCall.isResponsive(responsePropeties, false) && EPBRemoteFunctionCall.isPositiveResponse(responsePropeties, false)));
                }
                // The container is disposed once every group has been processed; an early return
                // or exception keeps the view open.
                super.cleanUpAndDisposeContainer();
            } else {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_CUSTOMER_SUPPLIER_NOT_AVAILABLE"), (String) faxReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            }
        } catch (Throwable throwable) {
            LOG.error("error faxing report", throwable);
        } finally {
            printingReport = false;
            
            // to be used in case MESSAGE_FAX_LIST box
            if (faxDocIds != null && !"".equals(faxDocIds)) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_FAX_LIST") + "\n" + faxDocIds, (String) faxReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            }
            
            adjustProgressBar(false, null);
            resetEnablements(true);
        }
    }
}
