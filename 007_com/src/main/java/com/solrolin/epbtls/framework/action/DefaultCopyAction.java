/*
 * Records a copy as a virtual document. confirmCopy builds a Copymas header, one Copyline for each
 * selected source head record and one Copydtl for each selected line under it. It commits them
 * together through DefaultRecordControl, then posts the header through DocumentFunctionModule with
 * the home app code switched to "COPY". The constructor resolves the application home once from
 * the enquiry view's value contexts, and confirmCopy and checkPrivilege both read it. A failed
 * commit, a failed post or any thrown error yields null instead of the header key.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CopyAction;
import com.bririren.framework.CriteriaReformer;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.framework.View;
import com.bririren.persistence.StyleConvertor;
import com.bririren.pst.entity.Copydtl;
import com.bririren.pst.entity.Copyline;
import com.bririren.pst.entity.Copymas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.DefaultRecordControl;
import com.solrolin.epbtls.framework.reformer.CriteriaReformerMarks;
import com.solrolin.epbtls.module.DocumentFunctionModule;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class DefaultCopyAction extends CopyAction {

    @Override
    public final BigDecimal confirmCopy(Date copyDate, String sourceAppCode, String destinationAppCode, Map<BigDecimal, List<BigDecimal>> headRecKeyToLineRecKeysMap) {
        try {
            // The header key is the clock value negated, so a clock of 1000 gives -1000.
            BigDecimal copymasRecKey = new BigDecimal(-1l * System.currentTimeMillis());
            Copymas copymas = new Copymas(copymasRecKey);
            copymas.setDocDate(copyDate);
            copymas.setLocId(clientApplicationHome.getLocId());
            copymas.setOrgId(clientApplicationHome.getOrgId());
            // The source and target app codes come from the values held by the superclass, not
            // from the method parameters.
            copymas.setSrcAppCode(super.getSourceAppCode());
            copymas.setTarAppCode(super.getDestinationAppCode());
            copymas.setUserId(clientApplicationHome.getUserId());
            // Insertion order is kept, so each Copyline is followed by its own Copydtl objects in
            // the set handed to the commit.
            LinkedHashSet<Object> combinedInsertingLines = new LinkedHashSet<Object>();

            Set<BigDecimal> headRecKeySet = headRecKeyToLineRecKeysMap.keySet();
            for (BigDecimal headRecKey : headRecKeySet) {
                // The offset of set size plus one gives each object built within the same
                // millisecond a distinct key. With a clock of 1000 and two objects already added,
                // the key is -1003.
                BigDecimal copylineRecKey = new BigDecimal(-1l * (System.currentTimeMillis() + combinedInsertingLines.size() + 1));
                Copyline copyline = new Copyline(copylineRecKey);
                // Both the main key and the master key of a Copyline point at the header.
                copyline.setMainRecKey(copymasRecKey.toBigInteger());
                copyline.setMasRecKey(copymasRecKey.toBigInteger());
                copyline.setSrcRecKey(headRecKey.toBigInteger());
                combinedInsertingLines.add(copyline);

                List<BigDecimal> lineRecKeys = headRecKeyToLineRecKeysMap.get(headRecKey);
                // A head with a null or empty line list still gets its Copyline, but no Copydtl.
                if (lineRecKeys != null && !lineRecKeys.isEmpty()) {
                    for (BigDecimal lineRecKey : lineRecKeys) {
                        Copydtl copydtl = new Copydtl(new BigDecimal(-1 * (System.currentTimeMillis() + combinedInsertingLines.size() + 1)));
                        // A Copydtl points at the header as main and at its own Copyline as
                        // master.
                        copydtl.setMainRecKey(copymasRecKey.toBigInteger());
                        copydtl.setMasRecKey(copylineRecKey.toBigInteger());
                        copydtl.setSrcLineRecKey(lineRecKey.toBigInteger());
                        combinedInsertingLines.add(copydtl);
                    }
                }
            }
            DefaultRecordControl defaultRecordControl = new DefaultRecordControl();
            ValueContext[] valueContexts = super.getCopyActionValueContexts();
            // The header and all gathered lines are committed in one call, and the returned flag
            // decides whether posting is attempted.
            boolean commitSucceeded = defaultRecordControl.commitCopyVirtualDocument(valueContexts, copymas, combinedInsertingLines);
            Arrays.fill(valueContexts, null);
            if (!commitSucceeded) {
                return null;
            }

            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            // describe maps each readable bean property name to its value. Each name is converted
            // to database style so the module gets column-keyed values.
            Map beanDescription = PropertyUtils.describe(copymas);
            for (Object key : beanDescription.keySet()) {
                Object value = beanDescription.get(key);
                columnToValueMapping.put(StyleConvertor.toDatabaseStyle((String) key), value);
            }
            beanDescription.clear();
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(clientApplicationHome);
            // The home is copied and relabelled, so the post runs under the "COPY" app code while
            // the client home stays unchanged.
            modifiedApplicationHomeVariable.setHomeAppCode("COPY");
            DocumentFunctionModule documentFunctionModule = new DocumentFunctionModule(modifiedApplicationHomeVariable, columnToValueMapping, null);
            columnToValueMapping.clear();
            boolean postSucceeded = documentFunctionModule.post();
            if (!postSucceeded) {
                return null;
            }
            // The header key is returned only when both the commit and the post succeed.
            return copymas.getRecKey();
        } catch (Throwable ex) {
            // Any Throwable is logged and execution falls through to the null return.
            LOG.error("error confirming copy", ex);
        }
        return null;
    }

    @Override
    public final boolean checkPrivilege() {
        // Without a resolved home, the check fails without showing a dialog.
        if (clientApplicationHome == null) {
            LOG.debug("no application home found");
            return false;
        }
        // Checks the NEW privilege for the user, location and app code of the client home.
        boolean privilegeCheckResult = EpbApplicationUtility.checkPrivilege(clientApplicationHome.getUserId(), clientApplicationHome.getLocId(), clientApplicationHome.getAppCode(), PRIVILEGE_NEW);
        if (!privilegeCheckResult) {
            // The dialog title is the action's Name value. The boolean result is returned whether
            // or not the dialog is shown.
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_NO_PRIVILEGE_ON_ACTION"), (String) getValue("Name"), JOptionPane.INFORMATION_MESSAGE);
        }
        return privilegeCheckResult;
    }

    @Override
    public CriteriaReformer setupCriteriaReformer() {
        return CriteriaReformerMarks.DocIdCriteriaReformer();
    }

    private void postInit() {
    }
    private static final Log LOG = LogFactory.getLog(DefaultCopyAction.class);
    private static final String PRIVILEGE_NEW = "NEW";
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private final ApplicationHome clientApplicationHome;

    /**
     * Creates a new instance of DefaultCopyAction
     *
     * @param clientEnquiryView
     * @param clientConfig
     * @param sourceAppCode
     * @param destinationAppCode
     */
    public DefaultCopyAction(View clientEnquiryView, Properties clientConfig, String sourceAppCode, String destinationAppCode) {
        super(clientEnquiryView, clientConfig, sourceAppCode, destinationAppCode);
        // The application home is looked up once here and kept for the action's lifetime. The
        // context array is blanked afterwards.
        ValueContext[] valueContexts = EnquiryViewBuilder.getValueContexts(clientEnquiryView);
        clientApplicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        Arrays.fill(valueContexts, null);
        postInit();
    }
}
