/*
 * Reads the shipped tsdata/Cascade.xml through Castor and uses reflection to check that every name
 * in it resolves. Each cascade entry comes from the delete list, or from the update and create
 * lists when present. It must name a loadable source class with a getter for its key field. It
 * must also name a CacheUtils getter for the target cache and a one-String lookup method on that
 * getter's return type. Each translation's target class must implement CascadeTranslator, and each
 * name in the four order lists must load as a class.
 */
package com.pelvatra.basin.cascade;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSCascadeData;
import com.pelvatra.basin.encoding.TSSCascadeTranslation;
import com.pelvatra.basin.encoding.TSSCascades;

/**
 * The Cascade.xml that the start puts in /home/tsdata: CascadeManager reads it on every create,
 * update and delete and looks up by name the classes, caches and methods it names, so each must
 * exist.
 */
public class CascadeXmlTest
{
	private static Class<?> load(final String pName) throws ClassNotFoundException
	{
		// Passing false loads the class without running its static initialisers, so the checks set
		// up no state those initialisers would create.
		return Class.forName(pName, false, CascadeXmlTest.class.getClassLoader());
	}

	@Test
	public void everyNameInTheShippedCascadeXmlResolves() throws Exception
	{
		// The path is relative, so the test must run with the project root as the working
		// directory.
		final String myXml = new String(Files.readAllBytes(Paths.get("tsdata/Cascade.xml")), StandardCharsets.UTF_8);
		final TSSCascades myCascades = (TSSCascades) new TSSCascades().unmarshalFromString(myXml);

		final List<TSSCascadeData> myCascadeData = new ArrayList<>();
		// The file must contain a delete list. The update and create lists below are optional.
		myCascadeData.addAll(myCascades.getTSSCascadeDeleteList().getTSSCascadeDataAsReference());
		if (myCascades.getTSSCascadeUpdateList() != null)
			myCascadeData.addAll(myCascades.getTSSCascadeUpdateList().getTSSCascadeDataAsReference());
		if (myCascades.getTSSCascadeCreateList() != null)
			myCascadeData.addAll(myCascades.getTSSCascadeCreateList().getTSSCascadeDataAsReference());
		assertFalse(myCascadeData.isEmpty());
		for (final TSSCascadeData myData : myCascadeData)
		{
			// For a key field named EntityID, the source class needs a public no-argument
			// getEntityID(). Otherwise getMethod throws NoSuchMethodException and the test fails.
			load(myData.getSourceObjectName()).getMethod("get" + myData.getSourceObjectKeyFieldName());
			final Method myCache = CacheUtils.class.getMethod("get" + myData.getTargetObjectCacheName());
			// The lookup is searched on the declared return type of the cache getter, and it must
			// take exactly one String parameter.
			myCache.getReturnType().getMethod(myData.getTargetObjectLookupMethodName(), String.class);
		}

		final List<TSSCascadeTranslation> myTranslations = myCascades.getTSSCascadeTranslationList().getTSSCascadeTranslationAsReference();
		assertFalse(myTranslations.isEmpty());
		for (final TSSCascadeTranslation myTranslation : myTranslations)
		{
			load(myTranslation.getSourceObjectName());
			// The class name is the assertion message, so a failure shows which translator does
			// not implement CascadeTranslator.
			assertTrue(myTranslation.getTargetObjectName(), CascadeTranslator.class.isAssignableFrom(load(myTranslation.getTargetObjectName())));
		}

		final List<String> myOrdered = new ArrayList<>();
		// All four order lists must be present. Each name in them is checked only by loading it as
		// a class.
		myOrdered.addAll(myCascades.getTSSCascadeDeleteOrder().getOrderedCascadeElementNameAsReference());
		myOrdered.addAll(myCascades.getTSSCascadeUpdateOrder().getOrderedCascadeElementNameAsReference());
		myOrdered.addAll(myCascades.getTSSCascadeCreateOrder().getOrderedCascadeElementNameAsReference());
		myOrdered.addAll(myCascades.getTSSCascadeCreateResultOrder().getOrderedCascadeElementNameAsReference());
		for (final String myName : myOrdered)
			load(myName);
	}
}
