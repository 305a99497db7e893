package com.pelvatra.refdata;

import com.pelvatra.xml.dataload.DLCorporateEntity;
import com.pelvatra.xml.dataload.DLEntityList;
import com.pelvatra.xml.dataload.DLIndustryEntity;
import com.pelvatra.xml.dataload.DLLink;
import com.pelvatra.xml.dataload.DLLinkList;
import com.pelvatra.xml.dataload.DLOfficer;
import com.pelvatra.xml.dataload.DLOfficerList;
import com.pelvatra.xml.dataload.DLRelationship;
import com.pelvatra.xml.dataload.DLRelationshipList;
import com.pelvatra.xml.dataload.DLStaticDataLoad;

import gnu.regexp.RE;
import gnu.regexp.REException;
import gnu.regexp.REMatch;

import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.StringWriter;
import java.util.Hashtable;
import java.util.Properties;

import org.htmlparser.Node;
import org.htmlparser.NodeFilter;
import org.htmlparser.Parser;
import org.htmlparser.Tag;
import org.htmlparser.filters.AndFilter;
import org.htmlparser.filters.HasAttributeFilter;
import org.htmlparser.filters.HasChildFilter;
import org.htmlparser.filters.HasParentFilter;
import org.htmlparser.filters.NotFilter;
import org.htmlparser.filters.StringFilter;
import org.htmlparser.filters.TagNameFilter;
import org.htmlparser.tags.LinkTag;
import org.htmlparser.tags.TableColumn;
import org.htmlparser.tags.TableTag;
import org.htmlparser.util.NodeList;
import org.htmlparser.util.ParserException;
import org.htmlparser.util.SimpleNodeIterator;

public class ReferenceDataScraper {
	
	private DLStaticDataLoad mDataLoad;
	private DLEntityList mEntityList;
	private DLRelationshipList mRelationshipList;
	private Hashtable mIndexSet;
	private RE mPhoneRE;
	/**
	 * Each match field holds only the most recent result from scrapeCompanyProfile.
	 */
	private REMatch mPhoneMatch;
	private RE mFaxRE;
	private REMatch mFaxMatch;
	private RE mEmailRE;
	private REMatch mEmailMatch;
	private RE mEmployeeRE;
	private REMatch mEmployeeMatch;
	private RE mAddressRE;
	private REMatch mAddressMatch;
	/**
	 * When true, scrapeIndustries stops after the first industry.
	 */
	private boolean mTest = false;
	
	/**
	 * Maps a company short name to the profile URL whose scrape threw; toFile writes it out.
	 */
	private Properties mFailures = new Properties();
	
	public ReferenceDataScraper() throws REException {
		mDataLoad = new DLStaticDataLoad();
		mEntityList = new DLEntityList();
		mRelationshipList = new DLRelationshipList();
		mDataLoad.setDLRelationshipList(mRelationshipList);
		mDataLoad.setDLEntityList(mEntityList);
		mIndexSet = new Hashtable();
		// Group 2 is the bare number, e.g. "Phone: (212) 555-0100" gives "(212) 555-0100".
		mPhoneRE = new RE("(Phone[:]\\s*)([(]\\d{3}[)]\\s\\d{3}[-]\\d{4})");
		mFaxRE = new RE("(Fax[:]\\s*)([(]\\d{3}[)]\\s\\d{3}[-]\\d{4})");
		mEmailRE = new RE("(Email[:]\\s*)(.+[@].+)");
		mEmployeeRE = new RE("Employees [(]last reported count[)][:][\\d,]+");
		// The first of these labels marks where the address ends in the location cell's HTML.
		mAddressRE = new RE("((Phone)|(Fax)|(Email)|(Website))");
	}
	
	/**
	 * RDS command-line main method. Scrapes all industries and writes the results to file.
	 */
	public static void main(String[] args) {
		
		// toFile runs only after every industry is scraped, so an exception during scraping writes
		// no output.
		try {
			ReferenceDataScraper rds = new ReferenceDataScraper();
			rds.scrapeIndustries();
			rds.toFile();

		}
		catch(Exception e) {
			e.printStackTrace();

		}
		
	}
	
	public String toString() {
		// Stays null if marshalling throws.
		String rVal = null;
		try {
			StringWriter sw = new StringWriter();
			mDataLoad.marshal(sw);
			rVal = sw.getBuffer().toString();
		}
		catch(Exception e) {
			//void
		}
		return rVal;
	}
	
	public void toFile() throws Exception {
		// The append flag is false, so each run replaces both files, in the folder that the system
		// property refdata.dir names (default /home/tsdata/refdata), made if missing.
		String dir = System.getProperty("refdata.dir", "/home/tsdata/refdata");
		new java.io.File(dir).mkdirs();
		FileWriter writer = new FileWriter(dir + "/ref-dataload-dev.xml", false);
		try {
			mDataLoad.marshal(writer);
			writer.flush();
		}
		finally {
			writer.close();
		}
		FileOutputStream errOut = new FileOutputStream(dir + "/ref-data-err.txt");
		try {
			mFailures.store(errOut, "###errors");
			errOut.flush();
		}
		finally {
			errOut.close();
		}
	}
	
	/**
		SELECT NODE
		Select the appropriate TD tags that hold the industry links.
		<TD NOWRAP><a href="/p/we.html" style="text-decoration:none"><FONT FACE="Arial,Helvetica" size="-1">Agricultural Chemicals</FONT> </a></TD> 
	*/
	public void scrapeIndustries() throws ParserException, REException {
		
		//walk through all the industry links from the standard Yahoo finance background data page,
		//or the page that the system property refdata.url names (default: stubs/refdata/server.py)
		Parser allIndustryParser = new Parser(System.getProperty("refdata.url", "http://localhost:8599/p/industries.html"));
		// Only anchors with a matching font child are taken as industry links.
		NodeFilter allIndusTableFilter = new AndFilter(new TagNameFilter("a"), new HasChildFilter(new NodeFilter() {
			public boolean accept(Node node) {
				String face = (node instanceof Tag) ? ((Tag) node).getAttribute("face") : null;
				return face != null && face.toLowerCase().indexOf("arial") >= 0;
			}
		}));

		NodeList allIndustryLinkList = allIndustryParser.extractAllNodesThatMatch(allIndusTableFilter);
		SimpleNodeIterator iterator = allIndustryLinkList.elements();
		// Starts at 1 and is incremented before the check, so with mTest set the loop ends after
		// one industry.
		int industryCount = 1;
		
		while(iterator.hasMoreNodes()) {
			LinkTag link = (LinkTag) iterator.nextNode();
			String linkVal = link.getLink();
			String linkText = link.getLinkText();
			
			DLIndustryEntity indus = new DLIndustryEntity();
			
			linkText = cleanString(linkText);
			indus.setName(linkText);
			indus.setShortName(linkText);
			
			// The industry is added before its members are scraped, so it stays in the output even
			// if no member succeeds.
			mEntityList.addDLIndustryEntity(indus);
			
			System.out.println("Scraping: " + linkText + "-->" + linkVal);
			scrapeIndustryMembers(linkVal, indus);
			
			//iterate, and don't span the whole site until we're ready
			industryCount++;
			if(industryCount > 1 && mTest) {
				break;
			}
			
		}
		
	}
	
	/**
		Uses an intelligent scraper to get company information out of an industry overview page
		
		@param pLocation the URL of the INDUSTRY page - not the company; the member company will be harvested from this page.
	*/
	private void scrapeIndustryMembers(String pLocation, DLIndustryEntity pIndus) throws ParserException, REException {
		
		/**
			HTML CONTENT:
			<TD NOWRAP><FONT FACE="Arial,Helvetica" SIZE="-1"><a href="/q/pr?s=AGU"></A><b><a href="/q/pr?s=AGU" style="text-decoration:none">Agrium Inc</a> <A HREF="/q?s=AGU" style="text-decoration:none">(AGU</A>-<A HREF="http://quote.yahoo.com/q=n&s=AGU" style="text-decoration:none">N</A>)</B></FONT></TD>
		*/
		Parser indusParser = new Parser(pLocation);
		// Company cells are nowrap cells holding "(" and ")" text around the ticker, minus the
		// "Sectors >" and "Industry:" navigation cells.
		NodeFilter companyLinkFilter = new AndFilter(new TagNameFilter("td"), new HasAttributeFilter("nowrap"));
		NodeFilter parenFilters = new AndFilter(new HasChildFilter(new StringFilter("(")), new HasChildFilter(new StringFilter(")")));
		NodeFilter gtFilter = new AndFilter(new NotFilter(new HasChildFilter(new StringFilter("Sectors &gt;"))), new NotFilter(new HasChildFilter(new StringFilter("Industry:"))));
		NodeFilter companyCellFilter = new AndFilter(companyLinkFilter, new AndFilter(parenFilters, gtFilter));
		NodeList companyCells = indusParser.extractAllNodesThatMatch(companyCellFilter);
		SimpleNodeIterator iterator = companyCells.elements();
		while(iterator.hasMoreNodes()) {
			Node col = iterator.nextNode();
			int linkCount = 0;
			String scrapeTarget = null;
			DLCorporateEntity corp = new DLCorporateEntity();
			SimpleNodeIterator childIterator = col.getChildren().elements();
			while(childIterator.hasMoreNodes()) {
				Node colChild = childIterator.nextNode();
				if(colChild instanceof LinkTag) {
					linkCount++;
					LinkTag link = (LinkTag) colChild;
					String linkVal = link.getLink();
					String linkText = link.getLinkText();
					linkText = cleanString(linkText);
					// The first link in a cell gives the long name and profile URL; the second
					// gives the ticker.
					if(linkCount == 1) {
						//this is the long company name
						corp.setName(linkText);
						scrapeTarget = linkVal;
					}
					else if(linkCount == 2) {
						//this is the short company name
						corp.setShortName(linkText);
						// Tickers containing ".OB" or ".PK" get no relationships and no profile.
						if(linkText.indexOf(".OB") < 0 && linkText.indexOf(".PK") < 0) {							
							System.out.println(linkText);
							// Both relationship directions are added before the profile is
							// scraped, so they remain even when the company itself is dropped.
							DLRelationship rel = new DLRelationship();
							rel.setChildName(corp.getShortName());
							rel.setParentName(pIndus.getShortName());
							rel.setRelationshipTypeName("has industry member");
							mRelationshipList.addDLRelationship(rel);

							DLRelationship recip = new DLRelationship();
							recip.setChildName(pIndus.getShortName());
							recip.setParentName(corp.getShortName());
							recip.setRelationshipTypeName("is in industry");
							mRelationshipList.addDLRelationship(recip);
							if(scrapeTarget != null) {
								//if there is a target that was found, then harvest the detail information.
								try {
									scrapeCompanyProfile(scrapeTarget, corp);
									// The company is added only if its profile scrape finished
									// without throwing.
									mEntityList.addDLCorporateEntity(corp);
								}
								catch(Exception e) {
									mFailures.setProperty(corp.getShortName(), scrapeTarget);
								}
							}
						}
						else {
							System.out.println("************Skipping " + linkText);
						}
					}
				}
				
			}
			
		}
		
	}
	
	private void scrapeCompanyProfile(String pLocation, DLCorporateEntity pCorp) throws Exception {
		
		//Pull the top level company address from the page
		
		Parser companyPageParser = new Parser(pLocation);
		NodeFilter profileFormFilter = new AndFilter(new TagNameFilter("form"), new HasAttributeFilter("action","/q/pr"));
		NodeList formList = companyPageParser.extractAllNodesThatMatch(profileFormFilter);
		//now walk up the form tags until we find the TABLE - we're going to walk all the children in this table looking for the address
		
		Node formNode = formList.elementAt(0);
		while(!(formNode instanceof TableTag)) {
			formNode = formNode.getParent();
		}
		// Steps above the first table so the next loop finds the second enclosing table instead of
		// stopping at the same one.
		formNode = formNode.getParent();
		
		while(!(formNode instanceof TableTag)) {
			formNode = formNode.getParent();
		}
		
		//now we've got target table that we think probably has the address on it. Walk it looking for <TD 
		NodeFilter locationFilter = new AndFilter(new TagNameFilter("td"), new HasAttributeFilter("class", "yfnc_modtitlew2"));
		locationFilter = new AndFilter(locationFilter, new HasAttributeFilter("width","270"));
		locationFilter = new AndFilter(locationFilter, new NotFilter(new HasAttributeFilter("align","center")));
		//this should have collected the contact into cell, though some times it will also gather the officer information
		NodeList locationCellList = new NodeList();
		formNode.collectInto(locationCellList, locationFilter);
		//anything greater than 1 is not good and requires further cleaning
		
		if(locationCellList.size() == 1) {
			String phone = null;
			String fax = null;
			String email = null;
			String employees = null;
			String address = null;
			Node locationCell = locationCellList.elementAt(0);
			String locationText = locationCell.toPlainTextString();
			String locationHtml = locationCell.toHtml();
			
			// The address is cut from HTML rather than plain text because the <br> tags become
			// line breaks.
			mAddressMatch = mAddressRE.getMatch(locationHtml);
			if(mAddressMatch != null) {
				address = locationHtml.substring(0, mAddressMatch.getStartIndex());
				address = address.replaceAll("<td width=\"270\" class=\"yfnc_modtitlew2\">", "");
				address = address.replaceAll("<b>", "");
				address = address.replaceAll("</b>", "");
				address = address.replaceAll(", \n", ", ");
				address = address.replaceAll(",      ", ", ");
				address = address.replaceAll("<br>", "\r\n");
				address = address.replaceAll("&nbsp;", " ");
				address = address.replaceAll("\n \n     ", "");
				// Drops the last character; an empty address throws here and the company goes to
				// mFailures.
				address = address.substring(0, address.length() - 1);
			}
			
			mPhoneMatch = mPhoneRE.getMatch(locationText);
			if(mPhoneMatch != null) {
				phone = mPhoneMatch.toString(2);
			}
			
			mFaxMatch = mFaxRE.getMatch(locationText);
			if(mFaxMatch != null) {
				fax = mFaxMatch.toString(2);
			}
			
			mEmailMatch = mEmailRE.getMatch(locationText);
			if(mEmailMatch != null) {
				email = mEmailMatch.toString(2);
			}
			
			mEmployeeMatch = mEmployeeRE.getMatch(locationText);
			if(mEmployeeMatch != null) {
				employees = mEmployeeMatch.toString();
				// "Employees (last reported count):1,234" gives "1,234", with commas kept.
				employees = employees.substring(employees.indexOf(":") +1);
			}
			
			pCorp.setAddress(address);
			pCorp.setEmail(email);
			pCorp.setFax(fax);
			pCorp.setPhone(phone);
			pCorp.setEmployees(employees);
			
		}
		else {
			//edge cases are only reported
			System.out.println("!!!!!!!!!!!!!!!!!!!!Problem finding location cell for " + pCorp.getShortName());
		}
		
		//NOW, we're looking for the officer list
		companyPageParser.reset();
		// Nested path: outline table > tr > td > table > tr > td.yfnc_tabledata1 that contains a
		// <small>.
		NodeFilter officerTableFilter = new AndFilter(new TagNameFilter("table"), new HasAttributeFilter("class", "yfnc_datamodoutline1"));
		officerTableFilter = new AndFilter(new TagNameFilter("tr"), new HasParentFilter(officerTableFilter));
		officerTableFilter = new AndFilter(new TagNameFilter("td"), new HasParentFilter(officerTableFilter));
		officerTableFilter = new AndFilter(new TagNameFilter("table"), new HasParentFilter(officerTableFilter));
		NodeFilter officerRowFilter = new AndFilter(new TagNameFilter("tr"), new HasParentFilter(officerTableFilter));
		NodeFilter officerCellFilter = new AndFilter(new TagNameFilter("td"), new HasAttributeFilter("class", "yfnc_tabledata1"));
		officerCellFilter = new AndFilter(officerCellFilter, new HasParentFilter(officerRowFilter));
		officerCellFilter = new AndFilter(officerCellFilter, new HasChildFilter(new TagNameFilter("small")));
		NodeList officerRows = companyPageParser.extractAllNodesThatMatch(officerCellFilter);
		if(officerRows.size() > 0) {
			// With no officer cells the officer list is never set.
			pCorp.setDLOfficerList(new DLOfficerList());
		}
		SimpleNodeIterator iterator = officerRows.elements();
		while(iterator.hasMoreNodes()) {
			TableColumn officerCol = (TableColumn) iterator.nextNode();
			String officerData = officerCol.toHtml();
			// Expects "<b>NAME</b>, 52<br>...<small>TITLE</small>"; age becomes "52" once spaces
			// and commas are removed, and a missing marker throws.
			String name = officerData.substring(officerData.indexOf("<b>") + 3, officerData.indexOf("</b>"));
			String age = officerData.substring(officerData.indexOf("</b>") + 4, officerData.indexOf("<br>"));
			age = age.replaceAll(" ", "");
			age = age.replaceAll(",", "");
			
			String title = officerData.substring(officerData.indexOf("<small>") + 7, officerData.indexOf("</small>"));
			
			DLOfficer nOfficer = new DLOfficer();
			
			nOfficer.setAge(age);
			nOfficer.setName(cleanString(name));
			nOfficer.setPosition(cleanString(title));
			
			pCorp.getDLOfficerList().addDLOfficer(nOfficer);
			
		}
		
		//CORPORATE LINKS - what we have to do here is find a node we can manipulate before were collecting all of the link data. Search Yahoo for is
		//the best place to navigate to because it is repeated throughout the site
		//Search Yahoo for Agrium Inc (AGU-N)
		//The outline of this table holds the related links
		//<TABLE CELLSPACING=0 CELLPADDING=0 width="100%" class="yfnc_datamodoutline1">
		companyPageParser.reset();
		NodeFilter searchTextFilter = new StringFilter("Search Yahoo! for:");
		NodeList textNode = companyPageParser.extractAllNodesThatMatch(searchTextFilter);
		companyPageParser.reset();
		//walk up the hierarchy looking for the parent table
		Node n = textNode.elementAt(0);
		// Walks up to the nearest enclosing table of the "Search Yahoo! for:" text; all anchors
		// inside it are candidates.
		while(!(n instanceof TableTag)) {
			n = n.getParent();
		}

		NodeList links = new NodeList();
		n.collectInto(links, new TagNameFilter("a"));
		if(links.size() > 0) {
			pCorp.setDLLinkList(new DLLinkList());
		}
		SimpleNodeIterator linkIterator = links.elements();
		while(linkIterator.hasMoreNodes()) {
			LinkTag link = (LinkTag) linkIterator.nextNode();
			// URLs containing "yahoo" are skipped, so only links to outside sites are kept.
			if(link.getLink().indexOf("yahoo") < 0) {
				DLLink dLink = new DLLink();
				dLink.setName(link.getLinkText());
				dLink.setName(cleanString(dLink.getName()));
				
				dLink.setValue(link.getLink());
				pCorp.getDLLinkList().addDLLink(dLink);
			}
			
		}
		
	}
	
	public String cleanString(String s) {
		// "&amp;" is decoded first, so "&amp;nbsp;" ends up as a space; for example, "AT&amp;T"
		// becomes "AT&T".
		s = s.replaceAll("&amp;", "&");		
		s = s.replaceAll("\r\n", " ");
		s = s.replaceAll("\n", " ");
		s = s.replaceAll("&nbsp;", " ");
		// The form with the stray semicolon is replaced first so its ";" is not left behind.
		s = s.replaceAll("&#39;;", "'");
		s = s.replaceAll("&#39;", "'");
		s = s.replaceAll("&quot;", "\"");
		s = s.replaceAll("&apos;", "'");
		return s;
	}
	
}
