package app.network;

import app.model.CategoryVideoModel;

import k.j0.e_2;
import k.j0.o;

public interface VideoApi
{

    /**
     * Each parameter is sent under the field name in its annotation.
     */
    @e_2
    @o("categories-and-videos")
    k.b<CategoryVideoModel> fetchCategoriesAndVideos(@k.j0.c("ip") String ip, @k.j0.c("is_first_time_user") String isFirstTimeUser, @k.j0.c("app_key") String key,
                                                       @k.j0.c("app_name") String packageName);
}
