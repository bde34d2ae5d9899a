/*
 * Describes one media item attached to another entity for sync: the owner's sid, the item's hash
 * and its position. The constructor reads from a Multimedia model. toMultimedia writes the synced
 * values back into an existing model.
 */
package com.zalmevo.carpio.rest.api.data.sync;

import com.zalmevo.carpio.db.model.Multimedia;

public class EntityMultimediaRequest extends SyncableRequest{
	
	private Long entitySid;
	private String mediaHash;
	private int multimediaIndex;
	
	/**
	 * multimediaIndex is supplied by the caller, not read from m, and it has no getter in this
	 * class.
	 */
	public EntityMultimediaRequest(Multimedia m,int multimediaIndex,Long entitySid) {
		this.entitySid = entitySid;
		this.mediaHash = m.getMediaHash();
		this.multimediaIndex = multimediaIndex;
		this.sid = m.getSid();
		this.actionDate = m.getActionDate();
		this.actionPerformed = m.getActionPerformed();
	}
	
	public Long getEntitySid() {
		return entitySid;
	}

	public void setEntitySid(Long entitySid) {
		this.entitySid = entitySid;
	}

	/**
	 * Mutates and returns the model passed in, rather than a copy. entitySid and multimediaIndex
	 * are not written back, so the caller keeps those links.
	 */
	public Multimedia toMultimedia(Multimedia m){
		m.setSid(sid);
		m.setMediaHash(mediaHash);
		m.setActionDate(actionDate);
		m.setActionPerformed(actionPerformed);
		return m;
	}

}
