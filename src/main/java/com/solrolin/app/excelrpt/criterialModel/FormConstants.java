/*
 * Single-character codes for form component types, stored as values in FormContext's
 * component-type map; the renderer checks the checkbox, select and radio codes.
 */
package com.solrolin.app.excelrpt.criterialModel;

public class FormConstants {
    public static final Character COMPONET_TEXT_FIELD = 'I';
    public static final Character COMPONET_TEXT_FIELD_M = 'T';
    public static final Character COMPONET_NUMBER = 'N';
    public static final Character COMPONET_DATE = 'D';
    public static final Character COMPONET_DATETIME = 'M';
    public static final Character COMPONET_SELECT = 'S';
    public static final Character COMPONET_CHECKBOX = 'C';
    public static final Character COMPONET_RADIO_BUTTON = 'R';
}
