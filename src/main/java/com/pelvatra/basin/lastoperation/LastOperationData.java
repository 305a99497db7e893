/*
 * Serializable holder of a data type, a list of object IDs, an optional entity ID and login ID,
 * and a flags value. Every constructor that takes arguments funnels into the list form of
 * initialize. The single-ID forms first wrap their ID in a one-element list.
 */
package com.pelvatra.basin.lastoperation;

import com.pelvatra.basin.encoding.types.LastOperationDataTypeType;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public class LastOperationData implements Serializable {

	private String loginID;
	private String entityID;
	private LastOperationDataTypeType dataType;
	/**
	 * No constructor sets this, so it stays 0 until setFlags is called.
	 */
	private long flags;
	
	/**
	 * Starts empty, so the no-argument constructor yields an empty list rather than null.
	 */
	private List<String> objectIDs = new LinkedList<String>();

	public LastOperationData() {
		
	}
	public LastOperationData(LastOperationDataTypeType dataType, String objectID) {
		initialize(dataType, objectID, null, null);
	}
	public LastOperationData(LastOperationDataTypeType dataType, List<String> objectIDs) {
		initialize(dataType, objectIDs, null, null);
	}
	public LastOperationData(LastOperationDataTypeType dataType, String objectID, String entityID, String loginID) {
		initialize(dataType, objectID, entityID, loginID);
	}
	public LastOperationData(LastOperationDataTypeType dataType, List<String> objectIDs, String entityID, String loginID) {
		initialize(dataType, objectIDs, entityID, loginID);
	}
	private void initialize(LastOperationDataTypeType dataType, String objectID, String entityID, String loginID) {
		List<String> objects = new LinkedList<String>();
		// A null objectID is kept as a single null element.
		objects.add(objectID);
		initialize(dataType, objects, entityID, loginID);
	}
	private void initialize(LastOperationDataTypeType dataType, List<String> objectIDs, String entityID, String loginID) {
		this.dataType = dataType;
		// Copies the elements into this object's own list, so later changes to the caller's list
		// do not show here. A null list throws NullPointerException.
		this.objectIDs.addAll(objectIDs);
		this.entityID = entityID;
		this.loginID = loginID;
	}

	public LastOperationDataTypeType getDataType() {
		return dataType;
	}

	public void setDataType(LastOperationDataTypeType dataType) {
		this.dataType = dataType;
	}

	
	public String getEntityID() {
		return entityID;
	}

	public void setEntityID(String entityID) {
		this.entityID = entityID;
	}

	public String getLoginID() {
		return loginID;
	}

	public void setLoginID(String loginID) {
		this.loginID = loginID;
	}

	public List<String> getObjectIDs() {
		return objectIDs;
	}

	/**
	 * Unlike the constructors, this keeps the caller's list itself, and getObjectIDs hands that
	 * same list back.
	 */
	public void setObjectIDs(List<String> objectIDs) {
		this.objectIDs = objectIDs;
	}
	public void setFlags(long pFlags) {
		flags = pFlags;
	}
	public long getFlags() {
		return flags;
	}
	
}
