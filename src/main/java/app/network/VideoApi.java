/*
 * Declares one form-encoded POST to categories-and-videos that sends four fields, ip,
 * is_first_time_user, app_key and app_name, and converts the reply into a CategoryVideoModel.
 */
package app.network;

import app.model.CategoryVideoModel;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface VideoApi
{

    @FormUrlEncoded
    @POST("categories-and-videos")
    retrofit2.Call<CategoryVideoModel> fetchCategoriesAndVideos(@retrofit2.http.Field("ip") String ip, @retrofit2.http.Field("is_first_time_user") String isFirstTimeUser, @retrofit2.http.Field("app_key") String key,
                                                       @retrofit2.http.Field("app_name") String packageName);
}
