/*
 * Supplies a canned lender-match status so the lender list can be shown without a server. Each
 * call to getTestResponse parses the JSON constant with a new Gson instance and then attaches the
 * same text to the result. The caller gets a parsed reply that also holds its raw body. Nothing is
 * cached, so every caller gets its own object.
 */
package com.data.remote.repository.impl;

import com.domain.model.creditapplication.LenderMatchStatusResponse;
import com.google.gson.Gson;

/**
 * A lender-match status response for trying the lender list without the server (the demo feature
 * flag): one approved offer and one declined lender, in the JSON shape of
 * {@link LenderMatchStatusResponse}.
 */
public class LenderMatchResponseTestConstants {

    /**
     * The counts agree with the submissions array: two lenders matched and sent, none pending or
     * failed. The second offer carries only its id, status, creation date and application number,
     * so its amount, rate and term fields stay unset after parsing.
     */
    public static final String TEST_RESPONSE = "{"
            + "\"creditApplicationId\":1001,"
            + "\"creditApplicationStatus\":\"COMPLETED\","
            + "\"operationStatus\":\"SUCCESS\","
            + "\"financeType\":\"LOAN\","
            + "\"matchedLendersCount\":2,"
            + "\"sentCount\":2,"
            + "\"pendingCount\":0,"
            + "\"failedCount\":0,"
            + "\"dealer\":{\"dealerName\":\"Test Motors\",\"latitude\":40.7128,\"longitude\":-74.006,"
            + "\"dealerAddress\":{\"address1\":\"1 Main Street\",\"city\":\"New York\",\"state\":\"NY\","
            + "\"zip\":\"10001\",\"phoneNumber\":\"2125550100\"}},"
            + "\"vehicle\":{\"make\":\"Honda\",\"model\":\"Accord\",\"trim\":\"LX\",\"year\":2018,"
            + "\"msrp\":23570.0,\"newOrUsed\":\"NEW\",\"imageUrl\":\"\"},"
            + "\"creditApplicationSubmissions\":["
            + "{\"creditApplicationSubmissionId\":2001,\"lenderCode\":\"LENDER1\",\"lenderId\":1,"
            + "\"lenderName\":\"First Test Bank\",\"lenderPhoneNumber\":8005550101,\"isExpired\":false,"
            + "\"imageUrl\":\"\",\"submissionErrorsList\":[],"
            + "\"lenderOffer\":{\"lenderOfferId\":3001,\"offerStatus\":\"APPROVED\",\"creationDate\":\"01-02-2018\","
            + "\"offerExpiry\":\"12-31-2099\",\"loanAmount\":21000.0,\"maxLoanAmount\":25000.0,\"downPayment\":2570.0,"
            + "\"monthlyPayment\":389.5,\"rate\":3.9,\"term\":60,\"maxTerm\":72,\"mileage\":0,\"tradeIn\":0.0,"
            + "\"amountDueAtSigning\":0.0,\"externalAgCreditAppNumber\":\"AG1001\",\"offerUrl\":\"\"}},"
            + "{\"creditApplicationSubmissionId\":2002,\"lenderCode\":\"LENDER2\",\"lenderId\":2,"
            + "\"lenderName\":\"Second Test Credit Union\",\"lenderPhoneNumber\":8005550102,\"isExpired\":false,"
            + "\"imageUrl\":\"\",\"submissionErrorsList\":[],"
            + "\"lenderOffer\":{\"lenderOfferId\":3002,\"offerStatus\":\"DECLINED\",\"creationDate\":\"01-02-2018\","
            + "\"externalAgCreditAppNumber\":\"AG1001\"}}"
            + "],"
            + "\"errorsList\":[]"
            + "}";

    /**
     * Parses the test response as the repository parses the server's, keeping the raw JSON too.
     */
    public static LenderMatchStatusResponse getTestResponse() {
        // Gson matches JSON keys to the target fields by name and skips a key with no matching
        // field instead of failing the parse.
        LenderMatchStatusResponse response = new Gson().fromJson(TEST_RESPONSE, LenderMatchStatusResponse.class);
        // Set after parsing because the raw text is not a key inside the JSON. A caller reading
        // the raw string therefore gets exactly TEST_RESPONSE.
        response.setEntireJsonString(TEST_RESPONSE);
        return response;
    }
}
