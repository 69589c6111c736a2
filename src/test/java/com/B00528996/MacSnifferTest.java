package com.B00528996;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Test;

public class MacSnifferTest
{

	static final String MAC_NETSTAT = "[ \"$*\" = -rn ] && printf 'Routing tables\\n\\nInternet:\\nDestination Gateway Flags Refs Use Netif\\ndefault 10.0.0.1 UGSc 19 0 en0\\n'";
	static final String WIN_NETSTAT = "[ \"$*\" = -rn ] && printf 'IPv4 Route Table\\nActive Routes:\\nNetwork Destination Netmask Gateway Interface Metric\\n 0.0.0.0 0.0.0.0 10.0.0.1 10.0.0.5 25\\n'";

	// Writes netstat and arp sh scripts into the test JVM's PATH, runs the applet as a page does and returns what it told the page.
	private String run(String os, String netstat, String arp) throws IOException{
		File bin = new File("target/bin");
		bin.mkdirs();
		write(new File(bin, "netstat"), netstat);
		write(new File(bin, "arp"), arp);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(out));
		MacSniffer applet = new MacSniffer();
		applet.OS = os;
		applet.init();
		System.setOut(old);
		return out.toString().trim();
	}

	private void write(File f, String body) throws IOException{
		f.delete();
		if (body != null){
			Files.write(f.toPath(), ("#!/bin/sh\n" + body + "\n").getBytes());
			f.setExecutable(true);
		}
	}

	@Test
	public void macOsX() throws IOException{
		assertEquals("displayMac('0:1b:63:84:45:e6')", run("Mac OS X", MAC_NETSTAT,
			"[ \"$*\" = 10.0.0.1 ] && echo '? (10.0.0.1) at 0:1b:63:84:45:e6 on en0 ifscope [ethernet]'"));
	}

	@Test
	public void windows7() throws IOException{
		assertEquals("displayMac('00-1b-63-84-45-e6')", run("Windows 7", WIN_NETSTAT,
			"[ \"$*\" = '-a 10.0.0.1' ] && printf '\\nInterface: 10.0.0.5 --- 0xb\\n Internet Address Physical Address Type\\n 10.0.0.1 00-1b-63-84-45-e6 dynamic\\n'"));
	}

	@Test
	public void codes() throws IOException{
		assertEquals("displayMac('-1')", run("Windows 7", WIN_NETSTAT, "echo 'No ARP Entries Found.'"));
		assertEquals("displayMac('0')", run("Mac OS X", "echo 'Destination Gateway Flags'", null));
		assertEquals("displayMac('0')", run("Linux", MAC_NETSTAT, null));
		assertEquals("displayMac('999')", run("Mac OS X", null, null));
		assertEquals("displayMac('997')", run("Windows 7", WIN_NETSTAT, null));
		assertEquals("displayMac('996')", run("Mac OS X", MAC_NETSTAT, null));
	}
}
