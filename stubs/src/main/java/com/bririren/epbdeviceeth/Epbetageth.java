// Stand-in for the e-tag (electronic shelf label) vendor library, which sends label lines to the
// vendor's shop web service. No vendor service is reachable here: every call answers with a
// refusal ("returnId" = "NA"), so callers treat the push as not done.
package com.bririren.epbdeviceeth;

import com.bririren.epbdeviceeth.bean.EtagInfo;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public final class Epbetageth {

    private static final Logger LOG = Logger.getLogger(Epbetageth.class.getName());

    public static final String RETURN_ID = "returnId";
    public static final String RETURN_MSG = "returnMsg";

    public static Map<String, String> integration(String shopWebUrl, String dataFormat, String shopId, String docId, List<EtagInfo> lines) {
        LOG.info("e-tag stand-in: " + (lines == null ? 0 : lines.size()) + " line(s) of document " + docId + " for shop " + shopId + " not sent (no e-tag service)");
        Map<String, String> mapping = new HashMap<String, String>();
        mapping.put(RETURN_ID, "NA");
        mapping.put(RETURN_MSG, "No e-tag service is available");
        return mapping;
    }

    private Epbetageth() {
    }
}
