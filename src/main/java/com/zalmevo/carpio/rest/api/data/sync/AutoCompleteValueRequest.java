package com.zalmevo.carpio.rest.api.data.sync;

/**
 * Sync payload for autocomplete values. IAutoCompleteValueService has no caller yet.
 */
public class AutoCompleteValueRequest extends SyncableRequest {
}
