// Stand-in for the Windows-only helper that opens a report in Microsoft Word (COM) and prints it
// to the fax printer named by the FAXPRN setting. Off Windows there is no Word to drive.
package com.bririren.tls.util;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Faxes a Word document through Microsoft Word. This stand-in has no Word to print with: it logs
 * the request and reports that nothing was faxed.
 */
public class FaxUtl {

    private static final Log LOG = LogFactory.getLog(FaxUtl.class);

    /**
     * Returns true when the document was sent to the fax printer; here always false.
     */
    public static boolean openWordAndFax(ApplicationHomeVariable applicationHomeVariable, String filePath, String faxPrinterSetting) {
        LOG.info("no Word to fax " + filePath + " with (fax printer setting " + faxPrinterSetting + ")");
        return false;
    }
}
