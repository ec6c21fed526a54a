/*
 * Turns a server reply into a readable refusal text and into Dates. The text joins the non-empty
 * message fields as "Label: value" lines. Both date getters share one parser, which trims the text
 * and reads it with the seconds pattern; it gives null for a missing date, and for an unreadable
 * one after logging it.
 */
package com.solrolin.epbwsc.util;

import com.bririren.ap.ReturnValueManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Reads a ReturnValueManager for people (the message shown when a call is refused) and for beans
 * (its create and last-update dates, sent as "yyyy-MM-dd HH:mm:ss").
 */
public class ReturnValueManagerFormatter {

    /**
     * The message ID, title, message and server message, one a line; null for no reply.
     */
    public static String getFormattedReturnValueManagerInformation(ReturnValueManager returnValueManager) {
        if (returnValueManager == null) {
            return null;
        }
        // Empty parts are left out: a reply with only the message ID "E01" and the message
        // "Denied" gives "Message ID: E01\nMessage: Denied". A reply with every part empty gives
        // "" rather than null.
        StringBuilder stringBuilder = new StringBuilder();
        append(stringBuilder, "Message ID", returnValueManager.getMsgID());
        append(stringBuilder, "Title", returnValueManager.getMsgTitle());
        append(stringBuilder, "Message", returnValueManager.getMsg());
        append(stringBuilder, "System Message", returnValueManager.getSysMsg());
        return stringBuilder.toString();
    }

    /**
     * The create date the server stamped on the record, or null.
     */
    public static Date getCreateDate(ReturnValueManager returnValueManager) {
        return returnValueManager == null ? null : parse(returnValueManager.getCreateDate());
    }

    /**
     * The last-update date the server stamped on the record, or null.
     */
    public static Date getLastupdate(ReturnValueManager returnValueManager) {
        return returnValueManager == null ? null : parse(returnValueManager.getLastUpDate());
    }

    private static void append(StringBuilder stringBuilder, String label, String value) {
        if (value == null || value.isEmpty()) {
            return;
        }
        // The newline goes before every entry but the first, so the text neither starts nor ends
        // with one.
        if (stringBuilder.length() != 0) {
            stringBuilder.append('\n');
        }
        stringBuilder.append(label).append(": ").append(value);
    }

    private static Date parse(String dateString) {
        if (dateString == null || dateString.trim().isEmpty()) {
            return null;
        }
        try {
            // A new SimpleDateFormat is made per call because an instance keeps parse state and
            // must not be shared between threads. parse reads from the start of the text and
            // ignores any text after a matching date.
            return new SimpleDateFormat(DATE_TIME_PATTERN).parse(dateString.trim());
        } catch (ParseException ex) {
            LOG.error("error parsing server date " + dateString, ex);
            return null;
        }
    }

    private ReturnValueManagerFormatter() {
    }

    private static final Log LOG = LogFactory.getLog(ReturnValueManagerFormatter.class);
    /**
     * Seconds only, unlike the milliseconds pattern UploadDataFormatter writes dates with.
     */
    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
}
