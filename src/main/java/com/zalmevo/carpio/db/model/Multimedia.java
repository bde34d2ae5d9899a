/*
 * Stores one media item through ORMLite: a resource URI string, an optional hash and an image flag
 * that starts true. Of the setters, only setResourceURI calls setModified from Syncable, and it
 * does so before the write. deleteLocallyStoredFileIfAny removes the file behind the URI only when
 * a hash is present.
 */
package com.zalmevo.carpio.db.model;

import com.j256.ormlite.field.DatabaseField;

import java.io.File;
import java.net.URI;

import timber.log.Timber;

public class Multimedia extends Syncable {
	
	@DatabaseField(generatedId = true)
	private int id;
	
	@DatabaseField
	private String resourceURI;
	
	@DatabaseField
	private String mediaHash;
	
	@DatabaseField
	private boolean isImage = true;
	
	public int getId() {
		return id;
	}
	
	public void setId(int id) {
		this.id = id;
	}

	/**
	 * @return the resourceURI
	 */
	public String getResourceURI() {
		return resourceURI;
	}

	/**
	 * @param resourceURI the resourceURI to set
	 */
	public void setResourceURI(String resourceURI) {
		setModified();
		this.resourceURI = resourceURI;
	}
	
	/**
	 * @return the mediaHash
	 */
	public String getMediaHash() {
		return mediaHash;
	}

	/**
	 * @param mediaHash the mediaHash to set
	 */
	public void setMediaHash(String mediaHash) {
		this.mediaHash = mediaHash;
	}

	public boolean isImage() {
		return isImage;
	}
	
	public void setImage(boolean isImage) {
		this.isImage = isImage;
	}

	@Override 
	public String toString() {
		// The text shows only the id.
		final StringBuilder builder = new StringBuilder();
		builder.append("id=").append(getId());
		return builder.toString();	
	}
	
	public void deleteLocallyStoredFileIfAny() {
		// Nothing happens when mediaHash is null. URI.create and File(URI) throw on a null,
		// malformed or non-file URI; the catch logs that failure instead of passing it on, and a
		// false result from delete is also only logged.
		if (getMediaHash() != null) {
			try {
				File f = new File(URI.create(getResourceURI()));
				final boolean deleted = f.delete();
				Timber.d("Deleted stored file %s : %s", getResourceURI(), deleted);
			} catch (Exception e) {
				Timber.d("Could not delete media: " + getResourceURI());
			} 
		}
	}
	
}
