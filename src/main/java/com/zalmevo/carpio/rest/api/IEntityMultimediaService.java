/*
 * A blocking Retrofit interface for multimedia records attached to other entities. Every call
 * names the owning entity type as a query parameter, so one set of endpoints serves all entity
 * kinds.
 */
package com.zalmevo.carpio.rest.api;

import com.zalmevo.carpio.rest.api.data.OpStatusResponse;
import com.zalmevo.carpio.rest.api.data.sync.EntityMultimediaRequest;

import java.util.List;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Part;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.mime.TypedFile;

public interface IEntityMultimediaService {

    /**
     * Lists the multimedia of one entity, identified by the pair of entity sid and entity type.
     */
    @GET("/entityMultimedia/list")
    List<EntityMultimediaRequest> pullByEntitySid(@Query("entitySid") Long entitySid, @Query("entityType") String entityType, @Query("retrieveFullList") boolean retrieveFullList);

    @POST("/entityMultimedia")
    OpStatusResponse push(@Query("entityType") String entityType, @Body EntityMultimediaRequest request);

    /**
     * The file is sent as a multipart part named file, apart from the record body that push and
     * put send; sid fills the path segment.
     */
    @Multipart
    @POST("/entityMultimedia/{sid}/media")
    OpStatusResponse pushMedia(@Path("sid") Long sid, @Query("entityType") String entityType, @Part("file") TypedFile file);

    @PUT("/entityMultimedia")
    OpStatusResponse put(@Query("entityType") String entityType, @Body EntityMultimediaRequest request);

    /**
     * Deletion is a PUT to its own path carrying the record, not an HTTP DELETE.
     */
    @PUT("/entityMultimedia/delete")
    OpStatusResponse delete(@Query("entityType") String entityType, @Body EntityMultimediaRequest request);
}
