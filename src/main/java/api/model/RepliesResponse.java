/*
 * Gson target for a reply with a "result" string and a "replies" object whose nested type declares
 * no fields to keep.
 */
package api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RepliesResponse {

    @Expose
    @SerializedName("result")
    public String result;

    @Expose
    @SerializedName("replies")
    public Replies replies;


    public Replies getReplies() {
        return replies;
    }

    public String getResult() {
        return result;
    }

    public class Replies {


    }
}
