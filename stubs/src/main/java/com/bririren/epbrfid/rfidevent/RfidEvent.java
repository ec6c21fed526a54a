// Stand-in for the read event of the RFID reader library: the tags read, by tag id.
package com.bririren.epbrfid.rfidevent;

import com.bririren.epbrfid.common.RfidTagInfo;

import java.util.EventObject;
import java.util.HashMap;

public class RfidEvent extends EventObject {

    private static final long serialVersionUID = 1L;

    private final HashMap<String, RfidTagInfo> hashMapTag;

    public RfidEvent(Object source, HashMap<String, RfidTagInfo> hashMapTag) {
        super(source);
        this.hashMapTag = hashMapTag;
    }

    public HashMap<String, RfidTagInfo> getHashMapTag() {
        return hashMapTag;
    }
}
