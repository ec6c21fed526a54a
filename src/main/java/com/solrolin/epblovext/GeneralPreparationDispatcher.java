/*
 * Derives a list's heading text from its LovDefinition and hands it, with fixed widths, to the
 * prepare method of a list of values or a collector. Both overloads share one derivation, so a
 * list and a collector with the same id get identical headings.
 */
package com.solrolin.epblovext;

import com.solrolin.epblov.ui.AbstractCollector;
import com.solrolin.epblov.ui.AbstractLov;

import java.util.List;

/**
 * Sets the title and the column titles of the general lists of values and collectors, by list
 * id: the columns are titled after their fields ("stkId" as "Stk Id").
 */
final class GeneralPreparationDispatcher {

    private static final int COLUMN_WIDTH = 120;

    private GeneralPreparationDispatcher() {
    }

    static void prepare(AbstractLov abstractLov, String lovId, String charset) {
        String[] titles = getColumnTitles(lovId);
        abstractLov.prepare(getTitle(lovId), titles, getColumnWidths(titles.length), charset);
    }

    static void prepare(AbstractCollector abstractCollector, String lovId, String charset) {
        String[] titles = getColumnTitles(lovId);
        abstractCollector.prepare(getTitle(lovId), titles, getColumnWidths(titles.length), charset);
    }

    private static String getTitle(String lovId) {
        return "Select " + lovId;
    }

    private static String[] getColumnTitles(String lovId) {
        LovDefinition definition = LovDefinition.get(lovId);
        // An unknown id gives no titles and no widths, so prepare leaves the table's own headings.
        if (definition == null) {
            return new String[0];
        }
        List<String> fieldNames = definition.getFieldNames();
        String[] titles = new String[fieldNames.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = toTitle(fieldNames.get(i));
        }
        return titles;
    }

    private static int[] getColumnWidths(int count) {
        int[] widths = new int[count];
        for (int i = 0; i < count; i++) {
            // The second column gets double width: for three fields the widths are 120, 240, 120.
            widths[i] = i == 1 ? COLUMN_WIDTH * 2 : COLUMN_WIDTH;
        }
        return widths;
    }

    /**
     * "stkattr1Id" as "Stkattr1 Id".
     */
    private static String toTitle(String fieldName) {
        StringBuilder title = new StringBuilder();
        for (int i = 0; i < fieldName.length(); i++) {
            // The first character is capitalised and each later capital starts a new word. Digits
            // and lower-case letters are copied as they are, so "stkattr1Id" splits only before
            // "I". An empty name gives an empty title.
            char c = fieldName.charAt(i);
            if (i == 0) {
                title.append(Character.toUpperCase(c));
            } else if (Character.isUpperCase(c)) {
                title.append(' ').append(c);
            } else {
                title.append(c);
            }
        }
        return title.toString();
    }
}
