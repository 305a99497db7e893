/*
 * Serves several SOAP-style calls from one endpoint. It scans the request body line by line for
 * the name of a CallType and invokes the matching session bean. The resulting string is wrapped in
 * a CDATA result element, with the call name and service name substituted into the envelope. GET
 * delegates to POST, and any failure from reading or calling is rethrown as a ServletException.
 */
package com.pelvatra.appupdate;

import com.pelvatra.basin.interfaces.ConfigListSession;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.ScriptingSession;
import com.pelvatra.basin.interfaces.TSVersionCheckSession;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.EnumSet;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class VersionCheckServlet extends HttpServlet {
	
	/**
	 * inject replaces __CALLTYPE__ and __SVCNAME__ in this template and in ENVELOPE_TAIL.
	 */
	private static final String ENVELOPE_HEAD = "<env:Envelope xmlns:env='http://schemas.xmlsoap.org/soap/envelope/'>"
		+ "<env:Header/><env:Body><ns1:__CALLTYPE__Response xmlns:ns1='http://www.pelvatra.com/ws/__SVCNAME__' "
		+ " xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance'><ns1:result><![CDATA[";
	
	private static final String ENVELOPE_TAIL = "]]></ns1:result></ns1:__CALLTYPE__Response></env:Body></env:Envelope>";
	
	/**
	 * Each constant supplies its own call(). Only getLatestVersion and getScripts override
	 * svcName, so the other two use ConfigList.
	 */
	public enum CallType {
		getSystemTime {
			String call() throws Exception {
				return "" + cfg().getSystemTime(); 
			}
		},
		getSystemConfig {
			String call() throws Exception {
				return cfg().getSystemConfig();
			}
		},
		getLatestVersion {
			String svcName() {
				return "TSVersionCheck";
			}
			String call() throws Exception {
				return vers().getLatestVersion();
			}
		},
		getScripts {
			String svcName() {
				return "ScriptData";
			}
			String call() throws Exception {
				return scrpts().getScripts();
			}
		};
		
		private static ScriptingSession scrpts() throws Exception {
			return EjbUtil.getInstance(ScriptingSession.class);
		}
		
		private static ConfigListSession cfg() throws Exception {
			return EjbUtil.getInstance(ConfigListSession.class);
		}
		private static TSVersionCheckSession vers() throws Exception {
			return EjbUtil.getInstance(TSVersionCheckSession.class);
		}
		abstract String call() throws Exception;
		
		String svcName() { return "ConfigList"; }
		
		/**
		 * Matches when the constant's name appears anywhere in the line, not only as a whole
		 * element name.
		 */
		boolean match(String s) {
			return 0 <= s.indexOf(toString());
		}
		
		String inject(String s) { 
			// replaceAll treats its arguments as regular expressions. The tokens and the
			// substituted constant names are plain letters and underscores, so they are used
			// literally.
			return s.replaceAll("__CALLTYPE__", toString()).replaceAll("__SVCNAME__", svcName());
		}
		
		public static CallType fromRequest(HttpServletRequest req) throws IOException {
			BufferedReader br = new BufferedReader(new InputStreamReader(req.getInputStream()));
			String s = null;
			// For each line, constants are tried in declaration order, and the first line that
			// contains any name decides the call.
			while((s = br.readLine())!=null) {
				for(CallType t : EnumSet.allOf(CallType.class)) {
					if(t.match(s)) {
						return t;
					}
				}
			}
			
			// An empty body, or a body that names no constant, falls back to getSystemTime.
			return CallType.getSystemTime;
		}
		
		/**
		 * call() runs while the string is being built, so if it throws, nothing has been printed
		 * yet.
		 */
		public String wrapCall() throws Exception {
			return 
				inject(ENVELOPE_HEAD) + 
				call() + 
				inject(ENVELOPE_TAIL);
		}
	}
	
	
	protected void doPost(HttpServletRequest request, HttpServletResponse response)
	throws ServletException, IOException
	{
		response.setContentType("text/xml");
		
		PrintWriter out = response.getWriter();
		try {
			CallType type = CallType.fromRequest(request);
			out.print(type.wrapCall());
		} catch(Exception e) {
			throw new ServletException(e);
		} finally {
			// The writer is closed even when the call failed, and any exception from closing is
			// discarded.
			if(out!=null) { try { out.close(); } catch(Exception e) {} }
		}
	}
	
	protected void doGet(HttpServletRequest request, HttpServletResponse response)
	throws ServletException, IOException {
		doPost(request, response);
	}

}
