/*
 * Declares an empty serializable type with no fields or methods.
 */
package com.norvolia.jinridaysm.data.intn;

import java.io.Serializable;

public class XjAlipayBean implements Serializable {
}
