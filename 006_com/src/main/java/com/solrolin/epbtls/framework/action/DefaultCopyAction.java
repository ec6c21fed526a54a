/*
 * Builds and commits a copy document that records which source records and lines are copied from a
 * source application to a destination application. The constructor takes the application home from
 * the enquiry view's value contexts. confirmCopy builds one header, one line per source main
 * record and one detail per selected source line, and commits them through DefaultRecordControl.
 * It then posts the header through DocumentFunctionModule under the home app code "COPY".
 * checkPrivilege gates the action on the "NEW" privilege for the client's app code.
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
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Copydtl;
import com.bririren.pst.entity.Copyline;
import com.bririren.pst.entity.Copymas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.framework.DefaultRecordControl;
import com.solrolin.epbtls.framework.reformer.CriteriaReformerMarks;
import com.solrolin.epbtls.module.DocumentFunctionModule;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class DefaultCopyAction extends CopyAction {

    private static final Log LOG = LogFactory.getLog(DefaultCopyAction.class);
    private static final String PRIVILEGE_NEW = "NEW";
    /**
     * Loaded for each instance; supplies the message shown when the privilege check fails.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    /**
     * Found once at construction and may be null; checkPrivilege returns false in that case, while
     * confirmCopy dereferences it directly.
     */
    private final ApplicationHome clientApplicationHome;

    public DefaultCopyAction(View clientEnquiryView, Properties clientConfig, String sourceAppCode, String destinationAppCode) {
        super(clientEnquiryView, clientConfig, sourceAppCode, destinationAppCode);
        ValueContext[] valueContexts = EnquiryViewBuilder.getValueContexts(clientEnquiryView);
        clientApplicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        Arrays.fill(valueContexts, null);
        postInit();
    }

    @Override
    public final BigDecimal confirmCopy(Date docDate, String srcAppCode, String tarAppCode, Map<BigDecimal, Set<BigDecimal>> mainRecKeyToMasRecKeysMap) {
        try {
            // The header key is the negated current time in milliseconds, and it is the value
            // returned on success.
            BigDecimal copymasRecKey = new BigDecimal(-1 * System.currentTimeMillis());
            Copymas copymas = new Copymas(copymasRecKey);
            copymas.setDocDate(docDate);
            copymas.setLocId(clientApplicationHome.getLocId());
            copymas.setOrgId(clientApplicationHome.getOrgId());
            copymas.setSrcAppCode(super.getSourceAppCode());
            copymas.setTarAppCode(super.getDestinationAppCode());
            copymas.setUserId(clientApplicationHome.getUserId());

            // Insertion order is kept, so each Copyline is followed by its own Copydtl entries in
            // the committed collection.
            LinkedHashSet<Object> totalLines = new LinkedHashSet<Object>();
            for (BigDecimal mainRecKey : mainRecKeyToMasRecKeysMap.keySet()) {
                // The key subtracts the current collection size plus one from the time, so keys
                // stay distinct within one millisecond. For example, at time T the first line gets
                // -(T+1), its two details get -(T+2) and -(T+3), and the next line gets -(T+4).
                BigDecimal masRecKey = new BigDecimal(-1 * (System.currentTimeMillis() + totalLines.size() + 1));
                Copyline copyline = new Copyline(masRecKey);
                copyline.setMainRecKey(copymasRecKey.toBigInteger());
                copyline.setMasRecKey(copymasRecKey.toBigInteger());
                copyline.setSrcRecKey(mainRecKey.toBigInteger());
                totalLines.add(copyline);
                Set<BigDecimal> srcLineRecKeys = mainRecKeyToMasRecKeysMap.get(mainRecKey);
                // A main record with no selected lines still gets its Copyline; only the detail
                // loop is skipped.
                if (srcLineRecKeys == null || srcLineRecKeys.isEmpty()) {
                    continue;
                }
                for (BigDecimal srcLineRecKey : srcLineRecKeys) {
                    Copydtl copydtl = new Copydtl(new BigDecimal(-1 * (System.currentTimeMillis() + totalLines.size() + 1)));
                    copydtl.setMainRecKey(copymasRecKey.toBigInteger());
                    copydtl.setMasRecKey(masRecKey.toBigInteger());
                    copydtl.setSrcLineRecKey(srcLineRecKey.toBigInteger());
                    totalLines.add(copydtl);
                }
            }

            DefaultRecordControl recordControl = new DefaultRecordControl();
            ValueContext[] valueContexts = super.getCopyActionValueContexts();
            // If the commit fails, the method returns null and nothing is posted.
            boolean success = recordControl.commitCopyVirtualDocument(valueContexts, copymas, totalLines);
            Arrays.fill(valueContexts, null);
            if (!success) {
                return null;
            }

            // The header's bean properties are re-keyed into database-style names, which is the
            // form handed to DocumentFunctionModule.
            Map<String, Object> values = new HashMap<String, Object>();
            @SuppressWarnings("unchecked")
            Map<String, Object> javaStyleValues = PropertyUtils.describe(copymas);
            for (Object next : javaStyleValues.keySet()) {
                Object value = javaStyleValues.get(next);
                String databaseStyleKey = StyleConvertor.toDatabaseStyle((String) next);
                values.put(databaseStyleKey, value);
            }
            javaStyleValues.clear();

            // The copied home carries app code "COPY", so posting runs as the copy function rather
            // than the client's own app.
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(clientApplicationHome);
            modifiedApplicationHomeVariable.setHomeAppCode("COPY");
            DocumentFunctionModule documentFunctionModule = new DocumentFunctionModule(modifiedApplicationHomeVariable, values, null);
            values.clear();
            success = documentFunctionModule.post();
            if (!success) {
                return null;
            }

            return copymas.getRecKey();
        } catch (Throwable t) {
            LOG.error("error confirming copy", t);
            return null;
        }
    }

    @Override
    public final boolean checkPrivilege() {
        // Without a home there is no user or location to check, so the action is refused with no
        // dialog.
        if (clientApplicationHome == null) {
            LOG.debug("no application home found");
            return false;
        }
        // The user needs the "NEW" privilege at their location on the client's app code.
        boolean enable = BusinessUtility.checkPrivilege(clientApplicationHome.getUserId(), clientApplicationHome.getLocId(), clientApplicationHome.getAppCode(), PRIVILEGE_NEW);
        if (!enable) {
            // The dialog is titled with this action's name and is shown before returning false.
            JOptionPane.showMessageDialog(null, this.bundle.getString("MESSAGE_NO_PRIVILEGE_ON_ACTION"),//NOI18N
                    (String) this.getValue(Action.NAME),
                    JOptionPane.INFORMATION_MESSAGE);
            return false;
        }
        return true;
    }

    @Override
    public CriteriaReformer setupCriteriaReformer() {
        // This method is not final, unlike confirmCopy and checkPrivilege, so subclasses may
        // supply another reformer.
        return CriteriaReformerMarks.DocIdCriteriaReformer();
    }

    private void postInit() {
    }
}
