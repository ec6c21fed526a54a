/*
 * Lets a user with UPDATE privilege on "CINV" edit the reference, remark, date and price fields of
 * one selected Cinvmas row. act reads 19 properties from the selected bean, shows
 * CinvmasEditDialog prefilled with them, and then builds a new Cinvmas holding only the record
 * key, the edited values and the update stamps. That entity is pushed through
 * EPBRemoteFunctionCall.customPushEntities together with a list of every other mapped column,
 * prefixed "CINVMAS.", to skip. The action's display name and its messages come from the "cinvmas"
 * resource bundle.
 */
package com.solrolin.app.cinvmas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Cinvmas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.persistence.Column;
import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CinvmasEditAction extends SingleSelectAction {

	/**
	 * Returns silently on a null bean, a null home or a failed property read; only a missing
	 * privilege or a successful push shows a message.
	 */
	public void act(Object bean) {

		if (bean == null) {
			return;
		}

		ApplicationHome applicationHome = super.getApplicationHome();
		if (applicationHome == null) {
			return;
		}

		// Checked with the current user and location before anything is read from the bean.
		if (!BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "CINV", "UPDATE")) {
			JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_NO_PRI_TO_EDIT"), (String) super.getValue(AbstractAction.NAME), JOptionPane.INFORMATION_MESSAGE);
			return;
		}

		
		java.math.BigDecimal recKey;
		java.lang.String ref1;
		java.lang.String ref2;
		java.lang.String ref3;
		java.lang.String ref4;
		java.lang.String remark;
		java.util.Date refDate1;
		java.util.Date refDate2;
		java.util.Date refDate3;
		java.util.Date refDate4;
		java.math.BigDecimal refPrice1;
		java.math.BigDecimal refPrice2;
		java.math.BigDecimal refPrice3;
		java.math.BigDecimal refPrice4;
		java.math.BigDecimal refPrice5;
		java.math.BigDecimal refPrice6;
		java.math.BigDecimal refPrice7;
		java.math.BigDecimal refPrice8;
		java.lang.String timeStamp;

		// Any failure, such as an absent property or a value of another type failing the cast, is
		// logged and ends the action before the dialog opens.
		try {
			recKey = (java.math.BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
			ref1 = (java.lang.String) PropertyUtils.getProperty(bean, PROPERTY_REF1);
			ref2 = (java.lang.String) PropertyUtils.getProperty(bean, PROPERTY_REF2);
			ref3 = (java.lang.String) PropertyUtils.getProperty(bean, PROPERTY_REF3);
			ref4 = (java.lang.String) PropertyUtils.getProperty(bean, PROPERTY_REF4);
			remark = (java.lang.String) PropertyUtils.getProperty(bean, PROPERTY_REMARK);
			refDate1 = (java.util.Date) PropertyUtils.getProperty(bean, PROPERTY_REF_DATE1);
			refDate2 = (java.util.Date) PropertyUtils.getProperty(bean, PROPERTY_REF_DATE2);
			refDate3 = (java.util.Date) PropertyUtils.getProperty(bean, PROPERTY_REF_DATE3);
			refDate4 = (java.util.Date) PropertyUtils.getProperty(bean, PROPERTY_REF_DATE4);
			refPrice1 = (java.math.BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REF_PRICE1);
			refPrice2 = (java.math.BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REF_PRICE2);
			refPrice3 = (java.math.BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REF_PRICE3);
			refPrice4 = (java.math.BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REF_PRICE4);
			refPrice5 = (java.math.BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REF_PRICE5);
			refPrice6 = (java.math.BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REF_PRICE6);
			refPrice7 = (java.math.BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REF_PRICE7);
			refPrice8 = (java.math.BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REF_PRICE8);
			timeStamp = (java.lang.String) PropertyUtils.getProperty(bean, PROPERTY_TIME_STAMP);
		} catch (Exception e) {
			LOG.error("error getting properties", e);
			return;
		}
		
		// Keyed by upper-case column names. Null values are allowed, since HashMap accepts them.
		Map<String, Object> parameterMap = new HashMap<>();
		parameterMap.put("REC_KEY", recKey);
		parameterMap.put("REF1", ref1);
		parameterMap.put("REF2", ref2);
		parameterMap.put("REF3", ref3);
		parameterMap.put("REF4", ref4);
		parameterMap.put("REMARK", remark);
		parameterMap.put("REF_DATE1", refDate1);
		parameterMap.put("REF_DATE2", refDate2);
		parameterMap.put("REF_DATE3", refDate3);
		parameterMap.put("REF_DATE4", refDate4);
		parameterMap.put("REF_PRICE1", refPrice1);
		parameterMap.put("REF_PRICE2", refPrice2);
		parameterMap.put("REF_PRICE3", refPrice3);
		parameterMap.put("REF_PRICE4", refPrice4);
		parameterMap.put("REF_PRICE5", refPrice5);
		parameterMap.put("REF_PRICE6", refPrice6);
		parameterMap.put("REF_PRICE7", refPrice7);
		parameterMap.put("REF_PRICE8", refPrice8);
		parameterMap.put("TIME_STAMP", timeStamp);
		
		// Read before the dialog opens; it is used later to build the new time stamp.
		final String siteNum = EpbSharedObjects.getSiteNum();
		
		CinvmasEditDialog dialog = new CinvmasEditDialog(parameterMap);
		View.showDialog(dialog, (String) super.getValue(AbstractAction.NAME));

		// Nothing is pushed when the user cancels.
		if (dialog.isCancelled()) {
			return;
		}
		
		// Starts as the set of every @Column name declared on Cinvmas.
		Set<String> skippingFieldNames = getSkippingFieldNames();
		
		// keep the edited columns out of the skipping list
		skippingFieldNames.remove("REC_KEY".toLowerCase());
		skippingFieldNames.remove("REF1".toLowerCase());
		skippingFieldNames.remove("REF2".toLowerCase());
		skippingFieldNames.remove("REF3".toLowerCase());
		skippingFieldNames.remove("REF4".toLowerCase());
		skippingFieldNames.remove("REMARK".toLowerCase());
		skippingFieldNames.remove("REF_DATE1".toLowerCase());
		skippingFieldNames.remove("REF_DATE2".toLowerCase());
		skippingFieldNames.remove("REF_DATE3".toLowerCase());
		skippingFieldNames.remove("REF_DATE4".toLowerCase());
		skippingFieldNames.remove("REF_PRICE1".toLowerCase());
		skippingFieldNames.remove("REF_PRICE2".toLowerCase());
		skippingFieldNames.remove("REF_PRICE3".toLowerCase());
		skippingFieldNames.remove("REF_PRICE4".toLowerCase());
		skippingFieldNames.remove("REF_PRICE5".toLowerCase());
		skippingFieldNames.remove("REF_PRICE6".toLowerCase());
		skippingFieldNames.remove("REF_PRICE7".toLowerCase());
		skippingFieldNames.remove("REF_PRICE8".toLowerCase());
		skippingFieldNames.remove("TIME_STAMP".toLowerCase());
		skippingFieldNames.remove("LASTUPDATE".toLowerCase());
		skippingFieldNames.remove("LASTUPDATE_USER_ID".toLowerCase());
		// Each column is removed both lower-cased and as written, because the annotation names may
		// use either case; removing an absent name does nothing. For a column declared "ref1", the
		// earlier removal matches; for "REF1", this one does. LASTUPDATE and LASTUPDATE_USER_ID
		// also leave the list because they are set below.
		skippingFieldNames.remove("REC_KEY");
		skippingFieldNames.remove("REF1");
		skippingFieldNames.remove("REF2");
		skippingFieldNames.remove("REF3");
		skippingFieldNames.remove("REF4");
		skippingFieldNames.remove("REMARK");
		skippingFieldNames.remove("REF_DATE1");
		skippingFieldNames.remove("REF_DATE2");
		skippingFieldNames.remove("REF_DATE3");
		skippingFieldNames.remove("REF_DATE4");
		skippingFieldNames.remove("REF_PRICE1");
		skippingFieldNames.remove("REF_PRICE2");
		skippingFieldNames.remove("REF_PRICE3");
		skippingFieldNames.remove("REF_PRICE4");
		skippingFieldNames.remove("REF_PRICE5");
		skippingFieldNames.remove("REF_PRICE6");
		skippingFieldNames.remove("REF_PRICE7");
		skippingFieldNames.remove("REF_PRICE8");
		skippingFieldNames.remove("TIME_STAMP");
		skippingFieldNames.remove("LASTUPDATE");
		skippingFieldNames.remove("LASTUPDATE_USER_ID");
		
		// Grows the array by one slot for each remaining name. For example, the set {"CUST_ID",
		// "DOC_DATE"} gives {"CINVMAS.CUST_ID", "CINVMAS.DOC_DATE"} in the set's iteration order.
		String[] skippingArrays = new String[]{};
		int i = 0;
		for (String fieldName : skippingFieldNames) {
			skippingArrays = Arrays.copyOf(skippingArrays, skippingArrays.length + 1);
			skippingArrays[skippingArrays.length - 1] = "CINVMAS." + fieldName;
			i++;
		}
		
		// A new entity rather than the selected bean: only the key, the dialog values and the
		// stamps are set, and the skip array names the columns left unset.
		final Cinvmas cinvmas = new Cinvmas();
		final String newTimeStmap = siteNum + ":" + System.currentTimeMillis();
		cinvmas.setRecKey(recKey);
		cinvmas.setRef1(dialog.getRef1());
		cinvmas.setRef2(dialog.getRef2());
		cinvmas.setRef3(dialog.getRef3());
		cinvmas.setRef4(dialog.getRef4());
		cinvmas.setRemark(dialog.getRemark());
		cinvmas.setRefDate1(dialog.getRefDate1());
		cinvmas.setRefDate2(dialog.getRefDate2());
		cinvmas.setRefDate3(dialog.getRefDate3());
		cinvmas.setRefDate4(dialog.getRefDate4());
		cinvmas.setRefPrice1(dialog.getRefPrice1());
		cinvmas.setRefPrice2(dialog.getRefPrice2());
		cinvmas.setRefPrice3(dialog.getRefPrice3());
		cinvmas.setRefPrice4(dialog.getRefPrice4());
		cinvmas.setRefPrice5(dialog.getRefPrice5());
		cinvmas.setRefPrice6(dialog.getRefPrice6());
		cinvmas.setRefPrice7(dialog.getRefPrice7());
		cinvmas.setRefPrice8(dialog.getRefPrice8());
		cinvmas.setTimeStamp(siteNum + ":" + newTimeStmap);
		
		// Stamped with the client clock and the current user.
		cinvmas.setLastupdate(new Date());
		cinvmas.setLastupdateUserId(applicationHome.getUserId());
		
		// The push call takes a list, so the one entity is wrapped.
		List<Object> arapdtls = new ArrayList<>();
		arapdtls.add(cinvmas);
		
		Properties properties = EPBRemoteFunctionCall.customPushEntities(
			applicationHome.getCharset(),
			applicationHome.getAppCode(),
			applicationHome.getOrgId(),
			applicationHome.getLocId(),
			applicationHome.getUserId(),
			arapdtls, 
			skippingArrays);
		
		// Success needs a response and a positive one; a failed push ends the action without any
		// message.
		final boolean isPushSuccess = EPBRemoteFunctionCall.isResponsive(properties) && EPBRemoteFunctionCall.isPositiveResponse(properties);
		if (!isPushSuccess) {
			return;
		}
		
		JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_EDIT_SUCCEEDED"), (String) super.getValue(AbstractAction.NAME), JOptionPane.INFORMATION_MESSAGE);
	}
	
	private Set<String> getSkippingFieldNames() {
		Set<String> skippingFieldNames = new HashSet<>();
		Field[] entityClassFields;
		try {
			entityClassFields = Cinvmas.class.getDeclaredFields();
		} catch (SecurityException secure) {
			return skippingFieldNames;
		}
		
		for (Field field : entityClassFields) {
			Annotation fieldAnnotation = field.getAnnotation(Column.class);
			if (fieldAnnotation != null) {
				String columnName = ((Column) fieldAnnotation).name();
				skippingFieldNames.add(columnName);
			}
		}
		return skippingFieldNames;
	}

	/**
	 * Called from the constructor after super, so the action name is set from bundle key
	 * ACTION_EDIT before the action is shown.
	 */
	private void postInit() {
		super.putValue(AbstractAction.NAME, bundle.getString("ACTION_EDIT"));
	}
	
	private static final Log LOG = LogFactory.getLog(CinvmasEditAction.class);
	
	private static final String PROPERTY_REC_KEY = "recKey";
	private static final String PROPERTY_REF1 = "ref1";
	private static final String PROPERTY_REF2 = "ref2";
	private static final String PROPERTY_REF3 = "ref3";
	private static final String PROPERTY_REF4 = "ref4";
	private static final String PROPERTY_REMARK = "remark";
	private static final String PROPERTY_REF_DATE1 = "refDate1";
	private static final String PROPERTY_REF_DATE2 = "refDate2";
	private static final String PROPERTY_REF_DATE3 = "refDate3";
	private static final String PROPERTY_REF_DATE4 = "refDate4";
	private static final String PROPERTY_REF_PRICE1 = "refPrice1";
	private static final String PROPERTY_REF_PRICE2 = "refPrice2";
	private static final String PROPERTY_REF_PRICE3 = "refPrice3";
	private static final String PROPERTY_REF_PRICE4 = "refPrice4";
	private static final String PROPERTY_REF_PRICE5 = "refPrice5";
	private static final String PROPERTY_REF_PRICE6 = "refPrice6";
	private static final String PROPERTY_REF_PRICE7 = "refPrice7";
	private static final String PROPERTY_REF_PRICE8 = "refPrice8";
	private static final String PROPERTY_TIME_STAMP = "timeStamp";
	
	/**
	 * Loaded once per action instance and used for the action name and both messages.
	 */
	private final ResourceBundle bundle = ResourceBundle.getBundle("cinvmas", BundleControl.getAppBundleControl());

	public CinvmasEditAction(final View compoundView, final int blockViewIndex) {
		super(compoundView, blockViewIndex);
		this.postInit();
	}
}
