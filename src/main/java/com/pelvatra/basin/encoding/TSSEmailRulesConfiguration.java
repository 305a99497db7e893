/*
 * Holds the settings of one email rule as a mutable bean that Castor turns into XML and back. Each
 * scalar keeps a value, and each primitive one also has a _has_ flag that only its setter raises
 * and only its delete method lowers. Seven string lists hold address, domain, word and tag entries
 * behind add, set, get, remove, clear and enumerate methods. The constructor fills defaults and
 * empty LinkedLists; marshal writes the object through a Castor Marshaller, unmarshal builds one
 * from a Reader, and validate and isValid run Castor's Validator over it. equals compares every
 * field, flags included, after a superclass check.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;
import com.pelvatra.basin.encoding.types.Conjunctions;
import com.pelvatra.basin.encoding.types.EmailRulesPrivacy;

import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;

import org.exolab.castor.util.IteratorEnumeration;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

/**
 * The superclass's equals is consulted before any field declared here, so two instances can differ
 * through state kept in MarshalledObject alone.
 */
public class TSSEmailRulesConfiguration extends MarshalledObject implements Serializable {
	
	private String _version;
	private String _ID;
	private String _name;
	private String _loginID;
	private EmailRulesPrivacy _privacy;
	private int _priority;
	/**
	 * _has_priority and the other _has_ flags record whether the paired primitive was given
	 * through its setter, since a primitive cannot hold null; they start false, and the delete
	 * methods reset them without touching the value.
	 */
	private boolean _has_priority;
	private boolean _isActive;
	private boolean _has_isActive;
	/**
	 * The seven lists are raw Lists that the methods below treat as lists of String; each starts
	 * as an empty LinkedList, but an AsReference setter can replace it with any List the caller
	 * owns.
	 */
	private List _sentNotFromTheFollowingDomainsList;
	private List _sentToTheFollowingAddressesList;
	private List _sentFromTheFollowingAddressesList;
	private List _sentFromTheFollowingDomainsList;
	private List _containsSpecificWordsInTheSubjectLineList;
	private List _containsSpecificWordsInTheBodyList;
	private Conjunctions _connector;
	private boolean _runLivewireSmartTaggingBody;
	private boolean _has_runLivewireSmartTaggingBody;
	private boolean _runLivewireSmartTaggingSubjectLine;
	private boolean _has_runLivewireSmartTaggingSubjectLine;
	private String _automaticallyTagTheSubmitterWith;
	private String _automaticallyTagTheTypeWith;
	private boolean _useLevenshteinEntryTypeMatching;
	private boolean _has_useLevenshteinEntryTypeMatching;
	private int _levenshteinThreshold;
	private boolean _has_levenshteinThreshold;
	private float _normalizedMatchThreshold;
	private boolean _has_normalizedMatchThreshold;
	private String _automaticallyTagTheSourceWith;
	private List _automaticallyTagTheEntitiesWithList;
	private String _entityDomainAttributeDefinitionID;
	private String _entityDomainEntryTypeID;
	private boolean _depositDirectly;
	private boolean _has_depositDirectly;
	private boolean _insertIntoLivewire;
	private boolean _has_insertIntoLivewire;

	/**
	 * Sets the defaults: version 1.0, priority 0, active, privacy ME, connector AND, smart tagging
	 * and Levenshtein matching off, Levenshtein threshold 2, normalized match threshold 0.5,
	 * deposit and insert off, and empty lists. The _has_ flags stay false, so a fresh object
	 * reports hasPriority() false even though getPriority() returns 0.
	 */
	public TSSEmailRulesConfiguration() {
		_version = "1.0";
		_priority = 0;
		_isActive = true;
		_privacy = EmailRulesPrivacy.valueOf("ME");
		_connector = Conjunctions.valueOf("AND");
		_runLivewireSmartTaggingBody = false;
		_runLivewireSmartTaggingSubjectLine = false;
		_useLevenshteinEntryTypeMatching = false;
		_levenshteinThreshold = 2;
		_normalizedMatchThreshold = .5f;
		_depositDirectly = false;
		_insertIntoLivewire = false;
		// These setter calls run after the direct assignments above, so they decide the stored
		// version and privacy; changing only the earlier assignment would have no effect.
		setVersion("1.0");
		setPrivacy(EmailRulesPrivacy.valueOf("ME"));
		// Each list gets its own LinkedList, so no two lists or instances share storage until an
		// AsReference setter is used.
		_sentNotFromTheFollowingDomainsList = new LinkedList();
		_sentToTheFollowingAddressesList = new LinkedList();
		_sentFromTheFollowingAddressesList = new LinkedList();
		_sentFromTheFollowingDomainsList = new LinkedList();
		_containsSpecificWordsInTheSubjectLineList = new LinkedList();
		_containsSpecificWordsInTheBodyList = new LinkedList();
		// Likewise reassigns the connector already set to AND; this later call is what leaves it
		// at AND.
		setConnector(Conjunctions.valueOf("AND"));
		_automaticallyTagTheEntitiesWithList = new LinkedList();
	}

	/**
	 * Appends to the end; on the default LinkedList, duplicates and null entries are both kept,
	 * and this form never hits an index bound.
	 */
	public void addAutomaticallyTagTheEntitiesWith(String vAutomaticallyTagTheEntitiesWith) throws IndexOutOfBoundsException {
		_automaticallyTagTheEntitiesWithList.add(vAutomaticallyTagTheEntitiesWith);
	}

	/**
	 * Inserts at index and shifts later entries right. index may equal the current size, which
	 * appends: on a list of 3 entries, index 3 works while 4 or -1 throws
	 * IndexOutOfBoundsException from the list itself. The indexed set method rejects 3.
	 */
	public void addAutomaticallyTagTheEntitiesWith(int index, String vAutomaticallyTagTheEntitiesWith) throws IndexOutOfBoundsException {
		_automaticallyTagTheEntitiesWithList.add(index, vAutomaticallyTagTheEntitiesWith);
	}

	public void addContainsSpecificWordsInTheBody(String vContainsSpecificWordsInTheBody) throws IndexOutOfBoundsException {
		_containsSpecificWordsInTheBodyList.add(vContainsSpecificWordsInTheBody);
	}

	public void addContainsSpecificWordsInTheBody(int index,String vContainsSpecificWordsInTheBody) throws IndexOutOfBoundsException {
		_containsSpecificWordsInTheBodyList.add(index, vContainsSpecificWordsInTheBody);
	}

	public void addContainsSpecificWordsInTheSubjectLine(String vContainsSpecificWordsInTheSubjectLine) throws IndexOutOfBoundsException {
		_containsSpecificWordsInTheSubjectLineList.add(vContainsSpecificWordsInTheSubjectLine);
	}

	public void addContainsSpecificWordsInTheSubjectLine(int index, String vContainsSpecificWordsInTheSubjectLine) throws IndexOutOfBoundsException {
		_containsSpecificWordsInTheSubjectLineList.add(index, vContainsSpecificWordsInTheSubjectLine);
	}

	public void addSentFromTheFollowingAddresses(String vSentFromTheFollowingAddresses) throws IndexOutOfBoundsException {
		_sentFromTheFollowingAddressesList.add(vSentFromTheFollowingAddresses);
	}

	public void addSentFromTheFollowingAddresses(int index, String vSentFromTheFollowingAddresses) throws IndexOutOfBoundsException {
		_sentFromTheFollowingAddressesList.add(index, vSentFromTheFollowingAddresses);
	}

	public void addSentFromTheFollowingDomains(String vSentFromTheFollowingDomains) throws IndexOutOfBoundsException {
		_sentFromTheFollowingDomainsList.add(vSentFromTheFollowingDomains);
	}

	public void addSentFromTheFollowingDomains(int index, String vSentFromTheFollowingDomains) throws IndexOutOfBoundsException {
		_sentFromTheFollowingDomainsList.add(index, vSentFromTheFollowingDomains);
	}

	public void addSentNotFromTheFollowingDomains(String vSentNotFromTheFollowingDomains) throws IndexOutOfBoundsException {
		_sentNotFromTheFollowingDomainsList.add(vSentNotFromTheFollowingDomains);
	}

	public void addSentNotFromTheFollowingDomains(int index, String vSentNotFromTheFollowingDomains) throws IndexOutOfBoundsException {
		_sentNotFromTheFollowingDomainsList.add(index, vSentNotFromTheFollowingDomains);
	}

	public void addSentToTheFollowingAddresses(String vSentToTheFollowingAddresses) throws IndexOutOfBoundsException {
		_sentToTheFollowingAddressesList.add(vSentToTheFollowingAddresses);
	}

	public void addSentToTheFollowingAddresses(int index, String vSentToTheFollowingAddresses) throws IndexOutOfBoundsException {
		_sentToTheFollowingAddressesList.add(index, vSentToTheFollowingAddresses);
	}

	/**
	 * removeAll delegates to clear, so both empty the same list object; a list handed out earlier
	 * by the AsReference getter is emptied too.
	 */
	public void removeAllAutomaticallyTagTheEntitiesWith() {
		clearAutomaticallyTagTheEntitiesWith();
	}

	public void clearAutomaticallyTagTheEntitiesWith() {
		_automaticallyTagTheEntitiesWithList.clear();
	}

	public void removeAllContainsSpecificWordsInTheBody() {
		clearContainsSpecificWordsInTheBody();
	}

	public void clearContainsSpecificWordsInTheBody() {
		_containsSpecificWordsInTheBodyList.clear();
	}

	public void removeAllContainsSpecificWordsInTheSubjectLine() {
		clearContainsSpecificWordsInTheSubjectLine();
	}

	public void clearContainsSpecificWordsInTheSubjectLine() {
		_containsSpecificWordsInTheSubjectLineList.clear();
	}

	public void removeAllSentFromTheFollowingAddresses() {
		clearSentFromTheFollowingAddresses();
	}

	public void clearSentFromTheFollowingAddresses() {
		_sentFromTheFollowingAddressesList.clear();
	}

	public void removeAllSentFromTheFollowingDomains() {
		clearSentFromTheFollowingDomains();
	}

	public void clearSentFromTheFollowingDomains() {
		_sentFromTheFollowingDomainsList.clear();
	}

	public void removeAllSentNotFromTheFollowingDomains() {
		clearSentNotFromTheFollowingDomains();
	}

	public void clearSentNotFromTheFollowingDomains() {
		_sentNotFromTheFollowingDomainsList.clear();
	}

	public void removeAllSentToTheFollowingAddresses() {
		clearSentToTheFollowingAddresses();
	}

	public void clearSentToTheFollowingAddresses() {
		_sentToTheFollowingAddressesList.clear();
	}

	/**
	 * Lowers the flag only: getDepositDirectly still returns the last stored value, and equals
	 * still compares that value, so two objects that differ only in a deleted value remain
	 * unequal.
	 */
	public void deleteDepositDirectly() {
		_has_depositDirectly= false;
	}

	public void deleteInsertIntoLivewire() {
		_has_insertIntoLivewire= false;
	}

	public void deleteIsActive() {
		_has_isActive= false;
	}

	public void deleteLevenshteinThreshold() {
		_has_levenshteinThreshold= false;
	}

	public void deleteNormalizedMatchThreshold() {
		_has_normalizedMatchThreshold= false;
	}

	public void deletePriority() {
		_has_priority= false;
	}

	public void deleteRunLivewireSmartTaggingBody() {
		_has_runLivewireSmartTaggingBody= false;
	}

	public void deleteRunLivewireSmartTaggingSubjectLine() {
		_has_runLivewireSmartTaggingSubjectLine= false;
	}

	public void deleteUseLevenshteinEntryTypeMatching() {
		_has_useLevenshteinEntryTypeMatching= false;
	}

	/**
	 * Wraps a live iterator over the list rather than a copy; if entries are added or removed
	 * through this object while the Enumeration is in use, the wrapped LinkedList iterator throws
	 * ConcurrentModificationException when it next advances.
	 */
	public Enumeration enumerateAutomaticallyTagTheEntitiesWith() {
		return new IteratorEnumeration(_automaticallyTagTheEntitiesWithList.iterator());
	}

	public Enumeration enumerateContainsSpecificWordsInTheBody() {
		return new IteratorEnumeration(_containsSpecificWordsInTheBodyList.iterator());
	}

	public Enumeration enumerateContainsSpecificWordsInTheSubjectLine() {
		return new IteratorEnumeration(_containsSpecificWordsInTheSubjectLineList.iterator());
	}

	public Enumeration enumerateSentFromTheFollowingAddresses() {
		return new IteratorEnumeration(_sentFromTheFollowingAddressesList.iterator());
	}

	public Enumeration enumerateSentFromTheFollowingDomains() {
		return new IteratorEnumeration(_sentFromTheFollowingDomainsList.iterator());
	}

	public Enumeration enumerateSentNotFromTheFollowingDomains() {
		return new IteratorEnumeration(_sentNotFromTheFollowingDomainsList.iterator());
	}

	public Enumeration enumerateSentToTheFollowingAddresses() {
		return new IteratorEnumeration(_sentToTheFollowingAddressesList.iterator());
	}

	/**
	 * Compares field by field in declaration order and returns false at the first difference. The
	 * _has_ flags count too, so new TSSEmailRulesConfiguration() and one after setPriority(0)
	 * differ although both hold priority 0.
	 */
	@Override
	public boolean equals(Object obj) {
		if ( this == obj )
			return true;

		// A false from the superclass ends the comparison before any field declared here is read.
		if (super.equals(obj)==false)
			return false;

		// Any object that is not a TSSEmailRulesConfiguration, null included since instanceof is
		// false for null, falls through to the final return false.
		if (obj instanceof TSSEmailRulesConfiguration) {

			TSSEmailRulesConfiguration temp = (TSSEmailRulesConfiguration)obj;
			// Each reference field uses the same three-way test: both null counts as equal,
			// exactly one null counts as unequal, and otherwise the field's own equals decides.
			if (this._version != null) {
				if (temp._version == null) return false;
				else if (!(this._version.equals(temp._version))) 
					return false;
			}
			else if (temp._version != null)
				return false;
			if (this._ID != null) {
				if (temp._ID == null) return false;
				else if (!(this._ID.equals(temp._ID))) 
					return false;
			}
			else if (temp._ID != null)
				return false;
			if (this._name != null) {
				if (temp._name == null) return false;
				else if (!(this._name.equals(temp._name))) 
					return false;
			}
			else if (temp._name != null)
				return false;
			if (this._loginID != null) {
				if (temp._loginID == null) return false;
				else if (!(this._loginID.equals(temp._loginID))) 
					return false;
			}
			else if (temp._loginID != null)
				return false;
			if (this._privacy != null) {
				if (temp._privacy == null) return false;
				else if (!(this._privacy.equals(temp._privacy))) 
					return false;
			}
			else if (temp._privacy != null)
				return false;
			// Primitive fields compare by value with !=, each value checked before its _has_ flag,
			// and both must match.
			if( this._priority != temp._priority ) {
				return false;
			}
			if( this._has_priority != temp._has_priority ) {
				return false;
			}
			if( this._isActive != temp._isActive ) {
				return false;
			}
			if( this._has_isActive != temp._has_isActive ) {
				return false;
			}
			// Lists compare with List.equals, which requires the same size and equal elements in
			// the same order. So [a, b] and [b, a] are unequal, while a LinkedList and any other
			// List holding the same sequence compare equal.
			if (this._sentNotFromTheFollowingDomainsList != null) {
				if (temp._sentNotFromTheFollowingDomainsList == null) return false;
				else if (!(this._sentNotFromTheFollowingDomainsList.equals(temp._sentNotFromTheFollowingDomainsList))) 
					return false;
			}
			else if (temp._sentNotFromTheFollowingDomainsList != null)
				return false;
			if (this._sentToTheFollowingAddressesList != null) {
				if (temp._sentToTheFollowingAddressesList == null) return false;
				else if (!(this._sentToTheFollowingAddressesList.equals(temp._sentToTheFollowingAddressesList))) 
					return false;
			}
			else if (temp._sentToTheFollowingAddressesList != null)
				return false;
			if (this._sentFromTheFollowingAddressesList != null) {
				if (temp._sentFromTheFollowingAddressesList == null) return false;
				else if (!(this._sentFromTheFollowingAddressesList.equals(temp._sentFromTheFollowingAddressesList))) 
					return false;
			}
			else if (temp._sentFromTheFollowingAddressesList != null)
				return false;
			if (this._sentFromTheFollowingDomainsList != null) {
				if (temp._sentFromTheFollowingDomainsList == null) return false;
				else if (!(this._sentFromTheFollowingDomainsList.equals(temp._sentFromTheFollowingDomainsList))) 
					return false;
			}
			else if (temp._sentFromTheFollowingDomainsList != null)
				return false;
			if (this._containsSpecificWordsInTheSubjectLineList != null) {
				if (temp._containsSpecificWordsInTheSubjectLineList == null) return false;
				else if (!(this._containsSpecificWordsInTheSubjectLineList.equals(temp._containsSpecificWordsInTheSubjectLineList))) 
					return false;
			}
			else if (temp._containsSpecificWordsInTheSubjectLineList != null)
				return false;
			if (this._containsSpecificWordsInTheBodyList != null) {
				if (temp._containsSpecificWordsInTheBodyList == null) return false;
				else if (!(this._containsSpecificWordsInTheBodyList.equals(temp._containsSpecificWordsInTheBodyList))) 
					return false;
			}
			else if (temp._containsSpecificWordsInTheBodyList != null)
				return false;
			if (this._connector != null) {
				if (temp._connector == null) return false;
				else if (!(this._connector.equals(temp._connector))) 
					return false;
			}
			else if (temp._connector != null)
				return false;
			if( this._runLivewireSmartTaggingBody != temp._runLivewireSmartTaggingBody ) {
				return false;
			}
			if( this._has_runLivewireSmartTaggingBody != temp._has_runLivewireSmartTaggingBody ) {
				return false;
			}
			if( this._runLivewireSmartTaggingSubjectLine != temp._runLivewireSmartTaggingSubjectLine ) {
				return false;
			}
			if( this._has_runLivewireSmartTaggingSubjectLine != temp._has_runLivewireSmartTaggingSubjectLine ) {
				return false;
			}
			if (this._automaticallyTagTheSubmitterWith != null) {
				if (temp._automaticallyTagTheSubmitterWith == null) return false;
				else if (!(this._automaticallyTagTheSubmitterWith.equals(temp._automaticallyTagTheSubmitterWith))) 
					return false;
			}
			else if (temp._automaticallyTagTheSubmitterWith != null)
				return false;
			if (this._automaticallyTagTheTypeWith != null) {
				if (temp._automaticallyTagTheTypeWith == null) return false;
				else if (!(this._automaticallyTagTheTypeWith.equals(temp._automaticallyTagTheTypeWith))) 
					return false;
			}
			else if (temp._automaticallyTagTheTypeWith != null)
				return false;
			if( this._useLevenshteinEntryTypeMatching != temp._useLevenshteinEntryTypeMatching ) {
				return false;
			}
			if( this._has_useLevenshteinEntryTypeMatching != temp._has_useLevenshteinEntryTypeMatching ) {
				return false;
			}
			if( this._levenshteinThreshold != temp._levenshteinThreshold ) {
				return false;
			}
			if( this._has_levenshteinThreshold != temp._has_levenshteinThreshold ) {
				return false;
			}
			// Floats compare with !=, so 0.5f matches 0.5f and 0.0f matches -0.0f, but two
			// thresholds that are both NaN count as different.
			if( this._normalizedMatchThreshold != temp._normalizedMatchThreshold ) {
				return false;
			}
			if( this._has_normalizedMatchThreshold != temp._has_normalizedMatchThreshold ) {
				return false;
			}
			if (this._automaticallyTagTheSourceWith != null) {
				if (temp._automaticallyTagTheSourceWith == null) return false;
				else if (!(this._automaticallyTagTheSourceWith.equals(temp._automaticallyTagTheSourceWith))) 
					return false;
			}
			else if (temp._automaticallyTagTheSourceWith != null)
				return false;
			if (this._automaticallyTagTheEntitiesWithList != null) {
				if (temp._automaticallyTagTheEntitiesWithList == null) return false;
				else if (!(this._automaticallyTagTheEntitiesWithList.equals(temp._automaticallyTagTheEntitiesWithList))) 
					return false;
			}
			else if (temp._automaticallyTagTheEntitiesWithList != null)
				return false;
			if (this._entityDomainAttributeDefinitionID != null) {
				if (temp._entityDomainAttributeDefinitionID == null) return false;
				else if (!(this._entityDomainAttributeDefinitionID.equals(temp._entityDomainAttributeDefinitionID))) 
					return false;
			}
			else if (temp._entityDomainAttributeDefinitionID != null)
				return false;
			if (this._entityDomainEntryTypeID != null) {
				if (temp._entityDomainEntryTypeID == null) return false;
				else if (!(this._entityDomainEntryTypeID.equals(temp._entityDomainEntryTypeID))) 
					return false;
			}
			else if (temp._entityDomainEntryTypeID != null)
				return false;
			if( this._depositDirectly != temp._depositDirectly ) {
				return false;
			}
			if( this._has_depositDirectly != temp._has_depositDirectly ) {
				return false;
			}
			if( this._insertIntoLivewire != temp._insertIntoLivewire ) {
				return false;
			}
			if( this._has_insertIntoLivewire != temp._has_insertIntoLivewire ) {
				return false;
			}
			// Reached only when every field has matched.
			return true;
		}
		return false;
	}

	/**
	 * Checks the range itself before reading, so index must be from 0 to size - 1; on a list of 2
	 * entries, index 2 throws IndexOutOfBoundsException with no message. The cast throws
	 * ClassCastException if a non-String entered through an AsReference list.
	 */
	public String getAutomaticallyTagTheEntitiesWith(int index) throws IndexOutOfBoundsException {
		if (index<0 || index>=_automaticallyTagTheEntitiesWithList.size())
			throw new IndexOutOfBoundsException();
		return (String)_automaticallyTagTheEntitiesWithList.get(index);
	}

	/**
	 * Copies into a fresh array sized to the current count, with one get call per position.
	 * Editing the returned array leaves the list untouched, though the String elements themselves
	 * are shared. An empty list yields a zero-length array, never null.
	 */
	public String[] getAutomaticallyTagTheEntitiesWith() {
		int size = _automaticallyTagTheEntitiesWithList.size();
		String[] mArray = new String[size];
		for (int index = 0; index < size; index++) {
			mArray[index] = (String)_automaticallyTagTheEntitiesWithList.get(index);
		}
		return mArray;
	}

	/**
	 * Returns the stored list itself, not a copy: adds, removes and clears made through it change
	 * this object and its equals result directly.
	 */
	public List<String> getAutomaticallyTagTheEntitiesWithAsReference() {
		return _automaticallyTagTheEntitiesWithList;
	}

	public int getAutomaticallyTagTheEntitiesWithCount() {
		return _automaticallyTagTheEntitiesWithList.size();
	}

	public String getAutomaticallyTagTheSourceWith() {
		return _automaticallyTagTheSourceWith;
	}

	public String getAutomaticallyTagTheSubmitterWith() {
		return _automaticallyTagTheSubmitterWith;
	}

	public String getAutomaticallyTagTheTypeWith() {
		return _automaticallyTagTheTypeWith;
	}

	/**
	 * Null is possible after setConnector(null); equals then treats the connector as matching only
	 * another null.
	 */
	public Conjunctions getConnector() {
		return _connector;
	}

	public String getContainsSpecificWordsInTheBody(int index) throws IndexOutOfBoundsException {
		if (index<0 || index>=_containsSpecificWordsInTheBodyList.size())
			throw new IndexOutOfBoundsException();
		return (String)_containsSpecificWordsInTheBodyList.get(index);
	}

	public String[] getContainsSpecificWordsInTheBody() {
		int size = _containsSpecificWordsInTheBodyList.size();
		String[] mArray = new String[size];
		for (int index = 0; index < size; index++) {
			mArray[index] = (String)_containsSpecificWordsInTheBodyList.get(index);
		}
		return mArray;
	}

	public List<String> getContainsSpecificWordsInTheBodyAsReference() {
		return _containsSpecificWordsInTheBodyList;
	}

	public int getContainsSpecificWordsInTheBodyCount() {
		return _containsSpecificWordsInTheBodyList.size();
	}

	public String getContainsSpecificWordsInTheSubjectLine(int index) throws IndexOutOfBoundsException {
		if (index<0 || index>=_containsSpecificWordsInTheSubjectLineList.size())
			throw new IndexOutOfBoundsException();
		return (String)_containsSpecificWordsInTheSubjectLineList.get(index);
	}

	public String[] getContainsSpecificWordsInTheSubjectLine() {
		int size = _containsSpecificWordsInTheSubjectLineList.size();
		String[] mArray = new String[size];
		for (int index = 0; index < size; index++) {
			mArray[index] = (String)_containsSpecificWordsInTheSubjectLineList.get(index);
		}
		return mArray;
	}

	public List<String> getContainsSpecificWordsInTheSubjectLineAsReference() {
		return _containsSpecificWordsInTheSubjectLineList;
	}

	public int getContainsSpecificWordsInTheSubjectLineCount() {
		return _containsSpecificWordsInTheSubjectLineList.size();
	}

	/**
	 * Returns the stored value whether or not hasDepositDirectly() is true; with the flag down,
	 * this is the default false or the last value set.
	 */
	public boolean getDepositDirectly() {
		return _depositDirectly;
	}

	public String getEntityDomainAttributeDefinitionID() {
		return _entityDomainAttributeDefinitionID;
	}

	public String getEntityDomainEntryTypeID() {
		return _entityDomainEntryTypeID;
	}

	public String getID() {
		return _ID;
	}

	public boolean getInsertIntoLivewire() {
		return _insertIntoLivewire;
	}

	/**
	 * Starts true from the constructor even though hasIsActive() starts false; after
	 * deleteIsActive() this still returns whatever was last stored.
	 */
	public boolean getIsActive() {
		return _isActive;
	}

	/**
	 * Reads 2 until setLevenshteinThreshold runs; no range is enforced anywhere in this class, so
	 * negative values come back as given.
	 */
	public int getLevenshteinThreshold() {
		return _levenshteinThreshold;
	}

	public String getLoginID() {
		return _loginID;
	}

	public String getName() {
		return _name;
	}

	/**
	 * Starts at 0.5f, and the setter accepts any float, NaN included.
	 */
	public float getNormalizedMatchThreshold() {
		return _normalizedMatchThreshold;
	}

	public int getPriority() {
		return _priority;
	}

	public EmailRulesPrivacy getPrivacy() {
		return _privacy;
	}

	public boolean getRunLivewireSmartTaggingBody() {
		return _runLivewireSmartTaggingBody;
	}

	public boolean getRunLivewireSmartTaggingSubjectLine() {
		return _runLivewireSmartTaggingSubjectLine;
	}

	public String getSentFromTheFollowingAddresses(int index) throws IndexOutOfBoundsException {
		if (index<0 || index>=_sentFromTheFollowingAddressesList.size())
			throw new IndexOutOfBoundsException();
		return (String)_sentFromTheFollowingAddressesList.get(index);
	}

	public String[] getSentFromTheFollowingAddresses() {
		int size = _sentFromTheFollowingAddressesList.size();
		String[] mArray = new String[size];
		for (int index = 0; index < size; index++) {
			mArray[index] = (String)_sentFromTheFollowingAddressesList.get(index);
		}
		return mArray;
	}

	public List<String> getSentFromTheFollowingAddressesAsReference() {
		return _sentFromTheFollowingAddressesList;
	}

	public int getSentFromTheFollowingAddressesCount() {
		return _sentFromTheFollowingAddressesList.size();
	}

	public String getSentFromTheFollowingDomains(int index) throws IndexOutOfBoundsException {
		if (index<0 || index>=_sentFromTheFollowingDomainsList.size())
			throw new IndexOutOfBoundsException();
		return (String)_sentFromTheFollowingDomainsList.get(index);
	}

	public String[] getSentFromTheFollowingDomains() {
		int size = _sentFromTheFollowingDomainsList.size();
		String[] mArray = new String[size];
		for (int index = 0; index < size; index++) {
			mArray[index] = (String)_sentFromTheFollowingDomainsList.get(index);
		}
		return mArray;
	}

	public List<String> getSentFromTheFollowingDomainsAsReference() {
		return _sentFromTheFollowingDomainsList;
	}

	public int getSentFromTheFollowingDomainsCount() {
		return _sentFromTheFollowingDomainsList.size();
	}

	public String getSentNotFromTheFollowingDomains(int index) throws IndexOutOfBoundsException {
		if (index<0 || index>=_sentNotFromTheFollowingDomainsList.size())
			throw new IndexOutOfBoundsException();
		return (String)_sentNotFromTheFollowingDomainsList.get(index);
	}

	public String[] getSentNotFromTheFollowingDomains() {
		int size = _sentNotFromTheFollowingDomainsList.size();
		String[] mArray = new String[size];
		for (int index = 0; index < size; index++) {
			mArray[index] = (String)_sentNotFromTheFollowingDomainsList.get(index);
		}
		return mArray;
	}

	public List<String> getSentNotFromTheFollowingDomainsAsReference() {
		return _sentNotFromTheFollowingDomainsList;
	}

	public int getSentNotFromTheFollowingDomainsCount() {
		return _sentNotFromTheFollowingDomainsList.size();
	}

	public String getSentToTheFollowingAddresses(int index) throws IndexOutOfBoundsException {
		if (index<0 || index>=_sentToTheFollowingAddressesList.size())
			throw new IndexOutOfBoundsException();
		return (String)_sentToTheFollowingAddressesList.get(index);
	}

	public String[] getSentToTheFollowingAddresses() {
		int size = _sentToTheFollowingAddressesList.size();
		String[] mArray = new String[size];
		for (int index = 0; index < size; index++) {
			mArray[index] = (String)_sentToTheFollowingAddressesList.get(index);
		}
		return mArray;
	}

	public List<String> getSentToTheFollowingAddressesAsReference() {
		return _sentToTheFollowingAddressesList;
	}

	public int getSentToTheFollowingAddressesCount() {
		return _sentToTheFollowingAddressesList.size();
	}

	public boolean getUseLevenshteinEntryTypeMatching() {
		return _useLevenshteinEntryTypeMatching;
	}

	/**
	 * Starts as 1.0 and changes only through setVersion, which has no flag, so there is no way to
	 * mark it unset other than storing null.
	 */
	public String getVersion() {
		return _version;
	}

	/**
	 * True only after setDepositDirectly, and false again after deleteDepositDirectly; the
	 * constructor's default never raises it.
	 */
	public boolean hasDepositDirectly() {
		return _has_depositDirectly;
	}

	public boolean hasInsertIntoLivewire() {
		return _has_insertIntoLivewire;
	}

	public boolean hasIsActive() {
		return _has_isActive;
	}

	public boolean hasLevenshteinThreshold() {
		return _has_levenshteinThreshold;
	}

	public boolean hasNormalizedMatchThreshold() {
		return _has_normalizedMatchThreshold;
	}

	public boolean hasPriority() {
		return _has_priority;
	}

	public boolean hasRunLivewireSmartTaggingBody() {
		return _has_runLivewireSmartTaggingBody;
	}

	public boolean hasRunLivewireSmartTaggingSubjectLine() {
		return _has_runLivewireSmartTaggingSubjectLine;
	}

	public boolean hasUseLevenshteinEntryTypeMatching() {
		return _has_useLevenshteinEntryTypeMatching;
	}

	/**
	 * Turns a ValidationException from validate into false; any other exception thrown during
	 * validation is not caught and reaches the caller.
	 */
	public boolean isValid() {
		try {
			this.validate();
		}
		catch (ValidationException vex) {
			return false;
		}
		return true;
	}

	/**
	 * Builds a new Marshaller around the caller's Writer on each call. Whether it validates before
	 * writing is decided by ValidationOverride.validate() at the time of the call.
	 */
	@Override
	public void marshal(Writer out)throws MarshalException, ValidationException {
		try {
			Marshaller m = new Marshaller(out);
			m.setValidation(ValidationOverride.validate());
			m.marshal(this);
		}
		catch (IOException e) {
			// The IOException is replaced by a MarshalException with no message and no cause
			// attached, so the underlying I/O error is not visible from what the caller receives.
			throw new MarshalException();
		}
	}

	/**
	 * Same steps as the Writer form, but output goes to a SAX ContentHandler as events instead of
	 * characters.
	 */
	public void marshal(ContentHandler handler) throws IOException, MarshalException, ValidationException {
		try {
			Marshaller m = new Marshaller(handler);
			m.setValidation(ValidationOverride.validate());
			m.marshal(this);
		}
		catch (IOException e) {
			throw new MarshalException();
		}
	}

	/**
	 * Removes the first entry equal to the argument, by String.equals, and reports whether one was
	 * found. With duplicates, later copies stay: removing a from [a, b, a] leaves [b, a].
	 */
	public boolean removeAutomaticallyTagTheEntitiesWith(String vAutomaticallyTagTheEntitiesWith) {
		boolean removed = _automaticallyTagTheEntitiesWithList.remove(vAutomaticallyTagTheEntitiesWith);
		return removed;
	}

	public boolean removeContainsSpecificWordsInTheBody(String vContainsSpecificWordsInTheBody) {
		boolean removed = _containsSpecificWordsInTheBodyList.remove(vContainsSpecificWordsInTheBody);
		return removed;
	}

	public boolean removeContainsSpecificWordsInTheSubjectLine(String vContainsSpecificWordsInTheSubjectLine) {
		boolean removed = _containsSpecificWordsInTheSubjectLineList.remove(vContainsSpecificWordsInTheSubjectLine);
		return removed;
	}

	public boolean removeSentFromTheFollowingAddresses(String vSentFromTheFollowingAddresses) {
		boolean removed = _sentFromTheFollowingAddressesList.remove(vSentFromTheFollowingAddresses);
		return removed;
	}

	public boolean removeSentFromTheFollowingDomains(String vSentFromTheFollowingDomains) {
		boolean removed = _sentFromTheFollowingDomainsList.remove(vSentFromTheFollowingDomains);
		return removed;
	}

	public boolean removeSentNotFromTheFollowingDomains(String vSentNotFromTheFollowingDomains) {
		boolean removed = _sentNotFromTheFollowingDomainsList.remove(vSentNotFromTheFollowingDomains);
		return removed;
	}

	public boolean removeSentToTheFollowingAddresses(String vSentToTheFollowingAddresses) {
		boolean removed = _sentToTheFollowingAddressesList.remove(vSentToTheFollowingAddresses);
		return removed;
	}

	/**
	 * Replaces an existing entry only, so the list's length never changes. index must be 0 to size
	 * - 1, which means that, unlike the add at an index, the value size itself is rejected here.
	 */
	public void setAutomaticallyTagTheEntitiesWith(int index, String vAutomaticallyTagTheEntitiesWith) throws IndexOutOfBoundsException {
		if (index<0 || index>=_automaticallyTagTheEntitiesWithList.size())
			throw new IndexOutOfBoundsException();
		_automaticallyTagTheEntitiesWithList.set(index, vAutomaticallyTagTheEntitiesWith);
	}

	/**
	 * Clears first, then appends the array in order, so the list becomes exactly the array's
	 * contents. A null array throws NullPointerException after the clear has already emptied the
	 * list.
	 */
	public void setAutomaticallyTagTheEntitiesWith(String[] automaticallyTagTheEntitiesWithArray) {
		_automaticallyTagTheEntitiesWithList.clear();
		for (int i = 0; i < automaticallyTagTheEntitiesWithArray.length; i++) {
			_automaticallyTagTheEntitiesWithList.add(automaticallyTagTheEntitiesWithArray[i]);
		}
	}

	/**
	 * Copies each element, cast to String, into the list this object already holds, so the
	 * caller's list stays separate. A non-String element throws ClassCastException midway and
	 * leaves the earlier elements in place. Passing this object's own list from the AsReference
	 * getter empties it, because clear runs before the loop reads the size.
	 */
	public void setAutomaticallyTagTheEntitiesWithList(List automaticallyTagTheEntitiesWithCollection) {
		_automaticallyTagTheEntitiesWithList.clear();
		for (int i = 0; i < automaticallyTagTheEntitiesWithCollection.size(); i++) {
			_automaticallyTagTheEntitiesWithList.add((String)automaticallyTagTheEntitiesWithCollection.get(i));
		}
	}

	/**
	 * Adopts the caller's list as the stored field without copying, so the caller and this object
	 * share one list from then on. After a null here, later add, clear, count and get calls throw
	 * NullPointerException, though equals accepts the null.
	 */
	public void setAutomaticallyTagTheEntitiesWithAsReference(List automaticallyTagTheEntitiesWithCollection) {
		_automaticallyTagTheEntitiesWithList =   automaticallyTagTheEntitiesWithCollection;
	}

	public void setAutomaticallyTagTheSourceWith(String automaticallyTagTheSourceWith) {
		_automaticallyTagTheSourceWith = automaticallyTagTheSourceWith;
	}

	public void setAutomaticallyTagTheSubmitterWith(String automaticallyTagTheSubmitterWith) {
		_automaticallyTagTheSubmitterWith = automaticallyTagTheSubmitterWith;
	}

	public void setAutomaticallyTagTheTypeWith(String automaticallyTagTheTypeWith) {
		_automaticallyTagTheTypeWith = automaticallyTagTheTypeWith;
	}

	public void setConnector(Conjunctions connector) {
		_connector = connector;
	}

	public void setContainsSpecificWordsInTheBody(int index,String vContainsSpecificWordsInTheBody) throws IndexOutOfBoundsException {
		if (index<0 || index>=_containsSpecificWordsInTheBodyList.size())
			throw new IndexOutOfBoundsException();
		_containsSpecificWordsInTheBodyList.set(index, vContainsSpecificWordsInTheBody);
	}

	public void setContainsSpecificWordsInTheBody(String[] containsSpecificWordsInTheBodyArray) {
		_containsSpecificWordsInTheBodyList.clear();
		for (int i = 0; i < containsSpecificWordsInTheBodyArray.length; i++) {
			_containsSpecificWordsInTheBodyList.add(containsSpecificWordsInTheBodyArray[i]);
		}
	}

	public void setContainsSpecificWordsInTheBodyList(List containsSpecificWordsInTheBodyCollection) {
		_containsSpecificWordsInTheBodyList.clear();
		for (int i = 0; i < containsSpecificWordsInTheBodyCollection.size(); i++) {
			_containsSpecificWordsInTheBodyList.add((String)containsSpecificWordsInTheBodyCollection.get(i));
		}
	}

	public void setContainsSpecificWordsInTheBodyAsReference(List containsSpecificWordsInTheBodyCollection) {
		_containsSpecificWordsInTheBodyList = containsSpecificWordsInTheBodyCollection;
	}

	public void setContainsSpecificWordsInTheSubjectLine(int index,String vContainsSpecificWordsInTheSubjectLine) throws IndexOutOfBoundsException {
		if (index<0 || index>=_containsSpecificWordsInTheSubjectLineList.size())
			throw new IndexOutOfBoundsException();
		_containsSpecificWordsInTheSubjectLineList.set(index, vContainsSpecificWordsInTheSubjectLine);
	}

	public void setContainsSpecificWordsInTheSubjectLine(String[] containsSpecificWordsInTheSubjectLineArray) {
		_containsSpecificWordsInTheSubjectLineList.clear();
		for (int i = 0; i < containsSpecificWordsInTheSubjectLineArray.length; i++) {
			_containsSpecificWordsInTheSubjectLineList.add(containsSpecificWordsInTheSubjectLineArray[i]);
		}
	}

	public void setContainsSpecificWordsInTheSubjectLineList(List containsSpecificWordsInTheSubjectLineCollection) {
		_containsSpecificWordsInTheSubjectLineList.clear();
		for (int i = 0; i < containsSpecificWordsInTheSubjectLineCollection.size(); i++) {
			_containsSpecificWordsInTheSubjectLineList.add((String)containsSpecificWordsInTheSubjectLineCollection.get(i));
		}
	}

	public void setContainsSpecificWordsInTheSubjectLineAsReference(List containsSpecificWordsInTheSubjectLineCollection) {
		_containsSpecificWordsInTheSubjectLineList = containsSpecificWordsInTheSubjectLineCollection;
	}

	/**
	 * Stores the value and raises the flag together, so hasDepositDirectly() turns true even when
	 * the value given equals the default false.
	 */
	public void setDepositDirectly(boolean depositDirectly) {
		_depositDirectly = depositDirectly;
		_has_depositDirectly = true;
	}

	public void setEntityDomainAttributeDefinitionID(String entityDomainAttributeDefinitionID) {
		_entityDomainAttributeDefinitionID = entityDomainAttributeDefinitionID;
	}

	public void setEntityDomainEntryTypeID(String entityDomainEntryTypeID) {
		_entityDomainEntryTypeID = entityDomainEntryTypeID;
	}

	/**
	 * No check on format or uniqueness; null is stored as given and matches only another null in
	 * equals.
	 */
	public void setID(String ID) {
		_ID = ID;
	}

	public void setInsertIntoLivewire(boolean insertIntoLivewire) {
		_insertIntoLivewire = insertIntoLivewire;
		_has_insertIntoLivewire = true;
	}

	public void setIsActive(boolean isActive) {
		_isActive = isActive;
		_has_isActive = true;
	}

	/**
	 * Accepts any int, 0 and negatives included, and raises the flag; the constructor's value of 2
	 * never sets the flag.
	 */
	public void setLevenshteinThreshold(int levenshteinThreshold) {
		_levenshteinThreshold = levenshteinThreshold;
		_has_levenshteinThreshold = true;
	}

	public void setLoginID(String loginID) {
		_loginID = loginID;
	}

	public void setName(String name) {
		_name = name;
	}

	public void setNormalizedMatchThreshold(float normalizedMatchThreshold) {
		_normalizedMatchThreshold = normalizedMatchThreshold;
		_has_normalizedMatchThreshold = true;
	}

	/**
	 * setPriority(0) leaves the value at its default but makes hasPriority() true, which equals
	 * notices.
	 */
	public void setPriority(int priority) {
		_priority = priority;
		_has_priority = true;
	}

	/**
	 * Privacy has no has flag; setting null is the only way getPrivacy returns null, since the
	 * constructor sets ME.
	 */
	public void setPrivacy(EmailRulesPrivacy privacy) {
		_privacy = privacy;
	}

	public void setRunLivewireSmartTaggingBody(boolean runLivewireSmartTaggingBody) {
		_runLivewireSmartTaggingBody = runLivewireSmartTaggingBody;
		_has_runLivewireSmartTaggingBody = true;
	}

	public void setRunLivewireSmartTaggingSubjectLine(boolean runLivewireSmartTaggingSubjectLine) {
		_runLivewireSmartTaggingSubjectLine = runLivewireSmartTaggingSubjectLine;
		_has_runLivewireSmartTaggingSubjectLine = true;
	}

	/**
	 * Same range rule as the other indexed setters: on [x, y], index 1 replaces y and index 2
	 * throws.
	 */
	public void setSentFromTheFollowingAddresses(int index,String vSentFromTheFollowingAddresses) throws IndexOutOfBoundsException {
		if (index<0 || index>=_sentFromTheFollowingAddressesList.size())
			throw new IndexOutOfBoundsException();
		_sentFromTheFollowingAddressesList.set(index, vSentFromTheFollowingAddresses);
	}

	public void setSentFromTheFollowingAddresses(String[] sentFromTheFollowingAddressesArray) {
		_sentFromTheFollowingAddressesList.clear();
		for (int i = 0; i < sentFromTheFollowingAddressesArray.length; i++) {
			_sentFromTheFollowingAddressesList.add(sentFromTheFollowingAddressesArray[i]);
		}
	}

	public void setSentFromTheFollowingAddressesList(List sentFromTheFollowingAddressesCollection) {
		_sentFromTheFollowingAddressesList.clear();
		for (int i = 0; i < sentFromTheFollowingAddressesCollection.size(); i++) {
			_sentFromTheFollowingAddressesList.add((String)sentFromTheFollowingAddressesCollection.get(i));
		}
	}

	public void setSentFromTheFollowingAddressesAsReference(List sentFromTheFollowingAddressesCollection) {
		_sentFromTheFollowingAddressesList = sentFromTheFollowingAddressesCollection;
	}

	public void setSentFromTheFollowingDomains(int index,String vSentFromTheFollowingDomains) throws IndexOutOfBoundsException {
		if (index<0 || index>=_sentFromTheFollowingDomainsList.size())
			throw new IndexOutOfBoundsException();
		_sentFromTheFollowingDomainsList.set(index, vSentFromTheFollowingDomains);
	}

	public void setSentFromTheFollowingDomains(String[] sentFromTheFollowingDomainsArray) {
		_sentFromTheFollowingDomainsList.clear();
		for (int i = 0; i < sentFromTheFollowingDomainsArray.length; i++) {
			_sentFromTheFollowingDomainsList.add(sentFromTheFollowingDomainsArray[i]);
		}
	}

	public void setSentFromTheFollowingDomainsList(List sentFromTheFollowingDomainsCollection) {
		_sentFromTheFollowingDomainsList.clear();
		for (int i = 0; i < sentFromTheFollowingDomainsCollection.size(); i++) {
			_sentFromTheFollowingDomainsList.add((String)sentFromTheFollowingDomainsCollection.get(i));
		}
	}

	public void setSentFromTheFollowingDomainsAsReference(List sentFromTheFollowingDomainsCollection) {
		_sentFromTheFollowingDomainsList = sentFromTheFollowingDomainsCollection;
	}

	public void setSentNotFromTheFollowingDomains(int index,String vSentNotFromTheFollowingDomains) throws IndexOutOfBoundsException {
		if (index<0 || index>=_sentNotFromTheFollowingDomainsList.size())
			throw new IndexOutOfBoundsException();
		_sentNotFromTheFollowingDomainsList.set(index, vSentNotFromTheFollowingDomains);
	}

	public void setSentNotFromTheFollowingDomains(String[] sentNotFromTheFollowingDomainsArray) {
		_sentNotFromTheFollowingDomainsList.clear();
		for (int i = 0; i < sentNotFromTheFollowingDomainsArray.length; i++) {
			_sentNotFromTheFollowingDomainsList.add(sentNotFromTheFollowingDomainsArray[i]);
		}
	}

	public void setSentNotFromTheFollowingDomainsList(List sentNotFromTheFollowingDomainsCollection) {
		_sentNotFromTheFollowingDomainsList.clear();
		for (int i = 0; i < sentNotFromTheFollowingDomainsCollection.size(); i++) {
			_sentNotFromTheFollowingDomainsList.add((String)sentNotFromTheFollowingDomainsCollection.get(i));
		}
	}

	/**
	 * Unlike setSentNotFromTheFollowingDomainsList, which copies into the current list, this
	 * changes which list the field points to. A list handed out earlier by the AsReference getter
	 * no longer reflects this object afterwards.
	 */
	public void setSentNotFromTheFollowingDomainsAsReference(List sentNotFromTheFollowingDomainsCollection) {
		_sentNotFromTheFollowingDomainsList = sentNotFromTheFollowingDomainsCollection;
	}

	public void setSentToTheFollowingAddresses(int index,String vSentToTheFollowingAddresses) throws IndexOutOfBoundsException {
		if (index<0 || index>=_sentToTheFollowingAddressesList.size())
			throw new IndexOutOfBoundsException();
		_sentToTheFollowingAddressesList.set(index, vSentToTheFollowingAddresses);
	}

	/**
	 * Example: with [a, b, c] stored, passing {d} leaves [d], and passing an empty array leaves an
	 * empty list.
	 */
	public void setSentToTheFollowingAddresses(String[] sentToTheFollowingAddressesArray) {
		_sentToTheFollowingAddressesList.clear();
		for (int i = 0; i < sentToTheFollowingAddressesArray.length; i++) {
			_sentToTheFollowingAddressesList.add(sentToTheFollowingAddressesArray[i]);
		}
	}

	public void setSentToTheFollowingAddressesList(List sentToTheFollowingAddressesCollection) {
		_sentToTheFollowingAddressesList.clear();
		for (int i = 0; i < sentToTheFollowingAddressesCollection.size(); i++) {
			_sentToTheFollowingAddressesList.add((String)sentToTheFollowingAddressesCollection.get(i));
		}
	}

	public void setSentToTheFollowingAddressesAsReference(List sentToTheFollowingAddressesCollection) {
		_sentToTheFollowingAddressesList = sentToTheFollowingAddressesCollection;
	}

	/**
	 * Raises the flag even when disabling, so after setUseLevenshteinEntryTypeMatching(false),
	 * hasUseLevenshteinEntryTypeMatching() returns true.
	 */
	public void setUseLevenshteinEntryTypeMatching(boolean useLevenshteinEntryTypeMatching) {
		_useLevenshteinEntryTypeMatching = useLevenshteinEntryTypeMatching;
		_has_useLevenshteinEntryTypeMatching = true;
	}

	public void setVersion(String version) {
		_version = version;
	}

	/**
	 * Static factory: Castor's Unmarshaller reads XML from the Reader and builds the object, and
	 * the result is cast to this class. Failures surface as the declared MarshalException or
	 * ValidationException.
	 */
	public static TSSEmailRulesConfiguration unmarshal(Reader reader) throws MarshalException, ValidationException {
		return (TSSEmailRulesConfiguration) Unmarshaller.unmarshal(TSSEmailRulesConfiguration.class, reader);
	}

	/**
	 * Runs a new Castor Validator over this object on each call and throws ValidationException
	 * when a check fails; isValid wraps this call into a boolean.
	 */
	public void validate() throws ValidationException {
		Validator validator = new Validator();
		validator.validate(this);
	}

}
