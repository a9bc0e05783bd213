/*
 * Checked exception that carries only a detail message, which it passes straight to Exception.
 */
package com.telnotix.amdphone.activity.live.utils;

/** 
 * @ClassName: HttpStatusException 
 */
public class HttpStatusException extends Exception {

	public HttpStatusException(String detailMessage) {
		super(detailMessage);
	}

}
