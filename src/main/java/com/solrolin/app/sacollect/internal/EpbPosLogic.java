/*
 * Holds one sale-collection document in memory, a Samas header plus a list of Saline lines, and
 * pushes it to the server once the user confirms. processDocument asks for confirmation, then
 * builds a skip list from the uppercased @Column names of both entity classes, less the columns it
 * keeps, and passes it with the entities to EPBRemoteFunctionCall.customPushEntities.
 * getSaDocRecKey turns a scanned document id into a numeric key. printIReport pulls a Jasper
 * report for one key and either previews or prints it, using the org and location given to the
 * constructor. EpbPosLogicInit clears the held document between uses.
 */
package com.solrolin.app.sacollect.internal;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Saline;
import com.bririren.pst.entity.Samas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;

import java.awt.Dimension;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import javax.persistence.Column;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.swing.JRViewer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EpbPosLogic {

    public static final String MSG_ID_1 = "Are you sure to collect this items?";
    public static final String MSG_ID_2 = "Failed to collect";
    private static final Log LOG = LogFactory.getLog(EpbPosLogic.class);
    /**
     * Key under which the push response carries the server's error text, shown after the failure
     * message.
     */
    public static final String PROPERTY_BUSINESS_RESPONSE_MESSAGE = "businessResponseMessage";
    public EpbPosSetting epbPosSetting;
    public EpbStructPrint epbStructPrint;
    /**
     * Typed as Object so the whole list can be appended to the merge list after the header.
     */
    public List<Object> epbSalineList;
    public Samas epbSamas;

    /**
     * orgId and locId are kept in EpbPosSetting, from which printIReport later reads them.
     */
    public EpbPosLogic(String orgId, String locId) {
        epbPosSetting = new EpbPosSetting(orgId, locId);
        epbStructPrint = new EpbStructPrint();
        epbSalineList = new ArrayList<>();
        epbSamas = null;
    }

    /**
     * Clears only the document state; epbPosSetting and epbStructPrint keep their values.
     */
    public void EpbPosLogicInit() {
        epbSalineList.clear();
        epbSamas = null;
    }

    /**
     * Only public page counters, totals and flags with no logic of its own; it starts with Java
     * defaults (zeros and nulls).
     */
    public class EpbStructPrint {

        public int currentPage;
        public int currentPagePrintRows;
        public int currentPagePrintSaleDtlRows;
        public int currentPageSaleDtlRowsFrom;
        public int currentPageSaleDtlRowsTo;
        public int totalPagesOccupied;
        public int eachPagePrintRows;
        public int headHeadRows;
        public int headMiddleRows;
        public int headEndRows;
        public int eachSaleDtlRowsOccupied;
        public int totalSaleDtlRowsOccupied;
        public int eachPaymentRowsOccupied;
        public int totalPaymentRowsOccupied;
        public int eachPagePrintSaleDtlRows;
        public int firstPagePrintSaleDtlRows;
        public int lastPagePrintSaleDtlRows;
        public BigDecimal currentPageQty;
        public BigDecimal currentPageGrandTotal;
        public int printTimes;
        public String breakCmd;
        public String headHeadFlg;
        public String headMiddleFlg;
        public String headEndFlg;
    }

    /**
     * Returns false when there are no lines, when the user answers anything but Yes, or when the
     * push is not both responsive and positive; only a positive response returns true.
     */
    public boolean processDocument(ApplicationHomeVariable applicationHomeVariable) {
        if (epbSalineList.isEmpty()) {
            return false;
        }

        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), "SACOLLECT", EpbPosLogic.class.getSimpleName(), "MSG_ID_1", MSG_ID_1, null);
        int answer = JOptionPane.showConfirmDialog(null, epMsg.getMsg(), "", JOptionPane.YES_NO_OPTION);
        if (answer != JOptionPane.YES_OPTION) {
            return false;
        }

        // The header goes first, then the lines in list order.
        List<Object> entitiesToMerge = new ArrayList<>();
        entitiesToMerge.add(epbSamas);
        entitiesToMerge.addAll(epbSalineList);

        // every mapped column is skipped on push except the ones removed below
        //saline
        Set<String> salineSkippingFieldNames = getSalineSkippingFieldNames();
        // Column names were uppercased when collected, so these uppercase literals must match them
        // exactly; removing a name that is not mapped has no effect.
        salineSkippingFieldNames.remove("MAIN_REC_KEY");
        salineSkippingFieldNames.remove("MAS_REC_KEY");
        salineSkippingFieldNames.remove("REC_KEY");
        salineSkippingFieldNames.remove("BATCH_ID1");
        salineSkippingFieldNames.remove("BATCH_ID2");
        salineSkippingFieldNames.remove("BATCH_ID3");
        salineSkippingFieldNames.remove("BATCH_ID4");
        salineSkippingFieldNames.remove("SRN_ID");
        salineSkippingFieldNames.remove("PICK_QTY");
        String[] skippingArrays = new String[0];
        int i = 0;
        // Each remaining column becomes "SALINE.<column>", and the array grows by one per name.
        // Because the names come from a HashSet, their order is unspecified.
        for (String fieldName : salineSkippingFieldNames) {
            skippingArrays = Arrays.copyOf(skippingArrays, skippingArrays.length + 1);
            skippingArrays[skippingArrays.length - 1] = "SALINE." + fieldName;
            i++;
        }

        //samas
        Set<String> samasSkippingFieldNames = getSamasSkippingFieldNames();
        // Only the header's REC_KEY and DOC_ID stay off the skip list.
        samasSkippingFieldNames.remove("REC_KEY");
        samasSkippingFieldNames.remove("DOC_ID");
        for (String fieldName : samasSkippingFieldNames) {
            skippingArrays = Arrays.copyOf(skippingArrays, skippingArrays.length + 1);
            skippingArrays[skippingArrays.length - 1] = "SAMAS." + fieldName;
            i++;
        }
        Properties properties = EPBRemoteFunctionCall.customPushEntities(applicationHomeVariable.getHomeCharset(), "SACOLLECT", applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeUserId(), entitiesToMerge, skippingArrays);
        boolean isPushSuccess = EPBRemoteFunctionCall.isResponsive(properties) && EPBRemoteFunctionCall.isPositiveResponse(properties);
        if (!isPushSuccess) {
            String errMsg = properties.getProperty(PROPERTY_BUSINESS_RESPONSE_MESSAGE);
            epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), "SACOLLECT", EpbPosLogic.class.getSimpleName(), "MSG_ID_2", MSG_ID_2, null);
            // If errMsg is "stock locked", the text is the localized failure message followed by
            // "->stock locked"; a null or empty errMsg shows the message alone.
            EpbSimpleMessenger.showSimpleMessage((epMsg.getMsg() + (errMsg == null || errMsg.length() == 0 ? "" : "->" + errMsg)));
            return false;
        }
        return true;
    }

    /**
     * Returns null for null or empty input and for any id that does not parse, after logging the
     * error. Example: "san-1024" becomes "SAN-1024", then "1024", which gives 1024. An id such as
     * "ABC-1" throws NumberFormatException, which is caught here.
     */
    public BigDecimal getSaDocRecKey(String scanningDocId) {
        try {
            if (scanningDocId == null || scanningDocId.length() == 0) {
                return null;
            }

            // Only the first "SAN-" is removed, and the prefix has no regex metacharacters.
            String saKey = scanningDocId.toUpperCase().replaceFirst("SAN-", "");
            return new BigDecimal(saKey);

        } catch (Throwable ex) {
            LOG.error("error getting SA REC KEY:" + ex.getMessage(), ex);
        }

        return null;
    }

    /**
     * Returns silently when the report file name or the key is empty. The charset comes from
     * EpbSharedObjects, and org and location come from epbPosSetting.
     */
    public void printIReport(String userId, String recKey, String ireportFileName, boolean previewReport) {
        try {
            if (ireportFileName == null || ireportFileName.length() == 0 || recKey == null || recKey.length() == 0) {
                return;
            }

            String[] documentRecKeys = new String[]{recKey};
            JasperPrint jasperPrint = EPBRemoteFunctionCall.pullJasperPrint(EpbSharedObjects.getCharset(), "SACOLLECT", epbPosSetting.orgId, epbPosSetting.locId, userId, ireportFileName, documentRecKeys);
            // Preview opens a maximized frame with an 800x650 preferred size that is disposed when
            // closed; otherwise JasperPrintManager prints directly without a print dialog.
            if (previewReport) {
                JRViewer viewer = new JRViewer(jasperPrint);
                JFrame frame = new JFrame();
                frame.setTitle(jasperPrint.getName());
                frame.getContentPane().add(viewer);
                frame.setPreferredSize(new Dimension(800, 650));
                frame.pack();
                frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
                frame.setLocationRelativeTo(null);
                frame.setExtendedState(JFrame.MAXIMIZED_BOTH);
                frame.setVisible(true);
            } else {
                JasperPrintManager.printReport(jasperPrint, false);
            }

        } catch (Throwable ex) {
            // Any Throwable, including a failed pull, is shown to the user rather than thrown.
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("failed to print report!");
        }
    }

    private Set<String> getSalineSkippingFieldNames() {
        Set<String> skippingFieldNames = new HashSet<>();
        Field[] entityClassFields;
        try {
            entityClassFields = Saline.class.getDeclaredFields();
        } catch (SecurityException ex) {
            return skippingFieldNames;
        }
        for (Field field : entityClassFields) {
            Annotation fieldAnnotation = field.getAnnotation(Column.class);
            if (fieldAnnotation == null) {
                continue;
            }
            String columnName = ((Column) fieldAnnotation).name();
            skippingFieldNames.add(columnName.toUpperCase());
        }
        return skippingFieldNames;
    }

    /**
     * Same as the Saline version, but reads the fields of Samas.
     */
    private Set<String> getSamasSkippingFieldNames() {
        Set<String> skippingFieldNames = new HashSet<>();
        Field[] entityClassFields;
        try {
            entityClassFields = Samas.class.getDeclaredFields();
        } catch (SecurityException ex) {
            return skippingFieldNames;
        }
        for (Field field : entityClassFields) {
            Annotation fieldAnnotation = field.getAnnotation(Column.class);
            if (fieldAnnotation == null) {
                continue;
            }
            String columnName = ((Column) fieldAnnotation).name();
            skippingFieldNames.add(columnName.toUpperCase());
        }
        return skippingFieldNames;
    }
}
