/*
 * Runs each feature of the library once from main and prints the results. The features are the
 * loggers, the JSON analysis log, XML building and parsing, copying between maps, elements and
 * annotated beans, type conversion with defaults, gunzipping bytes to text, part of an MD5 digest,
 * and reading a request body into a Container. Some values are shared between steps: the analysis
 * map is reused as XML attributes, and the Node filled from XML is later the source of a copy that
 * must fail.
 */
import com.jalnonia.server.common.annottion.BeanAttribute;
import com.jalnonia.server.common.annottion.CopyUtil;
import com.jalnonia.server.common.convert.ConvertTypeUtil;
import com.jalnonia.server.common.exception.CopyException;
import com.jalnonia.server.common.io.HttpIOFactory;
import com.jalnonia.server.common.log.AnalysisLog;
import com.jalnonia.server.common.log.LogManagment;
import com.jalnonia.server.common.secret.DecryptionManagment;
import com.jalnonia.server.common.xml.Dom4jHelper;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import org.dom4j.Document;
import org.dom4j.Element;
import org.springframework.mock.web.MockHttpServletRequest;

/**
 * 示例：依次调用本库的每项功能并打印结果
 */
public class Example {

	static class User {
		@BeanAttribute(name = "nickName")
		private String name;
	}

	static class Profile {
		private String nickName;
	}

	static class Node {
		@BeanAttribute(name = "id")
		private String id;
		@BeanAttribute(name = "title")
		private String title;
	}

	public static void main(String[] args) throws Exception {
		// class and named loggers
		LogManagment log = LogManagment.getLogger(Example.class);
		// Writes a Begin marker line at DEBUG level, and the methodEnd call at the end of main
		// writes the matching End line.
		log.methodBegin("main");
		log.debug("debug");
		log.info("info");
		log.warn("warn");
		log.error("error", new IllegalStateException("an error"));
		LogManagment.getLogger("named").fatal("fatal");

		// analysis log
		Map<String, Object> map = new LinkedHashMap<>();
		map.put("user", "u1");
		map.put("coins", 5);
		// The null is kept in the map, and in the XML below it becomes an empty attribute.
		map.put("note", null);
		// Logs the map as one JSON line at INFO on the analysis logger, with keys in insertion
		// order because the map is a LinkedHashMap.
		AnalysisLog.analysis(map);

		// XML documents, a map written as attributes
		Document doc = Dom4jHelper.createDocument();
		Element root = doc.addElement("root");
		// Each entry becomes an attribute of root, trimmed, in map order.
		CopyUtil.copyMapToElement(root, map);
		System.out.println(Dom4jHelper.documentAsString(doc));

		// XML element to bean
		Element node = Dom4jHelper.createDocument("<node id=\" 7 \"><title> first </title></node>").getRootElement();
		Node bean = new Node();
		// Reads only attributes, so id becomes 7 after trimming, and title stays null because
		// there is no title attribute.
		CopyUtil.copyElementToBean(bean, node);
		System.out.println("from attributes: id=" + bean.id + " title=" + bean.title);
		// Reads child element text instead, so title becomes first after trimming.
		CopyUtil.copyChildEleToBean(bean, node);
		System.out.println("from children: id=" + bean.id + " title=" + bean.title);

		// type conversion
		Object[] row = { "12", "2.5", "x" };
		// Prints 12 and 1.5. It prints the default -1.0 because x is not a number, and 3.14
		// because doubles keep two decimals. It prints 12 and 2.5 read from row, and none because
		// index 5 is past the end.
		System.out.println("toInt=" + ConvertTypeUtil.toInt("12", 0) + " toFloat=" + ConvertTypeUtil.toFloat("1.5", 0f)
				+ " toDouble(bad)=" + ConvertTypeUtil.toDouble("x", -1d) + " toString=" + ConvertTypeUtil.toString(3.14159d, "")
				+ " getInt=" + ConvertTypeUtil.getInt(0, row, -1) + " getDouble=" + ConvertTypeUtil.getDouble(1, row, -1d)
				+ " getString(past end)=" + ConvertTypeUtil.getString(5, row, "none"));

		// GZIP bytes to text
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		// Closing the stream in the try block writes the gzip trailer, so the bytes read below
		// form a whole gzip stream.
		try (GZIPOutputStream gz = new GZIPOutputStream(bout)) {
			gz.write("压缩的文本 gzip text".getBytes(StandardCharsets.UTF_8));
		}
		System.out.println("gunzip: " + DecryptionManagment.convertFromByte64(bout.toByteArray()));

		// part of an MD5 digest
		System.out.println("md5(abc)[8,16): " + DecryptionManagment.convertToMd5("abc", 8, 16));

		// bean to bean copy
		User user = new User();
		user.name = "Tom";
		Profile profile = new Profile();
		// User.name is annotated nickName, so its value goes to Profile.nickName, and
		// copyOppoProperties below reads Profile.nickName back into User.name.
		CopyUtil.copyProperties(user, profile);
		System.out.println("copyProperties: nickName=" + profile.nickName);
		profile.nickName = "Jerry";
		CopyUtil.copyOppoProperties(profile, user);
		System.out.println("copyOppoProperties: name=" + user.name);
		try {
			// The annotated names id and title on Node are not fields of Profile, so this call
			// throws CopyException.
			CopyUtil.copyProperties(bean, profile);
		} catch (CopyException e) {
			System.out.println("CopyException: " + e.getCause());
		}

		// Container from an HTTP request body
		MockHttpServletRequest req = new MockHttpServletRequest("POST", "/message");
		req.setCharacterEncoding("UTF-8");
		req.setContent("你好, container".getBytes(StandardCharsets.UTF_8));
		// The body is decoded with the request's UTF-8 encoding and read whole as the Container's
		// message.
		System.out.println("container message: " + HttpIOFactory.getContainerIO().read(req).getMessage());
		log.methodEnd("main");
	}
}
