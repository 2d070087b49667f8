/*
 * Each call returns a new anonymous subclass instance, because HttpContainerIOImpl is abstract.
 */
package com.jalnonia.server.common.io;

/**
 * HttpContainerIO工厂，创建实现类实例。
 */
public class HttpIOFactory {
	public static HttpContainerIO getContainerIO() {
		return new HttpContainerIOImpl() {
		};
	}
}
