package com.pelvatra.basin.etl.intralinks;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.api.IAPIContext;
import com.pelvatra.basin.api.IEntity;
import com.pelvatra.basin.api.IFile;
import com.pelvatra.basin.api.IResearchType;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

/*
 * Reads the intralinks mapping text note
 * contains functions to do useful-to-processors things, like:
 *  get desired entry type given [key]
 *  determine if a key was mapped more than once
 */



public class IntralinksMapper 
{
	//Members\\
	private static Logger mLog = Logger.getLogger(IntralinksMapper.class);
	private static final String LOGPREFIX = "IntralinksMapper: ";
	private static final String DELIMITER = " ==> ";
	
	private final Set<String> mDuplicateMappings; //this should always remain empty, but we'll use it to see if a dup happens
	private String mEntityName;
	private String mFilename;
	private IAPIContext mContext;
	private Map<String, IResearchType> mMappings;
	
	
	public IntralinksMapper (String pEntityName, String pFilename, IAPIContext pContext) throws BasinException
	{
		this.mEntityName = pEntityName;
		this.mFilename = pFilename;
		this.mContext = pContext;
		this.mMappings = new HashMap<String, IResearchType>();
		this.mDuplicateMappings = new HashSet<String>();
		
		// Loading is eager, so a missing entity or note, or a malformed line, makes construction
		// throw.
		loadMapping();
	}
	
	private void loadMapping () throws BasinException
	{
		IEntity myEntity = mContext.GetByName(IEntity.class, mEntityName);
		if (myEntity == null)
		{
			//no entity! Get out!!
			throw new BasinException(LOGPREFIX + "Could not find mapping entity with name " + mEntityName);
		}
		mLog.debug(LOGPREFIX + "Found entity with name " + mEntityName + " (id is : " + myEntity.GetId() + ")");
		IFile targetNote = IntralinksUtils.FindFileInEntity(myEntity, mFilename);
		
		if (targetNote == null)
		{
			throw new BasinException(LOGPREFIX + "No note found on " + mEntityName + " with filename " + mFilename);
		}
		
		mLog.debug(LOGPREFIX + "Found note entry for mapping data, (id is : " + targetNote.GetId() + ")");
		InputStream fileStream = null;
		try
		{
			fileStream = targetNote.GetFile();
			// Bytes are decoded with the platform default charset.
			BufferedReader br = new BufferedReader (new InputStreamReader(fileStream));
			String line = null;
			while ((line = br.readLine()) != null)
			{
				appendMapping(line);
			}
			
		
		}
		catch (IOException e)
		{
			throw new BasinException(LOGPREFIX + "IOException reading file from note...");
		}
		finally
		{
			if (fileStream != null)
			{
				try { fileStream.close(); } catch (IOException e) { mLog.debug(LOGPREFIX + "Could not close note stream."); }
			}
		}
	}
	
	public IResearchType getResearchType (String pWorkspace, String pPath)
	{
		// This must match the left side of a mapping line exactly: workspace "Deals" and path "/x"
		// give "Deals ::: /x".
		String key = pWorkspace + " ::: " + pPath;
		mLog.debug(LOGPREFIX + "Checking key: " + key);
		if (this.mMappings == null) return null;
		if (this.mMappings.containsKey(key))
		{
			return this.mMappings.get(key);
		}
		
		return null;
	}
	
	/**
	 * Returns the live set, not a copy.
	 */
	public Set<String> getDuplicateMappings() { return this.mDuplicateMappings; }
	
	/**
	 * Uses the same key form as getResearchType.
	 */
	public boolean isDuplicateMapping(String pExchange, String pPath)
	{
		String key = pExchange + " ::: " + pPath;
		if (mDuplicateMappings.contains(key))
		{
			return true;
		}
		else
		{
			return false;
		}
			
	}
	
	private void appendMapping(String pInput) throws BasinException
	{
		//each string is in the format:
		// <exchange marker> ==> <type marker>
		
		mLog.debug(LOGPREFIX + "AppendMapping Input: " + pInput);
		if (pInput.length() == 0) {mLog.debug(LOGPREFIX + "Found empty line. ignoring."); return;} //blank line
		if (Pattern.matches("^[\\s]*$",pInput)) {mLog.debug(LOGPREFIX + "Found all-whitespace line. Ignoring."); return;} //all whitespace
		// Only a '#' in the first column marks a comment; an indented '#' line is parsed as a
		// mapping.
		if (pInput.charAt(0) == '#')
		{
			mLog.debug(LOGPREFIX + "Found comment. ignoring.");
			return; //comment
		} 
		
		//split the input into chunks
		String [] parts = pInput.split(DELIMITER);
		
		// Both sides keep any surrounding spaces. "a ==> b ==> c" splits into three parts. "a ==>
		// " splits into one, because split drops trailing empty strings. Both throw.
		if (parts.length != 2)
		{
			throw new BasinException(LOGPREFIX + "Invalid input string (cannot split on \" ==> \", or split into more than two parts): " + pInput);
		}
		
		String key = parts[0];
		mLog.debug(LOGPREFIX + "using mapkey: " + key);
		String entryTypeName = parts[1];
		mLog.debug(LOGPREFIX + "using entrytypename: " + entryTypeName);
		
		IResearchType destType = this.mContext.GetByName(IResearchType.class, entryTypeName);
		// A line naming an unknown type is dropped before the duplicate check, so it neither maps
		// nor counts toward duplicates.
		if (destType == null)
		{
			mLog.error(LOGPREFIX + "Invalid entry-type (not found!) in line: " + pInput);
			return;
		}
		
		
		//initialize map if this is first
		if (mMappings == null)
		{
			mMappings = new HashMap<String, IResearchType>();
		}
		
		// A second occurrence of a key removes the earlier mapping and records the key. Later
		// occurrences fail the else-if, so a repeated key stays unmapped. For example, three lines
		// with the same key leave no mapping and one entry in the duplicate set.
		if (mMappings.containsKey(key))
		{
			//already in the map! this should NOT happen, but we'll spit out an error and nuke the mapping, to be paranoid.
			mMappings.remove(key);
			this.mDuplicateMappings.add(key);
			mLog.error(LOGPREFIX + "Mapping key specified more than once? (input was: " + pInput + "). Processing will continue without this mapping.");
		}
		else if (! mDuplicateMappings.contains(key)) //no dups at all should happen here.
		{
			mMappings.put(key, destType);
		}
		
	}
	
	
}
