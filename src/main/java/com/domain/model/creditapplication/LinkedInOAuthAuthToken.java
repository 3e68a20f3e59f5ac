package com.domain.model.creditapplication;

/**
 * Body type of LinkedInOAuthService.getAccessToken, which nothing calls.
 */
public class LinkedInOAuthAuthToken {
}
