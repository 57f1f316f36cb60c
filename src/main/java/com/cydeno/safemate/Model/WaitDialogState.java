/*
 * Holds the title, optional body text and visible flag for a waiting dialog; int arguments are
 * string resource ids, turned into text right away through
 * BaseApplication.getInstance().getString.
 */
package com.cydeno.safemate.Model;

import com.cydeno.safemate.Base.BaseApplication;

public class WaitDialogState
{
	/** 显示的标题 */
	private String	title;
	/** 显示的文字内容 */
	private String	text;
	/** 是否显示 */
	private boolean	isshow;

	/**
	 * Text stays null with the title-only constructors.
	 */
	public WaitDialogState(int title, boolean isshow)
	{
		this.title = BaseApplication.getInstance().getString(title);
		this.isshow = isshow;
	}

	public WaitDialogState(String title, boolean isshow)
	{
		this.title = title;
		this.isshow = isshow;
	}

	public WaitDialogState(int title, int text, boolean isshow)
	{
		this.title = BaseApplication.getInstance().getString(title);
		this.text = BaseApplication.getInstance().getString(text);
		this.isshow = isshow;
	}

	public WaitDialogState(int title, String text, boolean isshow)
	{
		this.title = BaseApplication.getInstance().getString(title);
		this.text = text;
		this.isshow = isshow;
	}

	public String getTitle()
	{
		return title;
	}

	public void setTitle(int title)
	{
		this.title = BaseApplication.getInstance().getString(title);
	}

	public String getText()
	{
		return text;
	}

	/**
	 * The setters accept only resource ids, so a literal string can be set only through the
	 * constructors.
	 */
	public void setText(int text)
	{
		this.text = BaseApplication.getInstance().getString(text);
	}

	public boolean isIsshow()
	{
		return isshow;
	}

	public void setIsshow(boolean isShow)
	{
		this.isshow = isShow;
	}
}
