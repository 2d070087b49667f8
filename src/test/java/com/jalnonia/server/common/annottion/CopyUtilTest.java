/*
 * Checks CopyUtil's copying between annotated beans, from element attributes or child text to a
 * bean, and from a map to attributes. The small nested classes supply field layouts for each case:
 * matching names, missing names, mismatched types, primitives and supertypes.
 */
package com.jalnonia.server.common.annottion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.jalnonia.server.common.exception.CopyException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.junit.Test;

public class CopyUtilTest {

	static class User {
		@BeanAttribute(name = "nickName")
		private String name;
	}

	static class Profile {
		private String nickName;
		private Integer age;
	}

	/**
	 * Names a field none that Profile lacks, so the copy fails in both directions.
	 */
	static class Missing {
		@BeanAttribute(name = "none")
		private String name;
	}

	/**
	 * Each annotation points at a Profile field of another type: Integer against String nickName,
	 * and String against Integer age.
	 */
	static class Mismatch {
		@BeanAttribute(name = "nickName")
		private Integer age;
		@BeanAttribute(name = "age")
		private String text;
	}

	static class Counter {
		@BeanAttribute(name = "count")
		private int count;
		@BeanAttribute(name = "items")
		private ArrayList<String> items;
	}

	static class Counts {
		private int count;
		private List<String> items;
	}

	/**
	 * Title starts as old so the test can show that a missing attribute overwrites it with null.
	 */
	static class Node {
		@BeanAttribute(name = "id")
		private String id;
		@BeanAttribute(name = "title")
		private String title = "old";
	}

	@Test
	public void copiesBetweenBeansByTheAnnotationName() throws CopyException {
		User user = new User();
		user.name = "Tom";
		Profile profile = new Profile();
		CopyUtil.copyProperties(user, profile);
		assertEquals("Tom", profile.nickName);

		profile.nickName = "Jerry";
		CopyUtil.copyOppoProperties(profile, user);
		assertEquals("Jerry", user.name);

		// a primitive field, and a field declared as a supertype, take compatible values
		Counter counter = new Counter();
		counter.items = new ArrayList<>();
		Counts counts = new Counts();
		CopyUtil.copyProperties(counter, counts);
		// The list reference itself is copied, not a new list.
		assertSame(counter.items, counts.items);
		counts.count = 4;
		CopyUtil.copyOppoProperties(counts, counter);
		assertEquals(4, counter.count);
	}

	@Test
	public void missingFieldOrTypeMismatchGivesCopyException() {
		Profile profile = new Profile();
		profile.age = 3;
		Mismatch mismatch = new Mismatch();
		assertThrows(CopyException.class, () -> CopyUtil.copyProperties(new Missing(), profile));
		assertThrows(CopyException.class, () -> CopyUtil.copyOppoProperties(profile, new Missing()));
		mismatch.age = 5;
		assertThrows(CopyException.class, () -> CopyUtil.copyProperties(mismatch, profile));
		// a null value of the wrong type is a mismatch too
		mismatch.age = null;
		assertThrows(CopyException.class, () -> CopyUtil.copyProperties(mismatch, profile));
		// Profile.age holds 3, an Integer, which cannot go into the String field text.
		assertThrows(CopyException.class, () -> CopyUtil.copyOppoProperties(profile, mismatch));
	}

	@Test
	public void copiesAnElementToABean() throws Exception {
		// The element has both an id attribute of 7 and an id child of 8, so each copy method
		// shows which source it reads, with spaces trimmed.
		Element element = DocumentHelper.parseText("<n id=\" 7 \"><id> 8 </id><title> t </title></n>")
				.getRootElement();
		Node node = new Node();
		CopyUtil.copyElementToBean(node, element);
		assertEquals("7", node.id);
		assertNull(node.title);

		CopyUtil.copyChildEleToBean(node, element);
		assertEquals("8", node.id);
		assertEquals("t", node.title);
	}

	@Test
	public void copiesAMapToElementAttributes() {
		Map<String, Object> map = new LinkedHashMap<>();
		map.put("a", " 1 ");
		map.put("b", null);
		Element element = DocumentHelper.createElement("e");
		CopyUtil.copyMapToElement(element, map);
		// The value 1 is trimmed, the null becomes an empty attribute, and attribute order follows
		// the LinkedHashMap.
		assertEquals("<e a=\"1\" b=\"\"/>", element.asXML());
	}
}
