/*
 * A generic cloud reply holding a result code, an error number and a payload of type T. Only
 * result has a getter, and toString prints all three fields.
 */
package com.cydeno.safemate.Model;

/**
 * 云服务器返回的通用结构 {"result":..,"errno":..,"message":..}
 */
public class BaseBean<T>
{
	private int result;
	private int errno;
	private T message;

	public int getResult()
	{
		return result;
	}

	@Override
	public String toString()
	{
		return "BaseBean{result=" + result + ", errno=" + errno + ", message=" + message + "}";
	}
}
