package com.dradavo.pay.bean;

/**
 * Envelope of every pay-server answer: code "1000" means success, data holds the payload.
 */
public class BaseResponse<T> {
	public String code;
	public String msg;
	public String errorMsg;
	public boolean success;
	public T data;

	public String getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public T getData() {
		return data;
	}
}
