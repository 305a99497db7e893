/*
 * Wraps a decoded notification record and exposes its news or blast-email fields through one set
 * of getters. The constructor reads the record's type code and picks a matching detail object, and
 * every public getter delegates to it. When no detail matches, a base detail is used instead, so
 * getters return null and attachments come back empty rather than failing. File names from the
 * record are joined to a caller-given root and kept only if they resolve inside that root.
 */
package com.pelvatra.basin.object;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.encoding.TSSBlastEmailAttachment;
import com.pelvatra.basin.encoding.TSSBlastEmailNotifDetails;
import com.pelvatra.basin.encoding.TSSNewsNotifDetails;
import com.pelvatra.basin.encoding.TSSNotification;
import com.pelvatra.basin.encoding.TSSNotificationType;
import com.pelvatra.basin.encoding.types.TSSNotificationTypeTSSNotifTypeNameType;

import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class TSNotification extends TSObject {
	
	public enum NotificationType { News, Email };

	/**
	 * Base defaults: text getters return null, attachments are empty, and isNull is false so the
	 * fallback detail is never replaced.
	 */
	private class Detail {
		String getSource() { return null; }
		String getSubject() { return null; }
		String getLink() { return null; }
		String getBody() { return null; }
		String getFilename(String root) { return null; }
		Collection<Map.Entry<String,String>> getAttachments(String root) { return new LinkedList(); }
		NotificationType type() { return null; }
		String indexType() { return null; }
		String contactID() { return null; }
		boolean isNull() { return false; }
	}
	
	private class NewsDetail extends Detail {
		TSSNewsNotifDetails it;
		/**
		 * The detail is read once, when the object is built; if the record lacks news details this
		 * is null and isNull makes the constructor discard this object.
		 */
		NewsDetail() { it = content(TSSNotification.class).getTSSNewsNotifDetails(); }
		@Override String getSource() { return it.getSourceName(); }
		@Override String getSubject() { return it.getNewsHeadline(); }
		@Override String getLink() { return it.getFullStoryLink(); }
		@Override String getBody() { return it.getArticleAbstract(); }

		@Override String getFilename(String root) { return addRoot(root, it.getCacheFilename()); }

		@Override String indexType() { return "news"; }
		@Override NotificationType type() { return NotificationType.News; }
		@Override boolean isNull() { return it==null; }
	}
	
	private class EmailDetail extends Detail {
		TSSBlastEmailNotifDetails it;
		EmailDetail() { it = content(TSSNotification.class).getTSSBlastEmailNotifDetails(); }
		@Override String getSource() { return it.getSourceName(); }
		@Override String getSubject() { return it.getSubject(); }
		@Override String getLink() { return it.getFullEmailLink(); }

		@Override String getFilename(String root) { return addRoot(root, it.getCachedEmailFilename()); }

		@Override NotificationType type() { return NotificationType.Email; }
		@Override String indexType() { return "blastemail"; }
		@Override String contactID() { return it.getContactID(); }

		/**
		 * Maps each rooted file name to its extension, so two attachments with the same name keep
		 * only the later one's extension.
		 */
		@Override Collection getAttachments(String root) {
			Map out = new HashMap<String,String>();
			List<TSSBlastEmailAttachment> atts = it.getTSSBlastEmailAttachmentAsReference();
			if (atts==null) return out.entrySet();
			for (TSSBlastEmailAttachment att : atts) {
				String name = addRoot(root, att.getFileName());
				// Drops attachments whose name addRoot rejected as outside root; an attachment
				// with no file name is still kept, under a null key.
				if (name==null && att.getFileName()!=null) continue;
				out.put(name, att.getFileExtension());
			}
			return out.entrySet();
		}

		@Override boolean isNull() { return it==null; }
	}
	
	
	private Detail d;
	
	/**
	 * The type argument is ignored, so the object is always built as a Notification.
	 */
	public TSNotification(TypeClass.Type t, MarshalledObject... tss) {
		this(tss);
	}
	
	public TSNotification(MarshalledObject... tss) {
		super(TypeClass.Type.Notification, tss);
		TSSNotification not = content(TSSNotification.class);
		TSSNotificationType nott = not.getTSSNotificationType();
		// A missing type element becomes -1, which matches neither constant and leaves d null.
		int type = nott==null ? -1 : nott.getTSSNotifTypeName().getType();
		// type code 0 is news, 1 is blast email
		if (type==TSSNotificationTypeTSSNotifTypeNameType.NEWS_TYPE) d = new NewsDetail();
		else if (type==TSSNotificationTypeTSSNotifTypeNameType.BLASTEMAIL_TYPE) d = new EmailDetail();
		// fall back to an empty detail when the type is unknown or its details are missing
		if (d==null || d.isNull()) d = new Detail();
	}
	
	public NotificationType getNotifType() { return d.type(); }
	public String getSource() { return d.getSource(); }
	public String getSubject() { return d.getSubject(); }
	public String getBody() { return d.getBody(); }
	public String getLink() { return d.getLink(); }
	public String getFilename(String root) { return d.getFilename(root); }
	public String getContactID() { return d.contactID(); }
	
	public Collection<Map.Entry<String,String>> getAttachments(String root) { return d.getAttachments(root); }

	public String indexType() { return "notification"; }
	public String indexSubType() { return d.indexType(); }
	/**
	 * The stored time is passed to Date as milliseconds since the epoch.
	 */
	public Date getDate() { return new Date(content(TSSNotification.class).getTime()); }
	
	// prefixes root unless the path already contains it; a result that leads outside root gives null
	private String addRoot(String root, String path) {
		if (root==null || path==null) return path;
		// The containment test matches anywhere in the path, not only at its start: with root
		// "/cache/", "a.txt" becomes "/cache/a.txt", while "/cache/a.txt" is left unchanged.
		String full = path.indexOf(root)>=0 ? path : root+path;
		return isUnderRoot(root, full) ? full : null;
	}

	// the folder root names, or the folder it sits in when root ends in a file name prefix
	private boolean isUnderRoot(String root, String full) {
		try {
			// Appending "x" and taking the parent handles both forms: "/cache/" gives "/cache/x"
			// and then "/cache", and "/cache/msg_" gives "/cache/msg_x" and then "/cache".
			// Relative roots resolve against the working directory.
			Path base = Paths.get(root + "x").toAbsolutePath().normalize().getParent();
			Path target = Paths.get(full).toAbsolutePath().normalize();
			// Path.startsWith compares whole name elements, so "/cachex/a" is not treated as under
			// "/cache".
			return base!=null && target.startsWith(base);
		} catch (InvalidPathException e) {
			return false;
		}
	}
}
