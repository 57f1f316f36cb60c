/*
 * Shows the updated instructions page for the app in a WebView with JavaScript enabled, loaded
 * from the server domain stored by SystemManager. The language parameter comes from the phone's
 * language, tested in a fixed order with English as the fallback. The back button only finishes
 * the activity.
 */
package com.cydeno.safemate.UI;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.HTTP.HTTPInfoDefine;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.R;
import com.cydeno.safemate.Util.PhoneBase;

//
//web updated instructions activity
//
public class WebUpdatedInstructionsActivity extends BaseUI implements View.OnClickListener {

	private SystemManager sysManager;
	
	private ImageButton backbtn;
	private WebView webview;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initSystemManager must run before initView, because initView reads the server domain
		// from sysManager to build the page URL.
		super.onCreate(savedInstanceState);
		
		//set view
		setContentView(R.layout.activity_web_updated_instructions);
		
		//initial system manager
		initSystemManager();
		
		//initial view
		initView();
	}
	
	@Override
	public void onClick(View view) {
		
		switch(view.getId())
		{
		case R.id.web_updated_instructions_back_btn:
			finish();
			break;
		}
	}
	
	//initial view
	private void initView()
	{
		//back
		backbtn = (ImageButton) findViewById(R.id.web_updated_instructions_back_btn);
		if(backbtn != null)
		{
			backbtn.setOnClickListener(this);
		}
		
		//webview
		webview = (WebView) findViewById(R.id.web_updated_instructions_webview);
		webview.getSettings().setJavaScriptEnabled(true);
		if(webview != null)
		{
			// Traditional Chinese is tested first, then Chinese, Polish, Vietnamese and Russian;
			// any other language gets language=en. Example: a Russian phone loads
			// "updated_instructions_android.html?language=ru" joined to the stored domain by
			// HTTPInfoDefine.GetHtmlUrl.
			if(PhoneBase.isChineseTraditionalLanguage(this) == true)
			{
				webview.loadUrl(HTTPInfoDefine.GetHtmlUrl(sysManager.getSharedCurrentServerDomain(), 
						"updated_instructions_android.html?language=zhtw"));
			}
			else if(PhoneBase.isChineseLanguage(this) == true)
			{
				webview.loadUrl(HTTPInfoDefine.GetHtmlUrl(sysManager.getSharedCurrentServerDomain(), 
						"updated_instructions_android.html?language=zhcn"));
			}
			else if(PhoneBase.isPolandLanguage(this) == true)
			{
				webview.loadUrl(HTTPInfoDefine.GetHtmlUrl(sysManager.getSharedCurrentServerDomain(), 
						"updated_instructions_android.html?language=pl"));
			}
			else if(PhoneBase.isVietnameseLanguage(this) == true)
			{
				webview.loadUrl(HTTPInfoDefine.GetHtmlUrl(sysManager.getSharedCurrentServerDomain(), 
						"updated_instructions_android.html?language=vn"));
			}
			else if(PhoneBase.isRussianLanguage(this) == true)
			{
				webview.loadUrl(HTTPInfoDefine.GetHtmlUrl(sysManager.getSharedCurrentServerDomain(), 
						"updated_instructions_android.html?language=ru"));
			}
			else
			{
				webview.loadUrl(HTTPInfoDefine.GetHtmlUrl(sysManager.getSharedCurrentServerDomain(), 
						"updated_instructions_android.html?language=en"));
			}
		}
	}
	
	//initial system manager
	private void initSystemManager()
	{
		sysManager = new SystemManager(this);
	}
	
}
