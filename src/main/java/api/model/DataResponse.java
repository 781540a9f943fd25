/*
 * Holds a JSON reply whose "result" string and "data" object Gson fills by key name; the nested
 * data type keeps no fields.
 */
package api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataResponse {

    @Expose
    @SerializedName("result")
    public String result;

    @Expose
    @SerializedName("data")
    public DataContent data;

    public DataContent getData() {
        return data;
    }

    public String getResult() {
        return result;
    }

    public class DataContent {
    }
}
