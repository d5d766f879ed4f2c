package com.brivivia.sdk.common.statistic.baidu;

/**
 * SignatureNotFoundException thrown when a signature is not found
 */
public class SignatureNotFoundException extends Exception {

	private static final long serialVersionUID = 1L;

	public SignatureNotFoundException(String message) {
		super(message);
	}

}
