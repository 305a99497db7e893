/*
 * Lists the client session kinds, each with a description. getType resolves a string by matching
 * either the constant name or the description exactly and case-sensitively. It returns the given
 * default when nothing matches, with Unknown as the default in the one-argument form, and returns
 * null for null input.
 */
package com.pelvatra.basin.session;

import java.util.EnumSet;

public enum SessionType{ 
	Client("C# Rich Client"),
	Tweb("tweb"),
	Admin("Administration Web Client"),
	Blackberry("Blackberry Web Client"),
	Mobile("TWeb Mobile Client"),
	Unknown("Unknown Client");
	
	private String description;
	
	private SessionType (String description) {
		this.description = description;
	}
	
	public String getDescription(){
		return description;
	}
	
	public static SessionType getType (String d){
		return getType(d,Unknown);
	}
	
	/* Matches either the constant name or its description */
	public static SessionType getType (String d,SessionType def){
		if (d == null) {
			return null;
		}
		// Both spellings resolve to the same constant: "tweb" matches Tweb through its
		// description, and "Tweb" matches it through its name.
		for (SessionType e:EnumSet.allOf(SessionType.class)) {
			if (e.toString().equals(d) || e.getDescription().equals(d)) {
				return e;
			}
		}
		return def;
	}
}
