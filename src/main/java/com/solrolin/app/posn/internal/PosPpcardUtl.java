/*
 * Reads a card number through the EpbupowerRficm reader calls and never throws. A card reported at
 * POSITION_IN is first moved to the read position, then read. A reply whose errCode is OK gives
 * the trimmed cardCode, and the card is ejected. Every failed step, and any Throwable from the
 * reader classes, ends in an empty string, so callers test the length rather than null.
 */
package com.solrolin.app.posn.internal;

import com.bririren.epbupower.EpbupowerRficm;

import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Reads prepaid cards with the card reader of the POS (RF card machine of epbupower).
 */
public final class PosPpcardUtl {

    private static final Log LOG = LogFactory.getLog(PosPpcardUtl.class);

    private PosPpcardUtl() {
    }

    /**
     * The number of the card in the reader, or "" when no card could be read (no reader, no card,
     * or a read error). The card is moved to the read position first and ejected after reading.
     */
    public static String readPpcard() {
        try {
            // The read is tried only if the move succeeds; a card at any other position is read
            // where it lies.
            if (EpbupowerRficm.POSITION_IN.equals(EpbupowerRficm.rfCardPosition()) && !EpbupowerRficm.rfCardMoveToRficPos()) {
                return "";
            }
            Map<String, String> returnMapping = EpbupowerRficm.readCard();
            if (returnMapping == null || !"OK".equals(returnMapping.get("errCode"))) {
                LOG.info("card not read: " + (returnMapping == null ? "no answer" : returnMapping.get("errMsg")));
                return "";
            }
            String cardNo = returnMapping.get("cardCode");
            EpbupowerRficm.rfCardExit();
            return cardNo == null ? "" : cardNo.trim();
        } catch (Throwable t) {
            // the reader's native library is not present on every machine
            LOG.error("error reading the prepaid card", t);
            return "";
        }
    }
}
