package com.solrolin.app.matin.ui;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.Matimas;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Storemas;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.SupplierAddr;
import com.bririren.pst.entity.SupplierMgr;
import com.bririren.pst.entity.Womas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbtls.maths.Calculator;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;

public class MATIN extends JInternalFrame implements EpbApplication {

	private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
	private String lineStkId = "";
	private Matimas componentBindingSource;
	public JTextField daddrNameTextField;
	public JTextField daddress1TextField;
	public JTextField daddress2TextField;
	public JTextField daddress3TextField;
	public JTextField daddress4TextField;
	public GeneralLovButton dcityIdLovButton;
	public JTextField dcityIdTextField;
	public GeneralLovButton dcountryIdLovButton;
	public JTextField dcountryIdTextField;
	public GeneralLovButton deptIdLovButton;
	public JTextField deptIdTextField;
	public JTextField descriptionTextField;
	public JTextField dfaxTextField;
	public JTextField dphoneTextField;
	public JTextField dpostalcodeTextField;
	public GeneralLovButton dstateIdLovButton;
	public JTextField dstateIdTextField;
	public GeneralLovButton dzoneIdLovButton;
	public JTextField dzoneIdTextField;
	public GeneralLovButton empIdLovButton;
	public JTextField empIdTextField;
	public GeneralLovButton matouttypeIdLovButton;
	public JTextField matouttypeIdTextField;
	public JTextField mpsDocIdTextField;
	public JTextField mpsItemRecKeyTextField;
	public JTextField mpsRecKeyTextField;
	public GeneralLovButton optIdLovButton;
	public JTextField optIdTextField;
	public JTextField planQtyTextField;
	public JTextField projIdTextField;
	public JTextArea remarkTextArea;
	public JTextField srcAppCodeTextField;
	public JTextField srcCustIdTextField;
	public JTextField srcDocIdTextField;
	public JTextField srcItemRecKeyTextField;
	public JTextField srcRecKeyTextField;
	public JTextField stkIdProdTextField;
	public JTextField stkIdTextField;
	public JTextField storeIdTextField;
	public GeneralLovButton suppIdLovButton;
	public JTextField suppIdTextField;
	public JTextField suppNameTextField;
	public GeneralLovButton woDocIdLovButton;
	public JTextField woDocIdTextField;
	public JTextField woRecKeyTextField;
	public GeneralSystemConstantComboBox woTypeComboBox;
	public GeneralLovButton wotypeIdLovButton;
	public JTextField wotypeIdTextField;
	private BindingGroup bindingGroup;

	private void setupInputVerifiers() {
		EpbFunctionProvider.provideValidateFromListFunctionFor(suppIdTextField, suppIdLovButton);
		EpbFunctionProvider.provideValidateFromListFunctionFor(deptIdTextField, deptIdLovButton);
		EpbFunctionProvider.provideValidateFromListFunctionFor(empIdTextField, empIdLovButton);
		EpbFunctionProvider.provideValidateFromListFunctionFor(optIdTextField, optIdLovButton);
		EpbFunctionProvider.provideValidateFromListFunctionFor(matouttypeIdTextField,
				matouttypeIdLovButton);
		EpbFunctionProvider.provideValidateFromListFunctionFor(dcityIdTextField, dcityIdLovButton);
		EpbFunctionProvider.provideValidateFromListFunctionFor(dstateIdTextField, dstateIdLovButton);
		EpbFunctionProvider.provideValidateFromListFunctionFor(dcountryIdTextField, dcountryIdLovButton);
		EpbFunctionProvider.provideValidateFromListFunctionFor(dzoneIdTextField, dzoneIdLovButton);
		EpbFunctionProvider.provideValidateFromListFunctionFor(woDocIdTextField, woDocIdLovButton);
		EpbFunctionProvider.provideValidateFromListFunctionFor(wotypeIdTextField, wotypeIdLovButton);
	}

	/**
	 * Fills the department from the employee typed in the home org. UI triggers on empIdTextField
	 * are turned off while this runs so that setting the text does not fire this method again.
	 */
	private void bringUpEmpInformation() {
		Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
		try {
			bindingToListenersMapping =
					EpbApplicationUtility.turnOffUiTriggers(bindingGroup, empIdTextField);
			String empId = empIdTextField.getText();
			String orgId = applicationHomeVariable.getHomeOrgId();
			// An empty employee id or an unknown employee leaves the department unchanged. The
			// finally block still turns the triggers back on.
			if (empId == null || empId.length() == 0) {
				return;
			}
			EpEmp epEmp =
					(EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class,
							"SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ? ",
							Arrays.asList(new Object[]{empId, orgId}));
			if (epEmp == null) {
				return;
			}
			// Only a non-empty department id overwrites the field, so an employee with no
			// department does not clear a value that is already there.
			if (epEmp.getDeptId() != null && !"".equals(epEmp.getDeptId())) {
				deptIdTextField.setText(epEmp.getDeptId());
			}
		} catch (Throwable throwable) {
			Logger.getLogger(this.getClass().getName()).log(
					EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
		} finally {
			if (bindingToListenersMapping != null) {
				EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
			}
		}
	}

	/**
	 * Fills the employee, department, terms and delivery address from the supplier typed in the
	 * home org. Triggers are suppressed the same way as in bringUpEmpInformation.
	 */
	private void bringUpSupplierInformation() {
		Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
		try {
			bindingToListenersMapping =
					EpbApplicationUtility.turnOffUiTriggers(bindingGroup, suppIdTextField);
			String suppId = suppIdTextField.getText();
			String orgId = applicationHomeVariable.getHomeOrgId();
			String locId = applicationHomeVariable.getHomeLocId();
			if (suppId == null || suppId.length() == 0) {
				return;
			}
			Supplier supplier =
					(Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class,
							"SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ",
							Arrays.asList(new Object[]{suppId, orgId}));
			if (supplier == null) {
				return;
			}
			
			// The supplier's default manager as of the document date decides the employee. Its
			// department is then set even when it is null. With no manager, the home employee and
			// home department are used instead.
			SupplierMgr supplierMgr = 
					EpbCommonQueryUtility.getDefaultSupplierMgr(orgId, suppId, componentBindingSource.getDocDate());
			if (supplierMgr != null) {
				empIdTextField.setText(supplierMgr.getEmpId());
				EpEmp epEmp =
						(EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class,
								"SELECT * FROM EP_EMP WHERE ORG_ID = ? AND EMP_ID = ? ",
								Arrays.asList(new Object[]{orgId, supplierMgr.getEmpId()}));
				if (epEmp != null) {
					deptIdTextField.setText(epEmp.getDeptId());
				}
			} else {
				empIdTextField.setText(applicationHomeVariable.getHomeEmpId());
				deptIdTextField.setText(applicationHomeVariable.getHomeDeptId());
			}
			
			Date docDate = componentBindingSource.getDocDate();
			optIdTextField.setText(
					EpbCommonQueryUtility.getCustomerTermId(suppId, orgId, docDate));
			
			// The delivery address comes from the home location, not from the supplier. If the
			// lookup gives null, the next line throws, and the error is caught, logged and shown.
			SupplierAddr deliveryAddress =
					EpbCommonQueryUtility.getSupplierDeliveryAddresses(locId);
			daddrNameTextField.setText(deliveryAddress.getName());
			daddress1TextField.setText(deliveryAddress.getAddress1());
			daddress2TextField.setText(deliveryAddress.getAddress2());
			daddress3TextField.setText(deliveryAddress.getAddress3());
			daddress4TextField.setText(deliveryAddress.getAddress4());
			dcityIdTextField.setText(deliveryAddress.getCityId());
			dstateIdTextField.setText(deliveryAddress.getStateId());
			dcountryIdTextField.setText(deliveryAddress.getCountryId());
			dzoneIdTextField.setText(deliveryAddress.getZoneId());
			dpostalcodeTextField.setText(deliveryAddress.getPostalcode());
			dphoneTextField.setText(deliveryAddress.getPhone());
			dfaxTextField.setText(deliveryAddress.getFax());
			// The state list is filtered by country and the city list by state, so these filters
			// must follow the address that was just filled in.
			dstateIdLovButton.setSpecifiedParaId(deliveryAddress.getCountryId());
			dcityIdLovButton.setSpecifiedParaId(deliveryAddress.getStateId());
		} catch (Throwable throwable) {
			Logger.getLogger(this.getClass().getName()).log(
					EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
		} finally {
			if (bindingToListenersMapping != null) {
				EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
			}
		}
	}

	/**
	 * Copies the work order's details into the document. An empty or invalid work order id clears
	 * every work-order-derived field first and returns before the triggers are turned off. This
	 * means the setText calls in those branches can still fire bound triggers.
	 */
	private void bringUpWorkOrderInformation() {
		Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
		try {
			String woDocId = woDocIdTextField.getText();
			if (woDocId == null || woDocId.length() == 0) {
				componentBindingSource.setWoRecKey(null);
				woRecKeyTextField.setText(null);
				componentBindingSource.setSrcDocId(null);
				componentBindingSource.setMpsDocId(null);
				srcDocIdTextField.setText(null);
				mpsDocIdTextField.setText(null);
				planQtyTextField.setText(null);
				srcAppCodeTextField.setText(null);
				srcRecKeyTextField.setText(null);
				srcItemRecKeyTextField.setText(null);
				srcCustIdTextField.setText(null);
				mpsRecKeyTextField.setText(null);
				mpsItemRecKeyTextField.setText(null);
				componentBindingSource.setSrcAppCode(null);
				stkIdProdTextField.setText(null);
				return;
			}
			// Unlike the empty-id branch, an id that is not in the list of values also clears the
			// terms field.
			if (!woDocIdLovButton.getLov().validateFromResultList(woDocId))
			{
				componentBindingSource.setWoRecKey(null);
				woRecKeyTextField.setText(null);
				optIdTextField.setText(null);
				componentBindingSource.setSrcDocId(null);
				componentBindingSource.setMpsDocId(null);
				srcDocIdTextField.setText(null);
				mpsDocIdTextField.setText(null);
				planQtyTextField.setText(null);
				srcAppCodeTextField.setText(null);
				srcRecKeyTextField.setText(null);
				srcItemRecKeyTextField.setText(null);
				srcCustIdTextField.setText(null);
				mpsRecKeyTextField.setText(null);
				mpsItemRecKeyTextField.setText(null);
				componentBindingSource.setSrcAppCode(null);
				stkIdProdTextField.setText(null);
				return; 
			}
			bindingToListenersMapping =
					EpbApplicationUtility.turnOffUiTriggers(bindingGroup, woDocIdTextField);
			// The lookup is limited to the home location. An id with no match returns with the
			// fields unchanged.
			Womas womas =
					(Womas) EpbApplicationUtility.getSingleEntityBeanResult(Womas.class,
							"SELECT * FROM WOMAS WHERE DOC_ID = ? AND LOC_ID = ? ",
							Arrays.asList(new Object[]{woDocId, applicationHomeVariable.getHomeLocId()}));
			if (womas == null) {
				return;
			}
			// getRecKey() and getPlanQty() are dereferenced without a null check, so a null value
			// here throws, and the exception is caught and shown.
			componentBindingSource.setWoRecKey(womas.getRecKey().toBigInteger());
			woRecKeyTextField.setText(womas.getRecKey().toString());
			componentBindingSource.setSrcDocId(womas.getSrcDocId());
			srcDocIdTextField.setText(womas.getSrcDocId());
			componentBindingSource.setMpsDocId(womas.getMpsDocId());
			mpsDocIdTextField.setText(womas.getMpsDocId());
			planQtyTextField.setText(womas.getPlanQty().toString());
			componentBindingSource.setSrcAppCode(womas.getSrcAppCode());
			srcAppCodeTextField.setText(womas.getSrcAppCode());
			componentBindingSource.setSrcRecKey(womas.getSrcRecKey());
			// Nullable keys are shown as "", except for mpsItemRecKey, which sets null.
			srcRecKeyTextField.setText(womas.getSrcRecKey() == null ? "" : womas.getSrcRecKey()
					.toString());
			componentBindingSource.setSrcItemRecKey(womas.getSrcItemRecKey());
			srcItemRecKeyTextField.setText(womas.getSrcItemRecKey() == null ? "" : womas
					.getSrcItemRecKey().toString());
			srcCustIdTextField.setText(womas.getSrcCustId());
			componentBindingSource.setMpsRecKey(womas.getMpsRecKey());
			mpsRecKeyTextField.setText(womas.getMpsRecKey() == null ? "" : womas.getMpsRecKey()
					.toString());
			componentBindingSource.setMpsItemRecKey(womas.getMpsItemRecKey());
			mpsItemRecKeyTextField.setText(womas.getMpsItemRecKey() == null ? null : womas
					.getMpsItemRecKey().toString());
			// The work order overrides the supplier, employee, department, store, item and
			// delivery address that were already entered.
			suppIdTextField.setText(womas.getSuppId());
			suppNameTextField.setText(womas.getSuppName());
			descriptionTextField.setText(womas.getDescription());
			empIdTextField.setText(womas.getEmpId());
			deptIdTextField.setText(womas.getDeptId());
			storeIdTextField.setText(womas.getStoreId());
			projIdTextField.setText(womas.getProjId());
			stkIdTextField.setText(womas.getStkId());
			woTypeComboBox.setSelectedItem(womas.getWoType());
			stkIdProdTextField.setText(womas.getStkIdProd());
			daddrNameTextField.setText(womas.getDaddrName());
			daddress1TextField.setText(womas.getDaddress1());
			daddress2TextField.setText(womas.getDaddress2());
			daddress3TextField.setText(womas.getDaddress3());
			daddress4TextField.setText(womas.getDaddress4());
			dcityIdTextField.setText(womas.getDcityId());
			dstateIdTextField.setText(womas.getDstateId());
			dcountryIdTextField.setText(womas.getDcountryId());
			dzoneIdTextField.setText(womas.getDzoneId());
			dpostalcodeTextField.setText(womas.getDpostalcode());
			dphoneTextField.setText(womas.getDphone());
			dfaxTextField.setText(womas.getDfax());
			remarkTextArea.setText(womas.getRemark());
		} catch (Throwable throwable) {
			Logger.getLogger(this.getClass().getName()).log(
					EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
		} finally {
			if (bindingToListenersMapping != null) {
				EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
			}
		}
	}

	/**
	 * Computes the stock quantity from the row's UOM_QTY and UOM_RATIO, passing the row's STK_ID
	 * to Calculator. Returns null when either number is missing or not a BigDecimal, and also
	 * returns null after logging and showing the error if anything throws.
	 */
	private BigDecimal getStkQty(Map<String, Object> columnToValueMapping) {
		try {
			String stkId =
					columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping
							.get("STK_ID") : null;
			// A value counts only if it is already a BigDecimal. Any other type, including a
			// String such as "1,200", gives null. Commas are stripped from its toString() before
			// it is rebuilt into a new BigDecimal.
			BigDecimal uomQty =
					columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(
							columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
			BigDecimal uomRatio =
					columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal ? new BigDecimal(
							columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", "")) : null;
			BigDecimal stkQty =
					uomQty == null || uomRatio == null ? null : Calculator.getStkQty(uomQty,
							uomRatio, stkId);
			return stkQty;
		} catch (Throwable throwable) {
			Logger.getLogger(this.getClass().getName()).log(
					EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
			return null;
		}
	}

	/**
	 * Same as getStkQty, but it passes lineStkId instead of the row's STK_ID, so the result
	 * depends on whatever lineStkId holds when the call is made.
	 */
	private BigDecimal getMatilineBatchStkQty(Map<String, Object> columnToValueMapping) {
		try {
			BigDecimal uomQty =
					columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(
							columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
			BigDecimal uomRatio =
					columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal ? new BigDecimal(
							columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", "")) : null;
			BigDecimal stkQty =
					uomQty == null || uomRatio == null ? null : Calculator.getStkQty(uomQty,
							uomRatio, lineStkId);
			return stkQty;
		} catch (Throwable throwable) {
			Logger.getLogger(this.getClass().getName()).log(
					EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
			return null;
		}
	}

	/**
	 * Looks up the ratio from UOM_ID to UOM for one item in the home org. When the row has no
	 * String STK_ID it uses lineStkId. On any failure it returns null after showing the error.
	 */
	private BigDecimal getDefaultUomRatio(Map<String, Object> columnToValueMapping) {
		try {
			String orgId = applicationHomeVariable.getHomeOrgId();
			String stkId =
					columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping
							.get("STK_ID") : null;
			// A row without a STK_ID column, or with a non-String one, uses the line's item
			// instead.
			stkId = stkId == null ? lineStkId : stkId;
			String uomId =
					columnToValueMapping.get("UOM_ID") instanceof String ? (String) columnToValueMapping
							.get("UOM_ID") : null;
			String toUomId =
					columnToValueMapping.get("UOM") instanceof String ? (String) columnToValueMapping
							.get("UOM") : null;
			BigDecimal uomRatio =
					EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);
			return uomRatio;
		} catch (Throwable throwable) {
			Logger.getLogger(this.getClass().getName()).log(
					EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
			return null;
		}
	}

	/**
	 * The reverse of getStkQty: it derives the ratio from UOM_QTY and STK_QTY. Note the argument
	 * order, uomQty then stkQty, and that the row's STK_ID is passed. If either quantity is
	 * missing it returns null and Calculator is not called.
	 */
	private BigDecimal getUomRatio(Map<String, Object> columnToValueMapping) {
		try {
			String stkId =
					columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping
							.get("STK_ID") : null;
			BigDecimal stkQty =
					columnToValueMapping.get("STK_QTY") instanceof BigDecimal ? new BigDecimal(
							columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : null;
			BigDecimal uomQty =
					columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(
							columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
			BigDecimal uomRatio =
					stkQty == null || uomQty == null ? null : Calculator.getUomRatio(uomQty,
							stkQty, stkId);
			return uomRatio;
		} catch (Throwable throwable) {
			Logger.getLogger(this.getClass().getName()).log(
					EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
			return null;
		}
	}

	/**
	 * Batch form of getUomRatio, using lineStkId instead of the row's STK_ID.
	 */
	private BigDecimal getMatilineBatchUomRatio(Map<String, Object> columnToValueMapping) {
		try {
			BigDecimal stkQty =
					columnToValueMapping.get("STK_QTY") instanceof BigDecimal ? new BigDecimal(
							columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : null;
			BigDecimal uomQty =
					columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(
							columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
			BigDecimal uomRatio =
					stkQty == null || uomQty == null ? null : Calculator.getUomRatio(uomQty,
							stkQty, lineStkId);
			return uomRatio;
		} catch (Throwable throwable) {
			Logger.getLogger(this.getClass().getName()).log(
					EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
			return null;
		}
	}

	/**
	 * Returns "" for a null or empty id, an unknown id, or any exception, so a caller can always
	 * display the result. Failures here are not logged or shown.
	 */
	private String getUomName(String uom) {
		try {
			if (uom == null || "".equals(uom)) {
				return "";
			}
			Stkuom stkuom =
					(Stkuom) EpbApplicationUtility.getSingleEntityBeanResult(Stkuom.class,
							"SELECT * FROM STKUOM WHERE UOM_ID = ? ", Arrays.asList(new Object[]{uom}));
			if (stkuom == null) {
				return "";
			}
			return stkuom.getName();
		} catch (Throwable throwable) {
			return "";
		}
	}

	/**
	 * Same contract as getUomName: "" for a null or empty id, a missing row, or any error, and
	 * nothing is logged.
	 */
	private String getStoreName(String storeId) {
		try {
			if (storeId == null || "".equals(storeId)) {
				return "";
			}
			Storemas storemas =
					(Storemas) EpbApplicationUtility.getSingleEntityBeanResult(Storemas.class,
							"SELECT * FROM STOREMAS WHERE STORE_ID = ? ", Arrays.asList(new Object[]{storeId}));
			if (storemas == null) {
				return "";
			}
			return storemas.getName();
		} catch (Throwable throwable) {
			return "";
		}
	}

}
