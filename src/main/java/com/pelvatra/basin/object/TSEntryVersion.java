/*
 * Read-only view of one stored entry version, loaded by its version ID, whose getters read fields
 * straight from the version record. The subject comes from the blurb, and the sentiment and
 * priority are converted through the IResearch enums.
 */
package com.pelvatra.basin.object;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.api.IResearch;
import com.pelvatra.basin.encoding.TSSEntryVersion;

public class TSEntryVersion extends TSObject {

	protected TSEntryVersion(TSSEntryVersion ee) {
		// Reloads the full version by ID rather than wrapping the record passed in.
		this(ee.getEntryVersionID());
	}

	protected TSEntryVersion(String id) {
		this(TypeClass.Type.EntryVersion, getTSSByID(TypeClass.Type.EntryVersion, id));
	}

	public TSEntryVersion(TypeClass.Type t, MarshalledObject... mo) {
		super(t, mo);
		addContent(TypeClass.Type.EntryVersion);
	}

	public String getSubject() {
		// Unlike TSEntry.getSubject, this never looks at the title.
		return content(TSSEntryVersion.class).getBlurb();
	}

	public long getDisplayDate() {
		return content(TSSEntryVersion.class).getDisplayDate();
	}

	public long getSubmittedDate() {
		return content(TSSEntryVersion.class).getSubmittedDate();
	}
	
	public TSObject[] getSources() throws Exception {
		// Returns a one-element array holding the source contact.
		return new TSObject[] {getByID(TypeClass.Type.Contact,
				content(TSSEntryVersion.class).getSourceID())};
	}

	public boolean getIsBackdated() {
		return content(TSSEntryVersion.class).getIsBackdated();
	}

	public IResearch.Sentiment GetSentiment() {
		return IResearch.Sentiment.valueOf(content(TSSEntryVersion.class).getSentiment());
	}

	public IResearch.Priority GetPriority() {
		return IResearch.Priority.valueOf(content(TSSEntryVersion.class).getPriority());
	}

	@Override
	public boolean isReadOnly() {
		// Versions are never editable, whatever the base class would report.
		return true;
	}
}
