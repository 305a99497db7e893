/*
 * Wraps a stored entry record and its current version as an editable object covering notes,
 * calendar events and file attachments. Reads go through content(...) lookups and the entry caches
 * to reach the thread, linked entities, sources and past versions. Writes are staged on the
 * records, plus the pending file stream and body text held in fields. save() turns these into an
 * uploaded file, fills in defaults, sends a Create or Update and re-reads the result. EntryClass
 * maps the stored short codes to entry kinds and holds the per-kind validation.
 */
package com.pelvatra.basin.object;

import com.pelvatra.basin.Manager;
import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.api.IFile;
import com.pelvatra.basin.api.INote;
import com.pelvatra.basin.api.IResearchThread;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSAttribute;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSEntryEntity;
import com.pelvatra.basin.encoding.TSSEntryFile;
import com.pelvatra.basin.encoding.TSSEntryVersion;
import com.pelvatra.basin.entry.EntryListSessionBean;
import com.pelvatra.basin.entry.attempt.EntrySaveAttempt;
import com.pelvatra.basin.entry.version.EntryVersionXMLEncoder;
import com.pelvatra.basin.exception.InvalidFieldException;
import com.pelvatra.basin.exception.InvalidOperationException;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.EntryFileListSession;
import com.pelvatra.basin.validate.Guard;
import com.pelvatra.basin.validate.GuardedOperation;
import com.pelvatra.connector.filetransfer.BasinFileTransferClient;
import com.pelvatra.util.Guid;
import com.pelvatra.util.Iterators;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class TSEntry extends TSObject {

	/** File data input stream */
	private InputStream theFile = null;
	
	/** Note body text */
	private String body = null;
	
	/** File extension */
	private String mFileExtenstion = null;
	
	/**
	 * Loads the full entry by the link row's entry ID, not from the link itself.
	 */
	protected TSEntry(TSSEntryEntity ee) {
		this(ee.getEntryID());
	}

	protected TSEntry(String id) {
		this(TypeClass.Type.Entry, getTSSByID(TypeClass.Type.Entry, id));
	}

	protected TSEntry(TSSEntry e) {
		this(TypeClass.Type.Entry, e);
	}

	/**
	 * The entry's own version is registered as a target, or a fresh empty one when the entry has
	 * none, before the version is read just below; the stored file's extension is copied into
	 * mFileExtenstion so a later save can reuse it.
	 */
	public TSEntry(TypeClass.Type t, MarshalledObject... mo) {
		super(t, mo);
		TSSEntryVersion vers = ((TSSEntry) addContent(TypeClass.Type.Entry)).getTSSEntryVersion();
		addTargets(vers == null ? new TSSEntryVersion() : vers);

		if (null != content(TSSEntryVersion.class).getTSSEntryFile()) {
			mFileExtenstion = _file().getFileExtension();
		}
	}

	public enum EntryClass {
		/** Calendar item */
		Event{
			@Override
			public void validateParent(TSSEntry pParent)
			throws InvalidFieldException
			{
				// Any parent is rejected for calendar items.
				throw new InvalidFieldException("ParentEntryID", "TSSEntry",
				"Calendar cannot have a Parent");
			}
		},

		/** Basic note */
		Note,

		/** Attached file */
		File{
			@Override
			public void validateTitleAndBlurb(TSSEntryVersion pEntryVersion)
			throws InvalidFieldException
			{
				// Same limits as the default check, except that the title check passes false for
				// both boolean arguments.
				Guard.checkString(pEntryVersion.getBlurb(), "Blurb", "TSSEntryVersion",
					1024, true, true);
				Guard.checkString(pEntryVersion.getTitle(), "Title", "TSSEntryVersion",
					256, false, false);
			}

			@Override
			public String toString () {
				// Only the display text changes; name() and valueOf still use File.
				return "Document";
			}
		};

		/**
		 * Unknown codes throw here; the two-argument form with a null type returns Note instead,
		 * so enumValue(5) throws while enumValue(5, null) gives Note.
		 */
		public static EntryClass enumValue(short pShort) throws InvalidFieldException {
			return enumValue(pShort, "TSSEntry");
		}

		public static EntryClass enumValue(short pShort, String pType)
				throws InvalidFieldException {
			for (EntryClass ec : EntryClass.values()) {
				if (ec.equals(pShort))
					return ec;
			}
			if (pType != null) {
				throw new InvalidFieldException("EntryClass", pType,
						"Unknown EntryClass: " + pShort);
			}
			return Note;
		}

		public void validateParent(TSSEntry pParent)
		throws InvalidFieldException
		{
			// Calls the short overload of equals below, so a parent whose stored code is 2 is
			// rejected.
			if (File.equals(pParent.getEntryClass())) {
				throw new InvalidFieldException("ParentEntryID", "TSSEntry",
						"Parents must always be notes or calendars.");
			}
		}

		public void validateTitleAndBlurb(TSSEntryVersion pEntryVersion)
		throws InvalidFieldException {
			Guard.checkString(pEntryVersion.getBlurb(), "Blurb", "TSSEntryVersion",
				1024, true, true);
			Guard.checkString(pEntryVersion.getTitle(), "Title", "TSSEntryVersion",
				256, true, true);
		}

		/**
		 * These codes are what is stored in TSSEntry; Event 0, Note 1, File 2.
		 */
		public short value() {
			switch (this) {
				case Event:
					return 0;
				case Note:
					return 1;
				case File:
					return 2;
				default:
					return 1;
			}
		}

		public boolean equals(short o) {
			return o == value();
		}
	};

	@Override
	protected Collection<Class<? extends MarshalledObject>> cloneTargets() {
		return Arrays.asList(TSSEntry.class);
	}

	public String getFilename() {
		return (String) getField("Title", true);
	}

	public void setFilename(String value) {
		setField("Title", value, true);
	}

	/**
	 * For any kind except File, the first call formats the version's body, drops one trailing
	 * newline and caches it in body; later calls and File entries return the field as it stands,
	 * so text set by setBody wins.
	 */
	public String getBody() {
		return body == null && content(TSSEntry.class).getEntryClass() != EntryClass.File.value() ?
			body = StringUtils.chomp(EntryVersionXMLEncoder.getInstance().getFormattedBody(
				content(TSSEntryVersion.class))) : body;
	}

	public void setDisplayDate(long millis)
	{
		TSSEntryVersion ev = content(TSSEntryVersion.class);
		// The backdated flag is only ever raised here, never cleared, so moving the date forward
		// again leaves it set.
		ev.setDisplayDate(millis);
		if (millis < System.currentTimeMillis())
			ev.setIsBackdated(true);
	}
	
	public String getSubject() {
		TSSEntryVersion version = content(TSSEntryVersion.class);
		// An empty title falls through to the blurb; if the blurb is also null this throws.
		if (null != version.getTitle() && version.getTitle().length() > 0)
			return version.getTitle();
		if (null != version.getBlurb())
			return version.getBlurb();
		throw new IllegalStateException("Subject not set thus object needs to be saved first to calculate subject.");
	}
	
	public void setSubject(String pSubject) {
		TSSEntryVersion version = content(TSSEntryVersion.class);
		// truncate titles longer than 256 characters
		version.setTitle((pSubject.length() < 256 ? pSubject : pSubject.substring(0,256)));
	}

	public InputStream getFile() throws Exception {
		// Only read-only (saved) objects may read their file; the stored filename is passed
		// through checkFilename before being joined to the data directory.
		if (!isReadOnly())
			throw new IllegalStateException("Object needs to be saved first to download files.");
		String filename = "/home/tsdata/" + EjbUtil.getInstance(EntryFileListSession.class).checkFilename(
			content(TSSEntryVersion.class).getTSSEntryFile().getFilename());
		return new FileInputStream(filename);
	}

	public TSEntry getThread() throws Exception {
		TSSEntry entry = content(TSSEntry.class);
		// The cache resolves the thread head; the same record or ID means this entry already heads
		// the thread and is returned as is.
		TSSEntry parent = CacheUtils.getEntryCache().getTopParent(entry);
		if (entry != parent && !StringUtils.equals(entry.getEntryID(), parent.getEntryID())) {
			TSEntry thread = new TSEntry(parent);
			// The head is made editable to match this object when this one is editable.
			if (!isReadOnly())
				thread = (TSEntry)thread.makeEditable();
			return thread;
		}
		return this;
	}

	public TSEntry[] getResearch() throws Exception {
		// this will only work on saved research objects
		if (null == content(TSSEntry.class).getEntryID())
			return new TSEntry[0];

		// Each entry of the thread is fetched, then sorted oldest first by submitted date before
		// wrapping.
		TSSEntry[] res = CacheUtils.getEntryCache().getEntireThread(content(TSSEntry.class).getEntryID())
		.toArray(new TSSEntry[0]);

		Arrays.sort(res, new Comparator<TSSEntry>() {
			public int compare(TSSEntry a, TSSEntry b) {
				return Long.compare(a.getTSSEntryVersion().getSubmittedDate(), b.getTSSEntryVersion().getSubmittedDate());
			}
		});

		return new TSObjectCollection<TSEntry>(Arrays.asList(res)).toArray(new TSEntry[0]);
	}

	public TSEntity[] getEntities() throws Exception {
		return Iterators.transform(
				CacheUtils.getEntryCache().getEntryEntityList(content(TSSEntry.class))
					.getTSSEntryEntityAsReference(),
				new Iterators.TransformerDelegate<TSSEntryEntity, TSEntity>() {
					public TSEntity transform(TSSEntryEntity ee) {
						return new TSEntity(ee);
					}
		}).toArray(new TSEntity[0]);
	}

	public TSEntryVersion[] getResearchVersions() throws Exception {
		return Iterators.transform(
			CacheUtils.getEntryVersionCache().getMarshalledVersionsForEntry(content(TSSEntry.class).getEntryID()),
			new Iterators.TransformerDelegate<TSSEntryVersion, TSEntryVersion>() {
				public TSEntryVersion transform(TSSEntryVersion ee) {
					return new TSEntryVersion(ee);
				}
			}).toArray(new TSEntryVersion[0]);
	}
	
	public TSObject[] getSources() throws Exception {
		// Returns a one-element array holding the version's source contact.
		return getSource();
	}

	public TSObject[] getSource() throws Exception {
		return new TSObject[] {getByID(TypeClass.Type.Contact,
				content(TSSEntryVersion.class).getSourceID())};
	}
	
	public void setEntities(TSObject[] entities) {
		try {
			// The ID is read once so every new link row points at this entry; checked errors from
			// the list update are rethrown unchecked.
			final String id = content(TSSEntry.class).getEntryID();
			setList(
					content(TSSEntry.class),
					TSSEntryEntity.class,
					Iterators.getCollection(entities,
							new Iterators.TransformerDelegate<TSEntity, TSSEntryEntity>() {
								public TSSEntryEntity transform(TSEntity e) {
									TSSEntryEntity ee = new TSSEntryEntity();
									ee.setEntityID(e.content(TSSEntity.class).getEntityID());
									ee.setEntryID(id);
									return ee;
								}
							}));
							
		} catch(Exception e) {
			throw new RuntimeException(e);
		}
	}

	private TSSEntryFile _file() {
		// A blank file record is returned when none is attached, so getSize and getHash need no
		// null check; the blank record is not attached to the version.
		TSSEntryFile f = content(TSSEntryVersion.class).getTSSEntryFile();
		return f == null ? new TSSEntryFile() : f;
	}

	public long getSize() {
		return _file().getFilesize();
	}

	public String getHash() {
		return _file().getHash();
	}

	public String getExtension() {
		return mFileExtenstion;
	}

	public void setExtension(String pExtension) {
		mFileExtenstion = pExtension;
	}

	@Override
	public <T> T initNew(Class<T> t) throws Exception {
		// IResearchThread and INote start as notes; any other requested type starts as a file.
		if (t != IResearchThread.class && t != INote.class)
			content(TSSEntry.class).setEntryClass(EntryClass.File.value());
		else
			content(TSSEntry.class).setEntryClass(EntryClass.Note.value());
		return super.initNew(t);
	}

	@Override
	protected TSObject cloneImpl() throws Exception {
		TSEntry e = (TSEntry)super.cloneImpl();
		// Because save turns a non-null body into content, the clone then saves with the same
		// text.
		e.getBody(); // force fulfillment prior to unsaving
		return e;
	}
	
	public Date getExpirationDate() {
		return null;
	}

	@Override
	public Class specializeType(Class t)
	{
		TSSEntry entry = content(TSSEntry.class);
		
		boolean note = false;
		// Events count as notes here; only the File code gives IFile.
		if (entry.getEntryClass() != EntryClass.File.value())
			note = true;
		// A missing parent ID marks a thread head.
		boolean thread = entry.getParentEntryID() == null;

		if (t == IResearchThread.class) {
			if (!thread)
				throw new ClassCastException ("Entry ID: " + entry.getEntryID() +
					" is not a thread head.");
			return t;
		}

		// A note that heads a thread gets __ThreadStarter so it satisfies both IResearchThread and
		// INote.
		if (note)
			return thread ? __ThreadStarter.class : INote.class;
		else
			return IFile.class;
	}

	public void setFile(InputStream is)
	{
		theFile = is;
	}
	
	public void setBody(String s)
	{
		body = s;
	}
	
	public void setThread(TSObject obj)
	{
		content(TSSEntry.class).setParentEntryID(obj.getID());
	}
	
	public void setSources(TSObject[] obj) 
	{
		// Only the first source is kept; an empty array throws ArrayIndexOutOfBoundsException.
		content(TSSEntryVersion.class).setSourceID(obj[0].getID());
	}
	
	@Override
	public TSObject save() throws Exception
	{
		TSSEntry entry = content(TSSEntry.class);
		TSSEntryVersion version = content(TSSEntryVersion.class);
		String userid = Manager.CURRENT_USER.get();

		boolean isNew = entry.getEntryID() == null;

		// The kind of a new entry follows from whether a file stream was given, overriding what
		// initNew set.
		if (isNew)
		{
			if (theFile == null)
				entry.setEntryClass(EntryClass.Note.value());
			else
				entry.setEntryClass(EntryClass.File.value());
		}
		if (theFile != null && body != null)
			throw new InvalidOperationException("Can't have both file and body set.");
		if (theFile == null && body != null)
		{
			// Body text becomes the content stream, using the platform default charset, and body
			// is cleared so it is not reused.
			theFile = new ByteArrayInputStream(body.getBytes());
			setBody(null);
		}
		if (isNew && theFile == null)
			throw new InvalidOperationException("Content must be specified for the new note!");

		// Runs before attribute IDs are generated below, so attributes without IDs are not
		// compared.
		validateAdHocAttributes(entry);

		// The version ID is cleared on every save, create or update, so the version goes out
		// without an ID.
		version.setEntryVersionID(null);
		entry.setTSSEntryVersion(version);

		if (theFile != null)
		{
			// Uploading happens before the command is sent, and the new file record and its ID are
			// linked to the version.
			TSSEntryFile file = saveFile(theFile);

			version.setTSSEntryFile(file);
			version.setFileID(file.getEntryFileID());
		}

		if (entry.getEntryClass() == EntryClass.File.value())
		{
			// File entries with no title get "Attachment"; notes keep a null title.
			if (version.getTitle() == null)
				version.setTitle("Attachment");
		}

		// default submitter and source to the current user, when one is set
		
		if (null != userid && null == version.getSubmitterID())
			version.setSubmitterID(userid);

		if (null != userid && null == version.getSourceID())
			version.setSourceID(userid);
		
		// Applied only when no entry type is set.
		if (null == version.getEntryTypeID())
			version.setEntryTypeID("d70218d00a16ada08d6bf55b0b29ef9b");  // default entry type
		
		for (TSAttribute attribute : getAdHocAttributes() )
		{
			// generate ids for new attributes
			if (null == attribute.getID())
				attribute.setID(Guid.generateGUID(this));
		}
		
		// New entries, judged by a missing entry ID, are created and others updated; the result is
		// re-read by ID, so callers get a new object rather than this one.
		CUDManager.Instance.performCUD(isNew ? GuardedOperation.Create : GuardedOperation.Update,
			newCommand(Arrays.asList(new TSSEntry[] { entry }), -1L));

		return getByID(TypeClass.Type.Entry, getID());
	}

	protected TSSEntryFile saveFile(InputStream is) throws Exception
	{
		TSSEntryFile file = new TSSEntryFile();
		// Two GUIDs are used: one for the file record's ID and one for the stored filename, so the
		// original name is never stored.
		file.setEntryFileID(Guid.generateGUID(this).toString());
		file.setFileExtension(getExtension());
		file.setFilename(Guid.generateGUID(file).toString() );

		BasinFileTransferClient ftc = new BasinFileTransferClient();
		try {
			ftc.cacheLocal(is, getExtension());
		} finally {
			// The caller's stream is closed even when caching fails; the copy below happens only
			// after a successful cache.
			is.close();
		}
		
		ftc.copyToLocalHost(file.getFilename());

		// Hash and size come from the transfer client after the copy.
		file.setHash(ftc.getHashDigest());
		file.setFilesize(ftc.getFilesize());

		return file;
	}
	
	/**
	 * Removes an ad-hoc attribute value from the TSEntry object
	 */
	public void removeAdHocAttribute(TSObject pAttribute) throws IllegalStateException {
		if(null == pAttribute)
			return;
		
		TSSEntry entry = content(TSSEntry.class);

		// Removal matches on the attribute record taken from the passed object.
		entry.removeTSSAttribute(pAttribute.content(TSSAttribute.class));
	}

	/**
	 * Sets a single TSAttribute on the TSSEntry, replacing any attribute with the same definition
	 */
	public void setAdHocAttribute(TSObject pAttribute) throws IllegalStateException {
		if(null == pAttribute)
			return;
		
		TSSAttribute tsAttribute = pAttribute.content(TSSAttribute.class);
		
		Map<String,String> attributes = getAttributes();
		TSSEntry entry = content(TSSEntry.class);

		// Replacement happens only when the map holds a non-null value for that definition ID;
		// then the first attribute with that definition is removed before the new one is added.
		String attributeValue = attributes.get(tsAttribute.getAttributeDefinitionID());
		if(attributeValue != null) {
			for (TSSAttribute attribute : entry.getTSSAttributeAsReference()) {
				if(attribute.getAttributeDefinitionID().equals(tsAttribute.getAttributeDefinitionID())) {
					entry.removeTSSAttribute(attribute);
					break;
				}
			}
		}
		entry.addTSSAttribute(tsAttribute);
	}

	/**
	 * Sets the TSAttributes on the TSSEntry
	 */
	public void setAdHocAttributes(TSObject[] pAttributes) throws IllegalStateException {
		if(null == pAttributes)
			return;
		
		// Each element goes through setAdHocAttribute, so a later duplicate definition replaces an
		// earlier one.
		for (TSObject obj : pAttributes)
			setAdHocAttribute(obj);
	}
	

	/**
	 * Retrieves the TSAttributes collection from the TSSEntry
	 */
	public TSAttribute[] getAdHocAttributes() throws IllegalStateException {
		int i = 0;
		TSSEntry entry = content(TSSEntry.class);	
		// The array is sized from the attribute count, and each record is wrapped in turn.
		TSAttribute[] attributes = new TSAttribute[entry.getTSSAttributeCount()];
		for (TSSAttribute attribute : entry.getTSSAttributeAsReference()) {
			attributes[i++] = new TSAttribute(attribute);
		}
		return attributes;
	}
	
	/**
	 * Retrieves a single TSAttribute from the TSSEntry
	 */
	public TSAttribute getAdHocAttribute(final String pAttributeDefinitionID) throws IllegalStateException {
		// Returns the first match, or null when none matches or the ID passed is null.
		for (TSAttribute attribute : getAdHocAttributes()) {
			if(attribute.getAttributeDefinitionID() != null &&
				attribute.getAttributeDefinitionID().equals(pAttributeDefinitionID)) {
				return attribute;
			}
		}
		return null;
	}
	
	/**
	 * Retrieves the Attributes from the TSSEntry
	 * @return Returns a Map with an Attribute Definition ID to Attribute value relation
	 */
	public Map<String,String> getAttributes() {
		return getAttributes(content(TSSEntry.class));
	}
	
	/**
	 * Retrieves the Attribute Value from the TSSEntry
	 * @return Returns the attribute value based on the attribute definition ID
	 */
	public String getAttributeValue(String pID) {
		return getAttributeValue(content(TSSEntry.class), pID);
	}
	
	/**
	 * Retrieves the Attributes based on the TSSEntry
	 * @return Returns a Map with an Attribute Definition ID to Attribute value relation
	 */
	public static Map<String,String> getAttributes(TSSEntry entry) {
		// Keys are attribute definition IDs and values the attribute values.
		return Iterators.toMap(entry.getTSSAttributeAsReference(),
			new Iterators.Mapper<TSSAttribute, String, String>() {

			@Override
			public String getKey(TSSAttribute source) {			
				return source.getAttributeDefinitionID();
			}

			@Override
			public String getValue(TSSAttribute source) {
				return source.getValue();
			}
		});
	}
	
	public static String getAttributeValue(TSSEntry entry, String definitionID) {
		Map<String,String> attributeMap = getAttributes(entry);
		return  attributeMap.get(definitionID);
	}
	
	// -------------------------------------------------------------------------

	private static class CUDManager extends EntryListSessionBean {
		/**
		 * A single shared instance serves every save.
		 */
		static CUDManager Instance = new CUDManager();

		public List update(TSSCacheCommand request) throws Exception {
			// Overrides update to run an EntrySaveAttempt over the command's entry list and return
			// its result.
			return runAttempt(new EntrySaveAttempt(request
					.getTSSEntryList().getTSSEntryAsReference(), true))
					.getResult();
		}
	};

	private void validateAdHocAttributes(TSSEntry pTSSEntry) throws InvalidOperationException {
		// The map serves as a set of attribute IDs seen so far; two attributes both with ID "a"
		// throw on the second.
		Map<String, String> temp = new HashMap<String, String>(pTSSEntry.getTSSAttributeCount());
		for (TSSAttribute attribute : pTSSEntry.getTSSAttribute()) {
			// Attribute IDs must be unique, and definition IDs are not checked. This runs before
			// IDs are generated, so attributes still lacking an ID are skipped.
			if(attribute.getAttributeID() != null && temp.containsKey(attribute.getAttributeID())) {
				throw new InvalidOperationException("Two attributes in the entry contain the same attribute id "+
						attribute.getAttributeID());
			}
			
			temp.put(attribute.getAttributeID(), attribute.getAttributeID());
		}
	};
	
	// -------------------------------------------------------------------------
	
	/** Type for entries that are both thread heads and notes. */
	public static interface __ThreadStarter extends IResearchThread, INote {};
}
