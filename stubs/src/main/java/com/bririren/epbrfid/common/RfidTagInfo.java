// Stand-in for the tag record of the RFID reader library: one tag read, with the stock item it
// was printed for.
package com.bririren.epbrfid.common;

public class RfidTagInfo {

    public String tagId;
    public String pluId;
    public String stkId;
    public String color;
    public String size;
    public int readCount;
    public int seqNo;
}
