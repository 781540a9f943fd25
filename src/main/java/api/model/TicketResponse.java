/*
 * Gson target for a reply holding a "result" string and a "tickets" object; the tickets type has
 * no fields, so none of its members are kept.
 */
package api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TicketResponse {

    @Expose
    @SerializedName("result")
    public String result;

    @Expose
    @SerializedName("tickets")

    public Tickets tickets;

    public String getResult() {
        return result;
    }

    public Tickets getTickets() {
        return tickets;
    }

    public class Tickets {

    }
}
