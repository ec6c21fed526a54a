// Stand-in for the listener interface of the RFID reader library: told of each batch of tags read.
package com.bririren.epbrfid.rfidevent;

import java.util.EventListener;

public interface RfidNewEventListener extends EventListener {

    void rfidNewReadEvent(RfidEvent rfidEvent);
}
