/*
 * Reads a chosen text file and, for the row selected in the master block, sends each non-blank
 * trimmed line to the server's document logic as one INSERT call, counting an OK answer as added
 * and anything else, a null answer included, as refused. Only after the whole file is read does it
 * show both counts and reload the current block. A file read error is logged and shown to the
 * user; any other failure is only logged.
 */
package com.solrolin.app.unicodelog;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Imports unique codes for the selected buffer row from a text file (one code a line, blank lines
 * skipped): each code is added on the server as the scan does, then the detail rows reload. The
 * result tells how many codes were added and how many were refused.
 */
public class Import2Action extends SingleSelectAction {

    private static final Log LOG = LogFactory.getLog(Import2Action.class);
    /**
     * Message id that marks an accepted code; equals is called on the constant, so a null id
     * counts as refused instead of throwing.
     */
    private static final String OK = "OK";
    private final ResourceBundle bundle = ResourceBundle.getBundle("unicodelog", BundleControl.getAppBundleControl());
    /**
     * Kept only to hand out through getDetailBlock; act never reads it.
     */
    private final Block detailBlock;

    public Import2Action(final View compoundView, final Properties clientConfig, final Block masterBlock, final Block detailBlock) {
        super(compoundView, masterBlock);
        this.detailBlock = detailBlock;
        // ResourceBundle.getString throws MissingResourceException when the key is absent, so
        // ACTION_IMPORT must exist in the unicodelog bundle or construction fails.
        putValue(Action.NAME, bundle.getString("ACTION_IMPORT"));
    }

    @Override
    public void act(final Object bean) {
        try {
            // With no selection, or a row without recKey, there is nothing to import into, so the
            // action returns before any dialog opens.
            if (bean == null) {
                return;
            }
            final Object masRecKey = PropertyUtils.getProperty(bean, "recKey");
            if (masRecKey == null) {
                return;
            }
            final JFileChooser chooser = new JFileChooser();
            if (chooser.showOpenDialog(null) != JFileChooser.APPROVE_OPTION) {
                return;
            }
            int added = 0;
            int refused = 0;
            // The UTF-8 reader throws on a malformed byte sequence; that IOException lands in the
            // handler below, so the counts are never shown and the block is not reloaded, though
            // codes already sent stay sent. Example: lines "A1", "  ", " B2 " make two calls, with
            // A1 and B2.
            try (BufferedReader reader = Files.newBufferedReader(chooser.getSelectedFile().toPath(), StandardCharsets.UTF_8)) {
                String line;
                while ((line = reader.readLine()) != null) {
                    final String unicodeId = line.trim();
                    if (unicodeId.length() == 0) {
                        continue;
                    }
                    // One server call per line, each with a new consumer; a code accepted earlier
                    // is not undone when a later line fails.
                    final ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(EpbSharedObjects.getCharset(), EpbSharedObjects.getSiteNum(),
                            masRecKey.toString(), "NULL", EpbSharedObjects.getUserId(), "UNICODELOG", "ACTION", "INSERT", unicodeId, null, null, false);
                    if (returnValueManager != null && OK.equals(returnValueManager.getMsgID())) {
                        added++;
                    } else {
                        refused++;
                    }
                }
            }
            // Shows the bundle text then added / refused, for example three accepted and one
            // refused codes give "<MESSAGE_IMPORTED> 3 / 1".
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_IMPORTED") + " " + added + " / " + refused, (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            super.reLoadCurrentBlockData();
        } catch (IOException ex) {
            LOG.error("error reading import file", ex);
            JOptionPane.showMessageDialog(null, ex.getMessage(), (String) getValue(Action.NAME), JOptionPane.WARNING_MESSAGE);
        } catch (Throwable throwable) {
            LOG.error("error importing", throwable);
        }
    }

    /** The block of the unique codes the import adds to. */
    public Block getDetailBlock() {
        return detailBlock;
    }
}
