/*
 * Holds one configuration table record (its identifier, name, description, login ID, and a file's
 * name, hash, extension, size, resolution and publication date) and converts it to and from XML
 * with Castor. Each of the two long values pairs with a boolean flag: the setters store the value
 * and raise the flag, and the delete methods lower only the flag. Both marshal overloads apply the
 * validation switch read from ValidationOverride, while the static unmarshal builds an instance
 * from a Reader. isValid and validate run the same Castor Validator check; one returns a boolean,
 * the other throws.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

public class TSSConfigTable extends MarshalledObject implements java.io.Serializable {
	private java.lang.String _configTableID;
	private java.lang.String _name;
	private java.lang.String _description;
	private java.lang.String _loginID;
	private java.lang.String _filename = "";
	private java.lang.String _hash = "";
	private java.lang.String _fileExtension = "";
	private long _filesize;
	/**
	 * True only after setFilesize. A primitive long cannot be null, so this flag is what separates
	 * an unset size from a size of zero.
	 */
	private boolean _has_filesize;
	private java.lang.String _resolution = "";
	private long _publicationDate = 0;
	private boolean _has_publicationDate;
	
	/**
	 * Starts the four file-related strings as non-null, while ID, name, description and login ID
	 * stay null until they are set.
	 */
	public TSSConfigTable() {
		super();
		setFilename("");
		setHash("");
		setFileExtension("");
		setResolution("");
	}
	
	/**
	 * Clears only the presence flag. getFilesize still returns the last stored number, for example
	 * 2048 after setFilesize(2048) followed by deleteFilesize().
	 */
	public void deleteFilesize() {
		this._has_filesize = false;
	}
	
	public void deletePublicationDate() {
		this._has_publicationDate = false;
	}
	
	/**
	 * Runs only after the superclass check passes, then compares fields pairwise, with null
	 * counting as equal only to null.
	 */
	public boolean equals(java.lang.Object obj) {
		if (this == obj)
			return true;
		if (super.equals(obj) == false)
			return false;
		if (obj instanceof TSSConfigTable) {
			TSSConfigTable temp = (TSSConfigTable) obj;
			if (this._configTableID != null) {
				if (temp._configTableID == null)
					return false;
				else if (!(this._configTableID.equals(temp._configTableID)))
					return false;
			}
			else if (temp._configTableID != null)
				return false;
			if (this._name != null) {
				if (temp._name == null)
					return false;
				else if (!(this._name.equals(temp._name)))
					return false;
			}
			else if (temp._name != null)
				return false;
			if (this._description != null) {
				if (temp._description == null)
					return false;
				else if (!(this._description.equals(temp._description)))
					return false;
			}
			else if (temp._description != null)
				return false;
			if (this._loginID != null) {
				if (temp._loginID == null)
					return false;
				else if (!(this._loginID.equals(temp._loginID)))
					return false;
			}
			else if (temp._loginID != null)
				return false;
			if (this._filename != null) {
				if (temp._filename == null)
					return false;
				else if (!(this._filename.equals(temp._filename)))
					return false;
			}
			else if (temp._filename != null)
				return false;
			if (this._hash != null) {
				if (temp._hash == null)
					return false;
				else if (!(this._hash.equals(temp._hash)))
					return false;
			}
			else if (temp._hash != null)
				return false;
			if (this._fileExtension != null) {
				if (temp._fileExtension == null)
					return false;
				else if (!(this._fileExtension.equals(temp._fileExtension)))
					return false;
			}
			else if (temp._fileExtension != null)
				return false;
			// The stored numbers are compared even when their flags are false, so two records that
			// both deleted their size still differ if the sizes last set were 10 and 20.
			if (this._filesize != temp._filesize)
				return false;
			if (this._has_filesize != temp._has_filesize)
				return false;
			if (this._resolution != null) {
				if (temp._resolution == null)
					return false;
				else if (!(this._resolution.equals(temp._resolution)))
					return false;
			}
			else if (temp._resolution != null)
				return false;
			if (this._publicationDate != temp._publicationDate)
				return false;
			if (this._has_publicationDate != temp._has_publicationDate)
				return false;
			return true;
		}
		else
			return false;
	}
	
	public java.lang.String getConfigTableID() {
		return this._configTableID;
	}
	
	public java.lang.String getDescription() {
		return this._description;
	}
	
	public java.lang.String getFileExtension() {
		return this._fileExtension;
	}
	
	public java.lang.String getFilename() {
		return this._filename;
	}
	
	public long getFilesize() {
		return this._filesize;
	}
	
	public java.lang.String getHash() {
		return this._hash;
	}
	
	public java.lang.String getLoginID() {
		return this._loginID;
	}
	
	public java.lang.String getName() {
		return this._name;
	}
	
	public long getPublicationDate() {
		return this._publicationDate;
	}
	
	public java.lang.String getResolution() {
		return this._resolution;
	}
	
	public boolean hasFilesize() {
		return this._has_filesize;
	}
	
	public boolean hasPublicationDate() {
		return this._has_publicationDate;
	}
	
	/**
	 * Turns the ValidationException from validate into false; any other exception still propagates
	 * to the caller.
	 */
	public boolean isValid() {
		try {
			validate();
		}
		catch (org.exolab.castor.xml.ValidationException vex) {

			return false;
		}
		return true;
	}
	
	public void marshal(java.io.Writer out)
	throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		try {
			org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(out);
			// Whether the Marshaller validates before writing is decided by ValidationOverride,
			// not by this class.
			m.setValidation(ValidationOverride.validate());
			m.marshal(this);
		}
		catch (java.io.IOException e) {
			// An I/O failure is reported as a new MarshalException that carries no message, so
			// callers see only that exception type.
			throw new org.exolab.castor.xml.MarshalException();
		}
	}
	
	public void marshal(org.xml.sax.ContentHandler handler)
	throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		try {
			org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
			m.setValidation(ValidationOverride.validate());
			m.marshal(this);
		}
		catch (java.io.IOException e) {
			throw new org.exolab.castor.xml.MarshalException();
		}
	}
	
	public void setConfigTableID(java.lang.String configTableID) {
		this._configTableID = configTableID;
	}
	
	public void setDescription(java.lang.String description) {
		this._description = description;
	}
	
	public void setFileExtension(java.lang.String fileExtension) {
		this._fileExtension = fileExtension;
	}
	
	public void setFilename(java.lang.String filename) {
		this._filename = filename;
	}
	
	/**
	 * Stores the value and marks it present in one step, so hasFilesize becomes true even when the
	 * size is 0.
	 */
	public void setFilesize(long filesize) {
		this._filesize = filesize;
		this._has_filesize = true;
	}
	
	public void setHash(java.lang.String hash) {
		this._hash = hash;
	}
	
	public void setLoginID(java.lang.String loginID) {
		this._loginID = loginID;
	}
	
	public void setName(java.lang.String name) {
		this._name = name;
	}
	
	public void setPublicationDate(long publicationDate) {
		this._publicationDate = publicationDate;
		this._has_publicationDate = true;
	}
	
	public void setResolution(java.lang.String resolution) {
		this._resolution = resolution;
	}
	
	/**
	 * The cast holds because Castor is asked to build exactly this class from the reader's XML.
	 */
	public static com.pelvatra.basin.encoding.TSSConfigTable unmarshal(java.io.Reader reader)
	throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		return (com.pelvatra.basin.encoding.TSSConfigTable) org.exolab.castor.xml.Unmarshaller
				.unmarshal(com.pelvatra.basin.encoding.TSSConfigTable.class, reader);
	}
	
	/**
	 * Builds a fresh Validator on each call. This is the check that isValid relies on.
	 */
	public void validate() throws org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}
}
