package com.bririren.framework;

import com.bririren.framework.chart.Chart;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyDescriptor;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import javax.persistence.Column;
import javax.swing.SwingUtilities;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The data model of one table of an application: the rows of one entity (template class) loaded
 * by a buffering thread, with everything that goes with them (criteria, sub-blocks, transform
 * supports, LOV beans, validators, automators, calculators, defaults applier, duplicate resetter,
 * renderer and editor delegates, indication switch, security control ...).
 * <p>
 * Loading runs on the buffering thread; the rows it delivers are added on the event dispatch
 * thread, where listeners are told (initiated, size increased, exhausted or truncated). The rows
 * are also written, one serialized object after the other, to a temporary file
 * (getLastTempFile), which exporters and committing threads read. Modifications (insert,
 * duplicate, update, lock, remove) are kept beside the rows until they are committed through the
 * record control (system property recordControlClassName) or reverted. In document mode the top
 * block commits the whole document: its head row together with the modified rows of all its
 * sub-blocks.
 */
public class Block {

    private static final Log LOG = LogFactory.getLog(Block.class);

    public static final int MODIFIED_TYPE_UPDATED = 0;
    public static final int MODIFIED_TYPE_INSERTED = 1;
    public static final int MODIFIED_TYPE_LOCKED = 2;
    public static final int MODIFIED_TYPE_COMMITTED = 3;
    public static final int MODIFIED_TYPE_REVERTED = 4;
    public static final int MODIFIED_TYPE_REMOVED = 5;
    public static final int MODIFIED_TYPE_REPLACED = 6;
    public static final int MODIFIED_TYPE_FOCUSED = 7;
    public static final int MODIFIED_TYPE_UNLOCKED = 8;

    public static final String RECORD_CONTROL_CLASS_NAME = "recordControlClassName";

    static final int PAGE_SIZE = 100;

    static final String PROP_CURRENT_INDEX = "currentIndex";

    private static final String SKIPPING_PROPERTY = "class";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_MAS_REC_KEY = "masRecKey";
    private static final String PROPERTY_MAIN_REC_KEY = "mainRecKey";
    private static final String PROPERTY_LINE_NO = "lineNo";
    private static final AtomicLong TEMPORARY_REC_KEYS = new AtomicLong();
    private static final String TEMP_FOLDER_NAME = "EPB9209";
    private static final String TEMP_FILE_PREFIX = "blk";
    private static final String TEMP_FILE_SUFFIX = ".tmp";

    private final Class templateClass;
    private final Class viewTemplateClass;
    private final Class bufferingThreadClass;
    private final boolean shareResource;
    private final Criteria criteria;

    private final List<Block> subBlocks = new ArrayList<Block>();
    private final List<ValueContext> valueContexts = new CopyOnWriteArrayList<ValueContext>();
    private volatile int valueContextsVersion;
    private int initializedValueContextsVersion = -1;
    private final Set<TransformSupport> initializedTransformSupports =
            Collections.newSetFromMap(new java.util.IdentityHashMap<TransformSupport, Boolean>());
    private final List<BlockListener> blockListeners = new CopyOnWriteArrayList<BlockListener>();
    private final List<TransformSupport> transformSupports = new ArrayList<TransformSupport>();
    private final List<Validator> validators = new ArrayList<Validator>();
    private final List<Automator> automators = new ArrayList<Automator>();
    private final List<Calculator> calculators = new ArrayList<Calculator>();
    private final List<Chart> charts = new ArrayList<Chart>();
    private final List<ToolTipSwitch> toolTipSwitches = new ArrayList<ToolTipSwitch>();
    private final Map<String, LOVBean> lovBeans = new LinkedHashMap<String, LOVBean>();
    private final Map<String, RendererDelegate> rendererDelegates = new LinkedHashMap<String, RendererDelegate>();
    private final Map<String, EditorDelegate> editorDelegates = new LinkedHashMap<String, EditorDelegate>();
    private final Set<String> readOnlyFieldNames = new LinkedHashSet<String>();
    private final Set<String> invisibleFieldNames = new LinkedHashSet<String>();
    private final Set<String> extendConstantFieldNames = new LinkedHashSet<String>();
    private final Set<String> ignoreTrimSpacesFieldNames = new LinkedHashSet<String>();
    private final Set<String> defaultHints = new LinkedHashSet<String>();
    private final LinkedHashMap<String, String> formGroups = new LinkedHashMap<String, String>();
    private final LinkedHashMap<String, String> formPairs = new LinkedHashMap<String, String>();
    private final Map<String, Integer> columnLengths = new HashMap<String, Integer>();

    private final PropertyChangeSupport currentIndexChangeSupport = new PropertyChangeSupport(this);
    private final List<Object> rows = new ArrayList<Object>();
    private final BlockModificationBuffer modificationBuffer = new BlockModificationBuffer(rows);

    private Block parentBlock;
    private DefaultsApplier defaultsApplier;
    private DuplicateResetter duplicateResetter;
    private Overwriter overwriter;
    private IndicationSwitch indicationSwitch;
    private ColorSwitch colorSwitch;
    private SecurityControl securityControl;
    private SelectionControl selectionControl;
    private DynamicTitleBuilder dynamicTitleBuilder;
    private MatrixAdapter matrixAdapter;
    private TransformSupportPoolBean transformSupportPoolBean;
    private TransformSupportPool transformSupportPool;
    private ImageLocator imageLocator;
    private boolean imageLocatorLoaded;
    private String requestFocusFieldName;
    private String preservingIdentification;

    private boolean usingViewTemplateClass;
    private boolean modificationEnabled;
    private boolean documentMode;
    private boolean recordControlIgnored;
    private boolean enquiryModeAllowRectifyRecord;
    private boolean importAllowed = true;
    private boolean alwaysBeActivateSub;
    private Boolean paginationAllowed;

    private LoadingSession loadingSession;
    private BufferingThread lastBufferingThread;
    private boolean lastLoadPaginated;
    private File lastTempFile;
    private int currentIndex = -1;
    private Object loadedForParentRow;
    private boolean loadedForParent;
    private boolean cleanedUp;

    public Block(Class templateClass, Class bufferingThreadClass) {
        this(templateClass, null, bufferingThreadClass, false);
    }

    public Block(Class templateClass, Class viewTemplateClass, Class bufferingThreadClass) {
        this(templateClass, viewTemplateClass, bufferingThreadClass, false);
    }

    /**
     * @param shareResource true when the transform supports, validators, automators, LOV beans and
     * delegates of this block belong to another block, so this block does not clean them up
     */
    public Block(Class templateClass, Class viewTemplateClass, Class bufferingThreadClass, boolean shareResource) {
        this.templateClass = templateClass;
        this.viewTemplateClass = viewTemplateClass;
        this.bufferingThreadClass = bufferingThreadClass;
        this.shareResource = shareResource;
        this.criteria = new Criteria(this);
    }

    //<editor-fold defaultstate="collapsed" desc="identity">

    public Class getTemplateClass() {
        return templateClass;
    }

    public Class getViewTemplateClass() {
        return viewTemplateClass;
    }

    public Class getBufferingThreadClass() {
        return bufferingThreadClass;
    }

    /**
     * The class of the rows: the view template class while it is in use, else the template class.
     */
    public Class getEffectiveTemplateClass() {
        return usingViewTemplateClass && viewTemplateClass != null ? viewTemplateClass : templateClass;
    }

    /**
     * The name config keys of this block start with: the template class's simple name with a
     * lower-case first letter, for example "bommatAlt".
     */
    public String getBasicName() {
        return PropertyUtility.fixPropertyName(templateClass.getSimpleName());
    }

    public String getViewName() {
        return viewTemplateClass == null ? null : PropertyUtility.fixPropertyName(viewTemplateClass.getSimpleName());
    }

    public String getEffectiveName() {
        return PropertyUtility.fixPropertyName(getEffectiveTemplateClass().getSimpleName());
    }

    /**
     * Switches to the view template class; true when the effective class changed. Only allowed
     * while nothing is modified, since the rows are cleared.
     */
    public boolean useViewTemplateClass() {
        if (viewTemplateClass == null || usingViewTemplateClass || isModified()) {
            return false;
        }
        clear();
        usingViewTemplateClass = true;
        return true;
    }

    public boolean useBasicTemplateClass() {
        if (!usingViewTemplateClass || isModified()) {
            return false;
        }
        clear();
        usingViewTemplateClass = false;
        return true;
    }

    public Criteria getCriteria() {
        return criteria;
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="tree and value contexts">

    public void addSubBlock(Block subBlock) {
        if (subBlock == null || subBlock == this || subBlocks.contains(subBlock)) {
            return;
        }
        subBlock.parentBlock = this;
        subBlocks.add(subBlock);
    }

    /**
     * A new array on every call; callers may blank it.
     */
    public Block[] getSubBlocks() {
        return subBlocks.toArray(new Block[0]);
    }

    public Block getParentBlock() {
        return parentBlock;
    }

    public Block getTopBlock() {
        Block block = this;
        while (block.parentBlock != null) {
            block = block.parentBlock;
        }
        return block;
    }

    public void addValueContext(ValueContext valueContext) {
        if (valueContext != null && !valueContexts.contains(valueContext)) {
            valueContexts.add(valueContext);
            valueContextsVersion++;
        }
    }

    public void removeValueContext(ValueContext valueContext) {
        if (valueContexts.remove(valueContext)) {
            valueContextsVersion++;
        }
    }

    /**
     * A new array on every call, in the order the contexts were added; callers may blank it.
     */
    public ValueContext[] getValueContexts() {
        return valueContexts.toArray(new ValueContext[0]);
    }

    public void addBlockListener(BlockListener blockListener) {
        if (blockListener != null && !blockListeners.contains(blockListener)) {
            blockListeners.add(blockListener);
        }
    }

    public void removeBlockListener(BlockListener blockListener) {
        blockListeners.remove(blockListener);
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="registrations">

    public void addTransformSupport(TransformSupport transformSupport) {
        if (transformSupport != null) {
            transformSupports.add(transformSupport);
        }
    }

    /**
     * A new array on every call; callers may blank it.
     */
    public TransformSupport[] getTransformSupports() {
        initializeTransformSupports();
        return transformSupports.toArray(new TransformSupport[0]);
    }

    /**
     * Initializes the transform supports with the block's value contexts (post queries take their
     * SQL and contexts, system constants their mapping for the home's charset): each one once, and
     * all of them again when the value contexts have changed since. Views and loads call it before
     * they transform.
     */
    public synchronized void initializeTransformSupports() {
        if (cleanedUp || transformSupports.isEmpty()) {
            return;
        }
        final boolean contextsChanged = initializedValueContextsVersion != valueContextsVersion;
        ValueContext[] contexts = null;
        for (TransformSupport transformSupport : transformSupports) {
            if (!contextsChanged && initializedTransformSupports.contains(transformSupport)) {
                continue;
            }
            if (contexts == null) {
                contexts = getValueContexts();
            }
            try {
                transformSupport.initialize(contexts);
            } catch (Throwable throwable) {
                LOG.error("error initializing " + transformSupport.getClass().getName(), throwable);
            }
            initializedTransformSupports.add(transformSupport);
        }
        initializedValueContextsVersion = valueContextsVersion;
    }

    /**
     * The transform support of a field shown through a fixed mapping (bound and transformed names
     * both equal the field), or null.
     */
    public TransformSupport getNonPostQueryTransformSupport(String fieldName) {
        for (TransformSupport transformSupport : transformSupports) {
            if (transformSupport.getBoundFieldName().equals(transformSupport.getTransformedFieldName())
                    && transformSupport.getBoundFieldName().equals(fieldName)) {
                return transformSupport;
            }
        }
        return null;
    }

    /**
     * The transform support producing the transformed field, or null.
     */
    public TransformSupport getTransformSupportOfTransformedField(String transformedFieldName) {
        for (TransformSupport transformSupport : transformSupports) {
            if (transformSupport.getTransformedFieldName().equals(transformedFieldName)) {
                return transformSupport;
            }
        }
        return null;
    }

    /**
     * The first transform support bound to the field whose transformed field is another field (a
     * looked-up name, for example), or null.
     */
    public TransformSupport getTransformSupportOfBoundField(String boundFieldName) {
        for (TransformSupport transformSupport : transformSupports) {
            if (transformSupport.getBoundFieldName().equals(boundFieldName)
                    && !transformSupport.getBoundFieldName().equals(transformSupport.getTransformedFieldName())) {
                return transformSupport;
            }
        }
        return null;
    }

    public void addValidator(Validator validator) {
        if (validator != null) {
            validators.add(validator);
        }
    }

    public Validator[] getValidators() {
        return validators.toArray(new Validator[0]);
    }

    public void addAutomator(Automator automator) {
        if (automator != null) {
            automators.add(automator);
        }
    }

    public Automator[] getAutomators() {
        return automators.toArray(new Automator[0]);
    }

    public void addCalculator(Calculator calculator) {
        if (calculator != null) {
            calculators.add(calculator);
        }
    }

    public Calculator[] getCalculators() {
        return calculators.toArray(new Calculator[0]);
    }

    public boolean hasCalculator() {
        return !calculators.isEmpty();
    }

    public void addChart(Chart chart) {
        if (chart != null) {
            charts.add(chart);
        }
    }

    public Chart[] getCharts() {
        return charts.toArray(new Chart[0]);
    }

    public boolean hasChart() {
        return !charts.isEmpty();
    }

    public void addToolTipSwitch(ToolTipSwitch toolTipSwitch) {
        if (toolTipSwitch != null) {
            toolTipSwitches.add(toolTipSwitch);
        }
    }

    public List<ToolTipSwitch> getToolTipSwitches() {
        return Collections.unmodifiableList(toolTipSwitches);
    }

    public void registerLOVBean(String fieldName, LOVBean lovBean) {
        if (lovBean == null) {
            lovBeans.remove(fieldName);
        } else {
            lovBeans.put(fieldName, lovBean);
        }
    }

    public LOVBean getLOVBean(String fieldName) {
        return lovBeans.get(fieldName);
    }

    public Map<String, LOVBean> getLovBeansCopy() {
        return new LinkedHashMap<String, LOVBean>(lovBeans);
    }

    public void registerRendererDelegate(String fieldName, RendererDelegate rendererDelegate) {
        if (rendererDelegate == null) {
            rendererDelegates.remove(fieldName);
        } else {
            rendererDelegates.put(fieldName, rendererDelegate);
        }
    }

    public RendererDelegate getRendererDelegate(String fieldName) {
        return rendererDelegates.get(fieldName);
    }

    public Map<String, RendererDelegate> getRendererDelegatesCopy() {
        return new LinkedHashMap<String, RendererDelegate>(rendererDelegates);
    }

    public void registerEditorDelegate(String fieldName, EditorDelegate editorDelegate) {
        if (editorDelegate == null) {
            editorDelegates.remove(fieldName);
        } else {
            editorDelegates.put(fieldName, editorDelegate);
        }
    }

    public EditorDelegate getEditorDelegate(String fieldName) {
        return editorDelegates.get(fieldName);
    }

    public Map<String, EditorDelegate> getEditorDelegatesCopy() {
        return new LinkedHashMap<String, EditorDelegate>(editorDelegates);
    }

    public void registerReadOnlyFieldName(String fieldName) {
        if (fieldName != null) {
            readOnlyFieldNames.add(fieldName);
        }
    }

    public void registerReadOnlyFieldNames(String... fieldNames) {
        if (fieldNames != null) {
            for (String fieldName : fieldNames) {
                registerReadOnlyFieldName(fieldName);
            }
        }
    }

    public boolean isReadOnlyFieldName(String fieldName) {
        return readOnlyFieldNames.contains(fieldName);
    }

    public Set<String> getReadOnlyFieldNamesCopy() {
        return new LinkedHashSet<String>(readOnlyFieldNames);
    }

    public void registerInvisibleFieldName(String fieldName) {
        if (fieldName != null) {
            invisibleFieldNames.add(fieldName);
        }
    }

    public void registerInvisibleFieldNames(String... fieldNames) {
        if (fieldNames != null) {
            for (String fieldName : fieldNames) {
                registerInvisibleFieldName(fieldName);
            }
        }
    }

    public boolean isInvisibleFieldName(String fieldName) {
        return invisibleFieldNames.contains(fieldName);
    }

    public Set<String> getInvisibleFieldNamesCopy() {
        return new LinkedHashSet<String>(invisibleFieldNames);
    }

    /**
     * A constant (mapped) field whose combo box in form style grows with its texts.
     */
    public void registerExtendConstantFieldName(String fieldName) {
        if (fieldName != null) {
            extendConstantFieldNames.add(fieldName);
        }
    }

    public boolean isExtendConstantFieldName(String fieldName) {
        return extendConstantFieldNames.contains(fieldName);
    }

    /**
     * A text field whose leading and trailing spaces are kept.
     */
    public void registerIgnoreTrimSpacesFieldName(String fieldName) {
        if (fieldName != null) {
            ignoreTrimSpacesFieldNames.add(fieldName);
        }
    }

    public boolean isIgnoreTrimSpacesFieldName(String fieldName) {
        return ignoreTrimSpacesFieldNames.contains(fieldName);
    }

    /**
     * The fields a single-entry (generic) search looks the typed text up in.
     */
    public void registerDefaultHints(String... fieldNames) {
        defaultHints.clear();
        if (fieldNames != null) {
            for (String fieldName : fieldNames) {
                if (fieldName != null && !fieldName.trim().isEmpty()) {
                    defaultHints.add(fieldName.trim());
                }
            }
        }
    }

    public String[] getDefaultHints() {
        return defaultHints.toArray(new String[0]);
    }

    /**
     * A group of the form style, by id (as used in the form sequence config) and title.
     */
    public void registerFormGroup(String groupId, String groupName) {
        if (groupId != null) {
            formGroups.put(groupId, groupName);
        }
    }

    public LinkedHashMap<String, String> getFormGroupsCopy() {
        return new LinkedHashMap<String, String>(formGroups);
    }

    /**
     * Shows the secondary field beside the primary one in one form cell.
     */
    public void registerFormPair(String primaryFieldName, String secondaryFieldName) {
        if (primaryFieldName != null && secondaryFieldName != null) {
            formPairs.put(primaryFieldName, secondaryFieldName);
        }
    }

    public LinkedHashMap<String, String> getFormPairsCopy() {
        return new LinkedHashMap<String, String>(formPairs);
    }

    public void setDefaultsApplier(DefaultsApplier defaultsApplier) {
        this.defaultsApplier = defaultsApplier;
    }

    public DefaultsApplier getDefaultsApplier() {
        return defaultsApplier;
    }

    public void setDuplicateResetter(DuplicateResetter duplicateResetter) {
        this.duplicateResetter = duplicateResetter;
    }

    public DuplicateResetter getDuplicateResetter() {
        return duplicateResetter;
    }

    public void setOverwriter(Overwriter overwriter) {
        this.overwriter = overwriter;
    }

    public Overwriter getOverwriter() {
        return overwriter;
    }

    public void setIndicationSwitch(IndicationSwitch indicationSwitch) {
        this.indicationSwitch = indicationSwitch;
    }

    public IndicationSwitch getIndicationSwitch() {
        return indicationSwitch;
    }

    public void setColorSwitch(ColorSwitch colorSwitch) {
        this.colorSwitch = colorSwitch;
    }

    public ColorSwitch getColorSwitch() {
        return colorSwitch;
    }

    public void setSecurityControl(SecurityControl securityControl) {
        this.securityControl = securityControl;
    }

    public SecurityControl getSecurityControl() {
        return securityControl;
    }

    public void setSelectionControl(SelectionControl selectionControl) {
        this.selectionControl = selectionControl;
    }

    public SelectionControl getSelectionControl() {
        return selectionControl;
    }

    public void setDynamicTitleBuilder(DynamicTitleBuilder dynamicTitleBuilder) {
        this.dynamicTitleBuilder = dynamicTitleBuilder;
    }

    public DynamicTitleBuilder getDynamicTitleBuilder() {
        return dynamicTitleBuilder;
    }

    public void setMatrixAdapter(MatrixAdapter matrixAdapter) {
        this.matrixAdapter = matrixAdapter;
    }

    public MatrixAdapter getMatrixAdapter() {
        return matrixAdapter;
    }

    /**
     * The field that gets the focus when a row is inserted.
     */
    public void setRequestFocusFieldName(String requestFocusFieldName) {
        this.requestFocusFieldName = requestFocusFieldName == null || requestFocusFieldName.trim().isEmpty() ? null : requestFocusFieldName.trim();
    }

    public String getRequestFocusFieldName() {
        return requestFocusFieldName;
    }

    /**
     * The field that identifies a row across reloads, so the row shown before a reload is shown
     * again after it.
     */
    public void setPreservingIdentification(String preservingIdentification) {
        this.preservingIdentification = preservingIdentification;
    }

    public String getPreservingIdentification() {
        return preservingIdentification;
    }

    public void setRecordControlIgnored(boolean recordControlIgnored) {
        this.recordControlIgnored = recordControlIgnored;
    }

    public boolean isRecordControlIgnored() {
        return recordControlIgnored;
    }

    public void setEnquiryModeAllowRectifyRecord(boolean enquiryModeAllowRectifyRecord) {
        this.enquiryModeAllowRectifyRecord = enquiryModeAllowRectifyRecord;
    }

    public boolean isEnquiryModeAllowRectifyRecord() {
        return enquiryModeAllowRectifyRecord;
    }

    public void setImportAllowed(boolean importAllowed) {
        this.importAllowed = importAllowed;
    }

    public boolean isImportAllowed() {
        return importAllowed;
    }

    /**
     * A sub-block that is loaded with its parent row even while its tab is not shown.
     */
    public void setAlwaysBeActivateSub(boolean alwaysBeActivateSub) {
        this.alwaysBeActivateSub = alwaysBeActivateSub;
    }

    public boolean isAlwaysBeActivateSub() {
        return alwaysBeActivateSub;
    }

    /**
     * The image locator named by the system property imageLocatorClassName, or null when none is
     * set (an empty name turns images off).
     */
    public ImageLocator getImageLocator() {
        if (!imageLocatorLoaded) {
            imageLocatorLoaded = true;
            final String imageLocatorClassName = System.getProperty(ImageLocator.IMAGE_LOCATOR_CLASS_NAME);
            if (imageLocatorClassName != null && !imageLocatorClassName.trim().isEmpty()) {
                try {
                    imageLocator = (ImageLocator) Class.forName(imageLocatorClassName.trim()).getDeclaredConstructor().newInstance();
                } catch (Throwable throwable) {
                    LOG.error("error creating image locator", throwable);
                }
            }
        }
        return imageLocator;
    }

    /**
     * Registers a pool of helper rows (see TransformSupportPoolBean): each accessible field of
     * the pool becomes a transformed column bound to the pool's bound field, and the pool's
     * indication switch colours the rows unless the block has its own.
     */
    public void setupTransformSupportPool(TransformSupportPoolBean transformSupportPoolBean) {
        if (transformSupportPoolBean == null) {
            return;
        }
        if (transformSupportPool != null) {
            transformSupports.removeAll(transformSupportPool.getTransformSupports());
            transformSupportPool.cleanup();
        }
        this.transformSupportPoolBean = transformSupportPoolBean;
        this.transformSupportPool = new TransformSupportPool(this, transformSupportPoolBean);
        transformSupports.addAll(transformSupportPool.getTransformSupports());
        if (indicationSwitch == null && transformSupportPoolBean.getIndicationSwitch() != null) {
            indicationSwitch = transformSupportPoolBean.getIndicationSwitch();
        }
    }

    public TransformSupportPoolBean getTransformSupportPoolBean() {
        return transformSupportPoolBean;
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="modes and security">

    public void enableModification(boolean modificationEnabled) {
        this.modificationEnabled = modificationEnabled;
    }

    public boolean isModificationEnabled() {
        return modificationEnabled;
    }

    public void setDocumentMode(boolean documentMode) {
        this.documentMode = documentMode;
    }

    public boolean isDocumentMode() {
        return documentMode;
    }

    public void setPaginationAllowed(boolean paginationAllowed) {
        this.paginationAllowed = paginationAllowed;
    }

    /**
     * Null while not set (the enquiry default then applies).
     */
    Boolean getPaginationAllowed() {
        return paginationAllowed;
    }

    /**
     * True when a search counts the rows first and loads them page by page: pagination is
     * allowed, the block is not modifiable and a paginated record loader is configured.
     */
    public boolean isPaginatable() {
        final LoadingSession session = loadingSession;
        if (session != null && session.synchronous) {
            return false;
        }
        return Boolean.TRUE.equals(paginationAllowed) && !modificationEnabled && getPaginatedRecordLoader() != null;
    }

    public boolean isViewAllowed() {
        return securityControl == null || securityControl.isViewAllowed(this);
    }

    public boolean isViewFieldAllowed(String fieldName) {
        return securityControl == null || (securityControl.isViewAllowed(this) && securityControl.isViewFieldAllowed(this, fieldName));
    }

    public boolean isInsertAllowed() {
        return modificationEnabled && (securityControl == null || securityControl.isInsertAllowed(this));
    }

    /**
     * Whether the row may be locked and edited.
     */
    public boolean isUpdateAllowed(int index) {
        if (!modificationEnabled || index < 0 || index >= getBlockSize() || modificationBuffer.isRemoved(index)) {
            return false;
        }
        return securityControl == null || securityControl.isUpdateAllowed(this);
    }

    public boolean isUpdateFieldAllowed(int index, String fieldName) {
        if (!isUpdateAllowed(index) || readOnlyFieldNames.contains(fieldName)) {
            return false;
        }
        return securityControl == null || securityControl.isUpdateFieldAllowed(this, readRow(index), fieldName);
    }

    public boolean isRemoveAllowed(int index) {
        if (!modificationEnabled || index < 0 || index >= getBlockSize() || modificationBuffer.isRemoved(index)) {
            return false;
        }
        return securityControl == null || (securityControl.isRemoveAllowed(this) && securityControl.isRemoveRowAllowed(this, readRow(index)));
    }

    public boolean isExportAllowed() {
        return securityControl == null || securityControl.isExportAllowed(this);
    }

    public boolean isConfigRequiredFieldAllowed() {
        return securityControl == null || securityControl.isConfigRequiredFieldAllowed(this);
    }

    public boolean isPostAppendAllowed() {
        return securityControl == null || securityControl.isPostAppendAllowed(this);
    }

    /**
     * The defined length of the field's column (from its @Column annotation), or -1 when none is
     * defined.
     */
    public int getColumnLengh(String fieldName) {
        if (fieldName == null) {
            return -1;
        }
        final Integer cached = columnLengths.get(fieldName);
        if (cached != null) {
            return cached;
        }
        int length = -1;
        Class type = getEffectiveTemplateClass();
        while (type != null && type != Object.class && length < 0) {
            try {
                final Field field = type.getDeclaredField(fieldName);
                final Column column = field.getAnnotation(Column.class);
                if (column != null && isLengthRelevant(field.getType(), column)) {
                    length = column.length();
                }
                break;
            } catch (NoSuchFieldException ex) {
                type = type.getSuperclass();
            }
        }
        if (length < 0) {
            try {
                final PropertyDescriptor propertyDescriptor = PropertyUtils.getPropertyDescriptor(getEffectiveTemplateClass().getDeclaredConstructor().newInstance(), fieldName);
                final Method readMethod = propertyDescriptor == null ? null : propertyDescriptor.getReadMethod();
                final Column column = readMethod == null ? null : readMethod.getAnnotation(Column.class);
                if (column != null && isLengthRelevant(readMethod.getReturnType(), column)) {
                    length = column.length();
                }
            } catch (Throwable throwable) {
                LOG.debug("no column length for " + fieldName);
            }
        }
        columnLengths.put(fieldName, length);
        return length;
    }

    private static boolean isLengthRelevant(Class type, Column column) {
        if (String.class == type) {
            return true;
        }
        // Integral numbers only carry a length when one was given explicitly.
        return column.length() != 255 && (Integer.class == type || Long.class == type || Short.class == type || BigInteger.class == type);
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="reading">

    public int getBlockSize() {
        return rows.size();
    }

    public File getLastTempFile() {
        return lastTempFile;
    }

    /**
     * The row at the index, or the value of the field of that row when a field name is given; a
     * row of a paginated block is loaded with its page first.
     */
    public Object readObjectNow(int index, String fieldName) {
        final Object row = readRow(index);
        if (row == null || fieldName == null) {
            return row;
        }
        try {
            return PropertyUtils.getProperty(row, fieldName);
        } catch (Exception ex) {
            LOG.error("error reading field " + fieldName, ex);
            return null;
        }
    }

    /**
     * The rows (or field values) at the indexes, in the order of the indexes.
     */
    public List<Object> readObjectsNow(Collection<Integer> indexes, String fieldName) {
        final List<Object> objects = new ArrayList<Object>();
        if (indexes == null) {
            return objects;
        }
        for (Integer index : indexes) {
            if (index != null) {
                objects.add(readObjectNow(index, fieldName));
            }
        }
        return objects;
    }

    /**
     * The row as the views show it, loading its page when the block is paginated; null when the
     * index is out of range.
     */
    Object readRow(int index) {
        if (index < 0 || index >= rows.size()) {
            return null;
        }
        Object row = rows.get(index);
        if (row == null && lastLoadPaginated) {
            realizePage(index);
            row = index < rows.size() ? rows.get(index) : null;
        }
        return row;
    }

    /**
     * The row if it is already in memory, without loading its page.
     */
    Object peekRow(int index) {
        return index < 0 || index >= rows.size() ? null : rows.get(index);
    }

    boolean isRealized(int index) {
        return index >= 0 && index < rows.size() && rows.get(index) != null;
    }

    /**
     * The index of the row, compared by identity, or -1.
     */
    int indexOfRow(Object row) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) == row) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The index of the first row whose identifying field has the value, or -1.
     */
    int indexOfIdentification(String identificationFieldName, Object identification) {
        if (identificationFieldName == null || identification == null) {
            return -1;
        }
        for (int i = 0; i < rows.size(); i++) {
            final Object row = rows.get(i);
            if (row == null) {
                continue;
            }
            try {
                if (sameValue(identification, PropertyUtils.getProperty(row, identificationFieldName))) {
                    return i;
                }
            } catch (Exception ex) {
                return -1;
            }
        }
        return -1;
    }

    /**
     * The row the sub-blocks of this block currently belong to (the selected or shown row), as
     * set by the presentation model; -1 when none.
     */
    public int getCurrentIndex() {
        return currentIndex;
    }

    void setCurrentIndex(int currentIndex) {
        final int oldCurrentIndex = this.currentIndex;
        this.currentIndex = currentIndex;
        if (oldCurrentIndex != currentIndex) {
            currentIndexChangeSupport.firePropertyChange(PROP_CURRENT_INDEX, oldCurrentIndex, currentIndex);
        }
    }

    void addCurrentIndexListener(PropertyChangeListener listener) {
        currentIndexChangeSupport.addPropertyChangeListener(listener);
    }

    void removeCurrentIndexListener(PropertyChangeListener listener) {
        currentIndexChangeSupport.removePropertyChangeListener(listener);
    }

    /**
     * Loads, for the current row, the sub-block at the index and the sub-blocks that are always
     * active; the others are emptied. A sub-block already loaded for the current row is left as
     * it is, and so is one holding changes.
     */
    void activateSubBlocks(int activatedSubBlockIndex) {
        final Object currentObject = getCurrentObject();
        for (int i = 0; i < subBlocks.size(); i++) {
            final Block subBlock = subBlocks.get(i);
            if (subBlock.isModified() || subBlock.hasUncommittedChanges()) {
                continue;
            }
            final boolean active = currentObject != null && (i == activatedSubBlockIndex || subBlock.alwaysBeActivateSub);
            final boolean sameParentRow = subBlock.loadedForParentRow == currentObject;
            if (active) {
                if (!sameParentRow || !subBlock.loadedForParent) {
                    subBlock.loadedForParentRow = currentObject;
                    subBlock.loadedForParent = true;
                    setParentRowCriteria(subBlock, currentObject);
                    subBlock.loadData();
                }
            } else if (!sameParentRow) {
                subBlock.loadedForParentRow = currentObject;
                subBlock.loadedForParent = false;
                if (subBlock.getBlockSize() != 0 || subBlock.isLoading()) {
                    subBlock.clear();
                }
            }
        }
    }

    /**
     * The sub-block's criteria become the parent's current row: one "=" criteria item per property
     * (but "class"), as the sub-blocks' buffering threads read them (e.g. the parent's recKey).
     */
    private static void setParentRowCriteria(Block subBlock, Object parentRow) {
        final Set<CriteriaItem> criteriaItems = new LinkedHashSet<CriteriaItem>();
        for (PropertyDescriptor propertyDescriptor : PropertyUtils.getPropertyDescriptors(parentRow)) {
            final String fieldName = propertyDescriptor.getName();
            if (SKIPPING_PROPERTY.equals(fieldName) || propertyDescriptor.getReadMethod() == null) {
                continue;
            }
            try {
                final CriteriaItem criteriaItem = new CriteriaItem(fieldName, propertyDescriptor.getPropertyType());
                criteriaItem.setKeyWord("=");
                criteriaItem.setValue(PropertyUtils.getProperty(parentRow, fieldName));
                criteriaItems.add(criteriaItem);
            } catch (Exception ex) {
                LOG.debug("property " + fieldName + " not read", ex);
            }
        }
        subBlock.getCriteria().clearCriteriaItems();
        subBlock.getCriteria().addCriteriaItems(criteriaItems.toArray(new CriteriaItem[0]));
    }

    public Object getCurrentObject() {
        return currentIndex < 0 ? null : readRow(currentIndex);
    }

    /**
     * The head row of the document this block belongs to: the current row of the top block.
     */
    public Object getDocumentHeadObject() {
        return getTopBlock().getCurrentObject();
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="modification state">

    public boolean isInsertedRow(int index) {
        return modificationBuffer.isInserted(index);
    }

    public boolean isUpdatedRow(int index) {
        return modificationBuffer.isUpdated(index);
    }

    public boolean isUpdatedField(int index, String fieldName) {
        return modificationBuffer.isUpdatedField(index, fieldName);
    }

    public boolean isLockedRow(int index) {
        return modificationBuffer.isLocked(index);
    }

    public boolean isRemovedRow(int index) {
        return modificationBuffer.isRemoved(index);
    }

    /**
     * True while this block holds rows that were inserted, updated, locked or removed.
     */
    public boolean isModified() {
        return !modificationBuffer.isEmpty();
    }

    /**
     * True while this block or any of its sub-blocks holds a row inserted, updated or removed and
     * not yet saved. A row only locked (a document being edited, as after Modify Document or after
     * a save, which locks it again) is no change: the actions that need an editing document with
     * no uncommitted changes (transfer, input, generate, scan) run on it.
     */
    public boolean hasUncommittedChanges() {
        if (!modificationBuffer.getIndexes(BlockModificationBuffer.STATE_INSERTED | BlockModificationBuffer.STATE_UPDATED | BlockModificationBuffer.STATE_REMOVED).isEmpty()) {
            return true;
        }
        for (Block subBlock : subBlocks) {
            if (subBlock.hasUncommittedChanges()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether a row of this block can be edited now: it is inserted or locked, or, in document
     * mode, the document head it belongs to is inserted or locked.
     */
    public boolean isEditableRow(int index) {
        if (!modificationEnabled || index < 0 || index >= rows.size() || modificationBuffer.isRemoved(index)) {
            return false;
        }
        if (modificationBuffer.isInserted(index) || modificationBuffer.isLocked(index)) {
            return true;
        }
        if (documentMode) {
            if (parentBlock == null) {
                return recordControlIgnored;
            }
            final int parentIndex = parentBlock.getCurrentIndex();
            return parentIndex >= 0 && (parentBlock.isInsertedRow(parentIndex) || parentBlock.isLockedRow(parentIndex)
                    || parentBlock.isEditableRow(parentIndex));
        }
        return false;
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="loading">

    /**
     * Starts a search with the block's criteria: a running search is stopped, the rows are
     * cleared and the buffering thread is started.
     */
    public void loadData() {
        loadData(false);
    }

    /**
     * Loads the rows on the calling thread and returns once they are all there.
     */
    void loadDataNow() {
        loadData(true);
    }

    private void loadData(boolean synchronous) {
        initializeTransformSupports();
        if (bufferingThreadClass == null) {
            return;
        }
        stopLoading();
        resetRows();
        initializeCalculators();
        final File tempFile = createTempFile();
        lastTempFile = tempFile;
        final LoadingSession session = new LoadingSession(tempFile, synchronous);
        loadingSession = session;
        final BufferingThread bufferingThread;
        try {
            bufferingThread = (BufferingThread) bufferingThreadClass.getConstructor(Block.class).newInstance(this);
        } catch (Throwable throwable) {
            LOG.error("error creating buffering thread " + bufferingThreadClass.getName(), throwable);
            loadingSession = null;
            fireOnEventThread(session, new Runnable() {
                @Override
                public void run() {
                    fireBlockDataExhausted();
                }
            });
            return;
        }
        session.bufferingThread = bufferingThread;
        session.paginated = bufferingThread.isPaginatable();
        lastBufferingThread = bufferingThread;
        lastLoadPaginated = session.paginated;
        bufferingThread.addBufferingThreadListener(session);
        fireOnEventThread(session, new Runnable() {
            @Override
            public void run() {
                fireBlockInitiated();
            }
        });
        if (synchronous) {
            bufferingThread.run();
        } else {
            bufferingThread.setDaemon(true);
            bufferingThread.start();
        }
    }

    /**
     * True while a search is running.
     */
    public boolean isLoading() {
        final LoadingSession session = loadingSession;
        return session != null && !session.finished;
    }

    /**
     * A new block of the same kind, with the same criteria and value contexts, loaded with all
     * rows (without pagination) before it is returned; used to export a paginated block.
     */
    public Block createAndLoadExportBlock() {
        final Block exportBlock = new Block(templateClass, viewTemplateClass, bufferingThreadClass, true);
        exportBlock.usingViewTemplateClass = usingViewTemplateClass;
        exportBlock.paginationAllowed = Boolean.FALSE;
        exportBlock.securityControl = securityControl;
        exportBlock.transformSupports.addAll(transformSupports);
        exportBlock.lovBeans.putAll(lovBeans);
        exportBlock.rendererDelegates.putAll(rendererDelegates);
        exportBlock.invisibleFieldNames.addAll(invisibleFieldNames);
        exportBlock.imageLocator = imageLocator;
        exportBlock.imageLocatorLoaded = imageLocatorLoaded;
        exportBlock.indicationSwitch = indicationSwitch;
        exportBlock.criteria.addCriteriaItems(criteria.getCriteriaItems().toArray(new CriteriaItem[0]));
        exportBlock.criteria.addOrderItems(criteria.getOrderItems().toArray(new OrderItem[0]));
        exportBlock.criteria.setContentMaintained(criteria.isContentMaintained());
        for (ValueContext valueContext : valueContexts) {
            exportBlock.addValueContext(valueContext);
        }
        exportBlock.loadDataNow();
        return exportBlock;
    }

    /**
     * Fills the block with the given rows, as if a search had delivered them.
     */
    public void buildBlock(List<Object> objects) {
        stopLoading();
        resetRows();
        initializeCalculators();
        lastBufferingThread = null;
        lastLoadPaginated = false;
        final Object[] increasedObjects = objects == null ? new Object[0] : objects.toArray();
        fireBlockInitiated();
        appendRows(increasedObjects);
        calculateDelta(increasedObjects);
        lastTempFile = createTempFile();
        writeRowsToFile(lastTempFile);
        fireBlockSizeIncreased(increasedObjects);
        fireBlockDataExhausted();
    }

    /**
     * Fills the block with copies of the current rows of another block; a row of another class
     * (a list's view row opened as a document) becomes a row of this block's class with the
     * values of the properties the two share.
     */
    public void cloneBlock(Block sourceBlock) {
        final List<Object> objects = new ArrayList<Object>();
        final Class rowClass = getEffectiveTemplateClass();
        final int size = sourceBlock.getBlockSize();
        for (int i = 0; i < size; i++) {
            final Object row = sourceBlock.readRow(i);
            objects.add(row == null || rowClass.isInstance(row) ? cloneBean(row) : copyBean(rowClass, row));
        }
        buildBlock(objects);
    }

    private static Object copyBean(Class rowClass, Object bean) {
        try {
            final Object copy = rowClass.getDeclaredConstructor().newInstance();
            BeanUtils.copyProperties(copy, bean);
            return copy;
        } catch (Exception ex) {
            LOG.error("error copying " + bean.getClass().getName() + " into " + rowClass.getName(), ex);
            return cloneBean(bean);
        }
    }

    /**
     * Stops a running search and empties the block; modifications are dropped.
     */
    public void clear() {
        stopLoading();
        resetRows();
        initializeCalculators();
        lastBufferingThread = null;
        lastLoadPaginated = false;
        lastTempFile = createTempFile();
        fireBlockCleared();
    }

    private void stopLoading() {
        final LoadingSession session = loadingSession;
        loadingSession = null;
        if (session != null) {
            session.discarded = true;
            if (session.bufferingThread != null && !session.finished) {
                session.bufferingThread.scheduleExit();
            }
            session.closeStream();
        }
    }

    private void resetRows() {
        rows.clear();
        modificationBuffer.clear();
        currentIndex = -1;
        deleteFile(lastTempFile);
    }

    private void appendRows(Object[] objects) {
        rows.addAll(Arrays.asList(objects));
        modificationBuffer.rowsAppended(objects.length);
    }

    private void realizePage(int index) {
        final BufferingThread bufferingThread = lastBufferingThread;
        final PaginatedRecordLoader paginatedRecordLoader = getPaginatedRecordLoader();
        if (bufferingThread == null || paginatedRecordLoader == null) {
            return;
        }
        final int startIndex = (index / PAGE_SIZE) * PAGE_SIZE;
        final int endIndex = Math.min(rows.size() - 1, startIndex + PAGE_SIZE - 1);
        final Object[] records;
        try {
            records = paginatedRecordLoader.loadRecords(bufferingThread, startIndex, endIndex, new PaginatedRecordLoaderSign() {
                @Override
                public boolean shouldStopLoading() {
                    return lastBufferingThread != bufferingThread || cleanedUp;
                }
            });
        } catch (Throwable throwable) {
            LOG.error("error loading page " + startIndex + "-" + endIndex, throwable);
            return;
        }
        if (records == null || lastBufferingThread != bufferingThread) {
            return;
        }
        final int count = Math.min(records.length, endIndex - startIndex + 1);
        for (int i = 0; i < count; i++) {
            if (startIndex + i < rows.size() && rows.get(startIndex + i) == null) {
                rows.set(startIndex + i, records[i]);
            }
        }
        final Object[] realizedObjects = Arrays.copyOf(records, count);
        if (SwingUtilities.isEventDispatchThread()) {
            fireBlockDataRealized(startIndex, startIndex + count - 1, realizedObjects);
        } else {
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    fireBlockDataRealized(startIndex, startIndex + count - 1, realizedObjects);
                }
            });
        }
    }

    private PaginatedRecordLoader getPaginatedRecordLoader() {
        return (PaginatedRecordLoader) createNamedInstance(PaginatedRecordLoader.PAGINATED_RECORD_LOADER_CLASS_NAME);
    }

    private PaginatedAggregationLoader getPaginatedAggregationLoader() {
        return (PaginatedAggregationLoader) createNamedInstance(PaginatedAggregationLoader.PAGINATED_AGGREGATION_LOADER_CLASS_NAME);
    }

    private static final Map<String, Object> NAMED_INSTANCES = new HashMap<String, Object>();

    private static synchronized Object createNamedInstance(String systemPropertyName) {
        final String className = System.getProperty(systemPropertyName);
        if (className == null || className.trim().isEmpty()) {
            return null;
        }
        final String key = systemPropertyName + "=" + className;
        if (NAMED_INSTANCES.containsKey(key)) {
            return NAMED_INSTANCES.get(key);
        }
        Object instance = null;
        try {
            instance = Class.forName(className.trim()).getDeclaredConstructor().newInstance();
        } catch (Throwable throwable) {
            LOG.error("error creating " + className, throwable);
        }
        NAMED_INSTANCES.put(key, instance);
        return instance;
    }

    /**
     * Per search state: the thread, its temp file and the stream the delivered rows are written
     * to. Events of a discarded session (a newer search started) are ignored.
     */
    private final class LoadingSession implements BufferingThreadListener {

        private final File tempFile;
        private final boolean synchronous;
        private BufferingThread bufferingThread;
        private boolean paginated;
        private ObjectOutputStream objectOutputStream;
        private volatile boolean discarded;
        private volatile boolean finished;

        private LoadingSession(File tempFile, boolean synchronous) {
            this.tempFile = tempFile;
            this.synchronous = synchronous;
        }

        @Override
        public void bufferStarted(BufferingThread source, File file) {
        }

        @Override
        public void bufferLoaded(BufferingThread source, File file, Object[] loadedObjects) {
            if (discarded || loadedObjects == null) {
                return;
            }
            final Object[] increasedObjects = Arrays.copyOf(loadedObjects, loadedObjects.length);
            if (!paginated) {
                writeObjects(increasedObjects);
            }
            fireOnEventThread(this, new Runnable() {
                @Override
                public void run() {
                    appendRows(increasedObjects);
                    if (!paginated) {
                        calculateDelta(increasedObjects);
                    }
                    fireBlockSizeIncreased(increasedObjects);
                }
            });
        }

        @Override
        public void bufferFinished(BufferingThread source, File file) {
            closeStream();
            if (discarded) {
                finished = true;
                return;
            }
            if (paginated) {
                loadPaginatedAggregations(source);
            }
            fireOnEventThread(this, new Runnable() {
                @Override
                public void run() {
                    finished = true;
                    fireBlockDataExhausted();
                    if (transformSupportPool != null) {
                        transformSupportPool.load();
                    }
                }
            });
        }

        @Override
        public void bufferCancelled(BufferingThread source, File file) {
            closeStream();
            if (discarded) {
                finished = true;
                return;
            }
            fireOnEventThread(this, new Runnable() {
                @Override
                public void run() {
                    finished = true;
                    fireBlockDataTruncated();
                }
            });
        }

        private synchronized void writeObjects(Object[] objects) {
            try {
                if (objectOutputStream == null) {
                    if (tempFile == null) {
                        return;
                    }
                    objectOutputStream = new ObjectOutputStream(new BufferedOutputStream(new FileOutputStream(tempFile)));
                }
                for (Object object : objects) {
                    objectOutputStream.reset();
                    objectOutputStream.writeObject(object);
                }
                objectOutputStream.flush();
            } catch (IOException ex) {
                LOG.error("error writing rows to temp file", ex);
            }
        }

        private synchronized void closeStream() {
            try {
                if (objectOutputStream == null && tempFile != null && !discarded) {
                    // nothing delivered: an empty stream keeps readers of the file working
                    objectOutputStream = new ObjectOutputStream(new BufferedOutputStream(new FileOutputStream(tempFile)));
                }
                if (objectOutputStream != null) {
                    // the readers that read to a null row stop after the last row
                    objectOutputStream.writeObject(null);
                }
            } catch (IOException ex) {
                LOG.error("error creating temp file", ex);
            }
            closeIO(objectOutputStream);
            objectOutputStream = null;
        }
    }

    private void fireOnEventThread(final LoadingSession session, final Runnable runnable) {
        if (session.synchronous || SwingUtilities.isEventDispatchThread()) {
            if (!session.discarded || session.synchronous) {
                runnable.run();
            }
            return;
        }
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                if (!session.discarded && loadingSession == session) {
                    runnable.run();
                }
            }
        });
    }

    private void loadPaginatedAggregations(BufferingThread bufferingThread) {
        final PaginatedAggregationLoader paginatedAggregationLoader = getPaginatedAggregationLoader();
        if (paginatedAggregationLoader == null || calculators.isEmpty()) {
            return;
        }
        try {
            final Map<String, Number> aggregations = paginatedAggregationLoader.loadAggregations(bufferingThread);
            if (aggregations == null) {
                return;
            }
            for (Calculator calculator : calculators) {
                if (calculator instanceof PaginatedCalculator) {
                    ((PaginatedCalculator) calculator).setPrecalculatedValue(aggregations.get(calculator.getCalculatorName()));
                }
            }
        } catch (Throwable throwable) {
            LOG.error("error loading aggregations", throwable);
        }
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="modifying">

    /**
     * Inserts a row after the index (at 0 when the block is empty). A new row gets the defaults of
     * the defaults applier; a duplicating insert copies the row at the index and lets the
     * duplicate resetter clear what must not be copied. Returns the inserted row, or null when
     * inserting is not allowed.
     */
    public Object insertAfter(int index, boolean duplicating) {
        if (!isInsertAllowed()) {
            return null;
        }
        final int insertingIndex = rows.isEmpty() ? 0 : Math.max(0, Math.min(index + 1, rows.size()));
        final Object insertedObject;
        try {
            final ValueContext[] contexts = getValueContexts();
            if (duplicating && index >= 0 && index < rows.size() && readRow(index) != null) {
                insertedObject = cloneBean(readRow(index));
                if (duplicateResetter != null) {
                    duplicateResetter.initialize(contexts);
                    duplicateResetter.resetDuplicate(insertedObject, contexts);
                    duplicateResetter.cleanup();
                }
            } else {
                insertedObject = getEffectiveTemplateClass().getDeclaredConstructor().newInstance();
                if (defaultsApplier != null) {
                    defaultsApplier.initialize(contexts);
                    defaultsApplier.applyDefaults(insertedObject, contexts);
                    defaultsApplier.cleanup();
                }
            }
        } catch (Throwable throwable) {
            LOG.error("error creating inserted row", throwable);
            return null;
        }
        applyTemporaryKeys(insertedObject);
        rows.add(insertingIndex, insertedObject);
        modificationBuffer.rowInserted(insertingIndex);
        if (currentIndex >= insertingIndex) {
            currentIndex++;
        }
        calculateDifference(null, insertedObject);
        fireBlockModified(insertingIndex, MODIFIED_TYPE_INSERTED, insertedObject);
        afterSubBlockModified();
        return insertedObject;
    }

    /**
     * A new row, a duplicate too, is a new record: it gets a temporary key of its own, negative so
     * that it is told from the server's keys, which replace it at the save. In a document, a line
     * also takes its parent row's key as masRecKey and the head's as mainRecKey.
     */
    private void applyTemporaryKeys(Object insertedObject) {
        try {
            if (PropertyUtils.isWriteable(insertedObject, PROPERTY_REC_KEY)) {
                BeanUtils.setProperty(insertedObject, PROPERTY_REC_KEY, String.valueOf(-TEMPORARY_REC_KEYS.incrementAndGet()));
            }
            if (documentMode && parentBlock != null) {
                applyKey(insertedObject, PROPERTY_MAS_REC_KEY, parentBlock.getCurrentObject());
                applyKey(insertedObject, PROPERTY_MAIN_REC_KEY, getDocumentHeadObject());
            }
        } catch (Exception ex) {
            LOG.error("error giving the inserted row its keys", ex);
        }
    }

    /**
     * The overwriter of the rows imported into the block (ImporterViewBuilder): the block's own,
     * then, in a sub-block of a document, the keys an inserted row takes (its parent row's and the
     * head's) and, for a row with no line number, the next one after the block's lines.
     */
    Overwriter getImportOverwriter() {
        if (!documentMode || parentBlock == null) {
            return overwriter;
        }
        return new Overwriter() {
            private BigDecimal lineNo;

            @Override
            public void initialize(ValueContext[] valueContexts) {
                lineNo = null;
                if (overwriter != null) {
                    overwriter.initialize(valueContexts);
                }
            }

            @Override
            public void overwrite(Object applicant, ValueContext[] valueContexts) {
                if (overwriter != null) {
                    overwriter.overwrite(applicant, valueContexts);
                }
                try {
                    applyKey(applicant, PROPERTY_MAS_REC_KEY, parentBlock.getCurrentObject());
                    applyKey(applicant, PROPERTY_MAIN_REC_KEY, getDocumentHeadObject());
                    if (!PropertyUtils.isWriteable(applicant, PROPERTY_LINE_NO) || PropertyUtils.getProperty(applicant, PROPERTY_LINE_NO) != null) {
                        return;
                    }
                    if (lineNo == null) {
                        lineNo = BigDecimal.ZERO;
                        for (int i = 0; i < rows.size(); i++) {
                            final Object rowLineNo = PropertyUtils.getProperty(readRow(i), PROPERTY_LINE_NO);
                            lineNo = rowLineNo == null ? lineNo : lineNo.max(new BigDecimal(rowLineNo.toString()).setScale(0, RoundingMode.FLOOR));
                        }
                    }
                    lineNo = lineNo.add(BigDecimal.ONE);
                    BeanUtils.setProperty(applicant, PROPERTY_LINE_NO, lineNo);
                } catch (Exception ex) {
                    LOG.error("error giving the imported row its keys", ex);
                }
            }

            @Override
            public void cleanup() {
                if (overwriter != null) {
                    overwriter.cleanup();
                }
            }
        };
    }

    private static void applyKey(Object insertedObject, String fieldName, Object keyHolder) throws Exception {
        if (keyHolder == null || !PropertyUtils.isWriteable(insertedObject, fieldName) || !PropertyUtils.isReadable(keyHolder, PROPERTY_REC_KEY)) {
            return;
        }
        final String key = BeanUtils.getProperty(keyHolder, PROPERTY_REC_KEY);
        if (key != null) {
            BeanUtils.setProperty(insertedObject, fieldName, key);
        }
    }

    /**
     * Sets the field of the row from the bean (a copy of the row holding the new value), marks the
     * field updated and runs the automators of the field (a value the row already holds changes
     * nothing and runs no automator). Returns false when the row may not be updated.
     */
    public boolean updateAt(int index, String fieldName, Object newBean, boolean byPassSecurityControl) {
        if (index < 0 || index >= rows.size() || fieldName == null) {
            return false;
        }
        if (!modificationEnabled || modificationBuffer.isRemoved(index)) {
            return false;
        }
        if (!byPassSecurityControl && !isUpdateFieldAllowed(index, fieldName)) {
            return false;
        }
        final Object row = readRow(index);
        if (row == null) {
            return false;
        }
        try {
            final Object newValue = newBean == null ? null : (newBean == row ? PropertyUtils.getProperty(row, fieldName) : PropertyUtils.getProperty(newBean, fieldName));
            final Object oldBean = cloneBean(row);
            final Object oldValue = PropertyUtils.getProperty(row, fieldName);
            if (newBean != row && sameValue(oldValue, newValue)) {
                return true;
            }
            if (newBean != row) {
                PropertyUtils.setProperty(row, fieldName, newValue);
            }
            markUpdated(index, fieldName, oldBean);
            runAutomators(index, row, fieldName, new HashSet<String>());
            calculateDifference(oldBean, row);
            fireBlockModified(index, MODIFIED_TYPE_UPDATED, row);
            afterSubBlockModified();
            return true;
        } catch (Exception ex) {
            LOG.error("error updating " + fieldName, ex);
            return false;
        }
    }

    private void markUpdated(int index, String fieldName, Object oldBean) {
        if (!modificationBuffer.isInserted(index)) {
            modificationBuffer.markUpdated(index, fieldName, oldBean);
        } else {
            modificationBuffer.markUpdated(index, fieldName, null);
        }
    }

    private void runAutomators(int index, Object row, String sourceFieldName, Set<String> visitedFieldNames) {
        if (!visitedFieldNames.add(sourceFieldName)) {
            return;
        }
        final ValueContext[] contexts = getValueContexts();
        for (Automator automator : new ArrayList<Automator>(automators)) {
            if (!sourceFieldName.equals(automator.getSourceFieldName())) {
                continue;
            }
            final Object before = cloneBean(row);
            try {
                automator.initialize(contexts);
                automator.action(row, contexts);
            } catch (Throwable throwable) {
                LOG.error("error running automator for " + sourceFieldName, throwable);
            } finally {
                try {
                    automator.cleanup();
                } catch (Throwable throwable) {
                    LOG.error("error cleaning up automator", throwable);
                }
            }
            if (undoesChange(before, row, sourceFieldName, visitedFieldNames)) {
                continue;
            }
            final String[] targetFieldNames = automator.getTargetFieldNames();
            if (targetFieldNames == null) {
                continue;
            }
            for (String targetFieldName : targetFieldNames) {
                if (targetFieldName == null) {
                    continue;
                }
                try {
                    if (sameValue(PropertyUtils.getProperty(before, targetFieldName), PropertyUtils.getProperty(row, targetFieldName))) {
                        continue;
                    }
                    markUpdated(index, targetFieldName, before);
                } catch (Exception ex) {
                    LOG.debug("target field not on row: " + targetFieldName);
                    continue;
                }
                // a target the automator changed runs the automators of that field in turn
                runAutomators(index, row, targetFieldName, visitedFieldNames);
            }
        }
    }

    /**
     * An automator run by a value another automator set may not change a field the change has
     * already set (the line type the item's automator set may not blank the item): its values are
     * put back.
     */
    private static boolean undoesChange(Object before, Object row, String sourceFieldName, Set<String> visitedFieldNames) {
        for (String fieldName : visitedFieldNames) {
            try {
                if (!fieldName.equals(sourceFieldName)
                        && !sameValue(PropertyUtils.getProperty(before, fieldName), PropertyUtils.getProperty(row, fieldName))) {
                    PropertyUtils.copyProperties(row, before);
                    return true;
                }
            } catch (Exception ex) {
                LOG.debug("field not on row: " + fieldName);
            }
        }
        return false;
    }

    /**
     * Replaces the row. With byPassRecordControl the new row (as the server now holds it, e.g. after
     * a status change the server made) takes the old one's place, and a locked row left unchanged
     * is no longer locked (a revert does not bring the old row back; the callers lock it again
     * when it is to be edited); otherwise a row being edited keeps the new row (e.g. prices a
     * calculator computed) and the change counts as an update, and any other row is refreshed
     * through the record control first. The sub-blocks loaded for the
     * row are loaded again when next activated (an action may have changed its lines on the server).
     */
    public void replaceAt(int index, Object newObject, boolean byPassRecordControl) {
        if (index < 0 || index >= rows.size() || newObject == null) {
            return;
        }
        Object replacingObject = newObject;
        final boolean editing = !byPassRecordControl && isEditableRow(index);
        if (!byPassRecordControl && !recordControlIgnored && !editing) {
            final RecordControl recordControl = getRecordControl();
            if (recordControl != null) {
                final Object refreshedObject = recordControl.refreshRecord(getValueContexts(), newObject);
                if (refreshedObject != null) {
                    replacingObject = refreshedObject;
                }
            }
        }
        final Object oldObject = rows.get(index);
        rows.set(index, replacingObject);
        for (Block subBlock : subBlocks) {
            if (subBlock.loadedForParentRow == oldObject) {
                subBlock.loadedForParent = false;
            }
        }
        if (!byPassRecordControl && (editing || modificationBuffer.isLocked(index) || modificationBuffer.isInserted(index))) {
            markUpdated(index, null, oldObject == null ? null : cloneBean(oldObject));
        } else if (byPassRecordControl && modificationBuffer.isLocked(index) && !modificationBuffer.isUpdated(index) && !modificationBuffer.isRemoved(index)) {
            modificationBuffer.clearState(index);
        }
        calculateDifference(oldObject, replacingObject);
        rewriteFileIfUnmodified();
        fireBlockModified(index, MODIFIED_TYPE_REPLACED, replacingObject);
    }

    /**
     * Locks the row through the record control (reloading it), so that it can be edited. Returns
     * whether the row is locked.
     */
    public boolean lockAt(int index) {
        if (!isUpdateAllowed(index)) {
            return false;
        }
        if (modificationBuffer.isLocked(index) || modificationBuffer.isInserted(index)) {
            fireBlockModified(index, MODIFIED_TYPE_LOCKED, rows.get(index));
            return true;
        }
        final Object row = readRow(index);
        if (row == null) {
            return false;
        }
        final Object original = cloneBean(row);
        if (!recordControlIgnored) {
            final RecordControl recordControl = getRecordControl();
            if (recordControl != null) {
                final Set<Object> lockingRecords = new LinkedHashSet<Object>();
                lockingRecords.add(row);
                if (!recordControl.lockRecords(getEffectiveTemplateClass(), getValueContexts(), lockingRecords)) {
                    return false;
                }
            }
        }
        modificationBuffer.markLocked(index, original);
        calculateDifference(original, row);
        fireBlockModified(index, MODIFIED_TYPE_LOCKED, row);
        return true;
    }

    /**
     * Removes the row: an inserted row goes at once, any other row is marked and goes when the
     * changes are committed.
     */
    public boolean removeAt(int index) {
        if (index < 0 || index >= rows.size()) {
            return false;
        }
        if (!modificationEnabled || modificationBuffer.isRemoved(index)) {
            return false;
        }
        final Object row = readRow(index);
        if (modificationBuffer.isInserted(index)) {
            rows.remove(index);
            modificationBuffer.rowDeleted(index);
            if (currentIndex > index) {
                currentIndex--;
            } else if (currentIndex == index) {
                currentIndex = -1;
            }
        } else {
            modificationBuffer.markRemoved(index, true);
        }
        calculateDifference(row, null);
        fireBlockModified(index, MODIFIED_TYPE_REMOVED, row);
        afterSubBlockModified();
        return true;
    }

    /**
     * Asks the views to show the row.
     */
    public void focusAt(int index) {
        if (index < 0 || index >= rows.size()) {
            return;
        }
        fireBlockModified(index, MODIFIED_TYPE_FOCUSED, readRow(index));
    }

    /**
     * Checks the rows to be saved (inserted and updated rows, and in document mode those of the
     * sub-blocks) with the validators; returns the first failing row's validations with level 2,
     * or an empty list.
     */
    public List<Validation> validateModifiedRows() {
        final List<Validation> failures = new ArrayList<Validation>();
        for (int i = 0; i < rows.size(); i++) {
            if (modificationBuffer.isRemoved(i) || !(modificationBuffer.isInserted(i) || modificationBuffer.isUpdated(i) || modificationBuffer.isLocked(i))) {
                continue;
            }
            for (Validation validation : validate(rows.get(i))) {
                if (validation.getResultLevel() >= Validation.RESULT_LEVEL_ERROR) {
                    validation.setRow(i + 1);
                    failures.add(validation);
                }
            }
            if (!failures.isEmpty()) {
                return failures;
            }
        }
        return failures;
    }

    /**
     * Runs the validators on the bean in order of priority and gives every result; a failing
     * validator that suspends the others ends the check of its fields.
     */
    public List<Validation> validate(Object bean) {
        final List<Validation> validations = new ArrayList<Validation>();
        if (bean == null) {
            return validations;
        }
        final List<Validator> sortedValidators = new ArrayList<Validator>(validators);
        Collections.sort(sortedValidators, new Comparator<Validator>() {
            @Override
            public int compare(Validator validator1, Validator validator2) {
                return Integer.compare(validator1.getPriority(), validator2.getPriority());
            }
        });
        final ValueContext[] contexts = getValueContexts();
        final Set<String> suspendedFieldNames = new HashSet<String>();
        for (Validator validator : sortedValidators) {
            final String[] associatedFieldNames = validator.getAssociatedFieldNames();
            if (associatedFieldNames != null && associatedFieldNames.length != 0
                    && suspendedFieldNames.containsAll(Arrays.asList(associatedFieldNames))) {
                continue;
            }
            Validation validation = null;
            try {
                validator.initialize(contexts);
                validation = validator.validate(bean, contexts);
            } catch (Throwable throwable) {
                LOG.error("error validating", throwable);
            } finally {
                try {
                    validator.cleanup();
                } catch (Throwable throwable) {
                    LOG.error("error cleaning up validator", throwable);
                }
            }
            if (validation == null) {
                continue;
            }
            if (validation.getValidatorDescription() == null) {
                validation.setValidatorDescription(validator.getDescription());
            }
            validations.add(validation);
            if (validation.getResultLevel() >= Validation.RESULT_LEVEL_ERROR && validator.suspendOthersWhenFail() && associatedFieldNames != null) {
                suspendedFieldNames.addAll(Arrays.asList(associatedFieldNames));
            }
        }
        return validations;
    }

    /**
     * Saves the modifications. In document mode the top block saves the whole document (its
     * current head row and the modified rows of every sub-block); otherwise the block's own
     * inserted, updated and removed rows are saved and its locks released. A block whose record
     * control is ignored only takes the modifications into its rows. Returns whether everything
     * was saved.
     */
    public boolean commit() {
        if (!isModified() && !(documentMode && hasUncommittedChanges())) {
            return true;
        }
        if (documentMode && parentBlock == null) {
            return commitDocument();
        }
        if (documentMode && parentBlock != null) {
            return getTopBlock().commit();
        }
        if (recordControlIgnored) {
            mergeModificationToFile();
            fireBlockModified(-1, MODIFIED_TYPE_COMMITTED, Boolean.TRUE);
            return true;
        }
        final RecordControl recordControl = getRecordControl();
        if (recordControl == null) {
            LOG.error("no record control: system property " + RECORD_CONTROL_CLASS_NAME + " is not set");
            return false;
        }
        final Set<Object> insertingRecords = new LinkedHashSet<Object>();
        final Set<Object> updatingRecords = new LinkedHashSet<Object>();
        final Set<Object> removingRecords = new LinkedHashSet<Object>();
        final Set<Object> lockingRecords = new LinkedHashSet<Object>();
        for (int i = 0; i < rows.size(); i++) {
            final Object row = rows.get(i);
            if (row == null) {
                continue;
            }
            if (modificationBuffer.isRemoved(i)) {
                if (!modificationBuffer.isInserted(i)) {
                    removingRecords.add(row);
                }
            } else if (modificationBuffer.isInserted(i)) {
                insertingRecords.add(row);
            } else if (modificationBuffer.isUpdated(i)) {
                updatingRecords.add(row);
            }
            if (modificationBuffer.isLocked(i) && !modificationBuffer.isRemoved(i) && !modificationBuffer.isUpdated(i)) {
                lockingRecords.add(row);
            }
        }
        final boolean committed = recordControl.commitRecords(getEffectiveTemplateClass(), getValueContexts(),
                insertingRecords, updatingRecords, removingRecords, lockingRecords);
        if (committed) {
            mergeModificationToFile();
        }
        fireBlockModified(-1, MODIFIED_TYPE_COMMITTED, committed ? Boolean.TRUE : null);
        return committed;
    }

    private boolean commitDocument() {
        final int headIndex = findDocumentHeadIndex();
        final LinkedHashSet<Object> insertingLines = new LinkedHashSet<Object>();
        final LinkedHashSet<Object> updatingLines = new LinkedHashSet<Object>();
        final LinkedHashSet<Object> removingLines = new LinkedHashSet<Object>();
        for (Block subBlock : subBlocks) {
            subBlock.collectDocumentLines(insertingLines, updatingLines, removingLines);
        }
        if (recordControlIgnored) {
            mergeDocument();
            fireBlockModified(headIndex, MODIFIED_TYPE_COMMITTED, Boolean.TRUE);
            return true;
        }
        if (headIndex < 0) {
            LOG.error("no document head to commit");
            return false;
        }
        final RecordControl recordControl = getRecordControl();
        if (recordControl == null) {
            LOG.error("no record control: system property " + RECORD_CONTROL_CLASS_NAME + " is not set");
            return false;
        }
        final Object head = rows.get(headIndex);
        final boolean committed = recordControl.commitDocument(getValueContexts(), head, insertingLines, updatingLines, removingLines);
        if (committed) {
            mergeDocument();
            for (Block subBlock : subBlocks) {
                subBlock.reloadAfterDocumentCommit();
            }
        }
        fireBlockModified(headIndex, MODIFIED_TYPE_COMMITTED, committed ? Boolean.TRUE : null);
        return committed;
    }

    private int findDocumentHeadIndex() {
        if (currentIndex >= 0 && currentIndex < rows.size()) {
            return currentIndex;
        }
        final List<Integer> indexes = modificationBuffer.getIndexes(BlockModificationBuffer.STATE_INSERTED | BlockModificationBuffer.STATE_LOCKED | BlockModificationBuffer.STATE_UPDATED);
        return indexes.isEmpty() ? -1 : indexes.get(0);
    }

    private void collectDocumentLines(Set<Object> insertingLines, Set<Object> updatingLines, Set<Object> removingLines) {
        for (int i = 0; i < rows.size(); i++) {
            final Object row = rows.get(i);
            if (row == null) {
                continue;
            }
            if (modificationBuffer.isRemoved(i)) {
                if (!modificationBuffer.isInserted(i)) {
                    removingLines.add(row);
                }
            } else if (modificationBuffer.isInserted(i)) {
                insertingLines.add(row);
            } else if (modificationBuffer.isUpdated(i)) {
                updatingLines.add(row);
            }
        }
        for (Block subBlock : subBlocks) {
            subBlock.collectDocumentLines(insertingLines, updatingLines, removingLines);
        }
    }

    private void mergeDocument() {
        mergeModificationToFile();
        for (Block subBlock : subBlocks) {
            subBlock.mergeDocument();
        }
    }

    private void reloadAfterDocumentCommit() {
        if (getBlockSize() != 0 || isActiveForReload()) {
            // the parent row of new lines has taken the key the save gave it in place of its temporary one
            if (parentBlock != null && parentBlock.getCurrentObject() != null) {
                setParentRowCriteria(this, parentBlock.getCurrentObject());
            }
            loadData();
        }
    }

    private boolean isActiveForReload() {
        return parentBlock != null && parentBlock.getCurrentIndex() >= 0;
    }

    /**
     * Undoes the modifications: inserted rows go, updated and locked rows get their originals back
     * (locks are released through the record control), removed rows come back. In document mode
     * the sub-blocks are reverted as well.
     */
    public void revert() {
        if (!isModified()) {
            if (documentMode) {
                for (Block subBlock : subBlocks) {
                    subBlock.revert();
                }
            }
            return;
        }
        final Set<Object> unlockingRecords = new LinkedHashSet<Object>();
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (modificationBuffer.isInserted(i)) {
                rows.remove(i);
                modificationBuffer.rowDeleted(i);
                if (currentIndex == i) {
                    currentIndex = -1;
                } else if (currentIndex > i) {
                    currentIndex--;
                }
                continue;
            }
            final Object original = modificationBuffer.getOriginal(i);
            if (modificationBuffer.isLocked(i)) {
                unlockingRecords.add(original != null ? original : rows.get(i));
            }
            if (original != null) {
                rows.set(i, original);
            }
            modificationBuffer.clearState(i);
        }
        if (!unlockingRecords.isEmpty() && !recordControlIgnored) {
            final RecordControl recordControl = getRecordControl();
            if (recordControl != null) {
                recordControl.unlockRecords(getEffectiveTemplateClass(), getValueContexts(), unlockingRecords);
            }
        }
        recalculate();
        fireBlockModified(currentIndex, MODIFIED_TYPE_REVERTED, null);
        if (documentMode) {
            for (Block subBlock : subBlocks) {
                subBlock.revert();
            }
        }
    }

    /**
     * Releases the lock of an unmodified row.
     */
    public boolean unlockAt(int index) {
        if (!modificationBuffer.isLocked(index) || modificationBuffer.isUpdated(index) || modificationBuffer.isRemoved(index)) {
            return false;
        }
        if (!recordControlIgnored) {
            final RecordControl recordControl = getRecordControl();
            if (recordControl != null) {
                final Set<Object> unlockingRecords = new LinkedHashSet<Object>();
                unlockingRecords.add(rows.get(index));
                recordControl.unlockRecords(getEffectiveTemplateClass(), getValueContexts(), unlockingRecords);
            }
        }
        modificationBuffer.clearState(index);
        fireBlockModified(index, MODIFIED_TYPE_UNLOCKED, rows.get(index));
        return true;
    }

    /**
     * Offers to rectify a field of a row through the record control; the rectified row replaces
     * the row. Returns whether the row was rectified.
     */
    public boolean rectifyAt(int index, String fieldName) {
        final Object row = readRow(index);
        final RecordControl recordControl = getRecordControl();
        if (row == null || recordControl == null) {
            return false;
        }
        TransformSupport transformSupport = getTransformSupportOfBoundField(fieldName);
        if (transformSupport == null) {
            transformSupport = getNonPostQueryTransformSupport(fieldName);
        }
        final Object rectifiedRow = recordControl.rectifyRecord(getValueContexts(), cloneBean(row), fieldName, transformSupport, getLOVBean(fieldName));
        if (rectifiedRow == null) {
            return false;
        }
        replaceAt(index, rectifiedRow, true);
        return true;
    }

    /**
     * Takes the modifications into the rows (removed rows go, the rest become plain rows, locks
     * are dropped) and writes the rows to a new temp file.
     */
    public void mergeModificationToFile() {
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (modificationBuffer.isRemoved(i)) {
                rows.remove(i);
                modificationBuffer.rowDeleted(i);
                if (currentIndex == i) {
                    currentIndex = -1;
                } else if (currentIndex > i) {
                    currentIndex--;
                }
            } else {
                modificationBuffer.clearState(i);
            }
        }
        recalculate();
        final File file = createTempFile();
        writeRowsToFile(file);
        deleteFile(lastTempFile);
        lastTempFile = file;
    }

    private void rewriteFileIfUnmodified() {
        if (isModified() || lastLoadPaginated) {
            return;
        }
        final File file = createTempFile();
        writeRowsToFile(file);
        deleteFile(lastTempFile);
        lastTempFile = file;
    }

    /**
     * Writes the linked sums of the line calculators into the current head row, while the head is
     * being edited.
     */
    private void afterSubBlockModified() {
        if (parentBlock == null) {
            return;
        }
        final int parentIndex = parentBlock.getCurrentIndex();
        if (parentIndex < 0 || !(parentBlock.isLockedRow(parentIndex) || parentBlock.isInsertedRow(parentIndex))) {
            return;
        }
        final Object parentRow = parentBlock.readRow(parentIndex);
        if (parentRow == null) {
            return;
        }
        for (Calculator calculator : calculators) {
            if (!(calculator instanceof LinkedValueCalculator)) {
                continue;
            }
            final LinkedValueCalculator linkedValueCalculator = (LinkedValueCalculator) calculator;
            if (linkedValueCalculator.getLinkedTemplateClass() != null
                    && !linkedValueCalculator.getLinkedTemplateClass().isInstance(parentRow)) {
                continue;
            }
            try {
                final Object sum = sumOfField(linkedValueCalculator.getBoundFieldName());
                final PropertyDescriptor propertyDescriptor = PropertyUtils.getPropertyDescriptor(parentRow, linkedValueCalculator.getLinkedFieldName());
                if (propertyDescriptor == null || propertyDescriptor.getWriteMethod() == null) {
                    continue;
                }
                final Object oldValue = PropertyUtils.getProperty(parentRow, linkedValueCalculator.getLinkedFieldName());
                if (sameValue(oldValue, sum)) {
                    continue;
                }
                final Object parentBefore = cloneBean(parentRow);
                BeanUtils.setProperty(parentRow, linkedValueCalculator.getLinkedFieldName(), sum);
                parentBlock.markUpdated(parentIndex, linkedValueCalculator.getLinkedFieldName(), parentBefore);
                parentBlock.fireBlockModified(parentIndex, MODIFIED_TYPE_UPDATED, parentRow);
            } catch (Exception ex) {
                LOG.error("error linking " + linkedValueCalculator.getBoundFieldName(), ex);
            }
        }
    }

    private BigDecimal sumOfField(String fieldName) throws Exception {
        BigDecimal sum = BigDecimal.ZERO;
        for (int i = 0; i < rows.size(); i++) {
            final Object row = rows.get(i);
            if (row == null || modificationBuffer.isRemoved(i)) {
                continue;
            }
            final Object value = PropertyUtils.getProperty(row, fieldName);
            if (value instanceof BigDecimal) {
                sum = sum.add((BigDecimal) value);
            } else if (value instanceof Number) {
                sum = sum.add(new BigDecimal(value.toString()));
            }
        }
        return sum;
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="calculators">

    private void initializeCalculators() {
        final ValueContext[] contexts = getValueContexts();
        for (Calculator calculator : calculators) {
            try {
                calculator.initialize(contexts);
            } catch (Throwable throwable) {
                LOG.error("error initializing calculator", throwable);
            }
        }
    }

    private void calculateDelta(Object[] objects) {
        if (calculators.isEmpty()) {
            return;
        }
        final List<Object> nonNullObjects = new ArrayList<Object>();
        for (Object object : objects) {
            if (object != null) {
                nonNullObjects.add(object);
            }
        }
        final Object[] records = nonNullObjects.toArray();
        final ValueContext[] contexts = getValueContexts();
        for (Calculator calculator : calculators) {
            try {
                calculator.calculateDelta(records, contexts);
            } catch (Throwable throwable) {
                LOG.error("error calculating delta", throwable);
            }
        }
    }

    private void calculateDifference(Object oldBean, Object newBean) {
        if (calculators.isEmpty() || lastLoadPaginated) {
            return;
        }
        final ValueContext[] contexts = getValueContexts();
        for (Calculator calculator : calculators) {
            try {
                calculator.calculateDifference(oldBean, newBean, contexts);
            } catch (Throwable throwable) {
                LOG.error("error calculating difference", throwable);
            }
        }
    }

    /**
     * Works the calculators out again over the rows that are not removed.
     */
    void recalculate() {
        if (calculators.isEmpty() || lastLoadPaginated) {
            return;
        }
        initializeCalculators();
        final List<Object> records = new ArrayList<Object>();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) != null && !modificationBuffer.isRemoved(i)) {
                records.add(rows.get(i));
            }
        }
        calculateDelta(records.toArray());
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="events">

    private void fireBlockInitiated() {
        for (BlockListener blockListener : blockListeners) {
            try {
                blockListener.blockInitiated(this);
            } catch (Throwable throwable) {
                LOG.error("error in block listener", throwable);
            }
        }
    }

    private void fireBlockSizeIncreased(Object[] increasedObjects) {
        for (BlockListener blockListener : blockListeners) {
            try {
                blockListener.blockSizeIncreased(this, increasedObjects);
            } catch (Throwable throwable) {
                LOG.error("error in block listener", throwable);
            }
        }
    }

    private void fireBlockDataRealized(int sIndex, int eIndex, Object[] realizedObjects) {
        for (BlockListener blockListener : blockListeners) {
            try {
                blockListener.blockDataRealized(this, sIndex, eIndex, realizedObjects);
            } catch (Throwable throwable) {
                LOG.error("error in block listener", throwable);
            }
        }
    }

    private void fireBlockDataExhausted() {
        for (BlockListener blockListener : blockListeners) {
            try {
                blockListener.blockDataExhausted(this);
            } catch (Throwable throwable) {
                LOG.error("error in block listener", throwable);
            }
        }
    }

    private void fireBlockDataTruncated() {
        for (BlockListener blockListener : blockListeners) {
            try {
                blockListener.blockDataTruncated(this);
            } catch (Throwable throwable) {
                LOG.error("error in block listener", throwable);
            }
        }
    }

    void fireBlockModified(int index, int modifiedType, Object modifiedObject) {
        for (BlockListener blockListener : blockListeners) {
            try {
                blockListener.blockModified(this, index, modifiedType, modifiedObject);
            } catch (Throwable throwable) {
                LOG.error("error in block listener", throwable);
            }
        }
    }

    private void fireBlockCleared() {
        for (BlockListener blockListener : blockListeners) {
            try {
                blockListener.blockCleared(this);
            } catch (Throwable throwable) {
                LOG.error("error in block listener", throwable);
            }
        }
    }

    /**
     * Tells the listeners that the rows from sIndex to eIndex were changed outside the block (for
     * example a pool of helper rows arrived), so they are drawn again.
     */
    void fireRowsRefreshed() {
        if (rows.isEmpty()) {
            return;
        }
        fireBlockDataRealized(0, rows.size() - 1, null);
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="cleanup">

    /**
     * Stops loading, deletes the temp file and releases everything registered on the block (but
     * not what it shares with another block); the sub-blocks are cleaned up too.
     */
    public void cleanup() {
        if (cleanedUp) {
            return;
        }
        cleanedUp = true;
        stopLoading();
        rows.clear();
        modificationBuffer.clear();
        deleteFile(lastTempFile);
        lastTempFile = null;
        lastBufferingThread = null;
        if (transformSupportPool != null) {
            transformSupportPool.cleanup();
        }
        if (!shareResource) {
            for (TransformSupport transformSupport : transformSupports) {
                cleanupQuietly(transformSupport);
            }
            for (Calculator calculator : calculators) {
                cleanupQuietly(calculator);
            }
            for (Chart chart : charts) {
                cleanupQuietly(chart);
            }
            for (ToolTipSwitch toolTipSwitch : toolTipSwitches) {
                cleanupQuietly(toolTipSwitch);
            }
            for (RendererDelegate rendererDelegate : rendererDelegates.values()) {
                cleanupQuietly(rendererDelegate);
            }
            for (EditorDelegate editorDelegate : editorDelegates.values()) {
                cleanupQuietly(editorDelegate);
            }
            cleanupQuietly(indicationSwitch);
            cleanupQuietly(dynamicTitleBuilder);
        }
        criteria.cleanup();
        blockListeners.clear();
        for (Block subBlock : new ArrayList<Block>(subBlocks)) {
            subBlock.cleanup();
        }
    }

    private static void cleanupQuietly(Object object) {
        if (object == null) {
            return;
        }
        try {
            if (object instanceof TransformSupport) {
                ((TransformSupport) object).cleanup();
            } else if (object instanceof Calculator) {
                ((Calculator) object).cleanup();
            } else if (object instanceof Chart) {
                ((Chart) object).cleanup();
            } else if (object instanceof ToolTipSwitch) {
                ((ToolTipSwitch) object).cleanup();
            } else if (object instanceof RendererDelegate) {
                ((RendererDelegate) object).cleanup();
            } else if (object instanceof EditorDelegate) {
                ((EditorDelegate) object).cleanup();
            } else if (object instanceof IndicationSwitch) {
                ((IndicationSwitch) object).cleanup();
            } else if (object instanceof DynamicTitleBuilder) {
                ((DynamicTitleBuilder) object).cleanup();
            }
        } catch (Throwable throwable) {
            LOG.error("error cleaning up " + object.getClass().getName(), throwable);
        }
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="helpers">

    private RecordControl getRecordControl() {
        return (RecordControl) createNamedInstance(RECORD_CONTROL_CLASS_NAME);
    }

    private void writeRowsToFile(File file) {
        if (file == null) {
            return;
        }
        ObjectOutputStream objectOutputStream = null;
        try {
            objectOutputStream = new ObjectOutputStream(new BufferedOutputStream(new FileOutputStream(file)));
            for (Object row : rows) {
                if (row == null) {
                    continue;
                }
                objectOutputStream.reset();
                objectOutputStream.writeObject(row);
            }
            objectOutputStream.writeObject(null);
            objectOutputStream.flush();
        } catch (IOException ex) {
            LOG.error("error writing rows to temp file", ex);
        } finally {
            closeIO(objectOutputStream);
        }
    }

    /**
     * Reads the rows written to a temp file; used by the views that work on a block's file.
     */
    static List<Object> readRowsFromFile(File file, int count) {
        final List<Object> objects = new ArrayList<Object>();
        if (file == null || !file.exists()) {
            return objects;
        }
        ObjectInputStream objectInputStream = null;
        try {
            objectInputStream = new ObjectInputStream(new BufferedInputStream(new FileInputStream(file)));
            for (int i = 0; i < count; i++) {
                objects.add(objectInputStream.readObject());
            }
        } catch (Exception ex) {
            LOG.error("error reading rows from temp file", ex);
        } finally {
            closeIO(objectInputStream);
        }
        return objects;
    }

    private static File createTempFile() {
        try {
            final File tempFolder = new File(System.getProperty("java.io.tmpdir"), TEMP_FOLDER_NAME);
            if (!tempFolder.exists() && !tempFolder.mkdirs()) {
                return File.createTempFile(TEMP_FILE_PREFIX, TEMP_FILE_SUFFIX);
            }
            final File file = File.createTempFile(TEMP_FILE_PREFIX, TEMP_FILE_SUFFIX, tempFolder);
            file.deleteOnExit();
            return file;
        } catch (IOException ex) {
            LOG.error("error creating temp file", ex);
            return null;
        }
    }

    private static void deleteFile(File file) {
        if (file != null && file.exists() && !file.delete()) {
            file.deleteOnExit();
        }
    }

    private static void closeIO(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ex) {
                LOG.error("error closing IO", ex);
            }
        }
    }

    static Object cloneBean(Object bean) {
        if (bean == null) {
            return null;
        }
        try {
            return BeanUtils.cloneBean(bean);
        } catch (Exception ex) {
            try {
                final Object copy = bean.getClass().getDeclaredConstructor().newInstance();
                PropertyUtils.copyProperties(copy, bean);
                return copy;
            } catch (Exception ex2) {
                LOG.error("error cloning " + bean.getClass().getName(), ex2);
                return bean;
            }
        }
    }

    static boolean sameValue(Object value1, Object value2) {
        if (value1 == value2) {
            return true;
        }
        if (value1 == null || value2 == null) {
            return false;
        }
        if (value1 instanceof Number && value2 instanceof Number) {
            try {
                return new BigDecimal(value1.toString()).compareTo(new BigDecimal(value2.toString())) == 0;
            } catch (NumberFormatException ex) {
                return value1.equals(value2);
            }
        }
        if (value1.equals(value2)) {
            return true;
        }
        return value1.toString().equals(value2.toString()) && (value1 instanceof Number || value2 instanceof Number);
    }

    /**
     * The fields of the effective template class that views can show (every bean property but
     * "class" and the invisible fields), in the order they are declared.
     */
    public String[] getVisibleFieldNames() {
        final List<String> fieldNames = new ArrayList<String>();
        for (String fieldName : getDeclaredPropertyNames(getEffectiveTemplateClass())) {
            if (!invisibleFieldNames.contains(fieldName)) {
                fieldNames.add(fieldName);
            }
        }
        return fieldNames.toArray(new String[0]);
    }

    /**
     * Bean property names of the class in the order their fields are declared (superclass fields
     * first); properties without a field follow in name order.
     */
    static List<String> getDeclaredPropertyNames(Class type) {
        final PropertyDescriptor[] propertyDescriptors = PropertyUtils.getPropertyDescriptors(type);
        final Set<String> propertyNames = new LinkedHashSet<String>();
        for (PropertyDescriptor propertyDescriptor : propertyDescriptors) {
            if (!SKIPPING_PROPERTY.equals(propertyDescriptor.getName()) && propertyDescriptor.getReadMethod() != null) {
                propertyNames.add(propertyDescriptor.getName());
            }
        }
        final List<Class> hierarchy = new ArrayList<Class>();
        for (Class current = type; current != null && current != Object.class; current = current.getSuperclass()) {
            hierarchy.add(0, current);
        }
        final List<String> ordered = new ArrayList<String>();
        for (Class current : hierarchy) {
            for (Field field : current.getDeclaredFields()) {
                if (propertyNames.remove(field.getName())) {
                    ordered.add(field.getName());
                }
            }
        }
        ordered.addAll(propertyNames);
        return ordered;
    }

    //</editor-fold>
}
