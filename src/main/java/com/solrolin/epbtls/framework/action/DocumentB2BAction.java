/*
 * Runs one back-to-back function, chosen by an integer type fixed at construction, on the selected
 * document header bean. furtherCheckEnabled gates the action on the bean's recKey and, for
 * purchase-order generation, on an application setting. act repeats that gate, wraps a copy of the
 * bean in a minimal header module that never saves, edits or reports changes, and hands it to
 * BackToBackFunctionModule, whose method for the type does the work. postInit picks the label for
 * the same type, so a new type constant has to be added to both if-chains.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.module.BackToBackFunctionModule;
import com.solrolin.epbtls.module.LegacyDataBindingHeaderModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DocumentB2BAction extends SingleSelectAction {

    @Override
    public void act(Object bean) {
        try {
            // The enablement check is repeated here, so invoking act directly on an unqualified
            // bean does nothing.
            if (!furtherCheckEnabled(bean)) {
                return;
            }
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            // The anonymous module captures applicationHome and bean, which must stay effectively
            // final. It reports the VIEWING state and refuses save and edit, so the function
            // module sees a read-only document.
            LegacyDataBindingHeaderModule legacyDataBindingHeaderModule = new LegacyDataBindingHeaderModule() {

                @Override
                public ApplicationHomeVariable getApplicationHomeVariable() {
                    return new ApplicationHomeVariable(applicationHome);
                }

                @Override
                public Object getComponentBindingSource() {
                    try {
                        // Each call returns a fresh clone, so changes the function module makes to
                        // the binding source never reach the selected bean; if cloning fails, null
                        // is returned after logging.
                        return BeanUtils.cloneBean(bean);
                    } catch (Throwable ex) {
                        LOG.error("error getting component binding source", ex);
                        return null;
                    }
                }

                @Override
                public void refreshDocumentHeaderModule() {
                }

                @Override
                public boolean isDocumentModified() {
                    // The document is never reported as modified, and setDocumentModified below
                    // ignores its argument, so this answer cannot change.
                    return false;
                }

                @Override
                public boolean doSave() {
                    return false;
                }

                @Override
                public boolean doEdit() {
                    return false;
                }

                @Override
                public Map<Object, List<Object>> getFactualExistingMapping() {
                    return null;
                }

                @Override
                public void setDocumentModified(boolean modified) {
                }

                @Override
                public void rollStateMachine(Object state) {
                }

                @Override
                public Object getCurrentState() {
                    return OnlineDocumentHeaderModule.State.VIEWING;
                }

                @Override
                public void exitUI() {
                }
            };
            // The first constructor argument is passed as null; only the header module supplies
            // context.
            BackToBackFunctionModule backToBackFunctionModule = new BackToBackFunctionModule(null, legacyDataBindingHeaderModule);
            // A type outside 0 to 5 matches no branch, so act then does nothing after building the
            // modules.
            if (B2B_TYPE_GENERATE_RFQ == b2bType) {
                backToBackFunctionModule.doGenerateRfq();
            } else if (B2B_TYPE_VIEW_RFQ_GENERATION_LOG == b2bType) {
                backToBackFunctionModule.doViewRfqGenerationLog();
            } else if (B2B_TYPE_GENERATE_PO == b2bType) {
                backToBackFunctionModule.doGeneratePo();
            } else if (B2B_TYPE_VIEW_PO_GENERATION_LOG == b2bType) {
                backToBackFunctionModule.doViewPoGenerationLog();
            } else if (B2B_TYPE_ALLOCATE == b2bType) {
                backToBackFunctionModule.doAllocate();
            } else if (B2B_TYPE_REFRESH_SUPPLIER == b2bType) {
                backToBackFunctionModule.doAllocateDefSupplier();
            }
        } catch (Throwable ex) {
            LOG.error("error acting", ex);
        }
    }

    @Override
    public boolean furtherCheckEnabled(Object bean) {
        try {
            // The cast requires recKey to be a BigDecimal; any other type throws
            // ClassCastException, which the catch turns into false.
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            // Zero passes; only a missing or negative key disables the action.
            if (recKey == null || recKey.compareTo(BigDecimal.ZERO) < 0) {
                return false;
            }
            // Only GENERATE_PO needs the setting check; every other type is enabled once the key
            // is valid.
            if (B2B_TYPE_GENERATE_PO != b2bType) {
                return true;
            }
            ApplicationHome applicationHome = super.getApplicationHome();
            // The action is disabled only when the app code is "SON" and setting GENPOCONT equals
            // "Y". For example, app SON with GENPOCONT "Y" gives false, while app SON with "N", or
            // any other app code, gives true. A null application home throws here and is caught,
            // giving false.
            return !(SON.equals(applicationHome.getAppCode()) && YES.equals(BusinessUtility.getAppSetting(applicationHome, SETTING_GENPOCONT)));
        } catch (Exception ex) {
            LOG.error("error further checking enabled", ex);
            return false;
        }
    }

    /**
     * An unknown type leaves NAME unset, so the action has no label.
     */
    private void postInit() {
        if (B2B_TYPE_GENERATE_RFQ == b2bType) {
            putValue(NAME, bundle.getString("ACTION_GENERATE_RFQ"));
        } else if (B2B_TYPE_VIEW_RFQ_GENERATION_LOG == b2bType) {
            putValue(NAME, bundle.getString("ACTION_VIEW_RFQ_GENERATION_LOG"));
        } else if (B2B_TYPE_GENERATE_PO == b2bType) {
            putValue(NAME, bundle.getString("ACTION_GENERATE_PO"));
        } else if (B2B_TYPE_VIEW_PO_GENERATION_LOG == b2bType) {
            putValue(NAME, bundle.getString("ACTION_VIEW_PO_GENERATION_LOG"));
        } else if (B2B_TYPE_ALLOCATE == b2bType) {
            putValue(NAME, bundle.getString("ACTION_ALLOCATE_SUPPLIER"));
        } else if (B2B_TYPE_REFRESH_SUPPLIER == b2bType) {
            putValue(NAME, bundle.getString("ACTION_ALLOCATE_DEF_SUPPLIER"));
        }
    }
    private static final Log LOG = LogFactory.getLog(DocumentB2BAction.class);
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String STATUS_ACTIVE = "A";
    private static final String YES = "Y";
    private static final String SON = "SON";
    private static final String SETTING_GENPOCONT = "GENPOCONT";
    private final ResourceBundle bundle;
    /**
     * Selects both the label in postInit and the function act runs; it is fixed for the action's
     * lifetime.
     */
    private final int b2bType;
    public static final int B2B_TYPE_GENERATE_RFQ = 0;
    public static final int B2B_TYPE_VIEW_RFQ_GENERATION_LOG = 1;
    public static final int B2B_TYPE_GENERATE_PO = 2;
    public static final int B2B_TYPE_VIEW_PO_GENERATION_LOG = 3;
    public static final int B2B_TYPE_ALLOCATE = 4;
    public static final int B2B_TYPE_REFRESH_SUPPLIER = 5;

    {
        bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    }

    public DocumentB2BAction(View compoundView, int b2bType) {
        // The action always works on the top block of the document built from compoundView.
        super(compoundView, DocumentViewBuilder.getDocument(compoundView).getTopBlock());
        // b2bType has to be assigned before postInit, which reads it to choose the label.
        this.b2bType = b2bType;
        postInit();
    }
}
