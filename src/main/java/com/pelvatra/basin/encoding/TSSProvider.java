/*
 * Describes a provider record with three string fields (ID, name, description) and two optional
 * long timestamps, and converts itself to and from XML through Castor. Each timestamp is paired
 * with a boolean presence flag: the setter stores the value and raises the flag, the delete method
 * lowers only the flag, and the has method reads it. equals checks super.equals first, then all
 * seven fields in turn, treating two null strings as equal. ValidationOverride controls validation
 * during marshalling, while validate and isValid use Castor's Validator.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

import java.io.Writer;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

public class TSSProvider extends MarshalledObject implements java.io.Serializable {
  /**
   * Strings stay null until set.
   */
  private java.lang.String _providerID;
  private java.lang.String _name;
  private java.lang.String _description;
  /**
   * Read as a real date only while _has_creationDate is true.
   */
  private long _creationDate;
  private boolean _has_creationDate;
  /**
   * Read as a real date only while _has_modificationDate is true.
   */
  private long _modificationDate;
  private boolean _has_modificationDate;
  public TSSProvider() {
      super();
  }
  /**
   * Lowers only the flag; getCreationDate keeps returning the last value stored.
   */
  public void deleteCreationDate()
  {
      this._has_creationDate= false;
  }
  /**
   * Lowers only the flag; getModificationDate keeps returning the last value stored.
   */
  public void deleteModificationDate()
  {
      this._has_modificationDate= false;
  }
  public boolean equals(Object obj) {
      if ( this == obj ) return true;
      // A superclass mismatch decides inequality before any field is read.
      if ( !super.equals( obj ) )
          return false;
      if (obj instanceof TSSProvider) {
          TSSProvider temp = (TSSProvider)obj;
          // Null-safe comparison: two nulls match, one null and one set do not.
          if (this._providerID != null) {
              if (temp._providerID == null) return false;
              else if (!(this._providerID.equals(temp._providerID))) {
                  return false;
              }
          } else if (temp._providerID != null) {
              return false;
          }
          if (this._name != null) {
              if (temp._name == null) return false;
              else if (!(this._name.equals(temp._name))) {
                  return false;
              }
          } else if (temp._name != null) {
              return false;
          }
          if (this._description != null) {
              if (temp._description == null) return false;
              else if (!(this._description.equals(temp._description))) {
                  return false;
              }
          } else if (temp._description != null) {
              return false;
          }
          // Each date's stored value and its flag are compared separately, so both must match.
          if (this._creationDate != temp._creationDate)
              return false;
          if (this._has_creationDate != temp._has_creationDate)
              return false;
          if (this._modificationDate != temp._modificationDate)
              return false;
          if (this._has_modificationDate != temp._has_modificationDate)
              return false;
          return true;
      }
      return false;
  }
  public long getCreationDate()
  {
     return this._creationDate;
  }
  public java.lang.String getDescription()
  {
     return this._description;
  }
  public long getModificationDate()
  {
     return this._modificationDate;
  }
  public java.lang.String getName()
  {
     return this._name;
  }
  public java.lang.String getProviderID()
  {
     return this._providerID;
  }
  public boolean hasCreationDate()
  {
      return this._has_creationDate;
  }
  public boolean hasModificationDate()
  {
      return this._has_modificationDate;
  }
  /**
   * Reports a ValidationException as false instead of throwing it.
   */
  public boolean isValid() {
    try { 
        validate(); 
    } catch (ValidationException vex) { 
        return false; 
    }
    return true; 
  }
  /**
   * An IOException is replaced by a MarshalException carrying no cause.
   */
  public void marshal(Writer out) throws MarshalException, ValidationException { 
    try { 
      Marshaller m = new Marshaller(out); 
      m.setValidation(ValidationOverride.validate()); 
      m.marshal(this); 
    } catch (java.io.IOException e) { 
      throw new MarshalException();
    } 
  }
  /**
   * SAX variant of marshal, sending events to the handler.
   */
  public void marshal(ContentHandler handler) throws java.io.IOException, MarshalException, ValidationException { 
      try { 
        Marshaller m = new Marshaller(handler); 
        m.setValidation(ValidationOverride.validate()); 
        m.marshal(this); 
      } catch (java.io.IOException e) { 
        throw new MarshalException();
      } 
    }
  public void setCreationDate(long creationDate)
  {
      this._creationDate = creationDate;
      // Once set, any long, including 0 or a negative value, counts as present.
      this._has_creationDate = true;
  }
  public void setDescription(java.lang.String description)
  {
      this._description = description;
  }
  public void setModificationDate(long modificationDate)
  {
      this._modificationDate = modificationDate;
      // Raises the presence flag along with the value.
      this._has_modificationDate = true;
  }
  public void setName(java.lang.String name)
  {
      this._name = name;
  }
  public void setProviderID(java.lang.String providerID)
  {
      this._providerID = providerID;
  }
  /**
   * Castor builds and fills a new TSSProvider from the reader.
   */
  public static TSSProvider unmarshal(java.io.Reader reader) throws MarshalException, ValidationException { 
      return (TSSProvider) Unmarshaller.unmarshal(TSSProvider.class, reader); 
  }  
  /**
   * Delegates to Castor's Validator for this object's mapped fields.
   */
  public void validate() throws ValidationException { 
    Validator validator = new Validator(); 
    validator.validate(this); 
  }
}
