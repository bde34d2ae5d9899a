/*
 * Sorts a Retrofit error into network, server (status 500 and above), conflict (409) or client
 * failure, and reads its error body. Each check guards against a null error or a missing response.
 * An error with a response below 500 other than 409 is a client error, as is a null error.
 * parseErrors expects the body to be a JSON array of strings.
 */
package com.zalmevo.carpio.gui.authentication;

import com.google.gson.reflect.TypeToken;
import com.zalmevo.carpio.rest.serialization.DeserializerBuilder;

import java.io.InputStreamReader;
import java.util.LinkedList;
import java.util.List;

import retrofit.RetrofitError;

import timber.log.Timber;

public class RetrofitErrorParser {
	
	private final RetrofitError error;
	
	public RetrofitErrorParser(RetrofitError error)
	{
		this.error = error;
	}
	
	public boolean isNetworkError()
	{
		return error != null && error.isNetworkError(); 
	}
	
	public boolean isServerError()
	{
		return error != null && 
				error.getResponse() != null &&
				error.getResponse().getStatus() >= 500;
	}
	
	public boolean isClientError()
	{
		// For example, 404 is a client error and 409 is not, since isConflict covers it. A
		// non-null error with no response fails this and both status checks.
		return error == null
				|| (
						error.getResponse() != null &&
						error.getResponse().getStatus() < 500 &&
						error.getResponse().getStatus() != 409
					);		
	}
	
	public boolean isConflict()
	{
		return error != null && error.getResponse() != null && error.getResponse().getStatus() == 409;
	}
	
	public List<String> parseErrors() 
	{
		// Returned unchanged if anything below throws, such as a null error or response, or a body
		// that is not a string array.
		List<String> result = new LinkedList<>();
		try
		{
			InputStreamReader reader = 
					new InputStreamReader(error.getResponse().getBody().in());
			result = DeserializerBuilder.buildGson().fromJson(reader,
			        new TypeToken<List<String>>(){}.getType());
			// Gson yields null for an empty body, which is turned into an empty list.
			if (result == null) result = new LinkedList<>();
		}
		catch( Exception e )
		{
			Timber.e(e, "Exception parsing error");
		}
		return result;
	}
}
