/*
 * Declares no fields, so mapping JSON into it keeps no response data.
 */
package com.domain.model.creditapplication;

public class SendLenderOfferResponse {
}
