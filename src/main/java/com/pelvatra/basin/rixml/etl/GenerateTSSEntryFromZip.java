/*
 * Turns a zipped research package, or its already parsed parts, into an EntryCacheCommand that
 * creates entries. The generateEntryCacheCommand overloads narrow step by step: from a stream or
 * document to components, and from components to a DOM plus an optional PDF file. The last
 * overload reads fields from the XML by XPath, looks up matching entities in the entity cache and
 * writes an HTML note body to a temporary file. It then sends that file, and the PDF if present,
 * through the connector kit, makes the note the attachment's parent and wraps both entries in a
 * create command. The connector kit sits in a static field, so every constructor call replaces it
 * for all instances, and the temporary files are deleted once transferred.
 */
package com.pelvatra.basin.rixml.etl;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.contact.login.cache.LoginCache;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSEntityList;
import com.pelvatra.basin.encoding.TSSEntityType;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSEntryEntity;
import com.pelvatra.basin.encoding.TSSEntryEntityList;
import com.pelvatra.basin.encoding.TSSEntryList;
import com.pelvatra.basin.encoding.TSSEntryType;
import com.pelvatra.basin.encoding.TSSEntryTypeList;
import com.pelvatra.basin.encoding.TSSEntryVersion;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;
import com.pelvatra.basin.encoding.types.TSSCacheCommandTSSCommandType;
import com.pelvatra.basin.entity.cache.EntityCache;
import com.pelvatra.basin.entity.type.cache.EntityTypeCache;
import com.pelvatra.basin.entry.EntryCacheCommand;
import com.pelvatra.basin.entry.type.EntryTypeXMLEncoder;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.EntryTypeSession;
import com.pelvatra.basin.object.TSEntry;
import com.pelvatra.tca.FileTransferException;
import com.pelvatra.tca.TamaleConnectorKit;
import com.pelvatra.util.Guid;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.naming.NamingException;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;
import javax.xml.xpath.XPathFactoryConfigurationException;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/** This takes an input stream that contains the zip file and outputs the EntryCacheCommand
 * which can be used to inject it into the back end system.
 */
public class GenerateTSSEntryFromZip {

     /**
      * Chooses which XPath extractValues uses for the synopsis; every other field is read with the
      * same path for both values.
      */
     public enum ResearchSource {
        MORGAN_STANLEY,
        CREDIT_SUISSE_FIRST_BOSTON;
    }

    private static Logger mLog = Logger.getLogger(GenerateTSSEntryFromZip.class);
    /**
     * Priority given to both the note entry and the attachment entry; transferContent narrows it
     * to a short.
     */
    protected static final int DEFAULT_PRIORITY = 3;
    /**
     * Directory for the generated HTML note body; paths are built by plain concatenation, so it
     * must end with a separator.
     */
    protected static final String TEMP_DIR = "/tmp/";
    /**
     * Static and shared by all instances: whichever constructor ran last decides which kit
     * transferContent and getFileExtension use.
     */
    protected static TamaleConnectorKit mTamaleConnectorKit;
    /**
     * Short name of an entity that is looked up first for every note and added if the entity cache
     * knows it; with the no-argument constructor it stays "none".
     */
    protected String mDefaultDepositEntity = "none";

    /**
     * Builds a connector kit keyed by the local host name; throws UnknownHostException if that
     * name cannot be resolved.
     */
    public GenerateTSSEntryFromZip() throws UnknownHostException {
        mTamaleConnectorKit = new TamaleConnectorKit(InetAddress.getLocalHost().getHostName());
    }

    /**
     * Both arguments are stored as given; the kit replaces the static one for every instance.
     */
    public GenerateTSSEntryFromZip(TamaleConnectorKit pTamaleConnectorKit, String pDefaultDepositEntity) {
        mTamaleConnectorKit = pTamaleConnectorKit;
        mDefaultDepositEntity = pDefaultDepositEntity;
    }

    /**
     * Unzips the stream into components and delegates; pSource only decides which synopsis path
     * extractValues reads.
     */
    public EntryCacheCommand generateEntryCacheCommand(InputStream pInputStream, ResearchSource pSource) throws BasinException, IOException, DecryptionException, ParserConfigurationException, SAXException, UnrecognizedEncryptedFile {
        DocumentComponent[] components = MSRiXMLDocument.unzip(pInputStream);
        return generateEntryCacheCommand(components, pSource);
    }

    /** This defaults to Morgan Stanley.
     *
     * @param pInputStream Stream to load zip file from.
     * @return returns the EntryCacheCommand.
     * @throws BasinException
     * @throws IOException
     * @throws DecryptionException
     * @throws ParserConfigurationException
     * @throws SAXException
     * @throws UnrecognizedEncryptedFile
     */
    public EntryCacheCommand generateEntryCacheCommand(InputStream pInputStream) throws BasinException, IOException, DecryptionException, ParserConfigurationException, SAXException, UnrecognizedEncryptedFile {
        // Same path as the two-argument stream overload, with the source fixed to MORGAN_STANLEY.
        DocumentComponent[] components = MSRiXMLDocument.unzip(pInputStream);
        return generateEntryCacheCommand(components, ResearchSource.MORGAN_STANLEY);
    }

    /** Warning, the caller is responsible for the DocumentComponent objects.
     *
     * @param pDocument The RiXMLDocument configured as a Morgan Stanley RiXMLDocument
     *
     * @return returns the EntryCacheCommand.
     *
     * @throws BasinException
     * @throws IOException
     * @throws DecryptionException
     * @throws ParserConfigurationException
     * @throws SAXException
     * @throws UnrecognizedEncryptedFile
     */
    public EntryCacheCommand generateEntryCacheCommand(MSRiXMLDocument pDocument, ResearchSource pSource) throws BasinException, IOException, DecryptionException, ParserConfigurationException, SAXException, UnrecognizedEncryptedFile {
        // The document unpacks itself into components, which then follow the same path as zipped
        // input.
        DocumentComponent[] components = pDocument.unpack();
        return generateEntryCacheCommand(components, pSource);
    }

    /** Warning, the caller is responsible for the DocumentComponent objects.
     *
     * @param pComponents components to find the research information from.
     * @return returns the EntryCacheCommand.
     * @throws BasinException
     * @throws IOException
     * @throws DecryptionException
     * @throws ParserConfigurationException
     * @throws SAXException
     */
    public EntryCacheCommand generateEntryCacheCommand(DocumentComponent[] pComponents, ResearchSource pSource) throws BasinException, IOException, DecryptionException, ParserConfigurationException, SAXException {
        Document dom = null;
        File pdfAttachment = null;
        // If several components share an extension the last one wins, and if none is XML the DOM
        // stays null and is still passed on.
        for (DocumentComponent c : pComponents) {
            String name = c.getName();
            // The extension is the last three characters, compared case-insensitively:
            // "report.PDF" gives "PDF" and matches pdf; a name of two characters or fewer is
            // compared whole.
            String ext = name.length() > 2 ? name.substring(name.length()-3) : name;
            if (ext.equalsIgnoreCase("xml")) {
                dom = MSRiXMLDocument.loadDOM(c.getContent());
            } else if (ext.equalsIgnoreCase("pdf")) {
                // The PDF is written to a fixed directory, and the four-argument overload deletes
                // the returned file after transfer.
                pdfAttachment = c.save("/home/tsdata/rixml/morganstanley");
            }
        }
        return generateEntryCacheCommand(dom, pdfAttachment, null, pSource);
    }

    /** Creates the entries from the XML and the attached file.
     *
     * The attached file is deleted once it has been transferred.
     *
     * @param pDom RiXML associated with the document.
     * @param pPDFAttachment Optional PDF file if not null. This parameter is for clients that have not implemented the &lt;attachment type=&quot;pdf&quot;&gt; tag and the file is simply in the zip file.
     * @param pRixmlAttachment Optional RiXML file as a separate document if not null Pass null if file is unknown.
     * @param pSource       determines which RiXML document format is input
     * @return the entry cache command object to send to the client
     * @throws BasinException thrown on Tamale Connect Kit failures, disc space issues, etc.
     */
    public EntryCacheCommand generateEntryCacheCommand(Document pDom, File pPDFAttachment, File pRixmlAttachment, ResearchSource pSource) throws BasinException {

        // Declared outside the try so the finally block can delete the HTML body even when a step
        // after it was written throws.
        File aFile = null;
        try {

            EntityCache anEntityCache = CacheUtils.getEntityCache();
            LoginCache cache = CacheUtils.getLoginCache();
            // The admin login's ID is used as both submitter and source ID for every entry built
            // below.
            TSSLogin login = cache.getLoginByUsername("admin");


            // Asks for the factory of the DOM object model by its standard URI; if none is
            // available a XPathFactoryConfigurationException is thrown and wrapped below.
            XPathFactory xpathFactory = XPathFactory.newInstance("http://java.sun.com/jaxp/xpath/dom");
            XPath xpath = xpathFactory.newXPath();

            // extractValues puts all thirteen keys, so each get below finds its key; a missing XML
            // node yields an empty string, not a missing key.
            Map<String, String> aMap = extractValues(pDom, xpath, pSource);

            String displayName = aMap.get("displayName");
            String synopsis = aMap.get("synopsis");
            String title = aMap.get("title");
            String bloombergTicker = aMap.get("bloombergTicker");
            String RIC = aMap.get("RIC");
            String SEDOL = aMap.get("SEDOL");
            String ISIN = aMap.get("ISIN");

            String thompsonFirstCall = aMap.get("thompsonFirstCall");
            String publisherDefined = aMap.get("publisherDefined");
            String companyName = aMap.get("companyName");
            String MIMEType = aMap.get("MIMEType");
            String industrySentiment = aMap.get("industrySentiment");
            String stockSentiment = aMap.get("stockSentiment");
            // The stock rating is preferred and the industry rating is the fallback; see
            // translateRatingToTamaleSentiment for the mapping.
            int tamaleSentiment = translateRatingToTamaleSentiment(stockSentiment, industrySentiment);


            if (null == MIMEType) {
                MIMEType = "application/pdf";
            }

            // The entities for this note are going to be all of the securities covered
            TSSEntityList entityList = new TSSEntityList();
            // Entities go in this order: the default deposit entity, then each security identifier
            // looked up by short name, then the company by full name.
            addEntityIfExists(mDefaultDepositEntity, entityList, anEntityCache);

            addEntityIfExists(bloombergTicker, entityList, anEntityCache);
            addEntityIfExists(ISIN, entityList, anEntityCache);
            addEntityIfExists(SEDOL, entityList, anEntityCache);
            addEntityIfExists(RIC, entityList, anEntityCache);
            addEntityIfExists(publisherDefined, entityList, anEntityCache);



            // Unlike the identifiers, the company is matched on its full name through
            // getEntityByName, not on a short name.
            TSSEntity entitySymbol = anEntityCache.getEntityByName(companyName);
            if (null != entitySymbol) {
                entityList.addTSSEntity(entitySymbol);
            }


            // A fresh GUID per call keeps concurrent calls from writing to the same temporary
            // file.
            String noteBodyPath = TEMP_DIR + Guid.generateGUID(this) + ".html";

            StringBuilder sb = new StringBuilder();
            // Every field is HTML-escaped before insertion, so characters such as & or < in the
            // XML cannot break the markup; each line ends with <br/> for the browser and a newline
            // for the source.
            sb.append(escapeHtml(title)).append("\n\n");
            sb.append("<br/><br/>Bloomberg        : ").append(escapeHtml(bloombergTicker)).append('\n');
            sb.append("<br/>RIC              : ").append(escapeHtml(RIC)).append('\n');
            sb.append("<br/>SEDOL            : ").append(escapeHtml(SEDOL)).append('\n');
            sb.append("<br/>ISIN             : ").append(escapeHtml(ISIN)).append('\n');
            sb.append("<br/>FIRSTCALL        : ").append(escapeHtml(thompsonFirstCall)).append('\n');
            sb.append("<br/>PublisherDefined : ").append(escapeHtml(publisherDefined)).append('\n');
            sb.append("<br/>CompanyName      : ").append(escapeHtml(companyName)).append('\n');
            sb.append("<br/>IndustrySentiment: ").append(escapeHtml(industrySentiment)).append('\n');
            sb.append("<br/>stockSentiment   : ").append(escapeHtml(stockSentiment)).append('\n');
            sb.append("<br/><br/>").append(escapeHtml(synopsis)).append('\n');

            // getHtml wraps the body in getHeader and getFooter, which subclasses can override;
            // the text is written with the platform default charset.
            writeFileToDisc(noteBodyPath, getHtml(sb.toString()));

            aFile = new File(noteBodyPath);

            File aFileAttachment = pPDFAttachment;

            // The note is transferred before the attachment because the attachment needs the
            // note's entry ID as its parent.
            TSSEntry entry = transferContent(aFile, "text/html", TSEntry.EntryClass.Note, entityList, DEFAULT_PRIORITY, tamaleSentiment, login.getLoginID(), login.getLoginID());

            TSSEntry attachmentEntry = null;
            if (null != aFileAttachment) {
                attachmentEntry = transferContent(aFileAttachment, MIMEType, TSEntry.EntryClass.File, entityList, DEFAULT_PRIORITY, tamaleSentiment, login.getLoginID(), login.getLoginID());

                // Makes the note the parent of the attachment entry.
                attachmentEntry.setParentEntryID(entry.getEntryID());

                // Now blow away the temporary files
                aFileAttachment.delete();
            }
            // On success the body file is deleted here; the finally block deletes it again, which
            // File.delete tolerates by returning false for a missing file.
            aFile.delete();

            // now create the TSSEntryList
            TSSEntryList uEntryList = new TSSEntryList();
            uEntryList.addTSSEntry(entry);
            if (null != attachmentEntry) {
                uEntryList.addTSSEntry(attachmentEntry);
            }
            // The note is added before the attachment, and setIsCreate marks the command as a
            // creation.
            EntryCacheCommand entryCacheCommand = new EntryCacheCommand();
            entryCacheCommand.addMarshalledItem(entry);
            if (null != attachmentEntry) {
                entryCacheCommand.addMarshalledItem(attachmentEntry);
            }
            entryCacheCommand.setIsCreate();



            return entryCacheCommand;
        } catch (ParserConfigurationException e) {
            // Each failure is logged with a hint and rethrown wrapped in BasinException, so
            // callers handle one type; the catch of Exception must stay last, since Java rejects a
            // narrower catch after a broader one.
            mLog.error("Could not configure the XML DOM parser. This probably means that the RiXML from Morgan Stanley is invalid. Check the XML.", e);
            throw new BasinException(e);
        } catch (XPathFactoryConfigurationException e) {
            mLog.error("Could not configure the XPath engine.", e);
            throw new BasinException(e);
        } catch (XPathExpressionException e) {
            mLog.error("Invalid XPath expression. This is most likely a syntax error in an XPath that should have been caught in testing. ", e);
            throw new BasinException(e);
        } catch (SAXException e) {
            mLog.error("SAX XML parser exception. This probably means that the RiXML from Morgan Stanley is invalid. Check the XML. ", e);
            throw new BasinException(e);
        } catch (IOException e) {
            mLog.error("Failure to write or read from disc. Could be out of disc space or permissions issue.", e);
            throw new BasinException(e);
        } catch (FileTransferException e) {
            mLog.error("Could not FTP transfer files to TRMS. Could be the ftpd is not responding, out of disc space or a very bad network issue.", e);
            throw new BasinException(e);
        } catch (NamingException e) {
            mLog.error("Could not access EJB 3.0 bean. Is JNDI working?", e);
            throw new BasinException(e);
        } catch (Exception e) {
            mLog.error("Unexpected exception", e);
            throw new BasinException(e);
        } finally {
            // Runs on success and on every exception path, so the HTML body never outlives the
            // call once it has been created.
            if (null != aFile) {
                aFile.delete(); 
            }
        }
    }

    /**
     * Header, text and footer are joined in that order; subclasses change the wrapper by
     * overriding getHeader and getFooter.
     */
    protected String getHtml(String pText) {
        return getHeader() + pText + getFooter();
    }

    private static String escapeHtml(String pText) {
        // String.valueOf turns a null argument into the text "null", so a null field prints that
        // word instead of throwing.
        String text = String.valueOf(pText);
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            // Only these five characters are escaped. Example: Tom's "A&B" becomes Tom&#39;s
            // &quot;A&amp;B&quot;.
            switch (ch) {
                case '&': out.append("&amp;"); break;
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '"': out.append("&quot;"); break;
                case '\'': out.append("&#39;"); break;
                default: out.append(ch);
            }
        }
        return out.toString();
    }

    /**
     * Overridable hook; the default has an empty head and opens the body element that getFooter
     * closes.
     */
    protected String getHeader() {
        return "<html><head></head><body>";
    }



    protected String getFooter() {
        return "</body></html>";
    }

    /**
     * A null name or list is skipped silently, but an empty name is still looked up; pEntityCache
     * must not be null.
     */
    protected void addEntityIfExists(String pShortName, TSSEntityList pEntityList, EntityCache pEntityCache) {
        if (null == pShortName) return;
        if (null == pEntityList) return;


        TSSEntity entitySymbol = pEntityCache.getEntityByShortname(pShortName);
        if (null != entitySymbol) {
            pEntityList.addTSSEntity(entitySymbol);
        }
    }

    /**
     * Maps a file extension to an entry type through the encoder's ID and name tables; the lookup
     * is skipped when both are null.
     */
    protected TSSEntryType getEntryType(String pExtension) throws Exception {
        String entryTypeID = null;
        String entryTypeName = null;
        entryTypeID = EntryTypeXMLEncoder.getTypeIDByExt(pExtension);
        entryTypeName = EntryTypeXMLEncoder.getTypeNameByExt(pExtension);

        TSSEntryType type = null;
        if (entryTypeID != null || entryTypeName != null) {
            type = findEntryType(entryTypeID, entryTypeName);
        }

        // The fallback type is found by a fixed ID and name; if even that is missing, null is
        // returned, and transferContent dereferences the result.
        if (type == null) {
            // Fall back to the note entry type
            type = findEntryType("d70218d00a16ada08d6bf55b0b29ef9b", "TamaleNote");
        }

        return type;
    }


    /**
     * Sends a FIND command for a single entry type carrying both the ID and the name to the entry
     * type session, and returns the first match or null when the result is null or empty. A
     * session is obtained through EjbUtil on every call, so lookup failures surface as
     * NamingException.
     */
    protected TSSEntryType findEntryType(String pTypeID, String pTypeName) throws BasinException, NamingException {
        EntryTypeSession entryTypeSession = EjbUtil.getInstance(EntryTypeSession.class);

        TSSCacheCommand command = new TSSCacheCommand();
        TSSEntryTypeList typeList = new TSSEntryTypeList();
        TSSEntryType type = new TSSEntryType();
        type.setTypeID(pTypeID);
        type.setTypeName(pTypeName);
        typeList.addTSSEntryType(type);
        command.setTSSEntryTypeList(typeList);
        command.setChangeTarget(TSSCacheCommandChangeTargetType.ENTRYTYPE);
        command.setTSSCommand(TSSCacheCommandTSSCommandType.FIND);

        TSSCacheCommand result = entryTypeSession.findByIDOrName(command);
        if (result != null && result.getTSSEntryTypeList() != null &&
            result.getTSSEntryTypeList().getTSSEntryTypeCount() > 0) {
            return result.getTSSEntryTypeList().getTSSEntryType(0);
        }

        return null;
    }

    /** Transfers the file to TRMS and returns the TSSEntry.
     *
     * @param pFile The temporary input file
     */
    protected TSSEntry transferContent(File pFile, String pContentType, TSEntry.EntryClass entryClass, TSSEntityList pEntityList, int pPriority, int pSentiment, String pSubmitterID, String pSourceID)
            throws FileTransferException, RemoteException, Exception {


        // A new GUID is made for the entry and another for its version, and the version's entry ID
        // is set to match the entry.
        TSSEntry entry = new TSSEntry();
        entry.setEntryID(Guid.generateGUID(this));
        entry.setTSSEntryVersion(new TSSEntryVersion());
        entry.getTSSEntryVersion().setEntryVersionID(Guid.generateGUID(this));
        entry.getTSSEntryVersion().setEntryID(entry.getEntryID());
        entry.getTSSEntryVersion().setSourceID(pSourceID);
        entry.getTSSEntryVersion().setSubmitterID(pSubmitterID);
        entry.setEntryClass(entryClass.value());
        // Priority and sentiment are narrowed to short; the values used here, 3 and -1 to 1, fit
        // without loss.
        entry.getTSSEntryVersion().setPriority((short) pPriority);
        entry.getTSSEntryVersion().setSentiment((short) pSentiment);
        entry.getTSSEntryVersion().setIsBackdated(false);

        // Only notes get entity links, one TSSEntryEntity per entity with its own GUID; file
        // entries get none here.
        if (entryClass == TSEntry.EntryClass.Note) {
            TSSEntryEntityList entityList = new TSSEntryEntityList();
            for (TSSEntity entity : pEntityList.getTSSEntity()) {
                TSSEntryEntity ee = new TSSEntryEntity();
                ee.setEntityID(entity.getEntityID());
                ee.setEntryID(entry.getEntryID());
                ee.setEntryEntityID(Guid.generateGUID(this));
                entityList.addTSSEntryEntity(ee);
            }
            entry.setTSSEntryEntityList(entityList);
        }

        // The kit returns the entry that replaces the local one; the lines below expect its
        // version to hold an entry file.
        entry = mTamaleConnectorKit.transferFile(pFile.getAbsolutePath(), entry);


        // One new GUID becomes both the entry file's ID and the version's file ID, so the two
        // refer to the same file.
        String entryFileID = Guid.generateGUID(this);
        entry.getTSSEntryVersion().getTSSEntryFile().setEntryFileID(entryFileID);
        entry.getTSSEntryVersion().setFileID(entryFileID);

        TSSEntryType entryType;
        // Non-file entries pass a null extension, so their type comes from whatever the encoder
        // gives for null, else from the note fallback.
        if (entryClass != TSEntry.EntryClass.File) {
            entryType = getEntryType(null);
        } else {
            entryType = getEntryType(entry.getTSSEntryVersion().getTSSEntryFile().getFileExtension());
        }

        entry.getTSSEntryVersion().setEntryTypeID(entryType.getTypeID());

        if (entryClass != TSEntry.EntryClass.Note) {
            // Notes get no title here; other entries take the file name without its extension,
            // e.g. "report.pdf" becomes "report".
            entry.getTSSEntryVersion().setTitle(getFilenameWithoutExtension(pFile.getName()));
        }

        return entry;
    }

    protected String getFilenameWithoutExtension(String pFilename) {
        // Only the last dot counts and a leading dot is kept: "a.b.pdf" gives "a.b" and ".profile"
        // stays whole.
        int lastDot = pFilename.lastIndexOf(".");
        if (lastDot > 0) {
            pFilename = pFilename.substring(0,lastDot);
        }
        return pFilename;
    }

    /**
     * The text is encoded with the platform default charset, and the stream is closed in finally
     * even if write throws.
     */
    public void writeFileToDisc(String pFullPathFilename, String pText) throws IOException {
        FileOutputStream os = new FileOutputStream(pFullPathFilename);
        try {
            os.write(pText.getBytes());
        } finally {
            os.close();
        }
    }

    public void writeFileToDisc(String pFullPathFilename, byte[] pBytes) throws IOException {

        FileOutputStream os = new FileOutputStream(pFullPathFilename);
        os.write(pBytes);
        os.close();
    }

    /**
     * Returns an extension with its leading dot, or "" when none can be found.
     */
    protected String getFileExtension(String pFilename, String pContentType) {
        String extension = "";
        if (pFilename != null && pFilename.lastIndexOf(".") != -1) {
            // Taken from the last dot of the file name, dot included: "x.tar.gz" gives ".gz".
            extension = pFilename.substring(pFilename.lastIndexOf("."));
        } else {
            // Reached when the file name is null or has no dot; pContentType must then be
            // non-null.
            String contentType = pContentType.toLowerCase();
            // strip any parameters such as the charset
            int semicolon = contentType.indexOf(";");
            if (semicolon != -1) {
                // For example "Application/PDF; charset=x" becomes "application/pdf" before the
                // kit maps it.
                contentType =
                        contentType.substring(0, semicolon);
            }

            extension = mTamaleConnectorKit.getExtension(contentType);
            if (extension == null) {
                extension = "";
            }
        }

        if (!extension.equals("")) {
            if (extension.length() == 0 || extension.charAt(0) != '.') {
                // A kit result such as "pdf" gets a dot in front to become ".pdf", matching the
                // file-name branch.
                extension = "." + extension;
            }
        }

        return extension;
    }

    protected int translateRatingToTamaleSentiment(String pStockSentiment, String pIndustrySentiment) {
        int tamaleSentiment = 0; // default to neutral

        // The stock rating wins unless it is null, empty or exactly "NA", in which case the industry
        // rating is used. Example: stock "NA" and industry "Overweight" gives 1.
        String sentimentXML = (null == pStockSentiment || "".equals(pStockSentiment) ||
                "NA".equals(pStockSentiment)) ? pIndustrySentiment : pStockSentiment;

        // Matching is exact and case-sensitive; any other rating, such as "overweight" in lower
        // case, keeps the neutral default of 0.
        if (null == sentimentXML) {
            tamaleSentiment = 0;
        }   else if ("Overweight".equals(sentimentXML)) {
            tamaleSentiment = 1;
        }
        else if ("Cautious".equals(sentimentXML)) {
            tamaleSentiment = -1;
        }
        else if ("Equal-weight".equals(sentimentXML) || "In-Line".equals(sentimentXML)) {
            tamaleSentiment = 0;
        }
        return tamaleSentiment;
    }


    protected void addSectorEntity(XPath pXPath, Document pDom, TSSEntityList pEntityList, EntityCache pEntityCache) {

        // Selects the sector classifications marked GICS with focusLevel Yes; each Name child is
        // trimmed and matched against the non-corporate entity types.
        String expr = "/Research/Product/Context/ProductClassifications/SectorIndustry[@classification='GICS'][@focusLevel='Yes']";

        String sector = null;

        try {
            // Several matching nodes or Name children can each add an entity; failures are logged
            // and swallowed, so the caller's list may be partly filled.
            NodeList nodes = (NodeList) pXPath.evaluate(expr, pDom, XPathConstants.NODESET);
            for (int i = 0; i < nodes.getLength(); i++) {
                Node n = nodes.item(i);
                NodeList children = n.getChildNodes();
                for (int j = 0; j < children.getLength(); j++) {
                    Node c = children.item(j);
                    if ("Name".equalsIgnoreCase(c.getNodeName())) {
                        sector = c.getTextContent();
                        if (sector != null) {
                            TSSEntity e = findNonCorporateShortnameMatch(sector.trim(), pEntityCache);
                            if (e != null)
                                pEntityList.addTSSEntity(e);
                        }
                    }
                }
            }
        } catch (XPathExpressionException e) {
            mLog.error("Invalid xpath expresssion: " + expr, e);
        } catch (Exception e) {
            mLog.error("Attempt to add sector failed: sector=" + sector, e);
        }
    }

    protected void addCountryEntity(XPath pXPath, Document pDom, TSSEntityList pEntityList, EntityCache pEntityCache) {

        String countryCode = null;


        try {
            // XPath string evaluation gives "" rather than null when the attribute is missing, so
            // an empty code still goes on to the lookup.
            countryCode = (String) pXPath.evaluate("/Research/Product/Context/IssuerDetails/Issuer/@domicileCountryCode", pDom, XPathConstants.STRING);
            if (countryCode == null) return;
            // The code is trimmed and upper-cased, e.g. " us " becomes "US", before the short-name
            // search.
            countryCode = countryCode.trim().toUpperCase();


            TSSEntity e = findNonCorporateShortnameMatch(countryCode, pEntityCache);

            if (e == null) {

                // No match on the code itself, so try the country names for it
                List<String> names = countryCodeToCountryNames(countryCode);
                // With no names for the code nothing is added and the method returns early.
                if (names.size() < 1) return;
                Iterator namesIterator = names.iterator();
                while (namesIterator.hasNext()) {
                    String name = (String) namesIterator.next();
                    e = findNonCorporateShortnameMatch(name, pEntityCache);
                    if (e != null) break;
                }
            }

            pEntityList.addTSSEntity(e);

        } catch (Exception e) {
            mLog.error("Attempt to add country failed: country=" + countryCode, e);
        }
    }

    /** Currently has no country code mapping and always returns an empty list. */
    protected List<String> countryCodeToCountryNames(String pCountryCode) {
        return new LinkedList<String>();
    }

    /** Iterates through the typeIDs looking for a shortname match
     *
     * @throws BasinException
     */
    protected TSSEntity findNonCorporateShortnameMatch(String pShortname, EntityCache pEntityCache) throws BasinException {
        // The first entity type, in the cache's iteration order, that has the short name wins;
        // null means no type matched.
        List<String> typeIDs = getNonCorporateEntityTypeIDs();


        TSSEntity e = null;
        for (String typeID : typeIDs) {
            e = pEntityCache.findByShortname(typeID, pShortname);

            if (e != null) {
                break;
            }
        }
        return e;
    }

    /** Returns a list of allowable Entity Types that are not corporate or security; modify this if you add any of your own.
     *
     * @return list of allowable Entity Types that are not corporate or security; the goal here is to allow EU or country matching.
     * @throws BasinException thrown if there is a failure to look up the Entity Types at runtime.
     */
    protected List<String> getNonCorporateEntityTypeIDs() throws BasinException {
        // All entity types are read from the cache on each call, and the two fixed type IDs are
        // left out of the list.
        EntityTypeCache cache = CacheUtils.getEntityTypeCache();

        Collection c = cache.getAllMarshalledItemsSync();

        List<String> l = new LinkedList<String>();

        Iterator<TSSEntityType> i = c.iterator();
        while (i.hasNext()) {
            TSSEntityType e = i.next();
            // the excluded type IDs are hard coded
            if (!"23f033c10a16aed032a69eb91443f178".equals(e.getTypeID()) && !"23fd62440a16aed07635d76562cc1210".equals(e.getTypeID())) {
                l.add(e.getTypeID());
            }
        }

        return l;
    }

    /** Returns the hashmap with displayName, synopsis, title, the security identifiers, company name, MIME type and sentiments
     *
     * @param pDom          contains the DOM
     * @param pXPath        contains the pre-configured XPath object
     * @param pSource       contains the source for the XML content
     * @return The map with the values in it
     * @throws XPathExpressionException thrown if there is a serious flaw with this software that the XPath expression is wrong
     */
    protected Map<String, String> extractValues(Document pDom, XPath pXPath, ResearchSource pSource) throws XPathExpressionException {

        // Each STRING evaluation returns the text of the first matching node in document order, or
        // "" when none matches, so only the first identifier of each type is kept.
        Map<String, String> aMap = new HashMap<String, String>();

        String displayName;
        String synopsis = "";
        String title = "";
        String bloombergTicker;
        String RIC;
        String SEDOL;
        String ISIN;
        String thompsonFirstCall;
        String publisherDefined;
        String companyName;


        String MIMEType = "application/pdf";
        String industrySentiment = null;
        String stockSentiment;

        // If pSource matches neither value, synopsis stays "".
        if (pSource == ResearchSource.MORGAN_STANLEY) {
            synopsis = (String) pXPath.evaluate("/Research/Product/Content/Synopsis", pDom, XPathConstants.STRING);
        } else if (pSource == ResearchSource.CREDIT_SUISSE_FIRST_BOSTON) {
            synopsis = (String) pXPath.evaluate("/Research/Product/Content/Abstract", pDom, XPathConstants.STRING);
        }

        title = (String) pXPath.evaluate("/Research/Product/Content/Title", pDom, XPathConstants.STRING);

        bloombergTicker = (String) pXPath.evaluate("/Research/Product/Context/IssuerDetails/Issuer/SecurityDetails/Security/SecurityID[@idType='Bloomberg']/@idValue", pDom, XPathConstants.STRING);

        RIC = (String) pXPath.evaluate("/Research/Product/Context/IssuerDetails/Issuer/SecurityDetails/Security/SecurityID[@idType='RIC']/@idValue", pDom, XPathConstants.STRING);
        SEDOL = (String) pXPath.evaluate("/Research/Product/Context/IssuerDetails/Issuer/SecurityDetails/Security/SecurityID[@idType='SEDOL']/@idValue", pDom, XPathConstants.STRING);

        ISIN = (String) pXPath.evaluate("/Research/Product/Context/IssuerDetails/Issuer/SecurityDetails/Security/SecurityID[@idType='ISIN']/@idValue", pDom, XPathConstants.STRING);


        thompsonFirstCall = (String) pXPath.evaluate("/Research/Product/Context/IssuerDetails/Issuer/SecurityDetails/Security/SecurityID[@idType='FirstCall']/@idValue", pDom, XPathConstants.STRING);
        publisherDefined = (String) pXPath.evaluate("/Research/Product/Context/IssuerDetails/Issuer/SecurityDetails/Security/SecurityID[@idType='PublisherDefined']/@idValue", pDom, XPathConstants.STRING);

        companyName = (String) pXPath.evaluate("/Research/Product/Context/IssuerDetails/Issuer/IssuerName/NameValue", pDom, XPathConstants.STRING);
        MIMEType = (String) pXPath.evaluate("/Research/Product/Content/Resource/MIMEType", pDom, XPathConstants.STRING);

        // The industry rating comes from the primary sector classification, the stock rating from
        // the security's type; both use only the current rating.
        industrySentiment = (String) pXPath.evaluate("/Research/Product/Context/ProductClassifications/SectorIndustry[@primaryIndicator='Yes']/Rating[@priorCurrent='Current']/PublisherDefinedValue", pDom, XPathConstants.STRING);

        stockSentiment = (String) pXPath.evaluate("/Research/Product/Context/IssuerDetails/Issuer/SecurityDetails/Security/SecurityType/Rating[@priorCurrent='Current']/PublisherDefinedValue", pDom, XPathConstants.STRING);

        // The name comes from the primary member of the primary organization; a missing node gives
        // "", so the replace below cannot meet a null.
        displayName = (String) pXPath.evaluate("/Research/Product/Source/Organization[@primaryIndicator='Yes']/PersonGroup/PersonGroupMember[@primaryIndicator='Yes']/Person/DisplayName", pDom, XPathConstants.STRING);

        // replace commas in the display name
        displayName = displayName.replace(',', ' ');

        // Keys here must match the names the caller reads, since a misspelt key returns null
        // there.
        aMap.put("displayName", displayName);
        aMap.put("synopsis", synopsis);
        aMap.put("title", title);
        aMap.put("bloombergTicker", bloombergTicker);
        aMap.put("RIC", RIC);
        aMap.put("SEDOL", SEDOL);
        aMap.put("ISIN", ISIN);
        aMap.put("thompsonFirstCall", thompsonFirstCall);
        aMap.put("publisherDefined", publisherDefined);
        aMap.put("companyName", companyName);
        aMap.put("MIMEType", MIMEType);
        aMap.put("industrySentiment", industrySentiment);
        aMap.put("stockSentiment", stockSentiment);

        return aMap;
    }


}
