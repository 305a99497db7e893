/*
 * Builds a Lucene Document for the search index and then indexes it. The fluent add methods return
 * this so they can be chained. They add text contents, lowercased untokenized tokens, type, date
 * and sequence fields, and they record readable file paths. Paths recorded by addFileResource are
 * opened only in indexDocument. That method attaches each file as a reader-backed contents field,
 * passes the document to SearchIndexAccessor and closes the readers afterwards. mergeContents
 * copies another TDocument's fields and file paths into this one.
 */
package com.pelvatra.basin.search.indexing;

import com.pelvatra.basin.search.SearchIndexAccessor;
import com.pelvatra.util.CommonStringUtils;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.lucene.document.DateTools;
import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;

public class TDocument
{
    private Document mDocument;
    private List<String> mFileResourceList = null;
    private Logger mLog = Logger.getLogger(this.getClass().getPackage().getName());

    public TDocument()
    {
	mDocument = new Document();
	// Each document starts with an empty stored contents field, so the contents field exists even
	// when no text is added.
	mDocument.add(new Field("contents", "", Field.Store.YES, Field.Index.TOKENIZED));
    }

    /**
     * Adds a field and remains generic
     */
    public void addField(Field pField)
    {
	mDocument.add(pField);
    }

    public Document getDocument()
    {
	return mDocument;
    }

    public List<String> getFileResourceList()
    {
	return mFileResourceList;
    }

    public TDocument addContents(String... value)
    {
	return addContents(null, value);
    }

    public TDocument addContents(Float boost, String... value)
    {
	// The values are joined with single spaces; a null boost leaves Lucene's default boost
	// unchanged.
	Field f = new Field("contents", CommonStringUtils.concat(' ', value), Field.Store.YES, Field.Index.TOKENIZED);

	if (boost != null)
	{
	    f.setBoost(boost);
	}
	addField(f);
	return this;
    }

    /**
     * adds entity references
     * 
     * @param boost
     * @param ids
     * @return
     */
    public TDocument addEntityRef(float boost, String... ids)
    {
	return addEntityRefs(boost, Arrays.asList(ids));
    }

    public TDocument addEntityRef(String... ids)
    {
	// A boost of 0 means no boost is set, because addToken applies only positive boosts.
	return addEntityRefs(0, Arrays.asList(ids));
    }

    public TDocument addEntityRefs(float boost, Collection<String> ids)
    {
	for (String id : ids)
	{
	    addToken(boost, "entity", id);
	}

	return this;
    }

    public TDocument addID(String id)
    {
	return addToken(0, "id", id);
    }

    public TDocument addSequenceNumber(long num)
    {
	// Zero or negative numbers are skipped and add no seqnum field.
	if (num > 0)
	{
	    addToken(0, "seqnum", "" + num);
	}
	return this;
    }

    public TDocument addToken(float boost, String field, String value)
    {
	// Null values are skipped. Other values are lowercased and stored whole, so lookups must use
	// lowercase terms; for example "ABC12" is stored as "abc12".
	if (value != null)
	{
	    Field f = new Field(field, value.toLowerCase(), Field.Store.YES, Field.Index.UN_TOKENIZED);
	    if (boost > 0)
	    {
		f.setBoost(boost);
	    }
	    addField(f);
	}

	return this;
    }

    /**
     * Adds a date value to the search document. If the provided date is not
     * positive, the current date will be used.
     * 
     * @param date
     * @return
     */
    public TDocument addDate(long date)
    {
	// For example, 0 or -5 gives the current time; DateTools stores the date as a sortable string
	// at second resolution.
	return addDate(date > 0 ? new Date(date) : new Date());
    }

    public TDocument addDate(Date d)
    {
	if (d == null)
	    d = new Date();

	addField(new Field("date", DateTools.dateToString(d, DateTools.Resolution.SECOND), Field.Store.YES, Field.Index.UN_TOKENIZED));
	return this;
    }

    @SuppressWarnings("unchecked")
    public void mergeContents(TDocument pTDocument)
    {
	Document attDoc = pTDocument.getDocument();
	if (attDoc != null)
	{
	    Field f;
	    Enumeration<Field> fields = attDoc.fields();
	    while (fields.hasMoreElements())
	    {
		f = fields.nextElement();
		// The Field objects themselves are added, so both documents then hold the same field
		// instances.
		addField(f);
	    }
	}

	if (pTDocument.getFileResourceList() != null)
	{
	    for (String fileResource : pTDocument.getFileResourceList())
	    {
		// A path that is no longer readable is logged and dropped, and the merge of the other
		// paths continues.
		try
		{
		    addFileResource(fileResource);
		}
		catch (IOException ex)
		{
		    // Ignore file additions that fail...
		    mLog.info("Unable to add file resource, ignoring: " + fileResource, ex);
		}
	    }
	}
    }

    public TDocument addType(String type)
    {
	return addType(type, null);
    }

    public TDocument addType(String type, String subtype)
    {
	addField(new Field("type", type, Field.Store.YES, Field.Index.UN_TOKENIZED));
	if (subtype != null)
	{
	    addField(new Field("subtype", subtype, Field.Store.YES, Field.Index.UN_TOKENIZED));
	}
	return this;
    }

    public void addFileResource(String pFilepath) throws IOException
    {
	if (mFileResourceList == null)
	    mFileResourceList = new LinkedList<String>();

	File f = new File(pFilepath);
	// The same check runs again in indexDocument, where a file that has since become unreadable is
	// skipped without an error.
	if ((f.exists()) && (f.canRead()))
	    mFileResourceList.add(pFilepath);
	else
	    throw new IOException("File resource does not exist or is unreadable: " + pFilepath);
    }

    /**
     * Indexes this document, throwing an index access error if one occurred.
     * 
     * @return boolean
     */
    public boolean indexDocument() throws Exception
    {
	List<FileReader> readerList = null;
	try
	{
	    if (mFileResourceList != null)
	    {
		FileReader fr;
		readerList = new LinkedList<FileReader>();
		for (String path : mFileResourceList)
		{
		    File f = new File(path);
		    if ((f.exists()) && (f.canRead()))
		    {
			// A reader-backed field is tokenized but not stored, and its reader must stay open
			// until addDocument has consumed it. For that reason the readers are closed only in
			// the finally block.
			fr = new FileReader(f);
			readerList.add(fr);
			mDocument.add(new Field("contents", fr));
		    }
		}
	    }

	    return SearchIndexAccessor.getInstance().addDocument(mDocument);
	}
	finally
	{
	    if (readerList != null)
	    {
		for (FileReader reader : readerList)
		{
		    reader.close();
		}
	    }
	}
    }
}
