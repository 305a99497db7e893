/*
 * Maps entry types between stored records, result-set rows and TSSEntryType marshalled objects,
 * and forwards create, delete, update and read by id to static methods of EntryTypeEntityBeanHib.
 * It also keeps static tables of the built-in type names and their ids, the file extensions and
 * uses tied to those types, and two id sets that block editing or deleting. The static block fills
 * the name and id tables before the extension and use maps, because LookupMap.put reads them. A
 * file extension is lowercased and looked up in sExtMap to get the type's (id, name) pair. Looking
 * up extensions or uses by type may query the entry type session through findEntryType.
 */
package com.pelvatra.basin.entry.type;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSEntryType;
import com.pelvatra.basin.encoding.TSSEntryTypeList;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;
import com.pelvatra.basin.encoding.types.TSSCacheCommandTSSCommandType;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.EntryTypeSession;
import com.pelvatra.basin.validate.Guard;

import java.io.Serializable;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class EntryTypeXMLEncoder extends XMLEncoder<TSSEntryType, EntryTypeEntityBeanHib> {

  /**
   * Single shared instance, created on the first getInstance call; the private constructor means
   * getInstance is the only way to get one.
   */
  private static EntryTypeXMLEncoder instance;  
  /**
    * Application entry type id.
    */
  public static final String APPLICATION = "Application";
  public static final String APPLICATION_ID = "d70218d00a16ada061c4043c5aa9e846";
  /**
    * Audio entry type id.
    */
  public static final String AUDIO = "Audio";
  public static final String AUDIO_ID = "d70218d00a16ada026fc89cd8d6afc05";
  /**
    * Call entry type id.
    */
  public static final String CALL = "Call";
  public static final String CALL_ID = "d70218d00a16ada01fcbbbdb860da60c";
  /**
    * Clip entry type id.
    */
  public static final String CLIP = "Clip";
  public static final String CLIP_ID = "d70218d00a16ada074b69a0ff66a97d9";
  /**
    * Comment entry type id.
    */
  public static final String COMMENT = "Comment";
  public static final String COMMENT_ID = "d70218d00a16ada071f72194c49a50c7";
  /**
    * Conference Call entry type id.
    */  
  public static final String CONFERENCE_CALL = "Conference Call";
  public static final String CONFERENCE_CALL_ID = "d70218d00a16ada0b59be9668f91f38c";
  /**
    * Email entry type id.
    */
  public static final String EMAIL = "Email";
  public static final String EMAIL_ID = "d70218d00a16ada09142334aacce0b36";
  /**
    * Email Attachment entry type id.
    */
  public static final String EMAIL_ATTACHMENT = "Email Attachment";
  public static final String EMAIL_ATTACHMENT_ID = "d70218d00a16ada055a3530a8739ccab";
  /**
    * Image entry type id.
    */
  public static final String IMAGE = "Image";
  public static final String IMAGE_ID = "d70218d00a16ada0d196a063c4a03432";
  /**
    * Memo entry type id.
    */
  public static final String MEMO = "Memo";
  public static final String MEMO_ID = "d70218d00a16ada0fb11e3fe5048bd73";
  /**
    * Model entry type id.
    */
  public static final String MODEL = "Model";
  public static final String MODEL_ID = "d70218d00a16ada0fe2d4dfe178bd113";
  /**
    * News entry type id.
    */
  public static final String NEWS = "News";
  public static final String NEWS_ID = "d70218d00a16ada04adaab99d32d3b88";
  /**
    * Presentation entry type id.
    */
  public static final String PRESENTATION = "Presentation";
  public static final String PRESENTATION_ID = "d70218d00a16ada0ceb1eb388c0d85ce";
  /**
    * Press Release entry type id.
    */
  public static final String PRESS_RELEASE = "Press Release";
  public static final String PRESS_RELEASE_ID = "d70218d00a16ada0ed65b9b9a0e5ea8d";
  /**
    * Report entry type id.
    */
  public static final String REPORT = "Report";
  public static final String REPORT_ID = "d70218d00a16ada0c812c4269f6daa32";
  /**
    * SEC10K entry type id.
    */
  public static final String SEC10K = "SEC10K";
  public static final String SEC10K_ID = "d70218d00a16ada0f36f0302921ee493";
  /** 
    * SEC10Q entry type id.
    */
  public static final String SEC10Q = "SEC10Q";
  public static final String SEC10Q_ID = "d70218d00a16ada00ccdce82aa3707ce";
  /**
    * SEC8K entry type id.
    */
  public static final String SEC8K = "SEC8K";
  public static final String SEC8K_ID = "d70218d00a16ada0e92c1a4a76940e0f";
  /**
    * Tamale Note entry type id.
    */
  public static final String TAMALE_NOTE = "TamaleNote";
  public static final String TAMALE_NOTE_ID = "d70218d00a16ada08d6bf55b0b29ef9b";
  /**
    * Tamale Event entry type id.
    */  
  public static final String TAMALE_EVENT = "TamaleEvent";
  public static final String TAMALE_EVENT_ID = "1014983443304171be6009349b6afa33";
  
  
  /**
   * The Deposited Blast Email entry type id.
   */
  public static final String DEPOSITED_BLAST_EMAIL = "Deposited Blast Email";
  public static final String DEPOSITED_BLAST_EMAIL_ID = "61d45c9281484c1da3ce3c2e044f74c5";
  
  /**
   * Type ids that canEditEntryType rejects; only the blast email id here has a named constant.
   */
  private static final Set nonEditableEntryTypes = 
    new HashSet(Arrays.asList(new String[] {
      DEPOSITED_BLAST_EMAIL_ID, 
      "d14137610a16ada09f54bdf7dcdca652", 
      "d1414eb20a16ada0837a98dfff62619e", 
      "d140f72b0a16ada05cb6eda6682bf60e", 
      "d143e9cf0a16ada08e9fad993eb0fb63", 
      "d14117940a16ada0f0ab9a4fd9051cc6", 
      "d1440b220a16ada0a55d8d481534b673",
    }));

  
  
  /**
   * Type ids that canDeleteEntryType rejects: the non-editable ids plus TAMALE_NOTE_ID and
   * TAMALE_EVENT_ID, so those two types can be edited but not deleted.
   */
  private static final Set nonDeleteableEntryTypes = 
    new HashSet(Arrays.asList(new String[] {
      TAMALE_NOTE_ID,
      TAMALE_EVENT_ID,
      DEPOSITED_BLAST_EMAIL_ID, 
      "d14137610a16ada09f54bdf7dcdca652", 
      "d1414eb20a16ada0837a98dfff62619e", 
      "d140f72b0a16ada05cb6eda6682bf60e", 
      "d143e9cf0a16ada08e9fad993eb0fb63", 
      "d14117940a16ada0f0ab9a4fd9051cc6", 
      "d1440b220a16ada0a55d8d481534b673",
    }));

  // Key is 2-array of TypeID, TypeName. TypeID must be first. If TypeName exists, must exist in both spots.
  protected static class LookupMap { 
    /**
     * Both the id and the name of a type are keys here, and both point to the same list object.
     */
    private HashMap<String, List<String>> keyToValue = new HashMap<String, List<String>>();
    /**
     * Reverse index from each listed value to the (id, name) pair it was last stored under.
     */
    private HashMap<String, String[]> valueToKey = new HashMap<String, String[]>();
    
    /**
     * Stores the list under key[0] and key[1] and points every value in it back at the key array.
     * If a value is already present under another key, this later put replaces it in valueToKey.
     */
    public void put(String[] key, List<String> values) {
      keyToValue.put(key[0], values);
      keyToValue.put(key[1], values);
      for (String value : values)
        valueToKey.put(value, key);
    }

    /**
     * Builds the (id, name) pair from the default tables, so it gives full pairs only after the
     * static block has filled sDefaultIDByName and sDefaultNameByID.
     */
    public void put(String key, List<String> values) {
      String id = sDefaultIDByName.get(key); // Assume passed value is TypeName and see if it can get TypeID instead.
      // The argument was not a known default name, so it is treated as an id; if it is not a known
      // default id either, the name slot of the pair is null.
      if (id == null)
        put(new String[] {key, sDefaultNameByID.get(key)}, values);
      else
        put(new String[] {id, key}, values);
    }
    
    /**
     * Accepts either a type id or a type name; returns null for an unknown key.
     */
    public List<String> get(String key) {
      return keyToValue.get(key);
    }

    /**
     * Returns the (id, name) pair whose list holds this value, or null.
     */
    public String[] getKey(String value) {
      return valueToKey.get(value);
    }
  }
  
  /**
   * Built-in type name to id, for example "Report" to REPORT_ID; filled in the static block.
   */
  protected static HashMap<String, String> sDefaultIDByName = new HashMap<String, String>(19);
  /**
   * Inverse of sDefaultIDByName, filled in the static block with the same pairs.
   */
  protected static HashMap<String, String> sDefaultNameByID = new HashMap<String, String>(19);
  /**
   * File extensions per built-in type; each stored extension is lowercase and starts with a dot.
   */
  protected static LookupMap sExtMap = new LookupMap();
  /**
   * Use labels per built-in type, read through getUsesByType.
   */
  protected static LookupMap sUseMap = new LookupMap();

  /**
   * Returns null for a name that is not one of the built-in names listed in the static block.
   */
  public static String getDefaultIDByDefaultName(String pTypeName) {
    return sDefaultIDByName.get(pTypeName);
  }

  public static String getDefaultNameByDefaultID(String pTypeID) {
    return sDefaultNameByID.get(pTypeID);
  }
  
  /**
   * Attempts to determine the entry type of a file based on its extension.
   * @param ext File extension.
   * @return A guessed entry type ID.
   */
  public static String getTypeIDByExt(String ext) {
    if (ext == null) return null;
    // Keys in sExtMap are lowercase, so ".PDF" becomes ".pdf" and matches the Report entry; "pdf"
    // without a dot matches nothing and gives null.
    String[] exts = sExtMap.getKey(ext.toLowerCase());
    // Slot 0 of the key pair is the type id, for example REPORT_ID for ".pdf".
    return exts != null ? exts[0] : null;
  }
  
  // Provided in case the TypeID moves or is missing
  public static String getTypeNameByExt(String ext) {
    if (ext == null) return null;
    String[] exts = sExtMap.getKey(ext.toLowerCase());
    // Slot 1 of the key pair is the type name, for example "Report" for ".pdf".
    return exts != null ? exts[1] : null;
  }
  
  /**
   * Finds the list for a type by id first and falls back to its name. A type named "Image" with
   * its own id gets the image extensions unless the session finds a stored type with IMAGE_ID
   * whose id differs from the given type's id; in that case the result is null.
   */
  protected List<String> getMappedItemByType(TSSEntryType pType, LookupMap map) throws Exception {
    List<String> items = map.get(pType.getTypeID());
    if (items == null) {
      items = map.get(pType.getTypeName()); // If no key, fall back to the type name
      if (items != null) {
        // Asks the entry type session for the type that owns the default id of this name, so each
        // call that reaches the fallback makes a session round trip.
        TSSEntryType enterpriseType = findEntryType(sDefaultIDByName.get(pType.getTypeName()), null);
        if (enterpriseType != null && !enterpriseType.getTypeID().equals(pType.getTypeID())) // Default id belongs to another type, don't guess and return null
          items = null;
      }      
    }
    // Null means no list is known for this type.
    return items;
  }

  public List<String> getDefaultExtsByType(TSSEntryType pType) throws Exception {
    return getMappedItemByType(pType, sExtMap);
  }
  public List<String> getUsesByType(TSSEntryType pType) throws Exception {
    return getMappedItemByType(pType, sUseMap);
  }
  
  /**
   * Private so that instances come only from getInstance.
   */
  private EntryTypeXMLEncoder(){ }
  
  public static EntryTypeXMLEncoder getInstance(){
    if(instance == null){
      instance = new EntryTypeXMLEncoder();
    }
    return instance;
  }
  
  protected com.pelvatra.basin.MarshalledObject createCommand(com.pelvatra.basin.encoding.TSSCacheCommand pCommand, com.pelvatra.basin.MarshalledObject root){
    // Expects root to be the TSSEntryTypeList from createRoot and attaches it to the command,
    // returning the same command object.
    pCommand.setTSSEntryTypeList((com.pelvatra.basin.encoding.TSSEntryTypeList)root);
    return pCommand;
  }
  
  protected com.pelvatra.basin.MarshalledObject createRoot(CacheCommand pCommand){
    // A fresh, empty list for each call; addEncodedItem appends encoded types to it.
    return new com.pelvatra.basin.encoding.TSSEntryTypeList();
  }

  public com.pelvatra.basin.MarshalledObject encodeItemElement(Object pItem, TSSCacheCommand pComm) {
    // The item must be an EntryTypeEntityBeanHib; any other type throws ClassCastException at this
    // cast.
    EntryTypeEntityBeanHib typeRecord = (EntryTypeEntityBeanHib)pItem;
    TSSEntryType type = new TSSEntryType();
    type.setTypeID(typeRecord.getID());
    type.setTypeName(typeRecord.getName());
    return type;
  }

  public com.pelvatra.basin.encoding.TSSEntryType encodeItemElement(ResultSet pItem) throws Exception {
    // The checks in this method and in create, delete, update and read run before any data is read
    // or any delegate is called.
    Guard.notNull(pItem, "pItem", "ResultSet");
    
    TSSEntryType type = new TSSEntryType();
    // Reads the "id" and "name" columns of the row the cursor is on now; this method does not move
    // the cursor.
    type.setTypeID(pItem.getString("id"));
    type.setTypeName(pItem.getString("name"));
    
    return type;
  }
  
  public final void create(TSSEntryType pEntryType) throws Exception {
  	Guard.notNull(pEntryType, "pEntryType", "TSSEntryType");
  	// Passes the marshalled type straight to the record class, with no conversion in this class.
  	EntryTypeEntityBeanHib.insert(pEntryType);
  }
  
  public final void delete(TSSEntryType pEntryType) throws Exception {
  	Guard.notNull(pEntryType, "pEntryType", "TSSEntryType");
  	EntryTypeEntityBeanHib.delete(pEntryType);
  }
  
  public final void update(TSSEntryType pEntryType) throws Exception {
  	Guard.notNull(pEntryType, "pEntryType", "TSSEntryType");
  	EntryTypeEntityBeanHib.update(pEntryType);
  }

  public final TSSEntryType read(TSSEntryType pEntryType) throws Exception {
  	Guard.notNull(pEntryType, "pEntryType", "TSSEntryType");
  	// Only the type id of the argument is used; its name is ignored.
  	return EntryTypeEntityBeanHib.getByID(pEntryType.getTypeID());
  }

  public void addEncodedItem(MarshalledObject pItem, MarshalledObject pRoot){
    ((TSSEntryTypeList)pRoot).addTSSEntryType((TSSEntryType)pItem);
  }
  
  public static boolean canEditEntryType(final String entryTypeId) {
    // A null or unknown id is not in the set, so it counts as editable.
    if (nonEditableEntryTypes.contains(entryTypeId)) {
      return false;
    } else {
      return true;
    }
  }

  public static boolean canDeleteEntryType(String typeID) {
    // A null or unknown id is not in the set, so it counts as deletable.
    if (nonDeleteableEntryTypes.contains(typeID)) {
      return false;
    } else {
      return true;
    }
  }

  public EntryTypeEntityBeanHib loadRecord(TSSEntryType pItem) throws Exception {
    throw new Exception("No Longer Implemented");
  }

  public EntryTypeEntityBeanHib loadRecord(Serializable id) throws Exception {
    throw new Exception("No Longer Implemented");
  }

  public EntryTypeEntityBeanHib getRecord(TSSEntryType pItem) throws Exception {
    throw new Exception("No Longer Implemented");
  }

  public EntryTypeEntityBeanHib getRecord(Serializable id) throws Exception {
    throw new Exception("No Longer Implemented");
  }

  protected void copyMarshalledObjectToRecord(TSSEntryType pItem, EntryTypeEntityBeanHib pRecord) throws Exception {
    throw new Exception("No Longer Implemented");
  }

  // Looks up a single entry type by id and/or name through the entry type session.
  protected TSSEntryType findEntryType(String pTypeID, String pTypeName) throws Exception {
    // Builds a FIND command that carries one TSSEntryType holding the id and name to search by;
    // either value may be null.
    TSSCacheCommand command = new TSSCacheCommand();
    command.setChangeTarget(TSSCacheCommandChangeTargetType.ENTRYTYPE);
    TSSEntryTypeList typeList = new TSSEntryTypeList();
    TSSEntryType type = new TSSEntryType();
    type.setTypeID(pTypeID);
    type.setTypeName(pTypeName);
    typeList.addTSSEntryType(type);
    command.setTSSEntryTypeList(typeList);
    command.setTSSCommand(TSSCacheCommandTSSCommandType.FIND);
    // Sends the command through the entry type session looked up via EjbUtil; any exception from
    // that call goes to the caller.
    TSSCacheCommand result = EjbUtil.getInstance(EntryTypeSession.class).findCommand(command);
    // A null result, a missing list or an empty list all give null; when there are several
    // matches, only the first one is returned.
    if (result != null && result.getTSSEntryTypeList() != null
        && result.getTSSEntryTypeList().getTSSEntryTypeCount() > 0) {
      return result.getTSSEntryTypeList().getTSSEntryType(0);
    }
    return null;
  }

  static {
	  
  	// These two tables must be filled before the sExtMap and sUseMap puts below; otherwise
  	// LookupMap.put would store "Application" in the id slot, and getTypeIDByExt(".exe") would
  	// return the name instead of APPLICATION_ID.
  	sDefaultIDByName.put(APPLICATION, APPLICATION_ID);
  	sDefaultIDByName.put(AUDIO, AUDIO_ID);
  	sDefaultIDByName.put(CALL, CALL_ID);
  	sDefaultIDByName.put(CLIP, CLIP_ID);
  	sDefaultIDByName.put(COMMENT, COMMENT_ID);
  	sDefaultIDByName.put(CONFERENCE_CALL, CONFERENCE_CALL_ID);
  	sDefaultIDByName.put(EMAIL, EMAIL_ID);
  	sDefaultIDByName.put(EMAIL_ATTACHMENT, EMAIL_ATTACHMENT_ID);
  	sDefaultIDByName.put(IMAGE, IMAGE_ID);
  	sDefaultIDByName.put(MEMO, MEMO_ID);
  	sDefaultIDByName.put(MODEL, MODEL_ID);
  	sDefaultIDByName.put(NEWS, NEWS_ID);
  	sDefaultIDByName.put(PRESENTATION, PRESENTATION_ID);
  	sDefaultIDByName.put(PRESS_RELEASE, PRESS_RELEASE_ID);
  	sDefaultIDByName.put(REPORT, REPORT_ID);
  	sDefaultIDByName.put(SEC10K, SEC10K_ID);
  	sDefaultIDByName.put(SEC10Q, SEC10Q_ID);
  	sDefaultIDByName.put(SEC8K, SEC8K_ID);
  	sDefaultIDByName.put(TAMALE_NOTE, TAMALE_NOTE_ID);
  	sDefaultIDByName.put(TAMALE_EVENT, TAMALE_EVENT_ID);
  	sDefaultIDByName.put(DEPOSITED_BLAST_EMAIL, DEPOSITED_BLAST_EMAIL_ID);

  	// Same pairs as above with key and value swapped, so each built-in id resolves back to its
  	// name.
  	sDefaultNameByID.put(APPLICATION_ID, APPLICATION);
  	sDefaultNameByID.put(AUDIO_ID, AUDIO);
  	sDefaultNameByID.put(CALL_ID, CALL);
  	sDefaultNameByID.put(CLIP_ID, CLIP);
  	sDefaultNameByID.put(COMMENT_ID, COMMENT);
  	sDefaultNameByID.put(CONFERENCE_CALL_ID, CONFERENCE_CALL);
  	sDefaultNameByID.put(EMAIL_ID, EMAIL);
  	sDefaultNameByID.put(EMAIL_ATTACHMENT_ID, EMAIL_ATTACHMENT);
  	sDefaultNameByID.put(IMAGE_ID, IMAGE);
  	sDefaultNameByID.put(MEMO_ID, MEMO);
  	sDefaultNameByID.put(MODEL_ID, MODEL);
  	sDefaultNameByID.put(NEWS_ID, NEWS);
  	sDefaultNameByID.put(PRESENTATION_ID, PRESENTATION);
  	sDefaultNameByID.put(PRESS_RELEASE_ID, PRESS_RELEASE);
  	sDefaultNameByID.put(REPORT_ID, REPORT);
  	sDefaultNameByID.put(SEC10K_ID, SEC10K);
  	sDefaultNameByID.put(SEC10Q_ID, SEC10Q);
  	sDefaultNameByID.put(SEC8K_ID, SEC8K);
  	sDefaultNameByID.put(TAMALE_NOTE_ID, TAMALE_NOTE);
  	sDefaultNameByID.put(TAMALE_EVENT_ID, TAMALE_EVENT);
  	sDefaultNameByID.put(DEPOSITED_BLAST_EMAIL_ID, DEPOSITED_BLAST_EMAIL);  	

    // Each put receives a new list, because LookupMap keeps the list object itself and not a copy
    // of it.
    List<String> exts = new java.util.LinkedList<String>();  
    exts.add(".exe");
    // Passes the type name, which LookupMap.put turns into the pair (APPLICATION_ID,
    // "Application").
    sExtMap.put(APPLICATION, exts);
    exts = new java.util.LinkedList<String>();
    exts.add(".mp3");
    exts.add(".wav");
    sExtMap.put(AUDIO, exts);
    exts = new java.util.LinkedList<String>();    
    exts.add(".txt");
    exts.add(".htm");
    exts.add(".html");
    exts.add(".xml");
    sExtMap.put(CLIP, exts);
    exts = new java.util.LinkedList<String>();
    exts.add(".eml");
    exts.add(".msg");
    exts.add(".ndl");
    exts.add(".mime");
    exts.add(".pst");
    sExtMap.put(EMAIL, exts);
    exts = new java.util.LinkedList<String>();
    exts.add("Email Adapter");
    // Use labels go into sUseMap, not sExtMap, so getTypeIDByExt does not match them.
    sUseMap.put(EMAIL, exts);
    exts = new java.util.LinkedList<String>();
    exts.add("Livewire attachments");
    sUseMap.put(EMAIL_ATTACHMENT, exts);
    exts = new java.util.LinkedList<String>();
    exts.add(".jpg");
    exts.add(".jpeg");
    exts.add(".gif");
    exts.add(".png");
    exts.add(".bmp");
    sExtMap.put(IMAGE, exts);
    exts = new java.util.LinkedList<String>();
    exts.add(".xls");
    exts.add(".xlsx");
    sExtMap.put(MODEL, exts);
    exts = new java.util.LinkedList<String>();
    exts.add(".ppt");
    exts.add(".pptx");
    sExtMap.put(PRESENTATION, exts);
    exts = new java.util.LinkedList<String>();
    exts.add(".doc");
    exts.add(".docx");
    exts.add(".rtf");
    exts.add(".pdf");
    exts.add(".dot");
    sExtMap.put(REPORT, exts);
    exts = new java.util.LinkedList<String>();
    exts.add("Tamale RMS");
    sUseMap.put(TAMALE_NOTE, exts);
    // Both types share one list, so "Tamale RMS" maps back through getKey to the event pair,
    // written by this later put, and not to the note pair.
    sUseMap.put(TAMALE_EVENT, exts);      

  }
}
