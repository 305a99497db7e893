/*
 * Models one rule action as a bean that Castor maps to and from XML. It holds six optional
 * single-valued parts (disposition, notification body, subject location, entry metadata, submitter
 * BCC and secure email) and two ordered lists, one of EntryLinks and one of TSSRecipient. Callers
 * fill the object through the setters and add methods, then marshal writes it as XML, and the
 * static unmarshal builds a new instance from a Reader. The index, array, count, enumeration and
 * reference accessors all work on the same two lists, so a change made through one is seen by the
 * others. validate and isValid run Castor's Validator over the object, while marshal validates
 * only when ValidationOverride.validate() returns true.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;
import com.pelvatra.basin.encoding.types.EmailDisposition;
import com.pelvatra.basin.encoding.types.EntityLocationInSubject;
import com.pelvatra.basin.encoding.types.EntryLinks;
import com.pelvatra.basin.encoding.types.EntryMetaData;
import com.pelvatra.basin.encoding.types.NotificationBody;
import com.pelvatra.basin.encoding.types.SecureEmail;
import com.pelvatra.basin.encoding.types.SubmitterBCC;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

import org.exolab.castor.util.IteratorEnumeration;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

public class TSSRuleActionDetail extends MarshalledObject implements Serializable {
    private EmailDisposition _emailDisposition;
    private NotificationBody _notificationBody;
    /**
     * Raw list of EntryLinks that starts as an empty LinkedList. setEntryLinksAsReference can swap
     * it for the caller's list, and every accessor then uses that list instead.
     */
    private List _entryLinksList;
    private List _TSSRecipientList;
    private EntityLocationInSubject _entityLocationInSubject;
    private EntryMetaData _entryMetaData;
    private SubmitterBCC _submitterBCC;
    private SecureEmail _secureEmail;

    /**
     * Both lists are created here so that counts return 0 and the add methods work at once. The
     * six single-valued parts stay null until they are set.
     */
    public TSSRuleActionDetail() {
        super();
        _entryLinksList = new java.util.LinkedList();
        _TSSRecipientList = new java.util.LinkedList();
    }

    public void addEntryLinks(EntryLinks vEntryLinks) throws java.lang.IndexOutOfBoundsException {
        _entryLinksList.add(vEntryLinks);
    }

    /**
     * Inserts at index and shifts later links back one place. The valid range is 0 to size
     * inclusive: with 2 links, index 2 appends and index 3 makes the list throw
     * IndexOutOfBoundsException.
     */
    public void addEntryLinks(int index, EntryLinks vEntryLinks) throws java.lang.IndexOutOfBoundsException {
        _entryLinksList.add(index, vEntryLinks);
    }

    public void addTSSRecipient(TSSRecipient vTSSRecipient) throws java.lang.IndexOutOfBoundsException {
        _TSSRecipientList.add(vTSSRecipient);
    }

    public void addTSSRecipient(int index, TSSRecipient vTSSRecipient) throws java.lang.IndexOutOfBoundsException {
        _TSSRecipientList.add(index, vTSSRecipient);
    }

    /**
     * Delegates to clearEntryLinks, so both names empty the same list.
     */
    public void removeAllEntryLinks() {
        this.clearEntryLinks();
    }

    public void clearEntryLinks() {
        _entryLinksList.clear();
    }

    public void removeAllTSSRecipient() {
        this.clearTSSRecipient();
    }

    public void clearTSSRecipient() {
        _TSSRecipientList.clear();
    }

    /**
     * Wraps the live list iterator rather than a copy. Adding or removing links while the
     * enumeration is in use makes the LinkedList iterator throw ConcurrentModificationException.
     */
    public java.util.Enumeration enumerateEntryLinks() {
        return new IteratorEnumeration(_entryLinksList.iterator());
    }

    public java.util.Enumeration enumerateTSSRecipient() {
        return new IteratorEnumeration(_TSSRecipientList.iterator());
    }

    /**
     * Returns true for the same reference. Otherwise the superclass must agree, and then each
     * field is compared null-safely: two nulls match, one null fails, and two non-nulls must be
     * equal.
     */
    public boolean equals(java.lang.Object obj) {
        if (this == obj)
            return true;
        // If MarshalledObject's equality rejects obj, no field of this class is compared.
        if (!super.equals(obj))
            return false;

        if (obj instanceof TSSRuleActionDetail) {
            TSSRuleActionDetail temp = (TSSRuleActionDetail)obj;
            if (this._emailDisposition != null) {
                if (temp._emailDisposition == null) return false;
                else if(!this._emailDisposition.equals(temp._emailDisposition))
                    return false;
            }
            else if (temp._emailDisposition != null)
                return false;
            if (this._notificationBody != null) {
                if (temp._notificationBody == null) return false;
                else if(!this._notificationBody.equals(temp._notificationBody))
                    return false;
            }
            else if (temp._notificationBody != null)
                return false;
            // List.equals compares element by element in order, so links [a, b] and [b, a] count
            // as different.
            if (this._entryLinksList != null) {
                if (temp._entryLinksList == null) return false;
                else if (!(this._entryLinksList.equals(temp._entryLinksList)))
                    return false;
            }
            else if (temp._entryLinksList != null)
                return false;
            if (this._TSSRecipientList != null) {
                if (temp._TSSRecipientList == null) return false;
                else if (!(this._TSSRecipientList.equals(temp._TSSRecipientList)))
                    return false;
            }
            else if (temp._TSSRecipientList != null)
                return false;
            if (this._entityLocationInSubject != null) {
                if (temp._entityLocationInSubject == null) return false;
                else if(!this._entityLocationInSubject.equals(temp._entityLocationInSubject))
                    return false;
            }
            else if (temp._entityLocationInSubject != null)
                return false;
            if (this._entryMetaData != null) {
                if (temp._entryMetaData == null) return false;
                else if(!this._entryMetaData.equals(temp._entryMetaData))
                    return false;
            }
            else if (temp._entryMetaData != null)
                return false;
            if (this._submitterBCC != null) {
                if (temp._submitterBCC == null) return false;
                else if(!this._submitterBCC.equals(temp._submitterBCC))
                    return false;
            }
            else if (temp._submitterBCC != null)
                return false;
            if (this._secureEmail != null) {
                if (temp._secureEmail == null) return false;
                else if(!this._secureEmail.equals(temp._secureEmail))
                    return false;
            }
            else if (temp._secureEmail != null)
                return false;

            return true;
        }
        // Reached only when the superclass accepted obj but obj is not a TSSRuleActionDetail.
        return false;
    }

    public EmailDisposition getEmailDisposition() {
        return _emailDisposition;
    }

    public EntityLocationInSubject getEntityLocationInSubject() {
        return _entityLocationInSubject;
    }

    /**
     * The explicit bounds check throws an IndexOutOfBoundsException with no message before the
     * list is touched. With 3 links, both -1 and 3 are rejected.
     */
    public EntryLinks getEntryLinks(int index) throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= _entryLinksList.size()) {
            throw new IndexOutOfBoundsException();
        }

        return (EntryLinks) _entryLinksList.get(index);
    }

    /**
     * Returns a new array in list order, and a zero-length array when the list is empty. Replacing
     * array slots leaves the list alone, but the EntryLinks objects are shared. Each get walks the
     * linked list from one end.
     */
    public EntryLinks[] getEntryLinks() {
        int size = _entryLinksList.size();
        EntryLinks[] mArray = new EntryLinks[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (EntryLinks) _entryLinksList.get(index);
        }
        return mArray;
    }

    /**
     * Returns the backing list itself, so changes through it alter this object. The generic type
     * is not checked against the raw list's contents.
     */
    public List<EntryLinks> getEntryLinksAsReference() {
        return _entryLinksList;
    }

    public int getEntryLinksCount() {
        return _entryLinksList.size();
    }

    public EntryMetaData getEntryMetaData() {
        return _entryMetaData;
    }

    public NotificationBody getNotificationBody() {
        return _notificationBody;
    }

    public SecureEmail getSecureEmail() {
        return _secureEmail;
    }

    public SubmitterBCC getSubmitterBCC() {
        return _submitterBCC;
    }

    /**
     * Same bounds rule as getEntryLinks(int): index must be from 0 to count minus 1.
     */
    public TSSRecipient getTSSRecipient(int index) throws java.lang.IndexOutOfBoundsException {

        // check bounds for index
        if (index < 0 || index >= _TSSRecipientList.size()) {
            throw new IndexOutOfBoundsException();
        }

        return (TSSRecipient) _TSSRecipientList.get(index);
    }

    /**
     * Builds a new array of the recipients in list order, which holds the same recipient objects.
     */
    public TSSRecipient[] getTSSRecipient() {
        int size = _TSSRecipientList.size();
        TSSRecipient[] mArray = new TSSRecipient[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (TSSRecipient) _TSSRecipientList.get(index);
        }
        return mArray;
    }

    /**
     * The backing recipient list, not a copy.
     */
    public List<TSSRecipient> getTSSRecipientAsReference() {
        return _TSSRecipientList;
    }

    public int getTSSRecipientCount(){
        return _TSSRecipientList.size();
    }

    /**
     * Only a ValidationException becomes false. Any other exception from validate still
     * propagates.
     */
    public boolean isValid() {
        try {
            this.validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex)
        {
            return false;
        }
        return true;
    }

    /**
     * Castor writes this object to out. Whether the Marshaller validates first depends on
     * ValidationOverride.validate(). An IOException is rethrown as a new MarshalException without
     * the original exception attached.
     */
    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
      try {
	Marshaller m = new Marshaller(out);
	m.setValidation(ValidationOverride.validate());
	m.marshal(this);
      } catch(IOException e) {
	throw new MarshalException();
      }
    }

    /**
     * Same steps as the Writer form, but SAX events go to handler. An IOException is caught and
     * rethrown as a MarshalException here too.
     */
    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
      try {
	Marshaller m = new Marshaller(handler);
	m.setValidation(ValidationOverride.validate());
	m.marshal(this);
      } catch(IOException e) {
	throw new MarshalException();
      }
    }

    /**
     * Removes only the first element that equals vEntryLinks. For example, [a, a] becomes [a] and
     * the call returns true. It returns false if no element matches.
     */
    public boolean removeEntryLinks(EntryLinks vEntryLinks) {
        boolean removed = _entryLinksList.remove(vEntryLinks);
        return removed;
    }

    public boolean removeTSSRecipient(TSSRecipient vTSSRecipient) {
        boolean removed = _TSSRecipientList.remove(vTSSRecipient);
        return removed;
    }

    public void setEmailDisposition(EmailDisposition emailDisposition) {
        _emailDisposition = emailDisposition;
    }

    public void setEntityLocationInSubject(EntityLocationInSubject entityLocationInSubject) {
        _entityLocationInSubject = entityLocationInSubject;
    }

    /**
     * Replaces an existing slot only and never grows the list. With 2 links, index 2 is rejected
     * even though addEntryLinks(2, x) would accept it.
     */
    public void setEntryLinks(int index, EntryLinks vEntryLinks) throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= _entryLinksList.size()) {
            throw new IndexOutOfBoundsException();
        }

        _entryLinksList.set(index, vEntryLinks);
    }

    /**
     * The list is cleared before copying, so a null array throws NullPointerException and leaves
     * the list empty.
     */
    public void setEntryLinks(EntryLinks[] entryLinksArray) {

        _entryLinksList.clear();

        for (int i = 0; i < entryLinksArray.length; i++) {
                _entryLinksList.add(entryLinksArray[i]);
        }
    }

    /**
     * Each element is cast as it is copied. A non-EntryLinks element throws ClassCastException
     * partway, and the elements before it stay added. Passing this object's own list (from
     * getEntryLinksAsReference) clears it first, so nothing is copied.
     */
    public void setEntryLinksList(List entryLinksCollection) {

        _entryLinksList.clear();

        for (int i = 0; i < entryLinksCollection.size(); i++) {
                _entryLinksList.add((EntryLinks)entryLinksCollection.get(i));
        }
    }

    /**
     * Adopts the caller's list without copying, so later changes through either side show up in
     * both. A null list makes later count, add and get calls throw NullPointerException.
     */
    public void setEntryLinksAsReference(List entryLinksCollection) {

        _entryLinksList = entryLinksCollection;
    }

    public void setEntryMetaData(EntryMetaData entryMetaData) {
        _entryMetaData = entryMetaData;
    }

    public void setNotificationBody(NotificationBody notificationBody) {
        _notificationBody = notificationBody;
    }

    public void setSecureEmail(SecureEmail secureEmail) {
        _secureEmail = secureEmail;
    }

    public void setSubmitterBCC(SubmitterBCC submitterBCC) {
        _submitterBCC = submitterBCC;
    }

    /**
     * Replaces an existing recipient. An index equal to the count is rejected, as in
     * setEntryLinks(int, EntryLinks).
     */
    public void setTSSRecipient(int index, TSSRecipient vTSSRecipient) throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= _TSSRecipientList.size()) {
            throw new IndexOutOfBoundsException();
        }

        _TSSRecipientList.set(index, vTSSRecipient);
    }

    /**
     * Clear first, then copy. A null array leaves the recipient list empty before the
     * NullPointerException.
     */
    public void setTSSRecipient(TSSRecipient[] TSSRecipientArray) {

        _TSSRecipientList.clear();

        for (int i = 0; i < TSSRecipientArray.length; i++) {
                _TSSRecipientList.add(TSSRecipientArray[i]);
        }
    }

    /**
     * The cast per element and the clear-then-copy order follow setEntryLinksList, including the
     * self-list case, which leaves the list empty.
     */
    public void setTSSRecipientList(List TSSRecipientCollection) {

        _TSSRecipientList.clear();

        for (int i = 0; i < TSSRecipientCollection.size(); i++) {
                _TSSRecipientList.add((TSSRecipient)TSSRecipientCollection.get(i));
        }
    }

    /**
     * The caller's list becomes the shared backing store for all recipient accessors.
     */
    public void setTSSRecipientAsReference(List TSSRecipientCollection) {

        _TSSRecipientList = TSSRecipientCollection;
    }

    /**
     * Castor builds a new instance from the XML read from reader and may throw a MarshalException
     * or ValidationException, and the result is cast to this class.
     */
    public static com.pelvatra.basin.encoding.TSSRuleActionDetail unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (com.pelvatra.basin.encoding.TSSRuleActionDetail) Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSRuleActionDetail.class, reader);
    }

    /**
     * Makes a new Castor Validator on each call, which checks this object against its Castor
     * descriptor and throws ValidationException when a rule fails.
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
