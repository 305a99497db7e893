/*
 * Holds one corporate entity record as scalar strings, a status and three ordered string lists of
 * web links, predecessors and descendents, and maps it to and from XML with Castor. Each list has
 * the same family of methods: add, indexed get and set, remove, clear, enumerate, array copy, bulk
 * replace and live access by reference. Callers populate the object, then marshal it to a Writer
 * or ContentHandler, or use the static unmarshal to build it from a Reader; validate and isValid
 * apply Castor's checks to the current values.
 */
package com.pelvatra.basin.encoding;

public class RefDataCorporateEntity extends com.pelvatra.basin.MarshalledObject 
implements java.io.Serializable
{
    /**
     * Plain nullable string; equals compares it first, and null only matches null.
     */
    private java.lang.String _GK;
    private java.lang.String _ID;
    private com.pelvatra.basin.encoding.types.RefDataCorporateEntityStatus _status;
    /**
     * Each of the three lists starts as an empty LinkedList so counts and copies work before any
     * add; the AsReference setters can replace it with a caller's list.
     */
    private java.util.List _webLinkList = new java.util.LinkedList();
    private java.lang.String _shortName;
    private java.lang.String _description;
    private java.lang.String _countryCentralID;
    private java.util.List _predecessorList = new java.util.LinkedList();
    private java.util.List _descendentList = new java.util.LinkedList();
    public RefDataCorporateEntity() 
    {
        super();
    } 
    /**
     * Appends to the end and keeps duplicates, so adding the same string twice raises the count by
     * two.
     */
    public void addDescendent(java.lang.String vDescendent) throws java.lang.IndexOutOfBoundsException
    {
        _descendentList.add(vDescendent);
    } 
    /**
     * Inserts before the element at index and shifts later ones; index may equal the count to
     * append, while a negative or larger index makes LinkedList throw IndexOutOfBoundsException.
     */
    public void addDescendent(int index, java.lang.String vDescendent) throws java.lang.IndexOutOfBoundsException
    {
        _descendentList.add(index, vDescendent);
    } 
    public void addPredecessor(java.lang.String vPredecessor) throws java.lang.IndexOutOfBoundsException
    {
        _predecessorList.add(vPredecessor);
    } 
    public void addPredecessor(int index, java.lang.String vPredecessor) throws java.lang.IndexOutOfBoundsException
    {
        _predecessorList.add(index, vPredecessor);
    } 
    public void addWebLink(java.lang.String vWebLink) throws java.lang.IndexOutOfBoundsException
    {
        _webLinkList.add(vWebLink);
    } 
    public void addWebLink(int index, java.lang.String vWebLink) throws java.lang.IndexOutOfBoundsException
    {
        _webLinkList.add(index, vWebLink);
    } 
    /**
     * Another name for clearDescendent; removeAllPredecessor and removeAllWebLink pair with their
     * clear methods the same way.
     */
    public void removeAllDescendent() 
    {
        clearDescendent();
    } 
    public void clearDescendent() 
    {
        _descendentList.clear();
    } 
    public void removeAllPredecessor() 
    {
        clearPredecessor();
    } 
    public void clearPredecessor() 
    {
        _predecessorList.clear();
    } 
    public void removeAllWebLink() 
    {
        clearWebLink();
    } 
    public void clearWebLink() 
    {
        _webLinkList.clear();
    } 
    /**
     * The enumeration reads the live list, so with the default LinkedList a structural change
     * during enumeration makes the iterator throw ConcurrentModificationException.
     */
    public java.util.Enumeration enumerateDescendent()
    {
        return new org.exolab.castor.util.IteratorEnumeration(_descendentList.iterator());
    } 
    public java.util.Enumeration enumeratePredecessor()
    {
        return new org.exolab.castor.util.IteratorEnumeration(_predecessorList.iterator());
    } 
    public java.util.Enumeration enumerateWebLink()
    {
        return new org.exolab.castor.util.IteratorEnumeration(_webLinkList.iterator());
    } 
    public boolean equals(
    final java.lang.Object obj) 
    {
        if ( this == obj ) 
            return true;
                
        
        // A false result from the MarshalledObject comparison ends the check before any field is
        // read.
        if ( !super.equals(obj) ) 
            return false;
                
        
        // Nine fields are compared in declaration order with the same null-safe rule; lists
        // compare element by element in order, so links [x, y] and [y, x] make two entities
        // unequal.
        if ( obj instanceof RefDataCorporateEntity ) {
        
            RefDataCorporateEntity temp = (RefDataCorporateEntity)obj;
            if (this._GK != null) {
                if (temp._GK == null) return false;
                else if (!(this._GK.equals(temp._GK))) 
                    return false;
            }
            else if (temp._GK != null)
                return false;
            if (this._ID != null) {
                if (temp._ID == null) return false;
                else if (!(this._ID.equals(temp._ID))) 
                    return false;
            }
            else if (temp._ID != null)
                return false;
            if (this._status != null) {
                if (temp._status == null) return false;
                else if (!(this._status.equals(temp._status))) 
                    return false;
            }
            else if (temp._status != null)
                return false;
            if (this._webLinkList != null) {
                if (temp._webLinkList == null) return false;
                else if (!(this._webLinkList.equals(temp._webLinkList))) 
                    return false;
            }
            else if (temp._webLinkList != null)
                return false;
            if (this._shortName != null) {
                if (temp._shortName == null) return false;
                else if (!(this._shortName.equals(temp._shortName))) 
                    return false;
            }
            else if (temp._shortName != null)
                return false;
            if (this._description != null) {
                if (temp._description == null) return false;
                else if (!(this._description.equals(temp._description))) 
                    return false;
            }
            else if (temp._description != null)
                return false;
            if (this._countryCentralID != null) {
                if (temp._countryCentralID == null) return false;
                else if (!(this._countryCentralID.equals(temp._countryCentralID))) 
                    return false;
            }
            else if (temp._countryCentralID != null)
                return false;
            if (this._predecessorList != null) {
                if (temp._predecessorList == null) return false;
                else if (!(this._predecessorList.equals(temp._predecessorList))) 
                    return false;
            }
            else if (temp._predecessorList != null)
                return false;
            if (this._descendentList != null) {
                if (temp._descendentList == null) return false;
                else if (!(this._descendentList.equals(temp._descendentList))) 
                    return false;
            }
            else if (temp._descendentList != null)
                return false;
            return true;
        }
        return false;
    } 
    public java.lang.String getCountryCentralID() 
    {
        return this._countryCentralID;
    } 
    /**
     * Indexes run from 0 to count minus 1; with two descendents, index 2 throws
     * IndexOutOfBoundsException here.
     */
    public java.lang.String getDescendent(int index) throws java.lang.IndexOutOfBoundsException
    {
        if ((index < 0) || (index >= _descendentList.size())) {
            throw new IndexOutOfBoundsException();
        }
        
        return (java.lang.String) _descendentList.get(index);
    } 
    /**
     * Returns a fresh array copy on each call, so writing into it does not change the list; an
     * empty list gives a zero-length array.
     */
    public java.lang.String[] getDescendent() 
    {
        int size = _descendentList.size();
        String[] mArray = new String[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (String) _descendentList.get(index);
        }
        return mArray;
    } 
    /**
     * Hands out the live list, not a copy; adding through it changes this object and its equality.
     */
    public java.util.List getDescendentAsReference() 
    {
        return _descendentList;
    } 
    public int getDescendentCount() 
    {
        return _descendentList.size();
    } 
    public java.lang.String getDescription() 
    {
        return this._description;
    } 
    public java.lang.String getGK() 
    {
        return this._GK;
    } 
    public java.lang.String getID() 
    {
        return this._ID;
    } 
    /**
     * Same bounds rule as getDescendent: a negative index or one at or past the count throws.
     */
    public java.lang.String getPredecessor(int index) throws java.lang.IndexOutOfBoundsException
    {
        if ((index < 0) || (index >= _predecessorList.size())) {
            throw new IndexOutOfBoundsException();
        }
        
        return (java.lang.String) _predecessorList.get(index);
    } 
    public java.lang.String[] getPredecessor() 
    {
        int size = _predecessorList.size();
        String[] mArray = new String[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (String) _predecessorList.get(index);
        }
        return mArray;
    } 
    public java.util.List getPredecessorAsReference() 
    {
        return _predecessorList;
    } 
    public int getPredecessorCount() 
    {
        return _predecessorList.size();
    } 
    public java.lang.String getShortName() 
    {
        return this._shortName;
    } 
    public com.pelvatra.basin.encoding.types.RefDataCorporateEntityStatus getStatus() 
    {
        return this._status;
    } 
    public java.lang.String getWebLink(int index) throws java.lang.IndexOutOfBoundsException
    {
        if ((index < 0) || (index >= _webLinkList.size())) {
            throw new IndexOutOfBoundsException();
        }
        
        return (java.lang.String) _webLinkList.get(index);
    } 
    /**
     * Copies by index with get(i), which on a LinkedList walks from the nearer end each time, so
     * large lists cost more than a single pass.
     */
    public java.lang.String[] getWebLink() 
    {
        int size = _webLinkList.size();
        String[] mArray = new String[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (String) _webLinkList.get(index);
        }
        return mArray;
    } 
    public java.util.List getWebLinkAsReference() 
    {
        return _webLinkList;
    } 
    public int getWebLinkCount() 
    {
        return _webLinkList.size();
    } 
    /**
     * Turns a ValidationException from validate into false; other exceptions still reach the
     * caller.
     */
    public boolean isValid() 
    {
        try {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } 
    public void marshal(
    final java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        
        // Validation during marshal follows the flag from ValidationOverride.validate(); an
        // IOException from the writer is rethrown as a MarshalException without the original
        // cause.
        try {
            org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(out);
            m.setValidation(com.pelvatra.basin.ValidationOverride.validate());
            m.marshal(this);
        }
        catch (java.io.IOException ex) {
            throw new org.exolab.castor.xml.MarshalException();
        }
    } 
    public void marshal(
    final org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        
        // The IOException named in the signature is caught here and reported as MarshalException
        // instead.
        try {
            org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
            m.setValidation(com.pelvatra.basin.ValidationOverride.validate());
            m.marshal(this);
        }
        catch (java.io.IOException ex) {
            throw new org.exolab.castor.xml.MarshalException();
        }
    } 
    /**
     * Removes the first string equal to the argument and returns whether one was found; with [a,
     * b, a], removing a leaves [b, a].
     */
    public boolean removeDescendent(java.lang.String vDescendent) 
    {
        boolean removed = _descendentList.remove(vDescendent);
        return removed;
    } 
    public boolean removePredecessor(java.lang.String vPredecessor) 
    {
        boolean removed = _predecessorList.remove(vPredecessor);
        return removed;
    } 
    public boolean removeWebLink(java.lang.String vWebLink) 
    {
        boolean removed = _webLinkList.remove(vWebLink);
        return removed;
    } 
    public void setCountryCentralID(java.lang.String countryCentralID) 
    {
        this._countryCentralID = countryCentralID;
    } 
    /**
     * Replaces an existing entry only; unlike the insert form, an index equal to the count is
     * rejected.
     */
    public void setDescendent(int index, java.lang.String vDescendent) throws java.lang.IndexOutOfBoundsException
    {
        if ((index < 0) || (index >= _descendentList.size())) {
            throw new IndexOutOfBoundsException();
        }
        _descendentList.set(index, vDescendent);
    } 
    public void setDescendent(java.lang.String[] descendentArray) 
    {
        
        // Clearing comes before reading the array, so the array wholly replaces the old contents;
        // a null array throws NullPointerException with the list already emptied.
        _descendentList.clear();
        for (int i = 0; i < descendentArray.length; i++) {
                _descendentList.add(descendentArray[i]);
        }
    } 
    public void setDescendentList(java.util.List descendentCollection) 
    {
        // Copies with a cast to String per element, so a non-String element throws
        // ClassCastException part way through; passing the list already held empties it, since
        // clearing runs first.
        _descendentList.clear();
        for (int i = 0; i < descendentCollection.size(); i++) {
                _descendentList.add((java.lang.String)descendentCollection.get(i));
        }
    } 
    public void setDescendentAsReference(java.util.List descendentCollection) 
    {
        
        
        // Stores the argument itself, so this object and the caller share all later changes; a
        // null list makes the count, get and add methods throw NullPointerException.
        this._descendentList = descendentCollection;
    } 
    public void setDescription(java.lang.String description) 
    {
        this._description = description;
    } 
    /**
     * Stores the value as given, with no trimming or null check; equals later compares it exactly.
     */
    public void setGK(java.lang.String GK) 
    {
        this._GK = GK;
    } 
    public void setID(java.lang.String ID) 
    {
        this._ID = ID;
    } 
    public void setPredecessor(int index, java.lang.String vPredecessor) throws java.lang.IndexOutOfBoundsException
    {
        // Predecessor slots follow the same rule: the index must lie in 0 to count minus 1.
        if ((index < 0) || (index >= _predecessorList.size())) {
            throw new IndexOutOfBoundsException();
        }
        _predecessorList.set(index, vPredecessor);
    } 
    public void setPredecessor(java.lang.String[] predecessorArray) 
    {
        
        _predecessorList.clear();
        for (int i = 0; i < predecessorArray.length; i++) {
                _predecessorList.add(predecessorArray[i]);
        }
    } 
    public void setPredecessorList(java.util.List predecessorCollection) 
    {
        _predecessorList.clear();
        for (int i = 0; i < predecessorCollection.size(); i++) {
                _predecessorList.add((java.lang.String)predecessorCollection.get(i));
        }
    } 
    public void setPredecessorAsReference(java.util.List predecessorCollection) 
    {
        
        
        this._predecessorList = predecessorCollection;
    } 
    public void setShortName(java.lang.String shortName) 
    {
        this._shortName = shortName;
    } 
    /**
     * Accepts null, which equals then treats as different from any set status.
     */
    public void setStatus(com.pelvatra.basin.encoding.types.RefDataCorporateEntityStatus status) 
    {
        this._status = status;
    } 
    public void setWebLink(int index, java.lang.String vWebLink) throws java.lang.IndexOutOfBoundsException
    {
        if ((index < 0) || (index >= _webLinkList.size())) {
            throw new IndexOutOfBoundsException();
        }
        _webLinkList.set(index, vWebLink);
    } 
    /**
     * Whole-list replacement whose order matches the array, e.g. {p, q} gives getWebLink(0) equal
     * to p.
     */
    public void setWebLink(java.lang.String[] webLinkArray) 
    {
        
        _webLinkList.clear();
        for (int i = 0; i < webLinkArray.length; i++) {
                _webLinkList.add(webLinkArray[i]);
        }
    } 
    public void setWebLinkList(java.util.List webLinkCollection) 
    {
        _webLinkList.clear();
        for (int i = 0; i < webLinkCollection.size(); i++) {
                _webLinkList.add((java.lang.String)webLinkCollection.get(i));
        }
    } 
    public void setWebLinkAsReference(java.util.List webLinkCollection) 
    {
        
        
        // After this call getWebLinkAsReference returns the very list passed in.
        this._webLinkList = webLinkCollection;
    } 
    public static com.pelvatra.basin.encoding.RefDataCorporateEntity unmarshal(
    final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Castor creates the object from the XML by class, and the result is cast back to this
        // type.
        return (com.pelvatra.basin.encoding.RefDataCorporateEntity) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.RefDataCorporateEntity.class, reader);
    } 
    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        // A new Validator checks the object against the rules Castor holds for this class.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } 
}
