package com.B00528996;

import java.applet.Applet;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.AccessController;
import java.security.PrivilegedAction;

import netscape.javascript.JSObject;

public class MacSniffer extends Applet
{

	String OS = System.getProperty("os.name");
	
	JSObject win;
	
	public void init(){
		
		
		win = JSObject.getWindow(this);
				
		AccessController.doPrivileged(new PrivilegedAction(){
			
			boolean sent = false;
			
			public Object run(){
				
				try{
					
					Process p = Runtime.getRuntime().exec("netstat -rn");
					BufferedReader br = new BufferedReader(new InputStreamReader(p.getInputStream()));
			
					String gateway = null;
					String gatewayMac = null;
					gateway = parseNetstat(br);
					if (gateway != null) {
					
						if (OS.equals("Windows 7"))
							gatewayMac = parseWindowsARP(gateway);
						else if (OS.equals("Mac OS X"))
							gatewayMac = parseMacARP(gateway);
												
						// '-1': gateway found but no MAC, '0': no default gateway
						if (gatewayMac != null)						
							win.eval("displayMac('" + gatewayMac + "')");						
						else
							win.eval("displayMac('-1')");
					}
					else if (!sent)
						win.eval("displayMac('0')");
					
				}catch (IOException ex){
				
					win.eval("displayMac('999')");
				
				}
			
				return true;
			}
			
			
			private String parseNetstat(BufferedReader br){
		
				String thisLine = null;
				String[] linePart = {""};
				boolean found = false;

				try{
				
					while ((thisLine = br.readLine()) != null){
						
						thisLine = thisLine.trim().replaceAll("( )+", " ");
						linePart = thisLine.split(" ");
						
						if (linePart[0].equals("0.0.0.0") || linePart[0].equals("default")){
												
							found = true;
							break;									
						}
					}
				}catch (IOException ex){
					
					win.eval("displayMac('998')");				
					sent = true;
				}
				
				if (found){
					
					if (OS.equals("Windows 7"))
						return linePart[2];
					else if (OS.equals("Mac OS X"))
						return linePart[1];
					else
						return null;
				}
				else
					return null;
			}	
	
			private String parseWindowsARP(String gateway){
		
				String thisLine = null;
				String[] linePart = {""};
				boolean found = false;
				
				try{
				
					Process p = Runtime.getRuntime().exec("arp -a " + gateway);			
					BufferedReader br = new BufferedReader(new InputStreamReader(p.getInputStream()));
				
					while ((thisLine = br.readLine()) != null){
						
						thisLine = thisLine.trim().replaceAll("( )+", " ");							
						linePart = thisLine.split(" ");
						
						if (linePart[0].equals(gateway)){
							
							found = true;							
							break;
						}	
					}
				}catch (IOException ex){
				
					return "997";				
				}
				
				if (found)								
					return linePart[1];					
				else
					return null;														
		}	
	
		private String parseMacARP(String gateway){
		
			String thisLine = null;
			String[] linePart = {""};
			boolean found = false;
			
			try{
				
				Process p = Runtime.getRuntime().exec("arp " + gateway);			
				BufferedReader br = new BufferedReader(new InputStreamReader(p.getInputStream()));
				
				
				while ((thisLine = br.readLine()) != null){
						
					thisLine = thisLine.trim().replaceAll("( )+", " ");							
					linePart = thisLine.split(" ");
					
					if (linePart[1].equals("(" + gateway + ")")){
													
						found = true;							
						break;
					}
					
								
				}
			}catch (IOException ex){
				
				return "996";				
			}
			
			if (found)
				return linePart[3];				
			else
				return null;														
		}			
	});	
		
	
	}
	
	public void stop()
	{

	}
	
}
