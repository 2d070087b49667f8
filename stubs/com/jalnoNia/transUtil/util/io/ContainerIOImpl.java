// Stand-in for transUtil's ContainerIOImpl (another library of the code's maker, served by no
// registry): only the members this project calls.
package com.jalnoNia.transUtil.util.io;

import com.jalnoNia.transUtil.util.Container;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;

public class ContainerIOImpl implements ContainerIO {

	@Override
	public Container read(Reader reader) throws IOException {
		StringWriter out = new StringWriter();
		reader.transferTo(out);
		return new Container(out.toString());
	}
}
