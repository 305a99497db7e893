/*
 * Holds a key and a value, both fixed at construction and read through getters.
 */
package com.pelvatra.util;

/**
 * An immutable key and value.
 */
public class Pair<K, V>
{
	private final K mKey;
	private final V mValue;

	public Pair(final K pKey, final V pValue)
	{
		mKey = pKey;
		mValue = pValue;
	}

	public K getKey()	{ return mKey;   }
	public V getValue()	{ return mValue; }
}
