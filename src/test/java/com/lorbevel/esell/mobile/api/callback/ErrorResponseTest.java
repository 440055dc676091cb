package com.lorbevel.esell.mobile.api.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;

import org.junit.Test;

public class ErrorResponseTest {

    @Test
    public void errorBodyMapsStatusMessageAndFieldErrorsByTheKeysTheFormsRead() {
        ErrorResponse response = new Gson().fromJson(
                "{\"status\":\"0\",\"msg\":\"Save failed\",\"errors\":{\"Customer_id\":[\"Name taken\"],"
                        + "\"MasTax_tax_code\":[\"Code taken\"]}}", ErrorResponse.class);

        assertEquals("0", response.getErrorCode());
        assertEquals("Save failed", response.getErrorDescription());
        assertEquals("Name taken", response.getErrors().getCustomerIds().get(0));
        assertEquals("Code taken", response.getErrors().getTaxCodes().get(0));
        assertNull(response.getErrors().getVendorIds());
    }
}
