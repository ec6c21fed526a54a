// Stand-in for the default (serial/TCP) weighing-scale driver, which loads PLU lines into the scales.
// No scale is attached here: every call answers with a "Failed" task status and a message, so
// callers leave the weighing document active.
package epbtmscale;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public final class Epbtmscale {

    private static final Logger LOG = Logger.getLogger(Epbtmscale.class.getName());

    public static final String TASK_STATUS = "TaskStatus";
    public static final String XML_CONTEXT = "XmlContext";

    public static Map<String, String> updatePlu(List<?> devices, List<?> lines) {
        LOG.info("scale stand-in: " + (lines == null ? 0 : lines.size()) + " PLU line(s) for " + (devices == null ? 0 : devices.size()) + " scale(s) not loaded (no scale attached)");
        Map<String, String> mapping = new HashMap<String, String>();
        mapping.put(TASK_STATUS, "Failed");
        mapping.put(XML_CONTEXT, "<Result><Status>Failed</Status><Message>No weighing scale is attached</Message></Result>");
        return mapping;
    }

    private Epbtmscale() {
    }
}
