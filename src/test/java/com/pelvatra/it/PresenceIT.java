/*
 * Checks the per-login idle flags and the client status reports over SOAP. The idle test updates
 * two logins' flags and reads them back with the valid attribute the service adds. It also expects
 * a fault for a command with no idle list. The report test sends two data errors and one
 * validation error through vendorCall, then reads the three text files that receive them.
 */
package com.pelvatra.it;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

/**
 * The idle flag of each login (kept in memory) and the client status reports, whose errors the
 * program appends to files under /home/tsdata.
 */
public class PresenceIT
{
	/** Calls a service whose namespace is http://www.vendor.example/svc/NAME, not the one Soap.call writes. */
	static String vendorCall(final String pService, final String pOperation, final String pArg) throws Exception
	{
		// The argument goes in as escaped text. The & is replaced first so the &lt; and &gt;
		// produced afterwards are not escaped a second time.
		final String myAnswer = new String(Soap.post(Soap.URL + "/svc/" + pService, "text/xml; charset=UTF-8",
				"<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
				+ "<ns:" + pOperation + " xmlns:ns=\"http://www.vendor.example/svc/" + pService + "\"><arg0>"
				+ pArg.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				+ "</arg0></ns:" + pOperation + "></soap:Body></soap:Envelope>"), StandardCharsets.UTF_8);
		// Any answer holding a faultstring element is raised as Soap.Fault, so callers handle it
		// like a fault from Soap.call.
		if (myAnswer.contains("<faultstring>"))
			throw new Soap.Fault(myAnswer);
		return myAnswer;
	}

	@Test
	public void idleFlagsOfTwoLoginsAreListed() throws Exception
	{
		final String myBusy = "notif-it-" + System.nanoTime(), myIdle = myBusy + "-idle";
		Soap.call("IdleList", "update", "<TSSCacheCommand><login-iD>" + Cmd.ADMIN + "</login-iD><TSSIdleMessageList>"
				+ "<TSSIdleMessage is-idle=\"false\"><login-iD>" + myBusy + "</login-iD></TSSIdleMessage>"
				+ "<TSSIdleMessage is-idle=\"true\"><login-iD>" + myIdle + "</login-iD></TSSIdleMessage></TSSIdleMessageList></TSSCacheCommand>");
		// refreshCommand lists every cached idle message, each carrying a valid attribute after
		// is-idle.
		final String myAll = Soap.call("IdleList", "refreshCommand");
		assertTrue(myAll, myAll.contains("<TSSIdleMessage is-idle=\"false\" valid=\"true\"><login-iD>" + myBusy + "</login-iD>"));
		assertTrue(myAll, myAll.contains("<TSSIdleMessage is-idle=\"true\" valid=\"true\"><login-iD>" + myIdle + "</login-iD>"));
		try
		{
			// An update with no TSSIdleMessageList must fault, and the fault must name the missing
			// element.
			Soap.call("IdleList", "update", "<TSSCacheCommand><login-iD>" + Cmd.ADMIN + "</login-iD></TSSCacheCommand>");
			fail();
		}
		catch (final Soap.Fault myFault) { assertTrue(myFault.getMessage(), myFault.getMessage().contains("TSSIdleMessageList")); }
	}

	@Test
	public void clientErrorReportsAreWrittenUnderTheUsersName() throws Exception
	{
		// The errors carry this unique mark because the files keep entries from earlier runs.
		final String myMark = "notif-it-" + System.nanoTime();
		final String myStatus = "<TSSCacheCommand><login-iD>" + Cmd.ADMIN + "</login-iD>"
				+ "<c:TSSClientStatusList xmlns:c=\"http://www.pelvatra.com/schema/clientstatus\"><c:TSSClientStatus><login-iD>" + Cmd.ADMIN + "</login-iD>"
				+ "<TSSLocalServerDataError><data-type>Entity</data-type><error>" + myMark + "-1</error><message>first</message></TSSLocalServerDataError>"
				+ "<TSSLocalServerDataError><data-type>Entry</data-type><error>" + myMark + "-2</error><message>second</message></TSSLocalServerDataError>"
				+ "<TSSClientError><name>NoteValidation</name><message>" + myMark + "-note</message></TSSClientError>"
				+ "</c:TSSClientStatus></c:TSSClientStatusList></TSSCacheCommand>";
		assertTrue(vendorCall("ClientStatusList", "update", myStatus).contains("updateResponse"));
		// Each data error becomes a block of USER, ERROR and MESSAGE lines, with the
		// administrator's login shown as the name admin.
		final String myDetail = new String(Files.readAllBytes(Paths.get("/home/tsdata/local_server_error_detail.txt")), StandardCharsets.UTF_8);
		assertTrue(myDetail.contains("USER: admin\nERROR:\n" + myMark + "-1\nMESSAGE:\nfirst\n"));
		assertTrue(myDetail.contains("USER: admin\nERROR:\n" + myMark + "-2\nMESSAGE:\nsecond\n"));
		final String mySummary = new String(Files.readAllBytes(Paths.get("/home/tsdata/local_server_error_summary.txt")), StandardCharsets.UTF_8);
		// The summary lists user/data-type pairs, each followed by a space, in the order the
		// errors were sent.
		assertTrue(mySummary.contains("admin/Entity admin/Entry "));
		final String myValidation = new String(Files.readAllBytes(Paths.get("/home/tsdata/client_validation_error.txt")), StandardCharsets.UTF_8);
		assertTrue(myValidation.contains("USER: admin\n" + myMark + "-note\n"));
	}
}
