// Stand-in for the RFID reader library (network and serial UHF readers). No reader is attached
// here: connecting and reading are accepted but no tag is ever read, so the listeners get no
// events. The transmit power levels offered are those of a common reader (0-29).
package com.bririren.epbrfid;

import com.bririren.epbrfid.common.TxLevelInfo;
import com.bririren.epbrfid.rfidevent.RfidNewEventListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Logger;

public final class RfidReader {

    private static final Logger LOG = Logger.getLogger(RfidReader.class.getName());

    private static final int TX_LEVELS = 30;

    public static boolean developFlg = false;
    public static String readerName;

    private static final List<RfidNewEventListener> LISTENERS = new CopyOnWriteArrayList<RfidNewEventListener>();

    public static void connect(String address, int portOrBaudrate) {
        LOG.info("RFID stand-in: no " + readerName + " reader at " + address + ":" + portOrBaudrate + " (no tags will be read)");
    }

    public static void disconnect() {
    }

    public static void startRead() {
        LOG.info("RFID stand-in: reading started, no reader attached");
    }

    public static void stopRead() {
    }

    public static void setTxLevel(int txLevel) {
    }

    public static List<TxLevelInfo> getTxLevelList() {
        List<TxLevelInfo> levels = new ArrayList<TxLevelInfo>();
        for (int i = 0; i < TX_LEVELS; i++) {
            levels.add(new TxLevelInfo(i, String.valueOf(i)));
        }
        return levels;
    }

    public static void addRfidNewEventListener(RfidNewEventListener listener) {
        if (listener != null && !LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    public static void removeAllRfidNewEventListener() {
        LISTENERS.clear();
    }

    public static void removeAllRfidEventListener() {
        LISTENERS.clear();
    }

    public static void dispose() {
        LISTENERS.clear();
    }

    private RfidReader() {
    }
}
