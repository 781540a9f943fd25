/*
 * Gson target that keeps only the "result" string of a JSON reply.
 */
package api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResultResponse {

    @Expose
    @SerializedName("result")
    public String result;

    public String getResult() {
        return result;
    }
}
