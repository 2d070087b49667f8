/*
 * Checked exception that the CopyUtil copies throw when a named field is missing or a value's type
 * does not fit.
 */
package com.jalnonia.server.common.exception;

/**
 * 属性拷贝失败时抛出的异常
 */
public class CopyException extends Exception {

	private static final long serialVersionUID = 1L;

	public CopyException(String message) {
		super(message);
	}

	public CopyException(Throwable cause) {
		super(cause);
	}
}
