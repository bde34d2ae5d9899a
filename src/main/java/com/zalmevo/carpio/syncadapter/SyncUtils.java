/*
 * Moves Syncable entities between the local store and the server. pushChanges sends local
 * creations, edits and deletions through an IServerOperations. pullChanges applies a list of
 * remote entities to the DAO given at construction and calls back into an IPullOperation for new
 * and updated items. Each entity takes only the first matching branch of its if chain.
 */
package com.zalmevo.carpio.syncadapter;

import com.zalmevo.carpio.db.dao.ISyncableDao;
import com.zalmevo.carpio.db.model.Syncable;

import java.util.List;

import timber.log.Timber;

public class SyncUtils<T extends Syncable> {

	private ISyncableDao<T> dao;

	public SyncUtils(ISyncableDao<T> cl) {
		this.dao = cl;
	}

	public void pushChanges(List<T> local, IServerOperations<T> serverOperations) {
		for (T c :
				local) {
			// A sid of 0 means the server has not assigned an id yet. This check comes first, so
			// an unsent entity is created even if it is also flagged modified or deleted. The
			// returned sid is then stored locally, so later pushes take the update path.
			if (c.getSid() == 0) {
				Timber.i("Push new entity class:%s", c.getClass().getSimpleName());
				// Push new entity

				c.setSid(serverOperations.createOnServer(c).getSid());
				dao.update(c);

			} else if (c.isModified()) {
				Timber.i("Push modified entity class:%s sid:%s", c.getClass().getSimpleName(), c.getSid());
				serverOperations.updateOnServer(c);

				// Cleared only after updateOnServer returns. If it throws, the flag stays set and
				// the entity is sent again on the next push.
				c.clearModified();
				dao.update(c);
			} else if (c.isDeleted()) {
				Timber.i("Push deleted entity class:%s sid:%s", c.getClass().getSimpleName(), c.getSid());
				try {
					serverOperations.deleteOnServer(c);
				} catch (IllegalArgumentException ex) {
					Timber.e("Ignored setting: %s", ex.getMessage());
				}

			}
			else {
				Timber.d("Ignored entity class:%s sid:%s actionPerformed:%s", c.getClass().getSimpleName(), c.getSid(), c.getActionPerformed());
			}
		}
	}

	public void pullChanges(List<T> remote, IPullOperation<T> pullOperations) {
		for (T remoteChange :
				remote) {
			// A deleted remote item with no local row fails this test and reaches the deleted
			// branch, where it is skipped because local is null.
			if (dao.findBySid(remoteChange.getSid()) == null && !remoteChange.isDeleted()) {
				Timber.i("Pull New Entity class:%s sid:%s", remoteChange.getClass().getSimpleName(), remoteChange.getSid());
				dao.create(remoteChange);
				pullOperations.onNewItem(remoteChange);
			} else if (remoteChange.isModified()) {
				Timber.i("Pull Modified Entity class:%s sid:%s", remoteChange.getClass().getSimpleName(), remoteChange.getSid());
				T local = dao.findBySid(remoteChange.getSid());
				pullOperations.onUpdatedItem(remoteChange, local);
				local.clearModified();
				dao.update(local);
			} else if (remoteChange.isDeleted()) {
				Timber.i("Pull Deleted Entity class:%s sid:%s", remoteChange.getClass().getSimpleName(), remoteChange.getSid());
				T local = dao.findBySid(remoteChange.getSid());
				if (local != null) {
					local.setDeleted();
					dao.update(local);
				}
			} else {
				Timber.d("Pull Ignored Entity class:%s sid:%s actionPerfomed:%s", remoteChange.getClass().getSimpleName(), remoteChange.getSid(), remoteChange.getActionPerformed());
			}
		}
	}
}
