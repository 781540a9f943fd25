/*
 * Checks with Gson that Product and MessageResponse map the portal's lowercase JSON keys onto
 * their camel-case getters.
 */
package api.model;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

public class PortalModelsTest {

    @Test
    public void theModelsReadThePortalsJsonNames() {
        // Every value is a JSON string, so each getter is expected to return exactly the quoted
        // text.
        Product product = new Gson().fromJson("{\"id\":\"7\",\"regdate\":\"2026-01-02\",\"firstpaymentamount\":\"9.99\","
                + "\"recurringamount\":\"4.99\",\"paymentmethodname\":\"Card\",\"billingcycle\":\"Monthly\",\"nextduedate\":\"2026-02-02\"}", Product.class);
        assertEquals("9.99", product.getFirstPaymentAmount());
        assertEquals("4.99", product.getRecurringAmount());
        assertEquals("Card", product.getPaymentMethodName());
        assertEquals("Monthly", product.getBillingCycle());
        assertEquals("2026-02-02", product.getNextDueDate());
        // The data field is an empty object here, and parsing must still yield the message.
        MessageResponse message = new Gson().fromJson("{\"result\":\"success\",\"message\":\"sent\",\"data\":{}}", MessageResponse.class);
        assertEquals("sent", message.getMessage());
    }
}
