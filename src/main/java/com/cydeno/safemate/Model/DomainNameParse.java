/*
 * Resolves each host name in MainDefine.SERVER_DOMAIN_NAME to an address on a background thread
 * and keeps the names and addresses in two lists matched by index. startDomainNameParse must run
 * first, because it replaces both lists and starts the thread that fills them. The lookup methods
 * answer only once isDomainNameParse finds one non-empty address for each configured name, and
 * return null before that.
 */
package com.cydeno.safemate.Model;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;

public class DomainNameParse {
	/**
	 * Single shared instance handed out by getInstance.
	 */
	private static DomainNameParse domainname=new DomainNameParse();
	
	private boolean isparse=false;
	private ArrayList<String> serveriplist;
	private ArrayList<String> domainnamelist;
	
	private Runnable DomainNameParseRunnable = new Runnable() {
		public void run() {
			String serverip=null;
			String domainname=null;
			
			for(int i=0;i<MainDefine.SERVER_DOMAIN_NAME.length;i++)
			{
				domainname=MainDefine.SERVER_DOMAIN_NAME[i];
				
				try {
					// A failed lookup only prints the trace, so that name gets no entry and
					// isDomainNameParse stays false.
					serverip = InetAddress.getByName(domainname).getHostAddress();
					
					domainnamelist.add(domainname);
					serveriplist.add(serverip);
				}
				
				catch(UnknownHostException e) {
					e.printStackTrace();
				}
			}
		}
	};
	
	public static DomainNameParse getInstance(){
		return domainname;
	}
	
	public void startDomainNameParse()
	{
		domainnamelist=new ArrayList<String>();
		serveriplist=new ArrayList<String>();
		Thread domainnamethread=new Thread(DomainNameParseRunnable);
	   	domainnamethread.start();
	}
	
	public boolean isDomainNameParse()
	{
		if(serveriplist==null||domainnamelist==null)
			return false;
		
		// With three configured names and one failed lookup the list holds two entries, so this
		// check fails.
		if(serveriplist.size()!=MainDefine.SERVER_DOMAIN_NAME.length)
			return false;
		
		if(serveriplist.size()!=domainnamelist.size())
			return false;
		
		for(String serverip:serveriplist)
		{
			if(serverip==null)
				return false;
			
			if(serverip.length()<1)
				return false;
		}
		return true;
	}
	
	public ArrayList<String> getServerIp()
	{
		if(isDomainNameParse())
		{
			return serveriplist;
		}
		return null;
	}
	
	public String getDomainNameByIp(String serverip)
	{
		String domainname=null;
		
		if(isDomainNameParse())
		{
			for(int i=0;i<serveriplist.size();i++)
			{
				if(serveriplist.get(i).equals(serverip))
				{
					domainname=domainnamelist.get(i);
					break;
				}
			}
		}
		
		return domainname;
	}
	
	public String getServerIpByDomain(String serverdomain)
	{
		String serverip=null;
		
		if(isDomainNameParse())
		{
			for(int i=0;i<domainnamelist.size();i++)
			{
				if(domainnamelist.get(i).equals(serverdomain))
				{
					serverip=serveriplist.get(i);
					break;
				}
			}
		}
		
		return serverip;
	}
}
