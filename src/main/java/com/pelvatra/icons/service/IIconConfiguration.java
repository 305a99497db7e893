package com.pelvatra.icons.service;

import java.util.Map;

/**
 * The interface that must be implemented for the host system.
 */
public interface IIconConfiguration
{
	/**
	 * Both directory paths end with a slash, and ICON_FILE_EXTENSION carries its own leading dot.
	 */
	public static final String DEFAULT_ICON_PATH = "/home/tsdata/icons/default/";
	public static final String EXTEND_ICON_PATH = "/home/tsdata/icons/extend/";
	public static final String ICON_FILE_EXTENSION = ".png";
	public Map<String, String> getDefaultIcons();
	/**
	 * 
	 * @param mimeType the entry being added or updated
	 * @param iconPath the physical location of the local old image
	 * @throws Exception
	 */
	public void addOrUpdate(String mimeType, String iconPath) throws Exception;
}
