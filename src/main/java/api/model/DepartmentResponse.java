/*
 * Gson target for a reply carrying a "result" string and a "departments" object; the departments
 * type declares no fields, so any members inside it are dropped.
 */
package api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DepartmentResponse {

    @Expose
    @SerializedName("result")
    public String result;
    @Expose
    @SerializedName("departments")
    public Departments departments;

    public Departments getDepartments() {
        return departments;
    }

    public String getResult() {
        return result;
    }

    public class Departments {
    }
}
