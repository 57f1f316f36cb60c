/*
 * Turns two string resource ids into text at construction, using the application instance. It must
 * therefore be built after BaseApplication.onCreate, and the stored text does not follow a later
 * language change.
 */
package com.cydeno.safemate.Model;

import com.cydeno.safemate.Base.BaseApplication;

/**
 * 注册表单的提示内容，标题和文字都由字符串资源id传入
 */
public class RegisterFormState
{
	/** 显示的标题 */
	private String	title;
	/** 显示的文字内容 */
	private String	message;

	public RegisterFormState(int title, int message)
	{
		this.title = BaseApplication.getInstance().getString(title);
		this.message = BaseApplication.getInstance().getString(message);
	}

	public String getTitle()
	{
		return title;
	}

	public String getMessage()
	{
		return message;
	}
}
