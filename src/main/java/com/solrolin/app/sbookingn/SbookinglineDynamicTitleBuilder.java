/*
 * Titles are worked out fresh on each call from the business date, not the machine clock. The
 * criteria passed in do not change the result, and a new map is returned each time.
 */
package com.solrolin.app.sbookingn;

import com.bririren.framework.CriteriaItem;
import com.bririren.framework.DynamicTitleBuilder;
import com.bririren.persistence.utl.BusinessUtility;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Titles the twelve monthly sales quantity columns of the booking lines (mthL01SellQty for last
 * month back to mthL12SellQty for twelve months ago) with the month they stand for, as yyyy-MM.
 */
class SbookinglineDynamicTitleBuilder implements DynamicTitleBuilder {

    private static final int MONTHS = 12;

    @Override
    public Map<String, String> buildTitles(Set<CriteriaItem> criteriaItems) {
        Map<String, String> titles = new HashMap<String, String>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(BusinessUtility.today());
        // The calendar steps back one month before each title, so month n is n months before
        // today. If today falls in March of year Y, mthL01SellQty gets February of Y and
        // mthL03SellQty December of Y-1. Calendar carries the year over on its own.
        for (int month = 1; month <= MONTHS; month++) {
            calendar.add(Calendar.MONTH, -1);
            // %02d pads the index, giving keys mthL01SellQty to mthL12SellQty to match the column
            // names.
            titles.put(String.format("mthL%02dSellQty", month), format.format(calendar.getTime()));
        }
        return titles;
    }

    @Override
    public void cleanup() {
    }
}
