/*
 * Copies values between objects, dom4j elements and maps by reflection, pairing fields through the
 * name in each field's BeanAttribute. Only fields declared directly on the scanned object's
 * runtime class are visited, and fields without the annotation are skipped. Each reflection
 * failure is rethrown as CopyException, so a copy can stop partway with earlier fields already
 * written. The element methods write trimmed text straight into fields, so annotated fields there
 * must accept a String.
 */
package com.jalnonia.server.common.annottion;

import com.jalnonia.server.common.exception.CopyException;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.dom4j.Element;

public class CopyUtil {

	/**
	 * 将src的属性值拷贝到dest中与之同名的属性上
	 * 
	 * @param src
	 *            拷贝方
	 * @param dest
	 *            被拷贝方
	 */
	public static void copyProperties(Object src, Object dest) throws CopyException {
		// The annotations sit on src's fields and each names the field written on dest, so src.a
		// annotated "b" is copied into dest.b.
		Field[] fields = src.getClass().getDeclaredFields();
		for (Field field : fields) {
			field.setAccessible(true);
			BeanAttribute beanAttribute = field
					.getAnnotation(BeanAttribute.class);
			if (beanAttribute != null) {
				String anotationName = beanAttribute.name();
				try {
					Object objValue = field.get(src);
					// If dest lacks the named field, getDeclaredField throws NoSuchFieldException,
					// which is rethrown as CopyException.
					Field destField = dest.getClass().getDeclaredField(
							anotationName);
					destField.setAccessible(true);
					// Declared types are compared, not the value: a String field may go into an
					// Object field, but an Object field holding a String is refused for a String
					// field.
					if (destField == null
							|| !destField.getType().isAssignableFrom(field.getType())) {
						throw new CopyException("属性" + field.getName()
								+ "拷贝失败, " + field.getType() + "不能转换为"
								+ destField.getType());
					}
					destField.set(dest, objValue);
				} catch (NoSuchFieldException e) {
					throw new CopyException(e);
				} catch (SecurityException e) {
					throw new CopyException(e);
				} catch (IllegalArgumentException e) {
					throw new CopyException(e);
				} catch (IllegalAccessException e) {
					throw new CopyException(e);
				}
			}
		}
	}

	/**
	 * copyProperties 方法的逆向 <br/>
	 * 将src的属性值拷贝到dest与之同名的属性上 <br/>
	 * 用法： copyOppoProperties(src, dest) <br/>
	 * 
	 * @param src
	 *            拷贝方
	 * @param dest
	 *            被拷贝方
	 */
	public static void copyOppoProperties(Object src, Object dest) throws CopyException {
		// The direction of lookup is reversed: the annotations sit on dest's fields and name the
		// field read from src, so dest.b annotated "a" takes src.a.
		Field[] fields = dest.getClass().getDeclaredFields();
		for (Field field : fields) {
			field.setAccessible(true);
			BeanAttribute beanAttribute = field
					.getAnnotation(BeanAttribute.class);
			if (beanAttribute != null) {
				String anotationName = beanAttribute.name();
				try {
					Field srcField = src.getClass().getDeclaredField(
							anotationName);
					srcField.setAccessible(true);
					Object objValue = srcField.get(src);
					srcField.setAccessible(true);
					// The value must be an instance of the dest field's declared type. A primitive
					// field is left to set, which unboxes or throws. A null value skips this check.
					if (objValue != null && !field.getType().isPrimitive()
							&& !field.getType().isInstance(objValue)) {
						throw new CopyException("属性" + field.getName()
								+ "拷贝失败， " + objValue.getClass() + "不能转换为"
								+ field.getType());
					}
					// Writing null into a primitive field makes set throw
					// IllegalArgumentException, which is reported as CopyException.
					field.set(dest, objValue);
				} catch (NoSuchFieldException e) {
					throw new CopyException(e);
				} catch (SecurityException e) {
					throw new CopyException(e);
				} catch (IllegalArgumentException e) {
					throw new CopyException(e);
				} catch (IllegalAccessException e) {
					throw new CopyException(e);
				}
			}
		}
	}

	/**
	 * 将拷贝一个Element 中的所有属性 赋值到Bean里对应的属性上<br/>
	 * 如果没有对对应属性没有在bean类中注解，则直接忽略之 <br/>
	 * 如果注解与element的属性名不一致，则以注解的名称为根据<br/>
	 * 
	 * @param bean
	 * @param element
	 */
	public static void copyElementToBean(Object bean, Element element) throws CopyException{
		// Each annotated field takes the element attribute of the annotation's name, trimmed; an
		// absent attribute sets the field to null, clearing any earlier value.
		Field[] fields = bean.getClass().getDeclaredFields();
		for (Field field : fields) {
			field.setAccessible(true);
			BeanAttribute beanAttribute = field.getAnnotation(BeanAttribute.class);

			if (beanAttribute != null) {
				String anotationName = beanAttribute.name();
				String value = element.attributeValue(anotationName);
				try {
					if (value != null) {
						// A field whose type cannot hold a String makes set throw
						// IllegalArgumentException.
						field.set(bean, value.trim());
					} else {
						field.set(bean, null);
					}

				} catch (IllegalArgumentException e) {
					throw new CopyException(e);
				} catch (IllegalAccessException e) {
					throw new CopyException(e);
				}
			}
		}
	}

	/**
	 * 处理element的子元素的element拷贝到bean
	 * @param bean
	 * @param element
	 * @throws CopyException
	 */
	public static void copyChildEleToBean(Object bean, Element element) throws CopyException{
		Field[] fields = bean.getClass().getDeclaredFields();
		// Direct children are walked in order, and each child sets every annotated field with its
		// name; with two children of one name the last one wins, and fields with no matching child
		// keep their values.
		List list = element.elements();
		for(int i=0; i<list.size(); i++){
			Element child = (Element) list.get(i);
			for (Field field : fields) {
				field.setAccessible(true);
				BeanAttribute beanAttribute = field.getAnnotation(BeanAttribute.class);
				if (beanAttribute != null) {
					String anotationName = beanAttribute.name();
					if(!child.getName().equals(anotationName)){
						continue;
					}
					// The child's text is trimmed before it is stored, so "<id> 7 </id>" stores
					// "7".
					Object value = child.getText().trim();
					try {
						field.set(bean, value);

					} catch (IllegalArgumentException e) {
						throw new CopyException(e);
					} catch (IllegalAccessException e) {
						throw new CopyException(e);
					}
				}
			}
			
		}
	}

	/**
	 * 将map中的所有键值作为属性写入element<br/>
	 * 
	 * @param element
	 * @param map 
	 */
	public static void copyMapToElement(Element element, Map<String, Object> map) {
		// A null or empty map leaves the element untouched.
		if (map == null || map.isEmpty()) {
			return;
		}
		Set<String> keys = map.keySet();
		for (String key : keys) {
			Object value = map.get(key);
			// A null value, or one whose toString is "null", becomes an empty attribute; other
			// values are written trimmed, so 5 becomes "5" and " a " becomes "a".
			if (value != null && !"null".equals(value.toString())) {
				element.addAttribute(key, (String.valueOf(value)).trim());
			} else {
				element.addAttribute(key, "");
			}
		}

	}

}
