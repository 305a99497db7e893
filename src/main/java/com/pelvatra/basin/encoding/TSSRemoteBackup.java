package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

/**
 * Class TSSRemoteBackup.
 */
public class TSSRemoteBackup extends MarshalledObject implements java.io.Serializable {

  // --------------------------/
  // - Class/Member Variables -/
  // --------------------------/

  private java.lang.String _backupdirs = "/home/tsdata";

  private java.lang.String _backupmntdir = "/mnt/tsbackup";

  private java.lang.String _smbserver = "";

  private java.lang.String _smbuser = "tsbackup";

  private java.lang.String _smbpassword = "CHANGE_ME";

  private java.lang.String _smbshare = "tsbackup";

  // ----------------/
  // - Constructors -/
  // ----------------/

  public TSSRemoteBackup() {
    super();
    // These calls repeat the field initializers through the setters. Both places must change
    // together, because the constructor values are the ones that remain.
    setBackupdirs("/home/tsdata");
    setBackupmntdir("/mnt/tsbackup");
    setSmbserver("");
    setSmbuser("tsbackup");
    setSmbpassword("CHANGE_ME");
    setSmbshare("tsbackup");
  }

  // -----------/
  // - Methods -/
  // -----------/

  /**
   * Overrides the java.lang.Object.equals method.
   * 
   * @param obj
   * @return true if the objects are equal.
   */
  @Override
  public boolean equals(java.lang.Object obj) {
    if (this == obj) {
      return true;
    }

    // If the superclass's equals returns false, no field is compared.
    if (super.equals(obj) == false) {
      return false;
    }

    if (obj instanceof TSSRemoteBackup) {

      TSSRemoteBackup temp = (TSSRemoteBackup) obj;
      // Each field comparison is null-safe: two nulls are equal, and null against a value is not.
      if (this._backupdirs != null) {
        if (temp._backupdirs == null) {
          return false;
        } else if (!(this._backupdirs.equals(temp._backupdirs))) {
          return false;
        }
      } else if (temp._backupdirs != null) {
        return false;
      }
      if (this._backupmntdir != null) {
        if (temp._backupmntdir == null) {
          return false;
        } else if (!(this._backupmntdir.equals(temp._backupmntdir))) {
          return false;
        }
      } else if (temp._backupmntdir != null) {
        return false;
      }
      if (this._smbserver != null) {
        if (temp._smbserver == null) {
          return false;
        } else if (!(this._smbserver.equals(temp._smbserver))) {
          return false;
        }
      } else if (temp._smbserver != null) {
        return false;
      }
      if (this._smbuser != null) {
        if (temp._smbuser == null) {
          return false;
        } else if (!(this._smbuser.equals(temp._smbuser))) {
          return false;
        }
      } else if (temp._smbuser != null) {
        return false;
      }
      // The password is part of equality, so two objects differing only in it are unequal.
      if (this._smbpassword != null) {
        if (temp._smbpassword == null) {
          return false;
        } else if (!(this._smbpassword.equals(temp._smbpassword))) {
          return false;
        }
      } else if (temp._smbpassword != null) {
        return false;
      }
      if (this._smbshare != null) {
        if (temp._smbshare == null) {
          return false;
        } else if (!(this._smbshare.equals(temp._smbshare))) {
          return false;
        }
      } else if (temp._smbshare != null) {
        return false;
      }
      // All six string fields matched. A new field needs its own block above, or it is ignored by
      // equality.
      return true;
    }
    return false;
  }

  /**
   * @return the value of field 'Backupdirs'.
   */
  public java.lang.String getBackupdirs() {
    return this._backupdirs;
  }

  /**
   * @return the value of field 'Backupmntdir'.
   */
  public java.lang.String getBackupmntdir() {
    return this._backupmntdir;
  }

  /**
   * @return the value of field 'Smbpassword'.
   */
  public java.lang.String getSmbpassword() {
    return this._smbpassword;
  }

  /**
   * @return the value of field 'Smbserver'.
   */
  public java.lang.String getSmbserver() {
    return this._smbserver;
  }

  /**
   * @return the value of field 'Smbshare'.
   */
  public java.lang.String getSmbshare() {
    return this._smbshare;
  }

  /**
   * @return the value of field 'Smbuser'.
   */
  public java.lang.String getSmbuser() {
    return this._smbuser;
  }

  /**
   * Method isValid.
   * 
   * @return true if this object is valid according to the schema
   */
  public boolean isValid() {
    try {
      validate();
    } catch (org.exolab.castor.xml.ValidationException vex) {
      // Only ValidationException is turned into false. Other runtime exceptions propagate.
      return false;
    }
    return true;
  }

  /**
   * Method marshal.
   * 
   * @param out
   */
  @Override
  public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
    try {
      org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(out);
      // Whether the marshaller validates follows ValidationOverride.validate() rather than being
      // fixed on.
      m.setValidation(ValidationOverride.validate());
      m.marshal(this);
    } catch (java.io.IOException e) {
      // An IOException is reported as a MarshalException with no message or cause attached.
      throw new org.exolab.castor.xml.MarshalException();
    }

  }

  /**
   * Method marshal.
   * 
   * @param handler
   */
  public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
    try {
      org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
      m.setValidation(ValidationOverride.validate());
      m.marshal(this);
    } catch (java.io.IOException e) {
      throw new org.exolab.castor.xml.MarshalException();
    }

  }

  /**
   * @param backupdirs the value of field 'backupdirs'.
   */
  public void setBackupdirs(java.lang.String backupdirs) {
    // Setters take any value, including null, with no checks.
    this._backupdirs = backupdirs;
  }

  /**
   * @param backupmntdir the value of field 'backupmntdir'.
   */
  public void setBackupmntdir(java.lang.String backupmntdir) {
    this._backupmntdir = backupmntdir;
  }

  /**
   * @param smbpassword the value of field 'smbpassword'.
   */
  public void setSmbpassword(java.lang.String smbpassword) {
    this._smbpassword = smbpassword;
  }

  /**
   * @param smbserver the value of field 'smbserver'.
   */
  public void setSmbserver(java.lang.String smbserver) {
    this._smbserver = smbserver;
  }

  /**
   * @param smbshare the value of field 'smbshare'.
   */
  public void setSmbshare(java.lang.String smbshare) {
    this._smbshare = smbshare;
  }

  /**
   * @param smbuser the value of field 'smbuser'.
   */
  public void setSmbuser(java.lang.String smbuser) {
    this._smbuser = smbuser;
  }

  /**
   * Method unmarshal.
   * 
   * @param reader
   * @return the unmarshaled TSSRemoteBackup
   */
  public static TSSRemoteBackup unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
    return (TSSRemoteBackup) org.exolab.castor.xml.Unmarshaller.unmarshal(TSSRemoteBackup.class, reader);
  }

  /**
   * Method validate.
   * 
   */
  public void validate() throws org.exolab.castor.xml.ValidationException {
    org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
    // A new Validator is created on every call. It checks this object against the class's
    // descriptor.
    validator.validate(this);
  }

}
