/*
 * Records a document copy as one copy master row with line and detail rows, commits it through the
 * record control and posts it through the document function module. confirmCopy first checks the
 * target document date. It then builds one Copymas, a Copyline for each source head and a Copydtl
 * for each selected line, and commits them together with the action's value contexts. Finally it
 * posts the master under the COPY app code. The application home resolved from the enquiry view at
 * construction supplies the organisation, location and user throughout, and checkPrivilege refuses
 * the action when that home is absent.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CopyAction;
import com.bririren.framework.CriteriaReformer;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.Formatting;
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

import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class DefaultCopyAction extends CopyAction {

    /**
     * Returns the copy master's rec key, or null when the date check fails, the commit or post
     * fails, or anything throws. headRecKeyToLineRecKeysMap maps each source head to the line keys
     * to copy. docRecKeyToBeanMap may supply each head's source bean, whose location, document id
     * and date are then recorded on the line.
     */
    public final BigDecimal confirmCopy(final Date copyDate, final String sourceAppCode, final String destinationAppCode, final Map<BigDecimal, Set<BigDecimal>> headRecKeyToLineRecKeysMap, final Map<BigDecimal, Object> docRecKeyToBeanMap) {
        try {
            //check doc. date
            final String appCode = BusinessUtility.getDocumentInternalAppCode(destinationAppCode);
            final String date = Formatting.getDateFormatInstance().format(copyDate);
            final String errMsg = BusinessUtility.checkDocDate(clientApplicationHome.getOrgId(),
                    clientApplicationHome.getLocId(), appCode, copyDate);
            if (errMsg != null && errMsg.length() > 0) {
                JOptionPane.showMessageDialog(null, errMsg + "\n" + date, (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
                return null;
            }
            //master
            final BigDecimal copymasRecKey = new BigDecimal(-1L * System.currentTimeMillis());
            final Copymas copymas = new Copymas(copymasRecKey);
            copymas.setDocDate(copyDate);
            copymas.setLocId(clientApplicationHome.getLocId());
            copymas.setOrgId(clientApplicationHome.getOrgId());
            copymas.setSrcAppCode(super.getSourceAppCode());
            copymas.setTarAppCode(super.getDestinationAppCode());
            copymas.setUserId(clientApplicationHome.getUserId());
            //lines
            final LinkedHashSet<Object> combinedInsertingLines = new LinkedHashSet<Object>();
            //for each source head
            for (final BigDecimal headRecKey : headRecKeyToLineRecKeysMap.keySet()) {
                //lines
                final BigDecimal copylineRecKey = new BigDecimal(-1L * (System.currentTimeMillis() + combinedInsertingLines.size() + 1L));
                final Copyline copyline = new Copyline(copylineRecKey);
                copyline.setMainRecKey(copymasRecKey.toBigInteger());
                copyline.setMasRecKey(copymasRecKey.toBigInteger());
                copyline.setSrcRecKey(headRecKey.toBigInteger());
                //optional
                if (docRecKeyToBeanMap.containsKey(headRecKey)) {
                    final Object entity = docRecKeyToBeanMap.get(headRecKey);
                    final Map meta = PropertyUtils.describe(entity);
                    // The source document fields are set only when the bean exposes all three
                    // properties; otherwise the line carries just its source rec key.
                    if (meta.containsKey(PROPERTY_LOC_ID) && meta.containsKey(PROPERTY_DOC_ID) && meta.containsKey(PROPERTY_DOC_DATE)) {
                        copyline.setSrcDocId((String)PropertyUtils.getProperty(entity, PROPERTY_DOC_ID));
                        copyline.setSrcLocId((String)PropertyUtils.getProperty(entity, PROPERTY_LOC_ID));
                        copyline.setSrcDocDate((Date)PropertyUtils.getProperty(entity, PROPERTY_DOC_DATE));
                    } else {
                    }
                } else {
                }
                // The linked set keeps insertion order, so each line is followed by its own
                // details in the collection handed to the commit.
                combinedInsertingLines.add(copyline);
                //details
                final Set<BigDecimal> lineRecKeys = headRecKeyToLineRecKeysMap.get(headRecKey);
                // A head with a null or empty line set still gets its line, just without details.
                if (lineRecKeys != null && !lineRecKeys.isEmpty()) {
                    for (final BigDecimal lineRecKey : lineRecKeys) {
                        final Copydtl copydtl = new Copydtl(new BigDecimal(-1L * (System.currentTimeMillis() + combinedInsertingLines.size() + 1L)));
                        copydtl.setMainRecKey(copymasRecKey.toBigInteger());
                        copydtl.setMasRecKey(copylineRecKey.toBigInteger());
                        copydtl.setSrcLineRecKey(lineRecKey.toBigInteger());
                        combinedInsertingLines.add(copydtl);
                    }
                } else {
                }
            }
            //do commit
            final DefaultRecordControl defaultRecordControl = new DefaultRecordControl();
            final ValueContext[] valueContexts = super.getCopyActionValueContexts();
            final boolean commitSucceeded = defaultRecordControl.commitCopyVirtualDocument(valueContexts, copymas, combinedInsertingLines);
            Arrays.fill(valueContexts, null);
            // Nothing is posted when the commit fails.
            if (commitSucceeded) {
            } else {
                return null;
            }
            //do post
            final Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            final Map beanDescription = PropertyUtils.describe(copymas);
            for (final Object key : beanDescription.keySet()) {
                final Object value = beanDescription.get(key);
                columnToValueMapping.put(StyleConvertor.toDatabaseStyle((String) key), value);
            }
            beanDescription.clear();
            final ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(clientApplicationHome);
            // The post runs on a separate home variable built from the client home, with its app
            // code set to COPY.
            modifiedApplicationHomeVariable.setHomeAppCode("COPY");
            final DocumentFunctionModule documentFunctionModule = new DocumentFunctionModule(modifiedApplicationHomeVariable, columnToValueMapping, null);
            columnToValueMapping.clear();
            final boolean postSucceeded = documentFunctionModule.post();
            if (postSucceeded) {
            } else {
                return null;
            }
            //return the reckey of the new copymas row
            return copymas.getRecKey();
        } catch (final Throwable throwable) {
            LOG.error("error confirming copy", throwable);
            return null;
        }
    }

    /**
     * Requires a resolved application home and the NEW privilege for its user, location and app
     * code. A refusal is shown to the user, while a missing home is only logged.
     */
    public final boolean checkPrivilege() {
        if (clientApplicationHome == null) {
            LOG.debug("no application home found");
            return false;
        } else {
        }
        final boolean privilegeCheckResult = BusinessUtility.checkPrivilege(clientApplicationHome.getUserId(), clientApplicationHome.getLocId(), clientApplicationHome.getAppCode(), PRIVILEGE_NEW);
        if (privilegeCheckResult) {
        } else {
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_NO_PRIVILEGE_ON_ACTION"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
            return false;
        }
        return true;
    }

    /**
     * Source-document criteria are reshaped by the document-id reformer from
     * CriteriaReformerMarks.
     */
    public CriteriaReformer setupCriteriaReformer() {
        return CriteriaReformerMarks.DocIdCriteriaReformer();
    }

    private final void postInit() {
    }
    private static final Log LOG = LogFactory.getLog(DefaultCopyAction.class);
    private static final String PRIVILEGE_NEW = "NEW";
    private static final String PROPERTY_LOC_ID = "locId";
    private static final String PROPERTY_DOC_ID = "docId";
    private static final String PROPERTY_DOC_DATE = "docDate";
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private final ApplicationHome clientApplicationHome;

    /**
     * The application home is looked up once here from the enquiry view's value contexts; if that
     * lookup yields null, checkPrivilege refuses the action.
     */
    public DefaultCopyAction(final View clientEnquiryView, final Properties clientConfig, final String sourceAppCode, final String destinationAppCode) {
        super(clientEnquiryView, clientConfig, sourceAppCode, destinationAppCode);
        final ValueContext[] valueContexts = EnquiryViewBuilder.getValueContexts(clientEnquiryView);
        clientApplicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        Arrays.fill(valueContexts, null);
        postInit();
    }
}
