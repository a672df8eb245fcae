/*
 * Downloads an XML document from a URL and turns every start tag named exactly "layout" or "ad"
 * into an XmlInfo copied from that tag's attributes, filed into one of two lists by tag name. Each
 * read begins by clearing both lists. If a read fails partway, the entries parsed before the
 * failure stay in the lists. An attribute that is absent becomes "" for a text field and -1 for a
 * number field.
 */
package com.pelvavio.facecam;

import android.content.Context;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * The remote structure: a root element holding "layout" and "ad" entries, each with its values
 * as attributes.
 */
public class XmlStructure {
	List<XmlInfo> layouts = new ArrayList<XmlInfo>();
	List<XmlInfo> ads = new ArrayList<XmlInfo>();

	public static class XmlInfo {
		public String messageEn = "";
		public String messageEs = "";
		public String buttonYesEn = "";
		public String buttonYesEs = "";
		public String buttonNoEn = "";
		public String buttonNoEs = "";
		/**
		 * -1 means the attribute was absent, since number() returns -1 in that case.
		 */
		public int forceExit = -1;
		public int admob = -1;
		public int appnext = -1;
	}

	/**
	 * Returns true once the document at url is read, false when it can't be fetched or parsed.
	 */
	public boolean read(Context context, String url) {
		layouts.clear();
		ads.clear();
		// Any exception, such as a network failure, malformed XML or a number attribute like
		// "yes", ends in false, and the stream is closed in every case.
		try (InputStream in = new URL(url).openStream()) {
			XmlPullParser p = Xml.newPullParser();
			// A null encoding lets the parser work it out from the document itself.
			p.setInput(in, null);
			for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
				// matches needs the whole name to fit, so "layouts" is skipped; the root and other
				// tags are skipped at any depth.
				if (e != XmlPullParser.START_TAG || !p.getName().matches("layout|ad")) {
					continue;
				}
				XmlInfo info = new XmlInfo();
				info.messageEn = text(p, "messageEn");
				info.messageEs = text(p, "messageEs");
				info.buttonYesEn = text(p, "buttonYesEn");
				info.buttonYesEs = text(p, "buttonYesEs");
				info.buttonNoEn = text(p, "buttonNoEn");
				info.buttonNoEs = text(p, "buttonNoEs");
				info.forceExit = number(p, "forceExit");
				info.admob = number(p, "admob");
				info.appnext = number(p, "appnext");
				(p.getName().equals("ad") ? ads : layouts).add(info);
			}
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	static String text(XmlPullParser p, String name) {
		String value = p.getAttributeValue(null, name);
		return value == null ? "" : value;
	}

	static int number(XmlPullParser p, String name) {
		String value = p.getAttributeValue(null, name);
		// admob="1" gives 1, and a tag without admob gives -1; parseInt throws on text that is not
		// a number.
		return value == null ? -1 : Integer.parseInt(value);
	}

	/**
	 * Returns the live list, so the next read clears it.
	 */
	public List<XmlInfo> layoutTypes() {
		return layouts;
	}

	public List<XmlInfo> adTypes() {
		return ads;
	}
}
