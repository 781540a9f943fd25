package api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson target for a reply carrying "result" and "message" strings plus a "data" object; each
 * getter returns its field as parsed, null when that key was absent.
 */
public class MessageResponse {

    @Expose
    @SerializedName("result")
    public String result;

    @Expose
    @SerializedName("message")

    public String message;

    @Expose
    @SerializedName("data")

    public ResponseData data;


    public ResponseData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getResult() {
        return result;
    }

    public class ResponseData {
    }
}
