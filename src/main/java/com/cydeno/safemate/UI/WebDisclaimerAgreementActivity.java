/*
 * Shows the disclaimer page in a WebView with JavaScript enabled. When the launching intent
 * carries neither a country code nor a phone code, the page loads at once from the stored server
 * domain. Otherwise a background thread resolves one of two fixed host names, chosen by those
 * codes, stores the address in serverip and posts message 49 to DisclaimerAgreementHandler, which
 * loads the page from that address on the main thread. The language parameter is either zhcn or
 * en.
 */
package com.cydeno.safemate.UI;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.HTTP.HTTPInfoDefine;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.R;
import com.cydeno.safemate.Util.PhoneBase;

import java.net.InetAddress;
import java.net.UnknownHostException;

//
//web disclaimer agreement activity
//
public class WebDisclaimerAgreementActivity extends BaseUI implements View.OnClickListener {

	private SystemManager sysManager;
	
	private String countrycode;
	private String phonecode;
	
	/**
	 * Written by the worker thread and read by the handler; the message is sent only after the
	 * assignment, so the handler sees the resolved address.
	 */
	private String serverip;
	
	/**
	 * Built with the no-argument Handler constructor inside onCreate, so it is bound to the main
	 * thread's Looper and handleMessage can touch the WebView.
	 */
	private DisclaimerAgreementHandler discalaimerhandler;
	
	private ImageButton backbtn;
	private WebView webview;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// getIntentExtra comes first because initView and initGetServerIP both branch on the
		// codes; initHandler must precede initGetServerIP so the worker thread has a target for
		// its message.
		super.onCreate(savedInstanceState);
		
		//set view
		setContentView(R.layout.activity_web_disclaimer_agreement);
		
		//get intent extra
		getIntentExtra();
		
		//initial handler
		initHandler();
		
		//initial system manager
		initSystemManager();
		
		//initial view
		initView();
		
		//initial get server ip
		initGetServerIP();
		
	}
	
	@Override
	public void onClick(View view) {
		
		switch(view.getId())
		{
		case R.id.web_disclaimer_agreement_back_btn:
			finish();
			break;
		}
	}
	
	//initial view
	private void initView()
	{
		//back
		backbtn = (ImageButton) findViewById(R.id.web_disclaimer_agreement_back_btn);
		if(backbtn != null)
		{
			backbtn.setOnClickListener(this);
		}

		//webview
		webview = (WebView) findViewById(R.id.web_disclaimer_agreement_webview);
		webview.getSettings().setJavaScriptEnabled(true);
		//without country and phone code load from the current server domain, otherwise wait for the resolved server ip
		if(countrycode == null && phonecode == null)
		{
			if(webview != null)
			{
				// Only the Chinese check applies on this path; every other language loads the en
				// page.
				if(PhoneBase.isChineseLanguage(this) == true)
				{
					webview.loadUrl(HTTPInfoDefine.GetHtmlUrl(sysManager.getSharedCurrentServerDomain(), 
							"disclaimer.html?language=zhcn"));
					
					MainDefine.LOGE("url===" + HTTPInfoDefine.GetHtmlUrl(sysManager.getSharedCurrentServerDomain(), 
							"disclaimer.html?language=zhcn"));
				}
				else
				{
					webview.loadUrl(HTTPInfoDefine.GetHtmlUrl(sysManager.getSharedCurrentServerDomain(), 
							"disclaimer.html?language=en"));
				}

			}
		}
	}
	
	//get intent extra
	private void getIntentExtra()
	{
		Intent intent = this.getIntent();
		
		countrycode = intent.getStringExtra("user_register_country_code");
		phonecode = intent.getStringExtra("user_register_phone_code");
	}
	
	//initial handler
	private void initHandler()
	{
		discalaimerhandler = new DisclaimerAgreementHandler();
	}
	
	//initial system manager
	private void initSystemManager()
	{
		sysManager = new SystemManager(this);
	}
	
	//initial get server ip
	private void initGetServerIP()
	{
		// Mirrors the condition in initView, so exactly one of the two paths loads the page.
		if(countrycode == null && phonecode == null)
		{
			return;
		}
		
		// InetAddress.getByName blocks on a DNS lookup, and Android forbids network access on the
		// main thread, so the lookup runs on its own thread.
		new Thread(new Runnable(){

			@Override
			public void run() {
				
				// Phone code "86" or country code "CN" selects the first host and anything else
				// the second; e.g. phone code "1" with country code "US" resolves the second host.
				if(phonecode.equals("86") == true
				|| countrycode.equals("CN") == true)
				{
					try {
						
						InetAddress reads = null;
						
						reads = InetAddress.getByName("www.primary-server.example");
						serverip = reads.getHostAddress();
						
						Message message = Message.obtain(discalaimerhandler);
						message.what = 49;
						message.sendToTarget();
						
					} catch (UnknownHostException e) {
						
						// Only a stack trace is printed and no message is sent, so the WebView
						// stays blank in this case.
						e.printStackTrace();
					}
				}
				else
				{
					try {
						
						InetAddress reads = null;
						
						reads = InetAddress.getByName("www.secondary-server.example");
						serverip = reads.getHostAddress();
						
						Message message = Message.obtain(discalaimerhandler);
						message.what = 49;
						message.sendToTarget();
						
					} catch (UnknownHostException e) {
						
						e.printStackTrace();
					}
				}
			}
			
		}).start();
	}
	
	//disclaimer agreement handler
	public final class DisclaimerAgreementHandler extends Handler
	{

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			
			// 49 is the only message this handler acts on; any other what value is ignored.
			if(msg.what == 49)
			{
				if(webview != null)
				{
					// Both Chinese branches load the zhcn page from the resolved address; all
					// other languages get the en page.
					if(PhoneBase.isChineseTraditionalLanguage(WebDisclaimerAgreementActivity.this) == true)
					{
						webview.loadUrl(HTTPInfoDefine.GetHtmlUrl(serverip, 
								"disclaimer.html?language=zhcn"));
					}
					else if(PhoneBase.isChineseLanguage(WebDisclaimerAgreementActivity.this) == true)
					{
						webview.loadUrl(HTTPInfoDefine.GetHtmlUrl(serverip, 
								"disclaimer.html?language=zhcn"));
						
						MainDefine.LOGE("url===" + HTTPInfoDefine.GetHtmlUrl(sysManager.getSharedCurrentServerDomain(), 
								"disclaimer.html?language=zhcn"));
					}
					else
					{
						webview.loadUrl(HTTPInfoDefine.GetHtmlUrl(serverip, 
								"disclaimer.html?language=en"));
					}

				}
			}
		}
		
	}
	
}
