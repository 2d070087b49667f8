/*
 * Extends ContainerIO with reading a Container message from an HTTP servlet request body.
 */
package com.jalnonia.server.common.io;

import com.jalnoNia.transUtil.util.Container;
import com.jalnoNia.transUtil.util.io.ContainerIO;

import javax.servlet.http.HttpServletRequest;

public interface HttpContainerIO extends ContainerIO{
	/**
	 * 从Http请求读取内容是转化为Container的Message
	 * @param req
	 * @return
	 */
	public Container read(HttpServletRequest req);
}
