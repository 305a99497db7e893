package com.pelvatra.basin.rest.central;

import com.pelvatra.util.Guid;
import com.pelvatra.util.HexByteConverter;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.MessageDigest;

import org.apache.log4j.Logger;

/**
 * Unique identifier for the computer the CentralAccessor is running on
 * Uses the MAC address of the computer.
 */
public class BasinIdentifier 
{
	private static final Logger mLog = Logger.getLogger(BasinIdentifier.class.getName());
	
	/**
	 * Computed once and cached for the life of the class. getMachineID reads and sets it under the
	 * class lock.
	 */
	private static String mMachineID = null;

	/**
	 * A unique ID used for identifying the computer any operations are running on. 
	 * @return
	 */
	public static synchronized String getMachineID()
	{
		// getMAC returns a random GUID rather than null when the command fails, so toLowerCase
		// does not throw. That result is cached as well and is never retried.
		if (mMachineID == null)
		{
			mMachineID = getMAC().toLowerCase();
		}
		return mMachineID;
	}

	/**
	 * Simple method for getting the local hostname.
	 * @return
	 * @throws UnknownHostException
	 */
	public static synchronized String getHostName() throws UnknownHostException
	{
		InetAddress address = InetAddress.getLocalHost();
		return address.getHostName();
	}


	/**
	 * Executes environment specific commands in order to identify the current machine.
	 * It will generate an MD5 has from the MAC address of the computer.
	 * 
	 * @return
	 */
	private static String getMAC()
	{        
		String os = System.getProperty("os.name");
		String linux = "/sbin/ifconfig -a";
		String windows = "ipconfig /all";

		// Replaced by a random GUID if the command cannot be started or run.
		String id = "";
		try
		{
			if (os.toLowerCase().contains("windows"))
			{
				Process proc = Runtime.getRuntime().exec(windows);    
				id = retreiveWindowsOutput(getOutput(proc));
				mLog.info("Harware ID has been calculated as: " + id);
			}
			else
			{
				Process proc = Runtime.getRuntime().exec(linux);
				id = retreiveLinuxOutput(getOutput(proc));
				mLog.info("Harware ID has been calculated as: " + id);
			}
		}
		catch(Exception ex)
		{
			mLog.error("Error extracting hardware ID:", ex);
			id = Guid.generateGUID(new Object());
		}

		return id;
	}

	/**
	 * Parsing algorithm for finding the MAC address from the response to "ipconfig /all"
	 * on a Windows computer.
	 * @param pInput
	 * @return
	 */
	private static String retreiveWindowsOutput(String pInput)
	{
		MessageDigest md5 = null;
		String output = "";

		try
		{
			// The digest is recomputed after every line. Output therefore ends as the MD5 hex of
			// every address found, each prefixed with ":", in the order the adapters are listed.
			String[] lines = pInput.split("\n");
			String str = "";
			String buffer = "";
			for(int i = 0; i < lines.length; i++)
			{
				str = lines[i];

				if(str.contains("Physical Address"))
				{
					// Example: "   Physical Address. . . . : 00-1A-2B-3C-4D-5E" becomes
					// "00-1A-2B-3C-4D-5E" once the label, dots and colons are removed and the text
					// is trimmed. Hyphens are kept.
					str = str.replaceAll("Physical Address", "");
					str = str.replaceAll("\\.", "");
					str = str.replaceAll(":", "");
					mLog.info("MAC Address Found: " + str.trim());
					buffer += ":" + str.trim();
				}

				md5 = MessageDigest.getInstance("MD5");
				md5.update(buffer.getBytes());

				output = HexByteConverter.ByteArrayToHexEx(md5.digest());  //convert md5 bytes to hex string
			}
		}
		catch(Exception ex)
		{
			// Any failure, including null input when the process output could not be read, gives a
			// random GUID. The machine ID then differs from run to run.
			mLog.error("Failed to obtain hardware specific identifier; generating random id.", ex);
			output = Guid.generateGUID(new Object());
		}

		return output;
	}

	/**
	 * Parsing algorithm for finding the MAC address from the response to "ifconfig -a"
	 * on a Linux computer.
	 * 
	 * @param pInput
	 * @return
	 */
	private static String retreiveLinuxOutput(String pInput)
	{
		MessageDigest md5 = null;
		String output = "";

		try
		{
			String[] lines = pInput.split("\n");
			String str = "";
			String buffer = "";
			String key = "HWaddr";
			for(int i = 0; i < lines.length; i++)
			{
				str = lines[i];

				if(str.contains(key))
				{
					// Everything after "HWaddr" on the line is kept. For example, "eth0 Link
					// encap:Ethernet HWaddr 00:1a:2b:3c:4d:5e" gives "00:1a:2b:3c:4d:5e". Unlike
					// the Windows parser, colons are not removed.
					int begIndex = str.indexOf(key) + key.length();
					str = str.substring(begIndex);
					mLog.info("MAC Address Found: " + str.trim());
					buffer += ":" + str.trim();
				}

				md5 = MessageDigest.getInstance("MD5");
				md5.update(buffer.getBytes());

				output = HexByteConverter.ByteArrayToHexEx(md5.digest());  //convert md5 bytes to hex string
			}
		}
		catch(Exception ex)
		{
			mLog.error("Failed to obtain hardware specific identifier; generating random id.", ex);
			output = Guid.generateGUID(new Object());
		}

		return output;
	}

	/**
	 * Retrieves the output of the given process.
	 * 
	 * @param pProc
	 * @return
	 */
	private static String getOutput(Process pProc)
	{
		// Stays null if reading fails. The parsers then fall into their own exception handlers.
		String output = null;
		StringBuilder sb = new StringBuilder();
		InputStream input = null;
		InputStreamReader reader = null;

		try
		{
			//get data 
			input = pProc.getInputStream();
			reader = new InputStreamReader(input);

			int count = 0;
			char[] buffer = new char[256];
			// Reads in 256-char chunks until read returns -1 at end of stream.
			while ((count = reader.read(buffer, 0, buffer.length)) > 0)
			{
				for(int x = 0;x < count;x++)sb.append(buffer[x]);
			}

			output = sb.toString();
		}
		catch (Exception ex)
		{
			mLog.error("Error parsing process output: ", ex);
		} 
		finally
		{
			if (input != null)
			{
				try
				{
					input.close();
				} 
				catch (Exception ex)
				{
					mLog.error("Error closing input stream: ", ex);
				}
			}
			if (reader != null)
			{
				try
				{
					reader.close();
				} 
				catch (Exception ex)
				{
					mLog.error("Error closing input stream: ", ex);
				}
			}
		}

		return output;
	}
}
