/*
 * Gson target for a reply with only an "invoices" object, whose nested type keeps none of its
 * members.
 */
package api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvoiceResponse {

    @Expose
    @SerializedName("invoices")
    public InvoiceList invoices;

    public InvoiceList getInvoices() {
        return invoices;
    }

    public class InvoiceList {
    }
}
