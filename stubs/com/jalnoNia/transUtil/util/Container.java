// Stand-in for transUtil's Container (another library of the code's maker, served by no registry):
// only the members this project and its callers use.
package com.jalnoNia.transUtil.util;

/**
 * 消息容器
 */
public class Container {

	private final String message;

	public Container(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}
