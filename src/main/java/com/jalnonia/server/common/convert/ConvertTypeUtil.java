/*
 * Converts loosely typed values into Integer, Float, Double or String through their string form,
 * falling back to a caller default. A parse failure is logged as an error and the default is
 * returned instead of an exception. The get methods pick one element of an Object array and
 * delegate to the matching to method.
 */
package com.jalnonia.server.common.convert;

import com.jalnonia.server.common.log.LogManagment;

import java.text.DecimalFormat;

public class ConvertTypeUtil {
	private static final LogManagment log = LogManagment.getLogger(ConvertTypeUtil.class);
		
	/**
	 * 任意类型转换为int,转换异常时反回默认值
	 * @param value 要转换的值
	 * @param defValue 默认值
	 * @return
	 */
	public static Integer toInt(Object value,Integer defValue){
		Integer result = defValue;
	    // Only null or the String "" return the default without logging; a blank "  " reaches
	    // parseInt, fails and is logged.
	    if (value == null || "".equals(value)) {
	    	return result;
	    }
	    try {
	    	// The text must be a plain integer: "12" gives 12, while "12.5" or " 12" throw, are
	    	// logged, and yield defValue.
	    	result = Integer.parseInt(String.valueOf(value));
	    } catch (Exception ex) {
	        log.error("类型转换时发生异常。",ex);
	    }
	    return result;
	}
	
	/**
	 * 把任意类型转换为float型,转异常异常时反回默认值
	 * @param value 要转换的值
	 * @param defValue 异常时的默认值
	 * @return
	 */
	public static Float toFloat(Object value,float defValue){
		Float result = defValue;
	    if (value == null || "".equals(value)) {
	    	return result;
	    }
	    try {
	    	result = Float.parseFloat(String.valueOf(value));
	    } catch (Exception ex) {
	        log.error("类型转换时发生异常。",ex);
	    }
	    return result;
	}
	
	/**
	 * 把任意类型转换为double型,转异常异常时反回默认值
	 * @param value 要转换的值
	 * @param defValue 异常时的默认值
	 * @return
	 */
	public static Double toDouble(Object value,Double defValue){
		Double result = defValue;
	    if (value == null || "".equals(value)) {
	    	return result;
	    }
	    try {
	    	result = Double.parseDouble(String.valueOf(value));
	    } catch (Exception ex) {
	        log.error("类型转换时发生异常。",ex);
	    }
	    return result;
	}	
	
	/**
	 * 把任意类型转换为String类型
	 * 
	 * @param value 要转换的值
	 * @param defValue 异常时的默认值
	 * @return
	 */
	public static String toString(Object value,String defValue){
		if (value == null || "".equals(value)) {
	    	return defValue;
	    }
		// Doubles are formatted for display instead of through valueOf, which would give "2.0" or
		// "1.0E7".
		if (value instanceof Double) {
			// 如果传入的值是double，最多保留两位小数
			Double tmp = (Double)value;
			// Zero, including -0.0, returns "0" directly.
			if (tmp == 0D) {
				return "0";
			}
			// At most two decimals with trailing zeros dropped and the default half-even rounding:
			// 3.14159 gives "3.14", 2.50 gives "2.5".
			DecimalFormat df = new DecimalFormat("0.##");
			return df.format(tmp);
		}
	    return String.valueOf(value);		
	}
	
	
	public static Double getDouble(int index,Object[] src,Double defValue){
		if (src == null) {
			return defValue;
		}
		if (index >= src.length) {
			return defValue;
		}
		return toDouble(src[index], defValue);
	}
	
	public static Integer getInt(int index,Object[] src,Integer defValue){
		if (src == null) {
			return defValue;
		}
		if (index >= src.length) {
			return defValue;
		}
		return toInt(src[index], defValue);
	}
	
	public static String getString(int index,Object[] src,String defValue){
		if (src == null) {
			return defValue;
		}
		if (index >= src.length) {
			return defValue;
		}
		return toString(src[index], defValue);
	}
	
}
