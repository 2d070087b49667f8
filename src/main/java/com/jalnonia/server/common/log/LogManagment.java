package com.jalnonia.server.common.log;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * 日志管理类
 * @explain 1 负责项目中日志的输出。
 */
public class LogManagment {
	
	private Logger log = null;
	
	/**
	 * Each getLogger call builds a new wrapper, while log4j shares the underlying Logger by name.
	 */
	private LogManagment(String name){
		log = Logger.getLogger(name);
	}
	
	private LogManagment(Class<Object> clazz){
		log = Logger.getLogger(clazz);
	}
	
	/**
	 * 取得日志记录器
	 * @param name 记录器名称
	 * @return 记录器
	 */
	public static LogManagment getLogger(String name) {
		return new LogManagment(name);
	}
	
	/**
	 * 取得日志记录器
	 * @param clazz 类对象
	 * @return 记录器
	 */
	@SuppressWarnings("unchecked")
	public static LogManagment getLogger(Class clazz) {
		// The raw Class is passed to the constructor taking Class<Object>. The suppression covers
		// that unchecked conversion.
		return new LogManagment(clazz);
	}
	
	/**
	 * 输出DEBUG内容
	 * @param message 记录内容
	 */
	public void debug(Object message){
		// Checked here so nothing is passed on when DEBUG is off. Other levels leave filtering to
		// log4j.
		if (log.isDebugEnabled()) {
			outLog(Level.DEBUG, message, null);
		}
	}
	
	/**
	 * 输出DEBUG内容
	 * @param message 记录内容
	 * @param t 异常类
	 */	
	public void debug(Object message, Throwable t){
		if (log.isDebugEnabled()) {
			outLog(Level.DEBUG, message, t);
		}
	}
	
	/**
	 * 输出ERROR内容
	 * @param message 记录内容
	 */	
	public void error(Object message){
		outLog(Level.ERROR, message, null);
	}
	
	/**
	 * 输出ERROR内容
	 * @param message 记录内容
	 * @param t 异常类
	 */	
	public void error(Object message, Throwable t){
		outLog(Level.ERROR, message, t);
	}

    /**
     * 输出INFO内容
     * @param message 记录内容
     */
    public void info(Object message){
        outLog(Level.INFO, message, null);
    }

    /**
     * 输出INFO内容
     * @param message 记录内容
     * @param t 异常类
     */
    public void info(Object message, Throwable t){
        outLog(Level.INFO, message, t);
    }

    /**
	 * 输出FATAL内容
	 * @param message 记录内容
	 */	
	public void fatal(Object message){
		outLog(Level.FATAL, message, null);
	}
	
	/**
	 * 输出FATAL内容
	 * @param message 记录内容
	 * @param t 异常类
	 */	
	public void fatal(Object message, Throwable t){
		outLog(Level.FATAL, message, t);
	}
	
	/**
	 * 输出WARN内容
	 * @param message 记录内容
	 */	
	public void warn(Object message){
		outLog(Level.WARN, message, null);
	}
	
	/**
	 * 输出WARN内容
	 * @param message 记录内容
	 * @param t 异常类
	 */	
	public void warn(Object message, Throwable t){
		outLog(Level.WARN, message, t);
	}
	
	/**
	 * 输出日志信息
	 * @param level 记录日志级别
	 * @param message 记录内容
	 * @param t 异常类
	 */
	private void outLog(Level level, Object message, Throwable t) {
		// Every level funnels through here, and t may be null.
		log.log(level, message, t);
	}
	
	/**
	 * 生成LOG开始标识
	 * @echo =======[8Space server debug Method:方法名称] Begin!======
	 * @param methodName 方法名称
	 */
	public void methodBegin(String methodName) {
		// The string is built on every call, but it is only written when DEBUG is enabled.
		// Example: methodBegin("save") logs "=======[8Space server debug Method:save]
		// Begin!======".
		this.debug(new StringBuilder("=======[8Space server debug Method:")
				.append(methodName).append("]").append(" Begin!======")
				.toString());
	}

	/**
	 * 生成LOG结束标识
	 * @echo =======[8Space server debug Method:方法名称] End!========
	 * @param methodName 方法名称
	 */
	public void methodEnd(String methodName) {
		this.debug(new StringBuilder("=======[8Space server debug Method:")
				.append(methodName).append("]").append(" End!========")
				.toString());
	}
}
