/*
 * Adapts ContainerIOImpl to servlet requests by passing the request's body reader to the inherited
 * reader-based read.
 */
package com.jalnonia.server.common.io;

import com.jalnoNia.transUtil.util.Container;
import com.jalnoNia.transUtil.util.io.ContainerIOImpl;

import javax.servlet.http.HttpServletRequest;

public abstract class HttpContainerIOImpl extends ContainerIOImpl implements HttpContainerIO{
	protected HttpContainerIOImpl(){
		super();
	}
	/* --------------------------------
	 * 实现HttpContainerIO的方法
	 *---------------------------------*/	
	@Override
	public Container read(HttpServletRequest req) {
		try{
			// Any failure, including an IOException from getReader, is rethrown wrapped in an
			// unchecked RuntimeException.
			return read(req.getReader());
		}catch(final Exception ex){
			throw new RuntimeException(ex);
		}
	}
	
}
