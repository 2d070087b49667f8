// Stand-in for transUtil's ContainerIO (another library of the code's maker, served by no
// registry): only the members this project calls.
package com.jalnoNia.transUtil.util.io;

import com.jalnoNia.transUtil.util.Container;

import java.io.IOException;
import java.io.Reader;

/**
 * Container的读取接口
 */
public interface ContainerIO {
	/**
	 * 读取全部内容作为Container的Message
	 * @param reader
	 * @return
	 */
	public Container read(Reader reader) throws IOException;
}
