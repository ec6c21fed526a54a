/*
 * Presents a modal dialog where rows pasted from a spreadsheet land in a table bound to a list of
 * ImportPlumassaleBean, and each pasted cell is checked by an inner validator that fills in item
 * details from PLU lookups or the stock master table. The constructor runs initComponents to build
 * the bound list, table and binding group, then postInit hands them to a
 * SimpleExcelClipboardAdapter with the validator registered. The Format and Paste buttons send
 * commands to that adapter, and Clear empties the list after confirmation. OK copies the rows into
 * satisfiedPluMasSaleList and clears the cancelled flag only when the adapter reports the content
 * valid. A caller reads isCancelled and getSatisfiedPluMasSaleList once the dialog has been
 * disposed.
 */
package com.solrolin.app.barcodeprn.ui;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.app.barcodeprn.internal.ImportPlumassale;
import com.solrolin.app.barcodeprn.internal.ImportPlumassaleBean;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.util.EpPluallutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.SimpleExcelClipboardAdapter;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.observablecollections.ObservableCollections;

/**
 * Modal dialog owned by the shared shell frame, whose results are read through isCancelled and
 * getSatisfiedPluMasSaleList after it has been disposed.
 */
public class BarcodeprnImportDialog extends JDialog implements Translatable {

    /**
     * Default message texts; the getMessage calls below pass the same wording as literal fallbacks
     * under matching keys of the form "MSG_ID_n" rather than reading these constants.
     */
    public static final String MSG_ID_1 = "Content is not valid";
    public static final String MSG_ID_2 = "Are you sure to purge the content in this table";
    public static final String MSG_ID_4 = "No vaild printTimes:";
    public static final String MSG_ID_5 = "pluId is null.";
    public static final String MSG_ID_6 = "No vaild pluId:";
    public static final String MSG_ID_7 = "No vaild stkId:";
    public static final String MSG_ID_8 = "No vaild pluId:";
    public static final String MSG_ID_9 = "No vaild pluId:";
    public static final String MSG_ID_14 = "The stock item is not for processing.";

    /**
     * Supplies the charset, app code, org, location and user ids used for message lookups, PLU
     * queries, the window title and per-user UI properties.
     */
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Created in the constructor before postInit registers it with the clipboard adapter; its
     * field initializers run three message lookups at that moment.
     */
    private final StktaketmpValidator stktaketmpValidator;

    /**
     * Reports the simple name of BARCODEPRN2, not of this dialog, as the application code.
     */
    @Override
    public String getAppCode() {
        return BARCODEPRN2.class.getSimpleName();
    }



    /**
     * Filled only by doOkButtonActionPerformed with the rows present when OK passed validation, so
     * it stays empty after Cancel or a window close that happens before any successful OK.
     */
    private final List<ImportPlumassaleBean> satisfiedPluMasSaleList = new ArrayList<ImportPlumassaleBean>();
    /**
     * Starts true so that Cancel and closing the window both report a cancel; only a successful OK
     * sets it to false.
     */
    private boolean cancelled = true;
    /**
     * Assigned in postInit; if postInit throws before the assignment it stays null, and the button
     * handlers that use it report the resulting exception through their catch blocks.
     */
    private SimpleExcelClipboardAdapter simpleExcelClipboardAdapter;
    private static final Character YES = new Character('Y');
    private static final Character NO = new Character('N');
    public javax.swing.JButton cancelButton;
    public javax.swing.JButton clearButton;
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JButton formatButton;
    /**
     * Observable list created in initComponents and bound READ_WRITE to importPlumassaleTable, so
     * list changes appear in the table and cell edits write back into the beans.
     */
    private java.util.List<ImportPlumassaleBean> importPlumassaleList;
    public org.jdesktop.swingx.JXTable importPlumassaleTable;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JButton okButton;
    public javax.swing.JButton pasteButton;
    public javax.swing.JScrollPane scrollPane;
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;

    /**
     * Order matters: initComponents must create importPlumassaleList, the table and bindingGroup
     * before postInit passes them to the clipboard adapter.
     */
    public BarcodeprnImportDialog(ApplicationHomeVariable applicationHomeVariable) {
        super(EpbSharedObjects.getShellFrame(), true);
        this.applicationHomeVariable = applicationHomeVariable;
        this.stktaketmpValidator = new StktaketmpValidator();
        initComponents();
        postInit();

    }

    /**
     * Applies the application title, the column control and the stored per-user UI properties,
     * then wraps the table, bound list and binding group in the clipboard adapter; any failure is
     * logged and shown, and the dialog still opens.
     */
    private void postInit() {
        try {
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbApplicationUtility.setCustomizedColumnControl(importPlumassaleTable);
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);

            simpleExcelClipboardAdapter = new SimpleExcelClipboardAdapter(importPlumassaleTable, importPlumassaleList, bindingGroup, ImportPlumassaleBean.class, ImportPlumassale.class) {

                @Override
                public void prePaste() {
                    super.prePaste();

                }

            };
            // Registered so the adapter can call getRejectReason on the values it processes.
            simpleExcelClipboardAdapter.addValidator(stktaketmpValidator);

        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }


    }
    /**
     * Validates one cell value and fills in the rest of its row; getRejectReason returns null to
     * accept or a message text to reject.
     */
    private final class StktaketmpValidator implements SimpleExcelClipboardAdapter.Validator {

        /**
         * The three common messages are looked up once, when the validator is built in the dialog
         * constructor, keyed by this dialog's simple class name, with the literal text as
         * fallback.
         */
        final EpMsg epMsg4 = EpbCommonQueryUtility.getMessage(
                applicationHomeVariable.getHomeCharset(),
                applicationHomeVariable.getHomeAppCode(),
                BarcodeprnImportDialog.this.getClass().getSimpleName(),
                "MSG_ID_4",
                "No vaild printTimes:",
                null);
        final EpMsg epMsg5 = EpbCommonQueryUtility.getMessage(
                applicationHomeVariable.getHomeCharset(),
                applicationHomeVariable.getHomeAppCode(),
                BarcodeprnImportDialog.this.getClass().getSimpleName(),
                "MSG_ID_5",
                "pluId is null.",
                null);
        final EpMsg epMsg6 = EpbCommonQueryUtility.getMessage(
                applicationHomeVariable.getHomeCharset(),
                applicationHomeVariable.getHomeAppCode(),
                BarcodeprnImportDialog.this.getClass().getSimpleName(),
                "MSG_ID_6",
                "No vaild pluId:",
                null);

        /**
         * Works on the bean at rowModelIndex in listModel. A String-typed property first gets the
         * trimmed value stored. pluId and printTimes then get extra handling, and any other
         * property is accepted as stored. Any exception is logged and shown, and its message is
         * returned as the reject reason.
         */
        @Override
        public String getRejectReason(JTable table, List listModel, BindingGroup bindingGroup, Class entityBeanClazz, String strValue, String beanProperty, int rowModelIndex, int columnModelIndex) {
            try {
                ImportPlumassaleBean importPlumassaleBean = (ImportPlumassaleBean) listModel.get(rowModelIndex);
                // The type comes from ImportPlumassale, not from the bean class, and decides
                // whether the value is stored as trimmed text.
                Class propertyClass = EpbBeansUtility.getFieldType(ImportPlumassale.class, beanProperty);
                if (propertyClass.equals(String.class)) {
                    // A null value is stored as null; for example "  A01 " is stored as "A01".
                    String trimmedValue = strValue == null ? null : strValue.trim();
                    EpbBeansUtility.inject(importPlumassaleBean, beanProperty, trimmedValue);
                    // Setting the same bean back at the same index makes the observable list
                    // report a replacement, so the bound table repaints that row.
                    listModel.set(rowModelIndex, importPlumassaleBean);
                }

                // For a non-empty value, look up that PLU and copy its item details into the row.
                // For an empty value, derive the PLU id from the row's stkId and five stkattr
                // values instead.
                if ("pluId".equals(beanProperty)) {
                    if (strValue != null && strValue.length() != 0) {
                        String pluId = strValue.trim();
                        // The attrValidate setting is inverted into the flag passed on: "Y" gives
                        // "N", and any other value, including a missing one, gives "Y".
                        String setFlg = "Y".equals(EpbCommonQueryUtility.getSetting("attrValidate"))?"N":"Y";
                        PluBean bean = EpPluallutl.getPluallutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluId,setFlg);
                        // A PLU is accepted only if it is found and carries a non-empty stkId;
                        // either failure rejects with the MSG_ID_6 text followed by the untrimmed
                        // pasted value.
                        if (bean != null) {
                            //相应属性验证
                            if (bean.getStkId() != null && !"".equals(bean.getStkId())) {
                                // Copies the item fields from the PluBean; the pluId itself was
                                // already stored by the trimming step when the property type is
                                // String.
                                importPlumassaleBean.setLineType(bean.getLineType());
                                importPlumassaleBean.setStkId(bean.getStkId());
                                importPlumassaleBean.setName(bean.getName());
                                importPlumassaleBean.setModel(bean.getModel());
                                importPlumassaleBean.setUomId(bean.getUomId());
                                importPlumassaleBean.setBrandId(bean.getBrandId());
                                importPlumassaleBean.setCat1Id(bean.getCat1Id());
                                importPlumassaleBean.setCat2Id(bean.getCat2Id());
                                importPlumassaleBean.setCat3Id(bean.getCat3Id());
                                importPlumassaleBean.setCat4Id(bean.getCat4Id());
                                importPlumassaleBean.setCat5Id(bean.getCat5Id());
                                importPlumassaleBean.setCat6Id(bean.getCat6Id());
                                importPlumassaleBean.setCat7Id(bean.getCat7Id());
                                importPlumassaleBean.setCat8Id(bean.getCat8Id());
                                importPlumassaleBean.setRef1(bean.getRef1());
                                importPlumassaleBean.setRef2(bean.getRef2());
                                importPlumassaleBean.setRef3(bean.getRef3());
                                importPlumassaleBean.setRef4(bean.getRef4());
                                importPlumassaleBean.setRefFlg1(bean.getRefFlg1());
                                importPlumassaleBean.setRefFlg2(bean.getRefFlg2());
                                importPlumassaleBean.setRefFlg3(bean.getRefFlg3());
                                importPlumassaleBean.setRefFlg4(bean.getRefFlg4());
                                importPlumassaleBean.setSrnContFlg(bean.getSrnContFlg());
                                importPlumassaleBean.setStkattr1(bean.getStkattr1());
                                importPlumassaleBean.setStkattr1Id(bean.getStkattr1Id());
                                importPlumassaleBean.setStkattr2(bean.getStkattr2());
                                importPlumassaleBean.setStkattr2Id(bean.getStkattr2Id());
                                importPlumassaleBean.setStkattr3(bean.getStkattr3());
                                importPlumassaleBean.setStkattr3Id(bean.getStkattr3Id());
                                importPlumassaleBean.setStkattr4(bean.getStkattr4());
                                importPlumassaleBean.setStkattr4Id(bean.getStkattr4Id());
                                importPlumassaleBean.setStkattr5(bean.getStkattr5());
                                importPlumassaleBean.setStkattr5Id(bean.getStkattr5Id());
                                importPlumassaleBean.setUnitWeight(bean.getUnitWeight());
                                importPlumassaleBean.setUnitWeightUom(bean.getUnitWeightUom());
                                importPlumassaleBean.setUomId(bean.getUomId());
                                importPlumassaleBean.setVolumn(bean.getVolumn());
                                listModel.set(rowModelIndex, importPlumassaleBean);
                            } else {
                                return epMsg6.getMsg() + strValue;
                            }
                        } else {
                            return epMsg6.getMsg() + strValue;
                        }
                    } else {
                        //验证stkattr component而不是 stkattr
                        String stkId = importPlumassaleBean.getStkId();
                        // Without a pasted PLU id the row must already hold a stkId, otherwise it
                        // is rejected with the MSG_ID_5 text plus the pasted value.
                        if (stkId != null && !"".equals(stkId)) {
                            // Null attributes become empty strings before the lookup; for example
                            // a row with only stkattr1 "RED" passes "RED" and four empty strings.
                            String stkattr1 = importPlumassaleBean.getStkattr1()==null?"":importPlumassaleBean.getStkattr1();
                            String stkattr2 = importPlumassaleBean.getStkattr2()==null?"":importPlumassaleBean.getStkattr2();
                            String stkattr3 = importPlumassaleBean.getStkattr3()==null?"":importPlumassaleBean.getStkattr3();
                            String stkattr4 = importPlumassaleBean.getStkattr4()==null?"":importPlumassaleBean.getStkattr4();
                            String stkattr5 = importPlumassaleBean.getStkattr5()==null?"":importPlumassaleBean.getStkattr5();
                            // Resolves a PLU id from the stock id plus the attribute combination;
                            // a null or empty result rejects with the MSG_ID_5 text.
                            String pluId = EpPluallutl.getPluId(applicationHomeVariable, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5);
                            if (pluId != null && !"".equals(pluId)) {
                                //需要把STK表的其他字段带出来
                                Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? ", Arrays.asList(stkId));
                                // A missing stock master row rejects with the MSG_ID_7 text, which
                                // is fetched only on this path, followed by the pasted value.
                                if (stkmas == null) {
                                    EpMsg epMsg7 = EpbCommonQueryUtility.getMessage(
                                            applicationHomeVariable.getHomeCharset(),
                                            applicationHomeVariable.getHomeAppCode(),
                                            BarcodeprnImportDialog.this.getClass().getSimpleName(),
                                            "MSG_ID_7",
                                            "No vaild stkId:",
                                            null);
                                    return epMsg7.getMsg() + strValue;


                                }
                                // Concatenating with "" turns each value into a String; a null
                                // object here would become the text "null".
                                importPlumassaleBean.setLineType(stkmas.getLineType() + "");
                                importPlumassaleBean.setName(stkmas.getName());
                                importPlumassaleBean.setModel(stkmas.getModel());
                                importPlumassaleBean.setUomId(stkmas.getUomId());
                                importPlumassaleBean.setBrandId(stkmas.getBrandId());
                                importPlumassaleBean.setCat1Id(stkmas.getCat1Id());
                                importPlumassaleBean.setCat2Id(stkmas.getCat2Id());
                                importPlumassaleBean.setCat3Id(stkmas.getCat3Id());
                                importPlumassaleBean.setCat4Id(stkmas.getCat4Id());
                                importPlumassaleBean.setCat5Id(stkmas.getCat5Id());
                                importPlumassaleBean.setCat6Id(stkmas.getCat6Id());
                                importPlumassaleBean.setCat7Id(stkmas.getCat7Id());
                                importPlumassaleBean.setCat8Id(stkmas.getCat8Id());
                                importPlumassaleBean.setRef1(stkmas.getRef1());
                                importPlumassaleBean.setRef2(stkmas.getRef2());
                                importPlumassaleBean.setRef3(stkmas.getRef3());
                                importPlumassaleBean.setRef4(stkmas.getRef4());
                                importPlumassaleBean.setRefFlg1(stkmas.getRefFlg1() + "");
                                importPlumassaleBean.setRefFlg2(stkmas.getRefFlg2() + "");
                                importPlumassaleBean.setRefFlg3(stkmas.getRefFlg3() + "");
                                importPlumassaleBean.setRefFlg4(stkmas.getRefFlg4() + "");
                                importPlumassaleBean.setSrnContFlg(stkmas.getSrnContFlg() + "");
                                // Only the attribute ids come from the stock master, so the
                                // stkattr values already on the row are kept.
                                importPlumassaleBean.setStkattr1Id(stkmas.getStkattr1Id());
                                importPlumassaleBean.setStkattr2Id(stkmas.getStkattr2Id());
                                importPlumassaleBean.setStkattr3Id(stkmas.getStkattr3Id());
                                importPlumassaleBean.setStkattr4Id(stkmas.getStkattr4Id());
                                importPlumassaleBean.setStkattr5Id(stkmas.getStkattr5Id());
                                importPlumassaleBean.setUnitWeight(stkmas.getUnitWeight());
                                importPlumassaleBean.setUnitWeightUom(stkmas.getUnitWeightUom());
                                importPlumassaleBean.setUomId(stkmas.getUomId());
                               importPlumassaleBean.setVolumn(stkmas.getVolumn());

                                // Same attrValidate inversion as in the pasted-PLU branch, read
                                // from the setting again here.
                                String setFlg = "Y".equals(EpbCommonQueryUtility.getSetting("attrValidate"))?"N":"Y";
                                //相应属性验证
                                PluBean bean = EpPluallutl.getPluallutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluId,setFlg);
                                // The derived PLU id is checked again through getPluallutl, and a
                                // null result rejects with the MSG_ID_8 text. The stock master
                                // fields written above stay on the row even when this or the next
                                // check rejects.
                                if (bean == null) {
                                    EpMsg epMsg8 = EpbCommonQueryUtility.getMessage(
                                            applicationHomeVariable.getHomeCharset(),
                                            applicationHomeVariable.getHomeAppCode(),
                                            BarcodeprnImportDialog.this.getClass().getSimpleName(),
                                            "MSG_ID_8",
                                            "No vaild pluId:",
                                            null);
                                    return epMsg8.getMsg() + strValue;

                                } else if (bean.getStkId() == null || "".equals(stkId)) {
                                    // stkId was already checked non-empty above, so this path is
                                    // reached only when the looked-up bean has a null stkId; it
                                    // rejects with the MSG_ID_9 text.
                                    EpMsg epMsg9 = EpbCommonQueryUtility.getMessage(
                                            applicationHomeVariable.getHomeCharset(),
                                            applicationHomeVariable.getHomeAppCode(),
                                            BarcodeprnImportDialog.this.getClass().getSimpleName(),
                                            "MSG_ID_9",
                                            "No vaild pluId:",
                                            null);
                                    return epMsg9.getMsg() + strValue;

                                }

                                // The derived PLU id is written into the row only after both
                                // checks pass.
                                importPlumassaleBean.setPluId(pluId);
                                listModel.set(rowModelIndex, importPlumassaleBean);

                            } else {
                                return epMsg5.getMsg() + strValue;

                            }
                        } else {
                            return epMsg5.getMsg() + strValue;
                        }


                    }

                } else if ("printTimes".equals(beanProperty)) {
                    // An empty or missing printTimes defaults to "1". Otherwise the raw text must
                    // parse as an int and is stored in normalised form: "03" becomes "3" and "-1"
                    // stays "-1", while "2.5" or " 4" is rejected with the MSG_ID_4 text.
                    if (strValue == null || strValue.length() == 0) {
                        importPlumassaleBean.setPrintTimes("1");
                    } else {
                        try {
                            importPlumassaleBean.setPrintTimes(Integer.parseInt(strValue) + "");
                        } catch (Throwable throwable) {
                            return epMsg4.getMsg() + strValue;

                        }
                    }
                }

                // Null means accepted. This is reached on the pluId success paths, on printTimes
                // success and for every other property.
                return null;

            } catch (Throwable throwable) {
                // Unexpected failures, such as a row index outside the list or a failed query, are
                // shown to the user, and their message becomes the reject reason.
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                return throwable.getMessage();
            }
        }
    }



    /**
     * True until OK succeeds; it is meaningful once the dialog has been disposed.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Returns the field itself, not a copy; its entries are the same bean objects held by the
     * table's list.
     */
    public java.util.List<ImportPlumassaleBean> getSatisfiedPluMasSaleList() {
        return satisfiedPluMasSaleList;
    }

    /**
     * Builds the table binding and the layout. The bound list is an empty immutable list at design
     * time and a fresh ArrayList at run time.
     */
    private void initComponents() {


        bindingGroup = new BindingGroup();

        importPlumassaleList = ObservableCollections.observableList(java.beans.Beans.isDesignTime() ? java.util.Collections.emptyList() : new java.util.ArrayList<com.solrolin.app.barcodeprn.internal.ImportPlumassaleBean>());
        mainPanel = new javax.swing.JPanel();
        formatButton = new javax.swing.JButton();
        pasteButton = new javax.swing.JButton();
        clearButton = new javax.swing.JButton();
        okButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        dualLabel2 = new javax.swing.JLabel();
        scrollPane = new javax.swing.JScrollPane();
        importPlumassaleTable = new org.jdesktop.swingx.JXTable();

        // Closing through the window frame goes to formWindowClosing, so the close button is
        // handled the same way as Cancel apart from the flag assignment.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("CART");
        setModal(true);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        formatButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        formatButton.setText("Format");
        formatButton.setMaximumSize(new java.awt.Dimension(80, 23));
        formatButton.setMinimumSize(new java.awt.Dimension(80, 23));
        formatButton.setPreferredSize(new java.awt.Dimension(80, 23));
        // Each button forwards to a do… method that wraps its work in a try/catch that logs and
        // shows errors.
        formatButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                formatButtonActionPerformed(evt);
            }
        });

        pasteButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        pasteButton.setText("Paste");
        pasteButton.setMaximumSize(new java.awt.Dimension(80, 23));
        pasteButton.setMinimumSize(new java.awt.Dimension(80, 23));
        pasteButton.setPreferredSize(new java.awt.Dimension(80, 23));
        pasteButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pasteButtonActionPerformed(evt);
            }
        });

        clearButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        clearButton.setText("Clear");
        clearButton.setMaximumSize(new java.awt.Dimension(80, 23));
        clearButton.setMinimumSize(new java.awt.Dimension(80, 23));
        clearButton.setPreferredSize(new java.awt.Dimension(80, 23));
        clearButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                clearButtonActionPerformed(evt);
            }
        });

        okButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        okButton.setText("OK");
        okButton.setPreferredSize(new java.awt.Dimension(80, 23));
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        cancelButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        cancelButton.setText("Cancel");
        cancelButton.setPreferredSize(new java.awt.Dimension(80, 23));
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        // Cell selection allows a rectangular block to be picked, and the column selection mode
        // set below keeps the selected columns contiguous.
        importPlumassaleTable.setCellSelectionEnabled(true);
        importPlumassaleTable.setColumnControlVisible(true);
        importPlumassaleTable.setHorizontalScrollEnabled(true);

        // Nine columns are bound READ_WRITE to bean properties, and every column is declared
        // String, so retailNetPrice and printTimes are shown and edited as text.
        org.jdesktop.swingbinding.JTableBinding jTableBinding = org.jdesktop.swingbinding.SwingBindings.createJTableBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, importPlumassaleList, importPlumassaleTable);
        org.jdesktop.swingbinding.JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${pluId}"));
        columnBinding.setColumnName("Plu Id");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${stkId}"));
        columnBinding.setColumnName("Stk Id");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${name}"));
        columnBinding.setColumnName("Name");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${model}"));
        columnBinding.setColumnName("Model");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${retailNetPrice}"));
        columnBinding.setColumnName("Retail Net Price");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${printTimes}"));
        columnBinding.setColumnName("Print Times");
        columnBinding.setColumnClass(String.class);
        // Only stkattr1 and stkattr2 get columns; stkattr3 to stkattr5, also used in the PLU
        // derivation, are not shown in this table.
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${stkattr1}"));
        columnBinding.setColumnName("Stkattr1");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${stkattr2}"));
        columnBinding.setColumnName("Stkattr2");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${uomId}"));
        columnBinding.setColumnName("Uom Id");
        columnBinding.setColumnClass(String.class);
        // The same bindingGroup is later handed to the clipboard adapter in postInit.
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();
        scrollPane.setViewportView(importPlumassaleTable);
        importPlumassaleTable.getColumnModel().getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.SINGLE_INTERVAL_SELECTION);

        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // Format, Paste and Clear sit on the left and OK and Cancel on the right, separated by a
        // stretchable gap; the table takes the remaining width and height.
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addComponent(formatButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(pasteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(clearButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(cancelButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
            .addComponent(dualLabel2, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 684, Short.MAX_VALUE)
            .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 684, Short.MAX_VALUE)
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 448, Short.MAX_VALUE)
                .addGap(4, 4, 4)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cancelButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(formatButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(clearButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(pasteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel2))
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        bindingGroup.bind();

        pack();
    }

    /**
     * Disposes without changing cancelled, which is true unless OK already succeeded.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        dispose();
    }

    private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doCancelButtonActionPerformed();
    }

    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doOkButtonActionPerformed();
    }

    private void clearButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doClearButtonActionPerformed();
    }

    private void formatButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doFormatButtonActionPerformed();
    }

    private void pasteButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doPasteButtonActionPerformed();
    }

    /**
     * While the adapter reports invalid content, OK shows the MSG_ID_1 message and leaves the
     * dialog open. Otherwise it takes a snapshot of the current rows, clears the cancel flag and
     * closes.
     */
    private void doOkButtonActionPerformed() {
        try {
            if (!simpleExcelClipboardAdapter.isContentValid()) {

                EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                        applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(),
                        getClass().getSimpleName(),
                        "MSG_ID_1",
                        "Content is not valid",
                        null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }

            // Clearing first means the list only ever holds the rows of the latest accepted OK. An
            // empty table gives an empty list with cancelled false, as long as the adapter reports
            // it valid.
            satisfiedPluMasSaleList.clear();
            for (ImportPlumassaleBean pluMassaleBean : importPlumassaleList) {
                satisfiedPluMasSaleList.add(pluMassaleBean);
            }
            cancelled = false;
            dispose();

        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Sets the flag explicitly, so an earlier successful OK on the same dialog is overridden by a
     * later Cancel.
     */
    private void doCancelButtonActionPerformed() {
        try {
            cancelled = true;
            dispose();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Does nothing when the table is already empty. Otherwise it asks for confirmation titled
     * "Purge" by default and clears only when the prompt returns 0; any other result leaves the
     * rows in place.
     */
    private void doClearButtonActionPerformed() {
        try {
            if (importPlumassaleList.isEmpty()) {
                return;
            }
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                    applicationHomeVariable.getHomeCharset(),
                    applicationHomeVariable.getHomeAppCode(),
                    getClass().getSimpleName(),
                    "MSG_ID_2",
                    "Are you sure to purge the content in this table",
                    "Purge");
            if (0 != EpbSimpleMessenger.showSimpleConfirmation(this, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.YES_NO_OPTION)) {
                return;
            }
            // Clearing the observable list empties the bound table.
            importPlumassaleList.clear();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Format passes the adapter an ActionEvent with this dialog as source, id 0 and the "COPY"
     * action command.
     */
    private void doFormatButtonActionPerformed() {
        try {
            simpleExcelClipboardAdapter.actionPerformed(new ActionEvent(this, 0, "COPY"));

        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Paste passes the "PASTE" command to the same adapter, whose registered validator is
     * getRejectReason above.
     */
    private void doPasteButtonActionPerformed() {
        try {
            simpleExcelClipboardAdapter.actionPerformed(new ActionEvent(this, 0, "PASTE"));
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
}
