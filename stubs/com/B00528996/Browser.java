// Stand-in for the browser's Java plug-in: loads the applet as a page does; an optional OS name stands in for this system's.
package com.B00528996;

public class Browser
{

	public static void main(String[] args){
		MacSniffer applet = new MacSniffer();
		if (args.length > 0)
			applet.OS = args[0];
		applet.init();
		applet.stop();
	}
}
