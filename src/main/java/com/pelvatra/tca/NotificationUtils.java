package com.pelvatra.tca;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

public class NotificationUtils{
	 TamaleConnectorKit mKit;

		/**
		 * Cleans out special HTML symbols from a piece of text.
		 */
		public static String cleanString(String s){
			// Replacements run in order, so "&amp;nbsp;" first becomes "&nbsp;" and is then turned
			// into a space.
			s = s.replaceAll("&amp;","&");
			s = s.replaceAll("\r\n"," ");
			s = s.replaceAll("&nbsp;"," ");
			s = s.replaceAll("&#39;;?","'");
			s = s.replaceAll("&quot;","\"");

                        // Only upper-case STRONG tags are removed, because regex matching is
                        // case-sensitive.
                        s = s.replaceAll("<STRONG>","");
                        s = s.replaceAll("</STRONG>","");

			return s;
		}

		/**
		 * Calculates the MD5 hash of a given string, as a hex string.
		 */
		public static String calculateHash(String pArg) throws NoSuchAlgorithmException, IOException{
			java.io.File outputFile = new java.io.File("/home/tsdata/hashFile");
			int i = 0;
			// Picks the first unused name: "hashFile", then "hashFile0", "hashFile1", and so on.
			// The file is deleted once the digest has been taken.
			while(outputFile.exists()){
				outputFile = new java.io.File("/home/tsdata/hashFile"+i);
				i++;
			}
			java.io.FileOutputStream output = new java.io.FileOutputStream(outputFile);
	        com.twmacinta.util.MD5OutputStream hashOut = new com.twmacinta.util.MD5OutputStream(output);
	        // getBytes() uses the platform default charset, so the digest of non-ASCII text
	        // depends on that setting.
	        byte[] data = pArg.getBytes();
            hashOut.write(data);
            hashOut.flush();
            byte[] bytes = hashOut.hash();
			String digest = com.pelvatra.util.HexByteConverter.ByteArrayToHex(bytes,"");

	       hashOut.close();
			output.close();
			outputFile.delete();
			return digest;
		}

		/**
		 * Returns an InetAddress corresponding to non-loopback network
		 * interface; returns loopback address if we find no other address.
		 */
		public static java.net.InetAddress getHostInetAddr() throws java.net.UnknownHostException, java.net.SocketException {
			java.net.InetAddress rHostAddr = null;

			// Only the interface named "eth0" is searched. If it is absent, or has only loopback
			// names, the local host lookup below is used.
			java.net.NetworkInterface netInterface = java.net.NetworkInterface.getByName("eth0");

			if (netInterface != null) {
				java.util.Enumeration addressEnum = netInterface.getInetAddresses();

				while(addressEnum.hasMoreElements()) {
					java.net.InetAddress address = (java.net.InetAddress)addressEnum.nextElement();

					if(!address.getHostName().equalsIgnoreCase("localhost") &&
					   (!address.getHostName().equalsIgnoreCase("127.0.0.1"))) {
						rHostAddr = address;
						break;
					}
				}
			}

			if(rHostAddr == null) {
				String serverName = java.net.InetAddress.getLocalHost().getHostName();
				java.net.InetAddress[] hosts = java.net.InetAddress.getAllByName(serverName);
				// getAllByName throws UnknownHostException when the name cannot be resolved, so a
				// returned array has at least one element.
				rHostAddr = hosts[0];
			}

			return rHostAddr;
		}

		/**
		 * Returns the name of the installation machine's network interface.
		 */
		public static String getHostname() throws java.net.UnknownHostException, java.net.SocketException {
			java.net.InetAddress addr = getHostInetAddr();
			return addr.getHostName();
		}

		/**
		 * Returns the fully qualified domain name (FQDN) of the installation
		 * machine's network interface.
		 */
		public static String getFQDN() throws java.net.UnknownHostException, java.net.SocketException {
			java.net.InetAddress addr = getHostInetAddr();
			return addr.getCanonicalHostName();
		}

		public NotificationUtils(TamaleConnectorKit pKit) {
			this.mKit = pKit;
		}

}
