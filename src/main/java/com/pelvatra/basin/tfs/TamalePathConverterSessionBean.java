/*
 * Resolves virtual paths of the form /tamale/entity/.../file against the entity, entry and
 * relationship caches. Every public path method first goes through splitPath, and
 * getEntityFromPath then walks each entity segment, checking that it exists, is public and is a
 * child of the segment before it. getDir lists one entity's entries and public children, and
 * getContentByPath picks the entry whose cleaned title matches the last segment. getTFSName is the
 * shared cleaning rule that turns titles into file names, so titles and path names are compared in
 * the same form.
 */
package com.pelvatra.basin.tfs;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSRelationship;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.FileListSession;
import com.pelvatra.basin.interfaces.TamalePathConverterSession;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.ejb.Remote;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;

@Stateless(name="ts/TamalePathConverterSession")
@TransactionAttribute ( TransactionAttributeType.NOT_SUPPORTED )
@Remote ( TamalePathConverterSession.class )
public class TamalePathConverterSessionBean implements TamalePathConverterSession
{
	/** Tamale File System defines invalid characters for filenames. */
	public static final char[] INVALID_PATH_CHARS = {'\\', '*', '?', '/', ':', '"', '|', '<', '>', '!' };

	/** File name replacement for illegal characters. */
	public static final char REPLACEMENT = '_';

	/** Maximum length of a filename. */
	private static final int MAX_LENGTH = 100;

	/**
	 * Get the contents of a Tamale path.
	 *
	 * @param pPath the path to lookup.
	 * @return a collection of TSSEntry and public child TSSEntity objects under the path.
	 */
	public Collection getDir (String pPath) throws Exception
	{
		// Iteration over each cache collection is done while holding that collection's monitor, so
		// entries are copied into a new list instead of returning the cache collection itself.
		TSSEntity entity = getEntityFromPath (pPath);
		Collection allContent = CacheUtils.getEntryCache().getMarshalledEntriesForEntity (entity.getEntityID());

		List list = new LinkedList ();
		synchronized (allContent) {
			for (Iterator iContent = allContent.iterator (); iContent.hasNext (); ) {
				TSSEntry content = (TSSEntry) iContent.next ();
				list.add (content);
			}
		}

		Collection rels = CacheUtils.getRelationshipCache().getParentedRelationships (entity.getEntityID());
		synchronized (rels) {
			for (Iterator iRels = rels.iterator (); iRels.hasNext (); ) {
				TSSRelationship rel = (TSSRelationship) iRels.next ();
				TSSEntity result = CacheUtils.getEntityCache().getMarshalledItem (rel.getChildEntityID());
				// Children whose shortname already appears in the path are left out, so a listing
				// does not offer an entity that is already an ancestor in the current path.
				if (result.getPublic () && !checkPathForEntity (pPath, result)) {
					list.add (result);
				}
			}
		}

		return list;
	}

	/**
	 * Check if the given entity is already in the current path
	 * @param pPath The path to check.
	 * @param pChild The potential child.
	 * @return True if the child is already in the path.
	 * @throws Exception 
	 */
	private boolean checkPathForEntity (String pPath, TSSEntity pChild) throws Exception {
		String[] pathParts = splitPath (pPath, false);
		String entityName = null;
		// For a path beginning "/tamale/", split gives "", "tamale", then the entity names, so
		// index 2 is the first entity name.
		for (int i = 2; i < pathParts.length; i++) {
			entityName = pathParts[i];
			if (pChild.getShortname ().equalsIgnoreCase (entityName)) {
				return true;
			}
		}
		
		return false;	
	}

	/**
	 * Get the file location for the given content.
	 *
	 * @param c the content to get the file for.
	 * @return the file location of the content.
	 */
	public String getFile (TSSEntry c) throws Exception
	{
		FileListSession fileSession = EjbUtil.getInstance (FileListSession.class);
		// The entry file name goes through FileListSession.checkFilename before being joined to
		// the fixed data directory.
		return "/home/tsdata/" + fileSession.checkFilename (c.getTSSEntryVersion ().getTSSEntryFile ().getFilename ());
	}

	public TSSEntry getContentByPath (String pPath) throws Exception
	{
		// For "/tamale/a/Report.pdf" the title is "Report" and the entity comes from "/tamale/a",
		// the text before the last slash.
		String title = getTitleFromPath (pPath);
		TSSEntity entity = getEntityFromPath (pPath.substring (0, pPath.lastIndexOf ('/')));
		Collection allContent = CacheUtils.getEntryCache().getMarshalledEntriesForEntity (entity.getEntityID());
		synchronized (allContent) {
			for (Iterator iContent = allContent.iterator (); iContent.hasNext (); ) {
				TSSEntry content = (TSSEntry) iContent.next ();
				String contentTitle = content.getTSSEntryVersion ().getTitle ();
				// Stored titles are cleaned with getTFSName before the comparison because path
				// names are built in that form; entries with a null title are skipped, since
				// getTFSName would fail on them.
				if (contentTitle != null && getTFSName (contentTitle).equals (title)) {
					return content;
				}
			}
		}
		throw new Exception ("No such entry: " + pPath);
	}

	public String getURLByPath (String pPath) throws Exception
	{
		TSSEntry con = getContentByPath (pPath);
		return getFile (con);
	}

	// Each invalid character becomes '_', then the result is cut to 100 characters, so "a/b:c"
	// becomes "a_b_c".
	public String getTFSName (String pTitle) throws Exception
	{
		String tfsName = pTitle;
		for (int i = 0; i < INVALID_PATH_CHARS.length; i++) {
			tfsName = tfsName.replace (INVALID_PATH_CHARS[i], REPLACEMENT);
		}
		if (tfsName.length () > MAX_LENGTH) {
			tfsName = tfsName.substring (0, MAX_LENGTH);
		}
		return tfsName;
	}

	public String getTFSNameWithExtension (TSSEntry pEntry) throws Exception
	{
		String pTitle = getTFSName (pEntry.getTSSEntryVersion ().getTitle ());
		// The extension is appended after truncation, so the result can be longer than 100
		// characters.
		pTitle = pTitle + pEntry.getTSSEntryVersion ().getTSSEntryFile ().getFileExtension ();
		return pTitle;
	}

	private TSSEntity getEntityFromPath (String pPath) throws Exception {
		String[] pathParts = splitPath (pPath, false);

		String entityName = null;
		TSSEntity prev = null;
		TSSEntity entity = null;
		// Each segment is looked up by shortname alone, and the relationship check below ties it
		// to the segment before it.
		for (int i = 2; i < pathParts.length; i++)
		{
			entityName = pathParts[i];

			TSSEntity temp = CacheUtils.getEntityCache().getEntityByShortname (entityName);

			if (temp == null) {
				throw new Exception ("Path contains an invalid entity.");
			}
			
			if (!temp.getPublic ()) {
				throw new Exception ("Path contains private entity: " + temp.getName ());
			}
			
			if (prev != null) {
				Collection rels = CacheUtils.getRelationshipCache().getParentedRelationships (prev.getEntityID());
				synchronized (rels) {
					boolean isValid = false;
					for (Iterator iRels = rels.iterator (); iRels.hasNext (); ) {
						TSSRelationship rel = (TSSRelationship) iRels.next ();
						if (rel.getChildEntityID ().equals (temp.getEntityID())) {
							isValid = true;
							break;
						}
					}

					if (!isValid) {
						throw new Exception ("Path does not follow existing relationships.");
					}
				}
			}
			
			prev = temp;
			entity = temp;
		}

		// A path with no entity segments, such as "/tamale/", leaves entity null because split
		// drops trailing empty strings, and ends here with entityName also null.
		if (entity == null) {
			throw new Exception ("No such entity: " + entityName);
		}
		return entity;
	}

	private String getTitleFromPath (String pPath) throws Exception
	{
		String[] items = splitPath (pPath, true);
		int titleIndex = items.length-1;
		String title = items[titleIndex];
		int extensionIndex = title.lastIndexOf (".");
		// An index above 0 is required, so a name like ".cfg" keeps its leading dot instead of
		// becoming empty.
		if (extensionIndex > 0) {
			title = title.substring (0, extensionIndex);
		}
		return title;
	}

	private String[] splitPath (String pPath, boolean pFileRequired) throws Exception {
		// Only the presence of "/tamale/" anywhere in the path is checked; the segment positions
		// used by callers assume it starts the path.
		int startIndex = pPath.indexOf ("/tamale/");
		if (startIndex == -1) {
			throw new Exception ("Invalid Path, could not find /tamale/ in " + pPath);
		}
		
		String[] items = pPath.split ("/");
		if (pFileRequired && items.length < 3) {
			throw new Exception ("Couldn't find file name in path: " + pPath + ". Expecting /tamale/entityname/filename");
		}
		
		return items;
	}

}
