/*
 * Holds the details of one notification email and converts them to and from XML with Castor. The
 * details are sender, subject, link and cached-file strings, an optional file size, an ordered
 * attachment list and a contact. Callers fill an instance through the setters and the attachment
 * add and set methods, then call marshal to write XML, or call the static unmarshal to rebuild an
 * instance from a reader. The file size has a separate presence flag, so an unset size and a size
 * of zero can be told apart. The constructor creates the attachment list, every list method works
 * on that field, and the reference accessors expose or replace the list object itself.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

public class TSSBlastEmailNotifDetails extends MarshalledObject implements java.io.Serializable {
    
    
    private String _sourceName;
    
    
    private String _fromEmailAddress;
    
    
    private String _fromPersonalName;
    
    
    private String _contactID;
    
    
    private String _subject;
    
    
    private String _fullEmailLink;
    
    
    private String _cachedEmailFilename;
    
    
    /**
     * This value only has meaning while _has_filesize is true; deleteFilesize clears the flag but
     * leaves this number in place.
     */
    private long _filesize;
    
    
    /**
     * setFilesize sets this flag and deleteFilesize clears it, so an explicitly set size of 0
     * reads as present while a new object reports no size.
     */
    private boolean _has_filesize;
    
    
    /**
     * Holds the attachments in order; setTSSBlastEmailAttachmentAsReference can swap in a caller's
     * list, after which this field is that list.
     */
    private java.util.List _TSSBlastEmailAttachmentList;
    
    
    private TSSContact _TSSContact;
    
    
    
    public TSSBlastEmailNotifDetails() {
        super();
        // Starting with an empty list lets the count, get and add methods work on a new object
        // without null checks.
        this._TSSBlastEmailAttachmentList = new java.util.LinkedList();
    }
    
    
    public void addTSSBlastEmailAttachment(final TSSBlastEmailAttachment vTSSBlastEmailAttachment) throws IndexOutOfBoundsException {
        this._TSSBlastEmailAttachmentList.add(vTSSBlastEmailAttachment);
    }
    
    
    /**
     * There is no explicit bounds check here, so the list itself rejects bad indexes: with two
     * items, indexes 0, 1 and 2 are accepted and 3 throws IndexOutOfBoundsException.
     */
    public void addTSSBlastEmailAttachment(final int index, final TSSBlastEmailAttachment vTSSBlastEmailAttachment) throws IndexOutOfBoundsException {
        this._TSSBlastEmailAttachmentList.add(index, vTSSBlastEmailAttachment);
    }
    
    
    public void removeAllTSSBlastEmailAttachment() {
        this.clearTSSBlastEmailAttachment();
    }
    
    
    public void clearTSSBlastEmailAttachment() {
        this._TSSBlastEmailAttachmentList.clear();
    }
    
    
    /**
     * Marks the size as absent without resetting the stored number, so getFilesize still returns
     * the old value and callers should check hasFilesize first.
     */
    public void deleteFilesize() {
        this._has_filesize= false;
    }
    
    
    /**
     * Wraps a fresh iterator over the live list, so changing the list during enumeration follows
     * that list's own iterator rules.
     */
    public java.util.Enumeration enumerateTSSBlastEmailAttachment() {
        return new org.exolab.castor.util.IteratorEnumeration(this._TSSBlastEmailAttachmentList.iterator());
    }
    
    
    /**
     * Compares field by field, treating two nulls as equal and a null against a non-null as
     * different; the field comparison only runs when the superclass equality also holds.
     */
    public boolean equals(final java.lang.Object obj) {
        if (this == obj)
            return true;
        
        if (super.equals(obj) == false)
            return false;
        
        if (obj instanceof TSSBlastEmailNotifDetails) {
            
            TSSBlastEmailNotifDetails temp = (TSSBlastEmailNotifDetails)obj;
            if (this._sourceName != null) {
                if (temp._sourceName == null) return false;
                else if (!(this._sourceName.equals(temp._sourceName))) 
                    return false;
            }
            else if (temp._sourceName != null)
                return false;
            if (this._fromEmailAddress != null) {
                if (temp._fromEmailAddress == null) return false;
                else if (!(this._fromEmailAddress.equals(temp._fromEmailAddress))) 
                    return false;
            }
            else if (temp._fromEmailAddress != null)
                return false;
            if (this._fromPersonalName != null) {
                if (temp._fromPersonalName == null) return false;
                else if (!(this._fromPersonalName.equals(temp._fromPersonalName))) 
                    return false;
            }
            else if (temp._fromPersonalName != null)
                return false;
            if (this._contactID != null) {
                if (temp._contactID == null) return false;
                else if (!(this._contactID.equals(temp._contactID))) 
                    return false;
            }
            else if (temp._contactID != null)
                return false;
            if (this._subject != null) {
                if (temp._subject == null) return false;
                else if (!(this._subject.equals(temp._subject))) 
                    return false;
            }
            else if (temp._subject != null)
                return false;
            if (this._fullEmailLink != null) {
                if (temp._fullEmailLink == null) return false;
                else if (!(this._fullEmailLink.equals(temp._fullEmailLink))) 
                    return false;
            }
            else if (temp._fullEmailLink != null)
                return false;
            if (this._cachedEmailFilename != null) {
                if (temp._cachedEmailFilename == null) return false;
                else if (!(this._cachedEmailFilename.equals(temp._cachedEmailFilename))) 
                    return false;
            }
            else if (temp._cachedEmailFilename != null)
                return false;
            // Both the stored size and its presence flag must match, so two objects whose sizes
            // were deleted still differ if their leftover numbers differ.
            if (this._filesize != temp._filesize)
                return false;
            if (this._has_filesize != temp._has_filesize)
                return false;
            // Uses List equality, so the attachments must be equal element by element and in the
            // same order.
            if (this._TSSBlastEmailAttachmentList != null) {
                if (temp._TSSBlastEmailAttachmentList == null) return false;
                else if (!(this._TSSBlastEmailAttachmentList.equals(temp._TSSBlastEmailAttachmentList))) 
                    return false;
            }
            else if (temp._TSSBlastEmailAttachmentList != null)
                return false;
            if (this._TSSContact != null) {
                if (temp._TSSContact == null) return false;
                else if (!(this._TSSContact.equals(temp._TSSContact))) 
                    return false;
            }
            else if (temp._TSSContact != null)
                return false;
            
            return true;
        }
        return false;
    }
    
    
    public java.lang.String getCachedEmailFilename() {
        return this._cachedEmailFilename;
    }
    
    
    public java.lang.String getContactID() {
        return this._contactID;
    }
    
    
    public long getFilesize() {
        return this._filesize;
    }
    
    
    public java.lang.String getFromEmailAddress() {
        return this._fromEmailAddress;
    }
    
    
    public java.lang.String getFromPersonalName() {
        return this._fromPersonalName;
    }
    
    
    public java.lang.String getFullEmailLink() {
        return this._fullEmailLink;
    }
    
    
    public java.lang.String getSourceName() {
        return this._sourceName;
    }
    
    
    public java.lang.String getSubject() {
        return this._subject;
    }
    
    
    public TSSBlastEmailAttachment getTSSBlastEmailAttachment(final int index) throws IndexOutOfBoundsException {
        
        // With three items, the valid indexes are 0 to 2, and a negative or larger index throws
        // IndexOutOfBoundsException.
        if (index < 0 || index >= this._TSSBlastEmailAttachmentList.size()) {
            throw new IndexOutOfBoundsException();
        }
        
        return (TSSBlastEmailAttachment) _TSSBlastEmailAttachmentList.get(index);
    }
    
    
    /**
     * Copies the element references into a new array sized to the current count, so changing the
     * returned array leaves the list alone, though the attachment objects are shared.
     */
    public TSSBlastEmailAttachment[] getTSSBlastEmailAttachment() {
        final int size = this._TSSBlastEmailAttachmentList.size();
        final TSSBlastEmailAttachment[] mArray = new TSSBlastEmailAttachment[size];
        
        for (int index = 0; index < size; index++) {
            mArray[index] = (TSSBlastEmailAttachment) this._TSSBlastEmailAttachmentList.get(index);
        }
        
        return mArray;
    }
    
    
    /**
     * Returns the internal list itself, so changes made through it are seen by this object and by
     * marshalling.
     */
    public java.util.List getTSSBlastEmailAttachmentAsReference() {
        return this._TSSBlastEmailAttachmentList;
    }
    
    
    public int getTSSBlastEmailAttachmentCount() {
        return this._TSSBlastEmailAttachmentList.size();
    }
    
    
    public TSSContact getTSSContact() {
        return this._TSSContact;
    }
    
    
    public boolean hasFilesize() {
        return this._has_filesize;
    }
    
    
    /**
     * Turns a ValidationException from validate into false, while any other exception still
     * propagates.
     */
    public boolean isValid() {
        try {
            this.validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }
    
    
    public void marshal(final java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        try {
            Marshaller m = new Marshaller(out);
            // The flag returned by ValidationOverride.validate decides whether Castor validates
            // this object while writing it.
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            // The caught IOException is not attached, so the caller sees only a new
            // MarshalException.
            throw new org.exolab.castor.xml.MarshalException();
        }
    }
    
    
    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        try {
            Marshaller m = new Marshaller(handler);
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            throw new org.exolab.castor.xml.MarshalException();
        }
    }
    
    
    /**
     * Removes the first element equal to the argument and reports whether one was found.
     */
    public boolean removeTSSBlastEmailAttachment(final TSSBlastEmailAttachment vTSSBlastEmailAttachment) {
        boolean removed = _TSSBlastEmailAttachmentList.remove(vTSSBlastEmailAttachment);
        return removed;
    }
    
    
    public void setCachedEmailFilename(final java.lang.String cachedEmailFilename) {
        this._cachedEmailFilename = cachedEmailFilename;
    }
    
    
    public void setContactID(final java.lang.String contactID) {
        this._contactID = contactID;
    }
    
    
    /**
     * Setting any value, including 0, also marks the size as present.
     */
    public void setFilesize(final long filesize) {
        this._filesize = filesize;
        this._has_filesize = true;
    }
    
    
    public void setFromEmailAddress(final java.lang.String fromEmailAddress) {
        this._fromEmailAddress = fromEmailAddress;
    }
    
    
    public void setFromPersonalName(final java.lang.String fromPersonalName) {
        this._fromPersonalName = fromPersonalName;
    }
    
    
    public void setFullEmailLink(final java.lang.String fullEmailLink) {
        this._fullEmailLink = fullEmailLink;
    }
    
    
    public void setSourceName(final java.lang.String sourceName) {
        this._sourceName = sourceName;
    }
    
    
    public void setSubject(final java.lang.String subject) {
        this._subject = subject;
    }
    
    
    /**
     * Unlike the two-argument add, this only replaces an existing slot, so with three items index
     * 3 is rejected.
     */
    public void setTSSBlastEmailAttachment(final int index, final TSSBlastEmailAttachment vTSSBlastEmailAttachment) throws IndexOutOfBoundsException {
        
        if (index < 0 || index >= this._TSSBlastEmailAttachmentList.size()) {
            throw new IndexOutOfBoundsException();
        }
        this._TSSBlastEmailAttachmentList.set(index, vTSSBlastEmailAttachment);
    }
    
    
    public void setTSSBlastEmailAttachment(final TSSBlastEmailAttachment[] TSSBlastEmailAttachmentArray) {
        
        // Clearing first means the list ends up holding exactly the array's elements; a null array
        // throws NullPointerException after the list has already been emptied.
        this._TSSBlastEmailAttachmentList.clear();
        
        for (int i = 0; i < TSSBlastEmailAttachmentArray.length; i++) {
            this._TSSBlastEmailAttachmentList.add(TSSBlastEmailAttachmentArray[i]);
        }
    }
    
    
    public void setTSSBlastEmailAttachmentList(final java.util.List TSSBlastEmailAttachmentCollection) {
        
        // Because the list is cleared first, passing in the list returned by
        // getTSSBlastEmailAttachmentAsReference leaves it empty, since the loop then sees size 0.
        // An element that is not an attachment throws ClassCastException and keeps only the
        // elements copied before it.
        this._TSSBlastEmailAttachmentList.clear();
        
        for (int i = 0; i < TSSBlastEmailAttachmentCollection.size(); i++) {
            this._TSSBlastEmailAttachmentList.add((TSSBlastEmailAttachment)TSSBlastEmailAttachmentCollection.get(i));
        }
    }
    
    
    /**
     * Adopts the given list without copying it. It must not be null, because the count, add and
     * get methods call it directly, and its elements are cast to TSSBlastEmailAttachment when
     * read.
     */
    public void setTSSBlastEmailAttachmentAsReference(final java.util.List TSSBlastEmailAttachmentCollection) {
        this._TSSBlastEmailAttachmentList = TSSBlastEmailAttachmentCollection;
    }
    
    
    public void setTSSContact(final TSSContact TSSContact) {
        this._TSSContact = TSSContact;
    }
    
    
    /**
     * Castor builds a new instance of this class from the XML in the reader, and the result is
     * cast back to this type.
     */
    public static TSSBlastEmailNotifDetails unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (TSSBlastEmailNotifDetails) Unmarshaller.unmarshal(TSSBlastEmailNotifDetails.class, reader);
    }
    
    
    /**
     * Castor's Validator checks this object against the constraints registered for its class and
     * throws ValidationException on a violation.
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
    
}
