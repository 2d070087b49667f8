package com.jalnonia.server.common.log;

import com.google.gson.Gson;

import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * 用于统计数据的日志管理类
 * @explain 1 负责项目中日志的输出。
 */
public class AnalysisLog {
	
	/**
	 * Writes to the logger named "analysis", so its appenders and level are configured apart from
	 * class loggers.
	 */
	private static Logger log = Logger.getLogger("analysis"); 
	
	/**
	 * 将需要记录的信息以map传入
	 * @param map
	 */
	public static void analysis(Map<String, Object> map){
		// The markers bracket the JSON payload so it can be cut out of a formatted log line.
		String message = "[8spaceLogStart]" + new Gson().toJson(map) + "[8spaceLogEnd]";
		outLog(Level.INFO, message, null);
	}
	
	/**
	 * 将需要记录的信息以map传入,并添加异常信息
	 * @param map
	 * @param t 异常类
	 */
	public static void analysis(Map<String, Object> map,Throwable t){
		String message = "[8spaceLogStart]" + new Gson().toJson(map) + "[8spaceLogEnd]";
		// Always INFO, even when a throwable is attached.
		outLog(Level.INFO, message, t);
	}
	
	/**
	 * 输出日志信息
	 * @param level 记录日志级别
	 * @param message 记录内容
	 * @param t 异常类
	 */
	private static void outLog(Level level, Object message, Throwable t) {
		log.log(level, message, t);
	}
	
}
