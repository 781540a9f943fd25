/*
 * Maps one product entry from JSON onto string fields, with @SerializedName linking the lowercase
 * JSON keys to camel-case fields; the getters only return them.
 */
package api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Product {

    @Expose
    @SerializedName("id")
    public String id;
    /**
     * Registration and due dates are kept as raw strings; no date format is checked or parsed.
     */
    @Expose
    @SerializedName("regdate")
    public String regDate;
    @Expose
    @SerializedName("name")
    public String name;
    /**
     * Amounts stay as text exactly as received, so they must be parsed before any arithmetic.
     */
    @Expose
    @SerializedName("firstpaymentamount")
    public String firstPaymentAmount;
    @Expose
    @SerializedName("recurringamount")
    public String recurringAmount;
    @Expose
    @SerializedName("paymentmethodname")
    public String paymentMethodName;
    @Expose
    @SerializedName("billingcycle")
    public String billingCycle;
    @Expose
    @SerializedName("nextduedate")
    public String nextDueDate;
    /**
     * Status is free text; no set of allowed values is checked here.
     */
    @Expose
    @SerializedName("status")
    public String status;

    public String getBillingCycle() {
        return billingCycle;
    }

    public String getFirstPaymentAmount() {
        return firstPaymentAmount;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNextDueDate() {
        return nextDueDate;
    }

    public String getPaymentMethodName() {
        return paymentMethodName;
    }

    public String getRecurringAmount() {
        return recurringAmount;
    }

    public String getRegDate() {
        return regDate;
    }

    public String getStatus() {
        return status;
    }

}
