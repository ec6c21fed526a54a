// Stand-in for the transmit power level record of the RFID reader library: its value and name.
package com.bririren.epbrfid.common;

public class TxLevelInfo {

    public int txLeveValue;
    public String txLeveName;

    public TxLevelInfo() {
    }

    public TxLevelInfo(int txLeveValue, String txLeveName) {
        this.txLeveValue = txLeveValue;
        this.txLeveName = txLeveName;
    }
}
