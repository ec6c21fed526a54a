/*
 * Builds column titles for an aging table from two criteria items, a date named asat and a segment
 * id. It reads the segment header and its ordered lines through LocalPersistence, then writes one
 * "ageQtyN" and one "ageValN" entry per line, each starting with a localized quantity or value
 * label. With setting "B" the segment names become the titles. Otherwise the titles are date
 * ranges: financial periods looked up in FPERIOD when the header flag is 'P', or day counts going
 * back from asat. Slots up to 13 that no line fills get numbered titles, and missing input or any
 * exception yields null.
 */
package com.solrolin.app.storeageenq;

import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.DynamicTitleBuilder;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.Fperiod;
import com.bririren.pst.entity.InvSegline;
import com.bririren.pst.entity.InvSegmas;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This builder will build the column title based on the criteria item with name asat and segId. 
 * If segId is not null, it will build the titles based on the schema in INV_SEGLINE table.
 */
public class StoreageenqDynamicTitleBuilder implements DynamicTitleBuilder {
    
    /**
     * Clean up nothing.
     */
    public void cleanup() {
        
    }

    /**
     * Build titles with the schema defined in SEGLINE table
     * @param ciSet criteria item set.
     * @return titles for the table.
     */
    public Map<String, String> buildTitles(@SuppressWarnings("rawtypes") Set<CriteriaItem> ciSet) {
        // Any exception in the block, including a failed cast of a criteria value, is logged and
        // turned into a null result rather than thrown to the caller.
        try {
            // When a field name repeats before both items are found, the later item replaces the
            // earlier one; the loop stops as soon as both are set.
            CriteriaItem asatCi = null, segIdCi = null;
            Iterator<CriteriaItem> iter = ciSet.iterator();
            
            CriteriaItem ci;
            while (iter.hasNext()) {
                ci = iter.next();
                if ("asat".equals(ci.getFieldName())) {
                    asatCi = ci;
                } else if ("segId".equals(ci.getFieldName())) {
                    segIdCi = ci;
                }
                if (asatCi != null && segIdCi != null) {
                    break;
                }
            }
            // The organization id limits each FPERIOD lookup made through getFperiod.
            final String orgId = EpbSharedObjects.getOrgId();
            // This fixed date becomes the start of a period bucket when no financial period covers
            // the computed start date.
            final Date firstDate = yyyyMMddSimpleDateFormat.parse("2001/01/01");

            // Both criteria must be usable: asat must hold a Date and segId a non-empty String;
            // otherwise there are no dynamic titles.
            if (asatCi != null && asatCi.getValue() instanceof Date && segIdCi != null && ((String)segIdCi.getValue()).length() != 0) {
                final String segId = (String) segIdCi.getValue();
                final Date asat = (Date) asatCi.getValue();
                final List segmasList = LocalPersistence.getResultList(InvSegmas.class, "SELECT * FROM INV_SEGMAS WHERE SEG_ID = ?", segId);
                // Lines come back in ascending SEG order, so slot 1 is the first line; in the date
                // modes that is the bucket that ends nearest asat.
                final List seglineList = LocalPersistence.getResultList(InvSegline.class, "SELECT * FROM INV_SEGLINE WHERE SEG_ID = ? ORDER BY SEG ASC", segId);
                // Without a header row or at least one line, no titles can be built.
                if (segmasList == null || segmasList.isEmpty() || seglineList == null || seglineList.isEmpty()) {
                    return null;
                } else {
                    // Only the first header row is read, and its flag picks period mode or day
                    // mode.
                    final InvSegmas segmas = (InvSegmas) segmasList.get(0);
                    final Character segFlg = segmas.getSegFlg();
                    final Map<String, String> titleMap = new HashMap<String, String>();
                    // Both labels are placed in front of each title, so a qty label "Qty " and a
                    // range "202302~202304" give "Qty 202302~202304".
                    final String qtyTitleSuffix = bundle.getString("LABEL_QTY");
                    final String valTitleSuffix = bundle.getString("LABEL_VAL");
                    
                    // counter is the 1-based slot of the current line; totalCounter keeps the last
                    // slot written so the padding after the loops knows where to start.
                    int counter = 0, totalCounter = 0;
                    Iterator iterator;
                    InvSegline segline;
                    
                    Fperiod prevFperiod, currFperiod;
                    Calendar cal;
                    String titleQtySuffix, titleValSuffix;
                    // setting comes from the constructor; with "B" a line named "0-30" produces
                    // ageQty1 = qty label + "0-30".
                    if ("B".equals(setting)) {
                        iterator = seglineList.iterator();
                        while (iterator.hasNext()) {
                            segline = (InvSegline) iterator.next();
                            counter += 1;
                            String title = segline.getSegName();
                            titleMap.put("ageQty" + counter, qtyTitleSuffix + title);
                            titleMap.put("ageVal" + counter, valTitleSuffix + title);
                            totalCounter = counter;
                        }
                    } else {
                        if (new Character('P').equals(segFlg)) {
                            //by financial period
                            Integer startPeriod = null, endPeriod = null;
                            Date startDate = null, endDate = null;
                            iterator = seglineList.iterator();
                            while (iterator.hasNext()) {
                                segline = (InvSegline) iterator.next();
                                counter += 1;
                                // A null interval counts as 60 financial periods.
                                final int period = segline.getInterval() == null ? 60 : segline.getInterval().intValue();
                                cal = Calendar.getInstance();
                                // The first line anchors on the period that contains asat. The key
                                // fyear*100+fperiod turns year 2023, period 4 into 202304.
                                if (startPeriod == null && endPeriod == null) {
                                    prevFperiod = this.getFperiod(orgId, asat);
                                    endPeriod = prevFperiod.getFyear().shortValue() * 100 + prevFperiod.getFperiod().shortValue();
                                    startDate = prevFperiod.getStartDate();
                                    endDate = prevFperiod.getEndDate();
                                    cal.setTime(startDate);                                       
                                    // Stepping back interval-1 months from the anchor period's
                                    // start makes the bucket cover interval periods. For example,
                                    // interval 3 and a start of 2023/04/01 look up the period that
                                    // contains 2023/02/01.
                                    cal.add(Calendar.MONTH, -period + 1);
                                    currFperiod = this.getFperiod(orgId, cal.getTime());
                                    // If no period covers that earlier date, the bucket starts at
                                    // 2001/01/01, keyed 200101.
                                    startDate = currFperiod == null ? firstDate : currFperiod.getStartDate();
                                    startPeriod = currFperiod == null ? 200101 : currFperiod.getFyear().shortValue() * 100 + currFperiod.getFperiod().shortValue();
                                } else {
                                    // Each later line starts from the day before the previous
                                    // bucket's start date, which falls in the period just older
                                    // than that bucket. That period supplies the end date, and the
                                    // same month step-back then gives the start.
                                    cal.setTime(startDate);
                                    cal.add(Calendar.DATE, -1);
                                    prevFperiod = this.getFperiod(orgId, cal.getTime());
                                    endPeriod = prevFperiod.getFyear().shortValue() * 100 + prevFperiod.getFperiod().shortValue();
                                    startDate = prevFperiod.getStartDate();
                                    endDate = prevFperiod.getEndDate();
                                    cal.setTime(startDate);
                                    cal.add(Calendar.MONTH, -period + 1);
                                    currFperiod = this.getFperiod(orgId, cal.getTime());
                                    startDate = currFperiod == null ? firstDate : currFperiod.getStartDate();
                                    startPeriod = currFperiod == null ? 200101 : currFperiod.getFyear().shortValue() * 100 + currFperiod.getFperiod().shortValue();
                                }
                                // Titles show start and end as yyyyMM, for example
                                // "202302~202304". The end is the end date of the newest period in
                                // the bucket.
                                titleQtySuffix = ((startDate == null) ? "200101" : YYYYMM.format(startDate)) + "~" + YYYYMM.format(endDate);
                                titleValSuffix = ((startDate == null) ? "200101" : YYYYMM.format(startDate)) + "~" + YYYYMM.format(endDate);
                                titleMap.put("ageQty" + counter, qtyTitleSuffix + titleQtySuffix);
                                titleMap.put("ageVal" + counter, valTitleSuffix + titleValSuffix);
                                totalCounter = counter;
                                // When a start date is null, every slot from the current one
                                // through 13 is overwritten with a numbered title and the map is
                                // returned at once, ignoring any remaining lines.
                                if (startDate == null) {
                                    if (counter != 13){
                                        for (int i=counter; i<=13; i++){
                                            titleMap.put("ageQty" + i, qtyTitleSuffix + i);
                                            titleMap.put("ageVal" + i, valTitleSuffix + i);
                                        }
                                    }
                                    return titleMap;
                                }
                            }
                        } else {
                            //by day
                            Date startDate = null, endDate = null;
                            iterator = seglineList.iterator();
                            while (iterator.hasNext()) {
                                segline = (InvSegline) iterator.next();
                                counter += 1;
                                // A null interval counts as 1800 days.
                                final int period = segline.getInterval() == null ? 1800 : segline.getInterval().intValue();
                                cal = Calendar.getInstance();
                                // The first bucket ends on asat and spans interval days, both ends
                                // included. For example, asat 2023/04/30 with interval 30 goes
                                // back 29 days to 2023/04/01.
                                if (startDate == null && endDate == null) {
                                    endDate = asat;
                                    cal.setTime(endDate);
                                    cal.add(Calendar.DATE, -period + 1);
                                    startDate = cal.getTime();
                                } else {
                                    // Later buckets end the day before the previous start.
                                    // Continuing the example, the next bucket ends 2023/03/31 and,
                                    // with interval 30, starts 2023/03/02.
                                    cal.setTime(startDate);
                                    cal.add(Calendar.DATE, -1);
                                    endDate = cal.getTime();
                                    cal.setTime(endDate);
                                    cal.add(Calendar.DATE, -period + 1);
                                    startDate = cal.getTime();
                                }
                                // Day titles use full dates, for example "2023/04/01~2023/04/30".
                                titleQtySuffix = yyyyMMddSimpleDateFormat.format(startDate) + "~" + yyyyMMddSimpleDateFormat.format(endDate);
                                titleValSuffix = yyyyMMddSimpleDateFormat.format(startDate) + "~" + yyyyMMddSimpleDateFormat.format(endDate);
                                titleMap.put("ageQty" + counter, qtyTitleSuffix + titleQtySuffix);
                                titleMap.put("ageVal" + counter, valTitleSuffix + titleValSuffix);
                                totalCounter = counter;
                                if (startDate == null) {
                                    if (counter != 13){
                                        for (int i=counter; i<=13; i++){
                                            titleMap.put("ageQty" + i, qtyTitleSuffix + i);
                                            titleMap.put("ageVal" + i, valTitleSuffix + i);
                                        }
                                    }
                                    return titleMap;
                                }
                            }
                        }
                    }
                    // Slots after the last line are filled with numbered titles up to 13. For
                    // example, 4 lines give ageQty5 through ageQty13 the qty label followed by 5
                    // to 13.
                    if (totalCounter + 1 < 13){
                        for (int i=totalCounter + 1; i<=13; i++){
                            titleMap.put("ageQty" + i, qtyTitleSuffix + i);
                            titleMap.put("ageVal" + i, valTitleSuffix + i);
                        }
                    }
                    return titleMap;
                }
            } else {
                return null;
            }
        } catch (Exception ex) {
            LOG.error("error building titles", ex);
            return null;
        }
    }

    /**
     * Method to get the fperiod entity with specified org id and date.
     * @param orgId organization id.
     * @param date date.
     * @return fperiod entity.
     */
    private Fperiod getFperiod(String orgId, Date date) {
        // The date is formatted as yyyy/MM/dd and compared as text with TO_CHAR of the row's start
        // and end dates. This ordering works because both strings are zero-padded and start with
        // the year. The first matching row is returned; no match or an exception gives null.
        try {
            final String currDateString = yyyyMMddSimpleDateFormat.format(date);
            final List list = LocalPersistence.getResultList(Fperiod.class, "SELECT * FROM FPERIOD WHERE ORG_ID = ? AND TO_CHAR(START_DATE, 'YYYY/MM/DD') <= ? AND TO_CHAR(END_DATE, 'YYYY/MM/DD') >= ?", orgId, currDateString, currDateString);
            if (list == null || list.isEmpty()) {
                return null;
            } else {
                return (Fperiod) list.get(0);
            }
        } catch (Exception ex) {
            LOG.error("error getting period", ex);
            return null;
        }
    }
    
    
    /**
     * Each instance loads the "storeageenq" bundle through the application's bundle control, which
     * supplies LABEL_QTY and LABEL_VAL.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("storeageenq", BundleControl.getAppBundleControl());
    private static final Log LOG = LogFactory.getLog(StoreageenqDynamicTitleBuilder.class);
    /**
     * This format both parses the fallback start date and formats dates for FPERIOD queries and
     * day-mode titles.
     */
    private static final SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
    /**
     * Formats the start and end dates of period-mode titles.
     */
    private static final SimpleDateFormat YYYYMM = new SimpleDateFormat("yyyyMM");
    /**
     * Only the value "B" is tested; any other value, including null, uses the date-based modes.
     */
    private String setting;
    
    public StoreageenqDynamicTitleBuilder(String setting){
        this.setting = setting;
    }
}
