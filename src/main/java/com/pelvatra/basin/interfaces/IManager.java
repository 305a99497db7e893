/*
 * Generic contract shared by the session interfaces that extend it: create, delete, find, refresh
 * and update, each in several forms. The String forms take a b64commandStr and return a String.
 * The TSSCacheCommand forms return a List or CacheCommand, and the Element forms declare only
 * BasinException. performCUD runs a GuardedOperation against a command.
 */
package com.pelvatra.basin.interfaces;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.validate.GuardedOperation;

import java.util.List;

public interface IManager {

	/**
	 * Message text for a find applied to more than one item.
	 */
	String FIND_COUNT_ERROR = "The Find method is applicable for only one item";


//--------------------------------------------------
//	INSERT
//--------------------------------------------------

	List create(TSSCacheCommand cc) throws Exception;


	/**
	 * Counterpart of create(TSSCacheCommand) for base64 command text, returning a String instead
	 * of a List.
	 */
	String create(String b64commandStr) throws Exception;


	List createElement(TSSCacheCommand cc) throws BasinException;

	/**
	 * Takes an explicit replicate flag; the one-argument form above leaves that choice to the
	 * implementation.
	 */
	List createElement(TSSCacheCommand cc, boolean replicate) throws BasinException;


//--------------------------------------------------
//	DELETE
//--------------------------------------------------

	List delete(TSSCacheCommand cc) throws Exception;


	String delete(String b64commandStr) throws Exception;


	List deleteElement(TSSCacheCommand cc) throws BasinException;

	List deleteElement(TSSCacheCommand cc, boolean replicate) throws BasinException;


//--------------------------------------------------
//	FIND
//--------------------------------------------------

	CacheCommand find(TSSCacheCommand cc) throws Exception;

	String find(String b64commandStr) throws BasinException;

	TSSCacheCommand findCommand(TSSCacheCommand cc) throws BasinException;

	CacheCommand findElement(TSSCacheCommand cc) throws BasinException;

//--------------------------------------------------
//	REFRESH
//--------------------------------------------------

	CacheCommand refresh(TSSCacheCommand cc) throws Exception;

	/**
	 * Unlike refresh(String), takes no command, so it can refresh only without a caller-supplied
	 * filter.
	 */
	String refreshCommand() throws Exception;


	String refresh(String b64commandStr) throws Exception;


	CacheCommand refreshElement() throws Exception;

	CacheCommand refreshElement(TSSCacheCommand cc) throws Exception;

	/**
	 * Pairs with the no-argument form below; both return a TSSCacheCommand and declare only
	 * BasinException.
	 */
	TSSCacheCommand refreshCommandElement(TSSCacheCommand cc) throws BasinException;

	TSSCacheCommand refreshCommandElement() throws BasinException;


	/**
	 * Same argument and return types as refresh(String).
	 */
	String asynchRefresh(String b64commandStr) throws Exception;


	/**
	 * Returns nothing, so a failure can be seen only through the thrown exception.
	 */
	void resetCache() throws Exception;

//--------------------------------------------------
//	UPDATE
//--------------------------------------------------

	List update(TSSCacheCommand cc) throws Exception;


	String update(String b64commandStr) throws Exception;


	List updateElement(TSSCacheCommand cc) throws BasinException;

	/**
	 * Same replicate choice as createElement and deleteElement.
	 */
	List updateElement(TSSCacheCommand cc, boolean replicate) throws BasinException;


//--------------------------------------------------
//	Generic
//--------------------------------------------------

	List performCUD(GuardedOperation op, TSSCacheCommand cc) throws BasinException;
}
