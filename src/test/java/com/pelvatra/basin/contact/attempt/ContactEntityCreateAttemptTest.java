/*
 * Runs ContactEntityCreateAttempt.validate on minimal entities to check the refusals a contact
 * create gives. The entity helper builds an entity with a fixed ID and the given type ID. The
 * refusal helper runs validation, fails the test if validation passes, and returns the
 * BasinException message so it can be compared exactly.
 */
package com.pelvatra.basin.contact.attempt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.encoding.TSSContact;
import com.pelvatra.basin.encoding.TSSEntity;

/**
 * The checks a contact create (ContactList, and users made through the object API) passes before
 * anything is written: a contact is a public entity of the contact type.
 */
public class ContactEntityCreateAttemptTest
{
	private static TSSEntity entity(final String pType)
	{
		final TSSEntity myEntity = new TSSEntity();
		myEntity.setEntityID("0123456789abcdef0123456789abcdef");
		myEntity.setEntityTypeID(pType);
		return myEntity;
	}

	private static String refusal(final TSSEntity pEntity) throws Exception
	{
		try
		{
			// Only the entity varies between cases. The second argument is always null and the
			// contact always empty.
			new ContactEntityCreateAttempt(pEntity, null, new TSSContact()).validate();
			fail();
			// This line is unreachable after fail(), but it gives the try block a return so that
			// the method compiles.
			return null;
		}
		catch (final BasinException myE)
		{
			return myE.getMessage();
		}
	}

	@Test
	public void aContactIsPublicUnlessToldOtherwiseAndMayNotBePrivate() throws Exception
	{
		// Public is never set here and validation passes, so an unset flag is accepted as public.
		new ContactEntityCreateAttempt(entity("23fd62440a16aed07635d76562cc1210"), null, new TSSContact()).validate();

		final TSSEntity myPrivate = entity("23fd62440a16aed07635d76562cc1210");
		myPrivate.setPublic(false);
		assertEquals("Field Public of type TSSEntity has an invalid value. Public may not be false for contacts.", refusal(myPrivate));
	}

	@Test
	public void aContactMustHaveTheContactType() throws Exception
	{
		// A type ID other than the one accepted above must be refused with this exact message.
		assertEquals("Invalid create on field EntityTypeID of TSSEntity. Contacts should be created with an EntityTypeID of contact", refusal(entity("23f0345d0a16aed05feb8336d584ec16")));
	}
}
