/*
 * A block whose loadData makes at most one row instead of querying. It creates the template class
 * with its no-argument constructor and copies each plain equality criterion onto the matching
 * writable property. Instances come only from the static factory, and isImageVirtualBlock tells
 * them apart from other blocks.
 */
package com.bririren.framework;

import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.beanutils.ConvertUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A block that reads nothing from the database. When it is loaded it builds one row of its
 * template class from the equality criteria it was given (for example the properties of the row
 * selected in another block), so that an ImageView can show the image of that row.
 */
public class ImageVirtualBlock extends Block {

    private static final Log LOG = LogFactory.getLog(ImageVirtualBlock.class);

    private ImageVirtualBlock(Class templateClass) {
        super(templateClass, null);
    }

    public static Block createImageVirtualBlock(Class templateClass) {
        return new ImageVirtualBlock(templateClass);
    }

    public static boolean isImageVirtualBlock(Block block) {
        return block instanceof ImageVirtualBlock;
    }

    /**
     * Builds the single virtual row from the equality criteria of the block.
     */
    @Override
    public void loadData() {
        final List<Object> objects = new ArrayList<Object>();
        try {
            final Object bean = getTemplateClass().getDeclaredConstructor().newInstance();
            boolean anyValue = false;
            for (CriteriaItem criteriaItem : getCriteria().getCriteriaItems()) {
                // Composed criteria and criteria without a field name have no single property to
                // set.
                if (criteriaItem.isComposed() || criteriaItem.getFieldName() == null) {
                    continue;
                }
                // A null keyword counts as equality; any other keyword is skipped.
                if (criteriaItem.getKeyWord() != null && !CriteriaItem.KW_EQUALS_TO.equals(criteriaItem.getKeyWord().trim())) {
                    continue;
                }
                final String fieldName = criteriaItem.getFieldName();
                if (!PropertyUtils.isWriteable(bean, fieldName)) {
                    continue;
                }
                final PropertyDescriptor descriptor = PropertyUtils.getPropertyDescriptor(bean, fieldName);
                if (descriptor == null) {
                    continue;
                }
                Object value = criteriaItem.getValue();
                // A value of another type is converted through its string form, for example "12"
                // for an Integer property becomes 12.
                if (value != null && !descriptor.getPropertyType().isInstance(value)) {
                    value = ConvertUtils.convert(value.toString(), descriptor.getPropertyType());
                }
                PropertyUtils.setProperty(bean, fieldName, value);
                anyValue = true;
            }
            // With no usable criterion no row is built, so the block stays empty rather than
            // holding a blank bean.
            if (anyValue) {
                objects.add(bean);
            }
        } catch (Throwable thrown) {
            LOG.error("error building image virtual row", thrown);
        }
        // Always called, even with an empty list.
        buildBlock(objects);
    }
}
