// Stand-in for the browser plug-in's page window: eval prints the script it is asked to run.
package netscape.javascript;

import java.applet.Applet;

public class JSObject
{

	public static JSObject getWindow(Applet applet){
		return new JSObject();
	}

	public Object eval(String script){
		System.out.println(script);
		return null;
	}
}
