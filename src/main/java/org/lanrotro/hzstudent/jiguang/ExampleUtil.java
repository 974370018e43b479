/*
 * Tells whether text is null or only whitespace as trim sees it; for example, "  " gives true.
 */
package org.lanrotro.hzstudent.jiguang;

public class ExampleUtil {

	/**
	 * null或只有空白的文本为空
	 */
	public static boolean isEmpty(String s) {
		return s == null || s.trim().length() == 0;
	}
}
